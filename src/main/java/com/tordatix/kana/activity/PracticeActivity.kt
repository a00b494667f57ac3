/*
 * Builds a practice quiz from line numbers and kana ids passed in the intent, then scores the
 * answers. The questions are drawn from the local database on a background thread. The flow runs
 * in order: loadData reads the extras before calling super, getQuestions fills resultQuestions and
 * starts the first question, and doSubmitAnswer counts right answers and builds the result dialog.
 */
package com.tordatix.kana.activity

import android.widget.Toast
import baselibrary.jiemo.com.extension.ioThread
import baselibrary.jiemo.com.extension.launchUI
import com.tordatix.kana.data.kanaFile
import com.tordatix.kana.db.AppDatabase
import com.tordatix.kana.db.bean.OptionBean
import com.tordatix.kana.db.bean.QuestionBean
import com.tordatix.kana.fragment.ScoreResultDialog
import java.util.Date

class PracticeActivity : QuestionActivity() {

    lateinit var lineList: IntArray
    lateinit var kanaList: IntArray

    override fun loadData() {
        // Both extras must be present, because the !! throws if either is missing. They are read
        // before super.loadData runs.
        lineList = intent.getIntArrayExtra("lineList")!!
        kanaList = intent.getIntArrayExtra("kanaList")!!
        super.loadData()
    }

    override fun getQuestions() {
        ioThread {
            resultQuestions.clear()
            lineList.forEach {
                // A line with fewer than two questions adds all it has, so the pool size varies.
                var tempList = AppDatabase.getInstance(this).questionDao().selectByLineNumber(it.toString()).shuffled()
                resultQuestions.addAll(tempList.take(2))//每个类型题目2个
            }

            kanaList.forEach {
                var tempList = AppDatabase.getInstance(this).questionDao().selectByKana(it.toString()).shuffled()
                resultQuestions.addAll(tempList.take(2))//每个类型题目2个
            }
            // One shuffle over the whole pool mixes line and kana questions together.
            resultQuestions = resultQuestions.shuffled() as ArrayList<QuestionBean>
            // Options are loaded per question on the same background thread, before the UI shows
            // the first question.
            resultQuestions.forEach { it.options = AppDatabase.getInstance(this).optionDao().selectAll(it.questionId) as ArrayList<OptionBean> }
            launchUI {
                // An empty pool ends the activity with a toast instead of showing question zero.
                if (resultQuestions.isEmpty()) {
                    Toast.makeText(this, "题目不见了~", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    topIndex = 0
                    switchQuestions()
                }
            }
        }
    }

    override fun doSubmitAnswer() {
        mLoadingDialog.show(supportFragmentManager, "")
        var rightCount = 0
        var errorKanas = ""
        resultQuestions.forEach {
            // A question is also right when answer is 2 and userAnswerIndex equals "12" exactly.
            if (it.rightAnswer == it.userAnswer || it.answer == 2 && it.userAnswerIndex == "12")//判断对错
                rightCount++
            else if (it.belongTo == "1" && !errorKanas.contains(kanaFile.getKanaById(it.belongToId.toInt()), false)) {//收集错误的字
                errorKanas += kanaFile.getKanaById(it.belongToId.toInt())
            }
        }
        // For example, 7 right out of 9 gives 77.78, which rounds to 78.
        val scoreInt = Math.round(rightCount * 100.0 / resultQuestions.size)//四舍五入
        // Elapsed seconds run from startTime to now, truncated by integer division.
        mScoreResultDialog = ScoreResultDialog.newInstance(resultQuestions.size.toString(), scoreInt.toString(), errorKanas,
                ((Date().time - startTime) / 1000).toInt().toString(), "0%")
        mLoadingDialog.dismissAllowingStateLoss()
        showResult()
    }

    override fun getLocalClassName(): String {
        return "PracticeActivity"
    }

}
