/*
 * Logs an analytics event carrying the line number, then opens QuestionActivity with it as the
 * lineNumber extra, read from the IntRef at call time.
 */
package com.tordatix.kana.activity

import com.tordatix.kana.utils.UmengUtil
import org.jetbrains.anko.startActivity
import kotlin.jvm.internal.Ref

internal class StudyQuestionRoute(private val lineNumber: Ref.IntRef, private val activity: StudyListActivity) : () -> Unit {
    override fun invoke() {
        UmengUtil.sendEvent("xuexilianxi", lineNumber.element.toString())
        activity.startActivity<QuestionActivity>("lineNumber" to lineNumber.element)
    }
}
