/*
 * Passes the activity twice and its scroll view to ShareUtils.shareScrollViewAsync, suspending
 * until that call returns.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import com.dradanor.orunningplus.utils.ShareUtils

suspend fun SaveScrollScreenshotCoroutine(activity: SportDetailsActivity){

    ShareUtils.shareScrollViewAsync(
        activity,
        activity,
        activity.mBind.scrollView
    )
}
