package baselibrary.tordatix.com.utils

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import java.io.IOException

/**
 * Single shared player for the whole app. init must run before playVoice or playVoiceFromAssets,
 * or reading the lateinit context throws.
 */
object VoicePlayer {

    private var player: MediaPlayer? = null
    private var am: AudioManager?=null
    private lateinit var context: Context

    /**
     * @param context 上下文
     */
    fun init(context: Context) {
        this.context = context
    }

    /**
     * 播放录音
     * @param filePath path
     * @param complete action
     */
    @Throws(IOException::class)
    fun playVoice(filePath: String, complete: () -> Unit) {
        if (am == null) {
            am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            am!!.setStreamVolume(AudioManager.STREAM_MUSIC, am!!.getStreamVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_PLAY_SOUND)  // 保证外放音量不变
        }
        // The player is created lazily and nulled when a clip finishes, so each finished clip
        // leaves room for a fresh instance. One still holding a clip is reset to take the new one.
        if (this.player == null) {
            this.player = MediaPlayer()
        } else {
            this.player!!.reset()
        }
        this.player!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
        this.player!!.setDataSource(filePath)
        this.player!!.prepare()
        // The shared player is released and nulled before complete runs, so complete can start the
        // next clip.
        this.player!!.setOnCompletionListener {
            this@VoicePlayer.player!!.release()
            this@VoicePlayer.player = null
            complete()
        }
        this.player!!.start()
    }

    /**
     * 语音提示
     * @param context 上下文
     * @param filePath file path
     * @param complete action
     */
    fun playVoiceFromAssets(context: Context, filePath: String, complete: () -> Unit) {
        // Any failure is printed and swallowed, and complete is then never called.
        try {
            if (am == null) {
                am = this.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                am!!.setStreamVolume(AudioManager.STREAM_MUSIC, am!!.getStreamVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_PLAY_SOUND)
            }
            if (this.player == null) {
                this.player = MediaPlayer()
            }

            // If a clip is already playing, the call is ignored and complete does not fire.
            if (!this.player!!.isPlaying) {
                this.player!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                // filePath is given without extension, e.g. "ding" opens sounds/ding.mp3.
                val afd = context.assets.openFd("sounds/$filePath.mp3")
                this.player!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                this.player!!.prepare()
                this.player!!.setOnCompletionListener { mediaPlayer ->
                    this@VoicePlayer.player!!.stop()
                    this@VoicePlayer.player!!.release()
                    this@VoicePlayer.player = null
                    complete()
                }
                this.player!!.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 根据需求是否停止播放
     */
    fun stopPlayer() {
        // Does nothing when no player exists.
        if (player != null) {
            player!!.stop()
            player!!.release()
            player = null
        }
    }
}
