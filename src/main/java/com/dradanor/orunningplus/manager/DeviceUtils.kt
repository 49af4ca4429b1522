package com.dradanor.orunningplus.manager

import com.dradanor.db.model.AppNotificationModel
import com.dradanor.db.model.DeviceInfoModel
import io.realm.kotlin.MutableRealm

/** Device helpers for the device card. */
object DeviceUtils {
    /**
     * The preview image the server gave for this watch (stored with its app notification
     * settings), or "" when there is none.
     */
    @JvmStatic
    fun getSmartIcon(deviceInfo: DeviceInfoModel, realm: MutableRealm): String =
        realm.query(AppNotificationModel::class, "deviceBleAddress == $0", deviceInfo.deviceAddress)
            .first().find()?.devicePreviewImage ?: ""
}
