/*
 * Tests the lecture tab, the daily-sentence screen, article details, the saved-article list and
 * the store-review prompt, all driven through Robolectric against the test server's seed data. The
 * Screens object owns every activity it starts, and closeScreens destroys them after each test,
 * newest first. Expected sentences and article titles are worked out from stubs/server/seed.json,
 * not copied from the app. So a test's dates follow the real calendar: the date the screen reports
 * is checked against the test's own clock before anything is compared.
 */
package com.tordatix.kana

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import baselibrary.tordatix.com.bean.EventMsg
import baselibrary.jiemo.com.utils.SystemShare
import com.bumptech.glide.request.Request
import com.google.gson.JsonParser
import com.tordatix.kana.activity.DailyActivity
import com.tordatix.kana.bean.Daily
import com.tordatix.kana.activity.FeedbackActivity
import com.tordatix.kana.activity.LoginActivity
import com.tordatix.kana.activity.MyCollectionActivity
import com.tordatix.kana.activity.NewsDetailActivity
import com.tordatix.kana.activity.NumberCheckActivity
import com.tordatix.kana.activity.StudyListActivity
import com.tordatix.kana.fragment.AppStoreCommentDialog
import com.tordatix.kana.fragment.ClassFragment
import com.tordatix.kana.fragment.DailyShareDialog
import com.tordatix.kana.fragment.ShareDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.ShareUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Reads a TextView under this view by id as a plain String; the next line does the same on a whole
 * activity.
 */
fun View.txt(id: Int) = findViewById<TextView>(id).text.toString()
fun Activity.txt(id: Int) = findViewById<TextView>(id).text.toString()

/** Screen steps the step-9 tests share. */
object Screens {
    // Every controller that build started, in start order, so closeAll can tear them down.
    private val opened = mutableListOf<ActivityController<*>>()

    /** Starts the activity (from its saved state, if given); [closeAll] destroys it after the test, so it leaves the bus. */
    fun <T : Activity> build(c: Class<T>, i: Intent? = null, saved: Bundle? = null): ActivityController<T> =
        Robolectric.buildActivity(c, i).also { opened += it }.run { if (saved == null) setup() else setup(saved) }
    // Same as build, but hands back the started activity rather than its controller.
    fun <T : Activity> open(c: Class<T>, i: Intent? = null): T = build(c, i).get()

