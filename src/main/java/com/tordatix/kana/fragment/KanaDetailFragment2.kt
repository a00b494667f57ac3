/*
 * Shows the study screen for one row of three kana, filling three tabs from database rows selected
 * by the host activity's lineNumber. selectKana is the hub: it records the chosen index, plays
 * that kana's voice, loads its practice words and word-origin image, highlights the tab, and calls
 * changePingPian. changePingPian switches between the hiragana and katakana stroke views and loads
 * the lesson video. The record button, write toggle and full-screen callbacks all read the shared
 * data, topIndex and isPing state, so loadData must fill data before any of them index it.
 */
package com.tordatix.kana.fragment

import android.Manifest
import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.MotionEvent
import android.view.View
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
import com.tordatix.kana.adapter.KanaWordAdapter
import com.tordatix.kana.data.kanaFile
import com.tordatix.kana.databinding.FragmentKanaDetail2Binding
import com.tordatix.kana.db.AppDatabase
import com.tordatix.kana.db.bean.KanaBean
import com.tordatix.kana.dialog.PermissionTipsDialog
import com.tordatix.kana.utils.VideoManager
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate
import java.util.Date

class KanaDetailFragment2 : BaseFragment() {
    private val binding by FragmentViewBindingDelegate(FragmentKanaDetail2Binding::class.java, this)

    override fun bindData() {

    }

    override fun bindLayout(): Int {
        return R.layout.fragment_kana_detail2
    }

    /**
     * The DAO query is keyed by the activity's lineNumber; the callback runs through bind, which
     * is tied to this fragment.
     */
    override fun loadData() {
        val query = AppDatabase.getInstance(activity as Activity)
            .kanaDao()
            .select((activity as KanaDetailActivity).lineNumber)
        // Expects a non-null list with at least three rows: indexes 0, 1 and 2 feed the three tabs
        // in order, and the first row is selected once the list arrives.
        query.bind(this) { items ->
            binding.tvA.text = items!![0].hiragana
            binding.tvA1.text = items[0].romaji

            binding.tvU.text = items[1].hiragana
            binding.tvU1.text = items[1].romaji

            binding.tvO.text = items[2].hiragana
            binding.tvO1.text = items[2].romaji

            data = items as ArrayList<KanaBean>
            selectKana(0)
        }
    }

    /**
     * topIndex is stored before anything else because changePingPian and the button listeners read
     * data[topIndex] rather than taking the bean as an argument.
     */
    private fun selectKana(topIndex: Int) {
        this.topIndex = topIndex
        val bean = data[topIndex]

        (activity as KanaDetailActivity).playerManager.play(bean.voiceUrl) {

        }

        binding.tvRoma.setText("- ${bean.romaji} -")
        changePingPian()

        // The word list is requested with the kana's kanaId and the literal 1; a null or empty
        // result hides the list, its title and its divider together.
        AppDatabase.getInstance(activity as Activity)
            .wordDao()
            .select(bean.kanaId, 1)
            .bind(this) { list ->
                if (list == null || list.size == 0) {
                    binding.lianyilianList.visibility = View.GONE
                    binding.llLianyilianTitle.visibility = View.GONE
                    binding.lineLianyilian.visibility = View.GONE
                } else {
                    binding.lianyilianList.visibility = View.VISIBLE
                    binding.llLianyilianTitle.visibility = View.VISIBLE
                    binding.lineLianyilian.visibility = View.VISIBLE
                    // A new layout manager and adapter are built on every selection, so the list
                    // always shows only the current kana's words.
                    binding.lianyilianList.layoutManager = LinearLayoutManager(activity)
                    binding.lianyilianList.adapter =
                        KanaWordAdapter(activity as Activity, list.toList())
                }
            }

        // DiskCacheStrategy.ALL lets Glide cache the word-origin image on disk.
        val options: RequestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // An empty wordFrom hides the whole word-origin section; otherwise the image is loaded
        // from that value into wordfromImg.
        if (bean.wordFrom.isEmpty()) {
            binding.lineWordfrom.visibility = View.GONE
            binding.llWordfromTitle.visibility = View.GONE
            binding.wordfromImg.visibility = View.GONE
        } else {
            binding.lineWordfrom.visibility = View.VISIBLE
            binding.llWordfromTitle.visibility = View.VISIBLE
            binding.wordfromImg.visibility = View.VISIBLE
            Glide.with(activity as Activity)
                .load(bean.wordFrom)
                .apply(options)
                .into(binding.wordfromImg)
        }

        // All three tabs are reset to grey first, then only the selected one is recoloured; an
        // index outside 0..2 leaves all three grey.
        binding.tvA.setTextColor(Color.parseColor("#4A4A4A"))
        binding.tvU.setTextColor(Color.parseColor("#4A4A4A"))
        binding.tvO.setTextColor(Color.parseColor("#4A4A4A"))
        when (topIndex) {
            0 -> binding.tvA.setTextColor(Color.parseColor("#FF6882"))
            1 -> binding.tvU.setTextColor(Color.parseColor("#FF6882"))
            2 -> binding.tvO.setTextColor(Color.parseColor("#FF6882"))
        }
    }

