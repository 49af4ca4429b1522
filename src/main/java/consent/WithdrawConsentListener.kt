package consent

import app.health.presenter.HealthDetailPresenter
import com.dradanor.orunningplus.utils.AppLogger
import settingsmvp.SettingsView

/**
 * The "withdraw consent" row of the settings list: asks the settings screen to confirm. On
 * confirmation the screen's dialog disconnects the watch, clears the session and returns to the
 * welcome screen; this action only logs that the user withdrew.
 */
class WithdrawConsentListener(private val presenter: HealthDetailPresenter, private val kind: Int) : () -> Unit {

    override fun invoke() {
        (presenter.view as? SettingsView)?.showWithdrawDialog {
            AppLogger.logDebug("consent withdrawn ($kind)")
        }
    }
}
