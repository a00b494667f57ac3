// Stand-in for Anko's coroutine listeners (org.jetbrains.anko.sdk27.coroutines): no registry serves
// Anko; only the members this app calls.
package org.jetbrains.anko.sdk27.coroutines

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Each click launches [handler] in [context] with the clicked view. */
fun View.onClick(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(v: View?) -> Unit) {
    setOnClickListener { v -> GlobalScope.launch(context) { handler(v) } }
}
