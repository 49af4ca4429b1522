package com.dradanor.orunningplus.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Two concentric rings that fill together to the value.
 * Its value runs 0..100; onAnimationUpdate applies one frame of an animator of Int or Float values.
 */
class TwoCircleScaleView @JvmOverloads constructor(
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
        color = Color.parseColor("#3FD07A")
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
        val size = minOf(w, h) - stroke
        val cx = paddingLeft + w / 2f
        val cy = paddingTop + h / 2f
        // Outer ring: the value; inner ring: a full scale marker at 60% size.
        rect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2)
        canvas.drawArc(rect, -90f, 360f, false, trackPaint)
        canvas.drawArc(rect, -90f, 360f * progress / 100f, false, valuePaint)
        val inner = size * 0.3f
        rect.set(cx - inner, cy - inner, cx + inner, cy + inner)
        canvas.drawArc(rect, -90f, 360f, false, trackPaint)
        canvas.drawArc(rect, -90f, 360f * progress / 100f, false, valuePaint)
    }

    companion object {
        @JvmStatic
        fun onAnimationUpdate(view: TwoCircleScaleView, animation: ValueAnimator) {
            view.progress = (animation.animatedValue as Number).toFloat()
        }
    }
}
