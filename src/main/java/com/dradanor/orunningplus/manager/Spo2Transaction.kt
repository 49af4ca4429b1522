package com.dradanor.orunningplus.manager

import com.dradanor.db.model.BOModel
import io.realm.kotlin.MutableRealm
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Writes one measured blood-oxygen reading of the watch (mac) at time, unless the same reading at
 * the same second is stored already; added becomes true when a row is written. source is the
 * reading's day number, stored as the other writers store it.
 */
class Spo2Transaction(
    private val mac: String,
    private val value: Int,
    private val time: Date,
    private val added: Ref.BooleanRef,
    private val source: Int
) : (MutableRealm) -> Any {
    override fun invoke(realm: MutableRealm): Any {
        val seconds = time.time / 1000
        val existing = realm.query(
            BOModel::class,
            "mac == $0 AND time == $1 AND bloodOxygen == $2",
            mac, seconds, value
        ).first().find()
        if (existing == null) {
            realm.copyToRealm(BOModel().apply {
                mac = this@Spo2Transaction.mac
                this.time = seconds
                bloodOxygen = this@Spo2Transaction.value
                isHistory = false
                isSynced = false
                source = this@Spo2Transaction.source
            })
            added.element = true
        }
        return Unit
    }
}
