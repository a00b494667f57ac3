/*
 * Shows the page named by the launching intent in a WebView, with an optional title bar. loadData
 * reads the "url" and "title" extras, and initView then configures the WebView, loads url,
 * attaches the clients and applies the title, so initView depends on loadData having run first.
 * The WebViewClient toggles a loading overlay and an empty view as the page progresses. The
 * WebChromeClient swaps the WebView for a full-screen container when the page asks for a custom
 * view.
 */
package com.tordatix.kana.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.tordatix.com.ui.BaseActivity
import com.bumptech.glide.Glide
import com.tordatix.kana.R
import com.tordatix.kana.databinding.ActivityWebAgreeBinding
import com.tordatix.kana.utils.viewbinding.ActivityBindingDelegate

class WebAgreeActivity : BaseActivity() {
    private val binding: ActivityWebAgreeBinding by ActivityBindingDelegate(ActivityWebAgreeBinding::class.java, this)
    /**
     * The address loaded in initView; onReceivedError also compares failing request addresses
     * against it.
     */
    var url = ""
    // Getter renamed so it does not clash with Activity.getTitle()
    @get:JvmName("getTitle_2")
    var title = ""
    override fun setContentView() {
        setStatusBarFullTransparent()
        setContentView(R.layout.activity_web_agree)
    }

    override fun loadData() {
        // The extra is read only when present because toString on a null String gives the text
        // "null", which would then count as a non-empty title.
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title").toString()
        }

        url = intent.getStringExtra("url").toString()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.webView.webViewClient = object: WebViewClient(){
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Glide refuses to start a load for a destroyed activity, so the overlay and GIF
                // are only touched while the activity is alive.
                if(!isDestroyed) {
                    binding.llEmpty.visibility = View.GONE
                    binding.llLoading.visibility = View.VISIBLE
                    Glide.with(this@WebAgreeActivity).asGif().load(R.drawable.loading).into(binding.loadImg)
                }
                super.onPageStarted(view, url, favicon)
            }


            override fun onPageFinished(view: WebView?, url: String?) {
                binding.llLoading.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // url here is the activity field, so only a failure of the main page shows the
                // empty view; failed images, scripts and other subresources leave the page as it
                // is.
                if (request?.url!!.toString() == url){
                    binding.llEmpty.visibility = View.VISIBLE
                    binding.llLoading.visibility = View.GONE
                }

                super.onReceivedError(view, request, error)
            }
        }
        binding.webView.loadUrl(url)
        // Entering and leaving a custom view both call fullScreen, which flips orientation each
        // time, so entering turns portrait into landscape and leaving turns it back.
        binding.webView.webChromeClient = object: WebChromeClient(){
            var mCallback: CustomViewCallback? = null
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                fullScreen()
                binding.webView.visibility = View.GONE
                binding.flVideoContainer.visibility = View.VISIBLE
                binding.flVideoContainer.addView(view)
                mCallback = callback
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                fullScreen()
                binding.webView.visibility = View.VISIBLE
                binding.flVideoContainer.visibility = View.GONE
                binding.flVideoContainer.removeAllViews()
                super.onHideCustomView()
            }
        }
        initEvent()
        setTitleStr(title)
    }

    private fun initEvent() {
        binding.back.setOnClickListener {
            finish()
        }

    }


    private fun fullScreen() {
        // Portrait gives landscape; landscape or any other reported orientation gives portrait.
        requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }


    override fun bindData() {}

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
    }

    /**
     * Runs through launchUI, and null leaves everything unchanged. An empty string hides the top
     * bar, paints the root white and, on API 23 and later, asks for dark status bar icons. Any
     * other string shows the bar with that text over colorPrimary behind a transparent status bar.
     */
    fun setTitleStr(t: String?) {
        if (t != null) {
            launchUI {
                title = t
                if (title.isEmpty()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    binding.llParent.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    binding.topBar.visibility = View.GONE
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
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
     * With an empty title the back key does nothing, so the screen can only close through an
     * explicit finish such as the back view's listener.
     */
    override fun onBackPressed() {
        if (title.isNotEmpty()) {
            super.onBackPressed()
        }
    }
}
