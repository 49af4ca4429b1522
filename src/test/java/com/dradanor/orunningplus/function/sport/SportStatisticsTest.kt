package com.dradanor.orunningplus.function.sport

import android.os.Looper
import android.view.View
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.tapShown
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.sport.DateSelectAdapter
import com.dradanor.orunningplus.function.sportStatistics.SportStatisticsActivity
import com.dradanor.orunningplus.function.sportStatistics.week.WeekStatisFragment
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.SportModelWriteBlock
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import database.DatabaseHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.SimulatedWatch
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SportStatisticsTest {
    @After
    fun clearStores() = leaveStoresEmpty()

    /** Stores a run under the mac the watch sync gives its records (the bound watch's address). */
    private fun run(id: Int, time: Long, km: Float, seconds: Long, pace: Int = 0) = DatabaseHolder.db.writeBlocking(SportModelWriteBlock(SportModel().apply {
        this.id = id; mac = ManagerHolder.getSettingsManager().getDeviceInfo().mac; this.time = time; distance = km; sportTime = seconds; avgPace = pace
        calories = 100f; type = 2; isGps = true; requestStatus = 2
    }, 3))

    /** Opens the statistics from the history tab's button and reads each page (week, month, year) as the bar switches to it: distance and time. */
    private fun pages(main: MainActivity): List<Pair<Float, String>> {
        main.getSportFragment().mBind.ivStatistics.performClick()
        val stats = Robolectric.buildActivity(SportStatisticsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(stats.getString(com.dradanor.orunningplus.R.string.sport_type_run), stats.mBind.tvSportMode.text.toString())
        val pages = stats.supportFragmentManager.fragments.filterIsInstance<WeekStatisFragment>()
        return pages.mapIndexed { index, page ->
            stats.mBind.timeFrameCondition.findViewById<View>(listOf(ViewIds.tv_left, ViewIds.tv_center, ViewIds.tv_right)[index]).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, stats.mBind.statisticsViewpager.currentItem)
            page.mBind.tvTotalValue.text.toString().toFloat() to page.mBind.tvTotalTime.text.toString()
        }
    }

    /**
     * The history tab's statistics button: the week, month and year pages add this period's runs (a record stored
     * twice with the same start counts once; last year's run is left out). Runs stored by other tests stay in the
     * store, so the pages are read before and after.
     */
    @Test
    fun periodsSumTheStoredRuns() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        // A watch bound at its address, as the connect stores it.
        val device = ManagerHolder.getSettingsManager().getDeviceInfo()
        DatabaseHolder.db.writeBlocking { findLatest(device)!!.bleAddress = SimulatedWatch.macAddress }
        // A run before the screen first opens: the screen shows the type of the first stored record.
        val now = System.currentTimeMillis() / 1000
        run(9100, now - 120, 1f, 60)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBind.bnvMain.selectedItemId = ViewIds.tab_history
        shadowOf(Looper.getMainLooper()).idle()
        val before = pages(main)
        run(9101, now, 3.5f, 1200); run(9102, now - 60, 1.5f, 600); run(9103, now, 3.5f, 1200)
        run(9104, now - 400L * 24 * 3600, 9f, 3000)
        fun seconds(time: String) = time.split(":").fold(0) { sum, part -> sum * 60 + part.toInt() }
        for ((old, new) in before.zip(pages(main))) {
            assertEquals(old.first + 5f, new.first, 0.01f)
            assertEquals(seconds(old.second) + 1800, seconds(new.second))
        }
    }

    /** The first stored record is an elliptical workout (type 18): the statistics header names it as the sport grid does, elliptical. */
    @Test
    fun ellipticalHeaderIsElliptical() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        DatabaseHolder.db.writeBlocking(SportModelWriteBlock(SportModel().apply {
            id = 9300; mac = ManagerHolder.getSettingsManager().getDeviceInfo().mac; time = System.currentTimeMillis() / 1000; distance = 2f; type = 18
        }, 3))
        val stats = Robolectric.buildActivity(SportStatisticsActivity::class.java).setup().get()
        assertEquals(stats.getString(com.dradanor.orunningplus.R.string.sport_type_elliptical), stats.mBind.tvSportMode.text.toString())
    }

    /**
     * The week page with a run on Monday (2 km, pace 5'00") and one on Tuesday (3 km, pace 6'00"): Tuesday's bar shows
     * that day's 3 km, not the week's running total, and the average pace shown is the mean of the two runs, 5'30".
     */
    @Test
    fun weekBarsAreEachDayAndPaceIsTheMean() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        val device = ManagerHolder.getSettingsManager().getDeviceInfo()
        DatabaseHolder.db.writeBlocking { findLatest(device)!!.bleAddress = SimulatedWatch.macAddress }
        val monday = DateUtils.getWeekStartSecond(Date()).time / 1000 + 12 * 3600
        run(9201, monday, 2f, 600, 300); run(9202, monday + 24 * 3600, 3f, 1080, 360)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBind.bnvMain.selectedItemId = ViewIds.tab_history
        shadowOf(Looper.getMainLooper()).idle()
        main.getSportFragment().mBind.ivStatistics.performClick()
        val stats = Robolectric.buildActivity(SportStatisticsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val week = stats.fragments[0] as WeekStatisFragment
        val bars = week.mBind.bcSportWeek.data.getDataSetByIndex(0)
        assertEquals(2f, bars.getEntryForIndex(0).y, 0.01f)
        assertEquals(3f, bars.getEntryForIndex(1).y, 0.01f)
        assertEquals("5'30\"", week.mBind.tvPace.text.toString().substringBefore(" "))
    }

    /**
     * The history tab's month row shows several months, tab-sized; a tap on November (the strip swiped to it) picks it:
     * it is underlined, and shown over the list as the tab names the month it opens on.
     */
    @Test
    fun tappedMonthIsShown() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBind.bnvMain.selectedItemId = ViewIds.tab_history
        shadowOf(Looper.getMainLooper()).idle()
        val sport = main.getSportFragment()
        val strip = sport.mBind.dateView
        assertTrue(strip.childCount > 3)
        val months = (strip.adapter as DateSelectAdapter).data
        val november = months.indexOfLast { DateUtils.getMonth(it.date) == 11 }
        strip.scrollToPosition(november)
        shadowOf(Looper.getMainLooper()).idle()
        tapShown(strip.findViewHolderForAdapterPosition(november)!!.itemView)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Nov " + DateUtils.getYear(months[november].date), sport.mBind.tvCounter.text.toString())
        val underline = strip.findViewHolderForAdapterPosition(november)!!.itemView.findViewById<View>(ViewIds.view_line)
        assertTrue(underline.isShown && underline.height > 0)
    }
}
