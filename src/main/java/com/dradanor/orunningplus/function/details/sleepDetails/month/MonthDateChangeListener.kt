/*
 * Rebuilds a sleep-detail month screen whenever the selected date changes, by filling the
 * fragment's list state, statistics text and chart bounds. The date view calls OnChage, which
 * works through the fragment's own fields, so every unqualified name inside apply resolves to the
 * fragment. For each day of the month it queries sleep records and a main sleep summary, then adds
 * a chart entry and a SleepDate to the fragment's lists. It also sums stage minutes, bedtime
 * offsets and wake times, then turns them into percentages and averages. refreshSleepData is
 * called last, so it runs only after all lists and totals have been rebuilt.
 */
package com.dradanor.orunningplus.function.details.sleepDetails.month

import com.dradanor.db.model.SleepModel
import com.dradanor.orunningplus.databinding.FragmentSleepDeatailMonthBinding
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.view.dateView.DateSelectView
import com.dradanor.orunningplus.view.linChart.SleepData
import com.dradanor.orunningplus.view.linChart.SleepLineChartData
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Holds the fragment it writes into and keeps no state of its own, so each call rebuilds
 * everything from the database query for the new date.
 */
class MonthDateChangeListener (
    val fragment: SleepDetailMonthFragment
) : DateSelectView.onDateChageListener {
    /**
     * Runs on the caller's thread and touches the view binding directly, so it must be called
     * where UI updates are allowed.
     */
    override fun OnChage(currDate: Date) {
        fragment.apply {
            this.currentDate = currDate
            ChildTaskUtils.logWithDate("输出currDate==2",currDate)
            // This local shadows the fragment field but holds the same date just assigned, so
            // later code can use either one.
            val currentDate = fragment.currentDate
            // Each list is cleared or replaced before it is rebuilt, so entries from the previous
            // month never carry over into the new chart.
            placeholderList.clear()
            barEntries = ArrayList()
            dailySleepRecords = ArrayList()
            //表格适配
            val list =
                com.dradanor.orunningplus.manager.HealthRecordQuery.querySleepByDateRange(currentDate)
            AppLogger.logDebug("输出currDate===$currentDate++${currentDate}++${list}")
            // The range query decides the path: with no rows at all, the chart gets one empty
            // placeholder per day and every statistic shows dashes.
            if (list.isEmpty()) {
                val daysInMonth =
                    com.dradanor.orunningplus.utils.DateUtils.getDaysInMonth(currentDate)
                (1..daysInMonth).forEachIndexed { index, _ ->
                    placeholderList.add(
                        com.dradanor.orunningplus.view.linChart.SleepLineChartData(
                            null,
                            0f,
                            null
                        )
                    )
                }
                // A zero total tells the fragment there is no average sleep to show for this
                // month.
                fragment.totalSleepMinutes = 0
                (fragment.getMBind() as FragmentSleepDeatailMonthBinding).sleepStatistics.tvDeepPercent.text = "-%"
                (fragment.getMBind() as FragmentSleepDeatailMonthBinding).sleepStatistics.tvLightPercent.text = "-%"
                (fragment.getMBind() as FragmentSleepDeatailMonthBinding).sleepStatistics.tvAwakePercent.text = "-%"
                (fragment.getMBind() as FragmentSleepDeatailMonthBinding).tvAverageSleepTime.text = "--:--"
                (fragment.getMBind() as FragmentSleepDeatailMonthBinding).tvAverageWakeTime.text = "--:--"

                (fragment.getMBind() as FragmentSleepDeatailMonthBinding).sleepStatistics.tvDeepDuration.setText("- $hourUnit - $minuteUnit")
                (fragment.getMBind() as FragmentSleepDeatailMonthBinding).sleepStatistics.tvLightDuration.setText("- $hourUnit - $minuteUnit")
                (fragment.getMBind() as FragmentSleepDeatailMonthBinding).sleepStatistics.tvAwakeDuration.setText("- $hourUnit - $minuteUnit")
            } else {
                // Despite its name, this holds the month's first day; it is walked forward by
                // addOneDay once per loop pass and used for the record query.
                val daysInMonth = DateUtils.getFirstDayOfMonth(currentDate)
                totalSleepMinutes = 0
                val totalDays = DateUtils.getDaysInMonth(currentDate)
                var totalLight = 0
                var totalDeep = 0
                var totalAwake = 0
                var validDays = 0
                var validSleepDays = 0
                var totalSleepDay = 0L
                var totalSleepNight = 0L
                var date = daysInMonth

                // Day i also drives a Calendar built from currentDate, so the record list and the
                // main sleep summary are looked up by two separately derived dates for the same
                // day.
                for (i in 1..totalDays) {
                    val dailyRecords =
                        com.dradanor.orunningplus.manager.HealthRecordQuery.getSleepRecords(date, true)
                    val calendar = java.util.Calendar.getInstance().apply {
                        time = currentDate  // 使用当月的基准时间
                        set(
                            java.util.Calendar.DAY_OF_MONTH,
                            i
                        )  // i是循环变量（1~totalDays），代表第几号
                    }
                    AppLogger.logDebug("输出calendar.time==${calendar.time}++${currentDate}")
                    val queriedSleep =
                        com.dradanor.orunningplus.manager.HealthRecordQuery.getMainSleepByDate(
                            calendar.time
                        )
                    // 用于构建每日睡眠数据
                    val dailySleepData = ArrayList<com.dradanor.orunningplus.view.linChart.SleepData>()

                    AppLogger.logDebug("查询总睡眠 ${dailyRecords}++$queriedSleep")
                    // A day counts only when it has both raw records and a main sleep summary;
                    // otherwise it falls to the placeholder branch below.
                    if (dailyRecords.isNotEmpty() && queriedSleep != null) {
                        var mainSleep: SleepModel = queriedSleep
                        totalLight +=  mainSleep.lightMinutes
                        totalDeep +=  mainSleep.deepMinutes
                        totalAwake += mainSleep.awakeMinutes


                        // 取当天第一条和最后一条记录
                        val firstRecord = dailyRecords.first()
                        val lastRecord = dailyRecords.last()

                        // validDays and validSleepDays are both incremented once in this branch,
                        // so they always end with the same value.
                        validDays++
                        calendar.timeInMillis = firstRecord.startTime * 1000L
                        val hour = calendar.get(java.util.Calendar.HOUR_OF_DAY)
                        var minute = calendar.get(java.util.Calendar.MINUTE)

                        val hourMinutes: Int
                        var wakeMinutes: Int
                        // For a start between 21:00 and 23:59, hourMinutes plus minute is the time
                        // left until midnight. A 22:30 start gives 60 + 30 = 90, and with 480
                        // minutes of deep plus light sleep the wake estimate is 480 - 90 = 390,
                        // which is 06:30.
                        if (hour > 20) {
                            hourMinutes = 23 * 60 - hour * 60
                            minute = 60 - minute
                            wakeMinutes = mainSleep.deepMinutes + mainSleep.lightMinutes - hourMinutes - minute
                        } else {
                            // For a start at or after midnight, the estimate wraps modulo 1440. An
                            // 01:15 start with 480 minutes gives (480 + 75) % 1440 = 555, which is
                            // 09:15.
                            hourMinutes = hour * 60
                            wakeMinutes = (mainSleep.deepMinutes + mainSleep.lightMinutes + hourMinutes + minute) % 1440
                        }

                        // Sums the per-night bedtime offsets, which are averaged after the loop.
                        // Bedtimes before midnight count as negative offsets.
                        totalSleepDay += if (hour > 20) -(hourMinutes + minute).toLong() else (hourMinutes + minute).toLong()


                        // The last record's start time is taken as the clock wake time. It
                        // replaces the estimate from bedtime depending on the record's status and
                        // on deviceMac.
                        calendar.timeInMillis = lastRecord.startTime * 1000L
                        var wakeHour = calendar.get(java.util.Calendar.HOUR_OF_DAY)
                        var wakeMinute = calendar.get(java.util.Calendar.MINUTE)
                        // When the last record's status is not 0, wake time is that record's clock
                        // time, except on MELRITEC, which keeps the value worked out from bedtime.
                        if (lastRecord.status != 0) {
                            if ("DEVICE_MELRITEC" != deviceMac) {
                                wakeMinutes = wakeHour * 60 + wakeMinute
                            }
                        } else {
                            // For this deviceMac, one minute is added to the wake time. A minute
                            // of 59 rolls over to the next hour with minute 0.
                            if (deviceMac == "DEVICE_VEEPOO") {
                                if (wakeMinute > 58) {
                                    wakeHour++
                                    wakeMinute = 0
                                } else {
                                    wakeMinute++
                                }
                            }
                            wakeMinutes = wakeHour * 60 + wakeMinute
                        }
                        totalSleepNight += wakeMinutes
                        // For the special-cased deviceMac this starts from the day's main sleep;
                        // for every other device it is set after the record loop.
                        var totalDeepLightMinutes = if ("DEVICE_MELRITEC".equals(deviceMac)){
                            mainSleep.deepMinutes + mainSleep.lightMinutes
                        }else {
                            0
                        }
                        val dayRecords = ArrayList<SleepModel>()
                        val nightRecords = ArrayList<SleepModel>()

                        // Only a leading and a trailing record with status 0 are dropped; zeros in
                        // the middle stay. A one-record day whose status is 0 ends up with no
                        // chart segments.
                        val validDailyRecords = dailyRecords.filterIndexed { index, record ->
                            // 条件1：过滤首部状态为0的记录
                            if (index == 0 && record.status == 0) return@filterIndexed false
                            // 条件2：过滤尾部状态为0的记录
                            if (index == dailyRecords.size - 1 && record.status == 0) return@filterIndexed false
                            true
                        }
                        for (record in validDailyRecords) {
                            dailySleepData.add(com.dradanor.orunningplus.view.linChart.SleepData(record.status, record.value))

                            val calForStatus = Calendar.getInstance().apply {
                                timeInMillis = record.startTime * 1000L
                            }
                            val hourOfDay = calForStatus.get(Calendar.HOUR_OF_DAY)
                            // Records starting up to 12:59 go into the night list and later ones
                            // into the day list. This split chooses the record whose time labels
                            // the chart entry.
                            if (hourOfDay <= 12) {
                                nightRecords.add(record)
                            } else {
                                dayRecords.add(record)
                            }
                            // MELRITEC 设备按记录日期重新取深睡与浅睡分钟数
                            if ("DEVICE_MELRITEC" == deviceMac){
                                val recordDate = calForStatus.time
                                val mainSleepByDate =
                                    com.dradanor.orunningplus.manager.HealthRecordQuery.getMainSleepByDate(recordDate)
                                if (mainSleepByDate != null) {
                                    mainSleepByDate.deepMinutes
                                    mainSleepByDate.lightMinutes
                                }
                                mainSleep = mainSleepByDate!!
                                totalDeepLightMinutes = mainSleep.deepMinutes + mainSleep.lightMinutes
                            }
                        }
                        // When any record starts after 12:59, the first such record wins over the
                        // night list. With neither list filled, the label below formats epoch 0.
                        var firstDailyRecord: SleepModel? = null
                        if (nightRecords.isNotEmpty()){
                            firstDailyRecord = nightRecords.first()
                        }
                        if (dayRecords.isNotEmpty()){
                            firstDailyRecord = dayRecords.first()
                        }



                        if ("DEVICE_MELRITEC" != deviceMac){
                            totalDeepLightMinutes = mainSleep.deepMinutes + mainSleep.lightMinutes
                        }

                        // 累加总分钟数
                        totalSleepMinutes += totalDeepLightMinutes
                        validSleepDays++  // 统计有效天数
                        // 创建每日数据对象（包含分钟数）
                        val dailyLineData = com.dradanor.orunningplus.view.linChart.SleepLineChartData(
                            dailySleepData,
                            totalDeepLightMinutes.toFloat(),
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                                Date(if (firstDailyRecord != null) firstDailyRecord.startTime * 1000L else 0L)
                            )
                        )
                        // 将dailyLineData存入placeholderList
                        placeholderList.add(dailyLineData)

                        // maxSleepMinutes only grows across the month. It holds the largest light
                        // plus deep plus awake total seen so far and bounds the chart's vertical
                        // range.
                        if ((mainSleep.lightMinutes + mainSleep.deepMinutes + mainSleep.awakeMinutes).toFloat() > maxSleepMinutes) {
                            maxSleepMinutes =
                                (mainSleep.lightMinutes + mainSleep.deepMinutes + mainSleep.awakeMinutes).toFloat()
                        }
                        val trailingRecord = dailyRecords.lastOrNull()
                        val lastTimeStamp = trailingRecord?.startTime

                        // 按最后一条记录的时间扩展图表上限（最多24小时）
                        lastTimeStamp?.let { ts ->
                            val hoursFloat =
                                DateUtils.getHoursFloat(Date(ts * 1000L)) * 60
                            if (hoursFloat > maxSleepMinutes) {
                                maxSleepMinutes =
                                    DateUtils.getHoursFloat(Date(ts * 1000L)) * 60 + 60
                            }
                            if (maxSleepMinutes > 24 * 60) {
                                maxSleepMinutes = (24 * 60).toFloat()
                            }
                        }
                        // 添加到当月列表
                        dailySleepRecords.add(SleepDate(
                            (i - 1).toFloat(),  // 当月第几天（从0开始）
                            dailySleepData,
                            firstDailyRecord?.startTime ?: 0L
                        ))
                    } else {
                        // 添加空数据的占位（保持列表长度对齐天数）
                        dailySleepRecords.add(SleepDate(
                            (i - 1).toFloat(),  // 当月第几天（从0开始）
                            dailySleepData,
                            0L
                        ))
                        // One placeholder per day without data keeps placeholderList and
                        // dailySleepRecords the same length as the month.
                        placeholderList.add(SleepLineChartData(null, 0f,null))
                    }
                    date = DateUtils.addOneDay(date)

                }
                // 计算平均值
                val totalMinutes = totalDeep + totalLight + totalAwake
                // Both checks guard the divisions below against zero, whether no day qualified or
                // every counted day reported zero minutes.
                if (validDays != 0 && totalMinutes != 0) {
                    var percentAwake = totalAwake * 100 / totalMinutes
                    // Integer division can round a small awake share down to 0%. It is shown as 1%
                    // as long as any awake minutes exist.
                    if (totalAwake > 0 && percentAwake == 0){
                        percentAwake = 1
                    }
                    var percentDeep = totalDeep * 100 / totalMinutes
                    var percentLight = totalLight * 100 / totalMinutes

                    val percentTotal = percentDeep + percentLight + percentAwake
                    // Truncated percentages can sum below 100. The shortfall is handed out one
                    // point at a time, in descending order of the original values.
                    if (percentTotal< 100){
                        // 将不足100%的差值补到各项上
                        val list = arrayListOf(percentDeep, percentLight, percentAwake)
                        val sortedList = list.sortedWith(compareByDescending { it })
                        // Example: deep 100, light 250 and awake 50 of 400 minutes give 25, 62 and
                        // 12, which sum to 99. The sorted list is 62, 25, 12, so the single extra
                        // point matches light, and the result is 25, 63, 12.
                        repeat(100 - percentTotal){
                            when{
                                percentDeep == list[0]  && percentDeep == sortedList[it] -> { list[0] = list[0] + 1 }
                                percentLight == list[1] && percentLight == sortedList[it] -> { list[1] = list[1] + 1 }
                                else -> { list[2] = list[2] + 1 }
                            }
                        }
                        percentDeep =list.toList()[0]
                        percentLight = list.toList()[1]
                        percentAwake = list.toList()[2]
                    }
                    (fragment.getMBind() as FragmentSleepDeatailMonthBinding).sleepStatistics.tvDeepPercent.text = "${percentDeep}%"
                    (fragment.getMBind() as FragmentSleepDeatailMonthBinding).sleepStatistics.tvLightPercent.text = "${percentLight}%"
                    (fragment.getMBind() as FragmentSleepDeatailMonthBinding).sleepStatistics.tvAwakePercent.text = "${percentAwake}%"
                    (fragment.getMBind() as FragmentSleepDeatailMonthBinding).sleepStatistics.tvDeepDuration.setText(
                        "${totalDeep / validDays / 60} $hourUnit ${(totalDeep / validDays) % 60} $minuteUnit"
                    )
                    (fragment.getMBind() as FragmentSleepDeatailMonthBinding).sleepStatistics.tvLightDuration.setText(
                        "${totalLight / validDays / 60} $hourUnit ${(totalLight / validDays) % 60} $minuteUnit"
                    )
                    // A total awake time below the number of valid days would average to 0 minutes
                    // per day. For example, 3 minutes over 10 days is shown as 0 hours 1 minute
                    // instead.
                    if (1 <= totalAwake && totalAwake < validDays){
                        (fragment.getMBind() as FragmentSleepDeatailMonthBinding).sleepStatistics.tvAwakeDuration.text = "${totalAwake /validDays/60} $hourUnit 1 $minuteUnit"
                    }else{
                        (fragment.getMBind() as FragmentSleepDeatailMonthBinding).sleepStatistics.tvAwakeDuration.text = "${totalAwake / validDays / 60} $hourUnit ${(totalAwake / validDays) % 60} $minuteUnit"
                    }
                    // A positive wake sum is averaged over valid days. A non-positive one becomes
                    // 1440 minus its per-day average. A negative bedtime average is added to 1440.
                    if (totalSleepNight>0){
                        totalSleepNight =totalSleepNight / validDays
                    }else{
                        totalSleepNight = 24 * 60 - totalSleepNight / validDays
                    }
                    // Long division truncates toward zero, and a negative average is moved into
                    // the previous evening. Offsets of -90 and -30 average to -60, which becomes
                    // 1380, shown as 23:00.
                    if (totalSleepDay>=0){
                        totalSleepDay =totalSleepDay / validDays
                    }else{
                        totalSleepDay = 24 * 60 + totalSleepDay / validDays
                    }
                    (fragment.getMBind() as FragmentSleepDeatailMonthBinding).tvAverageSleepTime.text =
                        "${String.format("%02d", (totalSleepDay / 60).toInt())}:${String.format("%02d", (totalSleepDay % 60).toInt())}"
                    (fragment.getMBind() as FragmentSleepDeatailMonthBinding).tvAverageWakeTime.text =
                        "${String.format("%02d", (totalSleepNight  / 60).toInt())}:${String.format("%02d", (totalSleepNight % 60).toInt())}"

                    // This turns the month's summed deep plus light minutes into a per-day average
                    // for the fragment.
                    if (validSleepDays != 0) {
                        totalSleepMinutes /= validSleepDays
                    }
                } else {
                    // This path runs when the range query returned rows but no day had both
                    // records and a main sleep. The placeholders are appended to whatever the loop
                    // already added.
                    val daysInMonth = com.dradanor.orunningplus.utils.DateUtils.getDaysInMonth(currentDate)
                    (1..daysInMonth).forEachIndexed { index, _ ->
                        placeholderList.add(
                            com.dradanor.orunningplus.view.linChart.SleepLineChartData(
                                null,
                                0f,
                                null
                            )
                        )
                    }
                    fragment.totalSleepMinutes = 0
                    (fragment.getMBind() as FragmentSleepDeatailMonthBinding).sleepStatistics.tvDeepPercent.text = "-%"
                    (fragment.getMBind() as FragmentSleepDeatailMonthBinding).sleepStatistics.tvLightPercent.text = "-%"
                    (fragment.getMBind() as FragmentSleepDeatailMonthBinding).sleepStatistics.tvAwakePercent.text = "-%"

                    (fragment.getMBind() as FragmentSleepDeatailMonthBinding).tvAverageSleepTime.text = "-- : --"
                    (fragment.getMBind() as FragmentSleepDeatailMonthBinding).tvAverageWakeTime.text = "-- : --"
                    (fragment.getMBind() as FragmentSleepDeatailMonthBinding).sleepStatistics.tvDeepDuration.setText("- $hourUnit - $minuteUnit")
                    (fragment.getMBind() as FragmentSleepDeatailMonthBinding).sleepStatistics.tvLightDuration.setText("- $hourUnit - $minuteUnit")
                    (fragment.getMBind() as FragmentSleepDeatailMonthBinding).sleepStatistics.tvAwakeDuration.setText("- $hourUnit - $minuteUnit")
                }
            }
            // This comes after every branch, so the fragment redraws from the lists and totals
            // that were just rebuilt.
            refreshSleepData()

        }
    }

}
