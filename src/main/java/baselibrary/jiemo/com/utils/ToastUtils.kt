/*
 * Shows short messages through one Toast made by init. Calling a show method before init throws.
 */
package baselibrary.jiemo.com.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun init(context: Context) {
        mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
    }

    private lateinit var mToast: Toast

    /**
     * Reusing the single Toast replaces its text each time instead of building a new Toast for
     * every message.
     */
    fun showMsg(msg: String) {
        mToast.setText(msg)
        mToast.show()
    }

    /**
     * Takes a string resource id, not a plain int value.
     */
    fun showMsgId(msgId: Int) {
        mToast.setText(msgId)
        mToast.show()
    }
}
