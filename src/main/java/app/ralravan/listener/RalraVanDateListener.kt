/*
 * Keeps the week step view in line with the date picker. Each date change is stored on the
 * fragment, that date's week data is reloaded, and only afterward is the chart set up again.
 */
package app.ralravan.listener

import com.dradanor.orunningplus.function.details.stepDeatails.week.StepDetailWeekFragment
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

class RalraVanDateListener(
    private val fragment: StepDetailWeekFragment,
) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.selectedDate = date
        fragment.loadWeekData(fragment.selectedDate)
        fragment.setupChart()
    }
}
