/*
 * Draws one horizontal sleep timeline row with five time labels along the bottom, two dashed guide
 * lines and a left-to-right run of coloured bars for the sleep segments. The owning layout sets
 * chartHeight, the band bounds, mData and showLabels before drawing. When mData.sleepLatency holds
 * both a date and a time, onDraw looks up that day's sleep records. From them it takes the total
 * minutes, which set the bar scale, and a start and end time, from which the middle labels are
 * spread evenly. Each bar is as wide as its minutes' share of chartHeight, and bars are clipped at
 * chartHeight plus chartMargin.
 */
package com.dradanor.orunningplus.function.main.miraRio.linChart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.just.agentweb.R
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.DateFormats
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.view.linChart.SleepLineChartData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.util4.ColorModelChecker

class HomeLinChartView : View {
    constructor(context: Context) : super(context)

    //画笔
    private var paint: Paint? = null

    /**
     * Denominator of the bar-width scale, in the same unit as sleepTypeTime; it stays 700 until
     * onDraw replaces it with the sum over the records.
     */
    var totalSleepTime = 700
    /**
     * Horizontal pixel span used for bar widths and label spacing, not a vertical size.
     */
    var chartHeight = 0f
    /**
     * Bottom y of the bar for sleep types 0, 1 and 2, in that order.
     */
    var mChartH1 = 0f
    var mChartH2 = 0f
    var mChartH3 = 0f

    /**
     * Top y of the bar for sleep types 0, 1 and 2, in that order.
     */
    var mChartTop1 = 0f
    var mChartTop2 = 0f
    var mChartTop3 = 0f

    /**
     * Scratch bounds, reassigned for each segment inside the drawing loop.
     */
    private var rectTop = 0f
    private var rectBottom = 0f

    /**
     * Extra pixels past chartHeight that are added to form the right clipping edge of the bars.
     */
    private val chartMargin = 80

    /**
     * 标题数据
     */
    val y_title = arrayOf("00:00", "06:00", "12:00", "18:00", "23:59")
    /**
     * Read once when the view is built, so a theme change only shows up in newly created views.
     */
    val themeColor = GeoLogUtils.getThemeColor()
    private val darkMode = ThemeSettings.getThemeConfig().isDarkMode()
    lateinit var mData: SleepLineChartData
    /**
     * Accumulator for the record sum; it is reset at the start of each summing pass.
     */
    var totalSleepTime2 = 0
    var showLabels = true

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The label colour comes from the theme only when themeColor is valid and globalTextColor
        // is non-null; otherwise the paint keeps its default colour.
        val paint2 = Paint()

        val themeColor =themeColor
        val darkMode =darkMode


        // Dark mode and the "black" theme use globalTextColor, or white when it is empty; other
        // light themes use the pickerview_topbar_title colour.
        if (themeColor != null && ColorModelChecker.isValid(themeColor)) {
            if (themeColor.globalTextColor != null) {
                if (darkMode) {
                    paint2.color =
                        if ("" == themeColor.globalTextColor || TextUtils.isEmpty(
                                themeColor.globalTextColor
                            )
                        ) resources.getColor(R.color.white)
                        else Color.parseColor(themeColor.globalTextColor)
                } else {
                    if (!("black" == themeColor.themeName)) {
                        ChildTaskUtils.setPaintColor(
                            OSportApplication.contextHolder,
                            ColorRes.pickerview_topbar_title, paint2
                        )
                    } else {
                        paint2.color =
                            if ("" == themeColor.globalTextColor || TextUtils.isEmpty(
                                    themeColor.globalTextColor
                                )
                            ) resources.getColor(R.color.white)
                            else Color.parseColor(themeColor.globalTextColor)
                    }

                }
            }
        }
        // 10dp rounded to whole pixels; e.g. density 3 gives 30.5, which truncates to 30.
        paint2.textSize = (context.resources.displayMetrics.density * 10 + 0.5f).toInt().toFloat()


