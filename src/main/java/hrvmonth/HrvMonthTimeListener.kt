package hrvmonth

import app.dispatch3.DateRangeUtils
import com.dradanor.orunningplus.function.details.lannoRia.month.LannoRiaMonthFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import com.jieli.component.utils.ComponentUtilsAliases
import java.util.Date

/**
 * The month picker of the HRV month page: the picked month's HRV readings give its lowest,
 * highest and average value (kept in currentYear, currentMonth and currentDay as the week page
 * keeps them), shown in the page's value texts; a month without readings shows "-".
 */
class HrvMonthTimeListener(private val fragment: LannoRiaMonthFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.todayDate = date
        val start = DateUtils.getFirstDayOfMonth(date)
        val end = Date(DateRangeUtils.getMonthEnd(start) * 1000)
        val values = HealthDataManager.getHrvHistoryInRange(ComponentUtilsAliases.h(), start, end).map { it.hrv }.filter { it > 0 }
        fragment.currentYear = values.minOrNull() ?: 0
        fragment.currentMonth = values.maxOrNull() ?: 0
        fragment.currentDay = if (values.isEmpty()) 0 else values.sum() / values.size
        val texts = listOf(fragment.currentYear, fragment.currentMonth, fragment.currentDay).map { if (values.isEmpty()) "-" else it.toString() }
        fragment.mBind.valueText1.text = texts[0]
        fragment.mBind.valueText2.text = texts[1]
        fragment.mBind.valueText3.text = texts[2]
    }
}
