package com.dradanor.orunningplus.utils

import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.manager.HealthDataManager

/** The stored watch last read by the settings manager. */
object DeviceInfoCache {
    @JvmStatic
    val deviceInfo: DeviceInfoModel?
        get() = HealthDataManager.instance.deviceInfo
}
