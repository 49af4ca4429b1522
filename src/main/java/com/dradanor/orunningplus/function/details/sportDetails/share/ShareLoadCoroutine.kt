/*
 * Draws the pace line on Dispatchers.Default, then resets the shared state to 0 on Main once
 * drawing returns.
 */
package com.dradanor.orunningplus.function.details.sportDetails.share

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SportShareActivity.shareLoadCoroutine() {
    withContext(Dispatchers.Default) {
        saveSportDataCoroutine()
    }
    withContext(Dispatchers.Main) {
        resetShareCoroutine()
    }
}
