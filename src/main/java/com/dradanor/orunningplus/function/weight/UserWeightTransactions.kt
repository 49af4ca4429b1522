package com.dradanor.orunningplus.function.weight

import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WeightModel
import io.realm.kotlin.MutableRealm

/**
 * Keeps the user's weight in step with the weight records, inside a write: kind 0 (a record was
 * added on [source], a WeightAddActivity) takes the weight just entered; any other kind (a record
 * was deleted) takes the newest record left, and keeps the weight when none is left.
 */
class UserWeightTransactions(
    private val kind: Int,
    private val userInfo: UserInfoModel?,
    private val source: Any?
) : (MutableRealm) -> Any? {
    override fun invoke(realm: MutableRealm): Any? {
        val info = userInfo?.let { realm.findLatest(it) ?: it } ?: return Unit
        when (kind) {
            0 -> info.weight = (source as WeightAddActivity).weightValue
            else -> {
                val newest = realm.query(WeightModel::class, "TRUEPREDICATE").find().maxByOrNull { it.time }
                if (newest != null) info.weight = newest.weight
            }
        }
        return Unit
    }
}
