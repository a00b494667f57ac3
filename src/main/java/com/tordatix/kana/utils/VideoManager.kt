package com.tordatix.kana.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import baselibrary.jiemo.com.encrypt.MD5Util
import java.io.File

/**
 * Video cache, same scheme as PlaySoundManager's sounds: <external files>/Download/.video/<md5(url)>.
 */
class VideoManager(var context: Context) {

    private val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + "/.video/"

    fun getPath(url: String): String = dir + MD5Util.MD5(url)

    /**
     * True when the cached file exists; otherwise enqueues its download (Wi-Fi only) and returns
     * false, so the caller streams the URL this time.
     */
    fun pathExisted(url: String): Boolean {
        val file = File(dir)
        if (!file.exists()) {
            file.mkdirs()
        }
        // .nomedia keeps the media scanner from indexing the cached videos.
        val nomedia = File(dir, ".nomedia")
        if (!nomedia.exists()) {
            nomedia.createNewFile()
        }
        if (File(getPath(url)).exists()) {
            return true
        }
        val request = DownloadManager.Request(Uri.parse(url))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, ".video/" + MD5Util.MD5(url))
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        return false
    }
}
