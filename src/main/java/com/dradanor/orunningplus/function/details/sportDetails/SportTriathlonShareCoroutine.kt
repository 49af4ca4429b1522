/*
 * Passes the activity twice, plus its scroll view, to DateUtils.shareScrollViewAsync and suspends
 * the caller until that call returns.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import com.dradanor.orunningplus.utils.DateUtils

/**
 * Share scrollView của SportTriathlonDetailsActivity (suspend).
 */
class SportTriathlonShareCoroutine(
    private val activity: SportTriathlonDetailsActivity
) {
    suspend fun run() {
        DateUtils.shareScrollViewAsync(
            activity,
            activity,
            activity.mBind.scrollView
        )
    }
}
