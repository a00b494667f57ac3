/*
 * Level picker for the game mode passed in as the "type" extra. Each level button builds a closure
 * that logs an analytics event chosen by mode and level, then opens GameActivity with the type and
 * level. When no user id is stored, the closure is handed to LoginState and the login screen is
 * opened instead.
 */
package com.tordatix.kana.activity

import baselibrary.tordatix.com.ui.BaseActivity
import com.tordatix.kana.databinding.ActivityGameLevelBinding
import com.tordatix.kana.utils.LoginState
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.UmengUtil
import org.jetbrains.anko.startActivity

class GameLevelActivity : BaseActivity() {

    lateinit var binding : ActivityGameLevelBinding
    /**
     * Default mode; it is overwritten from the intent in loadData.
     */
    var type = 1

    override fun setContentView() {
        setStatusBarFullTransparent()
        binding = ActivityGameLevelBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun loadData() {
        // Example: a missing extra gives 1, and any value other than 1, such as 2, selects the
        // second event name in each click handler.
        type = intent.getIntExtra("type", 1)
    }

    override fun bindData() {
    }

    override fun initView() {
        initEvent()
    }

    private fun initEvent() {
        binding.back.setOnClickListener {
            this.finish()
        }
        binding.llLevel1.setOnClickListener {
            // The closure reads type when it runs rather than when it is built, so a deferred run
            // still uses the activity's current mode.
            val function: () -> Unit = {
                if (type == 1) {
                    UmengUtil.sendEvent("dadishuyanjijiandan")
                } else {
                    UmengUtil.sendEvent("dadishuerjijiandan")
                }
                startActivity<GameActivity>("type" to type, "level" to 1)
            }
            // Logged in: start right away; otherwise keep the action for after login
            if (ShareUtils.userId != "") {
                function()
            } else {
                LoginState(function)
                startActivity<LoginActivity>()
            }
        }
        // Same flow as level 1, differing only in the event names and in passing level 2.
        binding.llLevel2.setOnClickListener {
            val function: () -> Unit = {
                if (type == 1) {
                    UmengUtil.sendEvent("dadishuyanjikunnan")
                } else {
                    UmengUtil.sendEvent("dadishuerjikunan")
                }
                startActivity<GameActivity>("type" to type, "level" to 2)
            }
            if (ShareUtils.userId != "") {
                function()
            } else {
                LoginState(function)
                startActivity<LoginActivity>()
            }
        }
    }

}
