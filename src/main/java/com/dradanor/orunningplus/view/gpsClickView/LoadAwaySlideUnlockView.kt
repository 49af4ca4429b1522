package com.dradanor.orunningplus.view.gpsClickView

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A slide-to-unlock track whose thumb sits at the value along it.
 * Its value runs 0..100; onAnimationUpdate applies one frame of an animator of Int or Float values.
 */
class LoadAwaySlideUnlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8f * density
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#26FFFFFF")
    }
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8f * density
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#4FA3FF")
    }
    private val rect = RectF()

    /** The value shown, 0..100. */
    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    fun setProgressColor(color: Int) {
        valuePaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        if (w <= 0f || h <= 0f) return
        val stroke = valuePaint.strokeWidth
        // The track with the thumb at the value's place along it.
        val cy = paddingTop + h / 2f
        val r = h / 2f - stroke
        val left = paddingLeft + h / 2f
        val right = paddingLeft + w - h / 2f
        trackPaint.strokeWidth = h
        canvas.drawLine(left, cy, right, cy, trackPaint)
        trackPaint.strokeWidth = stroke
        valuePaint.style = Paint.Style.FILL
        canvas.drawCircle(left + (right - left) * progress / 100f, cy, r.coerceAtLeast(1f), valuePaint)
        valuePaint.style = Paint.Style.STROKE
    }

    companion object {
        @JvmStatic
        fun onAnimationUpdate(view: LoadAwaySlideUnlockView, animation: ValueAnimator) {
            view.progress = (animation.animatedValue as Number).toFloat()
        }
    }
}
