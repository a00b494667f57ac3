/*
 * Records microphone audio into an AMR file named from a caller prefix plus a timestamp, and
 * reports the clip length when stopped. startRecord must come first: it creates the recorder, sets
 * voiceFileName and file, and stamps startTime, and stopRecord and getVoiceFilePath read all of
 * these. Both calls swallow their exceptions, so a caller learns of a failure only when the
 * callback never fires or from stopRecord's return code.
 */
package baselibrary.tordatix.com.utils

import android.media.MediaRecorder
import android.text.format.Time
import baselibrary.jiemo.com.utils.PathUtils
import java.io.File
import java.util.Date

class VoiceRecorder {
    private lateinit var voiceFileName: String
    private lateinit var file: File
    private var startTime: Long = 0
    var recorder: MediaRecorder? = null
    private var isRecording: Boolean = false

    /**
     * 开始录制
     * @param fileName   文件名
     */
    fun startRecord(fileName: String, callBack: (String) -> Unit) {
        try {
            // Any recorder still held from an earlier call is released first, so only one
            // MediaRecorder owns the microphone.
            if (recorder != null) {
                recorder?.release()
                recorder = null
            }
            recorder = MediaRecorder()
            recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder?.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            recorder?.setAudioChannels(1)
            recorder?.setAudioSamplingRate(8000)
            recorder?.setAudioEncodingBitRate(64)
            // The name is settled before the path is built, because getVoiceFilePath reads
            // voiceFileName.
            voiceFileName = getVoiceFileName(fileName)
            val tempFile = File(getVoiceFilePath())
            if (!tempFile.exists()) {
                tempFile.parentFile.mkdirs()
                tempFile.createNewFile()
            }
            file = tempFile
            recorder?.setOutputFile(file.absolutePath)
            recorder?.prepare()
            isRecording = true
            recorder?.start()
            startTime = Date().time
            callBack(getVoiceFilePath())
        } catch (e: Exception) {
            print("")
        }

    }

    /**
     * 停止录制
     * @return voice second  录制时间
     */
    fun stopRecord(): Int {
        try {
            if (recorder != null) {
                isRecording = false
                recorder?.stop()
                recorder?.release()
                recorder = null
                if (file != null && file.exists()) {
                    if (file.isFile) {
                        // An empty file means nothing was captured, so it is deleted and 401 comes
                        // back. That is the same code returned when the path is not a regular
                        // file.
                        return if (file.length() == 0L) {
                            file.delete()
                            401
                        } else {
                            // Whole seconds, truncated: 2500 ms elapsed gives 2.
                            val millis = Date().time - startTime
                            (millis / 1000).toInt()
                        }
                    }
                }
                return 401
            }
        } catch (e: Exception) {

        }
        // 0 covers both a call with no active recorder and any exception thrown while stopping.
        return 0
    }

    /**
     * 获取文件名字
     * @param fileName 文件名
     * @return 文件名+格式化时间
     */
    private fun getVoiceFileName(fileName: String): String {
        val t = Time()
        t.setToNow()
        // Time.toString() begins with a 15-character YYYYMMDDTHHMMSS stamp, so the name is the
        // prefix, then that stamp, then ".amr".
        return fileName + t.toString().substring(0, 15) + EXTENSION
    }

    /**
     * 获取文件路径
     * @return path 文件路径
     */
    fun getVoiceFilePath(): String = PathUtils.getVoicePath() + voiceFileName

    companion object {
        val EXTENSION = ".amr"
    }
}
