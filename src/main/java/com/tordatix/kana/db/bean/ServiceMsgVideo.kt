/*
 * Serializable mutable holder: a non-null resId, default empty, plus three nullable strings.
 */
package com.tordatix.kana.db.bean

import java.io.Serializable

class ServiceMsgVideo : Serializable {
    var resId: String = ""
    var videoUrl: String? = null
    var coverUrl: String? = null
    var duration: String? = null
}
