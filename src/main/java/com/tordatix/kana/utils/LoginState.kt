/*
 * Listens on the event bus from construction and runs the callback when a LOGIN message arrives.
 * After LOGIN or LOGIN_CANCLE it unregisters itself, so each instance serves one login attempt.
 */
package com.tordatix.kana.utils

import android.util.Log

import baselibrary.tordatix.com.bean.EventMsg
import baselibrary.jiemo.com.utils.BusUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginState(var callBack: () -> Unit) {

    init {
        BusUtils.register(this)
    }

    /**
     * Call this to stop listening before either message arrives.
     */
    fun destory(){
        BusUtils.unRegister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMsg?) {
        event?.let {
            when (event.msgId) {
                Msg.LOGIN -> {
                    callBack.invoke()
                    Log.e("TAg", "登录了~")
                    destory()
                }
                Msg.LOGIN_CANCLE -> {
                    Log.e("TAg", "登录取消了~")
                    destory()
                }
            }
        }

    }

}
