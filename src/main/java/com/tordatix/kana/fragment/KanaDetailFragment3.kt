/*
 * Shows one kana line's content text and a list of its words, both read from AppDatabase. The line
 * number comes from the hosting activity, so this fragment must be attached to a
 * KanaDetailActivity. Each line result fills the text and then starts a word query for that line,
 * with 0 as the second argument.
 */
package com.tordatix.kana.fragment

import baselibrary.jiemo.com.extension.bind
import baselibrary.jiemo.com.ui.BaseFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordatix.kana.R
import com.tordatix.kana.activity.KanaDetailActivity
import com.tordatix.kana.adapter.KanaWordAdapter
import com.tordatix.kana.databinding.FragmentKanaDetail3Binding
import com.tordatix.kana.db.AppDatabase
import com.tordatix.kana.db.bean.WordBean
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

class KanaDetailFragment3: BaseFragment() {

    private val binding by FragmentViewBindingDelegate(FragmentKanaDetail3Binding::class.java, this)

    var datas = ArrayList<WordBean>()

    override fun loadData() {
        bind(AppDatabase.getInstance(requireActivity()).lineInfoDao().selectObserver((activity as KanaDetailActivity).lineNumber), requireActivity()) {
            binding.content.text = it?.content
            bind(AppDatabase.getInstance(requireActivity()).wordDao().select(it?.lineNumber!!, 0), requireActivity()) {
                datas.clear()
                // The list is refilled in place, and the same list is handed to a new adapter.
                datas.addAll(it as ArrayList<WordBean>)
                binding.lianyilianList.layoutManager = LinearLayoutManager(activity)
                binding.lianyilianList.adapter = KanaWordAdapter(activity!!, datas)
            }
        }
    }

    override fun initView() {
        if ((activity as KanaDetailActivity).lineNumber == 33) {
            binding.title.text = "五十音图-促音"
        }
    }

    override fun bindData() {
    }

    override fun bindLayout(): Int {
        return R.layout.fragment_kana_detail3
    }

}
