package com.dradanor.orunningplus.manager

import com.dradanor.db.model.TempModel
import io.realm.kotlin.MutableRealm
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Writes one history body-temperature reading of the watch (mac), unless the same reading at the
 * same second is stored already; added becomes true when a row is written. week is the reading's
 * day number (yyyyMMdd) as the other history writers store it.
 */
class TempRecordWriter(
    private val mac: String,
    private val time: Date,
    private val temperature: Float,
    private val added: Ref.BooleanRef,
    private val week: Int
) : (MutableRealm) -> Any {
    override fun invoke(realm: MutableRealm): Any {
        val seconds = time.time / 1000
        val existing = realm.query(
            TempModel::class,
            "mac == $0 AND time == $1 AND tempValue == $2 AND isHistory == true",
            mac, seconds, temperature
        ).first().find()
        if (existing == null) {
            val model = TempModel()
            model.mac = mac
            model.time = seconds
            model.isHistory = true
            model.tempValue = temperature
            model.week = week
            realm.copyToRealm(model)
            added.element = true
        }
        return Unit
    }
}
