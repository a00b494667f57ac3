/*
 * Records a single mono AMR clip from the microphone into the voice folder and stops it by itself
 * about two seconds later. startRecord builds and starts a MediaRecorder and remembers the file
 * and start time. It then schedules a background stop that calls stopRecord and hands the file
 * path to the caller. Both methods are synchronized on the instance and share recorder, file and
 * startTime, so a new start first releases the previous recorder.
 */
package com.tordatix.kana.utils

import android.media.MediaRecorder
import android.text.format.Time
import baselibrary.jiemo.com.extension.ioThread
import java.io.File
import java.util.Date

/**
 * 语音录制类
 */

class VoiceRecorder {
    /**
     * Null whenever nothing is recording; stopRecord checks it to decide whether there is anything
     * to stop.
     */
    private var recorder:MediaRecorder? = null   //MediaRecorder类录制音频文件
    private lateinit var file:File

    private lateinit var voiceFileName: String  // 文件名
    private var isRecording = false  // 是否正在录音
    private var startTime = 0L  //开始录音的时间

    companion object {
        val EXTENSION = ".amr" // 文件扩展名
    }

    @Synchronized
    fun startRecord(fileName:String,callBack:(String)->(Unit)){
        try {
            // An earlier recorder is released, not stopped, and its pending delayed stop then sees
            // a different recorder and leaves it alone.
            if (recorder != null) {
                recorder!!.release()
                recorder = null
            }
            // MediaRecorder needs this order: source, output format, encoder and its settings,
            // output file, prepare, start.
            recorder = MediaRecorder()
            recorder!!.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder!!.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            recorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            recorder!!.setAudioChannels(1) // MONO
            recorder!!.setAudioSamplingRate(8000) // 8000Hz
            recorder!!.setAudioEncodingBitRate(0x40)
            voiceFileName = getVoiceFileName(fileName)
            var voiceFilePath = getVoiceFilePath()
            var voiceFile = File(voiceFilePath)

            if (!voiceFile.exists()) {
                voiceFile.parentFile.mkdirs()
                voiceFile.createNewFile()
            }

            file = voiceFile
            recorder!!.setOutputFile(file.getAbsolutePath())

            recorder!!.prepare()
            isRecording = true
            recorder!!.start()
            startTime = Date().getTime()

            // Stops after the second one-second sleep (about 2 s), then passes the file path to
            // callBack: this recording's own, and it is not stopped if a newer one took its place.
            val started = recorder
            // Read now because the next startRecord replaces voiceFileName.
            val path = getVoiceFilePath()
            ioThread {
                // 延时 2秒后停止录音并执行回调
                for (i in 1..3) {
                    Thread.sleep(1000)
                    if (i == 2) {
                        synchronized(this) { if (recorder === started) stopRecord() }
                        callBack(path)
                    }
                }
            }
        } catch (e:Exception) {
            // Any exception during setup lands here, so no delayed stop or callback is scheduled.
            System.out.print("")
        }
    }

    @Synchronized
    fun stopRecord():Int {
        if (recorder != null) {
            isRecording = false
            recorder!!.stop()
            recorder!!.release()
            recorder = null
            val file = file
			// 录音文件无效时返回 401
			if (file.exists()&&file.isFile()) {
                if (file.length() == 0L) {
                    file.delete();
                    return 401
                }
			} else {
				return 401
			}
            // Counts whole seconds, truncated; a start at 1000 ms and a stop at 3500 ms gives 2.
            var theLen = (Date().getTime() - startTime) / 1000
            return theLen.toInt()
        }else {

            return 0
        }
    }

    private fun getVoiceFileName(fileName:String):String {
        var t = Time()
        t.setToNow()
        // The first 15 characters of Time.toString hold the local date and time down to the
        // second, so names differ from one second to the next.
        val timeStr = t.toString().substring(0, 15)
        return fileName+timeStr + EXTENSION
    }

    /**
     * Works only after startRecord has set voiceFileName; before that, reading the lateinit
     * property throws.
     */
    fun getVoiceFilePath():String {
        return PathUtils.getVoicePath() + voiceFileName
    }

}
