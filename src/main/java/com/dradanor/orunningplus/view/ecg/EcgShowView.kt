package com.dradanor.orunningplus.view.ecg

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Draws an ECG trace over a light grid. setData takes a record as the "|"-separated values the
 * ECG models store: mode 2 (replay) clears the trace and lets addValue append one value at a
 * time; any other mode draws the whole record. The trace is scaled between its own lowest and
 * highest value and shows at most the last `width` samples.
 */
class EcgShowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    private val gridPaint = Paint().apply { color = Color.parseColor("#FADADA"); strokeWidth = 1f }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#E53935")
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val path = Path()
    private val values = ArrayList<Int>()

    fun setData(data: String?, mode: Int) {
        values.clear()
        if (mode != 2) {
            data?.split("|")?.mapNotNullTo(values) { it.trim().toFloatOrNull()?.toInt() }
        }
        invalidate()
    }

    fun addValue(value: Int) {
        values.add(value)
        val keep = maxOf(width, 1)
        while (values.size > keep) values.removeAt(0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = 10 * resources.displayMetrics.density
        var x = 0f
        while (x <= width) { canvas.drawLine(x, 0f, x, height.toFloat(), gridPaint); x += cell }
        var y = 0f
        while (y <= height) { canvas.drawLine(0f, y, width.toFloat(), y, gridPaint); y += cell }
        if (values.size < 2 || width == 0) return
        val shown = if (values.size > width) values.subList(values.size - width, values.size) else values
        val min = shown.minOrNull() ?: 0
        val range = ((shown.maxOrNull() ?: 0) - min).coerceAtLeast(1).toFloat()
        val step = width.toFloat() / (shown.size - 1)
        path.reset()
        for ((i, v) in shown.withIndex()) {
            val py = height - (v - min) / range * height * 0.8f - height * 0.1f
            if (i == 0) path.moveTo(0f, py) else path.lineTo(step * i, py)
        }
        canvas.drawPath(path, linePaint)
    }
}
