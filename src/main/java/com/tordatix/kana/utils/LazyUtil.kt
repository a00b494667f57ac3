/*
 * Runs a deferred start-up callback once the user has agreed; otherwise it waits on the event bus
 * for an INIT_SDK message and checks agreement again.
 */
package com.tordatix.kana.utils

import baselibrary.tordatix.com.bean.EventMsg
import baselibrary.jiemo.com.utils.BusUtils
import baselibrary.jiemo.com.utils.SystemShare

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  每次打开执行一次可以放这里执行
 */
object LazyUtil {

    /**
     * Must be assigned before initSdk runs; if it is null, nothing happens.
     */
    var callBack: (() -> Unit)? = null

    fun initSdk() {
        if (SystemShare.getAgree()) {
            callBack?.invoke()
        } else {
            BusUtils.register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMsg?) {
        event ?: return
        if (event.msgId == Msg.INIT_SDK) {
            BusUtils.unRegister(this)
            initSdk()
        }
    }

}
