/*
 * Handles the plan-mode confirmation dialog for StartSportFragment. Cancel only dismisses the
 * dialog. Confirming turns the time plan off, resets its reminder to 08:00, and swaps the visible
 * layouts. If calendar access is granted, it reschedules and clears the plan flags; otherwise it
 * asks for calendar permissions.
 */
package app.listeners

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref
import res.StringRes

/** Callback for plan mode confirmation dialog. */
class SportPlanDialogListener(
    private val dialogRef: Ref.ObjectRef<CommonDialog>,
    private val fragment: StartSportFragment
) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        dialogRef.element.dismiss()
    }

    override fun onOkClick() {
        SharedPrefsUtils.putValue(false, "setting_switch_time_plan")
        SharedPrefsUtils.putValue(false, "setting_switch_time_plan")
        // The hour and minute pair resets the reminder to 8:00.
        SharedPrefsUtils.putValue(8, "reminder_time_plan_hour")
        SharedPrefsUtils.putValue(0, "reminder_time_plan_minute")

        fragment.mBind.relativeLayout8.visibility = View.GONE
        fragment.mBind.relativeLayout7.visibility = View.VISIBLE
        // checkSelfPermission returns -1 (PERMISSION_DENIED) when a permission is missing, so both
        // calendar read and write must be granted before the plan's calendar events are removed.
        if (ContextCompat.checkSelfPermission(fragment.mActivity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_DENIED &&
            ContextCompat.checkSelfPermission(fragment.mActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_DENIED
        ) {
            // The plan flags are cleared only on this branch, after scheduleRunningDays returns.
            fragment.scheduleRunningDays()
            SharedPrefsUtils.putValue(false, "setting_switch_plan")
            SharedPrefsUtils.putValue(false, "initialize_plan")
        } else {
            // On this branch the plan flags keep their earlier values, and only a toast and a
            // permission request follow.
            fragment.showToast(
                OSportApplication.getContext().resources.getString(StringRes.drive_syning_error)
            )
            fragment.requestPermissions(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR))
        }
        // This and the dismissal run on both branches.
        fragment.mBind.imageView2.visibility = View.GONE
        dialogRef.element.dismiss()
    }
}
