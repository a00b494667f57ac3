/*
 * Close handler for the comment dialog: it logs an analytics event and stores the current version
 * code in one of two preferences.
 */
package com.tordatix.kana.activity

import baselibrary.jiemo.com.utils.SystemShare
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.UmengUtil

object CommentDialogCloseAction : () -> Unit{
    override fun invoke() {
        UmengUtil.sendEvent("haopingguanbi")
        // On the first close in a version code, it stores that code as the refuse version; on a
        // second close in the same version, it stores it as the yes version.
        if (ShareUtils.commentDialogRefuseVersion != SystemShare.getVersionCode()) {
            ShareUtils.commentDialogRefuseVersion = SystemShare.getVersionCode()
        } else {
            ShareUtils.commentDialogYesVersion = SystemShare.getVersionCode()
        }
    }
}
