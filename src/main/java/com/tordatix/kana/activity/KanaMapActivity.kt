/*
 * Shows a scrolling table of kana rows that the user selects from, then opens a practice or
 * dictation screen with the chosen kana ids and the numbers of fully chosen rows. The isAll intent
 * extra, read in loadData, picks the mode and the table that kanaFile builds. loadData must fill
 * datas before initView builds the adapter over that same list. initView then refreshes each
 * entry's unlock flag from the user's database rows on an I/O thread and redraws on the UI thread.
 * The click handlers and ChangeChooseAll all read and write the flags in the shared datas.
 */
package com.tordatix.kana.activity

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import baselibrary.jiemo.com.extension.bind
import baselibrary.jiemo.com.extension.ioThread
import baselibrary.jiemo.com.extension.launchUI
import com.tordatix.kana.R
import com.tordatix.kana.adapter.KanaMapAdapter
import com.tordatix.kana.data.kanaFile
import com.tordatix.kana.databinding.ActivityKanaMapBinding
import com.tordatix.kana.db.AppDatabase
import com.tordatix.kana.utils.LoginState
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.UmengUtil
import com.tordatix.kana.utils.viewbinding.ActivityBindingDelegate
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor

class KanaMapActivity : LoadKanaDataBaseActivity() {
    override fun setContentView() {
        setStatusBarFullTransparent()
    }

    override fun bindData() {
    }

    /**
     * Rows of entries, where each entry is a list of strings. Index 0 holds the kana, index 3 is
     * the selection flag ("1" chosen, "0" not) and index 4 is the unlock flag ("1" open, "0"
     * locked). The adapter holds this same list, so changes here show up after
     * notifyDataSetChanged.
     */
    lateinit var datas: ArrayList<ArrayList<ArrayList<String>>>

    /**
     * Chooses practice mode (true) or dictation mode (false); it defaults to true when the extra
     * is absent.
     */
    var isAll = true

    val binding: ActivityKanaMapBinding by ActivityBindingDelegate(ActivityKanaMapBinding::class.java, this)

    /**
     * datas is lateinit, so it is assigned here before super.loadData(); reading it before
     * assignment would throw UninitializedPropertyAccessException.
     */
    override fun loadData() {
        needLoadingDialog = false
        isAll = intent.getBooleanExtra("isAll", true)
        datas = kanaFile.initKanaArray(isAll)
        super.loadData()
    }

