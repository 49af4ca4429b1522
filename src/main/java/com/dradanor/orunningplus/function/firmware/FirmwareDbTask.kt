package com.dradanor.orunningplus.function.firmware

import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.DeviceInfoModel
import io.realm.kotlin.MutableRealm

/**
 * Kind 12: the watch reported that it is a ring, so its managed-device row (matched by the
 * device's Bluetooth address) is marked as a ring. Nothing is written without such a row.
 */
class FirmwareDbTask(private val model: DeviceInfoModel, private val kind: Int) : (MutableRealm) -> Any? {
    override fun invoke(realm: MutableRealm): Any? {
        if (kind != 12) return null
        val manage = realm.query(DeviceInfoManageModel::class, "bleAddress == $0", model.bleAddress).first().find()
            ?: return null
        manage.isRing = true
        return Unit
    }
}
