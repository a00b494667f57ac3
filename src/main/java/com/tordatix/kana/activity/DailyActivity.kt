/*
 * Shows one Japanese sentence per date, with its Chinese text, a knowledge note and a background
 * picture, chosen from a horizontal strip that shows seven dates to a screen. Entries are fetched
 * one month at a time through ApiFactory on an IO thread and inserted at the front of datas, so
 * the list grows backward from the current month. The scroll listener snaps the strip and selects
 * the middle visible date. The adapter's selectedPosition is the shared index that the share and
 * sound buttons read. The custom layout manager makes smooth scrolls end with the target at the
 * left edge.
 */
package com.tordatix.kana.activity

import android.text.Html
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import baselibrary.jiemo.com.extension.ioThread
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.tordatix.kana.R
import com.tordatix.kana.adapter.DateAdapter
import com.tordatix.kana.bean.Daily
import com.tordatix.kana.databinding.ActivityDailyBinding
import com.tordatix.kana.fragment.DailyShareDialog
import com.tordatix.kana.fragment.LoadingDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.PlaySoundManager
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.UmengUtil
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DailyActivity : BaseActivity() {
    lateinit var binding: ActivityDailyBinding
    /**
     * Formats the yyyy-MM month string that is sent as the date parameter and compared against the
     * current month.
     */
    var sdf = SimpleDateFormat("yyyy-MM")
    /**
     * Used only to parse the first day of monthStr in getBeforeMonth.
     */
    var sdfFull = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val mLoadingDialog by lazy { LoadingDialog() }
    /**
     * The month most recently requested; it starts at the current month and moves back one month
     * for each older load.
     */
    var monthStr = sdf.format(Date())
    val playerManager by lazy { PlaySoundManager(this) }
    /**
     * Entries of every loaded month. Each older month is inserted at index 0, so earlier months
     * sit at the front and the first loaded month sits at the end.
     */
    var datas = arrayListOf<Daily>()
    // The address of the background's picture.
    var bgImg: String? = null
    override fun setContentView() {
        // The title has to be turned off before any content view is set, so this call comes ahead
        // of the inflate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivityDailyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycle.addObserver(playerManager)
    }

    override fun loadData() {
        doLoadData()
    }

    override fun initView() {
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.dateList.layoutManager = linearLayoutManager
        // Each date cell gets a seventh of the display width, which matches the seven-per-screen
        // arithmetic used below (size - 7 and +3).
        binding.dateList.adapter = DateAdapter(this, datas, windowManager.defaultDisplay.width / 7)
        initEvent()
    }

    override fun bindData() {

    }

    private fun initEvent() {
        binding.back.setOnClickListener {
            finish()
        }
        //滑动停止后对齐到第一个完整可见的日期，滑到最前面时加载上个月
        binding.dateList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Runs only when scrolling stops and the last entry is not fully shown; once the
                // last date is fully visible, the strip stays where it is.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() != datas.size - 1) {
                    val itemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition();
                    scrollTo(itemPosition)
                    // The middle of the seven visible dates becomes the selection. For example, a
                    // first fully visible index of 10 selects 13. The list is redrawn only when
                    // the selection changed.
                    if (itemPosition + 3 != (binding.dateList.adapter as DateAdapter).selectedPosition) {
                        (binding.dateList.adapter as DateAdapter).selectedPosition =
                            itemPosition + 3
                        (binding.dateList.adapter as DateAdapter).notifyDataSetChanged()
                    }
                    // Index 0 at the left edge means the oldest loaded date is showing, so the
                    // month before it is fetched and prepended.
                    if (itemPosition == 0) {
                        getBeforeMonth()
                        doLoadData()
                    }
                }
            }
        })
        //倒滑到最后就回今天
        binding.backToToday.setOnClickListener {
            // Jumps without animation so the last seven entries fill the strip and the newest one
            // sits at the right end.
            scrollTo(datas.size - 7, false)
            (binding.dateList.adapter as DateAdapter).selectedPosition = datas.size - 1
            (binding.dateList.adapter as DateAdapter).notifyDataSetChanged()
            binding.backToToday.visibility = View.INVISIBLE
        }
        binding.share.setOnClickListener {
            if (datas.isEmpty()) return@setOnClickListener
            // The selection indexes datas directly, so it has to stay below datas.size.
            val daily = datas[(binding.dateList.adapter as DateAdapter).selectedPosition]
            DailyShareDialog.newInstance(
                daily.jp,
                daily.ch,
                daily.knowledge,
                daily.date,
                daily.img
            ).show(supportFragmentManager, "")

        }
        //点击日语播放读音
        binding.tvJp.setOnClickListener {
            UmengUtil.sendEvent("meiririyufayin")
            if (datas.isNotEmpty()) {
                // Plays the voice address of the selected entry, passing an empty callback.
                playerManager.play((binding.dateList.adapter as DateAdapter).let {
                    datas[it.selectedPosition]
                }.voiceUrl) {}
            }
        }
    }


    /**
     * Fills the texts, the month label and the background for datas[position]. The back-to-today
     * button is hidden only for the last index.
     */
    fun onDateSelect(position: Int) {
        if (position == datas.size - 1) {
            binding.backToToday.visibility = View.INVISIBLE
        } else {
            binding.backToToday.visibility = View.VISIBLE
        }
        //src为图片的资源id
        val html = "<img src='${R.drawable.voice_icon}'/>"
        val imgGetter =
            Html.ImageGetter { source -> //通过source获取到图片的资源id
                val drawable = resources.getDrawable((source.toInt()))
                //使用资源id获取到Drawable
                drawable.setBounds(
                    3,
                    0,
                    drawable.intrinsicWidth + 3,
                    drawable.intrinsicHeight
                )
                drawable
            }
        val spanned =
            Html.fromHtml(html, imgGetter, null)
        binding.tvJp.text = datas[position].jp
        // The icon span is appended after the Japanese text so it sits at the end of the sentence.
        binding.tvJp.append(spanned)
        binding.tvCh.text = datas[position].ch
        // Characters 4 and 5 of date hold the month, so a month part of "03" shows as 3月; this
        // relies on date starting with yyyyMM.
        binding.tvMonth.text = datas[position].date.substring(4, 6).toInt().toString() + "月"
        binding.tvZhishidian.text = datas[position].knowledge
        // The previous picture, asked for again by its address as thumbnail, stays while the new one
        // loads or if loading fails; the drawable Glide shows is never handed back to it.
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(this).asDrawable().load(datas[position].img).apply(options)
            .thumbnail(bgImg?.let { Glide.with(this).asDrawable().load(it).apply(options) })
            .transition(DrawableTransitionOptions.withCrossFade(300)).into(binding.bg)
        // Recorded after the request so that the next call uses this picture as its thumbnail.
        bgImg = datas[position].img
        playerManager.play("") {}
    }

    /**
     * A horizontal manager whose smooth scrolls run at a fixed pace and end with the target at the
     * start of the list.
     */
    var linearLayoutManager = object : LinearLayoutManager(UMSLEnvelopeBuild.mContext) {
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State,
            position: Int
        ) {
            val smoothScroller: LinearSmoothScroller =
                object : LinearSmoothScroller(recyclerView.context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // Returns milliseconds per pixel. At 480 dpi this gives 0.625 ms per
                        // pixel, so a 480-pixel scroll takes 300 ms.
                        return 300f / displayMetrics.densityDpi
                    }

                    override fun calculateDtToFit(
                        viewStart: Int,
                        viewEnd: Int,
                        boxStart: Int,
                        boxEnd: Int,
                        snapPreference: Int
                    ): Int {
                        // Ignores the snap preference and always moves the target's start onto the
                        // box start, which aligns it to the left edge.
                        return boxStart - viewStart
                    }
                }
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Steps back one month from the first day of monthStr, so January rolls back to December of
     * the year before through Calendar.
     */
    fun getBeforeMonth() {
        val c = Calendar.getInstance()
        val date = sdfFull.parse("$monthStr-01 01:01:01")
        c.time = date
        c.add(Calendar.MONTH, -1)
        monthStr = sdf.format(c.time)
    }


    fun scrollTo(position: Int, isAuto: Boolean = true) {
        // Both paths leave the item at the left edge: the smooth path through the custom scroller,
        // the instant path through offset 0.
        if (isAuto) (binding.dateList.smoothScrollToPosition(position)) else linearLayoutManager.scrollToPositionWithOffset(
            position,
            0
        )
    }

    fun doLoadData() {
        // The dialog is dismissed once the response arrives, whether or not a list came back.
        mLoadingDialog.show(supportFragmentManager, "")
        ioThread {
            val request = HttpParam().run {
                addParam("userId", "" + ShareUtils.userId)
                addParam("date", monthStr)
                ApiFactory.ins().getDailyJapanese(jsonBody!!)
            }
            launchUI {
                // A null list leaves datas unchanged and goes to the branch at the end.
                val list = request.withResult()
                mLoadingDialog.dismissAllowingStateLoss()
                if (list != null) {
                    datas.addAll(0, list)
                    // Seven or fewer entries cannot fill the strip, so the month before is fetched
                    // once more, without the loading dialog.
                    if (datas.size <= 7) {
                        getBeforeMonth()
                        ioThread {
                            val request = HttpParam().run {
                                addParam("userId", "" + ShareUtils.userId)
                                addParam("date", monthStr)
                                ApiFactory.ins().getDailyJapanese(jsonBody!!)
                            }
                            launchUI {
                                val list = request.withResult()
                                if (list != null) {
                                    datas.addAll(0, list)
                                    // The first load leaves the selection at 0, so it is moved to
                                    // the newest entry before the view jumps to the last seven.
                                    if ((binding.dateList.adapter as DateAdapter).selectedPosition == 0) (binding.dateList.adapter as DateAdapter).selectedPosition =
                                        datas.size - 1
                                    binding.dateList.adapter?.notifyDataSetChanged()
                                    scrollTo(datas.size - 7, false)
                                }
                            }
                        }
                    } else {
                        // A selection of 0 is treated as unset and moved to the newest entry; else the
                        // selection and the dates on screen move along with the entries put in front.
                        if ((binding.dateList.adapter as DateAdapter).selectedPosition == 0) (binding.dateList.adapter as DateAdapter).selectedPosition =
                            datas.size - 1
                        else {
                            (binding.dateList.adapter as DateAdapter).selectedPosition += list.size
                            // For example, with 30 entries put in front, old index 0 becomes 30
                            // and the strip jumps there, while a selection of 5 becomes 35.
                            scrollTo(list.size, false)
                        }
                        binding.dateList.adapter?.notifyDataSetChanged()
                    }
                    // While monthStr is still the current month, the view jumps to the newest
                    // seven dates.
                    if (monthStr == sdf.format(Date())) scrollTo(datas.size - 7, false)
                } else if (datas.isNotEmpty()) {
                    // A month that failed to load is asked for again on the next scroll to the start.
                    monthStr = datas[0].date.substring(0, 4) + "-" + datas[0].date.substring(4, 6)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        playerManager.destory()
    }
}
