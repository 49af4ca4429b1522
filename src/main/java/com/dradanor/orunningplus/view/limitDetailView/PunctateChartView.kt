/*
 * Draws a vertical range chart as a custom view, where each entry becomes a rounded bar from its
 * minimum to its maximum value, or a dot when that span is narrow. The chart sits over dashed
 * gridlines and left scale labels, and its bottom axis labels depend on the mode: hours for day,
 * dates for week, days for month. Data arrives through setList for heart-rate entries or
 * setFloatList for temperature entries. Either call chooses the mode and the column-pitch
 * divisors, then asks for a redraw. During onDraw, mChartWidth and mStartWidth act as running x
 * cursors that the draw loops advance, so they are reset before each pass. After drawing, and on
 * each touch-down, the registered listener receives a column index and an x position.
 */
package com.dradanor.orunningplus.view.limitDetailView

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

import com.dradanor.orunningplus.StyleableRes
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.TempEntry
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import java.util.ArrayList
import java.util.Date
import kotlin.math.abs

class PunctateChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var leftColor = Color.BLACK
    private var rightColor = Color.BLACK
    private var lineColor = Color.BLACK
    private var selectLeftColor = Color.BLACK
    private var selectRightColor = Color.BLACK
    private var lefrColorBottom = Color.BLACK
    private var rightColorBottom = Color.BLACK
    private var mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mPaint2 = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mChartPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mBound = Rect()
    private var list = arrayListOf<HeartRateEntry>()
    private var tempList = arrayListOf<TempEntry>()
    private var number = 1000
    private var selectIndex = -1
    /**
     * Divides the view width to give the column pitch. For example, in week mode a width of 800
     * gives 800 / 8 = 100 px per column.
     */
    private var mTypeWidth = 8
    /**
     * Divides the view width to give the bar width (mSize). For example, in week mode a width of
     * 800 gives 800 / 15 = 53 px.
     */
    private var mTypeWidthSize = 16
    private lateinit var currDate: Date
    private lateinit var weekStart: Date
    private var selectIndexRoles = arrayListOf<Int>()
    /**
     * The value mapped to y = 10, the top of the plot. Values are plotted downward from it.
     */
    private var maxHr = 200
    /**
     * The number printed on the top gridline. Each lower gridline prints textInterval less.
     */
    private var maxText = 200
    private var textInterval = 50
    private var leftTextVisibility = true  //左边文字是否显示
    private var TopLineVisibility = true  //上面线条是否显示
    private var middleLineVisibility = true  //中间线可视性
    /**
     * Entries whose minValue is not above this value are skipped when drawing, but they still take
     * up a column.
     */
    private var minHr = 0
    private var touchEnable = true  //是否可以触摸
    /**
     * The value span that is stretched over the plot height. setCharViewValue keeps it equal to
     * maxHr - minHr.
     */
    private var rangeHr = 200
    /**
     * The JvmName on the setter keeps the generated setter apart from
     * setListener(getNumberListener), which has the same JVM signature. Callers check
     * isInitialized before each call.
     */
    @set:JvmName("setListenerValue") lateinit var listener: getNumberListener
    private var ModelType = 0  //0日 1周 2月
    private var mWidth = 0  //总宽
    private var mHeight = 0  //总高
    private var mSize = 0  //柱子宽
    private var mChartWidth = 0  //图表绘画宽
    private var mStartWidth = 0  //X轴改变量
    private var isFloatMode = false
    private var margin = 0F   //刻度距离
    private var rect: Rect? = null

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, StyleableRes.MyChartView, defStyleAttr, 0)
        ta.recycle()
        currDate = Date()
        // Starts the week on Monday. onDraw and setDate resolve the start again from the stored
        // preference.
        weekStart = DateUtils.getWeekStartFromMonday(currDate)
        init()
    }

    /**
     * Replaces the paints built by the field initializers with fresh anti-aliased ones.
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
        //底部线
        //绘画文字
        mPaint.color = lineColor
        mPaint.textSize = 30F
        mPaint.textAlign = Paint.Align.CENTER

        mPaint2.color = lineColor

        // Resolved again on every draw because week-mode labels advance weekStart one day per
        // label. The preference value 0 means Sunday, 1 (the default) means Monday, and any other
        // value means Saturday.
        weekStart = when (SharedPrefsUtils.getInt("time_format_week", 1)) {
            0 -> DateUtils.getWeekStartFromSunday(currDate)
            1 -> DateUtils.getWeekStartFromMonday(currDate)
            else -> DateUtils.getWeekStartFromSaturday(currDate)
        }
        // Dash pattern of 10 px drawn, then 10 px gap.
        val effects = floatArrayOf(10F, 10F)
        val pathEffect = DashPathEffect(effects, 0f)
        mPaint2.pathEffect = pathEffect

        for (i in 0..3) {
            // The bottom 100 px are kept for axis labels. With a height of 500, the four lines
            // fall at y = 10, 110, 210 and 310, and the baseline is at 400.
            val w = ((mHeight - 100) / 4F) * i + 10
            if (i == 0 && TopLineVisibility) canvas.drawLine(70F, w, (getWidth() - 35).toFloat(), w, mPaint2)
            if (i > 0 && middleLineVisibility) canvas.drawLine(70F, w, (getWidth() - 35).toFloat(), w, mPaint2)
            // With maxText 200 and interval 50, the labels read 200, 150, 100 and 50. Each is
            // centred at x = 30, 15 px below its line.
            if (leftTextVisibility) canvas.drawText(((maxText - i * textInterval).toString()).toString(), 30F, w + 15, mPaint)
        }
        mChartWidth = (getWidth() / mTypeWidth - mSize).coerceIn(10, 3500)
        // Sets the x cursor used by the week-mode date labels. It starts one column pitch in and
        // is never below 50.
        mStartWidth = (getWidth() / mTypeWidth).coerceIn(50, 3500)
        if (mStartWidth < 50) {
            mStartWidth = 100
            mChartWidth = 10
        }

        // The baseline starts at margin and ends at width - margin / 2, so hiding the scale labels
        // indents it 70 px on the left and 35 px on the right.
        margin = if (leftTextVisibility) {
            0F
        } else {
            70F
        }
        canvas.drawLine(margin, getHeight() - 100F, (getWidth() - margin / 2).toFloat(), getHeight() - 100F, mPaint)
        // The horizontal offset added to a dot's centre for each mode. In day mode it follows the
        // same middleLineVisibility switch as the bar edge offsets.
        val distance = when (ModelType) {
            1 -> -8F
            2 -> 11.5F
            else -> if(middleLineVisibility) 9F else -2F
        }
        // Gives pixels per value unit. A height of 500 and a range of 200 give 400 / 200 = 2 px
        // per unit.
        val proportion = ((getHeight() - 100F) / rangeHr)  //每个刻度占有的比列
        mSize = getWidth() / mTypeWidthSize
        // Resets the bar cursor to the first column on every draw. For example, a width of 800 in
        // week mode gives 100 - 53 = 47.
        mChartWidth = getWidth() / mTypeWidth - mSize
        var t = 0
        if (isFloatMode) {
            t = drawFloatPath(canvas, proportion, distance)
            // Draws one axis label per entry. The cursor step of width / 8 only matters in week
            // mode, which is the only mode that reads mStartWidth.
            for (i in tempList.indices) {
                getText(canvas, i)
                mStartWidth += getWidth() / 8
            }
        } else {
            t = drawIntPath(canvas, proportion, distance)
            for (i in list.indices) {
                getText(canvas, i)
                mStartWidth += getWidth() / 8
            }
        }

        // Reports the index of the last entry that was actually drawn, or 0 if none was drawn.
        chooseEnd(t)
    }

    /**
     * Draws one column per temperature entry and returns the index of the last one drawn. A value
     * v maps to y = (maxHr - v) * proportion + 10, so y is never above 10. The cursor advances for
     * every entry, skipped or not, so the columns stay tied to their indexes.
     */
    private fun drawFloatPath(canvas: Canvas, proportion: Float, distance: Float): Int {
        var t = 0
        for (i in tempList.indices) {
            mChartPaint.color = selectRightColor
            mChartPaint.style = Paint.Style.FILL
            val entry = tempList[i]
            if (!(entry.minValue <= minHr)) {
                val rect = RectF()

                if (middleLineVisibility) {
                    // The bar edges are offset 11 px further right when the middle lines are
                    // shown. This matches the day-mode dot offset of 9 versus -2.
                    rect.left = mChartWidth.toFloat() + 50
                    rect.right = (mChartWidth + mSize).toFloat() + 20
                } else {
                    rect.left = mChartWidth.toFloat() + 39
                    rect.right = (mChartWidth + mSize).toFloat() + 9
                }
                // The minimum value gives the bottom edge and the maximum gives the top, because
                // larger values have smaller y.
                rect.bottom = ((maxHr - entry.minValue) * proportion).coerceAtLeast(0F) + 10
                rect.top = ((maxHr - entry.maxValue) * proportion).coerceAtLeast(0F) + 10
                when {
                    // A dot is drawn when the span is under rangeHr / 20, using integer division.
                    // For example, with a range of 200 the threshold is 10, so min 70 and max 75
                    // draws a dot.
                    abs(entry.maxValue - entry.minValue) < rangeHr / 20 && entry.maxValue > 0 -> {
                        //画圆
                        val y = ((maxHr - entry.maxValue) * proportion).coerceAtLeast(0F) + 10
                        // The dot's centre sits one radius (mSize / 3) below the maximum's y. It
                        // is clamped so the whole dot stays above the baseline.
                        val top = (y + mSize / 3F).coerceAtMost(mHeight - 100F - mSize / 3F)
                        canvas.drawCircle((mChartWidth + mSize + distance), top, (mSize / 3F), mChartPaint)
                    }
                    rect.bottom - rect.top < mSize -> {
                        // A bar shorter than mSize is stretched upward to mSize tall, with its
                        // bottom fixed. With a corner radius of 45 it then reads as a pill.
                        rect.top = rect.bottom - mSize
                        //画圆角矩形
                        canvas.drawRoundRect(rect, 45F, 45F, mChartPaint)
                    }
                    else -> {
                        //画圆角矩形
                        canvas.drawRoundRect(rect, 45F, 45F, mChartPaint)
                    }
                }
                t = i
            }
            mChartWidth += getWidth() / mTypeWidth
        }
        return t
    }


    /**
     * Works the same way as drawFloatPath but for heart-rate entries, drawing only those whose
     * minValue is above minHr.
     */
    private fun drawIntPath(canvas: Canvas, proportion: Float, distance: Float): Int {
        var t = 0
        for (i in list.indices) {
            mChartPaint.color = selectRightColor
            mChartPaint.style = Paint.Style.FILL
            val entry = list[i]
            if (entry.minValue > minHr) {
                val rect = RectF()

                if (middleLineVisibility) {
                    rect.left = mChartWidth.toFloat() + 50
                    rect.right = (mChartWidth + mSize).toFloat() + 20
                } else {
                    rect.left = mChartWidth.toFloat() + 39
                    rect.right = (mChartWidth + mSize).toFloat() + 9
                }
                rect.bottom = ((maxHr - entry.minValue) * proportion).coerceAtLeast(0F) + 10
                rect.top = ((maxHr - entry.maxValue) * proportion).coerceAtLeast(0F) + 10
                when {
                    Math.abs(entry.maxValue - entry.minValue) < rangeHr / 20 && entry.maxValue > 0 -> {
                        //画圆
                        val y = ((maxHr - entry.maxValue) * proportion).coerceAtLeast(0F) + 10
                        val top = (y + mSize / 3F).coerceAtMost(mHeight - 100F - mSize / 3F)
                        canvas.drawCircle((mChartWidth + mSize + distance), top, (mSize / 3F), mChartPaint)
                    }
                    rect.bottom - rect.top < mSize -> {
                        rect.top = rect.bottom - mSize
                        //画圆角矩形
                        canvas.drawRoundRect(rect, 45F, 45F, mChartPaint)
                    }
                    else -> {
                        //画圆角矩形
                        canvas.drawRoundRect(rect, 45F, 45F, mChartPaint)
                    }
                }
                t = i
            }
            mChartWidth += getWidth() / mTypeWidth
        }
        return t
    }


   /**
    * Draws the x-axis label at position i for the current mode. Centres are computed from the
    * measured text bounds, and the paint is centre-aligned.
    */
   private fun getText(canvas: Canvas, i: Int) {
        val text: String
        val extent: Float
        val origin: Float
        when (ModelType) {
            0 -> {
                // Day mode has five labels: 00:00, 06:00, 12:00, 18:00 and 23:59. Later indexes
                // draw nothing.
                if (i > 4) return
                text = when {
                    i == 4 -> {
                        "23:59"
                    }
                    i < 2 -> {
                        "0${i * 6}:00"
                    }
                    else -> {
                        "${i * 6}:00"
                    }
                }
                mPaint.getTextBounds(text, 0, text.length, mBound)
                extent = when (i) {
                    0 -> {
                        mBound.width() * 1f / 2 + 70 - 20
                    }
                    4 -> {
                        // Places the last label so its right edge sits near width - 15 - margin /
                        // 2.
                        getWidth() - 35f - (mBound.width() * 1f / 2 - 20) - margin / 2
                    }
                    else -> {
                        val num = getWidth() - 105 - margin / 2
                        // The middle labels are spread evenly over width - 105 - margin / 2. For
                        // example, a width of 800 with margin 0 puts i = 2 at half the text width
                        // + 50 + 347.5.
                        mBound.width() * 1f / 2 + 70 - 20 + num * i / 4F
                    }
                }
                // The baseline lies inside the 100 px bottom strip, 60 px above the bottom, plus
                // half the text height.
                origin = getHeight() - 60f
                canvas.drawText(text, extent, origin + mBound.height() / 2f, mPaint)
            }
            1 -> {
                // Week mode prints month/day for weekStart and then moves it one day forward, so
                // successive labels show consecutive days from the week start.
                text = "${DateUtils.getMonth(weekStart)}/${DateUtils.getDay(weekStart)}"
                mPaint.getTextBounds(text, 0, text.length, mBound)
                extent = mStartWidth - mBound.width() / 2f + 35
                origin = getHeight() - 60f
                canvas.drawText(text, extent, origin + mBound.height() / 2f, mPaint)
                weekStart = DateUtils.getNextDay(weekStart)
            }
            else -> {
                if (i > 10) return
                // Month mode labels the days 1, 4, 7 and so on up to 31 for i = 0 to 10. The
                // spacing is (width - 105) / 10.
                text = "${i * 3 + 1}"
                mPaint.getTextBounds(text, 0, text.length, mBound)
                extent = when (i) {
                    0 -> {
                        mBound.width() * 1f / 2 + 70 - 20
                    }
                    10 -> {
                        getWidth() - 35f - (mBound.width() * 1f / 2 - 20)
                    }
                    else -> {
                        val num = getWidth() - 105
                        mBound.width() * 1f / 2 + 70 - 20 + num * i / 10F
                    }
                }
                origin = getHeight() - 60f
                canvas.drawText(text, extent, origin + mBound.height() / 2f, mPaint)
            }
        }
    }


    /**
     * Caches the size and sets the starting cursors once the real width is known.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mWidth = getWidth()
        mHeight = getHeight()
        mSize = getWidth() / mTypeWidthSize
        mStartWidth = getWidth() / mTypeWidth
        mChartWidth = getWidth() / mTypeWidth - mSize
    }

    /**
     * Any mode other than EXACTLY uses half the offered size. For example, wrap_content under a
     * 1080 px parent measures 540.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize /= 2
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize /= 2
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    /**
     * On ACTION_DOWN, the width is split into one equal strip per entry, above the baseline. The
     * listener gets the index of the strip that was hit, a column x and the raw touch y. For
     * example, a width of 800 in week mode gives x = 100i + 44 + 51 - 2 = 100i + 93.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {

        val x = e.x.toInt()
        val y = e.y.toInt()
        if (!touchEnable) return false
        val height = getHeight() - 100
        var startX = 0
        var endX = 0

        if (isFloatMode) {
            // An empty list gives 0 and skips the loop, so there is no division by the list size.
            endX = if (tempList.size > 0) getWidth() / tempList.size else 0
            if (e.action == MotionEvent.ACTION_DOWN) {
                for (i in tempList.indices) {
                    rect = Rect(startX, 0, endX, height)
                    startX += getWidth() / tempList.size
                    endX += getWidth() / tempList.size
                    if (rect!!.contains(x, y)) {
                        if (::listener.isInitialized) {
                            listener.getNumber(i, getWidth() / mTypeWidth * i + (getWidth() / mTypeWidth - mSize - 3) + (mSize + 50) / 2 - 2, y)
                        }
                    }
                }
            }
        } else {
            endX = if (list.size > 0) getWidth() / list.size else 0
            if (e.action == MotionEvent.ACTION_DOWN) {
                for (i in list.indices) {
                    rect = Rect(startX, 0, endX, height)
                    startX += getWidth() / list.size
                    endX += getWidth() / list.size
                    if (rect!!.contains(x, y)) {
                        if (::listener.isInitialized) {
                            listener.getNumber(i, getWidth() / mTypeWidth * i + (getWidth() / mTypeWidth - mSize - 3) + (mSize + 50) / 2 - 2, y)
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
     * Runs after every draw whenever data is present, so the listener fires on each redraw. It
     * passes the last drawn index, that column's x and the view width as the third argument.
     */
    private fun chooseEnd(t: Int) {
        if (isFloatMode) {
            if (tempList.size > 0) {
                rect = Rect(getWidth(), 0, getWidth(), getHeight() - 100)
                if (::listener.isInitialized) {
                    listener.getNumber(t, getWidth() / mTypeWidth * t + (getWidth() / mTypeWidth - mSize - 3) + (mSize + 50) / 2 - 2, getWidth())
                }
            }
        } else {
            if (list.size > 0) {
                rect = Rect(getWidth(), 0, getWidth(), getHeight() - 100)
                if (::listener.isInitialized) {
                    listener.getNumber(t, getWidth() / mTypeWidth * t + (getWidth() / mTypeWidth - mSize - 3) + (mSize + 50) / 2 - 2, getWidth())
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

    }

    /**
     * Recomputes the cursors when the window becomes visible. onDraw resets mSize and mChartWidth
     * again before drawing.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            mSize = getWidth() / mTypeWidthSize
            mStartWidth = getWidth() / mTypeWidth
            mChartWidth = getWidth() / mTypeWidth - mSize - 3
        }
    }

    /**
     * The callback for a column index with an x and a y in view pixels.
     */
    interface getNumberListener {
        fun getNumber(index: Int, x: Int, y: Int)
    }

    fun setListener(listener: getNumberListener) {
        this.listener = listener
    }

    /**
     * Changes the reference date and recomputes the week start with the same preference rule. It
     * clears the selection and redraws.
     */
    fun setDate(date: Date) {
        currDate = date
        weekStart = when (SharedPrefsUtils.getInt("time_format_week", 1)) {
            0 -> DateUtils.getWeekStartFromSunday(currDate)
            1 -> DateUtils.getWeekStartFromMonday(currDate)
            else -> DateUtils.getWeekStartFromSaturday(currDate)
        }
        selectIndex = -1
        selectIndexRoles.clear()
        invalidate()
    }

    fun setLineColor(color: Int) {
        this.lineColor = color
    }

    fun setSelectLeftColor(color: Int) {
        this.selectLeftColor = color
    }

    fun setSelectRightColor(color: Int) {
        this.selectRightColor = color
    }

    fun setRightColorBottom(color: Int) {
        this.rightColorBottom = color
    }

    /**
     * Sets the value scale without redrawing. It takes effect on the next draw, for example the
     * one that setList triggers.
     */
    fun setCharViewValue(maxValue: Int, maxLine: Int, interval: Int, minValue: Int = 0) {
        maxHr = maxValue
        maxText = maxLine
        textInterval = interval
        minHr = minValue
        rangeHr = maxHr - minHr
    }

    fun setLeftTextVisibility(visibility: Boolean) {
        leftTextVisibility = visibility
    }

    fun setTopLineVisibility(visibility: Boolean) {
        TopLineVisibility = visibility
    }

    /**
     * When false, onTouchEvent returns false at once and reports nothing.
     */
    fun setEnable(enabled: Boolean) {
        touchEnable = enabled
    }

    fun setMiddleLineVisibility(visibility: Boolean) {
        middleLineVisibility = visibility
    }

    /**
     * Switches to heart-rate data and picks the divisors for the mode: 0 for day, 1 for week, any
     * other value for month. If this is called before layout, the width is 0, so the cursors stay
     * 0 until onLayout or onDraw recomputes them.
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
            else -> {
                mTypeWidth = 32
                mTypeWidthSize = 30
            }
        }
        mSize = getWidth() / mTypeWidthSize
        mChartWidth = getWidth() / mTypeWidth - mSize - 3
        mStartWidth = getWidth() / mTypeWidth
        invalidate()
    }

    /**
     * Switches to temperature data, with the same mode divisors. While isFloatMode is set, drawing
     * and touch read only tempList.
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
        mSize = getWidth() / mTypeWidthSize
        mChartWidth = getWidth() / mTypeWidth - mSize - 3
        mStartWidth = getWidth() / mTypeWidth
        invalidate()
    }

}
