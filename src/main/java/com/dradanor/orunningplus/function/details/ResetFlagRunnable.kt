/*
 * Clears a shared BooleanRef flag when run, with code choosing the branch. Codes 0 and 2–6, and
 * any unknown code, set flagHolder.element to false directly; codes 0 and 2–5 first read a
 * constant from an activity class and discard it. Code 1 passes the flag to
 * WeeklyNewspaperActivityShare.resetShareFlag instead.
 */
package com.dradanor.orunningplus.function.details

import com.dradanor.orunningplus.function.aiAnalytics.AiAnalyticsActivity
import com.dradanor.orunningplus.function.pai.LimitPAIVitalityIndexActivity
import com.dradanor.orunningplus.function.pai.PAIVitalityIndexActivity
import com.dradanor.orunningplus.function.plan.share.PlanShareActivity
import com.dradanor.orunningplus.function.weeklyNewspaper.WeeklyNewspaperActivityShare
import kotlin.jvm.internal.Ref

class ResetFlagRunnable(private val flagHolder: Ref.BooleanRef, private val code: Int) : Runnable {
    override fun run() {
        when (code) {
            0 -> DetailsActivity.ZERO.also { flagHolder.element = false }
            1 -> WeeklyNewspaperActivityShare.resetShareFlag(flagHolder)
            2 -> AiAnalyticsActivity.DEFAULT_ZERO.also { flagHolder.element = false }
            3 -> LimitPAIVitalityIndexActivity.initialIndex.also { flagHolder.element = false }
            4 -> PAIVitalityIndexActivity.ZERO_VALUE.also { flagHolder.element = false }
            5 -> PlanShareActivity.INITIAL_VALUE.also { flagHolder.element = false }
            6 -> flagHolder.element = false
            else -> flagHolder.element = false
        }
    }
}
