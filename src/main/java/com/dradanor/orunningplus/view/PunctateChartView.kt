/*
 * Draws a range chart where each entry is a rounded vertical bar from its minimum to its maximum
 * value, or a dot when that span is small. The bars sit over dashed grid rows, left value labels
 * and a bottom axis with hour, date or day labels. setList (HeartRateEntry) or setFloatList
 * (TempEntry) picks the mode, column count and bar width, then invalidates. onDraw resets the
 * column geometry, draws bars and labels from the active list, and reports the last drawn index to
 * the listener through chooseEnd. mChartWidth, mStartWidth and weekStart are cursors that drawing
 * advances, so each pass resets them first; a tap reports the equal-width column under the finger.
 */
package com.dradanor.orunningplus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.TempEntry
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import java.util.Date
import kotlin.math.abs

class PunctateChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    /**
     * Receives column picks: taps pass the touched index and the touch y, while each redraw passes
     * the last drawn index with the view width in the y slot. The setter is renamed on the JVM
     * because the explicit setListener method below would otherwise have the same signature.
     */
    @set:JvmName("setListenerValue") var listener: getNumberListener? = null
    private var margin = 0f
    /**
     * Chooses the bottom label scheme and the dot offset: 0 gives hour labels, 1 gives week-day
     * dates, and anything else gives day numbers. setList and setFloatList set it along with the
     * column counts.
     */
    private var ModelType = 0
    /**
     * When true, drawing, labels, chooseEnd and touch all read tempList; otherwise they read list.
     */
    private var isFloatMode = false

    private var leftColor = Color.BLACK
    private var rightColor = Color.BLACK
    private var lefrColorBottom = Color.BLACK
    private var rightColorBottom = Color.BLACK
    private var selectLeftColor = Color.BLACK
    private var selectRightColor = Color.BLACK
    private var lineColor = Color.BLACK
    private var mHeight = 0
    private var mWidth = 0
    /**
     * Bar width in pixels, width / mTypeWidthSize; dots use a third of it as their radius.
     */
    private var mSize = 0
    /**
     * Running x of the current column. It is reset to width / mTypeWidth - mSize before bars are
     * drawn and advanced by width / mTypeWidth per entry, skipped entries included.
     */
    private var mChartWidth = 0
    /**
     * Running x of the next week-day date label, advanced by width / 8 per label in onDraw.
     */
    private var mStartWidth = 0
    private var mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mPaint2 = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mChartPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mBound = Rect()
    private var list: ArrayList<HeartRateEntry> = ArrayList()
    private var tempList: ArrayList<TempEntry> = ArrayList()
    /**
     * Entries whose minValue is at or below this are not drawn, but they still take their column.
     */
    private var minHr=0
    /**
     * maxHr - minHr, the value span mapped onto the plot height; rangeHr / 20 is also the dot
     * threshold.
     */
    private var rangeHr = 200
    private var number = 1000
    private var selectIndex = -1
    /**
     * Number of columns across the width: each entry gets width / mTypeWidth pixels.
     */
    private var mTypeWidth = 8
    private var mTypeWidthSize = 16
    /**
     * Scratch rectangle reused by touch hit testing and chooseEnd; drawing does not read it.
     */
    private var rect: Rect? = null
    private var currDate = Date()
    /**
     * Date of the next date label. getText advances it one day per label, so onDraw recomputes it
     * from currDate on each pass.
     */
    private var weekStart = DateUtils.getWeekStartMonday(currDate)
    private var touchEnable = true
    private var selectIndexRoles = ArrayList<Int>()

    /**
     * Value drawn at the top of the plot (y = 10); bar ends are placed by their distance below it.
     */
    private var maxHr = 200
    /**
     * Top left label; the four labels step down by textInterval. They line up with bar positions
     * only when maxText equals maxHr and textInterval is rangeHr / 4, e.g. 200, 150, 100, 50 over
     * a 0 to 200 range.
     */
    private var maxText = 200
    private var textInterval = 50
    private var leftTextVisibility = true
    private var TopLineVisibility = true
    private var middleLineVisibility = true

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.MyChartView, defStyleAttr, 0)
        typedArray.recycle()
        init()
    }

    private fun init() {
        mPaint = Paint()
        mPaint2 = Paint()
        mPaint.isAntiAlias = true
        mPaint2.isAntiAlias = true
        mBound = Rect()
        mChartPaint = Paint()
        mChartPaint.isAntiAlias = true
        mShadowPaint = Paint()
        mShadowPaint.isAntiAlias = true
        mShadowPaint.color = Color.WHITE

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        mPaint.color = lineColor
        mPaint.textSize = 30f
        mPaint.textAlign = Paint.Align.CENTER
        mPaint2.color = lineColor
        // Week start follows the stored preference: 0 gives Sunday, 1 Monday, anything else
        // Saturday. Recomputing it on every draw undoes the day-by-day advance that getText made
        // in the previous pass.
        var type = SharedPrefsUtils.getInt("time_format_week", 1)
        weekStart = when (type) {
            0 -> {
                DateUtils.getWeekStartSunday(currDate)
            }

            1 -> {
                DateUtils.getWeekStartMonday(currDate)
            }

            else -> {
                DateUtils.getWeekStartSaturday(currDate)
            }
        }
        val dashPathEffect = floatArrayOf(10f, 10f) // 实线和间隔的线段
        mPaint2.pathEffect = DashPathEffect(dashPathEffect, 0f)
        //横线
        for (i in 0..3) {
            val q = 10 + (mHeight - 100) / 4f * i
            if (i == 0 && TopLineVisibility) {
                canvas.drawLine(70f, q, width - 35f, q, mPaint2)
            }
            if (i > 0 && middleLineVisibility) {
                canvas.drawLine(70f, q, width - 35f, q, mPaint2)
            }
            //左侧刻度
            if (leftTextVisibility) {
                // Label i reads maxText - textInterval * i, so 200 with interval 50 gives 200,
                // 150, 100, 50. The +15 lowers the baseline of the 30px text so it sits around the
                // row.
                canvas.drawText((maxText - textInterval * i).toString(), 30f, q + 15, mPaint)
            }
        }


        mChartWidth = (width / mTypeWidth - mSize).coerceIn(10, 3500)
        // mStartWidth restarts each pass at one column width, at least 50, before the label loop
        // advances it.
        mStartWidth = (width / mTypeWidth).coerceIn(50, 3500)
        if (mStartWidth < 50) {
            mStartWidth = 100
            mChartWidth = 10
        }
        //底部线横线
        margin = if (leftTextVisibility) 0f else 70f
        canvas.drawLine(margin, height - 100f, width - (margin / 2), height - 100f, mPaint)
        // Horizontal shift of dots from mChartWidth + mSize for each label scheme; the default
        // case also depends on whether the middle grid rows are shown.
        val defaultMargin = when (ModelType) {
            1 -> {
                -8f
            }

            2 -> {
                11.5f
            }

            else -> {
                if (middleLineVisibility) {
                    9f
                } else {
                    -2f
                }

            }
        }
        // Pixels per value unit: height 500 and rangeHr 200 give 2px per unit.
        val h = (height - 100f) / rangeHr
        // Bar geometry is recomputed from the current width just before drawing, because the draw
        // loops leave mChartWidth advanced past the last column.
        mSize = width / mTypeWidthSize
        mChartWidth = (width / mTypeWidth - mSize)
        // Holds the index of the last entry actually drawn, which is passed on to chooseEnd.
        val size = if (isFloatMode){
            drawFloatPath(canvas, h, defaultMargin)
        }else {
            drawIntPath(canvas, h, defaultMargin)
        }
        // One getText call per entry. Only ModelType 1 uses mStartWidth, and the other schemes
        // stop labelling past index 4 or 10.
        if (isFloatMode){
            for (i in 0 until tempList.size) {
                getText(canvas, i)
                mStartWidth += width / 8
            }
        }else {
            for (i in 0 until list.size) {
                getText(canvas, i)
                mStartWidth += width / 8
            }
        }
        chooseEnd(size)
    }

    /**
     * Draws each TempEntry in its column and returns the index of the last one drawn, or 0 when
     * none is. Entries at or below minHr are skipped but still advance mChartWidth, so later
     * entries keep their slots. A span narrower than rangeHr / 20 with a positive maxValue becomes
     * a dot near its top end; any other span becomes a rounded bar at least mSize tall.
     */
    private fun drawFloatPath(canvas: Canvas, h: Float, defaultMargin: Float): Int{
        var type = 0
        for (i in 0 until tempList.size) {
            mChartPaint.color = selectRightColor
            mChartPaint.style = Paint.Style.FILL
            val sleepEntity = tempList[i]
            if (sleepEntity.minValue <= minHr) {
                mChartWidth += width / mTypeWidth
                continue
            }

            val rectF = RectF()
            // The bar inset from the column start depends on whether the middle grid rows are
            // shown: 50px in with them, 39px without. Either way the bar is mSize - 30 wide.
            if (middleLineVisibility) {
                rectF.left = (mChartWidth + 50).toFloat()
                rectF.right = (mChartWidth + mSize + 20).toFloat()
            } else {
                rectF.left = (mChartWidth + 39).toFloat()
                rectF.right = (mChartWidth + mSize + 9).toFloat()
            }

            // Value to y: maxHr maps to 10, and larger values are clamped to 10. With maxHr 200, h
            // 2, min 60 and max 120, bottom is 290 and top is 170.
            rectF.bottom =
                ((maxHr - sleepEntity.minValue) * h).coerceAtLeast(0f) + 10
            rectF.top = ((maxHr - sleepEntity.maxValue) * h).coerceAtLeast(0f) + 10

            // Small-span test: with rangeHr 200 the threshold is 10 (integer division), so a span
            // from 60 to 65 draws as a dot.
            if (abs(sleepEntity.maxValue - sleepEntity.minValue ) < (rangeHr / 20) && sleepEntity.maxValue  > 0) {
                // The dot centre sits one radius below the top end, capped one radius above
                // mHeight - 100 so the dot stays above the axis.
                val middle =
                    (((maxHr - sleepEntity.maxValue) * h).coerceAtLeast(0f) + 10 + mSize / 3f).coerceAtMost(
                        mHeight - 100f - mSize / 3f
                    )

                canvas.drawCircle(
                    (mChartWidth + mSize).toFloat() + defaultMargin,
                    middle,
                    mSize / 3f,
                    mChartPaint
                )
            } else {
                // Short bars grow upward to mSize, so a nearly flat span still draws as a visible
                // rounded block.
                if (rectF.bottom - rectF.top < mSize) {
                    rectF.top = rectF.bottom - mSize
                }
                canvas.drawRoundRect(
                    rectF,
                    45f,
                    45f,
                    mChartPaint
                )
            }
            // Only drawn entries update the returned index.
            type = i

            mChartWidth += width / mTypeWidth
        }
        return type
    }


    /**
     * After each draw, reports the last drawn index to the listener with x = width / mTypeWidth *
     * index + first-column offset + (mSize + 50) / 2 - 2. With width 800 in scheme 1, mSize is 53
     * and index 3 gives 300 + 44 + 51 - 2 = 393. The third argument is the view width, not a y.
     * Nothing is reported for an empty active list.
     */
    private fun chooseEnd(type:Int) {
        if (isFloatMode){
            if (tempList.size <= 0) return
            rect = Rect(
                0 + width, 0, 0 + width, height - 100
            )
            listener?.apply {
                getNumber(type, width / mTypeWidth * type + (width / mTypeWidth - mSize - 3) + ((mSize+50)/2)-2, width)
            }
        }else {
            if (list.size <= 0) return
            rect = Rect(
                0 + width, 0, 0 + width, height - 100
            )
            listener?.apply {
                getNumber(type, width / mTypeWidth * type + (width / mTypeWidth - mSize - 3) + ((mSize+50)/2)-2, width)
            }
        }
    }

    /**
     * Draws the bottom label for entry i at y = height - 60, 40px below the axis, centred on its
     * measured bounds. ModelType 1 writes the month/day of weekStart at the running mStartWidth
     * and advances weekStart one day, so the order of calls sets the dates.
     */
    private fun getText(canvas: Canvas, i: Int) {
        when (ModelType) {
            1 -> {
                var text = DateUtils.getMonth(weekStart).toString() + "/" + DateUtils.getDay(weekStart)
                mPaint.getTextBounds(text, 0, text.length, mBound)
                canvas.drawText(
                    text, mStartWidth.toFloat() - (mBound.width() / 2f) + 35,
                    (height - 60 + mBound.height() / 2f),
                    mPaint
                )
                weekStart = DateUtils.addOneDay(weekStart)
            }

            // Hour scheme: indexes 0 to 4 give 00:00, 06:00, 12:00, 18:00 and 23:59, with a 0
            // prefix padding the first two; later indexes draw nothing.
            0 -> {
                if (i > 4) {
                    return
                }
                val text = when {
                    i == 4 -> {
                        "23:59"
                    }

                    i < 2 -> {
                        "0" + i * 6 + ":00"
                    }

                    else -> {
                        (i * 6).toString() + ":00"
                    }
                }
                mPaint.getTextBounds(text, 0, text.length, mBound)
                // The first label's left edge is about 50px in, and the last label's right edge is
                // about 15px plus margin / 2 from the right. Middle labels start i quarters of
                // width - 105 - margin / 2 past that 50px.
                val x = when (i) {
                    0 -> {
                        mBound.width() * 1f / 2f + 70f - 20
                    }

                    4 -> {
                        width - 35f - ((mBound.width() * 1f / 2f)-20) - (margin / 2)
                    }

                    else -> {
                        (width - 105 - (margin / 2)) * i / 4f + (mBound.width() * 1f / 2f + 70f) - 20
                    }
                }
                canvas.drawText(
                    text,
                    x,
                    (height - 60 + mBound.height() / 2f),
                    mPaint
                )
            }

            else -> {
                // Day scheme: indexes 0 to 10 give 1, 4, 7 and so on up to 31, spread in tenths of
                // width - 105. The edge rules match the hour scheme, except margin is ignored.
                if (i > 10) {
                    return
                }
                val text = (i * 3 + 1).toString()
                mPaint.getTextBounds(text, 0, text.length, mBound)
                val x = when (i) {
                    0 -> {
                        mBound.width() * 1f / 2f + 70f - 20
                    }

                    10 -> {
                        width - 35f - ((mBound.width() * 1f / 2f)-20)
                    }

                    else -> {
                        (width - 105) * i / 10f + (mBound.width() * 1f / 2f + 70f) - 20
                    }
                }

                canvas.drawText(
                    text, x,
                    (height - 60 + mBound.height() / 2f),
                    mPaint
                )
            }
        }
    }

    /**
     * Same layout as drawFloatPath but over list; returns the index of the last HeartRateEntry
     * drawn, or 0 if none is. Because skipped entries still advance mChartWidth, entry i always
     * starts i column widths past the initial cursor. With column width 100, mSize 53 and middle
     * rows shown, entry 2 spans 250 to 273 past that start.
     */
    private fun drawIntPath(canvas: Canvas, h: Float, defaultMargin: Float): Int{
        var type = 0
        for (i in 0 until list.size) {
            mChartPaint.color = selectRightColor
            mChartPaint.style = Paint.Style.FILL
            val sleepEntity = list[i]
            if (sleepEntity.minValue <= minHr) {
                mChartWidth += width / mTypeWidth
                continue
            }

            val rectF = RectF()
            if (middleLineVisibility) {
                rectF.left = (mChartWidth + 50).toFloat()
                rectF.right = (mChartWidth + mSize + 20).toFloat()
            } else {
                rectF.left = (mChartWidth + 39).toFloat()
                rectF.right = (mChartWidth + mSize + 9).toFloat()
            }

            rectF.bottom =
                ((maxHr - sleepEntity.minValue) * h).coerceAtLeast(0f) + 10
            rectF.top = ((maxHr - sleepEntity.maxValue) * h).coerceAtLeast(0f) + 10

            if (Math.abs(sleepEntity.maxValue - sleepEntity.minValue) < (rangeHr / 20) && sleepEntity.maxValue > 0) {
                val middle =
                    (((maxHr - sleepEntity.maxValue) * h).coerceAtLeast(0f) + 10 + mSize / 3f).coerceAtMost(
                        mHeight - 100f - mSize / 3f
                    )

                canvas.drawCircle(
                    (mChartWidth + mSize).toFloat() + defaultMargin,
                    middle,
                    mSize / 3f,
                    mChartPaint
                )
            } else {
                if (rectF.bottom - rectF.top < mSize) {
                    rectF.top = rectF.bottom - mSize
                }
                canvas.drawRoundRect(
                    rectF,
                    45f,
                    45f,
                    mChartPaint
                )
            }
            type = i

            mChartWidth += width / mTypeWidth
        }
        return type
    }


    /**
     * Caches the laid-out size and seeds the column geometry. The grid rows and the dot cap use
     * mHeight, while onDraw reads height directly.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mWidth = width
        mHeight = height
        mSize = width / mTypeWidthSize
        mStartWidth = width / mTypeWidth
        mChartWidth = width / mTypeWidth - mSize

    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
    }

    /**
     * On becoming visible, the geometry is reseeded with the 3px offset that setList and
     * setFloatList use; onDraw recomputes mSize and mChartWidth anyway.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            mSize = width / mTypeWidthSize
            mStartWidth = width / mTypeWidth
            mChartWidth = width / mTypeWidth - mSize - 3
        }
    }

    /**
     * EXACTLY specs keep their size; AT_MOST and UNSPECIFIED take half the spec size, so
     * wrap_content in a 1080px parent measures 540.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val width = if (widthMode == MeasureSpec.EXACTLY) widthSize else widthSize / 2
        val height = if (heightMode == MeasureSpec.EXACTLY) heightSize else heightSize / 2
        setMeasuredDimension(width, height)
    }

    /**
     * On ACTION_DOWN, splits the width into one equal column per entry, reaching down to the axis
     * at height - 100, and reports any column that contains the touch. Integer division can leave
     * a strip at the right uncovered: width 800 with 7 entries gives 114px columns ending at 798.
     * The reported x uses the chooseEnd spacing, not the touched column.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        var x: Int
        var t: Int
        var y: Int
        x = ev.x.toInt()
        t = 0
        y = ev.y.toInt()
        if (!touchEnable) return false
        val bottom = height - 100
        if (isFloatMode){
            // each entry owns an equal-width column of the chart
            var right = if (tempList.size>0) width / tempList.size else 0
            if (ev.action == MotionEvent.ACTION_DOWN){
                for (i in 0 until tempList.size) {
                    // Rect.contains excludes the right and bottom edges. A touch on a shared
                    // border therefore matches only the column to its right, and touches in the
                    // label band below the axis match nothing.
                    rect = Rect(t, 0, right, bottom)
                    t += width / tempList.size
                    right += width / tempList.size
                    if (rect!!.contains(x, y)) {
                        listener?.apply {
                            getNumber(i, width / mTypeWidth * i + (width / mTypeWidth - mSize - 3) + ((mSize+50)/2)-2,
                                y
                            )
                        }
                    }
                }
            }
        } else {
            var right = if (list.size>0) width / list.size else 0
            if (ev.action == MotionEvent.ACTION_DOWN){
                for (i in 0 until list.size) {
                    rect = Rect(t, 0, right, bottom)
                    t += width / list.size
                    right += width / list.size
                    if (rect!!.contains(x, y)) {
                        listener?.apply {
                            getNumber(i, width / mTypeWidth * i + (width / mTypeWidth - mSize - 3) + ((mSize+50)/2)-2,
                                y
                            )
                        }
                    }
                }
            }
        }

        // When touch is disabled the listener does not fire. Returning false stops the rest of
        // the gesture reaching this view.
        return touchEnable
    }

    /**
     * index is the column and x a horizontal position from the column spacing; y is the touch y on
     * taps, or the view width after a draw.
     */
    interface getNumberListener {
        fun getNumber(index: Int, x: Int, y: Int)
    }

    fun setListener(listener: getNumberListener) {
        this.listener = listener
    }

    /**
     * Stores the date used for week-day labels, clears the selection state and redraws. onDraw
     * recomputes weekStart from currDate anyway.
     */
    fun setDate(date: Date) {
        currDate = date
        val type2 = SharedPrefsUtils.getInt("time_format_week", 1)
        weekStart = when (type2) {
            0 -> {
                DateUtils.getWeekStartSunday(currDate)
            }

            1 -> {
                DateUtils.getWeekStartMonday(currDate)
            }

            else -> {
                DateUtils.getWeekStartSaturday(currDate)
            }
        }
        selectIndex = -1
        selectIndexRoles.clear()
        invalidate()
    }

    /**
     * Switches to integer mode using the caller's list by reference, so later changes to it show
     * on the next redraw. The type sets columns and bar width: 0 gives 25 columns with bars width
     * / 23, 1 gives 8 with width / 15, anything else gives 32 with width / 30. onDraw recomputes
     * mSize and mChartWidth from the real width.
     */
    fun setList(list: ArrayList<HeartRateEntry>, type: Int) { //设置数据
       this.list = list
       ModelType = type
       isFloatMode = false
        when (type) {
            0 -> {
                mTypeWidth = 25
                mTypeWidthSize = 23
            }

            1 -> {
                mTypeWidth = 8
                mTypeWidthSize = 15
            }

            else -> {
                mTypeWidth = 32
                mTypeWidthSize = 30
            }
        }

        mSize = width / mTypeWidthSize
        mChartWidth = (width / mTypeWidth - mSize) - 3
        mStartWidth = width / mTypeWidth
        invalidate()
    }

    fun setSelectLeftColor(color: Int) {
        selectLeftColor = color
    }

    fun setSelectRightColor(color: Int) {
        selectRightColor = color
    }

    fun setRightColorBottom(color: Int) {
        rightColorBottom = color
    }

    fun setEnable(enabled: Boolean) {
        touchEnable = enabled
    }

    /**
     * Sets the value scale without redrawing. maxValue is the top of the plot, minValue is the
     * cut-off at or below which entries are hidden, and maxLine with interval sets the left
     * labels. For (200, 200, 50, 40), rangeHr is 160, so with height 500 each unit is 2.5px and an
     * entry with minimum 40 is hidden.
     */
    fun setCharViewValue(
        maxValue: Int,
        maxLine: Int,
        interval: Int,
        minValue: Int = 0
    ) {
        maxHr = maxValue
        maxText = maxLine
        textInterval = interval
        minHr = minValue
        rangeHr = maxValue - minValue
    }

    fun setLineColor(color: Int) {
        this.lineColor = color
    }

    fun setLeftTextVisibility(visibility: Boolean) {
        this.leftTextVisibility = visibility
    }


    fun setTopLineVisibility(visibility: Boolean) {
        this.TopLineVisibility = visibility
    }

    fun setMiddleLineVisibility(visibility: Boolean) {
        this.middleLineVisibility = visibility
    }

    /**
     * Float counterpart of setList: it makes the same column and bar choices, but drawing, labels
     * and touch then read tempList.
     */
    fun setFloatList(tempList: java.util.ArrayList<TempEntry>, type: Int) {
        this.tempList = tempList
        ModelType = type
        isFloatMode = true

        when (type) {
            0 -> {
                mTypeWidth = 25
                mTypeWidthSize = 23
            }

            1 -> {
                mTypeWidth = 8
                mTypeWidthSize = 15
            }

            else -> {
                mTypeWidth = 32
                mTypeWidthSize = 30
            }
        }

        mSize = width / mTypeWidthSize
        mChartWidth = (width / mTypeWidth - mSize) - 3
        mStartWidth = width / mTypeWidth
        invalidate()
    }
}
