/*
 * Stores each date picked on the day fragment, then recomputes its weight statistics for that
 * date.
 */
package app.weight

import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment
import com.dradanor.orunningplus.view.dateView.DateSelectView

import java.util.Date

internal class WeightDateListener(private val fragment: WeightDetailDayFragment) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.date = date
        fragment.updateWeightStats()
    }
}
