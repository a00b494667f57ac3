// Stand-in for Anko's commons/sdk27 helpers (org.jetbrains.anko): no registry serves Anko; only the
// members this app calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

fun Context.toast(message: CharSequence): Toast =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

// Like Anko, the resource-id and colour setters have no getter.
var TextView.textColorResource: Int
    get() = throw UnsupportedOperationException("textColorResource has no getter")
    set(v) = setTextColor(ContextCompat.getColor(context, v))

var View.backgroundColor: Int
    get() = throw UnsupportedOperationException("backgroundColor has no getter")
    set(v) = setBackgroundColor(v)

var View.backgroundDrawable: Drawable?
    get() = background
    set(v) = setBackground(v)
