/*
 * Hosts one kana line's detail screen. loadData reads the line number from the intent, fetches
 * that line from the server and copies it into the local database off the main thread. initView
 * shows a permission explanation, requests storage and microphone access, and picks one of three
 * fragments by lineNumber. Public methods drive recording, playback and full-screen video through
 * shared fields: recordPath, topKanaVoicePath, isFull and onBackFull. lineNumber also chooses the
 * share link and the share event name.
 */
package com.tordatix.kana.activity

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.view.View
import baselibrary.jiemo.com.extension.ioThread
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseActivity
import baselibrary.tordatix.com.utils.VoiceRecorder
import com.tordatix.kana.R
import com.tordatix.kana.databinding.ActivityKanaDetailBinding
import com.tordatix.kana.db.AppDatabase
import com.tordatix.kana.db.bean.UserKanaBean
import com.tordatix.kana.dialog.PermissionTipsDialog
import com.tordatix.kana.fragment.KanaDetailFragment1
import com.tordatix.kana.fragment.KanaDetailFragment2
import com.tordatix.kana.fragment.KanaDetailFragment3
import com.tordatix.kana.fragment.ShareDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.PlaySoundManager
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.UmengUtil

class KanaDetailActivity : BaseActivity() {
    /**
     * Filled from the "lineNumber" extra in loadData, which gives 0 when the extra is absent.
     */
    var lineNumber = 0
    lateinit var mShareDialog: ShareDialog
    lateinit var mHandler: Handler
    /**
     * Built lazily on first use, then registered as a lifecycle observer so it follows this
     * activity.
     */
    val playerManager by lazy {
        PlaySoundManager(this)
    }
    val recorder by lazy {
        VoiceRecorder()
    }
    /**
     * Reset to "" when a take starts or is cancelled, and filled by the recorder's callback.
     */
    var recordPath = ""
    var topKanaVoicePath = ""
    /**
     * While true, Back runs onBackFull instead of finishing; onBackFull does nothing by default.
     */
    var isFull = false
    var onBackFull: () -> Unit = {}

    override fun setContentView() {
        setStatusBarFullTransparent()
        binding = ActivityKanaDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Main-looper handler that delays the reference sound after a take is played back.
        mHandler = Handler(Looper.getMainLooper())
        lifecycle.addObserver(playerManager)
    }

    /**
     * Overlays the view on llParent and switches Back handling to onBackFull.
     */
    fun addVideoView(v: View) {
        isFull = true
        binding.llParent.addView(v)
    }

