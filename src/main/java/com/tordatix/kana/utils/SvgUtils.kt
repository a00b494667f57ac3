package com.tordatix.kana.utils

import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import com.tordatix.kana.App

/**
 * Reads the <path d="..."> elements of an SVG asset (commands M L H V C Q Z, absolute and
 * relative) and scales them from the SVG's viewBox into a viewport.
 */
class SvgUtils(private val paint: Paint) {

    private val paths = ArrayList<Path>()
    private val viewBox = RectF()

    fun load(assetPath: String) {
        paths.clear()
        try {
            val svg = App.application.assets.open(assetPath).bufferedReader().use { it.readText() }
            Regex("<path\\b[^>]*?\\sd\\s*=\\s*[\"']([^\"']*)").findAll(svg).forEach { paths.add(parse(it.groupValues[1])) }
            val box = Regex("viewBox\\s*=\\s*[\"']([^\"']*)").find(svg)?.groupValues?.get(1)
                    ?.trim()?.split(Regex("[\\s,]+"))?.map { it.toFloat() }
            if (box != null && box.size == 4) {
                viewBox.set(box[0], box[1], box[0] + box[2], box[1] + box[3])
            } else {
                // No viewBox: fit the drawing's own bounds.
                val r = RectF()
                viewBox.setEmpty()
                paths.forEach { it.computeBounds(r, true); viewBox.union(r) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The loaded paths, scaled (aspect kept, centred) from the viewBox into [width] x [height]. */
    fun getPathsForViewport(width: Int, height: Int): List<SvgPath> {
        val m = Matrix()
        m.setRectToRect(viewBox, RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        val result = ArrayList<SvgPath>()
        paths.forEach { p ->
            val scaled = Path()
            p.transform(m, scaled)
            result.add(SvgPath(scaled))
        }
        return result
    }

    private fun parse(d: String): Path {
        val p = Path()
        val t = Regex("[A-Za-z]|[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?").findAll(d).map { it.value }.toList()
        var i = 0
        var cmd = 'M'
        var x = 0f
        var y = 0f
        var sx = 0f
        var sy = 0f
        fun n() = t[i++].toFloat()
        while (i < t.size) {
            if (t[i][0].isLetter()) cmd = t[i++][0]
            val ox = if (cmd.isLowerCase()) x else 0f
            val oy = if (cmd.isLowerCase()) y else 0f
            when (cmd.uppercaseChar()) {
                'M' -> {
                    x = ox + n(); y = oy + n(); p.moveTo(x, y); sx = x; sy = y
                    // Further pairs after a moveto are linetos.
                    cmd = if (cmd == 'm') 'l' else 'L'
                }
                'L' -> { x = ox + n(); y = oy + n(); p.lineTo(x, y) }
                'H' -> { x = ox + n(); p.lineTo(x, y) }
                'V' -> { y = oy + n(); p.lineTo(x, y) }
                'C' -> {
                    val x1 = ox + n(); val y1 = oy + n(); val x2 = ox + n(); val y2 = oy + n()
                    x = ox + n(); y = oy + n(); p.cubicTo(x1, y1, x2, y2, x, y)
                }
                'Q' -> { val x1 = ox + n(); val y1 = oy + n(); x = ox + n(); y = oy + n(); p.quadTo(x1, y1, x, y) }
                'Z' -> { p.close(); x = sx; y = sy; cmd = '?' }
                else -> i++ // unsupported command or stray number: skipped
            }
        }
        return p
    }

    /**
     * One path of the drawing. [path] is what gets drawn: the first [length] units of the full
     * outline, so animating length from 0 to its start value draws the stroke.
     */
    class SvgPath(private val full: Path) {
        val path = Path(full)
        private val measure = PathMeasure()
        private var listener: AnimationStepListener? = null

        var length: Float = PathMeasure(full, false).let {
            var l = 0f
            do l += it.length while (it.nextContour())
            l
        }
            set(value) {
                field = value
                path.reset()
                measure.setPath(full, false)
                var rest = value
                do {
                    val l = measure.length
                    measure.getSegment(0f, rest, path, true)
                    rest -= l
                } while (rest > 0 && measure.nextContour())
                listener?.onAnimationStep()
            }

        fun setAnimationStepListener(listener: AnimationStepListener) {
            this.listener = listener
        }
    }

    interface AnimationStepListener {
        fun onAnimationStep()
    }
}
