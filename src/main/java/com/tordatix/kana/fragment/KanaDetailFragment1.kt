/*
 * Shows one row of kana, chosen by the hosting KanaDetailActivity's lineNumber, with audio,
 * images, example words, stroke paths and a video for the selected kana. loadData reads the row
 * from the database into data and calls selectKana(0). selectKana sets topIndex, fills the
 * per-kana sections and calls changePingPian, which uses isPing to pick one of the two path views
 * and loads the video. initEvent wires the cell taps, the tab toggles, press-and-hold recording
 * through the activity's startRecord, stopRecord and cancleRecord, the drawing pad, and moving the
 * video holder in and out of the activity for fullscreen.
 */
package com.tordatix.kana.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import baselibrary.jiemo.com.extension.bind
import baselibrary.jiemo.com.ui.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.tordatix.kana.R
import com.tordatix.kana.activity.KanaDetailActivity
import com.tordatix.kana.activity.KanaSummaryActivity
import com.tordatix.kana.adapter.KanaWordAdapter
import com.tordatix.kana.data.kanaFile
import com.tordatix.kana.databinding.FragmentKanaDetail1Binding
import com.tordatix.kana.db.AppDatabase
import com.tordatix.kana.db.bean.KanaBean
import com.tordatix.kana.dialog.PermissionTipsDialog
import com.tordatix.kana.utils.VideoManager
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate
import com.orhanobut.logger.Logger
import java.util.Date
import org.jetbrains.anko.startActivity

class KanaDetailFragment1 : BaseFragment() {

    /**
     * All view access goes through this binding, including in onDestroyView, which reads it before
     * calling super.
     */
    private val binding by FragmentViewBindingDelegate(FragmentKanaDetail1Binding::class.java, this)

    override fun bindData() {
    }


    override fun bindLayout(): Int {
        return R.layout.fragment_kana_detail1
    }

    /**
     * The recording overlay is inflated once and reused for every press: it is added to llParent
     * on a permitted press and removed again on up or cancel.
     */
    val mRecordingDislog: View by lazy {
        View.inflate(activity, R.layout.study_recording, null)
    }

    /**
     * Shown only after a press that was held for at least 300 ms and released inside the button
     * area.
     */
    val mRecordPlayerDialog: RecordPlayerDialog by lazy {
        RecordPlayerDialog()
    }

    /**
     * Created on first use. initView attaches it to video_holder, and changePingPian gives it a
     * local path or a URL for each kana.
     */
    val mVideoPlayerFragment: VideoPlayerFragment by lazy {
        VideoPlayerFragment()
    }

    /**
     * Holds the kana of the current row in the order the DAO returns them. Indexes 0 to 4 map to
     * cells A, I, U, E and O in selectKana.
     */
    var data: ArrayList<KanaBean> = arrayListOf()

    /**
     * When true, the pingjia tab is highlighted and kataPathView is shown. When false, the pianjia
     * tab is highlighted and hiraPathView is shown. llLittle flips it.
     */
    var isPing = true
    /**
     * Holds the raw screen Y of the last permitted press. The "inside the button" band is downY ±
     * half the button height.
     */
    var downY: Float = 0f
    /**
     * Holds the time in milliseconds of the last permitted press. It stays 0 until such a press,
     * and the move, cancel and up branches test it.
     */
    var startTime: Long = 0