        // Runs only when sleepLatency contains a space; substring(11, 16) below then expects HH:mm
        // at index 11, as in "yyyy-MM-dd HH:mm".
        if (mData.sleepLatency!=null&&mData.sleepLatency?.let { it.split(" ").size }!!>1) {
            val format = DateFormats.defaultFormat
            val list = HealthRecordQuery.getSleepRecords(DateUtils.stringToDate(mData.sleepLatency)!!, true)
            if (!list.isEmpty()) {
                val firstModel = list.first()
                // startTime is in seconds and is converted to milliseconds for Calendar.
                val fromMs = firstModel.startTime * 1000
                val hour: Int
                var minute: Int
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = fromMs
                hour = calendar[Calendar.HOUR_OF_DAY]
                minute = calendar[Calendar.MINUTE]
                var hourS: String
                // For a nonzero sleepMode the end label is the start time of day plus
                // sleepDuration minutes; e.g. 23:30 plus 420 gives 06:30. Otherwise the label is
                // the start time itself, zero-padded.
                if (firstModel.sleepMode != 0) {
                    val dateStr = "$hour:$minute"
                    val toDate = DateUtils.stringToMillis(dateStr, SimpleDateFormat("HH:mm", Locale.getDefault()))
                    val time = toDate + (firstModel.sleepDuration * 60 * 1000)
                    val date1: java.util.Date = java.util.Date(time)
                    hourS = SimpleDateFormat("HH:mm").format(date1)
                } else {
                    hourS = String.format("%02d", hour)
                    val minuteS = String.format("%02d", minute)
                    hourS = hourS + ":" + minuteS
                }

                // Reset on every draw so that repeated draws do not keep adding to the total.
                totalSleepTime2=0
                for (sleepModel in list) {
                    // Total minutes are the sum of sleepDuration, lightMinutes and awakeMinutes
                    // over all records.
                    totalSleepTime2 += (sleepModel.sleepDuration + sleepModel.lightMinutes + sleepModel.awakeMinutes)
                }
                totalSleepTime=totalSleepTime2


                GeoLogUtils.logDebug("mData.sleepLatency"+mData.sleepLatency)
                // y_title belongs to this instance, so labels written here persist into later
                // draws.
                y_title[0] = mData.sleepLatency!!.substring(11, 16)
                y_title[4] = hourS

                val toDate1 = y_title[0].split(":")

                        val hour1 = toDate1[0]
                val minute1 = toDate1[1]
                // Converts the label to minutes since midnight; e.g. 23:00 becomes 1380.
                val time1 = hour1.toInt() * 60 + minute1.toInt()

                val toDate2 = y_title[4].split(":")
                        val hour2 = toDate2[0]
                val minute2 = toDate2[1]
                val time2 = hour2.toInt() * 60 + minute2.toInt()
                // A quarter of the span, with wrap past midnight; e.g. 23:00 (1380) to 07:00 (420)
                // gives (1440 - 1380 + 420) / 4 = 120.
                val timeDis: Int = if (time1 > time2) {
                    (24 * 60 - time1 + time2) / 4
                } else {
                    (time2 - time1) / 4
                }
                // With the 120-minute step, labels 1 to 3 become 01:00, 03:00 and 05:00 after the
                // 24-hour wrap; steps of 8 minutes or less leave them blank.
                if (timeDis>8) {
                    for (p in 1..3) {
                        var timeH = (time1 + timeDis * p) / 60
                        var timeM = (time1 + timeDis * p) % 60
                        if (timeH >= 24) {
                            timeH -= 24
                        }
                        y_title[p] = String.format("%02d:%02d", timeH, timeM)
                    }
                } else {
                    for (p in 1..3) {
                        y_title[p]=""
                    }
                }
            }
        }


        var y:Float
        var args2:Float
        // Rows 190px tall or shorter put the baseline 10px above the bottom with a label step of
        // (chartHeight - 20) / 4; taller rows use the full height and a step 10px smaller. E.g.
        // chartHeight 800 gives a step of 195.
        if(height<=190){
            y = height-10f
            args2=(chartHeight-20f)/4f
        }else{
            y = height.toFloat()
            args2=((chartHeight-20f)/4f)-10f
        }
        if (showLabels) {
            // 绘制y标题
            var x = 55f
            var ind = 0
            while (ind < 5) {
                canvas.drawText(y_title[ind], x, y, paint2)
                ind++
                x += args2
            }
        }


        // 绘制背景线
        val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val theColor = themeColor

