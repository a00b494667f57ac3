/*
 * Starts PictureSelector flows that take an avatar or feedback images from the camera or the
 * gallery. The type argument chooses the source, and any value other than FROM_CAMERA or
 * FROM_GALLERY starts nothing. Avatar picks go through the engine built by getCropEngine, which
 * passes the image to UCrop for a square crop with a circular mask. Feedback picks are not
 * cropped. Results come back under PictureConfig.REQUEST_CAMERA or PictureConfig.CHOOSE_REQUEST.
 */
package com.tordatix.kana.utils.picture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine

object PictureSelectorUtil {

    const val FROM_CAMERA = 1
    const val FROM_GALLERY = 2

    /**
     * Built fresh for each request; the selector calls the lambda with the host fragment, the
     * source and destination URIs, and the request code to pass on.
     */
    private fun getCropEngine() =
        CropFileEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
            val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
            uCrop.setImageEngine(object : UCropImageEngine {
                override fun loadImage(context: Context?, url: String, imageView: ImageView?) {
                    Glide.with(context!!).load(url).into(imageView!!)
                }

                override fun loadImage(
                    context: Context?,
                    url: Uri?,
                    maxWidth: Int,
                    maxHeight: Int,
                    call: UCropImageEngine.OnCallbackListener<Bitmap>?
                ) {
                }
            })
            // The cropped result goes back to the fragment under the selector's request code;
            // requireActivity throws if the fragment is not attached.
            uCrop.withOptions(UCrop.Options().apply {
                isCropDragSmoothToCenter(true)//图片拖动到中心动画效果
                setHideBottomControls(true)//隐藏底部控件
                // Together with the 1:1 ratio, this limits the crop to a square of at most 400 by
                // 400.
                withMaxResultSize(400, 400)//最大结果大小
                withAspectRatio(1f,1f)//宽高比
                setCircleDimmedLayer(true)//圆形遮罩裁剪
                setCompressionQuality(95)//图片结果压缩质量
                setCompressionFormat(Bitmap.CompressFormat.PNG)//图片压缩格式
                setStatusBarColor(Color.BLACK)
            }).start(fragment.requireActivity(), fragment, requestCode)
        }


    /**
     * 截取头像
     * @param context Context
     * @param type Int 拍照或者去图库选择
     */
    fun takeAvatarImage(context: Context, type: Int) {
        when (type) {
            FROM_CAMERA -> {//拍照
                // The camera photo goes straight to cropping and returns through forResultActivity
                // instead of forResult.
                PictureSelector.create(context)
                    .openCamera(SelectMimeType.ofImage())
                    .setCropEngine(getCropEngine())
                    .forResultActivity(PictureConfig.REQUEST_CAMERA)
            }
            FROM_GALLERY -> {//图库

                // Single mode with a minimum and maximum of 1 means exactly one image goes on to
                // cropping.
                PictureSelector.create(context)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .isDisplayCamera(false)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setMaxSelectNum(1)
                    .setMinSelectNum(1)
                    .setCropEngine(getCropEngine())
                    .forResult(PictureConfig.CHOOSE_REQUEST)

            }
        }
    }

    fun takeFeedbackImage(
        context: Context,
        type: Int,
        maxSelectNum: Int = 1,
        selected: List<LocalMedia>? = null
    ) {
        when (type) {
            FROM_CAMERA -> {//拍照
                // Unlike the gallery path, this ignores maxSelectNum and selected and does no
                // cropping.
                PictureSelector.create(context)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(PictureConfig.REQUEST_CAMERA)
            }
            FROM_GALLERY -> {//图库

                PictureSelector.create(context)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .isDisplayCamera(false)
                    .setSelectedData(selected)
                    .setSelectionMode(if (maxSelectNum <= 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                    .setMaxSelectNum(maxSelectNum)
                    .setMinSelectNum(1)
                    .forResult(PictureConfig.CHOOSE_REQUEST)

            }
        }
    }

}
