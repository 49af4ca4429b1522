package fatiguelisteners

import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.function.details.fatigueDetails.day.FatigueDetailsDayFragment
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import com.jieli.component.utils.ComponentUtilsAliases
import java.util.Calendar
import java.util.Date

/**
 * The day picker of the fatigue day page: the picked day's fatigue readings become 24 hourly
 * columns on the chart, with the day's highest, lowest and average value, its level, and the
 * count of readings per level (d1 normal 0-29, d2 light 30-59, d3 medium 60-79, d4 heavy 80+, the
 * levels CommonUtils.showFatigueLevel uses).
 */
class DayDateChangeListener(private val fragment: FatigueDetailsDayFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.date = date
        val readings = HealthRecordQuery.getFatigueByDate(ComponentUtilsAliases.h(), date, true).filter { it.fatigue > 0 }
        fragment.heartRateEntries.clear()
        for (hour in 0 until 24) {
            val values = readings.filter {
                DateUtils.getHourOfDay(Calendar.getInstance().apply { timeInMillis = it.time * 1000 }.time) == hour
            }.map { it.fatigue }
            fragment.heartRateEntries.add(
                HeartRateEntry(hour, values.minOrNull() ?: 0, values.maxOrNull() ?: 0, ArrayList(values.map { ListHeartRate(hour, it, it) }))
            )
        }
        fragment.mBind.myChartView.setList(fragment.heartRateEntries, 0)
        val values = readings.map { it.fatigue }
        fragment.d1 = values.count { it < 30 }
        fragment.d2 = values.count { it in 30..59 }
        fragment.d3 = values.count { it in 60..79 }
        fragment.d4 = values.count { it >= 80 }
        fragment.mBind.tvFatigueMax.text = values.maxOrNull()?.toString() ?: "--"
        fragment.mBind.tvFatigueMin.text = values.minOrNull()?.toString() ?: "--"
        val average = if (values.isEmpty()) 0 else values.average().toInt()
        fragment.mBind.tvFatigueAvg.text = if (values.isEmpty()) "--" else average.toString()
        CommonUtils.showFatigueLevel(fragment.mBind.tvFatigueLevel, fragment.mBind.tvFatigueLevel, average, fragment.mBind.lpbFatigueBar, fragment.mBind.tvFatigueResult)
    }
}
