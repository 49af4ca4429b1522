/*
 * Draws a sample hour and minute pair, "08" and "30", as a dial time element and reports where
 * those digits sit in the parent so the layout can be saved as a DialTimeModel. One Paint drives
 * everything: its text size sets the size chosen in onMeasure, the glyphs drawn in onDraw, and the
 * boxes and corners computed by getDialTimeModel. In the Horizontal direction the hour is stacked
 * above the minute, and in the other direction hour, colon and minute share one row. The parent
 * supplies inParentX and inParentY as the view's centre, and two listeners report size changes and
 * each finger-down on the view.
 */
package com.dradanor.orunningplus.function.diaChildDesign

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View
import com.dradanor.orunningplus.bean.DialTimeModel
import com.dradanor.orunningplus.utils.AppLogger
import dial.DialDirection

class DialTimeView :View {

    /**
     * Must be set through setActionDownListener before the first touch, because onTouchEvent calls
     * it on every ACTION_DOWN and a lateinit read before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var funcActionDown: (DialTimeView) -> Unit

    /**
     * The setter is renamed on the JVM because the property setter and the setSizeChangeListener
     * function below would otherwise have the same JVM signature; both assign the same field.
     */
    @set:JvmName("setSizeChangeListenerValue") var sizeChangeListener: (() -> Unit)? = null

    /**
     * 隐藏冒号，不显示数字
     */
    var hidden: Boolean = false

    /**
     * 隐藏数字、只显示冒号
     */
    var hideDigits: Boolean = false

    // 父容器里边的 x 位置
    var inParentX = 0

    //父容器里边的 y 的位置
    var inParentY = 0

    /**
     * 小时和分钟之间的间距
     */
    private val spacing: Int = 10

    /**
     * 数字的排列方向，默认为水平
     */
    private var direction: DialDirection =
        DialDirection.Horizontal

    /**
     * Shared by measuring, drawing and getDialTimeModel, so a change to its size or colour changes
     * all three at once.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(mContext: Context) : super(mContext)
    constructor(mContext: Context, mAttributeSet: AttributeSet) : super(mContext, mAttributeSet)

    /**
     * Runs after the property initializers above it, so paint already exists; these defaults apply
     * until setFontSize or setTintColor change them.
     */
    init {
        paint.run {
            textSize = 100f
            color = Color.WHITE
            style = Paint.Style.FILL
        }

    }

    // 所占的宽和高
    private fun getFontBox(): Size {
        if (direction == DialDirection.Horizontal) {
            val boxWidth = this@DialTimeView.width * 1 / 2
            val boxHeight = (this@DialTimeView.height - spacing) * 1 / 2
            return Size(boxWidth, boxHeight)
        } else {
            val boxWidth = this@DialTimeView.width * 1 / 5
            val boxHeight = this@DialTimeView.height
            return Size(boxWidth, boxHeight)
        }

    }

    // 小时的左上角坐标
    private fun getHourLeftTopP(): Point {
        return getLefTopPosition()
    }

    /**
     * Converts the centre-based parent position to a top-left corner; for example inParentX 200
     * with width 120 gives x 140.
     */
    private fun getLefTopPosition(): Point {
        val point = Point()
        point.x = inParentX - width / 2
        point.y = inParentY - height / 2
        return point
    }

    // 分钟的左上角
    private fun getMinuteLefTopP(): Point {
        val lefTopPosition = getLefTopPosition()
        val point = Point()
        // Horizontal: the minute row starts one "08" text height plus spacing below the hour, at
        // the same x. Otherwise it starts three fifths across the width, for example 150 px into a
        // 250 px view, at the same y.
        if (direction == DialDirection.Horizontal) {
            val bounds = Rect()
            paint.getTextBounds("08", 0, "08".length, bounds)
            bounds.height()
            point.x = lefTopPosition.x
            point.y = lefTopPosition.y + spacing + bounds.height()
        } else {
            val boxWidth = width / 5f * 3 + lefTopPosition.x
            point.x = boxWidth.toInt()
            point.y = lefTopPosition.y
        }
        return point
    }


    /**
     * Reads the view's current width, height and paint, so it gives meaningful boxes only after
     * the view has been laid out.
     */
    fun getDialTimeModel(): DialTimeModel {
        val hourP: Point = getHourLeftTopP()
        val minuteP: Point = getMinuteLefTopP()
        val color: Int = paint.color
        val fontBox: Size = getFontBox()
        return DialTimeModel(fontBox, color, hourP, minuteP)
    }

