package listeners

import android.view.View
import com.dradanor.orunningplus.function.main.limitRemind.LimitRemindFragment
import com.dradanor.orunningplus.manager.ManagerHolder

/**
 * The limit reminder page's buttons: 0 (the add icon) and 1 (the "+ add reminder" text) open the
 * add-reminder screen while the watch has room for another (the page's checkRemindLimit, against
 * the watch's reminder count as the other reminder list does); 2 (back) closes the page's screen.
 */
class LimitRemindClickListener(val fragment: LimitRemindFragment, val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (code) {
            0, 1 -> fragment.checkRemindLimit(fragment.remindList.size, ManagerHolder.settingsManager.getDeviceInfo().maxReminderCount)
            else -> fragment.activity?.finish()
        }
    }
}
