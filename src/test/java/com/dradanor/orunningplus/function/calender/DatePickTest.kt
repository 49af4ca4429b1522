/*
 * Drives a date pick from the health indicators screen through the calendar screen, tapping the
 * current month's 15th at computed coordinates, and checks both the shown and the stored date.
 */
package com.dradanor.orunningplus.function.calender

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.dradanor.orunningplus.function.aiAnalytics.HealthIndicatorsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DatePickTest {
    /** The health indicators' date opens the calendar; the 15th tapped there comes back as the indicators' day. */
    @Test
    fun dayTappedInTheCalendarBecomesTheIndicatorsDay() {
        val indicators = Robolectric.buildActivity(HealthIndicatorsActivity::class.java).setup().get()
        indicators.mBind.layoutSelectDate.performClick()
        val request = shadowOf(indicators).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(CalenderActivity::class.java, request.intent).setup().get()

        // The month's grid: a row of seven days a week under the title rows, starting on the 1st's weekday.
        val grid = picker.mBind.c
        // A fixed 700 by 700 layout gives seven columns 100 pixels wide, so the tap point can be
        // computed.
        grid.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 700, 700)
        val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        // DAY_OF_WEEK runs from 1 for Sunday, so this counts the blank cells before the 1st: a
        // Wednesday 1st gives 3.
        val first = month.get(Calendar.DAY_OF_WEEK) - 1
        // Rounds up to whole weeks: 3 blanks plus 31 days give 40 / 7 = 5 rows.
        val rows = (first + month.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7
        val top = grid.getChildAt(grid.childCount - 1).bottom
        // The 15th lies 14 cells past the 1st; with 3 blanks, cell 17 is column 3, row 2, tapped
        // at its centre.
        val cell = first + 14
        val x = 100f * (cell % 7) + 50f
        val y = top + (700f - top) / rows * (cell / 7 + 0.5f)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

        val result = shadowOf(picker)
        // Hands the calendar's result back to the indicators screen, then idles so its handling
        // runs.
        shadowOf(indicators).receiveResult(request.intent, result.resultCode, result.resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        val day = String.format("%d-%02d-15", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1)
        assertEquals(day, indicators.mBind.tvSelectDate.text.toString())
        assertEquals(day, android.text.format.DateFormat.format("yyyy-MM-dd", indicators.selectDate).toString())
    }
}
