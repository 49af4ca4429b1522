/*
 * Handles the buttons of the sport type screen, with kind fixed per button. Two kinds open motion
 * settings with different SETTINGS_TYPE values, and TYPE_CONNECT opens the connect screen. Any
 * other kind asks for fine location through a confirmation dialog whose buttons
 * LocationPermissionClickListener handles.
 */
package app.sport

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.connect.LimitConnectActivity
import com.dradanor.orunningplus.function.main.ixbeBex.LimitStartSportTypeActivity
import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity
import res.StringRes

class IxbeBexTypeClickListener(
    @JvmField val activity: LimitStartSportTypeActivity,
    @JvmField val kind: Int,
): View.OnClickListener {

    override fun onClick(v: View?) {
        when(kind) {
            TYPE_GET_SPORT -> {
                val intent = Intent(activity, MotionSettingsActivity::class.java)
                // Note the swap: TYPE_GET_SPORT, which is 0, sends SETTINGS_TYPE 1, and
                // TYPE_ONLY_SPORT, which is 1, sends 0.
                intent.putExtra("SETTINGS_TYPE", 1)
                activity.startActivity(intent)
            }
            TYPE_ONLY_SPORT -> {
                val intent = Intent(activity, MotionSettingsActivity::class.java)
                intent.putExtra("SETTINGS_TYPE", 0)
                activity.startActivity(intent)
            }
            TYPE_CONNECT -> activity.startTo(LimitConnectActivity::class.java)
            else -> {
                // Asks for the location permission through a confirmation dialog
                val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION")
                val title = AppContextHolder.getAppContext().resources.getString(StringRes.use_location)
                val content = AppContextHolder.getAppContext().resources.getString(StringRes.location_tip)
                val dialog = activity.getDialog(title, content)
                // The listener gets this same dialog so that either of its buttons can dismiss it.
                dialog.setOnClickBottomListener(LocationPermissionClickListener(activity, permissions, dialog))
                dialog.show(activity.supportFragmentManager, "showLocationDialog2")
            }
        }
    }

    companion object {
        /**
         * Kind 3, or any other unlisted value, falls into the location dialog branch.
         */
        const val TYPE_GET_SPORT = 0
        const val TYPE_ONLY_SPORT = 1
        const val TYPE_CONNECT = 2
    }
}
