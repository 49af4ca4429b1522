package reminder

import com.dradanor.orunningplus.utils.CalendarReminderHelper
import com.dradanor.orunningplus.utils.LogUtils
import java.util.Calendar

/**
 * Told how adding one running-plan reminder to the system calendar went; it logs the outcome with
 * the branch number and the reminder's day.
 */
class PlanReminderCallback(private val kind: Int, private val day: Calendar) : CalendarReminderHelper.CalendarCallback {

    // The day is read when the result comes; the caller may have moved its calendar on by then.
    override fun onSuccess() {
        LogUtils.d("plan reminder $kind added at ${day.time}")
    }

    override fun onFailure() {
        LogUtils.d("plan reminder $kind not added at ${day.time}")
    }
}
