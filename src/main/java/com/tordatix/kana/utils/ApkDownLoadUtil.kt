package com.tordatix.kana.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

/**
 * App update package: <external files>/Download/WSY<version>.apk, fetched with DownloadManager and
 * handed to the system installer.
 */
object ApkDownLoadUtil {

    private fun apkFile(context: Context, version: String?) =
            File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "WSY$version.apk")

    fun apkExists(context: Context, version: String?): Boolean = apkFile(context, version).exists()

    /** Downloads the package (progress in the notification bar) and opens the installer when done. */
    fun downLoadApk(context: Context, version: String?, url: String?) {
        val app = context.applicationContext
        val request = DownloadManager.Request(Uri.parse(url))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, "WSY$version.apk")
        val id = (app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return
                app.unregisterReceiver(this)
                if (apkExists(app, version)) installApk(app, version)
            }
        }
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            app.registerReceiver(receiver, filter)
        }
    }

    fun installApk(context: Context, version: String?) {
        val uri = FileProvider.getUriForFile(context, "com.tordatix.kana.fileprovider", apkFile(context, version))
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
