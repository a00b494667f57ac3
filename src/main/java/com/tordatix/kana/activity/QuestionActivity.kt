/*
 * Runs a quiz for one kana line: questions are read from the local Room database on a background
 * thread and shown one at a time in a fragment picked by question type. Scoring and submission to
 * the server happen at the end. loadData reads the line number and calls getQuestions, which fills
 * resultQuestions and resets topIndex before switchQuestions shows the first question.
 * doSubmitAnswer scores resultQuestions, posts the summary, stores any unlocked kana and lines
 * locally and fetches details for each new line through loadLineDetail. If submission fails, a
 * dialog offers a retry that runs the whole submission again.
 */
package com.tordatix.kana.activity

import android.media.MediaPlayer
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import baselibrary.jiemo.com.extension.ioThread
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseActivity
import baselibrary.jiemo.com.utils.BusUtils
import com.google.gson.Gson
import com.tordatix.kana.R
import com.tordatix.kana.bean.RequestQuestion
import com.tordatix.kana.data.kanaFile
import com.tordatix.kana.databinding.ActivityQuestionBinding
import com.tordatix.kana.db.AppDatabase
import com.tordatix.kana.db.bean.OptionBean
import com.tordatix.kana.db.bean.QuestionBean
import com.tordatix.kana.db.bean.UserKanaBean
import com.tordatix.kana.db.bean.UserLineInfoBean
import com.tordatix.kana.fragment.CommonDialog
import com.tordatix.kana.fragment.LoadingDialog
import com.tordatix.kana.fragment.MutilQuestionFragment
import com.tordatix.kana.fragment.QuestionBreakDialog
import com.tordatix.kana.fragment.ScoreResultDialog
import com.tordatix.kana.fragment.SingleQuestionFragment
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.PlaySoundManager
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.UmengUtil
import com.tordatix.kana.utils.viewbinding.ActivityBindingDelegate
import java.util.Date

open class QuestionActivity : BaseActivity() {

    private val binding: ActivityQuestionBinding by ActivityBindingDelegate(ActivityQuestionBinding::class.java, this)

    val mLoadingDialog by lazy {
        LoadingDialog()
    }

    /**
     * Created lazily and reused, so onBackPressed can check isVisible on the same instance the
     * back button shows.
     */
    val mQuestionBreakDialog by lazy {
        QuestionBreakDialog()
    }

    //最后的试题
    var resultQuestions: ArrayList<QuestionBean> = ArrayList()

    //记录试题的开始时间
    var startTime = Date().time


    /**
     * Reading playerManager here creates it, and registering it as an observer ties it to the
     * activity lifecycle.
     */
    override fun setContentView() {
        setStatusBarFullTransparent()
        lifecycle.addObserver(playerManager)
    }


    private fun inieEvent() {
        binding.back.setOnClickListener {
            mQuestionBreakDialog.show(supportFragmentManager, "")
        }
    }


    override fun bindData() {

    }

    override fun loadData() {
        lineNumber = intent.getIntExtra("lineNumber", 0)
        getQuestions()
    }

    val playerManager by lazy { PlaySoundManager(this) }

