package com.dradanor.orunningplus.function.childAward

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Started after an award is opened: the award grid is bound again, as the screen does on resume. */
class AwardLoadTask(
    private val activity: AwardActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.adapter.notifyDataSetChanged()
    }
}