    /**
     * Returns the enum's ordinal, not the enum itself, so the numbering follows the declaration
     * order in DialDirection.
     */
    fun getDirection(): Int {
        return direction.ordinal
    }

    fun setDirection(direction: DialDirection) {
        this.direction = direction
        // Asks for a new layout because onMeasure picks a different width and height for each
        // direction.
        requestLayout()
    }

    fun setFontSize(value: Int) {
        // Only the paint changes here; measuring and drawing use the new size on their next pass.
        paint.textSize = value.toFloat()
    }

    fun getFontSize(): Int {
        return paint.textSize.toInt()
    }

    fun setTintColor(color: Int) {
        paint.color = color
        // Only the colour changes, so a redraw is enough and no new layout is asked for.
        invalidate()
    }

    fun getFontColor(): Int {
        return paint.color
    }

    fun setActionDownListener(func: (DialTimeView) -> Unit) {
        funcActionDown = func
    }

    fun setSizeChangeListener(func: () -> Unit) {
        sizeChangeListener = func
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val pointF = PointF()
        AppLogger.logDebug("宽： $width  高：$height")

        // hidden suppresses every glyph in both directions, whatever hideDigits says.
        if (!hidden) {
            if (direction == DialDirection.Horizontal) {
                //水平 上下数字，
                if (!hideDigits) {

                    // The baseline of "08" is placed at its own bound height so the top row sits
                    // against the top edge, and "30" has its baseline on the bottom edge.
                    val bounds = Rect()
                    paint.getTextBounds("08", 0, "08".length, bounds)
                    canvas.drawText("08", 0f, bounds.height().toFloat(), paint)
                    canvas.drawText("30", 0f, height.toFloat(), paint)
                }

            } else {
                //垂直方向 左右 显示
                if (!hideDigits) {
                    // Hour, colon and minute share the bottom edge as their baseline, and each x
                    // comes from the advance widths of the text drawn before it.
                    val measureWidth = paint.measureText("08")
                    val colonWidthMeasure = paint.measureText(":")
                    canvas.drawText("08", 0f, height.toFloat(), paint)
                    canvas.drawText(":", measureWidth, height.toFloat(), paint)
                    canvas.drawText("30", measureWidth + colonWidthMeasure, height.toFloat(), paint)
                } else {
                    //只显示冒号
                    val measureWidth = paint.measureText("08")
                    // The colon is drawn at the x it has in the full "08:30" row, so it keeps its
                    // place when the digits are hidden.
                    canvas.drawText(":", measureWidth, height.toFloat(), paint)
                }
            }

        }


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width comes from the text alone: "08" when stacked, or "08:30" in one row; the parent's
        // measure specs are not applied.
        val measureWidth =
            if (direction == DialDirection.Horizontal) paint.measureText(
                "08"
            ) else {
                paint.measureText("08:30").apply {
                    AppLogger.logDebug("measureWidth $this")
                }
            }

        val measureHeight = if (direction == DialDirection.Horizontal) {
            var bounds = Rect()
            paint.getTextBounds("08", 0, "08".length, bounds)
            // Two rows of digit height plus the gap; if "08" is 70 px tall, the height is 70 * 2 +
            // 10 = 150.
            bounds.height() * 2 + spacing

        } else {
            var bounds = Rect()
            paint.getTextBounds("08:30", 0, "08:30".length, bounds)
            AppLogger.logDebug("measureHeight  ${bounds.height()}")
            bounds.height()
        }
        setMeasuredDimension(measureWidth.toInt(), measureHeight)


    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        AppLogger.logDebug("DialTimeView onSizeChanged !!!!")

        // Called after every size change, including the first layout, so the listener can re-read
        // getDialTimeModel.
        sizeChangeListener?.invoke()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    AppLogger.logDebug(
                        "DialElementView 滑动事件：按下 -》"
                    )
                    //通知当前按下的view
                    funcActionDown.invoke(this)
                }
            }
        }



        // The return value comes from View's default touch handling, so whether later events of
        // the gesture arrive depends on that, not on this method.
        return super.onTouchEvent(event)
    }


}
