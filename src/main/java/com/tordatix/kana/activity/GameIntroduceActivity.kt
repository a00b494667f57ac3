/*
 * Shows a screen inflated from its layout; loadData and bindData do nothing, and the back button
 * is the only control wired up, closing the activity.
 */
package com.tordatix.kana.activity

import baselibrary.tordatix.com.ui.BaseActivity
import com.tordatix.kana.databinding.ActivityGameIntroduceBinding

class GameIntroduceActivity : BaseActivity() {

    lateinit var binding: ActivityGameIntroduceBinding

    override fun setContentView() {
        setStatusBarFullTransparent()
        binding = ActivityGameIntroduceBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun loadData() {

    }

    override fun initView() {
        initEvent()
    }

    private fun initEvent() {
        binding.back.setOnClickListener {
            this.finish()
        }

    }

    override fun bindData() {
    }


}
