/*
 * Stores each date picked in the date picker on the week temperature fragment, then has the
 * fragment reload that week from the stored date.
 */
package app.ui.temp

import com.dradanor.orunningplus.function.details.tempDeatails.week.TempDetailWeekFragment
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

class TempWeekDateListener(
    private val fragment: TempDetailWeekFragment
) : DateSelectView.onDateChageListener {

    override fun OnChage(date: Date) {
        fragment.selectedDate = date
        fragment.loadWeekData(fragment.selectedDate)
    }
}