    /**
     * Both stroke views are hidden first so exactly one is visible afterwards, chosen by isPing.
     */
    private fun changePingPian() {
        val bean = data[topIndex]
        binding.kataPathView.visibility = View.INVISIBLE
        binding.hiraPathView.visibility = View.INVISIBLE
        // With isPing true the hiragana tab is highlighted, the small card shows the katakana with
        // the label 片假名, and kataPathView is the visible view with choose set.
        if (isPing) {
            binding.pingjiaTv.setTextColor(Color.parseColor("#4756BD"))
            binding.pianjiaTv.setTextColor(Color.parseColor("#B2BED8"))
            binding.pingjiaLine.visibility = View.VISIBLE
            binding.pianjiaLine.visibility = View.INVISIBLE
            binding.littleTvBottom.text = "片假名"
            binding.littleTvTop.text = bean.katakana

            // The SVG asset path comes from kanaFile.kanaFileArray() keyed by the bean's hiragana;
            // a missing key gives an empty path.
            binding.kataPathView.svgAssetPath = kanaFile.kanaFileArray()[bean.hiragana] ?: ""
            binding.kataPathView.visibility = View.VISIBLE

            binding.hiraPathView.choose = false
            binding.kataPathView.choose = true
        } else {
            binding.pingjiaTv.setTextColor(Color.parseColor("#B2BED8"))
            binding.pianjiaTv.setTextColor(Color.parseColor("#4756BD"))
            binding.pingjiaLine.visibility = View.INVISIBLE
            binding.pianjiaLine.visibility = View.VISIBLE
            binding.littleTvBottom.text = "平假名"
            binding.littleTvTop.text = bean.hiragana

            binding.hiraPathView.svgAssetPath = kanaFile.kanaFileArray()[bean.katakana] ?: ""
            binding.hiraPathView.visibility = View.VISIBLE

            binding.kataPathView.choose = false
            binding.hiraPathView.choose = true
        }

        // Clicking btWrite while the paint view is open runs its close branch, which resets the
        // drawing and sets choose again from the current isPing.
        if (binding.paintView.visibility == View.VISIBLE) {
            binding.btWrite.callOnClick()
        }

        // The event name is set before initVideo so it is in place when the new video starts.
        mVideoPlayerFragment.event = "xuexishipinbofang"
        // Prefer a locally downloaded copy of the video when it exists
        if (VideoManager(activity as Activity).pathExisted(bean.videoUrl)) {
            mVideoPlayerFragment.initVideo(
                VideoManager(activity as Activity).getPath(bean.videoUrl)
            )
        } else {
            mVideoPlayerFragment.initVideo(bean.videoUrl)
        }
    }

    /**
     * True while the hiragana tab is selected; the two tab listeners set it and llLittle flips it.
     */
    var isPing = true

    var data: ArrayList<KanaBean> = arrayListOf()

    /**
     * Index of the selected tab, 0..2, into data.
     */
    var topIndex = 0

