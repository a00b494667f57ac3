/*
 * Logs an analytics event tagged with the line number, then opens GameActivity with isGame false
 * and that number, read from the IntRef at call time.
 */
package com.tordatix.kana.activity

import com.tordatix.kana.utils.UmengUtil
import org.jetbrains.anko.startActivity
import kotlin.jvm.internal.Ref

internal class StudyGameRoute(private val lineNumber: Ref.IntRef, private val activity: StudyListActivity) : () -> Unit {
    override fun invoke() {
        UmengUtil.sendEvent("xuexiceshi", lineNumber.element.toString())
        activity.startActivity<GameActivity>("isGame" to false, "lineNumber" to lineNumber.element)
    }
}
