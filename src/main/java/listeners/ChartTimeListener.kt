package listeners

import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.function.details.heartDetails.month.ZenneVikMonthFragment
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import com.jieli.component.utils.ComponentUtilsAliases
import java.util.Calendar
import java.util.Date

/**
 * Month selector listener of the heart detail month page: the month picked in the selector
 * becomes the page's selected date, as a "TodayDate" event does, and the month's stored heart
 * rates of the current watch give its average, highest and lowest reading (l, m and n, in the
 * order of the week page's tvAvgHeart, tvMaxHeart and tvMinHeart); a month without readings
 * shows "-", as the week page does. Chart i gets one column per day of the month (the day's lowest
 * to highest reading), as the week page's chart and the other month pages' charts (month mode 2).
 */
class ChartTimeListener(val fragment: ZenneVikMonthFragment) : DateSelectTodayView.onDateChageListener {

    override fun OnChage(date: Date) {
        AppLogger.logDebug("heart month OnChage $date")
        fragment.selectedDate = date
        val start = DateUtils.getFirstDayOfMonth(date)
        // The last second of the month's last day.
        val end = Date(DateUtils.getNextMonth(start).time - 1000)
        val readings = HealthRecordQuery.getHeartRateHistoryInRange(ComponentUtilsAliases.h(), start, end).filter { it.heartRate > 0 }
        val values = readings.map { it.heartRate }
        val texts = if (values.isEmpty()) listOf("-", "-", "-")
            else listOf(values.average().toInt(), values.max(), values.min()).map { it.toString() }
        fragment.mBind.l.text = texts[0]
        fragment.mBind.m.text = texts[1]
        fragment.mBind.n.text = texts[2]
        fragment.heartRateEntries.clear()
        val calendar = Calendar.getInstance()
        for (day in 1..31) {
            val dayValues = readings.filter { calendar.timeInMillis = it.timestamp * 1000; calendar[Calendar.DAY_OF_MONTH] == day }.map { it.heartRate }
            fragment.heartRateEntries.add(HeartRateEntry(day, dayValues.minOrNull() ?: 0, dayValues.maxOrNull() ?: 0))
        }
        val red = fragment.resources.getColor(ColorRes.red_heart_color)
        fragment.mBind.i.setLineColor(red)
        fragment.mBind.i.setSelectRightColor(red)
        fragment.mBind.i.setList(fragment.heartRateEntries, 2)
        fragment.mBind.i.setDate(date)
    }
}
