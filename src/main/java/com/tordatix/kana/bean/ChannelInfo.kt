/*
 * Pairs a nullable channel id with nullable teacher info.
 */
package com.tordatix.kana.bean

class ChannelInfo {
    var channelId: String? = null
    var userInfo: ChatServiceTeacherInfo? = null
}
