/*
 * Closes itself when either button is tapped, and after OK only, it then runs okClick.
 */
package com.tordatix.kana.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import baselibrary.tordatix.com.ui.BaseDialogFragment
import com.tordatix.kana.R
import com.tordatix.kana.databinding.DialogCommonBinding
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

/**
 * Message with an OK button that runs okClick, and a close button.
 */
class CommonDialog : BaseDialogFragment() {
    private val binding by FragmentViewBindingDelegate(DialogCommonBinding::class.java, this)

    /**
     * Defaults to a no-op, so OK still works when the host sets nothing, unlike the lateinit
     * callbacks in the other dialogs.
     */
    var okClick: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_common, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and outside taps are ignored; only the two buttons close it.
        dialog?.setCancelable(false)
        binding.btOk.setOnClickListener {
            dismissAllowingStateLoss()
            okClick()
        }
        // Close dismisses without running okClick.
        binding.closeBt.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
