package com.dradanor.orunningplus.view.pressureProgress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The stress level bar: a straight bar filled to the value.
 * Its value runs 0..100; onAnimationUpdate applies one frame of an animator of Int or Float values.
 */
class pressureLevelProgressBar @JvmOverloads constructor(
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
        color = Color.parseColor("#9B6BFF")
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
        val cy = paddingTop + h / 2f
        val left = paddingLeft + stroke / 2
        val right = paddingLeft + w - stroke / 2
        canvas.drawLine(left, cy, right, cy, trackPaint)
        if (progress > 0f) canvas.drawLine(left, cy, left + (right - left) * progress / 100f, cy, valuePaint)
    }

    companion object {
        @JvmStatic
        fun onAnimationUpdate(view: pressureLevelProgressBar, animation: ValueAnimator) {
            view.progress = (animation.animatedValue as Number).toFloat()
        }
    }
}
