/*
 * Draws a circle of fillColor centred at mid-height on the left or right edge, with a radius of
 * half the width, so only part of it falls inside the view.
 */
package com.tordatix.kana.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.tordatix.kana.R

class BallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    var isRight = false
    var fillColor = Color.parseColor("#000000")
    var mPaint = Paint()

    init {
        getFromAttributes(context, attrs)
    }

    private fun getFromAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PathView)
        try {
            // The side comes from the fill attribute of the PathView styleable; when it is absent
            // the left edge is used.
            isRight = a.getBoolean(R.styleable.PathView_fill, false)
        } finally {
            a.recycle()
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        mPaint.reset()
        mPaint.isAntiAlias = true
        mPaint.color = fillColor
        // For a width of 40 the radius is 20, centred at x 40 or x 0.
        if (isRight) {
            canvas?.drawCircle(width.toFloat(), height / 2f, width / 2f, mPaint)
        } else {
            canvas?.drawCircle(0f, height / 2f, width / 2f, mPaint)
        }

    }
}
