package com.tordatix.kana

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import baselibrary.jiemo.com.extension.withResult
import com.google.gson.Gson
import com.tordatix.kana.activity.QuestionActivity
import com.tordatix.kana.activity.StageQuestionActivity
import com.tordatix.kana.activity.StudyListActivity
import com.tordatix.kana.bean.RequestQuestion
import com.tordatix.kana.data.kanaFile
import com.tordatix.kana.db.AppDatabase
import com.tordatix.kana.fragment.CommonDialog
import com.tordatix.kana.fragment.QuestionBreakDialog
import com.tordatix.kana.fragment.ScoreResultDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.ShareUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Registers every sound (R.raw.right/wrong, voices) with Robolectric's MediaPlayer. */
fun allowSounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }

/**
 * Runs block on Dispatchers.IO and blocks until it returns, so Room is never queried on the test's
 * main thread.
 */
fun <T> db(block: (AppDatabase) -> T): T = runBlocking(Dispatchers.IO) { block(AppDatabase.getInstance(RuntimeEnvironment.getApplication())) }

/** The next activity the app started of the given class (waits for it). */
fun started(cls: Class<*>): Intent {
    // Pulls intents off the application's started queue until one matches cls. Intents of other
    // classes are consumed along the way and cannot be found by a later call.
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var found: Intent? = null
    waitFor { found = generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == cls.name }; found != null }
    return found!!
}

/**
 * Waits until a fragment of type T has its view, then returns the first T. Reified T lets the
 * is-check work at runtime.
 */
inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T {
    waitFor { supportFragmentManager.fragments.any { it is T && it.view != null } }
    return supportFragmentManager.fragments.first { it is T } as T
}

/**
 * Null until the user's row for line n has been stored, which the waitFor callers rely on.
 */
fun line(userId: String, n: Int) = db { it.userLineInfoDao().selectAllSync(userId).firstOrNull { l -> l.lineNumber == n } }

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

fun click(v: View, id: Int) = v.findViewById<View>(id).performClick()

/** Answers the shown question with its options as a person taps them: right = index 1 (or 1 then 2). */
fun answer(a: QuestionActivity, right: Boolean, wait: Duration = Duration.ofSeconds(1)) {
    // Idling first attaches the fragment for the current topIndex before its views are read.
    val main = shadowOf(Looper.getMainLooper())
    main.idle()
    val v = a.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
    val q = a.resultQuestions[a.topIndex]
    // A right answer taps index 1, then 2 for a two-pick question. A wrong one taps 3, then 1, and
    // take keeps one tap when q.answer is 1. Each cell is found through the option whose index
    // field matches, so the layout order of the options does not matter.
    val cells = listOf(R.id.ll_answer1, R.id.ll_answer2, R.id.ll_answer3, R.id.ll_answer4)
    (if (right) listOf(1, 2) else listOf(3, 1)).take(if (q.answer == 1) 1 else 2)
        .forEach { i -> click(v, cells[q.options.indexOfFirst { it.index == i }]) }
    click(v, R.id.ok_button)
    // A wrong answer needs a second ok tap to move on. idleFor then lets the given wait, one
    // second by default, pass so the next question is shown.
    if (!right) click(v, R.id.ok_button)
    main.idleFor(wait)
}

fun answerAll(a: QuestionActivity, wrong: Set<Int> = emptySet()) {
    // Waits for the list and its first fragment, then answers every question in turn. Indices in
    // wrong are answered wrongly.
    waitFor { a.resultQuestions.isNotEmpty() && a.supportFragmentManager.findFragmentById(R.id.container) != null }
    for (i in a.resultQuestions.indices) answer(a, i !in wrong)
}

@RunWith(RobolectricTestRunner::class)
class QuestionTest : AppTest() {
    @Before
    fun sounds() = allowSounds()

    /** Signs a new user in and opens the study map once the app's sync has unlocked line 2 and stored its questions. */
    private fun studyMap(phone: String): Pair<String, StudyListActivity> {
        val userId = signIn(phone)
        val map = Robolectric.buildActivity(StudyListActivity::class.java).setup().get()
        // Polls both the map's line-1 lock view and Room's stored questions for kana "5".
        waitFor { map.findViewById<View>(R.id.lock_line1).visibility == View.GONE && db { it.questionDao().selectByKana("5").isNotEmpty() } }
        return userId to map
    }

