package com.dradanor.orunningplus.manager

import app.database.RealmDatabase
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.UserInfoModel

/** The current user and the connection state reports, under the name some files call them by. */
object UserManager {
    @JvmStatic
    fun getInstance(): UserManager = this

    @JvmStatic
    fun getCurrentUserInfo(): UserInfoModel = app.reminder.getCurrentUserInfo()

    /** The stored device row of the bound watch. */
    fun getDeviceInfo(): DeviceInfoModel = HealthDataManager.instance.getDeviceInfo()

    /** Reports a connection state ("CONNECTION_SUCCESS" ...) to the connection manager. */
    fun updateConnectStatus(status: String) = BleDeviceManager.instance.onConnectStatus(status)

    /** Stores a new reminder row. */
    fun saveRemindModel(model: RemindModel) {
        RealmDatabase.db.writeBlocking { copyToRealm(model) }
    }
}
