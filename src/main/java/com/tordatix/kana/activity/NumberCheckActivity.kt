/*
 * Drives the phone-login verification-code screen. It reads the phone number from the launching
 * intent, shows it with a +86 prefix and starts a 60-second countdown that keeps the resend link
 * disabled. Typed text from a single input field is mirrored into four digit boxes. Once four
 * characters are present the continue button clicks itself, and the login API is called with the
 * code. A successful login stores the returned user fields in ShareUtils, posts Msg.LOGIN on the
 * bus and finishes. Leaving through back posts Msg.LOGIN_CANCLE instead, and mTimer is shared by
 * the countdown setup, the resend path and onDestroy.
 */
package com.tordatix.kana.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseActivity
import baselibrary.jiemo.com.utils.BusUtils
import baselibrary.jiemo.com.utils.SystemShare

import com.tordatix.kana.R
import com.tordatix.kana.databinding.ActivityNumberCheckBinding
import com.tordatix.kana.fragment.LoadingDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.viewbinding.ActivityBindingDelegate

import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource

class NumberCheckActivity : BaseActivity() {

    private val binding: ActivityNumberCheckBinding by ActivityBindingDelegate(ActivityNumberCheckBinding::class.java, this)

    val mLoadingDialog by lazy { LoadingDialog() }

    var phoneNumber: String = ""

    /**
     * First assigned by initCountDownTimer during initView. onDestroy cancels it without a check,
     * so it must have been set by then.
     */
    lateinit var mTimer: CountDownTimer

    override fun setContentView() {
        setStatusBarFullTransparent(false)
        setContentView(R.layout.activity_number_check)
    }

    override fun loadData() {
        // The !! throws if the launching intent carries no "phoneNumber" extra, so callers must
        // always supply it.
        phoneNumber = intent.getStringExtra("phoneNumber")!!

        binding.tvPhone.text = "+86 $phoneNumber"
    }

    override fun initView() {

        initEvent()
        initCountDownTimer()
    }

    /**
     * Posts the cancel message before the normal back handling, so bus listeners hear of an
     * abandoned login just as they do from the on-screen back arrow.
     */
    override fun onBackPressed() {
        BusUtils.send(Msg.LOGIN_CANCLE)
        super.onBackPressed()
    }

    private fun initCountDownTimer() {
        binding.count.isClickable = false
        binding.count.textColor = Color.parseColor("#666666")

        // On the first call mTimer is still uninitialized and reading it throws, which is
        // swallowed here. On later calls it stops the running countdown so two timers never update
        // the same view.
        try {
            mTimer.cancel()
        } catch (e: Exception) {

        }
        // Runs 60 seconds with one-second ticks. For example, 42500 ms remaining shows "（42）",
        // because integer division drops the fraction.
        mTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                binding.count.isClickable = true
                binding.count.text = "重新获取验证码"
                binding.count.textColorResource = R.color.colorPrimary
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.count.text = "重新获取验证码 （${(millisUntilFinished / 1000).toInt()}）"
                binding.count.isClickable = false
                binding.count.textColor = Color.parseColor("#666666")
            }

        }

        mTimer.start()

    }

    private fun initEvent() {
        binding.input.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                val currentCode = s.toString()
                // Each box shows the character at its index or is cleared. Input "73" fills boxes
                // one and two and blanks three and four, so deleting characters empties the
                // trailing boxes.
                if (currentCode.length >= 1) {
                    binding.number1.text = currentCode[0].toString()
                } else {
                    binding.number1.text = ""
                }
                if (currentCode.length >= 2) {
                    binding.number2.text = currentCode[1].toString()
                } else {
                    binding.number2.text = ""
                }
                if (currentCode.length >= 3) {
                    binding.number3.text = currentCode[2].toString()
                } else {
                    binding.number3.text = ""
                }
                if (currentCode.length >= 4) {
                    binding.number4.text = currentCode[3].toString()
                } else {
                    binding.number4.text = ""
                }
                // Below four characters the button is greyed and not clickable. At four or more it
                // is enabled and clicked programmatically, so every edit that leaves four or more
                // characters submits the whole input text without a user tap.
                if (currentCode.length < 4) {
                    binding.btGoon.isClickable = false
                    binding.btGoon.setBackgroundResource(R.drawable.dark_button_enable)
                    binding.btGoon.textColor = Color.parseColor("#666666")
                } else {
                    binding.btGoon.isClickable = true
                    binding.btGoon.setBackgroundResource(R.drawable.dark_button_bg)
                    binding.btGoon.textColor = Color.parseColor("#ffffff")

                    binding.btGoon.callOnClick()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // The digit boxes only display text. Tapping any of them focuses the input field and
        // raises the keyboard.
        binding.number1.setOnClickListener {
            showInput()
        }
        binding.number2.setOnClickListener {
            showInput()
        }
        binding.number3.setOnClickListener {
            showInput()
        }
        binding.number4.setOnClickListener {
            showInput()
        }

        binding.back.setOnClickListener {
            BusUtils.send(Msg.LOGIN_CANCLE)
            finish()
        }

        binding.btGoon.setOnClickListener {
            doCheck(binding.input.text.toString())
        }

        binding.count.setOnClickListener { sendVerificationCode() }
    }

    private fun doCheck(code: String) {
        // The dialog is shown before the coroutine starts and dismissed right after the call
        // returns, whatever the result.
        mLoadingDialog.show(supportFragmentManager, "")
        launchUI {
            val param = HttpParam()
            param.addParam("phoneNumber", phoneNumber)
            param.addParam("code", code)
            param.addParam("deviceId", SystemShare.getDeviceId())
            param.addParam("areaCode", "0086")

            // A null result from withResult is reported as a wrong code, whatever caused it.
            val user = ApiFactory.ins().loginCode(param.jsonBody!!).withResult()
            mLoadingDialog.dismiss()
            if (user != null) {
                ShareUtils.userId = user.userId
                ShareUtils.nickName = user.nickName
                ShareUtils.avatarImageUrl = user.avatarImageUrl

                Toast.makeText(this@NumberCheckActivity, "登录成功", Toast.LENGTH_SHORT)
                    .show()
                BusUtils.send(Msg.LOGIN)
                finish()
            } else {
                Toast.makeText(this@NumberCheckActivity, "验证码不正确", Toast.LENGTH_SHORT)
                    .show()
            }

        }
    }

    private fun sendVerificationCode() {
        mLoadingDialog.show(supportFragmentManager, "")
        launchUI {
            val param = HttpParam()
            param.addParam("phoneNumber", phoneNumber)
            param.addParam("areaCode", "0086")

            val send = ApiFactory.ins().sendVerificationCode(param.jsonBody!!).withResult()
            mLoadingDialog.dismiss()
            if (send != null) {
                // The countdown restarts only when the resend request returns a non-null result.
                // On failure the link stays clickable.
                initCountDownTimer()
            } else {
                Toast.makeText(this@NumberCheckActivity, "请求失败，请重试", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    fun showInput() {
        binding.input.requestFocus()
        //获取InputMethodManager管理类对象
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.input, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun bindData() {

    }

    /**
     * Stops the countdown so no later onTick or onFinish touches the views of a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTimer.cancel()
    }
}
