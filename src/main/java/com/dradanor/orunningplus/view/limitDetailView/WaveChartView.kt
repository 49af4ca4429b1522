package com.dradanor.orunningplus.view.limitDetailView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.TempEntry

/**
 * The limit wave chart: one column per slot (hour of the day), drawn as a filled wave through the
 * columns' highest values over dashed grid lines with their scale labels. A tap selects the column
 * under it and reports its index and x to the listener.
 */
class WaveChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    interface getNumberListener {
        fun getNumber(index: Int, x: Int, y: Int)
    }

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f) }
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val selectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var values = FloatArray(0)
    private var maxValue = 200
    private var interval = 50
    private var minValue = 0
    private var selectIndex = -1
    private var selectLeftColor = Color.BLACK
    private var selectRightColor = Color.BLACK
    private var rightColorBottom = Color.BLACK
    private var listener: getNumberListener? = null

    /** The scale: maxValue at the top, a grid line every interval down to minValue. */
    fun setCharViewValue(maxValue: Int, maxLine: Int, interval: Int, minValue: Int = 0) {
        this.maxValue = maxOf(maxValue, maxLine)
        this.interval = interval.coerceAtLeast(1)
        this.minValue = minValue
        invalidate()
    }

    fun setList(list: ArrayList<HeartRateEntry>, type: Int) = show(FloatArray(list.size) { list[it].maxValue.toFloat() })

    fun setFloatList(tempList: ArrayList<TempEntry>, type: Int) = show(FloatArray(tempList.size) { tempList[it].maxValue })

    private fun show(columns: FloatArray) {
        values = columns
        selectIndex = -1
        invalidate()
    }

    fun setListener(listener: getNumberListener) {
        this.listener = listener
    }

    fun setLineColor(color: Int) { linePaint.color = color; gridPaint.color = color; invalidate() }
    fun setSelectLeftColor(color: Int) { selectLeftColor = color }
    fun setSelectRightColor(color: Int) { selectRightColor = color }
    fun setRightColorBottom(color: Int) { rightColorBottom = color }
    fun setWavePathColor(color: Int) { wavePaint.color = color; invalidate() }
    fun setWavePathAlpha(alpha: Int) { wavePaint.alpha = alpha; invalidate() }

    private fun slotX(i: Int): Float = LEFT + (width - LEFT - RIGHT) * (i + 0.5f) / values.size.coerceAtLeast(1)

    private fun valueY(v: Float): Float {
        val range = (maxValue - minValue).coerceAtLeast(1)
        return TOP + (height - TOP - BOTTOM) * (1f - ((v - minValue) / range).coerceIn(0f, 1f))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        linePaint.textSize = 30f
        var scale = maxValue
        while (scale >= minValue) {
            val y = valueY(scale.toFloat())
            canvas.drawLine(LEFT, y, width - RIGHT, y, gridPaint)
            canvas.drawText(scale.toString(), 0f, y + 10f, linePaint)
            scale -= interval
        }
        if (values.isEmpty()) return
        val base = height - BOTTOM
        val wave = Path().apply { moveTo(slotX(0), base) }
        values.indices.forEach { wave.lineTo(slotX(it), if (values[it] > 0) valueY(values[it]) else base) }
        wave.lineTo(slotX(values.size - 1), base)
        wave.close()
        canvas.drawPath(wave, wavePaint)
        canvas.drawLine(LEFT, base, width - RIGHT, base, linePaint)
        if (selectIndex in values.indices) {
            selectPaint.color = selectRightColor
            canvas.drawLine(slotX(selectIndex), TOP, slotX(selectIndex), base, selectPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && values.isNotEmpty()) {
            val slot = ((event.x - LEFT) / (width - LEFT - RIGHT) * values.size).toInt().coerceIn(0, values.size - 1)
            selectIndex = slot
            invalidate()
            listener?.getNumber(slot, slotX(slot).toInt(), valueY(values[slot]).toInt())
        }
        return true
    }

    private companion object {
        const val LEFT = 70f
        const val RIGHT = 35f
        const val TOP = 10f
        const val BOTTOM = 100f
    }
}
