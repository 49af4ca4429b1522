/*
 * Rebuilds the weekly sleep view of SleepDetailWeekFragment each time the date selector reports a
 * new date. It finds the week start from a stored preference, then walks seven days, asking
 * HealthRecordQuery for each day's segments and main sleep record. For every day it appends one
 * chart entry and one SleepDayEntry to the fragment's lists, and adds up deep, light and awake
 * minutes, signed bedtime offsets and wake clock times. After the loop it turns those sums into
 * stage shares, per-day averages and average bed and wake times, writes them into the fragment's
 * binding and calls refreshChart. Several steps branch on fragment.deviceAddress.
 */
package app.sleep

import com.dradanor.db.model.SleepModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.details.sleepDetails.week.SleepDetailWeekFragment
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.dateView.DateSelectView
import com.dradanor.orunningplus.view.linChart.SleepData
import com.dradanor.orunningplus.view.linChart.SleepLineChartData
import com.dradanor.orunningplus.utils.DateFormatUtils
import app.reminder.ViewHelper
import java.util.Calendar
import java.util.Date

class WeekSleepDateListener(private val fragment: SleepDetailWeekFragment):DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        // 睡眠日期切换：更新当前时间、查询并更新状态、Log
        fragment.currentDate = date
        AppLogger.logDebug("睡眠日期切换：$date")
        val calendar = Calendar.getInstance()
        DateUtils.getWeekStartMonday(date)
        // The stored "time_format_week" value picks the first day of the week: 0 gives Sunday, 1
        // (also the default when nothing is stored) gives Monday, and any other value gives
        // Saturday. currentDate is then advanced one day per loop pass.
        var currentDate:Date=when(SharedPrefsUtils.getInt("time_format_week", 1))
        {
            0->{
                val time= DateUtils.getWeekStartSunday(fragment.currentDate)
                time
            }
            1->{
                DateUtils.getWeekStartMonday(fragment.currentDate)
            }
            else->{
                val time= DateUtils.getWeekStartSaturday(fragment.currentDate)
                time
            }
        }
        // The lists and chartList are reset on every call, so switching weeks never mixes entries
        // from the previous selection into the chart or the day list. The !! throws if the
        // fragment's chartList is still null.
        fragment.barEntries=ArrayList()
        fragment.dailySleepData = ArrayList()
        val chartList = fragment.chartList!!
        chartList.clear()
        // This result is only tested for emptiness, which decides between the seven-day walk and
        // the placeholder view below.
        var listsleep = HealthRecordQuery.getSleepByDate(date)
        var sumb = 0
        var sumC = 0
        var sumf = 0
        var days = 0
        var avgstartTime: Long = 0
        var avgsleepTime: Long = 0
        val minuteUnit = fragment.minuteUnit
        val hourUnit = fragment.hourUnit
        if (listsleep.isNotEmpty()) {
            // The totals reset here are accumulated inside the loop and divided by days after it.
            fragment.totalSleepMinutes=0
            fragment.pageIndex=0
            var validDays = 0
            AppLogger.logDebug("getSleepData  weekStart  "+ DateUtils.toDayKey(currentDate) +" ")
            // Each pass adds exactly one chartList entry and one SleepDayEntry, through one of the
            // four add sites below, so index i-1 in dailySleepData lines up with the day's
            // position in the week.
            for (i in 1..7) {
                var listData= ArrayList<SleepData>()
                var tempList = HealthRecordQuery.getsleepdata(currentDate,true)
                var lastDay = HealthRecordQuery.getMainSleepByDate(currentDate)
                // When ViewHelper.matchesStoredAddress returns true for these arguments, both
                // queries are repeated with the DateUtils.toDayKey key in place of the Date.
                if(ViewHelper.matchesStoredAddress(OSportApplication.contextHolder, DateUtils.NestedUtils,"com.dradanor.gojiactive")){
                    tempList = HealthRecordQuery.getsleepdata(DateUtils.toDayKey(currentDate),true)
                    lastDay = HealthRecordQuery.getMainSleepByDate(DateUtils.toDayKey(currentDate))
                }
                // A day counts toward validDays and the stage sums only when it has both a main
                // sleep record and at least one segment.
                if (lastDay != null && tempList.isNotEmpty()) {
                    validDays++
                    sumb = lastDay.deepMinutes + sumb
                    sumC = lastDay.lightMinutes + sumC
                    sumf = lastDay.awakeMinutes + sumf
                    var beforstartLengthTime = 0
                    var afterendLengthTime = 0
                    var startTime = 0L
                    var endTime = 0L
                    var startindex = tempList.first()
                    var endindex = tempList.last()

                    // startTime holds seconds, while Calendar works in milliseconds.
                    startTime = startindex.startTime * 1000
                    endTime = endindex.startTime * 1000
                    //获取每天睡眠数据 判读开始时间和睡眠长度
                    calendar.timeInMillis = startTime
                    // This is the hour of the first segment converted to minutes, so 22:15 gives
                    // 1320.
                    val hour = calendar[Calendar.HOUR_OF_DAY] * 60 //夜晚时间转成分钟的
                    var mihute = calendar[Calendar.MINUTE]
                    // Starts after 20:59 count the minutes left until midnight; earlier starts
                    // count minutes after midnight. Example: 22:15 gives 1380-1320=60 plus
                    // 60-15=45, so 105, which is taken off the sum; 01:30 adds 60+30=90.
                    if (calendar[Calendar.HOUR_OF_DAY] > 20) {
                        beforstartLengthTime = 1380 - hour
                        mihute = 60 - mihute
                        afterendLengthTime = lastDay.deepMinutes + lastDay.lightMinutes - beforstartLengthTime - mihute
                    } else {
                        beforstartLengthTime = hour
                        afterendLengthTime = (lastDay.deepMinutes + lastDay.lightMinutes + beforstartLengthTime + mihute) % 1440
                    }
                    // Starts before midnight add a negative offset and later ones a positive
                    // offset. The signed sum lets one average span midnight; for example, 23:00
                    // gives -60.
                    avgstartTime = avgstartTime + if (calendar[Calendar.HOUR_OF_DAY] > 20) -(beforstartLengthTime + mihute).toLong() else (beforstartLengthTime + mihute).toLong()
                    calendar.timeInMillis = endTime
                    // For DEVICE_MELRITEC with a nonzero last segment type, the estimate from the
                    // start time and deep+light minutes is kept. Every other case replaces it with the clock
                    // time of the last segment.
                    if (endindex.status != 0) {
                        if(fragment.deviceAddress!="DEVICE_MELRITEC")
                        {
                            afterendLengthTime = calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
                        }
                    } else {
                        // With this address the end is moved one minute past the last segment's
                        // clock time, and minute 59 rolls into the next hour: 06:30 gives 391,
                        // while 06:59 becomes 07:00, which is 420.
                        if (fragment.deviceAddress == "DEVICE_VEEPOO") {
                            var houre = calendar[Calendar.HOUR_OF_DAY]
                            var minute = calendar[Calendar.MINUTE]
                            if (minute > 58) {
                                houre = houre + 1
                                minute = 0
                            } else {
                                minute = minute + 1
                            }
                            afterendLengthTime = houre * 60 + minute
                        } else {
                            afterendLengthTime = calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
                        }
                    }

                    // Each valid day adds its wake time as minutes after midnight. The sum is
                    // divided by validDays after the loop.
                    avgsleepTime = avgsleepTime + afterendLengthTime
                }
                // Kept segments are split by the hour they start: at or before 12 into
                // beforenTimelists, and after 12 into nextptimeList.
                var beforenTimelists = mutableListOf<SleepModel>()
                var nextptimeList = mutableListOf<SleepModel>()
                AppLogger.logDebug("getSleepData查询周睡眠分段"+tempList +" -----"+tempList.size+"---------"+lastDay)
                if (tempList.isNotEmpty() && lastDay != null) {
                    AppLogger.logDebug("getSleepData 查询周睡眠分段 "+i+" ")
                    var autostartTime = 0
                    var autosleepTime = 0
                    var ycSleepTime = 0
                    if (fragment.deviceAddress == "DEVICE_YC") {
                        ycSleepTime =
                            lastDay.deepMinutes + lastDay.lightMinutes
                    }

                    // A first or last segment with status 0 is left out of listData and of the
                    // hour split. The status 1 and status 2 totals still scan every segment, and
                    // the dropped ones add nothing to them because their status is 0.
                    tempList.forEachIndexed { index, it ->
                        if (index == 0 && it.status == 0) {
                        } else if (index == tempList.size - 1 && it.status == 0) {

                        } else {
                            listData.add(
                                SleepData(it.status,it.value)
                            )

                            // This local calendar shadows the outer one, so the outer instance
                            // keeps the day's end time that was set earlier.
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis =
                                it.startTime * 1000L
                            val hour = calendar[Calendar.HOUR_OF_DAY]

                            if (hour <= 12) {
                                beforenTimelists.add(it)
                            } else {
                                nextptimeList.add(it)

                            }

                        }
                        if (it.status == 1) {
                            autostartTime = autostartTime + it.value

                        } else if (it.status == 2) {
                            autosleepTime = autosleepTime + it.value
                        }
                    }
                    // A segment starting after noon is preferred as the day's start. The first
                    // morning segment is used only when no afternoon or evening segment was kept.
                    var startindex:SleepModel?=null
                    if (beforenTimelists.isNotEmpty()) {
                        startindex = beforenTimelists.first()
                    }
                    if(nextptimeList.isNotEmpty())
                    {
                        startindex = nextptimeList.first()
                    }

                    // startindex stays null when every segment was dropped, for example a day
                    // whose only segments have status 0. That day gets the same empty entry as a
                    // day with no data.
                    if(startindex!=null)
                    {
                        // offLength is the sum of the values of segments with status 1 and status
                        // 2.
                        val offLength = autostartTime + autosleepTime
                        val awakTime = lastDay.deepMinutes + lastDay.lightMinutes + lastDay.awakeMinutes
                        //算出最大y值
                        if (awakTime > fragment.yAxisMax) {
                            fragment.yAxisMax =  lastDay.deepMinutes.toFloat() + lastDay.lightMinutes+ lastDay.awakeMinutes
                        }
                        //算出最大y值
                        if (tempList.lastOrNull()?.startTime !=  null) {
                            // The hour of the last segment is taken as whole minutes since
                            // midnight. If it exceeds the axis, the axis becomes that value plus
                            // 60, and is then capped at 1440, the minutes in a day.
                            val sleepheartTime = DateUtils.getHourOfDay(Date(tempList.lastOrNull()?.startTime?.times(1000)!!)) * 60f
                            if (sleepheartTime > fragment.yAxisMax) {
                                fragment.yAxisMax = DateUtils.getHourOfDay(Date(tempList.lastOrNull()?.startTime?.times(1000)!!)) * 60f+60
                            }
                            if (fragment.yAxisMax > 1440f) {
                                fragment.yAxisMax = 1440f
                            }
                        }
                        if(fragment.deviceAddress=="DEVICE_VEEPOO")
                        {
                            // With this address the running total grows by the number of kept
                            // segments plus one, not by their values.
                            fragment.totalSleepMinutes = fragment.totalSleepMinutes + listData.size+1
                        }else{
                            fragment.totalSleepMinutes = fragment.totalSleepMinutes + offLength
                        }

                        days = days+1
                        if(fragment.deviceAddress=="DEVICE_VEEPOO")
                        {
                            // The length passed with listData follows the same device split as the
                            // total above. The label is the chosen start segment's time, converted
                            // from seconds to milliseconds.
                            chartList.add(SleepLineChartData(listData, listData.size.toFloat()+1,
                                DateFormatUtils.format("yyyy-MM-dd HH:mm:ss",Date(startindex.startTime*1000))))
                            fragment.dailySleepData.add(
                                SleepDayEntry(i-1, listData, startindex.startTime)
                            )
                        }else{
                            // ycSleepTime is nonzero only for DEVICE_YC, so for other addresses
                            // this always passes offLength.
                            chartList.add(SleepLineChartData(listData, if(ycSleepTime>offLength)ycSleepTime.toFloat() else offLength.toFloat()
                                ,DateFormatUtils.format("yyyy-MM-dd HH:mm:ss",Date(startindex.startTime*1000))))
                            fragment.dailySleepData.add(
                                SleepDayEntry(i-1, listData, startindex.startTime)
                            )
                        }
                    }else{
                        // An empty entry with a start of 0 keeps the day's slot, so the chart
                        // still has one position for each weekday.
                        chartList.add(SleepLineChartData(null, 0f,null))
                        fragment.dailySleepData.add(
                            SleepDayEntry(i-1,listData, 0L)
                        )
                    }
                } else {
                        chartList.add(SleepLineChartData(null, 0f,null))
                        fragment.dailySleepData.add(
                            SleepDayEntry(i-1,listData, 0L)
                        )
                }
                if(fragment.deviceAddress=="DEVICE_YC")
                {
                    if(lastDay!=null)
                    {
                        // For DEVICE_YC, pageIndex is reused as a running deep+light total. At the
                        // end it becomes the average in place of totalSleepMinutes.
                        fragment.pageIndex=fragment.pageIndex+lastDay.lightMinutes+lastDay.deepMinutes
                    }
                }
                // The date moves forward one day even when the day had no data, so the seven
                // passes cover one calendar week.
                currentDate=DateUtils.nextDay(currentDate)

            }
            AppLogger.logDebug("输出avgSleep=="+fragment.totalSleepMinutes+"+"+fragment.pageIndex+"++"+days+"  "+fragment.barEntries)
            // days counts only days with a chart start, and each of those is also a valid day, so
            // validDays is at least days and nonzero below. A week whose totals are all zero shows
            // the placeholders, as its shares cannot be taken.
            if (days != 0 && sumb + sumC + sumf != 0) {
                if (fragment.deviceAddress == "DEVICE_YC") {
                    // The average is taken over days, which counts only the days that got a chart
                    // start.
                    fragment.totalSleepMinutes= fragment.pageIndex /days
                } else {
                    fragment.totalSleepMinutes= fragment.totalSleepMinutes /days
                }

                // The shares are floored integer percentages. For example, deep 100, light 200 and
                // awake 50 give 350 in all and 28, 57 and 14. An awake share that floors to 0
                // while awake minutes exist is shown as 1.
                var alllength = sumb + sumC + sumf
                var sumfscope = sumf * 100 / alllength
                if (sumf > 0 && sumfscope == 0) {
                    sumfscope = 1
                }
                var sumbscope = sumb * 100 / alllength
                var sumcscope = sumC * 100 / alllength
                var avg = sumbscope + sumcscope + sumfscope
                // Flooring three shares loses less than 3 points, so avgNum is at most 2 and
                // idcAsc[i] stays in range. In the example above, 28+57+14 is 99; neither deep nor
                // light equals idcAsc[0], which is 14, so the extra point goes to awake, giving
                // 28, 57 and 15.
                if (avg < 100) {
                    val list = arrayListOf(sumbscope, sumcscope, sumfscope)
                    val avgNum:Int=100-avg
                    // 占比升序排列
                    val idcAsc = list.sortedWith(Comparator { a, b -> a.compareTo(b) })
                    for (i  in 0..avgNum-1)
                    {
                        if (sumbscope == list[0] && sumbscope==idcAsc[i])
                        {
                            list[0] = list[0] + 1
                        } else if (sumcscope == list[1] && sumcscope==idcAsc[i]) {
                            list[1] = list[1] + 1
                        } else {
                            list[2] = list[2] + 1
                        }
                    }
                    val bindericd=list.toList()
                    sumbscope = bindericd[0]
                    sumcscope = bindericd[1]
                    sumfscope = bindericd[2]
                }
                // The deep, light and awake shares are written in that order, each followed by a
                // percent sign.
                fragment.mBind.d.j.text="$sumbscope%"
                fragment.mBind.d.n.text="$sumcscope%"
                fragment.mBind.d.f.text="$sumfscope%"
                // Each stage is averaged over validDays and then split into hours and minutes. For
                // example, 900 deep minutes over 3 days gives 300, shown as 5 hours and 0 minutes.
                fragment.mBind.d.i.setText((sumb / validDays / 60).toString() + " " + hourUnit+ " " +(sumb / validDays % 60).toString() + " " +  minuteUnit)
                fragment.mBind.d.m.setText((sumC / validDays / 60).toString() + " " + hourUnit+ " " +(sumC / validDays % 60).toString() + " " +  minuteUnit)
                // When awake minutes exist but fewer than one per valid day, the floored average
                // would read 0 minutes. It is shown as 1 minute instead; for example, 3 minutes
                // over 5 days reads 0 hours 1 minute.
                if(sumf>=1&& sumf<validDays)
                {
                    fragment.mBind.d.e.setText( ""+(sumf / validDays / 60).toString() + " " + hourUnit+ " 1 " + minuteUnit)
                }else{
                    fragment.mBind.d.e.setText((sumf / validDays / 60).toString() + " " + hourUnit+ " " +(sumf / validDays % 60).toString() + " " + minuteUnit)
                }
//平均就寝时间
                if (avgstartTime > 0 && validDays > 0) {
                    avgstartTime = avgstartTime / validDays
                } else if (avgstartTime < 0) {
                    avgstartTime = 1440 + (avgstartTime / validDays)
                }
                if (avgstartTime > 0) {
                    fragment.mBind.p.setText(
                        String.format("%02d", avgstartTime / 60) +
                        ":" +
                        String.format("%02d", avgstartTime % 60)
                    )
                }else{
                    fragment.mBind.p.setText("00:00")
                }
                //平均睡眠结束时间
                if (avgsleepTime > 0) {
                    avgsleepTime = avgsleepTime / validDays
                } else if (avgsleepTime > 0) {
                    avgsleepTime = 1440 - (avgsleepTime / validDays)
                }
                if (avgsleepTime>0) {
                    fragment.mBind.q.setText(
                        String.format("%02d", avgsleepTime / 60) +
                        ":" +
                        String.format("%02d", avgsleepTime % 60)
                    )
                }else{
                    fragment.mBind.q.setText("00:00")
                }

            } else {
                // Here days is 0 or the stage totals are 0, so seven empty entries are added, the
                // totals are cleared and every label is set to a dash placeholder.
                for (i in 1..7) {
                    chartList.add(SleepLineChartData(null, 0f,null))
                }
                fragment.totalSleepMinutes=0
                fragment.pageIndex=0
                fragment.mBind.d.j.text="-%"
                fragment.mBind.d.n.text="-%"
                fragment.mBind.d.f.text="-%"
                fragment.mBind.p.setText("-- : --")
                fragment.mBind.q.setText("-- : --")
                fragment.mBind.d.i.setText("- " + hourUnit + " - " + minuteUnit)
                fragment.mBind.d.m.setText("- " + hourUnit + " - " + minuteUnit)
                fragment.mBind.d.e.setText("- " + hourUnit + " - " + minuteUnit)
            }
        } else {
            // With no sleep records for the selected date, the loop is skipped and the same dash
            // placeholders and seven empty entries are used.
            for (i in 1..7) {
                chartList.add(SleepLineChartData(null, 0f,null))
            }
            fragment.totalSleepMinutes=0
            fragment.pageIndex=0
            fragment.mBind.d.j.text="-%"
            fragment.mBind.d.n.text="-%"
            fragment.mBind.d.f.text="-%"
            fragment.mBind.p.setText("-- : --")
            fragment.mBind.q.setText("-- : --")
            fragment.mBind.d.i.setText("- " + hourUnit + " - " + minuteUnit)
            fragment.mBind.d.m.setText("- " + hourUnit + " - " + minuteUnit)
            fragment.mBind.d.e.setText("- " + hourUnit + " - " + minuteUnit)
        }
        // The chart is redrawn only after chartList, the axis maximum and the totals have been
        // rebuilt for the new week.
        fragment.refreshChart()
    }

}
