/*
 * Rebuilds the sleep detail day screen each time the date selector reports a new date. OnChage
 * stores the date on the fragment and reads the day's sleep segments and main sleep record through
 * HealthRecordQuery. From these it fills the segment chart, the goal percentage and rating, the
 * light, deep and awake shares pie, and the 24-hour dial entries. It also sets bed and wake times
 * and lists the Realm sleep records for an evening-to-evening window. It then builds seven daily
 * goal bars and restores the day's saved mood and pre-sleep selection. The fragment's lists are
 * cleared and refilled on each call, and fields such as startTime and endTime are set before the
 * closing block copies them into text views, so that block must stay last.
 */
package com.dradanor.orunningplus.function.details.oslSleepDetails.day

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.data.PieEntry
import com.dradanor.db.model.SleepModel
import com.dradanor.db.model.SleepStateModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.StepLastBean
import com.dradanor.orunningplus.databinding.FragmentSleepDeatailDayOslBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.details.stepDeatails.day.StepDataDayAdapter
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.dateView.DateSelectView
import com.dradanor.orunningplus.view.linChart.SleepData
import com.dradanor.orunningplus.view.linChart.SleepLineChartData
import app.database.RealmDatabase
import com.dradanor.orunningplus.utils.DateFormatUtils
import app.format.CommonUtils as StringConcat
import helpers.CollectionHelper
import io.realm.kotlin.ext.query
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date-change callback bound to one SleepDetailDayFragment; it holds no state of its own and
 * writes everything into that fragment and its binding.
 */
