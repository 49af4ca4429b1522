package com.dradanor.orunningplus.view.pressureProgress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The stress bar with two values (0..100): the primary one filled along the bar and the
 * secondary one (the earlier reading) shown as a marker. Each animates on its own.
 */
class pressureProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 8f * density
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#26FFFFFF")
    }
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 8f * density
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#9B6BFF")
    }
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    var primaryProgress = 0f
        set(value) {
            field = value.coerceIn(0f, 100f)
            invalidate()
        }
    var secondaryProgress = 0f
        set(value) {
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        if (w <= 0f || h <= 0f) return
        val cy = paddingTop + h / 2f
        val left = paddingLeft + trackPaint.strokeWidth / 2
        val right = paddingLeft + w - trackPaint.strokeWidth / 2
        canvas.drawLine(left, cy, right, cy, trackPaint)
        if (primaryProgress > 0f) canvas.drawLine(left, cy, left + (right - left) * primaryProgress / 100f, cy, valuePaint)
        if (secondaryProgress > 0f) {
            canvas.drawCircle(left + (right - left) * secondaryProgress / 100f, cy, trackPaint.strokeWidth / 2, markerPaint)
        }
    }

    companion object {
        @JvmStatic
        fun onPrimaryAnimationUpdate(view: pressureProgressBar, animation: ValueAnimator) {
            view.primaryProgress = (animation.animatedValue as Number).toFloat()
        }

        @JvmStatic
        fun onSecondaryAnimationUpdate(view: pressureProgressBar, animation: ValueAnimator) {
            view.secondaryProgress = (animation.animatedValue as Number).toFloat()
        }
    }
}
