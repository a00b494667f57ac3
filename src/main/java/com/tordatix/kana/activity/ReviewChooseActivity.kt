/*
 * Screen with two review options and a back button, which finishes the screen; both options log
 * their own analytics event and open KanaMapActivity. Listeners are attached from initView, while
 * bindData and loadData do nothing.
 */
package com.tordatix.kana.activity

import baselibrary.tordatix.com.ui.BaseActivity
import com.tordatix.kana.databinding.ActivityReviewChooseBinding
import com.tordatix.kana.utils.UmengUtil
import com.tordatix.kana.utils.viewbinding.ActivityBindingDelegate
import org.jetbrains.anko.startActivity

class ReviewChooseActivity : BaseActivity() {
    
    private val binding by ActivityBindingDelegate(ActivityReviewChooseBinding::class.java, this)
    
    override fun setContentView() {
        setStatusBarFullTransparent()
    }

    override fun initView() {
        initEvent()
    }

    override fun bindData() {

    }

    override fun loadData() {

    }
    private fun initEvent() {
        binding.back.setOnClickListener {
            finish()
        }
        // The isAll extra is the only difference KanaMapActivity receives between the two options:
        // it is true here and false for llKanaWrite.
        binding.llKanaTest.setOnClickListener {
            UmengUtil.sendEvent("zhonghefuxixuanzhejiamingceshi")
            startActivity<KanaMapActivity>("isAll" to true)
        }
        binding.llKanaWrite.setOnClickListener {
            UmengUtil.sendEvent("zhonghefuxixuanzhejiamingtingxie")
            startActivity<KanaMapActivity>("isAll" to false)
        }
    }
}
