/*
 * Runs one two-blank ordering question inside QuestionActivity: the user taps two of four option
 * tiles, and the picks are checked against the options whose index is 1 and 2. loadData takes the
 * question at the activity's topIndex, records the expected labels, shuffles the options and plays
 * the stem audio, and initView then fills the screen and wires the listeners. Each tap or delete
 * edits data.userAnswerIndex, which is a string of the picked option indexes, and the two blank
 * texts, then calls bindAnswerToView to redraw everything from that state. The step field gates
 * input: at 0 the answer can change, and at 1 the result is shown and the button moves on or
 * submits.
 */
package com.tordatix.kana.fragment

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import baselibrary.jiemo.com.ui.BaseFragment
import com.tordatix.kana.R
import com.tordatix.kana.activity.QuestionActivity
import com.tordatix.kana.databinding.FragmentMutilquestionBinding
import com.tordatix.kana.db.bean.OptionBean
import com.tordatix.kana.db.bean.QuestionBean
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

class MutilQuestionFragment : BaseFragment() {
    /**
     * This is the same object held in the activity's resultQuestions list, so the answer string
     * and shuffled options written here are visible there too.
     */
    lateinit var data: QuestionBean
    /**
     * 0 while answering and 1 once the answer is confirmed; only the OK listener sets it, and
     * nothing here sets it back to 0.
     */
    var step = 0
    lateinit var mHandler: Handler
    private val binding by FragmentViewBindingDelegate(FragmentMutilquestionBinding::class.java, this)
    override fun bindLayout(): Int {
        // The handler runs on the main looper, so the delayed runnable clicks the button on the UI
        // thread.
        mHandler = Handler(Looper.getMainLooper())
        return R.layout.fragment_mutilquestion
    }

    override fun loadData() {
        val questions = (activity as QuestionActivity).resultQuestions
        data = questions[(activity as QuestionActivity).topIndex]
        // The expected labels are joined from the first two options before the shuffle below. For
        // example, labels "a" and "b" give "ab".
        data.rightAnswer = data.options[0].label + data.options[1].label
        // After shuffling, the positions 0 to 3 no longer follow option.index, so later checks
        // find options by their index and not by their position.
        data.options = data.options.shuffled() as ArrayList<OptionBean>
        if (data.stemVoice.isNotEmpty()) {
            (activity as QuestionActivity).playerManager.play(data.stemVoice) {}
        }
    }

    override fun initView() {
        binding.title.text = data.stemTitle
        binding.tvRightAnwser1.visibility = View.INVISIBLE
        binding.tvRightAnwser2.visibility = View.INVISIBLE
        binding.stemIntroduce.text = data.stemIntroduce
        bindAnswerToView()
        initEvent()
    }

