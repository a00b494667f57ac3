/*
 * Shows an animated loading GIF in a dialog whose cancelability is chosen when it is constructed.
 */
package com.tordatix.kana.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import baselibrary.tordatix.com.ui.BaseDialogFragment
import com.bumptech.glide.Glide
import com.tordatix.kana.R
import com.tordatix.kana.databinding.DialogLoadingBinding
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

/**
 * cancleable defaults to false, so unless a caller passes true, neither the back key nor a touch
 * outside can close the loading dialog.
 */
class LoadingDialog(var cancleable:Boolean = false) : BaseDialogFragment() {
    private val binding by FragmentViewBindingDelegate(DialogLoadingBinding::class.java, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_loading, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCancelable(cancleable)
        Glide.with(this@LoadingDialog).asGif().load(R.drawable.loading).into(binding.img)
    }

    // Removes this fragment first so it can be shown again without being added twice.
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        // The removal is committed in its own transaction before the add. Both commits allow state
        // loss, so show can be called after the host has saved its state without throwing.
        ft.remove(this).commitAllowingStateLoss()
        val ft1: FragmentTransaction = manager.beginTransaction()
        ft1.add(this,tag)
        ft1.commitAllowingStateLoss()
    }
}
