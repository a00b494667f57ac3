/*
 * Pairs synchronous checks with runtime requests for camera, gallery, storage and microphone
 * permissions, each taking the caller's RxPermissions instance. A check returns true only when
 * every listed permission is already granted, joined with &&. A request returns an Observable that
 * emits a single Boolean, true only if all requested permissions end up granted. The permission
 * sets differ per pair, so a check and its matching request do not always cover the same
 * permissions.
 */
package com.tordatix.kana.utils

import android.Manifest

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable

object PermissionUtils {

    /**
     * checkCameraPermission
     */
    fun cameraPermissionIsGranted(rxPermissions: RxPermissions): Boolean {
        // Checks CAMERA alone, while requireCameraPermission also asks for both storage
        // permissions; takePhotoPermissionIsGranted checks all three.
        return rxPermissions.isGranted(Manifest.permission.CAMERA)
    }

    /**
     * requestCameraPermission
     */
    fun requireCameraPermission(rxPermissions: RxPermissions): Observable<Boolean> {
        return rxPermissions.request(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * checkPhotoPermission
     */
    fun photoGalleryPermissionIsGranted(rxPermissions: RxPermissions): Boolean {
        // Checks, and its request asks for, only READ_EXTERNAL_STORAGE, unlike the write pair
        // below.
        return rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * requestPhotoPermission
     */
    fun requirePhotoGalleryPermission(rxPermissions: RxPermissions): Observable<Boolean> {
        return rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * checkWritePhotoPermission
     */
    fun writePhotoPermissionIsGranted(rxPermissions: RxPermissions): Boolean {
        return rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && rxPermissions.isGranted(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }


    /**
     * requestWritePhotoPermission
     */
    fun requireWritePhotoPermission(rxPermissions: RxPermissions): Observable<Boolean> {
        return rxPermissions.request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }


    /**
     * checkRecordAudioPermission
     */
    fun recordAudioPermissionIsGranted(rxPermissions: RxPermissions): Boolean {
        // Matches the three permissions that requireRecordAudioPhotoPermission requests.
        return rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO) && rxPermissions.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) &&
                rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }


    /**
     * requestRecordAudioPermission
     */
    fun requireRecordAudioPhotoPermission(rxPermissions: RxPermissions): Observable<Boolean> {
        return rxPermissions.request(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }


    /**
     * checkTakePhotoPermission
     */
    fun takePhotoPermissionIsGranted(rxPermissions: RxPermissions): Boolean {
        // Has no request of its own; requireCameraPermission asks for the same three permissions.
        return rxPermissions.isGranted(Manifest.permission.CAMERA) && rxPermissions.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) &&
                rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }


}
