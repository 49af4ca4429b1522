package com.dradanor.orunningplus.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dradanor.orunningplus.bean.BPWeekBean
import com.dradanor.orunningplus.bean.BpEntry

/**
 * The blood pressure range chart of the day, week and month screens: one column per entry
 * (an hour's BpEntry or a day's BPWeekBean) running from the diastolic to the systolic value on a
 * 0..200 mmHg scale, with the x titles under the columns. Tapping a column tells the listener its
 * index and entry; entries without a reading (systolic below 1) draw nothing.
 */
open class AccumulationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnBarClickListener {
        fun onBarClick(position: Int, data: BpEntry)
    }

    private val density = resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF6B5A") }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFB14A") }
    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#40FFFFFF")
        strokeWidth = density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 10f * density
        textAlign = Paint.Align.CENTER
    }
    private val rect = RectF()

    private val entries = ArrayList<Any>()
    private var titles: Array<out String?> = emptyArray()
    private var selected = -1
    private var dayListener: OnBarClickListener? = null
    private var weekListener: AccumulationWeekView.OnBarClickListener? = null
    private var monthListener: AccumulationMonthView.OnBarClickListener? = null

    /** The highest value of the scale, in mmHg. */
    var maxValue = 200

    fun setBPData(data: List<Any?>) {
        entries.clear()
        data.forEach { if (it != null) entries.add(it) }
        selected = -1
        requestLayout()
        invalidate()
    }

    fun setXTitle(titles: Array<out String?>) {
        this.titles = titles
        invalidate()
    }

    fun setOnBarClickListener(listener: OnBarClickListener?) {
        dayListener = listener
    }

    fun setOnBarClickListener(listener: AccumulationWeekView.OnBarClickListener?) {
        weekListener = listener
    }

    fun setOnBarClickListener(listener: AccumulationMonthView.OnBarClickListener?) {
        monthListener = listener
    }

    private fun sbp(e: Any): Int = when (e) {
        is BpEntry -> e.sbp
        is BPWeekBean -> e.sbp
        else -> 0
    }

    private fun dbp(e: Any): Int = when (e) {
        is BpEntry -> e.dbp
        is BPWeekBean -> e.dbp
        else -> 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((200 * density).toInt(), heightMeasureSpec)
        )
    }

    private val chartBottom get() = height - paddingBottom - 16 * density
    private val chartTop get() = paddingTop + 8 * density
    private fun slotWidth() = (width - paddingLeft - paddingRight).toFloat() / entries.size.coerceAtLeast(1)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0) return
        val bottom = chartBottom
        val top = chartTop
        canvas.drawLine(paddingLeft.toFloat(), bottom, (width - paddingRight).toFloat(), bottom, axisPaint)
        val slot = slotWidth()
        val barWidth = (slot * 0.5f).coerceAtMost(12 * density)
        fun y(v: Int) = bottom - (bottom - top) * v.coerceIn(0, maxValue) / maxValue
        entries.forEachIndexed { i, e ->
            val cx = paddingLeft + slot * i + slot / 2
            val high = sbp(e)
            if (high >= 1) {
                val low = dbp(e).coerceAtMost(high)
                rect.set(cx - barWidth / 2, y(high), cx + barWidth / 2, maxOf(y(low), y(high) + barWidth))
                canvas.drawRoundRect(rect, barWidth / 2, barWidth / 2, if (i == selected) selectedPaint else barPaint)
            }
        }
        // Titles are spread evenly under the chart, as many as were given.
        if (titles.isNotEmpty()) {
            val step = (width - paddingLeft - paddingRight).toFloat() / titles.size
            titles.forEachIndexed { i, t ->
                if (t != null) canvas.drawText(t, paddingLeft + step * i + step / 2, height - paddingBottom - 4 * density, textPaint)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (entries.isEmpty()) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) return true
        if (event.action == MotionEvent.ACTION_UP) {
            val index = ((event.x - paddingLeft) / slotWidth()).toInt()
            if (index in entries.indices) {
                selected = index
                invalidate()
                when (val e = entries[index]) {
                    is BpEntry -> dayListener?.onBarClick(index, e)
                    is BPWeekBean -> {
                        weekListener?.onBarClick(index, e)
                        monthListener?.onBarClick(index, e)
                    }
                }
            }
            return true
        }
        return super.onTouchEvent(event)
    }
}
