/*
 * Realm write block that replaces a device's type-3 reminder with one built from the constructor
 * values and returns the managed copy. The interval and the repeat type are stored in endHour and
 * endMinute. weekRepeat, remindInterval and mode are set to fixed values.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.RemindModel
import io.realm.kotlin.MutableRealm

class RemindSaveAction(
    val bleMac: String,
    val enabled: Boolean,
    val startHour: Int,
    val startMinute: Int,
    val intervalMinutes: Int,
    val repeatType: Int
) : (MutableRealm) -> RemindModel? {

    override fun invoke(scope: MutableRealm): RemindModel? {
        // Replace any existing type-3 reminder of this device
        scope.delete(scope.query(RemindModel::class, "bleMac == $0 AND type == $1", bleMac, 3).find())
        return scope.copyToRealm(RemindModel().apply {
            bleMac = this@RemindSaveAction.bleMac
            isValid = true
            type = 3
            isOpen = this@RemindSaveAction.enabled
            startHour = this@RemindSaveAction.startHour
            startMinute = this@RemindSaveAction.startMinute
            endHour = intervalMinutes
            endMinute = repeatType
            weekRepeat = "0000000"
            remindInterval = 0
            mode = 0
        })
    }
}
