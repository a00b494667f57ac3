package com.tordatix.kana.utils.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * `val binding by FragmentViewBindingDelegate(XBinding::class.java, this)`: binds the fragment's
 * view through XBinding.bind(View), once per view; a new view (after onDestroyView) is bound anew.
 */
class FragmentViewBindingDelegate<VB : ViewBinding>(
    private val bindingClass: Class<VB>,
    private val fragment: Fragment
) : ReadOnlyProperty<Any?, VB> {
    private var binding: VB? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): VB {
        val view = fragment.view
        binding?.let { if (view == null || it.root === view) return it }
        @Suppress("UNCHECKED_CAST")
        val vb = bindingClass.getMethod("bind", View::class.java).invoke(null, fragment.requireView()) as VB
        binding = vb
        return vb
    }
}
