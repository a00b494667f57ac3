/*
 * Receives WeChat share results. The launching intent, or any newly delivered one, goes to the
 * WeChat SDK with this activity as the event handler, and the SDK reports back through onReq or
 * onResp. onResp shows a toast for the result code and then finishes the activity, while requests
 * are ignored.
 */
package com.tordatix.kana.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.tordatix.kana.App
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Any exception from getting the API or handling the intent is swallowed, and then
            // nothing here finishes the activity.
            App.getWeChat().wxApiInstance().handleIntent(intent, this)
        } catch (ignored: Exception) {
        }
    }

    // 微信发送请求到本应用时调用
    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // Toasts and finish run on the UI thread. The messages read as share succeeded, share
        // error and share failed.
        runOnUiThread {
            // ERR_USER_CANCEL and ERR_SENT_FAILED show the same message. A null response or any
            // other code shows no toast but still finishes.
            when (resp?.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    val toast = Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT)
                    toast.show()
                }

                BaseResp.ErrCode.ERR_COMM -> {
                    val toast = Toast.makeText(this, "分享错误", Toast.LENGTH_SHORT)
                    toast.show()
                }

                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    val toast = Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT)
                    toast.show()
                }

                BaseResp.ErrCode.ERR_SENT_FAILED -> {
                    val toast = Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT)
                    toast.show()
                }

            }
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the intent being handled.
        setIntent(intent)
        try {
            App.getWeChat().wxApiInstance().handleIntent(intent, this)
        } catch (ignored: Exception) {
        }
    }
}
