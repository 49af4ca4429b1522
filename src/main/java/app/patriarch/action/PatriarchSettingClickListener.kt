/*
 * Opens the parent-mode settings screens from PatriarchSettingFragment, choosing the target by the
 * actionType given at construction. Entries 0 through 8 each start one activity. DisplaySet,
 * LanguageSet, UnitSet, TimeFormat, About, Help and LawSettings use the startTo overload that
 * takes mActivity and false. AutomaticDataSharing and AppNotification use the class-only overload.
 * Any other actionType builds and shows a withdraw-consent dialog.
 */
package app.patriarch.action

import app.settingsmenu.WithdrawClickListener
import com.dradanor.orunningplus.function.about.AboutActivity
import com.dradanor.orunningplus.function.appNotification.AppNotificationActivity
import com.dradanor.orunningplus.function.display.DisplaySetActivity
import com.dradanor.orunningplus.function.help.HelpActivity
import com.dradanor.orunningplus.function.language.LanguageSetActivity
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchSettingFragment
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.LawSettingsActivity
import com.dradanor.orunningplus.function.settings.TimeFormatActivity
import com.dradanor.orunningplus.function.sharing.AutomaticDataSharingActivity
import com.dradanor.orunningplus.function.unit.UnitSetActivity
import app.lambdas.DelegateFunction0
import res.StringRes

/**
 * patriarchSettingFragment 点击事件
 */
class PatriarchSettingClickListener(
    private val fragment: PatriarchSettingFragment,
    private val actionType: Int,
) : android.view.View.OnClickListener {
    /**
     * The clicked view is never read, and the listener's behaviour is fixed entirely by
     * actionType.
     */
    override fun onClick(v: android.view.View) {
        when (actionType) {
            0 -> { // DisplaySet
                fragment.startTo(fragment.mActivity, DisplaySetActivity::class.java, false)
            }
            1 -> { // AutomaticDataSharing
                fragment.startTo(AutomaticDataSharingActivity::class.java)
            }
            2 -> { // AppNotification
                fragment.startTo(AppNotificationActivity::class.java)
            }
            3 -> { // LanguageSet
                fragment.startTo(fragment.mActivity, LanguageSetActivity::class.java, false)
            }
            4 -> { // UnitSet
                fragment.startTo(fragment.mActivity, UnitSetActivity::class.java, false)
            }
            5 -> { // TimeFormat
                fragment.startTo(fragment.mActivity, TimeFormatActivity::class.java, false)
            }
            6 -> { // About
                fragment.startTo(fragment.mActivity, AboutActivity::class.java, false)
            }
            7 -> { // Help
                fragment.startTo(fragment.mActivity, HelpActivity::class.java, false)
            }
            8 -> { // LawSettings
                fragment.startTo(fragment.mActivity, LawSettingsActivity::class.java, false)
            }
            else -> { // Withdraw
                // The delegate, built from the fragment and 16, is created before the dialog so
                // that it can be handed to WithdrawClickListener together with that dialog.
                val listener = DelegateFunction0(fragment, 16)
                val tips = fragment.getString(StringRes.settings_withdraw)
                val content = fragment.getString(StringRes.withdraw_content)
                // The title is settings_withdraw and the body is withdraw_content, both read
                // through the fragment's getString.
                val dialog = fragment.getDialog(tips, content)
                dialog.setOnClickBottomListener_2(WithdrawClickListener(dialog, fragment, listener))
                // The listener is attached before show, and the dialog is added to
                // parentFragmentManager under the tag "withdrawConsent".
                dialog.show(fragment.parentFragmentManager, "withdrawConsent")
            }
        }
    }
}
