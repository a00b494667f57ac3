/*
 * Shows a dialog that cannot be cancelled and whose gotoResult button runs a callback the caller
 * sets with setokClick. The dialog never dismisses itself, so the callback must close it.
 */
package com.tordatix.kana.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import baselibrary.tordatix.com.ui.BaseDialogFragment
import com.tordatix.kana.R
import com.tordatix.kana.databinding.DialogWriteOverBinding
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

class WirteOverDialog : BaseDialogFragment() {
    private val binding: DialogWriteOverBinding by FragmentViewBindingDelegate(
        DialogWriteOverBinding::class.java,
        this
    )
    lateinit var okClick: () -> Unit
    fun setokClick(click: () -> Unit) {
        okClick = click
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_write_over, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With this set, the back key and outside taps do not close the dialog.
        dialog?.setCancelable(false)
        binding.gotoResult.setOnClickListener {
            // If setokClick was never called, the lateinit okClick throws
            // UninitializedPropertyAccessException here.
            okClick()
        }
    }
}
