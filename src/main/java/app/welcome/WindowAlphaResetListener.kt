/*
 * Restores a window's opacity to 1.0 when a PopupWindow is dismissed, for whichever screen created
 * the listener. type tells onDismiss which class target is. Each branch casts target and hands the
 * resulting Activity to resetAlpha, while type 10 goes through a fragment's host activity.
 */
package app.welcome

import android.app.Activity
import android.view.WindowManager
import android.widget.PopupWindow
import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningActivityHms
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningMeasurementActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningMeasurementActivityHms
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningSearchFirstActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningSearchFirstActivityHms
import com.dradanor.orunningplus.function.trajectory.TrajectoryManualPlanningActivity
import com.dradanor.orunningplus.function.trajectory.TrajectoryManualPlanningActivityHms
import com.dradanor.orunningplus.function.welcome.PrivacyPolicyLimitActivity

//描述: 弹窗消失后,恢复界面透明度
class WindowAlphaResetListener(val target: Any, val type: Int) : PopupWindow.OnDismissListener {
    /**
     * type picks the cast for target. A type that does not match target's class throws
     * ClassCastException on dismiss. Any type outside 0..10 is treated as JaldeLorActivity.
     */
    override fun onDismiss() {
        // Branches 0 through 9 and else differ only in the cast. Branch 10 skips the reset when
        // the fragment is detached, since its activity is then null.
        when (type) {
            0 -> resetAlpha(target as PrivacyPolicyLimitActivity)
            1 -> resetAlpha(target as MainActivity)
            2 -> resetAlpha(target as AutomaticPlanningActivity)
            3 -> resetAlpha(target as AutomaticPlanningActivityHms)
            4 -> resetAlpha(target as AutomaticPlanningMeasurementActivity)
            5 -> resetAlpha(target as AutomaticPlanningMeasurementActivityHms)
            6 -> resetAlpha(target as AutomaticPlanningSearchFirstActivity)
            7 -> resetAlpha(target as AutomaticPlanningSearchFirstActivityHms)
            8 -> resetAlpha(target as TrajectoryManualPlanningActivity)
            9 -> resetAlpha(target as TrajectoryManualPlanningActivityHms)
            // Type 10 casts target to WeightDetailDayFragment and resets the alpha of its host
            // activity's window.
            10 -> {
                (target as WeightDetailDayFragment).activity?.let { resetAlpha(it) }
            }
            else -> resetAlpha(target as JaldeLorActivity)
        }
    }

    /**
     * Alpha is set to 1.0, fully opaque, whatever it was before, so a second dismiss or an
     * undimmed window sees no change.
     */
    private fun resetAlpha(activity: Activity) {
        // Editing the returned params alone does not redraw the window; passing them back through
        // setAttributes applies the new alpha.
        val params: WindowManager.LayoutParams = activity.window.getAttributes()
        params.alpha = 1.0f
        activity.window.setAttributes(params)
    }
}
