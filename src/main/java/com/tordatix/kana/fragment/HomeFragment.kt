/*
 * Shows the user's study progress out of 104 on a pie chart, fetching it from the server when
 * ShareUtils.userId is set and resetting to zero when it is empty. loadData sends the request on
 * an IO thread and updates the labels on the UI thread. It then calls startAnimator, which sweeps
 * the chart up to 104 and hands off to startAnimatorBack, which sweeps back down to the real value
 * and places the sanjiao marker at that point on the ring. isAnimating keeps montainTop taps from
 * starting a sweep while one is running. onMesssge reloads the data after login, logout or
 * data-update messages.
 */
package com.tordatix.kana.fragment

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import baselibrary.tordatix.com.bean.EventMsg
import baselibrary.jiemo.com.extension.ioThread
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.jiemo.com.ui.BaseFragment
import baselibrary.jiemo.com.utils.ScreenUtil
import com.bumptech.glide.Glide
import com.tordatix.kana.R
import com.tordatix.kana.activity.StudyListActivity
import com.tordatix.kana.databinding.FragmentHomeBinding
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.UmengUtil
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate
import org.jetbrains.anko.internals.AnkoInternals

class HomeFragment: BaseFragment() {

    private val binding by FragmentViewBindingDelegate(FragmentHomeBinding::class.java, this)

    private var isAnimating = false
    /**
     * Last value passed to startAnimator (0 once logged out), kept so a tap on montainTop can
     * replay the same animation.
     */
    var progress = 0
    /**
     * Once true, every update listener returns at its first check and leaves the views alone;
     * nothing sets it back to false.
     */
    private var stopAnim = false

    override fun loadData() {
        // Clears the chart and hides the marker before either branch, so the previous value is not
        // left on screen while the request runs or after logout.
        binding.pieChartView.progress = 0
        binding.sanjiao.visibility = View.INVISIBLE
        // An empty userId counts as logged out, so no request is sent.
        if(ShareUtils.userId == "") {
            // Resetting the stored value makes a later montainTop tap animate from 0.
            progress = 0
            binding.progressLabel.text = "0/104"
            binding.progressTextLabel.text = "日文构成"
            binding.pieChartView.progress = 0
            binding.sanjiao.visibility = View.INVISIBLE
        } else {
            // The request runs on the IO thread; the result is read inside launchUI, so the views
            // are only changed on the UI thread. If no progress comes back, the reset values stay.
            ioThread {
                val param = HttpParam()
                param.addParam("userId", "" + ShareUtils.userId)
                val deferred = ApiFactory.ins().homeStudyProgress(param.jsonBody!!)
                launchUI {
                    // This local shadows the field; startAnimator stores the value in the field.
                    val progress = deferred.withResult()
                    if (progress != null) {
                        binding.progressLabel.text = progress.currentProgress + "/104"
                        binding.progressTextLabel.text = progress.alreadyStudy
                        // currentProgress is text here: it is joined to "/104" for the label and
                        // parsed with toInt for the animation.
                        startAnimator(progress.currentProgress.toInt())
                    }
                }
            }
        }
    }
    /**
     * Runs the upward half of the replay: the chart rises from the given value to 104 over 1000
     * ms. The final frame starts the downward sweep back to the same value.
     */
    fun startAnimator(progress: Int) {
        binding.sanjiao.visibility = View.INVISIBLE
        isAnimating = true
        this.progress = progress
        val valueAnimator = ValueAnimator.ofInt(progress, 104)
        valueAnimator.duration = 1000
        valueAnimator.interpolator = FastOutSlowInInterpolator()
        valueAnimator.addUpdateListener {
            if(stopAnim) {
                return@addUpdateListener
            }
            val curValue = it.animatedValue as Int
            // The chart takes a percentage of 104, using integer division: 78 gives 7800/104 = 75,
            // and 104 gives 100.
            binding.pieChartView.progress = curValue * 100 / 104
            if(curValue == 104) {
                startAnimatorBack(progress)
            }
        }
        valueAnimator.start()
    }

