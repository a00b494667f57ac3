/*
 * Turns socket and login status messages from the event bus into one of two callbacks: a failure
 * callback or a success callback. It registers on the bus when constructed, so callers should set
 * the callbacks right after creating it, before any message can arrive. The first matching message
 * runs its callback and then unregisters, so later bus events are no longer received.
 */
package com.tordatix.kana.bean

import baselibrary.tordatix.com.bean.EventMsg
import baselibrary.jiemo.com.utils.BusUtils
import com.tordatix.kana.utils.Msg
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CheckSocketLogin {
    private var loginCallBack: (()->Unit)? = null
    private var failCallBack: ((msg:String?)->Unit)? = null

    init {
        BusUtils.register(this)
    }

    fun getLoginCallBack(): (() -> Unit)? {
        return loginCallBack
    }

    fun setLoginCallBack(loginCallBack: (() -> Unit)?) {
        this.loginCallBack = loginCallBack
    }

    fun getFailCallBack(): ((msg: String?) -> Unit)? {
        return failCallBack
    }

    fun setFailCallBack(failCallBack: ((msg: String?) -> Unit)?) {
        this.failCallBack = failCallBack
    }

    fun destroy(){
        BusUtils.unRegister(this)
    }


    /**
     * ThreadMode.MAIN makes greenrobot EventBus deliver on the Android main thread, so both
     * callbacks run there; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventMsg?) {
        msg?.let {
            updateMsg(it.msgId,it.data)
        }
    }


    fun updateMsg(code: Int, data: Any?){
        when(code){
            Msg.SERVICE_MSG_REQUEST_LOGIN_FAIL,
            Msg.SERVICE_MSG_SOCKET_CLOSING,
            Msg.SERVICE_MSG_SOCKET_CLOSED,
            Msg.SERVICE_MSG_SOCKET_FAILED,
            Msg.SERVICE_MSG_ERROR,
            Msg.SERVICE_MSG_LOGIN_RETURN_FAIL->{
                // Failure always passes a null message, and any code not listed here is ignored
                // while the object keeps listening.
                failCallBack?.invoke(null)
                destroy()
            }
            Msg.SERVICE_MSG_LOGIN_SUCCESS->{
                loginCallBack?.invoke()
                destroy()
            }
        }

    }
}
