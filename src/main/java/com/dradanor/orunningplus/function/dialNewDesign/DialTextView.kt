package com.dradanor.orunningplus.function.dialNewDesign

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dradanor.orunningplus.utils.logDebug

class DialTextView : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The paint of the text; the font-size buttons change its text size. */
    val textPaint: Paint get() = paint
    var text = "TEXT"
        set(value) {
            field = value
            // New text changes the measured width, so the view is re-measured and redrawn.
            requestLayout()
            invalidate()
        }

    var fontColor: Int
        get() = paint.color
        set(value) {
            paint.color = value
            // Color leaves the size unchanged, so a redraw is enough.
            invalidate()
        }

    var fontSize: Int
        get() = paint.textSize.toInt()
        set(value) {
            paint.textSize = value.toFloat()
            // Font size changes the measured size, so the view is re-measured and redrawn.
            requestLayout()
            invalidate()
        }

    var inParentX: Int = 0
    var inParentY: Int = 0

    private lateinit var funcActionDown: (DialTextView) -> Unit
    private var sizeChangeListener: (() -> Unit)? = null

    constructor(mContext: Context) : super(mContext) {
        init()
    }

    constructor(mContext: Context, mAttributeSet: AttributeSet) : super(mContext, mAttributeSet) {
        init()
    }


    private fun init() {
        paint.textSize = 60f
        paint.color = 0xFFFFFFFF.toInt()
        paint.style = Paint.Style.FILL
    }

    fun setActionDownListener(func: (DialTextView) -> Unit) {
        funcActionDown = func
    }

    fun setSizeChangeListener(func: () -> Unit) {
        sizeChangeListener = func
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The baseline sits the font-metrics top below the top edge, so the text from top to
        // bottom, descenders included, fits the measured height.
        canvas.drawText(text, 0F, -paint.fontMetrics.top, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Parent measure specs are overridden: the width is the advance of the current text, the
        // height is font-metrics bottom minus top (top is negative) plus 1 for truncation. For
        // example, top -63.4 and bottom 16.1 give 79 + 1 = 80.
        val measureWidth: Float = paint.measureText(text)
        val fontMetrics = paint.fontMetrics
        val top = fontMetrics.top
        val bottom = fontMetrics.bottom
        val height = bottom - top
        setMeasuredDimension(measureWidth.toInt(), height.toInt() + 1)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        logDebug("DialTextView onSizeChanged !!!!")
        sizeChangeListener?.invoke()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            logDebug("DialElementView 滑动事件：按下 -》")
            funcActionDown.invoke(this)
        }
        // Only ACTION_DOWN reaches the callback; the super result decides whether the rest of the
        // gesture is delivered.
        return super.onTouchEvent(event)
    }
}
