package com.dradanor.orunningplus.function.details

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.dradanor.orunningplus.leaveStoresEmpty
import android.os.Looper
import app.callbacks.EventBus
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.details.limit.LimitAccumulationDayFragment
import com.dradanor.orunningplus.function.details.limit.LimitAccumulationMonthFragment
import com.dradanor.orunningplus.function.details.limit.LimitAccumulationWeekFragment
import com.dradanor.orunningplus.function.details.limit.LimitColumnarFragment
import com.dradanor.orunningplus.function.details.limit.LimitDetailsActivity
import com.dradanor.orunningplus.function.details.limit.LimitPunctateFragment
import com.dradanor.orunningplus.function.details.limit.LimitWaveFragment
import com.dradanor.orunningplus.function.details.sleepDetails.day.SleepDetailDayFragment
import com.dradanor.orunningplus.function.details.sleepDetails.month.SleepDetailMonthFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.HealthRecordWriteAction
import com.dradanor.orunningplus.manager.HealthRecordWriter
import com.dradanor.orunningplus.manager.PressureRecordWriter
import event.EventMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import res.StringRes
import java.time.Duration
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class LimitDetailsTest {
    @After
    fun clearStores() = leaveStoresEmpty()

    /**
     * The limit home's heart rate card opens LimitDetailsActivity as its listener does (the type, the day posted):
     * the wave day page shows the lowest, highest and average stored reading, and the week and month tabs of the
     * select bar add the punctate pages with min, max and average.
     */
    @Test
    fun heartRateWaveAndPunctatePagesShowStoredReadings() {
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = "C0:11:22:33:44:03" }
        val midnight = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }.timeInMillis
        for ((i, rate) in listOf(60, 90, 75).withIndex()) {
            HealthDataManager.saveHistoryHeartRate(rate, Date(midnight + (i + 1) * 10_000L))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), LimitDetailsActivity::class.java).putExtra("TodayDataType", 1)
        EventBus.getDefault().postSticky(EventMessage("TodayDate", Date()))
        val screen = Robolectric.buildActivity(LimitDetailsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val wave = (screen.fragmentList[0] as LimitWaveFragment).mBind
        // The page's three figures, as its listener fills them: lowest, highest, average.
        assertEquals(listOf("60", "90", "75"), listOf(wave.tvLatestValue, wave.tvMaxValue, wave.tvMinValue).map { it.text.toString() })
        for ((tab, page) in listOf(screen.mBind.d.center!! to 1, screen.mBind.d.reight!! to 2)) {
            tab.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, screen.mBind.c.currentItem)
            val punctate = (screen.fragmentList[page] as LimitPunctateFragment).mBind
            assertEquals(listOf("90", "60", "75"), listOf(punctate.tvMaxValue, punctate.tvMinValue, punctate.tvAvgValue).map { it.text.toString() })
        }
    }

    /** The HRV card's month page covers the whole month: readings of the 3rd and the 20th give its min, max and average. */
    @Test
    fun hrvMonthPageCoversTheMonth() {
        val mac = "C0:11:22:33:44:06"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = mac }
        for ((day, hrv) in listOf(3 to 40, 20 to 60)) {
            RealmDatabase.db.writeBlocking(HealthRecordWriteAction(hrv, mac, 0, Calendar.getInstance().apply { set(2026, Calendar.MARCH, day, 9, 0, 0) }.time, 3))
        }
        EventBus.getDefault().postSticky(EventMessage("TodayDate", Calendar.getInstance().apply { set(2026, Calendar.MARCH, 20, 12, 0, 0) }.time))
        val intent = Intent(RuntimeEnvironment.getApplication(), LimitDetailsActivity::class.java).putExtra("TodayDataType", 15)
        val screen = Robolectric.buildActivity(LimitDetailsActivity::class.java, intent).setup().get()
        screen.mBind.d.reight!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val month = (screen.fragmentList[2] as LimitPunctateFragment).mBind
        assertEquals(listOf("60", "40", "50"), listOf(month.tvMaxValue, month.tvMinValue, month.tvAvgValue).map { it.text.toString() })
    }

    /** The punctate page's glucose load keeps a day's readings of 5.7 and 5.9 to their decimal, and averages them to 5.8. */
    @Test
    fun glucoseLoadKeepsReadingsDecimal() {
        val mac = "C0:11:22:33:44:07"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = mac }
        val day = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 11, 9, 0, 0) }.time
        RealmDatabase.db.writeBlocking(HealthRecordWriter(mac, day, 5.7f, 0, 1))
        RealmDatabase.db.writeBlocking(HealthRecordWriter(mac, Date(day.time + 3_600_000L), 5.9f, 0, 1))
        EventBus.getDefault().postSticky(EventMessage("TodayDate", day))
        val intent = Intent(RuntimeEnvironment.getApplication(), LimitDetailsActivity::class.java).putExtra("TodayDataType", 1)
        val screen = Robolectric.buildActivity(LimitDetailsActivity::class.java, intent).setup().get()
        screen.mBind.d.center!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val punctate = screen.fragmentList[1] as LimitPunctateFragment
        punctate.loadTempEntries(0, day)
        assertEquals(listOf("5.7", "5.9", "5.8"), listOf(punctate.minValue, punctate.maxValue, punctate.avgValue))
    }

    /**
     * The limit home's blood pressure, glucose and sleep cards (the home's date posted): a pressure shows on the day
     * page and, as systolic and diastolic apart, on the week and month pages; a glucose reading on the wave day page;
     * the night before the date on the sleep day page and in the month's light and deep averages and bed and wake times.
     */
    @Test
    fun bloodPressureGlucoseAndSleepPagesShowStoredRows() {
        val mac = "C0:11:22:33:44:04"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = mac }
        val day = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 11, 12, 0, 0) }.time
        HealthRecordQuery.saveBloodPressure(121, 81, mac, day)
        RealmDatabase.db.writeBlocking(HealthRecordWriter(mac, day, 5.5f, 0, 1))
        val night = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 10, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        // 01:00 light 120, 03:00 deep 90, 04:30 awake (mode 1 light, 2 deep, 0 awake), then the night's minutes.
        HealthDataManager.saveSleepSegment(Date(night + 3_600_000L), 1, 120)
        HealthDataManager.saveSleepSegment(Date(night + 3 * 3_600_000L), 2, 90)
        HealthDataManager.saveSleepSegment(Date(night + 270 * 60_000L), 0, 0)
        HealthRecordQuery.saveSleepSummary(Date(night), 120, 90, 0, 0)

        val pages = { type: Int ->
            val intent = Intent(RuntimeEnvironment.getApplication(), LimitDetailsActivity::class.java).putExtra("TodayDataType", type)
            EventBus.getDefault().postSticky(EventMessage("TodayDate", day))
            val screen = Robolectric.buildActivity(LimitDetailsActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            for (tab in listOf(screen.mBind.d.center!!, screen.mBind.d.reight!!)) {
                tab.performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            }
            screen
        }
        val bp = pages(5)
        val bpDay = (bp.fragmentList[0] as LimitAccumulationDayFragment).mBind
        assertEquals(listOf("121", "81"), listOf(bpDay.textDes0, bpDay.textDes1).map { it.text.toString() })
        val week = (bp.fragmentList[1] as LimitAccumulationWeekFragment).mBind
        val month = (bp.fragmentList[2] as LimitAccumulationMonthFragment).mBind
        for ((sbp, dbp) in listOf(week.tvSbpMin to week.tvDbpMax, month.tvSbpMin to month.tvDbpMax)) {
            assertEquals(listOf("121", "81"), listOf(sbp.text.toString(), dbp.text.toString()))
        }

        assertEquals("5.5", (pages(10).fragmentList[0] as LimitWaveFragment).mBind.tvLatestValue.text.toString())

        val sleep = pages(2)
        val sleepDay = (sleep.fragmentList[0] as SleepDetailDayFragment).mBind
        assertEquals(listOf("3", "30"), listOf(sleepDay.tvSleepHours.text.toString(), sleepDay.tvSleepMinutes.text.toString()))
        val h = sleep.getString(StringRes.time_unit_h)
        val min = sleep.getString(StringRes.minuteshort)
        val sleepMonth = (sleep.fragmentList[2] as SleepDetailMonthFragment).mBind
        assertEquals(listOf("2 $h 0 $min", "1 $h 30 $min", "01:00", "04:30"),
            listOf(sleepMonth.sleepStatistics.tvLightDuration, sleepMonth.sleepStatistics.tvDeepDuration,
                sleepMonth.tvAverageSleepTime, sleepMonth.tvAverageWakeTime).map { it.text.toString() })
    }

    /**
     * The stress card's columnar day page draws a column that can be seen for a stored reading, and its top stands at
     * the reading's height on the chart's axis (the axis label "50" is drawn 15 px below its grid line).
     */
    @Test
    fun stressColumnarPageDrawsStoredReading() {
        val mac = "C0:11:22:33:44:05"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = mac }
        val t = Date(System.currentTimeMillis() - 60_000)
        RealmDatabase.db.writeBlocking(PressureRecordWriter(50, 0, mac, t))
        EventBus.getDefault().postSticky(EventMessage("TodayDate", t))
        val intent = Intent(RuntimeEnvironment.getApplication(), LimitDetailsActivity::class.java).putExtra("TodayDataType", 7)
        val screen = Robolectric.buildActivity(LimitDetailsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val alphas = ArrayList<Int>()
        val tops = ArrayList<Float>()
        val labels = HashMap<String, Float>()
        (screen.fragmentList[0] as LimitColumnarFragment).mBind.e.draw(object : Canvas() {
            override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) { alphas.add(Color.alpha(paint.color)); tops.add(rect.top) }
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { labels[text] = y }
        })
        assertTrue("column alphas $alphas", alphas.any { it > 0 })
        assertEquals("column top against axis labels $labels", labels.getValue("50") - 15, tops.minOrNull()!!, 1f)
    }
}
