package com.dradanor.orunningplus.manager

import com.dradanor.db.model.DeviceInfoModel
import io.realm.kotlin.MutableRealm

/**
 * Stores the firmware version the watch reported on its device row (the row as it is in this
 * write); nothing is written when the row no longer exists.
 */
class FirmwareVersionWriter(
    private val firmwareType: Int,
    private val type: Int,
    private val kind: Int,
    private val model: DeviceInfoModel,
    private val version: String
) : (MutableRealm) -> Any? {
    override fun invoke(realm: MutableRealm): Any? {
        val latest = realm.findLatest(model) ?: return null
        latest.version = version
        return Unit
    }
}
