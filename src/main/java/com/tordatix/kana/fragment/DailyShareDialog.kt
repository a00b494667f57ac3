/*
 * Shows a dialog card with a Japanese line, a Chinese line, a note and a date over an image loaded
 * by Glide, and lets the user save the card as a picture or share it. newInstance stores the five
 * strings in the arguments, the getters read them back, and onViewCreated fills the views and
 * wires the buttons. Each save or share button goes through savePic, which captures llMain in its
 * share layout and hands the bitmap to that button's action.
 */
package com.tordatix.kana.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import baselibrary.tordatix.com.ui.BaseDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tordatix.kana.App
import com.tordatix.kana.R
import com.tordatix.kana.databinding.DialogDailyShareBinding
import com.tordatix.kana.utils.BitmapUtil
import com.tordatix.kana.utils.UmengUtil
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate
import org.jetbrains.anko.backgroundDrawable

class DailyShareDialog : BaseDialogFragment() {

    private val binding: DialogDailyShareBinding by FragmentViewBindingDelegate(DialogDailyShareBinding::class.java, this)
    companion object {

        fun newInstance(
            jp_str: String,
            ch_str: String,
            zhishidian_str: String,
            date: String,
            img: String
        ): DailyShareDialog {
            // Values go into the arguments, so a dialog the system restores shows them again.
            val dialog = DailyShareDialog()
            dialog.arguments = bundleOf("jp_str" to jp_str, "ch_str" to ch_str, "zhishidian_str" to zhishidian_str,
                "date" to date, "img" to img)
            return dialog
        }
    }

    /**
     * Each getter reads the arguments anew, and requireArguments throws when there are none. Only
     * date is asserted non-null, so a missing date throws on first use.
     */
    private val jp_str get() = requireArguments().getString("jp_str")
    private val ch_str get() = requireArguments().getString("ch_str")
    private val zhishidian_str get() = requireArguments().getString("zhishidian_str")
    private val date get() = requireArguments().getString("date")!!
    private val img get() = requireArguments().getString("img")



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.dialog_daily_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCancelable(true)

        binding.tvJp.text = jp_str
        binding.tvCh.text = ch_str
        binding.tvZhishidian.text = zhishidian_str

        // date is split into four, two and two characters: for "12345678" the day view gets "78"
        // and the month-year view gets "1234.56". A string shorter than six characters makes
        // substring throw.
        binding.dateDay.text =date.substring(6)
        binding.dateMonthYear.text = date.substring(0,4)+"."+date.substring(4,6)

        // The share copies get the same text because llDate is hidden while the picture is taken.
        binding.shareDateDay.text =date.substring(6)
        binding.shareDateMonthYear.text = date.substring(0,4)+"."+date.substring(4,6)

        Glide.with(this).asDrawable().load(img).into(object :SimpleTarget<Drawable>(){
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                binding.llMain.backgroundDrawable = resource
            }
        })

        binding.imgSave.setOnClickListener { savePic(binding.llMain){bitmap ->
              BitmapUtil.saveBitmap2file(bitmap,activity as Activity){
                  Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
              }
          } }


        // The two WeChat buttons differ only in the event they log and in the boolean passed to
        // shareBitmap.
        binding.imgWeixinCircle.setOnClickListener { UmengUtil.sendEvent("meiririyufenxiangpengyouquan")

            savePic(binding.llMain){
                App.weChat.shareBitmap(true,it)
            }

        }
        binding.imgWeixin.setOnClickListener { UmengUtil.sendEvent("meiririyufenxiangweixin")
            savePic(binding.llMain){
                App.weChat.shareBitmap(false,it)
            }

        }

        binding.imgQq.setOnClickListener { UmengUtil.sendEvent("meiririyufenxiangqq")
            savePic(binding.llMain){
                // Inside this inner lambda, it is the value saveBitmap2file passes to its
                // callback, not the bitmap, and that value is what shareImageToQQ receives.
                BitmapUtil.saveBitmap2file(it,activity as Activity){
                    App.tencent.shareImageToQQ(activity as Activity,it)
                }

            }
        }

        // dismissAllowingStateLoss closes the dialog even after the fragment state has been saved,
        // where dismiss would throw.
        binding.closeIcon.setOnClickListener { dismissAllowingStateLoss() }
    }



    /**
     * Switches to the share layout, captures mainView, then restores the on-screen layout before
     * the callback runs. The bitmap has the share date, logo and QR code but not the close icon or
     * the normal date.
     */
    private fun savePic(mainView: ViewGroup, callBack: (Bitmap) -> Unit) {
        mainView.isDrawingCacheEnabled = true
        binding.closeIcon.visibility = View.GONE
        binding.llDate.visibility = View.GONE
        binding.llShareDate.visibility = View.VISIBLE
        binding.llShareLogo.visibility = View.VISIBLE
        binding.qr.visibility = View.VISIBLE
        // The share date and logo were GONE until now: lay mainView out again so they are drawn.
        mainView.measure(View.MeasureSpec.makeMeasureSpec(mainView.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Keeps left, top and right, and sets the bottom from the measured height, so the view can
        // grow to fit the share rows.
        mainView.layout(mainView.left, mainView.top, mainView.right, mainView.top + mainView.measuredHeight)

        val bitmap = BitmapUtil.loadBitmapFromView(mainView)

        binding.closeIcon.visibility = View.VISIBLE
        binding.llDate.visibility = View.VISIBLE
        binding.llShareDate.visibility = View.GONE
        binding.llShareLogo.visibility = View.GONE
        // qr goes back to INVISIBLE, not GONE, so it keeps its space in the on-screen layout while
        // the other share rows collapse.
        binding.qr.visibility = View.INVISIBLE

        callBack.invoke(bitmap)

    }

}
