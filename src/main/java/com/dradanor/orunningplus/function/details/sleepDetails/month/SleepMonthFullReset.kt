/*
 * Resets the month sleep-state card to one Other row at 100%, with the whole total as its day
 * count. It does not touch the five state rows, so a caller that needs them hidden must hide them
 * separately.
 */
package com.dradanor.orunningplus.function.details.sleepDetails.month

import android.view.View
import com.dradanor.orunningplus.databinding.FragmentSleepDeatailMonthBinding
import textutil.TextViews

suspend fun SleepMonthFullReset(
    fragment: SleepDetailMonthFragment,
    totle: Float
) {
    (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.tvOtherPercent.text = "100%"
    (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbOther.setProgress(100)
    // totle is truncated toward zero for display, so 30.9 shows as 30 days.
    TextViews.setNumberText(
        totle.toInt(),
        fragment.daysUnit,
        (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.tvOtherDays
    )
    (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.layoutOther.visibility = View.VISIBLE
    (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbOther.visibility = View.VISIBLE
}
