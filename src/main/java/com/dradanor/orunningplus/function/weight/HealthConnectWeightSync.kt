package com.dradanor.orunningplus.function.weight

import com.dradanor.orunningplus.function.googleFit.HealthConnectHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Started when a weight is saved with Health Connect on: writes the new weight there. */
class HealthConnectWeightSync(
    private val helper: HealthConnectHelper,
    private val activity: WeightAddActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WeightHealthConnectSaver(helper, activity).save()
    }
}
