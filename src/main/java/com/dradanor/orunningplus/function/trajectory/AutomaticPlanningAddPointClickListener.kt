/*
 * Handles taps on the add-point screen, with action choosing the job: 0 closes it, 1 checks the
 * end-address name and sends it out over EventBus, and any other value starts image picking. The
 * saved point is built from the entered text, labelReminderEnabled, startTime and
 * currentImagePath, all read from the activity at tap time. Listeners receive it through
 * EventMessage type strings rather than a returned result.
 */
package com.dradanor.orunningplus.function.trajectory

import android.Manifest
import android.os.Build
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.AutomaticExitTimePointBean
import com.dradanor.orunningplus.utils.GeoLogUtils
import event.EventMessage
import app.callbacks.EventBus
import permission.PermissionRequester
import res.StringRes

class AutomaticPlanningAddPointClickListener(val activity: AutomaticPlanningAddPointActivity, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val activity1 = activity
        when (action) {
            0 -> activity1.finish()
            1 -> {
                GeoLogUtils.logDebug("mBind.etEndAddresss.text" + activity1.mBind.etEndAddress.text + " ++" + activity.mBind.etEndAddress.text.equals(""))
                // A missing or empty name shows a toast joining the route-name label with the
                // cannot-be-empty message and returns before any event is posted, so the screen
                // stays open.
                if (activity1.mBind.etEndAddress.text == null || activity.mBind.etEndAddress.text.isEmpty()
                ) {
                    activity1.showToast(OSportApplication.contextHolder.getString(StringRes.rp_route_name) + AppContextHolder.getAppContext().resources.getString(StringRes.cant_null))
                    return
                } else if (activity1.pointsName == null) {
                    EventBus.getDefault().post(
                        EventMessage(
                            "end_type_gps_point_add_points_save",
                            AutomaticExitTimePointBean(
                                activity1.mBind.etEndAddress.text.toString(),
                                activity.labelReminderEnabled,
                                activity1.startTime,
                                activity.currentImagePath
                            )
                        )
                    )
                }

                EventBus.getDefault().post(
                    EventMessage(
                        "end_type_gps_point_add_points_save_points",
                        AutomaticExitTimePointBean(
                            activity1.mBind.etEndAddress.text.toString(),
                            activity.labelReminderEnabled,
                            activity1.startTime,
                            activity.currentImagePath
                        )
                    )
                )

                // Finish comes after both posts, so the events are built while the activity still
                // holds the entered values.
                activity1.finish()
            }

            else -> {
                try {
                    // On Android 13 (TIRAMISU) and later the system photo picker is launched
                    // limited to images, with no storage permission request; the result comes back
                    // through activity.pickImageLauncher.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val pickVisualMediaRequest = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        activity.pickImageLauncher.launch(pickVisualMediaRequest)
                    } else {
                        // Older systems need the storage permission before picking an image
                        PermissionRequester.with(activity)
                            .permissions(listOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                            .request(DirectionClickListener(activity))
                    }
                } catch (e: Exception) {
                    // Any exception thrown while launching the picker or requesting permission is
                    // logged and swallowed, so the tap has no visible effect.
                    GeoLogUtils.logErrorTagged("FileProvider Exception ", e)
                }
            }
        }
    }
}
