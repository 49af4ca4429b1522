/*
 * Draws a fixed sample time, "08" and "30", either stacked in two rows or in one row as "08:30",
 * and reports where the hour and minute digits sit in the parent. onMeasure sizes the view from
 * the text bounds of the current paint and direction, and onDraw places the digits against that
 * size, so fontSize and setDirection both go through requestLayout. getDialTimeModel combines the
 * laid-out size with inParentX and inParentY, which the code treats as the view's centre, into a
 * DialTimeModel of box size, colour and the two top-left corners. Size changes and touches are
 * passed out through the two listeners.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View
import debuglog.logD
import dialdesign.DialDirection
import com.dradanor.orunningplus.bean.DialTimeModel
import com.dradanor.orunningplus.function.childTask.logFloat
import com.dradanor.orunningplus.utils.logDebug

/**
 * 默认：08：30 竖向排列。 占1/2 -的距离
 * 横向：占整个距离
 */
class DialTimeView : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The paint of the digits; the font-size buttons change its text size. */
    val timePaint: Paint get() = paint

    //隐藏时：之分以及冒号！
    private var hidden = false

    //padding 默认为10
    private val padding = 10

    //竖向
    private var direction = DialDirection.Vertical

    var inParentX: Int = 0
    var inParentY: Int = 0

    private lateinit var funcActionDown: (DialTimeView) -> Unit
    private var sizeChangeListener: (() -> Unit)? = null

    val fontColor: Int
        get() = paint.color

    var fontSize: Int
        get() = paint.textSize.toInt()
        set(value) {
            paint.textSize = value.toFloat()
            requestLayout()
            invalidate()
        }

    //target block:
    private fun getFontBox(): Size {
        // Vertical: each of the two rows gets half the width and half of what is left after the
        // padding between rows, e.g. a 120 x 210 view gives a 60 x 100 box. Horizontal: one fifth
        // of the width for each character of "08:30" and the full height, so a 250-wide view gives
        // 50.
        return if (direction == DialDirection.Vertical) {
            val width = width / 2
            val height = (height - padding) / 2
            Size(width, height)
        } else {
            val width = width / 5
            val height = height
            Size(width, height)
        }
    }

    //左上角 顶点：
    private fun getLefTopPosition(): Point {
        // inParentX and inParentY are taken as the centre, so the corner lies half the size back
        // from it: centre (300, 200) in a 120 x 210 view gives (240, 95).
        return Point().apply {
            x = inParentX - width / 2
            y = inParentY - height / 2
        }
    }

    private fun getHourLeftTopP(): Point {
        return getLefTopPosition()
    }

    private fun getMinuteLefTopP(): Point {
        val dstPoint = getLefTopPosition()
        val startTopPoint = Point()
        // The second row starts one digit height plus the padding below the top, which is where
        // the padding + 2 x height layout of onMeasure puts the "30".
        if (direction == DialDirection.Vertical) {
            val rect = Rect()
            paint.getTextBounds("08", 0, 2, rect)//测量文本宽高
            rect.height()
            startTopPoint.x = dstPoint.x
            startTopPoint.y = padding + dstPoint.y + rect.height()
        } else {
            // The minutes start after the measured advances of "08" and ":", matching where onDraw
            // puts them.
            startTopPoint.x = (dstPoint.x + paint.measureText("08") + paint.measureText(":")).toInt()
            startTopPoint.y = dstPoint.y
        }
        return startTopPoint
    }

    /**
     * Reads width and height, so the numbers are meaningful only after layout; before it every
     * size is 0.
     */
    fun getDialTimeModel(): DialTimeModel {
        val topTimeLeftTopP = getHourLeftTopP()
        val bottomTimeLeftTopP = getMinuteLefTopP()
        val fontColor = fontColor
        val fontBox = getFontBox()
        return DialTimeModel(
            fontBox,
            fontColor,
            topTimeLeftTopP,
            bottomTimeLeftTopP
        )
    }


    constructor(mContext: Context) : super(mContext) {
        init()
    }

    constructor(mContext: Context, mAttributeSet: AttributeSet) : super(mContext, mAttributeSet) {
        init()
    }


    private fun init() {
        paint.textSize = 100f
        paint.color = 0xFFFFFFFF.toInt()
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val point = PointF()
        //获取视图宽高；
        logD(width, height, "宽： ", "  高：")
        // Vertical: "08" has its baseline at the digit bounds height so it touches the top, and
        // "30" sits on the bottom edge, leaving the padding between them. Horizontal: all three
        // parts share the bottom edge as baseline, each placed after the measured advance of what
        // comes before it.
        if (direction == DialDirection.Vertical) {
            if (!hidden) {
                val height = Rect()
                paint.getTextBounds("08", 0, 2, height)
                canvas.drawText("08", 0F, height.height().toFloat(), paint)
                canvas.drawText("30", 0F, this.height.toFloat(), paint)
            }
        } else {
            if (!hidden) {
                val width0 = paint.measureText("08")
                val width1 = paint.measureText(":")
                canvas.drawText("08", 0F, this.height.toFloat(), paint)
                canvas.drawText(":", width0, this.height.toFloat(), paint)
                canvas.drawText("30", width0 + width1, this.height.toFloat(), paint)
            } else {
                val width0 = paint.measureText("08")
                canvas.drawText(":", width0, this.height.toFloat(), paint)
            }
        }


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width is one two-digit row when stacked, or the whole "08:30" advance in one row.
        val measureWidth: Float = if (direction == DialDirection.Vertical) {
            paint.measureText("08")
        } else {
            paint.measureText("08:30").apply {
                logFloat("measureWidth ")
            }
        }
        val measureHeight: Int
        // Height comes from tight glyph bounds, not font metrics: bounds 72 high give 10 + 2 x 72
        // = 154 when stacked.
        if (direction == DialDirection.Vertical) {
            val rect = Rect()
            paint.getTextBounds("08", 0, 2, rect)//测量文本的宽高
            measureHeight = padding + rect.height() * 2
        } else {
            val rect = Rect()
            paint.getTextBounds("08:30", 0, 5, rect)//测量文本的宽高
            logDebug("measureHeight  " + rect.height())
            measureHeight = rect.height()
        }
        setMeasuredDimension(measureWidth.toInt(), measureHeight)
    }

    /**
     * Fires on every size change, including the first layout from 0 x 0, so the listener can
     * refresh positions after a font or direction change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        logDebug("DialTimeView onSizeChanged !!!!")
        sizeChangeListener?.invoke()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            logDebug("DialElementView 滑动事件：按下 -》")
            // funcActionDown is lateinit, so setActionDownListener must run before any touch
            // reaches the view or this read throws; the returned result is the base View's, which
            // claims the gesture only if the view is clickable or long-clickable.
            funcActionDown.invoke(this)
        }
        return super.onTouchEvent(event)
    }

    fun setActionDownListener(func: (DialTimeView) -> Unit) {
        funcActionDown = func
    }

    fun setSizeChangeListener(func: () -> Unit) {
        sizeChangeListener = func
    }

    /**
     * Returns the enum's ordinal, so the number follows DialDirection's declaration order.
     */
    fun getDirection(): Int {
        return direction.ordinal
    }

    fun setDirection(direction: DialDirection) {
        this.direction = direction
        //更新布局
        requestLayout()
    }

    /**
     * The only way to change the colour, since fontColor is read-only; it redraws without
     * re-measuring because colour does not change the size.
     */
    fun setTintColor(color: Int) {
        paint.color = color
        invalidate()
    }
}
