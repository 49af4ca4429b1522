/*
 * Creates or updates the GoalModel row for one time key inside a Realm write. invoke casts its
 * argument to MutableRealm and queries rows whose time equals the constructor's time. With no
 * match it builds a new model and hands it to SharedUtils.resolveErrorType; otherwise it
 * overwrites the four goal fields of the first match only.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.GoalModel
import io.realm.kotlin.MutableRealm
import app.support4.SharedUtils

class GoalWriter(
    val time: Long,
    val targetSteps: Int,
    val targetDistance: Float,
    val targetCalories: Float,
    val goalMode: Int,
) : (Any?) -> Any? {
    override fun invoke(realm: Any?): Any? {
        val scope = realm as MutableRealm
        val result = com.jieli.component.utils.ComponentUtilsAliases.p(scope, GoalModel::class, "time == $0", time)
        return if (result.isEmpty()) {
            val model = GoalModel().apply {
                stepGoal = targetSteps
                distanceGoal = targetDistance
                caloriesGoal = targetCalories
                sleepGoal = goalMode
                // The qualified receiver is required because inside apply a bare time would
                // resolve to the model's own property and assign it to itself.
                time = this@GoalWriter.time
            }
            SharedUtils.resolveErrorType(scope, model)
        } else {
            val model = result.get(0) as GoalModel
            model.stepGoal = targetSteps
            model.distanceGoal = targetDistance
            model.caloriesGoal = targetCalories
            model.sleepGoal = goalMode
            Unit
        }
    }
}
