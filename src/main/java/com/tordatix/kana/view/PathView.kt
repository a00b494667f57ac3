/*
 * Draws an SVG asset as filled shapes and then sweeps a thick stroke across each shape in turn,
 * looping. Setting svgAssetPath starts a thread that loads the file through SvgUtils and splits
 * its paths under mSvgLock; a posted block then builds one animator per stroke and plays them in
 * sequence. Animator callbacks record the active stroke and trigger redraws, and onDraw uses that
 * index with choose. When the last animator ends, runnable reloads the file, so the cycle repeats
 * until clear() runs or the path changes.
 */
package com.tordatix.kana.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.tordatix.kana.R
import com.tordatix.kana.utils.SvgUtils

class PathView @JvmOverloads constructor(context: Context,
                                         attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle), SvgUtils.AnimationStepListener {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val svgUtils = SvgUtils(paint)
    /**
     * Replaced by the loader thread inside mSvgLock, and onDraw reads outPaths and linePaths under
     * the same lock, so it never sees one list swapped and the other not.
     */
    private var mPaths = ArrayList<SvgUtils.SvgPath>()
    private var outPaths = ArrayList<SvgUtils.SvgPath>()
    private var linePaths = ArrayList<SvgUtils.SvgPath>()
    private var mLoader: Thread? = null
    private var canvasWidth = 0
    private var canvasHeight = 0
    private val mSvgLock = Any()
    private var naturalColors = false
    var svgResource = 0
    private var fill = false
    private var fillColor = 0
    /**
     * When false, onDraw paints only the filled shapes, though the animators still run.
     */
    var choose = false

    private val pfd by lazy { PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG) }
    private val outPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val linePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    /**
     * Bounds of every saveLayer in onDraw, taken from the measured size the first time it is read
     * and not recomputed afterwards.
     */
    private val rectf by lazy { RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat()) }
    private val temPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val srcIn by lazy { PorterDuffXfermode(PorterDuff.Mode.SRC_IN) }
    /**
     * Index of the stroke whose animator most recently started; -1 until then, and reset whenever
     * a new set of animators is built.
     */
    private var currentIndex = -1

    private var pathColor = Color.parseColor("#4756BD")

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        getFromAttributes(context, attrs)
        outPaint.isDither = true
        outPaint.color = fillColor
        linePaint.color = Color.BLACK
        linePaint.isDither = true
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeCap = Paint.Cap.ROUND
        temPaint.color = pathColor
        temPaint.isDither = true
        temPaint.style = Paint.Style.FILL
    }

    var animSet = AnimatorSet()
    var svgAssetPath = ""
        set(value) {
            field = value
            // Listeners are detached before end() because ending the set would otherwise fire
            // onAnimationEnd on the last animator and post a second reload beside this one.
            if (animSet.isRunning) {
                anims.forEach {
                    it.removeAllListeners()
                }
                animSet.end()
            }
            removeCallbacks(runnable)
            animSet = AnimatorSet()
            loadFile()
        }

    private val anims  by lazy { arrayListOf<Animator>() }

    fun clear(){
        // As in the setter above, so that ending the set posts no reload; a pending one is dropped.
        anims.forEach { it.removeAllListeners() }
        removeCallbacks(runnable)
        animSet.end()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawFilter = pfd
        synchronized(mSvgLock) {
            if (outPaths.isNotEmpty()) {
                val size = outPaths.size
                var count = canvas.saveLayer(rectf, null, Canvas.ALL_SAVE_FLAG)
                //先画填充背景
                for (index in 0 until size) {
                    val svgPath = outPaths[index].path
                    canvas.drawPath(svgPath, outPaint)
                }
                canvas.restoreToCount(count)
                if (choose) {
                    //划线
                    for (i in 0 until size) {
                        // Only strokes that have started are drawn: with currentIndex 2, paths 0,
                        // 1 and 2 are painted, each in its own layer.
                        if (i <= currentIndex) {
                            count = canvas.saveLayer(rectf, null, Canvas.ALL_SAVE_FLAG)
                            linePaint.color = fillColor
                            linePaint.strokeWidth = 0f
                            linePaint.style = Paint.Style.FILL
                            // This fill is the destination for the SRC_IN stroke below, so the
                            // stroke shows only where the shape has coverage in this layer.
                            canvas.drawPath(outPaths[i].path, linePaint)
                            // In the active stroke's layer every earlier shape is also filled
                            // solid in pathColor.
                            if (i == currentIndex) {
                                for (index in 0 until currentIndex) {
                                    temPaint.color = pathColor
                                    canvas.drawPath(outPaths[index].path, temPaint)
                                }
                            }
                            // A seventh of the view width, so 210 px gives a 30 px stroke.
                            linePaint.strokeWidth = measuredWidth * 1.0f / 7
                            linePaint.color = pathColor
                            linePaint.style = Paint.Style.STROKE
                            // SRC_IN keeps the stroke only over pixels already in the layer; the
                            // mode is cleared right after so later fills draw normally.
                            linePaint.xfermode = srcIn
                            canvas.drawPath(linePaths[i].path, linePaint)
                            linePaint.xfermode = null
                            canvas.restoreToCount(count)
                        }
                    }
                }
            }
        }
    }

    private fun loadFile() {
        if (!TextUtils.isEmpty(svgAssetPath)) {
            mLoader = Thread({
                val svgUtils = SvgUtils(paint)
                svgUtils.load(svgAssetPath)
                synchronized(mSvgLock) {
                    // Measured size minus padding, read on the loader thread; before the first
                    // measure pass both are 0.
                    val width = measuredWidth - paddingLeft - paddingRight
                    val height = measuredHeight - paddingTop - paddingBottom
                    canvasWidth = width
                    canvasHeight = height
                    val mSvgShapes = svgUtils.getPathsForViewport(canvasWidth, canvasHeight)
                    mPaths = mSvgShapes as ArrayList<SvgUtils.SvgPath>
                    // The first half of the paths become shapes and the second half strokes,
                    // pairing outPaths[i] with linePaths[i]: 6 paths give 0–2 and 3–5, and with 7
                    // the extra one goes to linePaths.
                    outPaths = ArrayList(mPaths.subList(0, mPaths.size / 2))
                    linePaths = ArrayList(mPaths.subList(mPaths.size / 2, mPaths.size))

                    // Animators are built and started on the main thread; old listeners are
                    // detached first so earlier animators cannot move currentIndex or post a
                    // reload.
                    post {
                        anims.forEach {
                            it.removeAllListeners()
                        }
                        anims.clear()
                        currentIndex = -1
                        linePaths.forEach { path ->
                            path.setAnimationStepListener(this@PathView)
                            // Drives the path's length property from 0 to its full length by name;
                            // each step calls onAnimationStep, which redraws.
                            val anim = ObjectAnimator.ofFloat(path, "length", 0.0f, path.length)
                            anim.duration = 800L
                            anim.interpolator = AccelerateDecelerateInterpolator()
                            anims.add(anim)
                            anim.addListener(Animlistener())
                        }
                        // After a 500 ms delay the strokes play one after another, so three of
                        // them finish 2.9 s after start.
                        animSet.playSequentially(anims)
                        animSet.startDelay = 500L
                        animSet.start()

                        invalidate()
                    }
                }
            }, "SVG Loader")
            mLoader!!.start()
        }
    }

    override fun onAnimationStep() {
        invalidate()
    }


    private inner class Animlistener : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator?) {
            Log.i("PathView", "onAnimationEnd")
            // Only the last animator's end schedules runnable, which reloads the file after 500 ms
            // and so restarts the whole sequence.
            if (anims.indexOf(animation) == linePaths.size - 1) {
                postDelayed(runnable, 500)
            }
        }

        override fun onAnimationRepeat(animation: Animator?) {

        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
            // The index in anims matches linePaths and outPaths, since animators were added in
            // linePaths order.
            currentIndex = anims.indexOf(animation)
            Log.i("PathView", "onAnimationStart$currentIndex")
        }

    }

    private fun getFromAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PathView)
        try {
            // The same attribute sets both colours, green when absent, so the initial value of
            // pathColor is always replaced.
            paint.color = a.getColor(R.styleable.PathView_pathColor, Color.GREEN)
            pathColor = a.getColor(R.styleable.PathView_pathColor, Color.GREEN)
            paint.strokeWidth = a.getDimensionPixelSize(R.styleable.PathView_pathWidth, 8).toFloat()
            svgResource = a.getResourceId(R.styleable.PathView_svg, 0)
            naturalColors = a.getBoolean(R.styleable.PathView_naturalColors, false)
            fill = a.getBoolean(R.styleable.PathView_fill, false)
            fillColor = a.getColor(R.styleable.PathView_fillColor, Color.argb(0, 0, 0, 0))
        } finally {
            a.recycle()
            invalidate()
        }
    }

    private val runnable = Runnable {
        // A fresh set, or the previous round's animators would play again beside the new ones.
        animSet = AnimatorSet()
        loadFile()
    }

}
