/*
 * When the user confirms, sends a close-account request. On a non-null result it clears the stored
 * user, broadcasts Msg.LOGOUT, dismisses itself and finishes the host activity. Cancel only
 * dismisses, and back and outside taps are disabled.
 */
package com.tordatix.kana.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.jiemo.com.utils.BusUtils
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseDialogFragment
import com.tordatix.kana.R
import com.tordatix.kana.databinding.DialogCancelAccountBinding
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

/**
 * Confirms closing the account: on success the user is logged out as LogoutDialog does.
 */
class CancelAccountDialog : BaseDialogFragment() {
    private val binding by FragmentViewBindingDelegate(DialogCancelAccountBinding::class.java, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_cancel_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        binding.btSure.setOnClickListener {
            launchUI {
                // Each tap on confirm starts its own request inside launchUI.
                val params = HttpParam()
                // The user id is sent as a string inside a JSON body; jsonBody is asserted
                // non-null with !!.
                params.addParam("userId", "${ShareUtils.userId}")
                // A failed request is toasted and leaves the dialog open.
                val result = ApiFactory.ins().cancelAccount(params.jsonBody!!).withResult(true, activity)
                if (result != null) {
                    // The user fields are cleared before Msg.LOGOUT is sent, so receivers that
                    // read ShareUtils already see no user.
                    ShareUtils.userId = ""
                    ShareUtils.avatarImageUrl = ""
                    ShareUtils.nickName = ""
                    BusUtils.send(Msg.LOGOUT)
                    dismissAllowingStateLoss()
                    // activity is null-checked because the fragment may have been detached by the
                    // time the request returns.
                    activity?.finish()
                }
            }
        }
        binding.btCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