        // Same theme rules as the labels, but based on grayTextColor; the fallback here is
        // gray_date_text_color instead of the default colour.
        if (theColor != null && ColorModelChecker.isValid(theColor) && theColor.grayTextColor != null) {
                if (darkMode) {
                    linePaint.color =
                        if ("" == theColor.grayTextColor || TextUtils.isEmpty(
                                theColor.grayTextColor
                            )
                        ) resources.getColor(R.color.white)
                        else Color.parseColor(theColor.grayTextColor)
                } else {
                    if (!("black" == theColor.themeName)) {
                        ChildTaskUtils.setPaintColor(
                            OSportApplication.contextHolder,
                            ColorRes.pickerview_topbar_title, linePaint
                        )
                    } else {
                        linePaint.color =
                            if ("" == theColor.grayTextColor || TextUtils.isEmpty(
                                    theColor.grayTextColor
                                )
                            ) resources.getColor(R.color.white)
                            else Color.parseColor(theColor.grayTextColor)
                    }
                }
        }else {
            linePaint.color =getResources().getColor(ColorRes.gray_date_text_color)

        }
        // Hairline stroke with dashes of 3px on and 3px off.
        linePaint.strokeWidth = 0.1f
        linePaint.pathEffect = DashPathEffect(
            floatArrayOf(
                3f, 3f
            ), 0f
        )
        // The top guide line sits at y 0 when the scale total exceeds chartHeight; otherwise it is
        // placed at height/20 - 13, where height/20 is integer division.
        if(chartHeight<totalSleepTime){
        canvas.drawLine(
            60f,
            0f,
            (width - 55).toFloat(),
            0f,
            linePaint
        )

        }else{
            canvas.drawLine(
                60f,
                height/20-13f,
                (width - 55).toFloat(),
                height/20-13f,
                linePaint
            )
        }
        // Bottom guide line, 37px above the bottom edge.
        canvas.drawLine(
            60f,
            height.toFloat() - 37,
            (width - 55).toFloat(),
            height.toFloat() -37, linePaint
        )
// 绘制单条
        val defaultDisplay2 =
            (OSportApplication.contextHolder.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val dm2 = DisplayMetrics()
        defaultDisplay2.defaultDisplay.getMetrics(dm2)
        if ( mData.sleepLatency!=null&&mData.sleepLatency?.let { it.split(" ").size }!!>1  ) {
            paint = Paint()
            val time = Integer.valueOf(
                mData.sleepLatency!!.split(" ").toTypedArray()[1].split(":").toTypedArray()[0]
            )
            // 渲染睡眠柱状图
            var cw = 90f
            // Right clipping edge; e.g. chartHeight 800 gives 880.
            val rightMax = chartHeight + chartMargin
          GeoLogUtils.logDebug("rightMax=￥" + 90.0f + " " + 20.0f + " " + rightMax + "  " +
                    totalSleepTime+" mChartH" + chartHeight + " code" + chartMargin)
            // Segments are drawn in list order. A sleepType other than 0, 1 or 2 keeps the
            // previous segment's colour and bounds.
            for (data in mData.dataList!!) {
                when (data.sleepType) {
                    0 -> {
                        // Type 0 segments longer than 90 use the ecg_bg_clolor colour instead of
                        // the usual awake colour.
                        if(data.sleepTypeTime>90) {
                            ChildTaskUtils.setPaintColor(
                                OSportApplication.contextHolder,
                                ColorRes.ecg_bg_clolor, paint!!
                            )
                        }else{
                            ChildTaskUtils.setPaintColor(
                                OSportApplication.contextHolder,
                                ColorRes.sleep_details_awake, paint!!
                            )
                        }
                        rectBottom = mChartH1
                        rectTop = mChartTop1

                    }
                    1 -> {
                        ChildTaskUtils.setPaintColor(
                            OSportApplication.contextHolder,
                            ColorRes.sleep_details_light, paint!!
                        )
                        rectBottom = mChartH2
                        rectTop = mChartTop2
                    }
                    2 -> {
                        ChildTaskUtils.setPaintColor(
                            OSportApplication.contextHolder,
                            ColorRes.sleep_details_deep, paint!!
                        )
                        rectBottom = mChartH3
                        rectTop = mChartTop3
                    }
                }
                paint!!.isAntiAlias = true
                // Bar width scaled from minutes to the chart width
                val convert =
                    chartHeight / totalSleepTime * data.sleepTypeTime.toFloat()
                // Once the left edge passes rightMax, the rest of the segments are skipped; a bar
                // that crosses it is cut at rightMax and drawing then ends.
                if (cw > rightMax) {
                    return
                }
                if (cw + convert > rightMax) {
                    canvas.drawRect(cw, rectTop, rightMax, rectBottom, paint!!)
                    return
                }
                canvas.drawRect(cw , rectTop, cw + convert, rectBottom, paint!!)
                cw += convert

            }

        }
    }
}
