/*
 * Reacts to a date picked in the week view of the calorie details: it stores the date on the
 * fragment, reloads that week's data and redraws the chart.
 */
package calories.listeners

import com.dradanor.orunningplus.function.details.caloriesDeatails.week.CaloriesDetailWeekFragment
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

class CaloriesWeekDateListener(private val fragment: CaloriesDetailWeekFragment) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.selectedDate = date

        fragment.loadWeekData(date)
        AppLogger.logDebug("输出currDate" + fragment.selectedDate)
        fragment.updateChart()
    }
}
