package app.actions

import com.dradanor.orunningplus.function.main.limitSetings.LimitSettingsFragment
import com.dradanor.orunningplus.function.main.settings.SettingsFragment

/**
 * Run once the limit settings screen's withdraw dialog is confirmed (action 1): all data is
 * cleared as the full settings screen clears it (SettingsFragment.clearAllData, which uses no
 * state of its screen).
 */
class LimitSettingsAction(val fragment: LimitSettingsFragment, val action: Int) : () -> Unit {
    override fun invoke() {
        SettingsFragment().clearAllData()
    }
}
