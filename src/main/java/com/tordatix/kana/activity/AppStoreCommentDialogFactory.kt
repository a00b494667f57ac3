/*
 * Function object returning a new AppStoreCommentDialog on every invocation.
 */
package com.tordatix.kana.activity

import com.tordatix.kana.fragment.AppStoreCommentDialog

object AppStoreCommentDialogFactory : () -> AppStoreCommentDialog {
    override fun invoke() =
        AppStoreCommentDialog()
}
