package com.tordatix.kana.bean

/**
 * A message the web page posts through the JS bridge.
 */
class WebBean {
    var actionType: String? = null
    var url: String? = null
    var data: String? = null
    var shareType: String? = null
    var shareTitle: String? = null
    var shareDesc: String? = null
    var dataKey: String? = null
}
