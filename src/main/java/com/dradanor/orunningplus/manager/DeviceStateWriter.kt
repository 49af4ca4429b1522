/*
 * Realm write block that updates DeviceInfoManageModel flags for the device held in
 * BleDeviceManager.connectedDevice. Modes 0 and 1 mark that device's live copy as connected and
 * not hand-disconnected. Mode 0 requires a connected device, while mode 1 skips the update when
 * there is none. Other modes move the isCurrentDevice flag to the record whose bleAddress matches.
 */
package com.dradanor.orunningplus.manager

import io.realm.kotlin.MutableRealm
import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.orunningplus.utils.GeoLogUtils

/**
 * Realm 写入：
 *   0    = 将当前设备标记为已连接（设备必须存在）
 *   1    = 当前设备存在时将其标记为已连接
 *   else = 把当前设备设为 isCurrentDevice，其余设备取消该标记
 */
class DeviceStateWriter(
    private val device: BleDeviceManager,
    private val mode: Int
) : Function1<MutableRealm, Any?> {

    override fun invoke(realm: MutableRealm): Any? = when (mode) {
        0 -> {
            GeoLogUtils.logDebug("device:   ${device.connectedDevice}")
            // Throws NullPointerException when no device is connected, which aborts the write.
            val connected = device.connectedDevice!!
            // findLatest gives this realm's live version of the object, or null if it no longer
            // exists, in which case nothing changes.
            val model = realm.findLatest(connected)
            model?.let {
                it.isConnect = true
                it.isHandDisConnect = false
            }
        }

        1 -> {
            GeoLogUtils.logDebug("device:   ${device.connectedDevice}")
            device.connectedDevice?.let {
                val model = realm.findLatest(it)
                model?.let { m ->
                    m.isConnect = true
                    m.isHandDisConnect = false
                }
            }
            // Mode 1 returns Unit whether or not a device was found.
            Unit
        }

        else -> {
            // 重置所有当前设备标记
            val allCurrent = realm.query(
                DeviceInfoManageModel::class,
                "isCurrentDevice == $0",
                true
            )
            // Every flag is cleared before one is set, so at most one record ends up current.
            allCurrent.find().toMutableList().forEach { dev ->
                realm.findLatest(dev)?.isCurrentDevice = false
            }

            // 标记指定设备为当前设备
            val existing = realm.query(
                DeviceInfoManageModel::class,
                "bleAddress == $0",
                this.device.connectedDevice?.bleAddress
            )
            // Only the first record matching the address gets the flag; if none matches, no device
            // is current.
            existing.find().firstOrNull()?.let { dev ->
                realm.findLatest(dev)?.let { it.isCurrentDevice = true }
            }
        }
    }
}
