/*
 * Draws a loading spinner of two stroked arcs in a square box: an outer arc and a shorter inner
 * arc that runs the other way round. Colours, arc lengths, start angle and round time come from
 * the CustomLoadingView attributes read in the constructor, which also creates and starts a
 * LoadingTimer for this view. onMeasure sets the width and height fields that onDraw then uses as
 * its drawing bounds. onDraw places both arcs from drawStartAngle, which is internal so that code
 * in the same module can change it between frames, and cancelTimer drops the timer once loading is
 * over.
 */
package com.dradanor.orunningplus.function.sportPush

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.dradanor.orunningplus.StyleableRes

class LoadingView : View {
    private var roundOnceTime: Int = 1500 //转一圈需要的时间
    private var width = 200 //自定义View的宽度 xml中未指定宽度的时候使用
    private var height = 300//自定义View的高度 xml中未指定高度的时候使用
    private var outsideColor = Color.BLACK //进度条 外圈颜色
    private var insideColor = Color.BLACK //进度条 内圈颜色
    private val outsideStrokeWidth = 15f//外圈画笔宽度
    private val insideStrokeWidth = 15f//内圈画笔宽度
    private var outsideAngle = 330f //外圈角度
    private var insideAngle = 60f //内圈角度
    internal var startAngle = 105f //起始角度
    internal var drawStartAngle = 105f
    private var paint: Paint? = null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.CustomLoadingView)
        // These reads always overwrite the field defaults, so without the attribute the round time
        // is 15000 rather than 1500, and the outer arc is 300 degrees rather than 330.
        roundOnceTime = typedArray.getInteger(StyleableRes.CustomLoadingView_round_once_time, 15000)
        outsideColor =
            typedArray.getColor(StyleableRes.CustomLoadingView_round_outside_color, Color.BLACK)
        insideColor =
            typedArray.getColor(StyleableRes.CustomLoadingView_round_inside_color, Color.BLACK)
        outsideAngle = typedArray.getFloat(StyleableRes.CustomLoadingView_round_outside_angle, 300f)
        insideAngle = typedArray.getFloat(StyleableRes.CustomLoadingView_round_inside_angle, 60f)
        startAngle = typedArray.getFloat(StyleableRes.CustomLoadingView_round_start_angle, 105f)
        typedArray.recycle()
        if (timer != null) {
            timer?.cancel()
            timer?.onFinish()
            timer = null
        }
        // The timer receives this view and the round time, and it is started as soon as the view
        // is constructed, before it is measured or attached.
        timer = LoadingTimer(this, roundOnceTime)
        timer?.start()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs)

    private var timer: LoadingTimer? = null
    fun cancelTimer(){
        if (timer != null){
            // onFinish is called before cancel, and the field is then cleared, so a second call
            // does nothing.
            timer?.onFinish()
            timer?.cancel()
            timer = null
        }
    }
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint = Paint()
        paint?.isAntiAlias = true //抗锯齿
        paint?.style = Paint.Style.STROKE //空心
        paint?.strokeWidth = outsideStrokeWidth //空心宽度
        paint?.strokeJoin = Paint.Join.ROUND
        paint?.strokeCap = Paint.Cap.ROUND //边缘的形状，圆
        paint?.color = outsideColor //笔画的颜色
        val path = Path()
        // Canvas angles start at three o'clock and grow clockwise; the outer arc is inset 10 px,
        // so with drawStartAngle 105 and a 300 degree arc it runs from 105 to 405 (45), leaving a
        // 60 degree gap.
        path.addArc(
            10f,
            10f,
            (width - 10).toFloat(),
            (height - 10).toFloat(),
            drawStartAngle,
            outsideAngle
        )
        canvas.drawPath(path, paint!!)
        paint?.reset()
        //自定义Paint
        paint?.isAntiAlias = true //抗锯齿
        paint?.style = Paint.Style.STROKE //空心
        paint?.strokeWidth = insideStrokeWidth //空心宽度
        paint?.strokeJoin = Paint.Join.ROUND
        paint?.strokeCap = Paint.Cap.ROUND //边缘的形状，圆
        paint?.color = insideColor
        // The inner box is inset 30 plus the 15 px outer stroke, 45 px per side, and the negative
        // sweep draws counter-clockwise from the mirrored angle: with drawStartAngle 105 it starts
        // at 255 and runs back 60 degrees to 195.
        canvas.drawArc(
            30f + outsideStrokeWidth,
            30f + outsideStrokeWidth,
            (width - (30f + outsideStrokeWidth)),
            (height - (30f + outsideStrokeWidth)),
            360 - drawStartAngle,
            -insideAngle,
            false,
            paint!!
        )
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width and height fields keep the last measured size, so the 200 and 300 defaults
        // apply only until the first pass, and each later AT_MOST pass is also capped by the
        // previous result.
        var widthSize = width
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)

        when (widthSpecMode) {
            MeasureSpec.AT_MOST -> widthSize =
                width
                    .coerceAtMost(widthSpecSize)
            MeasureSpec.UNSPECIFIED -> widthSize = width
            MeasureSpec.EXACTLY -> widthSize = widthSpecSize
            else -> widthSize = 0
        }
        width = widthSize
        var heightSize = height
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        when (heightSpecMode) {
            MeasureSpec.AT_MOST -> heightSize =
                height
                    .coerceAtMost(heightSpecSize)
            MeasureSpec.UNSPECIFIED -> heightSize = height
            MeasureSpec.EXACTLY -> heightSize = heightSpecSize
            else -> heightSize = 0
        }
        height = heightSize
        // 宽高取两者中较小的值
        if (height > width) {
            height = width
        } else {
            width = height
        }
        setMeasuredDimension(width, height)
    }
}