    override fun initView() {
        // Dictation mode hides the third group tab and relabels the title and the start button.
        if (!isAll) {
            binding.labelAoyin.visibility = View.GONE
            binding.titleStr.text = "假名听写"
            binding.startBt.text = "进入听写"
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = (KanaMapAdapter(this, datas))
        // The block ignores the selectAll result and queries each entry's row again by user id and
        // kana id.
        bind(AppDatabase.getInstance(this).userKanaDao().selectAll(ShareUtils.userId!!), this) {

            ioThread {
                datas.forEach {

                    it.forEach {

                        // Entries with no stored row keep the unlock flag that initKanaArray gave
                        // them.
                        var bean = AppDatabase.getInstance(this).userKanaDao().select(ShareUtils.userId!!, kanaFile.getKanaIdByKana(it.get(0)).toString())

                        if (bean != null) {

                            // The flag is inverted: locked == 1 gives "0", and any other value
                            // gives "1".
                            if (bean.locked == 1)
                                it.set(4, "0")
                            else
                                it.set(4, "1")

                        }

                    }

                }

                // The adapter and the view must be touched on the UI thread, so the redraw and the
                // toggle text update run through launchUI after the I/O loop ends.
                launchUI {
                    (binding.list.adapter as KanaMapAdapter).notifyDataSetChanged()

                    ChangeChooseAll()

                }

            }

        }


        initEvent()
    }

    private fun initEvent() {
        binding.back.setOnClickListener {
            finish()
        }

        // The three tabs map to rows 0, 11 and 16, the same bounds the scroll listener uses. Each
        // tab highlights itself and scrolls its first row to the top.
        binding.labelQingyin.setOnClickListener {
            binding.labelQingyin.textColor = resources.getColor(R.color.colorPrimary)
            binding.lineQingyin.visibility = View.VISIBLE

            binding.labelZhuoyin.textColor = resources.getColor(R.color.able_text2)
            binding.lineZhuoyin.visibility = View.INVISIBLE

            binding.labelAoyin.textColor = resources.getColor(R.color.able_text2)
            binding.lineAoyin.visibility = View.INVISIBLE

            (binding.list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        }

        binding.labelZhuoyin.setOnClickListener {

            binding.labelQingyin.textColor = resources.getColor(R.color.able_text2)
            binding.lineQingyin.visibility = View.INVISIBLE

            binding.labelZhuoyin.textColor = resources.getColor(R.color.colorPrimary)
            binding.lineZhuoyin.visibility = View.VISIBLE

            binding.labelAoyin.textColor = resources.getColor(R.color.able_text2)
            binding.lineAoyin.visibility = View.INVISIBLE

            (binding.list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(11, 0)
        }

        binding.labelAoyin.setOnClickListener {
            binding.labelQingyin.textColor = resources.getColor(R.color.able_text2)
            binding.lineQingyin.visibility = View.INVISIBLE

            binding.labelZhuoyin.textColor = resources.getColor(R.color.able_text2)
            binding.lineZhuoyin.visibility = View.INVISIBLE

            binding.labelAoyin.textColor = resources.getColor(R.color.colorPrimary)
            binding.lineAoyin.visibility = View.VISIBLE

            (binding.list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(16, 0)

        }

        binding.startBt.setOnClickListener {
            val kanaList = ArrayList<Int>()
            val lineList = ArrayList<Int>()

            datas.forEach {
                var num = 0
                it.forEach {
                    // Each selected entry adds its kana id, whether or not its whole row is
                    // chosen.
                    if (it[3] == "1") {
                        kanaList.add(kanaFile.getKanaIdByKana(it.get(0)))
                        num++
                    }
                }
                // A row is counted only when every entry in it is selected. For example, 3 of 5
                // selected adds no line number, and an empty row (num 0) is skipped. The line
                // number is looked up from the row's first kana.
                if (num == it.size && num != 0) {
                    lineList.add(kanaFile.getLineNumberByKana(it.get(0).get(0)))
                }

            }


            // Because every full row also adds its kana to kanaList, this branch is reached only
            // when nothing is selected.
            if (lineList.isEmpty() && kanaList.isEmpty()) {

                Toast.makeText(this, "请选择假名", Toast.LENGTH_SHORT).show()
            } else {
                if (isAll) {


                    UmengUtil.sendEvent("zhonghefuxijiamingceshikaishiceshi")
                    this.startActivity<PracticeActivity>("lineList" to lineList.toIntArray(), "kanaList" to kanaList.toIntArray()
                    )
                } else {

                    // The dictation launch is wrapped in a lambda so that it can run now or be
                    // handed to LoginState while LoginActivity is shown.
                    var function: () -> Unit = {
                        UmengUtil.sendEvent("zhonghefuxijiamingtingxiekaishi")
                        this.startActivity<TimeSettingActivity>("lineList" to lineList.toIntArray(), "kanaList" to kanaList.toIntArray())
                    }


                    //未登录
                    if (ShareUtils.userId == "") {
                        LoginState(function)
                        this.startActivity<LoginActivity>()
                    } else {
                        function()
                    }
                }
            }
        }

        binding.tvChooseAll.setOnClickListener {

            if (isAll) {
                UmengUtil.sendEvent("zhonghefuxijiamingceshiquanxuan")
            } else {
                UmengUtil.sendEvent("zhonghefuxijiamingtingxiequanxuan")
            }

            // The button text serves as the toggle state. Only open entries (index 4 == "1") are
            // changed, so locked entries keep their flag.
            if (binding.tvChooseAll.text == "全选") {

                datas.forEach { list ->

                    list.forEach { entry ->
                        if (entry[4] == "1")
                            entry[3] = "1"
                    }
                }
                binding.tvChooseAll.text = "取消全选"
            } else {
                datas.forEach {

                    it.forEach {
                        if (it[4] == "1")
                            it[3] = "0"
                    }
                }
                binding.tvChooseAll.text = "全选"
            }
            (binding.list.adapter as KanaMapAdapter).notifyDataSetChanged()
        }


        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // If no item is completely visible, this returns RecyclerView.NO_POSITION (-1),
                // which falls into the first branch. Position 12, for example, highlights the
                // second tab.
                val position = (binding.list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

                if (position < 11) {
                    binding.labelQingyin.textColor = resources.getColor(R.color.colorPrimary)
                    binding.lineQingyin.visibility = View.VISIBLE

                    binding.labelZhuoyin.textColor = resources.getColor(R.color.able_text2)
                    binding.lineZhuoyin.visibility = View.INVISIBLE

                    binding.labelAoyin.textColor = resources.getColor(R.color.able_text2)
                    binding.lineAoyin.visibility = View.INVISIBLE
                } else if (position < 16) {
                    binding.labelQingyin.textColor = resources.getColor(R.color.able_text2)
                    binding.lineQingyin.visibility = View.INVISIBLE

                    binding.labelZhuoyin.textColor = resources.getColor(R.color.colorPrimary)
                    binding.lineZhuoyin.visibility = View.VISIBLE

                    binding.labelAoyin.textColor = resources.getColor(R.color.able_text2)
                    binding.lineAoyin.visibility = View.INVISIBLE
                } else {
                    binding.labelQingyin.textColor = resources.getColor(R.color.able_text2)
                    binding.lineQingyin.visibility = View.INVISIBLE

                    binding.labelZhuoyin.textColor = resources.getColor(R.color.able_text2)
                    binding.lineZhuoyin.visibility = View.INVISIBLE

                    binding.labelAoyin.textColor = resources.getColor(R.color.colorPrimary)
                    binding.lineAoyin.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Sets the toggle text from the data. It shows "全选" if any open entry is unselected, otherwise
     * "取消全选"; that includes an empty datas.
     */
    fun ChangeChooseAll() {
        binding.tvChooseAll.text = "取消全选"


        // The labeled break leaves both loops at the first open, unselected entry, since one such
        // entry decides the text.
        a@ for (list in datas) {
            for (entry in list) {
                if (entry[3] == "0" && entry[4] == "1") {
                    binding.tvChooseAll.text = "全选"
                    break@a
                }
            }

        }

    }

}
