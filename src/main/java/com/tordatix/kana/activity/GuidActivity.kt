/*
 * Shows a vertical, page-by-page swipe through four full-screen guide images and hides the swipe
 * hint near the end. loadData builds the drawable list and pairs a vertical LinearLayoutManager
 * with a PagerSnapHelper so the RecyclerView acts as a vertical pager. It then attaches
 * GuidAdapter and a scroll listener that toggles the hint views. gotoMain records in ShareUtils
 * that the guide was seen, closes this screen and opens MainActivity with a slide-up transition.
 * binding is set in setContentView and must exist before loadData touches it.
 */
package com.tordatix.kana.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import baselibrary.tordatix.com.ui.BaseActivity
import com.tordatix.kana.MainActivity
import com.tordatix.kana.R
import com.tordatix.kana.adapter.GuidAdapter
import com.tordatix.kana.databinding.ActivityGuidBinding
import com.tordatix.kana.utils.ShareUtils

class GuidActivity : BaseActivity() {
    override fun setContentView() {
        setStatusBarFullTransparent()
        binding = ActivityGuidBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {}

    override fun loadData() {
        val guidImgs = ArrayList<Int>()
        guidImgs.add(R.drawable.bg_splash1)
        guidImgs.add(R.drawable.bg_splash2)
        guidImgs.add(R.drawable.bg_splash3)
        guidImgs.add(R.drawable.bg_splash4)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.viewpager.layoutManager = linearLayoutManager
        // The snap helper makes every fling settle on exactly one image instead of stopping
        // between pages.
        PagerSnapHelper().attachToRecyclerView(binding.viewpager)
        val guidAdapter = GuidAdapter(this, guidImgs)
        binding.viewpager.adapter = guidAdapter
        // Only onScrolled acts; the View.OnScrollChangeListener override is empty.
        class ScrollListener : RecyclerView.OnScrollListener(), View.OnScrollChangeListener {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Hide the swipe hint once the scroll has passed three quarters of the content
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() > recyclerView.computeVerticalScrollRange() * 0.75) {
                    // With four equal pages of height h, the range is 4h and the extent is h, so
                    // this branch runs once the offset passes 2h, as the last page comes in.
                    binding.tv.visibility = View.GONE
                    binding.jiantou.visibility = View.GONE
                } else {
                    binding.tv.visibility = View.VISIBLE
                    binding.jiantou.visibility = View.VISIBLE
                }
            }

            override fun onScrollChange(
                v: View,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
            }
        }
        binding.viewpager.setOnScrollListener(ScrollListener())
    }

    fun gotoMain() {
        ShareUtils.hasGuid = true
        finish()
        startActivity(Intent(this, MainActivity::class.java))
        // Called after startActivity so that the slide animation applies to this switch of
        // screens.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    override fun bindData() {}
    lateinit var binding: ActivityGuidBinding
}
