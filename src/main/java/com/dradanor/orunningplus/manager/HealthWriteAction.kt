/*
 * Realm write block, used wherever a (MutableRealm) -> Any? function is expected, that stores one
 * value for a device; action chooses what is written. Actions 0 to 3 write a type-1 reminder
 * switch, a stress reading, an HRV reading and a blood-oxygen reading, in that order. Each reading
 * is stamped with the current time in seconds and is announced by an event. Any other action
 * treats value as a region id and deletes the matching RegionMapModel.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.BOModel
import com.dradanor.db.model.HrvModel
import com.dradanor.db.model.PressureModel
import com.dradanor.db.model.RegionMapModel
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import event.EventMessage
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.query.Sort
import java.util.Date

class HealthWriteAction(
    val mac: String,
    val value: Int,
    val action: Int
) : (MutableRealm) -> Any? {

    /**
     * Same fields as the primary constructor, but it takes value before mac.
     */
    constructor(value: Int, mac: String, action: Int) : this(mac, value, action)

    override fun invoke(realm: MutableRealm): Any? {
        return when (action) {
            0 -> {
                // Deleting before inserting leaves this device with one type-1 reminder from this
                // path. Only value 5 switches it on, so value 4 stores isOpen false.
                realm.delete(realm.query(RemindModel::class, "bleMac == $0 AND type == $1", mac, 1).find())
                realm.copyToRealm(
                    RemindModel().apply {
                        bleMac = mac
                        isValid = true
                        type = 1
                        isOpen = value == 5
                    }
                )
                Unit
            }
            1 -> {
                // Latest stored record; an identical value is not saved again
                val previous = realm.query(PressureModel::class, "TRUEPREDICATE")
                    .sort("time", Sort.DESCENDING)
                    .find()
                    .firstOrNull()
                // The previous record comes from the whole table, with no filter on mac. A value
                // equal to the newest reading of any device is therefore skipped, and no event is
                // posted for it.
                if (previous != null && previous.pressure == value) {
                    GeoLogUtils.logDebug("當前壓力無效數據")
                } else {
                    realm.copyToRealm(PressureModel().apply {
                        mac = this@HealthWriteAction.mac
                        // Milliseconds are divided down to whole seconds, so 12,345,678 ms is
                        // stored as 12,345.
                        time = Date().time / 1000
                        pressure = value
                    })
                    app.callbacks.EventBus.getDefault().post(EventMessage().apply { type = "UPDATE_TYPE_PRESSURE" })
                }
                Unit
            }
            2 -> {
                // Same duplicate check as the stress branch, here against the newest HrvModel. The
                // event type posted below is the lowercase update_type_hrv.
                val previous = realm.query(HrvModel::class, "TRUEPREDICATE")
                    .sort("time", Sort.DESCENDING)
                    .find()
                    .firstOrNull()
                if (previous != null && previous.hrv == value) {
                    GeoLogUtils.logDebug("當前hrv無效數據")
                } else {
                    realm.copyToRealm(HrvModel().apply {
                        mac = this@HealthWriteAction.mac
                        time = Date().time / 1000
                        hrv = value
                    })
                    app.callbacks.EventBus.getDefault().post(EventMessage().apply { type = "update_type_hrv" })
                }
                Unit
            }
            3 -> {
                // Blood oxygen skips the duplicate check and is always inserted, marked isSynced
                // false.
                realm.copyToRealm(BOModel().apply {
                    mac = this@HealthWriteAction.mac
                    time = Date().time / 1000
                    bloodOxygen = this@HealthWriteAction.value
                    isSynced = false
                })
                app.callbacks.EventBus.getDefault().post(EventMessage().apply { type = "UPDATE_TYPE_BO" })
                Unit
            }
            else -> {
                // The let yields null when no region matches mac and id. This branch's result
                // therefore shows whether a delete took place, while the other branches always
                // return Unit.
                ChildTaskUtils.findFirst(realm, RegionMapModel::class, "mac == $0 AND id == $1", arrayOf<Any?>(mac, value))
                    ?.let { realm.delete(it as RegionMapModel) }
            }
        }
    }
}
