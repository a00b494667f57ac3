/*
 * Bridges a WebView page to native features: the page calls postMessage with a JSON string, and
 * the native side answers by sending a 'message' DOM event back into the page. postMessage parses
 * the JSON into a WebBean and switches on actionType. From there it handles login, key-value
 * storage, navigation, toasts, chat, sharing and image saving. Replies such as the user id or
 * stored data all go through evaluateJavascriptWithFallback. Image work either asks for storage
 * permissions behind a tips dialog or loads a bitmap with Glide before calling the share or save
 * helpers.
 */
package com.tordatix.kana.utils

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Environment
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import baselibrary.jiemo.com.extension.asyncIO
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.tordatix.kana.App
import com.tordatix.kana.R
import com.tordatix.kana.activity.ChatServiceActivity
import com.tordatix.kana.activity.LoginActivity
import com.tordatix.kana.activity.WebActivity
import com.tordatix.kana.bean.WebBean
import com.tordatix.kana.dialog.PermissionTipsDialog
import com.tordatix.kana.net.ApiFactory
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.smtt.sdk.WebView

import kotlinx.coroutines.delay

import org.jetbrains.anko.startActivity
import org.json.JSONException
import org.json.JSONObject

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * context is the host activity used for toasts, dialogs, starting activities and finishing; web is
 * the view that replies are evaluated in and that isShow or back act on.
 */
@Suppress("DEPRECATION")
class MyJavascriptInterface(var context: Activity, var web: WebView) {

    @JavascriptInterface
    @Throws(JSONException::class)
    fun postMessage(message: String) {

        // Gson maps the page's JSON onto WebBean; an actionType that matches no branch below does
        // nothing.
        val webBean = Gson().fromJson(message, WebBean::class.java)
        when (webBean.actionType) {

            "base64" -> launchUI {
                // Expects a data URL, so "data:image/png;base64,AAAA" splits into
                // ["data:image/png;base64", "AAAA"] and only the payload after the first comma is
                // decoded.
                val url = webBean.url!!.split(',')
                saveBase64Bitmap(url[1])
            }
            "login" -> {
                context.run {
                    // A logged-in user gets the id sent back at once; otherwise a callback that
                    // sends the id is handed to LoginState before the login screen opens.
                    if (ShareUtils.userId != "") {
                        evaluateJavascriptWithFallback(ShareUtils.userId)
                    } else {
                        LoginState {
                            evaluateJavascriptWithFallback(ShareUtils.userId)
                        }
                        startActivity<LoginActivity>()
                    }
                }
            }
            "isShow" -> launchUI {
                if (webBean.data == "1") {
                    web.visibility = View.VISIBLE
                }
            }

            "shareurl" -> {
                // Any missing or unlisted shareType keeps the default 0.
                var linkType = 0

                if (webBean.shareType == "moments") {//分享到朋友圈
                    linkType = 0
                } else if (webBean.shareType == "wechat") {//分享给微信好友
                    linkType = 1
                } else if (webBean.shareType == "qq") {//分享到QQ
                    linkType = 2
                } else if (webBean.shareType == "save") {//保存图片
                    linkType = 3
                }
                shareActivity(linkType, webBean.url!!, webBean.shareTitle!!, webBean.shareDesc!!)
            }
            "shareimg" -> {

                // Same mapping as shareurl, but the number selects a branch in shareType rather
                // than shareActivity.
                var imgType = 0

                if (webBean.shareType == "moments") {//分享到朋友圈
                    imgType = 0
                } else if (webBean.shareType == "wechat") {//分享给微信好友
                    imgType = 1
                } else if (webBean.shareType == "qq") {//分享到QQ
                    imgType = 2
                } else if (webBean.shareType == "save") {//保存图片
                    imgType = 3
                }
                launchUI {
                    shareType(imgType, webBean.url)
                }
            }
            "close" -> context.finish()
            "back" -> {
                launchUI {
                    // Walks back through the page history first and closes the activity only when
                    // there is none left.
                    if (web.canGoBack()) {
                        web.goBack()
                    } else {
                        context.finish()
                    }
                }

            }
            // A page's keys are stored under "web_", apart from the app's own (login identity and settings).
            "saveData" -> {
                asyncIO {
                    ShareUtils.edit.putString("web_" + webBean.dataKey!!, webBean.data!!).commit()
                }
            }
            "getData" -> {
                // putOpt omits a null value, and an unknown key reads back as "", so
                // {"dataKey":"k","data":""} is the reply for a key never saved.
                var json = JSONObject()
                json.putOpt("dataKey", webBean.dataKey)
                json.putOpt("data", ShareUtils.prefs.getString("web_" + webBean.dataKey, ""))
                evaluateJavascriptWithFallback(json.toString())
            }
            "title" -> {
                // Pages hosted in any other activity get no title change.
                if (context is WebActivity) {
                    (context as WebActivity).setTitleStr(webBean.data)
                }
            }
            "toast" -> launchUI {
                Toast.makeText(context, webBean.data, Toast.LENGTH_SHORT).show()

            }
            "open" -> launchUI {
                context.run {
                    // The new page's address travels as the "url" extra taken from data, not from
                    // the url field.
                    startActivity<WebActivity>("url" to webBean.data)
                }
            }
            "openChat" -> {

                launchUI {
                    context.run {
                        // 同步客服信息并打开客服会话
                        val goChat = {
                            asyncIO {
                                // A stored service record with history ends the job; with no
                                // record at all the sync still runs.
                                App.db?.serviceInfoDao()?.findServiceInfo()?.let {
                                    if (it.hasHistory) return@asyncIO
                                }
                                // The activity below is started before this job reaches here, so
                                // the sync runs after the chat screen is already opening.
                                delay(3000)
                                var httpParam = HttpParam()
                                httpParam.addParam("userId", ShareUtils.userId.toString())
                                var remoteInfo = ApiFactory.ins().getChatServiceInfo(httpParam.jsonBody!!)
                                // Only a non-null result from withResult is tagged with the user
                                // id, inserted and followed by starting the socket.
                                withResult(remoteInfo, false)?.apply {
                                    this.resId = ShareUtils.userId.toString()
                                    App.db?.serviceInfoDao()?.insertNewServiceInfo(this)
                                    (context.application as App).serviceInfoManager?.startSocket()
                                }
                            }
                            startActivity<ChatServiceActivity>("hi" to webBean.data)
                        }
                        // Without a user id the whole goChat action is deferred through
                        // LoginState, so the chat screen is not opened directly.
                        if (ShareUtils.userId != "") {
                            goChat()
                        } else {
                            LoginState(goChat)
                            startActivity<LoginActivity>()
                        }

                    }
                }

            }
            "openWechat" -> {
                launchUI {
                    context.run {
                        // When the client is missing or App.weChat is null, the request is
                        // silently ignored.
                        if (App.weChat != null && App.weChat.wxApiInstance().isWXAppInstalled) {
                            val launcherIntent = Intent()
                            launcherIntent.action = Intent.ACTION_MAIN
                            launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                            launcherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // An explicit launcher component with FLAG_ACTIVITY_NEW_TASK opens
                            // that app's main screen in its own task.
                            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                            launcherIntent.component = cmp
                            startActivity(launcherIntent)
                        }
                    }
                }
            }

            "openMiniApp" -> {
                launchUI {
                    // Passes data and url straight through, unchecked.
                    App.weChat.openMiniApp(webBean.data,webBean.url)
                }
            }
        }
    }

