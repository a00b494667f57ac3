/*
 * Holds the red-point time and flag, update info and comment versions.
 */
package com.tordatix.kana.bean

import java.util.ArrayList

data class AppConfig(var serverRedPointTime: String?, var hasRedPoint: String?, var update: UpdateInfo?,var commentVersion:ArrayList<String>)
