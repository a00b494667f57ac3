/*
 * Handles a tap on an Umeng push notification: it opens MainActivity, parses the message and may
 * route on to the customer-service chat or an article page, then closes itself. The intent's
 * "body" extra is JSON whose "body" field is itself a JSON string. That string's "custom" field is
 * a further JSON string, which Gson maps to PushBean. A numeric result from 10000 to 11000 selects
 * the chat path, which needs a logged-in user and a stored service record. Otherwise, a pushId of
 * "8000" opens the article screen.
 */
package com.tordatix.kana.push

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import baselibrary.tordatix.com.bean.PushBean
import baselibrary.jiemo.com.extension.asyncIO
import baselibrary.jiemo.com.extension.launchUI

import com.google.gson.Gson
import com.tordatix.kana.App
import com.tordatix.kana.MainActivity
import com.tordatix.kana.R
import com.tordatix.kana.activity.ChatServiceActivity
import com.tordatix.kana.activity.LoginActivity
import com.tordatix.kana.activity.NewsDetailActivity
import com.tordatix.kana.utils.LoginState
import com.tordatix.kana.utils.ShareUtils
import com.umeng.message.UmengNotifyClickActivity

import kotlinx.coroutines.delay

import org.jetbrains.anko.internals.AnkoInternals
import org.json.JSONException
import org.json.JSONObject

class MipushTestActivity : UmengNotifyClickActivity() {
    companion object {
        private const val TAG = "MipushTestActivity"
    }

    /**
     * Only shows a layout; all routing happens in onMessage.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.a_mipush_test)
    }

    public override fun onMessage(intent: Intent) {
        super.onMessage(intent)


        // Raw message JSON. Any failure while parsing it or its nested fields is caught below and
        // only finishes the activity.
        val body = intent.getStringExtra("body")

        runOnUiThread {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // MainActivity is started before any parsing, so it is open even when the payload
            // turns out to be unusable.
            startActivity(intent)
            try {
                val bodyJson = JSONObject(body)
                if (bodyJson.has("body")) {
                    val custumBody = bodyJson.getString("body")

                    val custom = JSONObject(custumBody)
                    if (custom.has("custom")) {
                        val customStr = custom.getString("custom")
                        val pushBean = Gson().fromJson(customStr, PushBean::class.java)
                        if (!pushBean.result.isNullOrEmpty()) {
                            // toInt throws NumberFormatException for non-numeric text. The generic
                            // catch then handles it, so neither the chat path nor the pushId check
                            // runs.
                            val resultType = pushBean.result!!.toInt()
                            // For example, result "10500" takes the chat path, while "12000" or an
                            // empty result falls through to the pushId check.
                            if (resultType in 10000..11000) {//智能客服
                                //只有当前不是客服页面时  才延迟进入客服界面
                                if (App.topActivity !is ChatServiceActivity) {
                                    // Wrapped in a lambda so it can run at once for a logged-in
                                    // user, or be handed to LoginState while LoginActivity is
                                    // shown.
                                    val action: () -> Unit = {
                                        asyncIO {
                                            val serviceInfo =
                                                App.db?.serviceInfoDao()?.findServiceInfo()
                                            // Without a stored record whose hasHistory is true,
                                            // there is no conversation to open, so only a toast is
                                            // shown. launchUI is used because the Toast belongs on
                                            // the main thread.
                                            if (serviceInfo == null || serviceInfo.hasHistory != true) {
                                                launchUI {
                                                    Toast.makeText(
                                                        this@MipushTestActivity,
                                                        "您还未和课程顾问建立联系",
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            } else {
                                                // The chat opens two seconds later, after
                                                // MainActivity was already started above.
                                                delay(2000)
                                                val intent = Intent(
                                                    this@MipushTestActivity,
                                                    ChatServiceActivity::class.java
                                                )
                                                intent.putExtra("hi", "通过点击通知进入")
                                                startActivity(intent)
                                            }
                                        }

                                    }
                                    // An empty userId is treated as logged out.
                                    if (ShareUtils.userId != "") {
                                        action.invoke()
                                    } else {
                                        LoginState(action)
                                        AnkoInternals.internalStartActivity(
                                            this,
                                            LoginActivity::class.java,
                                            arrayOf()
                                        )
                                    }
                                }
                                // Chat pushes finish and return here, even when the chat screen is
                                // already on top, so the pushId check below never runs for them.
                                finish()
                                return@runOnUiThread
                            }
                        }
                        // Reached when result is empty or outside 10000..11000. The article screen
                        // receives the URL, id, cover, share text and title under the keys below.
                        if (pushBean.pushId == "8000") {
                            val bannerIntent = Intent(
                                this,
                                NewsDetailActivity::class.java
                            )
                            bannerIntent.putExtra("detialUrl", pushBean.detialUrl)
                            bannerIntent.putExtra("articleId", pushBean.articleId)
                            bannerIntent.putExtra("cover", pushBean.img)
                            bannerIntent.putExtra("description", pushBean.shareText)
                            bannerIntent.putExtra("title", pushBean.title)
                            bannerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(bannerIntent)
                        }
                    }
                }

                // Normal exit for every path that does not throw or return early.
                finish()
            } catch (e: JSONException) {
                // JSON errors are printed. Other exceptions, such as a non-numeric result, are
                // dropped silently. Both cases still finish the activity.
                e.printStackTrace()
                finish()
            } catch (e: Exception) {
                finish()
            }
        }
    }
}
