/*
 * Shows a quiz result dialog with a score-band icon, the question count, the score, the elapsed
 * time, a percent coloured by its band and the user's avatar, and lets the user save or share a
 * rendered image of it. The result values live in companion-object fields that newInstance writes,
 * so every instance reads whatever the last newInstance call stored. initView and savePic both
 * branch on the host activity's localClassName. Under QuestionActivity they show the percent and
 * comparison labels; elsewhere they show a completion message instead. savePic fills a separate
 * share layout, lays it out off-screen and passes its bitmap to the save, WeChat or QQ handler.
 */
package com.tordatix.kana.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentManager

import baselibrary.tordatix.com.ui.BaseDialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tordatix.kana.App
import com.tordatix.kana.R
import com.tordatix.kana.databinding.DialogScoreResultBinding
import com.tordatix.kana.utils.BitmapUtil
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.UmengUtil
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

class ScoreResultDialog : BaseDialogFragment() {
    /**
     * Built by FragmentViewBindingDelegate for this fragment and first read in onViewCreated,
     * after onCreateView has inflated dialog_score_result.
     */
    private val binding: DialogScoreResultBinding by FragmentViewBindingDelegate(
        DialogScoreResultBinding::class.java,
        this
    )
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_score_result, container, false)
    }
    companion object {
        /**
         * Shared by all instances and read by initView and savePic. score and percentStr (with "%"
         * removed) must parse as integers, or Integer.parseInt throws NumberFormatException.
         */
        var count = ""//题数
        var score = "0"//得分
        var kana = ""//假名
        var time = ""//时间
        var percentStr = "0%"//百分比
        /**
         * Values go into the companion fields rather than a Bundle, so the next newInstance call
         * overwrites them for any dialog already created.
         */
        fun newInstance(count: String, score: String, kana:String, time: String, percentStr: String): ScoreResultDialog {
            val dialog = ScoreResultDialog()
            Companion.count = count
            Companion.score = score
            Companion.kana = kana
            Companion.time = time
            Companion.percentStr = percentStr
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and outside taps do not dismiss; llParent and closeIcon are the ways out, and both
        // also finish the activity.
        dialog?.setCancelable(false)
        initView()
        initEvent()
    }

    fun initView() {
        // Bands: 0–19 shows score20, 20–39 score40, 40–59 score60, 60–79 score80, and 80 and above
        // score90. For example, "55" matches 40..59 and shows score60. A negative score matches no
        // band and leaves the layout's own image.
        if (Integer.parseInt(score) in 0..19) {
            binding.icon.setImageResource(R.drawable.score20)
        }
        if (Integer.parseInt(score) in 20..39) {
            binding.icon.setImageResource(R.drawable.score40)
        }
        if (Integer.parseInt(score) in 40..59) {
            binding.icon.setImageResource(R.drawable.score60)
        }
        if (Integer.parseInt(score) in 60..79) {
            binding.icon.setImageResource(R.drawable.score80)
        }
        if (Integer.parseInt(score) >= 80) {
            binding.icon.setImageResource(R.drawable.score90)
        }
        binding.tvKana.text = kana
        binding.questionCount.text = count

        // A percent below 60 gets #5CC7FF, 60–79 gets #1BE8B6 and anything else gets #FF6882. For
        // example, "72%" becomes 72 and takes the second colour.
        if (Integer.parseInt(percentStr.replace("%", "")) < 60) {
            binding.percent.setTextColor(Color.parseColor("#5CC7FF"))
            binding.tvGongxi.setTextColor(Color.parseColor("#5CC7FF"))
        } else if (Integer.parseInt(percentStr.replace("%", "")) in 60..79) {
            binding.percent.setTextColor(Color.parseColor("#1BE8B6"))
            binding.tvGongxi.setTextColor(Color.parseColor("#1BE8B6"))
        } else {
            binding.percent.setTextColor(Color.parseColor("#FF6882"))
            binding.tvGongxi.setTextColor(Color.parseColor("#FF6882"))
        }
        binding.questionScore.text = score
        binding.costTime.text = time + "秒"
        binding.percent.text = percentStr
        //加载头像
        val options = RequestOptions()
            .placeholder(R.drawable.morentouxiang)
            .error(R.drawable.morentouxiang)
        // The placeholder and error drawables are both morentouxiang, so a missing or failing
        // avatar URL still shows the default picture.
        Glide.with(this)
            .load(ShareUtils.avatarImageUrl)
            .apply(options)
            .into(binding.touxiang)
        // String?.equals yields false when activity is null, so a detached fragment takes the else
        // branch.
        if (activity?.localClassName.equals("QuestionActivity")) {
            binding.tvLabel.visibility = View.VISIBLE
            binding.tvKana.visibility = View.VISIBLE

            binding.yonghu.visibility = View.VISIBLE
            binding.chaoguo.visibility = View.VISIBLE
            binding.percent.visibility = View.VISIBLE
            binding.tvGongxi.visibility = View.GONE
        } else {
            binding.tvLabel.visibility = View.GONE
            binding.tvKana.visibility = View.GONE

            binding.yonghu.visibility = View.GONE
            binding.chaoguo.visibility = View.GONE
            binding.percent.visibility = View.GONE

            binding.tvGongxi.visibility = View.VISIBLE
        }
        // Runs after the activity branch and overrides it. An empty kana hides the label and keeps
        // the kana's space as INVISIBLE; a non-empty kana shows both even outside
        // QuestionActivity.
        if (kana.length == 0) {
            binding.tvLabel.visibility = View.GONE
            binding.tvKana.visibility = View.INVISIBLE
        } else {
            binding.tvLabel.visibility = View.VISIBLE
            binding.tvKana.visibility = View.VISIBLE
        }
    }

    private fun initEvent() {
        binding.llParent.setOnClickListener {
            // dismissAllowingStateLoss does not throw if the activity's state was already saved.
            dismissAllowingStateLoss()
            activity?.finish()
        }
        binding.closeIcon.setOnClickListener {
            dismissAllowingStateLoss()
            // The analytics event fires only when the host is not QuestionActivity.
            if (!activity?.localClassName.equals("QuestionActivity")) {
                UmengUtil.sendEvent("zhonghefuxijiamingceshiguanbi")
            }
            activity?.finish()
        }
        binding.imgSave.setOnClickListener {
            // Renders the share image, writes it to a file through BitmapUtil and toasts when that
            // callback runs.
            savePic { bit ->
                BitmapUtil.saveBitmap2file(bit, activity as Activity) {
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
                }
            }
        }

        binding.imgWeixinCircle.setOnClickListener {
            savePic { bit ->
                if (activity?.localClassName.equals("QuestionActivity")) {
                    //成绩单分享朋友圈
                    UmengUtil.sendEvent("chengjidanfenxiangpengyouquan")
                } else {
                    UmengUtil.sendEvent("zhonghefuxijiamingceshijieguofenxiangpengyouquan")
                }
                // true goes with the moments event above and false with the chat event in the next
                // handler.
                App.weChat.shareBitmap(true, bit)
            }
        }
        binding.imgWeixin.setOnClickListener {
            savePic { bit ->
                if (activity?.localClassName.equals("QuestionActivity")) {
                    //成绩单分享微信
                    UmengUtil.sendEvent("chengjidanfenxiangweixin")
                } else {
                    UmengUtil.sendEvent("zhonghefuxijiamingceshijieguofenxiangweixin")
                }
                App.weChat.shareBitmap(false, bit)
            }
        }
        binding.imgQq.setOnClickListener {
            savePic { bit ->
                if (activity?.localClassName.equals("QuestionActivity")) {
                    //成绩单分享qq
                    UmengUtil.sendEvent("chengjidanfenxiangqq")
                } else {
                    UmengUtil.sendEvent("zhonghefuxijiamingceshijieguofenxiangqq")
                }
                // QQ receives a saved file path, unlike WeChat, which receives the bitmap
                // directly.
                BitmapUtil.saveBitmap2file(bit, activity as Activity) { path ->
                    App.tencent.shareImageToQQ(activity as Activity, path)
                }
            }
        }
    }

    private fun savePic(callBack: (Bitmap) -> Unit) {
        // Inflating with a null parent means the root's layout params are ignored; only main_ll is
        // rendered.
        val view = layoutInflater.inflate(R.layout.dialog_score_result_share, null)
            .findViewById<View>(R.id.main_ll)
        view.findViewById<TextView>(R.id.tv_kana).text = kana
        view.findViewById<TextView>(R.id.question_count).text = count
        if (Integer.parseInt(percentStr.replace("%", "")) < 60) {
            view.findViewById<TextView>(R.id.percent).setTextColor(Color.parseColor("#5CC7FF"))
        } else if (Integer.parseInt(percentStr.replace("%", "")) in 60..79) {
            view.findViewById<TextView>(R.id.percent).setTextColor(Color.parseColor("#1BE8B6"))
        } else {
            view.findViewById<TextView>(R.id.percent).setTextColor(Color.parseColor("#FF6882"))
        }
        view.findViewById<TextView>(R.id.question_score).text = score
        view.findViewById<TextView>(R.id.cost_time).text = "$time" + "秒"
        view.findViewById<TextView>(R.id.percent).text = percentStr
        if (activity?.localClassName.equals("QuestionActivity")) {
            view.findViewById<View>(R.id.tv_label).visibility = View.VISIBLE
            view.findViewById<View>(R.id.tv_kana).visibility = View.VISIBLE

            view.findViewById<View>(R.id.yonghu).visibility = View.VISIBLE
            view.findViewById<View>(R.id.chaoguo).visibility = View.VISIBLE
        } else {
            // Differs from the on-screen dialog: the label is INVISIBLE here rather than GONE, and
            // the percent view's text becomes 恭喜完成.
            view.findViewById<View>(R.id.tv_label).visibility = View.INVISIBLE
            view.findViewById<View>(R.id.tv_kana).visibility = View.GONE

            view.findViewById<View>(R.id.yonghu).visibility = View.GONE
            view.findViewById<View>(R.id.chaoguo).visibility = View.GONE

            view.findViewById<TextView>(R.id.percent).text = "恭喜完成"
        }
        // Only PracticeActivity swaps the QR drawable; other hosts keep the layout's image.
        if (activity?.localClassName.equals("PracticeActivity")) {
            view.findViewById<ImageView>(R.id.qr).setImageResource(R.drawable.fuxichengjidan_code)
        }
        // Copies the on-screen drawables, so the image shows whatever Glide had loaded, or the
        // placeholder, at the moment of the tap.
        view.findViewById<ImageView>(R.id.icon).setImageDrawable(binding.icon.drawable)
        view.findViewById<ImageView>(R.id.touxiang).setImageDrawable(binding.touxiang.drawable)

        // Same empty-kana override as initView, but with no else branch, so the activity-based
        // visibility stands otherwise.
        if (kana.length == 0) {
            view.findViewById<View>(R.id.tv_label).visibility = View.GONE
            view.findViewById<View>(R.id.tv_kana).visibility = View.INVISIBLE
        }
        // Width is exactly the display width. Height is UNSPECIFIED, so the view picks its own; (1
        // shl 29) - 1 = 536870911 serves only as the size hint.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(requireActivity().windowManager.defaultDisplay.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec((1 shl 29) - 1, View.MeasureSpec.UNSPECIFIED)
        )
        // A view that has never been laid out has zero width and height, so this must run before
        // the bitmap is taken.
        view.layout(
            0,
            0,
            view.measuredWidth,
            view.measuredHeight
        )
        // The callback runs synchronously on the calling thread with the freshly drawn bitmap.
        callBack(BitmapUtil.loadBitmapFromView(view))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val fragmentTransaction = manager.beginTransaction()
        // Adds the fragment without a container, which is how a dialog fragment is shown.
        fragmentTransaction.add(this, tag)
        // Committing with state loss avoids the exception a plain commit throws after
        // onSaveInstanceState. The commit is still applied asynchronously.
        fragmentTransaction.commitAllowingStateLoss()
    }
}
