/*
 * Dialog that shows a permission explanation text. getInstance stores the text in the fragment
 * arguments, and onCreate reads it back and inflates a binding with the text already set.
 * onCreateView then returns that binding's root. Arguments survive recreation, so a restored
 * dialog shows the same text.
 */
package com.tordatix.kana.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import baselibrary.tordatix.com.ui.BaseDialogFragment
import com.tordatix.kana.databinding.DialogPermissionTipsBinding

const val PERMISSION_TIPS_CONTENT = "PERMISSION_TIPS_CONTENT"

class PermissionTipsDialog : BaseDialogFragment() {


    companion object {
        fun getInstance(content: String): PermissionTipsDialog {
            val permissiontipsDialog = PermissionTipsDialog()
            permissiontipsDialog.arguments = bundleOf(PERMISSION_TIPS_CONTENT to content)
            return permissiontipsDialog
        }
    }

    lateinit var binding: DialogPermissionTipsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, the dialog shows empty text rather than failing.
        var content: String = arguments?.getString(PERMISSION_TIPS_CONTENT) ?: ""

        binding = DialogPermissionTipsBinding.inflate(layoutInflater)

        binding.contentTv.text = content
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Relies on onCreate having already set binding, which the fragment lifecycle runs first.
        return binding.root
    }

    /**
     * Added at once, so a permission request that answers at once (already granted) finds the tip
     * added and dismisses it.
     */
    override fun show(manager: FragmentManager, tag: String?) = showNow(manager, tag)
}
