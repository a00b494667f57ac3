/*
 * Draws a circular gauge from up to three bitmaps. A tinted circle and darkBitmap fill the view,
 * lightBitmap is drawn only inside a sector whose sweep follows progress, and montainBitmap is
 * laid over everything unclipped. Setting progress invalidates the view, so onDraw rebuilds the
 * sector.
 */
package com.tordatix.kana.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class PieChartView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    val mPaint: Paint by lazy { Paint() }

    var lightBitmap: Bitmap? = null
    var darkBitmap: Bitmap? = null
    var montainBitmap: Bitmap? = null

    var padding = 20

    init {
        initPaint()
    }

    var progress = 0
        set(progress) {
            field = progress
            invalidate()
        }

    private fun initPaint() {
        mPaint.reset()
        mPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas?) {
        val radius = (width.toFloat()) / 2

        // Far enough from the centre that the sector covers the whole view
        val distance = 4 * sqrt(2.0) * radius

        // The !! throws on a null darkBitmap, so it must be set before the first draw. Its size is
        // the source rectangle for all three bitmaps, while a null light or montain bitmap is
        // simply skipped.
        val src = Rect(0, 0, darkBitmap!!.width, darkBitmap!!.height)
        // Every bitmap is scaled into the view inset by padding pixels on each side, e.g. a
        // 200-pixel-wide view gives a 160-pixel-wide target.
        val dst = Rect(padding, padding, width - padding, height - padding)
        mPaint.color = Color.argb(225, 195, 219, 228)
        canvas?.drawCircle(width / 2f, height / 2f, width / 2f, mPaint)
        canvas?.drawBitmap(darkBitmap!!, src, dst, mPaint)

        canvas?.save()
        val path = Path()
        path.moveTo(radius, radius)
        path.lineTo(-radius, 3 * radius)
        // Same sector as in PieChartLayout: 2.7 degrees per unit, so progress 100 spans 270
        // degrees with the gap at the bottom.
        for (i in 0..progress) {
            val degrees = (-45 + i * 2.7) * (Math.PI / 180)
            path.lineTo((radius - distance * cos(degrees)).toFloat(), (radius - distance * sin(degrees)).toFloat())
        }
        path.close()
        canvas?.clipPath(path)
        lightBitmap?.let { canvas?.drawBitmap(it, src, dst, mPaint) }
        // Restoring drops the clip, so montainBitmap covers the full target.
        canvas?.restore()
        montainBitmap?.let { canvas?.drawBitmap(it, src, dst, mPaint) }
    }
}