    /**
     * Raw Y at the moment the record button was pressed; the vertical cancel test is measured from
     * it.
     */
    var downY = 0f

    /**
     * Press time in milliseconds; 0 means no recording gesture is active, which the MOVE, UP and
     * CANCEL branches check.
     */
    var startTime = 0L

    /**
     * The video fragment is added to video_holder here, before initEvent installs the callbacks
     * that move that holder.
     */
    override fun initView() {
        childFragmentManager.beginTransaction().add(R.id.video_holder, mVideoPlayerFragment)
            .commitAllowingStateLoss()
        initEvent()
    }

    private fun initEvent() {
        binding.llA.setOnClickListener {
            selectKana(0)
        }
        binding.llU.setOnClickListener {
            selectKana(1)
        }
        binding.llO.setOnClickListener {
            selectKana(2)
        }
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
        // Replays the voice of the currently selected kana.
        binding.btBofang.setOnClickListener {
            val bean = data[topIndex]
            (activity as KanaDetailActivity).playerManager.play(bean.voiceUrl) {

            }
        }

        // Press and hold to record; releasing outside the button cancels the recording
        binding.btRecord.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Recording starts only if all three permissions are already granted at the moment
                // of the press.
                if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)
                ) {
                    startTime = Date().time
                    // The recording overlay is added to llParent full-size on each press and
                    // removed again on UP or CANCEL.
                    mRecordingDislog.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                    binding.llParent.addView(mRecordingDislog)
                    downY = event.rawY
                    (activity as KanaDetailActivity)
                        .startRecord(data[topIndex].voiceUrl)
                    val recordIv = mRecordingDislog.findViewById<ImageView>(R.id.recording_icon)
                    val background = recordIv.background
                    if (background is AnimationDrawable) {
                        background.start()
                    }
                } else {
                    // A startTime of 0 makes the MOVE, UP and CANCEL branches ignore the rest of this
                    // gesture. Granting permission does not start a recording; the user has to
                    // press again.
                    startTime = 0
                    val permissionTipsDialog = PermissionTipsDialog.getInstance(
                        "录音以及存储权限使用说明：\n用于录制和存储用户发音练习数据"
                    )
                    permissionTipsDialog.show(parentFragmentManager, "kana_detail_permission_tips")
                    rxPermissions.request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO
                    ).subscribe {
                        if (permissionTipsDialog.isAdded) {
                            permissionTipsDialog.dismiss()
                        }
                        if (!it) {
                            Toast.makeText(
                                requireActivity(),
                                "需要录音和存储权限！",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }
                }
            }
            // A move counts as outside when rawX leaves the button's horizontal span or rawY is
            // more than half the button height from downY; for a 100 px button pressed at rawY
            // 800, the inside band is 750 to 850.
            if (event.action == MotionEvent.ACTION_MOVE && startTime > 0) {
                if (event.rawX < binding.btRecord.x ||
                    event.rawX > binding.btRecord.x + binding.btRecord.width ||
                    event.rawY < downY - binding.btRecord.height / 2 ||
                    event.rawY > downY + binding.btRecord.height / 2
                ) {
                    mRecordingDislog.findViewById<ImageView>(R.id.recording_icon)
                        .setBackgroundResource(R.drawable.fanhui_record)
                    mRecordingDislog.findViewById<TextView>(R.id.recording_tv).text = "取消录音"
                } else {
                    mRecordingDislog.findViewById<ImageView>(R.id.recording_icon)
                        .setBackgroundResource(R.drawable.recording_anim)
                    mRecordingDislog.findViewById<TextView>(R.id.recording_tv).text = "正在录音"
                    val recordIv = mRecordingDislog.findViewById<ImageView>(R.id.recording_icon)
                    val background = recordIv.background
                    if (background is AnimationDrawable) {
                        background.start()
                    }
                }
            }

            // A cancelled gesture (e.g. the scroll view took over a vertical drag) cancels the recording.
            if (event.action == MotionEvent.ACTION_CANCEL && startTime > 0) {
                binding.llParent.removeView(mRecordingDislog)
                (activity as KanaDetailActivity).cancleRecord()
            }

            // The overlay is removed before deciding whether to cancel or keep the recording.
            if (event.action == MotionEvent.ACTION_UP && startTime > 0) {
                binding.llParent.removeView(mRecordingDislog)
                // A press shorter than 300 ms counts as a tap: the recording is cancelled and only
                // the hint is shown.
                if ((Date().time - startTime) < 300) {
                    (activity as KanaDetailActivity).cancleRecord()
                    Toast.makeText(requireActivity(), "请长按录音", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // The same bounds test as MOVE decides the outcome: released outside cancels,
                    // released inside after at least 300 ms stops the recording and opens the
                    // playback dialog.
                    if (event.rawX < binding.btRecord.x ||
                        event.rawX > binding.btRecord.x + binding.btRecord.width ||
                        event.rawY < downY - binding.btRecord.height / 2 ||
                        event.rawY > downY + binding.btRecord.height / 2
                    ) {

                        (activity as KanaDetailActivity)
                            .cancleRecord()
                    } else {
                        (activity as KanaDetailActivity)
                            .stopRecord()
                        mRecordPlayerDialog.show(this.childFragmentManager, "")
                    }
                }
            }
            // Returning true consumes every event, so the button keeps receiving the MOVE and UP
            // events of the gesture.
            true
        }
        // Toggles the drawing pad: opening scrolls to the top, shows the paint view and clears
        // choose on both stroke views; closing resets the drawing, restores choose from isPing and
        // hides the pad.
        binding.btWrite.setOnClickListener {
            if (binding.paintView.visibility == View.GONE) {
                binding.scroll.smoothScrollTo(0, 0)
                binding.writeIcon.setImageResource(R.drawable.xiangpica)
                binding.paintView.visibility = View.VISIBLE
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
                binding.paintView.visibility = View.GONE
            }
        }
        // The holder and its original layout params are captured once, so onMiniClick can restore
        // the portrait layout after onFullClick replaced the params with MATCH_PARENT ones.
        val videoHolder = binding.videoHolder
        // The full-screen callback also sets the activity's onBackFull so that the activity's back
        // action triggers the video fragment's own back button.
        val layoutParams = videoHolder.layoutParams
        // Move the video holder into the activity and switch to landscape full screen
        mVideoPlayerFragment.onFullClick = {
            (videoHolder.parent as ViewGroup).removeView(videoHolder)
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            (activity as KanaDetailActivity).window.addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            videoHolder.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            videoHolder.setBackgroundColor(Color.parseColor("#000000"))
            (activity as KanaDetailActivity).addVideoView(videoHolder)
            (activity as KanaDetailActivity).onBackFull = {
                mVideoPlayerFragment.binding.btBack.callOnClick()
            }
        }

        // Put the video holder back into the fragment layout in portrait
        mVideoPlayerFragment.onMiniClick = {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            (activity as KanaDetailActivity).window.clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            (binding.videoHolder.parent as ViewGroup).removeView(binding.videoHolder)
            videoHolder.layoutParams = layoutParams
            videoHolder.setBackgroundColor(Color.parseColor("#ffffff"))
            binding.llMain.addView(videoHolder)

            (activity as KanaDetailActivity).isFull = false
        }
    }

    /**
     * Inflated once with no parent, so the same view can be added and removed on every press.
     */
    val mRecordingDislog: View by lazy {
        View.inflate(activity, R.layout.study_recording, null)
    }
    /**
     * A single playback dialog instance is reused for every completed recording.
     */
    val mRecordPlayerDialog by lazy {
        RecordPlayerDialog()
    }
    /**
     * Created lazily once; initView adds this same instance to the layout, and the full-screen
     * callbacks are set on it.
     */
    val mVideoPlayerFragment by lazy {
        VideoPlayerFragment()
    }

    /**
     * The stroke views and paint view are cleared and released while the binding is still
     * reachable, before super.onDestroyView().
     */
    override fun onDestroyView() {
        binding.hiraPathView.clear()
        binding.kataPathView.clear()
        binding.paintView.release()
        super.onDestroyView()
    }
}
