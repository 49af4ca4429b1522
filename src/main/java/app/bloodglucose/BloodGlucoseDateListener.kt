/*
 * Passes a date picked in a DateSelectView to the blood glucose week fragment. The fragment stores
 * the date, reloads that week's data from it and then rebuilds its chart.
 */
package app.bloodglucose

import com.dradanor.orunningplus.function.details.bloodGlucose.week.BloodGlucoseDetailWeekFragment
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

class BloodGlucoseDateListener(
    private val fragment: BloodGlucoseDetailWeekFragment
) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.currentDate = date
        fragment.loadWeekData(fragment.currentDate)
        fragment.setupChart()
    }
}
