package com.tordatix.kana.utils

import android.app.Activity
import android.content.Context
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Runs callBack now if logged in; otherwise registers it with LoginState and opens S.
 */
inline fun <reified S: Activity> Any.toLogin(context: Context ,params:Array<Pair<String, Any?>>, noinline callBack:() -> Unit){
    if (ShareUtils.userId != ""){
        callBack()
    }else{
        LoginState(callBack)
        AnkoInternals.internalStartActivity(context, S::class.java, params)
    }
}
