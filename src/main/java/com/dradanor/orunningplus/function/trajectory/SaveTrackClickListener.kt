/*
 * Handles the clicks on the save-track screen, choosing an action by actionId. Actions 1 and 2
 * open follow-up screens, and action 2 first copies the activity's sportType into the shared
 * planning bean. Action 0 posts the planningBean on the event bus and closes the screen. Any other
 * id checks the store for an existing GpsAutomaticPlanningBean and, only when none is found and
 * trackPointName is set, shows the send-to-watch dialog.
 */
package com.dradanor.orunningplus.function.trajectory

import android.view.View

import androidx.core.content.ContextCompat

import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.vicpin.krealmextensions.queryFirst
import event.Event
import app.device.TelephonyUtils

class SaveTrackClickListener(val activity: AutomaticPlanningSaveTrackActivity, val actionId: Int):
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            1 -> activity.apply {
                // TelephonyUtils decides between the Hms point screen and the other point screen.
                if (TelephonyUtils.getSharedInstance().useHms) {
                    startTo(AutomaticPlanningSaveTrackPointActivityHms::class.java)
                } else {
                    startTo(AutomaticPlanningSaveTrackPointActivity::class.java)
                }
            }
            2 -> activity.apply {
                // If the shared planningBean is null, the type is not set, but the sport-type
                // screen still opens.
                maps.RoutePlanningHolder.planningBean?.type = sportType
                startTo(AutomaticPlanningSaveSportTypeActivity::class.java) }
            0 -> activity.apply {
                // planningBean must be non-null here, or this throws before finish is reached.
                app.callbacks.EventBus.getDefault().post(
                    Event(
                        "update_type_gps_point_name_points_save_points",
                        planningBean!!,
                    )
                )
                finish()
            }
            else -> activity.apply {
                var gpsAutomaticPlanningBean = GpsAutomaticPlanningBean()
                // A non-null result means a matching bean is already stored, so the user is told
                // the route name already exists.
                val data = gpsAutomaticPlanningBean.queryFirst(CallbackDispatcher(this, 1))
                if(data == null) {
                    if (trackPointName != null){
                        // The dialog's bottom-button clicks go to PlanningSaveTrackDialogListener,
                        // which gets both the activity and the dialog.
                        getDialog(
                            getString(R.string.rp_send_to_watch),
                            getString(R.string.rp_push_device_tip)).setPositiveText(getString(R.string.rp_send_to_watch)).apply {
                            setPositiveTextColor(ContextCompat.getColor(OSportApplication.contextHolder,R.color.icon_green_color) )
                            setOnClickBottomListener(PlanningSaveTrackDialogListener(this@SaveTrackClickListener.activity,this))
                            show(this@SaveTrackClickListener.activity.supportFragmentManager, "AutomaticPlanningSaveTrackActivity")
                        }
                    }else{
                        // A missing trackPointName shows the route-name label followed by the
                        // cannot-be-empty message.
                        showToast("${OSportApplication.contextHolder.getString(R.string.rp_route_name) }${OSportApplication.contextHolder.resources.getString(R.string.cant_null) }")
                    }
                }else{
                    showToast(OSportApplication.contextHolder.resources.getString(R.string.rp_route_name_exit_tip))
                }
            }
        }
    }
}
