/*
 * The app's main tabbed screen: five fragments share one container and are switched by hiding all
 * of them and then showing one, so each fragment keeps its state while hidden. On load it asks the
 * server for the app config (update prompt and red dot), deletes any downloaded package for the
 * running version, and fetches the chat service record. On every resume it refreshes the config
 * without the update check, rebuilds the unread-chat badge observers, and restarts the chat socket
 * if the stored service record has history. Login, logout and service-login events from the event
 * bus re-run or undo parts of this flow.
 */
package com.tordatix.kana

import android.content.res.Configuration
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import baselibrary.tordatix.com.bean.EventMsg
import baselibrary.jiemo.com.extension.asyncIO
import baselibrary.jiemo.com.extension.ioThread
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseActivity
import baselibrary.jiemo.com.utils.SystemShare
import com.tordatix.kana.databinding.ActivityMainBinding
import com.tordatix.kana.db.bean.ServiceMsg
import com.tordatix.kana.fragment.AppInstallDialog
import com.tordatix.kana.fragment.AppUpdateDialog
import com.tordatix.kana.fragment.ClassFragment
import com.tordatix.kana.fragment.DiscoverFragment
import com.tordatix.kana.fragment.HomeFragment
import com.tordatix.kana.fragment.LoadingDialog
import com.tordatix.kana.fragment.MineFragment
import com.tordatix.kana.fragment.ReviewFragment
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.ApkDownLoadUtil
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.UmengUtil
import java.io.File

class MainActivity : BaseActivity() {
    lateinit var binding: ActivityMainBinding
    /**
     * Below API 23 the method returns early, so the override configuration is not applied on those
     * versions.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * The status bar is made transparent before the layout is inflated. binding is lateinit, so
     * reading it before this method runs throws UninitializedPropertyAccessException.
     */
    override fun setContentView() {
        setStatusBarFullTransparent()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun bindData() {
    }

    override fun loadData() {
        getAppConfig()
        ioThread {
            // A package file named after the running version code is one that is already
            // installed, so it is removed. For example, with version code 12 the file WSY12.apk in
            // the app's Downloads folder is deleted off the main thread.
            if (ApkDownLoadUtil.apkExists(this, SystemShare.getVersionCode())) {
                File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + File.separator +
                        "WSY" + SystemShare.getVersionCode() + ".apk").delete()
            }
        }
        getChatServiceTeacher()
    }

    override fun onResume() {
        super.onResume()
        // false skips the update dialogs, so the prompt can appear at most once per creation of
        // the screen, while config values and the red dot still refresh on each resume.
        getAppConfig(false)
        updateRedPointState()
        asyncIO {
            // The socket starts only if a stored service record exists and has hasHistory set.
            App.db?.serviceInfoDao()?.findServiceInfo()?.let {
                if (it.hasHistory) (application as App).serviceInfoManager?.startSocket()
            }
        }
    }

    /**
     * Keeps the current unread-message query so it can be detached before a new query replaces it.
     */
    private var unreadData: LiveData<MutableList<ServiceMsg>>? = null

