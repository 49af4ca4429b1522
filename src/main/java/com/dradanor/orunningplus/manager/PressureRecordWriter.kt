/*
 * Inserts one pressure reading inside a Realm write, skipping it when a matching row already
 * exists. Time is stored in whole seconds. Mode 0 treats a row as a duplicate only when mac, time
 * and value all match, and it posts an update event after each insert. Any other mode matches on
 * mac and time only and posts no event.
 */
package com.dradanor.orunningplus.manager

import event.EventMessage
import app.support4.resolveErrorType
import com.dradanor.db.model.PressureModel
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query
import app.callbacks.EventBus
import java.util.Date

class PressureRecordWriter(
    val value: Int,
    val mode: Int,
    val mac: String,
    val time: Date
) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        when (mode) {
            0 -> {
                // Dividing by 1000 turns milliseconds into seconds, so 1700000000123 ms is matched
                // and stored as 1700000000. Readings in the same second can therefore match.
                val realmResults =
                    realm.query<PressureModel>("mac = \$0 AND time == \$1 AND value == \$2", mac, time.time / 1000, value).find().toList()
                if (realmResults.isEmpty()) {
                    val activityModel1 = PressureModel()
                    activityModel1.mac = mac
                    activityModel1.time = time.time / 1000
                    activityModel1.value = value
                    realm.resolveErrorType(activityModel1)
                    // The event is only posted when a new row was inserted, so a duplicate reading
                    // triggers no UI update.
                    val msg = EventMessage()
                    msg.type = "UPDATE_TYPE_PRESSURE"
                    EventBus.getDefault().post(msg)
                }

            }
            else -> {
                // Since value is not in the query, a second reading at the same mac and second is
                // dropped even if its value differs.
                val realmResults =
                    realm.query<PressureModel>("mac == \$0 AND time == \$1", mac, time.time / 1000).find().toList()
                if (realmResults.isEmpty()) {
                    val activityModel1 = PressureModel()
                    activityModel1.mac = mac
                    activityModel1.time = time.time / 1000
                    activityModel1.value = value
                    realm.resolveErrorType(activityModel1)
                }
            }
        }
    }
}
