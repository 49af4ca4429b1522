package breathmonth

import app.dispatch3.DateRangeUtils
import com.dradanor.orunningplus.function.details.breathDetails.month.BreathingRateDetailsMonthFragment
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import com.jieli.component.utils.ComponentUtilsAliases
import java.util.Date

/**
 * The month picker of the breathing-rate month page: the picked month's breathing rates give its
 * lowest and average value; a month without readings shows "--".
 */
class BreathingMonthDateListener(private val fragment: BreathingRateDetailsMonthFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.todayDate = date
        val start = DateUtils.getFirstDayOfMonth(date)
        val end = Date(DateRangeUtils.getMonthEnd(start) * 1000)
        val values = HealthRecordQuery.getEmoBreathHistory(ComponentUtilsAliases.h(), start, end).map { it.breathRate }.filter { it > 0 }
        fragment.mBind.tvLowestValue.text = values.minOrNull()?.toString() ?: "--"
        fragment.mBind.tvAverageValue.text = if (values.isEmpty()) "--" else (values.sum() / values.size).toString()
    }
}
