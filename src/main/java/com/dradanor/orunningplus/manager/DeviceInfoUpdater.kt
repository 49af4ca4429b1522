package com.dradanor.orunningplus.manager

import com.dradanor.db.model.DeviceInfoModel
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.MutableRealm as RealmWriteScope

class DeviceInfoUpdater(val deviceInfo: DeviceInfoModel, val value: Int, val kind: Int) :
    (RealmWriteScope) -> Unit? {

    /**
     * Every kind runs the same write. When O returns null nothing is set and the result is null.
     */
    override fun invoke(scope: RealmWriteScope): Unit? = when (kind) {
        0 -> {
            (scope as MutableRealm).findLatest(deviceInfo)?.let {
                it.setValue(value)
            }
        }

        1 -> {
            (scope as MutableRealm).findLatest(deviceInfo)?.let {
                it.setValue(value)
            }
        }

        2 -> {
            (scope as MutableRealm).findLatest(deviceInfo)?.let {
                it.setValue(value)
            }
        }

        else -> {
            (scope as MutableRealm).findLatest(deviceInfo)?.let {
                it.setValue(value)
            }
        }
    }
}
