/*
 * Shows the current user's feedback entries in a list that is fetched again each time the screen
 * resumes and when the list's second listener callback fires. initView gives the adapter the
 * mDatas list, and load() refills that same list from the server response, then switches the empty
 * view and notifies the adapter.
 */
package com.tordatix.kana.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.setListener
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseActivity
import com.tordatix.kana.adapter.FeedbackListAdapter
import com.tordatix.kana.bean.Feedback
import com.tordatix.kana.databinding.ActivityFeedbackListBinding
import com.tordatix.kana.fragment.LoadingDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.ShareUtils

class FeedbackListActivity : BaseActivity() {

    /**
     * Refilled in place by load() and cleared by the refresh callback; the adapter was given this
     * same list object in initView.
     */
    var mDatas = ArrayList<Feedback>()
    lateinit var binding : ActivityFeedbackListBinding

    val mLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(true)
    }

    override fun setContentView() {
        setStatusBarFullTransparent()
        binding = ActivityFeedbackListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun bindData() {
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    override fun loadData() {
    }

    /**
     * Runs as a coroutine from launchUI; a null result from withResult leaves the list and empty
     * view untouched and only stops the refresh spinner.
     */
    private fun load() {
        launchUI {
            // The loading dialog appears only when nothing is on screen yet, so a resume with
            // entries already loaded fetches silently.
            if (mDatas.size == 0) {
                mLoadingDialog.show(supportFragmentManager, "")
            }
            val param = HttpParam()
            param.addParam("userId", "${ShareUtils.userId}")
            val result = ApiFactory.ins().getFeedbackList(param.jsonBody!!).withResult()
            if (mDatas.size == 0) {
                mLoadingDialog.dismiss()
            }
            binding.swipe.isRefreshing = false
            result?.let {
                mDatas.clear()
                mDatas.addAll(it)

                // Example: an empty response clears the list and shows llEmpty, and three entries
                // hide it.
                if(mDatas.size > 0){
                    binding.llEmpty.visibility = View.GONE
                }else{
                    binding.llEmpty.visibility = View.VISIBLE
                }
                binding.list.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = FeedbackListAdapter(this, mDatas)

        initEvent()
    }


    private fun initEvent() {
        // Second callback reloads the list from scratch
        binding.list.setListener({

        },{
            binding.llEmpty.visibility = View.VISIBLE
            mDatas.clear()
            binding.list.adapter?.notifyDataSetChanged()
            load()
        })
        binding.back.setOnClickListener {
            this.finish()
        }
    }

}