    /**
     * 第一次进度条滚动到104， 然后从104回滚到相应的位置
     */
    private fun startAnimatorBack(progress: Int) {
        // This is the screen width in pixels. The marker radius below uses 0.34 of it, the same
        // base radius that initView uses for the labels.
        val width = requireActivity().windowManager.defaultDisplay.width
        val valueAnimator = ValueAnimator.ofInt(104, progress)
        valueAnimator.duration = 1000
        valueAnimator.interpolator = FastOutSlowInInterpolator()
        valueAnimator.addUpdateListener {
            if(stopAnim) {
                return@addUpdateListener
            }
            val curValue = it.animatedValue as Int
            binding.pieChartView.progress = curValue * 100 / 104
            if(curValue == progress) {
                // At 0 the marker stays hidden. It was set to INVISIBLE when the sweep started.
                if(progress != 0) {
                    // Maps 0–104 onto a 270-degree arc, dividing before the float conversion. For
                    // example, 52 gives 135, and 30 gives 8100/104 = 77.
                    val angle = (progress * 270 / 104).toFloat()
                    val layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT)
                    layoutParams.circleRadius = (width * 0.34f).toInt() -10
                    layoutParams.circleConstraint = R.id.pieChartView
                    // A circleAngle of 0 is the top and angles grow clockwise, so the arc runs
                    // from 225 (lower left) through 360 (top, at progress 52) to 495, which is 135
                    // (lower right).
                    val curAngle = angle + 225f
                    layoutParams.circleAngle = curAngle
                    // Below 52, both the marker's position and its rotation are moved back by 1.5
                    // degrees.
                    if(progress < 52) {
                        layoutParams.circleAngle = curAngle - 1.5f
                    }
                    binding.sanjiao.layoutParams = layoutParams
                    // Turns the marker by the same angle as its position on the circle.
                    binding.sanjiao.rotation = curAngle
                    if(progress < 52) {
                        binding.sanjiao.rotation = curAngle - 1.5f
                    }
                    binding.sanjiao.visibility = View.VISIBLE
                }
                // Cleared once the return sweep has landed, so a tap never runs a second sweep
                // alongside this one.
                isAnimating = false
            }
        }
        valueAnimator.start()
    }

    override fun initView() {
        val width = requireActivity().windowManager.defaultDisplay.width
        var layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT)
        // Each label sits on a circle around pieChartView. The radius is the chart's 0.34 × width
        // plus 17 dp here and 20 dp for the other two, at 330, 67 and 125 degrees.
        layoutParams.circleRadius = (width * 0.34f).toInt() + ScreenUtil.Dp2Px(activity!!, 17f)
        layoutParams.circleConstraint = R.id.pieChartView
        layoutParams.circleAngle = 330f
        binding.labelQingyin.layoutParams = layoutParams

        layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT)
        layoutParams.circleRadius = (width * 0.34f).toInt() + ScreenUtil.Dp2Px(activity!!, 20f)
        layoutParams.circleConstraint = R.id.pieChartView
        layoutParams.circleAngle = 67f
        binding.labelZhuoyin.layoutParams = layoutParams

        layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT)
        layoutParams.circleRadius = (width * 0.34f).toInt() + ScreenUtil.Dp2Px(activity!!, 20f)
        layoutParams.circleConstraint = R.id.pieChartView
        layoutParams.circleAngle = 125f
        binding.labelAoyin.layoutParams = layoutParams

        // Loads three animated GIF drawables with Glide into the background image views.
        Glide.with(requireActivity()).asGif().load(R.drawable.baitian).into(binding.lightImg)
        Glide.with(requireActivity()).asGif().load(R.drawable.dark).into(binding.darkbg)
        Glide.with(requireActivity()).asGif().load(R.drawable.montain).into(binding.montain)
        initEvent()
    }

    private fun initEvent() {
        // Logs an analytics event and opens StudyListActivity with no extras.
        binding.gotoList.setOnClickListener {
            UmengUtil.sendEvent("shouyexuexi")
            AnkoInternals.internalStartActivity(requireActivity(), StudyListActivity::class.java, emptyArray())
        }
        binding.montainTop.setOnClickListener {
            // A tap during a sweep is ignored. Otherwise it replays the animation from the last
            // stored progress.
            if (isAnimating) {
                return@setOnClickListener
            }
            startAnimator(progress)
        }
    }

    override fun bindData() {
    }

    override fun bindLayout(): Int {
        return R.layout.fragment_home
    }

    override fun onMesssge(event: EventMsg?) {
        super.onMesssge(event)
        // Other message IDs, or a null event, are only passed to the superclass.
        if (event?.msgId == Msg.LOGOUT || event?.msgId == Msg.LOGIN || event?.msgId == Msg.DATA_UPDATE) {
            loadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A sweep still running stops here, before it reaches the gone activity.
        stopAnim = true
    }
}
