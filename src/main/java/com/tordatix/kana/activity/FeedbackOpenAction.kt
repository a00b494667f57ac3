/*
 * Function object that opens FeedbackActivity from the given StudyListActivity when invoked.
 */
package com.tordatix.kana.activity

import org.jetbrains.anko.startActivity

internal class FeedbackOpenAction(private val activity: StudyListActivity) : () -> Unit {
    override fun invoke() =
        activity.startActivity<FeedbackActivity>()
}
