/*
 * Shows a server leaderboard for one of four game modes for the current user. Tapping a mode tab
 * stores the mode in gameMode and calls loadData again. That sends the request on a background
 * thread and returns to the UI thread with the result. The first three entries are taken off the
 * returned list into the podium views, and the rest fill datas, the list shared with the
 * RecyclerView adapter. changeMode highlights the tab whose data is on screen.
 */
package com.tordatix.kana.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import baselibrary.jiemo.com.extension.ioThread
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tordatix.kana.R
import com.tordatix.kana.adapter.RankAdapter
import com.tordatix.kana.databinding.ActivityRankBinding
import com.tordatix.kana.fragment.LoadingDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.viewbinding.ActivityBindingDelegate
import com.tordatix.kana.bean.Rank

class RankActivity : BaseActivity() {
    private val binding by ActivityBindingDelegate(ActivityRankBinding::class.java, this)

    override fun setContentView() {
        setStatusBarFullTransparent()
        setContentView(R.layout.activity_rank)
    }

    /**
     * Created once, shown for every request and dismissed when any response arrives, including a
     * dropped one.
     */
    val mLoadingDialog by lazy { LoadingDialog() }

    override fun bindData() {
    }

    override fun loadData() {
        mLoadingDialog.show(supportFragmentManager, "")
        // The layout manager and a fresh adapter over datas are set on every call, so each tab tap
        // rebinds the list.
        binding.rankList.layoutManager = LinearLayoutManager(this)
        binding.rankList.adapter = RankAdapter(this, datas)
        // The mode is captured before the request so the response can be compared with gameMode
        // when it returns.
        val mode = gameMode
        ioThread {
            val param = HttpParam()
            param.addParam("userId", "${ShareUtils.userId}")
            param.addParam("gameMode", mode)

            val gameRank = ApiFactory.ins().getGameRank(param.jsonBody!!)
            launchUI { //接收回来的结果
                // A null result leaves every view unchanged except the dismissed dialog and the
                // tab highlight.
                val result = gameRank.withResult()
                mLoadingDialog.dismissAllowingStateLoss()
                // The answer for a mode tapped before the current one is dropped.
                if (mode != gameMode) return@launchUI
                changeMode()
                result?.let {
                    if (TextUtils.isEmpty(it.timeContent)) {
                        binding.gengxin.visibility = View.GONE
                    } else {
                        binding.gengxin.visibility = View.VISIBLE
                        binding.gengxin.text = it.timeContent
                    }

                    // userId must be non-null here, and an empty id hides the rank line.
                    if (ShareUtils.userId!!.isEmpty()) {
                        binding.paiming.visibility = View.GONE
                    } else {
                        binding.paiming.visibility = View.VISIBLE
                        // An empty currentRank shows only the not-listed text. A rank of "51"
                        // shows the position plus the not-listed text, while "12" shows the
                        // position plus the congratulations text.
                        binding.paiming.text = "${if (it.currentRank.isEmpty()) "" else ("目前排在第" + it.currentRank + "位 ")}${if (it.currentRank.isEmpty() || it.currentRank.toInt() > 50) "未能上榜" else "恭喜上榜"}"
                    }

                    if (TextUtils.isEmpty(it.timeContent) && ShareUtils.userId!!.isEmpty()) { //没有更新时间且未登录时不显示底部
                        binding.llBottom.visibility = View.GONE
                    } else {
                        binding.llBottom.visibility = View.VISIBLE
                    }

                    // Cleared first so that switching tabs replaces the list instead of appending
                    // to it.
                    datas.clear()

                    // The default avatar is used both while loading and when an image fails.
                    var mRequestOptions = RequestOptions().placeholder(R.drawable.morentouxiang).error(R.drawable.morentouxiang)
                    // Each podium block reads rank[0] and then removes it, so the three blocks
                    // take the first, second and third entries in turn.
                    if (it.rank.size > 0) {
                        Glide.with(this@RankActivity).load(it.rank[0].imageUrl).apply(mRequestOptions).into(binding.imgTouxiang1)
                        binding.tvUsername1.text = it.rank[0].nickName
                        binding.tvScore1.text = it.rank[0].score
                        // Removing entries changes the response list itself, which is why datas
                        // later gets only the entries from the fourth onward.
                        it.rank.removeAt(0)
                        binding.textView5.visibility = View.VISIBLE
                    } else {
                        binding.textView5.visibility = View.INVISIBLE
                        binding.tvUsername1.text = "虚位以待"
                        binding.tvScore1.text = ""
                        binding.imgTouxiang1.setImageResource(R.drawable.morentouxiang)
                    }
                    if (it.rank.size > 0) {
                        Glide.with(this@RankActivity).load(it.rank[0].imageUrl).apply(mRequestOptions).into(binding.imgTouxiang2)
                        binding.tvUsername2.text = it.rank[0].nickName
                        binding.tvScore2.text = it.rank[0].score
                        it.rank.removeAt(0)
                        binding.textView3.visibility = View.VISIBLE
                    } else {
                        binding.textView3.visibility = View.INVISIBLE
                        binding.tvUsername2.text = "虚位以待"
                        binding.tvScore2.text = ""
                        binding.imgTouxiang2.setImageResource(R.drawable.morentouxiang)
                    }
                    if (it.rank.size > 0) {
                        Glide.with(this@RankActivity).load(it.rank[0].imageUrl).apply(mRequestOptions).into(binding.imgTouxiang3)
                        binding.tvUsername3.text = it.rank[0].nickName
                        binding.tvScore3.text = it.rank[0].score
                        it.rank.removeAt(0)
                        binding.textView4.visibility = View.VISIBLE
                    } else {
                        binding.textView4.visibility = View.INVISIBLE
                        binding.tvUsername3.text = "虚位以待"
                        binding.tvScore3.text = ""
                        binding.imgTouxiang3.setImageResource(R.drawable.morentouxiang)
                    }
                    // For example, 10 entries put 3 on the podium and 7 in the list.
                    datas.addAll(it.rank)
                    (binding.rankList.adapter as RankAdapter).notifyDataSetChanged()
                }
            }
        }

    }


