/*
 * Rebuilds the month chart whenever the selected date changes. It stores the date on the fragment
 * and queries that month's readings. It then walks the days of the month, averaging each day's
 * readings into fragment.entries and tracking the lowest and highest daily averages for the
 * summary labels. Finally it hands labels and entries to the chart, clears any old marker and
 * installs a new MonthBarClickListener that shares a fresh marker reference with this method.
 */
package com.dradanor.orunningplus.function.details.limit

import android.view.View
import com.dradanor.db.model.BPModel
import com.dradanor.orunningplus.bean.BPWeekBean
import com.dradanor.orunningplus.databinding.FragmentLimitAccumulationMonthBinding
import com.dradanor.orunningplus.manager.BloodPressureManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date
import kotlin.jvm.internal.Ref

class MonthDateChangeListener(
    val fragment: LimitAccumulationMonthFragment
) : DateSelectView.onDateChageListener {

    override fun OnChage(date: Date) {
        LogUtils.log("时间改变  $date")
        
        // Later month math reads fragment.currentDate rather than date, so this assignment has to
        // come first.
        fragment.currentDate = date
        val queryBloodPressureByDate = BloodPressureManager.queryBloodPressureByDate(date)
        
        // Entries are cleared so that add(i, ...) below appends day i at index i, starting from an
        // empty list.
        fragment.entries.clear()
        
        // 计算当前月的天数
        var startDate: Date = DateUtils.getFirstDayOfMonth(fragment.currentDate)
        // One label slot per day of the month, filled as "day/month" inside the loop.
        val weekDays = arrayOfNulls<String>(DateUtils.getDaysOfMonth(fragment.currentDate))
        
        val bpList = mutableListOf<BPModel>()
        // Zero means "not set yet": the first day with data seeds all four values, and the summary
        // treats any remaining zero as no data.
        var maxD = 0
        var minD = 0
        var maxS = 0
        var minS = 0
        
        repeat(DateUtils.getDaysOfMonth(fragment.currentDate)) { i ->
            weekDays[i] = "${DateUtils.getDayOfMonth(startDate)}/${DateUtils.getMonthOfYear(startDate)}"
            
            queryBloodPressureByDate.forEach {
                // Record times are in seconds, multiplied by 1000 for Date's milliseconds. A
                // record joins day i when its day of month minus one equals i, e.g. the 5th goes
                // to index 4. The whole query result is rescanned for every day.
                if (DateUtils.getDayOfMonth(Date(1000 * it.time)) - 1 == i) {
                    it.dbp
                    it.sbp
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
            
            // Days with no readings get an all-zero bean, which the bar listener shows as "--".
            if (dbpSum == 0 || sbpSum == 0 || bpList.size <= 0) {
                fragment.entries.add(i, BPWeekBean(0, 0, startDate, 0, 0, 0, 0))
            } else {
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
                // Integer division truncates, e.g. sbp readings of 121 and 124 give 245 / 2 = 122.
                fragment.entries.add(i, BPWeekBean(sbpSum / bpList.size, dbpSum / bpList.size, startDate, 0, 0, 0, 0))
            }
            
            // bpList is reused across iterations; without clearing it, one day's readings would
            // add into the next day's sums.
            bpList.clear()
            // Advancing startDate here keeps each bean's date and label in step with index i.
            startDate = DateUtils.getNextDay(startDate)
        }
        
        LogUtils.log("bpList2===${fragment.entries.size}")
        
        val binding = fragment.mBind as FragmentLimitAccumulationMonthBinding
        
        // The "average" is the midpoint of the highest and lowest daily averages, e.g. max 140 and
        // min 120 give 130, not the mean of all readings.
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
        
        binding.accumulationView.setXTitle(weekDays)
        binding.accumulationView.setBPData(fragment.entries)
        
        // A fresh ref plus removeAllViews drops the previous month's marker, so the new listener
        // starts with no stale view.
        val barViewRef = Ref.ObjectRef<View?>()
        val container = binding.rlValueDetailsTitle2
        container.removeAllViews()
        
        binding.tvBpValue.text = "--"
        binding.tvBpTime.text = "--"
        
        // Installed after setBPData, so taps are handled against the entries just built.
        binding.accumulationView.setOnBarClickListener(MonthBarClickListener(fragment, container, barViewRef))
    }
}