    private fun initEvent() {
        binding.stemPlayIcon.setOnClickListener {
            (activity as QuestionActivity).playerManager.play(data.stemVoice) {}
        }
        binding.deleteBt.setOnClickListener {
            if (step == 0) {
                // Removes the most recent pick first, the second blank before the first. The
                // answer string is trimmed to match, so "31" becomes "3".
                if (binding.emptyTv2.text.isNotEmpty()) {
                    binding.emptyTv2.text = ""
                    data.userAnswerIndex = data.userAnswerIndex[0].toString()
                } else if (binding.emptyTv1.text.isNotEmpty()) {
                    binding.emptyTv1.text = ""
                    data.userAnswerIndex = ""
                }
                bindAnswerToView()
            }
        }
        binding.okButton.setOnClickListener {
            // Cancels a pending auto-advance so that a manual tap during the delay does not
            // advance twice.
            mHandler.removeCallbacks(runnable)
            when (step) {
                // Exactly two picks are needed. With fewer picks a toast is shown and step stays
                // 0.
                0 -> if (data.userAnswerIndex.length == 2) {
                    step = 1
                    bindAnswerToView()
                    // Correct only when the options with index 1 and 2 were picked in that order
                    if (data.userAnswerIndex == "12") {
                        (activity as QuestionActivity).mRightMediaPlayer.start()
                        // Hides the button, and after 800 ms the runnable clicks it; since step is
                        // now 1, that click moves on. On a wrong answer the button stays visible
                        // and waits for a manual tap.
                        binding.okButton.visibility = View.INVISIBLE
                        mHandler.postDelayed(runnable, 800)
                    } else {
                        (activity as QuestionActivity).mWrongMediaPlayer.start()
                    }
                } else {
                    Toast.makeText(requireActivity(), "请选择选项！", Toast.LENGTH_SHORT).show()
                }
                1 -> {
                    // On the last question the answers are submitted; otherwise topIndex is
                    // advanced and the activity shows the next question.
                    if ((activity as QuestionActivity).topIndex == (activity as QuestionActivity).resultQuestions.size - 1) {
                        (activity as QuestionActivity).doSubmitAnswer()
                    } else {
                        (activity as QuestionActivity).topIndex++
                        (activity as QuestionActivity).switchQuestions()
                    }
                }
            }
        }
        binding.llAnswer1.setOnClickListener {
            // A tile accepts a tap only while answering, with fewer than two picks, and when its
            // option's index digit is not already in the string. For example, index 3 is rejected
            // once the string is "3".
            if (step == 0 && data.userAnswerIndex.length < 2 && !data.userAnswerIndex.contains(
                    data.options[0].index.toString()
                )
            ) {
                data.userAnswerIndex += data.options[0].index
                // The first pick fills the first blank and the second pick fills the second, so
                // the blank order matches the order of the digits in userAnswerIndex.
                if (binding.emptyTv1.text.isEmpty()) {
                    binding.emptyTv1.text = data.options[0].label
                } else {
                    binding.emptyTv2.text = data.options[0].label
                }
                bindAnswerToView()
            }
        }
        binding.llAnswer2.setOnClickListener {
            if (step == 0 && data.userAnswerIndex.length < 2 && !data.userAnswerIndex.contains(
                    data.options[1].index.toString()
                )
            ) {
                data.userAnswerIndex += data.options[1].index
                if (binding.emptyTv1.text.isEmpty()) {
                    binding.emptyTv1.text = data.options[1].label
                } else {
                    binding.emptyTv2.text = data.options[1].label
                }
                bindAnswerToView()
            }
        }
        binding.llAnswer3.setOnClickListener {
            if (step == 0 && data.userAnswerIndex.length < 2 && !data.userAnswerIndex.contains(
                    data.options[2].index.toString()
                )
            ) {
                data.userAnswerIndex += data.options[2].index
                if (binding.emptyTv1.text.isEmpty()) {
                    binding.emptyTv1.text = data.options[2].label
                } else {
                    binding.emptyTv2.text = data.options[2].label
                }
                bindAnswerToView()
            }
        }
        binding.llAnswer4.setOnClickListener {
            if (step == 0 && data.userAnswerIndex.length < 2 && !data.userAnswerIndex.contains(
                    data.options[3].index.toString()
                )
            ) {
                data.userAnswerIndex += data.options[3].index
                if (binding.emptyTv1.text.isEmpty()) {
                    binding.emptyTv1.text = data.options[3].label
                } else {
                    binding.emptyTv2.text = data.options[3].label
                }
                bindAnswerToView()
            }
        }
    }

    override fun bindData() {}

    override fun onDestroyView() {
        // Without this call, a pending auto-advance could later click the button of a view that no
        // longer exists.
        super.onDestroyView()
        // A pending auto-advance would tap a button of the gone view.
        mHandler.removeCallbacks(runnable)
    }

    /**
     * Posted by the OK listener after a correct answer; it replays that listener with step already
     * 1.
     */
    var runnable = Runnable {
        binding.okButton.callOnClick()
    }

