package com.dradanor.orunningplus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * The letter index beside the contact list: "A" to "Z" and "#" drawn top to bottom. Touching or
 * sliding over it reports (true, letter) to the listener for each letter reached, and lifting the
 * finger reports (false, last letter).
 */
class SlideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var listener: ((Boolean, String) -> Any?)? = null
    private var touchedIndex = -1

    init {
        paint.color = Color.GRAY
        setTextSize(12)
    }

    /** The colour the letters are drawn in. */
    fun setDefaultColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /** The letters' size in sp. */
    fun setTextSize(sizeSp: Int) {
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat(), resources.displayMetrics)
        requestLayout()
        invalidate()
    }

    fun setOnTouchLetterChangeListener(listener: ((Boolean, String) -> Any?)?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val lineHeight = paint.fontSpacing
        val wantedWidth = (paint.textSize * 2).toInt() + paddingLeft + paddingRight
        val wantedHeight = (lineHeight * letters.size).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cellHeight = (height - paddingTop - paddingBottom).toFloat() / letters.size
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        letters.forEachIndexed { i, letter ->
            val baseline = paddingTop + cellHeight * i + (cellHeight - paint.ascent() - paint.descent()) / 2f
            canvas.drawText(letter, x, baseline, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val cellHeight = (height - paddingTop - paddingBottom).toFloat() / letters.size
        if (cellHeight <= 0f) return false
        val index = ((event.y - paddingTop) / cellHeight).toInt().coerceIn(0, letters.size - 1)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (index != touchedIndex) {
                    touchedIndex = index
                    listener?.invoke(true, letters[index])
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.invoke(false, letters[index])
                touchedIndex = -1
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
