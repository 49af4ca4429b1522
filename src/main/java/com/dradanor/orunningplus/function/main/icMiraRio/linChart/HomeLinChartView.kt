/*
 * Draws one night of sleep as a horizontal strip, with time labels along the bottom, two dashed
 * reference lines and a run of colored bars, one for each sleep segment in data. chartHeight, set
 * by the owning layout, serves as the horizontal scale at chartHeight/600 pixels per minute, so
 * the 600 minutes from 22:00 to 08:00 span chartHeight pixels. The mChartTop and mChartH fields
 * give each stage's bar top and bottom and must be set before drawing. data must be assigned
 * before the first onDraw because it is lateinit. Theme color and dark mode are read once, when
 * the view is created.
 */
package com.dradanor.orunningplus.function.main.icMiraRio.linChart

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
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.SleepModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.linChart.SleepLineChartData

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HomeLinChartView : View {
    var chartHeight = 0f
    private var paint: Paint? = null
    private var barTop = 0
    private var barBottom = 0f
    /**
     * The five labels are drawn itemSpace apart starting at x 55, and only the first and last are
     * non-empty.
     */
    val y_title = arrayOf(
        "22:00", "", "", "", "08:00"
    )
    /**
     * Bars start 20 px left of chartLeft, at x 60, which is also where the reference lines begin.
     */
    private val chartLeft = 80
    lateinit var data: SleepLineChartData
    val themeColor: DataColorModel? = AppLogger.dispatcherType4.colorModel
    private val darkMode  = DateUtils.appSettings().isDarkMode()
    var mChartH1 = 0f
    var mChartH2 = 0f
    var mChartH3 = 0f
    var mChartTop1 = 0f
    var mChartTop2 = 0f
    var mChartTop3 = 0f
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val xAxisTitlePaint = Paint()
        // Label color is set only when the theme has a globalTextColor; otherwise the Paint keeps
        // its default color. Dark mode and the black theme parse that color and fall back to white
        // when it is empty, while other themes use the picker title color resource.
        if (themeColor?.globalTextColor != null) {
            if (darkMode) {
                xAxisTitlePaint.color =
                    if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor))
                        Color.parseColor(themeColor?.globalTextColor)
                    else
                        resources.getColor(R.color.white)
            } else if (themeColor?.themeName != "black") {
                ChildTaskUtils.setPaintColor(
                    OSportApplication.contextHolder,
                    ColorRes.pickerview_topbar_title,
                    xAxisTitlePaint
                )
            } else {
                xAxisTitlePaint.color =
                    if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor))
                        Color.parseColor(themeColor?.globalTextColor)
                    else
                        resources.getColor(R.color.white)
            }
        }
        // 10dp in pixels
        xAxisTitlePaint.textSize   = (10f * context.resources.displayMetrics.density + 0.5f).toInt().toFloat()
        if (data.sleepLatency != null && data.sleepLatency?.split("")?.size!! > 1) {
            var sleepData: SleepModel? = null
            val sleeps = HealthRecordQuery.getSleepRecords(DateUtils.toDate(data.sleepLatency), true)
            if (sleeps.isNotEmpty()) {
                sleeps.last().let {
                    sleepData= it
                }
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = sleepData!!.startTime *1000
                val hour = calendar[Calendar.HOUR_OF_DAY]
                val minute = calendar[Calendar.MINUTE]
                val hourMinute =
                    "$hour:$minute"
                if (sleepData!!.deepSleepTime != 0) {
                    val deepTime = DateUtils.toMillis(hourMinute, SimpleDateFormat("HH:mm", Locale.getDefault()))
                    val awakeTime = deepTime + sleepData!!.totalSleepTime *60000
                    val awakeStr = SimpleDateFormat("HH:mm").format(Date(awakeTime))
                } else {
                    String.format("%02d", hour)
                    String.format("%02d", minute)
                }
            }
        }
        // Labels sit 10 px above the bottom edge, and rows taller than 190 px use the bottom edge
        // itself with 10 px tighter spacing. For chartHeight 880, itemSpace is 215, which places
        // the labels at x 55, 270, 485, 700 and 915.
        var textTop = (height - 10).toFloat()
        var itemSpace: Float = (chartHeight - 20) / 4
        if (height > 190) {
            textTop = height.toFloat()
            itemSpace = (chartHeight - 20) / 4 - 10
        }

        var doseX = 55f
        for (i in y_title.indices) {
            canvas.drawText(
                y_title[i],
                doseX,
                textTop,
                xAxisTitlePaint
            )

            doseX += itemSpace
        }

        //参考线
        val yAxisPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The reference lines follow the same theme rules as the labels but use grayTextColor,
        // with a gray date-text resource when the theme has none.
        if (themeColor?.grayTextColor != null) {
            if (darkMode) {
                yAxisPaint.color =
                    if (themeColor?.grayTextColor != "" && !TextUtils.isEmpty(themeColor?.grayTextColor))
                        Color.parseColor(themeColor?.grayTextColor)
                    else
                        resources.getColor(R.color.white)
            } else if (themeColor?.themeName != "black") {
                ChildTaskUtils.setPaintColor(
                    OSportApplication.contextHolder,
                    ColorRes.pickerview_topbar_title,
                    yAxisPaint
                )
            } else {
                yAxisPaint.color =
                    if (themeColor?.grayTextColor != "" && !TextUtils.isEmpty(themeColor?.grayTextColor))
                        Color.parseColor(themeColor?.grayTextColor)
                    else
                        resources.getColor(R.color.white)
            }
        } else {
            yAxisPaint.setColor(resources.getColor(ColorRes.gray_date_text_color))
        }

        yAxisPaint.strokeWidth = 0.1f
        // Hairline dashed stroke, 3 px on and 3 px off.
        yAxisPaint.pathEffect = DashPathEffect(floatArrayOf(3f, 3f), 0f)

        val firstLatitude = height / 20
        // Below a chartHeight of 600 the top line runs along y 0; otherwise it sits at height/20 -
        // 13, where height/20 is integer division.
        if (chartHeight < 600.toFloat()) {
            canvas.drawLine(
                (60).toFloat(),
                (0).toFloat(),
                (width - 55).toFloat(),
                0.toFloat(),
                yAxisPaint
            )
        } else {
            canvas.drawLine(
                (60).toFloat(),
                (firstLatitude - 50 + 37).toFloat(),
                (width - 55).toFloat(),
                (firstLatitude - 50 + 37).toFloat(),
                yAxisPaint
            )
        }
        // Bottom reference line, 37 px above the view's bottom edge.
        canvas.drawLine(
            (60).toFloat(),
            (height - 37).toFloat(),
            (width - 55).toFloat(),
            (height - 37).toFloat(),
            yAxisPaint
        )

        //绘制柱子内容
        val dm = DisplayMetrics()
        val wm = AppContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(dm)
        // Bars are drawn only when sleepLatency splits on a space into a date part and a time
        // part.
        if (data.sleepLatency != null && data.sleepLatency?.split(" ")?.size!! > 1) {
            paint = Paint()
            val startBarX = chartLeft - 20.toFloat()
            var tempx = startBarX

            // The hour is the text before the first colon of the time part, so 23:30:00 gives 23,
            // and a non-numeric hour throws NumberFormatException.
            val startHour = Integer.valueOf(
                data.sleepLatency!!.split(" ").toTypedArray()[1].split(":").toTypedArray()[0]
            )
            val sleepDate = data.sleepLatency!!.split(" ").toTypedArray()[0]
            // Sleep started before 21:00, so the chart starts at 22:00 of the previous day
            val sleepTemp =
                if (21 <= startHour && startHour < 24) {
                    sleepDate
                } else {
                    // Under this rule a start of 01:15 is measured from 22:00 of the date before.
                    DateUtils.previousDay(sleepDate)
                }
            // The minutes from the 22:00 anchor to the sleep start shift the first bar right: a
            // start of 23:30 with chartHeight 880 gives 90 minutes and tempx 60 + 90 × 1.467 =
            // 192. A start between 21:00 and 22:00 gives a negative offset and leaves the first
            // bar at x 60.
            val offset = DateUtils.minutesBetween(sleepTemp + " 22:00:00", data.sleepLatency)
            if (offset > 0) {
                tempx += (chartHeight / 600) * offset
            }
            // The right limit for bars is chartHeight/600 × 600 minutes + chartLeft, which is 960
            // for chartHeight 880.
            val end = chartHeight / 600 * 5 * 120 + chartLeft
            for (temp in data.dataList!!) {
                // Types 0, 1 and 2 select the awake, light and deep color and band. Any other type
                // keeps the paint color and band left by the previous segment; barTop and
                // barBottom are fields, so on a first segment they keep their values from the
                // previous draw.
                when (temp.sleepType) {
                    0 -> {
                        ChildTaskUtils.setPaintColor(OSportApplication.contextHolder, ColorRes.sleep_details_awake, paint!!)
                        barBottom = mChartH1
                        barTop = mChartTop1.toInt()
                    }
                    1 -> {
                        ChildTaskUtils.setPaintColor(OSportApplication.contextHolder, ColorRes.sleep_details_light, paint!!)
                        barBottom = mChartH2
                        barTop = mChartTop2.toInt()
                    }
                    2 -> {
                        ChildTaskUtils.setPaintColor(OSportApplication.contextHolder, ColorRes.sleep_details_deep, paint!!)
                        barBottom = mChartH3
                        barTop = mChartTop3.toInt()
                    }
                }

                paint!!.isAntiAlias   = true
                // A segment's width is its sleepTypeTime in minutes times the scale, so 45 minutes
                // at chartHeight 880 adds 66 px.
                var x = (tempx + chartHeight /600.toFloat()  * temp.sleepTypeTime)
                // A segment that starts past end stops the loop, and one that crosses end is
                // clipped to it and is the last one drawn.
                if (tempx > end) {
                    break
                } else if (x > end) {
                    canvas.drawRect(tempx, barTop.toFloat(), end, barBottom, paint!!)
                    break
                }
                canvas.drawRect(tempx, barTop.toFloat(), x, barBottom, paint!!)
                // Segments are laid end to end, so the next one starts where this one stopped.
                tempx = x
            }
        }
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
