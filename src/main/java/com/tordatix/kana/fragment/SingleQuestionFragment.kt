/*
 * Shows one four-option question taken from the hosting QuestionActivity's resultQuestions at
 * topIndex, lets the user pick an option, then on confirm marks it right or wrong and moves on.
 * loadData fetches the question, records the right answer and shuffles the options; initView lays
 * out the stem, draws the options and wires the listeners. The field step splits the flow into
 * choosing (0) and result shown (1), and bindAnswerToView redraws every option row from
 * userAnswer, rightAnswer and step on each change. data must be set by loadData before initView
 * reads it, and mHandler by bindLayout before okButton is tapped or the view is destroyed.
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
import com.tordatix.kana.databinding.FragmentSingleQuestionBinding
import com.tordatix.kana.db.bean.OptionBean
import com.tordatix.kana.db.bean.QuestionBean
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

class SingleQuestionFragment : BaseFragment() {
    private val binding: FragmentSingleQuestionBinding by FragmentViewBindingDelegate(
        FragmentSingleQuestionBinding::class.java,
        this
    )
    /**
     * The question shown here, the same object held in the activity's list, so userAnswer written
     * here is visible there; options is read at indices 0 to 3 directly, so it must hold at least
     * four entries or an IndexOutOfBoundsException is thrown.
     */
    lateinit var data: QuestionBean
    /**
     * Runs the delayed auto-click on the main thread; it is lateinit, so touching it before
     * bindLayout has run throws UninitializedPropertyAccessException.
     */
    lateinit var mHandler: Handler
    /**
     * 0 while the user is choosing, 1 once the answer has been confirmed and marked; option taps
     * are ignored in step 1.
     */
    var step: Int = 0
    /**
     * Presses okButton from code; it is posted only after a correct answer, when step is already
     * 1, so the click goes straight to the next question or to submission.
     */
    var runnable: Runnable = Runnable { binding.okButton.callOnClick() }

    override fun bindLayout(): Int {
        // Created here, alongside the layout id, so the handler exists before any listener can
        // post to it.
        mHandler = Handler(Looper.getMainLooper())
        return R.layout.fragment_single_question
    }

    override fun initView() {
        // Concatenating with an empty string turns the title into text whatever its type.
        binding.title.text = "" + data.stemTitle
        // Three stem layouts follow: text only (no voice, some content), voice only (voice, no
        // content) and both; when voice and content are both set but stemIntroduce is empty, none
        // of the three blocks applies and no stem view is changed here.
        if (data.stemVoice.length == 0) {
            if (data.stemContent.length > 0) {
                binding.llStemContent.text = data.stemContent
                binding.llStemContent.visibility = View.VISIBLE
                binding.stemPlayIcon.visibility = View.GONE
                if (data.stemIntroduce.isNotEmpty()) {
                    binding.tvStemIntroduce.visibility = View.VISIBLE
                    binding.tvStemIntroduce.text = data.stemIntroduce
                }

            }
        }
        // Voice-only stem: the audio starts as soon as the question is shown, and the empty lambda
        // means its completion is not acted on.
        if (data.stemVoice.isNotEmpty() && data.stemContent.length == 0) {
            binding.llStemContent.visibility = View.GONE
            binding.stemPlayIcon.visibility = View.VISIBLE
            (activity as QuestionActivity).playerManager
                .play(data.stemVoice) { }
            if (data.stemIntroduce.isNotEmpty()) {
                binding.tvStemIntroduce.visibility = View.VISIBLE
                binding.tvStemIntroduce.text = data.stemIntroduce
            }
        }
        // Both voice and content present: the second set of stem views carries the text,
        // introduction and its own play icon.
        if (data.stemVoice.length > 0 && data.stemContent.isNotEmpty() && data.stemIntroduce.isNotEmpty()) {
            binding.tvStemContent2.visibility = View.VISIBLE
            binding.tvStemIntroduce2.visibility = View.VISIBLE
            binding.stemPlayIcon2.visibility = View.VISIBLE
            binding.tvStemContent2.text = data.stemContent
            binding.tvStemIntroduce2.text = data.stemIntroduce
        }


        // Rows are drawn first, then listeners attached; later taps call bindAnswerToView again to
        // redraw.
        bindAnswerToView()
        initEvent()

    }

    // 动态绑定数据到view
    private fun bindAnswerToView() {
        // Every row is reset to the unselected look first because this method reruns on each tap;
        // without the reset a row picked earlier would stay highlighted after choosing another.
        binding.llAnswer1.setBackgroundResource(R.drawable.white_bg)
        binding.llAnswer2.setBackgroundResource(R.drawable.white_bg)
        binding.llAnswer3.setBackgroundResource(R.drawable.white_bg)
        binding.llAnswer4.setBackgroundResource(R.drawable.white_bg)
        binding.tvAnswer1.setTextColor(Color.parseColor("#4756BD"))
        binding.tvAnswer2.setTextColor(Color.parseColor("#4756BD"))
        binding.tvAnswer3.setTextColor(Color.parseColor("#4756BD"))
        binding.tvAnswer4.setTextColor(Color.parseColor("#4756BD"))
        binding.imgAnswer1.setImageResource(R.drawable.blue_laba)
        binding.imgAnswer2.setImageResource(R.drawable.blue_laba)
        binding.imgAnswer3.setImageResource(R.drawable.blue_laba)
        binding.imgAnswer4.setImageResource(R.drawable.blue_laba)
        // The tick/cross markers stay hidden until step 1 reveals them.
        binding.imgAnswer1Ny.visibility = View.INVISIBLE
        binding.imgAnswer2Ny.visibility = View.INVISIBLE
        binding.imgAnswer3Ny.visibility = View.INVISIBLE
        binding.imgAnswer4Ny.visibility = View.INVISIBLE
        // Each option shows either a speaker icon when it has a voice URL or its label text when
        // the URL is empty, never both.
        if (data.options[0].voiceUrl.length == 0) {
            binding.imgAnswer1.visibility = View.GONE
            binding.tvAnswer1.visibility = View.VISIBLE
            binding.tvAnswer1.text = data.options[0].label
        } else {
            binding.imgAnswer1.visibility = View.VISIBLE
            binding.tvAnswer1.visibility = View.GONE
        }
        if (data.options[1].voiceUrl.length == 0) {
            binding.imgAnswer2.visibility = View.GONE
            binding.tvAnswer2.visibility = View.VISIBLE
            binding.tvAnswer2.text = data.options[1].label
        } else {
            binding.imgAnswer2.visibility = View.VISIBLE
            binding.tvAnswer2.visibility = View.GONE
        }
        if (data.options[2].voiceUrl.length == 0) {
            binding.imgAnswer3.visibility = View.GONE
            binding.tvAnswer3.visibility = View.VISIBLE
            binding.tvAnswer3.text = data.options[2].label
        } else {
            binding.imgAnswer3.visibility = View.VISIBLE
            binding.tvAnswer3.visibility = View.GONE
        }
        if (data.options[3].voiceUrl.length == 0) {
            binding.imgAnswer4.visibility = View.GONE
            binding.tvAnswer4.visibility = View.VISIBLE
            binding.tvAnswer4.text = data.options[3].label
        } else {
            binding.imgAnswer4.visibility = View.VISIBLE
            binding.tvAnswer4.visibility = View.GONE
        }
        // The chosen row turns blue; rows are matched by comparing userAnswer with the option's
        // index as a string, e.g. userAnswer "7" and shuffled indices [5, 7, 6, 8] highlight row
        // 2.
        if (data.userAnswer == data.options[0].index.toString()) {
            binding.llAnswer1.setBackgroundResource(R.drawable.blue_circle)
            binding.tvAnswer1.setTextColor(Color.parseColor("#FFFFFF"))
            binding.imgAnswer1.setImageResource(R.drawable.white_laba)
        }
        if (data.userAnswer == data.options[1].index.toString()) {
            binding.llAnswer2.setBackgroundResource(R.drawable.blue_circle)
            binding.tvAnswer2.setTextColor(Color.parseColor("#FFFFFF"))
            binding.imgAnswer2.setImageResource(R.drawable.white_laba)
        }
        if (data.userAnswer == data.options[2].index.toString()) {
            binding.llAnswer3.setBackgroundResource(R.drawable.blue_circle)
            binding.tvAnswer3.setTextColor(Color.parseColor("#FFFFFF"))
            binding.imgAnswer3.setImageResource(R.drawable.white_laba)
        }
        if (data.userAnswer == data.options[3].index.toString()) {
            binding.llAnswer4.setBackgroundResource(R.drawable.blue_circle)
            binding.tvAnswer4.setTextColor(Color.parseColor("#FFFFFF"))
            binding.imgAnswer4.setImageResource(R.drawable.white_laba)
        }

        // In step 1 the button reads as "continue" and the blue highlight from above is
        // overpainted by the result colours.
        if (step == 0) {
            binding.okButton.text = "确认"
        } else {
            binding.okButton.text = "继续测试"
            // 显示正确答案和用户错误匹配
            // 错误的答案
            if (data.userAnswer == data.options[0].index.toString()) {
                // The user's choice is painted pink with a cross first, whether or not it is
                // right.
                binding.llAnswer1.setBackgroundResource(R.drawable.pink_circle)
                binding.tvAnswer1.setTextColor(Color.parseColor("#FFFFFF"))
                binding.imgAnswer1Ny.setImageResource(R.drawable.cuohao)
                binding.imgAnswer1Ny.visibility = View.VISIBLE
                binding.imgAnswer1.setImageResource(R.drawable.white_laba)
            }
            if (data.userAnswer == data.options[1].index.toString()) {
                binding.llAnswer2.setBackgroundResource(R.drawable.pink_circle)
                binding.tvAnswer2.setTextColor(Color.parseColor("#FFFFFF"))
                binding.imgAnswer2Ny.setImageResource(R.drawable.cuohao)
                binding.imgAnswer2Ny.visibility = View.VISIBLE
                binding.imgAnswer2.setImageResource(R.drawable.white_laba)
            }
            if (data.userAnswer == data.options[2].index.toString()) {
                binding.llAnswer3.setBackgroundResource(R.drawable.pink_circle)
                binding.tvAnswer3.setTextColor(Color.parseColor("#FFFFFF"))
                binding.imgAnswer3Ny.setImageResource(R.drawable.cuohao)
                binding.imgAnswer3Ny.visibility = View.VISIBLE
                binding.imgAnswer3.setImageResource(R.drawable.white_laba)
            }
            if (data.userAnswer == data.options[3].index.toString()) {
                binding.llAnswer4.setBackgroundResource(R.drawable.pink_circle)
                binding.tvAnswer4.setTextColor(Color.parseColor("#FFFFFF"))
                binding.imgAnswer4Ny.setImageResource(R.drawable.cuohao)
                binding.imgAnswer4Ny.visibility = View.VISIBLE
                binding.imgAnswer4.setImageResource(R.drawable.white_laba)
            }
            // 正确的答案
            if (data.rightAnswer == data.options[0].index.toString()) {
                // Running after the pink pass, this overwrites the user's row when it is the right
                // one, so a correct pick ends green with a tick and only a wrong pick stays pink
                // beside the green right row.
                binding.llAnswer1.setBackgroundResource(R.drawable.green_circle)
                binding.tvAnswer1.setTextColor(Color.parseColor("#FFFFFF"))
                binding.imgAnswer1Ny.setImageResource(R.drawable.duihao)
                binding.imgAnswer1Ny.visibility = View.VISIBLE
                binding.imgAnswer1.setImageResource(R.drawable.white_laba)
            }
            if (data.rightAnswer == data.options[1].index.toString()) {
                binding.llAnswer2.setBackgroundResource(R.drawable.green_circle)
                binding.tvAnswer2.setTextColor(Color.parseColor("#FFFFFF"))
                binding.imgAnswer2Ny.setImageResource(R.drawable.duihao)
                binding.imgAnswer2Ny.visibility = View.VISIBLE
                binding.imgAnswer2.setImageResource(R.drawable.white_laba)
            }
            if (data.rightAnswer == data.options[2].index.toString()) {
                binding.llAnswer3.setBackgroundResource(R.drawable.green_circle)
                binding.tvAnswer3.setTextColor(Color.parseColor("#FFFFFF"))
                binding.imgAnswer3Ny.setImageResource(R.drawable.duihao)
                binding.imgAnswer3Ny.visibility = View.VISIBLE
                binding.imgAnswer3.setImageResource(R.drawable.white_laba)
            }
            if (data.rightAnswer == data.options[3].index.toString()) {
                binding.llAnswer4.setBackgroundResource(R.drawable.green_circle)
                binding.tvAnswer4.setTextColor(Color.parseColor("#FFFFFF"))
                binding.imgAnswer4Ny.setImageResource(R.drawable.duihao)
                binding.imgAnswer4Ny.visibility = View.VISIBLE
                binding.imgAnswer4.setImageResource(R.drawable.white_laba)
            }
        }
    }

    /**
     * Before shuffling, options[0] is taken as the correct option, and rightAnswer keeps its index
     * rather than its position.
     */
    override fun loadData() {
        val activity = activity as QuestionActivity
        // Shuffling changes only the order, so rightAnswer still names the same option: indices
        // [5, 6, 7, 8] give rightAnswer "5", and after a shuffle to [7, 5, 8, 6] the green mark
        // lands on row 2.
        data = activity.resultQuestions[activity.topIndex]
        // the first option is the correct one before shuffling
        data.rightAnswer = data.options[0].index.toString()
        // 遍历数组进行随机排列
        data.options = data.options.shuffled() as ArrayList<OptionBean>

    }


    private fun initEvent() {
        // 题干音频播放
        binding.stemPlayIcon.setOnClickListener {
            (activity as QuestionActivity).playerManager
                .play(data.stemVoice) { }
        }
        // The second play icon belongs to the layout where stem voice and text are both shown, and
        // plays the same stem audio.
        binding.stemPlayIcon2.setOnClickListener {
            (activity as QuestionActivity).playerManager
                .play(data.stemVoice) { }
        }
        // 选项一点击播放音频
        binding.llAnswer1.setOnClickListener {
            // A tap only counts while choosing; both branches record the same answer and redraw,
            // and the voice branch also plays the option's audio first.
            if (step == 0) {
                if (data.options[0].voiceUrl.isNotEmpty()) {
                    (activity as QuestionActivity).playerManager
                        .play(data.options[0].voiceUrl) { }
                    data.userAnswer = data.options[0].index.toString()
                    bindAnswerToView()
                } else {
                    data.userAnswer = data.options[0].index.toString()
                    bindAnswerToView()
                }
            }
        }
        // 选项二点击播放音频
        binding.llAnswer2.setOnClickListener {
            if (step == 0) {
                if (data.options[1].voiceUrl.isNotEmpty()) {
                    (activity as QuestionActivity).playerManager
                        .play(data.options[1].voiceUrl) { }
                    data.userAnswer = data.options[1].index.toString()
                    bindAnswerToView()
                } else {
                    data.userAnswer = data.options[1].index.toString()
                    bindAnswerToView()
                }

            }
        }
        // 选项三点击播放音频
        binding.llAnswer3.setOnClickListener {
            if (step == 0) {
                if (data.options[2].voiceUrl.isNotEmpty()) {
                    (activity as QuestionActivity).playerManager
                        .play(data.options[2].voiceUrl) { }
                    data.userAnswer = data.options[2].index.toString()
                    bindAnswerToView()
                } else {
                    data.userAnswer = data.options[2].index.toString()
                    bindAnswerToView()
                }

            }
        }
        // 选项四点击播放音频
        binding.llAnswer4.setOnClickListener {
            if (step == 0) {
                if (data.options[3].voiceUrl.isNotEmpty()) {
                    (activity as QuestionActivity).playerManager
                        .play(data.options[3].voiceUrl) { }
                    data.userAnswer = data.options[3].index.toString()
                    bindAnswerToView()
                } else {
                    data.userAnswer = data.options[3].index.toString()
                    bindAnswerToView()
                }

            }
        }
        // 点击确认按钮
        binding.okButton.setOnClickListener {
            // Cancels a pending auto-click so a manual tap within the 800 ms cannot advance twice.
            mHandler.removeCallbacks(runnable);
            when (step) {
                0 -> {
                    // An empty userAnswer means nothing was picked yet, so the step does not
                    // change and a toast asks for a choice.
                    if (data.userAnswer != "") {
                        // step changes before the redraw so bindAnswerToView paints the
                        // right/wrong marks.
                        step = 1
                        bindAnswerToView()
                        if (data.userAnswer == data.rightAnswer) {
                            (activity as QuestionActivity).mRightMediaPlayer.start()
                            // After a correct answer the button is hidden and the runnable presses
                            // it 800 ms later, which lands in step 1 and advances without user
                            // input; after a wrong answer the button stays visible for the user to
                            // continue.
                            binding.okButton.visibility = View.INVISIBLE
                            mHandler.postDelayed(runnable, 800);
                        } else {
                            (activity as QuestionActivity).mWrongMediaPlayer.start()
                        }
                    } else {
                        Toast.makeText(requireActivity(), "请选择选项！", Toast.LENGTH_SHORT).show()
                    }
                }

                1 -> {
                    // On the last question the answers are submitted, otherwise topIndex moves on
                    // before the activity switches; with 10 questions, topIndex 9 submits and
                    // topIndex 3 becomes 4.
                    if ((activity as QuestionActivity).topIndex == (activity as QuestionActivity).resultQuestions.size - 1) {
                        (activity as QuestionActivity).doSubmitAnswer()
                    } else {
                        (activity as QuestionActivity).topIndex++
                        (activity as QuestionActivity).switchQuestions()
                    }
                }
            }
        }

    }

    /**
     * Nothing to bind here; all view setup happens in initView.
     */
    override fun bindData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A pending auto-click would tap a button of the gone view.
        mHandler.removeCallbacks(runnable)
    }


}
