package com.dradanor.orunningplus.function.firmware

import com.dradanor.db.model.DeviceInfoModel
import app.database.RealmDatabase

suspend fun updateDeviceInfoCoroutine(currDevice: DeviceInfoModel) {
        // Wraps the device in a DeviceInfoRealmWriter of kind 3 for RealmDatabase.db.
        RealmDatabase.db.writeBlocking(DeviceInfoRealmWriter(currDevice, 3))
    }
