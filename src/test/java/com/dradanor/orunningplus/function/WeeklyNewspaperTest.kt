/*
 * Drives the app from the main screen's today tab into the weekly report, then checks the report's
 * three bar charts and its share prompt. Before any screen is built, setup stores preferences,
 * gives the stored device a MAC address, and writes one steps record and one sleep record for
 * today, so the screens read them when they are created. Each screen is built by Robolectric from
 * the intent the screen before it started. The main looper is idled after each build so posted
 * work has run before views are read.
 */
package com.dradanor.orunningplus.function

import android.os.Looper
import com.dradanor.orunningplus.leaveStoresEmpty
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.function.weeklyNewspaper.WeeklyNewspaperActivity
import com.dradanor.orunningplus.manager.DbWriteBlock
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import com.github.mikephil.charting.charts.BarChart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import res.StringRes
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class WeeklyNewspaperTest {
    @After
    fun clearStores() = leaveStoresEmpty()

    /** The today tab's weekly button opens the weekly report, whose charts show this week's steps, calories and sleep; sharing asks first. */
    @Test
    fun weeklyButtonOpensReportOfThisWeeksData() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        SharedPrefsUtils.putValue(1, "time_format_week")
        val mac = "C0:11:22:33:44:55"
        val device = HealthDataManager.instance.getDeviceInfo()
        // The sleep record below is written with this same address.
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = mac }
        HealthRecordQuery.saveSteps(Date(), 4321, 3.2f, 150f)
        // A main sleep (180 deep + 300 light minutes) starting at 23:00 today: the home card and the report file it under today.
        val night = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 0) }.time
        // The sleep bar later reads 480 minutes / 60 = 8 hours.
        RealmDatabase.db.writeBlocking(DbWriteBlock(night, mac, 23 * 60, 480, 180, 300, 1))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs work posted during setup before the tab's fragment is read.
        shadowOf(Looper.getMainLooper()).idle()
        val today = main.fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment
        today.mBind.rlWeekly.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(WeeklyNewspaperActivity::class.java.name, next.component!!.className)

        val weekly = Robolectric.buildActivity(WeeklyNewspaperActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Weeks start on Sunday by default: today's bar is at its day of the week.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        // Reads the first data set's entries 0 to 6, one per day of the week; throws if the chart
        // has no data.
        fun bars(chart: BarChart) = (0 until 7).map { i -> chart.data!!.getDataSetByIndex(0).getEntryForIndex(i) }
        val steps = bars(weekly.mBind.barChartStep)
        assertEquals(4321f, steps[day].y)
        // The sum equals today's value only when every other bar is zero.
        assertEquals(4321f, steps.sumOf { it.y.toDouble() }.toFloat())
        // The bar is labelled with today's weekday name.
        val names = listOf(StringRes.reminders_repeat_sun, StringRes.reminders_repeat_mon, StringRes.reminders_repeat_tue,
            StringRes.reminders_repeat_wed, StringRes.reminders_repeat_thu, StringRes.reminders_repeat_fri, StringRes.reminders_repeat_sat)
        val axis = weekly.mBind.barChartStep.xAxis.valueFormatter
        // The x value of today's entry is passed through the axis formatter, which must give
        // today's weekday name.
        assertEquals(weekly.getString(names[day]), axis.getFormattedValue(steps[day].x))
        assertEquals(150f, bars(weekly.mBind.barChartCalorie)[day].y)
        assertEquals(8f, bars(weekly.mBind.barChartSleep)[day].y)

        // Share asks before leaving the app.
        weekly.mBind.includeToolbar.ivRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if no dialog was shown under the tag "weeklyShare".
        val ask = weekly.supportFragmentManager.findFragmentByTag("weeklyShare") as CommonDialog
        assertEquals(weekly.getString(StringRes.leave_app_share_tip), ask.binding!!.message.text.toString())
    }
}
