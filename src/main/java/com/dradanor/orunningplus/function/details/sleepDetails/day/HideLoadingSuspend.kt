/*
 * Hides the fragment's loading view by setting it to GONE.
 */
package com.dradanor.orunningplus.function.details.sleepDetails.day

import android.view.View

suspend fun SleepDetailDayFragment.hideLoading() {
    mBind.loadingView.visibility = View.GONE
}
