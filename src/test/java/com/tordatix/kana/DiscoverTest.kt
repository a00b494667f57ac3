/*
 * Drives the discover tab's web page and the app's web screens under Robolectric, with the test
 * playing both the page and the platform. Tests replay WebViewClient callbacks by hand, post JSON
 * messages through the bridge registered as ReactNativeWebView, and read the app's answers from
 * the last script it evaluated. Each test opens a screen, idles the main looper and reaches the
 * inner system WebView before doing anything else. Most bridge calls are followed by idle() or
 * waitFor before their effect is checked, and an @After closes every screen so one test's
 * activities stay out of the next.
 */
package com.tordatix.kana

import android.Manifest
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import baselibrary.jiemo.com.utils.BusUtils
import baselibrary.jiemo.com.utils.SystemShare
import com.tordatix.kana.activity.AboutActivity
import com.tordatix.kana.activity.ChatServiceActivity
import com.tordatix.kana.activity.WebActivity
import com.tordatix.kana.activity.WebAgreeActivity
import com.tordatix.kana.service.ServiceInfoManager
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.MyJavascriptInterface
import com.tordatix.kana.utils.ShareUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A17 discover tab and its JS bridge, A18 web pages. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest : AppTest() {
    /**
     * A data URL with a base64 PNG body, fed to the shareimg and base64 actions; the save checks
     * count the files written from it.
     */
    private val png = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="

    /**
     * Runs the tasks queued on Robolectric's paused main looper, where the tests expect the
     * results of bridge calls and client callbacks to land before they check views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The inner system WebView the X5 view falls back to, where Robolectric records loads and scripts. */
    private fun web(root: View, id: Int) = (root.findViewById<com.tencent.smtt.sdk.WebView>(id).view as WebView)

    /**
     * Finds the bridge by the name the app registered it under; the cast throws if another object
     * holds that name.
     */
    private fun WebView.bridge() = shadowOf(this).getJavascriptInterface("ReactNativeWebView") as MyJavascriptInterface

    /**
     * Only the most recent evaluated script is kept, so each check must come before the next call
     * that answers the page.
     */
    private fun WebView.reply() = shadowOf(this).lastEvaluatedJavascript

    /**
     * Hands the client a main-frame host-lookup error for the given URL, so a test can see whether
     * an error for that URL counts as the page failing.
     */
    private fun WebView.fail(url: String) = shadowOf(this).webViewClient.onReceivedError(this, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }, object : WebResourceError() {
        override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "offline"
    })

    /**
     * The agree flag is set before the main screen opens, then the middle tab is clicked and the
     * looper idled, so the tab's WebView exists and has started its load before the pair is
     * returned.
     */
    private fun discover(): Pair<MainActivity, WebView> {
        SystemShare.setAgree(true)
        val main = Screens.open(MainActivity::class.java)
        main.findViewById<View>(R.id.ll_middle).performClick()
        idle()
        return main to web(main.window.decorView, R.id.web)
    }

    /**
     * Resets the recorded toasts so only toasts shown by the action count, then polls until one
     * appears; the latest toast's text is returned, so if two appear the second wins.
     */
    private fun toastAfter(action: () -> Unit): String {
        ShadowToast.reset()
        action()
        waitFor { ShadowToast.shownToastCount() > 0 }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun discoverTabLoadsThePageAndAnswersThroughTheBridge() {
        val (main, web) = discover()
        val page = shadowOf(web)
        // userId is empty in the loaded URL; the id reaches the page later, through the reply to
        // the login action.
        val url = "https://share.vendor.example/FiftyTone/explore?isFifty=1&userId=&version=2320"
        assertEquals(url, page.lastLoadedUrl)
        page.webViewClient.onPageStarted(web, url, null)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ll_loading).visibility)
        page.webViewClient.onPageFinished(web, url)
        idle()
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_loading).visibility)
        // After onPageFinished the app answers the page with an empty data object, seen as the
        // last evaluated script.
        assertTrue(web.reply().contains("{'data':''}"))
        // An error for a URL other than the loaded one, here with an extra img query, leaves the
        // empty view hidden; only the page URL's own error shows it.
        web.fail("$url&img=1")
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_empty).visibility)
        web.fail(url)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ll_empty).visibility)

        val bridge = web.bridge()
        // the page keeps its own keys, apart from the app's: its nickName is not the user's
        bridge.postMessage("""{"actionType":"saveData","dataKey":"nickName","data":"小明"}""")
        bridge.postMessage("""{"actionType":"saveData","dataKey":"lesson","data":"it's 3"}""")
        // The saves are polled for rather than idled for; each lands under the page's key with a
        // web_ prefix.
        waitFor { ShareUtils.prefs.contains("web_lesson") && ShareUtils.prefs.contains("web_nickName") }
        // nickName stays empty because the page's value went to web_nickName, not to the app's
        // field.
        assertEquals("", ShareUtils.nickName)
        // The apostrophe in the saved value tests escaping: the reply wraps the stored JSON in
        // single quotes, so it comes back as \'.
        bridge.postMessage("""{"actionType":"getData","dataKey":"lesson"}""")
        idle()
        assertTrue(web.reply().contains("""{'data':'{"dataKey":"lesson","data":"it\'s 3"}'}"""))
        assertEquals("你好", toastAfter { bridge.postMessage("""{"actionType":"toast","data":"你好"}"""); idle() })
        // isShow with data 1 makes the web view visible.
        bridge.postMessage("""{"actionType":"isShow","data":"1"}""")
        idle()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.web).visibility)

        val article = TestServer.server.url() + "stub/article?articleId=1"
        // open with a URL starts WebActivity and passes that URL as the url extra.
        bridge.postMessage("""{"actionType":"open","data":"$article"}""")
        idle()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, open.component!!.className)
        assertEquals(article, open.getStringExtra("url"))

        // The login action is answered only once the sign-in completes, and the reply carries the
        // new user id.
        bridge.postMessage("""{"actionType":"login"}""")
        idle()
        val userId = Screens.logIn(main, "13909000001")
        assertTrue(web.reply().contains("{'data':'$userId'}"))

        Screens.closeAll() // a page that starts once the tab has left its screen shows nothing
        // No assertion follows; the call running without an exception is the check.
        page.webViewClient.onPageStarted(web, url, null)
    }

    @After
    fun closeScreens() = Screens.closeAll()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bridgeSharesSavesAndOpensOtherApps() {
        // Mounted storage and granted storage permissions let the save actions write their files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (main, web) = discover()
        val bridge = web.bridge()
        val link = TestServer.server.url() + "stub/article?articleId=2"
        // With no share app installed on the Robolectric device, each share ends in its
        // install-prompt toast.
        assertEquals("请安装微信", toastAfter {
            bridge.postMessage("""{"actionType":"shareurl","shareType":"wechat","url":"$link","shareTitle":"t","shareDesc":"d"}""")
        })
        assertEquals("请安转QQ", toastAfter {
            bridge.postMessage("""{"actionType":"shareurl","shareType":"qq","url":"$link","shareTitle":"t","shareDesc":"d"}""")
        })
        assertEquals("请安装微信", toastAfter { bridge.postMessage("""{"actionType":"shareimg","shareType":"moments","url":"$png"}""") })
        // Images saved by shareimg save and by base64 both land in a hidden .image folder under
        // the app's external downloads directory, so its file count goes from 1 to 2.
        val saved = File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ".image")
        assertEquals("保存成功！", toastAfter { bridge.postMessage("""{"actionType":"shareimg","shareType":"save","url":"$png"}""") })
        assertEquals(1, saved.list()!!.size)
        assertEquals("保存成功！", toastAfter { bridge.postMessage("""{"actionType":"base64","url":"$png"}"""); idle() })
        assertEquals(2, saved.list()!!.size)
        assertEquals("请安装微信", toastAfter { bridge.postMessage("""{"actionType":"openMiniApp","data":"gh_1","url":"pages/a"}""") })

        // openWechat starts no activity here, which shows as an empty started-activity queue.
        bridge.postMessage("""{"actionType":"openWechat"}""")
        idle()
        assertEquals(null, shadowOf(main).nextStartedActivity)

        signIn("13909000002")
        // openChat runs after a sign-in and passes its data to the chat screen as the hi extra.
        bridge.postMessage("""{"actionType":"openChat","data":"こんにちは"}""")
        idle()
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(ChatServiceActivity::class.java.name, chat.component!!.className)
        assertEquals("こんにちは", chat.getStringExtra("hi"))
        val manager = (main.application as App).serviceInfoManager
        // serverLogin is private and is read by reflection; the test waits for the value 2
        // together with an open socket.
        val login = ServiceInfoManager::class.java.getDeclaredField("serverLogin").apply { isAccessible = true }
        waitFor { manager.socket != null && login.getInt(manager) == 2 }
        // leave no socket behind for later tests: log out as the app does
        ShareUtils.userId = ""
        // userId is cleared before LOGOUT goes on the bus, and the socket is then polled until the
        // manager drops it.
        BusUtils.send(Msg.LOGOUT)
        waitFor { manager.socket == null }
    }

    @Test
    fun webPagesShowTitlesLoadingEmptyStatesAndObeyTheBridge() {
        // The agreement link on the about screen starts WebActivity; the started intent is
        // replayed to build that screen.
        val about = Screens.open(AboutActivity::class.java)
        about.findViewById<View>(R.id.ll_agreement).performClick()
        val page = Screens.open(WebActivity::class.java, shadowOf(about).nextStartedActivity)
        idle()
        assertEquals("用户协议", page.txt(R.id.tv_title))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.top_bar).visibility)
        val web = web(page.window.decorView, R.id.web_view)
        val url = "https://agreements.example/user-agreement.html"
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // a secure page loads nothing over plain HTTP, on either web page
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_loading).visibility)
        // This time the failed URL is the page's own, so the empty view shows.
        web.fail(url)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_empty).visibility)
        // title replaces the top bar text, and back finishes the screen.
        web.bridge().postMessage("""{"actionType":"title","data":"第二页"}""")
        idle()
        assertEquals("第二页", page.txt(R.id.tv_title))
        web.bridge().postMessage("""{"actionType":"back"}""")
        idle()
        assertTrue(page.isFinishing)

        // A page opened by the bridge has no title: full screen, and the back key stays on it.
        val bare = Screens.open(WebActivity::class.java,
            android.content.Intent().putExtra("url", TestServer.server.url() + "stub/article?articleId=1"))
        idle()
        assertEquals(View.GONE, bare.findViewById<View>(R.id.top_bar).visibility)
        // The back key is swallowed on a bare page, while close finishes it at once: isFinishing
        // is true right after postMessage, with no idle.
        bare.onBackPressed()
        assertFalse(bare.isFinishing)
        web(bare.window.decorView, R.id.web_view).bridge().postMessage("""{"actionType":"close"}""")
        assertTrue(bare.isFinishing)

        // the consent dialog's links open the plain WebView page
        val welcome = Screens.open(WelcomeActivity::class.java)
        idle()
        // The first fragment is taken to be the consent dialog, and goto_p is the link whose
        // started intent opens the privacy page.
        welcome.supportFragmentManager.fragments.first().requireView().findViewById<View>(R.id.goto_p).performClick()
        val agree = Screens.open(WebAgreeActivity::class.java, shadowOf(welcome).nextStartedActivity)
        idle()
        assertEquals("隐私政策", agree.txt(R.id.tv_title))
        // This screen holds a plain system WebView found by id, unlike the wrapped view that web()
        // unwraps.
        val plain = agree.findViewById<WebView>(R.id.web_view)
        assertEquals("https://agreements.example/privacy.html", shadowOf(plain).lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, plain.settings.mixedContentMode)
        shadowOf(plain).webViewClient.onPageStarted(plain, shadowOf(plain).lastLoadedUrl, null)
        assertEquals(View.VISIBLE, agree.findViewById<View>(R.id.ll_loading).visibility)
        // On this page the callbacks act without an idle, so the loading view's visibility is
        // checked straight after each one.
        shadowOf(plain).webViewClient.onPageFinished(plain, shadowOf(plain).lastLoadedUrl)
        assertEquals(View.GONE, agree.findViewById<View>(R.id.ll_loading).visibility)
        plain.fail("https://agreements.example/privacy.html")
        assertEquals(View.VISIBLE, agree.findViewById<View>(R.id.ll_empty).visibility)
    }
}
