/*
 * Turns views and bitmaps into PNG files and recoloured copies. saveBitmap2file writes into a
 * hidden .image folder under the app's external Downloads directory and then registers the file
 * with the gallery. saveBitmap2Local writes into its writeImg subfolder, can scale to a square,
 * and has no gallery step; clearLocal deletes only that subfolder. Both save methods report the
 * absolute path through the callback after a successful write. loadBitmapFromView captures a
 * laid-out view, and both colour methods return a new bitmap rather than altering their input.
 */
package com.tordatix.kana.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

object BitmapUtil {

    /**
     *   保存Bitmap到文件
     */
    fun saveBitmap2file(bmp: Bitmap, context: Context, callBack: (path: String) -> Unit) {
        // Names the file after the current time in milliseconds. Two saves within the same
        // millisecond get the same name: the exists check then skips creation and FileOutputStream
        // truncates, so the later image replaces the earlier one.
        val time = Date().time
        val name = time.toString() + ".PNG"
        val state = Environment.getExternalStorageState()
        if (state == Environment.MEDIA_MOUNTED) {
            val savePath: String
            savePath =
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath + "/.image/"
            val filePic = File(savePath + name)
            val fileOut: FileOutputStream
            try {
                if (!filePic.exists()) {
                    filePic.parentFile.mkdirs()
                    filePic.createNewFile()
                }
                fileOut = FileOutputStream(filePic)
                // PNG is lossless, so compress ignores the quality value 100.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOut)
                fileOut.flush()
                fileOut.close()
                // Reached only when no IOException was thrown above; the gallery steps below run
                // in both cases.
                callBack.invoke(filePic.absolutePath)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                // Copies the saved file into MediaStore with the file name as title. A missing
                // file throws FileNotFoundException, which is logged and does not stop the scan
                // broadcast.
                MediaStore.Images.Media.insertImage(context.contentResolver, filePic
                    .absolutePath, name, null)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            // 发送广播通知更新图库，这样系统图库可以找到我们保存的图片
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                        .parse("file://$savePath$name")
                )
            )
        } else {
            // When storage is not mounted nothing is written and the callback is never invoked.
            Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Renders the view at its current width and height into an ARGB_8888 bitmap, so it needs a
     * completed layout; Bitmap.createBitmap throws IllegalArgumentException when either size is 0.
     */
    fun loadBitmapFromView(v: View): Bitmap {
        val w = v.width
        val h = v.height
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        v.draw(c)
        return bmp
    }

    /**
     *  删除本地保存的图片目录
     */
    fun clearLocal(context: Context) {
        val state = Environment.getExternalStorageState()
        val savePath: String
        savePath = if (state == Environment.MEDIA_MOUNTED) {
            // Targets the writeImg folder that saveBitmap2Local fills and deletes it with
            // everything in it. Images saved by saveBitmap2file sit one level up and stay.
            // Failures are only logged.
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath + "/.image/writeImg/"
        } else {
            ""
        }
        try {
            File(savePath).deleteRecursively()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *  保存Bitmap到文件
     */
    fun saveBitmap2Local(bmp: Bitmap, context: Context, size: Int = 0,callBack: (path: String) -> Unit) {
        val time = Date().time
        val name = time.toString() + ".PNG"
        val state = Environment.getExternalStorageState()
        val savePath: String
        savePath = if (state == Environment.MEDIA_MOUNTED) {
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath + "/.image/writeImg/"
        } else {
            ""
        }
        if (state == Environment.MEDIA_MOUNTED) {
            val filePic = File(savePath + name)
            val fileOut: FileOutputStream
            try {
                if (!filePic.exists()) {
                    filePic.parentFile.mkdirs()
                    filePic.createNewFile()
                }
                fileOut = FileOutputStream(filePic)
                // A nonzero size scales to a size×size square with filtering, ignoring aspect
                // ratio: size 200 turns a 640×480 bitmap into 200×200. The default of 0 keeps the
                // original dimensions.
                if (size != 0)
                    Bitmap.createScaledBitmap(bmp,size,size,true)
                        .compress(Bitmap.CompressFormat.PNG, 100, fileOut)
                else
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOut)
                fileOut.flush()
                fileOut.close()
                callBack.invoke(filePic.absolutePath)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 给Bitmap着色
     */
    fun tintBitmap(inBitmap: Bitmap, tintColor: Int): Bitmap {
        // The output has the input's size and config, and the input is left unchanged.
        val outBitmap = Bitmap.createBitmap(inBitmap.width, inBitmap.height, inBitmap.config)
        val canvas = Canvas(outBitmap)
        val paint = Paint()
        // SRC_IN keeps each source pixel's alpha and replaces its colour with tintColor. A
        // half-transparent red pixel becomes half-transparent tintColor, and fully transparent
        // pixels stay transparent.
        val colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        paint.colorFilter = colorFilter
        canvas.drawBitmap(inBitmap, 0f, 0f, paint)
        return outBitmap
    }

    /**
     * 将Bitmap内有颜色的部分变为黑色，透明背景变白底
     */
    fun blackPaintWhiteBackground(inBitmap: Bitmap): Bitmap {
        val outBitmap = Bitmap.createBitmap(inBitmap.width, inBitmap.height, inBitmap.config)
        val canvas = Canvas(outBitmap)
        // The black base comes first, so pixels that the filtered draw leaves transparent show
        // this black.
        outBitmap.eraseColor(Color.BLACK)
        val paint = Paint()
        // The filter colour is the source and each input pixel the destination, so SRC_OUT gives
        // white at an alpha of 1 minus the input alpha, drawn over black. Opaque ink ends black, a
        // transparent background ends white, and a pixel at 50% alpha ends mid grey.
        val colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_OUT)
        paint.colorFilter = colorFilter
        canvas.drawBitmap(inBitmap, 0f, 0f, paint)
        return outBitmap
    }

}
