/*
 * Splash screen that picks where the app starts. If another activity sits below it in the task, it
 * closes at once. If the user has already agreed, a timer later opens the main or guide screen.
 * Otherwise a consent dialog links to the agreement pages and, on accept, stores the consent and
 * signals SDK setup before it navigates.
 */
package com.tordatix.kana

import android.os.CountDownTimer

import baselibrary.tordatix.com.ui.BaseActivity
import baselibrary.jiemo.com.utils.BusUtils
import baselibrary.jiemo.com.utils.SystemShare

import com.tordatix.kana.activity.GuidActivity
import com.tordatix.kana.activity.WebAgreeActivity
import com.tordatix.kana.fragment.AuthDialog
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.ShareUtils

import org.jetbrains.anko.internals.AnkoInternals

class WelcomeActivity : BaseActivity() {

    private val mAuthDialog: AuthDialog by lazy {
        AuthDialog()
    }
    private var timer: CountDownTimer? = null

    override fun setContentView() {
        // When this activity is not the task root, it finishes without inflating a layout, and
        // initView checks isTaskRoot again so nothing else runs.
        if (!isTaskRoot) {
            finish()
            return
        }
        setContentView(R.layout.activity_welcome)
    }


    private fun gotoGuid() {
        AnkoInternals.internalStartActivity(this, GuidActivity::class.java, arrayOf())
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_stay)
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish()
    }

    private fun gotoMain() {
        AnkoInternals.internalStartActivity(this, MainActivity::class.java, arrayOf())
        finish()
    }

    override fun initView() {
        if (isTaskRoot) {
            if (SystemShare.getAgree()) {
                // Waits 3000 ms before leaving the splash screen. The 1000 ms tick does nothing.
                // Leaving the splash before then cancels it in onDestroy.
                timer = object : CountDownTimer(3000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        runOnUiThread {
                            // If ShareUtils.hasGuid is true it goes to the main screen, and if
                            // false to the guide screen.
                            if (ShareUtils.hasGuid) {
                                gotoMain()
                            } else {
                                gotoGuid()
                            }
                        }
                    }
                }.start()
            } else {
                // The two link callbacks open the user agreement and privacy pages in
                // WebAgreeActivity without finishing this screen.
                mAuthDialog.setGotoUserCallBack {
                    AnkoInternals.internalStartActivity(
                        this, WebAgreeActivity::class.java, arrayOf("title" to "用户协议",
                        "url" to "https://agreements.example/user-agreement.html")
                    )
                }
                mAuthDialog.setGotoPCallBack {
                    AnkoInternals.internalStartActivity(
                        this, WebAgreeActivity::class.java, arrayOf("title" to "隐私政策",
                        "url" to "https://agreements.example/privacy.html")
                    )
                }
                mAuthDialog.setOkCallBack {
                    // Consent is stored before the INIT_SDK message, so later launches skip the
                    // dialog and take the timer path.
                    SystemShare.setAgree(true)
                    BusUtils.send(Msg.INIT_SDK)
                    if (ShareUtils.hasGuid) {
                        gotoMain()
                    } else {
                        gotoGuid()
                    }
                }

                mAuthDialog.setCancelCallBack {
                    // Declining closes the splash without opening another screen.
                    finish()
                }

                mAuthDialog.show(supportFragmentManager, "")
            }
        }

    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    override fun loadData() {

    }

    override fun bindData() {

    }
}
