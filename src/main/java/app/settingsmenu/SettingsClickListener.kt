/*
 * Routes taps on settings rows to their targets. Each SettingsClickListener holds the owning
 * LimitSettingsFragment and a fixed action code, and onClick switches on that code to open an
 * activity, show a dialog or start the in-app web view. Most codes go through the fragment's
 * startTo overloads. The two web pages instead build their Intent here and put the URL and title
 * into extras. Because the code is fixed at construction, each instance serves one row, and any
 * code outside 0 to 15 shows the withdraw dialog.
 */
package app.settingsmenu

import com.dradanor.orunningplus.function.sharing.InstallHealthConnectListener
import android.content.Intent
import android.view.View
import app.actions.LimitSettingsAction
import constants.IntentKeys
import res.StringRes
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.connect.LimitConnectActivity
import com.dradanor.orunningplus.function.googleFit.HealthConnectSettingActivity
import com.dradanor.orunningplus.function.googleFit.HealthConnectStatus
import com.dradanor.orunningplus.function.help.HelpActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.HealthSettingsActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.LawSettingsActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity
import com.dradanor.orunningplus.function.main.limitSetings.LimitSettingsFragment
import com.dradanor.orunningplus.function.main.profile.activity.LimitUserInfoActivity
import com.dradanor.orunningplus.function.notification.NotifiManagerActivity
import com.dradanor.orunningplus.function.sharing.AutomaticDataSharingActivity
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorActivity
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog

class SettingsClickListener(val fragment: LimitSettingsFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Codes 0, 1, 2, 8 and 12 call the three-argument startTo with false, and codes 5 and
            // 6 call it with true. Codes 3, 4, 10 and 15 pass only the activity class, and code 9
            // passes a ready-built Intent.
            0 -> fragment.startTo(
                fragment.mActivity,
                JaldeLorActivity::class.java,
                false
            )
            1 -> fragment.startTo(
                fragment.mActivity,
                PhysiologyGoalsSettingActivity::class.java,
                false
            )
            2 -> fragment.startTo(
                fragment.mActivity,
                WatchSettingsActivity::class.java,
                false
            )
            3 -> fragment.startTo(HealthSettingsActivity::class.java)
            4 -> fragment.startTo(ApplicationSettingsActivity::class.java)
            5 -> fragment.startTo(
                fragment.mActivity,
                NotifiManagerActivity::class.java,
                true
            )
            6 -> fragment.startTo(
                fragment.mActivity,
                WeatherSelectActivity::class.java,
                true
            )

            7 -> {
                // The status is read from the application's googleFitManager on every tap, so the
                // check reflects the state at the moment of the click rather than when the screen
                // opened.
                val hcStatus = OSportApplication.getApp().googleFitManager.healthConnectStatus
                // Health Connect settings open only when the status is INSTALLED. Any other status
                // shows a single-button reminder whose clicks go to InstallHealthConnectListener.
                if (hcStatus == HealthConnectStatus.INSTALLED) {
                    fragment.startTo(
                        fragment.mActivity,
                        HealthConnectSettingActivity::class.java,
                        false
                    )
                } else {
                    val dialog: CommonDialog =
                        fragment.getDialog(
                            fragment.getString(StringRes.reminder),
                            fragment.getString(StringRes.health_connect_install_tip)
                        ).setPositive(
                            AppContextHolder.getAppContext().resources.getString(StringRes.ok)
                        ).setSingle(true)
                    // requireActivity throws when the fragment is not attached to an activity, so
                    // this branch relies on the fragment still being attached when the row is
                    // tapped.
                    dialog.setOnClickBottomListener(InstallHealthConnectListener(fragment.requireActivity(), dialog))
                    dialog.setSingle(true)
                    dialog.show(fragment.parentFragmentManager, "cvSettingsHealthConnectNovel")
                }
            }
            8 -> fragment.startTo(
                fragment.mActivity,
                HelpActivity::class.java,
                false
            )
            9 -> fragment.startTo(Intent(fragment.activity, LimitConnectActivity::class.java))
            10 -> fragment.startTo(AutomaticDataSharingActivity::class.java)


            // Code 11 opens no screen of its own; the fragment's todayPermissionDialog handles the
            // tap.
            11 -> fragment.todayPermissionDialog()

            12 -> fragment.startTo(
                fragment.mActivity,
                LimitUserInfoActivity::class.java,
                false
            )

            13 -> {
                // Parameters are added only when CommonUtils accepts the host; other URLs open
                // unchanged. The result is kept local, so every tap starts from userManualUrl.
                var url = fragment.userManualUrl
                if (CommonUtils.isTrustedHost(url)) {
                    url = CommonUtils.buildUrlWithParams(url, false, false)
                }

                // The Intent carries the URL under IntentKeys.webUrlKey and the localized manual
                // title under "activity_action_title". It is started with the fragment's
                // startActivity rather than through startTo.
                val intent = Intent(fragment.context, WebViewActivity::class.java)
                intent.putExtra(IntentKeys.webUrlKey, url)
                intent.putExtra("activity_action_title", fragment.getString(StringRes.settings_manual))
                fragment.startActivity(intent)
            }

            14 -> {
                // Unlike code 13, the URL here comes straight from
                // DateUtils.NestedUtils.getPrivacyPolicyUrl with no host check and no added
                // parameters. One more extra is set: "url_type" with the value "PP".
                val intent = Intent(fragment.context, WebViewActivity::class.java)
                intent.putExtra(IntentKeys.webUrlKey, DateUtils.NestedUtils.getPrivacyPolicyUrl())
                intent.putExtra(
                    "activity_action_title",
                    fragment.getString(StringRes.settings_privacy_policy)
                )
                intent.putExtra("url_type", "PP")
                fragment.startActivity(intent)
            }

            // Code 15 opens LawSettingsActivity. Any other value, such as 16 or -1, reaches the
            // else branch, which shows the withdraw dialog with a LimitSettingsAction built from
            // this fragment and the value 1.
            15 -> fragment.startTo(LawSettingsActivity::class.java)
            else -> fragment.showWithdrawDialog(LimitSettingsAction(fragment, 1))
        }
    }
}