    /**
     * Delivers a string to the page as a 'message' event on document, so pages must listen there
     * to receive login ids and getData replies.
     */
    fun evaluateJavascriptWithFallback(dataString: String?) {
        // 转义后再拼入脚本中的单引号字符串
        val escaped = dataString?.replace("\\", "\\\\")?.replace("'", "\\'")
        // Kotlin string concatenation turns a null escaped value into the text null, so a null
        // input reaches the page as 'null'. For other input, escaping first turns it's into it\'s
        // so the quote cannot end the literal early.
        val script = "(function () {" +
                "var event;" +
                "var data = {'data':'" + escaped + "'};" +
                "try {" +
                "event = new MessageEvent('message', data);" +
                "} catch (e) {" +
                "event = document.createEvent('MessageEvent');" +
                "event.initMessageEvent('message', true, true, data.data, data.origin, data.lastEventId, data.source);" +
                "}" +
                "document.dispatchEvent(event);" +
                "})();"
        // Evaluation is wrapped in launchUI like the other branches that touch the view.
        launchUI {
            web?.evaluateJavascript(script, null)
        }
    }

    fun saveBase64Bitmap(data: String) {
        if (context == null) return
        // The explanation dialog stays visible while the system permission prompt is shown and is
        // removed once a result arrives.
        val permissionTipsDialog = PermissionTipsDialog.getInstance("存储权限使用说明：\n用于保图片")
        val rxPermissions = RxPermissions(context as FragmentActivity)
        permissionTipsDialog.show((context as FragmentActivity).supportFragmentManager, "kana_detail_permission_tips")
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (permissionTipsDialog.isAdded) {
                        permissionTipsDialog.dismiss()
                    }
                    // Decoding or save failures are only printed; the success toast appears
                    // through saveBitmap2file's callback.
                    if (granted) {
                        try {
                            val bytes = Base64.decode(data, Base64.DEFAULT)
                            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            BitmapUtil.saveBitmap2file(bitmap, context) {
                                Toast.makeText(context, "保存成功！", Toast.LENGTH_SHORT).show()
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                    } else {
                        Toast.makeText(context, "需要保存图片权限！", Toast.LENGTH_SHORT).show()
                    }
                }


    }

    /**
     * type 0 and 1 share a downloaded bitmap through App.weChat.shareBitmap with true and false; 2
     * writes a file for App.tencent; 3 saves to the gallery helper.
     */
    fun shareType(type: Int, pictureUrl: String?) {

        when (type) {
            0 -> {
                Glide.with(context).asBitmap().load(pictureUrl).into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        Toast.makeText(context, "分享失败，请重试！", Toast.LENGTH_SHORT).show()
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        App.weChat.shareBitmap(true, resource)
                    }

                })

            }
            1 -> {
                Glide.with(context).asBitmap().load(pictureUrl).into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        Toast.makeText(context, "分享失败，请重试！", Toast.LENGTH_SHORT).show()
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        App.weChat.shareBitmap(false, resource)
                    }

                })

            }
            2 -> {
                // Casting context to FragmentActivity throws ClassCastException for a plain
                // Activity host, here and in saveBase64Bitmap.
                var rxPermissions = RxPermissions(context as FragmentActivity)
                val permissionTipsDialog = PermissionTipsDialog.getInstance("存储权限使用说明：\n用于存储用户分享图片数据")
                permissionTipsDialog.show((context as FragmentActivity).supportFragmentManager, "kana_detail_permission_tips")
                rxPermissions.request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe({ granted ->
                            if (permissionTipsDialog.isAdded) {
                                permissionTipsDialog.dismiss()
                            }
                            if (granted) {
                                context.run {


                                    Glide.with(this).asBitmap().load(pictureUrl).into(object : SimpleTarget<Bitmap>() {
                                        override fun onLoadFailed(errorDrawable: Drawable?) {
                                            super.onLoadFailed(errorDrawable)
                                            Toast.makeText(context, "分享失败，请重试！", Toast.LENGTH_SHORT).show()
                                        }

                                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                            // Every share overwrites the same qqshare.png at the
                                            // root of external storage; PNG is lossless, so the
                                            // quality of 100 has no effect.
                                            var path = Environment.getExternalStorageDirectory().toString() + "/qqshare.png"
                                            try {
                                                val fos = FileOutputStream(File(path))
                                                resource.compress(Bitmap.CompressFormat.PNG, 100, fos)

                                                fos.flush()
                                                fos.close()

                                                // The path is rebuilt rather than reusing path, and
                                                // App.topActivity!! throws if no activity is
                                                // recorded.
                                                App.tencent.shareImageToQQ(App.topActivity!!, Environment.getExternalStorageDirectory().toString() + "/qqshare.png")

                                            } catch (e: IOException) {
                                            }

                                        }

                                    })
                                }
                            } else {
                                Toast.makeText(context, "需要保存图片权限！", Toast.LENGTH_SHORT).show()
                            }
                        })

            }

            // Unlike the QQ branch, saving here asks for no permission itself and relies on
            // BitmapUtil.saveBitmap2file.
            3 -> {
                Glide.with(context).asBitmap().load(pictureUrl).into(object : SimpleTarget<Bitmap>() {

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        BitmapUtil.saveBitmap2file(resource,context){
                            Toast.makeText(context, "保存成功！", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        Toast.makeText(context, "保存失败，请重试！", Toast.LENGTH_SHORT).show()
                    }

                })
            }
        }
    }

    //分享活动到微信或QQ
    fun shareActivity(type: Int, webUrl: String, title: String, desc: String) {
        // Webpage shares to App.weChat use the bundled R.mipmap.icon as thumbnail, with true for 0
        // and false for 1; the App.tencent share passes a remote logo address instead.
        when (type) {
            0 -> {
                App.weChat.shareWebpage(true, webUrl, BitmapFactory.decodeResource(App.topActivity!!.resources, R.mipmap.icon, null), title, desc)
            }
            1 -> {
                App.weChat.shareWebpage(false, webUrl, BitmapFactory.decodeResource(App.topActivity!!.resources, R.mipmap.icon, null), title, desc)
            }
            2 -> {
                App.tencent.shareWebpageToQQ(App.topActivity!!, webUrl, "https://static.tordatix.net/app/fifty/share_logo.png", title, desc)
            }
        }
    }
}
