/*
 * Shows the update notes with two buttons; each button closes the dialog first and then runs the
 * callback the host set. The notes can be set before or after the view is created, and show is
 * overridden to commit its transaction while allowing state loss.
 */
package com.tordatix.kana.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import baselibrary.tordatix.com.ui.BaseDialogFragment
import com.tordatix.kana.R
import com.tordatix.kana.databinding.DialogUpdateBinding
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

/**
 * New-version prompt: update runs doAppUpdate, close runs closeCallBack; both dismiss.
 */
class AppUpdateDialog : BaseDialogFragment() {
    private val binding by FragmentViewBindingDelegate(DialogUpdateBinding::class.java, this)

    /**
     * lateinit: a tap on update before setdoAppUpdate has been called throws
     * UninitializedPropertyAccessException.
     */
    lateinit var doAppUpdate: () -> Unit
    fun setdoAppUpdate(click: () -> Unit) {
        doAppUpdate = click
    }

    /**
     * Same rule as doAppUpdate: the close button throws if setcloseCallBack was never called.
     */
    lateinit var closeCallBack: () -> Unit
    fun setcloseCallBack(click: () -> Unit) {
        closeCallBack = click
    }

    /**
     * May be set after show; the text is applied once the view exists.
     */
    private var updateIntroduceStr: String? = null
    fun setUpdateIntroduceStr(str: String?) {
        updateIntroduceStr = str
        // Before the view exists, only the stored value changes; onViewCreated then copies it into
        // the text view.
        if (view != null) binding.tvUpdateIntroduce.text = str
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_update, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system restores has lost the callbacks its host set, so it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // Back and outside taps do not close it, so the user has to choose one of the two buttons.
        dialog?.setCancelable(false)
        binding.tvUpdateIntroduce.text = updateIntroduceStr
        binding.closeBt.setOnClickListener {
            dismissAllowingStateLoss()
            closeCallBack.invoke()
        }
        binding.btUpdate.setOnClickListener {
            dismissAllowingStateLoss()
            doAppUpdate.invoke()
        }
    }

    /**
     * Replaces the default show so that showing it after the host has saved its state does not
     * throw; a dialog shown that way may be missing after a restore.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
