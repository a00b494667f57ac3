/*
 * Collects written feedback and up to three pictures, then uploads them with the current user id.
 * imgList holds the picture paths shown in the three image slots, and selectListLocal holds the
 * matching picker entries. Both lists are filled from onActivityResult or trimmed by the delete
 * buttons, and every change is followed by refreshViews, which redraws the slots from imgList.
 * onResume asks the server whether there is new feedback and toggles a red dot, and doPost sends
 * the text and the files built from imgList.
 */
package com.tordatix.kana.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseActivity
import com.bumptech.glide.Glide
import com.tordatix.kana.R
import com.tordatix.kana.databinding.ActivityFeedbackBinding
import com.tordatix.kana.dialog.PermissionTipsDialog
import com.tordatix.kana.fragment.FeedbackPictureChooseDialog
import com.tordatix.kana.fragment.LoadingDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.PermissionUtils
import com.tordatix.kana.utils.ShareUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import java.io.File
import org.jetbrains.anko.startActivity

class FeedbackActivity : BaseActivity() {
    lateinit var binding: ActivityFeedbackBinding

    /**
     * Created on first use and reused for every submission. It is shown before the upload and
     * dismissed after the upload returns.
     */
    val mLoadingDialog by lazy {
        LoadingDialog()
    }


    /**
     * One picker dialog serves all three image slots, and it is given the current selectListLocal
     * before each show.
     */
    private val mPictureChooseDialog by lazy {
        FeedbackPictureChooseDialog()
    }

