/*
 * Binds four views: one finishes the host activity, and the other three only dismiss the dialog.
 */
package com.tordatix.kana.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import baselibrary.tordatix.com.ui.BaseDialogFragment
import com.tordatix.kana.R
import com.tordatix.kana.databinding.DialogQuestionmBreakBinding
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

/**
 * Leave-the-test prompt: quit finishes the host activity; every other tap goes back to the test.
 */
class QuestionBreakDialog : BaseDialogFragment() {
    private val binding by FragmentViewBindingDelegate(DialogQuestionmBreakBinding::class.java, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_questionm_break, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Finishing the activity also removes this dialog, so no dismiss is needed first.
        binding.quite.setOnClickListener { activity?.finish() }
        binding.goon.setOnClickListener { dismiss() }
        binding.closeIcon.setOnClickListener { dismiss() }
        // A tap on llParent dismisses as well; unlike the other dialogs here, this one does not
        // call setCancelable(false).
        binding.llParent.setOnClickListener { dismiss() }
    }
}
