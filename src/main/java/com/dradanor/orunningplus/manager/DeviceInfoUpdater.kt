package com.dradanor.orunningplus.manager

import io.realm.kotlin.MutableRealm
import com.dradanor.db.model.DeviceInfoModel

class DeviceInfoUpdater(val deviceInfo: DeviceInfoModel, val value: Int, val kind: Int) :
    (MutableRealm) -> Unit? {

    /**
     * Every kind stores the battery level the watch reported. When the row no longer exists
     * nothing is set and the result is null.
     */
    override fun invoke(scope: MutableRealm): Unit? = when (kind) {
        0 -> {
            scope.findLatest(deviceInfo)?.let {
                it.battery = value
            }
        }

        1 -> {
            scope.findLatest(deviceInfo)?.let {
                it.battery = value
            }
        }

        2 -> {
            scope.findLatest(deviceInfo)?.let {
                it.battery = value
            }
        }

        else -> {
            scope.findLatest(deviceInfo)?.let {
                it.battery = value
            }
        }
    }
}
