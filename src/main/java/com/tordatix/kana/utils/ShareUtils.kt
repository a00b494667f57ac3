/*
 * Stores the app's user settings in one private SharedPreferences file. Each property reads its
 * key on get and writes through a shared editor with commit() on set. init() must run before any
 * property is used, because prefs and edit are lateinit. toLogin runs an action immediately when a
 * user id is stored, and otherwise launches a login activity first.
 */
package com.tordatix.kana.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.tordatix.kana.bean.AppConfig
import org.jetbrains.anko.internals.AnkoInternals

object ShareUtils {

    lateinit var prefs: SharedPreferences
    /**
     * A single editor, created in init() and reused by every setter. commit() writes
     * synchronously.
     */
    lateinit var edit: SharedPreferences.Editor

    fun init(context: Context) {
        prefs = context.getSharedPreferences("wsy", Context.MODE_PRIVATE)
        edit = prefs.edit()
    }

    /**
     * Empty string when no user id is stored; toLogin compares against this value.
     */
    var userId: String?
        get() = prefs.getString("userId", "")
        set(value) {
            edit.putString("userId", value).commit()
        }


    var hasGuid: Boolean
        get() = prefs.getBoolean("hasGuid", false)
        set(value) {
            edit.putBoolean("hasGuid", value).commit()
        }
    var hasStudyListGuid: Boolean
        get() = prefs.getBoolean("hasStudyListGuid", false)
        set(value) {
            edit.putBoolean("hasStudyListGuid", value).commit()
        }

    var nickName: String?
        get() = prefs.getString("nickName", "")
        set(value) {
            edit.putString("nickName", value).commit()
        }
    /**
     * Defaults to "0" rather than an empty string, unlike the other string keys.
     */
    var localRedPointTime: String?
        get() = prefs.getString("localRedPointTime","0")
        set(value) {
            edit.putString("localRedPointTime", value).commit()
        }
    var commentDialogDate: String?
        get() = prefs.getString("commentDialogDate","")
        set(value) {
            edit.putString("commentDialogDate", value).commit()
        }
    var commentDialogRefuseVersion: String?
        get() = prefs.getString("commentDialogRefuseVersion","")
        set(value) {
            edit.putString("commentDialogRefuseVersion", value).commit()
        }

    var commentDialogYesVersion: String?
        get() = prefs.getString("commentDialogYesVersion","")
        set(value) {
            edit.putString("commentDialogYesVersion", value).commit()
        }

    var avatarImageUrl: String?
        get() = prefs.getString("avatarImageUrl","")
        set(value) {
            edit.putString("avatarImageUrl", value).commit()
        }

    /**
     * Stored as JSON via Gson. With no stored value, Gson parses "" to null, so the getter returns
     * null.
     */
    var appConfig: AppConfig?
        get() = Gson().fromJson(prefs.getString("appConfig",""),AppConfig::class.java)
        set(value) {
            edit.putString("appConfig", Gson().toJson(value)).commit()
        }

    /**
     * Returns how many times setIgnoreUpdateVersion has run for this version. The key is the
     * version followed by "IgnoreUpdateVersion", and the default is 0.
     */
    fun getIgnoreUpdateVersion(version: String):Int{
        return prefs.getInt("${version}IgnoreUpdateVersion",0)
    }
    /**
     * Increments that counter; the first call for a version stores 1.
     */
    fun setIgnoreUpdateVersion(version: String){
        edit.putInt("${version}IgnoreUpdateVersion",prefs.getInt("${version}IgnoreUpdateVersion",0) + 1).commit()
    }
}

/**
 * Runs callBack immediately when userId is non-empty. Otherwise it passes callBack to LoginState
 * and starts activity S with params as intent extras.
 */
inline fun <reified S: Activity> Any.toLogin(context: Context ,params:Array<Pair<String, Any?>>, noinline callBack:() -> Unit){
    if (ShareUtils.userId != ""){
        callBack()
    }else{
        LoginState(callBack)
        AnkoInternals.internalStartActivity(context, S::class.java, params)
    }
}