    override fun loadData() {

        // Queries the kana of the row given by the activity's lineNumber. A null or empty result
        // shows a toast and finishes the activity.
        AppDatabase.getInstance(activity as Activity).kanaDao().select((activity as KanaDetailActivity).lineNumber).bind(this) {
            if (it != null && it.isNotEmpty()) {
                if (it.size == 5) {
                    binding.tvA.text = it[0].hiragana
                    binding.tvA1.text = it[0].romaji
                    binding.tvI.text = it[1].hiragana
                    binding.tvI1.text = it[1].romaji
                    binding.tvU.text = it[2].hiragana
                    binding.tvU1.text = it[2].romaji
                    binding.tvE.text = it[3].hiragana
                    binding.tvE1.text = it[3].romaji
                    binding.tvO.text = it[4].hiragana
                    binding.tvO1.text = it[4].romaji
                }
                if ((activity as KanaDetailActivity).lineNumber == 9) {
                    binding.tvI.setTextColor(Color.parseColor("#B2BED8"))
                    binding.tvI.isClickable = false
                    binding.tvE.setTextColor(Color.parseColor("#B2BED8"))
                    binding.llE.isClickable = false
                }
                if ((activity as KanaDetailActivity).lineNumber == 11) {
                    binding.tvI.setTextColor(Color.parseColor("#B2BED8"))
                    binding.tvI.isClickable = false
                    binding.tvU.setTextColor(Color.parseColor("#B2BED8"))
                    binding.llU.isClickable = false
                    binding.tvE.setTextColor(Color.parseColor("#B2BED8"))
                    binding.llE.isClickable = false
                }
                if ((activity as KanaDetailActivity).lineNumber == 12) {
                    binding.tvA.visibility = INVISIBLE
                    binding.tvA1.visibility = INVISIBLE
                    binding.tvI.visibility = INVISIBLE
                    binding.tvI1.visibility = INVISIBLE
                    binding.tvE.visibility = INVISIBLE
                    binding.tvE1.visibility = INVISIBLE
                    binding.tvO.visibility = INVISIBLE
                    binding.tvO1.visibility = INVISIBLE
                    binding.llU.isClickable = false
                    binding.tvU.setTextColor(Color.parseColor("#FF6882"))
                    binding.tvU.text = it[0].hiragana
                    binding.tvU1.text = it[0].romaji
                }
                // The cast needs the DAO result to be an ArrayList at runtime, because data is
                // declared as one.
                data = it as ArrayList<KanaBean>
                // Shows the first kana immediately, so topIndex and the detail sections are always
                // set once data arrives.
                selectKana(0)
            } else {
                Toast.makeText(requireActivity(), "暂无数据", Toast.LENGTH_SHORT).show()
                requireActivity().finish()
            }
        }
    }

    /**
     * Index into data of the kana being shown. changePingPian, the play button and the record
     * press all read it.
     */
    var topIndex: Int = 0
    /**
     * Expects i to be a valid index into data. Calling it with 3 on a three-row result would
     * throw.
     */
    private fun selectKana(i: Int) {
        topIndex = i
        val item = data[i]
        (activity as KanaDetailActivity).playerManager.play(item.voiceUrl) { }

        binding.tvRoma.text = "- " + item.romaji + " -"

        // ALL caches both the source image and the transformed result on disk, so returning to a
        // kana reuses them.
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

        // An empty URL hides the whole section (divider, title and image) instead of leaving an
        // empty image view.
        if (item.associateUrl.isEmpty()) {
            binding.lineLianxiang.visibility = GONE
            binding.llLianxiangTitle.visibility = GONE
            binding.lianxiangImg.visibility = GONE
        } else {
            binding.lineLianxiang.visibility = VISIBLE
            binding.llLianxiangTitle.visibility = VISIBLE
            binding.lianxiangImg.visibility = VISIBLE
            Glide.with(activity as Activity).load(item.associateUrl).apply(options).into(binding.lianxiangImg)
        }

        if (item.wordFrom.isEmpty()) {
            binding.lineWordfrom.visibility = GONE
            binding.llWordfromTitle.visibility = GONE
            binding.wordfromImg.visibility = GONE

        } else {
            binding.lineWordfrom.visibility = VISIBLE
            binding.llWordfromTitle.visibility = VISIBLE
            binding.wordfromImg.visibility = VISIBLE
            Glide.with(activity as Activity).load(item.wordFrom).apply(options).into(binding.wordfromImg)
        }

        // Must run after topIndex is assigned above, because changePingPian reads data[topIndex].
        changePingPian()
        // Loads the words for this kana (second argument 1). An empty or null list hides the word
        // section. Otherwise a new adapter replaces the old one on every selection.
        AppDatabase.getInstance(activity as Activity).wordDao().select(item.kanaId, 1).bind(this) {
            if (it == null || it.size == 0) {
                binding.lianyilianList.visibility = GONE
                binding.llLianyilianTitle.visibility = GONE
                binding.lineLianyilian.visibility = GONE
            } else {
                binding.lianyilianList.visibility = VISIBLE
                binding.llLianyilianTitle.visibility = VISIBLE
                binding.lineLianyilian.visibility = VISIBLE
                binding.lianyilianList.layoutManager = LinearLayoutManager(activity)
                binding.lianyilianList.adapter = KanaWordAdapter(activity as Activity, it.toList())
            }
        }
        if ((activity as KanaDetailActivity).lineNumber == 9) {
            binding.tvA.setTextColor(Color.parseColor("#4A4A4A"))
            binding.tvU.setTextColor(Color.parseColor("#4A4A4A"))
            binding.tvO.setTextColor(Color.parseColor("#4A4A4A"))
        } else if ((activity as KanaDetailActivity).lineNumber == 11) {
            binding.tvA.setTextColor(Color.parseColor("#4A4A4A"))
            binding.tvO.setTextColor(Color.parseColor("#4A4A4A"))
        }else if ((activity as KanaDetailActivity).lineNumber == 12) {
            binding.tvU.setTextColor(Color.parseColor("#4A4A4A"))
        } else {
            binding.tvA.setTextColor(Color.parseColor("#4A4A4A"))
            binding.tvI.setTextColor(Color.parseColor("#4A4A4A"))
            binding.tvU.setTextColor(Color.parseColor("#4A4A4A"))
            binding.tvE.setTextColor(Color.parseColor("#4A4A4A"))
            binding.tvO.setTextColor(Color.parseColor("#4A4A4A"))
        }
        when (i) {
            0 -> {
                binding.tvA.setTextColor(Color.parseColor("#FF6882"))
            }
            1 -> {
                binding.tvI.setTextColor(Color.parseColor("#FF6882"))
            }
            2 -> {
                binding.tvU.setTextColor(Color.parseColor("#FF6882"))
            }
            3 -> {
                binding.tvE.setTextColor(Color.parseColor("#FF6882"))
            }
            4 -> {
                binding.tvO.setTextColor(Color.parseColor("#FF6882"))
            }
        }
    }

