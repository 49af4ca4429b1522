package com.dradanor.orunningplus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A row of five stars filled up to the grade (0..5, fractions fill part of a star), as the sleep
 * day screen shows its sleep quality.
 */
class SimpleRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E0E0E0") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFC107") }
    private val star = Path()
    private val starCount = 5
    private var grade = 0f

    fun setGrade(grade: Float) {
        this.grade = if (grade.isNaN()) 0f else grade.coerceIn(0f, starCount.toFloat())
        invalidate()
    }

    fun getGrade(): Float = grade

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = minOf(width.toFloat() / starCount, height.toFloat())
        if (cell <= 0f) return
        val r = cell * 0.45f
        for (i in 0 until starCount) {
            val cx = cell * i + cell / 2f
            val cy = height / 2f
            buildStar(cx, cy, r)
            canvas.drawPath(star, emptyPaint)
            val fill = (grade - i).coerceIn(0f, 1f)
            if (fill > 0f) {
                canvas.save()
                canvas.clipRect(cx - r, cy - r, cx - r + 2 * r * fill, cy + r)
                canvas.drawPath(star, fillPaint)
                canvas.restore()
            }
        }
    }

    private fun buildStar(cx: Float, cy: Float, r: Float) {
        star.reset()
        for (k in 0 until 10) {
            val radius = if (k % 2 == 0) r else r * 0.4f
            val angle = Math.toRadians(-90.0 + k * 36.0)
            val x = cx + (radius * Math.cos(angle)).toFloat()
            val y = cy + (radius * Math.sin(angle)).toFloat()
            if (k == 0) star.moveTo(x, y) else star.lineTo(x, y)
        }
        star.close()
    }
}