    override fun initView() {
        val dialog = PermissionTipsDialog.getInstance("录音以及存储权限使用说明：\n用于录制和存储用户发音练习数据")
        dialog.show(supportFragmentManager, "kana_detail_permission_tips")
        // The dialog stays up during the system request and is dismissed only when all three
        // permissions are granted and it is still attached.
        rxPermissions.request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        ).subscribe { granted ->
            if (granted && dialog.isAdded) dialog.dismiss()
        }
        lifecycle.addObserver(playerManager)
        // Each range of lines has its own detail layout
        if (lineNumber <= 19) {
            val detail1Fragment = KanaDetailFragment1()
            supportFragmentManager.beginTransaction().add(R.id.container, detail1Fragment).commitAllowingStateLoss()
        } else if (lineNumber in 20..30) {
            val detail2Fragment = KanaDetailFragment2()
            supportFragmentManager.beginTransaction().add(R.id.container, detail2Fragment).commitAllowingStateLoss()
        } else {
            val detail3Fragment = KanaDetailFragment3()
            supportFragmentManager.beginTransaction().add(R.id.container, detail3Fragment).commitAllowingStateLoss()
        }
        inieEvent()
    }

    fun startRecord(topKanaVoice: String) {
        recordPath = ""
        topKanaVoicePath = topKanaVoice
        recorder.startRecord(lineNumber.toString() + "" + ShareUtils.userId) { path -> recordPath = path }
    }

    fun stopRecord() {
        recorder.stopRecord()
    }

    /**
     * Stops the recorder and forgets the path, so the take is not played.
     */
    fun cancleRecord() {
        recorder.stopRecord()
        recordPath = ""
    }

    /**
     * Plays the user's take, then after one second plays the reference voice so the two can be
     * compared.
     */
    fun playRecord() {
        playerManager.playLoacl(recordPath) {
            mHandler.postDelayed({ playTopKanaVoice() }, 1000L)
        }
    }

    fun playTopKanaVoice() {
        playerManager.play(topKanaVoicePath) {}
    }

    private fun inieEvent() {
        binding.back.setOnClickListener { finish() }
        // A new ShareDialog is built on every click, with the current lineNumber in its link.
        binding.btShare.setOnClickListener {
            //分享
            mShareDialog = ShareDialog.newInstance(
                "https://share.studio.example/FiftyTone/learnDetail?lineNumber=" + lineNumber,
                "https://static.studio.example/app/fifty/share_logo.png",
                "零基础学习日语？[" + getString(R.string.app_name) + "]带你开启趣味学习",
                "听说读写更简单，趣味联想记忆法让你过目难忘"
            )

            when (lineNumber) {
                33 -> {
                    UmengUtil.sendEvent("cuyinfenxiang")
                    mShareDialog.event = "cuyinfenxiang"
                }

                32 -> {
                    UmengUtil.sendEvent("changyinfenxiang")
                    mShareDialog.event = "changyinfenxiang"
                }

                else -> {
                    UmengUtil.sendEvent("xuexifenxiang")
                    mShareDialog.event = "xuexifenxiang"
                }
            }

            mShareDialog.show(supportFragmentManager, "")
        }
    }

    override fun loadData() {
        lineNumber = intent.getIntExtra("lineNumber", 0)
        launchUI {
            val param = HttpParam()
            param.addParam("userId", ShareUtils.userId + "")
            param.addParam("lineNumber", lineNumber)
            // jsonBody!! throws if the parameters produced no body.
            val result = withResult(
                ApiFactory.ins().getLineDetail(
                    param.jsonBody!!
                )
            )

            // Store the line's kana, questions, options and words locally
            result?.let {
                // Write order: the kana rows, then for each kana its questions and their options,
                // its user-lock row and its exercise words. For example, a kana with 2 questions
                // of 3 options each gives one question insert and six option inserts.
                ioThread {
                    AppDatabase.getInstance(this).kanaDao().insert(it)
                    for (kanaBean in it) {
                        if (kanaBean.questionList.size > 0) {
                            AppDatabase.getInstance(this).questionDao().insert(kanaBean.questionList)
                            for (questionListBean in kanaBean.questionList) {
                                val questionId: String = questionListBean.questionId
                                for (optionsBean in questionListBean.options) {
                                    // Each option is stamped with its question's id before insert
                                    // so it can be linked back.
                                    optionsBean.questionId = questionId
                                    AppDatabase.getInstance(this).optionDao().insert(optionsBean)
                                }
                            }

                        }

                        val userKanaBean = UserKanaBean()
                        // userId!! throws if no user id is stored.
                        userKanaBean.userId = ShareUtils.userId!!
                        userKanaBean.kanaId = kanaBean.kanaId
                        userKanaBean.locked = kanaBean.isLock
                        AppDatabase.getInstance(this).userKanaDao().insert(userKanaBean)

                        for (exerciseWordBean in kanaBean.exerciseWord) {
                            // Each word is tied to its kana through parentId and parentType 1
                            // before insert.
                            exerciseWordBean.parentId = kanaBean.kanaId
                            exerciseWordBean.parentType = 1
                            AppDatabase.getInstance(this).wordDao().insert(exerciseWordBean)
                        }
                    }
                }
            }


        }

    }

    override fun bindData() {}

    lateinit var binding: ActivityKanaDetailBinding

    /**
     * While a full-screen video is shown, Back is passed to onBackFull instead of closing the
     * screen.
     */
    override fun onBackPressed() {
        if (isFull) onBackFull()
        else super.onBackPressed()
    }
}