    /**
     * Both path views are hidden first, then exactly one is shown again, so a switch never leaves
     * both visible.
     */
    private fun changePingPian() {
        val item = data[topIndex]
        binding.kataPathView.visibility = INVISIBLE
        binding.hiraPathView.visibility = INVISIBLE
        if (isPing) {
            binding.pingjiaTv.setTextColor(Color.parseColor("#4756BD"))
            binding.pianjiaTv.setTextColor(Color.parseColor("#B2BED8"))
            binding.pingjiaLine.visibility = VISIBLE
            binding.pianjiaLine.visibility = INVISIBLE
            binding.littleTvBottom.text = "片假名"
            binding.littleTvTop.text = item.katakana
            // The kata path is looked up by the hiragana key and the hira path by the katakana
            // key. A missing key gives an empty asset path.
            binding.kataPathView.svgAssetPath = kanaFile.kanaFileArray().get(item.hiragana) ?: ""
            binding.kataPathView.visibility = VISIBLE
            binding.hiraPathView.choose = false
            binding.kataPathView.choose = true
        } else {
            binding.pingjiaTv.setTextColor(Color.parseColor("#B2BED8"))
            binding.pianjiaTv.setTextColor(Color.parseColor("#4756BD"))
            binding.pingjiaLine.visibility = INVISIBLE
            binding.pianjiaLine.visibility = VISIBLE
            binding.littleTvBottom.text = "平假名"
            binding.littleTvTop.text = item.hiragana
            binding.hiraPathView.svgAssetPath = kanaFile.kanaFileArray().get(item.katakana) ?: ""
            binding.hiraPathView.visibility = VISIBLE

            binding.kataPathView.choose = false
            binding.hiraPathView.choose = true
        }

        // If the drawing pad is open, clicking btWrite runs its close branch, which resets the pad
        // and restores the choose flags to match isPing.
        if (binding.paintView.visibility == VISIBLE) {
            binding.btWrite.callOnClick()
        }

        mVideoPlayerFragment.event = "xuexishipinbofang"
        // A downloaded copy that VideoManager reports as existing is played from its local path.
        // Otherwise the remote URL is given to the player.
        if (VideoManager(activity as Context).pathExisted(item.videoUrl)) {
            mVideoPlayerFragment.initVideo(VideoManager(activity as Context).getPath(item.videoUrl))
            Logger.e("本地")
        } else {
            mVideoPlayerFragment.initVideo(item.videoUrl)
            Logger.e("网络")
        }
    }

