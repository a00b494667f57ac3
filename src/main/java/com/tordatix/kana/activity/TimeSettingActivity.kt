/*
 * Lets the user pick a time option and a kana category, then opens WriteActivity with the kana
 * array this screen was started with. The choices live in the fields time and kanaCategroy, which
 * start at 10 and 0. Each option's click handler updates its field, repaints its whole group and
 * sends an event string through UmengUtil.sendEvent. The start button reads both fields only at
 * the moment it is tapped.
 */
package com.tordatix.kana.activity

import android.graphics.Color
import baselibrary.tordatix.com.ui.BaseActivity
import com.tordatix.kana.R
import com.tordatix.kana.databinding.ActivityTimesettingBinding
import com.tordatix.kana.utils.UmengUtil
import com.tordatix.kana.utils.viewbinding.ActivityBindingDelegate
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor

class TimeSettingActivity : BaseActivity() {

    lateinit var lineList: IntArray
    /**
     * Kana array from the launching intent, passed on unchanged to WriteActivity under the same
     * "kanaList" key.
     */
    lateinit var kanaList: IntArray

    private val binding: ActivityTimesettingBinding by ActivityBindingDelegate(ActivityTimesettingBinding::class.java, this)

    override fun setContentView() {
        setStatusBarFullTransparent()
    }

    /**
     * Set only by the time group: tv2 gives 10, tv3 gives 15 and tv4 gives 20. The default of 10
     * is the same as tapping tv2.
     */
    var time = 10
    /**
     * Set only by the category pair: tvPingjia gives 0 and tvPianjia gives 1. The default is 0.
     */
    var kanaCategroy = 0

    override fun bindData() {

    }

    override fun loadData() {
        // Both extras are required, because !! throws a NullPointerException if the starting
        // intent lacks either array.
        lineList = intent.getIntArrayExtra("lineList")!!
        kanaList = intent.getIntArrayExtra("kanaList")!!

    }

    override fun initView() {


        initEvent()
    }

    private fun initEvent() {

        binding.back.setOnClickListener {
            finish()
        }

        binding.startBt.setOnClickListener {
            UmengUtil.sendEvent("zhonghefuxijiamingtingxiekaishiceshi")
            // The current field values are sent, so the last tap in each group wins. For example,
            // tapping tv4, then tv3, then tvPianjia sends time 15 and kanaCategroy 1.
            startActivity<WriteActivity>("kanaList" to kanaList, "time" to time, "kanaCategroy" to kanaCategroy)
        }


        // tv2, tv3 and tv4 act as a single-choice group. Each handler repaints all three views, so
        // the tapped one ends blue_circle with white text and the other two white_circle_bg with
        // #4A4A4A, whatever was selected before.
        binding.tv2.setOnClickListener {

            binding.tv2.setBackgroundResource(R.drawable.blue_circle)
            binding.tv2.textColor = Color.parseColor("#FFFFFF")

            binding.tv3.setBackgroundResource(R.drawable.white_circle_bg)
            binding.tv3.textColor = Color.parseColor("#4A4A4A")

            binding.tv4.setBackgroundResource(R.drawable.white_circle_bg)
            binding.tv4.textColor = Color.parseColor("#4A4A4A")

            time = 10
            UmengUtil.sendEvent("zhonghefuxijiamingtingxieshijianshezhi")
        }


        binding.tv3.setOnClickListener {

            binding.tv2.setBackgroundResource(R.drawable.white_circle_bg)
            binding.tv2.textColor = Color.parseColor("#4A4A4A")

            binding.tv3.setBackgroundResource(R.drawable.blue_circle)
            binding.tv3.textColor = Color.parseColor("#FFFFFF")

            binding.tv4.setBackgroundResource(R.drawable.white_circle_bg)
            binding.tv4.textColor = Color.parseColor("#4A4A4A")

            time = 15
            UmengUtil.sendEvent("zhonghefuxijiamingtingxieshijianshezhi")
        }

        binding.tv4.setOnClickListener {

            binding.tv2.setBackgroundResource(R.drawable.white_circle_bg)
            binding.tv2.textColor = Color.parseColor("#4A4A4A")

            binding.tv3.setBackgroundResource(R.drawable.white_circle_bg)
            binding.tv3.textColor = Color.parseColor("#4A4A4A")

            binding.tv4.setBackgroundResource(R.drawable.blue_circle)
            binding.tv4.textColor = Color.parseColor("#FFFFFF")

            time = 20

            UmengUtil.sendEvent("zhonghefuxijiamingtingxieshijianshezhi")
        }



        // Same single-choice repaint as the time group, but with two views, tvPingjia and
        // tvPianjia.
        binding.tvPingjia.setOnClickListener {

            binding.tvPianjia.setBackgroundResource(R.drawable.white_circle_bg)
            binding.tvPianjia.textColor = Color.parseColor("#4A4A4A")

            binding.tvPingjia.setBackgroundResource(R.drawable.blue_circle)
            binding.tvPingjia.textColor = Color.parseColor("#FFFFFF")
            kanaCategroy = 0
            UmengUtil.sendEvent("zhonghefuxijiamingtingxiepingjiaming")
        }

        binding.tvPianjia.setOnClickListener {

            binding.tvPingjia.setBackgroundResource(R.drawable.white_circle_bg)
            binding.tvPingjia.textColor = Color.parseColor("#4A4A4A")

            binding.tvPianjia.setBackgroundResource(R.drawable.blue_circle)
            binding.tvPianjia.textColor = Color.parseColor("#FFFFFF")
            kanaCategroy = 1
            UmengUtil.sendEvent("zhonghefuxijiamingtingxiepianjiaming")
        }
    }
}
