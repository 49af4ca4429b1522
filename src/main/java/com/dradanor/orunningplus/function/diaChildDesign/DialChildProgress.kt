/*
 * Draws a rounded-rectangle outline that is revealed by a sector sweeping clockwise from
 * startAngle through 360 degrees times progress percent. onSizeChanged derives the centre, a
 * radius reaching the padded corners, the arc bounds and a rounded clip path. onDraw clips to that
 * path, intersects a pie sector built from those values, and strokes the rectangle inside both
 * clips. setProgress stores the value and invalidates the view, so only the sector changes between
 * frames.
 */
package com.dradanor.orunningplus.function.diaChildDesign

import app.format.CommonUtils

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.dradanor.orunningplus.StyleableRes

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class DialChildProgress : View {

    private lateinit var outerRect: RectF// 圆角矩形区域
    private lateinit var arcRect: RectF// 扇形区域
    private var radius = 0F// 半径
    private var progress = 0// 进度
    private val sectorPath = Path()// 扇形路径
    private val clipPath = Path()// 遮罩区域路径
    private var cornerRadius = 0// 圆角半径
    private var startAngle = 0// 起始角度
    private lateinit var centerPoint: PointF// 中心点
    private lateinit var endPoint: PointF// 圆上一点
    private var backgroundColor: Int = 0 // 控件背景色
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private val paint: Paint = Paint()
    /**
     * This constructor skips initAttributes, so progress and startAngle stay 0 and paint keeps its
     * default colour.
     */
    constructor(context: Context?) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initAttributes(context, attrs)
    }
    fun initAttributes(context: Context, attrs: AttributeSet?) {
        val ta: TypedArray = context.obtainStyledAttributes(attrs, StyleableRes.CircleProgress)
        progress = ta.getInt(StyleableRes.CircleProgress_circleProgress, 0)
        cornerRadius = ta.getDimensionPixelOffset(StyleableRes.CircleProgress_circleCorner, 0)
        // The default start angle of 315 degrees points to the upper right, because the screen's y
        // axis points down. The default colour is a translucent grey.
        startAngle = ta.getInt(StyleableRes.CircleProgress_startAngle, 315)
        backgroundColor = ta.getColor(StyleableRes.CircleProgress_circleBackgroundColor,
            Color.argb(90, 90, 90, 90)
        )
        ta.recycle()
        // onDraw replaces this FILL style with STROKE, so only the colour set here carries into
        // drawing.
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.color = backgroundColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.clipPath(clipPath)
        // 绘制扇形
        val sectorClip = startAngle + 360 * progress / 100f
        Log.d("TAG", "getSectorClip= $sectorClip")
        sectorPath.reset()
        sectorPath.moveTo(centerPoint.x, centerPoint.y)// 移动到扇形中心坐标
        sectorPath.lineTo(endPoint.x, endPoint.y)// 移动到起始坐标
        // The x coordinate uses cos directly. The y coordinate comes from
        // CommonUtils.sinAmplitudeOffset, given the angle in radians, the radius and the centre y.
        sectorPath.lineTo(
            (centerPoint.x + radius * cos(sectorClip * Math.PI / 180)).toFloat(),
            (CommonUtils.sinAmplitudeOffset(sectorClip * Math.PI / 180, radius.toDouble(), centerPoint.y.toDouble())).toFloat()
        )// 移动到目标点
        sectorPath.close()
        // The sweep is sectorClip minus startAngle, which is 3.6 degrees per progress point. At
        // progress 0 the sweep is zero.
        sectorPath.addArc(
            arcRect,
            startAngle.toFloat(),
            sectorClip - startAngle
        )// 将扇形添加到路径中
        // 裁剪扇形
        canvas.clipPath(sectorPath, Region.Op.INTERSECT)// 裁剪 取交集
        paint.strokeWidth = 30f
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        // The rectangle is inset 8 px, with a fixed 30 px stroke and 90 px corners. These values
        // ignore padding and cornerRadius, so the outline's corners can differ from the clip's
        // corners.
        canvas.drawRoundRect(
            8F,
            8F,
            (viewWidth - 8).toFloat(),
            (viewHeight - 8).toFloat(),
            90F,
            90F,
            paint
        )
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Must run before onDraw, which reads the lateinit centerPoint, endPoint and arcRect set here.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        viewWidth = width
        viewHeight = height
        // The radius is half the diagonal of the padded area, so the circle reaches every corner.
        // For example, a 200 by 100 view without padding gives sqrt(100² + 50²) ≈ 111.8.
        radius = sqrt(
            (
                    ((viewWidth - paddingStart - paddingEnd) / 2F) * (
                            (viewWidth - paddingStart - paddingEnd) / 2F
                            ) +
                            (
                                    (viewHeight - paddingTop - paddingBottom) / 2F
                                    ) * (
                            (viewHeight - paddingTop - paddingBottom) / 2F
                            )
                    ).toDouble()
        ).toFloat()
        centerPoint = PointF(
            (viewWidth - paddingStart - paddingEnd) / 2F + paddingStart,
            (viewHeight - paddingTop - paddingBottom) / 2F + paddingTop
        )
        // With that example and 315 degrees, this point lands near (179.1, -29.1), outside the
        // view bounds.
        endPoint = PointF(
            (centerPoint.x + radius * cos(startAngle * Math.PI / 180)).toFloat(),
            (centerPoint.y + radius * sin(startAngle * Math.PI / 180)).toFloat()
        )
        outerRect = RectF(
            paddingStart.toFloat(),
            paddingTop.toFloat(),
            (viewWidth - paddingEnd).toFloat(),
            (viewHeight - paddingBottom).toFloat()
        )
        arcRect = RectF(
            centerPoint.x - radius,
            centerPoint.y - radius,
            centerPoint.x + radius,
            centerPoint.y + radius
        )
        // 预先添加圆角矩形到路径中
        clipPath.reset()
        clipPath.addRoundRect(
            outerRect,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            Path.Direction.CW
        )
    }

    /**
     * The value is treated as a percentage and is not clamped.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }
}
