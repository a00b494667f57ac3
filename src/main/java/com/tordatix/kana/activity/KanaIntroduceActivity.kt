/*
 * Shows an intro screen that plays a video with text taken from the record emitted by
 * selectObserver(1), and offers sharing and a full-screen toggle. loadData adds the player
 * fragment to the video holder, then observes the database and gives the player a cached local
 * path or the remote URL. initEvent wires the share and back buttons and the fragment's full and
 * mini callbacks, which move the video holder between llMain and llParent and switch the screen
 * orientation. isFull records which state is active, so onBackPressed can leave full screen
 * instead of closing the screen.
 */
package com.tordatix.kana.activity

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout

import baselibrary.jiemo.com.extension.bind
import baselibrary.tordatix.com.ui.BaseActivity

import com.tordatix.kana.R
import com.tordatix.kana.databinding.ActivityKanaIntroduceBinding
import com.tordatix.kana.db.AppDatabase
import com.tordatix.kana.fragment.ShareDialog
import com.tordatix.kana.fragment.VideoPlayerFragment
import com.tordatix.kana.utils.UmengUtil
import com.tordatix.kana.utils.VideoManager
import com.tordatix.kana.utils.viewbinding.ActivityBindingDelegate
import com.orhanobut.logger.Logger

import org.jetbrains.anko.backgroundColor

class KanaIntroduceActivity : BaseActivity() {

    val binding: ActivityKanaIntroduceBinding by ActivityBindingDelegate(ActivityKanaIntroduceBinding::class.java, this)

    val mVideoPlayerFragment: VideoPlayerFragment by lazy { VideoPlayerFragment() }

    /**
     * True only while the video holder sits in llParent in landscape. Set by addVideoView and
     * cleared by onMiniClick.
     */
    var isFull = false

    lateinit var mShareDialog: ShareDialog

    override fun setContentView() {
        setStatusBarFullTransparent()
    }

    override fun bindData() {
    }

    /**
     * commitAllowingStateLoss lets the add go through even after the state has been saved, but the
     * add is then lost if that state is restored.
     */
    override fun loadData() {
        supportFragmentManager.beginTransaction().add(R.id.video_holder, mVideoPlayerFragment)
                .commitAllowingStateLoss()
        // bind ties the observer to this activity, so the block runs again each time the row
        // emits.
        AppDatabase.getInstance(this).lineInfoDao().selectObserver(1).bind(this) {
            binding.content.text = it?.content
            mVideoPlayerFragment.event = "riwengouchengshipinbofang"
            // Play the cached local file when it exists, otherwise stream from the network
            if (VideoManager(this).pathExisted(it?.videoUrl!!)) {
                mVideoPlayerFragment.initVideo(VideoManager(this).getPath(it?.videoUrl!!))
                Logger.e("本地")
            } else {
                mVideoPlayerFragment.initVideo(it?.videoUrl!!)
                Logger.e("网络")
            }
        }

    }


    override fun initView() {
        initEvent()
    }

    private fun initEvent() {
        binding.btShare.setOnClickListener {
            UmengUtil.sendEvent("riwengouchengfenxiang")
            mShareDialog = ShareDialog.newInstance("https://share.kana-app.example/FiftyTone/learnDetail?lineNumber=1",
                    "https://static.kana-app.example/app/fifty/share_logo.png", "零基础学习日语？[${getString(R.string.app_name)}]带你开启趣味学习",
                    "听说读写更简单，趣味联想记忆法让你过目难忘")
            mShareDialog.event = "riwengouchengfenxiang"
            mShareDialog.show(supportFragmentManager, "")
        }
        binding.back.setOnClickListener {
            this.finish()
        }

        // Captures the holder's original portrait layout params before any swap, so onMiniClick
        // can restore its size. The lp inside onFullClick shadows this one.
        val lp = binding.videoHolder.layoutParams
        // The holder is detached first because a View can have only one parent, and addView would
        // throw if it were still attached.
        mVideoPlayerFragment.onFullClick = {
            (binding.videoHolder.parent as ViewGroup).removeView(binding.videoHolder)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // MATCH_PARENT both ways, so the holder fills the whole parent in landscape.
            val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            binding.videoHolder.layoutParams = lp
            binding.videoHolder.backgroundColor = Color.parseColor("#000000")
            addVideoView(binding.videoHolder)

        }
        // Reverses the full-screen steps. addView with no index appends the holder at the end of
        // llMain.
        mVideoPlayerFragment.onMiniClick = {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            (binding.videoHolder.parent as ViewGroup).removeView(binding.videoHolder)
            binding.videoHolder.layoutParams = lp
            binding.videoHolder.backgroundColor = Color.parseColor("#FFFFFF")
            binding.llMain.addView(binding.videoHolder)
            isFull = false

        }
    }

    /**
     * The caller must already have removed v from its old parent.
     */
    fun addVideoView(v: View) {
        isFull = true
        binding.llParent.addView(v)
    }

    /**
     * In full screen, back clicks the player's own back button instead of finishing the activity.
     */
    override fun onBackPressed() {
        if (isFull) {
            mVideoPlayerFragment.binding.btBack.callOnClick()
        } else {
            super.onBackPressed()
        }
    }

}
