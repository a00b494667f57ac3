package com.tordatix.kana

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import baselibrary.jiemo.com.extension.withResult
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.tordatix.kana.activity.ChatServiceActivity
import com.tordatix.kana.activity.FeedbackActivity
import com.tordatix.kana.activity.FeedbackDetailActivity
import com.tordatix.kana.activity.FeedbackListActivity
import com.tordatix.kana.activity.NewsDetailActivity
import com.tordatix.kana.db.bean.ServiceMsg
import com.tordatix.kana.fragment.FeedbackPictureChooseDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.push.MipushTestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Base64
import java.util.concurrent.ExecutorService

@RunWith(RobolectricTestRunner::class)
class HelpChatTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val chat get() = app.serviceInfoManager
    private val api get() = ApiFactory.ins()

    /** The chat manager and the database outlive each test's App: close a socket left open, empty the chat tables. */
    @Before
    fun freshChat() {
        chat.socket?.let { it.close(1000, null); waitFor { chat.socket == null } }
        runBlocking { withContext(Dispatchers.IO) { App.db.serviceMsgDao().delete(); App.db.serviceInfoDao().deleteServiceInfo() } }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** A25: feedback from the mine tab, with pictures from the album (replaces) and the camera (appends). */
    @Test
    fun feedbackGoesWithTextAndThreePictures() {
        val uid = signIn("13910000001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.llRight1.performClick()
        main.mMineFragment.binding.llFeedback.performClick()
        val page = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(188, pick(page, page.binding.img1, R.id.album, png(), png()))
        assertEquals(View.VISIBLE, page.binding.img3.visibility)
        assertEquals(909, pick(page, page.binding.img3, R.id.camera, png()))
        assertEquals(View.VISIBLE, page.binding.cha3.visibility)
        page.binding.input.setText("发音按钮没有声音")
        page.binding.send.performClick()
        waitFor { page.isFinishing }
        assertEquals("提交成功，谢谢您的建议!", ShadowToast.getTextOfLatestToast())
        val items = runBlocking {
            val id = api.getFeedbackList(param("userId" to uid).jsonBody!!).withResult(false)!!.single().feedBackId
            api.getFeedbackDetailList(param("userId" to uid, "feedbackId" to id, "lastFeedbackInfoId" to "0", "infoCount" to "20").jsonBody!!).withResult(false)!!
        }
        assertEquals(listOf("发音按钮没有声音", "", "", ""), items.map { it.contentStr })
        assertEquals(3, items.count { it.contentImg != null })
    }

    /** A25: a reply lights the notice dot; list, thread with an older page, a text and a picture sent, the preview. */
    @Test
    fun feedbackReplyThreadPagesAndTakesTextAndPicture() {
        val uid = signIn("13910000002")
        val thread = runBlocking { api.doFeedback(param("userId" to uid, "content" to "无法登录").apply { feedbackFlies = arrayListOf() }.feedbackparts!!).withResult(false)!! }
        repeat(21) { admin("feedbackReply", "feedbackId" to thread, "content" to "回复$it") }
        val page = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        waitFor { page.binding.redPoint.visibility == View.VISIBLE }
        page.binding.tongzhi.performClick()
        val list = Robolectric.buildActivity(FeedbackListActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val row = waitForRow(list.binding.list, 0)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.has_new).visibility)
        row.performClick()
        val detail = Robolectric.buildActivity(FeedbackDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitFor { detail.datas.size == 20 }
        // the older page comes once the thread rests at its top
        detail.binding.list.scrollToPosition(0)
        waitForRow(detail.binding.list, 0)
        drag(detail.binding.list, 300f)
        waitFor { detail.datas.size == 22 }
        assertEquals("无法登录", detail.datas[0].contentStr)
        detail.binding.input.setText("谢谢")
        detail.binding.send.performClick()
        waitFor { detail.datas.size == 23 }
        // a denied permission leaves the picture chooser shut
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        detail.binding.pictureChoose.performClick()
        val asked = shadowOf(detail).lastRequestedPermission
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(detail.supportFragmentManager.fragments.none { it is FeedbackPictureChooseDialog })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        pick(detail, detail.binding.pictureChoose, R.id.album, png())
        waitFor { detail.datas.size == 24 }
        assertNotNull(detail.datas[23].contentImg)
        detail.binding.list.scrollToPosition(23)
        waitForRow(detail.binding.list, 23).findViewById<View>(R.id.pic).performClick()
        assertEquals(View.VISIBLE, detail.binding.photoview.visibility)
    }

    /** B1: the main screen starts the socket, offline messages fill both badges, a dropped socket comes back, a recall counts off, the old socket's late close leaves its successor. */
    @Test
    fun socketLogsInCountsUnreadAndReconnects() {
        val uid = signIn("13910000003")
        val first = admin("adviserSay", "userId" to uid, "msg" to "你好", "msgType" to 0).getJSONObject("data").getString("postId")
        val screen = mainAfterOfflineMessages(uid, 1)
        val main = screen.get()
        waitFor { main.binding.llChatCount2.visibility == View.VISIBLE }
        assertEquals("im$uid", chat.serverUserIdData.value)
        assertEquals("1", main.binding.chatTv2.text.toString())
        // each resume counts again with the observers of the last one replaced, not added to
        val observers = (main.lifecycle as LifecycleRegistry).observerCount
        repeat(2) { screen.pause().resume() }
        waitFor { main.binding.llChatCount2.visibility == View.VISIBLE }
        assertEquals(observers, (main.lifecycle as LifecycleRegistry).observerCount)
        main.binding.llRight1.performClick()
        waitFor { main.mMineFragment.binding.llChatCount.visibility == View.VISIBLE }
        assertEquals("1", main.mMineFragment.binding.chatTv.text.toString())
        val lost = chat.socket!!
        lost.cancel()
        waitFor { chat.socket.let { it != null && it !== lost } }
        admin("adviserSay", "userId" to uid, "msg" to "在吗", "msgType" to 0)
        waitFor { main.binding.chatTv2.text.toString() == "2" }
        admin("adviserRecall", "userId" to uid, "postId" to first)
        waitFor { main.binding.chatTv2.text.toString() == "1" }
        // the server closes the socket and a new one is opened: the old one's close, completed later, leaves it
        val closed = chat.socket!!
        closed.send("""{"event":"socket_close"}""")
        waitFor { chat.socket == null }
        chat.startSocket()
        waitFor { chat.socket.let { it != null && it !== closed } }
        val live = chat.socket
        closed.close(1000, null)
        waitFor { (closed.javaClass.getDeclaredField("executor").apply { isAccessible = true }.get(closed) as ExecutorService).isTerminated }
        assertSame(live, chat.socket)
    }

    /** A27: the chat from the mine tab: header, history and an older page, the hi, sending, received text/notice/image, status. */
    @Test
    fun adviserChatFromTheMineTab() {
        val uid = signIn("13910000004")
        // a message of another account on this phone stays out of this user's chat
        runBlocking(Dispatchers.IO) { App.db.serviceMsgDao().insertServiceMsg(ServiceMsg().apply { resId = "other"; toUserId = "im0"; msg = "别人的"; createTime = "9999999999999" }) }
        repeat(30) { admin("adviserSay", "userId" to uid, "msg" to "第${it}条", "msgType" to 0) }
        val main = mainAfterOfflineMessages(uid, 30).get()
        waitFor { main.binding.chatTv2.text.toString() == "30" }
        main.binding.llRight1.performClick()
        main.mMineFragment.binding.llChat.performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val page = Robolectric.buildActivity(ChatServiceActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // the first page; the page also asks for history on the room's "online" status, and when that comes
        // before the first page has landed it reads on from the first page: then the older page is there too
        waitFor { page.datas.size >= 20 }
        assertTrue(page.datas.all { it.toUserId == "im$uid" })
        assertEquals("课程顾问", page.binding.tvNick.text.toString())
        assertEquals("正在为您服务", page.binding.tvServiceMsgLabel.text.toString())
        waitFor { TestServer.server.chatSent(uid) == listOf("从咨询消息进入") }
        pullToRefresh(page.binding.swipe)
        waitFor { page.datas.size == 30 }

        val list = page.binding.recyclerView
        page.binding.editInput.setText("我想报名")
        page.binding.btSend.performClick()
        waitFor { page.datas[0].msg == "我想报名" }
        assertEquals(listOf("从咨询消息进入", "我想报名"), TestServer.server.chatSent(uid))
        assertEquals(0, list.adapter!!.getItemViewType(0))
        admin("adviserSay", "userId" to uid, "msg" to "**欢迎** :smile:", "msgType" to 0)
        waitFor { page.datas[0].msgType == 0 && page.datas[0].msg!!.startsWith("**") }
        assertEquals("欢迎 \uD83D\uDE04", waitForRow(list, 0).findViewById<TextView>(R.id.tv_content).text.toString())
        admin("adviserSay", "userId" to uid, "msg" to "<b>已为您转接</b>", "msgType" to 1)
        waitFor { page.datas[0].msgType == 1 }
        assertEquals("已为您转接", waitForRow(list, 0).findViewById<TextView>(R.id.tv_content).text.toString())
        admin("adviserSay", "userId" to uid, "msg" to "/media/lesson.png", "msgType" to 3)
        waitFor { page.datas[0].msgType == 3 }
        waitForRow(list, 0).findViewById<View>(R.id.iv_image).performClick()
        assertEquals(View.VISIBLE, page.binding.photoView.visibility)
        try {
            admin("adviserStatus", "userId" to uid, "status" to "away")
            waitFor { page.binding.tvServiceMsgLabel.text.toString() == "老师暂时离开" }
        } finally {
            admin("adviserStatus", "userId" to uid, "status" to "online")
        }
    }

    /** A27: messages the adviser sent while the socket was down come in together, and an open chat shows each of them. */
    @Test
    fun offlineMessagesShowInAnOpenChat() {
        val uid = signIn("13910000006")
        admin("adviserSay", "userId" to uid, "msg" to "你好", "msgType" to 0)
        mainAfterOfflineMessages(uid, 1)
        val page = Robolectric.buildActivity(ChatServiceActivity::class.java).setup().get()
        waitFor { page.datas.size == 1 }
        chat.socket!!.cancel()
        // the main looper, where the reconnect is handled, is held until both are said
        waitFor(step = {}) { chat.socket == null }
        admin("adviserSay", "userId" to uid, "msg" to "在吗", "msgType" to 0)
        admin("adviserSay", "userId" to uid, "msg" to "课程开始了", "msgType" to 0)
        waitFor { page.datas.size > 1 }
        assertEquals(listOf("课程开始了", "在吗"), (0..1).map { waitForRow(page.binding.recyclerView, it).txt(R.id.tv_content) })
    }

    /** A28: a push click routes by its code to the chat (after 2 s) or to an article, always over the main screen. */
    @Test
    fun pushClickOpensTheChatOrAnArticle() {
        val uid = signIn("13910000005")
        admin("adviserSay", "userId" to uid, "msg" to "课程提醒", "msgType" to 0)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { runBlocking { withContext(Dispatchers.IO) { App.db.serviceInfoDao().findServiceInfo()?.hasHistory == true } } }

        val toChat = push(JSONObject().put("result", "10001"))
        assertEquals(MainActivity::class.java.name, shadowOf(toChat).nextStartedActivity.component!!.className)
        waitFor { shadowOf(toChat).peekNextStartedActivity() != null }
        val opened = shadowOf(toChat).nextStartedActivity
        assertEquals(ChatServiceActivity::class.java.name, opened.component!!.className)
        assertEquals("通过点击通知进入", opened.getStringExtra("hi"))

        val toArticle = push(JSONObject().put("pushId", "8000").put("articleId", "a1").put("title", "今日文章").put("detialUrl", "http://x/a1"))
        val article = shadowOf(toArticle).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, article.component!!.className)
        assertEquals(MainActivity::class.java.name, shadowOf(toArticle).nextStartedActivity.component!!.className)
        assertEquals("a1", article.getStringExtra("articleId"))
        assertEquals("今日文章", article.getStringExtra("title"))
    }

    /** Opens the push-click screen with a body as Umeng hands it over, and lets it route (the SDK calls onMessage). */
    private fun push(custom: JSONObject): MipushTestActivity {
        val body = JSONObject().put("body", JSONObject().put("custom", custom.toString()).toString()).toString()
        val page = Robolectric.buildActivity(MipushTestActivity::class.java, Intent().putExtra("body", body)).setup().get()
        page.onMessage(page.intent)
        waitFor { page.isFinishing }
        return page
    }

    /** Taps a picture slot, picks the source in the chooser, and answers the selector as Android would. Returns its request code. */
    private fun pick(page: FragmentActivity, slot: View, source: Int, vararg files: File): Int {
        // PictureSelector's double-tap guard keeps the last tap time in a static, while every test restarts the clock
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -10000)
        slot.performClick()
        waitFor { page.supportFragmentManager.fragments.any { it is FeedbackPictureChooseDialog && it.isResumed } }
        page.supportFragmentManager.fragments.first { it is FeedbackPictureChooseDialog }.requireView().findViewById<View>(source).performClick()
        val asked = shadowOf(page).nextStartedActivityForResult
        val picked = ArrayList(files.map { f -> LocalMedia().apply { realPath = f.path } })
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked))
        waitFor { true }
        return asked.requestCode
    }

    private fun png(): File = File.createTempFile("pick", ".png").apply {
        writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="))
    }

    /** The lists scroll to new rows after a delay: let that time pass. */
    private fun waitForRow(list: RecyclerView, position: Int): View {
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); list.layoutManager!!.findViewByPosition(position) != null }
        return list.layoutManager!!.findViewByPosition(position)!!
    }

    /** A finger drag of dy pixels that rests before lifting, so the list settles without a fling. */
    private fun drag(view: View, dy: Float) {
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y0 = (view.height - dy) / 2
        fun touch(action: Int, at: Long, y: Float) = MotionEvent.obtain(t, at, action, x, y, 0).also { view.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, t, y0)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, t + i * 16, y0 + dy * i / 10)
        touch(MotionEvent.ACTION_MOVE, t + 500, y0 + dy)
        touch(MotionEvent.ACTION_UP, t + 510, y0 + dy)
        waitFor { true }
    }

    /** An admin call of the stand-in server (/stub/...), answered unencrypted. */
    private fun admin(path: String, vararg kv: Pair<String, Any>): JSONObject =
        stub(path, *kv).also { assertEquals(0, it.getInt("result")) }
}
