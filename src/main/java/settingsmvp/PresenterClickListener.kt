/*
 * Turns a settings row's kind number into the screen that row opens. Each kind from 0 to 12 names
 * one screen, and any other value, such as 13 or -1, falls through to the camera screen. Every
 * screen but the privacy page starts through HealthDetailPresenter.launch, along with a flag that
 * says whether the watch must be connected. The privacy page builds its own intent for the web
 * view instead.
 */
package settingsmvp

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.health.presenter.HealthDetailPresenter
import com.dradanor.orunningplus.function.advanced.AdvancedSettingActivity
import com.dradanor.orunningplus.function.camera.CameraActivity
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.function.diagnosticsSetting.DiagnosticsSettingActivity
import com.dradanor.orunningplus.function.goal.GoalActivity
import com.dradanor.orunningplus.function.googleDrive.GoogleDirveActivity
import com.dradanor.orunningplus.function.googleFit.GoogleFitActivity
import com.dradanor.orunningplus.function.googleFit.HealthConnectSettingActivity
import com.dradanor.orunningplus.function.help.HelpActivity
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity
import com.dradanor.orunningplus.function.notification.NotifiManagerActivity
import com.dradanor.orunningplus.function.special.SpecialPermissionActivity
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.DateUtils
import constants.IntentKeys
import res.StringRes

/**
 * The action of one row of the settings list (a row runs it when tapped): kind picks the screen
 * it opens. Notification, weather and camera settings talk to the watch, so they open only while
 * it is connected (HealthDetailPresenter.launch posts the not-connected event otherwise).
 */
class PresenterClickListener(
    private val presenter: HealthDetailPresenter,
    private val activity: FragmentActivity,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> open(UserInfoActivity::class.java, false)
            1 -> open(HealthConnectSettingActivity::class.java, false)
            2 -> open(GoogleDirveActivity::class.java, false)
            // Kinds 3 and 4 and the camera fallback pass true, because those screens exchange
            // settings with the watch.
            3 -> open(NotifiManagerActivity::class.java, true)
            4 -> open(WeatherSelectActivity::class.java, true)
            5 -> open(AdvancedSettingActivity::class.java, false)
            6 -> open(HelpActivity::class.java, false)
            // The privacy policy opens in the web view directly, with no watch check. The URL, the
            // title and the "PP" type go in as intent extras.
            7 -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra(IntentKeys.webUrlKey, DateUtils.getPrivacyUrl())
                intent.putExtra("activity_action_title", activity.getString(StringRes.settings_privacy_policy))
                intent.putExtra("url_type", "PP")
                activity.startActivity(intent)
            }
            8 -> open(SpecialPermissionActivity::class.java, false)
            9 -> open(GoalActivity::class.java, false)
            10 -> open(ConnectActivity::class.java, false)
            11 -> open(DiagnosticsSettingActivity::class.java, false)
            12 -> open(GoogleFitActivity::class.java, false)
            else -> open(CameraActivity::class.java, true)
        }
    }

    /**
     * Every row screen but the privacy page passes through here, so only needsWatch decides
     * whether the connection check applies.
     */
    private fun open(cls: Class<*>, needsWatch: Boolean) {
        HealthDetailPresenter.launch(activity, cls, needsWatch)
    }
}
