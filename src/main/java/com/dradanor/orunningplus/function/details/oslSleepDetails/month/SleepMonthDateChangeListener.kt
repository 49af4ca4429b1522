/*
 * Rebuilds a sleep month view each time a date is picked. It resets the fragment's per-month
 * lists, queries sleep records and walks each day of the month. For each day it appends one
 * stacked bar entry (light, REM, deep minutes) and one bed-to-wake time string, and it tracks the
 * largest daily total. It then turns the monthly totals into whole-number percentages and per-day
 * averages for the summary texts and pie chart. Last, it configures the bar chart, installs the
 * selection listener, loads the day entries and calls fragment.refreshData(), which reads the
 * lists filled here.
 */
package com.dradanor.orunningplus.function.details.oslSleepDetails.month

import android.view.View
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieEntry
import com.just.agentweb.R
import com.dradanor.db.model.SleepModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.details.ixbeBexDetails.LimitAxisValueFormatter
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.CustomBarChartRender
import com.dradanor.orunningplus.view.dateView.DateSelectView
import com.dradanor.orunningplus.view.linChart.SleepLineChartData
import comparators.Comparators
import kotlin.jvm.internal.Ref
import strings.StringConcat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds no state of its own; every result is written into fields and views of the given fragment,
 * so the fragment must already have its binding inflated when a date change arrives.
 */
class SleepMonthDateChangeListener(val fragment: SleepDetailMonthFragment) : DateSelectView.onDateChageListener {

