/*
 * Handles the two buttons of the privacy-policy dialog. Cancel opens WebViewActivity with
 * DateUtils.getLanguage() as the URL extra and the privacy-policy title, and leaves the dialog
 * open. OK takes effect only once the shared agreement flag is true.
 */
package com.dradanor.orunningplus.function.main

import android.content.Intent
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.logDebug
import com.dradanor.orunningplus.view.CommonDialog
import constants.IntentKeys
import kotlin.jvm.internal.Ref
import res.StringRes

class PrivacyDialogListener(
    val activity: MainActivity,
    val agreedRef: Ref.BooleanRef,
    val version: Float,
    val dialog: CommonDialog
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        logDebug("跳转到网页")
        val intent = Intent(OSportApplication.getAppContext(), WebViewActivity::class.java)
        intent.putExtra(IntentKeys.WEB_URL, DateUtils.getLanguage())
        intent.putExtra(
            "activity_action_title",
            OSportApplication.getAppContext().getString(StringRes.settings_privacy_policy)
        )
        activity.startActivity(intent)
    }

    override fun onOkClick() {
        // While the box is unchecked, OK does nothing and the dialog stays open. Once agreed, the
        // accepted version is saved under PP_VERSION and then the dialog closes.
        if (agreedRef.element) {
            SharedPrefsUtils.putValue(version, "PP_VERSION")
            dialog.dismiss()
        }
    }
}
