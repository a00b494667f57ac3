/*
 * Shows a summary screen for one kana line. It reads the line number from the launching intent,
 * loads that line's stored record off the main thread, and fills in the title, the introduction
 * and the story image. The story image URL is kept in a field so the share button can pass it to a
 * summary dialog. The match and test buttons check for a logged-in user. The test path first
 * downloads the line's kana, questions, options and words, writes them to the local database, and
 * then opens the question screen.
 */
package com.tordatix.kana.activity

import baselibrary.jiemo.com.extension.ioThread
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseActivity
import com.bumptech.glide.Glide
import com.tordatix.kana.R
import com.tordatix.kana.data.lineInfo
import com.tordatix.kana.databinding.ActivityKanaSummaryBinding
import com.tordatix.kana.db.AppDatabase
import com.tordatix.kana.db.bean.UserKanaBean
import com.tordatix.kana.fragment.KanaSummaryDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.LoginState
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.UmengUtil
import com.tordatix.kana.utils.viewbinding.ActivityBindingDelegate
import org.jetbrains.anko.startActivity

class KanaSummaryActivity : BaseActivity() {

    val binding: ActivityKanaSummaryBinding by ActivityBindingDelegate(ActivityKanaSummaryBinding::class.java, this)

    /**
     * Set from the intent in loadData. It is used as the index into lineInfo for the share title
     * and is passed on to the game and question screens.
     */
    var lineNumber = 0

    var mSummaryDialog: KanaSummaryDialog? = null

    /**
     * Story image URL of the current line. It keeps its initial value until the background query
     * in loadData stores the URL, and it is handed to the share dialog.
     */
    var img = ""

    override fun setContentView() {
        setStatusBarFullTransparent()  //设置状态栏全透明


        setContentView(R.layout.activity_kana_summary)
    }

    override fun loadData() {
        lineNumber = intent.getIntExtra("lineNumber", 0)

        ioThread {

            // The query runs on the IO thread, and the views are only touched inside launchUI
            // below.
            val res = AppDatabase.getInstance(this).lineInfoDao().select(lineNumber)

            img = res.storyUrl

            launchUI {
                // Text comes from lineInfo, indexed by the line number stored in the record. For
                // example, a record with lineNumber 3 shows lineInfo[3].
                binding.tvIntroduce.text = "${lineInfo[res.lineNumber.toInt()]}已经学习完毕，来测试一下吧"
                binding.titleStr.text = lineInfo[res.lineNumber.toInt()]
                Glide.with(this).load(res.storyUrl).into(binding.imgSummaryContent)
            }

        }

    }


    override fun initView() {
        initEvent()
    }


    override fun bindData() {
    }

    private fun initEvent() {


        //分享展示
        binding.btShare.setOnClickListener {
            UmengUtil.sendEvent("zongjiejiyifenxiang", lineNumber.toString())
            // The dialog title is the line name plus a fixed suffix. The dialog is kept in a field
            // so dismissShareSummary can close it.
            mSummaryDialog = KanaSummaryDialog.newInstance(lineInfo[lineNumber] + "记忆故事", img)
            mSummaryDialog?.show(supportFragmentManager, "")
        }

        //返回按钮
        binding.back.setOnClickListener {
            finish()
        }

        //连一连按钮
        binding.lianyilian.setOnClickListener {
            // The action is wrapped in a lambda so the same code can run at once or be handed to
            // LoginState.
            val function: () -> Unit = {
                UmengUtil.sendEvent("xuexizongjiejiyilianyilian", lineNumber.toString())
                startActivity<GameActivity>("isGame" to false, "lineNumber" to lineNumber)
            }
            //已登录直接执行，否则先跳转登录页
            if (ShareUtils.userId != "") {
                // A non-empty userId counts as logged in, so the game opens at once with isGame
                // set to false.
                function.invoke()
            } else {
                // When logged out, the action is given to LoginState before the login screen
                // opens.
                LoginState(function)
                startActivity<LoginActivity>()
            }
        }

        //测试
        binding.ceshi.setOnClickListener {
            val function: () -> Unit = {
                loadLineDetail(lineNumber) {
                    UmengUtil.sendEvent("xuexizongjiejiyiceshi", lineNumber.toString())
                    startActivity<QuestionActivity>("lineNumber" to lineNumber)
                }
            }
            //已登录直接执行，否则先跳转登录页
            if (ShareUtils.userId != "") {
                function.invoke()
            } else {
                LoginState(function)
                startActivity<LoginActivity>()
            }
        }
    }


    fun loadLineDetail(lineNumber: Int, function: () -> Unit) {

        //加载题目，并保存到数据库 以及函数回调跳转对应页面

        launchUI {
            // The request body carries the userId and the line number as JSON.
            val list = ApiFactory.ins().getLineDetail(HttpParam().apply {
                addParam("userId", "" + ShareUtils.userId)
                addParam("lineNumber", lineNumber)
            }.jsonBody!!).withResult()

            // A null result skips both the database writes and the callback.
            if (list != null) {

                ioThread {

                    // The whole kana list is inserted first, and then each kana's children are
                    // inserted one by one.
                    AppDatabase.getInstance(this).kanaDao().insert(list)

                    list.forEach {

                        //题目选项
                        if (it.questionList.size > 0) {
                            // Questions are saved only when the kana has at least one.
                            AppDatabase.getInstance(this).questionDao().insert(it.questionList)

                            it.questionList.forEach { question ->
                                val questionId = question.questionId

                                question.options.forEach { option ->
                                    option.questionId = questionId
                                    // Each option gets its parent question's id before insert, so
                                    // the option rows link back to their question.
                                    AppDatabase.getInstance(this).optionDao().insert(option)
                                }
                            }
                        }

                        //库中添加对应假名解锁信息
                        val kanaBean = UserKanaBean().also { kanaBean ->
                            kanaBean.userId = ShareUtils.userId!!
                            kanaBean.kanaId = it.kanaId
                            // The lock state for this user and kana comes from the server's isLock
                            // flag.
                            kanaBean.locked = it.isLock
                        }
                        AppDatabase.getInstance(this).userKanaDao().insert(kanaBean)

                        //单词存库
                        it.exerciseWord.forEach { word ->
                            word.parentId = it.kanaId
                            // Words are tied to their kana through parentId, with parentType 1.
                            word.parentType = 1
                            AppDatabase.getInstance(this).wordDao().insert(word)
                        }
                    }
                }

                launchUI {
                    // The callback is posted through launchUI, so the next activity is started
                    // from the UI side.
                    function.invoke()
                }

            }

        }
    }


    fun dismissShareSummary() {
        // Does nothing if the share dialog was never created.
        this.mSummaryDialog?.dismiss()
    }
}
