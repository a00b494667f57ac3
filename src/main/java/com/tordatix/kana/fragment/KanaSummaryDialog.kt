/*
 * Shows a summary image in a dialog and lets the user save it or share it. newInstance must be
 * called first, because it writes the image URL into companion fields that onViewCreated then
 * loads with Glide. Each save or share button goes through savePic, which captures llMain as a
 * bitmap and hands it to that button's own callback.
 */
package com.tordatix.kana.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import baselibrary.tordatix.com.ui.BaseDialogFragment
import com.bumptech.glide.Glide
import com.tordatix.kana.R
import com.tordatix.kana.activity.KanaSummaryActivity
import com.tordatix.kana.App
import com.tordatix.kana.databinding.DialogKanaSummaryBinding
import com.tordatix.kana.utils.BitmapUtil
import com.tordatix.kana.utils.UmengUtil
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

class KanaSummaryDialog : BaseDialogFragment() {
    private val binding by FragmentViewBindingDelegate(DialogKanaSummaryBinding::class.java, this)

    companion object {
        // These companion fields are shared by every instance, so the most recent newInstance call
        // decides what any dialog shows.
        var title: String = ""
        var img: String = ""
        fun newInstance(title: String, img: String): KanaSummaryDialog {
            val dialogfragment = KanaSummaryDialog()
            this.title = title
            this.img = img
            return dialogfragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_kana_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCancelable(true)
        // A tap on the outer layout is passed to the host instead of dismissing here, so the host
        // must be a KanaSummaryActivity or the cast throws.
        binding.llParent.setOnClickListener {
            (activity as KanaSummaryActivity).dismissShareSummary()
        }
        Glide.with(this@KanaSummaryDialog).load(img).into(binding.summaryImg)
        binding.closeIcon.setOnClickListener {
            // Allowing state loss lets the dialog close even after the host has saved its state.
            dismissAllowingStateLoss()
        }

        binding.imgSave.setOnClickListener {
            savePic(binding.llMain) {
                // The toast is shown from the save callback, so it appears only once
                // BitmapUtil.saveBitmap2file calls back.
                BitmapUtil.saveBitmap2file(it, activity as Activity) {
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
                }
            }
        }

        binding.imgWeixinCircle.setOnClickListener {
            savePic(binding.llMain) {
                UmengUtil.sendEvent("zongjiejiyifenxiang_weixin_circle")
                // The first argument chooses the share target: true for this button, false for
                // imgWeixin below.
                App.weChat.shareBitmap(true, it)
            }
        }

        binding.imgWeixin.setOnClickListener {
            savePic(binding.llMain) {
                UmengUtil.sendEvent("zongjiejiyifenxiang_weixin")
                App.weChat.shareBitmap(false, it)
            }
        }

        binding.imgQq.setOnClickListener {
            savePic(binding.llMain) {
                UmengUtil.sendEvent("zongjiejiyifenxiang_qq")
                // This button first writes the bitmap to a file and then passes the save
                // callback's own value, not the bitmap, to shareImageToQQ.
                BitmapUtil.saveBitmap2file(it, activity as Activity) {
                    App.tencent.shareImageToQQ(
                        activity as Activity,
                        it
                    )
                }
            }
        }
    }

    // Shows the download hint, logo and QR code only while the view is captured as a bitmap.
    private fun savePic(mainView: ViewGroup, callBack: ((Bitmap) -> Unit)) {

        binding.llParent.isDrawingCacheEnabled = true
        binding.closeIcon.visibility = View.GONE
        binding.tvDonwload.visibility = View.VISIBLE
        binding.logo.visibility = View.VISIBLE
        binding.qr.visibility = View.VISIBLE
        var bitmap: Bitmap = BitmapUtil.loadBitmapFromView(mainView)
        // The close icon is left out of the capture. Afterwards the extras go back to INVISIBLE
        // rather than GONE, so they keep their layout space, and the callback receives the bitmap
        // only after the view is restored.
        binding.closeIcon.visibility = View.VISIBLE
        binding.tvDonwload.visibility = View.INVISIBLE
        binding.logo.visibility = View.INVISIBLE
        binding.qr.visibility = View.INVISIBLE
        callBack.invoke(bitmap)
    }
}