    override fun initView() {
        initEvent()

    }

    /**
     * Values 0 to 3 correspond to the tabs llEye1, llEye2, llEar1 and llEar2.
     */
    var gameMode = 0
    var datas = arrayListOf<Rank>()
    private fun initEvent() {

        binding.back.setOnClickListener { finish() }

        // Each tab sets the mode before reloading, so the request and the later stale check use
        // the new mode.
        binding.llEye1.setOnClickListener {
            gameMode = 0
            loadData()
        }

        binding.llEye2.setOnClickListener {
            gameMode = 1
            loadData()
        }

        binding.llEar1.setOnClickListener {
            gameMode = 2
            loadData()
        }

        binding.llEar2.setOnClickListener {
            gameMode = 3
            loadData()
        }
    }

    /**
     * All four tabs are cleared before one is highlighted, and any value other than 0, 1 or 2
     * highlights llEar2.
     */
    fun changeMode() {
        binding.llEye1.setBackgroundColor(Color.TRANSPARENT)
        binding.llEye2.setBackgroundColor(Color.TRANSPARENT)
        binding.llEar1.setBackgroundColor(Color.TRANSPARENT)
        binding.llEar2.setBackgroundColor(Color.TRANSPARENT)
        when (gameMode) {
            0 -> binding.llEye1.setBackgroundColor(Color.parseColor("#7961CE"))
            1 -> binding.llEye2.setBackgroundColor(Color.parseColor("#7961CE"))
            2 -> binding.llEar1.setBackgroundColor(Color.parseColor("#7961CE"))
            else -> binding.llEar2.setBackgroundColor(Color.parseColor("#7961CE"))
        }
    }
}
