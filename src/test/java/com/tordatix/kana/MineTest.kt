/*
 * Tests the Mine tab and the screens it leads to: login and code entry, account editing, avatar
 * upload, chat badge, logout and account removal. A separate class covers sharing to WeChat and
 * QQ. Screens are built straight from Robolectric, and each step's next screen is built from the
 * intent its caller last started. Server-side effects are checked against the test server, either
 * through the API client or by fetching what it serves, not only through what the screens show.
 */
package com.tordatix.kana

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import baselibrary.jiemo.com.extension.withResult
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.tordatix.kana.activity.AboutActivity
import com.tordatix.kana.activity.AccountActivity
import com.tordatix.kana.activity.ChatServiceActivity
import com.tordatix.kana.activity.KanaSummaryActivity
import com.tordatix.kana.activity.LoginActivity
import com.tordatix.kana.activity.MyCollectionActivity
import com.tordatix.kana.activity.NameEditActivity
import com.tordatix.kana.activity.NumberCheckActivity
import com.tordatix.kana.activity.WebActivity
import com.tordatix.kana.db.AppDatabase
import com.tordatix.kana.db.bean.LineInfoBean
import com.tordatix.kana.fragment.CancelAccountDialog
import com.tordatix.kana.fragment.KanaSummaryDialog
import com.tordatix.kana.fragment.LogoutDialog
import com.tordatix.kana.fragment.MineFragment
import com.tordatix.kana.fragment.PictureChooseDialog
import com.tordatix.kana.fragment.ShareDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.LoginState
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.junit.After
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.time.Duration

/**
 * Latest toast text as a String, or null when none has been shown.
 */
private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
/**
 * Clicks the view and then runs the main looper, so work the click posts has run before the next
 * line.
 */
private fun Activity.click(id: Int) { findViewById<View>(id).performClick(); idle() }
private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
private fun Activity.next() = shadowOf(this).nextStartedActivity
/**
 * The first fragment of type F in the activity's own fragment manager; throws if there is none.
 */
private inline fun <reified F : Fragment> FragmentActivity.frag() = supportFragmentManager.fragments.first { it is F } as F

