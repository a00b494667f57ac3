/*
 * Runs one screen of a whack-a-mole style quiz. Each round raises three to six of nine hole views:
 * one shows the current answer from GameActivity, and the others show entries drawn from its
 * answersList. A four-second timer also starts, and when it expires the round counts as wrong. A
 * tap on a raised hole cancels the timer and then takes one of two paths: it swings the chuizi
 * image and, once the holes have sunk, tells GameActivity to advance and rescore, or it shakes the
 * board and replays the round. Each hole's view tag ("off"/"on") and isShaking together decide
 * whether a tap counts, and isStop blocks new rounds and rises. Delayed steps go through mHandler,
 * so loadData must run before any round, answer or stop.
 */
package com.tordatix.kana.fragment

import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import baselibrary.jiemo.com.ui.BaseFragment

import com.tordatix.kana.R
import com.tordatix.kana.activity.GameActivity
import com.tordatix.kana.databinding.FragmentGameStageBinding
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

class GameStageFragment : BaseFragment() {
    private val binding by FragmentViewBindingDelegate(FragmentGameStageBinding::class.java, this)
    var isShaking = false
    /**
     * Set by stopGame; while true, createDishu returns at once and upAnim raises nothing. No code
     * here sets it back to false.
     */
    var isStop = false
    /**
     * Count of consecutive right taps. A wrong tap or a timer expiry resets it to 0, and
     * lianjiAnim shows it from the third right tap onward.
     */
    var lianjiCount = 0
    /**
     * Created in loadData. answerRight, answerWrong and stopGame post to it, so calling any of
     * them before loadData throws, because the property is still uninitialized. onDestroy removes
     * everything still queued.
     */
    lateinit var mHandler: Handler
    /**
     * Rise duration in ms, used by createDishu. stopGame also waits this long before sinking the
     * holes.
     */
    var upLength = 600L
    /**
     * Sink duration in ms. answerRight and answerWrong also wait this long, so their next step
     * begins only after the holes have finished going down.
     */
    var downLength = 800L
    /**
     * Vertical offset in pixels between a hole's hidden position and its raised position. The
     * label slide in lianjiAnim also starts from it.
     */
    var dishuHeight = 400f
    /**
     * At most one countdown exists at a time: createDishu cancels the old one before replacing it,
     * and taps, hindAllDishu and stopGame cancel it.
     */
    var dishuTimer: CountDownTimer? = null
    override fun bindData() {}
    /**
     * Marks all nine holes as down ("off") and collects them in dishuList. Every hole's child 0
     * must be a TextView, because createDishu and the click listeners cast it.
     */
    override fun loadData() {
        mHandler = Handler()
        binding.dishu1.tag = "off"
        binding.dishu2.tag = "off"
        binding.dishu3.tag = "off"
        binding.dishu4.tag = "off"
        binding.dishu5.tag = "off"
        binding.dishu6.tag = "off"
        binding.dishu7.tag = "off"
        binding.dishu8.tag = "off"
        binding.dishu9.tag = "off"
        dishuList.add(binding.dishu1)
        dishuList.add(binding.dishu2)
        dishuList.add(binding.dishu3)
        dishuList.add(binding.dishu4)
        dishuList.add(binding.dishu5)
        dishuList.add(binding.dishu6)
        dishuList.add(binding.dishu7)
        dishuList.add(binding.dishu8)
        dishuList.add(binding.dishu9)
    }

    /**
     * Holds the nine holes in binding order. createDishu works on a shuffled copy, and
     * hindAllDishu walks the whole list.
     */
    var dishuList = ArrayList<ConstraintLayout>()
    /**
     * Only wires the click listeners. No round starts here.
     */
    override fun initView() {
        initEvent()
    }