    private fun bindAnswerToView() {
        // If either blank holds a two-character label, both blanks shrink to 18 so the pair fits.
        // For example, with "a" and "ka", "ka" has length 2, so both use 18; with "a" and "k",
        // both use 24.
        if (binding.emptyTv1.text.length != 2 && binding.emptyTv2.text.length != 2) {
            binding.emptyTv1.setTextSize(24f)
            binding.emptyTv2.setTextSize(24f)
        } else {
            binding.emptyTv1.setTextSize(18f)
            binding.emptyTv2.setTextSize(18f)
        }
        // All tiles are reset to unselected first, then the tiles whose option index appears in
        // userAnswerIndex are highlighted, so a deleted pick loses its highlight.
        binding.llAnswer1.setBackgroundResource(R.drawable.white_bg)
        binding.llAnswer2.setBackgroundResource(R.drawable.white_bg)
        binding.llAnswer3.setBackgroundResource(R.drawable.white_bg)
        binding.llAnswer4.setBackgroundResource(R.drawable.white_bg)
        binding.tvAnswer1.setTextColor(Color.parseColor("#4756BD"))
        binding.tvAnswer2.setTextColor(Color.parseColor("#4756BD"))
        binding.tvAnswer3.setTextColor(Color.parseColor("#4756BD"))
        binding.tvAnswer4.setTextColor(Color.parseColor("#4756BD"))
        binding.tvAnswer1.text = data.options[0].label
        binding.tvAnswer2.text = data.options[1].label
        binding.tvAnswer3.text = data.options[2].label
        binding.tvAnswer4.text = data.options[3].label
        if (data.userAnswerIndex.contains(data.options[0].index.toString())) {
            binding.llAnswer1.setBackgroundResource(R.drawable.blue_circle)
            binding.tvAnswer1.setTextColor(Color.parseColor("#FFFFFF"))
        }
        if (data.userAnswerIndex.contains(data.options[1].index.toString())) {
            binding.llAnswer2.setBackgroundResource(R.drawable.blue_circle)
            binding.tvAnswer2.setTextColor(Color.parseColor("#FFFFFF"))
        }
        if (data.userAnswerIndex.contains(data.options[2].index.toString())) {
            binding.llAnswer3.setBackgroundResource(R.drawable.blue_circle)
            binding.tvAnswer3.setTextColor(Color.parseColor("#FFFFFF"))
        }
        if (data.userAnswerIndex.contains(data.options[3].index.toString())) {
            binding.llAnswer4.setBackgroundResource(R.drawable.blue_circle)
            binding.tvAnswer4.setTextColor(Color.parseColor("#FFFFFF"))
        }
        // While answering, both blanks use the normal text color and the button confirms.
        if (step == 0) {
            binding.emptyTv1.setTextColor(Color.parseColor("#4756BD"))
            binding.emptyTv2.setTextColor(Color.parseColor("#4756BD"))
            binding.okButton.text = "确认"
        } else {
            // After confirming, each blank is colored by whether its pick matches the expected
            // digit at that position, "1" first and "2" second. For example, "21" marks both
            // blanks as wrong.
            if (data.userAnswerIndex[0].toString() == "1") {
                binding.emptyTv1.setTextColor(Color.parseColor("#1BE8B6"))
            } else {
                binding.emptyTv1.setTextColor(Color.parseColor("#FF6882"))
            }
            if (data.userAnswerIndex[1].toString() == "2") {
                binding.emptyTv2.setTextColor(Color.parseColor("#1BE8B6"))
            } else {
                binding.emptyTv2.setTextColor(Color.parseColor("#FF6882"))
            }
            binding.okButton.text = "继续测试"
            binding.rightAnwserLabel.visibility = View.VISIBLE
            binding.tvRightAnwser1.visibility = View.VISIBLE
            binding.tvRightAnwser2.visibility = View.VISIBLE
            // The correct-answer row is filled by finding the options with index 1 and 2, because
            // the shuffle has moved them to unknown positions.
            for (option in data.options) {
                if (option.index == 1) {
                    binding.tvRightAnwser1.text = option.label
                }
                if (option.index == 2) {
                    binding.tvRightAnwser2.text = option.label
                }
            }
        }
    }
}