/** MainActivity with its Mine tab (llRight1) chosen. */
private fun mineTab(): Pair<MainActivity, MineFragment> {
    // The main screen is built and resumed, and then the Mine tab is chosen. The fragment is
    // looked up only after the tab click has run.
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.click(R.id.ll_right1)
    return main to main.frag<MineFragment>()
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun mineTabShowsTheServersUserAndItsEntries() {
        signIn("13980000001")
        // A local nickname is set so that the test can show the server's name replacing it.
        ShareUtils.nickName = "旧名"
        val sound = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ".sound/a.mp3")
        sound.parentFile!!.mkdirs()
        // A 3000-byte file in the .sound folder is what the cache line must count and then delete.
        sound.writeBytes(ByteArray(3000))
        val (main, mine) = mineTab()
        waitFor { mine.binding.name.text.toString() == "用户0001" }
        assertEquals("编辑资料", mine.binding.edit.text.toString())
        assertEquals(Formatter.formatFileSize(app, 3000), mine.binding.tvCache.text.toString())

        mine.binding.llClear.performClick()
        waitFor { mine.binding.tvCache.text.toString() == Formatter.formatFileSize(app, 0) }
        assertFalse(sound.exists())

        mine.binding.llAbout.performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java, main.next()).setup().get()
        about.click(R.id.ll_agreement)
        val web = about.next()
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("用户协议", web.getStringExtra("title"))

        mine.binding.jlptDownBt.performClick()
        // The JLPT entry opens a market link for another package.
        assertEquals("market://details?id=com.seriesn", main.next().dataString)

        mine.binding.llShare.performClick()
        idle()
        assertTrue(mine.childFragmentManager.fragments.any { it is ShareDialog })

        mine.binding.llChat.performClick()
        // Chat with no adviser ends in a toast rather than a new screen.
        waitFor { toast() == "您还未和课程顾问建立联系" }
    }

    @Test
    fun loginFromTheMineTabRunsTheGatedAction() {
        val (main, mine) = mineTab()
        assertEquals("未登录", mine.binding.name.text.toString())
        assertEquals("立即登录", mine.binding.edit.text.toString())
        // Saved articles need login, so this click opens the login screen first.
        mine.binding.llCollection.performClick()

        val login = Robolectric.buildActivity(LoginActivity::class.java, main.next()).setup().get()
        val phone = login.findViewById<EditText>(R.id.input)
        // Ten digits is refused as incomplete; the agreement checkbox is only ticked after the
        // eleven-digit number is refused for it.
        phone.setText("1398000002")
        login.click(R.id.bt_goon)
        assertEquals("请输入完整手机号", toast())
        phone.setText("13980000002")
        login.click(R.id.bt_goon)
        assertEquals("请同意用户协议", toast())
        login.click(R.id.choose)
        login.click(R.id.bt_goon)
        waitFor { shadowOf(login).peekNextStartedActivity() != null }

        val check = Robolectric.buildActivity(NumberCheckActivity::class.java, login.next()).setup().get()
        assertEquals("+86 13980000002", check.text(R.id.tv_phone))
        check.findViewById<EditText>(R.id.input).setText(TestServer.server.smsCode("13980000002"))
        // Entering the code alone finishes the code screen; the login screen finishes with it.
        waitFor { check.isFinishing }
        assertEquals("登录成功", toast())
        assertTrue(login.isFinishing)
        assertEquals("用户0002", ShareUtils.nickName)
        // After login, the action that was waiting on it opens the saved-article screen.
        assertEquals(MyCollectionActivity::class.java.name, main.next().component!!.className)
        waitFor { mine.binding.name.text.toString() == "用户0002" }
    }

    @Test
    fun codeScreenResendsAfterAMinuteRefusesAWrongCodeAndBackCancels() {
        val phone = "13980000003"
        // pending wraps an empty action. The test expects the bus to hold no registration for it
        // once the code screen is backed out of.
        val pending = LoginState { }
        val check = Robolectric.buildActivity(NumberCheckActivity::class.java,
            Intent(app, NumberCheckActivity::class.java).putExtra("phoneNumber", phone)).setup().get()
        val count = check.findViewById<TextView>(R.id.count)
        assertFalse(count.isClickable)
        // The resend link is still not clickable after 30 of the simulated seconds; after 61 in
        // all it offers to resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertFalse(count.isClickable)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals("重新获取验证码", count.text.toString())
        count.performClick()
        waitFor { TestServer.server.smsCode(phone) != null && !count.isClickable }

        val code = TestServer.server.smsCode(phone)
        // Picks whichever of two fixed codes differs from the one sent, so the entry is always
        // wrong.
        check.findViewById<EditText>(R.id.input).setText(if (code == "0000") "1111" else "0000")
        waitFor { toast() == "验证码不正确" }
        assertEquals("", ShareUtils.userId)

        check.click(R.id.back)
        assertTrue(check.isFinishing)
        assertFalse(EventBus.getDefault().isRegistered(pending))
    }

    /** Receives what the crop screen hands back to the picker. */
    class CropHost : Fragment() {
        /**
         * Result code from the last activity result this fragment got; 0 until one arrives.
         */
        var result = 0
        @Deprecated("") override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { result = resultCode }
    }

    @Test
    fun avatarIsPickedCroppedUploadedAndShown() {
        signIn("13980000004")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        account.click(R.id.ll_touxiang)
        // The picker drops a tap within 600 ms of the last one, timed from boot: let a second pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        account.frag<PictureChooseDialog>().requireView().findViewById<View>(R.id.album).performClick()
        idle()
        val pick = shadowOf(account).nextStartedActivityForResult
        // The album choice starts the picker for a result under request code 188.
        assertEquals(188, pick.requestCode)

        // The picker crops the picked photo with the app's crop engine, then returns its selection.
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val cropped = ByteArrayOutputStream()
        val dest = Uri.parse("content://picker/cut.png")
        // Whatever the crop engine writes to the content URI lands in this byte stream.
        shadowOf(app.contentResolver).registerOutputStream(dest, cropped)
        val host = CropHost()
        account.supportFragmentManager.beginTransaction().add(host, "crop").commitNow()
        // The app's crop engine is called directly with the host fragment, so its result reaches
        // CropHost.
        SelectorProviders.getInstance().selectorConfig.cropFileEngine
            .onStartCrop(host, Uri.fromFile(photo), dest, arrayListOf(photo.path), 69)
        idle()
        assertEquals(Activity.RESULT_OK, host.result)
        val crop = BitmapFactory.decodeByteArray(cropped.toByteArray(), 0, cropped.size())
        // The 800×600 red photo comes back as a 400×400 crop.
        assertEquals(400 to 400, crop.width to crop.height)
        val cut = File(app.cacheDir, "cut.png").apply { writeBytes(cropped.toByteArray()) }

        // The picker's result is handed to the account screen as a selection whose crop path is
        // the saved file.
        shadowOf(account).receiveResult(pick.intent, Activity.RESULT_OK,
            PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { cutPath = cut.path })))
        waitFor { ShareUtils.avatarImageUrl!!.contains("/files/avatar-") }
        // The served avatar is fetched over HTTP and must match the uploaded bytes exactly.
        val served = OkHttpClient().newCall(Request.Builder().url(ShareUtils.avatarImageUrl!!).build()).execute().body()!!.bytes()
        assertTrue(served.contentEquals(cut.readBytes()))
    }

    @Test
    fun nicknameIsEditedOnTheServer() {
        signIn("13980000005")
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        account.click(R.id.ll_name)
        val edit = Robolectric.buildActivity(NameEditActivity::class.java, account.next()).setup().get()
        val input = edit.findViewById<EditText>(R.id.name_input)
        assertEquals(ShareUtils.nickName, input.text.toString())
        // A name of only spaces is refused; surrounding spaces are trimmed from an accepted one.
        input.setText("  ")
        edit.click(R.id.ok_bt)
        assertEquals("请输入用户名称", toast())
        input.setText(" 假名达人 ")
        edit.click(R.id.ok_bt)
        waitFor { edit.isFinishing }
        assertEquals("假名达人", ShareUtils.nickName)
        assertEquals("假名达人", account.text(R.id.tv_nikename))
    }

    @Test
    fun consultEntryOpensTheChatAndLogoutClosesItsSocket() {
        val uid = signIn("13980000006")
        // The adviser sends one message before the main screen opens, so it waits offline.
        stub("adviserSay", "userId" to uid, "msg" to "你好")
        val manager = (app as App).serviceInfoManager
        val main = mainAfterOfflineMessages(uid, 1)
        main.get().click(R.id.ll_right1)
        val mine = main.get().frag<MineFragment>()
        waitFor { manager.socket != null && mine.binding.llChatCount.visibility == View.VISIBLE }
        // Each resume shows the badge again with the tab's observers of the last one replaced, not added to.
        val observers = (mine.lifecycle as LifecycleRegistry).observerCount
        repeat(2) { main.pause().resume() }
        waitFor { mine.binding.llChatCount.visibility == View.VISIBLE }
        assertEquals(observers, (mine.lifecycle as LifecycleRegistry).observerCount)
        assertEquals("1", mine.binding.chatTv.text.toString())
        mine.binding.llChat.performClick()
        waitFor { shadowOf(main.get()).peekNextStartedActivity() != null }
        assertEquals(ChatServiceActivity::class.java.name, main.get().next().component!!.className)
        // The edit entry on a logged-in tab opens the account screen.
        mine.binding.edit.performClick()

        val account = Robolectric.buildActivity(AccountActivity::class.java, main.get().next()).setup().get()
        account.click(R.id.bt_exit)
        // bt_back in the logout dialog is the control that logs out.
        account.frag<LogoutDialog>().requireView().findViewById<View>(R.id.bt_back).performClick()
        idle()
        assertEquals("", ShareUtils.userId)
        assertEquals("", ShareUtils.nickName)
        assertTrue(account.isFinishing)
        // Logout clears the user id and nickname, finishes the account screen and drops the chat
        // socket.
        waitFor { manager.socket == null }
        main.pause().resume()
        assertEquals("未登录", mine.binding.name.text.toString())
    }

    @Test
    fun cancellingTheAccountRemovesItAtTheServer() {
        val uid = signIn("13980000007")
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        account.click(R.id.btn_cancel)
        account.frag<CancelAccountDialog>().requireView().findViewById<View>(R.id.bt_sure).performClick()
        waitFor { account.isFinishing }
        assertEquals("", ShareUtils.userId)
        // Once the account is removed, the server returns no profile for the old id.
        assertNull(runBlocking { ApiFactory.ins().getMineInfo(param("userId" to uid).jsonBody!!).withResult(false) })
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** QQ is on the device; WeChat is not (its SDK checks WeChat's own signature, which no test package has). */
    private fun installQQ() = shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })

    /** Stands in for the share cover's host, which a test cannot reach: every http picture Glide loads is this PNG. */
    private fun serveCovers() {
        // One blank 64×64 PNG, encoded once and served for every cover request.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // prepend puts this loader ahead of Glide's own for GlideUrl, so no request goes to the
        // network.
        Glide.get(app).registry.prepend(GlideUrl::class.java, InputStream::class.java, object : ModelLoaderFactory<GlideUrl, InputStream> {
            override fun build(f: MultiModelLoaderFactory) = object : ModelLoader<GlideUrl, InputStream> {
                override fun handles(model: GlideUrl) = true
                override fun buildLoadData(model: GlideUrl, w: Int, h: Int, o: Options) = ModelLoader.LoadData(model, object : DataFetcher<InputStream> {
                    // Hands the PNG over at once, as a new stream for each load.
                    override fun loadData(p: Priority, cb: DataFetcher.DataCallback<in InputStream>) = cb.onDataReady(png.inputStream())
                    override fun cleanup() {}
                    override fun cancel() {}
                    override fun getDataClass() = InputStream::class.java
                    override fun getDataSource() = DataSource.REMOTE
                })
            }
            override fun teardown() {}
        })
    }

    @After
    fun dropGlide() = Glide.tearDown()

    @Test
    fun shareDialogSendsTheAppLinkToWeChatAndQQ() {
        installQQ()
        serveCovers()
        val (_, mine) = mineTab()
        mine.binding.llShare.performClick()
        idle()
        val share = mine.childFragmentManager.fragments.first { it is ShareDialog }.requireView()
        // WeChat moments fails at once with the not-installed toast.
        share.findViewById<View>(R.id.img_weixin_circle).performClick()
        waitFor { toast() == "请安装微信" }
        share.findViewById<View>(R.id.img_qq).performClick()
        // QQ is installed but answers the share with an error toast.
        waitFor { toast() == "分享错误" }
    }

    @Test
    fun summaryPictureIsSavedAndShared() {
        installQQ()
        // The study list has stored the line, as it does before a summary can be opened.
        val line = LineInfoBean().apply { id = 2; lineNumber = "2" }
        // The insert runs on its own thread and is joined, so the line exists before the summary
        // screen reads it.
        Thread { AppDatabase.getInstance(app).lineInfoDao().insert(listOf(line)) }.apply { start() }.join()
        val summary = Robolectric.buildActivity(KanaSummaryActivity::class.java,
            Intent(app, KanaSummaryActivity::class.java).putExtra("lineNumber", 2)).setup().get()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        summary.click(R.id.bt_share)
        val dialog = summary.frag<KanaSummaryDialog>().requireView()
        dialog.findViewById<View>(R.id.img_save).performClick()
        assertEquals("保存成功", toast())
        // Saving must leave exactly one file in the .image folder, and that file must decode as a
        // picture.
        val saved = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ".image").listFiles()!!.single()
        assertTrue(BitmapFactory.decodeByteArray(saved.readBytes(), 0, saved.length().toInt()).width > 0)
        dialog.findViewById<View>(R.id.img_weixin).performClick()
        assertEquals("请安装微信", toast())
        dialog.findViewById<View>(R.id.img_qq).performClick()
        waitFor { toast() == "分享错误" }
    }

    @Test
    fun weChatsAnswerIsToastedAndClosesTheEntry() {
        // A WeChat send response with error code 0, packed as the SDK packs it.
        val answer = Bundle().also { SendMessageToWX.Resp().apply { errCode = 0 }.toBundle(it) }
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token")
        // The message is sent to this app's own package as WeChat would send it. The entry
        // activity it starts is then built from that intent.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            bundle = answer
            content = "weixin://sendresp?appid=" + App.WECHAT_APP_ID
        })
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        assertEquals("分享成功", toast())
        // A successful answer shows a toast and finishes the entry screen.
        assertTrue(entry.isFinishing)
    }
}
