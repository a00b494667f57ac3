package com.tordatix.kana.db.bean

import java.io.Serializable

/**
 * Serializable image attachment with id, size and two URLs; width and height default to 1.
 */
class ServiceMsgImage : Serializable {
    var resId: String = ""
    var width = 1
    var height = 1
    var largeUrl: String? = null
    var smallUrl: String? = null

}
