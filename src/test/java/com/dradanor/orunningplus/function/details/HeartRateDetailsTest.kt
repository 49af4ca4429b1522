package com.dradanor.orunningplus.function.details

import android.content.Intent
import android.os.Looper
import com.dradanor.orunningplus.leaveStoresEmpty
import app.callbacks.EventBus
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.details.emotionDetails.day.EmotionDetailsDayFragment
import com.dradanor.orunningplus.function.details.heartDetails.day.ZenneVikDayFragment
import com.dradanor.orunningplus.function.details.heartDetails.month.ZenneVikMonthFragment
import com.dradanor.orunningplus.function.details.heartDetails.more.ShowMoreDataActivity
import com.dradanor.orunningplus.function.details.heartDetails.week.ZenneVikWeekFragment
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.tapShown
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class HeartRateDetailsTest {
    @After
    fun clearStores() = leaveStoresEmpty()

    /**
     * Heart rates stored as the watch sync stores them (history rows; a 0 reading is refused) show on the heart
     * card's day, week and month pages with min, max and average, the week chart in today's column; the month page's
     * "show more" lists them under the day.
     */
    @Test
    fun heartCardOpensPagesAndShowMoreListsReadings() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        // The home style that lists the heart rate card itself (TODAY_TYPE 1, as an earlier version stored it).
        SharedPrefsUtils.putValue(1, "TODAY_TYPE")
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = "C0:11:22:33:44:01" }
        val midnight = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }.timeInMillis
        for ((i, rate) in listOf(60, 90, 0, 75).withIndex()) {
            HealthDataManager.saveHistoryHeartRate(rate, Date(midnight + (i + 1) * 10_000L))
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val cards = (main.fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment).mBind.recyclerView
        val heartCard = (0 until cards.adapter!!.itemCount).first { cards.adapter!!.getItemViewType(it) == 1 }
        cards.scrollToPosition(heartCard)
        shadowOf(Looper.getMainLooper()).idle()
        cards.findViewHolderForAdapterPosition(heartCard)!!.itemView.performClick()
        val details = Robolectric.buildActivity(DetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val day = (details.fragments[0] as ZenneVikDayFragment).mBind
        assertEquals(listOf("90", "60", "75"), listOf(day.tvMaxHeartRate, day.tvMinHeartRate, day.tvAvgHeartRate).map { it.text.toString() })
        details.mBind.d.setTabIndex(1, true)
        shadowOf(Looper.getMainLooper()).idle()
        val week = (details.fragments[1] as ZenneVikWeekFragment).mBind
        assertEquals(listOf("90", "60", "75"), listOf(week.tvMaxHeart, week.tvMinHeart, week.tvAvgHeart).map { it.text.toString() })
        // The week chart's one column with readings is today's (counted from the week's Monday), from 60 to 90.
        val today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7
        assertEquals(listOf(listOf(today, 60, 90)),
            (details.fragments[1] as ZenneVikWeekFragment).heartRateEntries.filter { it.maxValue > 0 }.map { listOf(it.id, it.minValue, it.maxValue) })

        details.mBind.d.setTabIndex(2, true)
        shadowOf(Looper.getMainLooper()).idle()
        val month = (details.fragments[2] as ZenneVikMonthFragment).mBind
        // The month's average, highest and lowest reading.
        assertEquals(listOf("75", "90", "60"), listOf(month.l, month.m, month.n).map { it.text.toString() })
        // The month chart's one column with readings is today's, from 60 to 90.
        assertEquals(listOf(listOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), 60, 90)),
            (details.fragments[2] as ZenneVikMonthFragment).heartRateEntries.filter { it.maxValue > 0 }.map { listOf(it.id, it.minValue, it.maxValue) })
        month.Q.performClick()
        val moreIntent = shadowOf(details).nextStartedActivity
        assertEquals(1, moreIntent.getIntExtra("type", 0))
        val more = showMore(moreIntent)
        // The day's header, then its readings newest first.
        assertEquals(listOf("0", "75", "90", "60"), more.heartDataNew.map { it.bpm })
        assertEquals(4, more.mBind.rvHeartData.adapter!!.itemCount)
    }

    /**
     * A day with a 0 among its readings (stored as the watch's half-hour values are, unfiltered): the day page's zone
     * labels count only the positive ones, 100 in zone 1 and 120 in zone 2 of a 30-year-old, half each, none in zone 0.
     */
    @Test
    fun dayZonesLeaveOutZeroReadings() {
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = "C0:11:22:33:44:03" }
        val born = Calendar.getInstance().apply { add(Calendar.YEAR, -30); add(Calendar.DAY_OF_MONTH, -1) }
        val user = HealthDataManager.getUserInfo()
        RealmDatabase.db.writeBlocking { findLatest(user)!!.birthday = born.timeInMillis / 1000 }
        val midnight = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }.timeInMillis
        for ((i, rate) in listOf(100, 0, 120).withIndex()) {
            HealthDataManager.saveHeartRate(rate, Date(midnight + (i + 1) * 1_800_000L))
        }
        val app = RuntimeEnvironment.getApplication()
        EventBus.getDefault().postSticky(EventMessage("TodayDate", Date()))
        val details = Robolectric.buildActivity(DetailsActivity::class.java, Intent(app, DetailsActivity::class.java).putExtra("TodayDataType", 1)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val day = (details.fragments[0] as ZenneVikDayFragment).mBind
        assertEquals(listOf("0%", "50%", "50%", "0%", "0%", "0%"),
            listOf(day.tvZonePercent0, day.tvZonePercent1, day.tvZonePercent2, day.tvZonePercent3, day.tvZonePercent4, day.tvZonePercent5).map { it.text.toString() })
    }

    /** An emotion of 64 and a breathing rate of 16 stored as the watch sync stores them: emotion's "More data" lists 64. */
    @Test
    fun emotionMoreDataListsEmotions() {
        val mac = "C0:11:22:33:44:02"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = mac }
        HealthRecordQuery.saveEmoBreath(64, 16, mac, Date(System.currentTimeMillis() - 60_000))
        val app = RuntimeEnvironment.getApplication()
        EventBus.getDefault().postSticky(EventMessage("TodayDate", Date()))
        val details = Robolectric.buildActivity(DetailsActivity::class.java, Intent(app, DetailsActivity::class.java).putExtra("TodayDataType", 16)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tapShown((details.fragments[0] as EmotionDetailsDayFragment).mBind.tvMonth)
        // The day's header, then its reading.
        assertEquals(listOf("0", "64"), showMore(shadowOf(details).nextStartedActivity).heartDataNew.map { it.bpm })
    }

    /** Opens the "More data" list [intent] asks for; it is loaded on an IO thread and handed to the RecyclerView on the main thread. */
    private fun showMore(intent: Intent): ShowMoreDataActivity {
        val more = Robolectric.buildActivity(ShowMoreDataActivity::class.java, intent).setup().get()
        for (i in 0 until 40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); if (more.mBind.rvHeartData.adapter != null) break; Thread.sleep(50) }
        return more
    }
}
