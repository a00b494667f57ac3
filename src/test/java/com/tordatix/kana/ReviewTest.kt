/*
 * Covers the review tab: its buttons to the game, the kana test and dictation, and the kana
 * chart's choice of cells, rows and all. It also covers a practice that leaves the server's score
 * untouched and a dictation whose drawings are uploaded to the test server. The chart helpers wait
 * for a cell's text colour to change after the app's sync, idle the main looper, and find row
 * views through the RecyclerView's LinearLayoutManager. Screens are built from the intents the app
 * started, using the started, dialog and answerAll helpers. The dictation test also records which
 * voice files MediaPlayer was given.
 */
package com.tordatix.kana

import android.content.Intent
import android.graphics.Path
import android.os.Environment
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import baselibrary.jiemo.com.extension.ioThread
import baselibrary.jiemo.com.extension.withResult
import com.tordatix.kana.activity.GameChooseActivity
import com.tordatix.kana.activity.KanaMapActivity
import com.tordatix.kana.activity.PracticeActivity
import com.tordatix.kana.activity.ReviewChooseActivity
import com.tordatix.kana.activity.TimeSettingActivity
import com.tordatix.kana.activity.WriteActivity
import com.tordatix.kana.fragment.LoadingDialog
import com.tordatix.kana.fragment.ScoreResultDialog
import com.tordatix.kana.fragment.WirteNextDialog
import com.tordatix.kana.fragment.WirteOverDialog
import com.tordatix.kana.fragment.WirteResultDialog
import com.tordatix.kana.fragment.WriteBreakDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.view.PaintView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ReviewTest : AppTest() {
    /**
     * A getter, so each use shadows the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun sounds() = allowSounds()

    /**
     * Defaults to the next intent the app started for cls.
     */
    private fun <T : android.app.Activity> open(cls: Class<T>, intent: Intent = started(cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The kana chart once the app's sync has unlocked the あ row for the signed-in user. */
    private fun chart(intent: Intent): KanaMapActivity {
        val chart = open(KanaMapActivity::class.java, intent)
        val unlocked = chart.resources.getColor(R.color.able_text1)
        // Cell tv_51 of row 0 turning able_text1 is taken as the sign that the row is unlocked.
        waitFor { row(chart, 0).findViewById<android.widget.TextView>(R.id.tv_51).currentTextColor == unlocked }
        return chart
    }

    private fun row(chart: KanaMapActivity, i: Int): View {
        // Idling lets the list lay out. findViewByPosition returns null for a row that is not laid
        // out, and the !! turns that into a failure.
        looper.idle()
        return (chart.findViewById<RecyclerView>(R.id.list).layoutManager as LinearLayoutManager).findViewByPosition(i)!!
    }

    private fun chartOf(isAll: Boolean) = chart(Intent(RuntimeEnvironment.getApplication(), KanaMapActivity::class.java).putExtra("isAll", isAll))

    @Test
    fun reviewTabOffersTheGameTheKanaTestAndDictation() {
        signIn("13960000011")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // ll_left2 switches MainActivity to its review fragment.
        click(main.window.decorView, R.id.ll_left2)
        looper.idle()
        val tab = main.mReviewFragment.requireView()
        click(tab, R.id.ll_game)
        started(GameChooseActivity::class.java)
        click(tab, R.id.ll_review)
        val choose = open(ReviewChooseActivity::class.java)
        click(choose.window.decorView, R.id.ll_kana_test)
        // Each read uses the opposite default, so a missing extra fails: the test opens the chart
        // with isAll true and dictation with false.
        assertEquals(true, started(KanaMapActivity::class.java).getBooleanExtra("isAll", false))
        click(choose.window.decorView, R.id.ll_kana_write)
        assertEquals(false, started(KanaMapActivity::class.java).getBooleanExtra("isAll", true))
    }

    @Test
    fun kanaChartChoosesUnlockedCellsRowsAndAll() {
        signIn("13960000012")
        val chart = chartOf(true)
        val v = chart.window.decorView
        click(v, R.id.start_bt)
        // Starting with nothing chosen only shows a toast.
        assertEquals("请选择假名", ShadowToast.getTextOfLatestToast())

        click(row(chart, 1), R.id.ll_1) // か is still locked
        // Only cell ll_1 of row 0 is chosen, giving kanaList [1] and an empty lineList.
        click(row(chart, 0), R.id.ll_1)
        click(v, R.id.start_bt)
        var practice = started(PracticeActivity::class.java)
        assertArrayEquals(intArrayOf(1), practice.getIntArrayExtra("kanaList"))
        assertArrayEquals(intArrayOf(), practice.getIntArrayExtra("lineList"))

        click(row(chart, 0), R.id.ll_radio_button)
        looper.idle()
        assertEquals("取消全选", chart.findViewById<android.widget.TextView>(R.id.tv_choose_all).text)
        click(v, R.id.start_bt)
        practice = started(PracticeActivity::class.java)
        assertArrayEquals(intArrayOf(1, 2, 3, 4, 5), practice.getIntArrayExtra("kanaList"))
        assertArrayEquals(intArrayOf(2), practice.getIntArrayExtra("lineList"))

        // Tapping the toggle again clears all choices, so no entry keeps field 3 at "1".
        click(v, R.id.tv_choose_all)
        assertTrue(chart.datas.flatten().none { it[3] == "1" })
        click(v, R.id.label_zhuoyin)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.line_zhuoyin).visibility)
        assertEquals(View.INVISIBLE, v.findViewById<View>(R.id.line_qingyin).visibility)
    }

    @Test
    fun practiceOfTheChosenKanaIsScoredWithoutTheServer() {
        val userId = signIn("13960000013")
        val chart = chartOf(true)
        click(chart.window.decorView, R.id.tv_choose_all)
        click(chart.window.decorView, R.id.start_bt)
        val practice = open(PracticeActivity::class.java)
        // Three of the 12 answered wrongly gives 9 of 12, which is 75.
        answerAll(practice, wrong = setOf(0, 1, 2))
        assertEquals(12, practice.resultQuestions.size)
        val card = practice.dialog<ScoreResultDialog>().requireView()
        assertEquals("75", card.text(R.id.question_score))
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.tv_gongxi).visibility)
        assertTrue(practice.supportFragmentManager.fragments.none { it is LoadingDialog })
        val lines = runBlocking { ApiFactory.ins().getLinesInfo(param("userId" to userId).jsonBody!!).withResult(false)!! }
        assertEquals("0", lines.first { it.lineNumber == "2" }.score)

        // Kana whose questions are not stored yet (line 30's) give no practice: it says so and closes.
        val none = Robolectric.buildActivity(PracticeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PracticeActivity::class.java)
            .putExtra("lineList", intArrayOf()).putExtra("kanaList", intArrayOf(104))).setup().get()
        // PracticeActivity is expected to finish on its own once it finds no questions.
        waitFor { none.isFinishing }
        assertEquals("题目不见了~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun dictationUploadsEachDrawingAndShowsTheGradedGrid() {
        // The saved result grid needs external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val voices = CopyOnWriteArrayList<DataSource>()
        // Records every data source handed to MediaPlayer while still letting it prepare, so the
        // spoken kana can be checked at the end.
        ShadowMediaPlayer.setMediaInfoProvider { voices += it; ShadowMediaPlayer.MediaInfo(300, 0) }
        val userId = signIn("13960000014")
        val choose = Robolectric.buildActivity(ReviewChooseActivity::class.java).setup().get()
        click(choose.window.decorView, R.id.ll_kana_write)
        val chart = chart(started(KanaMapActivity::class.java))
        assertEquals("假名听写", chart.window.decorView.text(R.id.title_str))
        click(row(chart, 0), R.id.ll_1)
        // Two cells of row 0 are chosen, so the dictation holds two kana.
        click(row(chart, 0), R.id.ll_2)
        click(chart.window.decorView, R.id.start_bt)

        val setting = open(TimeSettingActivity::class.java)
        // tv3 and tv_pianjia are expected to put time 15 and kanaCategroy 1 in the WriteActivity
        // intent.
        click(setting.window.decorView, R.id.tv3)
        click(setting.window.decorView, R.id.tv_pianjia)
        click(setting.window.decorView, R.id.start_bt)
        val intent = started(WriteActivity::class.java)
        assertEquals(15, intent.getIntExtra("time", 0))
        assertEquals(1, intent.getIntExtra("kanaCategroy", 0))

        val write = open(WriteActivity::class.java, intent)
        drain(1) { ioThread { it.run() } } // the screen's clearing of earlier drawings has run before the first is saved
        val v = write.window.decorView
        assertEquals("1/2", v.text(R.id.tv_title))
        val pad = v.findViewById<View>(R.id.paint_view)
        // One stroke: down, two moves and up, each event 60 px right and 40 px lower than the
        // last.
        val draw = { listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, a ->
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 20f + 60 * i, 20f + 40 * i, 0))
        } }
        // PaintView's private path field is read by reflection to check whether strokes survive
        // the break dialog.
        val strokes = PaintView::class.java.getDeclaredField("path").apply { isAccessible = true }.get(pad) as Path
        draw()
        ShareUtils.userId = "0" // the server refuses the first upload: the screen waits before it sends it again
        click(v, R.id.next)
        // Waits until OkHttp has no calls in flight and the looper is idle, so the refused upload
        // has returned before the id is restored.
        waitFor { http.dispatcher().runningCallsCount() == 0 && looper.isIdle }
        ShareUtils.userId = userId
        write.dialog<WirteNextDialog>()
        // Two seconds after WirteNextDialog let the screen advance to the second kana.
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals("2/2", v.text(R.id.tv_title))

        draw()
        click(v, R.id.back)
        click(write.dialog<WriteBreakDialog>().requireView(), R.id.goon)
        assertFalse(strokes.isEmpty) // going on keeps what was drawn
        // Clearing leaves the second kana blank.
        click(v, R.id.clear)
        looper.idleFor(Duration.ofSeconds(16)) // the second kana is left blank until time runs out
        // Both kana are expected as rows of the write table before the result is opened.
        waitFor { db { it.openHelper.readableDatabase.query("select * from write").use { c -> c.count } } == 2 }
        click(write.dialog<WirteOverDialog>().requireView(), R.id.goto_result)

        val grid = write.dialog<WirteResultDialog>()
        // Two kana are counted and one finished. Only kanaList[0], the one drawn on, may be marked
        // right.
        assertEquals("2", grid.requireView().text(R.id.kana_number_tv))
        assertEquals("1", grid.requireView().text(R.id.finish_kana_number_tv))
        assertEquals(setOf("ア", "イ"), grid.datas.map { it.kana }.toSet())
        assertEquals(if (write.kanaList[0] == 1) "ア" else "イ", grid.datas.single { it.isRight == "1" }.kana)
        click(grid.requireView(), R.id.img_save)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // The voice played must come from the server's media/sounds path, as a.mp3 or i.mp3.
        val base = TestServer.server.url() + "media/sounds/"
        assertTrue(voices.any { it == DataSource.toDataSource(base + "a.mp3") || it == DataSource.toDataSource(base + "i.mp3") })

        // Left within the two seconds after a kana, the gone screen starts no next one.
        val left = Robolectric.buildActivity(WriteActivity::class.java, intent).setup()
        // next is tapped, then the screen is paused, stopped and destroyed before its two-second
        // step runs.
        click(left.get().window.decorView, R.id.next)
        left.pause().stop().destroy()
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals("1/2", left.get().window.decorView.text(R.id.tv_title))
    }
}
