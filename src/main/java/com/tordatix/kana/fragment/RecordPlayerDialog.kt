/*
 * Lets the user replay a recording through the host KanaDetailActivity; the dialog closes on the
 * close icon or on a tap on llParent.
 */
package com.tordatix.kana.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import baselibrary.tordatix.com.ui.BaseDialogFragment
import com.tordatix.kana.R
import com.tordatix.kana.activity.KanaDetailActivity
import com.tordatix.kana.databinding.DialogRecordPlayerBinding
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

/**
 * Shown after a kept recording: the button plays it back (then the model voice), and stays open
 * for another listen.
 */
class RecordPlayerDialog : BaseDialogFragment() {
    private val binding by FragmentViewBindingDelegate(DialogRecordPlayerBinding::class.java, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_record_player, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap calls playRecord on the host; the cast throws ClassCastException unless the
        // host is KanaDetailActivity.
        binding.recordPlayerBt.setOnClickListener {
            (activity as KanaDetailActivity).playRecord()
        }
        // The close icon and llParent both dismiss, and setCancelable is not called here.
        binding.closeIcon.setOnClickListener { dismiss() }
        binding.llParent.setOnClickListener { dismiss() }
    }
}