    // Destroys in reverse start order so a screen opened from another goes first. Each teardown
    // sits in runCatching so one that throws does not leave the rest alive. The list is then
    // emptied for the next test.
    fun closeAll() {
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    // Runs the main looper over 500 ms of simulated time, enough for posted layout passes and
    // short animations to finish.
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Finishes the login the app just opened from [from], through its login and code screens. */
    fun logIn(from: Activity, phone: String): String {
        // The login screen is built from the intent that the calling screen last started, so this
        // only works right after an action that asked for login.
        val login = open(LoginActivity::class.java, shadowOf(from).nextStartedActivity)
        login.findViewById<EditText>(R.id.input).setText(phone)
        login.findViewById<View>(R.id.choose).performClick()
        login.findViewById<View>(R.id.bt_goon).performClick()
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val check = open(NumberCheckActivity::class.java, shadowOf(login).nextStartedActivity)
        // Entering the code the test server sent to this phone is all that is done on the code
        // screen; no button is clicked.
        check.findViewById<EditText>(R.id.input).setText(TestServer.server.smsCode(phone))
        waitFor { ShareUtils.userId != "" }
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the id that ShareUtils now holds once it is no longer empty.
        return ShareUtils.userId!!
    }

    /** A finger drag across the view by (dx, dy), then the view settles. */
    fun drag(v: View, dx: Float, dy: Float) {
        // The gesture starts at the view's centre and ends (dx, dy) away from it.
        val x = v.width / 2f
        val y = v.height / 2f
        val down = SystemClock.uptimeMillis()
        var t = down
        // Sends one event at fraction f of the way and moves the event clock on 20 ms. Down is at
        // 0 ms, the ten moves at 20 to 200 ms and up at 220 ms, so the ten moves reach 10%, 20%, …
        // 100% of the distance.
        fun send(action: Int, f: Float) {
            val e = MotionEvent.obtain(down, t, action, x + dx * f, y + dy * f, 0)
            v.dispatchTouchEvent(e)
            e.recycle()
            t += 20
        }
        send(MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, i / 10f)
        send(MotionEvent.ACTION_UP, 1f)
        // Two simulated seconds let a fling or a swipe-menu settle before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }
}

/** A19 lecture room, A20 daily sentence, A21 article, A26 my collection, A24 store-review prompt. */
@RunWith(RobolectricTestRunner::class)
class LectureTest : AppTest() {
    /**
     * Seed data read once per test instance; its daily array and dailyStart key give each day's
     * sentence.
     */
    private val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject

    /**
     * Picks the sentence for a day by counting days from dailyStart, wrapped round the array.
     * floorMod keeps the index non-negative. With 30 entries, a day 31 days after the start gives
     * index 1, and a day one before the start gives 29.
     */
    private fun sentence(d: LocalDate): String {
        val all = seed.getAsJsonArray("daily")
        val i = Math.floorMod(d.toEpochDay() - LocalDate.parse(seed["dailyStart"].asString).toEpochDay(), all.size().toLong())
        return all[i.toInt()].asJsonObject["jp"].asString
    }

    /** The day the screen was given as today: the test's today, or the next day had midnight passed meanwhile. */
    private fun today(before: LocalDate, date: String) =
        LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE).also { assertTrue(it in before..LocalDate.now()) }

    /**
     * Throws if the row at that position is not laid out, so callers settle first.
     */
    private fun RecyclerView.row(p: Int) = findViewHolderForAdapterPosition(p)!!.itemView

    /**
     * Opens the main screen on the lecture tab and waits until the list holds five rows. The
     * agreement flag is set first. The test returns both the activity (for started intents) and
     * the fragment (for its paging state).
     */
    private fun lectureRoom(): Pair<MainActivity, ClassFragment> {
        SystemShare.setAgree(true)
        val main = Screens.open(MainActivity::class.java)
        main.findViewById<View>(R.id.ll_right2).performClick()
        val lecture = main.supportFragmentManager.fragments.filterIsInstance<ClassFragment>().single()
        val list = lecture.requireView().findViewById<RecyclerView>(R.id.list)
        waitFor { list.adapter!!.itemCount == 5 }
        Screens.settle()
        return main to lecture
    }

    @After
    fun closeScreens() = Screens.closeAll()

    /**
     * The drawable resource an ImageView was given, to tell which icon it shows.
     */
    private fun icon(v: View) = shadowOf((v as ImageView).drawable).createdFromResId

    @Test
    fun lectureRoomShowsTodaysSentenceAndArticlesWithRefreshAndMore() {
        val before = LocalDate.now()
        val (main, lecture) = lectureRoom()
        val list = lecture.requireView().findViewById<RecyclerView>(R.id.list)
        // The first item of the fragment's data is the Daily card; its date string is the day the
        // screen took as today.
        val today = today(before, (lecture.datas[0] as Daily).date)
        val card = list.row(0)
        assertEquals(sentence(today), card.txt(R.id.daily_jp))
        assertEquals("%02d".format(today.dayOfMonth), card.txt(R.id.date_day))
        assertEquals("%d.%02d".format(today.year, today.monthValue), card.txt(R.id.date_month_year))
        // The newest article is the seed entry with the greatest date string, compared as text.
        val newest = seed.getAsJsonArray("articles").map { it.asJsonObject }.maxByOrNull { it["date"].asString }!!
        assertEquals(newest["title"].asString, list.row(1).txt(R.id.title))

        // An upward drag past the end asks for the next page; the fragment's startPage shows that
        // it did.
        Screens.drag(list, 0f, -400f)
        waitFor { lecture.startPage == 2 }
        list.scrollToPosition(0)
        // Pull-to-refresh must bring paging back to page 1 with the same five rows.
        pullToRefresh(list.parent as SwipeRefreshLayout)
        waitFor { lecture.startPage == 1 && list.adapter!!.itemCount == 5 }
        Screens.settle() // the rows are bound again to page 1 on the next layout

        // The card view was taken before the refresh. It still opens the daily screen because the
        // settle above rebound the rows.
        card.performClick()
        assertEquals(DailyActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        list.row(1).performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, open.component!!.className)
        assertEquals(newest["title"].asString, open.getStringExtra("title"))
        // The detail URL is built from the test server's base URL and the article's id. The extra
        // key is read under its spelling as it stands.
        assertEquals(TestServer.server.url() + "stub/article?articleId=" + newest["articleId"].asString, open.getStringExtra("detialUrl"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    // the start's screen: Glide's memory cache can't hold a background this size, so a released one is recycled at once
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun dailySentenceShowsMonthsDatesAndShares() {
        // Storage is reported as mounted so that the share card's save can write a file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val before = LocalDate.now()
        val screen = Screens.build(DailyActivity::class.java)
        val daily = screen.get()
        val strip = daily.findViewById<RecyclerView>(R.id.date_list)
        // The strip is waited on until it holds at least eight dates. Its last data entry is
        // today, so positions counted from the end are days before today.
        waitFor { strip.adapter!!.itemCount >= 8 }
        val today = today(before, daily.datas.last().date)
        Screens.settle()
        val jp = daily.findViewById<TextView>(R.id.tv_jp)
        val backToToday = daily.findViewById<View>(R.id.back_to_today)
        assertTrue(jp.text.startsWith(sentence(today)))
        assertEquals("${today.monthValue}月", daily.txt(R.id.tv_month))
        var played: DataSource? = null
        // Records the source the player is given and answers with 500 ms of media and no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { played = it; ShadowMediaPlayer.MediaInfo(500, 0) }
        jp.performClick()
        assertEquals(DataSource.toDataSource(TestServer.server.url() + "stub/media/word.mp3"), played)
        assertEquals(View.INVISIBLE, backToToday.visibility)

        // each date's background picture lands, and the screen then draws as the next frame does
        val bg = daily.findViewById<ImageView>(R.id.bg)
        fun drawWhenPictureShows() {
            // A background counts as shown once the Glide request kept in the view's tag reports
            // complete.
            waitFor { (bg.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request?)?.isComplete == true }
            daily.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
        }
        drawWhenPictureShows()
        val count = strip.adapter!!.itemCount
        // With today at count - 1, position count - 5 is four days back and count - 3 two days
        // back. So the sentence and the back-to-today button are checked after the second tap.
        strip.row(count - 5).performClick()
        Screens.settle()
        drawWhenPictureShows()
        strip.row(count - 3).performClick()
        Screens.settle()
        drawWhenPictureShows()
        assertTrue(jp.text.startsWith(sentence(today.minusDays(2))))
        assertEquals(View.VISIBLE, backToToday.visibility)

        daily.findViewById<View>(R.id.share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val share = daily.supportFragmentManager.fragments.filterIsInstance<DailyShareDialog>().single().requireView()
        assertEquals(sentence(today.minusDays(2)), share.txt(R.id.tv_jp))
        val saved = Bundle() // what the system keeps when the user leaves with the card open
        // The state is saved while the share card is open. The saved bundle is used at the end of
        // the test to rebuild the screen as a new process would.
        screen.pause().stop().saveInstanceState(saved).restart().resume()
        ShadowToast.reset()
        share.findViewById<View>(R.id.img_save).performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // the saved card was laid out with its share date and logo
        assertTrue(share.findViewById<View>(R.id.ll_share__date).height > 0 && share.findViewById<View>(R.id.ll_share_logo).height > 0)
        share.findViewById<View>(R.id.close_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(daily.supportFragmentManager.fragments.none { it is DailyShareDialog })

        backToToday.performClick()
        Screens.settle()
        drawWhenPictureShows()
        assertTrue(jp.text.startsWith(sentence(today)))
        assertEquals(View.INVISIBLE, backToToday.visibility)
        daily.findViewById<View>(R.id.share).performClick() // today's card is shared too
        shadowOf(Looper.getMainLooper()).idle()

        // scrolling the strip back to its start prepends the month before, in front of the dates on
        // screen and of the one selected there (the fourth)
        while (strip.adapter!!.itemCount == count && strip.canScrollHorizontally(-1)) Screens.drag(strip, 3000f, 0f)
        waitFor { strip.adapter!!.itemCount > count }
        Screens.settle()
        drawWhenPictureShows()
        // The month prepended depends on how far into the month today is. On the 5th of a March
        // the strip already starts in February, so January's 31 days are added. On the 20th it
        // starts in March, so February's 28 or 29 are added.
        val added = today.minusMonths(if (today.dayOfMonth <= 7) 2 else 1).lengthOfMonth()
        assertEquals(added + count, strip.adapter!!.itemCount)
        // The first visible position equals the number of dates added, so the dates on screen stay
        // where they were.
        assertEquals(added, (strip.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        // The selected date becomes the 4th of the strip's earlier first month: the 4th of
        // February in the first case above, the 4th of March in the second.
        assertTrue(jp.text.startsWith(sentence(today.minusMonths(if (today.dayOfMonth <= 7) 1 else 0).withDayOfMonth(4))))

        // the card restored in a new process still shows its own day
        val restored = Screens.build(DailyActivity::class.java, saved = saved).get().supportFragmentManager.fragments
        assertEquals(sentence(today.minusDays(2)), restored.filterIsInstance<DailyShareDialog>().single().requireView().txt(R.id.tv_jp))
    }

    @Test
    fun articleShowsItsCollectedStateCollectsAfterLoginAndShares() {
        val (main, lecture) = lectureRoom()
        // Row 2 is the second article, below the daily card and the newest one.
        lecture.requireView().findViewById<RecyclerView>(R.id.list).row(2).performClick()
        val open = shadowOf(main).nextStartedActivity
        val news = Screens.open(NewsDetailActivity::class.java, open)
        val detialUrl = open.getStringExtra("detialUrl")!!
        // The web view must load exactly the URL that the list passed in.
        assertEquals(detialUrl, shadowOf(news.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
        val collect = news.findViewById<View>(R.id.bt_collection)

        // Collecting while logged out starts the login flow; logIn finishes it from this screen.
        collect.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        Screens.logIn(news, "13909000004")
        waitFor { icon(collect) == R.drawable.yishoucang }
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())

        // A fresh detail screen must read the collected state back from the server, not from the
        // first screen.
        val again = Screens.open(NewsDetailActivity::class.java, open)
        waitFor { icon(again.findViewById(R.id.bt_collection)) == R.drawable.yishoucang }
        again.findViewById<View>(R.id.bt_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(again.supportFragmentManager.fragments.any { it is ShareDialog })
        // The share dialog is given the article URL with web=1 added.
        assertEquals("$detialUrl&web=1", again.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().first().url)
        // 微信 shares once the article's cover has loaded: WeChat's SDK answers.
        again.supportFragmentManager.fragments.first { it is ShareDialog }.requireView().findViewById<View>(R.id.img_weixin).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "请安装微信" }
    }

    @Test
    @Config(qualifiers = "w320dp-h300dp")
    fun myCollectionListsDeletesRefreshesPagesAndClears() {
        // The four articles are stored through the API before the page opens, so the page's first
        // load returns all four.
        val userId = signIn("13909000005")
        runBlocking {
            for (id in listOf("1", "2", "3", "4")) ApiFactory.ins().storeArticle(param("userId" to userId, "articleId" to id).jsonBody!!).await()
        }
        val page = Screens.open(MyCollectionActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.list)
        waitFor { list.adapter!!.itemCount == 4 }
        Screens.settle()
        val row = list.row(0)
        val title = row.txt(R.id.title)
        // A leftward drag on the row must scroll it open to reveal its delete action.
        Screens.drag(row, -300f, 0f)
        assertTrue(row.scrollX > 0)
        row.findViewById<View>(R.id.delete_ll).performClick()
        waitFor { list.adapter!!.itemCount == 3 }

        Screens.settle()
        // The short window set by this test's qualifiers lets a drag on three rows reach the end
        // and ask for page 2. The next test checks that a list shorter than the screen does not.
        Screens.drag(list, 0f, -400f)
        waitFor { page.startPage == 2 }
        list.scrollToPosition(0)
        pullToRefresh(page.findViewById(R.id.swipe))
        waitFor { page.startPage == 1 && list.adapter!!.itemCount == 3 }
        Screens.settle()
        // The deleted article's title must not come back in either of the top two rows after the
        // refresh.
        assertTrue((0..1).none { list.row(it).txt(R.id.title) == title })

        page.findViewById<View>(R.id.clear_bt).performClick()
        // Clearing shows the empty view and leaves the adapter with no rows.
        waitFor { page.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE }
        assertEquals("清除成功！", ShadowToast.getTextOfLatestToast())
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun pullingAListShorterThanTheScreenAsksForNoNextPage() {
        val userId = signIn("13909000007")
        runBlocking { ApiFactory.ins().storeArticle(param("userId" to userId, "articleId" to "1").jsonBody!!).await() }
        val page = Screens.open(MyCollectionActivity::class.java)
        waitFor { page.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount == 1 }
        Screens.settle()
        // A downward pull on the swipe layout of a one-row list must leave paging on page 1.
        Screens.drag(page.findViewById(R.id.swipe), 0f, 600f)
        assertEquals(1, page.startPage)
    }

    private fun studyList(): ActivityController<StudyListActivity> {
        SystemShare.setAgree(true)
        val main = Screens.open(MainActivity::class.java)
        // The main screen must have its app config before the study list can be opened from it.
        waitFor { ShareUtils.appConfig != null }
        main.findViewById<View>(R.id.gotoList).performClick()
        return Screens.build(StudyListActivity::class.java, shadowOf(main).nextStartedActivity)
    }

    /** What the bus hands the map after a submitted test (straight, so no other test's screen answers first). */
    private fun prompt(study: StudyListActivity): View? {
        // Calls the handler directly rather than posting to the bus, then runs the looper so the
        // dialog commits. Only a dialog still added counts, so one closed earlier reads as no
        // prompt.
        study.onMesssge(EventMsg().apply { msgId = Msg.DATA_UPDATE })
        shadowOf(Looper.getMainLooper()).idle()
        return study.supportFragmentManager.fragments.filterIsInstance<AppStoreCommentDialog>().singleOrNull { it.isAdded }?.requireView()
    }

    @Test
    fun storeReviewIsOfferedAfterATestWhenThisVersionIsListed() {
        val study = studyList().get()
        val dialog = prompt(study)!!
        // Five stars turn the button into the store-review action.
        dialog.findViewById<RatingBar>(R.id.ll_starts).rating = 5f
        assertEquals("评论一下", dialog.txt(R.id.bt_update))
        dialog.findViewById<View>(R.id.bt_update).performClick()
        val market = shadowOf(study).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=com.tordatix.kana", market.dataString)
        // Even with the stored prompt date reset, the test expects no second prompt once the user
        // has gone to the store.
        ShareUtils.commentDialogDate = "20000101"
        assertEquals(null, prompt(study))
    }

    @Test
    fun storeReviewComesOnceADayAndSendsLowRatingsToLoginGatedFeedback() {
        val screen = studyList()
        // a prompt the system restores after a configuration change has lost what its buttons do: it closes
        assertTrue(prompt(screen.get()) != null)
        // After recreate, no AppStoreCommentDialog may remain added.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is AppStoreCommentDialog && it.isAdded })
        val study = screen.get()
        // Resetting the stored date lets the prompt come back; closing it must keep it away for
        // the rest of that day.
        ShareUtils.commentDialogDate = "20000101"
        prompt(study)!!.findViewById<View>(R.id.close_bt).performClick()
        assertEquals(null, prompt(study))

        ShareUtils.commentDialogDate = "20000101"
        val dialog = prompt(study)!!
        // Two stars turn the button into feedback, and the feedback screen opens only after the
        // login it starts is finished.
        dialog.findViewById<RatingBar>(R.id.ll_starts).rating = 2f
        assertEquals("意见反馈", dialog.txt(R.id.bt_update))
        dialog.findViewById<View>(R.id.bt_update).performClick()
        Screens.logIn(study, "13909000006")
        assertEquals(FeedbackActivity::class.java.name, shadowOf(study).nextStartedActivity.component!!.className)
    }
}
