/*
 * Keeps one WebSocket connection per process to the chat service. It logs in over that connection
 * with a token fetched by HTTP, then turns incoming server events into database writes, LiveData
 * updates and event-bus codes. Control flows from checkSocketState or startSocket to the
 * main-looper handler, then connectSocket, then onOpen, then login, and finally to the server's
 * "login" reply in handleLoginMsg, which sets serverLogin to 2. socket, serverLogin,
 * goingOnGetSocket, sayHelloFlag and retryCount are shared across OkHttp, coroutine and main
 * threads. resetSocketState clears them together when a connection ends, after which the handler
 * schedules a reconnect. Outgoing events go through checkSocketState, so they are sent right away
 * only after login.
 */
package com.tordatix.kana.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import baselibrary.tordatix.com.bean.EventMsg
import baselibrary.jiemo.com.extension.asyncIO
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.jiemo.com.utils.BusUtils
import baselibrary.jiemo.com.utils.SystemShare

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.tordatix.kana.App
import com.tordatix.kana.activity.ChatServiceActivity
import com.tordatix.kana.bean.ChannelInfo
import com.tordatix.kana.bean.ChatServiceTeacherInfo
import com.tordatix.kana.bean.CheckSocketLogin
import com.tordatix.kana.bean.SocketEvent
import com.tordatix.kana.bean.SocketLogin
import com.tordatix.kana.db.bean.ServiceMsg
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.Msg.Companion.SERVICE_MSG_ACK_READ_CHANNEL
import com.tordatix.kana.utils.Msg.Companion.SERVICE_MSG_CHOOSE_NOTIFY_FROM_DB
import com.tordatix.kana.utils.Msg.Companion.SERVICE_MSG_ERROR
import com.tordatix.kana.utils.Msg.Companion.SERVICE_MSG_LOGIN_RETURN_FAIL
import com.tordatix.kana.utils.Msg.Companion.SERVICE_MSG_LOGIN_SUCCESS
import com.tordatix.kana.utils.Msg.Companion.SERVICE_MSG_RECALL
import com.tordatix.kana.utils.Msg.Companion.SERVICE_MSG_RECEIVE_OFFLINE_MSG
import com.tordatix.kana.utils.Msg.Companion.SERVICE_MSG_RECYCLER_SLIDE_BOTTOM
import com.tordatix.kana.utils.Msg.Companion.SERVICE_MSG_REQUEST_LOGIN_FAIL
import com.tordatix.kana.utils.Msg.Companion.SERVICE_MSG_SOCKET_AWAY
import com.tordatix.kana.utils.Msg.Companion.SERVICE_MSG_SOCKET_CLOSED
import com.tordatix.kana.utils.Msg.Companion.SERVICE_MSG_SOCKET_CLOSING
import com.tordatix.kana.utils.Msg.Companion.SERVICE_MSG_SOCKET_FAILED
import com.tordatix.kana.utils.Msg.Companion.SERVICE_MSG_SOCKET_OFFLINE
import com.tordatix.kana.utils.Msg.Companion.SERVICE_MSG_SOCKET_OPEN
import com.tordatix.kana.utils.ShareUtils

import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Holds the context it was first built with for its whole life and registers itself on the event
 * bus in init. Callers reach it through getInstance rather than the private constructor.
 */
class ServiceInfoManager private constructor(val context: Context) {
    companion object {
        @Volatile
        private var INS: ServiceInfoManager? = null

        @JvmStatic
        fun getInstance(context: Context): ServiceInfoManager {
            // The first call creates and caches the instance. Later calls return that same object
            // and ignore the context they pass in.
            return INS ?: ServiceInfoManager(context).also { INS = it }
        }

        /**
         * The what-codes below are posted to the main-looper handler. RETRY_CONNECT_TOTAL_COUNT is
         * instead the cap compared with retryCount.
         */
        const val RETRY_CONNECT_SOCKET = 500
        const val RETRY_CONNECT_TOTAL_COUNT = 3
        const val CHECK_TEACHER_EXIST_SUCCESS = 501
        const val DOWN_LOAD_AUDIO = 502
        const val DOWN_LOAD_FILE = 503
    }

