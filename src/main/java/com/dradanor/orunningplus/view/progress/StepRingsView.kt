package com.dradanor.orunningplus.view.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The home card's three goal rings: steps outside, distance in the middle and calories inside.
 * Each ring's arc is its share of the goal (0..1; values above 1 draw a full ring), animated when
 * set.
 */
class StepRingsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {
    private val density = resources.displayMetrics.density
    private val strokeWidth = 8 * density
    private val gap = 4 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#E5E5E5")
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val colors = intArrayOf(Color.parseColor("#3F7CFF"), Color.parseColor("#2ED47A"), Color.parseColor("#FF8A3D"))
    private val oval = RectF()

    /** The fractions drawn now, steps, distance and calories; they run towards the last setPercent values. */
    private val drawn = FloatArray(3)
    private var animator: ValueAnimator? = null

    /** Sets the share of each goal reached and animates the three arcs to it. */
    fun setPercent(step: Float, distance: Float, calorie: Float) {
        val from = drawn.copyOf()
        val to = floatArrayOf(step, distance, calorie).map { if (it.isNaN() || it < 0f) 0f else it.coerceAtMost(1f) }
        animator?.cancel()
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.duration = 800
        anim.addUpdateListener {
            val f = it.animatedValue as Float
            for (i in 0 until 3) drawn[i] = from[i] + (to[i] - from[i]) * f
            invalidate()
        }
        animator = anim
        anim.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        if (size <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        trackPaint.strokeWidth = strokeWidth
        arcPaint.strokeWidth = strokeWidth
        for (i in 0 until 3) {
            val r = size / 2f - strokeWidth - i * (strokeWidth + gap)
            if (r <= 0f) break
            oval.set(cx - r, cy - r, cx + r, cy + r)
            canvas.drawArc(oval, 0f, 360f, false, trackPaint)
            arcPaint.color = colors[i]
            canvas.drawArc(oval, -90f, 360f * drawn[i], false, arcPaint)
        }
    }
}
