package com.dradanor.orunningplus.function.firmware

import com.dradanor.db.model.DeviceInfoModel
import app.database.RealmDatabase

suspend fun updateDeviceInfoCoroutine(currDevice: DeviceInfoModel) {
        // Wraps the device in a DeviceInfoWriteBlock of kind 3 for RealmDatabase.db.
        RealmDatabase.db.writeBlocking(DeviceInfoWriteBlock(currDevice, 3))
    }
