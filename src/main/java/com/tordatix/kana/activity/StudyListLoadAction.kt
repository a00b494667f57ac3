/*
 * Loads every line info row for the stored user id through selectAllSync, places the list in a
 * shared ref, and has launchUI run RefreshLayoutBinder to rebind the layout.
 */
package com.tordatix.kana.activity

import baselibrary.jiemo.com.extension.launchUI
import com.tordatix.kana.db.AppDatabase
import com.tordatix.kana.utils.ShareUtils
import kotlin.jvm.internal.Ref
import com.tordatix.kana.db.bean.UserLineInfoBean

internal class StudyListLoadAction(private val activity: StudyListActivity) : () -> Unit {
    override fun invoke() {
        val list = Ref.ObjectRef<List<UserLineInfoBean>>()
        list.element = AppDatabase.getInstance(activity).userLineInfoDao().selectAllSync(ShareUtils.userId)
        launchUI(RefreshLayoutBinder(activity, list))
    }
}
