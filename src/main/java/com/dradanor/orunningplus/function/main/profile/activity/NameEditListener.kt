/*
 * Handles the name edit dialog's buttons, where cancel only dismisses it. OK reads the typed name,
 * and if it has at most 20 characters, it writes the name through Realm, saves user info, marks
 * name_stored, refreshes the shown name and closes the dialog.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import app.database.RealmDatabase
import app.debug.BleLogHelper
import res.StringRes

class NameEditListener (
    private val dialog: CommonDialog,
    private val activity: LimitUserInfoActivity
): CommonDialog.OnClickBottomListener {
    override fun onCancelClick() { dialog.dismiss() }

    override fun onOkClick() { val editText = dialog.getEditText()
        val name = editText?.text.toString()
        // This log write runs before the length check, so a 21-character name is still logged but
        // then only shows a toast and leaves the dialog open.
        RealmDatabase.db.writeBlocking(UserInfoLogWriter(name, BleLogHelper.queryUserInfo(RealmDatabase.db) as UserInfoModel?, 0))
        if (name.length > 20) { val string = activity.getString(StringRes.user_info_chage_message)
            activity.showToast(string) } else {
            RealmDatabase.db.writeBlocking(
                UserInfoWriteAction(activity, name, 3)
            )
            AccountManager.getInstance().saveUserInfo(activity.userInfo, true)
            SharedPrefsUtils.putValue(true, "name_stored")
            activity.showName()
            dialog.dismiss()
        } }
}
