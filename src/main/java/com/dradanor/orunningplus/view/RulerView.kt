package com.dradanor.orunningplus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dradanor.orunningplus.R
import kotlin.math.roundToInt

/**
 * Horizontal ruler picker used by the welcome pages (height, weights, goals). The value under the
 * centre line is firstScale × [unitValue] at start; dragging moves the ruler one small tick (a
 * tenth of a scale) per [tickSpacing] pixels. While dragging the listener hears onScrollResult, and
 * onEndResult when the finger is lifted. Values are whole numbers of [unitValue] / 10 and are
 * kept between [minScale] and [maxScale] scales. Each ruler's layout gives its scale value, range
 * and first scale (rulerUnitValue, rulerMinScale, rulerMaxScale, rulerFirstScale).
 */
class RulerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnChooseResulterListener {
        fun onEndResult(result: String?)
        fun onScrollResult(result: String?)
    }

    /** Value of one scale (ten small ticks). */
    var unitValue = 10f
    var minScale = 0f
    var maxScale = 100f
    var tickSpacing = 12f * resources.displayMetrics.density

    /** Current position in scales, in steps of 0.1. */
    var currentScale = 0f
        private set

    var listener: OnChooseResulterListener? = null
    private var lastX = 0f

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.RulerView)
        unitValue = attributes.getFloat(R.styleable.RulerView_rulerUnitValue, unitValue)
        minScale = attributes.getFloat(R.styleable.RulerView_rulerMinScale, minScale)
        maxScale = attributes.getFloat(R.styleable.RulerView_rulerMaxScale, maxScale)
        currentScale = attributes.getFloat(R.styleable.RulerView_rulerFirstScale, minScale).coerceIn(minScale, maxScale)
        attributes.recycle()
    }

    private var bgColor = Color.TRANSPARENT
    private var smallScaleColor = Color.GRAY
    private var midScaleColor = Color.GRAY
    private var cursorColor = Color.GREEN
    private var largeScaleColor = Color.GRAY
    private var scaleTextColor = Color.BLACK
    private var resultTextColor = Color.GRAY

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12f * resources.displayMetrics.scaledDensity
    }

    fun setFirstScale(firstScale: Float) {
        currentScale = firstScale.coerceIn(minScale, maxScale)
        invalidate()
    }

    fun setOnChooseResulterListener(listener: OnChooseResulterListener?) {
        this.listener = listener
    }

    /**
     * Colours in this order: background, small tick, middle tick, centre line, large tick, scale
     * numbers, result text.
     */
    fun setAllColor(
        bgColor: Int,
        smallScaleColor: Int,
        midScaleColor: Int,
        cursorColor: Int,
        largeScaleColor: Int,
        scaleTextColor: Int,
        resultTextColor: Int
    ) {
        this.bgColor = bgColor
        this.smallScaleColor = smallScaleColor
        this.midScaleColor = midScaleColor
        this.cursorColor = cursorColor
        this.largeScaleColor = largeScaleColor
        this.scaleTextColor = scaleTextColor
        this.resultTextColor = resultTextColor
        invalidate()
    }

    /** The value under the centre line as the listener receives it, e.g. "170" or "62.5". */
    fun getResult(): String {
        val value = (currentScale * 10).roundToInt() * unitValue / 10f
        return if (value == value.toInt().toFloat()) value.toInt().toString() else value.toString()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val ticks = ((lastX - event.x) / tickSpacing).toInt()
                if (ticks != 0) {
                    lastX -= ticks * tickSpacing
                    currentScale = (((currentScale * 10).roundToInt() + ticks) / 10f).coerceIn(minScale, maxScale)
                    listener?.onScrollResult(getResult())
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.onEndResult(getResult())
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(bgColor)
        val centerX = width / 2f
        val first = (currentScale * 10).roundToInt()
        val visible = (width / tickSpacing).toInt() / 2 + 1
        for (i in first - visible..first + visible) {
            if (i < minScale * 10 || i > maxScale * 10) continue
            val x = centerX + (i - first) * tickSpacing
            val length: Float
            when {
                i % 10 == 0 -> {
                    paint.color = largeScaleColor
                    length = height * 0.4f
                    paint.color = scaleTextColor
                    canvas.drawText(((i / 10) * unitValue).roundToInt().toString(), x, height * 0.6f, paint)
                    paint.color = largeScaleColor
                }
                i % 5 == 0 -> {
                    paint.color = midScaleColor
                    length = height * 0.3f
                }
                else -> {
                    paint.color = smallScaleColor
                    length = height * 0.2f
                }
            }
            canvas.drawLine(x, 0f, x, length, paint)
        }
        paint.color = cursorColor
        canvas.drawLine(centerX, 0f, centerX, height * 0.5f, paint)
        paint.color = resultTextColor
        canvas.drawText(getResult(), centerX, height * 0.9f, paint)
    }
}
