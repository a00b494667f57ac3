/*
 * Asks the user to confirm logging out. One button clears the stored user details, broadcasts
 * Msg.LOGOUT and closes both the dialog and its host activity. The other button only closes the
 * dialog.
 */
package com.tordatix.kana.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import baselibrary.tordatix.com.ui.BaseDialogFragment
import baselibrary.jiemo.com.utils.BusUtils
import com.tordatix.kana.R
import com.tordatix.kana.databinding.DialogLogoutBinding
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

class LogoutDialog : BaseDialogFragment() {
    private val binding by FragmentViewBindingDelegate(DialogLogoutBinding::class.java, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_logout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog is not cancelable, so it can close only through one of its two buttons.
        dialog?.setCancelable(false)
        binding.btBack.setOnClickListener {
            // The user fields are cleared before Msg.LOGOUT is sent, and the host activity is
            // finished last, after the dialog has been dismissed.
            ShareUtils.userId = ""
            ShareUtils.avatarImageUrl = ""
            ShareUtils.nickName = ""
            BusUtils.send(Msg.LOGOUT)
            dismissAllowingStateLoss()
            activity?.finish()
        }
        binding.btContinue.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The dialog is added in a single transaction with state loss allowed, so showing it does
        // not throw after the host has saved its state.
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this,tag)
        ft.commitAllowingStateLoss()
    }
}
