/*
 * Sends shares and mini-program launches to WeChat through the Tencent open SDK. newInstance must
 * run before anything else: it stores the context, then creates and registers the IWXAPI in
 * companion state that every WeChatUtil shares. Each send method reaches that API through
 * wxApiInstance. It first checks that WeChat is installed and otherwise shows a toast. Share
 * messages are tagged with a millisecond timestamp as transaction id and sent to the Moments
 * timeline or to a chat, according to isCircle. compressImage shrinks a bitmap toward the 32 KB
 * limit noted for shared images.
 */
package baselibrary.tordatix.com.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import baselibrary.jiemo.com.utils.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class WeChatUtil {
    private fun buildTransaction(type: String?): String? {
        // A null or empty type yields just the millisecond count; type "img" gives "img" followed
        // by that count.
        return if (TextUtils.isEmpty(type)) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    fun wxApiInstance(): IWXAPI {
        // This throws if newInstance has not yet initialised the lateinit wxApi.
        return wxApi
    }

    /**
     * 分享一张图片
     *
     * @param isCircle 是否是朋友圈
     * @param bitmap     图片
     */
    fun shareBitmap(isCircle: Boolean, bitmap: Bitmap) {
        if (wxApiInstance().isWXAppInstalled) {
            val imgObj = WXImageObject(bitmap)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            //构造一个Req
            val req = SendMessageToWX.Req()
            req.transaction = System.currentTimeMillis().toString()
            req.message = msg
            req.scene = if (isCircle) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
            wxApiInstance().sendReq(req)
        } else {
            ToastUtils.showMsg("请安装微信")
        }
    }

    /**
     * 分享链接
     *
     * @param isCircle    是否是朋友圈
     * @param url         链接
     * @param bitmap      icon
     * @param title       标题
     * @param description 描述
     */
    fun shareWebpage(isCircle: Boolean, url: String, bitmap: Bitmap, title: String, description: String) {
        if (wxApiInstance().isWXAppInstalled) {
            //初始化一个WXWebpageObject对象，填写url
            val wxPage = WXWebpageObject()
            wxPage.webpageUrl = url
            //用WXWebpageObject对象初始化一个WXMediaMessage对象，填写标题，描述
            val wxMediaMessage = WXMediaMessage(wxPage)
            wxMediaMessage.title = title
            wxMediaMessage.description = description
            // The thumbnail is always scaled to 200x200, whatever the source aspect ratio.
            val resizeBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true)
            wxMediaMessage.setThumbImage(resizeBitmap)
            //构造一个Req
            val request = SendMessageToWX.Req()
            request.transaction = System.currentTimeMillis().toString()
            request.message = wxMediaMessage
            //WXSceneTimeline 发送到朋友圈，WXSceneSession 发送到聊天界面
            request.scene = if (isCircle) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
            wxApiInstance().sendReq(request)
        } else {
            ToastUtils.showMsg("请安装微信")
        }
    }


    //启动微信小程序
    fun openMiniApp(userName: String?, path: String?) {
        // A null or empty id returns silently, without the install toast.
        if (userName.isNullOrEmpty()) return
        if (wxApiInstance().isWXAppInstalled) {
            val req = WXLaunchMiniProgram.Req()
            req.userName = userName // 填小程序原始id
            if (path != null && !path.isEmpty()) {
                req.path = path
            }
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
            wxApiInstance().sendReq(req)
        } else {
            ToastUtils.showMsg("请安装微信")
        }
    }

    /**
     *  微信分享的图片大小不能超过32k
     *  @param image 目标图片
     */
    fun compressImage(image: Bitmap): Bitmap? {

        val baos = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)

        var options = 100
        // Integer division floors the size, so 32.9 KB counts as 32 and ends the loop. The first
        // pass recompresses at quality 100 again before dropping to 90, 80 and so on. After
        // quality 0, options becomes -10 and the loop stops even if the result is still over 32
        // KB.
        while (baos.toByteArray().size / 1024 > 32 && options >= 0) {
            //循环判断如果压缩后图片是否大于32k，大于继续压缩
            baos.reset()//重置baos即清空baos
            //第一个参数：图片格式，第二个参数：图片质量，
            //100为最高质量，第三个参数：保存压缩后的数据的流
            image.compress(Bitmap.CompressFormat.JPEG, options, baos)
            options -= 10//每次都减少10

        }
        val isBm = ByteArrayInputStream(baos.toByteArray())//把压缩后的数据存放到ByteArrayInputStream中

        // Decoding the JPEG bytes gives a new bitmap with the same pixel dimensions; only the
        // encoded size shrank.
        return BitmapFactory.decodeStream(isBm, null, null)
    }

    /**
     * 转换 bitmap to 二进制
     */
    private fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        // Recycling comes after encoding, so the bytes are already complete; the caller must not
        // use bmp afterwards.
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    companion object {

        lateinit var wxApi: IWXAPI
        private lateinit var context: Context
        /**
         * @param context   必须是application 的 context ！
         * @param appId appId
         */
        fun newInstance(context: Context, appId: String): WeChatUtil {
            // This overwrites the shared companion state, so a later call with another appId
            // replaces the API used by every existing instance.
            this.context = context
            wxApi = WXAPIFactory.createWXAPI(context, appId, true)
            wxApi.registerApp(appId)
            return WeChatUtil()
        }
    }
}
