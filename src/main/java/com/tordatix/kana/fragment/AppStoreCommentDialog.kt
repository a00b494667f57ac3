/*
 * Rating dialog with a close button and an action button, whose dialog is set non-cancelable.
 * Moving the stars switches the action button's label. Tapping that button dismisses the dialog
 * and passes the current label to okClick, so the host learns which path the user chose from the
 * text alone. The close button dismisses the dialog and runs closeCallBack. Both callbacks are
 * lateinit and must be set before a tap. show adds the fragment in a transaction committed with
 * state loss allowed.
 */
package com.tordatix.kana.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import baselibrary.tordatix.com.ui.BaseDialogFragment
import com.tordatix.kana.R
import com.tordatix.kana.databinding.DialogAppstornCommentBinding
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

class AppStoreCommentDialog : BaseDialogFragment() {
    private val binding by FragmentViewBindingDelegate(DialogAppstornCommentBinding::class.java, this)

    lateinit var okClick: ((String) -> Unit)
    fun setokClick(click: (String) -> Unit) {
        okClick = click
    }

    lateinit var closeCallBack: () -> Unit
    fun setcloseCallBack(click: () -> Unit) {
        closeCallBack = click
    }

    private var rating = 1F

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        // 将布局文件解析为 View
        return inflater.inflate(R.layout.dialog_appstorn_comment, container, false)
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
            // Passes the label text, not the rating, so the host must compare it against the two
            // strings set below.
            okClick.invoke(binding.btUpdate.text.toString())
        }

        binding.llStarts.setOnRatingBarChangeListener { _, rating, _ ->
            this.rating = rating
            // A rating above 3 selects the first label, and 3 or below selects the second: for
            // example, 4 stars gives the first label and 3 gives the second.
            if (rating > 3) {
                binding.btUpdate.text = "评论一下"

            } else {
                binding.btUpdate.text = "意见反馈"
            }

        }

    }

    override fun show(manager: FragmentManager,  tag: String?) {

        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }


}
