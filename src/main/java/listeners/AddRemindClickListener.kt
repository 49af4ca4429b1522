package listeners

import android.view.View
import com.dradanor.orunningplus.function.main.limitRemind.AddLimitRemindActivity
import com.dradanor.orunningplus.utils.AppLogger

/**
 * The limit add-reminder screen's buttons: 16 (back) and 17 (confirm) close the screen; 0 and 9
 * (the Sunday and Monday rows) and 18 (the text button) only log their code. No first-commit code
 * shows how this screen stores a reminder or what those rows open, so confirm stores nothing.
 */
class AddRemindClickListener(val activity: AddLimitRemindActivity, val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (code) {
            16, 17 -> activity.finish()
            else -> AppLogger.logDebug("AddLimitRemindActivity button $code: no action is known for it")
        }
    }
}
