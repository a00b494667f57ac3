package com.tordatix.kana

import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.service.ServiceInfoManager
import com.tordatix.kana.utils.ShareUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit
import stubserver.StubServer
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch

/**
 * One stand-in server for the whole test run (ApiFactory keeps its first Retrofit), with the app's
 * base and socket URLs pointed at it.
 */
object TestServer {
    val server: StubServer by lazy {
        StubServer(File("stubs/server/seed.json"), null).also {
            val url = it.start(0)
            System.setProperty("kana.baseUrl", url)
            System.setProperty("kana.socketUrl", url.replace("http", "ws") + "websocket")
        }
    }
}

/**
 * Robolectric makes a new App for every test in one class loader, while EventBus and LazyUtil are
 * process singletons: each test gets a new bus, so the screens a test leaves behind stop answering
 * the next test's events and the next App.onCreate can register LazyUtil again; the process-wide chat
 * manager keeps its subscription.
 */
abstract class AppTest {
    companion object {
        /** Before the first App: ServiceInfoManager, a process singleton, reads the socket URL once. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.server
        }
    }

    @After
    fun releaseBus() {
        // The chat manager outlives the test too: sign its user out and drop its socket, so the next
        // test's user gets a socket of their own.
        // A connect still in flight publishes its socket later: wait for it and drop that one too.
        val chat = ServiceInfoManager.getInstance(RuntimeEnvironment.getApplication())
        ShareUtils.userId = ""
        waitFor { chat.socket?.cancel(); !chat.connecting() && chat.socket == null }
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        if (!EventBus.getDefault().isRegistered(chat)) EventBus.getDefault().register(chat)
    }
}

/** The chat manager's goingOnGetSocket: a connect is in flight and has not published its socket yet. */
fun ServiceInfoManager.connecting() = ServiceInfoManager::class.java.getDeclaredField("goingOnGetSocket").apply { isAccessible = true }.getBoolean(this)

/**
 * Idles the main looper until the condition holds: network and Room work finish on other threads (slowly on a
 * loaded machine). A step in place of the idle can run fewer of its tasks, or none.
 */
fun waitFor(timeoutMs: Long = 30000, step: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() }, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        step()
        Thread.sleep(20)
    }
}

/**
 * Builds the main screen as setup() does, with its badges' unread observers started only once the user's
 * offline messages are stored: they start when serverUserIdData's value, posted on the socket's login, is
 * dispatched on the main looper, and observers of one table that start while rows are inserted can miss
 * them (Room creates the table's triggers for the first one and lets the others read at once). setup()
 * idles the looper only once the screen is made visible; before that, the looper runs one task at a time
 * until the socket is being opened (nothing later needs it), then is held until the rows are in.
 */
fun mainAfterOfflineMessages(userId: String, count: Int): ActivityController<MainActivity> {
    val main = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume()
    val chat = ServiceInfoManager.getInstance(RuntimeEnvironment.getApplication())
    val opening = { chat.connecting() || chat.socket != null }
    val looper = shadowOf(Looper.getMainLooper())
    waitFor(step = { while (!looper.isIdle && !opening()) looper.runOneTask() }, condition = opening)
    waitFor(step = {}) { runBlocking(Dispatchers.IO) { App.db.serviceMsgDao().findUnreadMsgCountDataAsy("im$userId") } == count }
    return main.visible().topActivityResumed(true)
}

/** Robolectric draws no frames, so a pulled spinner never settles: call the refresh listener as the settled spinner does. */
fun pullToRefresh(swipe: SwipeRefreshLayout) =
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

/** Waits until every task handed to the executor (of that many threads) before this call has run. */
fun drain(threads: Int, execute: (Runnable) -> Unit) {
    val all = CountDownLatch(threads)
    repeat(threads) { execute { all.countDown(); all.await() } }
    waitFor { all.count == 0L }
}

/** The app's OkHttpClient, behind ApiFactory's Retrofit. */
val http: OkHttpClient by lazy {
    val handler = Proxy.getInvocationHandler(ApiFactory.ins())
    (handler.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(handler) as Retrofit).callFactory() as OkHttpClient
}

fun param(vararg kv: Pair<String, Any>) = HttpParam().apply { kv.forEach { addParam(it.first, it.second) } }

/** Signs the phone number in at the server and keeps the user as NumberCheckActivity does. */
fun signIn(phone: String): String = runBlocking {
    val api = ApiFactory.ins()
    api.sendVerificationCode(param("phoneNumber" to phone, "areaCode" to "0086").jsonBody!!).withResult(false)
    val user = api.loginCode(param("phoneNumber" to phone, "code" to TestServer.server.smsCode(phone),
        "deviceId" to "d", "areaCode" to "0086").jsonBody!!).withResult(false)!!
    ShareUtils.userId = user.userId
    ShareUtils.nickName = user.nickName
    ShareUtils.avatarImageUrl = user.avatarImageUrl
    user.userId
}
