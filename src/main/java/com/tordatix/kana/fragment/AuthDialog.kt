/*
 * Stores four host callbacks passed in through setters and attaches them to the dialog's buttons
 * once the view is created. The callbacks are read only when a button is tapped, so the setters
 * may run any time before the first tap.
 */
package com.tordatix.kana.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import baselibrary.tordatix.com.ui.BaseDialogFragment
import com.tordatix.kana.R
import com.tordatix.kana.databinding.DialogAuthBinding
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

/**
 * Privacy consent: the two links open the agreements and keep the dialog; agree and refuse close
 * it. All four callbacks must be set before show.
 */
class AuthDialog : BaseDialogFragment() {
    private val binding by FragmentViewBindingDelegate(DialogAuthBinding::class.java, this)

    /**
     * Private lateinit: a tap on a button whose callback was never set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gotoUserCallBack: () -> Unit
    fun setGotoUserCallBack(click: () -> Unit) {
        gotoUserCallBack = click
    }

    private lateinit var gotoPCallBack: () -> Unit
    fun setGotoPCallBack(click: () -> Unit) {
        gotoPCallBack = click
    }

    private lateinit var okCallBack: () -> Unit
    fun setOkCallBack(click: () -> Unit) {
        okCallBack = click
    }

    private lateinit var cancelCallBack: () -> Unit
    fun setCancelCallBack(click: () -> Unit) {
        cancelCallBack = click
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only agree or refuse closes it.
        dialog?.setCancelable(false)
        // The two link buttons run their callbacks without dismissing, so the user comes back to
        // the same dialog.
        binding.gotoUser.setOnClickListener { gotoUserCallBack() }
        binding.gotoP.setOnClickListener { gotoPCallBack() }
        // Dismissal is requested before the callback runs, so the dialog is already closing when
        // the host reacts to the choice.
        binding.btOk.setOnClickListener {
            dismissAllowingStateLoss()
            okCallBack()
        }
        binding.cancelOk.setOnClickListener {
            dismissAllowingStateLoss()
            cancelCallBack()
        }
    }
}
