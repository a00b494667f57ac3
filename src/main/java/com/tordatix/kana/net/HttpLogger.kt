/*
 * Provides an OkHttp logging sink that discards every message, so an HttpLoggingInterceptor given
 * this logger prints nothing at any level.
 */
package com.tordatix.kana.net

import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.PrettyFormatStrategy

import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {
    // 不输出日志
    override fun log(message: String) {
    }

    companion object {
        val TAG: String = "HttpTAg"

        /**
         * Built once with the companion object; log never reads it.
         */
        var formatStrategy: FormatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)  // 是否显示线程信息
            .methodCount(0)  // 要显示的方法行数
            .methodOffset(7)  // 设置调用堆栈的函数偏移值
            .tag(TAG) // 日志的全局标记
            .build()
    }


}
