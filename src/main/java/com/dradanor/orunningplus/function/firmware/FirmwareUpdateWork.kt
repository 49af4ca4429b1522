/*
 * Starts a firmware update from the file at filePath: it refreshes the user manager's connected
 * device from the saved one, writes a DbWriteAction record synchronously, logs, and then asks the
 * current manager to update. If currManager is null, no update is started.
 */
package com.dradanor.orunningplus.function.firmware

import com.dradanor.orunningplus.function.weight.DbWriteAction
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.database.RealmDatabase

class FirmwareUpdateWork(private val filePath: String) {
    suspend fun run() {
        val userManager = AccountManager.getUserManager()
        userManager.connectedDevice = BleDeviceManager.getSavedDevice()
        RealmDatabase.db.writeBlocking(DbWriteAction(2, userManager, filePath))
        GeoLogUtils.d("updateFirmware   ${userManager.connectedDevice}  $filePath")
        userManager.currManager?.updateFirmware(filePath)
    }
}
