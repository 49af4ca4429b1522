package com.dradanor.orunningplus.view.mainArc

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The heart-rate arc: a 270-degree arc open at the bottom, filled to the value.
 * Its value runs 0..100; onAnimationUpdate applies one frame of an animator of Int or Float values.
 */
class HeartProgressView @JvmOverloads constructor(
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
        color = Color.parseColor("#FF4B5C")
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
        rect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2)
        canvas.drawArc(rect, 135f, 270f, false, trackPaint)
        canvas.drawArc(rect, 135f, 270f * progress / 100f, false, valuePaint)
    }

    companion object {
        @JvmStatic
        fun onAnimationUpdate(view: HeartProgressView, animation: ValueAnimator) {
            view.progress = (animation.animatedValue as Number).toFloat()
        }
    }
}
