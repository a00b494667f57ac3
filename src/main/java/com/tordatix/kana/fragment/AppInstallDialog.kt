/*
 * Dialog with a close button and an update button. Each button dismisses the dialog and then runs
 * a callback the host set beforehand. The host must call setdoApp and setcloseCallBack before any
 * tap, because the lateinit fields throw if they are read while unset. show adds the fragment in a
 * transaction committed with state loss allowed, so calling it after the host has saved its state
 * does not throw.
 */
package com.tordatix.kana.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import baselibrary.tordatix.com.ui.BaseDialogFragment
import com.tordatix.kana.R
import com.tordatix.kana.databinding.DialogAppInstallBinding
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

class AppInstallDialog : BaseDialogFragment() {
    private val binding by FragmentViewBindingDelegate(DialogAppInstallBinding::class.java, this)

    lateinit var doApp: () -> Unit
    fun setdoApp(click: () -> Unit) {
        doApp = click
    }

    lateinit var closeCallBack: () -> Unit
    fun setcloseCallBack(click: () -> Unit) {
        closeCallBack = click
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        // 将布局文件解析为 View
        return inflater.inflate(R.layout.dialog_app_install, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system restores has lost the callbacks its host set, so it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        dialog?.setCancelable(false)
        binding.closeBt.setOnClickListener {
            dismissAllowingStateLoss()
            closeCallBack.invoke()
        }

        binding.btUpdate.setOnClickListener {
            dismissAllowingStateLoss()
            doApp.invoke()
        }

    }

    override fun show(manager: FragmentManager,  tag: String?) {

        val ft = manager.beginTransaction()
        // Adds the fragment without a container and without a back stack entry, so it appears only
        // as a dialog.
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }


}
