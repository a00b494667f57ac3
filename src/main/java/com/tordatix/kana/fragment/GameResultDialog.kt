/*
 * Shows the final game result (the paiming text, score, label and avatar) in a non-cancelable
 * dialog with save, share, close and restart actions. newInstance stores its three strings in
 * companion fields that initView copies into the bound views, so every instance shares them. Each
 * save or share button calls savePic. It copies the visible values into a separate share layout,
 * measures and lays that layout out off screen, and passes a Bitmap of it to the button's
 * callback. Close, share and restart clicks report an analytics event whose name starts with the
 * event field.
 */
package com.tordatix.kana.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import baselibrary.tordatix.com.ui.BaseDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tordatix.kana.App
import com.tordatix.kana.R
import com.tordatix.kana.activity.GameActivity
import com.tordatix.kana.databinding.DialogGameResultBinding
import com.tordatix.kana.utils.BitmapUtil
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.UmengUtil
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate
import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

class GameResultDialog : BaseDialogFragment() {
    private val binding by FragmentViewBindingDelegate(DialogGameResultBinding::class.java, this)
    /**
     * Prefix for every analytics event name sent from this dialog; it stays empty unless a caller
     * sets it before the clicks.
     */
    var event = ""
    companion object {

        var paimingStr: String = ""
        var labelStr: String = ""
        var score: String = "0"

        fun newInstance(paimingStr: String, score: String, labelStr: String): GameResultDialog {
            val f = GameResultDialog()
            this.paimingStr = paimingStr
            this.labelStr = labelStr
            this.score = score
            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_game_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        initView()
        initEvent()
    }

    fun initView() {
        binding.paiming.setText(paimingStr)
        binding.tvScore.setText(score)
        binding.tvType.setText(labelStr)

        // The same drawable is used while loading and on error, so a failed load of avatarImageUrl
        // still leaves a default picture in touxiang.
        val options = RequestOptions().placeholder(R.drawable.morentouxiang)
            .error(R.drawable.morentouxiang)
        Glide.with(this)
            .load(ShareUtils.avatarImageUrl)
            .apply(options)
            .into(binding.touxiang)
    }

    private fun initEvent() {
        binding.closeIcon.setOnClickListener {
            UmengUtil.sendEvent("${event}fenxiangguanbi")
            dismissAllowingStateLoss()
            activity?.finish()
        }
        // Save only writes the rendered bitmap to a file and shows a toast once saveBitmap2file
        // calls back.
        binding.imgSave.setOnClickListener {
            savePic {
                BitmapUtil.saveBitmap2file(it, activity as Activity) {
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
                }
            }
        }
        binding.imgWeixinCircle.setOnClickListener {
            savePic {
                UmengUtil.sendEvent("${event}fenxiangpengyouquan")
                App.weChat.shareBitmap(true, it)
            }
        }
        binding.imgWeixin.setOnClickListener {
            savePic {
                UmengUtil.sendEvent("${event}fenxiangweixin")
                App.weChat.shareBitmap(false, it)
            }

        }
        binding.imgQq.setOnClickListener {
            savePic {
                UmengUtil.sendEvent("${event}fenxiangqq")
                // The saved file path is handed to QQ for sharing
                BitmapUtil.saveBitmap2file(it, activity as Activity) {
                    App.tencent.shareImageToQQ(activity as Activity, it)
                }
            }

        }

        binding.restart.setOnClickListener {
            UmengUtil.sendEvent("${event}chongxintiaozhan")
            dismiss()
            (activity as GameActivity).gameRestart()
        }

    }

    private fun savePic(callBack: (Bitmap) -> Unit) {

        // Inflated with no parent, so the share layout is never attached to the screen; it exists
        // only to be drawn into a bitmap.
        var contentView = layoutInflater.inflate(R.layout.dialog_game_result_share, null)
        var mainView = contentView.findViewById<View>(R.id.main_ll)
        var tvScore = mainView.findViewById<TextView>(R.id.tv_score)
        tvScore.setText(binding.tvScore.text)

        var paimingTxt = mainView.findViewById<TextView>(R.id.paiming)
        paimingTxt.setText(binding.paiming.text)

        var tvType = mainView.findViewById<TextView>(R.id.tv_type)
        tvType.setText(binding.tvType.text)

        var touxiang = mainView.findViewById<ImageView>(R.id.touxiang)

        // Reuses the drawable Glide already put into touxiang instead of loading the avatar again,
        // so the image holds whatever touxiang shows at click time, placeholder included.
        touxiang.setImageDrawable(binding.touxiang.drawable)

        //分别对应：屏幕宽，使其自动设置该View的高
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(
                requireActivity().windowManager.defaultDisplay.width,
                View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(
                (1 shl 30) - 1,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        // Layout must follow measure, because views without bounds have zero size and
        // loadBitmapFromView would have nothing to draw. The bounds come from mainView's measured
        // size, so the bitmap is exactly as large as main_ll measured within the display-width
        // constraint.
        contentView.layout(0, 0, mainView.measuredWidth, mainView.measuredHeight)

        // The callback runs synchronously on the click's thread before savePic returns.
        callBack(BitmapUtil.loadBitmapFromView(mainView))
    }
}
