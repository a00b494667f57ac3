/*
 * Shows an article in a WebView and lets the user bookmark and share it. loadData reads the
 * article fields from the launching intent and asks the server whether the article is already
 * stored, setting isCollected and the button icon. initView then loads the page and wires the
 * buttons. The bookmark button stores the article through doCollect, and a user who is not logged
 * in is sent to login with a deferred callback. Page scripts can call savePic and openVoice
 * through the bridge named android, and one loading dialog is shared by page loads and network
 * calls.
 */
package com.tordatix.kana.activity

import android.content.Context
import android.graphics.Bitmap
import android.media.AudioManager
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.tordatix.kana.R
import com.tordatix.kana.databinding.ActivityNewsDetailBinding
import com.tordatix.kana.fragment.LoadingDialog
import com.tordatix.kana.fragment.ShareDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.BitmapUtil
import com.tordatix.kana.utils.LoginState
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.viewbinding.ActivityBindingDelegate

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class NewsDetailActivity : BaseActivity() {
    lateinit var mShareDialog: ShareDialog

    private val binding: ActivityNewsDetailBinding by ActivityBindingDelegate(ActivityNewsDetailBinding::class.java,this)

    /**
     * Whether the article is stored for the current user; loadData, the login callback and
     * doCollect set it.
     */
    var isCollected = false

    /**
     * Built on first use and shown or dismissed by the page-load callbacks, the login callback and
     * doCollect, always with an empty tag.
     */
    val mLoadingDialog: LoadingDialog by lazy { LoadingDialog() }
    var articleId: String = ""
    var detialUrl: String = ""
    var cover: String = ""
    var description: String = ""
    var title: String = ""
    override fun setContentView() {
        setStatusBarFullTransparent()
        setContentView(R.layout.activity_news_detail)
        openVoice()

    }

    override fun loadData() {
        // articleId, detialUrl, description and cover must be present, since each !! throws
        // otherwise; title is optional and stays empty when absent.
        articleId = intent.getStringExtra("articleId")!!
        detialUrl = intent.getStringExtra("detialUrl")!!
        description = intent.getStringExtra("description")!!
        cover = intent.getStringExtra("cover")!!
        if (intent.getStringExtra("title") != null)
            title = intent.getStringExtra("title")!!



        // A true reply shows the stored icon and false the unstored one, while a null result from
        // withResult leaves both icon and isCollected unchanged.
        launchUI {
            val param = HttpParam()
            param.addParam("userId", "" + ShareUtils.userId)
            param.addParam("articleId", articleId)
            val collect = ApiFactory.ins().getArticleDetail(param.jsonBody!!)
            collect.withResult()?.let {
                if (it) {
                    binding.btCollection.setImageResource(R.drawable.yishoucang)
                    isCollected = true
                } else {
                    binding.btCollection.setImageResource(R.drawable.weishoucang)
                    isCollected = false
                }
            }
        }
    }

    override fun initView() {

        if (isCollected) {
            binding.btCollection.setImageResource(R.drawable.yishoucang)
        }

        binding.webView.loadUrl(detialUrl)
        // Only the JavascriptInterface methods of this activity, savePic and openVoice, are
        // callable from page scripts.
        binding.webView.addJavascriptInterface(this, "android")
        initEvent()

    }

    private fun initEvent() {
        binding.btCollection.setOnClickListener {
            // An empty userId means nobody is logged in, so the inner check below takes its else
            // branch: the callback is registered with LoginState and LoginActivity opens.
            if (ShareUtils.userId == "") {
                // Runs at once when logged in, otherwise after the login completes
                val function: () -> Unit = {
                    launchUI {
                        mLoadingDialog.show(supportFragmentManager, "")
                        val param = HttpParam()
                        param.addParam("userId", "" + ShareUtils.userId)
                        param.addParam("articleId", articleId)
                        val collect = ApiFactory.ins().getArticleDetail(param.jsonBody!!)
                        val result = collect.withResult()
                        mLoadingDialog.dismissAllowingStateLoss()
                        result?.let {
                            if (it) {
                                binding.btCollection.setImageResource(R.drawable.yishoucang)
                                isCollected = true
                                toast("收藏成功")

                            } else {
                                binding.btCollection.setImageResource(R.drawable.weishoucang)
                                isCollected = false
                            }
                            // The article is stored only when the fresh check reports it as not
                            // yet stored, so a repeat attempt does not store it twice.
                            if (!isCollected) {
                                doCollect()

                            }

                        }
                    }
                }
                if (ShareUtils.userId != "") {
                    function()
                } else {
                    LoginState(function)
                    startActivity<LoginActivity>()
                }
            } else if (!isCollected) {
                doCollect()
            }
        }

        binding.back.setOnClickListener {
            finish()
        }


        binding.btShare.setOnClickListener {
            // The share link is detialUrl with &web=1 appended as plain text, and title may be
            // empty.
            mShareDialog = ShareDialog.newInstance("$detialUrl&web=1", cover, title, description)
            mShareDialog.event = "wenzhangfenxiang"
            mShareDialog.show(supportFragmentManager, "")
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient =object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                mLoadingDialog.dismissAllowingStateLoss()

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
       mLoadingDialog.show(supportFragmentManager, "")

            }


        }
    }
    /**
     * Any non-null result from withResult counts as success whatever its value; a null result only
     * closes the dialog.
     */
    fun doCollect(){
        mLoadingDialog.show(supportFragmentManager, "")

        launchUI {
            val param = HttpParam()
            param.addParam("userId", "" + ShareUtils.userId)
            param.addParam("articleId", articleId)
            val collect = ApiFactory.ins().storeArticle(param.jsonBody!!)
            val result = collect.withResult()
            mLoadingDialog.dismissAllowingStateLoss()
            result?.let {

                binding.btCollection.setImageResource(R.drawable.yishoucang)
                isCollected = true
                toast("收藏成功")

            }


        }

    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
    }

    override fun bindData() {

    }

    /**
     * Compares only scheme and host, so any path on the article's own host passes, another host or
     * scheme fails, and a missing URL or host gives false.
     */
    private fun isArticlePage(): Boolean {
        val current = Uri.parse(binding.webView.url ?: return false)
        val article = Uri.parse(detialUrl)
        return current.host != null && current.scheme == article.scheme && current.host == article.host
    }

    /**
     * WebView calls bridge methods off the main thread; the page check and the Glide load run
     * inside launchUI, and the bitmap is saved only while the current page matches the article's
     * scheme and host.
     */
    @JavascriptInterface
    public fun savePic(url: String) {
        launchUI {
            if (!isArticlePage()) return@launchUI
            Glide.with(this@NewsDetailActivity)
                .asBitmap()
                .load(url)
                .into(object : SimpleTarget<Bitmap>(){
                    override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                        BitmapUtil.saveBitmap2file(resource,this@NewsDetailActivity) {
                            toast("保存成功！")
                        }

                    }
                })

        }
    }
    @JavascriptInterface
   public fun openVoice(){
        //获取系统服务
        val manager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Integer division sets the floor: with a maximum of 15 the target is 5, so a volume of 3
        // rises to 5 while 7 stays, and flags 0 show no volume panel.
        if (manager.getStreamVolume(AudioManager.STREAM_MUSIC) < manager.getStreamMaxVolume(
                AudioManager.STREAM_MUSIC
            )/3
        ) {
            manager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/3,
                0
            )
        }
    }




}
