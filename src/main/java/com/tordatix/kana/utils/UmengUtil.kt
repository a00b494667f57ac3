package com.tordatix.kana.utils

import baselibrary.jiemo.com.utils.SystemShare
import com.tordatix.kana.App
import com.umeng.analytics.MobclickAgent

/**
 * Umeng custom events, sent only once the privacy consent is given (like the page stats).
 */
object UmengUtil {

    fun sendEvent(id: String) {
        if (SystemShare.getAgree()) {
            MobclickAgent.onEvent(App.application, id)
        }
    }

    fun sendEvent(id: String, label: String) {
        if (SystemShare.getAgree()) {
            MobclickAgent.onEvent(App.application, id, label)
        }
    }
}
