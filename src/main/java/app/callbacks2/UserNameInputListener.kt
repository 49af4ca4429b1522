/*
 * Handles the name dialog's buttons. Cancel dismisses, and OK accepts names of up to 20 characters
 * and stores them as userName and defaultName. It then shows the name in tvUserName and the dial's
 * text view, or the unknown-profile string when the name is empty.
 */
package app.callbacks2

import com.dradanor.orunningplus.databinding.ActivityNewCustomChildDialBinding
import com.dradanor.orunningplus.function.diaChildDesign.CustomChildDialActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import app.debug.BleLogHelper
import res.StringRes

class UserNameInputListener(private val dialog: CommonDialog, private val activity: CustomChildDialActivity) :
    CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        // If the text is null, toString yields the string "null" rather than failing.
        val userInfoName = dialog.getEditText()?.text.toString()
        // Over 20 characters, the dialog stays open and a toast is shown, so the user can edit and
        // try again.
        if (userInfoName.length > 20) {
            activity.showToast(activity.getString(StringRes.user_info_chage_message))
        } else {
            activity.userName = userInfoName
            SharedPrefsUtils.putValue(true, "name_stored")
            BleLogHelper.logTwoStrings("输出userInfoName=", activity.userName)
            var displayText = activity.userName
            activity.defaultName = displayText

            // name_stored was just written as true, so the else branch runs only if displayText is
            // null or the flag reads back false.
            if (displayText != null && SharedPrefsUtils.getBoolean(
                    "name_stored", false
                )
            ) {
                if (displayText.isEmpty()) {
                    displayText = activity.getString(StringRes.profile_unknown)
                }
                (activity.mBind as ActivityNewCustomChildDialBinding).tvUserName.text = displayText
            } else {
                displayText = activity.getString(StringRes.profile_unknown)
                (activity.mBind as ActivityNewCustomChildDialBinding).tvUserName.text = displayText
            }
            activity.textView?.text = displayText!!
            dialog.dismiss()
        }
    }
}
