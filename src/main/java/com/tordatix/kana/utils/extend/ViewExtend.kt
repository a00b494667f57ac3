/*
 * Shows a toast from a Context, Activity, Service or Fragment. These extensions are members of
 * ViewExtend, so they can only be called where a ViewExtend is the receiver, for example inside
 * with(ViewExtend()) { ... }.
 */
package com.tordatix.kana.utils.extend

import android.app.Activity
import android.app.Service
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * toast
 */
class ViewExtend {

    fun Context.toast(text:String,duration:Int = Toast.LENGTH_SHORT) {
        Toast.makeText(this, text, duration).show()
    }

    fun Activity.toast(text:String,duration:Int = Toast.LENGTH_SHORT) {
        Toast.makeText(this, text, duration).show()
    }

    fun Service.toast(text:String,duration:Int = Toast.LENGTH_SHORT) {
        Toast.makeText(this, text, duration).show()
    }

    /**
     * activity is null when the fragment is not attached; then no toast is shown.
     */
    fun Fragment.toast(text:String,duration:Int = Toast.LENGTH_SHORT) {
        Toast.makeText(this.activity ?: return, text, duration).show()
    }
}
