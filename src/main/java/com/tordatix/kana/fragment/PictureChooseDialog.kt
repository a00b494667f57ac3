/*
 * Lets the user pick an avatar image from the camera or the album. Each choice first checks its
 * permission and shows a PermissionTipsDialog with explanatory text only when that permission is
 * missing. It then requests the permission through the shared RxPermissions instance. The result
 * closes the tips dialog, then either dismisses this dialog and opens PictureSelectorUtil or shows
 * a toast and dismisses.
 */
package com.tordatix.kana.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import baselibrary.tordatix.com.ui.BaseDialogFragment

import com.tordatix.kana.R
import com.tordatix.kana.databinding.DialogPictureChooseBinding
import com.tordatix.kana.dialog.PermissionTipsDialog
import com.tordatix.kana.utils.PermissionUtils
import com.tordatix.kana.utils.picture.PictureSelectorUtil
import com.tordatix.kana.utils.viewbinding.FragmentViewBindingDelegate
import com.tbruyelle.rxpermissions2.RxPermissions

class PictureChooseDialog : BaseDialogFragment() {
    private val binding: DialogPictureChooseBinding by FragmentViewBindingDelegate(DialogPictureChooseBinding::class.java, this)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_picture_choose, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the back key cancel this dialog, the opposite of ShareDialog, which turns
        // cancelling off.
        dialog?.setCancelable(true)
        initEvent()
    }


    private fun openCamera() {
        // The tips dialog is built on every click but shown only when the permission is missing;
        // the isAdded check in the subscriber dismisses it only in that case.
        val permissionTipsDialog = PermissionTipsDialog.getInstance("相机,以及存储权限使用说明：\n用于拍摄头像图片拍摄存储")
        if (!PermissionUtils.takePhotoPermissionIsGranted(rxPermissions)) {
            permissionTipsDialog.show(parentFragmentManager, "permission")
        }
        // The request runs even when the permission is already granted, so the subscriber then
        // gets true at once and goes straight to the selector.
        PermissionUtils.requireCameraPermission(rxPermissions)
            .subscribe { granted: Boolean ->
                if (permissionTipsDialog.isAdded) {
                    permissionTipsDialog.dismiss() //收起小弹窗
                }

                if (granted) {
                    // This dialog closes before the selector opens; the camera path passes 1 to
                    // takeAvatarImage and the album path passes 2.
                    dismiss()
                    PictureSelectorUtil.takeAvatarImage(requireContext(), 1)
                } else {
                    Toast.makeText(requireActivity(), "请赋予相册读取以及相机权限", Toast.LENGTH_SHORT).show()
                    // Allowing state loss keeps the dismiss from throwing if the state was already
                    // saved when the permission result arrives.
                    dismissAllowingStateLoss()
                }
            }

    }


    private fun openAlbum() {
        val permissionTipsDialog = PermissionTipsDialog.getInstance("相册读取权限使用说明：\n用于头像图片获取")
        // The album path checks and requests the write-photo permission rather than the camera
        // one.
        if (!PermissionUtils.writePhotoPermissionIsGranted(rxPermissions)) {
            permissionTipsDialog.show(parentFragmentManager, "permission")
        }
        PermissionUtils.requireWritePhotoPermission(rxPermissions)
            .subscribe { granted: Boolean ->
                if (permissionTipsDialog.isAdded) {
                    permissionTipsDialog.dismiss() //收起小弹窗
                }

                if (granted) {
                    dismiss()
                    PictureSelectorUtil.takeAvatarImage(requireContext(), 2)
                } else {
                    Toast.makeText(requireActivity(), "请赋予相册读取权限", Toast.LENGTH_SHORT).show()
                    dismissAllowingStateLoss()
                }
            }
    }


    /**
     * Lazy, so RxPermissions is built on the first click, once the fragment is attached; built at
     * field init, requireActivity() would throw.
     */
    protected val rxPermissions: RxPermissions by lazy {
        RxPermissions(requireActivity())
    }

    private fun initEvent() {
        binding.cancelAction.setOnClickListener { dismiss() }
        // A tap on the parent view outside the choices closes the dialog just like Cancel.
        binding.parent.setOnClickListener { dismiss() }
        binding.camera.setOnClickListener { openCamera() }
        binding.album.setOnClickListener { openAlbum() }
    }
}
