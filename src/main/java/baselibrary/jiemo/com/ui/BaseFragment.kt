/*
 * Base fragment that inflates the subclass layout and runs the subclass hooks loadData, initView
 * and bindData in that order once the view exists. It joins the app-wide EventBus from attach
 * until destroy and hands each EventMsg to onMesssge on the main thread. Umeng page tracking
 * starts in onResume and ends in onPause under the name from getPageName. Subclasses only supply
 * the layout id and the hooks.
 */
package baselibrary.jiemo.com.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import baselibrary.tordatix.com.bean.EventMsg
import baselibrary.jiemo.com.utils.BusUtils
import baselibrary.tordatix.com.viewmodel.ModelHolder
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment : Fragment() {
    open fun getUmengPairs(): Map<String, String> {
        return HashMap()
    }

    /**
     * Scoped to this fragment, so the holder is shared only with code that asks this fragment for
     * it.
     */
    val modelHolder: ModelHolder by viewModels<ModelHolder>()

    protected val rxPermissions: RxPermissions by lazy {
        RxPermissions(this)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        BusUtils.register(this)
        mContext = context
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMsg) {
        onMesssge(event)
    }

    abstract fun loadData()
    abstract fun initView()
    protected abstract fun bindLayout(): Int
    abstract fun bindData()
    /**
     * Default ignores events. The argument is nullable, but onMessageEvent always passes a
     * non-null event.
     */
    open fun onMesssge(event: EventMsg?) {}

    /**
     * The empty default means every subclass that does not override this is tracked under the same
     * page name.
     */
    open fun getPageName(): String {
        return ""
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unRegister(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(getPageName())
        MobclickAgent.onResume(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set parent, so the hooks can look up views through it.
        loadData()
        initView()
        bindData()
    }
    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var parent: View
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        parent = inflater.inflate(bindLayout(), container, false)
        return parent
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(getPageName())
        MobclickAgent.onPause(activity)
    }

    var mContext:Context?=null
}
