package listener

import com.dradanor.orunningplus.utils.CalendarReminderHelper
import com.dradanor.orunningplus.utils.LogUtils

/** Told how deleting one running-plan reminder from the system calendar went; it logs the outcome. */
class CalendarDeleteCallback(private val kind: Int) : CalendarReminderHelper.CalendarCallback {

    override fun onSuccess() {
        LogUtils.d("plan reminder deleted ($kind)")
    }

    override fun onFailure() {
        LogUtils.d("plan reminder not deleted ($kind)")
    }
}
