/*
 * Routes taps on the home screen's cards and buttons, with the type fixed when the listener is
 * built. Types 0 to 4 open DetailsActivity with a TodayDataType extra and then post the fragment's
 * selected date as a sticky TodayDate event. Type 5 opens BloodOxygenActivity and passes the date
 * as an extra instead. Types 6 to 8 open the card manager, the weekly report or a permission
 * dialog, and any other type asks before sharing a screenshot.
 */
package today.listeners

import app.callbacks.EventBus
import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.details.DetailsActivity
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import com.dradanor.orunningplus.function.main.icMiraRio.ManagerSpecificActivity
import com.dradanor.orunningplus.function.weeklyNewspaper.WeeklyNewspaperActivity
import com.dradanor.osportplus.function.bloodoxygen.BloodOxygenActivity
import device.DeviceHelper
import event.EventMessage
import res.StringRes

class TodayCardClickListener(private val fragment: IcMiraRioFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val steps = Intent(fragment.activity, DetailsActivity::class.java)
                // Branches 0 to 4 differ only in the TodayDataType value they put in the intent.
                steps.putExtra("TodayDataType", 70)
                fragment.startTo(steps)
                // The selected date travels in a sticky event posted after startTo, not inside the
                // intent.
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
            1 -> {
                val sleep = Intent(fragment.activity, DetailsActivity::class.java)
                sleep.putExtra("TodayDataType", 71)
                fragment.startTo(sleep)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
            2 -> {
                val heart = Intent(fragment.activity, DetailsActivity::class.java)
                heart.putExtra("TodayDataType", 72)
                fragment.startTo(heart)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
            3 -> {
                val kllIntent = Intent(fragment.activity, DetailsActivity::class.java)
                kllIntent.putExtra("TodayDataType", 1)
                fragment.startTo(kllIntent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
            4 -> {
                val kmIntent = Intent(fragment.activity, DetailsActivity::class.java)
                kmIntent.putExtra("TodayDataType", 2)
                fragment.startTo(kmIntent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
            5 -> {
                val bloodIntent = Intent(fragment.activity, BloodOxygenActivity::class.java)
                // Here the date goes in the intent as milliseconds taken from Date.time, and no
                // event is posted.
                bloodIntent.putExtra("TodayDate", fragment.selectedDate.time)
                fragment.startTo(bloodIntent)
            }
            6 -> {
                // The manager screen opens only when DeviceHelper reports the function as enabled;
                // otherwise a device-not-connected toast is shown.
                if (DeviceHelper.isFunctionEnabled()) {
                    fragment.startTo(ManagerSpecificActivity::class.java)
                } else {
                    fragment.showToast(AppContextHolder.getAppContext().resources.getString(StringRes.device_state_not_conn))
                }
            }
            7 -> {
                // This branch calls startActivity directly instead of the fragment's startTo.
                fragment.startActivity(Intent(fragment.activity, WeeklyNewspaperActivity::class.java))
            }
            8 -> {
                fragment.todayPermissionDialog()
            }
            else -> {
                // The dialog gets the reminder title and the share tip text and is then passed
                // through d and D with the cancel and OK string ids. ConfirmDialogListener handles
                // its buttons, and the dialog is shown under the interceptorDialog tag.
                val dialog = fragment.getDialog(
                    com.jieli.component.utils.ComponentUtilsAliases.j(
                        OSportApplication.contextHolder,
                        StringRes.reminder,
                        "getString(...)"
                    ),
                    AppContextHolder.getAppContext().resources.getString(StringRes.leave_app_share_tip)
                )
                val dialog1 = com.jieli.component.utils.ComponentUtilsAliases.d(StringRes.picture_cancel, "getString(...)", dialog)
                val dialog2 = com.jieli.component.utils.ComponentUtilsAliases.D(StringRes.ok, "getString(...)", dialog1)
                dialog2.setOnClickBottomListener_2(ConfirmDialogListener(dialog2, fragment))
                dialog2.show(fragment.parentFragmentManager, "interceptorDialog")
            }
        }
    }
}
