/*
 * Holds login credentials and tokens; dt and versionCode are fixed, and channel is read-only
 * outside this class.
 */
package com.tordatix.kana.bean

class SocketLogin {
    var appId: String? = null
    var serverUserId: String? = null
    var token: String? = null
    var pushToken: String? = null // 推送码
    val dt: Int = 11    // 类型
    var channel: ChannelInfo? = null
        private set
    val versionCode: Int = 2320   // 版本号
}
