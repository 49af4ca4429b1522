package monthlisteners

import com.dradanor.orunningplus.function.details.pecificDetails.month.SolleNoMonthFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

/** The month picker of the stress month page: the picked month becomes the page's month. */
class DateSelectListener(private val fragment: SolleNoMonthFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.date = date
    }
}
