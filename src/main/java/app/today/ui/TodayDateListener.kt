/*
 * Forwards each date picked in the Today date selector straight to the fragment's setDate.
 */
package app.today.ui

import com.dradanor.orunningplus.function.main.today.TodayFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

class TodayDateListener(
    private val fragment: TodayFragment
) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.setDate(date)
    }
}
