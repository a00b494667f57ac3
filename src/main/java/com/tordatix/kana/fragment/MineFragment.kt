package com.tordatix.kana.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.text.format.Formatter
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import baselibrary.tordatix.com.bean.EventMsg
import baselibrary.jiemo.com.extension.asyncIO
import baselibrary.jiemo.com.extension.ioThread
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.jiemo.com.ui.BaseFragment
import com.tordatix.kana.App
import com.tordatix.kana.R
import com.tordatix.kana.activity.AboutActivity
import com.tordatix.kana.activity.AccountActivity
import com.tordatix.kana.activity.ChatServiceActivity
import com.tordatix.kana.activity.FeedbackActivity
import com.tordatix.kana.activity.LoginActivity
import com.tordatix.kana.activity.MyCollectionActivity
import com.tordatix.kana.databinding.FragmentMineBinding
import com.tordatix.kana.db.bean.ServiceMsg
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.LoginState
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.UmengUtil
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate
import java.io.File
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.textColor

class MineFragment : BaseFragment() {
    val binding: FragmentMineBinding by FragmentViewBindingDelegate(FragmentMineBinding::class.java, this)
    lateinit var mShareDialog: ShareDialog
    private var unreadData: LiveData<MutableList<ServiceMsg>>? = null
    override fun onResume() {
        super.onResume()
        setUserData()
        binding.tvCache.text = getCacheSize()

    }

    private fun setUserData(){
        val options: RequestOptions = RequestOptions()
            .placeholder(R.drawable.morentouxiang)
            .error(R.drawable.morentouxiang)
        Glide.with(this).load(ShareUtils.avatarImageUrl).apply(options).into(binding.touxiang)
        binding.name.text = ShareUtils.nickName
        if (ShareUtils.nickName!!.isEmpty()) {
            binding.name.text = "未登录"
        }
        if (ShareUtils.userId != "") {
            binding.edit.text = "编辑资料"
            binding.edit.setBackgroundResource(R.drawable.half_white_bg)
            binding.edit.textColor = R.color.colorPrimary
            binding.edit.setTextColor(Color.parseColor("#4756BD"))
        } else {
            binding.edit.text = "立即登录"
            binding.edit.setBackgroundResource(R.drawable.blue_circle)
            binding.edit.setTextColor(Color.parseColor("#FFFFFF"))
        }
        binding.llChatCount.visibility = View.GONE
        if (ShareUtils.userId != "") {
            var serviceInfoManager =  (requireActivity().application as App).serviceInfoManager
            // An earlier call's observers go first, so each resume or reload leaves one of each.
            serviceInfoManager?.serverUserIdData!!.removeObservers(this)
            serviceInfoManager.serverUserIdData.observe(this, Observer {
                unreadData?.removeObservers(this)
                unreadData = App.db?.serviceMsgDao()?.findUnreadMsgCountData()
                unreadData?.observe(this, Observer { list ->
                    asyncIO {
                        if (App.db?.serviceInfoDao()?.findServiceInfo()?.hasHistory == true) {
                            // Only unread messages sent to the current service user are counted
                            var userId = (App.application as App).serviceInfoManager?.serverUserIdData?.value
                            if (list.filter {
                                    it.toUserId==userId
                                }.isNotEmpty() && ShareUtils.userId != "") {
                                launchUI {
                                    binding.chatTv.text = list.filter {
                                        it.toUserId==userId
                                    }.size.toString()
                                    binding.llChatCount.visibility = View.VISIBLE
                                }
                            } else launchUI { binding.llChatCount.visibility = View.GONE }
                        }

                    }
                })
            })

        }
    }

    override fun loadData() {
        if (ShareUtils.userId != "") {
            launchUI {
                val param = HttpParam()
                param.addParam("userId", "" + ShareUtils.userId)
                val result = ApiFactory.ins().getMineInfo(param.jsonBody!!).withResult(true,requireActivity())
                if (result != null) {
                    ShareUtils.nickName = result.nickName
                    ShareUtils.avatarImageUrl = result.avatarImageUrl
                    setUserData()
                }
            }
        }
    }

    override fun bindData() {

    }

    override fun bindLayout(): Int {
        return R.layout.fragment_mine
    }

    override fun initView() {
        try {
            val appInfo = requireActivity().packageManager
                .getApplicationInfo(
                    requireActivity().packageName,
                    PackageManager.GET_META_DATA
                )
            val msg = appInfo.metaData.getString("UMENG_CHANNEL")
            if (msg != null && msg.contains("baidu")) {
                binding.llAdvert.visibility = View.GONE
            }
        } catch (e: Exception) {

        }
        initEvent()
    }

