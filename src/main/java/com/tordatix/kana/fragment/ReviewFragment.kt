/*
 * Review tab with two entries, a game and a review chooser, each sending an analytics event and
 * then opening its activity. Both entries sit behind the same gate: they check ShareUtils.userId
 * and either run at once or hand the action to LoginState and open LoginActivity. The view binding
 * lives only between onCreateView and onDestroyView. Click handlers are attached from initView,
 * and bindData and loadData do nothing.
 */
package com.tordatix.kana.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import baselibrary.jiemo.com.ui.BaseFragment

import com.tordatix.kana.R
import com.tordatix.kana.activity.GameChooseActivity
import com.tordatix.kana.activity.ReviewChooseActivity
import com.tordatix.kana.activity.LoginActivity
import com.tordatix.kana.databinding.FragmentReviewBinding
import com.tordatix.kana.utils.LoginState
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.UmengUtil

import org.jetbrains.anko.internals.AnkoInternals

class ReviewFragment : BaseFragment() {
    private var _binding: FragmentReviewBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so use it
     * only while the view exists.
     */
    val binding get() = _binding!!
    override fun bindData() {

    }

    override fun bindLayout(): Int {
        return R.layout.fragment_review
    }

    override fun initView() {
        initEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentReviewBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    private fun initEvent() {
        binding.llGame.setOnClickListener {
            // The event and the navigation are wrapped in one lambda so the same code can run now
            // or be handed to LoginState for later.
            val function: () -> Unit = {
                UmengUtil.sendEvent("fuxidadishu")
                AnkoInternals.internalStartActivity(requireActivity(), GameChooseActivity::class.java, emptyArray())
            }
            // Run right away when logged in, otherwise keep it pending and open the login screen
            if (ShareUtils.userId != "") {
                function()
            } else {
                LoginState(function)
                // Opens the login screen after the pending action is registered, so the action is
                // already in place when login finishes.
                AnkoInternals.internalStartActivity(requireActivity(), LoginActivity::class.java, emptyArray())
            }

        }
        binding.llReview.setOnClickListener {
            // Opens the chooser between the kana test and dictation, behind the same login gate as
            // the game entry.
            val function: () -> Unit = {
                UmengUtil.sendEvent("zhonghefuxixuanzhejiamingceshi")
                AnkoInternals.internalStartActivity(requireActivity(), ReviewChooseActivity::class.java, emptyArray())
            }
            if (ShareUtils.userId != "") {
                function()
            } else {
                LoginState(function)
                AnkoInternals.internalStartActivity(requireActivity(), LoginActivity::class.java, emptyArray())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive; binding throws
        // again from here on.
        _binding = null
    }

    override fun loadData() {

    }
}
