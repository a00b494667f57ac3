/*
 * Takes an 11-character phone number, requires the agreement toggle to be selected, asks the
 * server for a verification code, and opens NumberCheckActivity with the number once a result
 * comes back. A loading dialog covers the request. Leaving by the back arrow or the system back
 * button broadcasts Msg.LOGIN_CANCLE, and a Msg.LOGIN bus event closes this screen.
 */
package com.tordatix.kana.activity

import android.widget.Toast
import baselibrary.tordatix.com.bean.EventMsg
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseActivity
import baselibrary.jiemo.com.utils.BusUtils
import com.tordatix.kana.R
import com.tordatix.kana.databinding.ActivityLoginBinding
import com.tordatix.kana.fragment.LoadingDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.viewbinding.ActivityBindingDelegate
import org.jetbrains.anko.startActivity

class LoginActivity : BaseActivity() {
    private val binding by ActivityBindingDelegate(ActivityLoginBinding::class.java, this)

    val mLoadingDialog by lazy {
        LoadingDialog()
    }

    override fun setContentView() {
        setStatusBarFullTransparent(false)
        setContentView(R.layout.activity_login)
    }

    override fun bindData() {
    }

    override fun initView() {
        initEvent()
    }

    private fun initEvent() {
        // The selected state of choose acts as the agreement checkbox, and each tap flips it.
        binding.choose.setOnClickListener { binding.choose.isSelected = !binding.choose.isSelected }
        binding.btGoon.setOnClickListener {
            // Only the trimmed length is checked, not the content. For example, " 13800000000 "
            // passes, while 10 or 12 characters show the incomplete-number toast.
            if (binding.input.text.toString().trim().length == 11) {
                if (binding.choose.isSelected)
                    doPost()
                else
                    Toast.makeText(this, "请同意用户协议", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "请输入完整手机号", Toast.LENGTH_SHORT).show()
            }
        }
        binding.back.setOnClickListener {
            BusUtils.send(Msg.LOGIN_CANCLE)
            finish()
        }
        binding.tv3.setOnClickListener {
            startActivity<WebActivity>("title" to "用户协议", "url" to "https://share.app.example/FiftyTone/UserAgreement.html")
        }
    }

    override fun loadData() {
    }

    override fun onBackPressed() {
        // Sends the same cancel message as the back arrow, so listeners are told whichever way the
        // user leaves.
        BusUtils.send(Msg.LOGIN_CANCLE)
        super.onBackPressed()
    }

    /**********************************************************************************************
     * 网络请求区
     **********************************************************************************************/
    private fun doPost() {
        mLoadingDialog.show(supportFragmentManager, "")
        launchUI {
            val param = HttpParam()
            param.addParam("phoneNumber", binding.input.text.toString().trim())
            param.addParam("areaCode", "0086")
            val result = withResult(ApiFactory.ins().sendVerificationCode(param.jsonBody!!), false, this@LoginActivity)
            // Dismissed before branching, so the dialog closes on success and on failure alike.
            mLoadingDialog.dismiss()
            if (result != null) {
                // Passes the untrimmed text, unlike the trimmed value sent to the server.
                startActivity<NumberCheckActivity>("phoneNumber" to binding.input.text.toString())
            } else {
                Toast.makeText(this@LoginActivity, "请求失败，请重试", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onMesssge(event: EventMsg?) {
        event?.apply {
            // Only Msg.LOGIN is handled; other ids and null events are ignored.
            when (msgId) {
                Msg.LOGIN -> finish()
            }
        }
    }
}
