/*
 * Robolectric tests for studying: the study map with its locks, stars, avatar and guide, the row
 * detail screen with sound, strokes and recording, the summary, the media cache and the store
 * review prompt. Screens are opened through controllers kept in opened and destroyed in reverse
 * order after each test, so none stays registered on the bus. Every MediaPlayer is given 500 ms
 * media and recorded in players, and playing() reports the data source of the latest live one.
 * Work that leaves the main looper for OkHttp, ioThread or Room's disk pool is brought back by
 * settle(), and io() runs Room queries on a thread of their own. pass() and signIn set up server
 * state before a screen fetches it.
 */
package com.tordatix.kana

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import baselibrary.jiemo.com.encrypt.MD5Util
import baselibrary.jiemo.com.extension.ioThread
import baselibrary.jiemo.com.extension.withResult
import baselibrary.jiemo.com.utils.BusUtils
import baselibrary.tordatix.com.bean.EventMsg
import com.google.gson.Gson
import com.tordatix.kana.activity.*
import com.tordatix.kana.bean.RequestQuestion
import com.tordatix.kana.data.lineInfo
import com.tordatix.kana.db.AppDatabase
import com.tordatix.kana.fragment.*
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.view.PathView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class StudyTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every MediaPlayer shadow created, in creation order; playing() looks from the end for a live
     * one.
     */
    private val players = ArrayList<ShadowMediaPlayer>()

    @Before
    fun media() {
        // MediaPlayer under Robolectric knows no media: every source lasts half a second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        // Granting these up front keeps the screens from asking, so no permission tips dialog
        // shows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Advances the main looper by ms; with the default 0 it only runs tasks already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Runs block on a new thread and waits for it, so DAO calls stay off the test's main thread;
     * if block throws, r stays null.
     */
    private fun <T> io(block: () -> T): T { var r: Any? = null; thread { r = block() }.join(); @Suppress("UNCHECKED_CAST") return r as T }
    private fun db() = AppDatabase.getInstance(app)
    private val opened = ArrayList<ActivityController<*>>()
    /**
     * setClass makes an intent popped from next() open the requested class; setup() creates,
     * starts and resumes, and idle() runs what that posted.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).also { opened += it }.setup().get().also { idle() }

    /** Gone activities must leave the bus: a later test's broadcast would reach them. */
    @After
    fun close() = opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * Lets the screen's own fetch land, one step a pass: the answer resumes on the main looper and is stored
     * on ioThread's one thread, Room's notice and then its re-read of the row run on the four threads of
     * androidx.arch's disk pool, and the main looper shows the row again.
     */
    private fun settle() = repeat(3) {
        // Each pass first waits until no HTTP call is running, then runs the main looper and
        // drains the two executors in order.
        waitFor { http.dispatcher().runningCallsCount() == 0 }
        idle()
        drain(1) { ioThread { it.run() } }
        drain(4) { ArchTaskExecutor.getInstance().executeOnDiskIO(it) }
    }
    /**
     * Pops the next started intent, so two calls in a row see two different starts.
     */
    private fun next(a: Activity): Intent = shadowOf(a).nextStartedActivity
    /**
     * Clicks, then idles, so handlers posted by the click have run before the next check.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * A player counts as playing from preparing through completion; idle, stopped, released and
     * error states are left out.
     */
    private val live = setOf(State.PREPARING, State.PREPARED, State.STARTED, State.PLAYBACK_COMPLETED)
    private fun playing(): DataSource? = players.lastOrNull { it.state in live }?.dataSource
    private fun voice(romaji: String) = TestServer.server.url().trimEnd('/') + "/media/sounds/$romaji.mp3"
    private fun video() = TestServer.server.url().trimEnd('/') + "/stub/media/video.mp4"
    private fun downloads() = shadowOf(app.getSystemService(DownloadManager::class.java))
    /**
     * The cache file for a url: the downloads directory, then the kind folder, then MD5 of the url
     * as the name.
     */
    private fun cache(kind: String, url: String) =
        File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "$kind/" + MD5Util.MD5(url))

    /** Answers every kana question of the lines right, as QuestionActivity would submit them. */
    private fun pass(userId: String, lines: IntRange) = runBlocking {
        val api = ApiFactory.ins()
        for (line in lines) {
            // Unlike passLine in StartTest, every question here is answered "1".
            val answers = api.getLineDetail(param("userId" to userId, "lineNumber" to line).jsonBody!!).withResult(false)!!
                .flatMap { it.questionList }.map { RequestQuestion(it.belongTo, it.belongToId, it.questionId, "1", "1") }
            api.submitTestResult(param("userId" to userId, "lineNumber" to line, "points" to "100", "averageTime" to "5",
                "questionNum" to "${answers.size}", "rightAnswerNum" to answers.size, "questionList" to Gson().toJson(answers)).jsonBody!!)
                .withResult(false)!!
        }
    }

    /** The study map, with the server's lines bound (the given line open) and the unlocked rows' kana in Room. */
    private fun map(openLine: Int = 2): StudyListActivity = open(StudyListActivity::class.java).also { map ->
        waitFor { map.stepGroup[openLine]?.locked == "0" }
        waitFor { io { db().kanaDao().selectByLineNumber(2) }.size == 5 }
    }

    @Test
    fun homeOpensTheStudyMapWithLocksStarsAvatarAndGuide() {
        val userId = signIn("13905000001")
        pass(userId, 2..2)
        val main = open(MainActivity::class.java)
        main.click(R.id.gotoList)
        val map = open(StudyListActivity::class.java, next(main))
        waitFor { map.stepGroup[3]?.locked == "0" }

        assertEquals(View.GONE, map.findViewById<View>(R.id.lock_line2).visibility)
        assertEquals(View.VISIBLE, map.findViewById<View>(R.id.lock_line3).visibility)
        // Counts the first three children of a star row whose drawable was made from
        // R.drawable.starton.
        fun stars(id: Int) = map.findViewById<android.view.ViewGroup>(id).let { row ->
            (0..2).count { shadowOf((row.getChildAt(it) as ImageView).drawable).createdFromResId == R.drawable.starton } }
        assertEquals(3, stars(R.id.ll_star_line1))
        assertEquals(0, stars(R.id.ll_star_line2))
        assertEquals(View.VISIBLE, map.findViewById<View>(R.id.ll_star_line2).visibility)
        assertEquals(R.id.ll_line2, (map.layoutView!!.layoutParams as ConstraintLayout.LayoutParams).circleConstraint)

        val guide = map.findViewById<View>(R.id.ll_guid)
        assertEquals(View.VISIBLE, guide.visibility)
        map.click(R.id.ll_guid)
        assertEquals(View.GONE, guide.visibility)
        // Dismissing the guide sticks: a newly opened map does not show it.
        assertTrue(open(StudyListActivity::class.java).findViewById<View>(R.id.ll_guid).visibility != View.VISIBLE)

        map.click(R.id.ll_line3)
        assertEquals("未解锁，需2颗星或以上", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(map).nextStartedActivity)

        // Signed out, the map shows a guest's lines: line 3 is locked again, without stars or the avatar.
        ShareUtils.userId = ""
        // userId is cleared before LOGOUT so the map's reload binds a guest's lines; the avatar is
        // then taken out of its parent.
        BusUtils.send(Msg.LOGOUT)
        waitFor { map.stepGroup[3]?.locked == "1" }
        assertEquals(View.VISIBLE, map.findViewById<View>(R.id.lock_line2).visibility)
        assertEquals(View.GONE, map.findViewById<View>(R.id.ll_star_line2).visibility)
        assertNull(map.layoutView!!.parent)
    }

    @Test
    fun unlockedNodesOpenWhatTheirCodeOpens() {
        val userId = signIn("13905000002")
        pass(userId, 2..12)
        val map = map(13)
        fun opened(cls: Class<*>, line: Int?) = next(map).also {
            assertEquals(cls.name, it.component!!.className)
            if (line != null) assertEquals(line, it.getIntExtra("lineNumber", 0))
        }
        map.click(R.id.ll_ready)
        opened(KanaIntroduceActivity::class.java, null)
        map.click(R.id.ll_line12)
        opened(StageQuestionActivity::class.java, 13)
        map.click(R.id.ll_line1)
        map.click(R.id.goto_study)
        opened(KanaDetailActivity::class.java, 2)
        map.click(R.id.ll_line1)
        map.click(R.id.goto_practice)
        assertFalse(opened(GameActivity::class.java, 2).getBooleanExtra("isGame", true))
        map.click(R.id.ll_line1)
        map.click(R.id.goto_exam)
        // The exam starts only after asynchronous work, so the test waits for the start before
        // popping it.
        waitFor { shadowOf(map).peekNextStartedActivity() != null }
        opened(QuestionActivity::class.java, 2)
    }

    @Test
    fun loginGatedNodesAskForLoginFirst() {
        // As a guest, practice leads to login first; after LOGIN the map opens the practice it
        // held back.
        ShareUtils.userId = ""
        val map = map()
        map.click(R.id.ll_line1)
        map.click(R.id.goto_practice)
        assertEquals(LoginActivity::class.java.name, next(map).component!!.className)
        signIn("13905000003")
        BusUtils.send(Msg.LOGIN)
        idle()
        assertEquals(GameActivity::class.java.name, next(map).component!!.className)
    }

    @Test
    fun courseDataIsSyncedIntoRoom() {
        val userId = signIn("13905000004")
        map()
        val lines = io { db().userLineInfoDao().selectAllSync(userId) }
        // All 33 lines are stored for the user, with the first two unlocked and the third locked.
        assertEquals((1..33).toList(), lines.map { it.lineNumber })
        assertEquals(listOf("0", "0", "1"), lines.take(3).map { it.locked })
        waitFor { io { db().lineInfoDao().select(33) } != null }
        assertEquals("あ", io { db().kanaDao().selectByLineNumber(2) }.first().hiragana)
        waitFor { io { db().questionDao().selectByLineNumber("2") }.isNotEmpty() }
        // The user's kana row "1" ends unlocked once syncing is done.
        waitFor { io { db().userKanaDao().select(userId, "1") }?.locked == 0 }
    }

    @Test
    fun introductionShowsTheLineTextAndItsVideo() {
        signIn("13905000005")
        val map = map()
        map.click(R.id.ll_ready)
        val intro = open(KanaIntroduceActivity::class.java, next(map))
        waitFor { intro.text(R.id.content).startsWith("日语的文字由") }
        val player = intro.mVideoPlayerFragment.player!!
        assertEquals(video(), player.currentMediaItem!!.playbackProperties!!.uri.toString())

        // Full screen turns landscape; back returns to portrait and leaves the screen open.
        intro.click(R.id.bt_full)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, intro.requestedOrientation)
        intro.onBackPressed()
        idle()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, intro.requestedOrientation)
        assertFalse(intro.isFinishing)
        intro.click(R.id.bt_share)
        assertTrue(intro.supportFragmentManager.fragments.any { it is ShareDialog })
    }

    @Test
    fun learningARowPlaysDrawsRecordsAndLeadsToTheSummary() {
        signIn("13905000006")
        val map = map()
        map.click(R.id.ll_line1)
        map.click(R.id.goto_study)
        val row = open(KanaDetailActivity::class.java, next(map))
        waitFor { row.text(R.id.tv_i) == "い" }
        // The row's own fetch settles before its views, pictures and player are checked.
        settle()
        // the permissions were granted: the tip over the kana cells is gone
        assertTrue(row.supportFragmentManager.fragments.none { it is com.tordatix.kana.dialog.PermissionTipsDialog })
        assertEquals("a", row.text(R.id.tv_a1))
        waitFor { listOf(R.id.lianxiang_img, R.id.wordfrom_img).all { row.findViewById<ImageView>(it).let { picture ->
            picture.visibility == View.VISIBLE && picture.drawable != null } } }
        // Opening the row plays its first cell's voice.
        assertEquals(DataSource.toDataSource(voice("a")), playing())

        row.click(R.id.tv_i)
        assertEquals("- i -", row.text(R.id.tv_roma))
        assertEquals(DataSource.toDataSource(voice("i")), playing())
        val hira = row.findViewById<PathView>(R.id.kata_path_view)
        // Selecting い shows i_h.svg in the view with id kata_path_view; ll_pianjia swaps to
        // i_k.svg in hira_path_view.
        assertEquals("svg/i_h.svg" to View.VISIBLE, hira.svgAssetPath to hira.visibility)
        assertEquals("イ", row.text(R.id.little_tv_top))
        row.click(R.id.ll_pianjia)
        val kata = row.findViewById<PathView>(R.id.hira_path_view)
        assertEquals("svg/i_k.svg" to View.VISIBLE, kata.svgAssetPath to kata.visibility)
        assertEquals("い", row.text(R.id.little_tv_top))
        row.click(R.id.bt_write)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.paint_view).visibility)

        val words = row.findViewById<RecyclerView>(R.id.lianyilian_list)
        waitFor { (words.adapter?.itemCount ?: 0) > 0 && words.getChildAt(0) != null }
        assertEquals("いえ", (words.getChildAt(0).findViewById<TextView>(R.id.jp)).text)
        // Tapping the first word plays its own sound, served from the stub path.
        words.getChildAt(0).performClick()
        idle()
        assertEquals(DataSource.toDataSource(TestServer.server.url().trimEnd('/') + "/stub/media/word.mp3"), playing())

        // A tap records nothing: the microphone is let go at once.
        val rec = row.findViewById<View>(R.id.bt_record)
        // Down and up 100 ms apart: the recorder is released at once.
        rec.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, rec.x, 0f, 0))
        rec.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, rec.x, 0f, 0))
        assertNull(row.recorder.recorder)
        // Hold to record (the test writes what the microphone would), release: the take, then the model voice.
        rec.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, rec.x, 0f, 0))
        // 64 bytes written to recordPath stand for what the microphone would store while the
        // button is held.
        File(row.recordPath).writeBytes(ByteArray(64) { 1 })
        // Real time passes between down and up; the events themselves are 400 ms apart.
        Thread.sleep(350)
        rec.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_UP, rec.x, 0f, 0))
        idle()
        val fragment = row.supportFragmentManager.fragments.first { it is KanaDetailFragment1 }
        val dialog = fragment.childFragmentManager.fragments.first { it is RecordPlayerDialog } as Fragment
        // Playing the take puts another source on the player; after the looper runs 1.7 s more,
        // the row's model voice is live again.
        dialog.requireView().findViewById<View>(R.id.record_player_bt).performClick()
        assertNotEquals(DataSource.toDataSource(voice("i")), playing())
        idle(600)
        idle(1100)
        assertEquals(DataSource.toDataSource(voice("i")), playing())

        // Full screen sets isFull and landscape; back clears it without finishing the screen.
        row.click(R.id.bt_full)
        assertTrue(row.isFull)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, row.requestedOrientation)
        row.onBackPressed()
        idle()
        assertFalse(row.isFull)
        assertFalse(row.isFinishing)

        row.click(R.id.goto_summary)
        next(row).let {
            assertEquals(KanaSummaryActivity::class.java.name, it.component!!.className)
            assertEquals(2, it.getIntExtra("lineNumber", 0))
        }

        // The strokes play over and over, each round with the kana's own strokes; clear() (at onDestroyView) ends the loop.
        waitFor { kata.animSet.childAnimations.isNotEmpty() }
        val strokes = kata.animSet.childAnimations.size
        // The wait in ms is 500 + strokes × 800 + 600; with 2 strokes that is 2700 ms, after which
        // a new round must have as many strokes.
        idle(500L + strokes * 800 + 600)
        waitFor { kata.animSet.childAnimations.isNotEmpty() }
        assertEquals(strokes, kata.animSet.childAnimations.size)
        val last = kata.animSet
        kata.clear()
        // After clear() the same wait passes, and the loader thread is joined, so any late load
        // would already have replaced animSet.
        idle(500L + strokes * 800 + 600)
        (PathView::class.java.getDeclaredField("mLoader").apply { isAccessible = true }.get(kata) as Thread).join()
        idle()
        assertTrue(kata.animSet === last && last.childAnimations.size == strokes)
    }

    @Test
    fun theLineNumberChoosesTheRowLayout() {
        signIn("13905000007")
        val map = map()
        map.loadLineDetail(20) {}
        waitFor { io { db().kanaDao().selectByLineNumber(20) }.size == 3 }
        val youon = open(KanaDetailActivity::class.java, Intent().putExtra("lineNumber", 20))
        waitFor { youon.text(R.id.tv_u) == "きゅ" }
        assertTrue(youon.supportFragmentManager.fragments.any { it is KanaDetailFragment2 })
        // Tapping ll_o in this layout selects the kyo row, shown as kyo_h.svg.
        assertEquals("svg/kyo_h.svg", youon.also { it.click(R.id.ll_o) }.findViewById<PathView>(R.id.kata_path_view).svgAssetPath)
        // A tap, and a press the scroll view takes over (cancelled), record nothing and take the overlay away.
        val rec = youon.findViewById<View>(R.id.bt_record)
        for (end in listOf(MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL)) {
            rec.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, rec.x, 0f, 0))
            rec.dispatchTouchEvent(MotionEvent.obtain(0, 100, end, rec.x, 0f, 0))
            // After either ending, no recorder is held and the recording overlay is removed from
            // the view tree.
            assertEquals(null to null, youon.recorder.recorder to youon.findViewById<View>(R.id.recording_icon))
        }

        // や行 and わ行 fill the five cells, the greyed ones with the kana they show; each live cell plays its own kana.
        for ((line, cells, sounds) in listOf(Triple(9, "や い ゆ え よ", mapOf(R.id.ll_a to "ya", R.id.ll_u to "yu", R.id.ll_o to "yo")),
                Triple(11, "わ い う え を", mapOf(R.id.ll_a to "wa", R.id.ll_o to "wo")))) {
            // Each line is fetched into Room first; the row then must show all five cells.
            map.loadLineDetail(line) {}
            waitFor { io { db().kanaDao().selectByLineNumber(line) }.size == 5 }
            val row = open(KanaDetailActivity::class.java, Intent().putExtra("lineNumber", line))
            // cells.takeLast(1) is the last kana of the string, so the wait ends once the fifth
            // cell is bound.
            waitFor { row.text(R.id.tv_o) == cells.takeLast(1) }
            assertEquals(cells, listOf(R.id.tv_a, R.id.tv_i, R.id.tv_u, R.id.tv_e, R.id.tv_o).joinToString(" ") { row.text(it) })
            for ((cell, romaji) in sounds) {
                row.findViewById<View>(cell).performClick() // asserted before the row's own fetch may select the first cell again
                assertEquals("- $romaji -" to DataSource.toDataSource(voice(romaji)), row.text(R.id.tv_roma) to playing())
            }
        }

        waitFor { io { db().lineInfoDao().select(33) } != null }
        val sokuon = open(KanaDetailActivity::class.java, Intent().putExtra("lineNumber", 33))
        waitFor { sokuon.text(R.id.content).startsWith("促音") }
        assertEquals("五十音图-促音", sokuon.text(R.id.title))
        val list = sokuon.findViewById<RecyclerView>(R.id.lianyilian_list)
        waitFor { list.adapter?.itemCount == 6 }
    }

    /**
     * Native graphics mode draws real bitmaps, so the summary picture and the saved image are
     * actual images.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun summaryShowsTheStorySharesAndLeadsToPracticeAndTest() {
        signIn("13905000008")
        map()
        // External storage is reported mounted so saving the image can write it.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        val summary = open(KanaSummaryActivity::class.java, Intent().putExtra("lineNumber", 2))
        waitFor { summary.text(R.id.title_str) == lineInfo[2] }
        waitFor { summary.findViewById<ImageView>(R.id.img_summary_content).drawable != null }
        assertEquals("あ行已经学习完毕，来测试一下吧", summary.text(R.id.tv_introduce))

        summary.click(R.id.bt_share)
        val share = summary.supportFragmentManager.fragments.first { it is KanaSummaryDialog }
        share.requireView().findViewById<View>(R.id.img_save).performClick()
        idle()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // Saving leaves exactly one file in the .image folder under downloads.
        assertEquals(1, File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), ".image").list()!!.size)

        summary.click(R.id.lianyilian)
        next(summary).let {
            assertEquals(GameActivity::class.java.name, it.component!!.className)
            assertEquals(false to 2, it.getBooleanExtra("isGame", true) to it.getIntExtra("lineNumber", 0))
        }
        summary.click(R.id.ceshi)
        // The test starts only after asynchronous work, so the start is waited for.
        waitFor { shadowOf(summary).peekNextStartedActivity() != null }
        assertEquals(QuestionActivity::class.java.name, next(summary).component!!.className)
    }

    @Test
    fun soundsAndVideosAreCachedAndPlayedFromTheCache() {
        signIn("13905000009")
        val map = map()
        map.click(R.id.ll_line1)
        map.click(R.id.goto_study)
        val row = open(KanaDetailActivity::class.java, next(map))
        waitFor { row.text(R.id.tv_a) == "あ" }
        settle()
        val sound = cache(".sound", voice("a"))
        // Collects every request the shadow holds with an id from 1 to 5000; unknown ids return
        // null and are dropped.
        val wanted = (1L..5000L).mapNotNull { downloads().getRequest(it) }.map { shadowOf(it) }
        // The sound is fetched only over Wi-Fi, into its cache path; the video gets a request to
        // its own cache path.
        assertTrue(wanted.any { it.destination.path == sound.path && it.allowedNetworkTypes == DownloadManager.Request.NETWORK_WIFI })
        assertTrue(wanted.any { it.destination.path == cache(".video", video()).path })

        // What the download manager would leave: then the cached copies play, and nothing is fetched again.
        sound.writeBytes(ByteArray(64) { 1 })
        // With both cache files present, tapping a cell plays the cached sound and the video
        // player takes the cached video path.
        cache(".video", video()).writeBytes(ByteArray(64) { 1 })
        row.click(R.id.ll_a)
        assertNotEquals(DataSource.toDataSource(voice("a")), playing())
        assertEquals(cache(".video", video()).path, row.supportFragmentManager.fragments.first { it is KanaDetailFragment1 }
            .childFragmentManager.fragments.filterIsInstance<VideoPlayerFragment>().first().player!!.currentMediaItem!!.playbackProperties!!.uri.toString())

        // An empty cached file is not played but deleted, so the next play fetches it again.
        val u = cache(".sound", voice("u")).apply { writeBytes(ByteArray(0)) }
        // Players created before the tap are skipped, so only the tap's own players are checked
        // for live ones.
        val before = players.size
        row.click(R.id.ll_u)
        // The empty file is deleted and nothing plays; the next tap streams the voice from the
        // server.
        assertFalse(u.exists())
        assertTrue(players.drop(before).none { it.state in live })
        row.click(R.id.ll_u)
        assertEquals(DataSource.toDataSource(voice("u")), playing())
    }

    @Test
    fun theStoreReviewPromptStopsAfterItIsClosedTwiceInOneVersion() {
        signIn("13905000010")
        // The review prompt uses ShareUtils.appConfig, so it is fetched and stored before the map
        // opens.
        ShareUtils.appConfig = runBlocking { ApiFactory.ins().getAppConfig(param("paltform" to 1, "localRedPointTime" to "0").jsonBody!!).withResult() }
        val map = map()
        fun prompt(): AppStoreCommentDialog? {
            ShareUtils.commentDialogDate = ""
            // What the bus hands the map after a submitted test (straight, so no other test's screen answers first).
            map.onMesssge(EventMsg().apply { msgId = Msg.DATA_UPDATE })
            // Each prompt() clears commentDialogDate and delivers DATA_UPDATE, then returns the
            // prompt if one was added.
            idle()
            return map.supportFragmentManager.fragments.firstOrNull { it is AppStoreCommentDialog } as AppStoreCommentDialog?
        }
        prompt()!!.requireView().findViewById<View>(R.id.close_bt).performClick()
        idle()
        prompt()!!.requireView().findViewById<View>(R.id.close_bt).performClick()
        idle()
        // Two closes in one version stop the prompt: the third delivery shows nothing.
        assertNull(prompt())

        // Clearing both version markers lets the prompt show again for this test's last check.
        ShareUtils.commentDialogYesVersion = ""
        ShareUtils.commentDialogRefuseVersion = ""
        val dialog = prompt()!!.requireView()
        // A rating of 2 stars, then submit, starts FeedbackActivity.
        dialog.findViewById<RatingBar>(R.id.ll_starts).rating = 2f
        dialog.findViewById<View>(R.id.bt_update).performClick()
        assertEquals(FeedbackActivity::class.java.name, next(map).component!!.className)
    }
}
