package com.tordatix.kana.activity

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.setListener
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseActivity
import com.tordatix.kana.R
import com.tordatix.kana.adapter.ClassListAdapter
import com.tordatix.kana.databinding.ActivityMyCollectionBinding
import com.tordatix.kana.fragment.LoadingDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.viewbinding.ActivityBindingDelegate

class MyCollectionActivity:BaseActivity(){

    /**
     * The binding is supplied by a delegate built from the binding class and this activity, and
     * every view reference below goes through it.
     */
    private val binding: ActivityMyCollectionBinding by ActivityBindingDelegate(ActivityMyCollectionBinding::class.java,this)

    val mLoadingDialog by lazy {
        LoadingDialog(true)
    }

    /**
     * One-based page number sent as "startPage" with a page size of 20; the first list listener
     * raises it, refresh and a successful clear set it back to 1, and a failed load lowers it
     * again.
     */
    var startPage = 1

    /**
     * Rows backing the list adapter; every change to it below is followed by a notify call on the
     * adapter.
     */
    var datas = ArrayList<Any>()

    override fun setContentView() {
        setStatusBarFullTransparent()
        setContentView(R.layout.activity_my_collection)
    }

    override fun bindData() {
    }

    /**
     * Removes one collected article on the server and, only when the request returns a non-null
     * result, drops the row at the given position.
     */
    fun deleteCollection(collectionID: String, position: Int) {
        launchUI {
            mLoadingDialog.show(supportFragmentManager,"")
            val param = HttpParam().apply {
                addParam("userId",""+ShareUtils.userId)
                addParam("articleId",collectionID)
            }
            val isSuccess = ApiFactory.ins().clearCollection(param.jsonBody!!).withResult()
            mLoadingDialog.dismiss()
            if(isSuccess!=null){
                datas.removeAt(position)
                binding.list.adapter?.notifyItemRemoved(position)
                // Rebinds the rows after the removed one so their positions stay current; for
                // example, removing index 2 from five rows leaves four, so indices 2 and 3 are
                // refreshed.
                binding.list.adapter?.notifyItemRangeChanged(position,datas.size-position)
                // When the last row is removed, the empty view replaces the swipe container.
                if(datas.isEmpty()){
                    binding.llEmpty.visibility = View.VISIBLE
                    binding.swipe.visibility = View.INVISIBLE
                }
            }else{
                Toast.makeText(this@MyCollectionActivity,"取消收藏失败，请重试！",Toast.LENGTH_SHORT).show()
            }
        }



    }

    override fun loadData() {
        launchUI {
            mLoadingDialog.show(supportFragmentManager,"")
            val param = HttpParam().apply {
                addParam("userId",""+ShareUtils.userId)
                addParam("startPage",startPage)
                addParam("pageSize",20)
            }
            // A null result from withResult is handled as a failed request here and in the other
            // two calls.
            val resp = ApiFactory.ins().getCollectionList(param.jsonBody!!).withResult()
            mLoadingDialog.dismiss()
            binding.swipe.isRefreshing = false
            // On a failed request the list and views stay as they were, the refresh spinner is
            // stopped and a raised page number goes back, so the next load asks for it again.
            if(resp!=null){
                // Results are appended, so a later page lands after earlier ones; page 1 only
                // replaces the rows because the refresh lambda clears them first.
                datas.addAll(resp)
                if(datas.size > 0){
                    binding.llEmpty.visibility = View.INVISIBLE
                    binding.swipe.visibility = View.VISIBLE
                    binding.list.adapter?.notifyDataSetChanged()
                }else{
                    binding.llEmpty.visibility = View.VISIBLE
                    binding.swipe.visibility = View.INVISIBLE
                }
            }else if(startPage > 1){
                startPage--
            }
        }
    }

    override fun initView() {
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = ClassListAdapter(this,datas,true)
        initEvent()
    }

    private fun initEvent() {
        binding.clearBt.setOnClickListener {
            doClear()
        }
        binding.back.setOnClickListener {
            finish()
        }
        // The first lambda asks for the next page; the second clears the rows, notifies the
        // adapter and reloads page 1.
        binding.list.setListener({
            startPage = startPage + 1//页码+1
            loadData()
        }, {
            startPage = 1
            datas.clear()
            binding.list.adapter?.notifyDataSetChanged()
            loadData()
        })
    }

    /**
     * Clears the whole collection on the server; on failure nothing changes and no message is
     * shown.
     */
    private fun doClear(){
        mLoadingDialog.show(supportFragmentManager,"")
        launchUI {
            val param = HttpParam().apply {
                addParam("userId",""+ShareUtils.userId)
            }
            val isSuccess = ApiFactory.ins().clearCollectionList(param.jsonBody!!).withResult()
            // Unlike the other two calls, this dismisses with state loss allowed, so it does not
            // fail if the activity state is already saved.
            mLoadingDialog.dismissAllowingStateLoss()
            if(isSuccess!=null){
                datas.clear()
                binding.list.adapter?.notifyDataSetChanged()
                binding.llEmpty.visibility=View.VISIBLE
                binding.swipe.visibility=View.INVISIBLE
                startPage=1
                Toast.makeText(this@MyCollectionActivity,"清除成功！",Toast.LENGTH_SHORT).show()
            }
        }
    }
}
