package listeners

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.plan.PlanSettingChangeDaysActivity
import com.dradanor.orunningplus.function.plan.PlanSettingRemindersActivity
import com.dradanor.orunningplus.function.plan.PlanSettingsActivity

/**
 * The rows of the plan settings screen: kind 0 opens the training days, kind 1 the plan
 * reminders, any other kind (the back arrow) closes the screen.
 */
class PlanSettingsClickListener(val activity: PlanSettingsActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, PlanSettingChangeDaysActivity::class.java))
            1 -> activity.startActivity(Intent(activity, PlanSettingRemindersActivity::class.java))
            else -> activity.finish()
        }
    }
}
