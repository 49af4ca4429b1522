/*
 * Covers its whole area with translucent black and leaves a 250 dp square hole in the centre. The
 * fill is drawn into an offscreen layer and the hole is then wiped out of that layer with a CLEAR
 * paint. Because of this, the erase removes only the dim fill and not the content drawn beneath
 * the view.
 */
package com.dradanor.orunningplus.function.regionMap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

/**
 * 遮罩 View：中间镂空，四周半透明
 */
class HoleOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val dimPaint = Paint().apply { color = Color.parseColor("#4D000000") } // 半透明黑色
    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) // 用于清除镂空区域
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 创建 offscreen layer
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        // 绘制全屏半透明
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)

        // 计算中间镂空矩形（正方形）
        val sizeDp = 250f
        // At a density of 3.0 the side is 750 px. On a 1080×1920 view the hole then spans x
        // 165..915 and y 585..1335.
        val sizePx = sizeDp * context.resources.displayMetrics.density
        val cx = width / 2f
        val cy = height / 2f
        val left = cx - sizePx / 2
        val right = cx + sizePx / 2
        val top = cy - sizePx / 2
        val bottom = cy + sizePx / 2

        // 清除中间区域
        canvas.drawRect(left, top, right, bottom, clearPaint)

        // Restoring composites the layer, with its cleared square, back onto the view's canvas.
        canvas.restoreToCount(saveCount)
    }
}
