/*
 * Shows one scrolling list that puts a daily item at the top and fills the rest with pages of
 * articles fetched from the network. Both requests run in separate coroutines started by loadData
 * and write into the shared datas list that the adapter reads. Pull-to-refresh, login and logout
 * clear the list and restart at page 1, while load-more moves to the next page before fetching.
 */
package com.tordatix.kana.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import baselibrary.tordatix.com.bean.EventMsg
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.setListener
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.jiemo.com.ui.BaseFragment
import com.tordatix.kana.R
import com.tordatix.kana.adapter.ClassListAdapter
import com.tordatix.kana.bean.ClassBean
import com.tordatix.kana.bean.Daily
import com.tordatix.kana.databinding.FragmentClassBinding
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class ClassFragment : BaseFragment() {

    private val binding: FragmentClassBinding by FragmentViewBindingDelegate(FragmentClassBinding::class.java, this)

    /**
     * Formats the current day in the device's default time zone for the daily request.
     */
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    /**
     * One-based page index sent with each article request; two load-mores after a refresh move it
     * from 1 to 3.
     */
    var startPage = 1
    override fun bindLayout(): Int {
        return R.layout.fragment_class
    }

    /**
     * The same list object is handed to the adapter, so changes here show up after
     * notifyDataSetChanged; it mixes Daily and article items.
     */
    var datas: ArrayList<Any> = ArrayList()
    /**
     * The two requests finish in no fixed order, which is why the daily item is inserted by index
     * rather than appended.
     */
    override fun loadData() {
        loadDaily()
        loadNews()
    }

    private fun loadNews() {
        launchUI {
            val param = HttpParam()
            param.addParam("userId", "${ShareUtils.userId}")
            param.addParam("startPage", startPage)
            param.addParam("pageSize", 20)
            val bean =
                ApiFactory.ins().getLectureRoomArticleList(param.jsonBody!!).withResult<ClassBean>()
            // The refresh spinner is stopped before the result is checked, so a failed request
            // also ends it.
            val parent = binding.list.parent
            if (parent is SwipeRefreshLayout) {
                parent.isRefreshing = false
            }
            if (bean != null) {
                // Articles are appended, leaving any daily item at index 0.
                datas.addAll(bean.articleList)
                binding.list.adapter?.notifyDataSetChanged()
            } else if (startPage > 1) {
                // A later page that failed is asked for again on the next pull.
                startPage--
            }
        }
    }

    private fun loadDaily() {
        launchUI {
            val param = HttpParam()
            param.addParam("userId", "${ShareUtils.userId}")
            val date = sdf.format(Date())
            param.addParam("date", date)
            val daily =
                ApiFactory.ins().getTodayDaily(param.jsonBody!!).withResult<Daily>()
            if (daily != null) {
                // The daily entry always sits at the top; replace an existing one
                if (datas.size > 0 && datas[0] is Daily) {
                    datas.removeAt(0)
                }
                datas.add(0, daily)
                binding.list.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        binding.list.layoutManager = LinearLayoutManager(activity)
        binding.list.adapter = ClassListAdapter(requireActivity(), datas)
        initEvent()

    }

    private fun initEvent() {
        binding.list.setListener({
            // Load the next page
            startPage++
            loadNews()
        }, {
            // Refresh from the first page
            datas.clear()
            binding.list.adapter?.notifyDataSetChanged()
            startPage = 1
            loadData()
        })
    }

    override fun onMesssge(event: EventMsg?) {
        super.onMesssge(event)
        // The user id sent with both requests changes here, so the list is rebuilt from page 1.
        if (event?.msgId == Msg.LOGOUT || event?.msgId == Msg.LOGIN) {
            datas.clear()
            binding.list.adapter?.notifyDataSetChanged()
            startPage = 1
            loadData()
        }
    }

    override fun bindData() {
    }


}
