package com.dradanor.orunningplus.function.dialSelect

import com.dradanor.db.model.SporadicNapsModel
import io.realm.kotlin.MutableRealm

/** Stores a nap the watch reported, replacing a nap stored for the same watch and time. */
class NapDbTask(private val time: Long, private val nap: SporadicNapsModel) : (MutableRealm) -> Any {
    override fun invoke(realm: MutableRealm): Any {
        realm.query(SporadicNapsModel::class, "mac == $0 AND time == $1", nap.mac, time).find().forEach { realm.delete(it) }
        realm.copyToRealm(nap)
        return Unit
    }
}
