/*
 * Base for the app's activities: it runs the subclass setup hooks in a fixed order and keeps the
 * activity registered on the event bus for its whole lifetime. It also reports page views and
 * session time to Umeng, but only while SystemShare says the user has agreed.
 */
package baselibrary.tordatix.com.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import baselibrary.tordatix.com.bean.EventMsg
import baselibrary.jiemo.com.utils.BusUtils
import baselibrary.jiemo.com.utils.SystemShare
import baselibrary.tordatix.com.viewmodel.ModelHolder

import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Scoped to this activity, so the same ModelHolder survives configuration changes.
     */
    val modelHolder: ModelHolder by viewModels()

    /**
     * Lazy, so the RxPermissions helper is created only when a subclass first uses it.
     */
    protected val rxPermissions: RxPermissions by lazy {
        RxPermissions(this)
    }

    /**
     * 设置状态栏全透明
     *
     * @param isWhiteText 是否白色文字
     */
    protected fun setStatusBarFullTransparent(isWhiteText: Boolean = true) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // The light-status-bar flag exists only from API 23. This assignment replaces the earlier
        // flags, so LAYOUT_STABLE is dropped when dark text is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isWhiteText) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy lets onMessageEvent receive events while
        // the activity exists.
        BusUtils.register(this)
        // The hooks run in this order: setContentView, loadData, initView, bindData. This means
        // loadData runs before initView.
        setContentView()
        loadData()
        initView()
        bindData()
    }

    /**
     * The bus delivers events on the main thread. Subclasses handle them by overriding onMesssge,
     * not this method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMsg) {
        onMesssge(event)
    }

    open fun onMesssge(event: EventMsg?) {}

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unRegister(this)
    }


    override fun onResume() {
        super.onResume()
        // onResume and onPause check agreement separately, so the start and end calls pair up only
        // if agreement does not change in between.
        if (SystemShare.getAgree()) {
            MobclickAgent.onPageStart(getPageName()) //统计页面
            MobclickAgent.onResume(this) //统计时长
        }
    }

    override fun onPause() {
        super.onPause()
        if (SystemShare.getAgree()) {
            MobclickAgent.onPageEnd(getPageName()) //统计页面
            MobclickAgent.onPause(this) //统计时长
        }
    }

    /**
     * The default returns a new empty map on each read.
     */
    open val umengPairs: Map<String, String>
        get() = HashMap()

    /**
     * The empty default is the page name reported to Umeng unless a subclass overrides it.
     */
    open fun getPageName():String{
        return ""
    }

    abstract fun setContentView()
    abstract fun loadData()
    abstract fun bindData()
    abstract fun initView()

}
