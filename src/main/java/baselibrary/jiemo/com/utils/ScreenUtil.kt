/*
 * Converts dp to whole pixels by display density; adding 0.5 before truncating rounds, so 10 dp at
 * density 2.75 gives 27.5 + 0.5, which becomes 28 px.
 */
package baselibrary.jiemo.com.utils

import android.content.Context

object ScreenUtil {
    fun Dp2Px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
