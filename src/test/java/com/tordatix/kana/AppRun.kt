package com.tordatix.kana

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.kana.utils.ShareUtils
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README "Start"; not part of `mvn test`): the launcher activity under Robolectric against the
 * stand-in server, following the app's own flow and saving each screen as target/run/<n>-<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRun : AppTest() {
    private var n = 0
    private fun show(activity: FragmentActivity, name: String) = shot(activity, "target/run/${++n}-$name.png")

    @Test
    fun run() {
        // A newer release on the server, so the main screen offers the update.
        stub("appConfig", "lastVersion" to 2330, "description" to "2.3.3: new practice games")
        try {
            val welcome = launch(launcherIntent())
            show(welcome, "consent")
            click(dialog(welcome)!!, R.id.bt_ok)
            val guid = launch(next())
            val pager = guid.findViewById<RecyclerView>(R.id.viewpager)
            for (page in 1..4) {
                if (page > 1) { pager.scrollBy(0, pager.height); idle() }
                show(guid, "guide$page")
            }
            click(pager.findViewHolderForAdapterPosition(3)!!.itemView, R.id.go)
            var main = launch(next())
            waitFor { ShareUtils.appConfig != null && dialog(main) != null }
            show(main, "update")
            click(dialog(main)!!, R.id.close_bt)
            for ((tab, name) in listOf(R.id.ll_left1 to "study", R.id.ll_left2 to "review", R.id.ll_middle to "discover",
                    R.id.ll_right2 to "lecture", R.id.ll_right1 to "mine")) {
                click(main, tab)
                settle()
                show(main, name)
            }
            main.finish()
            // The next launch: splash for 3 s, then straight to the main screen.
            val again = launch(launcherIntent())
            show(again, "splash")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            main = launch(next())
            waitFor { dialog(main) != null }
            click(dialog(main)!!, R.id.close_bt)
            settle()
            show(main, "main")
        } finally {
            stub("appConfig", "lastVersion" to 2320)
        }
    }
}

/** What the home screen's icon sends. */
fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    .setClassName("com.tordatix.kana", WelcomeActivity::class.java.name)

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets network replies and animations land. */
fun settle(ms: Long = 1500) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
}

/** Starts an activity from its intent as Android would, and shows it. */
@Suppress("UNCHECKED_CAST")
fun launch(intent: Intent): FragmentActivity {
    val a = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().visible().get()
    idle()
    return a
}

/** The activity the app started last. */
fun next(): Intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity

fun dialog(a: FragmentActivity): View? = a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
    .firstOrNull { it.dialog?.isShowing == true }?.dialog?.window?.decorView

fun click(root: Any, id: Int) {
    val v = if (root is Activity) root.findViewById<View>(id) else (root as View).findViewById(id)
    check(v.performClick())
    idle()
}

/** Saves the screen (the activity and a dialog over it) as a PNG and prints its texts. */
fun shot(a: FragmentActivity, path: String) {
    idle()
    val roots = listOfNotNull(a.window.decorView, dialog(a))
    val bitmap = Bitmap.createBitmap(roots[0].width, roots[0].height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    roots.forEach { it.draw(canvas) }
    File(path).apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val texts = ArrayList<String>()
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString().replace("\n", " "))
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    roots.forEach { walk(it) }
    println("$path (${a.javaClass.simpleName}): ${texts.joinToString(" | ")}")
}

/** An admin call to the stand-in server: fields as its JSON, plus an optional file part. */
fun stub(path: String, vararg kv: Pair<String, Any>, file: Pair<String, ByteArray>? = null): JSONObject {
    val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("jsonParams", JSONObject(kv.toMap()).toString())
    file?.let { body.addFormDataPart(it.first, "WSY.apk", RequestBody.create(MediaType.get("application/octet-stream"), it.second)) }
    val r = OkHttpClient().newCall(Request.Builder().url(TestServer.server.url() + "stub/" + path).post(body.build()).build()).execute()
    return JSONObject(r.body()!!.string())
}
