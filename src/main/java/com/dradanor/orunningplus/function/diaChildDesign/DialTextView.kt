/*
 * Draws one line of text at the left edge and sizes itself to that text: the width is the measured
 * advance, and the height is the glyph bounds plus 10 px. Changing text or fontSize requests a new
 * layout and a redraw, and the resulting size change calls sizeChangeListener. setDirection stores
 * the direction along with sortord, which is true only for Horizontal, and getDirection returns it
 * as an ordinal.
 */
package com.dradanor.orunningplus.function.diaChildDesign

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import app.dial.DialDirection

import com.jieli.component.utils.ComponentUtils
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.GeoLogUtils

import app.debug.BleLogHelper

import res.StringRes

class DialTextView : View {
    private var direction = DialDirection.Horizontal
    var sortord = false
    /**
     * Each assignment re-measures and redraws the view, so its size follows the text.
     */
    var text: String = ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.profile_name, "getString(...)")
        set(value) {
            field = value
            GeoLogUtils.logDebug("measureHeight=  $value")
            requestLayout()
            invalidate()
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var inParentX = 0
    var inParentY = 0
    private var textBottom = 0

    /**
     * Both constructors set the same 100 px white paint in FILL_AND_STROKE style. The attribute
     * set is not read.
     */
    constructor(mContext: Context) : super(mContext) {
        //设置绘制文字的大小
        paint.textSize = 100F
        //设置画笔的颜色
        paint.color = Color.WHITE
        //使用风格
        paint.style = Paint.Style.FILL_AND_STROKE

    }

    constructor(mContext: Context, mAttributeSet: AttributeSet) : super(mContext, mAttributeSet) {
        //设置绘制文字的大小
        paint.textSize = 100F
        //设置画笔的颜色
        paint.color = Color.WHITE
        //使用风格
        paint.style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * Reflects setTintColor, which only redraws because a colour change does not change the size.
     */
    val fontColor: Int
        get() = paint.color
    /**
     * The size is in pixels, truncated from the paint's float size. Setting it re-measures the
     * view because the text bounds scale with it.
     */
    var fontSize: Int
        get() = paint.textSize.toInt()
        set(value) {
            paint.textSize = value.toFloat()
            requestLayout()
            invalidate()
        }

    fun getDirection() = direction.ordinal


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val pt = PointF()
        BleLogHelper.logIntPair(
            this@DialTextView.width,
            this@DialTextView.height,
            "宽： ",
            "  高："
        )
        // pt is never set, so x is always 0. The baseline sits 10 px plus the glyph depth below
        // it above the bottom, matching the 10 px added in onMeasure.
        canvas.drawText(
            text, pt.x, this@DialTextView.height.toFloat() - 10 - textBottom, paint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The result of super is replaced below, so the parent's measure specs do not limit the
        // size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //获取文本的高度和宽度
        val measureWidth = paint.measureText(text)
        ChildTaskUtils.logFloat(
            measureWidth,
            "measureWidth "
        )
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        // This is the depth of the glyphs below the baseline, clamped to 0. For example, bounds
        // from -73 to 21 give height 94, textBottom 21 and a measured height of 104. onDraw then
        // places the baseline at 104 - 10 - 21 = 73, so the glyph tops touch y 0.
        textBottom = maxOf(rect.bottom, 0)
        val measureHeight = rect.height()
        GeoLogUtils.logDebug("measureHeight  " + measureHeight + "  " + text)
        setMeasuredDimension(
            measureWidth.toInt(), (rect.height() + 10)
        )
    }

    /**
     * Does not call super and only notifies the listener. It fires on every size change, including
     * the first layout.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        GeoLogUtils.logDebug("DialTimeView onSizeChanged !!!!")
        sizeChangeListener?.invoke()
    }

    fun setActionDownListener(func: (DialTextView) -> Unit) {
        actionDownListener = func
    }

    fun setDirection(direction: DialDirection) {
        this.direction = direction
        // Only requests a layout, since onDraw here reads neither direction nor sortord.
        sortord = direction == DialDirection.Horizontal
        requestLayout()
    }

    fun setSizeChangeListener(func: () -> Unit) {
        sizeChangeListener = func
    }

    fun setTintColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /**
     * The JvmName annotations move the generated setters off setActionDownListener and
     * setSizeChangeListener. The explicit functions above already use those JVM signatures.
     */
    @set:JvmName("setActionDownListenerValue") var actionDownListener: ((DialTextView) -> Unit)? = null
    @set:JvmName("setSizeChangeListenerValue") var sizeChangeListener: (() -> Unit)? = null

}
