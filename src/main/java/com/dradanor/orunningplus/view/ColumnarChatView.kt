/*
 * Draws a vertical bar chart with a dashed grid, value labels on the left and time or date labels
 * under a solid baseline, and reports taps on bar columns to a listener. Callers load
 * HeartRateEntry data through setList or TempEntry data through setFloatList. The type argument
 * picks how many slots the width is split into and which label scheme getText uses, and
 * isFloatMode decides which list onDraw and onTouchEvent read. The vertical scale comes from
 * setCharViewValue, bar colors from setModel or setSelectRightColor, and label dates from setDate
 * plus a stored week-format preference. Each onDraw resets slot positions, draws bars, then
 * labels, then passes the last drawn bar's index to chooseEnd.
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
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.StyleableRes
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.TempEntry
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import java.util.Date

class ColumnarChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var leftColor = Color.BLACK
    private var rightColor = Color.BLACK
    private var lineColor = Color.BLACK
    private var selectLeftColor = Color.BLACK
    private var selectRightColor = Color.BLACK
    private var lefrColorBottom = Color.BLACK
    private var rightColorBottom = Color.BLACK
    private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mPaint2: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mHeight = 0
    private var mWidth = 0
    private var mChartPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mBound = Rect()
    private var mShadowPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var list = ArrayList<HeartRateEntry>()
    private var tempList = ArrayList<TempEntry>()
    private var isFloatMode = false
    private var number = 1000
    private var mSize = 0
    private var mStartWidth = 0
    private var selectIndex = -1
    private var mChartWidth = 0
    /**
     * Number of equal slots across the width; bars advance by width / mTypeWidth per entry, and
     * setList or setFloatList change it by type.
     */
    private var mTypeWidth = 8
    /**
     * Divisor for the bar base size mSize = width / mTypeWidthSize; the drawn bar is mSize - 30
     * pixels wide.
     */
    private var mTypeWidthSize = 16
    private var currDate = Date()
    private var weekStart = DateUtils.getWeekStartMonday(currDate)
    private var rect: Rect? = null
    /**
     * The setter is renamed on the JVM because the generated setListener(getNumberListener?) would
     * clash with the explicit setListener function below.
     */
    @set:JvmName("setListenerValue") var listener: getNumberListener? = null
    /**
     * 0 when left labels are shown, 70 when hidden; set in onDraw and used to shorten the baseline
     * and the spacing of type 0 labels.
     */
    private var margin = 0f
    /**
     * Layout type from setList or setFloatList: 1 and 3 draw one date label per entry, 0 draws
     * five time-of-day labels, any other value draws day numbers.
     */
    private var ModelType = 0
    private var selectIndexRoles = ArrayList<Int>()
    /**
     * Value that maps to the top grid line at y 10; bar tops are measured down from it.
     */
    private var maxHr = 185
    private var maxText = 200
    private var textInterval = 50
    /**
     * Selects the color band scheme in setPaintColor; 4 also adds a percent sign to the left
     * labels.
     */
    private var model = 0
    private var colorArr: List<Int> = ArrayList()
    private var leftTextVisibility = true
    private var TopLineVisibility = true
    private var middleLineVisibility = true
    private var touchEnable = true
    private var minHr = 0
    /**
     * maxHr minus minHr, the value span that onDraw spreads over height - 100 pixels.
     */
    private var rangeHr = 200

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, StyleableRes.MyChartView, defStyleAttr, 0)
        ta.recycle()
        init()
    }

    /**
     * Recreates every paint with anti-aliasing and sets the shadow paint to white.
     */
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
        var j: Int
        mPaint.color = lineColor
        mPaint.textSize = 30f
        mPaint.textAlign = Paint.Align.CENTER
        mPaint2.color = lineColor
        // Recomputed on every draw because getText advances weekStart one day per label, so labels
        // always restart from the week start; preference 0 is Sunday, 1 (the default) Monday, any
        // other Saturday.
        weekStart = when(SharedPrefsUtils.getInt("time_format_week", 1)){
            0->DateUtils.getWeekStartSunday(currDate);
            1->DateUtils.getWeekStartMonday(currDate);
            else -> DateUtils.getWeekStartSaturday(currDate)
        }
        // Type 3 shows the seven days ending on currDate, so labels start six days earlier.
        if (ModelType==3) weekStart = DateUtils.getDaysBefore(6, currDate)
        val dashPathEffect = floatArrayOf(10f, 10f)
        // Grid lines are dashed, 10 pixels drawn then 10 skipped.
        mPaint2.pathEffect = DashPathEffect(dashPathEffect, 0f)
        // The band above the baseline is split in four; mHeight 500 gives div 100 and grid lines
        // at y 10, 110, 210 and 310, while the solid baseline sits at 400.
        var div = (mHeight - 100) / 4f
        var startHeight = 10f
        for (j in 0 until 4) {
            startHeight = div * j + 10
            if (j==0 && TopLineVisibility) {
                canvas.drawLine(70f, startHeight, width - 35f, startHeight, mPaint2)
            }
            if (j > 0 &&middleLineVisibility) {
                canvas.drawLine(70f, startHeight, width - 35f, startHeight, mPaint2)
            }
            if (model != 4) {
                if (leftTextVisibility){
                    // Labels step down by textInterval; with the defaults 200 and 50 they read
                    // 200, 150, 100, 50.
                    canvas.drawText((maxText - textInterval * j).toString(), 30f, startHeight + 15, mPaint)
                }
            }
            else  {
                if (leftTextVisibility){
                    canvas.drawText("${maxText - textInterval * j}%", 30f, startHeight + 15, mPaint)
                }
            }
        }
        mChartWidth = (width / mTypeWidth - mSize).coerceIn(10, 3500)
        // One slot width is the x of the first label, and mStartWidth grows per label below.
        mStartWidth = (width / mTypeWidth).coerceIn(50, 3500)
        if (mStartWidth < 50) {
            mChartWidth = 10
            mStartWidth = 100
        }
        margin = if (leftTextVisibility){
            0f
        }else
            70f
        // The baseline runs from margin to width - margin / 2 at height - 100, the same y every
        // bar's bottom uses.
        canvas.drawLine(margin, height - 100f, width - margin/2, height - 100f, mPaint)
        // Pixels per value unit; height 500 and rangeHr 200 give 2.
        val m = (height - 100f) / rangeHr
        // Bar positions are reset here on every draw because drawIntPath and drawFloatPath advance
        // mChartWidth by one slot per entry.
        mSize = width / mTypeWidthSize
        mChartWidth = width / mTypeWidth - mSize
        if (isFloatMode) {
            // j receives the index of the last entry that got a bar, or 0 if none did.
            j = drawFloatPath(canvas, m)
        } else {
            j = drawIntPath(canvas, m)
        }
        if (isFloatMode) {
            for (i in tempList.indices) {
                getText(canvas, i)
                // The label step follows the slot width, so labels stay under their bars for
                // ModelType 1 and 3, the only types that place labels by mStartWidth.
                mStartWidth += (width / mTypeWidth)
            }
        } else {
            for (i in list.indices) {
                getText(canvas, i)
                // This branch steps by a fixed eighth of the width, which equals the slot width
                // only when mTypeWidth is 8 (types 1 and 3).
                mStartWidth += (width / 8)
            }
        }
        // Runs after bars and labels, so the listener hears about j once per draw.
        chooseEnd(j)
    }

    /**
     * Hands index j to the listener with an x built from mSize and a_2.B and the view width as the
     * third argument; rect becomes a zero-width box at the right edge.
     */
    private fun chooseEnd(j: Int) {
        // Runs only when the list for the current mode is non-empty.
        if (if (isFloatMode) tempList.size > 0 else list.size > 0) {
            rect = Rect(width, 0, width, height - 100)
            if (listener != null) {
                listener!!.getNumber(j, (mSize + 50) / 2 + androidx.constraintlayout.core.a_2.B(width, mTypeWidth, j, width / mTypeWidth - mSize - 3) - 2, width)
            }
        }
    }


    /**
     * Draws a bar for each HeartRateEntry whose minValue is above 0, colored by setPaintColor from
     * maxValue. Other entries leave their slot empty, but mChartWidth still advances, so entry i
     * always sits in slot i. Returns the index of the last bar drawn, or 0.
     */
    private fun drawIntPath(canvas: Canvas, div: Float): Int {
        var j=0
        for (i in 0 until list.size) {
            mChartPaint.style = Paint.Style.FILL
            val entry = list[i]
            if (entry.minValue > 0) {
                val rectf = RectF()
                if (middleLineVisibility){
                    // With width 800, mTypeWidth 8 and mTypeWidthSize 15, mSize is 53 and
                    // mChartWidth 47, so left is 97 and right 120, a 23 pixel bar; hidden middle
                    // lines shift it 11 pixels left.
                    rectf.left = mChartWidth + 50f
                    rectf.right = mChartWidth + mSize + 50f-30
                }else{
                    rectf.left = mChartWidth + 39f
                    rectf.right = mChartWidth + mSize + 39f-30
                }

                // The top is measured down from maxHr. For example, maxHr 185, value 125 and div 2
                // give 120 before coerceAtLeast(0f), then 10 is added.
                rectf.top = (10 + ((maxHr - entry.maxValue) * div).coerceAtLeast(0f))
                rectf.bottom = height - 100f
                setPaintColor(entry.maxValue)
                // Radius 45 rounds all four corners; the rectangle drawn next squares off the
                // bottom.
                canvas.drawRoundRect(rectf, 45f, 45f, mChartPaint)
                // (mSize - 30) / 2 is integer division; mSize 53 gives 11, so the lowest 11 pixels
                // are redrawn square. A bar no taller than that gets a square fill from 5 pixels
                // below its top instead.
                if (rectf.bottom - rectf.top > (mSize - 30) / 2) {
                    rectf.top = rectf.bottom - (mSize - 30) / 2
                    canvas.drawRoundRect(rectf, 0f, 0f, mChartPaint)
                } else {
                    rectf.top = rectf.top + 5
                    canvas.drawRoundRect(rectf, 0f, 0f, mChartPaint)
                }
                j = i
            }
            mChartWidth += (width / mTypeWidth)
        }
        return j
    }

    /**
     * Same geometry and skip rule as drawIntPath for TempEntry data, but every bar uses
     * selectRightColor with no value bands.
     */
    private fun drawFloatPath(canvas: Canvas, div: Float): Int {
        var j=0
        for (i in 0 until tempList.size) {
            mChartPaint.color = selectRightColor
            mChartPaint.style = Paint.Style.FILL
            val entry = tempList[i]
            if (!(entry.minValue <= 0)) {
                val rectf = RectF()
                if (middleLineVisibility) {
                    rectf.left = mChartWidth + 50f
                    rectf.right = mChartWidth + mSize + 50f-30
                }
                else{
                    rectf.left = mChartWidth + 39f
                    rectf.right = mChartWidth + mSize + 39f-30
                }
                rectf.top = (10 + ((maxHr - entry.maxValue) * div).coerceAtLeast(0f))
                rectf.bottom = height - 100f
                canvas.drawRoundRect(rectf, 45f, 45f, mChartPaint)
                if (rectf.bottom - rectf.top > (mSize - 30) / 2) {
                    rectf.top = rectf.bottom - (mSize - 30) / 2
                    canvas.drawRoundRect(rectf, 0f, 0f, mChartPaint)
                } else {
                    rectf.top = rectf.top + 5
                    canvas.drawRoundRect(rectf, 0f, 0f, mChartPaint)
                }
                j=i
            }

            mChartWidth += (width / mTypeWidth)
        }
        return j
    }


    /**
     * Draws the label for entry i at mStartWidth or at a computed x; mPaint is center-aligned, so
     * each x is the label's center, and every label's baseline is height - 60 plus half its text
     * height.
     */
    private fun getText(canvas: Canvas, i: Int) {
        when (ModelType) {
            1 -> {
                // Month/day of weekStart at mStartWidth + 35, after which weekStart moves on a
                // day, so successive calls label consecutive days.
                val string = "${DateUtils.getMonth(weekStart)}/${DateUtils.getDay(weekStart)}"
                mPaint.getTextBounds(string, 0, string.length, mBound)
                canvas.drawText(string, mStartWidth - mBound.width() / 2f + (70 - 35), height - 60 + mBound.height() / 2f, mPaint)
                weekStart = DateUtils.getNextDay(weekStart)
            }
            3 -> {
                val string = "${DateUtils.getMonth(weekStart)}/${DateUtils.getDay(weekStart)}"
                mPaint.getTextBounds(string, 0, string.length, mBound)
                canvas.drawText(string, mStartWidth - mBound.width() / 2f + (70 - 35), height - 60 + mBound.height() / 2f, mPaint)
                weekStart = DateUtils.getNextDay(weekStart)
            }
            0 -> {
                // Only i 0 to 4 get a label: 00:00, 06:00, 12:00, 18:00 and 23:59.
                if (i > 4) {
                    return
                }
                // i below 2 gets a leading zero: 0 gives 00:00 and 1 gives 06:00.
                val strings = if (i==4)"23:59" else if (i < 2) "0${6*i}:00" else "${6 * i}:00"
                mPaint.getTextBounds(strings, 0, strings.length, mBound)
                var startTextWidth=0f
                if (i==0) {
                    startTextWidth=androidx.constraintlayout.core.a_2.A(mBound.width(), 1f, 2f, 70f) - 20
                }
                else if (i==4){
                    // The last label is placed from the right end: width - 35, moved left by half
                    // the text width less 20 and by half the margin.
                    startTextWidth=width - 35f - (mBound.width() * 1f / 2f - 20) - margin/2
                }
                else {

                    // Middle labels sit i quarters of width - 105 - margin / 2 beyond the first
                    // label's x.
                    startTextWidth=androidx.constraintlayout.core.a_2.A(mBound.width(), 1f, 2f, 70f) - 20 + (width - 105 - margin / 2) * i / 4f
                }
                canvas.drawText(strings, startTextWidth, height - 60 + mBound.height() / 2f, mPaint)
            }
            else->{
                // Other types label indices 0 to 10 with i * 3 + 1, that is 1, 4, 7 up to 31,
                // spaced in tenths of width - 105; later entries get none.
                if (i > 10) {
                    return
                }
                val strings =(i*3+1).toString()
                mPaint.getTextBounds(strings, 0, strings.length, mBound)
                var startTextWidth=0f
                if (i==0) {
                    startTextWidth=androidx.constraintlayout.core.a_2.A(mBound.width(), 1f, 2f, 70f) - 20
                }
                else if (i==10){
                    startTextWidth=width - 35f - (mBound.width() * 1f / 2f - 20)
                }
                else {

                    startTextWidth=androidx.constraintlayout.core.a_2.A(mBound.width(), 1f, 2f, 70f) - 20 + (width - 105) * i / 10f
                }
                canvas.drawText(strings, startTextWidth, height - 60 + mBound.height() / 2f, mPaint)
            }
        }
    }

    /**
     * Caches the laid-out size and resets bar and label positions from the new width.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mWidth = width
        mHeight = height
        mSize = width / mTypeWidthSize
        mStartWidth = width / mTypeWidth
        mChartWidth = width / mTypeWidth - mSize
    }

    /**
     * Any mode other than EXACTLY takes half the offered size, so AT_MOST 1000 gives 500.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val width: Int
        val height: Int
        //宽高都为wrap_content
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            width = widthSize / 2

        } else {
            width = widthSize
        }
        if (heightSpecMode != MeasureSpec.EXACTLY) {

            height = heightSize / 2
        } else {
            height = heightSize
        }
        setMeasuredDimension(width, height)
    }


    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
    }

    /**
     * On becoming visible, positions are reset from the current width, with the first bar 3 pixels
     * further left than onLayout places it.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            mSize = width / mTypeWidthSize
            mStartWidth = width / mTypeWidth
            mChartWidth = width / mTypeWidth - mSize - 3
        }
    }

    /**
     * Only ACTION_DOWN hit-tests. The width is split into one column per entry, the first spanning
     * 0 to width / size, each from the top to height - 100, so taps on the label strip miss. A hit
     * sends the entry index, an x computed as in chooseEnd and the touch y.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        if (!touchEnable) return false
        val h=height-100
        if (isFloatMode){
            var right = 0
            var left = 0
            // right stays 0 only for an empty list, and then the loop has nothing to test.
            if (tempList.size> 0) {
                right = width / tempList.size
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                for (i in tempList.indices) {
                    rect = Rect(left, 0, right, h)
                    // ChildTaskUtils.divideBySizeAndAdd moves both edges on before the containment
                    // test, which still checks the rect built from the old edges.
                    left = ChildTaskUtils.divideBySizeAndAdd(width, tempList, left)
                    right = ChildTaskUtils.divideBySizeAndAdd(width, tempList, right)
                    if (rect!!.contains(x, y)) {
                            if (listener != null) {
                                listener!!.getNumber(i, (mSize + 50) / 2 + androidx.constraintlayout.core.a_2.B(width, mTypeWidth, i, width / mTypeWidth - mSize - 3) - 2, y)
                            }
                    }
                }
            }
        }
        else{
            var right = 0
            var left = 0
            if (list.size> 0) {
                right = width / list.size
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                for (i in list.indices) {
                    rect = Rect(left, 0, right, h)
                    left = ChildTaskUtils.divideBySizeAndAdd(width, list, left)
                    right = ChildTaskUtils.divideBySizeAndAdd(width, list, right)
                    if (rect!!.contains(x, y)) {
                        if (listener != null) {
                            listener!!.getNumber(i, (mSize + 50) / 2 + androidx.constraintlayout.core.a_2.B(width, mTypeWidth, i, width / mTypeWidth - mSize - 3) - 2, y)
                        }
                    }
                }
            }
        }

        // When touch is disabled the listener does not fire. Returning false on ACTION_DOWN means
        // this view receives no further events from that gesture.
        return touchEnable
    }


    /**
     * Maps a bar's maxValue to a color by the scheme in model; bands are half-open, so 30 in model
     * 0 falls in the second band. Models outside 0 to 4 use selectRightColor.
     */
    private fun setPaintColor(data: Int) {
        mChartPaint.color = when (model) {
            0 -> if (data < 30) com.jieli.component.utils.ComponentUtilsAliases.b(
                OSportApplication.contextHolder,
                ColorRes.colorLimitStep
            ) else if (data < 60) com.jieli.component.utils.ComponentUtilsAliases.b(
                OSportApplication.contextHolder,
                ColorRes.scale_nomal
            ) else if (data < 80) com.jieli.component.utils.ComponentUtilsAliases.b(
                OSportApplication.contextHolder,
                ColorRes.chartViewPurple
            ) else
                com.jieli.component.utils.ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.colorBred)
            // Model 1 has three bands split at 34 and 67.
            1 -> if (data < 34) com.jieli.component.utils.ComponentUtilsAliases.b(
                OSportApplication.contextHolder,
                ColorRes.colorBred
            ) else if (data < 67) com.jieli.component.utils.ComponentUtilsAliases.b(
                OSportApplication.contextHolder,
                ColorRes.scale_nomal
            ) else
                com.jieli.component.utils.ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.colorLimitStep)
            2 -> if (data < 25) com.jieli.component.utils.ComponentUtilsAliases.b(
                OSportApplication.contextHolder,
                ColorRes.colorBred
            ) else if (data < 50) com.jieli.component.utils.ComponentUtilsAliases.b(
                OSportApplication.contextHolder,
                ColorRes.chartViewPurple
            ) else if (data < 80) com.jieli.component.utils.ComponentUtilsAliases.b(
                OSportApplication.contextHolder,
                ColorRes.scale_nomal
            ) else
                com.jieli.component.utils.ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.colorLimitStep)
            3 -> if (data < 30) com.jieli.component.utils.ComponentUtilsAliases.b(
                OSportApplication.contextHolder,
                ColorRes.scale_relax
            ) else if (data < 60) com.jieli.component.utils.ComponentUtilsAliases.b(
                OSportApplication.contextHolder,
                ColorRes.scale_nomal
            ) else if (data < 80) com.jieli.component.utils.ComponentUtilsAliases.b(
                OSportApplication.contextHolder,
                ColorRes.scale_medium
            ) else
                com.jieli.component.utils.ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.scale_high)

            // Model 4 splits at 70 and 90.
            4 -> if (data < 70) com.jieli.component.utils.ComponentUtilsAliases.b(
                OSportApplication.contextHolder,
                ColorRes.colorBred
            ) else if (data < 90) com.jieli.component.utils.ComponentUtilsAliases.b(
                OSportApplication.contextHolder,
                ColorRes.scale_medium
            ) else
                com.jieli.component.utils.ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.colorLimitStep)

            else -> selectRightColor
        }
    }

    /**
     * Switches to HeartRateEntry mode and sets slots by type: 0 gives 25 slots with bar base width
     * / 23, 1 and 3 give 8 slots with width / 15, any other 32 slots with width / 30. Width 800
     * and type 0 give 32 pixel slots.
     */
    fun setList(list: ArrayList<HeartRateEntry>, type: Int) {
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
            3 -> {
                mTypeWidth = 8
                mTypeWidthSize = 15
            }

            else -> {
                mTypeWidth = 32
                mTypeWidthSize = 30
            }
        }
        // These depend on width, so before layout they are 0; onLayout and onDraw recompute them.
        mSize = width / mTypeWidthSize
        mChartWidth = width / mTypeWidth - mSize-3
        mStartWidth = width / mTypeWidth
        invalidate()
    }
    /**
     * Same as setList for TempEntry data in float mode, but only types 0 and 1 have their own
     * cases, so type 3 takes the 32-slot default.
     */
    fun setFloatList(tempList: ArrayList<TempEntry>, type: Int) {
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
        mChartWidth = width / mTypeWidth - mSize-3
        mStartWidth = width / mTypeWidth
        invalidate()
    }

    fun setModel(model: Int) {
        this.model = model
    }

    /**
     * maxValue maps to the top line, and maxLine and interval give the left labels. Equal maxValue
     * and minValue make rangeHr 0, so onDraw's Float scale becomes Infinity. Nothing is
     * invalidated, so the new scale shows on the next draw.
     */
    fun setCharViewValue(maxValue: Int, maxLine: Int, interval: Int, minValue: Int = 0) {

        maxHr = maxValue
        maxText = maxLine
        textInterval = interval
        minHr=minValue
        rangeHr=maxHr-minHr;

    }

    /**
     * Repeats onDraw's week-start choice for the new date, clears the selection and requests a
     * redraw.
     */
    fun setDate(date: Date) {
        currDate = date
        weekStart = when(SharedPrefsUtils.getInt("time_format_week", 1)){
            0->DateUtils.getWeekStartSunday(currDate);
            1->DateUtils.getWeekStartMonday(currDate);
            else -> DateUtils.getWeekStartSaturday(currDate)
        }
        if (ModelType==3) weekStart = DateUtils.getDaysBefore(6, currDate)
        selectIndex = -1
        selectIndexRoles.clear()
        invalidate()
    }

    /**
     * This and the other setters here do not invalidate, so the new value shows only on the next
     * redraw.
     */
    fun setLineColor(color: Int) {
        lineColor = color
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

    /**
     * Does the same as assigning listener directly.
     */
    fun setListener(listener: getNumberListener) {
        this.listener = listener
    }


    /**
     * getNumber gets a bar index and an x position; its y is the touch y from onTouchEvent but the
     * view width from chooseEnd.
     */
    interface getNumberListener {
        fun getNumber(index: Int, x: Int, y: Int)
    }

    /**
     * Controls only the grid line at the top; the three lower ones follow setMiddleLineVisibility.
     */
    fun setTopLineVisibility(visibility:Boolean){
        this.TopLineVisibility=visibility
    }

    /**
     * Also shifts every bar 11 pixels left when set to false.
     */
    fun setMiddleLineVisibility(visibility:Boolean){
        this.middleLineVisibility=visibility
    }
    fun setEnable(enabled:Boolean){
        // When disabled, touches are ignored and the listener is not called.
        this.touchEnable=enabled
    }
    /**
     * Hiding the left labels sets margin to 70, which shortens the baseline and the type 0 label
     * spacing.
     */
    fun setLeftTextVisibility(visibility: Boolean){
        this.leftTextVisibility=visibility
    }
}