    private fun rowTest(map: StudyListActivity): QuestionActivity {
        click(map.window.decorView, R.id.ll_line1)
        click(map.window.decorView, R.id.goto_exam)
        return Robolectric.buildActivity(QuestionActivity::class.java, started(QuestionActivity::class.java)).setup().get()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the saved card goes through MediaStore's image decoder
    fun rowTestFromTheMapSubmitsUnlocksAndShowsTheScore() {
        val (userId, map) = studyMap("13960000001")
        val test = rowTest(map)
        // Question 0 is answered wrongly and the other 11 rightly; the card is expected to show 92
        // over 12 questions.
        answerAll(test, wrong = setOf(0))
        assertEquals(12, test.resultQuestions.size)
        // Neither player may still sit in PREPARED, which shows both the right and the wrong sound
        // were used.
        assertTrue(shadowOf(test.mWrongMediaPlayer).state != ShadowMediaPlayer.State.PREPARED)
        assertTrue(shadowOf(test.mRightMediaPlayer).state != ShadowMediaPlayer.State.PREPARED)

        val card = test.dialog<ScoreResultDialog>().requireView()
        assertEquals("92", card.text(R.id.question_score))
        assertEquals("12", card.text(R.id.question_count))
        // The missed question's kana text is expected only when its belongTo is "1", looked up in
        // kanaFile by belongToId; otherwise tv_kana is empty.
        val missed = test.resultQuestions[0]
        assertEquals(if (missed.belongTo == "1") kanaFile.getKanaById(missed.belongToId.toInt()) else "", card.text(R.id.tv_kana))
        assertEquals(R.drawable.score90, shadowOf(card.findViewById<ImageView>(R.id.icon).drawable).createdFromResId)
        assertTrue(card.text(R.id.cost_time).endsWith("秒"))
        // Saving the card image needs external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        click(card, R.id.img_save)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // The server's stars (92 points = 3) and unlocks reach Room, and the map opens line 3.
        waitFor { line(userId, 2)?.score == "3" }
        // Kana "6" must become unlocked (0) in Room for this user after the submit.
        waitFor { db { it.userKanaDao().select(userId, "6")?.locked } == 0 }
        waitFor { map.findViewById<View>(R.id.lock_line2).visibility == View.GONE }
        click(card, R.id.close_icon)
        assertTrue(test.isFinishing)
    }

    @Test
    fun aFailedSubmitOffersARetryThatResendsTheAnswers() {
        val (userId, map) = studyMap("13960000002")
        val test = rowTest(map)
        // Back asks first; going on keeps the test.
        test.onBackPressed()
        click(test.dialog<QuestionBreakDialog>().requireView(), R.id.goon)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(test.isFinishing)

        ShareUtils.userId = "0" // the server refuses an unknown user
        // Every answer is right, but the submit is refused under user "0", so a CommonDialog
        // offers a retry. The real id is restored before bt_ok is tapped.
        answerAll(test)
        val retry = test.dialog<CommonDialog>()
        ShareUtils.userId = userId
        click(retry.requireView(), R.id.bt_ok)
        // A score of 100 shows the resent request carried the same all-right answers.
        assertEquals("100", test.dialog<ScoreResultDialog>().requireView().text(R.id.question_score))
        waitFor { line(userId, 2)?.score == "3" }

        // Closed within 800 ms of a right answer to the two-pick question, the test no longer moves on.
        val run = Robolectric.buildActivity(QuestionActivity::class.java, Intent(map, QuestionActivity::class.java).putExtra("lineNumber", 2)).setup()
        waitFor { run.get().supportFragmentManager.findFragmentById(R.id.container) != null }
        // Slot 0 is swapped for a stored two-pick question (answer 2), with its options loaded
        // from Room, and switchQuestions shows it.
        run.get().resultQuestions[0] = db { d -> d.questionDao().selectByLineNumber("2").first { it.answer == 2 }.apply { options = ArrayList(d.optionDao().selectAll(questionId)) } }
        run.get().switchQuestions()
        // Duration.ZERO skips answer's wait, so the activity is destroyed before its delayed
        // move-on can run.
        answer(run.get(), true, Duration.ZERO)
        run.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // topIndex still 0 after a second of idling shows the delayed step did nothing on the
        // destroyed screen.
        assertEquals(0, run.get().topIndex)
    }

    @Test
    fun stageTestTakesItsQuestionsFromTheServerAndCanBeLeft() {
        val userId = signIn("13960000003")
        runBlocking {
            val api = ApiFactory.ins()
            for (line in 2..12) {
                val qs = api.getLineDetail(param("userId" to userId, "lineNumber" to line).jsonBody!!).withResult(false)!!.flatMap { it.questionList }
                val answers = qs.map { RequestQuestion(it.belongTo, it.belongToId, it.questionId, "1", "1") }
                api.submitTestResult(param("userId" to userId, "lineNumber" to line, "points" to "100", "averageTime" to "5",
                    "questionNum" to "${answers.size}", "rightAnswerNum" to answers.size, "questionList" to Gson().toJson(answers)).jsonBody!!).withResult(false)!!
            }
        }
        val map = Robolectric.buildActivity(StudyListActivity::class.java).setup().get()
        waitFor { map.findViewById<View>(R.id.lock_line12).visibility == View.GONE }
        fun open(): StageQuestionActivity {
            click(map.window.decorView, R.id.ll_line12)
            val intent = started(StageQuestionActivity::class.java)
            // Tapping row 12 is expected to start the stage test with lineNumber 13.
            assertEquals(13, intent.getIntExtra("lineNumber", 0))
            return Robolectric.buildActivity(StageQuestionActivity::class.java, intent).setup().get()
        }
        val left = open()
        waitFor { left.resultQuestions.isNotEmpty() }
        // The first run is left through back and quite, and must finish.
        left.onBackPressed()
        click(left.dialog<QuestionBreakDialog>().requireView(), R.id.quite)
        assertTrue(left.isFinishing)

        val test = open()
        answerAll(test)
        // The stage test holds 20 questions, all with belongTo "1" and ids from 1 to 46.
        assertEquals(20, test.resultQuestions.size)
        assertTrue(test.resultQuestions.all { it.belongTo == "1" && it.belongToId.toInt() in 1..46 })
        assertEquals("100", test.dialog<ScoreResultDialog>().requireView().text(R.id.question_score))
        waitFor { line(userId, 14)?.locked == "0" }
    }
}
