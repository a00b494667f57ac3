/*
 * Shows the message thread of one feedback entry and lets the user add text or image messages to
 * it. loadData reads the feedback id from the intent and fetches the newest page with cursor "0".
 * Scrolling to the top later fetches older pages, which go to the front of the shared datas list
 * that the adapter renders. Text, or an image returned from the picture selector through
 * onActivityResult, is posted to the same feedback id, and the message the server returns is
 * appended at the end.
 */
package com.tordatix.kana.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseActivity
import com.bumptech.glide.Glide
import com.tordatix.kana.adapter.FeedbackDetailAdapter
import com.tordatix.kana.bean.Feedback
import com.tordatix.kana.databinding.ActivityFeedbackDetailBinding
import com.tordatix.kana.dialog.PermissionTipsDialog
import com.tordatix.kana.fragment.FeedbackDetailPictureChooseDialog
import com.tordatix.kana.fragment.LoadingDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.PermissionUtils
import com.tordatix.kana.utils.ShareUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import java.io.File

class FeedbackDetailActivity:BaseActivity() {
    lateinit var binding: ActivityFeedbackDetailBinding
    var feedBackId = ""
    /**
     * Shared with FeedbackDetailAdapter by reference. Older pages are inserted at index 0 and new
     * messages appended, so index 0 holds the oldest loaded item and supplies the paging cursor.
     */
    var datas = arrayListOf<Feedback>()
    /**
     * Both dialogs are created on first use and reused afterwards.
     */
    val mPictureChooseDialog by lazy { FeedbackDetailPictureChooseDialog() }
    val mLoadingDialog by lazy { LoadingDialog(true) }

    /**
     * Sets the status bar to a fixed color with stable fullscreen layout before inflating the
     * binding that every later method reads.
     */
    override fun setContentView() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#4756BD")
        binding = ActivityFeedbackDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun loadData() {
        feedBackId = intent.getStringExtra("feedBackId")!!
        load("0")
    }

    override fun bindData() {

    }
    /**
     * Shows the image over the thread, and tapping it hides it again. Each call replaces the
     * previous click listener.
     */
    fun showPicturePreview(url:String){
        binding.photoview.visibility = View.VISIBLE
        binding.photoview.enable()
        Glide.with(this).load(url).into(binding.photoview)
        binding.photoview.setOnClickListener {
            binding.photoview.visibility = View.GONE
        }
    }


    /**
     * A feedBackInfoId of "0" requests the latest page and is the only case that shows the loading
     * dialog and scrolls to the bottom. Any other value is the id of the oldest loaded message and
     * asks for up to 20 items before it. Example: a returned page of 15 goes into positions 0 to
     * 14, and the existing rows shift up by 15.
     */
    private fun load(feedBackInfoId:String){
        if(feedBackInfoId == "0"){
            mLoadingDialog.show(supportFragmentManager, "")
        }
        launchUI {
            val params = HttpParam()
            params.addParam("userId", "${ShareUtils.userId}")
            params.addParam("feedbackId", "$feedBackId")
            params.addParam("lastFeedbackInfoId", "$feedBackInfoId")
            params.addParam("infoCount", "20")
            val detailList = ApiFactory.ins().getFeedbackDetailList(params.jsonBody!!).withResult()
            // Runs once the request completes, whether or not a result came back.
            mLoadingDialog.dismiss()
            detailList?.let {
                datas.addAll(0,it)
                // A range insertion at the front lets the adapter keep the existing rows instead
                // of rebinding all of them.
                binding.list.adapter?.notifyItemRangeInserted(0,it.size)
                if(feedBackInfoId == "0"){
                    binding.list.scrollToPosition(datas.size-1)
                }
            }
        }
    }

    override fun initView() {
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = FeedbackDetailAdapter(this,datas)
        initEvent()
    }

    private fun initEvent() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.send.setOnClickListener {
            // Only non-blank input is sent, with surrounding whitespace removed.
            if(binding.input.text.toString().trim().length > 0){
                postString(binding.input.text.toString().trim())
            }

        }
        binding.pictureChoose.setOnClickListener {
            // The explanation dialog is shown only while camera permission is not yet granted,
            // then closed once the request emits; the chooser opens only once all are granted.
            val dialog = PermissionTipsDialog.getInstance("相机,以及存储权限使用说明：\n用于意见反馈图片拍摄、存储以及读取")
            if(!PermissionUtils.cameraPermissionIsGranted(rxPermissions)){
                dialog.show(supportFragmentManager,"feedback_permission_reqs")
            }
            PermissionUtils.requireCameraPermission(rxPermissions)
                .subscribe { granted ->
                    if(dialog.isAdded){
                        dialog.dismiss()
                    }
                    if(granted) mPictureChooseDialog.show(supportFragmentManager,"")
                }
        }
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(-1) returning false means the list cannot move further
                    // up, so it is at the top.
                    if (!binding.list.canScrollVertically(-1) && datas.isNotEmpty()) {
                        // Settling at the top loads the page before the oldest item, whose id is
                        // the paging cursor.
                        load(datas[0].feedBackInfoId)
                    } else if (binding.list.canScrollVertically(-1)) {

                    }
                }
            }
        })
    }

    /**
     * Hides the soft keyboard using the list's window token.
     */
    fun closeInput(){
        val imm =  getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.list.windowToken,0)
    }

    /**
     * The server returns the stored message, which is appended at the end. The input is cleared
     * only when a result arrives, so the text stays in the box if no result comes back.
     */
    private fun postString(content:String){
        launchUI {
            val params = HttpParam()
            params.addParam("userId", "${ShareUtils.userId}")
            params.addParam("feedbackId", "$feedBackId")
            params.addParam("content", content)
            val feedback = ApiFactory.ins().sendFeedbackInfo(params.jsonBody!!).withResult()
            feedback?.let {
                datas.add(it)
                binding.input.setText("")
                binding.list.adapter?.notifyDataSetChanged()
                binding.list.scrollToPosition(datas.size-1)
            }
        }
    }

    /**
     * Uses the same endpoint as postString but with empty content. The image is set on params as a
     * File, and the request sends its multipart parts instead of a JSON body.
     */
    private fun postImg(url:String){
        launchUI {
            val params = HttpParam()
            params.addParam("userId", "${ShareUtils.userId}")
            params.addParam("feedbackId", "$feedBackId")
            params.addParam("content", "")
            params.feedbackImg = File(url)
            val feedback = ApiFactory.ins().sendFeedbackInfo(params.feedbackImgParts!!).withResult()
            feedback?.let {
                datas.add(it)
                binding.list.adapter?.notifyDataSetChanged()
                binding.list.scrollToPosition(datas.size-1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled selections are ignored. Camera capture and gallery choice are handled the same
        // way: the realPath of the first selected item is uploaded.
        if (resultCode == Activity.RESULT_OK) {
            // request codes of the picture selector
            when (requestCode) {
                PictureConfig.REQUEST_CAMERA -> {
                    val result = PictureSelector.obtainSelectorList(data)
                    result[0].run {
                        postImg(realPath)
                    }
                }
                PictureConfig.CHOOSE_REQUEST -> {
                    val result = PictureSelector.obtainSelectorList(data)
                    result[0].run {
                        postImg(realPath)
                    }
                }
            }
        }
    }
}
