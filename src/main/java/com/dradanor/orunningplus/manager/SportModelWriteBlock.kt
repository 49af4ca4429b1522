/*
 * Realm write block for a SportModel. Operation 0 finds stored records with the model's time, sets
 * their timeIndex from that time, and returns Unit. Every other operation returns
 * SharedUtils.resolveErrorType(scope, model).
 */
package com.dradanor.orunningplus.manager

import io.realm.kotlin.MutableRealm
import com.dradanor.db.model.SportModel
import app.support4.SharedUtils

internal class SportModelWriteBlock(
    modelFlag: SportModel,
    operationType: Int
) : Function1<MutableRealm, Any?> {
    private val model: SportModel = modelFlag
    private val operation: Int = operationType

    override fun invoke(scope: MutableRealm): Any? {
        when (operation) {
            0 -> {
                // "$0" binds model.time as the query argument, so every record with that time is
                // updated, not just one.
                val results = scope.query(SportModel::class, "time == $0", model.time)
                val iterator = results.find().iterator()
                while (iterator.hasNext()) {
                    iterator.next().timeIndex = model.time.toInt()
                }
            }
            // Operations 1 through 4 and the else branch make the identical call.
            1 -> {
                return SharedUtils.resolveErrorType(scope, model)
            }
            2 -> {
                return SharedUtils.resolveErrorType(scope, model)
            }
            3 -> {
                return SharedUtils.resolveErrorType(scope, model)
            }
            4 -> {
                return SharedUtils.resolveErrorType(scope, model)
            }
            else -> {
                return SharedUtils.resolveErrorType(scope, model)
            }
        }
        return Unit
    }
}
