/*
 * Holds the integer message ids that event-bus handlers compare against EventMsg.msgId, as
 * LoginState and LazyUtil do.
 */
package com.tordatix.kana.utils

class Msg {
    companion object {
        /**
         * Ids are matched with ==, so each must stay distinct. All but INIT_SDK are var and can be
         * reassigned at runtime, which would change what the handlers match.
         */
        var LOGIN = 0x01 //登陆成功
        var LOGOUT = 0x02  //退出登陆
        var USERINFO_UPDATE = 0x03 // 更新用户信息
        var DATA_UPDATE = 0x04 // 更新数据
        var LOGIN_CANCLE = 0x05 //取消登陆
        var SERVICE_MSG_SOCKET_OPEN = 0x3E8
        var SERVICE_MSG_SOCKET_CLOSING = 0x3E9
        var SERVICE_MSG_SOCKET_CLOSED = 0x3EA
        var SERVICE_MSG_SOCKET_FAILED = 0x3EB
        var SERVICE_MSG_ACK_READ_CHANNEL = 0x3EC
        var SERVICE_MSG_RECYCLER_SLIDE_BOTTOM = 0x3EF
        var SERVICE_MSG_REQUEST_LOGIN_FAIL = 0x3F0
        var SERVICE_MSG_ERROR = 0x03F1
        var SERVICE_MSG_RECALL = 0x03F2
        var SERVICE_MSG_LOGIN_SUCCESS = 0x03F3
        var SERVICE_MSG_LOGIN_RETURN_FAIL = 0x03F4
        var SERVICE_MSG_CHOOSE_NOTIFY_FROM_DB = 0x03F5
        var SERVICE_MSG_SOCKET_AWAY = 0x03F6
        var SERVICE_MSG_SOCKET_OFFLINE = 0x03F7
        var SERVICE_MSG_RECEIVE_OFFLINE_MSG = 0x03F8
        val INIT_SDK = 0x03F9 //第一次同意隐私协议进入app，懒加载
    }
}
