package com.dradanor.orunningplus.function.dialNewDesign

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.utils.getAppString
import com.dradanor.orunningplus.utils.logDebug
import dial.DialDirection
import dial.DialElementType

/**
 * One data element on a custom dial (date, steps, heart rate, distance, calories, weather, battery,
 * week): the element's icon and, unless hidden, a sample of its value, side by side
 * ([DialDirection.Horizontal]) or the text below the icon ([DialDirection.Vertical]). The parent
 * places it by its centre ([getInParentX], [getInParentY]); the dial file builder reads the icon
 * and text boxes in the parent's coordinates.
 */
class DialElementView : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var element: ElementItem = itemFor(DialElementType.DATE)
    private var icon: Drawable? = null
    private var direction = DialDirection.Horizontal
    private var iconDirection = DialDirection.Horizontal
    private var hideText = false
    private var iconVisible = true
    private var parentX = 0
    private var parentY = 0
    private val padding = 10

    private var funcActionDown: ((DialElementView) -> Unit)? = null
    private var sizeChangeListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    private fun init() {
        paint.textSize = 40f
        paint.color = 0xFFFFFFFF.toInt()
        paint.style = Paint.Style.FILL
        icon = ContextCompat.getDrawable(context, element.selectedIcon)
    }

    fun setElementType(type: DialElementType) {
        element = itemFor(type)
        icon = ContextCompat.getDrawable(context, element.selectedIcon)
        requestLayout()
    }

    fun getCurrentElement(): ElementItem = element

    fun setInParentX(x: Int) {
        parentX = x
    }

    fun getInParentX(): Int = parentX

    fun setInParentY(y: Int) {
        parentY = y
    }

    fun getInParentY(): Int = parentY

    /** Text beside (Horizontal) or below (Vertical) the icon; the ordinal is what is stored and sent. */
    fun setDirection(direction: DialDirection) {
        this.direction = direction
        requestLayout()
    }

    fun getDirection(): Int = direction.ordinal

    /** The battery icon lies (Horizontal) or stands (Vertical); the ordinal is stored and sent. */
    fun setIconDirection(direction: DialDirection) {
        iconDirection = direction
        requestLayout()
    }

    fun getIconDirection(): Int = iconDirection.ordinal

    fun setFontColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun getFontColor(): Int = paint.color

    fun getTextColor(): Int = paint.color

    fun setHideTextState(hidden: Boolean) {
        hideText = hidden
        requestLayout()
    }

    fun getHideTextState(): Boolean = hideText

    /** True while the value text is hidden, so only the icon goes into the dial file. */
    fun getTextVisibility(): Boolean = hideText

    fun setIconVisible(visible: Boolean) {
        iconVisible = visible
        requestLayout()
    }

    fun getText(): String = element.getIconText()

    /** The value text's box. */
    fun getFontSize(): Size {
        val text = element.getIconText()
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return Size(paint.measureText(text).toInt(), bounds.height())
    }

    /** The icon's box: a square as high as the text, twice as long when the battery lies. */
    fun getIconSize(): Size {
        if (!iconVisible) return Size(0, 0)
        val side = (paint.textSize * 1.2f).toInt()
        return if (element.type == DialElementType.ELECTRICITY_PERCENT || element.type == DialElementType.ELECTRICITY) {
            if (iconDirection == DialDirection.Horizontal) Size(side * 2, side) else Size(side, side * 2)
        } else Size(side, side)
    }

    /** The icon's top-left corner in the parent. */
    fun getIconXY(): Point = Point(left, top)

    fun getIconPosition(): Point = getIconXY()

    /** The value text's top-left corner in the parent. */
    fun getTextPosition(): Point {
        val iconSize = getIconSize()
        val gap = if (iconSize.width > 0) padding else 0
        return if (direction == DialDirection.Horizontal) {
            Point(left + iconSize.width + gap, top + (height - getFontSize().height) / 2)
        } else {
            Point(left + (width - getFontSize().width) / 2, top + iconSize.height + gap)
        }
    }

    fun setActionDownListener(func: (DialElementView) -> Unit) {
        funcActionDown = func
    }

    fun setSizeChangeListener(func: () -> Unit) {
        sizeChangeListener = func
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val iconSize = getIconSize()
        val textSize = if (hideText || element.getChildCount() < 2) Size(0, 0) else getFontSize()
        val gap = if (textSize.width > 0 && iconSize.width > 0) padding else 0
        if (direction == DialDirection.Horizontal) {
            setMeasuredDimension(iconSize.width + gap + textSize.width, maxOf(iconSize.height, textSize.height))
        } else {
            setMeasuredDimension(maxOf(iconSize.width, textSize.width), iconSize.height + gap + textSize.height)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val iconSize = getIconSize()
        if (iconVisible) {
            icon?.let {
                it.setBounds(0, 0, iconSize.width, iconSize.height)
                it.setTint(paint.color)
                it.draw(canvas)
            }
        }
        if (!hideText && element.getChildCount() >= 2) {
            val text = element.getIconText()
            val textPosition = getTextPosition()
            val x = (textPosition.x - left).toFloat()
            val y = (textPosition.y - top).toFloat() + getFontSize().height
            canvas.drawText(text, x, y, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        logDebug("DialElementView onSizeChanged !!!!")
        sizeChangeListener?.invoke()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            logDebug("DialElementView 滑动事件：按下 -》")
            funcActionDown?.invoke(this)
        }
        return super.onTouchEvent(event)
    }

    companion object {
        /** The list item of an element type, with the icons and title the designer's element list gives it. */
        fun itemFor(type: DialElementType): ElementItem {
            val (selected, unselected, title) = when (type) {
                DialElementType.DATE -> Triple(R.mipmap.dial_design_date, R.mipmap.dial_design_date_default, R.string.date)
                DialElementType.STEP -> Triple(R.mipmap.dial_design_step, R.mipmap.dial_design_step_default, R.string.welcome_setmysetp_title)
                DialElementType.HEART_RATE, DialElementType.HEART_RATE_CHART ->
                    Triple(R.mipmap.dial_design_hr, R.mipmap.dial_design_hr_default, R.string.manage_hr)
                DialElementType.DISTANCE -> Triple(R.mipmap.dial_design_distance, R.mipmap.dial_design_distance_default, R.string.manage_distance)
                DialElementType.CALORIES -> Triple(R.mipmap.dial_design_calories, R.mipmap.dial_design_calories_default, R.string.sport_detail_calories)
                DialElementType.WEATHER, DialElementType.WEATHER_VALUE ->
                    Triple(R.mipmap.dial_design_weather, R.mipmap.dial_design_weather_default, R.string.settings_weather)
                DialElementType.ELECTRICITY, DialElementType.ELECTRICITY_PERCENT ->
                    Triple(R.mipmap.dial_design_bat, R.mipmap.dial_design_bat_default, R.string.watchface_electric_quantity)
                DialElementType.WEEK -> Triple(R.mipmap.dial_design_week, R.mipmap.dial_design_week_default, R.string.week)
                else -> Triple(R.mipmap.dial_design_text, R.mipmap.dial_design_text_default, R.string.watchface_display_text)
            }
            return ElementItem(false, type, selected, unselected, getAppString(title))
        }
    }
}
