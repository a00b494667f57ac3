/*
 * Shows a grid of WriteResult entries, six per row, with the total count and the number marked
 * correct, plus buttons to close, save or share an image of the result. initView fills the
 * on-screen layout from datas and then calls initEvent. initEvent wires the buttons and finally
 * calls initSharePic, which builds a second, off-screen copy of the result layout. savePic draws
 * that copy into a Bitmap for the save and share actions. datas must be filled before the view is
 * created, because both layouts read it only once.
 */
package com.tordatix.kana.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import baselibrary.tordatix.com.ui.BaseDialogFragment
import baselibrary.jiemo.com.utils.ScreenUtil
import com.tordatix.kana.App
import com.tordatix.kana.R
import com.tordatix.kana.adapter.WriteResultAdapter
import com.tordatix.kana.bean.WriteResult
import com.tordatix.kana.databinding.DialogWriteResultBinding
import com.tordatix.kana.utils.BitmapUtil
import com.tordatix.kana.utils.UmengUtil
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

class WirteResultDialog : BaseDialogFragment() {
    private val binding: DialogWriteResultBinding by FragmentViewBindingDelegate(DialogWriteResultBinding::class.java, this)

    /**
     * Off-screen share view, assigned in initSharePic; savePic reads it, so reading it before
     * initSharePic would throw for an uninitialized lateinit.
     */
    lateinit var parent : View

    var datas = arrayListOf<WriteResult>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_write_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog can't be dismissed by back or outside taps, so closeIcon is the only way out,
        // and it also finishes the host activity.
        dialog?.setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.imgList.layoutManager = GridLayoutManager(context,6)
        // Cell width is the display width minus the value ScreenUtil.Dp2Px returns for 90, split
        // six ways; for example, with a 1080 px display and 270 returned, each cell gets 135.
        binding.imgList.adapter =
            WriteResultAdapter(
                requireContext(),
                datas, ((activity as Activity).windowManager.defaultDisplay.width - ScreenUtil.Dp2Px(
                    requireContext(),
                    90f
                )) / 6)
        binding.kanaNumberTv.text = this.datas.size.toString()
        // Only entries whose isRight is the string "1" count as correct.
        binding.finishKanaNumberTv.text = this.datas.filter { it.isRight == "1" }.size.toString()

        initEvent()
    }

    private fun initEvent() {
        binding.closeIcon.setOnClickListener {
            UmengUtil.sendEvent("zhonghefuxijiamingtingxiejieguoguanbi")
            // dismissAllowingStateLoss doesn't throw if state was already saved; the cast of
            // context to Activity assumes the dialog is hosted by one.
            dismissAllowingStateLoss()
            (context as Activity).finish()
        }

        binding.imgSave.setOnClickListener {
            // The Bitmap is written through BitmapUtil, and the toast is shown only from its
            // completion callback.
            savePic {
                BitmapUtil.saveBitmap2file(it, activity as Activity) {
                    Toast.makeText(context,"保存成功",Toast.LENGTH_SHORT).show()
                }
            }
        }

        binding.imgWeixinCircle.setOnClickListener {
            UmengUtil.sendEvent("zhonghefuxijiamingtingxiefenxiangpengyouquan")
            savePic { App.weChat.shareBitmap(true, it) }
        }

        binding.imgWeixin.setOnClickListener {
            UmengUtil.sendEvent("zhonghefuxijiamingtingxiefenxiangweixin")
            savePic { App.weChat.shareBitmap(false, it) }
        }
        binding.imgQq.setOnClickListener {
            UmengUtil.sendEvent("zhonghefuxijiamingtingxiefenxiangqq")
            // Inside the inner lambda, it is whatever saveBitmap2file passes to its callback, not
            // the Bitmap, and that value goes to the QQ share.
            savePic {
                BitmapUtil.saveBitmap2file(it, activity as Activity) {
                    App.tencent.shareImageToQQ(activity as Activity, it)
                }
            }
        }
        // This runs in the same call as the listener setup, so parent exists before any click can
        // reach savePic.
        initSharePic()
    }

    private fun initSharePic(){
        // With a null root the view is never attached to a window, so it has to be measured and
        // laid out by hand below.
        parent = layoutInflater.inflate(R.layout.dialog_write_result_share, null)

        parent.findViewById<RecyclerView>(R.id.img_list).layoutManager = GridLayoutManager(context,6)
        parent.findViewById<RecyclerView>(R.id.img_list).adapter =
            WriteResultAdapter(
                requireContext(),
                datas, ((activity as Activity).windowManager.defaultDisplay.width - ScreenUtil.Dp2Px(
                    requireContext(),
                    90f
                )) / 6)
        parent.findViewById<TextView>(R.id.kana_number_tv).text = this.datas.size.toString()
        parent.findViewById<TextView>(R.id.finish_kana_number_tv).text = this.datas.filter { it.isRight == "1" }.size.toString()
        // Lay out the off-screen share view at screen width so it can be drawn into a bitmap
        val width = View.MeasureSpec.makeMeasureSpec(requireActivity().windowManager.defaultDisplay.width, View.MeasureSpec.EXACTLY)
        // In UNSPECIFIED mode the size is not a limit, so the height follows the content, such as
        // the full grid.
        val height = View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.UNSPECIFIED)
        parent.measure(width, height)
        parent.layout(0, 0, parent.measuredWidth, parent.measuredHeight)
    }


    private fun savePic(callBack: (Bitmap) -> Unit) {
        // Each call renders the current state of parent synchronously and hands a new Bitmap to
        // the callback.
        callBack(BitmapUtil.loadBitmapFromView(parent))
    }



}