class SleepDayDateChangeListener(
    val fragment: SleepDetailDayFragment,
) : DateSelectView.onDateChageListener {
    /**
     * Runs the whole refresh on the calling thread, including a blocking Realm write transaction
     * and several HealthRecordQuery reads for the chosen date and the six days before it.
     */
    override fun OnChage(date: Date) {
        // The cast throws a ClassCastException if the fragment's binding is of another type.
        val binding = fragment.mBind as FragmentSleepDeatailDayOslBinding
        fragment.selectedDate = date
        val detailList = HealthRecordQuery.getSleepRecords(date, true)
        // Both duration texts start as dashes and are replaced further down only when the day has
        // a main record and at least one segment.
        binding.minText.setText("-")
        binding.lastSevenDayTitleText.setText("-")
        GeoLogUtils.logDebug("睡眠分段时间 $detailList $date")
        val totalSleep = HealthRecordQuery.getMainSleepByDate(date)
        val totalData = HealthRecordQuery.getSleepRecords(date, true)
        GeoLogUtils.logDebug("查询睡眠 totalSleep  $totalSleep")
        val manynaps = fragment.napsList
        // With no main record the chart still gets one entry built from null data, so it always
        // has exactly one item to draw.
        if (totalSleep != null) {
            manynaps.clear()
            val sleepData = ArrayList<SleepData>()
            val sleepHour = ArrayList<SleepModel>()
            val sleepHour1 = ArrayList<SleepModel>()

            for ((index, item) in detailList.withIndex()) {
                // leading and trailing awake segments are not drawn
                if (index == 0 && item.status == 0
                    || (index == detailList.size - 1 && item.status == 0)
                ) {
                } else {
                    // Segment timestamps are in seconds, so each is multiplied by 1000 before it
                    // goes into a Calendar or Date.
                    sleepData.add(SleepData(item.status, item.value))

                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = item.timestamp * 1000
                    val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)

                    if (hourOfDay <= 12) {
                        sleepHour1.add(item)
                    } else {
                        sleepHour.add(item)
                    }
                }
            }

            // The chart label is the start time of the first drawn segment: when the first record
            // is awake it is skipped, so a day starting with awake at 23:10 and sleep at 23:25 is
            // labelled 23:25.
            if (detailList.isNotEmpty()) {
                val fistInetail = detailList[0]
                if (fistInetail.status == 0 && detailList.size > 1) {
                    val chartData = SleepLineChartData(
                        sleepData,
                        totalSleep.deepMinutes.toFloat(),
                        DateFormatUtils.formatDate(
                            "yyyy-MM-dd HH:mm:ss",
                            Date(detailList[1].timestamp * 1000)
                        )
                    )
                    manynaps.add(chartData)
                } else {
                    val chartData = SleepLineChartData(
                        sleepData,
                        totalSleep.deepMinutes.toFloat(),
                        DateFormatUtils.formatDate(
                            "yyyy-MM-dd HH:mm:ss",
                            Date(detailList[0].timestamp * 1000)
                        )

                    )
                    manynaps.add(chartData)
                }
            } else {
                // An empty segment list still adds one empty entry, matching the no-record case.
                val chartData = SleepLineChartData(null, 0f, null)
                manynaps.add(chartData)
            }
        } else {
            manynaps.clear()
            val chartData = SleepLineChartData(null, 0f, null)
            manynaps.add(chartData)
        }
        val userInfo = fragment.userInfo
        if (totalSleep != null) {
            val validSmps = HashMap<String, String>()

            val totalDeepTime =
                totalSleep.deepMinutes
            val exerciseSobrietyTime = totalSleep.lightMinutes + totalDeepTime
            userInfo.recalculate()
            val record = HealthRecordQuery.getGoalForDate(date)

            val currentTargetMinutes = record.sleepGoal
            // Goals of 3600 or more are treated as seconds and turned into minutes: 28800 becomes
            // 480, while 480 is kept as it is.
            val targetMinutes = if (currentTargetMinutes > 3599) {
                currentTargetMinutes / 60
            } else {
                currentTargetMinutes
            }

            // Light plus deep minutes against the goal, clamped to 0..100; 300 + 120 = 420 of 480
            // gives 87. A zero goal makes the float division infinite, which the clamp turns into
            // 100, or NaN when the sleep is also zero, which toInt makes 0.
            val status =
                (exerciseSobrietyTime.toFloat() / targetMinutes * 100).toInt().coerceIn(0, 100)
            binding.wakeUpText.setText("$status%")

            // Maps the percentage onto a 0..5 grade: 87 gives 4.35.
            val rate = status / 20f

            binding.ratingBar.setGrade(rate)
            if (totalSleep.timestamp != 0L && totalData.isNotEmpty()) {

                val sleepMinutes =
                    totalSleep.deepMinutes + totalSleep.lightMinutes

                // Splits asleep minutes into hours and remainder: 425 shows as 7 and 5.
                binding.minText.setText("${sleepMinutes / 60}")
                binding.lastSevenDayTitleText.setText("${sleepMinutes % 60}")
            }

            GeoLogUtils.logDebug("查询睡眠 返回有效数据  $validSmps  it  $totalSleep ")
        }
        // The chart is given the screen width in pixels and the current list, with drawing
        // switched off and old child views removed, before buildCharts runs on it.
        binding.specificSleepChart?.let {
            val wm =
                AppContextHolder.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(outMetrics)
            val width: Int = outMetrics.widthPixels
            it.dataList = manynaps
            it.chartWidth = width
            it.drawEnabled = false
            it.removeAllViews()
        }
        binding.specificSleepChart?.buildCharts()

        val time = fragment.selectedDate
        val itemList = fragment.itemList
        itemList.clear()
        val tempList = fragment.tempList
        tempList.clear()
        val listData = HealthRecordQuery.getSleepRecords(time, true)
        val manyHealthDatas = HealthRecordQuery.getSleepRecords(time, false)
        val sleepData = HealthRecordQuery.getMainSleepByDate(time)
        val minute = fragment.minuteUnit
        val hour = fragment.hourUnit

        // Detailed figures need both segment queries non-empty, a main record and a non-zero sum
        // of light, deep and awake minutes; otherwise the else branch shows placeholders.
        if (listData.isNotEmpty() && manyHealthDatas.isNotEmpty() && sleepData != null && (sleepData.lightMinutes + sleepData.awakeMinutes + sleepData.deepMinutes) != 0) {
            GeoLogUtils.logDebug("getSleepData  ${listData.size}")
            GeoLogUtils.logDebug("getSleepData  $sleepData")
            GeoLogUtils.logDebug("getSleepDatalist  $listData")
            val total = sleepData.deepMinutes + sleepData.lightMinutes
            val total1 =
                sleepData.deepMinutes + sleepData.lightMinutes + sleepData.awakeMinutes

            val ah = (total / 60).toString()
            val am = (total % 60).toString()
            // wakeTime gets the light minutes, sleepTime the deep minutes and napStart the awake
            // minutes, each split into whole hours and leftover minutes (250 gives 4 and 10) and
            // passed with the unit strings.
            fragment.wakeTime = StringConcat.appendTwoStrings(
                com.jieli.component.utils.ComponentUtilsAliases.o(
                    " ",
                    hour,
                    (sleepData.lightMinutes / 60),
                    (sleepData.lightMinutes % 60),
                    " "
                ), " ", minute
            )
            fragment.sleepTime = StringConcat.appendTwoStrings(
                com.jieli.component.utils.ComponentUtilsAliases.o(
                    " ",
                    hour,
                    (sleepData.deepMinutes / 60),
                    (sleepData.deepMinutes % 60),
                    " "
                ), " ", minute
            )
            fragment.napStart = StringConcat.appendTwoStrings(
                com.jieli.component.utils.ComponentUtilsAliases.o(
                    " ",
                    hour,
                    (sleepData.awakeMinutes / 60),
                    (sleepData.awakeMinutes % 60),
                    " "
                ), " ", minute
            )
            // total1 includes awake minutes, so the three shares below are parts of the whole
            // night, not only of the asleep time.
            if (total1 > 0) {
                GeoLogUtils.logDebug(
                    StringConcat.builderOf("totaltotal", "  ", total1, sleepData.lightMinutes, "  ")
                        .append(fragment.bedTime).toString()
                )
                // Integer percentages truncate toward zero.
                var awakeState = sleepData.awakeMinutes * 100 / total1

                // A non-zero awake time that rounds down to 0% is shown as 1% so it stays visible:
                // 2 of 500 minutes gives 0, then 1.
                if (sleepData.awakeMinutes > 0 && awakeState == 0) {
                    awakeState = 1
                }

                var lightShare = sleepData.lightMinutes * 100 / total1

                var deepShare = sleepData.deepMinutes * 100 / total1

                val mut = lightShare + deepShare + awakeState
                // distribute the rounding loss so the three shares add up to 100
                if (mut < 100) {
                    val arrayList = arrayListOf(lightShare, deepShare, awakeState)
                    val sortList = arrayList.sortedWith(compareBy { it })
                    for (i in 0 until 100 - mut) {
                        if (lightShare == arrayList[0] && lightShare == sortList[i]) {
                            arrayList[0] = arrayList[0] + 1
                        } else if (deepShare == arrayList[1] && deepShare == sortList[i]) {
                            arrayList[1] = arrayList[1] + 1
                        } else {
                            arrayList[2] = arrayList[2] + 1
                        }
                    }
                    val sort = arrayList.toList()
                    lightShare = sort[0]
                    deepShare = sort[1]
                    awakeState = sort[2]
                }

                // bedTime holds the light share, napEnd the deep share and wakeUpTime the awake
                // share.
                fragment.bedTime = "$lightShare%"
                fragment.napEnd = "$deepShare%"
                fragment.wakeUpTime = "$awakeState%"
                val pieChart =
                    binding.sleepPresleepOslBinding.pieChart
                // Entries and colors share one order (light, deep, awake), so the pie pairs each
                // share with its color by position.
                val pieEntries: List<PieEntry> = listOf(
                    PieEntry(lightShare.toFloat()),
                    PieEntry(deepShare.toFloat()),
                    PieEntry(awakeState.toFloat())
                )
                val colors = listOf(
                    ContextCompat.getColor(AppContextHolder.appContext, R.color.blue_sleep_color),
                    ContextCompat.getColor(AppContextHolder.appContext, R.color.deepblue_sleep_color),
                    ContextCompat.getColor(AppContextHolder.appContext, R.color.yellow_sleep_color)
                )
                CommonUtils.setPieChartData(pieChart, pieEntries, colors)
            }
            // The fragment receives asleep minutes only; awake minutes are left out.
            fragment.updateSleepDuration(sleepData.deepMinutes + sleepData.lightMinutes)
            // Running total of minutes placed on the 24-hour dial; what is left of 1440 becomes
            // the closing gray entry.
            var sleepPercent = 0

            val deviceType = fragment.deviceId
            var beforeDate: Date? = null
            // Each branch that adds an entry to itemList also adds a color, either directly or
            // through ChildTaskUtils.addColor, so the two lists stay paired by position.
            for ((i, item) in manyHealthDatas.withIndex()) {
                if (deviceType == "DEVICE_VEEPOO") {
                    val data = Date(1000 * item.timestamp)
                    // The first record sets beforeDate to itself, so it never counts as a gap.
                    if (beforeDate == null) {
                        beforeDate = data
                    }

                    // fill gaps of more than five days with gray segments
                    if (DateUtils.daysBetween(data, beforeDate) > 5L) {
                        // Each missing day adds a gray entry sized by the current segment's value:
                        // a gap of 7 days adds seven such entries.
                        val days = DateUtils.daysBetween(data, beforeDate).toInt()
                        for (j in 1..days) {
                            sleepPercent += item.value
                            itemList.add(
                                PieEntry(
                                    SleepDetailDayFragment.minutesToPercent(item.value.toFloat())
                                )
                            )

                            ChildTaskUtils.addColor(OSportApplication.contextHolder, R.color.gray_heart_color, tempList)
                        }
                        GeoLogUtils.logDebug(
                            "删除sleepBean.date==" + DateUtils.describeDifference(
                                "$beforeDate",
                                "$data",
                            )
                        )
                    }

                    beforeDate = data
                }
                // Awake segments are treated differently by device type; non-awake segments always
                // go on the dial in their state color.
                if (item.status == 0) {
                    if (deviceType == "DEVICE_FUNDO" ||
                        deviceType == "DEVICE_YC" ||
                        deviceType == "DEVICE_ZH" ||
                        deviceType == "DEVICE_MELRITEC" ||
                        deviceType == "DEVICE_CRP"
                    ) {
                        GeoLogUtils.logDebug("醒来时间不计入睡眠")
                        // For the listed device types, awake segments are dropped until some
                        // minutes have been counted, so leading awake time is not drawn.
                        if (sleepPercent != 0) {
                            sleepPercent += item.value
                            itemList.add(
                                PieEntry(
                                    SleepDetailDayFragment.minutesToPercent(item.value.toFloat())
                                )
                            )
                            // && binds tighter than ||, so the segment is gray when it is the
                            // first, the last, or the second of a list longer than one; other
                            // awake segments are yellow.
                            if (manyHealthDatas.size > 1 && i == 1 || i == 0 || i == manyHealthDatas.size - 1) {
                                ChildTaskUtils.addColor(OSportApplication.contextHolder, R.color.gray_heart_color, tempList)
                            } else {
                                ChildTaskUtils.addColor(OSportApplication.contextHolder, R.color.yellow_sleep_color, tempList)
                            }
                        }
                    } else {

                        sleepPercent += item.value
                        itemList.add(
                            PieEntry(
                                SleepDetailDayFragment.minutesToPercent(item.value.toFloat())
                            )
                        )
                        // For other devices an awake segment longer than 90 minutes is gray, and a
                        // shorter one takes the normal state color.
                        if (item.value > 90) {
                            ChildTaskUtils.addColor(OSportApplication.contextHolder, R.color.gray_heart_color, tempList)

                        } else {
                            tempList.add(
                                CommonUtils.getSleepStateColor(
                                    item.status
                                )
                            )
                        }
                        GeoLogUtils.logDebug(
                            "pieDatas==3=" + item.value
                        )

                    }

                } else {
                    sleepPercent += item.value
                    itemList.add(
                        PieEntry(
                            SleepDetailDayFragment.minutesToPercent(item.value.toFloat())
                        )
                    )

                    tempList.add(
                        CommonUtils.getSleepStateColor(
                            item.status
                        )
                    )
                }
            }
            // Fills the rest of the day: with 480 minutes counted, the last gray entry covers 960.
            itemList.add(
                PieEntry(
                    SleepDetailDayFragment.minutesToPercent((1440f - sleepPercent))
                )
            )


            ChildTaskUtils.addColor(OSportApplication.contextHolder, R.color.gray_heart_color, tempList)
            GeoLogUtils.logDebug("pieDatas==$sleepPercent $itemList")

            // Bed time is the start of the first non-awake segment, or of the first segment when
            // all are awake.
            val getBed = listData.firstOrNull { it.status != 0 } ?: listData.first()
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = getBed.timestamp * 1000
            val sleepHour = calendar.get(Calendar.HOUR_OF_DAY)
            var sleepLastMinute = calendar.get(Calendar.MINUTE)

            val minutesBetween = sleepHour * 60

            // Turns the bed time into a dial angle: 23:00 is 1380 of 1440 minutes, 345 degrees,
            // minus 90 gives 255; 06:00 gives 0.
            fragment.dayPercent = (minutesBetween + sleepLastMinute) / 1440.0f * 360.0f - 90.0f
            if (deviceType == "DEVICE_OPLAYER") {
                // For this device type the angle comes from the other segment query, though
                // startTime below still uses the earlier bed time.
                val getBed1 = manyHealthDatas.firstOrNull { it.status != 0 } ?: manyHealthDatas.first()
                val calendarBed = Calendar.getInstance()

                val calendarWake = Calendar.getInstance().also {
                    it.setTimeInMillis(getBed1.timestamp * 1000)
                }

                fragment.dayPercent =
                    (calendarWake.get(Calendar.HOUR_OF_DAY) * 60 + calendarWake.get(Calendar.MINUTE)) / 1440.0f * 360.0f - 90.0f

            }


            GeoLogUtils.logDebug("startrotationAngle ${fragment.dayPercent}" + "  ++" + sleepHour + "  ++" + sleepLastMinute)
            // startTime must be formatted here, before sleepLastMinute is overwritten in the next
            // block.
            fragment.startTime = "${String.format("%02d", sleepHour)}:${
                String.format(
                    "%02d",
                    sleepLastMinute
                )
            }"


            val latestItem = listData.last()

            // Estimated wake clock in minutes after midnight. Bed at 22:30 with 480 minutes asleep
            // gives 480 - (1380 - 1320) - 30 = 390, which is 06:30. Bed at 01:15 with 400 minutes
            // gives (400 + 60 + 15) % 1440 = 475, which is 07:55.
            val sleepLastHour =
                if (sleepHour > 20) {
                    sleepLastMinute = 60 - sleepLastMinute
                    sleepData.deepMinutes + sleepData.lightMinutes - (1380 - minutesBetween) - sleepLastMinute
                } else {
                    (sleepData.deepMinutes + sleepData.lightMinutes + minutesBetween + sleepLastMinute) % 1440
                }
            // Reuses the bed-time Calendar for the start time of the last segment.
            calendar.timeInMillis = latestItem.timestamp * 1000
            val lastHour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute1 = calendar.get(Calendar.MINUTE)
            val currentDeviceType = com.veepoo.protocol.OneLineHelpers.e()

            val sleepEndTime =
                if (latestItem.status != 0) {
                    // DEVICE_MELRITEC uses the computed wake minutes. Other devices add the last
                    // segment's duration to its start time: 06:40 plus 20 gives 07:00.
                    if (currentDeviceType == "DEVICE_MELRITEC") {
                        "${String.format("%02d", sleepLastHour / 60)}:${
                            String.format(
                                "%02d",
                                sleepLastHour % 60
                            )
                        }"
                    } else {

                        val startTime =
                            DateUtils.parseToMillis("$lastHour:$minute1", SimpleDateFormat("HH:mm", Locale.getDefault()))
                        // value is in minutes and startTime in milliseconds, so the duration is
                        // scaled by 60000.
                        val calculatedTime = latestItem.value * 60000 + startTime
                        SimpleDateFormat("HH:mm").format(
                            Date(calculatedTime)
                        )
                    }
                } else {

                    if (calendar.time == null) {
                        "00 : 00"
                    } else {
                        // When the last segment is awake, this device type shows one minute past
                        // its start (06:40 becomes 06:41, 06:59 becomes 07:00); other devices show
                        // the start unchanged.
                        if (deviceType == "DEVICE_VEEPOO") {
                            val wakeHour: Int
                            val wakeMinute: Int
                            if (minute1 > 58) {
                                wakeHour = lastHour + 1
                                wakeMinute = 0
                            } else {
                                wakeMinute = minute1 + 1
                                wakeHour = lastHour
                            }
                            "${String.format("%02d", wakeHour)}:${String.format("%02d", wakeMinute)}"

                        } else {

                            "${String.format("%02d", lastHour)}:${String.format("%02d", minute1)}"

                        }

                    }

                }

            fragment.endTime = sleepEndTime


            GeoLogUtils.logDebug(
                "起床时间：" +
                        "devivceType=" + currentDeviceType
                        + " sleepLast.sleepMode=" + latestItem.status +
                        " sleepBed=" + fragment.startTime + " sleepWake=" + fragment.endTime +
                        " u=" + sleepLastHour + " sleepLastHour=" + lastHour + " starLastMinute=" + sleepLastMinute
            )


            val data = ArrayList<SleepModel>()
            // records from 19:00 of the previous day until 18:59:59 of the selected day
            val calendarDay = Calendar.getInstance()
            val year = DateUtils.getYear(fragment.selectedDate)
            val month = DateUtils.getMonth(fragment.selectedDate)
            val day = DateUtils.getDay(fragment.selectedDate)
            // Calendar months start at zero, hence month - 1; day - 1 on the first of a month
            // rolls back to the previous month's last day, as a lenient Calendar does.
            calendarDay.set(year, month - 1, day - 1, 19, 0, 0)
            // Realm stores time in seconds, and both bounds are exclusive in the query below.
            var startTime = calendarDay.time.time / 1000
            calendarDay.set(year, month - 1, day, 18, 59, 59)
            var endTime = calendarDay.time.time / 1000

            RealmDatabase.db.writeBlocking {
                data.addAll(
                    RealmDatabase.db
                        .query<SleepModel>(
                            "time > \$0 AND time < \$1",
                            startTime, endTime
                        )
                        .find()
                )

            }

            binding.lastSevenDayLayout.setVisibility(View.VISIBLE)
            val linearLayoutManager1 = GridLayoutManager(fragment.context, 1)
            binding.lastSevenDayRecyclerView.setLayoutManager(linearLayoutManager1)

            // Each stored record shows its duration split into hours and minutes next to its date
            // string.
            val preSleepDayAdapter =
                SleepDetailDayFragment.PreSleepDayAdapter(fragment.getglobalTextColor1(), ArrayList(data.map { PreSleepState(it.sleepDuration / 60, it.sleepDuration % 60, it.strDate) }))
            binding.lastSevenDayRecyclerView.setAdapter(preSleepDayAdapter)
        } else {
            // Placeholder values for a day without usable data; a startTime that starts with a
            // dash later also resets the chart axis labels.
            fragment.startTime = "-- : --"
            fragment.endTime = "-- : --"
            fragment.sleepTime = "- $hour - $minute"
            fragment.wakeTime = "- $hour - $minute"
            fragment.napStart = "- $hour - $minute"
            fragment.bedTime = "-%"
            fragment.napEnd = "-%"
            fragment.wakeUpTime = "-%"
            val minutes = 0
            fragment.updateSleepDuration(minutes)

            binding.lastSevenDayLayout.setVisibility(View.GONE)
            binding.minText.setText("-")
            binding.lastSevenDayTitleText.setText("-")
            binding.wakeUpText.setText("-%")

            val rate = 0f

            binding.ratingBar.setGrade(rate)
            val pieChart =
                binding.sleepPresleepOslBinding.pieChart
            // A single full gray slice stands in for the empty pie.
            val pieEntries: List<PieEntry> = listOf(PieEntry(100.0f))
            val colors = listOf(ContextCompat.getColor(AppContextHolder.appContext, R.color.gray_heart_color_bgk))

            CommonUtils.setPieChartData(pieChart, pieEntries, colors)
        }
        binding.levelText.setText(fragment.startTime)
        binding.napsValueText.setText(fragment.endTime)
        // The chart spans the whole day when there is no bed time, and otherwise runs from bed
        // time to wake time.
        if (fragment.startTime.startsWith("-")) {
            binding.chartStartText.setText("00:00")
            binding.chartEndText.setText("23:59")
        } else {
            binding.chartStartText.setText(fragment.startTime)
            binding.chartEndText.setText(fragment.endTime)
        }

        binding.sleepPresleepOslBinding.sleepTimeText.setText(fragment.sleepTime)
        binding.sleepPresleepOslBinding.wakeTimeText.setText(fragment.wakeTime)
        binding.sleepPresleepOslBinding.napStartText.setText(fragment.napStart)
        binding.sleepPresleepOslBinding.bedTimeText.setText(fragment.bedTime)
        binding.sleepPresleepOslBinding.napEndText.setText(fragment.napEnd)
        binding.sleepPresleepOslBinding.wakeUpTimeText.setText(fragment.wakeUpTime)
        userInfo.recalculate()
        val listStepAllBeans: ArrayList<StepLastBean> = ArrayList()
        // The seven columns run from six days before the selected date up to it, oldest first.
        for (i in 1..7) {
            // i - 7 runs from -6 to 0, so the first column is six days before the selected date.
            val weekStartDate = DateUtils.addDays(i - 7, fragment.selectedDate)
            var targetStep = HealthRecordQuery.getGoalForDate(weekStartDate)
                .sleepGoal
            // Same seconds-to-minutes rule as the day goal: 28800 becomes 480.
            if (targetStep > 3599) {
                targetStep /= 60
            }
            GeoLogUtils.logDebug("weekStartDateweekStartDate=$weekStartDate")

            val record = HealthRecordQuery.getMainSleepByDate(weekStartDate)
            val listBean = StepLastBean()
            listBean.setStr(DateUtils.formatDate("MM/dd", weekStartDate))
            listBean.setType(2)
            if (record != null) {
                val sleepTime =
                    (record.deepMinutes + record.lightMinutes)
                // Asleep minutes against that day's goal, capped at 100: 390 of 480 gives 81.
                val percent = (sleepTime.toFloat() / targetStep * 100)
                listBean.setPressure(if (percent > 100) 100 else percent.toInt())

                listStepAllBeans.add(listBean)
            } else {
                // A day without a main record still gets a column, at zero.
                listBean.setPressure(0)
                listStepAllBeans.add(listBean)
            }
        }
        fragment.stepAdapter = StepDataDayAdapter(R.layout.item_step_state, listStepAllBeans)
        fragment.stepAdapter?.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        // Seven grid columns, one per day, so all bars sit in a single row.
        val layoutManager = GridLayoutManager(fragment.mActivity, 7)

        binding.lastSevenDayNapsRecyclerView.setLayoutManager(layoutManager)
        binding.lastSevenDayNapsRecyclerView.setAdapter(fragment.stepAdapter)
        // Midnight of the selected date in seconds, the key under which the day's mood and
        // pre-sleep state are stored together with the user id.
        val dayStart = Calendar.getInstance().also {
            it.setTime(fragment.selectedDate)
            it.set(Calendar.HOUR_OF_DAY, 0)
            it.set(Calendar.MINUTE, 0)
            it.set(Calendar.SECOND, 0)
        }.time.time / 1000
        fragment.sleepStateModel = RealmDatabase.db.query<SleepStateModel>(
            "time == \$0 AND mac == \$1",
            dayStart, fragment.userId
        )
            .first().find()
        fragment.stateIds = CollectionHelper.createList<Int>()
        fragment.selectedIndex = -1
        // All mood icons are hidden first, so a day with no saved state, a mood of -1 or a value
        // outside 0..4 shows none.
        binding.sleepStateMoodBinding.moodIcon0.visibility = View.GONE
        binding.sleepStateMoodBinding.moodIcon1.visibility = View.GONE
        binding.sleepStateMoodBinding.moodIcon2.visibility = View.GONE
        binding.sleepStateMoodBinding.moodIcon3.visibility = View.GONE
        binding.sleepStateMoodBinding.moodIcon4.visibility = View.GONE


        // A fresh set each time, so selections from the previously shown day do not carry over.
        fragment.selectedSet = LinkedHashSet()
        val sleepStateModel = fragment.sleepStateModel
        sleepStateModel?.let {
            if (it.mood != -1) {
                when (it.mood) {
                    0 -> binding.sleepStateMoodBinding.moodIcon0.visibility = View.VISIBLE
                    1 -> binding.sleepStateMoodBinding.moodIcon1.visibility = View.VISIBLE
                    2 -> binding.sleepStateMoodBinding.moodIcon2.visibility = View.VISIBLE
                    3 -> binding.sleepStateMoodBinding.moodIcon3.visibility = View.VISIBLE
                    4 -> binding.sleepStateMoodBinding.moodIcon4.visibility = View.VISIBLE
                }
            }
            // Saved pre-sleep state ids become the adapter's selected positions below.
            it.preSleepState.forEach { id ->
                fragment.selectedSet.add(id)
            }
        }

        // The adapter gets the state list again, then the new selection, then a full redraw.
        fragment.sleepAdapter?.setNewData(fragment.sleepStates)
        fragment.sleepAdapter?.selectedPositions = fragment.selectedSet
        fragment.sleepAdapter?.notifyDataSetChanged()
    }
}
