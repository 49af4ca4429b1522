package com.dradanor.orunningplus.view.drag

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The custom watch face editor area: it holds the time text, which the user drags over the
 * picture. When the drag ends the listener is told which edge the text is nearest
 * (0 top, 1 bottom, 2 left, 3 right). createPreviewBitmap renders the whole area, picture and
 * text, at a given size.
 */
class DialDragView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    interface OnTimeTextDirectionListener {
        fun onChange(dialTimeTextDirection: Int)
    }

    private val timeText = TextView(context).apply { setTextColor(Color.WHITE); textSize = 24f }
    private var listener: OnTimeTextDirectionListener? = null
    private var downX = 0f
    private var downY = 0f

    init {
        addView(timeText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setupDrag()
    }

    fun setText(text: String) {
        timeText.text = text
    }

    /** Puts the time text back at the top centre, its starting place. */
    fun setLayout() {
        val lp = timeText.layoutParams as LayoutParams
        lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        timeText.layoutParams = lp
        timeText.translationX = 0f
        timeText.translationY = 0f
        timeText.bringToFront()
    }

    fun setTimeTextDirectionListener(listener: OnTimeTextDirectionListener?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupDrag() {
        timeText.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX - v.translationX
                    downY = event.rawY - v.translationY
                }
                MotionEvent.ACTION_MOVE -> {
                    v.translationX = event.rawX - downX
                    v.translationY = event.rawY - downY
                }
                MotionEvent.ACTION_UP -> listener?.onChange(direction())
            }
            true
        }
    }

    /** The edge nearest the centre of the time text: 0 top, 1 bottom, 2 left, 3 right. */
    fun direction(): Int {
        val cx = timeText.x + timeText.width / 2f
        val cy = timeText.y + timeText.height / 2f
        val distances = floatArrayOf(cy, height - cy, cx, width - cx)
        return distances.indices.minByOrNull { distances[it] } ?: 0
    }

    /** Draws this view into a bitmap of the given size, scaled from its own size. */
    fun createPreviewBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (this.width > 0 && this.height > 0) {
            canvas.scale(width / this.width.toFloat(), height / this.height.toFloat())
        }
        draw(canvas)
        return bitmap
    }
}
