/*
 * Appends the week and month pages for the activity's dataType to its fragments list, week first.
 * After the day page added in initView, they sit at positions 1 and 2, which matches the day,
 * week, month tab titles. The values and page families mirror the when block in initView, so a
 * type added there needs a branch here too, or it shows only a day page. An unmatched value adds
 * nothing. Each call appends again, so a second call would duplicate the pair.
 */
package com.dradanor.orunningplus.function.details

import com.dradanor.orunningplus.function.details.bloodGlucose.month.BloodGlucoseDetailMonthFragment
import com.dradanor.orunningplus.function.details.bloodGlucose.week.BloodGlucoseDetailWeekFragment
import com.dradanor.orunningplus.function.details.boDeatails.month.BoDetailMonthFragment
import com.dradanor.orunningplus.function.details.boDeatails.week.BoDetailWeekFragment
import com.dradanor.orunningplus.function.details.bodyCompositionDetails.month.BodyCompositionMonthFragment
import com.dradanor.orunningplus.function.details.bodyCompositionDetails.week.BodyCompositionWeekFragment
import com.dradanor.orunningplus.function.details.bpDeatails.month.CybeMexMonthFragment
import com.dradanor.orunningplus.function.details.bpDeatails.week.CybeMexWeekFragment
import com.dradanor.orunningplus.function.details.breathDetails.month.BreathingRateDetailsMonthFragment
import com.dradanor.orunningplus.function.details.breathDetails.week.BreathingRateDetailsWeekFragment
import com.dradanor.orunningplus.function.details.caloriesDeatails.month.CaloriesDetailMonthFragment
import com.dradanor.orunningplus.function.details.caloriesDeatails.week.CaloriesDetailWeekFragment
import com.dradanor.orunningplus.function.details.distanceDeatails.month.DistanceDetailMonthFragment
import com.dradanor.orunningplus.function.details.distanceDeatails.week.DistanceDetailWeekFragment
import com.dradanor.orunningplus.function.details.emotionDetails.month.EmotionDetailsMonthFragment
import com.dradanor.orunningplus.function.details.emotionDetails.week.EmotionDetailsWeekFragment
import com.dradanor.orunningplus.function.details.fatigueDetails.month.FatigueDetailsMonthFragment
import com.dradanor.orunningplus.function.details.fatigueDetails.week.FatigueDetailsWeekFragment
import com.dradanor.orunningplus.function.details.heartDetails.month.ZenneVikMonthFragment
import com.dradanor.orunningplus.function.details.heartDetails.week.ZenneVikWeekFragment
import com.dradanor.orunningplus.function.details.lannoRia.month.LannoRiaMonthFragment
import com.dradanor.orunningplus.function.details.lannoRia.week.LannoRiaWeekFragment
import com.dradanor.orunningplus.function.details.oslSleepDetails.month.SleepDetailMonthFragment
import com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment
import com.dradanor.orunningplus.function.details.pecificDetails.month.SolleNoMonthFragment
import com.dradanor.orunningplus.function.details.pecificDetails.week.SolleNoWeekFragment
import com.dradanor.orunningplus.function.details.stepDeatails.month.StepDetailMonthFragment
import com.dradanor.orunningplus.function.details.stepDeatails.week.StepDetailWeekFragment
import com.dradanor.orunningplus.function.details.tempDeatails.month.TempDetailMonthFragment
import com.dradanor.orunningplus.function.details.tempDeatails.week.TempDetailWeekFragment
import com.dradanor.orunningplus.function.details.weightDetails.month.WeightDetailMonthFragment
import com.dradanor.orunningplus.function.details.weightDetails.week.WeightDetailWeekFragment

// Adds the week and month pages for the current data type
internal fun DetailsActivity.addFragments() {
    // Reads the activity property once into a local, so every branch compares the same value.
    val dataType = dataType
    // Each value is distinct, so branch order does not change the result. For example, the default
    // 70 appends StepDetailWeekFragment, then StepDetailMonthFragment, giving a list size of 3
    // with the day page.
    if (dataType == 70) {
        fragments.add(StepDetailWeekFragment())
        fragments.add(StepDetailMonthFragment())
    } else if (dataType == 71) {
        fragments.add(DistanceDetailWeekFragment())
        fragments.add(DistanceDetailMonthFragment())
    } else if (dataType == 72) {
        fragments.add(CaloriesDetailWeekFragment())
        fragments.add(CaloriesDetailMonthFragment())
    } else if (dataType == 1) {
        // Value 1 pairs with ZenneVikDayFragment in initView, so the heartDetails package supplies
        // all three pages.
        fragments.add(ZenneVikWeekFragment())
        fragments.add(ZenneVikMonthFragment())
    } else if (dataType == 2) {
        fragments.add(SleepDetailWeekFragment())
        fragments.add(SleepDetailMonthFragment())
    } else if (dataType == 7) {
        fragments.add(SolleNoWeekFragment())
        fragments.add(SolleNoMonthFragment())
    } else if (dataType == 8) {
        fragments.add(WeightDetailWeekFragment())
        fragments.add(WeightDetailMonthFragment())
    } else if (dataType == 3) {
        // Value 3 is tested after 7 and 8. What must stay in step with initView is the
        // value-to-pair mapping, not the order of the tests.
        fragments.add(TempDetailWeekFragment())
        fragments.add(TempDetailMonthFragment())
    } else if (dataType == 4) {
        fragments.add(BoDetailWeekFragment())
        fragments.add(BoDetailMonthFragment())
    } else if (dataType == 5) {
        // Value 5 picks the CybeMex pair from the bpDeatails package, matching CybeMexDayFragment
        // in initView.
        fragments.add(CybeMexWeekFragment())
        fragments.add(CybeMexMonthFragment())
    } else if (dataType == 10) {
        // Values 10 and 11 add the blood-glucose and body-composition pairs, each from the package
        // that also holds the matching day fragment.
        fragments.add(BloodGlucoseDetailWeekFragment())
        fragments.add(BloodGlucoseDetailMonthFragment())
    } else if (dataType == 11) {
        fragments.add(BodyCompositionWeekFragment())
        fragments.add(BodyCompositionMonthFragment())
    } else if (dataType == 15) {
        fragments.add(LannoRiaWeekFragment())
        fragments.add(LannoRiaMonthFragment())
    } else if (dataType == 16) {
        fragments.add(EmotionDetailsWeekFragment())
        fragments.add(EmotionDetailsMonthFragment())
    } else if (dataType == 17) {
        fragments.add(FatigueDetailsWeekFragment())
        fragments.add(FatigueDetailsMonthFragment())
    } else if (dataType == 18) {
        // Value 18 is the last one handled. A dataType outside 70–72, 1–5, 7, 8, 10, 11 and 15–18
        // falls through with no pages appended.
        fragments.add(BreathingRateDetailsWeekFragment())
        fragments.add(BreathingRateDetailsMonthFragment())
    }
}
