/*
 * Stores each date picked on the month fragment, then reloads its data for that date before
 * rebuilding the chart.
 */
package app.distance

import com.dradanor.orunningplus.function.details.distanceDeatails.month.DistanceDetailMonthFragment
import com.dradanor.orunningplus.view.dateView.DateSelectView

import java.util.Date

class DistanceDateListener(
    private val fragment: DistanceDetailMonthFragment
) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.selectedDate = date

        fragment.loadData(fragment.selectedDate)
        fragment.setupChart()
    }
}