    override fun initView() {
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        childFragmentManager.beginTransaction().add(R.id.video_holder, mVideoPlayerFragment).commitAllowingStateLoss()
        // The summary button is offered only for lines up to 11.
        if ((activity as KanaDetailActivity).lineNumber > 11) {
            binding.gotoSummary.visibility = View.GONE
        } else {
            binding.gotoSummary.visibility = View.VISIBLE
        }
        initEvent()
    }

    private fun initEvent() {
        binding.gotoSummary.setOnClickListener {
            requireActivity().startActivity<KanaSummaryActivity>("lineNumber" to (activity as KanaDetailActivity).lineNumber)
        }
        binding.llA.setOnClickListener {
            selectKana(0)
        }
        binding.tvI.setOnClickListener {
            selectKana(1)
        }
        binding.llU.setOnClickListener {
            selectKana(2)
        }
        binding.llE.setOnClickListener {
            selectKana(3)
        }
        binding.llO.setOnClickListener {
            selectKana(4)
        }
        // The two tabs set isPing explicitly, while llLittle below toggles it. All three redraw
        // through changePingPian.
        binding.llPingjia.setOnClickListener {
            isPing = true
            changePingPian()
        }
        binding.llPianjia.setOnClickListener {
            isPing = false
            changePingPian()
        }
        binding.llLittle.setOnClickListener {
            isPing = !isPing
            changePingPian()
        }
        binding.btBofang.setOnClickListener {
            (activity as KanaDetailActivity).playerManager.play(data[topIndex].voiceUrl) { }
        }
        // The listener returns true for every event, so no click is ever delivered to btRecord.
        // Move, up and cancel events only act once startTime is above zero, which happens only
        // after a press that began with all permissions granted.
        binding.btRecord.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // All three permissions must already be granted before recording starts on this
                // press.
                if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
                    startTime = Date().time
                    mRecordingDislog.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
                    binding.llParent.addView(mRecordingDislog)
                    // Recorded so that later move and up events can be tested against a band
                    // centered on the press point.
                    downY = event.rawY
                    (activity as KanaDetailActivity).startRecord(data[topIndex].voiceUrl)
                    (mRecordingDislog.findViewById<ImageView>(R.id.recording_icon).background as? AnimationDrawable)?.start()
                } else {
                    // Without permissions, no recording starts on this press. The tips dialog is
                    // shown while the system request runs, and the user has to press again after
                    // granting.
                    val permissionTipsDialog = PermissionTipsDialog.getInstance("录音以及存储权限使用说明：\n用于录制和存储用户发音练习数据")
                    permissionTipsDialog.show(parentFragmentManager, "kana_detail_permission_tips")
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).subscribe {
                        // The dialog may already be gone when the result arrives, so it is
                        // dismissed only if still added.
                        if (permissionTipsDialog.isAdded) {
                            permissionTipsDialog.dismiss()
                        }
                        if (!it) {
                            Toast.makeText(requireActivity(), "需要录音和存储权限！", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            // Moving outside the button area switches the overlay to cancel mode
            if (event.action == MotionEvent.ACTION_MOVE && startTime > 0) {
                // Counts as inside when rawX is between the button's x and x + width and rawY is
                // within downY ± height / 2 (integer division). With height 100 and downY 1500,
                // that band is 1450 to 1550.
                if (event.rawX < binding.btRecord.x || event.rawX > binding.btRecord.x + binding.btRecord.width ||
                        event.rawY < downY - binding.btRecord.height / 2 || event.rawY > downY + binding.btRecord.height / 2) {
                    // The icon and text switch back and forth as the finger leaves and re-enters
                    // the band. Only re-entry restarts the animation.
                    mRecordingDislog.findViewById<ImageView>(R.id.recording_icon).setBackgroundResource(R.drawable.fanhui_record)
                    mRecordingDislog.findViewById<TextView>(R.id.recording_tv).text = "取消录音"
                } else {
                    mRecordingDislog.findViewById<ImageView>(R.id.recording_icon).setBackgroundResource(R.drawable.recording_anim)
                    mRecordingDislog.findViewById<TextView>(R.id.recording_tv).text = "正在录音"
                    (mRecordingDislog.findViewById<ImageView>(R.id.recording_icon).background as? AnimationDrawable)?.start()
                }
            }

            // A cancelled gesture (e.g. the scroll view took over a vertical drag) cancels the recording.
            if (event.action == MotionEvent.ACTION_CANCEL && startTime > 0) {
                // The overlay is removed before the activity cancels.
                binding.llParent.removeView(mRecordingDislog)
                (activity as KanaDetailActivity).cancleRecord()
            }

            if (event.action == MotionEvent.ACTION_UP && startTime > 0) {
                // The overlay is removed on every release, whichever branch follows.
                binding.llParent.removeView(mRecordingDislog)
                // Releasing within 300 ms of the press counts as a tap, not a recording: the
                // recording is cancelled and only the hint is shown.
                if (Date().time - startTime < 300) {
                    (activity as KanaDetailActivity).cancleRecord()
                    Toast.makeText(requireActivity(), "请长按录音", Toast.LENGTH_SHORT).show()
                } else if (event.rawX < binding.btRecord.x || event.rawX > binding.btRecord.x + binding.btRecord.width ||
                        event.rawY < downY - binding.btRecord.height / 2 || event.rawY > downY + binding.btRecord.height / 2) {
                    (activity as KanaDetailActivity).cancleRecord()
                } else {
                    (activity as KanaDetailActivity).stopRecord()
                    // The dialog is shown only after stopRecord, so it follows a recording that
                    // was kept.
                    mRecordPlayerDialog.show(childFragmentManager, "")
                }
            }
            // Returning true consumes every event, which is what lets this listener see move and
            // up after down.
            true
        }
        // Toggles the drawing pad. Opening it scrolls to the top and clears choose on both path
        // views. Closing it resets the pad and restores the choose flags that changePingPian sets
        // for the current isPing.
        binding.btWrite.setOnClickListener {
            if (binding.paintView.visibility == GONE) {
                binding.scroll.smoothScrollTo(0, 0)
                binding.writeIcon.setImageResource(R.drawable.xiangpica)
                binding.paintView.visibility = VISIBLE

                binding.hiraPathView.choose = false
                binding.kataPathView.choose = false
            } else {
                binding.writeIcon.setImageResource(R.drawable.write_icon)
                binding.paintView.reset()

                if (isPing) {
                    binding.hiraPathView.choose = false
                    binding.kataPathView.choose = true
                } else {
                    binding.hiraPathView.choose = true
                    binding.kataPathView.choose = false
                }

                binding.paintView.visibility = GONE
            }
        }

        // The holder's original layout params are captured here so that onMiniClick can restore
        // its size after fullscreen.
        val params = binding.videoHolder.layoutParams
        val mVideoHolder = binding.videoHolder

        // Entering fullscreen detaches the holder from its parent, switches to landscape with the
        // fullscreen flag set, makes it fill the screen with a black background, and hands it to
        // the activity.
        mVideoPlayerFragment.onFullClick = {
            val parent = mVideoHolder.parent as ViewGroup
            parent.removeView(mVideoHolder)
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            (activity as KanaDetailActivity).window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            mVideoHolder.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            mVideoHolder.setBackgroundColor(Color.parseColor("#000000"))
            (activity as KanaDetailActivity).addVideoView(mVideoHolder)
        }

        (activity as KanaDetailActivity).onBackFull = {
            mVideoPlayerFragment.binding.btBack.callOnClick()
        }

        // Reverses onFullClick: portrait orientation, fullscreen flag cleared, params and white
        // background restored. addView with no index appends the holder as the last child of
        // llMain. It also clears the activity's isFull.
        mVideoPlayerFragment.onMiniClick = {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            (activity as KanaDetailActivity).window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            val parent = binding.videoHolder.parent as ViewGroup
            parent.removeView(binding.videoHolder)
            binding.videoHolder.layoutParams = params
            binding.videoHolder.setBackgroundColor(Color.parseColor("#ffffff"))
            binding.llMain.addView(binding.videoHolder)
            (activity as KanaDetailActivity).isFull = false
        }
    }

    /**
     * The path views and the paint view are cleared and released while the binding is still
     * readable, before super.onDestroyView runs.
     */
    override fun onDestroyView() {
        binding.hiraPathView.clear()
        binding.kataPathView.clear()
        binding.paintView.release()
        super.onDestroyView()
    }
}
