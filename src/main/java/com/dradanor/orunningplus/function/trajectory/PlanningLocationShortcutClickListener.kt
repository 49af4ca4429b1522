/*
 * Handles the two shortcut buttons of the search screen: home when kind is 0 and company for any
 * other kind. Each checks a shared reference cell. If its element is set, an event with only a
 * type naming the shortcut is posted and the activity finishes. Otherwise a toast built from the
 * app's string resources reports the missing location and the screen stays open.
 */
package com.dradanor.orunningplus.function.trajectory

import android.view.View
import app.callbacks.EventDispatcher
import com.dradanor.orunningplus.OSportApplication
import event.EventMessage
import kotlin.jvm.internal.Ref
import res.StringRes

class PlanningLocationShortcutClickListener(
    private val location: Ref.ObjectRef<*>,
    private val activity: AutomaticPlanningRoutePunctuationSearchActivityHms,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = activity
                // Only nullness is tested, so any stored value counts as a saved location. The
                // cell is read at click time, so later writes to the shared Ref are seen.
                if (location.element != null) {
                    EventDispatcher.getDefault().post(EventMessage().apply { type = "end_type_gps_count_path_home" })
                    activity.finish()
                } else {
                    activity.showToast(
                        OSportApplication.getAppContext().resources.getString(
                            StringRes.rp_no_home_location
                        )
                    )
                }
            }

            else -> {
                val activity2 = activity
                if (location.element != null) {
                    EventDispatcher.getDefault()
                        .post(EventMessage().apply { type = "end_type_gps_count_corporation" })
                    activity2.finish()
                } else {
                    activity2.showToast(
                        OSportApplication.getAppContext().resources.getString(
                            StringRes.rp_no_company_location
                        )
                    )
                }
            }
        }
    }
}
