/*
 * Reacts to a date picked in a DateSelectView by storing it on SleepDetailDayFragment and
 * refreshing the sleep day screen. When the fragment's package name equals one specific value, a
 * separate path runs. It resets the summary fields to "--" and builds one SleepLineChartData from
 * that date's sleep segments and main sleep record. It then fills the hours, minutes and goal
 * percentage, redraws the line chart and returns. Otherwise it asks the fragment to load the day
 * data and the pie chart. It then looks up the stored SleepStateModel for that day's midnight and
 * the fragment's userId, and shows its mood icon and selected pre-sleep states through the
 * adapter.
 */
package com.dradanor.orunningplus.function.details.sleepDetails.day

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import app.database.RealmDatabase
import com.dradanor.orunningplus.utils.DateFormatUtils
import ext.toRealmArray
import com.dradanor.db.model.SleepModel
import com.dradanor.db.model.SleepStateModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.main.miraRio.linChart.HomeLinChartLayout
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.dateView.DateSelectView
import com.dradanor.orunningplus.view.linChart.SleepData
import com.dradanor.orunningplus.view.linChart.SleepLineChartData
import java.util.Calendar
import java.util.Date

 class SleepDayDateListener(private val fragment:SleepDetailDayFragment): DateSelectView.onDateChageListener{
    override fun OnChage(date: Date) {
        // Set first because both branches read fragment.date, including loadDayData and the
        // midnight query below.
        fragment.date = date
        if (fragment.packageName == "com.timeproducts.limitsmart"){
            val sleepList = HealthRecordQuery.getSleepRecords(date, true)
            // Every summary field starts at "--", so a field whose minutes stay zero, or a record
            // that fails the checks below, keeps the placeholder instead of the previous date's
            // value.
            fragment.mBind.tvTotalSleepHour.setText("--")
            fragment.mBind.tvTotalSleepMin.setText("--")
            fragment.mBind.tvLightSleepHour.setText("--")
            fragment.mBind.tvLightSleepMin.setText("--")
            fragment.mBind.tvDeepSleepHour.setText("--")
            fragment.mBind.tvDeepSleepMin.setText("--")
            fragment.mBind.tvAwakeHour.setText("--")
            fragment.mBind.tvAwakeMin.setText("--")
            fragment.mBind.tvSleepPercent.setText("--")
            GeoLogUtils.logDebug("睡眠分段时间 $sleepList $date")
            val totalSleep = HealthRecordQuery.getMainSleepByDate(date)
            val sleepRecords = HealthRecordQuery.getSleepRecords(date, true)
            GeoLogUtils.logDebug("查询睡眠 totalSleep  $totalSleep")
            // Light and deep sleep minutes feed the chart total here. The value is null when the date
            // has no main sleep record.
            val validSleepMinutes = totalSleep?.let { it.lightSleepMinutes + it.deepSleepMinutes }

            if (validSleepMinutes != null) {
                // extraList is cleared here and gets exactly one chart entry on every path below,
                // so the chart always draws a single entry.
                val list = fragment.extraList
                list.clear()

                val dateList = ArrayList<SleepData>()
                val eightDateList = ArrayList<SleepModel>()
                val restDateList = ArrayList<SleepModel>()

                // With statuses [0, 2, 1, 0], only the two middle segments reach dateList. A
                // one-element list with status 0 is dropped by the first check.
                for ((index, it) in sleepList.withIndex()) {
                    // A leading or trailing segment of type 0 is not drawn
                    if (index == 0 && it.status == 0){
                        continue
                    }
                    if(index == sleepList.size-1 && it.status == 0){
                        continue
                    }
                    dateList.add(SleepData(it.status, it.value))


                    val calendar: Calendar = Calendar.getInstance()
                    // startTime is in epoch seconds, hence the multiplication by 1000 for Calendar
                    // milliseconds.
                    calendar.timeInMillis = it.startTime * 1000
                    if (calendar.get(Calendar.HOUR_OF_DAY) <= 12) {
                        eightDateList.add(it)
                    } else {
                        restDateList.add(it)
                    }
                }

                if (sleepList.isNotEmpty()){
                    // A leading status-0 segment is not drawn, so the chart label takes the start
                    // time of the second segment instead. The size check keeps sleepList[1] in
                    // range. For example, segments starting at 22:10 (status 0) and 22:40 give a
                    // label at 22:40.
                    if (sleepList[0].status == 0&& sleepList.size > 1) {
                        list.add(
                            SleepLineChartData(
                                dateList,
                                validSleepMinutes.toFloat(),
                                DateFormatUtils.formatDate(
                                    "yyyy-MM-dd HH:mm:ss",
                                    Date(sleepList[1].startTime * 1000)
                                )
                            )
                        )
                    }else{
                        list.add(
                            SleepLineChartData(
                                dateList,
                                validSleepMinutes.toFloat(),
                                DateFormatUtils.formatDate(
                                    "yyyy-MM-dd HH:mm:ss",
                                    Date(sleepList[0].startTime * 1000)
                                )
                            )
                        )
                    }
                }else{
                    // With no segments, the single entry carries null data, zero minutes and a
                    // null label.
                    list.add(
                        SleepLineChartData(
                            null,
                            0.toFloat(),
                            null
                        )
                    )
                }
            } else {
                val list = fragment.extraList
                list.clear()
                // 没有有效数据,直接添加
                list.add(
                    SleepLineChartData(
                        null,
                        0.toFloat(),
                        null
                    )
                )
            }
            val result2 = totalSleep
            if (result2 != null) {
                val map = HashMap<String, List<SleepModel>>()

                val validSleepMinutes = result2.lightSleepMinutes + result2.deepSleepMinutes

                // Valid minutes as a share of the user's goalSleep, truncated toward zero; for
                // example, 420 minutes against a goal of 480 gives 87.5, shown as "87%".
                fragment.mBind.tvSleepPercent.setText(
                    (validSleepMinutes.toFloat() / AccountManager.getSettingsManager().userInfo.goalSleep * 100).toInt()
                        .toString() + "%"
                )
                // Durations are filled only when the record has a nonzero start time and the date
                // has segments. The total counts light plus deep minutes, without awake minutes.
                // Each part replaces its "--" only when above zero; for example, 250 minutes shows
                // 4 and 10.
                if (result2.startTime != 0L && sleepRecords.isNotEmpty()) {
                    val totalMinutes = result2.lightSleepMinutes + result2.deepSleepMinutes
                    fragment.mBind.tvTotalSleepHour.setText((totalMinutes / 60).toString())
                    fragment.mBind.tvTotalSleepMin.setText((totalMinutes % 60).toString())
                    if (result2.lightSleepMinutes > 0){
                        fragment.mBind.tvLightSleepHour.setText((result2.lightSleepMinutes / 60).toString())
                        fragment.mBind.tvLightSleepMin.setText((result2.lightSleepMinutes % 60).toString())
                    }
                    if (result2.deepSleepMinutes > 0){
                        fragment.mBind.tvDeepSleepHour.setText((result2.deepSleepMinutes / 60).toString())
                        fragment.mBind.tvDeepSleepMin.setText((result2.deepSleepMinutes % 60).toString())
                    }
                    if (result2.awakeMinutes > 0){
                        fragment.mBind.tvAwakeHour.setText((result2.awakeMinutes / 60).toString())
                        fragment.mBind.tvAwakeMin.setText((result2.awakeMinutes % 60).toString())
                    }
                }
                GeoLogUtils.logDebug("查询睡眠 返回有效数据  $map  it  $result2 ")
            }

            // The chart is reset from extraList using the full display width in pixels, read from
            // the application context's default display, and then rebuilt.
            fragment.mBind.sleepLineChart?.apply {
                val metrics = DisplayMetrics()
                val wm = OSportApplication.contextHolder.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.defaultDisplay.getMetrics(metrics)
                HomeLinChartLayout.resetWithData(
                    this, fragment.extraList,metrics.widthPixels
                )
            }
            fragment.mBind.sleepLineChart?.buildCharts()
            fragment.mBind.layoutSleepChart.visibility = View.VISIBLE
            return
        }

        fragment.loadDayData(fragment.date)
        fragment.updatePieChart()
        // The key is the date's local midnight in epoch seconds. Milliseconds are not reset, but
        // the integer division by 1000 drops them. When no row matches, first().find() leaves
        // sleepStateModel null.
        fragment.sleepStateModel = RealmDatabase.db.query(
            SleepStateModel::class,"time == $0 AND mac == $1",
            Calendar.getInstance().apply {
                time = fragment.date
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)

            }.time.time/1000, fragment.userId
        ).first().find()

        // Selection and mood state are cleared before reading the model, so a date with no stored
        // model shows no mood icon and no selected pre-sleep states.
        fragment.stateIds = emptyArray<Int?>().toRealmArray()
        fragment.stateId = -1
        fragment.mBind.layoutMood.ivMood0.visibility = View.GONE
        fragment.mBind.layoutMood.ivMood1.visibility = View.GONE
        fragment.mBind.layoutMood.ivMood2.visibility = View.GONE
        fragment.mBind.layoutMood.ivMood3.visibility = View.GONE
        fragment.mBind.layoutMood.ivMood4.visibility = View.GONE
        fragment.dateSet = LinkedHashSet()

        fragment.sleepStateModel?.let {
            // A mood of -1 is skipped; values 0 to 4 each reveal one icon, and any other value
            // matches no branch and shows nothing.
            if (it.mood != -1){
                when(it.mood){
                    0-> {
                        fragment.mBind.layoutMood.ivMood0.visibility = View.VISIBLE
                    }
                    1-> {
                        fragment.mBind.layoutMood.ivMood1.visibility = View.VISIBLE
                    }
                    2-> {
                        fragment.mBind.layoutMood.ivMood2.visibility = View.VISIBLE
                    }
                    3-> {
                        fragment.mBind.layoutMood.ivMood3.visibility = View.VISIBLE
                    }
                    4-> {
                        fragment.mBind.layoutMood.ivMood4.visibility = View.VISIBLE
                    }
                }
            }
            // Each stored pre-sleep state goes into the new dateSet; as a LinkedHashSet it drops
            // duplicates and keeps insertion order.
            it.preSleepState.forEach {
                fragment.dateSet.add(it)
            }
        }

        // The adapter receives stateList and then the new dateSet, whose values it compares
        // against row layout positions. The set has to be assigned here because dateSet was
        // replaced with a new object above. The refresh then redraws every row.
        fragment.sleepDataAdapter?.setNewData(fragment.stateList)
        fragment.sleepDataAdapter?.selectedPositions = fragment.dateSet
        fragment.sleepDataAdapter?.notifyDataSetChanged()
    }


}
