/*
 * Dialog that shares a web page to WeChat moments, a WeChat chat or QQ. The four share fields come
 * from the arguments Bundle that newInstance fills. The public event string, set by the caller,
 * prefixes the analytics event name for each channel. The WeChat paths first load the cover as a
 * Bitmap with Glide and share only once it is ready, while QQ gets the cover string directly.
 */
package com.tordatix.kana.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf

import baselibrary.tordatix.com.ui.BaseDialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tordatix.kana.App
import com.tordatix.kana.R
import com.tordatix.kana.databinding.DialogShareBinding
import com.tordatix.kana.utils.UmengUtil
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

class ShareDialog : BaseDialogFragment() {

    private val binding: DialogShareBinding by FragmentViewBindingDelegate(DialogShareBinding::class.java, this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_share, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back cannot close this dialog; it closes only through a tap on llParent.
        dialog?.setCancelable(false)
        // initView is empty, so all setup happens in initEvent.
        initView()
        initEvent()
    }

    private fun initEvent() {
        binding.llParent.setOnClickListener { dismissAllowingStateLoss() }
        binding.imgWeixinCircle.setOnClickListener {
            // With event set to "lesson", this sends "lessonpengyouquan".
            UmengUtil.sendEvent(event + "pengyouquan")
            // Sharing happens only inside onResourceReady, so a failed cover load shares nothing
            // and gives no feedback.
            Glide.with(requireActivity()).asBitmap().load(cover)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The moments button passes true here, and the chat button below passes
                        // false.
                        App.weChat.shareWebpage(true, url, resource, title, description)
                    }
                })
        }
        binding.imgWeixin.setOnClickListener {
            UmengUtil.sendEvent(event + "weixin")
            Glide.with(requireActivity()).asBitmap().load(cover)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        App.weChat.shareWebpage(false, url, resource, title, description)

                    }
                })
        }
        binding.imgQq.setOnClickListener {
            UmengUtil.sendEvent(event + "qq")
            // QQ receives the cover as the raw string, without Glide.
            App.tencent.shareWebpageToQQ(
                requireActivity(),
                url,
                cover,
                title,
                description
            )
        }
    }

    /**
     * Set by the caller after newInstance; unlike the four arguments it lives in a plain field, so
     * a dialog recreated by the system gets the default back.
     */
    var event = ""
    fun initView() {


    }
    /**
     * Held in the arguments, so each ShareDialog keeps its own set, also when the system restores it.
     */
    val url get() = requireArguments().getString("url")!!
    /**
     * Each getter throws if its key is missing or null; newInstance always sets all four, so only
     * a dialog built another way or given null values fails.
     */
    val cover get() = requireArguments().getString("cover")!!
    val title get() = requireArguments().getString("title")!!
    val description get() = requireArguments().getString("description")!!
    companion object {
        fun newInstance(url: String, cover: String, title: String, description: String): ShareDialog {
            val dialog = ShareDialog()
            // The keys must match the names the getters read.
            dialog.arguments = bundleOf("url" to url, "cover" to cover, "title" to title, "description" to description)
            return dialog
        }
    }
}
