/*
 * Fetches the user's per-line kana progress from the server and stores it, with each line's
 * questions, options and practice words, in AppDatabase. loadData shows an optional loading
 * dialog, calls getLinesInfo inside launchUI, then does all database writes inside ioThread and
 * fires loadDataCallBack. For each line whose isLock is "0", it starts loadLineDetail, which
 * fetches that line's kana and stores them the same way. needLoadingDialog and loadDataCallBack
 * are read when loadData runs, so they must be set before then.
 */
package com.tordatix.kana.activity

import baselibrary.jiemo.com.extension.ioThread
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseActivity
import com.tordatix.kana.db.AppDatabase
import com.tordatix.kana.db.bean.UserKanaBean
import com.tordatix.kana.db.bean.UserLineInfoBean
import com.tordatix.kana.fragment.LoadingDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.ShareUtils

/**
 * 加载并保存数据
 */
abstract class LoadKanaDataBaseActivity : BaseActivity() {
    /**
     * When false, the request runs with no dialog shown or dismissed, e.g. for a silent background
     * refresh.
     */
    var needLoadingDialog = true
    /**
     * Invoked from inside the ioThread block, not on the UI coroutine.
     */
    var loadDataCallBack: () -> Unit = {}
    /**
     * Created on first use and kept, so the show and the dismiss act on the same dialog instance.
     */
    val mLoadingDialog by lazy { LoadingDialog() }
    override fun loadData() {
        launchUI {
            if (needLoadingDialog)
                mLoadingDialog.show(supportFragmentManager, "")
            val result = ApiFactory.ins().getLinesInfo(HttpParam().apply {
                addParam("userId", "${ShareUtils.userId}")
            }.jsonBody!!)
            val data = result.withResult()
            // The dialog is dismissed before the null check, so it also closes when the request
            // gives no data.
            if (needLoadingDialog)
                mLoadingDialog.dismissAllowingStateLoss()
            if (data != null) {

                ioThread {
                    try {
                        val list = ArrayList<UserLineInfoBean>()

                        data.forEach {
                            //音行用户信息存储本地
                            val userLine = UserLineInfoBean().apply {
                                // A null userId throws here; the catch below swallows it, so no
                                // rows are saved and loadDataCallBack is not called.
                                userId = ShareUtils.userId!!
                                lineNumber = it.lineNumber.toInt()
                                score = it.score
                                locked = it.isLock
                            }
                            list.add(userLine)
                            // "0" 表示未锁定，预先加载该行详情
                            if (it.isLock == "0")
                                // Detail loading is started per unlocked line while this loop
                                // runs, so it can overlap with the inserts below; the empty
                                // callback means nobody waits for it.
                                loadLineDetail(it.lineNumber.toInt()) {}
                        }
                        if (list.isNotEmpty())
                            AppDatabase.getInstance(this@LoadKanaDataBaseActivity).userLineInfoDao()
                                .insertAll(list)
                        // Runs once the user line rows are stored but before line info, questions,
                        // options and words are written, so a listener may read those tables
                        // before they are filled.
                        loadDataCallBack()
                        //音行信息
                        AppDatabase.getInstance(this@LoadKanaDataBaseActivity).lineInfoDao()
                            .insert(data)
                        data.forEach { bean ->
                            bean.let {
                                if (bean.questionList.size > 0) {
                                    AppDatabase.getInstance(this@LoadKanaDataBaseActivity)
                                        .questionDao().insert(bean.questionList)
                                    bean.questionList.forEach { question ->
                                        val questionId = question.questionId
                                        question.options.forEach { option ->
                                            option.questionId = questionId
                                            AppDatabase.getInstance(this@LoadKanaDataBaseActivity)
                                                .optionDao().insert(option)
                                        }
                                    }
                                }
                                bean.exerciseWord.forEach {
                                    it.parentId = bean.lineNumber
                                    // parentType 0 marks a word owned by a line (parentId is the
                                    // line number); loadLineDetail uses 1 for words owned by a
                                    // kana.
                                    it.parentType = 0
                                    AppDatabase.getInstance(this@LoadKanaDataBaseActivity)
                                        .wordDao()
                                        .insert(it)
                                }

                            }
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    }

    /**
     * Calls function at most once: early if questions for this line are already cached, otherwise
     * after the fetched detail has been stored. If the cache is empty and the request yields no
     * data, function is never called.
     */
    fun loadLineDetail(lineNumber: Int, function: () -> Unit) {
        // Shared between the cache-check block and the final block, so a caller served from cache
        // is not called a second time.
        var isCall = false
        ioThread {
            val list = AppDatabase.getInstance(this@LoadKanaDataBaseActivity).questionDao()
                .selectByLineNumber(lineNumber.toString())
            // Cached questions count as proof that the detail was loaded before; the network fetch
            // still runs to refresh it.
            if (list != null && list.isNotEmpty()) {
                launchUI {
                    function()
                }
                isCall = true
            }
        }

        launchUI {
            val result = ApiFactory.ins().getLineDetail(
                HttpParam().apply {
                    addParam("userId", "${ShareUtils.userId}")
                    addParam("lineNumber", lineNumber)
                }.jsonBody!!
            )

            val data = result.withResult()
            // With a null result nothing is stored and the fallback call below is skipped.
            if (data != null) {
                ioThread {
                    //五十音详情
                    AppDatabase.getInstance(this@LoadKanaDataBaseActivity).kanaDao().insert(data)
                    data.forEach { kana ->
                        kana.let {
                            if (kana.questionList.size > 0) {
                                AppDatabase.getInstance(this@LoadKanaDataBaseActivity).questionDao()
                                    .insert(kana.questionList)
                                kana.questionList.forEach { question ->
                                    val questionId = question.questionId
                                    question.options.forEach { option ->
                                        option.questionId = questionId
                                        AppDatabase.getInstance(this@LoadKanaDataBaseActivity)
                                            .optionDao().insert(option)
                                    }
                                }
                            }
                        }
                        //存储假名用户信息
                        val userKana = UserKanaBean().apply {
                            userId = ShareUtils.userId!!
                            kanaId = kana.kanaId
                            locked = kana.isLock
                        }
                        AppDatabase.getInstance(this@LoadKanaDataBaseActivity).userKanaDao()
                            .insert(userKana)
                        kana.exerciseWord.forEach {
                            it.parentId = kana.kanaId
                            // parentType 1 with parentId = kanaId ties the word to this kana
                            // rather than to a line.
                            it.parentType = 1
                            AppDatabase.getInstance(this@LoadKanaDataBaseActivity).wordDao()
                                .insert(it)
                        }
                    }
                }
                // Read on ioThread's one thread, after the cache check queued above has set it.
                ioThread {
                    if (!isCall)
                        launchUI { function() }
                }
            }
        }
    }
}
