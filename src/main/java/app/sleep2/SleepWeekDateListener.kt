/*
 * Rebuilds the weekly sleep screen of SleepDetailWeekFragment whenever the date selector changes.
 * It works directly on the fragment's fields. It finds the week's first day from the stored
 * week-start setting, then walks seven days of records to build stacked bars, per-day time labels
 * and weekly stage totals. Those totals fill the pie percentages and average durations. It then
 * writes the date labels, turns the largest daily total into the left-axis top, configures the bar
 * chart and either updates or creates its data set. The fragment's loadWeekData is called last.
 */
package app.sleep2

import android.view.View
import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.helper.SdkHelper
import app.util2.PackageUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieEntry
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.SleepModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.details.ixbeBexDetails.LimitAxisValueFormatter
import com.dradanor.orunningplus.function.details.oslSleepDetails.month.OslSleepMonthAxisFormatter
import com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CustomBarChartRender
import com.dradanor.orunningplus.view.dateView.DateSelectView
import com.dradanor.orunningplus.view.linChart.SleepData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

/**
 * Holds only the fragment it updates; every change it makes goes to that fragment's fields and
 * views.
 */
class SleepWeekDateListener(val fragment: SleepDetailWeekFragment) :
    DateSelectView.onDateChageListener {
    /**
     * The stages depend on each other: the day loop sets targetSleepMinutes and emptyItems, the
     * rounding step turns that maximum into the axis top, and the data step hands emptyItems to
     * the chart, so chart setup cannot move above the loop.
     */
    override fun OnChage(date: Date) {
        // Inside apply, selectedDate, weekLabels, emptyItems, targetSleepMinutes, dayLabels,
        // mBind, hourUnit, minuteUnit and sleepColors all resolve to the fragment, so each call
        // overwrites that shared state.
        fragment.apply {
            selectedDate = date
            GeoLogUtils.logDebug("睡眠日期切换：$date")
            val calendar = Calendar.getInstance()
            DateUtils.getWeekStartMonday(date)
            // The stored time_format_week value picks the week's first day: 0 means Sunday, 1
            // (also the default when unset) means Monday, and any other value means Saturday. The
            // same choice is made again for the date labels further down, so bars and labels start
            // on the same day.
            var weekStart: Date? =
                if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
                    DateUtils.getWeekStartSunday(selectedDate)
                } else if (SharedPrefsUtils.getInt(
                        "time_format_week",
                        1
                    ) == 1
                ) {
                    DateUtils.getWeekStartMonday(selectedDate)
                } else {
                    DateUtils.getWeekStartSaturday(selectedDate)
                }
            // Labels are cleared and then added through weeklinslist, which is read from the
            // fragment's weekLabels property; one entry per day is added, in bar order.
            val weeklinslist = weekLabels
            weeklinslist.clear()
            // A fresh list and a zero maximum are set before either branch, so both the empty path
            // and the filled path start from no bars and no target.
            emptyItems = ArrayList()
            targetSleepMinutes = 0f

            // querySleepByDate reads the whole week of date; when none of its seven days has
            // records the whole week is drawn empty.
            if (HealthRecordQuery.querySleepByDate(date).isEmpty()) {
                // 如果查询结果为空，添加空的BarEntry到emptyItems中
                for (i in 1..7) {
                    // Operator precedence makes this i - 1f, so i = 1..7 gives x positions 0 to 6,
                    // the same positions the day loop below uses.
                    emptyItems.add(
                        BarEntry(
                            i - 1.toFloat(),
                            floatArrayOf(0f, 0f, 0f)
                        )
                    )
                }
                //空数据饼图

                mBind.sleepPieLayout.tvLightPercent.text =
                    "-%"
                mBind.sleepPieLayout.tvDeepPercent.text =
                    "-%"
                mBind.sleepPieLayout.tvAwakePercent.text =
                    "-%"
                val value = "- ${hourUnit} - ${minuteUnit}"
                mBind.sleepPieLayout.tvLightDuration.text = value
                mBind.sleepPieLayout.tvDeepDuration.text = value
                mBind.sleepPieLayout.tvAwakeDuration.text = value

                // One entry of 100 in a single gray colour draws the pie as one full neutral slice
                // instead of leaving it blank.
                com.dradanor.orunningplus.utils.CommonUtils.setupPieChart(
                    mBind.sleepPieLayout.pieChart,
                    listOf(PieEntry(100f)),
                    listOf(
                        ContextCompat.getColor(
                            AppContextHolder.getAppContext(),
                            ColorRes.gray_heart_color_bgk
                        )
                    )
                )
            } else {
                GeoLogUtils.logDebug("getSleepData  weekStart  ${DateUtils.date2Stringno(weekStart!!)} ")
                // 初始化总数
                var barIndex = 0f
                // dayCount counts days that have both a main sleep and a record list, and it is
                // the divisor for the averages. validSleepDays counts only days that still keep a
                // record after the first/last filtering below, and it decides whether the week is
                // shown at all.
                var dayCount = 0
                var validSleepDays = 0
                var totalAwakeMinutes = 0
                var totalLightMinutes = 0
                var totalDeepMinutes = 0
                // 添加空的BarEntry并获取睡眠数据
                for (day in 1..7) {
                    // Each pass looks up the records and the main sleep for the current weekStart
                    // day; weekStart moves forward one day at the end of the pass.
                    var sleepListrecords =
                        HealthRecordQuery.getSleepRecords(weekStart!!, true)
                    var mainSleep = HealthRecordQuery.getMainSleepByDate(weekStart!!)
                    // When PackageUtils.matchesStoredAddress returns true, both lookups are
                    // repeated with the date formatted by DateUtils.date2Stringno, and those
                    // results replace the Date-based ones.
                    if (PackageUtils.matchesStoredAddress(
                            OSportApplication,
                            DateUtils.contextHolder,
                            "com.dradanor.gojiactive"
                        )
                    ) {
                        sleepListrecords =
                            HealthRecordQuery.getSleepRecords(DateUtils.date2Stringno(weekStart!!), true)
                        mainSleep = HealthRecordQuery.getMainSleepByDate(DateUtils.date2Stringno(weekStart!!))
                    }
                    // A day counts only when both the main sleep and its record list are present.
                    // Its stage minutes then go into the week totals and its bar. A day missing
                    // either gets a '--' label and an all-zero bar, so the seven positions stay in
                    // step with the labels.
                    if (mainSleep != null && !sleepListrecords.isEmpty()) {
                        dayCount++
                        totalDeepMinutes += mainSleep.deepMinutes
                        totalLightMinutes += mainSleep.lightMinutes
                        totalAwakeMinutes += mainSleep.awakeMinutes
                        // The first record's start gives the label's start time, and the last
                        // record's start is the base of its end time.
                        val mainModel = sleepListrecords.first()
                        val lastModel = sleepListrecords.last()
                        val start2 = mainModel.startTime
                        // startTime is in seconds, hence the multiplication by 1000. The same
                        // calendar is later reset to the last record, so the start hour and minute
                        // must be read first.
                        calendar.timeInMillis = start2 * 1000
                        val hourS2 = calendar.get(Calendar.HOUR_OF_DAY)
                        val minuteS2 = calendar.get(Calendar.MINUTE)
                        // Light plus deep minutes are added to the start's minute of day, or, for
                        // starts after 20:59, the minutes left until midnight are subtracted
                        // instead. Awake minutes are not included. A start at 22:30 with 420
                        // minutes gives 420 - (60 + 30) = 330, i.e. 05:30. A start at 01:15 with
                        // 300 minutes gives 300 + 75 = 375, i.e. 06:15.
                        val starttimestamp: Int = if (hourS2 > 20) {
                            mainSleep.lightMinutes + mainSleep.deepMinutes - ((23 - hourS2) * 60 + (60 - minuteS2))
                        } else {
                            mainSleep.lightMinutes + mainSleep.deepMinutes + (hourS2 * 60 + minuteS2)
                        }
                        val end2 = lastModel.startTime
                        calendar.timeInMillis = end2 * 1000
                        val hourE2 = calendar.get(Calendar.HOUR_OF_DAY)
                        val minuteE2 = calendar.get(Calendar.MINUTE)
                        var endTime: String
                        // starttimestamp is used only on the DEVICE_MELRITEC path when the last
                        // record's e() is non-zero.
                        if (lastModel.status != 0) {
                            // starttimestamp is printed as two-digit hours and minutes, so 330
                            // becomes 05:30.
                            if (deviceAddress == "DEVICE_MELRITEC") {
                                endTime =
                                    "${String.format("%02d", starttimestamp / 60)}:${
                                        String.format("%02d", starttimestamp % 60)
                                    }"
                            } else {
                                // The last record's start is turned back into millis through
                                // DateUtils.stringToMillis with an HH:mm format, its value is
                                // added as minutes, and the sum is formatted as HH:mm. For
                                // example, 06:40 with a value of 20 gives 07:00.
                                val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                                val endDate =
                                    DateUtils.stringToMillis(
                                        "$hourE2:$minuteE2", dateFormat
                                    ) + lastModel.value * 60000
                                val toEndDate = Date(endDate)
                                endTime = SimpleDateFormat("HH:mm").format(toEndDate)
                            }
                        } else if (calendar.time == null) {
                            endTime = "00 : 00"
                        } else if (deviceAddress == "DEVICE_VEEPOO") {
                            // For this device the end is one minute after the last record's start:
                            // 06:40 becomes 06:41. A minute of 59 moves to the next hour with
                            // minute 00, so 06:59 becomes 07:00.
                            if (minuteE2 > 58) {
                                endTime =
                                    "${String.format("%02d", hourE2 + 1)}:${
                                        String.format("%02d", 0)
                                    }"
                            } else {
                                endTime =
                                    "${String.format("%02d", hourE2)}:${
                                        String.format("%02d", minuteE2 + 1)
                                    }"
                            }
                        } else {
                            // Any other device with a status-0 last record shows that record's
                            // start time unchanged.
                            endTime =
                                "${String.format("%02d", hourE2)}:${
                                    String.format("%02d", minuteE2)
                                }"
                        }
                        val startTime =
                            String.format("%02d", hourS2) + ":" + String.format(
                                "%02d",
                                minuteS2
                            )
                        // Each label reads like '22:30 - 06:41' and is added in the same pass as
                        // that day's bar, so label i belongs to bar i.
                        weeklinslist.add("$startTime - $endTime")

                        GeoLogUtils.logDebug(
                            "sleepSet: BarEntry：${mainSleep.deepMinutes.toFloat()} ," +
                                    "${
                                        mainSleep.lightMinutes.toFloat()
                                    },${mainSleep.awakeMinutes.toFloat()}"
                        )

                        // The stack order is light, deep, awake, and sleepColors is applied to the
                        // stacked segments in that order when the data set is created.
                        emptyItems.add(
                            BarEntry(
                                barIndex,
                                floatArrayOf(
                                    mainSleep.lightMinutes.toFloat(),
                                    mainSleep.deepMinutes.toFloat(),
                                    mainSleep.awakeMinutes.toFloat()
                                )
                            )
                        )
                    } else {
                        weeklinslist.add("--")
                        emptyItems.add(
                            BarEntry(
                                barIndex,
                                floatArrayOf(0f, 0f, 0f)
                            )
                        )
                    }

                    // barIndex advances on every pass, so day n of the week sits at x = n - 1
                    // whether or not it had data.
                    barIndex += 1f
                    val sleepData = ArrayList<SleepData>()

                    GeoLogUtils.logDebug("getSleepData查询周睡眠分段$sleepListrecords -----${sleepListrecords.size}---------${mainSleep}")
                    // A day adds to validSleepDays and can raise the weekly maximum only when at
                    // least one of its records survives the filter below.
                    if (sleepListrecords.isNotEmpty() && mainSleep != null) {
                        GeoLogUtils.logDebug("getSleepData 查询周睡眠分段 $day ")
                        val sleepPDayData =
                            ArrayList<SleepModel>()
                        val sleepOneDayData =
                            ArrayList<SleepModel>()
                        sleepListrecords.forEachIndexed { index, sleep ->
                            if (!(index == 0 && sleep.status == 0 || index == sleepListrecords.size - 1 && sleep.status == 0)) {
                                sleepData.add(SleepData(sleep.status, sleep.value))
                                val sleepCalendar = Calendar.getInstance()
                                sleepCalendar.timeInMillis = sleep.startTime * 1000
                                val hour = sleepCalendar[Calendar.HOUR_OF_DAY]
                                // Kept records starting at hour 12 or earlier go to
                                // sleepOneDayData, and later ones go to sleepPDayData.
                                if (hour <= 12) {
                                    sleepOneDayData.add(sleep)
                                } else {
                                    sleepPDayData.add(sleep)
                                }
                            }
                        }
                        // lastSleep prefers the first later-hour record and falls back to the
                        // first early-hour one; only whether it is null matters below.
                        var lastSleep =
                            if (sleepOneDayData.isNotEmpty()) sleepOneDayData.first() else null
                        if (sleepPDayData.isNotEmpty()) {
                            lastSleep = sleepPDayData.first()
                        }
                        // targetSleepMinutes ends as the largest daily light+deep+awake total
                        // among valid days; for example, nights of 420, 480 and 450 minutes leave
                        // 480.
                        if (lastSleep != null) {
                            val onlyDayCount =
                                mainSleep.deepMinutes + mainSleep.lightMinutes + mainSleep.awakeMinutes
                            if (onlyDayCount > targetSleepMinutes) {
                                targetSleepMinutes =
                                    mainSleep.deepMinutes.toFloat() + mainSleep.lightMinutes
                                        .toFloat() + mainSleep.awakeMinutes
                                        .toFloat()
                            }
                            validSleepDays++
                        }
                    }
                    // getNextDay moves to the following calendar day for the next pass.
                    weekStart = DateUtils.getNextDay(weekStart!!)
                }

                // A week whose records were all filtered out is shown blank even though the totals
                // may be non-zero, and so is a week whose totals are all zero.
                if (validSleepDays == 0 || totalLightMinutes + totalDeepMinutes + totalAwakeMinutes == 0) {
                    // 添加空的BarEntry并获取睡眠数据
                    emptyItems.clear()
                    // Resetting the maximum to 0 lets the axis rounding below fall to its
                    // 480-minute floor.
                    targetSleepMinutes = 0f
                    for (day in 1..7) {
                        emptyItems.add(
                            BarEntry(
                                day.toFloat() - 1,
                                floatArrayOf(0f, 0f, 0f)
                            )
                        )
                    }
                    mBind.sleepPieLayout.tvLightPercent.text =
                        "-%"
                    mBind.sleepPieLayout.tvDeepPercent.text =
                        "-%"
                    mBind.sleepPieLayout.tvAwakePercent.text =
                        "-%"
                    val value = "- ${hourUnit} - ${minuteUnit}"
                    mBind.sleepPieLayout.tvLightDuration.text = value
                    mBind.sleepPieLayout.tvDeepDuration.text = value
                    mBind.sleepPieLayout.tvAwakeDuration.text = value

                    com.dradanor.orunningplus.utils.CommonUtils.setupPieChart(
                        mBind.sleepPieLayout.pieChart,
                        listOf(PieEntry(100f)),
                        listOf(
                            ContextCompat.getColor(
                                AppContextHolder.getAppContext(),
                                ColorRes.gray_heart_color_bgk
                            )
                        )
                    )
                } else {
                    // allMinuteSum cannot be zero here because the branch above already caught
                    // that case.
                    val allMinuteSum = totalLightMinutes + totalDeepMinutes + totalAwakeMinutes
                    // Each share is floored by integer division, so the three can add up to 98 or
                    // 99. Awake time that floors to 0 is raised to 1, so a short wake still shows.
                    var percentageWakeUpSleep = (totalAwakeMinutes * 100) / allMinuteSum
                    if (totalAwakeMinutes > 0 && percentageWakeUpSleep == 0) {
                        percentageWakeUpSleep = 1
                    }
                    var percentageRemSleep = (totalLightMinutes * 100) / allMinuteSum
                    var percentagedeepSleep = (totalDeepMinutes * 100) / allMinuteSum
                    val percentagedeepSleepSum =
                        percentageRemSleep + percentagedeepSleep + percentageWakeUpSleep

                    // The missing points go to the largest shares first. Light 500, deep 200 and
                    // awake 50 (total 750) floor to 66, 26 and 6, which sum to 98. The first extra
                    // point goes to light (66, the highest), and the second goes to deep (26, the
                    // next), giving 67, 27 and 6.
                    if (percentagedeepSleepSum < 100) {
                        val percentagerawData =
                            arrayListOf(
                                percentageRemSleep,
                                percentagedeepSleep,
                                percentageWakeUpSleep
                            )
                        val percentagesorteDescending =
                            percentagerawData.sortedWith(compareByDescending { it })
                        // Three floors lose less than 3 points in total, so this loop runs at most
                        // twice and the index into the sorted list stays within its three items.
                        for (i in 0 until 100 - percentagedeepSleepSum) {
                            if (percentageRemSleep == percentagerawData[0] && percentageRemSleep == percentagesorteDescending[i]) {
                                percentagerawData[0] += 1
                            } else if (percentagedeepSleep == percentagerawData[1] && percentagedeepSleep == percentagesorteDescending[i]) {
                                percentagerawData[1] += 1
                            } else {
                                percentagerawData[2] += 1
                            }
                        }
                        val adjustedPercentages = percentagerawData.toList()

                        percentageRemSleep =
                            adjustedPercentages[0]
                        percentagedeepSleep =
                            adjustedPercentages[1]
                        percentageWakeUpSleep =
                            adjustedPercentages[2]
                    }
                    // 根据实际数据设置饼形图的显示
                    mBind.sleepPieLayout.tvLightPercent.text = "$percentageRemSleep%"
                    mBind.sleepPieLayout.tvDeepPercent.text = "$percentagedeepSleep%"
                    mBind.sleepPieLayout.tvAwakePercent.text =
                        "$percentageWakeUpSleep%"

                    // Durations are averages over dayCount days, which is at least 1 whenever this
                    // branch runs, because every valid day is also a counted day. For example,
                    // 1500 light minutes over 3 days average 500, shown as 8 h 20 min.
                    mBind.sleepPieLayout.tvLightDuration.text =
                        "${totalLightMinutes / dayCount / 60} ${hourUnit} ${(totalLightMinutes / dayCount) % 60} ${minuteUnit}"
                    mBind.sleepPieLayout.tvDeepDuration.text =
                        "${totalDeepMinutes / dayCount / 60} ${hourUnit} ${(totalDeepMinutes / dayCount) % 60} ${minuteUnit}"
                    // 平均清醒时间不足1分钟时按1分钟显示
                    if (totalAwakeMinutes in 1..<dayCount) {
                        // For example, 3 awake minutes over 5 days would average 0, so 0 h 1 min
                        // is shown instead.
                        mBind.sleepPieLayout.tvAwakeDuration.text =
                            "${totalAwakeMinutes / dayCount / 60} ${hourUnit} 1 ${minuteUnit}"
                    } else {
                        mBind.sleepPieLayout.tvAwakeDuration.text =
                            "${totalAwakeMinutes / dayCount / 60} ${hourUnit} ${(totalAwakeMinutes / dayCount) % 60} ${minuteUnit}"

                    }
                    mBind.sleepPieLayout.pieChart.apply {
                        val pieEntrylist = listOf(
                            PieEntry(percentageRemSleep.toFloat()),
                            PieEntry(percentagedeepSleep.toFloat()),
                            PieEntry(percentageWakeUpSleep.toFloat())
                        )

                        // The slices follow the same light, deep, awake order as the texts and are
                        // coloured by sleepColors.
                        com.dradanor.orunningplus.utils.CommonUtils.setupPieChart(
                            mBind.sleepPieLayout.pieChart,
                            pieEntrylist,
                            sleepColors
                        )


                    }
                }

            }

            // The date labels cover the same seven days as the bars. They start again from the
            // week's first day because weekStart has already moved past the week.
            dayLabels.clear()
            var labelDate: Date? =
                if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
                    DateUtils.getWeekStartSunday(selectedDate)
                } else if (SharedPrefsUtils.getInt(
                        "time_format_week",
                        1
                    ) == 1
                ) {
                    DateUtils.getWeekStartMonday(selectedDate)
                } else {
                    DateUtils.getWeekStartSaturday(selectedDate)
                }
            // 生成一周的日期标签
            for (i in 0..6) {
                val month = DateUtils.getMonth(labelDate!!)
                val dayOfMonth = DateUtils.getDayOfMonth(labelDate!!)
                // 生成标签
                val label = "$month" + "/" + "$dayOfMonth"
                // Each label is month/day, using the values exactly as DateUtils.getMonth and
                // getDayOfMonth return them.
                dayLabels.add(label)

                // 更新日期为下一天
                labelDate = DateUtils.getNextDay(labelDate!!)
            }

            // The axis top is rounded up to an even number of hours above the weekly maximum: 450
            // minutes gives 7, which is odd, so 8 h (480); 500 minutes gives 8, which is even, so
            // 10 h (600). The result is then clamped to 480..1440.
            val ceilValue = (targetSleepMinutes / 60).toInt()

            val even =
                ceilValue % 2 == 0
            // An empty week leaves the maximum at 0, which is even. That gives 120 minutes, which
            // is then raised to the 480 floor.
            if (even) {
                targetSleepMinutes = (60 * (ceilValue + 2).toFloat()).coerceIn(480.0f, 1440.0f)
            } else {
                targetSleepMinutes = (60 * (ceilValue + 1).toFloat()).coerceIn(480.0f, 1440.0f)
            }

            // 末尾补一个空标签
            dayLabels.add("")


            // The x axis runs from -0.5 to 7 and is given all eight labels, including the blank
            // one added last.
            val weekChart = mBind.bcSleepDayLastSevenWeek
            val labels = dayLabels.toTypedArray()
            // Taps can select values, but dragging, scaling and zooming are off, so the week view
            // stays fixed.
            weekChart.setTouchEnabled(true)
            weekChart.setHighlightPerTapEnabled(true)
            weekChart.setDragEnabled(false)
            weekChart.setScaleEnabled(false)
            weekChart.setDoubleTapToZoomEnabled(false)
            weekChart.setDrawBarShadow(false)
            weekChart.setDrawValueAboveBar(true)
            weekChart.description.isEnabled = false
            weekChart.setMaxVisibleValueCount(7)
            weekChart.setPinchZoom(false)
            weekChart.setDrawGridBackground(false)
            // 设置自定义渲染器
            val render = CustomBarChartRender(weekChart, weekChart.animator, weekChart.viewPortHandler)
            // Bars are drawn through CustomBarChartRender with a radius of 3 instead of the
            // chart's default renderer.
            render.setRadius(3)
            weekChart.setRenderer(render)
            val xAxis = weekChart.xAxis
            xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.resetLabels()
            xAxis.setLabelCount(labels.size)
            xAxis.setAxisMaximum(7.0f)
            xAxis.setAxisMinimum(-0.5f)
            xAxis.valueFormatter = OslSleepMonthAxisFormatter(9, labels)
            // Axis text and line colours are parsed from getglobalTextColor1 only when it is
            // non-empty; otherwise the axis keeps its current colours.
            if (getglobalTextColor1() != "") {
                val textColor = getglobalTextColor1()
                xAxis.textColor =
                    if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor) else Color.WHITE
                val lineColor = getglobalTextColor1()
                xAxis.axisLineColor =
                    if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(lineColor) else Color.WHITE
            }
            val axisLeft = weekChart.axisLeft
            axisLeft.isEnabled = true
            axisLeft.setAxisMinimum(0.0f)
            // The left axis spans 0 to the rounded targetSleepMinutes with exactly 5 labels
            // forced, so a top of 480 gives steps of 120.
            axisLeft.setAxisMaximum(targetSleepMinutes)
            axisLeft.setLabelCount(5, true)
            axisLeft.enableGridDashedLine(5.0f, 5.0f, 0f)
            axisLeft.valueFormatter = LimitAxisValueFormatter(fragment, 11)
            if (getglobalTextColor1() != "") {
                val textColor = getglobalTextColor1()
                axisLeft.textColor =
                    if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor) else Color.WHITE
                // The grid colour comes from getThemeColor's globalTextColor instead, and falls
                // back to white when that value is null or empty.
                val colorModel: DataColorModel? = getThemeColor()
                val gridColor = colorModel?.globalTextColor
                axisLeft.gridColor =
                    if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor) else Color.WHITE
                // An axis line colour of 0 is fully transparent, so only the dashed grid lines
                // show.
                axisLeft.axisLineColor = 0
            }
            weekChart.axisRight.isEnabled = false
            weekChart.legend.isEnabled = false
            // This width applies to data already on the chart and is set again to 0.6 further
            // down.
            val currentChartData = weekChart.data
            if (currentChartData != null) {
                currentChartData.barWidth = 0.4f
            }

            // currentDataIndex is a mutable holder for a View that is shared with the SdkHelper
            // selection listener.
            val currentDataIndex = Ref.ObjectRef<View?>()
            mBind.apply {
                // The title area and the week and date texts are reset, so no earlier selection
                // stays on screen after the week changes.
                rlHrDetailsTitle2.removeAllViews()
                tvWeek.text = "--"
                tvDate.text = "--"
                // 设置数值选中监听器
                bcSleepDayLastSevenWeek.setOnChartValueSelectedListener(
                    SdkHelper(
                        rlHrDetailsTitle2,
                        fragment,
                        currentDataIndex,
                        bcSleepDayLastSevenWeek,
                        14
                    )
                )
                bcSleepDayLastSevenWeek.invalidate()
            }
            val barChart = mBind.bcSleepDayLastSevenWeek

            // barEntryList is the emptyItems list built above, holding this call's seven entries.
            val barEntryList =
                emptyItems // 获取周数据的 BarEntry 列表

            val lineColors =
                sleepColors // 获取周数据的颜色列表

            // 检查图表是否已经有数据
            if (barChart.data != null && (barChart.data as com.github.mikephil.charting.data.BarData).dataSetCount > 0) {
                // 如果图表已有数据，更新数据集
                val barDataSet =
                    (barChart.data as com.github.mikephil.charting.data.BarData).getDataSetByIndex(0)
                (barDataSet as com.github.mikephil.charting.data.BarDataSet).setValues(barEntryList)

                (barChart.data as com.github.mikephil.charting.data.BarData).barWidth = 0.6f // 调整柱子宽度

                (barChart.data as com.github.mikephil.charting.data.BarData).notifyDataChanged()
                // On later calls the first data set keeps its colours and only its values are
                // swapped. Both the data and the chart are notified so they recalculate from the
                // new values.
                barChart.notifyDataSetChanged()
            } else {
                // 如果图表中没有数据，创建新的数据集和数据集配置
                val barDataSet = com.github.mikephil.charting.data.BarDataSet(barEntryList)

                // 配置数据集
                barDataSet.colors = lineColors

                // 创建 BarData 对象并设置到图表
                val barChartDataList = arrayListOf(barDataSet)
                // The first call creates the only data set, coloured with sleepColors, with a bar
                // width of 0.6.
                val barDatas = com.github.mikephil.charting.data.BarData(barChartDataList)
                barDatas.barWidth = 0.6f

                barChart.data = (barDatas)
            }
            // Highlighting is turned off on every data set, whichever branch ran.
            for (set in (barChart.data as com.github.mikephil.charting.data.BarData).dataSets) {
                (set as IBarDataSet).isHighlightEnabled = false
            }

            barChart.setFitBars(true)
            barChart.invalidate() // 刷新图表
            // loadWeekData on the fragment runs last, after the chart has been given this week's
            // data and invalidated.
            loadWeekData()
        }


    }
}
