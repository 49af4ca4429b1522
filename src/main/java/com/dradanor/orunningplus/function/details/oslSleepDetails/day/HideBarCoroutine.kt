/*
 * A suspending function object that, when invoked with any coroutine scope, hides the
 * last-seven-day layout of the day fragment it was built with.
 */
package com.dradanor.orunningplus.function.details.oslSleepDetails.day

import android.view.View
import kotlinx.coroutines.CoroutineScope

class HideBarCoroutine(activity: SleepDetailDayFragment) : suspend (CoroutineScope) -> Unit {
    private val fragment: SleepDetailDayFragment

    init {
        fragment = activity
    }

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mBind.lastSevenDayLayout.setVisibility(View.GONE)
    }
}
