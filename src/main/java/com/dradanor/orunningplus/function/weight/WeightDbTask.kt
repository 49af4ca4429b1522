package com.dradanor.orunningplus.function.weight

import com.dradanor.db.model.DeviceInfoModel
import io.realm.kotlin.MutableRealm
import kotlin.jvm.internal.Ref

/**
 * Kind 9: stores the battery level the watch reported (percent) on its device row, the row as it
 * is in this write; nothing is written when the row no longer exists.
 */
class WeightDbTask(private val kind: Int, private val model: DeviceInfoModel, private val battery: Ref.IntRef) :
    (MutableRealm) -> Any? {
    override fun invoke(realm: MutableRealm): Any? {
        if (kind != 9) return null
        val latest = realm.findLatest(model) ?: return null
        latest.battery = battery.element
        return Unit
    }
}
