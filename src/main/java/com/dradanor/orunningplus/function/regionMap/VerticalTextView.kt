/*
 * Draws one line of text turned 90 degrees clockwise so it reads from top to bottom. onMeasure
 * swaps the usual axes: the width comes from the font's line height and the height from the text's
 * advance width. onDraw rotates and shifts the canvas to fit that box. Setting the text, the
 * colour or the sp size each invalidates the view.
 */
package com.dradanor.orunningplus.function.regionMap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.OSportApplication

/**
 * 旋转 90° 的竖排 Text
 */
class VerticalTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var text: String = "50.0公里"
        set(value) {
            field = value
            invalidate()
        }

    var textColor: Int = ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.icon_green_color)
        set(value) {
            field = value
            textPaint.color = value
            invalidate()
        }

    /**
     * Raw pixels until setTextSizeSp is called.
     */
    private var textSizePx: Float = 44f // 默认大小

    init {
        textPaint.color = textColor
        textPaint.textSize = textSizePx
    }

    fun setTextSizeSp(sizeSp: Float) {
        // For example, 16 sp at a scaled density of 2.0 gives 32 px.
        textSizePx = sizeSp * resources.displayMetrics.scaledDensity
        textPaint.textSize = textSizePx
        invalidate()
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 宽度 = 文字高度，高度 = 原来的文字宽度（因为旋转90度）
        val textHeight = textPaint.fontMetrics.let { it.bottom - it.top }
        val textWidth = textPaint.measureText(text).toInt()
        // The parent's measure specs are ignored, so the size always comes from the text and font
        // alone.
        setMeasuredDimension(textHeight.toInt(), textWidth)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.rotate(90f) // 顺时针旋转
        // After rotate(90), a point (x, y) lands at (-y, x). Shifting by -width turns it into
        // (width - y, x), so the line height fills 0..width and the text runs down the height.
        canvas.translate(0f, -width.toFloat()) // 平移到正确位置
        // Placing the baseline at -ascent puts the tops of the glyphs at y = 0, which is the
        // view's right edge after the rotation.
        canvas.drawText(text, 0f, -textPaint.fontMetrics.ascent, textPaint)
        canvas.restore()
    }
}
