/*
 * Handles the buttons of a dialog on the Health Connect settings screen. Cancel only closes the
 * dialog. OK first writes through a blocking Realm transaction, then opens the system Health
 * Connect settings page and closes the dialog.
 */
package com.dradanor.orunningplus.function.googleFit

import android.content.Intent
import androidx.health.connect.client.HealthConnectClient
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.view.CommonDialog
import app.database.RealmDatabase
import query.RealmQueries

class HealthConnectDialogListener(
    private val dialog: CommonDialog,
    private val activity: HealthConnectSettingActivity,
) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        // The query result is cast directly, so a missing or different record throws here before
        // any write or navigation.
        val model = RealmQueries.executeRealmQuery(RealmDatabase.db) as UserInfoModel
        RealmDatabase.db.writeBlocking(FitLogWriter(model, 2))
        // 打开 Health Connect 设置页面
        val intent = Intent()
        intent.setAction(HealthConnectClient.getHealthConnectSettingsAction())
        activity.startActivity(intent)
        dialog.dismiss()
    }
}
