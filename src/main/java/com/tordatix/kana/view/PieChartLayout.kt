/*
 * Clips this LinearLayout's children to a pie-shaped sector whose sweep follows progress. Setting
 * progress stores the value and invalidates, so dispatchDraw rebuilds the clip path before the
 * children are drawn.
 */
package com.tordatix.kana.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class PieChartLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    var progress = 0
        set(progress) {
            field = progress
            invalidate()
        }

    var mPaint = Paint()

    override fun dispatchDraw(canvas: Canvas?) {
        val radius = (width.toFloat()) / 2

        // Far enough from the centre that the sector covers the whole view
        val distance = 4 * sqrt(2.0) * radius

        mPaint.reset()
        mPaint.isAntiAlias = true
        val path = Path()
        path.moveTo(radius, radius)
        path.lineTo(-radius, 3 * radius)
        for (i in 0..progress) {
            // Each step adds 2.7 degrees, so progress 0 sits at -45 degrees (lower-left, (-3r,
            // 5r)) and progress 100 at 225 degrees (lower-right, (5r, 5r)), sweeping clockwise
            // over the top.
            val degrees = (-45 + i * 2.7) * (Math.PI / 180)
            path.lineTo((radius - distance * cos(degrees)).toFloat(), (radius - distance * sin(degrees)).toFloat())
        }
        path.close()
        canvas?.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        canvas?.clipPath(path)
        // Children drawn by super appear only inside the sector clipped above.
        super.dispatchDraw(canvas)
    }
}