    fun createDishu() {
        // No new round while the stage is stopped; gameContinue and gameRestart call this again.
        if (isStop) return
        //随机坑的数量
        var dishuCount = (Math.random() * 4 + 3).toInt()

        // dishuCount from the line above is 3 to 6, because the random value is floored. With
        // fewer than four answer entries it becomes size + 1; for example, 2 entries give 3 holes,
        // one correct and two distractors.
        if ((mContext as GameActivity).answersList.size < 4) dishuCount = (mContext as GameActivity).answersList.size + 1

        // shuffled returns a new list, so GameActivity's own answersList keeps its order.
        val answersList = (mContext as GameActivity).answersList.shuffled()
        // A random subset of holes is used each round.
        val list = dishuList.shuffled()
        list.take(dishuCount).forEachIndexed { index, constraintLayout ->
            if (index == 0) {
                // The first hole of the shuffled subset gets kanaTop!![2], and its TextView tag
                // true is what the click listeners test for a right answer. The !! throws if
                // kanaTop is null.
                constraintLayout.getChildAt(0)
                    .let { (it as TextView).text = (mContext as GameActivity).kanaTop!![2] }
                (constraintLayout.getChildAt(0) as TextView).tag = true
            } else {
                // Each distractor hole takes one randomly placed element of an answer entry, so
                // each entry must hold at least three items. The size < index branch is reached
                // only when size is 4 and dishuCount is 6. In that case index 1..4 read
                // answersList[0..3][2], and index 5 reads answersList[5-1-4 = 0] again, this time
                // its element 1.
                val size = (mContext as GameActivity).answersList.size
                if (size < index) {
                    constraintLayout.getChildAt(0)
                        .let { (it as TextView).text = answersList[index - 1 - size].shuffled()[1] }
                } else
                    constraintLayout.getChildAt(0).let { (it as TextView).text = answersList[index - 1].shuffled()[2] }
                (constraintLayout.getChildAt(0) as TextView).tag = false
            }
            // upAnim ignores holes already tagged "on" and does nothing once isStop is true.
            upAnim(constraintLayout, upLength)
        }

        // Cancelling first keeps an older countdown from firing answerWrong during the new round.
        dishuTimer?.cancel()
        // The countdown lasts 4000 ms. The 1000 ms tick interval has no effect because onTick is
        // empty.
        dishuTimer = object : CountDownTimer(4000, 1000) {
            override fun onFinish() {
                // Expiry is handled like a wrong tap: all holes sink and the same question returns
                // after downLength.
                answerWrong()
                lianjiCount = 0

            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
        dishuTimer?.start()
        (mContext as GameActivity).playKanaVoice {
        }

    }

    /**
     * The delayed block runs only after the sink animation's length has passed. It moves
     * GameActivity to the next item and updates the score; topIndex grows by exactly one per right
     * tap.
     */
    fun answerRight() {
        hindAllDishu()
        mHandler.postDelayed({
            (mContext as GameActivity).topIndex++
            (mContext as GameActivity).changeTopData()
            (mContext as GameActivity).setScore()
        }, downLength)
    }

    /**
     * topIndex is left unchanged, so the next createDishu asks the same question with a fresh set
     * of holes.
     */
    fun answerWrong() {
        hindAllDishu()
        mHandler.postDelayed({ createDishu() }, downLength)
    }

    /**
     * Sets up nine listeners that differ only in the views sharing their number: dishuN, lianjiN,
     * baozhaN and chuiziN.
     */
    private fun initEvent() {
        binding.dishu1.setOnClickListener {
            // The tag becomes "on" only when the rise animation ends and "off" when the sink
            // starts. Taps during either motion, or while a shake or hammer swing is running, are
            // ignored.
            if (binding.dishu1.tag == "on" && !isShaking) {
                // Cancelling here stops the countdown from firing answerWrong while the tap's own
                // animation is still running.
                dishuTimer?.cancel()
                // True only on the hole createDishu filled with the correct answer; every other
                // raised hole has false.
                if ((binding.dishu1.getChildAt(0) as TextView).tag == true) {
                    (mContext as GameActivity).mRightMediaPlayer.start()
                    lianjiCount++
                    if (lianjiCount > 2) {
                        lianjiAnim(binding.lianji1)
                    }
                    // answerRight starts only after the 200 ms swing in turnRun ends.
                    bigBang(binding.baozha1, binding.chuizi1) {
                        answerRight()
                    }
                } else {
                    (mContext as GameActivity).mWrongMediaPlayer.start()
                    lianjiCount = 0
                    // answerWrong starts when the shake ends, about 340 ms later.
                    shake(binding.dishu1) {
                        answerWrong()
                    }
                }
            }
        }
        // Same flow as the dishu1 listener, using the views numbered 2. Listeners 3 to 9 repeat
        // it.
        binding.dishu2.setOnClickListener {
            if (binding.dishu2.tag == "on" && !isShaking) {
                dishuTimer?.cancel()
                if ((binding.dishu2.getChildAt(0) as TextView).tag == true) {
                    (mContext as GameActivity).mRightMediaPlayer.start()
                    lianjiCount++
                    if (lianjiCount > 2) {
                        lianjiAnim(binding.lianji2)
                    }
                    bigBang(binding.baozha2, binding.chuizi2) {
                        answerRight()
                    }
                } else {
                    (mContext as GameActivity).mWrongMediaPlayer.start()
                    lianjiCount = 0
                    shake(binding.dishu2) {
                        answerWrong()
                    }
                }
            }
        }
        binding.dishu3.setOnClickListener {
            if (binding.dishu3.tag == "on" && !isShaking) {
                dishuTimer?.cancel()
                if ((binding.dishu3.getChildAt(0) as TextView).tag == true) {
                    (mContext as GameActivity).mRightMediaPlayer.start()
                    lianjiCount++
                    if (lianjiCount > 2) {
                        lianjiAnim(binding.lianji3)
                    }
                    bigBang(binding.baozha3, binding.chuizi3) {
                        answerRight()
                    }
                } else {
                    (mContext as GameActivity).mWrongMediaPlayer.start()
                    lianjiCount = 0
                    shake(binding.dishu3) {
                        answerWrong()
                    }
                }
            }
        }
        binding.dishu4.setOnClickListener {
            if (binding.dishu4.tag == "on" && !isShaking) {
                dishuTimer?.cancel()

                if ((binding.dishu4.getChildAt(0) as TextView).tag == true) {
                    (mContext as GameActivity).mRightMediaPlayer.start()
                    lianjiCount++
                    if (lianjiCount > 2) {
                        lianjiAnim(binding.lianji4)
                    }
                    bigBang(binding.baozha4, binding.chuizi4) {
                        answerRight()
                    }
                } else {
                    (mContext as GameActivity).mWrongMediaPlayer.start()
                    lianjiCount = 0
                    shake(binding.dishu4) {
                        answerWrong()
                    }
                }
            }
        }
        binding.dishu5.setOnClickListener {
            if (binding.dishu5.tag == "on" && !isShaking) {
                dishuTimer?.cancel()
                if ((binding.dishu5.getChildAt(0) as TextView).tag == true) {
                    (mContext as GameActivity).mRightMediaPlayer.start()
                    lianjiCount++
                    if (lianjiCount > 2) {
                        lianjiAnim(binding.lianji5)
                    }
                    bigBang(binding.baozha5, binding.chuizi5) {
                        answerRight()
                    }
                } else {
                    (mContext as GameActivity).mWrongMediaPlayer.start()
                    lianjiCount = 0
                    shake(binding.dishu5) {
                        answerWrong()
                    }
                }
            }
        }
        binding.dishu6.setOnClickListener {
            if (binding.dishu6.tag == "on" && !isShaking) {
                dishuTimer?.cancel()
                if ((binding.dishu6.getChildAt(0) as TextView).tag == true) {
                    (mContext as GameActivity).mRightMediaPlayer.start()
                    lianjiCount++
                    if (lianjiCount > 2) {
                        lianjiAnim(binding.lianji6)
                    }
                    bigBang(binding.baozha6, binding.chuizi6) {
                        answerRight()
                    }
                } else {
                    (mContext as GameActivity).mWrongMediaPlayer.start()
                    lianjiCount = 0
                    shake(binding.dishu6) {
                        answerWrong()
                    }
                }
            }
        }
        binding.dishu7.setOnClickListener {
            if (binding.dishu7.tag == "on" && !isShaking) {
                dishuTimer?.cancel()
                if ((binding.dishu7.getChildAt(0) as TextView).tag == true) {
                    (mContext as GameActivity).mRightMediaPlayer.start()
                    lianjiCount++
                    if (lianjiCount > 2) {
                        lianjiAnim(binding.lianji7)
                    }
                    bigBang(binding.baozha7, binding.chuizi7) {
                        answerRight()
                    }
                } else {
                    (mContext as GameActivity).mWrongMediaPlayer.start()
                    lianjiCount = 0
                    shake(binding.dishu7) {
                        answerWrong()
                    }
                }
            }
        }
        binding.dishu8.setOnClickListener {
            if (binding.dishu8.tag == "on" && !isShaking) {
                dishuTimer?.cancel()
                if ((binding.dishu8.getChildAt(0) as TextView).tag == true) {
                    (mContext as GameActivity).mRightMediaPlayer.start()
                    lianjiCount++
                    if (lianjiCount > 2) {
                        lianjiAnim(binding.lianji8)
                    }
                    bigBang(binding.baozha8, binding.chuizi8) {
                        answerRight()
                    }
                } else {
                    (mContext as GameActivity).mWrongMediaPlayer.start()
                    lianjiCount = 0
                    shake(binding.dishu8) {
                        answerWrong()
                    }
                }
            }
        }
        binding.dishu9.setOnClickListener {
            if (binding.dishu9.tag == "on" && !isShaking) {
                dishuTimer?.cancel()
                if ((binding.dishu9.getChildAt(0) as TextView).tag == true) {
                    (mContext as GameActivity).mRightMediaPlayer.start()
                    lianjiCount++
                    if (lianjiCount > 2) {
                        lianjiAnim(binding.lianji9)
                    }
                    bigBang(binding.baozha9, binding.chuizi9) {
                        answerRight()
                    }
                } else {
                    (mContext as GameActivity).mWrongMediaPlayer.start()
                    lianjiCount = 0
                    shake(binding.dishu9) {
                        answerWrong()
                    }
                }
            }
        }

    }

    /**
     * Shakes a wrong hole. isShaking blocks every other hole's click until the shake ends and
     * onfinish runs; bigBang sets it too, for the hammer's swing.
     */
    private fun shake(dishu: ConstraintLayout, onfinish: () -> Unit) {
        isShaking = true
        // Rocks between -2 and 2 degrees around the view's centre. The animation is applied to the
        // hole's parent view, so the whole container moves.
        val rotateAnimation = RotateAnimation(
            -2f, 2f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 20
        rotateAnimation.repeatMode =  Animation.REVERSE
        // With REVERSE and 16 repeats, the 20 ms pass runs 17 times in all, about 340 ms back and
        // forth.
        rotateAnimation.repeatCount = 16
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Clicks are unblocked before onfinish runs, but the holes then sink and turn
                // "off" at once.
                isShaking = false
                onfinish.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        (dishu.parent as View).startAnimation(rotateAnimation)
    }

    /**
     * Shows the baozha and chuizi images and blocks all taps until turnRun's animation ends.
     */
    private fun bigBang(baozha: ImageView, chuizi: ImageView, onfinish: () -> Unit) {
        isShaking = true
        baozha.visibility = View.VISIBLE
        chuizi.visibility = View.VISIBLE
        turnRun(baozha, chuizi, onfinish)
    }

    /**
     * Animates only chuizi; baozha just stays visible for the same 200 ms.
     */
    private fun turnRun(baozha: ImageView, chuizi: ImageView, onfinish: () -> Unit) {
        // 参数：开始角度、结束角度、x、y
        val rotateAnim: Animation =
            RotateAnimation(
                100f,
                0f,
                Animation.RELATIVE_TO_SELF,
                0.8f,
                Animation.RELATIVE_TO_SELF,
                0.8f
            )
        // Turns from 100 to 0 degrees about the point at 80% of chuizi's width and height, quick
        // at first and then easing out.
        rotateAnim.duration = 200
        rotateAnim.interpolator = FastOutSlowInInterpolator()
        rotateAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Both images are removed from layout again before onfinish continues the game.
                baozha.visibility = View.GONE
                chuizi.visibility = View.GONE
                isShaking = false
                onfinish.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        chuizi.startAnimation(rotateAnim)
    }

    /**
     * Also serves as a way to cancel the countdown. Only holes tagged "on" actually animate down.
     */
    fun hindAllDishu() {
        dishuTimer?.cancel()
        dishuList.forEach {
            downAnim(it, downLength)
        }
    }

    private fun downAnim(layout: ConstraintLayout, animLength: Long) {
        // A hole that is already down, or that has not yet finished rising, is skipped.
        if (layout.tag == "off") {
            return
        }
        // Slides the hole from its raised position down by dishuHeight pixels.
        val transAnim = TranslateAnimation(
            0f,
            0f,
            0f,
            dishuHeight
        )
        transAnim.duration = animLength
        transAnim.interpolator = FastOutSlowInInterpolator()
        layout.startAnimation(transAnim)
        transAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Tagging "off" as soon as the sink starts makes further taps on this hole ignored
                // at once.
                layout.tag = "off"
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The translation does not persist after it ends, so the hole would jump back up;
                // INVISIBLE hides it instead.
                layout.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
    }

    private fun upAnim(layout: ConstraintLayout, animLength: Long) {
        // A raised hole is not animated again, and nothing rises after stopGame.
        if (layout.tag == "on" || isStop) {
            return
        }
        // Starts dishuHeight pixels below its resting place and slides up to it.
        val transAnim = TranslateAnimation(
            0f,
            0f,
            dishuHeight,
            0f
        )
        transAnim.duration = animLength
        transAnim.interpolator = FastOutSlowInInterpolator()
        layout.startAnimation(transAnim)
        transAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Made visible at the start, since downAnim left it INVISIBLE.
                layout.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The hole becomes tappable only after the full upLength rise.
                layout.tag = "on"

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
    }

    /**
     * Shows the combo count on the tapped hole's label: it slides up from dishuHeight to 20 pixels
     * below its place while fading in, then disappears.
     */
    private fun lianjiAnim(layout: TextView) {
        val transAnim = TranslateAnimation(
            0f,
            0f,
            dishuHeight,
            20f
        )
        val alphaAnim = AlphaAnimation(
            0f,
            1f
        )
        // With true, both child animations share the set's interpolator. The 800 ms duration set
        // on the set applies to both.
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(transAnim)
        animationSet.addAnimation(alphaAnim)
        animationSet.duration = 800
        animationSet.interpolator = FastOutSlowInInterpolator()
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                layout.visibility = View.VISIBLE
                // Reads lianjiCount when the animation starts, after the tap has already
                // incremented it.
                layout.text = "连击+$lianjiCount"
            }

            override fun onAnimationEnd(animation: Animation?) {
                layout.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        layout.startAnimation(animationSet)

    }

    /**
     * Marks the stage stopped and cancels the countdown. Sinking is delayed by upLength so that a
     * rise already running can finish and tag its hole "on"; downAnim would skip a hole still
     * tagged "off".
     */
    fun stopGame() {
        dishuTimer?.cancel()
        isStop = true
        mHandler.postDelayed({ hindAllDishu() }, upLength)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer and the delayed next rounds so neither runs after the fragment is
        // destroyed.
        dishuTimer?.cancel()
        // A null token removes every pending callback and message posted to this handler.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun bindLayout(): Int = R.layout.fragment_game_stage
}
