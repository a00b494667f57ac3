/*
 * Lays out children as a LinearLayout but clips their drawing to the view's area with a curved
 * bottom edge, so content under the curve is cut off.
 */
package com.tordatix.kana.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout

class ArcLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    var mPaint = Paint()

    var up = 0.89f
    var down = 1.11f

    override fun dispatchDraw(canvas: Canvas?) {
        mPaint.reset()
        mPaint.isAntiAlias = true

        val path = Path()
        path.moveTo(0f, 0f)
        path.lineTo(width.toFloat(), 0f)

        path.lineTo(width.toFloat(), height * up)
        // Both ends sit at height·up and the curve bends toward height·down; with height 100 the
        // edges are at 89 and the middle dips below them.
        path.cubicTo(width.toFloat(), height * up, width / 2f, height * down, 0f, height * up)

        path.lineTo(0f, height * up)
        path.close()

        canvas?.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas?.clipPath(path) //随意切割背景父布局只有这一行
        super.dispatchDraw(canvas)
    }
}