    private fun initEvent() {
        binding.edit.setOnClickListener {
            if (ShareUtils.userId != "") {
                startActivity<AccountActivity>()
            } else {
                startActivity<LoginActivity>()
            }
        }
        binding.llFeedback.setOnClickListener {
            if (ShareUtils.userId != "") {
                startActivity<FeedbackActivity>()
            } else {
                LoginState {
                    startActivity<FeedbackActivity>()
                }
                startActivity<LoginActivity>()
            }
        }
        binding.llCollection.setOnClickListener {
            if (ShareUtils.userId != "") {
                UmengUtil.sendEvent("wodeshouchang")
                startActivity<MyCollectionActivity>()
            } else {
                LoginState {
                    UmengUtil.sendEvent("wodeshouchang")
                    startActivity<MyCollectionActivity>()
                }
                startActivity<LoginActivity>()
            }
        }
        binding.llShare.setOnClickListener {
            UmengUtil.sendEvent("wodefenxiangapp")
           mShareDialog = ShareDialog.newInstance("https://share.example/FiftyTone/fiftyDownload", "https://static.example/app/fifty/share_logo.png", "五十音图-快捷入门法宝", "真人发音，海量测试题库，趣味复习方式让你过目难忘")
            mShareDialog.event = "wodefenxiangapp"
            mShareDialog.show(childFragmentManager,"")
        }
        binding.llAbout.setOnClickListener {
            startActivity<AboutActivity>()
        }
        binding.llClear.setOnClickListener {
            clearCache()
        }

        binding.jlptDownBt.setOnClickListener {
            UmengUtil.sendEvent("woderiyukaojixiazai")
            try {
                val uri = Uri.parse("market://details?id=com.seriesn")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity?.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        }

        binding.llChat.setOnClickListener {
            if (ShareUtils.userId != "") {

                asyncIO {
                    var serviceInfo = App.db?.serviceInfoDao()?.findServiceInfo()
                    launchUI {
                        if (serviceInfo?.hasHistory == true) {
                            startActivity<ChatServiceActivity>("hi" to "从咨询消息进入")
                        }else{
                            val param = HttpParam()
                            param.addParam("userId", ShareUtils.userId.toString())
                            val result = ApiFactory.ins().getChatServiceInfo(param.jsonBody!!)
                                .withResult(false)
                            if (result != null) {
                                asyncIO {
                                    result.resId = ShareUtils.userId.toString()
                                    App.db?.serviceInfoDao()?.insertNewServiceInfo(result)
                                }
                                if (result.hasHistory == true) {
                                    (App.application as App).serviceInfoManager?.startSocket()
                                    startActivity<ChatServiceActivity>("hi" to "从咨询消息进入")
                                } else {
                                    Toast.makeText(
                                        requireActivity(),
                                        "您还未和课程顾问建立联系",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                }


            } else {
                LoginState {
                    asyncIO {
                        var serviceInfo = App.db?.serviceInfoDao()?.findServiceInfo()
                        launchUI {
                            if (serviceInfo?.hasHistory == true) {
                                startActivity<ChatServiceActivity>("hi" to "从咨询消息进入")
                            }else{
                                val param = HttpParam()
                                param.addParam("userId", ShareUtils.userId.toString())
                                val result = ApiFactory.ins().getChatServiceInfo(param.jsonBody!!)
                                    .withResult(false)
                                if (result != null) {
                                    asyncIO {
                                        result.resId = ShareUtils.userId.toString()
                                        App.db?.serviceInfoDao()?.insertNewServiceInfo(result)
                                    }
                                    if (result.hasHistory == true) {
                                        (App.application as App).serviceInfoManager?.startSocket()
                                        startActivity<ChatServiceActivity>("hi" to "从咨询消息进入")
                                    } else {
                                        Toast.makeText(
                                            requireActivity(),
                                            "您还未和课程顾问建立联系",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                }
                startActivity<LoginActivity>()
            }

        }
    }

    fun getCacheSize(): String {
        val fileSound = File("${context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}/.sound/")
        val fileVideo = File("${context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}/.video/")
        val fileImg = File("${context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}/.image/")
        return Formatter.formatFileSize(
            context,
            dirSize(fileSound) + dirSize(fileVideo) + dirSize(fileImg)
        )
    }

    // Sums the sizes of all files below the given directory
    private fun dirSize(dir: File): Long {
        return dir.walk().filter { it.isFile }.map { it.length() }.sum()
    }


    fun clearCache() {
        val fileOrginPath1 = "${context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}/.sound/"
        val fileOrginPath2 = "${context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}/.video/"
        val fileOrginPath3 = "${context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}/.image/"
        ioThread {
            try {
                File(fileOrginPath1).deleteRecursively()
                File(fileOrginPath2).deleteRecursively()
                File(fileOrginPath3).deleteRecursively()
                launchUI {
                    binding.tvCache.text = getCacheSize()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onMesssge(event: EventMsg?) {

        if (event?.msgId == Msg.LOGIN  || event?.msgId == Msg.LOGOUT
           || event?.msgId == Msg.USERINFO_UPDATE ) {
            loadData()
        }
    }
}
