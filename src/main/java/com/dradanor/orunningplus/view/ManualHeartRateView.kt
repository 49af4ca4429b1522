package com.dradanor.orunningplus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The moving heart rate line of the manual measurement screen: each addData appends one reading
 * (beats per minute); the newest readings fill the width from the right, scaled 40..200.
 */
class ManualHeartRateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF5A5A")
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val path = Path()
    private val data = ArrayList<Int>()
    private val maxPoints = 30

    /** The line's colour (the colour of the measurement being shown). */
    fun setColorValue(color: Int) {
        linePaint.color = color
        invalidate()
    }

    fun addData(value: Int) {
        data.add(value)
        if (data.size > maxPoints) data.removeAt(0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data.size < 2 || width == 0 || height == 0) return
        val step = width.toFloat() / (maxPoints - 1)
        val start = width - step * (data.size - 1)
        path.reset()
        for ((i, v) in data.withIndex()) {
            val x = start + step * i
            val y = height - (v.coerceIn(40, 200) - 40) / 160f * height
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        canvas.drawPath(path, linePaint)
    }
}
