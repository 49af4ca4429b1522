/*
 * Loads the blood-pressure records for a newly selected day and fills the owning fragment's chart
 * and summary fields with them. The records are read for the current device's mac and stored in
 * the fragment's entries list. They are then turned into 24 hourly bar entries for bpChart. The
 * chart gets an AccumulationDayBarListener that shares a selection holder and the details
 * container, and six text fields get averages and extremes.
 */
package com.dradanor.orunningplus.function.details.limit

import com.dradanor.orunningplus.bean.BpEntry
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Calendar
import java.util.Date

class LimitAccumulationDayDateListener(private val fra:LimitAccumulationDayFragment) : DateSelectView.onDateChageListener{
    override fun OnChage(date: Date) {
        GeoLogUtils.logDebug("时间改变  $date")
        fra.currentDate = date

        val list= HealthRecordQuery
            .queryDistinctBloodPressureByDay(
                AccountManager.getSettingsManager().getDeviceInfo().mac,date)

        // Zero readings count as missing and are dropped before averaging, so systolic values 120,
        // 130 and 0 give (120+130)/2 = 125, with integer division cutting off any remainder.
        val high = list.filter { value ->
            value.highPressure > 0 }
        val low = list.filter { value ->
            value.lowPressure > 0 }

        val avgHigh = if (high.isNotEmpty()) high.sumOf { value ->
            value.highPressure } / high.size else 0

        val avgLow = if (low.isNotEmpty()) low.sumOf { value ->
            value.lowPressure } / low.size else 0

        // Extremes are taken over every record, zeros included, so a record with highPressure 0
        // makes the minimum systolic 0. The variable holds the max record first and is then reused
        // for the min.
        var priortity = list.maxByOrNull { it.highPressure }
        val priortityValue = if (priortity != null) priortity.highPressure else 0
        priortity = list.minByOrNull { it.highPressure }

        val priortityLowValue = if (priortity != null) priortity.highPressure else 0

        var priortityLow = list.maxByOrNull { it.lowPressure }
        val priortityLowValueLowMax = if (priortityLow != null) priortityLow.lowPressure else 0
        priortityLow = list.minByOrNull { it.lowPressure }


        val priortityLowValueLowMin= if (priortityLow != null) priortityLow.lowPressure else 0


        fra.entries.clear()
        fra.entries.addAll(list)
        fra.bpEntries = arrayListOf()

        // Starts empty and goes to the bar listener, so each date change hands that listener a new
        // selection holder.
        val selectIndex = kotlin.jvm.internal.Ref.ObjectRef<android.view.View?>()
        fra.mBind.rlValueDetailsTitle2.removeAllViews()
        fra.mBind.textUnit2.text = "--"
        fra.mBind.textUnit5.text = "--"
        // one bar entry per hour of the day
        (0..23).forEach { value ->
            val filter = fra.entries.filter {a->
                DateUtils.getHourOfDay(
                    Calendar.getInstance().also { cal ->
                        cal.timeInMillis = a.time*1000L

                    }.time
                ) == value
            }
            // Record time is in seconds, hence the multiplication by 1000 for the hour lookup.
            // Within an hour only the first positive reading is kept, and an hour without one gets
            // 0, so bpEntries always holds exactly 24 entries with x from 0 to 23.
            val oneHigh = filter.mapNotNull {
                if (it.highPressure > 0) it.highPressure else null
            }
            var hignValue = oneHigh.firstOrNull()
            val oneLow = filter.mapNotNull {
                if (it.lowPressure > 0) it.lowPressure else null
            }
            var lowValue = oneLow.firstOrNull()

            fra.bpEntries.add(
                BpEntry(
                    value,
                    hignValue ?: 0, lowValue ?: 0)
            )
        }
        fra.mBind.bpChart.setBPData(fra.bpEntries)
        fra.mBind.bpChart.setOnBarClickListener(
            AccumulationDayBarListener(
                container = fra.mBind.rlValueDetailsTitle2,
                selectIndex,
                fra
            )
        )

        // With no records the "-" placeholders replace the computed zeros. Otherwise fields 2 to 5
        // show max systolic, max diastolic, min systolic and min diastolic, in that order.
        if (list.isEmpty()) {
            fra.mBind.textDes0.text = "-"
            fra.mBind.textDes1.text = "-"
            fra.mBind.textDes2.text = "-"
            fra.mBind.textDes3.text = "-"
            fra.mBind.textDes4.text = "-"
            fra.mBind.textDes5.text = "-"
        }else{
            fra.mBind.textDes0.text = avgHigh.toString()
            fra.mBind.textDes1.text = avgLow.toString()
            fra.mBind.textDes2.text = priortityValue.toString()
            fra.mBind.textDes3.text = priortityLowValueLowMax.toString()
            fra.mBind.textDes4.text = priortityLowValue.toString()
            fra.mBind.textDes5.text = priortityLowValueLowMin.toString()
        }
    }
}
