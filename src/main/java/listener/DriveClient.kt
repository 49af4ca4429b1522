package listener

import com.dradanor.orunningplus.function.details.pecificDetails.week.SolleNoWeekFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

/** The week picker of the stress week page: the picked week becomes the page's week. */
class DriveClient(private val fragment: SolleNoWeekFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.weekTime = date
    }
}
