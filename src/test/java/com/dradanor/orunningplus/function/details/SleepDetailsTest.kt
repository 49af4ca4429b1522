package com.dradanor.orunningplus.function.details

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.connectFromConnectScreen
import com.dradanor.orunningplus.disconnectFromConnectScreen
import com.dradanor.orunningplus.tapWord
import com.dradanor.orunningplus.idleUntil
import com.dradanor.orunningplus.function.main.miraRio.linChart.HomeLinChartView
import com.dradanor.db.model.SleepTypeInfo
import io.realm.kotlin.ext.query
import ble.ServiceUuids
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.details.oslSleepDetails.day.SleepDetailDayFragment
import com.dradanor.orunningplus.function.details.oslSleepDetails.month.SleepDetailMonthFragment
import com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import res.StringRes
import stubs.SimulatedWatch
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SleepDetailsTest {
    /** The connect screen of a test that connects a watch. */
    private var watch: ActivityController<ConnectActivity>? = null

    /** A connected watch is let go (its screen closed), so later tests start with none. */
    @After
    fun clearStores() {
        watch?.let { disconnectFromConnectScreen(it) }
        leaveStoresEmpty()
    }

    /**
     * Last night stored as the watch sync stores it (its stage segments, then the night's light and deep minutes):
     * the sleep card opens the sleep pages, whose day page shows the night's length and stage shares, and whose week
     * and month pages show the night's bar and its average light and deep time and shares.
     */
    @Test
    fun sleepCardOpensDayWeekAndMonthPages() {
        bindWatch()
        storeNight(0)

        val details = openFromSleepCard()
        val day = (details.fragments[0] as SleepDetailDayFragment).mBind
        // The night's length in the page's hour and minute views.
        val length = { listOf(R.id.tv_sleep_hour_value, R.id.tv_sleep_min_value).map { day.root.findViewById<TextView>(it).text.toString() } }
        assertEquals(listOf("3", "30"), length())
        // The night before has no record: the page shows dashes.
        day.dateSelectView.mBind.ivLastDay.performClick()
        assertEquals(listOf("-", "-"), length())
        val h = details.getString(StringRes.time_unit_h)
        val min = details.getString(StringRes.minuteshort)
        // The week and month pages: the nights' average light and deep time and their shares.
        details.mBind.d.setTabIndex(1, true)
        shadowOf(Looper.getMainLooper()).idle()
        val weekPage = (details.fragments[1] as SleepDetailWeekFragment).mBind
        val week = weekPage.sleepPieLayout
        assertEquals(listOf("2 ${h} 0 ${min}", "1 ${h} 30 ${min}", "58%", "42%"),
            listOf(week.tvLightDuration, week.tvDeepDuration, week.tvLightPercent, week.tvDeepPercent).map { it.text.toString() })
        // The night's bar (its 210 minutes) in the week's chart; no chart on the page stands empty.
        assertEquals(listOf(210f), nightBars(weekPage.bcSleepDayLastSevenWeek))
        // Its segments (light, deep, awake minutes), each drawn in its stage's colour.
        assertEquals(listOf(120f, 90f, 0f), weekPage.bcSleepDayLastSevenWeek.data.getDataSetByIndex(0).let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it) }.first { it.y > 0f }.yVals.toList() })
        assertEquals(emptyList<Chart<*>>(), emptyCharts(weekPage.root))
        details.mBind.d.setTabIndex(2, true)
        shadowOf(Looper.getMainLooper()).idle()
        val monthPage = (details.fragments[2] as SleepDetailMonthFragment).mBind
        val month = monthPage.layoutSleepSummary
        assertEquals(listOf("2 ${h} 0 ${min}", "1 ${h} 30 ${min}", "58%", "42%"),
            listOf(month.tvLightSleepDuration, month.tvDeepSleepDuration, month.tvLightSleepPercent, month.tvDeepSleepPercent).map { it.text.toString() })
        assertEquals(listOf(210f), nightBars(monthPage.bcSleepDayLastSevenMonth))
        assertEquals(emptyList<Chart<*>>(), emptyCharts(monthPage.root))
    }

    /**
     * The day page's "Last 7 days" row holds today and the six days before it, oldest first; last night and the night
     * three days before show their share of an 8 h goal.
     */
    @Test
    fun lastSevenDaysRowShowsThePastWeek() {
        bindWatch()
        val user = HealthDataManager.getUserInfo()
        RealmDatabase.db.writeBlocking { findLatest(user)!!.goalSleep = 480 }
        storeNight(0)
        storeNight(3)
        val row = (openFromSleepCard().fragments[0] as SleepDetailDayFragment).mBind.lastSevenDayNapsRecyclerView
        val shown = (0 until row.childCount).map { row.getChildAt(it) }
            .map { listOf(R.id.tv_item_step_str, R.id.tv_item_step).joinToString(" ") { id -> it.findViewById<TextView>(id).text } }
        assertEquals((6 downTo 0).map { SimpleDateFormat("MM/dd").format(midnight(it)) + if (it == 0 || it == 3) " 43%" else " " }, shown)
    }

    /**
     * With a MelriTec watch connected from the connect screen, "Sad" picked on the sleep day page is stored; back on the
     * today tab the sleep card opens the pages again, and the week page shows the mood in today's slot only.
     */
    @Test
    fun moodPickedShowsOnWeekPage() {
        SimulatedWatch.advertisedServices.add(ServiceUuids.MELRITEC_SERVICE)
        watch = connectFromConnectScreen(SimulatedWatch.macAddress)
        val first = openFromSleepCard()
        tapWord((first.fragments[0] as SleepDetailDayFragment).mBind.root, "Sad")
        first.finish()
        val details = openFromSleepCard()
        details.mBind.d.setTabIndex(1, true)
        shadowOf(Looper.getMainLooper()).idle()
        val mood = (details.fragments[1] as SleepDetailWeekFragment).mBind.layoutSleepStateMood
        val slots = listOf(mood.ivSleepStateMoodSun, mood.ivSleepStateMoodMon, mood.ivSleepStateMoodThe, mood.ivSleepStateMoodWed,
            mood.ivSleepStateMoodThu, mood.ivSleepStateMoodFri, mood.ivSleepStateMoodSat)
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        assertEquals((0..6).map { it == today }, slots.map { it.background?.let { b -> shadowOf(b).createdFromResId } == R.drawable.mood_sad })
    }

    /**
     * With a MelriTec watch connected, a night that began at 20:30 yesterday evening and held 10 h of light and deep
     * sleep shows on yesterday's day page as bedtime 20:30 and wake time 06:30 the next morning.
     */
    @Test
    fun eveningNightShowsMorningWakeTime() {
        SimulatedWatch.advertisedServices.add(ServiceUuids.MELRITEC_SERVICE)
        watch = connectFromConnectScreen(SimulatedWatch.macAddress)
        val at = { minutes: Int -> Date(midnight(1).time + minutes * 60_000L) }
        HealthDataManager.saveSleepSegment(at(20 * 60 + 30), 1, 90)
        HealthDataManager.saveSleepSegment(at(22 * 60), 2, 180)
        HealthDataManager.saveSleepSegment(at(25 * 60), 1, 330)
        HealthRecordQuery.saveSleepSummary(midnight(1), 420, 180, 0, 0)

        val day = (openFromSleepCard().fragments[0] as SleepDetailDayFragment).mBind
        day.dateSelectView.mBind.ivLastDay.performClick()
        assertEquals(listOf("20:30", "06:30"), listOf(day.levelText, day.napsValueText).map { it.text.toString() })
    }

    /**
     * A YC watch connected from the connect screen syncs last night (light from 23:00, then deep after midnight): the
     * sleep day page's chart draws the deep segment once, not twice.
     */
    @Test
    fun ycNightIsDrawnOnceOnTheDayPage() {
        SimulatedWatch.advertisedServices.add(ServiceUuids.YC_SERVICE)
        watch = connectFromConnectScreen(SimulatedWatch.macAddress)
        idleUntil(5) { RealmDatabase.db.query<SleepTypeInfo>("mUid == \$0", SimulatedWatch.macAddress).find().isNotEmpty() }
        val chart = (openFromSleepCard().fragments[0] as SleepDetailDayFragment).mBind.specificSleepChart
        val bars = (chart.getChildAt(0) as HomeLinChartView).mData.dataList!!.map { it.sleepTypeTime }
        assertEquals(bars.toString(), 1, bars.count { it == SimulatedWatch.deepSleepMinutes })
    }

    /** The sleep pages as the home screen's sleep card opens them. */
    private fun openFromSleepCard(): DetailsActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val cards = (main.fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment).mBind.recyclerView
        val sleepCard = (0 until cards.adapter!!.itemCount).first { cards.adapter!!.getItemViewType(it) == 2 }
        cards.scrollToPosition(sleepCard)
        shadowOf(Looper.getMainLooper()).idle()
        cards.findViewHolderForAdapterPosition(sleepCard)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(2, intent.getIntExtra("TodayDataType", 0))
        val details = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return details
    }

    /**
     * A night stored as the watch sync stores it (its stage segments, then its light and deep minutes), [daysBack] days
     * before today: 01:00 light 60, 02:00 deep 90, 03:30 light 60, 04:30 awake (mode 1 light, 2 deep, 0 awake).
     */
    private fun storeNight(daysBack: Int) {
        val at = { minutes: Int -> Date(midnight(daysBack).time + minutes * 60_000L) }
        HealthDataManager.saveSleepSegment(at(60), 1, 60)
        HealthDataManager.saveSleepSegment(at(120), 2, 90)
        HealthDataManager.saveSleepSegment(at(210), 1, 60)
        HealthDataManager.saveSleepSegment(at(270), 0, 0)
        HealthRecordQuery.saveSleepSummary(midnight(daysBack), 120, 90, 0, 0)
    }

    private fun midnight(daysBack: Int): Date = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, -daysBack); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    /** A watch bound, as the sync that stores the nights leaves it. */
    private fun bindWatch() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = "C0:11:22:33:44:02" }
    }

    private fun nightBars(chart: BarChart) = chart.data.getDataSetByIndex(0).let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y }.filter { it > 0f } }

    /** The charts a person sees on the page that hold no data (they draw "No chart data available."). */
    private fun emptyCharts(view: View): List<Chart<*>> = when {
        view is Chart<*> -> if (view.isShown && view.isEmpty) listOf(view) else emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { emptyCharts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
