/*
 * Action 0 closes the activity. Any other action builds a dialog from the reminder and
 * leave_app_share_tip strings and shows it with a PlanDialogClickListener.
 */
package app.planui.listeners

import android.view.View

import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.plan.IntroductoryRunningPlanActivity
import res.StringRes as Strings

class IntroductoryPlanClickListener(
    val activity: IntroductoryRunningPlanActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.finish()
            else -> {
                val dialog = activity.getDialog(
                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.contextHolder, Strings.reminder, "getString(...)"),
                    com.veepoo.protocol.OneLineHelpers.f(Strings.leave_app_share_tip, "getString(...)")
                )
                // The dialog from getDialog is passed through two helper calls, with the cancel
                // and ok string IDs in turn. The last result is the dialog that gets shown.
                val cancelDialog = com.jieli.component.utils.ComponentUtilsAliases.d(Strings.picture_cancel, "getString(...)", dialog)
                val confirmDialog = com.jieli.component.utils.ComponentUtilsAliases.D(Strings.ok, "getString(...)", cancelDialog)
                confirmDialog.setOnClickBottomListener_2(PlanDialogClickListener(confirmDialog, activity))
                // The activity name serves as the fragment tag.
                confirmDialog.show(activity.supportFragmentManager, "IntroductoryRunningPlanActivity")
            }
        }
    }
}