    @Volatile
    var channelId: String? = null

    /**
     * Login state: 0 means not logged in, 1 means a login request is waiting for the server, and 2
     * means the server's login reply was parsed. checkSocketState branches on exactly these three
     * values.
     */
    @Volatile
    private var serverLogin = 0
    /**
     * Filled with the server-side user id from the login reply. resetUnreadMsg reads its current
     * value as the target user id.
     */
    val serverUserIdData by lazy {
        MutableLiveData<String>()
    }
    /**
     * Posted from the login reply and from change_channel events, both of which arrive on the
     * socket thread, hence postValue.
     */
    val userInfoData by lazy {
        MutableLiveData<ChatServiceTeacherInfo>()
    }

    /**
     * Both handled codes end in connectSocket, so every connection attempt reached through this
     * handler starts on the main thread.
     */
    private val handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    RETRY_CONNECT_SOCKET -> {
                        // retryCount is checked before it is raised. With a limit of 3, counts 0,
                        // 1, 2 and 3 each pass and reconnect, and the fifth request in a row
                        // returns, so there are at most four reconnects until onOpen sets the
                        // count back to 0.
                        if (retryCount > RETRY_CONNECT_TOTAL_COUNT) return
                        retryCount++
                        connectSocket()
                    }
                    CHECK_TEACHER_EXIST_SUCCESS -> {
                        connectSocket()
                    }
                }
            }
        }
    }
    private val url by lazy {
        // The two fixed strings never match, so the second URL is the one used; the system property
        // kana.socketUrl points it elsewhere (as kana.baseUrl does for ApiFactory).
        if ("product" == "dev") "wss://im.dev.chat-service.example/websocket" else System.getProperty("kana.socketUrl", "wss://im.chat-service.example/websocket")
    }
    /**
     * Set once in init, which is why the nullable uses below are expected to find it.
     */
    var gson: Gson? = null
    private var client: OkHttpClient? = null
    private var request: Request? = null

    @Volatile
    var socket: WebSocket? = null

    /**
     * Counts reconnects since the last successful open. It is raised only by the handler and reset
     * in onOpen.
     */
    @Volatile
    internal var retryCount = 0

    /**
     * True from the start of newWebSocket until onOpen or resetSocketState. It stops a second
     * connect from starting while one is pending.
     */
    @Volatile
    private var goingOnGetSocket = false

    /**
     * Marks that a "hello" event has been sent on the current connection. sendPostAck sends at
     * once when it is set and waits otherwise, and resetSocketState clears it so the next
     * connection greets again.
     */
    @Volatile
    internal var sayHelloFlag = false
    /**
     * True only when the activity currently on top is the chat screen. Incoming posts use this to
     * mark themselves read.
     */
    fun chatPageExist() = App.topActivity is ChatServiceActivity

    /**
     * Builds the client and the request once. Every connection attempt reuses the same Request, so
     * the URL and headers never change during the process.
     */
    init {
        BusUtils.register(this)
        gson = Gson()
        client = OkHttpClient.Builder().apply {
            readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
            writeTimeout(30, TimeUnit.SECONDS)//设置写的超时时间
            connectTimeout(30, TimeUnit.SECONDS)//设置连接超时时间
            // OkHttp pings the server at this interval. A missing pong fails the socket, which
            // lands in onFailure and triggers a reconnect.
            pingInterval(30, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
        }.build()
        request = Request.Builder().url(url)
            .addHeader("x-app-device-type", "1")
            .addHeader("x-app-version", "2320")
            .addHeader("x-app-type", "11")
            .build()
    }

    /**
     * Bus events are delivered on the main thread, and a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventMsg?) {
        msg ?: return
        updateMsg(msg.msgId)
    }

    private fun updateMsg(code: Int) {
        when (code) {
            SERVICE_MSG_ACK_READ_CHANNEL -> {
                sendAckRead()
            }
            // Logout only sends the close event and clears the greeting flag. The socket reference
            // and serverLogin stay as they are until the server actually closes the connection.
            Msg.LOGOUT -> {
                sendCloseSocket()
                sayHelloFlag = false
            }
            SERVICE_MSG_RECYCLER_SLIDE_BOTTOM -> {
                chatPageExist()
            }

        }
    }

    /**
     * Hops to a background coroutine only to post back to the main handler, so connectSocket runs
     * on the main looper.
     */
    fun startSocket() {
        asyncIO {
            handler.sendEmptyMessage(CHECK_TEACHER_EXIST_SUCCESS)
        }
    }

    /**
     * Returns without doing anything when there is no user id, when a socket is already live, or
     * when a connect is already under way. Repeated calls therefore open at most one connection.
     */
    internal fun connectSocket() {
        if (ShareUtils.userId == "") return
        if (socket != null) {
            return
        }
        if (goingOnGetSocket) {
            return
        }
        // Set before the asynchronous open so that calls arriving before onOpen are rejected by
        // the check above.
        goingOnGetSocket = true
        request?.let { request ->
            client?.let { client ->
                client.newWebSocket(request, object : WebSocketListener() {
                    // Runs on an OkHttp thread. The socket is stored before login runs, because
                    // login sends through the socket field.
                    override fun onOpen(webSocket: WebSocket, response: Response) {
                        super.onOpen(webSocket, response)
                        BusUtils.send(SERVICE_MSG_SOCKET_OPEN, null)
                        goingOnGetSocket = false
                        retryCount = 0
                        socket = webSocket
                        asyncIO {
                            login()
                        }
                    }

                    override fun onMessage(webSocket: WebSocket, text: String) {
                        super.onMessage(webSocket, text)
                        handleMsg(text)
                    }

                    // Closing only resets the state. The reconnect is scheduled from onClosed or
                    // onFailure. A socket that another one has replaced leaves the live one alone.
                    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                        super.onClosing(webSocket, code, reason)
                        if (socket != null && socket !== webSocket) return
                        resetSocketState()
                        BusUtils.send(SERVICE_MSG_SOCKET_CLOSING, null)
                    }

                    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                        super.onClosed(webSocket, code, reason)
                        // After onClosing has already reset this socket, the field is null, so
                        // this check passes and the reconnect below is still posted for the same
                        // connection.
                        if (socket != null && socket !== webSocket) return
                        resetSocketState()
                        BusUtils.send(SERVICE_MSG_SOCKET_CLOSED, null)
                        handler.sendEmptyMessage(RETRY_CONNECT_SOCKET)
                    }

                    override fun onFailure(
                        webSocket: WebSocket,
                        t: Throwable,
                        response: Response?
                    ) {
                        super.onFailure(webSocket, t, response)
                        // Any network error or a missed ping pong ends here. The state is cleared
                        // and one reconnect is requested, which the handler counts against the
                        // retry limit.
                        if (socket != null && socket !== webSocket) return
                        resetSocketState()
                        BusUtils.send(SERVICE_MSG_SOCKET_FAILED, null)
                        handler.sendEmptyMessage(RETRY_CONNECT_SOCKET)
                    }
                })
            }
        }
    }

    /**
     * Moves serverLogin from 0 to 1 and asks the HTTP API for an IM token for the current user. It
     * sends that token, with the device push token added, as a "login" event. The server's reply
     * is handled later in handleLoginMsg.
     */
    internal suspend fun login() {
        try {
            // A login already pending (1) or done (2) is not repeated.
            if (serverLogin != 0) return
            serverLogin = 1
            // Reports a failed login if the server has not answered within two seconds
            asyncIO {
                try {
                    Thread.sleep(2000)
                    // If the reply arrived in time, the state is already 2 (or 0 after a failure),
                    // and this watchdog does nothing.
                    if (serverLogin == 1) {
                        serverLogin = 0
                        BusUtils.send(SERVICE_MSG_REQUEST_LOGIN_FAIL, null)
                    }
                } catch (e: Exception) {
                }
            }
            val param = HttpParam().apply {
                addParam("userId", ShareUtils.userId.toString())
            }
            ApiFactory.ins()
                .imToken(param.jsonBody!!)
                .withResult()?.let {
                    // The device token is attached to the token object itself, so it travels
                    // inside the login payload.
                    it.pushToken = SystemShare.getDeviceToken()
                    val socketEvent = SocketEvent("login", it)
                    gson?.toJson(socketEvent)?.let {
                        socket?.send(it)
                    }
                }
        } catch (e: Exception) {
            // An exception from the HTTP call or the send returns the state to 0, so a later
            // checkSocketState can retry the login.
            serverLogin = 0
            BusUtils.send(SERVICE_MSG_REQUEST_LOGIN_FAIL, null)
        }
    }

    /**
     * Runs the send only once the state is 2. The flag is set just before sending, so a second
     * call on the same connection is ignored.
     */
    fun sayHello() {
        if (!sayHelloFlag) {
            checkSocketState(success = {
                val socketEvent = SocketEvent("hello", null)
                gson?.toJson(socketEvent)?.let {
                    sayHelloFlag = true
                    socket?.send(it)
                }
            })
        }
    }

    /**
     * Builds an outgoing text message with a new local id, tempResId, and a separate new resId. It
     * passes the message to saveDbTemp before sending, which lets the caller store a pending copy.
     * handleCreateSendMsg later updates that copy from the server's echo.
     */
    fun sendTxtMsg(
        fromUserId: String? = ShareUtils.userId,
        toUserId: String?,
        content: String,
        saveDbTemp: ((msg: ServiceMsg) -> Unit)? = null
    ) {
        // Empty content is dropped silently inside the success callback. No message is built or
        // sent.
        checkSocketState(success = {
            if (!TextUtils.isEmpty(content)) {
                val msg = ServiceMsg()
                msg.msg = content
                msg.direction = ServiceMsg.Direction.SEND.ordinal
                msg.msgType = ServiceMsg.MsgType.TXT.ordinal
                msg.fromUserId = fromUserId
                msg.toUserId = toUserId
                msg.tempResId = UUID.randomUUID().toString()
                msg.resId = UUID.randomUUID().toString()
                msg.createTime = System.currentTimeMillis().toString()
                // The caller's save hook runs only when a socket exists, so no pending copy is
                // stored for a message that cannot be sent.
                socket?.let { socket ->
                    saveDbTemp?.invoke(msg)
                    gson?.toJson(SocketEvent("post", msg))?.let { s ->
                        socket.send(s)
                    }
                }
            }
        })
    }

    /**
     * Sends the current user id as the payload. exitRoom below does the same with the "exit_room"
     * event.
     */
    fun enterRoom() {
        checkSocketState(success = {
            socket?.let { socket ->
                gson?.toJson(SocketEvent("enter_room", ShareUtils.userId))
                    ?.let { s ->
                        socket.send(s)
                    }
            }
        })
    }

    fun exitRoom() {
        checkSocketState(success = {
            socket?.let { socket ->
                gson?.toJson(SocketEvent("exit_room", ShareUtils.userId))
                    ?.let { s ->
                        socket.send(s)
                    }
            }
        })
    }

    /**
     * Acknowledges one received post by its id, and a null id sends nothing. If no hello has gone
     * out on this connection yet, the ack is sent five seconds later on the socket captured now.
     */
    private fun sendPostAck(postId: String?) {
        checkSocketState(success = {
            postId?.let { id ->
                socket?.let { socket ->
                    gson?.toJson(SocketEvent("post_ack", id))
                        ?.let { s ->
                            if (sayHelloFlag) socket.send(s) else asyncIO {
                                // The delayed send uses the socket captured when the ack was
                                // queued, not the current field, so it targets that connection
                                // even if another has replaced it since.
                                delay(5000)
                                socket.send(s)
                            }
                        }
                }

            }
        })
    }

    private fun handleAckRead() {

    }

    /**
     * Triggered by the SERVICE_MSG_ACK_READ_CHANNEL bus event. It marks the current channel read
     * and is skipped while channelId is null or empty.
     */
    private fun sendAckRead() {
        checkSocketState(success = {
            socket?.let { socket ->
                if (!TextUtils.isEmpty(channelId)) {
                    gson?.toJson(SocketEvent("ack_read", channelId))
                        ?.let { s ->
                            socket.send(s)
                        }
                }


            }
        })
    }

    /**
     * The block is called with the same id right after the send call. An empty or null id skips
     * both the send and the block.
     */
    fun sendRecall(postId: String?, block: ((postId: String?) -> Unit)? = null) {
        checkSocketState(success = {
            socket?.let { socket ->
                if (!TextUtils.isEmpty(postId)) {
                    gson?.toJson(SocketEvent("recall", postId))
                        ?.let { s ->
                            socket.send(s)
                            block?.invoke(postId)
                        }
                }
            }
        })
    }

    /**
     * Only tells the server to close. Local state is reset when the server's close or failure
     * callback arrives, and any exception here is swallowed.
     */
    private fun sendCloseSocket() {  //发送关闭,消息交给服务器
        try {
            gson?.toJson(SocketEvent("socket_close", null))
                ?.let { s ->
                    socket?.send(s)
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Expects an object with string fields "event" and "data". Messages missing either field, and
     * events not listed below, are ignored.
     */
    private fun handleMsg(text: String) {
        val completeMsg = JSONObject(text)
        if (completeMsg.has("event")) {
            val event = completeMsg.getString("event")
            if (completeMsg.has("data")) {
                val data = completeMsg.getString("data")
                when (event) {
                    "login" -> {
                        handleLoginMsg(data)
                    }
                    "change_channel" -> {
                        // The server can switch the active channel at any time. Its id replaces
                        // channelId, which is what later ack_read events use.
                        gson?.fromJson(data, ChannelInfo::class.java)?.let {
                            channelId = it.channelId
                            userInfoData.postValue(it.userInfo)
                        }
                    }
                    "post" -> {
                        // A post that fails to parse or store is only logged, so one bad message
                        // does not stop the handling of later ones.
                        try {
                            gson?.fromJson(data, ServiceMsg::class.java)?.let {
                                handlePostMsg(it)
                            }
                        } catch (e: Exception) {
                            Log.e("TAg", "post ${e.message}")
                        }
                    }
                    "create_send_msg" -> {
                        gson?.fromJson(data, ServiceMsg::class.java)?.let {
                            handleCreateSendMsg(it)
                        }
                    }
                    "un_post_ack" -> {
                        try {
                            handleUnPostAck(data)
                        } catch (e: Exception) {
                            print("")
                        }
                    }
                    "change_ack_read" -> {
                        gson?.fromJson(data, ServiceMsg::class.java)?.let {
                            handleAckRead()
                        }
                    }
                    "connect_status" -> {
                        // data is compared with the ConnectStatus strings in handleConnectStatus,
                        // and unknown values produce no bus event.
                        handleConnectStatus(data)
                    }
                    "error" -> {
                        // A server error is reported and answered with a close request. The
                        // reconnect then follows through the close callbacks.
                        BusUtils.send(SERVICE_MSG_ERROR, null)
                        sendCloseSocket()
                    }
                    "recall" -> {
                        handleRecall(data)
                    }
                }
            }
        }
    }

    /**
     * Announces the recall on the bus, then looks up the recalled audio and file messages for this
     * post. It marks the stored message as recalled last.
     */
    private fun handleRecall(postId: String?) {
        postId ?: return
        BusUtils.send(SERVICE_MSG_RECALL, null)
        val list = App.db?.serviceMsgDao()?.findRecallMsgByPostId(postId)?.filter { it.msgType == ServiceMsg.MsgType.AUDIO.ordinal || it.msgType == ServiceMsg.MsgType.FILE.ordinal }
        list?.forEach {
            when (it.msgType) {
                ServiceMsg.MsgType.AUDIO.ordinal -> {

                }
                ServiceMsg.MsgType.FILE.ordinal -> {

                }
            }
        }
        App.db?.serviceMsgDao()?.updateServiceMsgRecallByPostId(postId)
    }

    private fun handleLoginMsg(data: String) {
        try {
            // An empty payload counts as a failed login and returns the state to 0. A payload that
            // cannot be parsed, or parses to null, does the same through the catch.
            if (!TextUtils.isEmpty(data)) {
                gson?.fromJson(data, SocketLogin::class.java)?.let {
                    // Reaching 2 here is what lets checkSocketState run success callbacks right
                    // away.
                    serverLogin = 2
                    serverUserIdData.postValue(it.serverUserId)
                    channelId = it.channel?.channelId
                    userInfoData.postValue(it.channel?.userInfo)
                } ?: throw JsonParseException(data)
                // Sent only after the payload has parsed. A parse failure skips this line and
                // reaches the catch.
                BusUtils.send(SERVICE_MSG_LOGIN_SUCCESS, null)
            } else {
                serverLogin = 0
                BusUtils.send(SERVICE_MSG_LOGIN_RETURN_FAIL, null)
            }
        } catch (e: Exception) {
            serverLogin = 0
            BusUtils.send(SERVICE_MSG_LOGIN_RETURN_FAIL, null)
        }
    }

    /**
     * Handles one live incoming message. It stores it (already read if the chat screen is on top),
     * acknowledges its postId, then signals the UI: a database reload for notices, or a
     * scroll-to-bottom carrying the message for every other type.
     */
    private fun handlePostMsg(msg: ServiceMsg) {
        // Messages whose type ordinal is above 3 are dropped entirely: they are neither stored nor
        // acknowledged.
        if (msg.msgType <= 3) {
            if (chatPageExist()) msg.read = true
            App.db?.serviceMsgDao()?.insertServiceMsg(msg)
            sendPostAck(msg.postId)
            when (msg.msgType) {
                ServiceMsg.MsgType.NOTIFY.ordinal -> {
                    BusUtils.send(SERVICE_MSG_CHOOSE_NOTIFY_FROM_DB, null)//需要查询获取数据间的notice
                }
                else -> {
                    BusUtils.send(SERVICE_MSG_RECYCLER_SLIDE_BOTTOM, msg)
                    if (msg.msgType == ServiceMsg.MsgType.AUDIO.ordinal) {
                        // Audio and file messages are also posted to the handler with the message
                        // as obj, under the DOWN_LOAD_AUDIO and DOWN_LOAD_FILE codes.
                        val message = handler.obtainMessage(DOWN_LOAD_AUDIO)
                            .apply {
                                obj = msg
                            }
                        handler.sendMessage(message)
                    }
                    if (msg.msgType == ServiceMsg.MsgType.FILE.ordinal) {
                        val message = handler.obtainMessage(DOWN_LOAD_FILE)
                            .apply {
                                obj = msg
                            }
                        handler.sendMessage(message)
                    }
                }
            }
        }
    }


    private fun handleCreateSendMsg(msg: ServiceMsg) { //发送文本消息成功
        // The server's echo of our own send updates the pending row saved by sendTxtMsg. An echo
        // whose tempResId is "NONE" is ignored.
        if (msg.tempResId != "NONE") {
            App.db?.serviceMsgDao()?.upDateSelfMsg(msg)
            BusUtils.send(SERVICE_MSG_RECYCLER_SLIDE_BOTTOM, null)
        }
    }

    private fun handleConnectStatus(data: String?) {
        when (data) {
            SocketEvent.ConnectStatus.ONLINE.msg -> {
                BusUtils.send(SERVICE_MSG_SOCKET_OPEN, null)
            }
            SocketEvent.ConnectStatus.AWAY.msg -> {
                BusUtils.send(SERVICE_MSG_SOCKET_AWAY, null)
            }
            SocketEvent.ConnectStatus.OFFLINE.msg -> {
                BusUtils.send(SERVICE_MSG_SOCKET_OFFLINE, null)
            }
        }
    }


    /**
     * Handles the batch of messages that arrived while offline. It stores those with type ordinal
     * 3 or less, acknowledges each channel once, and reports how many were stored. For example,
     * three messages in channels A, A and B send ack_channel_ids [A, B] and report 3.
     */
    private fun handleUnPostAck(text: String?) {
        gson?.fromJson<ArrayList<ServiceMsg>?>(
            text,
            object : TypeToken<ArrayList<ServiceMsg>?>() {}.type
        )?.let {
            val news = it.filter {
                it.msgType <= 3
            } as ArrayList<ServiceMsg>
            // If nothing survives the filter, nothing is stored, acknowledged or reported.
            if (news.isNotEmpty()) {
                App.db?.serviceMsgDao()?.insertServiceMsgList(news)
                val channelIds = news.map {
                    it.channelId
                }.distinct()
                if (channelIds.isNotEmpty()) {
                    gson?.toJson(SocketEvent("ack_channel_ids", channelIds))
                        ?.let { s ->
                            socket?.send(s)
                        }
                }
                BusUtils.send(SERVICE_MSG_RECEIVE_OFFLINE_MSG, news.size)
            }
        }
    }

    /**
     * Runs on a background coroutine because it writes to the database. It uses whatever server
     * user id the last login reply posted.
     */
    fun resetUnreadMsg() {
        asyncIO {
            App.db?.serviceMsgDao()?.apply {
                updateServiceMsgReadByToUserId(serverUserIdData.value)
            }
        }
    }

    /**
     * Every send path goes through this method. With a socket, state 0 starts a login, state 1
     * only shows a "please wait" toast when the chat screen is on top, and state 2 calls success
     * right away. Without a socket it starts a connection. In the state 0 and no-socket paths,
     * success and fail are handed to a CheckSocketLogin object rather than called here.
     */
    fun checkSocketState(
        connect: (() -> Unit)? = null,
        fail: ((msg: String?) -> Unit)? = null,
        success: (() -> Unit)? = null
    ) {
        if (socket != null) {
            when (serverLogin) {
                0 -> {
                    connect?.invoke()
                    CheckSocketLogin().apply {
                        setLoginCallBack(success)
                        setFailCallBack(fail)
                    }
                    asyncIO {
                        login()
                    }
                }
                1 -> {
                    if (App.topActivity is ChatServiceActivity) {
                        App.topActivity?.let {
                            Toast.makeText(it, "正在连接中，请耐心等待", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                2 -> success?.invoke()
            }
        } else {
            // connect is called before the connection attempt starts, and the same happens in the
            // state 0 branch above.
            connect?.invoke()
            CheckSocketLogin().apply {
                setLoginCallBack(success)
                setFailCallBack(fail)
            }
            startSocket()
        }
    }

    /**
     * Called only from the listener callbacks. Clearing goingOnGetSocket and socket together is
     * what lets the next connectSocket get past its guards.
     */
    private fun resetSocketState() {
        goingOnGetSocket = false
        socket = null
        serverLogin = 0
        sayHelloFlag = false
    }
}