    /**
     * Takes up to two random questions tied to the line, plus up to two for each kana in it. For
     * example, a line with 5 kana, each having enough questions, yields 2 + 5×2 = 12 questions.
     * take() returns fewer when fewer rows exist.
     */
    open fun getQuestions() {
        ioThread {
            // Cleared first so a repeated call does not add questions on top of the old set.
            resultQuestions.clear()
            resultQuestions.addAll(
                AppDatabase.getInstance(this).questionDao()
                    .selectByLineNumber(lineNumber.toString()).shuffled().take(2)
            )
            AppDatabase.getInstance(this).kanaDao().selectByLineNumber(lineNumber).forEach {
                resultQuestions.addAll(
                    AppDatabase.getInstance(this).questionDao().selectByKana(it.kanaId).shuffled()
                        .take(2)
                )
            }

            // Reorders the list so line-level and kana-level questions are mixed.
            resultQuestions =
                resultQuestions.shuffled() as ArrayList<QuestionBean>

            //数据库中每个试题对应的选项
            resultQuestions.forEach {
                // Each question gets its options before the UI sees it, so the question fragments
                // can read them directly.
                it.options =
                    AppDatabase.getInstance(this).optionDao()
                        .selectAll(it.questionId) as ArrayList<OptionBean>
            }

            // Toast, finish and fragment changes must run on the main thread, so the result is
            // handed back through launchUI.
            launchUI {
                if (resultQuestions.isEmpty()) {
                    Toast.makeText(this, "题目不见了~", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    // Resetting to 0 makes switchQuestions show the first question of the new set.
                    topIndex = 0
                    switchQuestions()
                }
            }
        }

    }

    var questionFragment: Fragment? = null

    var lineNumber: Int = 0

    /**
     * An answer value of 1 selects the single-choice fragment; any other value selects the multi
     * fragment. The title shows position and total, e.g. topIndex 2 of 12 gives "3/12". topIndex
     * must be a valid index into resultQuestions.
     */
    fun switchQuestions() {
        if (resultQuestions[topIndex].answer == 1) {
            questionFragment = SingleQuestionFragment()
        } else {
            questionFragment = MutilQuestionFragment()
        }
        // replace keeps only one question fragment in the container at a time.
        supportFragmentManager.beginTransaction().replace(R.id.container, questionFragment!!).commit()
        binding.tvTitle.text = "${topIndex + 1}/${resultQuestions.size}"
    }


    lateinit var mRightMediaPlayer: MediaPlayer
    lateinit var mWrongMediaPlayer: MediaPlayer

    /**
     * Scores every question, then sends the totals and a per-question list to the server. The
     * loading dialog stays up until the request returns.
     */
    open fun doSubmitAnswer() {

        mLoadingDialog.show(supportFragmentManager, "")
        var rightCount = 0
        //试题错误的假名
        var kanaStr = ""
        val questionList: ArrayList<RequestQuestion> = ArrayList()
        resultQuestions.forEach {
            // The flag is "1" only when userAnswer equals rightAnswer. Single-choice questions
            // send userAnswer as is. Other types join the first two characters of userAnswerIndex
            // with "&", e.g. "12" becomes "1&2". This needs at least two characters.
            val questionObj =
                RequestQuestion(
                    it.belongTo,
                    it.belongToId,
                    it.questionId,
                    if (it.rightAnswer == it.userAnswer) "1" else "0",
                    if (it.answer == 1) it.userAnswer else "${it.userAnswerIndex[0]}&${it.userAnswerIndex[1]}",
                )

            // A non-single question answered with index "12" is reported as correct even when
            // userAnswer differs from rightAnswer.
            if (it.answer != 1 && it.userAnswerIndex == "12") {
                questionObj.answerFlag = "1"
            }
            questionList.add(questionObj)

            if (it.rightAnswer == it.userAnswer) {
                rightCount++
            } else {
                if (it.answer == 2 && it.userAnswerIndex == "12") {
                    rightCount++
                } else {
                    //如果是50音非重复题,记录他
                    if (it.belongTo == "1" && !kanaStr.contains(kanaFile.getKanaById(it.belongToId.toInt())))
                        kanaStr += kanaFile.getKanaById(it.belongToId.toInt())
                }
            }
        }
        // For example, 7 right out of 12 gives 58.33, which rounds to 58.
        val score = Math.round(rightCount * 100.0 / resultQuestions.size)
        launchUI {
            val param = HttpParam()
            param.addParam("userId", "${ShareUtils.userId}")
            param.addParam("lineNumber", lineNumber)
            param.addParam("points", score.toString())
            // The elapsed time in seconds is measured from startTime, which is set when the
            // activity object is created.
            param.addParam("averageTime", ((Date().time - startTime) / 1000).toInt().toString())
            param.addParam("questionNum", resultQuestions.size.toString())
            param.addParam("rightAnswerNum", rightCount)
            param.addParam("questionList", Gson().toJson(questionList))
            // A null result takes the retry branch below.
            val result = withResult(ApiFactory.ins().submitTestResult(param.jsonBody!!))
            // dismissAllowingStateLoss lets the dialog close even if the activity state was
            // already saved.
            mLoadingDialog.dismissAllowingStateLoss()

            if (result != null) {
                ioThread {
                    result.kanaUnlockId.forEach {
                        val userKana = UserKanaBean()
                        userKana.userId = ShareUtils.userId!!
                        userKana.kanaId = it
                        userKana.locked = 0
                        AppDatabase.getInstance(this).userKanaDao().insert(userKana)
                        Log.e("TAg", "解锁假名：" + it)
                    }
                    result.lineNumberUnlock.forEach {
                        val userLine = UserLineInfoBean()
                        userLine.userId = ShareUtils.userId!!
                        userLine.lineNumber = it.toInt()
                        userLine.score = "0"
                        userLine.locked = "0"
                        AppDatabase.getInstance(this).userLineInfoDao().insert(userLine)

                        Log.e("TAg", "解锁行号：" + it)
                        // Downloads and stores the content for each newly unlocked line; the
                        // callback does nothing.
                        loadLineDetail(it.toInt()) {

                        }
                    }
                    // Reads the user's row for the current line, replaces its score with the
                    // server's score and writes it back through insert.
                    val scoreObj: UserLineInfoBean =
                        AppDatabase.getInstance(this).userLineInfoDao()
                            .select(ShareUtils.userId, lineNumber.toString())
                    scoreObj.score = result.score
                    AppDatabase.getInstance(this).userLineInfoDao().insert(scoreObj)
                }

                //题目提交成功后，需要更新首页的管理状态
                BusUtils.send(Msg.DATA_UPDATE)
                // Passes the question count, score, wrongly answered kana, elapsed seconds and the
                // server's overUser value as a percentage.
                mScoreResultDialog = ScoreResultDialog.newInstance(
                    resultQuestions.size.toString(),
                    score.toString(), kanaStr, ((Date().time - startTime) / 1000).toInt().toString(), "${result.overUser}%"
                )
                showResult()

            } else {
                // Confirming reruns doSubmitAnswer, which recomputes the score and the elapsed
                // time from the current state.
                CommonDialog().apply {
                    okClick = {
                        doSubmitAnswer()
                    }
                }.show(supportFragmentManager, "")
            }
        }
    }

    var mScoreResultDialog: ScoreResultDialog? = null

    /**
     * Requests a line's kana from the server. Each kana's questions, options, user lock state and
     * exercise words are stored locally. The function callback is then invoked on the UI thread.
     */
    fun loadLineDetail(lineNumber: Int, function: () -> Unit) {
        launchUI {
            val param = HttpParam()
            param.addParam("userId", "${ShareUtils.userId}")

            param.addParam("lineNumber", lineNumber)

            val result = withResult(ApiFactory.ins().getLineDetail(param.jsonBody!!))
            if (result != null) {
                ioThread {
                    AppDatabase.getInstance(this@QuestionActivity).kanaDao().insert(result)

                    result.forEach {
                        if (it.questionList.size > 0) {
                            AppDatabase.getInstance(this@QuestionActivity).questionDao()
                                .insert(it.questionList)
                            it.questionList.forEach { question ->
                                val qId = question.questionId
                                // Options get their parent's questionId before insert, so
                                // optionDao().selectAll can find them later.
                                question.options.forEach { op ->
                                    op.questionId = qId
                                    AppDatabase.getInstance(this@QuestionActivity).optionDao()
                                        .insert(op)
                                }
                            }
                        }
                        val kanaObj = UserKanaBean()
                        kanaObj.userId = ShareUtils.userId!!
                        kanaObj.kanaId = it.kanaId
                        // The lock state comes from the server's isLock for this user.
                        kanaObj.locked = it.isLock
                        AppDatabase.getInstance(this@QuestionActivity).userKanaDao().insert(kanaObj)

                        it.exerciseWord.forEach { word ->
                            word.parentId = it.kanaId
                            // parentType 1 marks the word as belonging to a kana, with parentId
                            // holding that kana's id.
                            word.parentType = 1
                            AppDatabase.getInstance(this@QuestionActivity).wordDao().insert(word)
                        }
                    }
                }
                launchUI {

                    function()
                }
            }
        }

    }


    /**
     * Index into resultQuestions of the question currently shown; switchQuestions reads it.
     */
    var topIndex:Int=0

    override fun initView() {
        // Both players are lateinit, so any use before initView runs throws.
        mRightMediaPlayer = MediaPlayer.create(this, R.raw.right)
        mWrongMediaPlayer = MediaPlayer.create(this, R.raw.wrong)
        inieEvent()
    }


    override fun onBackPressed() {
        // The visibility check stops a second copy from showing; back never closes the activity
        // directly, only opens the break dialog.
        if (!mQuestionBreakDialog.isVisible) {
            UmengUtil.sendEvent("ceshifanhui")
            mQuestionBreakDialog.show(supportFragmentManager, "")
        }
    }

    open fun showResult() {
        mScoreResultDialog?.show(supportFragmentManager, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The sound manager is released after the base class finishes its own teardown.
        playerManager.destory()
    }

    override fun getLocalClassName(): String {
        return "QuestionActivity"
    }

}
