/*
 * Shows the page named by the intent's "url" extra in a Tencent X5 WebView. That page can call a
 * MyJavascriptInterface registered as "ReactNativeWebView". loadData reads title and url, and
 * initView then sets up the web settings, the page and chrome clients, starts the load and finally
 * applies the title. A WebViewClient switches the loading overlay and the empty view as pages
 * start, finish or fail, and injects ShareUtils.userId after each finished load. A WebChromeClient
 * moves fullscreen video into flVideoContainer and flips the screen orientation. The title decides
 * the window styling, whether the top bar shows and whether the system back key closes the
 * activity.
 */
package com.tordatix.kana.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.tordatix.com.ui.BaseActivity
import com.bumptech.glide.Glide
import com.tordatix.kana.R
import com.tordatix.kana.databinding.ActivityWebBinding
import com.tordatix.kana.utils.MyJavascriptInterface
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.viewbinding.ActivityBindingDelegate
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class WebActivity : BaseActivity() {

    private val binding: ActivityWebBinding by ActivityBindingDelegate(ActivityWebBinding::class.java, this)

    override fun setContentView() {
        setStatusBarFullTransparent()
    }


    /**
     * Stays empty unless the intent carries a "title" extra. An empty value hides the top bar in
     * setTitleStr and makes onBackPressed ignore the back key.
     */
    var title = ""
    /**
     * Required, since !! throws if the extra is missing. onReceivedError also compares failing
     * requests against this value.
     */
    var url = ""
    /**
     * Created in initView before the WebView client is set, because onPageFinished uses it on
     * every finished load.
     */
    lateinit var mMyJavascriptInterface: MyJavascriptInterface


    override fun bindData() {

    }

    override fun loadData() {
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title")!!
        }
        url = intent.getStringExtra("url")!!

    }


    override fun initView() {
        // X5 web view

        //js调用本地方法
        mMyJavascriptInterface = MyJavascriptInterface(this, binding.webView)
        // JavaScript must be enabled for the page to reach the "ReactNativeWebView" bridge
        // registered below.
        binding.webView.settings.setJavaScriptEnabled(true)
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true;
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.settings.domStorageEnabled = true
        // With MIXED_CONTENT_NEVER_ALLOW, an https page cannot load http subresources.
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.webView.setWebViewClient(object : WebViewClient() {

            @SuppressLint("NewApi")
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

                // Glide.with rejects a destroyed activity, so the overlay and the GIF are only set
                // up while the activity is alive.
                if (!this@WebActivity.isDestroyed) {
                    binding.llEmpty.visibility = View.GONE
                    binding.llLoading.visibility = View.VISIBLE
                    Glide.with(this@WebActivity).asGif().load(R.drawable.loading).into(binding.loadImg)
                }
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String) {
                binding.llLoading.visibility = View.GONE
                // Runs after every finished load, including later navigations, so each page gets
                // the current ShareUtils.userId through the bridge.
                mMyJavascriptInterface.evaluateJavascriptWithFallback(ShareUtils.userId)
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Here url is the activity's field, since this callback has no url parameter. Only
                // a failure of that exact address shows the empty view, while failed subresources
                // or other pages leave the current view as it is.
                if (request?.url!!.toString() == url) {
                    binding.llEmpty.visibility = View.VISIBLE
                    binding.llLoading.visibility = View.GONE
                }
                super.onReceivedError(view, request, error)
            }


        })

        binding.webView.addJavascriptInterface(mMyJavascriptInterface, "ReactNativeWebView")




        binding.webView.loadUrl(url)

        binding.webView.setWebChromeClient(object : WebChromeClient() {


            // Hides the page and puts the player's view into flVideoContainer, and fullScreen
            // flips the orientation. For example, a portrait screen turns landscape.
            override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
                fullScreen()
                binding.webView.visibility = View.GONE
                binding.flVideoContainer.visibility = View.VISIBLE
                binding.flVideoContainer.addView(view)
                mCallback = callback
                super.onShowCustomView(view, callback)
            }

            var mCallback: IX5WebChromeClient.CustomViewCallback? = null


            // Undoes onShowCustomView. Calling fullScreen again flips the orientation back, and
            // the container is emptied so the next video starts with a clean container.
            override fun onHideCustomView() {
                fullScreen()
                binding.webView.visibility = View.VISIBLE
                binding.flVideoContainer.visibility = View.GONE
                binding.flVideoContainer.removeAllViews()
                super.onHideCustomView()
            }

        })


        initEvent()
        setTitleStr(title)

    }

    private fun initEvent() {
        binding.back.setOnClickListener { finish() }
    }

    /**
     * Picks the opposite of the current configuration's orientation, so two calls in a row return
     * to the starting orientation.
     */
    private fun fullScreen() {
        requestedOrientation = if (resources.configuration.orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            //切换横屏
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            //切换竖屏
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
    }



    /**
     * A null t changes nothing. Otherwise the field and views are updated inside launchUI. An
     * empty title gives a white background, no top bar and dark status-bar icons on API 23 and up.
     * A non-empty title gives a transparent system-drawn status bar over colorPrimary, with the
     * top bar showing the text.
     */
    fun setTitleStr(t: String?) {
        if (t!= null) {
            launchUI {
                title = t
                if (title.isEmpty()) {
                    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is only available from API 23.
                    if (android.os.Build.VERSION.SDK_INT >= 23) {
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                    binding.llParent.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    binding.topBar.visibility = View.GONE
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = Color.TRANSPARENT
                    binding.llParent.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                    binding.topBar.visibility = View.VISIBLE
                    binding.tvTitle.text = title
                }

            }
        }
    }

    /**
     * Works with setTitleStr: the system back key only finishes the activity when a non-empty
     * title was set.
     */
    override fun onBackPressed() {
        if (title.isEmpty()) {
            // pages without a title bar ignore the back key
        } else {
            super.onBackPressed()
        }
    }

}
