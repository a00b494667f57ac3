/*
 * Shows a dialog that the user can't cancel, with a choice to quit or go on. The quit button
 * finishes the host activity. The continue button, the close icon and the llParent container each
 * dismiss the dialog and then run the callback stored by setClickCall. setClickCall must run
 * before any of those three is tapped.
 */
package com.tordatix.kana.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import baselibrary.tordatix.com.ui.BaseDialogFragment
import com.tordatix.kana.R
import com.tordatix.kana.databinding.DialogWriteBreakBinding
import com.tordatix.kana.utils.UmengUtil
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

class WriteBreakDialog : BaseDialogFragment() {
    private val binding: DialogWriteBreakBinding by FragmentViewBindingDelegate(DialogWriteBreakBinding::class.java, this)

    /**
     * lateinit, so a tap that invokes it before setClickCall has run throws instead of doing
     * nothing.
     */
    lateinit var click : () -> Unit

    fun setClickCall(click : () -> Unit){
        this.click = click
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_write_break, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        initEvent()
    }

    private fun initEvent() {
        binding.quite.setOnClickListener {
            UmengUtil.sendEvent("zhonghefuxijiamingtingxietuichu")
            // Quitting neither dismisses the dialog nor runs click; it only finishes the activity,
            // if one is attached.
            activity?.finish()
        }

        binding.goon.setOnClickListener {
            // dismiss comes first, so the callback runs after the dialog has been asked to close.
            dismiss()
            click()
        }

        binding.closeIcon.setOnClickListener {
            dismiss()
            click()
        }

        // A tap on the background container behaves the same as continuing.
        binding.llParent.setOnClickListener {
            dismiss()
            click()
        }
    }
}
