/*
 * Shows the account screen, with the nickname and avatar read from ShareUtils and rows that open
 * the picture, logout and cancel-account dialogs or the name editor. A picture result from the
 * selector is previewed at once and passed to doUpLoadImg. When the upload returns a User, the
 * stored avatar URL is replaced and Msg.USERINFO_UPDATE is sent through BusUtils. onMesssge turns
 * that message into another bindData call, so the views are redrawn from ShareUtils. Each dialog
 * is created lazily on first use and the same instance is reused on later clicks.
 */
package com.tordatix.kana.activity

import android.content.Intent
import baselibrary.tordatix.com.bean.EventMsg
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseActivity
import baselibrary.jiemo.com.utils.BusUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tordatix.kana.R
import com.tordatix.kana.bean.User
import com.tordatix.kana.databinding.ActivityAccountBinding
import com.tordatix.kana.fragment.CancelAccountDialog
import com.tordatix.kana.fragment.LoadingDialog
import com.tordatix.kana.fragment.LogoutDialog
import com.tordatix.kana.fragment.PictureChooseDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.ShareUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import java.io.File
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class AccountActivity : BaseActivity() {

    /**
     * Assigned in setContentView; reading it before that throws because it is lateinit.
     */
    lateinit var binding: ActivityAccountBinding

    /**
     * Created on first upload and shown again for each later upload.
     */
    val mLoadingDialog: LoadingDialog by lazy {
        LoadingDialog()
    }

    val mPictureChooseDialog: PictureChooseDialog by lazy {
        PictureChooseDialog()
    }

    val mLogoutDialog: LogoutDialog by lazy {
        LogoutDialog()
    }

    val mCancelAccountDialog: CancelAccountDialog by lazy {
        CancelAccountDialog()
    }

    override fun setContentView() {
        setStatusBarFullTransparent()
        binding = ActivityAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        initEvent()
    }

    private fun initEvent() {
        binding.back.setOnClickListener {
            finish()
        }

        // The picture the user chooses comes back through onActivityResult.
        binding.llTouxiang.setOnClickListener {
            mPictureChooseDialog.show(supportFragmentManager, "")
        }

        binding.llName.setOnClickListener {
            // Passes the current stored nickname under the key "name".
            startActivity<NameEditActivity>("name" to ShareUtils.nickName)
        }

        binding.btExit.setOnClickListener {
            mLogoutDialog.show(supportFragmentManager, "")

        }

        binding.btnCancel.setOnClickListener {
            mCancelAccountDialog.show(supportFragmentManager, "")
        }

    }

    override fun bindData() {
        binding.tvNikename.text = ShareUtils.nickName
        // The same default drawable is used while the avatar loads and when the load fails.
        val options = RequestOptions()
            .placeholder(R.drawable.morentouxiang)
            .error(R.drawable.morentouxiang)

        Glide.with(this)
            .load(ShareUtils.avatarImageUrl)
            .apply(options)
            .into(binding.imgTouxiang)

    }

    override fun loadData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled pick, are ignored.
        if (resultCode == RESULT_OK) {
            // request codes used by the picture selector
            when (requestCode) {
                // The gallery and camera branches do the same work: they preview the first entry's
                // cutPath and then upload it.
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList = PictureSelector.obtainSelectorList(data)
                    Glide.with(this)
                        .load(selectList[0].cutPath)
                        .into(binding.imgTouxiang)

                    doUpLoadImg(selectList[0].cutPath)

                }
                PictureConfig.REQUEST_CAMERA -> {
                    val selectList = PictureSelector.obtainSelectorList(data)
                    Glide.with(this)
                        .load(selectList[0].cutPath)
                        .into(binding.imgTouxiang)

                    doUpLoadImg(selectList[0].cutPath)
                }
            }
        }
    }

    private fun doUpLoadImg(path: String) {
        launchUI {
            mLoadingDialog.show(supportFragmentManager, "")
            // Sets the file at path as touxiang and adds the stored userId, but only touxiangparts
            // is sent to uploadHeadPic.
            val param = HttpParam().apply {
                touxiang = File(path)
                addParam("userId", ShareUtils.userId!!)
            }
            // A null user is treated as a failed request and shows the toast below.
            val user: User? = ApiFactory.ins().uploadHeadPic(param.touxiangparts!!).withResult()
            // Dismissed before the result is checked, so the dialog closes on both success and
            // failure.
            mLoadingDialog.dismiss()
            user?.let {
                ShareUtils.avatarImageUrl = it.avatarImageUrl
                BusUtils.send(Msg.USERINFO_UPDATE)
            } ?: this@AccountActivity.toast("\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")

        }
    }

    /**
     * Null events and every message id other than USERINFO_UPDATE are ignored.
     */
    override fun onMesssge(event: EventMsg?) {
        event?.let {
            when (it.msgId) {
                Msg.USERINFO_UPDATE -> {
                    bindData()
                }
            }
        }
    }

}