    private fun updateRedPointState() {
        // The badge starts hidden, and only the observers below make it visible. They replace
        // those of the last resume and of the last server user id, so each change counts once.
        binding.llChatCount2.visibility = View.GONE
        (application as App).serviceInfoManager?.serverUserIdData!!.removeObservers(this)
        (application as App).serviceInfoManager?.serverUserIdData!!.observe(this) {
            //监听消息，如果未读消息中服务端id包含了当前客服才显示消息
            unreadData?.removeObservers(this)
            // A fresh query is made for each server user id value, so the badge always counts
            // against the latest value.
            unreadData = App.db?.serviceMsgDao()?.findUnreadMsgCountData()
            unreadData?.observe(this) { msgs ->
                asyncIO {
                    App.db?.serviceInfoDao()?.findServiceInfo()?.let {
                        if (it.hasHistory) {
                            // The id is read when the unread list changes rather than captured
                            // earlier, so a later change of server user id is picked up. For
                            // example, with unread messages addressed to A, A and B and a current
                            // id of A, the badge shows 2.
                            val serverUserId = (application as App).serviceInfoManager?.serverUserIdData?.value
                            val receiveMsgs = msgs.filter { msg ->
                                msg.toUserId == serverUserId
                            }
                            // Nothing is shown when the user is logged out (empty userId) or when
                            // no unread message is for the current server user id.
                            if (receiveMsgs.isNotEmpty() && ShareUtils.userId != "") {
                                // The list is filtered on the IO thread, and the views are updated
                                // on the UI thread.
                                launchUI {
                                    binding.chatTv2.text = receiveMsgs.size.toString()
                                    binding.llChatCount2.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only for a logged-in user. The returned record is tagged with the user id through resId
     * and stored in the background, while the socket is started right away from the network
     * result, not from the stored copy.
     */
    private fun getChatServiceTeacher() {
        if (!ShareUtils.userId.isNullOrEmpty()) {
            launchUI {
                val localParams = HttpParam()
                localParams.addParam("userId", ShareUtils.userId.toString())
                val result = withResult(ApiFactory.ins().getChatServiceInfo(localParams.jsonBody!!), false)
                result?.let {
                    asyncIO {
                        it.resId = ShareUtils.userId.toString()
                        App.db?.serviceInfoDao()?.insertNewServiceInfo(it)
                    }
                    if (it.hasHistory) (application as App).serviceInfoManager?.startSocket()
                }
            }
        }
    }

    /**
     * Sends the platform as 1 and the last red-point time the user saw, then caches the returned
     * config in ShareUtils.appConfig.
     */
    private fun getAppConfig(isCheckUpadte: Boolean = true) {
        launchUI {
            val localParams = HttpParam()
            localParams.addParam("paltform", 1)
            localParams.addParam("localRedPointTime", ShareUtils.localRedPointTime!!)
            withResult(ApiFactory.ins().getAppConfig(localParams.jsonBody!!))?.let {
                ShareUtils.appConfig = it
                if (isCheckUpadte) {
                    // lastVersion must be a numeric string and update must be present, because
                    // toInt and !! throw otherwise. For example, lastVersion "15" against version
                    // code 12 continues to the prompt.
                    if (it.update?.lastVersion!!.toInt() > SystemShare.getVersionCode().toInt()) {
                        // The prompt shows only while the stored ignore value for that version is
                        // below 3. Closing either dialog calls setIgnoreUpdateVersion for that
                        // version.
                        if (ShareUtils.getIgnoreUpdateVersion(it.update?.lastVersion!!) < 3) {
                            //先判断本地是否存在安装包，也就是是否下载过
                            if (ApkDownLoadUtil.apkExists(this@MainActivity, it.update?.lastVersion)) {
                                // A package for the new version is already on disk, so the install
                                // dialog is shown. The dialog's callbacks are attached after show
                                // is called.
                                mAppInstallDialog.show(supportFragmentManager, "")
                                mAppInstallDialog.setdoApp {
                                    UmengUtil.sendEvent("gengxinlijigengxin", "2")
                                    ApkDownLoadUtil.installApk(this@MainActivity, it.update?.lastVersion)
                                }
                                mAppInstallDialog.setcloseCallBack {
                                    UmengUtil.sendEvent("gengxinguanbi", "2")
                                    ShareUtils.setIgnoreUpdateVersion(it.update?.lastVersion!!)
                                }
                            } else {
                                // No package exists yet, so the update dialog downloads it from
                                // appUrl.
                                mAppUpdateDialog.show(supportFragmentManager, "")
                                mAppUpdateDialog.setUpdateIntroduceStr(it.update?.description)
                                mAppUpdateDialog.setdoAppUpdate {
                                    UmengUtil.sendEvent("gengxinlijigengxin", "1")
                                    ApkDownLoadUtil.downLoadApk(this@MainActivity, it.update?.lastVersion, it.update?.appUrl)
                                }
                                mAppUpdateDialog.setcloseCallBack {
                                    UmengUtil.sendEvent("gengxinguanbi", "1")
                                    ShareUtils.setIgnoreUpdateVersion(it.update?.lastVersion!!)
                                }
                            }
                        }
                    }
                }
                // This only ever shows the dot; it is hidden again by the tab at index 3.
                if (it.hasRedPoint == "1") binding.redPoint.visibility = View.VISIBLE
            }
        }
    }

    override fun initView() {
        // All five fragments are added once, and tab switches only hide and show them. selected(0)
        // must run after this commit, because it hides and shows these same instances.
        supportFragmentManager.beginTransaction()
                .add(R.id.container, mHomeFragment)
                .add(R.id.container, mReviewFragment)
                .add(R.id.container, mDiscoverFragment)
                .add(R.id.container, mClassFragment)
                .add(R.id.container, mMineFragment).commit()

        selected(0)
        initEvent()
    }

    private fun initEvent() {
        binding.llLeft1.setOnClickListener {
            UmengUtil.sendEvent("dibudaohangxuexi")
            selected(0)
        }
        binding.llLeft2.setOnClickListener {
            UmengUtil.sendEvent("dibudaohangfuxi")
            selected(1)
        }
        binding.llMiddle.setOnClickListener {
            selected(2)
        }
        binding.llRight2.setOnClickListener {
            // Saves the server's red-point time as seen, and the next getAppConfig request sends
            // it as localRedPointTime.
            ShareUtils.localRedPointTime = ShareUtils.appConfig?.serverRedPointTime
            binding.redPoint.visibility = View.GONE
            UmengUtil.sendEvent("dibudaohangtuozhan")
            selected(3)
        }
        binding.llRight1.setOnClickListener {
            UmengUtil.sendEvent("dibudaohangwode")
            selected(4)
        }
    }

    /**
     * Each lazy property creates one instance on first access, and that same instance is reused
     * for the rest of the activity's life.
     */
    val mLoadingDialog: LoadingDialog by lazy {
        LoadingDialog()
    }

    val mAppUpdateDialog: AppUpdateDialog by lazy {
        AppUpdateDialog()
    }

    val mAppInstallDialog: AppInstallDialog by lazy {
        AppInstallDialog()
    }


    /**
     * These lazy fragment instances are created in initView and referenced again by every selected
     * call.
     */
    val mHomeFragment: HomeFragment by lazy {
        HomeFragment()
    }

    val mReviewFragment: ReviewFragment by lazy {
        ReviewFragment()
    }

    val mDiscoverFragment: DiscoverFragment by lazy {
        DiscoverFragment()
    }

    val mClassFragment: ClassFragment by lazy {
        ClassFragment()
    }

    val mMineFragment: MineFragment by lazy {
        MineFragment()
    }

    /**
     * Resets all five tabs to colorPrimary with their plain icons and hides every fragment in one
     * transaction. Then, in a second transaction, it highlights tab i in blue and shows its
     * fragment. The mapping is 0 home, 1 review, 2 discover and 3 class; any other value, not only
     * 4, selects the mine tab. The llParent background is set to colorPrimary in every branch.
     */
    fun selected(i: Int) {
        binding.llLeft1.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        binding.llLeft2.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        binding.llMiddle.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        binding.llRight2.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        binding.llRight1.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        binding.imgLeft1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.study_icon))
        binding.imgLeft2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.review_icon))
        binding.imgMiddle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.faxian))
        binding.imgRight2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.class_icon))
        binding.imgRight1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.my_icon))
        supportFragmentManager.beginTransaction()
                .hide(mHomeFragment)
                .hide(mReviewFragment)
                .hide(mDiscoverFragment)
                .hide(mClassFragment)
                .hide(mMineFragment).commit()
        when (i) {
            0 -> {
                binding.llLeft1.setBackgroundColor(resources.getColor(R.color.blue))
                binding.imgLeft1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.study_icon_on))
                supportFragmentManager.beginTransaction().show(mHomeFragment).commit()
                binding.llParent.setBackgroundColor(resources.getColor(R.color.colorPrimary))
            }
            1 -> {
                binding.llLeft2.setBackgroundColor(resources.getColor(R.color.blue))
                binding.imgLeft2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.review_icon_on))
                supportFragmentManager.beginTransaction().show(mReviewFragment).commit()
                binding.llParent.setBackgroundColor(resources.getColor(R.color.colorPrimary))
            }
            2 -> {
                binding.llMiddle.setBackgroundColor(resources.getColor(R.color.blue))
                binding.imgMiddle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.faxian_on))
                supportFragmentManager.beginTransaction().show(mDiscoverFragment).commit()
                binding.llParent.setBackgroundColor(resources.getColor(R.color.colorPrimary))
            }
            3 -> {
                binding.llRight2.setBackgroundColor(resources.getColor(R.color.blue))
                binding.imgRight2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.class_icon_on))
                supportFragmentManager.beginTransaction().show(mClassFragment).commit()
                binding.llParent.setBackgroundColor(resources.getColor(R.color.colorPrimary))
            }
            else -> {
                binding.llRight1.setBackgroundColor(resources.getColor(R.color.blue))
                binding.imgRight1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.my_icon_on))
                supportFragmentManager.beginTransaction().show(mMineFragment).commit()
                binding.llParent.setBackgroundColor(resources.getColor(R.color.colorPrimary))
            }
        }
    }


    /**
     * LOGIN fetches the chat service record again. LOGOUT deletes the stored record and posts an
     * empty server user id, which makes updateRedPointState's observer rebuild the unread query;
     * the badge then stays hidden because userId is empty. SERVICE_MSG_LOGIN_SUCCESS calls
     * sayHello on the service manager.
     */
    override fun onMesssge(event: EventMsg?) {
        when (event?.msgId) {
            Msg.LOGIN -> {
                getChatServiceTeacher()
            }

            Msg.LOGOUT -> {
                asyncIO {
                    App.db?.serviceInfoDao()?.deleteServiceInfo()
                    (application as App).serviceInfoManager?.serverUserIdData?.postValue("")
                }
            }
            Msg.SERVICE_MSG_LOGIN_SUCCESS -> {
                (application as App).serviceInfoManager?.sayHello()
            }
        }
    }
}
