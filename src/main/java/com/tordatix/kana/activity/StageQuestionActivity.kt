/*
 * Requests the stage questions for lineNumber and the stored user id in a UI coroutine while a
 * loading dialog is shown. It then either moves to the first question or shows a toast and closes,
 * whether the request failed or returned an empty list.
 */
package com.tordatix.kana.activity

import android.widget.Toast
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.ShareUtils

class StageQuestionActivity : QuestionActivity() {

    override fun getLocalClassName(): String {
        return "StageQuestionActivity"
    }
    override fun getQuestions() {
        launchUI {
            mLoadingDialog.show(supportFragmentManager, "")
            val param = HttpParam().apply {
                // userId is force-unwrapped, so a missing stored id throws here before any request
                // is sent.
                addParam("userId", ShareUtils.userId!!)
                addParam("lineNumber", lineNumber)
            }
            val body = ApiFactory.ins().getStageQuestions(param.jsonBody!!)
            val result = body.withResult()
            // Dismissing before the null check closes the dialog on the success path and on both
            // failure paths.
            mLoadingDialog.dismiss()
            if (result != null) {
                resultQuestions.addAll(result)

                topIndex = 0
                if (!resultQuestions.isEmpty()) {
                    switchQuestions()
                } else {
                    Toast.makeText(this@StageQuestionActivity, "题目不见了", Toast.LENGTH_SHORT).show()
                    finish()
                }

            } else {
                Toast.makeText(this@StageQuestionActivity, "请求失败，请重试", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }


}
