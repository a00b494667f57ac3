/*
 * Lets the user change their nickname. The current name comes in through the intent extra "name"
 * and prefills the input. Confirming sends the trimmed text, together with the stored user id, to
 * updateUserInfo. A returned User is saved to ShareUtils, USERINFO_UPDATE is broadcast, and the
 * screen closes.
 */
package com.tordatix.kana.activity

import android.widget.Toast
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseActivity
import baselibrary.jiemo.com.utils.BusUtils
import com.tordatix.kana.R
import com.tordatix.kana.bean.User
import com.tordatix.kana.databinding.ActivityNameEditBinding
import com.tordatix.kana.fragment.LoadingDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.viewbinding.ActivityBindingDelegate

class NameEditActivity : BaseActivity() {
    val binding by ActivityBindingDelegate(ActivityNameEditBinding::class.java, this)
    val mLoadingDialog by lazy { LoadingDialog() }

    /**
     * Filled from the "name" extra in loadData, or left as an empty string when that extra is
     * absent; initView copies it into the input.
     */
    var name: String = ""

    override fun setContentView() {
        setStatusBarFullTransparent()
        setContentView(R.layout.activity_name_edit)
    }

    override fun loadData() {
        name = intent.getStringExtra("name") ?: ""
    }

    override fun initView() {
        binding.nameInput.setText(name)
        initEvent()

    }

    private fun initEvent() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.clearBt.setOnClickListener {
            binding.nameInput.setText("")
        }
        binding.okBt.setOnClickListener {
            // Whitespace-only input is rejected with a toast and sends no request.
            if (binding.nameInput.text.toString().trim().isNotEmpty()) {
                doPost()
            } else {
                Toast.makeText(this, "请输入用户名称", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun doPost() {
        // Shown before the request starts and dismissed once withResult returns, whether or not a
        // body came back.
        mLoadingDialog.show(supportFragmentManager, "")
        launchUI {
            val params = HttpParam()
            params.addParam("userId", "${ShareUtils.userId}")
            // Trimmed the same way as the check above, so "  Ann " is sent as "Ann".
            params.addParam("nickName", binding.nameInput.text.toString().trim())
            val body: User? =
                withResult(
                    ApiFactory.ins().updateUserInfo(params.jsonBody!!),
                    true,
                    this@NameEditActivity
                )
            mLoadingDialog.dismiss()
            // A null body leaves the screen open with the typed text intact.
            body?.let {
                ShareUtils.nickName = it.nickName
                ShareUtils.avatarImageUrl = it.avatarImageUrl
                // Sent after ShareUtils is updated, so receivers read the new nickname and avatar.
                BusUtils.send(Msg.USERINFO_UPDATE)
                finish()
            }

        }
    }


    override fun bindData() {

    }


}
