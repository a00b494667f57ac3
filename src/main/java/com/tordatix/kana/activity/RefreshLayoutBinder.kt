/*
 * Suspending callback like InitialLayoutBinder that passes false; StudyListLoadAction launches it
 * on the UI after filling the ref.
 */
package com.tordatix.kana.activity

import com.tordatix.kana.db.bean.UserLineInfoBean
import kotlin.jvm.internal.Ref

internal class RefreshLayoutBinder(private val activity: StudyListActivity, private val list: Ref.ObjectRef<List<UserLineInfoBean>>) : suspend () -> Unit {
    override suspend fun invoke() =
        activity.bindDataToLayout(list.element, false)
}
