/*
 * A Realm write block that renames the live copy of the given device row. Mode 0 stores the text
 * unchanged, and every other mode stores StringUtils.format(text).
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.utils.StringUtils
import io.realm.kotlin.MutableRealm

class DeviceNameUpdater(val deviceInfo: DeviceInfoModel, val text: String, val mode: Int) :
    (MutableRealm) -> Unit? {
    override fun invoke(write: MutableRealm): Unit? {
        // If the row no longer exists, the block returns null and writes nothing.
        val model = write.findLatest(deviceInfo) ?: return null
        when (mode) {
            0 -> model.deviceName = text
            1 -> model.deviceName = StringUtils.format(text)
            2 -> model.deviceName = StringUtils.format(text)
            else -> model.deviceName = StringUtils.format(text)
        }
        return Unit
    }
}
