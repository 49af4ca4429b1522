/*
 * Routes taps on the health settings screen to their target screens, chosen by the type index
 * fixed at construction. Most types open ReminderSetActivity with an integer RemindType extra.
 * Types 0 to 2 and 6 upward first ask BleDeviceManager whether a device is connected and show a
 * not-connected toast when none is. Types 3, 4 and 5 open their screens through startTo with no
 * connection check.
 */
package app.helpers

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity
import com.dradanor.orunningplus.function.advanced.reminderSetNew.ReminderSetNewActivity
import com.dradanor.orunningplus.function.breast.BreastDetectionActivity
import com.dradanor.orunningplus.function.goal.GoalActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.HealthSettingsActivity
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity
import com.dradanor.orunningplus.manager.BleDeviceManager
import res.StringRes

class HealthSettingsClickListener(
    private val activity: HealthSettingsActivity,
    private val type: Int
) : View.OnClickListener {

    /**
     * Type to RemindType mapping: 0 sends 8, 1 sends 15, 6 sends 1, 7 sends 6, 8 sends 11, 9 sends
     * 12 and 10 sends 13. Any unlisted type also sends 11, so type 8 and out-of-range types open
     * the same reminder.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Connection state is read at tap time rather than when the listener is built, so
                // a device that drops after the screen is set up still leads to the toast.
                if (BleDeviceManager.getInstance().isConnected()) {
                    activity.startActivity(
                        Intent(activity, ReminderSetActivity::class.java).putExtra(
                            "RemindType",
                            8
                        )
                    )
                } else {
                    // Here the string resource id goes straight to showToast, whereas the other
                    // branches first resolve it to a String through the application context.
                    activity.showToast(StringRes.device_state_not_conn)
                }
            }


            1 -> {
                if (BleDeviceManager.getInstance().isConnected()) {
                    activity.startActivity(
                        Intent(activity, ReminderSetActivity::class.java).putExtra(
                            "RemindType",
                            15
                        )
                    )
                } else {

                    activity.showToast(
                        AppContextHolder.getAppContext()
                            .resources.getString(StringRes.device_state_not_conn)
                    )
                }
            }

            // Opens ReminderSetNewActivity with no RemindType extra, unlike the other reminder
            // branches.
            2 -> if (BleDeviceManager.getInstance().isConnected()) {
                activity.startActivity(
                    Intent(
                        activity,
                        ReminderSetNewActivity::class.java
                    )
                )
            } else {
                activity.showToast(
                    AppContextHolder.getAppContext()
                        .resources.getString(StringRes.device_state_not_conn)
                )
            }

            // Types 3 to 5 skip the connection check, so these screens open even with no device
            // attached.
            3 -> activity.startTo(BreastDetectionActivity::class.java)

            4 -> {
                activity.startTo(PhysiologyGoalsSettingActivity::class.java)
            }

            5 -> activity.startTo(GoalActivity::class.java)

            6 -> if (BleDeviceManager.getInstance().isConnected()) {
                activity.startActivity(
                    Intent(activity, ReminderSetActivity::class.java).putExtra(
                        "RemindType",
                        1
                    )
                )
            } else {
                activity.showToast(
                    AppContextHolder.getAppContext()
                        .resources.getString(StringRes.device_state_not_conn)
                )
            }

            7 -> if (BleDeviceManager.getInstance().isConnected()) {
                activity.startActivity(
                    Intent(activity, ReminderSetActivity::class.java).putExtra(
                        "RemindType",
                        6
                    )
                )
            } else {
                activity.showToast(
                    AppContextHolder.getAppContext()
                        .resources.getString(StringRes.device_state_not_conn)
                )
            }

            8 -> if (BleDeviceManager.getInstance().isConnected()) {
                activity.startActivity(
                    Intent(activity, ReminderSetActivity::class.java).putExtra(
                        "RemindType",
                        11
                    )
                )
            } else {
                activity.showToast(
                    AppContextHolder.getAppContext()
                        .resources.getString(StringRes.device_state_not_conn)
                )
            }

            9 -> if (BleDeviceManager.getInstance().isConnected()) {
                activity.startActivity(
                    Intent(activity, ReminderSetActivity::class.java).putExtra(
                        "RemindType",
                        12
                    )
                )
            } else {
                activity.showToast(
                    AppContextHolder.getAppContext()
                        .resources.getString(StringRes.device_state_not_conn)
                )
            }

            10 -> if (BleDeviceManager.getInstance().isConnected()) {
                activity.startActivity(
                    Intent(activity, ReminderSetActivity::class.java).putExtra(
                        "RemindType",
                        13
                    )
                )
            } else {
                activity.showToast(
                    AppContextHolder.getAppContext()
                        .resources.getString(StringRes.device_state_not_conn)
                )
            }

            else ->
                if (BleDeviceManager.getInstance().isConnected()) {
                    // Fallback for any type outside 0 to 10, negatives included; it repeats the
                    // type 8 behavior with RemindType 11 and the same connection check.
                    activity.startActivity(
                        Intent(activity, ReminderSetActivity::class.java).putExtra(
                            "RemindType",
                            11
                        )
                    )
                } else {
                    activity.showToast(
                        AppContextHolder.getAppContext()
                            .resources.getString(StringRes.device_state_not_conn)
                    )
                }
        }
    }
}
