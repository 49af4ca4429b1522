/*
 * Runs three steps for the sport details screen in order: a block on the Default dispatcher, then
 * a job launched on Main in the caller's scope, then another Default block.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Chạy 3 "việc":
 *  1. Default: LoadSportDataCoroutine
 *  2. Main (launch trong scope): ShowListCoroutine
 *  3. Default: UpdateSportDataCoroutine
 *
 * @property activity SportDetailsActivity instance.
 */
class SportDetailsLoadCoroutine(
    private val activity: SportDetailsActivity
) {
    suspend fun run(scope: CoroutineScope) {
        withContext(Dispatchers.Default) {
            LoadSportDataCoroutine(activity)
        }
        // launch returns at once, so this Main job is not awaited and may run alongside the second
        // Default block.
        scope.launch(Dispatchers.Main) {
            ShowListCoroutine(activity)
        }
        withContext(Dispatchers.Default) {
            UpdateSportDataCoroutine(activity)
        }
    }
}
