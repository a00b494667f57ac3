package com.tordatix.kana.utils.viewbinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * `val binding by ActivityBindingDelegate(XBinding::class.java, this)`. On first read it binds the
 * view already set with setContentView(R.layout.x), or else inflates the layout and sets it as the
 * content view.
 */
class ActivityBindingDelegate<VB : ViewBinding>(
    private val bindingClass: Class<VB>,
    private val activity: Activity
) : ReadOnlyProperty<Any?, VB> {
    private var binding: VB? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): VB {
        binding?.let { return it }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        @Suppress("UNCHECKED_CAST")
        val vb = if (content.childCount > 0) {
            bindingClass.getMethod("bind", View::class.java).invoke(null, content.getChildAt(0)) as VB
        } else {
            (bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater) as VB)
                .also { activity.setContentView(it.root) }
        }
        binding = vb
        return vb
    }
}
