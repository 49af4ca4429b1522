package calendar

import android.content.Intent
import com.dradanor.orunningplus.function.calender.CalenderActivity
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.view.calendarWeekView.Day
import com.dradanor.orunningplus.view.calendarWeekView.OneCalendarView

/**
 * Day taps of the date picker: the tapped day goes back to the screen that opened the picker as
 * SELECT_DATE (yyyy-MM-dd) with result code 2, the code its onActivityResult reads, and the
 * picker closes. A long press is only logged.
 */
class CalendarClickListener(val activity: CalenderActivity) : OneCalendarView.OneCalendarClickListener {

    override fun dateOnClick(day: Day?, position: Int) {
        if (day == null) return
        activity.setResult(2, Intent().putExtra("SELECT_DATE", String.format("%d-%02d-%02d", day.year, day.month, day.day)))
        activity.finish()
    }

    override fun dateOnLongClick(day: Day?, position: Int) {
        AppLogger.logDebug("calendar dateOnLongClick $position")
    }
}
