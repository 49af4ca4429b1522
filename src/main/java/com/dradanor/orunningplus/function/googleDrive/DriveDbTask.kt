package com.dradanor.orunningplus.function.googleDrive

import com.dradanor.db.model.DeviceInfoManageModel
import io.realm.kotlin.MutableRealm

/**
 * Kind 8: the watch's authorisation is being renewed, so the renewal time (now, in seconds) is
 * stored on the managed-device row of the current watch (matched by address).
 */
class DriveDbTask(private val accountKey: String, private val kind: Int) : (MutableRealm) -> Any? {
    override fun invoke(realm: MutableRealm): Any? {
        if (kind != 8) return null
        val manage = realm.query(DeviceInfoManageModel::class, "bleAddress == $0", accountKey).first().find()
            ?: return null
        manage.lastAuthTime = System.currentTimeMillis() / 1000
        return Unit
    }
}
