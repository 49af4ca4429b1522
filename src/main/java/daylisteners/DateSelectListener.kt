package daylisteners

import com.dradanor.orunningplus.function.details.pecificDetails.day.SolleNoDayFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

/** The day picker of the stress day page: the picked day becomes the page's day. */
class DateSelectListener(private val fragment: SolleNoDayFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.date = date
    }
}
