package listeners

import com.dradanor.orunningplus.function.details.heartDetails.month.ZenneVikMonthFragment
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import com.jieli.component.utils.a_2
import java.util.Date

/**
 * Month selector listener of the heart detail month page: the month picked in the selector
 * becomes the page's selected date, as a "TodayDate" event does, and the month's stored heart
 * rates of the current watch give its average, highest and lowest reading (l, m and n, in the
 * order of the week page's tvAvgHeart, tvMaxHeart and tvMinHeart); a month without readings
 * shows "-", as the week page does.
 */
class ChartTimeListener(val fragment: ZenneVikMonthFragment) : DateSelectTodayView.onDateChageListener {

    override fun OnChage(date: Date) {
        AppLogger.logDebug("heart month OnChage $date")
        fragment.selectedDate = date
        val start = DateUtils.getFirstDayOfMonth(date)
        // The last second of the month's last day.
        val end = Date(DateUtils.getNextMonth(start).time - 1000)
        val values = HealthRecordQuery.getHeartRateHistoryInRange(a_2.h(), start, end).map { it.heartRate }.filter { it > 0 }
        val texts = if (values.isEmpty()) listOf("-", "-", "-")
            else listOf(values.average().toInt(), values.max(), values.min()).map { it.toString() }
        fragment.mBind.l.text = texts[0]
        fragment.mBind.m.text = texts[1]
        fragment.mBind.n.text = texts[2]
    }
}
