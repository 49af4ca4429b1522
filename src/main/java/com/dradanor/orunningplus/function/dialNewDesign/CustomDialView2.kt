package com.dradanor.orunningplus.function.dialNewDesign

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * The dial of the custom dial designer: its background, scale and pointer pictures and the
 * elements placed on it (time, text and data elements), each centred on its own point in this
 * view. [childViews] is the order the dial file is built in; [lastView] the element touched last.
 */
class CustomDialView2 : ViewGroup {

    companion object {
        /** Read by CustomDialViewAction before it logs; it holds no setting. */
        const val DEFAULT_VALUE = 0

        /** Half the diagonal of a width x height box: 480 x 480 gives about 339.4. */
        @JvmStatic
        fun halfDiagonal(width: Float, height: Float): Float =
            sqrt(width.toDouble().pow(2.0) + height.toDouble().pow(2.0)).toFloat() / 2
    }

    val childViews: MutableList<View> = mutableListOf()
    lateinit var lastView: View
    var halfDiagonal: Float = 0f

    /** The pointer pictures drawn over the dial, centred; null draws none. */
    var hourPointer: Bitmap? = null
    var secondPointer: Bitmap? = null

    /** The wallpaper and the dial scale; null draws none (the element list clears them). */
    var backgroundBitmap: Bitmap? = null
    var scaleBitmap: Bitmap? = null
    private var scaleColor = 0
    private var pointerColor = 0
    private var snapshotMode = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val placeholderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFCCCCCC.toInt() }

    constructor(context: Context) : super(context) {
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setWillNotDraw(false)
    }

    fun setBackground(bitmap: Bitmap) {
        backgroundBitmap = bitmap
        invalidate()
    }

    fun setScale(bitmap: Bitmap) {
        scaleBitmap = bitmap
        invalidate()
    }

    fun setScaleColor(color: Int) {
        scaleColor = color
        invalidate()
    }

    fun getDialScaleColor(): Int = scaleColor

    fun setPointerColor(color: Int) {
        pointerColor = color
        invalidate()
    }

    fun getDialPointerColor(): Int = pointerColor

    /** While on, the dial is drawn as the watch shows it: no grey placeholder behind an empty dial. */
    fun setSnapshotMode(on: Boolean) {
        snapshotMode = on
        invalidate()
    }

    /** Takes the selection radius again from [lastView]'s current size and redraws the dial. */
    fun updateSelectedView() {
        halfDiagonal = halfDiagonal(lastView.width.toFloat(), lastView.height.toFloat())
        invalidate()
    }

    /** Adds an element to the dial and to the children the dial file is built from. */
    fun addChildView(view: View) {
        childViews.add(view)
        addView(view)
    }

    /** Takes an element off the dial and out of [childViews]. */
    fun removeChildView(view: View) {
        childViews.remove(view)
        removeView(view)
    }

    /** The dial as drawn now, scaled to [width] x [height]: the watch's list preview. */
    fun createPreviewBitmap(width: Int, height: Int): Bitmap {
        val full = Bitmap.createBitmap(this.width.coerceAtLeast(1), this.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        draw(Canvas(full))
        return Bitmap.createScaledBitmap(full, width.coerceAtLeast(1), height.coerceAtLeast(1), true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        for (i in 0 until childCount) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec)
        }
        if (::lastView.isInitialized) {
            halfDiagonal = halfDiagonal(lastView.width.toFloat(), lastView.height.toFloat())
        }
    }

    /** Each element is centred on its (inParentX, inParentY). */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val (x, y) = when (child) {
                is DialElementView -> child.getInParentX() to child.getInParentY()
                is DialTextView -> child.inParentX to child.inParentY
                is DialTimeView -> child.inParentX to child.inParentY
                else -> continue
            }
            val halfWidth = child.measuredWidth / 2
            val halfHeight = child.measuredHeight / 2
            child.layout(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val background = backgroundBitmap
        if (background != null) {
            canvas.drawBitmap(background, null, bounds, null)
        } else if (!snapshotMode) {
            canvas.drawRoundRect(bounds, 80f, 80f, placeholderPaint)
        }
        scaleBitmap?.let {
            paint.colorFilter = if (scaleColor != 0) PorterDuffColorFilter(scaleColor, PorterDuff.Mode.SRC_IN) else null
            canvas.drawBitmap(it, null, bounds, paint)
        }
        paint.colorFilter = if (pointerColor != 0) PorterDuffColorFilter(pointerColor, PorterDuff.Mode.SRC_IN) else null
        for (pointer in listOf(hourPointer, secondPointer)) {
            pointer ?: continue
            canvas.drawBitmap(pointer, (width - pointer.width) / 2f, (height - pointer.height) / 2f, paint)
        }
        paint.colorFilter = null
    }
}