    override fun OnChage(date: Date) {

        // The fragment's date is set first because the chart section below reads
        // fragment.currentDate to size the x axis.
        fragment.currentDate = date
        ChildTaskUtils.logWithDate("输出currDate==2", date)

        val localDate = fragment.currentDate

        fragment.dataItems.clear()
        // dayItems gets a new list rather than being cleared, so a list handed to the chart
        // earlier is not emptied in place; dataItems and pendingItems are cleared instead.
        fragment.dayItems = ArrayList()
        fragment.pendingItems.clear()
        // Reset to zero so the per-day maximum tracked below starts fresh for the new month.
        fragment.sleepGoalMinutes = 0f

        // Only the emptiness of this result is used, to choose between the placeholder branch and
        // the per-day walk.
        val sleepRecords = HealthRecordQuery.querySleepByDateRange(localDate)

        GeoLogUtils.logDebug("输出currDate===${fragment.currentDate}" + "++" + localDate + "++$sleepRecords")
        if (sleepRecords.isEmpty()) {
            // Only zero-height bars are added in this branch, one per day at x = day - 1, and
            // pendingItems is left empty.
            val daysInMonth = DateUtils.getDaysInMonth(localDate)

            for (day: Int in 1..daysInMonth) {

                fragment.dayItems.add(
                    BarEntry(
                        day - 1 .toFloat(),
                        floatArrayOf(0f, 0f, 0f)
                    )
                )
            }
            // Summary texts fall back to dash placeholders, and the pie shows one gray slice of
            // 100 so it is never drawn empty.
            with(fragment.getMBind()) {
                layoutSleepSummary.tvLightSleepPercent.setText("-%")
                layoutSleepSummary.tvRemSleepPercent.setText("-%")
                layoutSleepSummary.tvDeepSleepPercent.setText("-%")
                com.veepoo.protocol.OneLineHelpers.v("- ", fragment.timeUnitHour, " - ", fragment.minuteShort, layoutSleepSummary.tvLightSleepDuration)
                com.veepoo.protocol.OneLineHelpers.v("- ", fragment.timeUnitHour, " - ", fragment.minuteShort, layoutSleepSummary.tvRemSleepDuration)
                com.veepoo.protocol.OneLineHelpers.v("- ", fragment.timeUnitHour, " - ", fragment.minuteShort, layoutSleepSummary.tvDeepSleepDuration)

                CommonUtils.setupPieChart(
                    layoutSleepSummary.pieChart,
                    listOf(PieEntry(100f)),
                    listOf(
                        ContextCompat.getColor(
                            AppContextHolder.getAppContext(),
                            ColorRes.gray_heart_color_bgk
                        )

                    )
                )

            }
        } else {

            // Despite its name, totalSleep sums only REM minutes; light and deep have their own
            // totals.
            var totalSleep = 0
            var totalLightSleep = 0
            var totalDeepSleep = 0
            var daysWithData = 0
            // barX rises by one every day, with or without data, so a day's bar sits at day - 1.
            var barX = 0f
            val startOfMonth = DateUtils.getFirstDayOfMonth(localDate)
            val daysInMonth = DateUtils.getDaysInMonth(localDate)
            var currentDate = startOfMonth

            with(fragment.getMBind()) {
                for (day in 1..daysInMonth) {

                    // Each label joins the day number and the formatted date of the day being
                    // walked.
                    fragment.recordItems.add("${day}/" + (DateUtils.formatDate(currentDate)))

                    // This list supplies the onset and end records; its first and last items are
                    // used below, so it must be non-empty.
                    val dchartDayData = HealthRecordQuery.getSleepRecords(currentDate, true)

                    val calendar = Calendar.getInstance()
                    calendar.time = (localDate)
                    // This date comes from localDate with only the day of month changed, separate
                    // from currentDate, which is advanced with DateUtils.addDay.
                    calendar.set(Calendar.DATE, day)
                    GeoLogUtils.logDebug("输出calendar.time==" + calendar.time + "++" + localDate)

                    val getSleepRecordsByDate = HealthRecordQuery.getMainSleepByDate(calendar.time)

                    val sleepInterval = ArrayList<SleepModel>()

                    GeoLogUtils.logDebug("查询总睡眠 $dchartDayData++$getSleepRecordsByDate")

                    // A day counts only when both the record list and the main-sleep record exist;
                    // otherwise it gets a placeholder string and a zero bar.
                    if (dchartDayData.isNotEmpty() && getSleepRecordsByDate != null) {// 检查是否有有效数据

                        daysWithData++
                        totalSleep += getSleepRecordsByDate.remSleep
                        totalLightSleep += getSleepRecordsByDate.lightSleep
                        totalDeepSleep += getSleepRecordsByDate.deepSleep

                        // 获取第一条数据（开始时间）
                        val firstData = dchartDayData.first()
                        // 获取最后一条数据（结束时间）
                        val lastData = dchartDayData.last()

                        // Timestamps are in seconds, so they are scaled to milliseconds before the
                        // hour and minute are read in the device's time zone.
                        calendar.timeInMillis = firstData.timestamp * 1000

                        val startHour = calendar.get(Calendar.HOUR_OF_DAY)
                        val startMinute = calendar.get(Calendar.MINUTE)

                        // 入睡时刻加上浅睡与快速眼动时长，得到以分钟计的醒来时刻
                        val startTime = if (startHour > 20) {
                            // For onsets from 21:00 on, 1380 - h*60 + 60 - m is the minutes left
                            // until midnight. Example: onset 22:30 leaves 90 minutes, so light 300
                            // plus REM 60 gives 360 - 90 = 270, i.e. 04:30.
                            getSleepRecordsByDate.lightSleep + getSleepRecordsByDate.remSleep - (1380 - startHour * 60) - (60 - startMinute)
                        } else {
                            // An evening onset before 21:00 wraps past midnight. Example: onset 01:15, light 300,
                            // REM 60 gives 360 + 60 + 15 = 435, i.e. 07:15.
                            (getSleepRecordsByDate.lightSleep + getSleepRecordsByDate.remSleep + startHour * 60 + startMinute) % 1440
                        }

                        calendar.timeInMillis = 1000 * lastData.timestamp
                        var endHour = calendar.get(Calendar.HOUR_OF_DAY)
                        var endMinute = calendar.get(Calendar.MINUTE)

                        val endTime: String
                        // The end time depends on both the last record's status and the device
                        // protocol string in fragment.unitSuffix.
                        val dataSource = lastData.status
                        val protocol = fragment.unitSuffix

                        // A nonzero status on the last record means the end time is derived.
                        // A zero status takes it straight from the last record's timestamp.
                        if (dataSource != 0) {
                            if (protocol == "DEVICE_MELRITEC") {
                                // Only for this protocol is the end time taken from the computed
                                // minutes. Example: 270 formats as "04" + ":" + "30".
                                endTime = StringConcat.concatThree(String.format("%02d", startTime / 60), ":", String.format("%02d", startTime % 60))
                            } else {
                                // The clock string is built without zero padding; lastData.value
                                // minutes are added to the parsed millisecond value, and the
                                // result is formatted back as HH:mm.
                                val timeString = endHour.toString() + ":" + endMinute
                                val format = SimpleDateFormat("HH:mm", Locale.getDefault())
                                val realEndTimeMillis =
                                    DateUtils.parseToMillis(timeString, format) + lastData.value * 60 * 1000
                                val realEndDate = Date(realEndTimeMillis)
                                val endTimeFormat = SimpleDateFormat("HH:mm")
                                endTime = endTimeFormat.format(realEndDate)
                            }
                        } else {
                            if (calendar.time != null) {
                                if (protocol == "DEVICE_VEEPOO") {
                                    // For this protocol the end is moved one minute later.
                                    // Example: 06:45 becomes 06:46, and 06:59 rolls to 07:00.
                                    if (endMinute > 58) {
                                        endHour++
                                        endMinute = 0
                                    } else {
                                        endMinute++
                                    }
                                }
                                endTime = StringConcat.concatThree(String.format("%02d", endHour), ":", String.format("%02d", endMinute))
                            } else {
                                endTime = "00 : 00"
                            }
                        }

                        val mainSleepData = ArrayList<SleepModel>()
                        val napData = ArrayList<SleepModel>()

                        if (napData.isNotEmpty()) {
                            val firstNap = napData.first()
                        }
                        if (mainSleepData.isNotEmpty()) {
                            val mainDay = mainSleepData.first()
                        }

                        // The day's total of all three stages feeds the running maximum, which
                        // later sets the bar chart's y-axis top.
                        val sleepfordayCount = getSleepRecordsByDate.lightSleep.toFloat() + getSleepRecordsByDate.remSleep + getSleepRecordsByDate.deepSleep
                        if (sleepfordayCount > fragment.sleepGoalMinutes) {
                            fragment.sleepGoalMinutes = sleepfordayCount
                        }
                        // Stack order is light, REM, deep, the same order as the pie entries
                        // below.
                        fragment.dayItems.add(
                            BarEntry(
                                barX,
                                floatArrayOf(
                                    getSleepRecordsByDate.lightSleep.toFloat(),
                                    getSleepRecordsByDate.remSleep.toFloat(),
                                    getSleepRecordsByDate.deepSleep.toFloat()
                                )
                            )
                        )

                        // The start is zero-padded HH:mm from the first record, joined with " - "
                        // to the end time chosen above.
                        val sleepTime = String.format("%02d", startHour) + ":" + String.format("%02d", startMinute) + " - " + endTime

                        fragment.pendingItems.add("$sleepTime")

                    } else {
                        // The no-data day still adds one string and one bar, so pendingItems and
                        // dayItems keep one item per day and share indexes.
                        fragment.pendingItems.add(
                            "--"
                        )
                        fragment.dayItems.add(
                            BarEntry(
                                barX,
                                floatArrayOf(0f, 0f, 0f) // 无数据
                            )
                        )

                    }
                    barX += 1f
                    currentDate = DateUtils.addDay(currentDate)

                }

                // The denominator is REM plus light plus deep minutes over all counted days.
                val totalMinutes = totalSleep + totalLightSleep + totalDeepSleep

                if (daysWithData != 0 && totalMinutes != 0) {

                    // Integer division truncates. Example: 50 deep minutes out of 6000 gives 0,
                    // which the next check raises to 1.
                    var deepSleepRatio = (totalDeepSleep * 100 / totalMinutes)

                    // A stage with any minutes is never shown as 0%.
                    if (totalDeepSleep > 0 && deepSleepRatio == 0) {
                        deepSleepRatio = 1
                    }

                    var lightSleepRatio = (totalLightSleep * 100 / totalMinutes)
                    var remSleepRatio = (totalSleep * 100 / totalMinutes)

                    // Each truncated share loses less than 1, so a sum below 100 is at least 98,
                    // leaving at most two points to hand out.
                    val sum = lightSleepRatio + remSleepRatio + deepSleepRatio

                    // 取整后不足 100% 的部分按排序结果补到各项上
                    if (sum < 100) {
                        val hintP = arrayListOf(lightSleepRatio, remSleepRatio, deepSleepRatio)
                        // sumP is a sorted copy of the three shares; the order comes from
                        // Comparators.RATIO_ORDER.
                        val sumP = hintP.sortedWith(Comparators.RATIO_ORDER)

                        // Pass i gives one point to the stage whose unchanged share equals
                        // sumP[i]. A bump makes light or REM differ from its original value, so
                        // each of them gets at most one point, and any other case goes to deep.
                        for (i in 0 until 100 - sum) {
                            if (lightSleepRatio == hintP[0] && lightSleepRatio == sumP[i]) {
                                hintP[0] = hintP[0] + 1
                            } else if (remSleepRatio == hintP[1] && remSleepRatio == sumP[i]) {
                                hintP[1] = hintP[1] + 1
                            } else {
                                hintP[2] = hintP[2] + 1
                            }
                        }
                        // The adjusted shares are copied back so the texts and the pie use the
                        // same numbers.
                        val ratios = hintP.toList()
                        lightSleepRatio = ratios[0]
                        remSleepRatio = ratios[1]
                        deepSleepRatio = ratios[2]
                    }

                    // 更新UI
                    layoutSleepSummary.tvLightSleepPercent.setText("$lightSleepRatio%")
                    layoutSleepSummary.tvRemSleepPercent.setText("$remSleepRatio%")
                    layoutSleepSummary.tvDeepSleepPercent.setText("$deepSleepRatio%")

                    // Averages divide by days with data, not days in the month, and truncate to
                    // whole minutes. Example: 4500 light minutes over 10 days gives 450, shown as
                    // 7 hours 30 minutes.
                    val avgLightSleep = totalLightSleep / daysWithData
                    layoutSleepSummary.tvLightSleepDuration.setText(
                        com.jieli.component.utils.ComponentUtilsAliases.o(" ", fragment.timeUnitHour, avgLightSleep / 60, avgLightSleep % 60, " ")
                            .append(" ").append(fragment.minuteShort).toString()
                    )
                    // The REM average comes from totalSleep, which holds the summed REM minutes.
                    val avgRemSleep = totalSleep / daysWithData
                    layoutSleepSummary.tvRemSleepDuration.setText(
                        com.jieli.component.utils.ComponentUtilsAliases.o(" ", fragment.timeUnitHour, avgRemSleep / 60, avgRemSleep % 60, " ")
                            .append(" ").append(fragment.minuteShort).toString()
                    )

                    // When total deep minutes are fewer than the data days, the integer average
                    // would be 0. The text then shows the hour part, which is 0, with a fixed "1"
                    // minute. Example: 5 minutes over 10 days reads as 0 h 1 min.
                    if (totalDeepSleep in 1 until daysWithData) {
                        layoutSleepSummary.tvDeepSleepDuration.setText(
                            "${totalDeepSleep / daysWithData / 60} ${fragment.timeUnitHour} 1 ${fragment.minuteShort}"
                        )
                    } else {
                        val avgDeepSleep = totalDeepSleep / daysWithData
                        layoutSleepSummary.tvDeepSleepDuration.setText(
                            com.jieli.component.utils.ComponentUtilsAliases.o(" ", fragment.timeUnitHour, avgDeepSleep / 60, avgDeepSleep % 60, " ")
                                .append(" ").append(fragment.minuteShort).toString()
                        )
                    }

                    // 更新饼图
                    CommonUtils.setupPieChart(
                        layoutSleepSummary.pieChart,
                        listOf(
                            PieEntry(lightSleepRatio.toFloat()),
                            PieEntry(remSleepRatio.toFloat()),
                            PieEntry(deepSleepRatio.toFloat())
                        ),
                        fragment.chartColors
                    )
                } else {
                    // Reached when no day had both records or all minutes were zero. The bars are
                    // rebuilt as zeros, and one empty line point per day is added.
                    val emptyDays = DateUtils.getDaysInMonth(localDate)
                    fragment.dayItems = ArrayList()

                    for (day: Int in 1..emptyDays) {
                        fragment.dayItems.add(
                            BarEntry(
                                (day - 1).toFloat(),
                                floatArrayOf(0f, 0f, 0f)
                            )
                        )
                        fragment.dataItems.add(SleepLineChartData(null, 0f, null))
                    }
                    // Zeroed so the axis step below falls back to its 8-hour minimum.
                    fragment.sleepGoalMinutes = 0f
                    layoutSleepSummary.tvLightSleepPercent.setText("-%")
                    layoutSleepSummary.tvRemSleepPercent.setText("-%")
                    layoutSleepSummary.tvDeepSleepPercent.setText("-%")
                    com.veepoo.protocol.OneLineHelpers.v("- ", fragment.timeUnitHour, " - ", fragment.minuteShort, layoutSleepSummary.tvLightSleepDuration)
                    com.veepoo.protocol.OneLineHelpers.v("- ", fragment.timeUnitHour, " - ", fragment.minuteShort, layoutSleepSummary.tvRemSleepDuration)
                    com.veepoo.protocol.OneLineHelpers.v("- ", fragment.timeUnitHour, " - ", fragment.minuteShort, layoutSleepSummary.tvDeepSleepDuration)

                    CommonUtils.setupPieChart(
                        layoutSleepSummary.pieChart,
                        listOf(PieEntry(100f)),
                        listOf(
                            ContextCompat.getColor(
                                AppContextHolder.getAppContext(),
                                ColorRes.gray_heart_color_bgk
                            )

                        )
                    )
                }
            }

        }
        with(fragment.getMBind()) {
            bcSleepDayLastSevenMonth.clear()
            bcSleepDayLastSevenMonth.invalidate()
            // 纵轴最大值取到偶数小时，并限制在 8 到 24 小时之间
            val maxHours = (fragment.sleepGoalMinutes / 60).toInt()
            fragment.sleepGoalMinutes = ((if (maxHours % 2 != 0) maxHours + 1 else maxHours + 2) * 60f).coerceIn(480f, 1440f)

            val barChart = bcSleepDayLastSevenMonth
            val daysInMonth = DateUtils.getDaysInMonth(fragment.currentDate)
            barChart.setTouchEnabled(true)
            barChart.setHighlightPerTapEnabled(true)
            barChart.setDragEnabled(false)
            barChart.setScaleEnabled(false)
            barChart.setDoubleTapToZoomEnabled(false)
            barChart.setDrawBarShadow(false)
            barChart.setDrawValueAboveBar(true)
            barChart.description.isEnabled = false
            // MPAndroidChart draws value labels only when fewer entries than this are visible, so
            // a 28–31 day month shows none.
            barChart.setMaxVisibleValueCount(7)
            barChart.setPinchZoom(false)
            barChart.setDrawGridBackground(false)
            val render = CustomBarChartRender(barChart, barChart.animator, barChart.viewPortHandler)
            render.setRadius(3)
            barChart.setRenderer(render)

            val xAxis = barChart.xAxis
            xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.resetLabels()
            // Bars sit at x = 0 to days - 1; the extra half unit on the left keeps the first bar
            // from being clipped.
            xAxis.setAxisMaximum(daysInMonth.toFloat())
            xAxis.setAxisMinimum(-0.5f)

            // Label count and label arrays both depend on whether the month has 31 days, and each
            // array ends with an empty label.
            xAxis.setLabelCount(if (daysInMonth < 31) 11 else 12)

            xAxis.valueFormatter =
                OslSleepMonthAxisFormatter(
                    0,
                    if (daysInMonth < 31) arrayOf("1", "4",
                        "7", "10", "13", "16", "19", "22", "25", "28", "")
                    else arrayOf("1", "4",
                        "7", "10", "13", "16", "19", "22", "25", "28", "31", "")
                )
            // Color.parseColor throws on strings it cannot read, so a non-empty theme colour must
            // be a valid colour string; empty values fall back to white.
            if (fragment.getglobalTextColor1() != "") {
                val textColor = fragment.getglobalTextColor1()
                xAxis.textColor = if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor) else ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white)
                val lineColor = fragment.getglobalTextColor1()
                xAxis.axisLineColor = if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(lineColor) else ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white)
            }

            val axisLeft = barChart.axisLeft
            axisLeft.isEnabled = true
            axisLeft.setAxisMinimum(0f)
            axisLeft.setAxisMaximum(fragment.sleepGoalMinutes)
            axisLeft.setLabelCount(5, true)
            axisLeft.enableGridDashedLine(5f, 5f, 0f)
            axisLeft.valueFormatter = ((LimitAxisValueFormatter(fragment, 2)))
            if (fragment.getglobalTextColor1() != "") {
                val textColor = fragment.getglobalTextColor1()
                axisLeft.textColor = if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor) else ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white)
                val themeColor = fragment.getThemeColor()
                // The theme object may be null; TextUtils.isEmpty treats that null as empty, so
                // the grid falls back to white.
                val gridColor = themeColor?.globalTextColor
                axisLeft.gridColor = if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor) else ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white)
                // Colour int 0 is fully transparent, hiding the left axis line while keeping the
                // grid.
                axisLeft.axisLineColor = 0
            }
            barChart.axisRight.isEnabled = false
            barChart.legend.isEnabled = false

            // When chart data already exists, the width is set again to 0.7 below, which overrides
            // this; on the first call the data is null and this does nothing.
            barChart.data?.barWidth = 0.4f

            // The reference and the emptied title container are passed to the selection listener,
            // so a highlight from the previous month does not carry over.
            val selectedRef = Ref.ObjectRef<View?>()
            var dateView: ViewGroup = rlHrDetailsTitle2
            dateView.removeAllViews()

            // Selection read-outs reset to "--" until a bar is tapped in the new month.
            chooseTimeText.setText("--")
            chooseSleepText.setText("--")

            //设置柱图被选中的监听事件
            barChart.setOnChartValueSelectedListener(
                BarValueSelectedListener(
                    dateView,
                    fragment,
                    selectedRef,
                    barChart,
                    5
                )
            )

            barChart.invalidate()

            val chart = bcSleepDayLastSevenMonth
            val yVals1 = fragment.dayItems
            val lineColorInt = fragment.chartColors
            // Existing chart data is reused by swapping in the new day entries, and its colours
            // are kept; otherwise a new data set is built with the fragment's chart colours.
            if (chart.data != null && (chart.data as com.github.mikephil.charting.data.BarData).dataSetCount > 0) {
                val dataSet = (chart.data as com.github.mikephil.charting.data.BarData).getDataSetByIndex(0)
                (dataSet as com.github.mikephil.charting.data.BarDataSet).setValues(yVals1)
                (chart.data as com.github.mikephil.charting.data.BarData).barWidth = 0.7f
                (chart.data as com.github.mikephil.charting.data.BarData).notifyDataChanged()
                // Both the data and the chart are notified so axis ranges are recomputed from the
                // new entries.
                chart.notifyDataSetChanged()
            } else {
                val dataSet: com.github.mikephil.charting.interfaces.datasets.IBarDataSet = com.github.mikephil.charting.data.BarDataSet(yVals1)
                (dataSet as com.github.mikephil.charting.data.BarDataSet).colors = lineColorInt
                val dataSets = ArrayList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet>()
                dataSets.add(dataSet)
                val barData = com.github.mikephil.charting.data.BarData(dataSets)
                barData.barWidth = 0.7f
                chart.data = barData
            }
            // Highlighting is turned off on every data set after loading, whichever branch made
            // the data.
            for (set in (chart.data as com.github.mikephil.charting.data.BarData).dataSets) {
                (set as com.github.mikephil.charting.interfaces.datasets.IBarDataSet).isHighlightEnabled = false
            }
            chart.setFitBars(true)
            chart.invalidate()

            // Called last, after dayItems, pendingItems and the chart are filled for the new
            // month.
            fragment.refreshData()

        }
    }
}
