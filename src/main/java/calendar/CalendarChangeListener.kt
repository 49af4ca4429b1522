package calendar

import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.view.calendarWeekView.OneCalendarView

/**
 * Month changes of the date picker's calendar. The view already shows the new month itself; the
 * picker keeps no month of its own, so the change is only logged.
 */
class CalendarChangeListener : OneCalendarView.OnCalendarChangeListener {

    override fun nextMonth() {
        AppLogger.logDebug("calendar nextMonth")
    }

    override fun prevMonth() {
        AppLogger.logDebug("calendar prevMonth")
    }
}
