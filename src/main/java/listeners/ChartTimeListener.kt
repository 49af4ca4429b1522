package listeners

import com.dradanor.orunningplus.function.details.heartDetails.month.ZenneVikMonthFragment
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

/**
 * Month selector listener of the heart detail month page: the month picked in the selector
 * becomes the page's selected date, as a "TodayDate" event does.
 */
class ChartTimeListener(val fragment: ZenneVikMonthFragment) : DateSelectTodayView.onDateChageListener {

    override fun OnChage(date: Date) {
        AppLogger.logDebug("heart month OnChage $date")
        fragment.selectedDate = date
    }
}
