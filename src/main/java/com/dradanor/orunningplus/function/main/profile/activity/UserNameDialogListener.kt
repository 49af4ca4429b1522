/*
 * Handles the two buttons of the name-editing dialog on the user info screen. Cancel only closes
 * the dialog. OK reads the typed name and records it together with the stored user record through
 * a blocking database write. It then either rejects a name longer than 20 characters with a toast,
 * or stores it: it saves the user info, marks the name as stored in preferences and refreshes the
 * shown name. When the activity's childType is 0 and the app runs under one of two specific
 * package names, the matching PatriarchBean row also gets the new name and is posted as a sticky
 * event.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.PatriarchBean
import com.dradanor.orunningplus.function.googleDrive.IdQueryAction
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import app.database.RealmDatabase
import event.EventMessage
import app.callbacks.EventBus
import app.util2.PackageUtils
import realmquery.executeRealmQuery
import res.StringRes

class UserNameDialogListener(
    val dialog: CommonDialog,
    val activity: UserInfoActivity
) : CommonDialog.OnClickBottomListener {


    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        // If the dialog has no edit text, the safe call yields null, and toString() turns that
        // into the four-character string "null", which then goes through the same steps as a typed
        // name.
        val userName = dialog.getEditText()?.text.toString()
        val localUserInfo = executeRealmQuery(RealmDatabase.db) as UserInfoModel?



        RealmDatabase.db.writeBlocking(UserInfoLogWriter(userName, localUserInfo, 1))
        // A 21-character name takes this branch: a toast is shown and the dialog is not dismissed,
        // so the user can edit the name and press OK again; a name of exactly 20 characters is
        // still accepted.
        if (userName.length > 20){

            activity.showToast(activity.getString(StringRes.user_info_chage_message))
        }else{



        RealmDatabase.db.writeBlocking(UserInfoStringWriter(activity, userName, 1))

        //保存用户信息
        ManagerHolder.instance.saveUserInfo(
            activity.userInfo,
            true
        )
        SharedPrefsUtils.putValue(true, "name_stored")

        activity.updateNameText()

        if (activity.childType == 0) {

            val packageName = PackageUtils.getAppPackage(
                OSportApplication.getContextHolder(),
                DateUtils.getNestedUtils()
            )

            if (packageName == "com.dradanor.fitness4kids" || packageName == "com.abyxfit.abyxfitkiddo") {
                // The row id comes from preferences and is 0 when the key was never written.
                val patriarchBeanId: Int =
                    SharedPrefsUtils.getInt("BACKGROUND_HEAND_ID", 0)
                val query =
                    IdQueryAction(patriarchBeanId, 4)
                val patriarchBean = PatriarchBean().queryFirst(query)
                patriarchBean?.name = userName
                patriarchBean?.id = patriarchBeanId
                patriarchBean?.save()

                activity.updateNameText()
                AppLogger.logDebug("输出patriarchBean==$patriarchBean++$patriarchBeanId")
                // The event is posted only when a row was found; with no match the new name
                // reaches the database row lookup but is not broadcast.
                if (patriarchBean != null) {
                    EventBus.getDefault()
                        .postSticky(EventMessage("children_main_message", patriarchBean))
                }
            }
        }

        dialog.dismiss()

        }


    }
}
