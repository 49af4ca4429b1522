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
 * The straight level bar of the today cards: three coloured bands (low, normal, high) and a
 * marker at a position from 0 to 100 (currX; values outside are drawn at the ends). Setting the
 * position animates the marker there. The blood pressure card shows two markers (setCurrXBP).
 */
class LevelProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    private val bandPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val rect = RectF()
    private val bandColors = intArrayOf(Color.parseColor("#4FA3FF"), Color.parseColor("#3FD07A"), Color.parseColor("#FF6B5A"))
    /** The marker position drawn now; runs towards currX while the animation plays. */
    internal var drawnX = 0
    private var lowX = -1
    private var highX = -1
    private var animator: ValueAnimator? = null

    /** The marker position, 0..100; assigning it animates the marker there. */
    var currX: Int = 0
        @JvmName("assignCurrX") set(value) {
            field = value
            animateTo(value)
        }

    fun setCurrX(x: Int) {
        currX = x
    }

    /** Shows two markers, at the low and the high reading, instead of one. */
    fun setCurrXBP(low: Int, high: Int): LevelProgressBar {
        lowX = low
        highX = high
        invalidate()
        return this
    }

    private fun animateTo(x: Int) {
        lowX = -1
        highX = -1
        animator?.cancel()
        val anim = ValueAnimator.ofInt(drawnX, x.coerceIn(0, 100))
        anim.duration = 1000
        anim.addUpdateListener { onAnimationUpdate(this, it) }
        animator = anim
        anim.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        if (w <= 0f || h <= 0f) return
        val barH = h / 2f
        val top = paddingTop + (h - barH) / 2f
        val bandW = w / bandColors.size
        for (i in bandColors.indices) {
            bandPaint.color = bandColors[i]
            rect.set(paddingLeft + i * bandW, top, paddingLeft + (i + 1) * bandW, top + barH)
            canvas.drawRect(rect, bandPaint)
        }
        val markers = if (lowX >= 0 && highX >= 0) listOf(lowX, highX) else listOf(drawnX)
        for (m in markers) {
            val cx = paddingLeft + w * m.coerceIn(0, 100) / 100f
            canvas.drawCircle(cx, paddingTop + h / 2f, h / 2f, markerPaint)
        }
    }

    companion object {
        /** Applies the animator's current Int value as the drawn marker position. */
        @JvmStatic
        fun onAnimationUpdate(view: LevelProgressBar, animation: ValueAnimator) {
            val value = animation.animatedValue as Int
            if (view.drawnX != value) {
                view.drawnX = value
                view.invalidate()
            }
        }
    }
}
