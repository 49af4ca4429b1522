package com.dradanor.orunningplus.function.connect

import com.dradanor.db.model.DeviceInfoModel
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.isManaged

/**
 * Realm write block for the device row when the ring reports its identity: the product code is
 * stored as the platform code and the vendor code as the vendor. [mode] is the caller's step (11
 * for the ring's device info). Returns the stored row.
 */
class DeviceProductWriter(
    private val device: DeviceInfoModel,
    private val productCode: String,
    private val mode: Int,
    private val vendorCode: String
) : (MutableRealm) -> Any? {
    override fun invoke(realm: MutableRealm): Any? {
        val row = if (device.isManaged()) realm.findLatest(device) else null
        val target = row ?: device
        target.platformCode = productCode
        target.vendor = vendorCode
        return row ?: realm.copyToRealm(device)
    }
}
