/*
 * Builds storage paths under the app cache directory.
 */
package com.tordatix.kana.utils

import android.content.Context

import java.io.File

object PathUtils {

    private lateinit var cacheFile: File

    /**
     * Call this before getVoicePath; otherwise the lateinit read throws.
     */
    fun init(context: Context) {
        cacheFile = context.cacheDir
    }

    /**
     * 语音存储位置
     */
    fun getVoicePath(): String {
        return   cacheFile.absolutePath+"/voice/"
    }


}
