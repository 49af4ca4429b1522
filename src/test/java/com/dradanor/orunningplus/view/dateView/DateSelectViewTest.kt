/*
 * Drives DateSelectView in week mode through its back and forward arrows, checking the date it
 * holds after each click and how many dates its listener received.
 */
package com.dradanor.orunningplus.view.dateView

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DateSelectViewTest {
    @Test
    fun weekArrowsMoveByAWeekTellTheListenerAndStopBeforeTheFuture() {
        val view = DateSelectView(RuntimeEnvironment.getApplication())
        val seen = ArrayList<Date>()
        view.setListener(object : DateSelectView.onDateChageListener {
            override fun OnChage(date: Date) { seen.add(date) }
        })
        val today = Date()
        view.setDate(today)
        // Set after setDate, so the arrows step from today by whole weeks.
        view.setTimeModel(1)
        view.mBind.ivLastDay.performClick()
        val week = 7 * 24 * 3600 * 1000L
        // One week is 604,800,000 ms; the comparison allows 3,600,000 ms either way around that.
        assertEquals((today.time - week).toDouble(), view.currDate.time.toDouble(), 3600 * 1000.0)
        view.mBind.ivNextDay.performClick()
        view.mBind.ivNextDay.performClick()
        // The second forward step would start next week, after today, so it is refused.
        assertEquals(today.time, view.currDate.time)
        // The listener was attached before setDate, so this count covers setup as well as all
        // three clicks.
        assertEquals(3, seen.size)
    }
}
