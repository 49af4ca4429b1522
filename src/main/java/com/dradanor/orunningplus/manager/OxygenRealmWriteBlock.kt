package com.dradanor.orunningplus.manager

import com.dradanor.db.model.BOModel
import io.realm.kotlin.MutableRealm
import java.util.Date

/**
 * Writes one history blood-oxygen reading of the watch (mac) at its time (stored in seconds),
 * unless the same reading at the same second is stored already.
 */
class OxygenRealmWriteBlock(
    private val value: Int,
    private val mac: String,
    private val weekOfYear: Int,
    private val date: Date,
    private val source: Int
) : (MutableRealm) -> Any {
    override fun invoke(realm: MutableRealm): Any {
        val seconds = date.time / 1000
        val existing = realm.query(
            BOModel::class,
            "mac == $0 AND bloodOxygen == $1 AND time == $2 AND isHistory == true",
            mac, value, seconds
        ).first().find()
        if (existing == null) {
            val model = BOModel()
            model.mac = mac
            model.time = seconds
            model.isHistory = true
            model.bloodOxygen = value
            model.source = source
            realm.copyToRealm(model)
        }
        return Unit
    }
}
