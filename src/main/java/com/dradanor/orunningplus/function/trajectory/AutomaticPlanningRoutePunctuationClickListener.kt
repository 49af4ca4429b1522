/*
 * Handles the home and company shortcuts on the route-search screen. Type 0 means home and any
 * other type means company. When the captured location reference holds a value, it posts an event
 * whose type string names that destination and closes the activity. When the reference is empty,
 * it shows a toast for the missing location and the screen stays open.
 */
package com.dradanor.orunningplus.function.trajectory

import android.view.View
import com.dradanor.orunningplus.OSportApplication
import event.EventMessage
import kotlin.jvm.internal.Ref
import res.StringRes

class AutomaticPlanningRoutePunctuationClickListener constructor(
    val locationRef: Ref.ObjectRef<*>,
    val activity: AutomaticPlanningRoutePunctuationSearchActivity,
    val type: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            /*家*/
            0 -> {
                if (locationRef.element != null) {
                    app.callbacks.EventBus.getDefault().post(EventMessage().apply { type = "end_type_gps_count_path_home" })
                    activity.finish()
                } else {
                    activity.showToast(OSportApplication.getApp().resources.getString(StringRes.rp_no_home_location))
                }
            }

            /*公司*/
            else -> {
                if (locationRef.element != null) {
                    app.callbacks.EventBus.getDefault().post(EventMessage().apply { type = "end_type_gps_count_corporation" })
                    activity.finish()
                } else {
                    activity.showToast(OSportApplication.getApp().resources.getString(StringRes.rp_no_company_location))
                }
            }
        }
    }
}
