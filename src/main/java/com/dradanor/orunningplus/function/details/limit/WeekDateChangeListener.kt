/*
 * Rebuilds the week chart when the selected date changes. It queries the readings for the date and
 * keeps them raw in fragment.entries. It picks the week's first day from a saved preference and
 * walks seven days, filling fragment.bpEntries with daily averages and fragment.weekLabels with
 * day/month labels while tracking the lowest and highest daily averages. It then feeds the chart,
 * clears any old marker and installs a WeekBarClickListener that shares a fresh marker reference.
 */
package com.dradanor.orunningplus.function.details.limit

import com.dradanor.db.model.BPModel
import com.dradanor.orunningplus.bean.BPWeekBean
import com.dradanor.orunningplus.databinding.FragmentLimitAccumulationWeekBinding
import com.dradanor.orunningplus.manager.BloodPressureManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.dateView.DateSelectView
import android.view.View
import timeutil.DateHelper
import java.util.Date
import kotlin.jvm.internal.Ref

class WeekDateChangeListener(
    val fragment: LimitAccumulationWeekFragment
) : DateSelectView.onDateChageListener {

    override fun OnChage(date: Date) {
        LogUtils.log("时间改变  $date")
        
        // The week start below is computed from fragment.currentDate, so this is set first.
        fragment.currentDate = date
        val queryBloodPressureByWeek = BloodPressureManager.queryBloodPressureByDay(date)
        fragment.entries.clear()
        // Both lists are cleared because entries gets the raw records and bpEntries is rebuilt
        // with add(i, ...) from index 0.
        fragment.bpEntries.clear()
        
        fragment.entries.addAll(queryBloodPressureByWeek)
        
        DateUtils.getWeekStartMonday(fragment.currentDate)
        // "time_format_week" defaults to 1: 0 starts the week on Sunday, 1 on Monday, and any
        // other value on Saturday.
        val startDay = if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
            DateUtils.getWeekStartSunday(fragment.currentDate)
        } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
            DateUtils.getWeekStartMonday(fragment.currentDate)
        } else {
            DateUtils.getWeekStartSaturday(fragment.currentDate)
        }
        
        // WeekBarClickListener adds the tapped bar's offset to selectedDate to build its date
        // label.
        fragment.selectedDate = startDay
        var currentDay = startDay
        val bpList = mutableListOf<BPModel>()
        var maxD = 0
        var minD = 0
        var maxS = 0
        var minS = 0
        
        // One pass per day, so bpEntries holds exactly seven beans and weekLabels indices 0 to 6
        // are filled.
        repeat(7) { i ->
            val main = DateHelper.getYear(currentDay)
            val sub = DateHelper.getMonth(currentDay)
            val weekDay = DateHelper.getDayIndex(currentDay)
            
            // 收集当天的数据
            queryBloodPressureByWeek.forEach {
                // Times are seconds scaled to milliseconds. A record is kept when its day of month
                // minus one equals DateHelper.getDayIndex of the current day.
                if (DateUtils.getDayOfMonth(Date(1000 * it.time)) - 1 == weekDay) {
                    bpList.add(it)
                }
                if (it.dbp > 0 && it.sbp > 0) {
                    it.dbp
                    it.sbp
                }
            }
            
            val dbpSum = bpList.sumOf { it.dbp }
            val sbpSum = bpList.sumOf { it.sbp }
            
            LogUtils.log("dbpSum==$dbpSum  sbpSum==$sbpSum bpList =${bpList.size}")
            
            // Days without readings get a default BPWeekBean, which the bar listener shows as
            // "--".
            if (dbpSum == 0 || sbpSum == 0 || bpList.size <= 0) {
                fragment.bpEntries.add(i, BPWeekBean())
                LogUtils.log("bpList2==${fragment.bpEntries}")
            } else {
                // Zero acts as "unset": the first day with data seeds min and max, and later days
                // only widen the range.
                if (minD == 0) {
                    minD = dbpSum / bpList.size
                }
                if (minS == 0) {
                    minS = sbpSum / bpList.size
                }
                if (maxD == 0) {
                    maxD = dbpSum / bpList.size
                }
                if (maxS == 0) {
                    maxS = sbpSum / bpList.size
                }
                if (dbpSum / bpList.size < minD) {
                    minD = dbpSum / bpList.size
                }
                if (dbpSum / bpList.size > maxD) {
                    maxD = dbpSum / bpList.size
                }
                if (sbpSum / bpList.size < minS) {
                    minS = sbpSum / bpList.size
                }
                if (sbpSum / bpList.size > maxS) {
                    maxS = sbpSum / bpList.size
                }
                // Values are truncated integer averages, e.g. sbp readings of 125 and 130 give
                // 127. The bean's date is the current time, not the day being processed.
                fragment.bpEntries.add(i, BPWeekBean(sbpSum / bpList.size, dbpSum / bpList.size, Date(), 0, 0, 0, 0))
                LogUtils.log("bpList2==${fragment.bpEntries}")
            }
            // Cleared so each day's sums cover only that day's readings.
            bpList.clear()
            
            // Labels read like "5/6", built from DateUtils day and month values.
            fragment.weekLabels[i] = "${DateUtils.getDayOfMonth(currentDay)}/${DateUtils.getMonthOfYear(currentDay)}"
            currentDay = DateUtils.getNextDay(currentDay)
        }
        
        val binding = fragment.mBind as FragmentLimitAccumulationWeekBinding
        
        // The average label is the midpoint of the highest and lowest daily averages, e.g. 136 and
        // 120 give 128.
        if (maxD != 0 && minD != 0 && maxS != 0 && minS != 0) {
            binding.tvSbpAverage.text = ((maxS + minS) / 2).toString()
            binding.tvDbpAverage.text = ((maxD + minD) / 2).toString()
            binding.tvSbpMax.text = maxS.toString()
            binding.tvDbpMax.text = maxD.toString()
            binding.tvSbpMin.text = minS.toString()
            binding.tvDbpMin.text = minD.toString()
        } else {
            binding.tvSbpAverage.text = "-"
            binding.tvDbpAverage.text = "-"
            binding.tvSbpMax.text = "-"
            binding.tvDbpMax.text = "-"
            binding.tvSbpMin.text = "-"
            binding.tvDbpMin.text = "-"
        }
        
        // weekLabels needs at least eight slots; the eighth is blanked after the seven day labels.
        fragment.weekLabels[7] = ""
        
        LogUtils.log("输出bpList2=${fragment.bpEntries}")
        binding.accumulationView.setXTitle(fragment.weekLabels)
        binding.accumulationView.setBPData(fragment.bpEntries)
        
        // A new ref, together with clearing the container, drops the previous week's marker before
        // the new listener is attached.
        val barViewRef = Ref.ObjectRef<View?>()
        val container = binding.rlValueDetailsTitle2
        container.removeAllViews()
        
        binding.tvBpValue.text = "--"
        binding.tvBpTime.text = "--"
        
        // Attached last, once selectedDate and bpEntries hold this week's values.
        binding.accumulationView.setOnBarClickListener(WeekBarClickListener(container, barViewRef, fragment))
    }
}
