/*
 * Serializable mutable holder pairing a non-null resId, default empty, with three nullable
 * strings.
 */
package com.tordatix.kana.db.bean

import java.io.Serializable

class ServiceMsgFile : Serializable {
    var resId: String = ""
    var fileUrl: String? = null
    var fileName: String? = null
    var fileSize: String? = null
}
