package calendarcallbacks

import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CalendarReminderHelper
import java.util.Calendar

/**
 * Told whether a plan reminder or calendar event could be written to the system calendar; it
 * logs the result with [kind] (which call asked) and the event's time, when [calendar] gives one.
 */
class CalendarEventCallback(val kind: Int, val calendar: Calendar? = null) : CalendarReminderHelper.CalendarCallback {
    override fun onSuccess() {
        AppLogger.log("calendar event $kind added ${calendar?.time ?: ""}")
    }

    override fun onFailure() {
        AppLogger.log("calendar event $kind not added ${calendar?.time ?: ""}")
    }
}
