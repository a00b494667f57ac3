/*
 * Menu screen for the game: each option logs an analytics event through UmengUtil and then opens
 * another screen. The options are the ranking screen, the level picker for mode 1 or mode 2, a
 * share dialog built from fixed link, image and text values, and the introduction screen.
 */
package com.tordatix.kana.activity

import baselibrary.tordatix.com.ui.BaseActivity
import com.tordatix.kana.databinding.ActivityGameChooseBinding
import com.tordatix.kana.fragment.ShareDialog
import com.tordatix.kana.utils.UmengUtil
import org.jetbrains.anko.startActivity

class GameChooseActivity : BaseActivity() {

    lateinit var binding: ActivityGameChooseBinding
    lateinit var mShareDialog: ShareDialog

    override fun setContentView() {
        setStatusBarFullTransparent()
        binding = ActivityGameChooseBinding.inflate(layoutInflater)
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
        binding.llPaihang.setOnClickListener {
            UmengUtil.sendEvent("dadishupaihangbang")
            startActivity<RankActivity>()
        }
        binding.llEye.setOnClickListener {
            UmengUtil.sendEvent("dadishuyanjishoukuai")
            // The "type" extra is read by GameLevelActivity.loadData, which falls back to 1 when
            // the extra is absent.
            startActivity<GameLevelActivity>("type" to 1)
        }
        binding.llEar.setOnClickListener {
            UmengUtil.sendEvent("dadishuerjishoukuai")
            startActivity<GameLevelActivity>("type" to 2)
        }
        binding.llInvite.setOnClickListener {
            UmengUtil.sendEvent("dadishuyaoqing")
            // mShareDialog is assigned only here, so a new dialog is created on every click of the
            // invite option.
            mShareDialog = ShareDialog.newInstance(
                "https://share.app.example/FiftyTone/whackAMole",
                "https://static.app.example/app/fifty/share_logo.png",
                "\u5047\u540d\u5c0f\u6e38\u620f\uff0c\u8ba9\u590d\u4e60\u4e5f\u53ef\u4ee5\u5f88\u6709\u8da3",
                "90\u79d2\u6311\u6218\uff0c\u4f60\u6562\u4e0d\u6562\u4e0e\u6211\u4e00\u6218\uff1f"
            )
            mShareDialog.show(supportFragmentManager, "")
        }
        binding.llShuoming.setOnClickListener {
            startActivity<GameIntroduceActivity>()
        }
    }

    override fun bindData() {
    }


}
