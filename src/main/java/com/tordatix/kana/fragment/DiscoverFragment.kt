/*
 * Hosts a web page whose address carries the user id, with a loading view while a page starts and
 * an empty view with a retry button when the main page fails. initView configures the WebView,
 * attaches a client that switches those views, registers MyJavascriptInterface under the name
 * ReactNativeWebView and then loads the page. When a page finishes, the client passes the user id
 * to the interface's evaluateJavascriptWithFallback.
 */
package com.tordatix.kana.fragment

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebSettings
import baselibrary.jiemo.com.ui.BaseFragment
import com.bumptech.glide.Glide
import com.tordatix.kana.R
import com.tordatix.kana.databinding.FragmentDiscoverBinding
import com.tordatix.kana.utils.MyJavascriptInterface
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class DiscoverFragment : BaseFragment() {

    /**
     * The user id is read once, when the fragment is constructed. url is a var, and the retry
     * button and the error check both use its current value.
     */
    var url = "https://share.vendor.example/FiftyTone/explore?isFifty=1&userId=${ShareUtils.userId}&version=2320"
    var title = ""
    private val binding: FragmentDiscoverBinding by FragmentViewBindingDelegate(FragmentDiscoverBinding::class.java, this)
    lateinit var mMyJavascriptInterface:MyJavascriptInterface
    override fun initView() {
        binding.web.getSettings().setJavaScriptEnabled(true)
        binding.web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
        binding.web.getSettings().setSupportMultipleWindows(true)
        binding.web.getSettings().setDomStorageEnabled(true)
        // Compatibility mode lets a secure page load some plain-HTTP resources.
        binding.web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)

        binding.web.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                // Glide.with refuses a destroyed activity, so the loading GIF is skipped once the
                // activity is gone or the fragment has left it.
                if (activity?.isDestroyed == false) {
                    binding.llEmpty.visibility =  View.GONE
                    binding.llLoading.visibility = View.VISIBLE

                    Glide.with(requireActivity()).asGif().load(R.drawable.loading).into(binding.loadImg )
                }
                super.onPageStarted(view, url, favicon)
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.llLoading.visibility = View.GONE
                mMyJavascriptInterface.evaluateJavascriptWithFallback(ShareUtils.userId)
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(  view: WebView?,
                                           request: WebResourceRequest?,
                                           error: WebResourceError?) {
                // Only show the empty state when the main page itself failed to load
                if(request?.url!!.toString() == url) {
                    binding.llEmpty.visibility = View.VISIBLE
                    binding.llLoading.visibility = View.GONE
                }
                super.onReceivedError(view, request, error)
            }


        })
       // This must be assigned before loadUrl below, because onPageFinished reads this lateinit
       // property.
       mMyJavascriptInterface = MyJavascriptInterface(requireActivity(),binding.web)
        // Page scripts reach the interface as window.ReactNativeWebView, and it is exposed to
        // every page this WebView loads.
        binding.web.addJavascriptInterface(mMyJavascriptInterface, "ReactNativeWebView")

        binding.web.loadUrl(url)

        initEvent()

    }

    private fun initEvent() {
        // Loads the page again: onPageStarted hides the empty view and shows the loading view.
        binding.retryBt.setOnClickListener { binding.web.loadUrl(url) }
    }

    override fun bindData() {

    }

    protected override fun bindLayout(): Int {
        return R.layout.fragment_discover
    }

    override fun loadData() {

    }

}
