/*
 * Pauses play behind a non-cancelable dialog with two buttons: one dismisses it and calls
 * GameActivity.gameContinue, the other finishes the host activity.
 */
package com.tordatix.kana.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import baselibrary.tordatix.com.ui.BaseDialogFragment
import com.tordatix.kana.R
import com.tordatix.kana.activity.GameActivity
import com.tordatix.kana.databinding.DialogGamePauseBinding
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

/**
 * Game paused: continue resumes the round, back leaves the game.
 */
class GamePauseDialog : BaseDialogFragment() {
    private val binding by FragmentViewBindingDelegate(DialogGamePauseBinding::class.java, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_game_pause, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back cannot close it, or the game would stay paused.
        dialog?.setCancelable(false)
        // The cast assumes the host is GameActivity; with any other host, this tap throws
        // ClassCastException.
        binding.btContinue.setOnClickListener {
            dismiss()
            (activity as GameActivity).gameContinue()
        }
        // Back finishes the activity without dismissing first; the dialog is removed together with
        // its host.
        binding.btBack.setOnClickListener {
            activity?.finish()
        }
    }
}
