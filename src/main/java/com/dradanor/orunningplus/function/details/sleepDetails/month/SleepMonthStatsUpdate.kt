/*
 * Fills the month sleep-state card from five per-state day counts and a total. When the total is
 * positive, each state row is shown with its share of the total, as a truncated percent, and its
 * day count. A row whose count is zero is hidden instead. Days left over after the five counts go
 * to the Other row. Otherwise the five rows are hidden and Other shows 100%, as
 * SleepMonthFullReset does. Every view is reached by casting fragment.mBind to the month binding.
 */
package com.dradanor.orunningplus.function.details.sleepDetails.month

import android.view.View
import com.dradanor.orunningplus.databinding.FragmentSleepDeatailMonthBinding
import kotlin.jvm.internal.Ref
import textutil.TextViews

/**
 * The counts are only read through element and never written, so the IntRef holders shared with
 * the caller keep their values. Each access casts fragment.mBind to
 * FragmentSleepDeatailMonthBinding, which throws ClassCastException if the binding is of another
 * type.
 */
suspend fun SleepMonthStatsUpdate(
    totle: Float,
    excellent: Ref.IntRef,
    fragment: SleepDetailMonthFragment,
    calm: Ref.IntRef,
    droopy: Ref.IntRef,
    sleepy: Ref.IntRef,
    sad: Ref.IntRef
) {
    // A zero or negative total hides the per-state rows. Only the Other row is shown, at 100%.
    if (totle > 0) {
        // A count of zero or less hides both the row and its bar. The other four state blocks
        // below follow the same show-or-hide pattern.
        if (excellent.element > 0) {
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.layoutExcellent.visibility = View.VISIBLE
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbExcellent.visibility = View.VISIBLE
            // An Int divided by a Float gives a Float, so no integer division happens. The share
            // is then truncated: 12 of 30 days gives 40%, but 10 of 30 gives 33.33, shown as 33%.
            // The bar gets the same value as the text.
            TextViews.setNumberText(((excellent.element / totle) * 100).toInt(), "%", (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.tvExcellentPercent)
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbExcellent.setProgress(
                ((excellent.element / totle) * 100).toInt()
            )
        } else {
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.layoutExcellent.visibility = View.GONE
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbExcellent.visibility = View.GONE
        }
        // Calm uses the same rule: the row appears only for a count above zero.
        if (calm.element > 0) {
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.layoutCalm.visibility = View.VISIBLE
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbCalm.visibility = View.VISIBLE
            // With totle 30 and calm 5, 5/30*100 = 16.67, truncated to 16.
            TextViews.setNumberText(((calm.element / totle) * 100).toInt(), "%", (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.tvCalmPercent)
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbCalm.setProgress(
                ((calm.element / totle) * 100).toInt()
            )
        } else {
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.layoutCalm.visibility = View.GONE
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbCalm.visibility = View.GONE
        }
        // Droopy row, shown only when its count is positive.
        if (droopy.element > 0) {
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.layoutDroopy.visibility = View.VISIBLE
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbDroopy.visibility = View.VISIBLE
            // With totle 30 and droopy 3, the share is exactly 10.
            TextViews.setNumberText(((droopy.element / totle) * 100).toInt(), "%", (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.tvDroopyPercent)
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbDroopy.setProgress(
                ((droopy.element / totle) * 100).toInt()
            )
        } else {
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.layoutDroopy.visibility = View.GONE
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbDroopy.visibility = View.GONE
        }
        // Sleepy row, shown only when its count is positive.
        if (sleepy.element > 0) {
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.layoutSleepy.visibility = View.VISIBLE
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbSleepy.visibility = View.VISIBLE
            // With totle 30 and sleepy 2, 6.67 truncates to 6.
            TextViews.setNumberText(((sleepy.element / totle) * 100).toInt(), "%", (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.tvSleepyPercent)
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbSleepy.setProgress(
                ((sleepy.element / totle) * 100).toInt()
            )
        } else {
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.layoutSleepy.visibility = View.GONE
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbSleepy.visibility = View.GONE
        }
        // Sad row, shown only when its count is positive.
        if (sad.element > 0) {
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.layoutSad.visibility = View.VISIBLE
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbSad.visibility = View.VISIBLE
            // With totle 30 and sad 1, 3.33 truncates to 3.
            TextViews.setNumberText(((sad.element / totle) * 100).toInt(), "%", (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.tvSadPercent)
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbSad.setProgress(
                ((sad.element / totle) * 100).toInt()
            )
        } else {
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.layoutSad.visibility = View.GONE
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbSad.visibility = View.GONE
        }
        // Days not covered by any of the five recorded states
        val veryShallow = (totle - excellent.element - calm.element - droopy.element - sleepy.element - sad.element)
        // With totle 30 and counts 12, 5, 3, 2 and 1, the counts sum to 23 and leave 7. If the
        // five counts reach or pass the total, the Other row and its bar are hidden.
        if (veryShallow > 0f) {
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.layoutOther.visibility = View.VISIBLE
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbOther.visibility = View.VISIBLE
            // 7/30*100 = 23.3 shows as 23%. Because each share is truncated on its own, the six
            // percents can sum to less than 100: here 40+16+10+6+3+23 = 98.
            TextViews.setNumberText(((veryShallow / totle) * 100).toInt(), "%", (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.tvOtherPercent)
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbOther.setProgress(
                ((veryShallow / totle) * 100).toInt()
            )

        } else {
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.layoutOther.visibility = View.GONE
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbOther.visibility = View.GONE
        }
        // Day texts are written for every row, hidden ones included, so each text holds this
        // call's count whatever the row's visibility. fragment.daysUnit is the suffix passed with
        // each number.
        TextViews.setNumberText(excellent.element, fragment.daysUnit, (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.tvExcellentDays)
        TextViews.setNumberText(calm.element, fragment.daysUnit, (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.tvCalmDays)
        TextViews.setNumberText(droopy.element, fragment.daysUnit, (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.tvDroopyDays)
        TextViews.setNumberText(sleepy.element, fragment.daysUnit, (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.tvSleepyDays)
        TextViews.setNumberText(sad.element, fragment.daysUnit, (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.tvSadDays)
        // veryShallow is a Float and is truncated toward zero here, so a fractional total of 30.5
        // against 23 counted days shows 7.
        TextViews.setNumberText(veryShallow.toInt(), fragment.daysUnit, (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.tvOtherDays)
    } else {
        (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.layoutExcellent.visibility = View.GONE
        (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbExcellent.visibility = View.GONE
        (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.layoutCalm.visibility = View.GONE
        (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbCalm.visibility = View.GONE
        (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.layoutDroopy.visibility = View.GONE
        (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbDroopy.visibility = View.GONE
        (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.layoutSleepy.visibility = View.GONE
        (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbSleepy.visibility = View.GONE
        (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.layoutSad.visibility = View.GONE
        (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbSad.visibility = View.GONE
        (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.tvOtherPercent.text = "100%"
        (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbOther.setProgress(100)
        // In this branch totle is zero or less, so the Other day text shows its truncated value,
        // for example 0 for 0f. These writes match SleepMonthFullReset, but this branch first
        // hides the five state rows, which that function leaves untouched.
        TextViews.setNumberText(
            totle.toInt(),
            fragment.daysUnit,
            (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.tvOtherDays
        )
        (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.layoutOther.visibility = View.VISIBLE
        (fragment.mBind as FragmentSleepDeatailMonthBinding).layoutSleepStates.pbOther.visibility = View.VISIBLE
    }
}
