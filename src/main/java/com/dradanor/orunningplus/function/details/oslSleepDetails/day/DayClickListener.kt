package com.dradanor.orunningplus.function.details.oslSleepDetails.day

import android.view.View

/**
 * Clicks on the osl sleep day page. Sources 1 to 5 are the five mood rows: the tapped mood
 * (stored as 0 to 4, the codes the day listener shows) becomes the day's mood, only its icon
 * stays visible, and the day's state is saved. The week-time icon (source 0) opens its help page
 * through OslSleepDetailDayClickListener instead.
 */
class DayClickListener(val fragment: SleepDetailDayFragment, val source: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (source !in 1..5) return
        val mood = fragment.mBind.sleepStateMoodBinding
        val icons = listOf(mood.moodIcon0, mood.moodIcon1, mood.moodIcon2, mood.moodIcon3, mood.moodIcon4)
        fragment.selectedIndex = source - 1
        icons.forEachIndexed { index, icon ->
            icon.visibility = if (index == source - 1) View.VISIBLE else View.GONE
        }
        fragment.saveSleepState()
    }
}
