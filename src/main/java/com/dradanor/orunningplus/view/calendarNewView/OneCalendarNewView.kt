package com.dradanor.orunningplus.view.calendarNewView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import java.util.Calendar

/**
 * A one-month calendar grid (seven columns, Sunday first) of the shown month, today by default.
 * A tap on a day calls dateOnClick with that day and its position in the month (0-based); a long
 * press calls dateOnLongClick.
 */
class OneCalendarNewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    interface OneCalendarClickListener {
        fun dateOnClick(day: Day?, position: Int)
        fun dateOnLongClick(day: Day?, position: Int)
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 14 * resources.displayMetrics.density
        color = Color.DKGRAY
    }
    private val todayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#DDEBFF") }
    private var listener: OneCalendarClickListener? = null
    private var year = Calendar.getInstance().get(Calendar.YEAR)
    private var month = Calendar.getInstance().get(Calendar.MONTH) + 1

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val pos = positionAt(e.x, e.y)
            if (pos >= 0) listener?.dateOnClick(Day(year, month, pos + 1), pos)
            return pos >= 0
        }
        override fun onLongPress(e: MotionEvent) {
            val pos = positionAt(e.x, e.y)
            if (pos >= 0) listener?.dateOnLongClick(Day(year, month, pos + 1), pos)
        }
    })

    fun setOneCalendarClickListener(listener: OneCalendarClickListener?) {
        this.listener = listener
    }

    private fun firstColumn(): Int {
        val cal = Calendar.getInstance()
        cal.set(year, month - 1, 1)
        return cal.get(Calendar.DAY_OF_WEEK) - 1
    }

    private fun daysInMonth(): Int {
        val cal = Calendar.getInstance()
        cal.set(year, month - 1, 1)
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    private fun rows(): Int = (firstColumn() + daysInMonth() + 6) / 7

    /** The 0-based day index under the point, or -1 outside the month's days. */
    private fun positionAt(x: Float, y: Float): Int {
        if (width == 0 || height == 0) return -1
        val col = (x / (width / 7f)).toInt().coerceIn(0, 6)
        val row = (y / (height.toFloat() / rows())).toInt()
        val pos = row * 7 + col - firstColumn()
        return if (pos in 0 until daysInMonth()) pos else -1
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event) || super.onTouchEvent(event)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cellW = width / 7f
        val cellH = height.toFloat() / rows()
        val now = Calendar.getInstance()
        val first = firstColumn()
        for (i in 0 until daysInMonth()) {
            val cell = first + i
            val cx = cellW * (cell % 7) + cellW / 2f
            val cy = cellH * (cell / 7) + cellH / 2f
            if (now.get(Calendar.YEAR) == year && now.get(Calendar.MONTH) + 1 == month && now.get(Calendar.DAY_OF_MONTH) == i + 1) {
                canvas.drawCircle(cx, cy, minOf(cellW, cellH) * 0.4f, todayPaint)
            }
            canvas.drawText((i + 1).toString(), cx, cy + textPaint.textSize / 3f, textPaint)
        }
    }
}
