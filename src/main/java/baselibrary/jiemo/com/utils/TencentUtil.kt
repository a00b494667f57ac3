/*
 * Shares to QQ through the Tencent SDK. newInstance stores the context and SDK handle in static
 * fields that every TencentUtil instance uses, so it must run before either share method. Each
 * share first checks that QQ is installed. If it is not, a message is shown through ToastUtils,
 * which must itself be initialised. Results come back to iUiListener, which shows a short toast on
 * completion, error or cancel.
 */
package baselibrary.jiemo.com.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import baselibrary.jiemo.com.extension.launchUI
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

class TencentUtil {
    companion object {
        private lateinit var mTencent: Tencent
        private lateinit var context: Context
        /**
         * Each call replaces the shared context and SDK instance, so earlier TencentUtil objects
         * also switch to the newest ones.
         */
        fun newInstance(context: Context): TencentUtil {
            TencentUtil.context = context
            this.mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context)
            return TencentUtil()
        }
    }

    /**
     * Shows its toasts with the context from the latest newInstance call, not with the activity
     * passed to a share method.
     */
    val iUiListener: IUiListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            val mToast = Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT)
            mToast.show()
        }

        override fun onError(error: UiError) {
            val mToast = Toast.makeText(context, "分享错误", Toast.LENGTH_SHORT)
            mToast.show()
        }

        override fun onCancel() {
            val mToast = Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT)
            mToast.show()
        }

        override fun onWarning(warning: Int) {

        }
    }

    /**
     * Puts the title, summary, target link, app name and cover image into a Bundle. The share call
     * runs inside launchUI. The description defaults to an empty summary.
     */
    fun shareWebpageToQQ(
        act: Activity,
        url: String,
        cover: String,
        title: String,
        description: String = ""
    ) {
        if (mTencent.isQQInstalled(act.applicationContext)) {
            val params = Bundle()
            params.putInt("req_type", 1)
            params.putString("title", title)
            params.putString("summary", description)
            params.putString("targetUrl", url)
            params.putString("appName", "芥末五十音图")
            params.putString("imageUrl", cover)

            launchUI {
                mTencent.shareToQQ(act, params, iUiListener)
            }
        } else {
            ToastUtils.showMsg("请安转QQ")
        }
    }

    /**
     * Sends a local image file path. Unlike the webpage share, it calls the SDK directly and not
     * through launchUI.
     */
    fun shareImageToQQ(act: Activity, path: String) {
        if (mTencent.isQQInstalled(act.applicationContext)) {
            val bundle = Bundle()
            bundle.putInt("req_type", 5)
            bundle.putString("imageLocalUrl", path)
            mTencent.shareToQQ(act, bundle, iUiListener)
        } else {
            ToastUtils.showMsg("请安转QQ")
        }
    }
}
