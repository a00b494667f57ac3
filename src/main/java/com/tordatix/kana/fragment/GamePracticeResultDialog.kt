/*
 * Shows the end-of-practice score in a non-cancelable dialog that either closes the hosting
 * activity or asks it to restart the game. newInstance writes the score into a companion field
 * that initView reads later, so every instance shares that value and the last call before display
 * wins.
 */
package com.tordatix.kana.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import baselibrary.tordatix.com.ui.BaseDialogFragment
import com.tordatix.kana.R
import com.tordatix.kana.activity.GameActivity
import com.tordatix.kana.databinding.DialogGamePracticeResultBinding
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

class GamePracticeResultDialog : BaseDialogFragment() {
    private val binding by FragmentViewBindingDelegate(DialogGamePracticeResultBinding::class.java, this)

    companion object {

        var score: String = "0"

        fun newInstance(score: String): GamePracticeResultDialog {
            val f = GamePracticeResultDialog()
            this.score = score
            return f

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_game_practice_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not dismiss it, so the user leaves only through one of
        // the two buttons.
        dialog?.setCancelable(false)
        initView()
        initEvent()
    }

    fun initView() {
        binding.tvScore.setText(score)
    }

    private fun initEvent() {
        binding.closeIcon.setOnClickListener {
            dismissAllowingStateLoss()
            activity?.finish()
        }

        // The host is cast to GameActivity, so if the dialog is shown from any other activity this
        // click throws ClassCastException.
        binding.restart.setOnClickListener {
            dismiss()
            (activity as GameActivity).gameRestart()
        }
    }

    /**
     * Commits with state loss allowed, so showing after the host has saved its state does not
     * throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

}
