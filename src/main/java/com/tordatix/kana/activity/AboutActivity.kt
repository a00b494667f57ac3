/*
 * About screen with a transparent status bar. It shows a hardcoded version label and wires the
 * back button. Each of three rows opens WebActivity with a title and a page address: about us,
 * user agreement or privacy.
 */
package com.tordatix.kana.activity

import baselibrary.tordatix.com.ui.BaseActivity

import com.tordatix.kana.databinding.ActivityAboutBinding

import org.jetbrains.anko.internals.AnkoInternals

class AboutActivity : BaseActivity() {

    private lateinit var binding: ActivityAboutBinding

    override fun setContentView() {
        setStatusBarFullTransparent()
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun loadData() {
    }

    override fun initView() {
        // The version text is a fixed string, not read from the package info, so it must be edited
        // by hand whenever the version changes.
        binding.version.text= "版本号：2.3.2"
        initEvent()
    }


    private fun initEvent() {
        // Back only finishes this activity.
        binding.back.setOnClickListener { finish() }
        binding.llAboutUs.setOnClickListener {
            AnkoInternals.internalStartActivity(
                this, WebActivity::class.java, arrayOf("title" to "关于我们",
                "url" to "https://agreements.example/about.html")
            )
        }
        binding.llAgreement.setOnClickListener {
            AnkoInternals.internalStartActivity(
                this, WebActivity::class.java, arrayOf("title" to "用户协议",
                "url" to "https://agreements.example/user-agreement.html")
            )
        }
        binding.llPrivacy.setOnClickListener {
            AnkoInternals.internalStartActivity(
                this, WebActivity::class.java, arrayOf("title" to "隐私政策",
                "url" to "https://agreements.example/privacy.html")
            )
        }
    }

    override fun bindData() {
    }
}
