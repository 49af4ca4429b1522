/*
 * Stores the newly picked date on the week fragment and then reloads its data; because the field
 * is set first, initData already sees the new date.
 */
package app.chart.week

import com.dradanor.orunningplus.function.details.boDeatails.week.BoDetailWeekFragment
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

class WeekDateChangeListener(val boDetailWeekFragment: BoDetailWeekFragment) :
    DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        boDetailWeekFragment.mSelectedDate = date
        boDetailWeekFragment.initData()
    }
}
