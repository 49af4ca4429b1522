package monthlistener

import com.dradanor.orunningplus.function.details.fatigueDetails.month.FatigueDetailsMonthFragment
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

/** The month picker of the fatigue month page: the page's month becomes the picked one and is loaded. */
class MonthSwitchListener(private val fragment: FatigueDetailsMonthFragment) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.selectedDate = date
        fragment.updateMonth(date)
    }
}
