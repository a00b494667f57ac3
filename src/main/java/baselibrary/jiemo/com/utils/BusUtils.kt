/*
 * Thin wrapper around the default EventBus. Each posted EventMsg reaches every registered
 * subscriber, such as BaseFragment.onMessageEvent.
 */
package baselibrary.jiemo.com.utils

import baselibrary.tordatix.com.bean.EventMsg
import org.greenrobot.eventbus.EventBus

object BusUtils {
    fun register(subscriber: Any) {
        EventBus.getDefault().register(subscriber)
    }

    fun unRegister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    /**
     * Wraps an id and optional payload, for example send(3) posts an EventMsg with data null.
     */
    fun send(msgId: Int, data: Any? = null) {
        val msg = EventMsg()
        msg.msgId = msgId
        msg.data = data
        sendMsg(msg)
    }

    fun sendMsg(msg: EventMsg) {
        EventBus.getDefault().post(msg)
    }
}