    override fun setContentView() {
        setStatusBarFullTransparent()
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Picture paths in slot order. refreshViews and doPost read only this list, so it must stay
     * index-aligned with selectListLocal.
     */
    private var imgList = ArrayList<String>()
    /**
     * Picker entries matching imgList by index, handed back to the picker so it knows what is
     * already chosen. A gallery result replaces this list rather than adding to it.
     */
    private var selectListLocal = ArrayList<LocalMedia>()
    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the red dot is checked again after returning from the
        // feedback list screen.
        launchUI {

            val httpParam = HttpParam()
            httpParam.addParam("userId", "" + ShareUtils.userId)
            val heasNewResult =
                ApiFactory.ins().hasNewFeedback(httpParam.jsonBody!!).withResult()
            // Only the string "1" shows the dot. Any other value, such as "0", or a null result
            // hides it.
            if (heasNewResult != null) {
                if (heasNewResult == "1") {
                    binding.redPoint.visibility = View.VISIBLE
                } else {
                    binding.redPoint.visibility = View.GONE
                }
            } else {
                binding.redPoint.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        initEvent()
    }

    override fun loadData() {
    }

    override fun bindData() {
    }

    private fun initEvent() {
        binding.back.setOnClickListener {
            finish()
        }

        binding.img1.setOnClickListener {
            // Only the first slot checks camera permission. While permission is missing, an
            // explanation dialog is shown next to the system request and is dismissed once the
            // request answers, whether or not it was granted. The isAdded check avoids dismissing
            // a dialog that is no longer attached.
            if (!PermissionUtils.cameraPermissionIsGranted(rxPermissions)) {
                val dialog =
                    PermissionTipsDialog.getInstance("相机,以及存储权限使用说明：\n用于意见反馈图片拍摄、存储以及读取")
                dialog.show(
                    supportFragmentManager,
                    "feedback_permission_reqs"
                )

                PermissionUtils.requireCameraPermission(rxPermissions)
                    .subscribe { granted ->
                        if (dialog.isAdded) {
                            dialog.dismiss()
                        }

                        // The picker opens only if permission was granted and no picture is chosen
                        // yet.
                        if (granted && selectListLocal.size < 1) {
                            mPictureChooseDialog.setSelectedImages(selectListLocal)
                            mPictureChooseDialog.show(
                                supportFragmentManager,
                                ""
                            )
                        }
                    }
            } else if (selectListLocal.size < 1) {
                mPictureChooseDialog.setSelectedImages(selectListLocal)
                mPictureChooseDialog.show(
                    supportFragmentManager,
                    ""
                )
            }
        }

        binding.img2.setOnClickListener {
            // A slot opens the picker only while fewer pictures are chosen than its position. For
            // example, slot 2 opens it with one picture chosen and does nothing with two.
            if (selectListLocal.size < 2) {
                mPictureChooseDialog.setSelectedImages(selectListLocal)
                mPictureChooseDialog.show(
                    supportFragmentManager,
                    ""
                )
            }
        }

        binding.img3.setOnClickListener {
            if (selectListLocal.size < 3) {
                mPictureChooseDialog.setSelectedImages(selectListLocal)
                mPictureChooseDialog.show(
                    supportFragmentManager,
                    ""
                )
            }
        }

        // Each delete button removes the same index from both lists to keep them aligned, then
        // redraws. Any later pictures shift one slot to the left.
        binding.cha1.setOnClickListener {
            imgList.removeAt(0)
            selectListLocal.removeAt(0)
            refreshViews()
        }

        binding.cha2.setOnClickListener {
            imgList.removeAt(1)
            selectListLocal.removeAt(1)
            refreshViews()
        }

        binding.cha3.setOnClickListener {
            imgList.removeAt(2)
            selectListLocal.removeAt(2)
            refreshViews()
        }

        binding.send.setOnClickListener {

            // Input made only of whitespace counts as empty and gets a toast instead. Pictures
            // alone are not enough to send.
            if (binding.input.text.toString().trim().isNotEmpty()) {
                doPost()
            } else {
                Toast.makeText(this, "请输入您的反馈详情", Toast.LENGTH_SHORT).show()
            }

        }

        binding.tongzhi.setOnClickListener {
            startActivity<FeedbackListActivity>()
        }

        // Tapping the background hides the soft keyboard.
        binding.parentLl.setOnClickListener {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                binding.parentLl.windowToken, 0
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled picks are ignored. requestCode decides whether the result replaces or extends
        // the selection.
        if (resultCode == RESULT_OK) {
            Logger.d(requestCode)
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // A gallery result carries the whole selection, so both lists are rebuilt from
                    // it.
                    selectListLocal = PictureSelector.obtainSelectorList(data)
                    imgList.clear()
                    for (loc in selectListLocal) {
                        Logger.d(loc.realPath)
                        imgList.add(loc.realPath)
                    }
                    refreshViews()
                }
                PictureConfig.REQUEST_CAMERA -> {
                    val selectList = PictureSelector.obtainSelectorList(data)
                    // A camera result is appended to the existing lists. Only indexes 0 to 2 of
                    // the returned list are taken, so one result adds at most three pictures.
                    selectList.forEachIndexed { index, localMedia ->
                        if (index <= 2) {
                            selectListLocal.add(localMedia)
                            imgList.add(localMedia.realPath)
                        }
                    }
                    refreshViews()
                }
            }
        }
    }

    fun doPost() {
        launchUI {
            mLoadingDialog.show(
                supportFragmentManager,
                ""
            )
            val httpParam = HttpParam()
            httpParam.addParam("userId", "" + ShareUtils.userId)

            httpParam.addParam("content", binding.input.text.toString())
            // Files are built from imgList in slot order and attached to the parameters. The
            // upload body is then taken from feedbackparts.
            httpParam.feedbackFlies = ArrayList<File>()
            for (path in imgList) {
                httpParam.feedbackFlies?.add(
                    File(path)
                )
            }
            val feedbackResult = ApiFactory.ins()
                .doFeedback(httpParam.feedbackparts!!).withResult()
            // The loading dialog is dismissed whatever the outcome. The screen closes only on a
            // non-null result; otherwise it stays open with the text and pictures kept.
            mLoadingDialog.dismiss()
            feedbackResult?.let {
                Toast.makeText(this@FeedbackActivity, "提交成功，谢谢您的建议!", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * First resets all three slots to the add-picture image, with only slot 1 visible. It then
     * fills the slots in order, and each filled slot shows its delete button and reveals the next
     * slot. With two pictures, slots 1 and 2 show images and delete buttons, and slot 3 shows the
     * add image.
     */
    private fun refreshViews() {
        binding.img1.setImageResource(R.drawable.add_pic)
        binding.img2.setImageResource(R.drawable.add_pic)
        binding.img3.setImageResource(R.drawable.add_pic)
        binding.img2.visibility = View.GONE
        binding.img3.visibility = View.GONE
        binding.cha1.visibility = View.GONE
        binding.cha2.visibility = View.GONE
        binding.cha3.visibility = View.GONE
        if (imgList.size > 0) {
            Glide.with(this).load(imgList[0]).into(binding.img1)
            binding.cha1.visibility = View.VISIBLE
            binding.img2.visibility = View.VISIBLE
        }
        if (imgList.size > 1) {
            Glide.with(this).load(imgList[1]).into(binding.img2)
            binding.cha2.visibility = View.VISIBLE
            binding.img3.visibility = View.VISIBLE
        }
        // The third slot reveals nothing further, so at most three slots are ever visible.
        if (imgList.size > 2) {
            Glide.with(this).load(imgList[2]).into(binding.img3)
            binding.cha3.visibility = View.VISIBLE
        }
    }
}
