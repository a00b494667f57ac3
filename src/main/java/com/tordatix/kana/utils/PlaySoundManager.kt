/*
 * Plays sound clips through one MediaPlayer tied to a lifecycle. play() takes a URL: the first
 * call streams it while DownloadManager saves a copy under a hashed name in the app's downloads
 * ".sound" folder, and later calls play that copy. playLoacl() plays a local file synchronously
 * and releases the player when it completes. Every play call first releases any earlier player
 * through destory(), so only one clip sounds at a time. As a lifecycle observer it pauses on
 * ON_PAUSE and releases on ON_DESTROY.
 */
package com.tordatix.kana.utils

import android.app.DownloadManager
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import baselibrary.jiemo.com.encrypt.MD5Util
import java.io.File
import java.io.FileInputStream

class PlaySoundManager(var context: Context) : LifecycleObserver {


    /**
     * Null whenever no clip is loaded. destory() sets it back to null, so each play call builds a
     * new player that carries that call's completion callback.
     */
    private var player: MediaPlayer? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        if (player != null && player!!.isPlaying) {
            player!!.pause()
        }
    }


    private val downloadManager by lazy {
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /**
     * Because destory() runs first, player is always null when the creation block is reached, so
     * the listener always wraps this call's finishCallBack. An empty path stops the current clip
     * and plays nothing.
     */
    fun play(path: String, finishCallBack: () -> Unit) {
        destory()
        if (path == "") return
        var soundSrc = path;

        // pathExisted() returns true only if the cached copy is already on disk. Otherwise it
        // starts a download, and soundSrc stays the remote path for this call.
        if (pathExisted(path)) {
            soundSrc = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + "/.sound/" + MD5Util.MD5(path)
        }

        if (player == null) {
            player = MediaPlayer().apply {

                setOnCompletionListener {
                    finishCallBack()
                }
            }
        }
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val volume = am.getStreamVolume(AudioManager.STREAM_MUSIC)  // 获取当前值
        // On API 28 and later, a media stream at its minimum is raised to a sixth of the maximum.
        // For example, a maximum of 15 gives 15 / 6 = 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (volume <= am.getStreamMinVolume(AudioManager.STREAM_MUSIC)) {
                // 1/6最大音量
                am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 6, 0)
            }
        }
        player?.let {
            var file: File? = null
            try {
                if (soundSrc.startsWith("http")) {
                    it.setDataSource(soundSrc)
                } else {
                    file = File(soundSrc)
                    // A missing or zero-length cache file, such as one whose download has not
                    // finished, is deleted, and nothing plays.
                    if (file!!.exists() && file!!.length() > 0) {
                        FileInputStream(File(soundSrc).absolutePath).use { s -> it.setDataSource(s.fd) }
                    } else {
                        // 非法文件
                        if (file!!.exists()) file!!.delete()
                        return
                    }
                }
                // Prepares in the background, and the prepared listener starts playback from
                // position 0.
                it.prepareAsync()
                it.setOnPreparedListener {
                    player?.seekTo(0)
                    player?.start()
                }

                // Deletes the cached file on error so the next play downloads it again. Returning
                // false makes MediaPlayer also call the completion listener, so finishCallBack
                // still runs.
                it.setOnErrorListener { _, _, _ ->
                    //非法格式 直接删除
                    if (file != null && file!!.exists()) file!!.delete()
                    if (soundSrc.startsWith("http")) {
                        Toast.makeText(context, "网络不畅，播放失败", Toast.LENGTH_SHORT).show()
                    }
                    false
                }

            } catch (e: IllegalStateException) {
                if (file != null && file!!.exists()) file!!.delete()
                destory()
                e.printStackTrace()
            } catch (e: Exception) {
                if (file != null && file!!.exists()) file!!.delete()
                destory()
                e.printStackTrace()

            }
        }
    }

    /**
     * Creates the cache folder and a .nomedia marker inside it, then looks for the file named by
     * the MD5 of path. If that file is absent, it enqueues a hidden download to that same name and
     * returns false.
     */
    private fun pathExisted(path: String): Boolean {
        val md5 = MD5Util.MD5(path)
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + "/.sound/"
        val file = File(dir)
        if (!file.exists()) {
            file.mkdirs()
        }
        val nomedia = File(dir, ".nomedia")
        if (!nomedia.exists()) {
            // 如果 .nomedia 文件不存在，创建它
            nomedia.createNewFile();
        }

        val file1 = File(dir + md5)
        if (file1.exists()) {
            // 存在了 不用下载
            return true
        }
        val request = DownloadManager.Request(Uri.parse(path))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, ".sound/$md5")

        // Downloads happen only over Wi-Fi. Until Wi-Fi is available, each play streams the URL
        // and enqueues another request.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)

        downloadManager.enqueue(request)
        return false
    }

    /**
     * Plays a local file synchronously with prepare(). On completion it runs finishCallBack and
     * then releases the player. Any exception, such as a missing file, releases the player without
     * calling the callback.
     */
    fun playLoacl(path: String, finishCallBack: () -> Unit) {
        if (path == "") {
            destory()
            return;
        }

        destory()

        if (player == null) {
            player = MediaPlayer().apply {
                setOnCompletionListener {
                    finishCallBack()
                    this@PlaySoundManager.destory()
                }
            }
        }

        try {
            player?.let {
                it.reset()
                val file = File(path)
                FileInputStream(file).use { s -> it.setDataSource(s.fd) }
                it.prepare()
                it.seekTo(0)
                it.start()
            }
        } catch (e: Exception) {
            destory()
            e.printStackTrace()
        }
    }

    /**
     * Stops and releases the player, then nulls it. This method also runs as the ON_DESTROY
     * handler.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destory() {
        if (player != null) {
            try {
                player?.stop()
                player?.release()
                player = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
