/*
 * Text view that sets its typeface to one font asset, created once and shared by every instance.
 */
package com.tordatix.kana.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class MyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setCustomFont(context)
    }

    private fun setCustomFont(context: Context) {
        val am = context.assets
        // Double-checked under the class lock so views created at once on several threads load the
        // asset a single time; @Volatile lets the first check see the stored font.
        if (moneyFont == null) {
            synchronized(MyTextView::class.java) {
                if (moneyFont == null) {
                    val ttf = Typeface.createFromAsset(am, "fonts/progress.otf")
                    moneyFont = ttf
                }
            }
        }
        typeface = moneyFont
    }

    companion object {
        // 字体在所有实例间共享
        @Volatile
        private var moneyFont: Typeface? = null
    }
}
