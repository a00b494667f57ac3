/*
 * Pairs an event name with an optional payload of any type T, so one class can carry every kind of
 * socket message; both event and data are nullable and mutable.
 */
package com.tordatix.kana.bean

class SocketEvent<T>(
    var event: String?,
    var data: T?
) {
    /**
     * Event names are plain string constants rather than an enum, so event can also hold names
     * outside this list.
     */
    companion object {
        const val SERVICE_INFO_CONNECT_STATUS = "connect_status"     // 连接状态变更
        const val SERVICE_INFO_ERROR = "error"                       // 错误
        const val SERVICE_INFO_CHANGE_CHANNEL = "change_channel"    // 频道变更
        const val SERVICE_INFO_HELLO = "hello"
        const val SERVICE_INFO_CLOSE_SOCKET = "socket_close"        // socket断开

        const val SERVICE_INFO_ACK_CHANNELIDS = "ack_channel_ids"
        const val SERVICE_INFO_ACK_READ = "ack_read"

        const val SERVICE_INFO_CREATE_SEND_MSG = "create_send_msg"   // 创建发送的消息
        const val SERVICE_INFO_POST_ACK = "post_ack"
        const val SERVICE_INFO_UN_POST_ACK = "un_post_ack"
        const val SERVICE_INFO_RECALL = "recall"                     // 消息撤回

        const val SERVICE_INFO_POST = "post"
        const val SERVICE_INFO_CHANGE_ACK_READ = "change_ack_read"

        const val SERVICE_INFO_LOGIN = "login"                       // 登录
        const val SERVICE_ENTER_ROOM = "enter_room"                  // 进入房间
        const val SERVICE_EXIT_ROOM = "exit_room"                    // 退出房间
    }

    /**
     * Each status carries its lowercase text in msg; msg is a var, so changing it affects that
     * constant everywhere.
     */
    enum class ConnectStatus(var msg: String) {
        ONLINE("online"),
        AWAY("away"),
        OFFLINE("offline")   // 离线
    }
}
