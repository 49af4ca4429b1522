package com.dravelio.c0

import android.widget.CompoundButton
import com.dradanor.orunningplus.function.googleFit.HealthConnectSettingActivity
import com.dradanor.orunningplus.function.googleFit.revokeHealthPermissions
import kotlinx.coroutines.launch

/**
 * The app's switch callbacks of its screens (the minifier put them under this package); [kind]
 * says what [target] is and what runs:
 * - 26: the Health Connect switch of HealthConnectSettingActivity: turning it on without
 *   permission opens the permission screen, turning it off with permission revokes them all.
 * (The dial screens make kinds 16, 17, 19 and 20; their owners add those branches.)
 */
class ScreenSwitchListener(val target: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            26 -> {
                val activity = target as HealthConnectSettingActivity
                activity.launch { activity.revokeHealthPermissions(activity, isChecked, activity) }
            }
        }
    }
}
