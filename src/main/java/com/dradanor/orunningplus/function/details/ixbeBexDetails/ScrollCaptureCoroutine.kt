/*
 * Shares the activity's scroll view asynchronously through DateUtils.shareHelper, passing the
 * activity for both context arguments.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import com.dradanor.orunningplus.utils.DateUtils

internal suspend fun scrollCaptureCoroutine(activity: SportLimitDetailsActivity) {
    DateUtils.shareHelper.shareScrollViewAsync(activity, activity, activity.mBind.scrollView)
}
