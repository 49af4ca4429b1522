/*
 * Realm write block that replaces a device's type-3 reminder with one that is always enabled, and
 * returns nothing. Like RemindSaveAction, it stores the interval and the repeat type in endHour
 * and endMinute, but it does not set weekRepeat, remindInterval or mode.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.RemindModel
import io.realm.kotlin.MutableRealm

class RemindWriteAction2(
    val bleMac: String,
    val hour: Int,
    val minute: Int,
    val interval: Int,
    val repeatType: Int
) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {
        // Replace any existing type-3 reminder of this device
        realm.delete(realm.query(RemindModel::class, "bleMac == $0 AND type == $1", bleMac, 3).find())
        realm.copyToRealm(RemindModel().apply {
            bleMac = this@RemindWriteAction2.bleMac
            isValid = true
            type = 3
            isOpen = true
            startHour = this@RemindWriteAction2.hour
            startMinute = this@RemindWriteAction2.minute
            endHour = this@RemindWriteAction2.interval
            endMinute = repeatType
        })
    }
}
