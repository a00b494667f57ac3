/*
 * Offers camera or album as the picture source; each choice closes the dialog first and then hands
 * off to PictureSelectorUtil with the host activity.
 */
package com.tordatix.kana.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import baselibrary.tordatix.com.ui.BaseDialogFragment
import com.luck.picture.lib.entity.LocalMedia
import com.tordatix.kana.R
import com.tordatix.kana.databinding.DialogFeedbackPictureChooseBinding
import com.tordatix.kana.utils.picture.PictureSelectorUtil
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate

/**
 * Feedback picture source: the host activity gets the camera shot as request 909 and the album
 * pick (up to maxSelectNum, starting from the current selection) as request 188. The host asks
 * for the permissions before showing it.
 */
open class FeedbackPictureChooseDialog : BaseDialogFragment() {
    private val binding by FragmentViewBindingDelegate(DialogFeedbackPictureChooseBinding::class.java, this)

    /**
     * Upper limit for the album pick; FeedbackDetailPictureChooseDialog overrides it to 1, and the
     * camera path does not use it.
     */
    protected open val maxSelectNum = 3

    /**
     * Empty until setSelectedImages runs; the setter keeps the caller's list object, not a copy,
     * so changes the caller makes before the tap reach the album pick.
     */
    private var selectedImages = ArrayList<LocalMedia>()
    fun setSelectedImages(images: ArrayList<LocalMedia>) {
        selectedImages = images
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_feedback_picture_choose, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setCancelable is not called here, and a tap on the parent view closes the dialog as
        // well.
        binding.cancelAction.setOnClickListener { dismiss() }
        binding.parent.setOnClickListener { dismiss() }
        binding.camera.setOnClickListener {
            dismiss()
            PictureSelectorUtil.takeFeedbackImage(requireActivity(), PictureSelectorUtil.FROM_CAMERA)
        }
        binding.album.setOnClickListener {
            dismiss()
            // The album pick receives both the limit and the list of pictures already chosen.
            PictureSelectorUtil.takeFeedbackImage(requireActivity(), PictureSelectorUtil.FROM_GALLERY, maxSelectNum, selectedImages)
        }
    }
}
