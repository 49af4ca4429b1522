/*
 * Looks up the stored firmware-update record for the current device's MAC, runs a blocking write
 * on it, then reads it again to decide whether the dialog must be forced. It then shows that
 * dialog on the main thread. With no stored record, flag stays false and a normal dialog is shown.
 */
package com.dradanor.orunningplus.function.main

import com.dradanor.db.model.FirmwareUpdateInfoModel
import com.dradanor.orunningplus.bean.FirmVersionBean
import com.dradanor.orunningplus.manager.AccountManager
import app.database.RealmDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.lambdas.CallbackDispatcher

internal object CheckFirmwareUpdateCoroutine {
    suspend fun run(activity: MainActivity, firmVersionBean: FirmVersionBean?) {
        val deviceInfo = AccountManager.settingsManager.getCurrentDevice()
        val realm = RealmDatabase.db

        val where = realm.query(FirmwareUpdateInfoModel::class, "mac == $0", deviceInfo.mac).first().find()
        var flag = false
        if (where != null) {
            val rp = RealmDatabase.db
            rp.writeBlocking(
                CallbackDispatcher(where, 26))
            // The record is read again so the comparison sees values written above. If the new
            // query finds nothing, the record read before the write is used instead.
            val current = realm.query(FirmwareUpdateInfoModel::class, "mac == $0", deviceInfo.mac).first().find() ?: where
            // For example, popUps 3 and forcedUpdate 2 give true, which selects the forced tip and
            // a single button.
            flag = current.popUps > current.forcedUpdate
        }
        withContext(Dispatchers.Main) {
            ShowFirmwareDialogCoroutine.run(flag, activity, firmVersionBean)
        }
    }
}
