/*
 * Robolectric tests that drive the app's first-run and main-screen flows: the consent dialog and
 * its agreement pages, splash to guide to main, tab switching with the lecture red dot,
 * downloading and installing an update, ignoring an update, and home progress across login and
 * logout. Each test launches screens from intents, clicks their views and checks the next started
 * intent, the views, and the values kept in SystemShare and ShareUtils. These singletons, and the
 * EventBus registration of LazyUtil, are shared state the tests read and change directly. Tests
 * that stub the appConfig reply restore lastVersion 2320 in a finally block, so later tests get
 * the plain config back.
 */
package com.tordatix.kana

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import baselibrary.jiemo.com.extension.withResult
import baselibrary.jiemo.com.utils.BusUtils
import baselibrary.jiemo.com.utils.SystemShare
import com.google.gson.Gson
import com.tordatix.kana.activity.AccountActivity
import com.tordatix.kana.activity.GuidActivity
import com.tordatix.kana.activity.WebAgreeActivity
import com.tordatix.kana.bean.RequestQuestion
import com.tordatix.kana.fragment.AppInstallDialog
import com.tordatix.kana.fragment.AppUpdateDialog
import com.tordatix.kana.fragment.AuthDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.LazyUtil
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.ShareUtils
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    /**
     * A getter, so each use builds a fresh Intent and no launch sees extras left on another's
     * intent.
     */
    private val mainIntent get() = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)

    @Test
    fun agreeingStoresConsentStartsTheSdkAndOpensTheGuide() {
        // The current callback is kept and chained, so the SDK still starts while the test records
        // that the callback ran.
        val sdk = LazyUtil.callBack
        var started = false
        LazyUtil.callBack = { started = true; sdk?.invoke() }
        val welcome = launch(launcherIntent())
        assertTrue(EventBus.getDefault().isRegistered(LazyUtil))
        // Before consent, LazyUtil listens on the bus and the callback has not run; only the OK
        // click may start it.
        assertFalse(started)
        click(dialog(welcome)!!, R.id.bt_ok)
        assertTrue(SystemShare.getAgree())
        assertTrue(started)
        // After agreeing, LazyUtil leaves the bus, so a later broadcast cannot start the SDK a
        // second time.
        assertFalse(EventBus.getDefault().isRegistered(LazyUtil))
        assertEquals(GuidActivity::class.java.name, next().component!!.className)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun agreementLinksOpenTheirPagesAndCancelAsksAgainNextLaunch() {
        val welcome = launch(launcherIntent())
        // Each pair is a link's view id and the title its page must show.
        for ((link, title) in listOf(R.id.goto_user to "用户协议", R.id.goto_p to "隐私政策")) {
            click(dialog(welcome)!!, link)
            val page = launch(next())
            assertEquals(title, page.findViewById<TextView>(R.id.tv_title).text)
            // The page must load exactly the url extra it was started with, and that url must use
            // https.
            assertEquals(page.intent.getStringExtra("url"), shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            assertTrue(page.intent.getStringExtra("url")!!.startsWith("https://"))
            assertTrue(page is WebAgreeActivity)
        }
        // Cancel closes the welcome screen without storing consent, so the next launch shows the
        // AuthDialog again.
        click(dialog(welcome)!!, R.id.cancel_ok)
        assertTrue(welcome.isFinishing)
        assertFalse(SystemShare.getAgree())
        assertTrue(launch(launcherIntent()).supportFragmentManager.fragments.any { it is AuthDialog })
    }

    @Test
    fun splashLeadsToTheGuideOnceThenToMain() {
        SystemShare.setAgree(true)
        // With consent already stored, no dialog shows; the splash then moves on only after the
        // looper's clock advances.
        assertNull(dialog(launch(launcherIntent())))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val guid = launch(next())
        assertTrue(guid is GuidActivity)
        val pager = guid.findViewById<RecyclerView>(R.id.viewpager)
        // Three scrolls of one page height each, idling after each, reach adapter position 3, the
        // last page, where tv is hidden.
        repeat(3) { pager.scrollBy(0, pager.height); idle() }
        assertEquals(View.GONE, guid.findViewById<View>(R.id.tv).visibility)
        click(pager.findViewHolderForAdapterPosition(3)!!.itemView, R.id.go)
        assertTrue(ShareUtils.hasGuid)
        assertEquals(MainActivity::class.java.name, next().component!!.className)

        // On a second launch the guide is done, so the splash goes straight to main: nothing
        // starts by 2 s, and main starts by 3 s.
        launch(launcherIntent())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MainActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun tabsSwitchFragmentsAndTheLectureRedDotClears() {
        val main = launch(mainIntent) as MainActivity
        val dot = main.findViewById<View>(R.id.red_point)
        // The red dot shows only once the fetched config reports one, so the test waits for it.
        waitFor { dot.visibility == View.VISIBLE }
        val tabs = listOf(R.id.ll_left1 to main.mHomeFragment, R.id.ll_left2 to main.mReviewFragment,
            R.id.ll_middle to main.mDiscoverFragment, R.id.ll_right2 to main.mClassFragment, R.id.ll_right1 to main.mMineFragment)
        for ((tab, fragment) in tabs) {
            click(main, tab)
            // After each tab click exactly one of the five fragments is not hidden, and it is that
            // tab's fragment.
            assertEquals(listOf(fragment), tabs.map { it.second }.filter { !it.isHidden })
        }
        assertEquals(View.GONE, dot.visibility)
        // Visiting the tabs clears the dot and stores the server's red-point time locally, so the
        // next launch keeps the dot gone.
        assertEquals(ShareUtils.appConfig!!.serverRedPointTime, ShareUtils.localRedPointTime)
        val again = launch(mainIntent)
        waitFor { ShareUtils.appConfig!!.hasRedPoint == "0" }
        settle(300)
        assertEquals(View.GONE, again.findViewById<View>(R.id.red_point).visibility)
    }

    @Test
    fun updateDownloadsThePackageThenInstallsIt() {
        // The bytes the stubbed config serves as its apk file; the file written to the download
        // destination must hold exactly these.
        val pkg = "stand-in package 2330".toByteArray()
        stub("appConfig", "lastVersion" to 2330, "description" to "new games", file = "apk" to pkg)
        // Whatever fails below, the finally block puts the stub back to lastVersion 2320.
        try {
            val main = launch(mainIntent)
            waitFor { dialog(main) != null }
            val update = main.supportFragmentManager.fragments.single { it is AppUpdateDialog }
            assertEquals("new games", update.requireView().findViewById<TextView>(R.id.tv_update_introduce).text)
            click(dialog(main)!!, R.id.bt_update)
            // The system's part: DownloadManager fetches the file and announces it.
            val app = RuntimeEnvironment.getApplication()
            val dm = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
            val id = dm.requestCount - 1L // the last request: the shadow counts ids from 0
            val request = shadowOf(dm.getRequest(id))
            assertEquals(ShareUtils.appConfig!!.update!!.appUrl, request.uri.toString())
            // The test fetches the URL itself and writes the destination file, then announces
            // completion with the request's id.
            File(request.destination.path!!).writeBytes(URL(request.uri.toString()).readBytes())
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            idle()
            val install = next()
            assertEquals("application/vnd.android.package-archive", install.type)
            // The install intent points at a FileProvider content URI whose file name carries the
            // stubbed version, 2330.
            assertTrue(install.data.toString().matches(Regex("content://com.tordatix.kana.fileprovider/.*/WSY2330.apk")))
            assertTrue(File(request.destination.path!!).readBytes().contentEquals(pkg))

            // A controller rather than a plain launch, because recreate() is called on it below.
            val screen = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().visible()
            waitFor { dialog(screen.get()) != null }
            assertTrue(screen.get().supportFragmentManager.fragments.any { it is AppInstallDialog })
            // A configuration change while it shows: the new screen offers it again, and each prompt shown installs.
            screen.recreate()
            waitFor { dialog(screen.get()) != null }
            // Only prompts whose dialog is showing are clicked; the next started intent must carry
            // the same data as the first install.
            screen.get().supportFragmentManager.fragments.filterIsInstance<AppInstallDialog>().filter { it.dialog?.isShowing == true }
                .forEach { click(it.requireView(), R.id.bt_update) }
            assertEquals(install.data, next().data)
        } finally {
            stub("appConfig", "lastVersion" to 2320)
        }
    }

    @Test
    fun closingTheUpdatePromptThreeTimesIgnoresTheVersion() {
        // Ignore counts are kept per version string: three closes of the 2331 prompt must record 3
        // for "2331".
        stub("appConfig", "lastVersion" to 2331)
        try {
            repeat(3) {
                val main = launch(mainIntent)
                waitFor { dialog(main) != null }
                click(dialog(main)!!, R.id.close_bt)
            }
            assertEquals(3, ShareUtils.getIgnoreUpdateVersion("2331"))
            // Clearing the config makes the new screen fetch it again; after it lands and 300 ms
            // pass, no prompt must show.
            ShareUtils.appConfig = null
            val main = launch(mainIntent)
            waitFor { ShareUtils.appConfig != null }
            settle(300)
            assertNull(dialog(main))
        } finally {
            stub("appConfig", "lastVersion" to 2320)
        }
    }

    @Test
    fun homeShowsServerProgressAndReloadsOnLoginAndLogout() {
        val main = launch(mainIntent)
        val label = main.findViewById<TextView>(R.id.progressLabel)
        // Before signing in, the label shows no kana passed.
        assertEquals("0/104", label.text)
        // Sign in as NumberCheckActivity does, with line 2 (5 kana) passed.
        val userId = signIn("13940000001")
        passLine(userId, 2)
        BusUtils.send(Msg.LOGIN)
        waitFor { label.text == "5/104" }
        assertEquals("か行", main.findViewById<TextView>(R.id.progressTextLabel).text)
        val marker = main.findViewById<View>(R.id.sanjiao)
        // The looper advances 3 s of animation time before the marker's visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the chart sweeps up and back to the progress
        assertEquals(View.VISIBLE, marker.visibility)

        // Signing out goes through the mine tab, the edit button, the account screen's exit button
        // and the confirm dialog.
        click(main, R.id.ll_right1)
        click(main, R.id.edit)
        val account = launch(next())
        assertTrue(account is AccountActivity)
        click(account, R.id.bt_exit)
        click(dialog(account)!!, R.id.bt_back)
        // The label drops back to 0/104 and the stored userId is empty once the logout confirm is
        // clicked.
        assertEquals("0/104", label.text)
        assertEquals("", ShareUtils.userId)
        // The mountain top replays the sweep to the progress now shown, with no marker at 0.
        click(main, R.id.montain_top)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.INVISIBLE, marker.visibility)
        // A sweep still running when the fragment goes away ends with it.
        check(main.findViewById<View>(R.id.montain_top).performClick())
        main.supportFragmentManager.beginTransaction().remove((main as MainActivity).mHomeFragment).commitNow()
        idle()
    }

    /**
     * Submits a full-marks result for one line: it fetches the line's questions, answers each, and
     * posts them with points 100.
     */
    private fun passLine(userId: String, line: Int) = runBlocking {
        val api = ApiFactory.ins()
        // A question whose answer is 1 gets "1"; any other gets "1&2"; rightAnswerNum is the count
        // of all questions.
        val answers = api.getLineDetail(param("userId" to userId, "lineNumber" to line).jsonBody!!).withResult(false)!!
            .flatMap { it.questionList }
            .map { RequestQuestion(it.belongTo, it.belongToId, it.questionId, "1", if (it.answer == 1) "1" else "1&2") }
        api.submitTestResult(param("userId" to userId, "lineNumber" to line, "points" to "100", "averageTime" to "5",
            "questionNum" to answers.size.toString(), "rightAnswerNum" to answers.size, "questionList" to Gson().toJson(answers)).jsonBody!!)
            .withResult(false)!!
    }
}
