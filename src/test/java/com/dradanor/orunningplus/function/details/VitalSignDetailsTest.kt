package com.dradanor.orunningplus.function.details

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.dradanor.orunningplus.leaveStoresEmpty
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.callbacks.EventBus
import app.database.RealmDatabase
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.DataColorRecordModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.aiAnalytics.HealthIndicatorsActivity
import com.dradanor.orunningplus.function.details.boDeatails.week.BoDetailWeekFragment
import com.dradanor.orunningplus.function.details.bpDeatails.day.CybeMexDayFragment
import com.dradanor.orunningplus.function.details.bpDeatails.month.CybeMexMonthFragment
import com.dradanor.orunningplus.function.details.limit.LimitColumnarFragment
import com.dradanor.orunningplus.function.details.limit.LimitDetailsActivity
import com.dradanor.orunningplus.function.details.lannoRia.day.LannoRiaDayFragment
import com.dradanor.orunningplus.function.details.tempDeatails.day.TempDetailDayFragment
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.HealthRecordWriteAction
import com.dradanor.orunningplus.manager.HealthRecordWriter
import com.dradanor.orunningplus.manager.PressureRecordWriter
import com.dradanor.orunningplus.manager.Spo2Transaction
import com.dradanor.orunningplus.manager.TempRecordWriter
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.views
import event.EventMessage
import io.realm.kotlin.ext.realmListOf
import kotlin.jvm.internal.Ref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class VitalSignDetailsTest {
    @After
    fun clearStores() = leaveStoresEmpty()

    /**
     * Readings stored as the watch sync stores them show on the day, week and month pages that each today card opens
     * (DetailsActivity with its TodayDataType and the sticky TodayDate); a blood pressure of 0 is refused; the
     * stress pages show their period's lowest, highest and average stress, the limit brand's stress columns theirs.
     * Two blood pressures of a day give the day page its lowest, the month page its systolic and diastolic figures
     * each in its place; of two HRV readings the later is the latest; 36.8 degrees stay 36.8 on every page; the SpO2
     * week chart shows the reading on its own day.
     */
    @Test
    fun eachVitalCardShowsStoredReadings() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        val mac = "C0:11:22:33:44:72"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = mac }
        val t = Date(System.currentTimeMillis() - 60_000)
        RealmDatabase.db.writeBlocking(TempRecordWriter(mac, t, 36.8f, Ref.BooleanRef(), 0))
        RealmDatabase.db.writeBlocking(Spo2Transaction(mac, 97, t, Ref.BooleanRef(), 0))
        HealthRecordQuery.saveBloodPressure(118, 76, mac, Date(t.time - 1000))
        HealthRecordQuery.saveBloodPressure(130, 85, mac, t)
        assertFalse(HealthRecordQuery.saveBloodPressure(0, 80, mac, t))
        RealmDatabase.db.writeBlocking(HealthRecordWriter(mac, t, 5.5f, 0, 1))
        RealmDatabase.db.writeBlocking(HealthRecordWriteAction(60, mac, 0, Date(t.time - 1000), 3))
        RealmDatabase.db.writeBlocking(HealthRecordWriteAction(43, mac, 0, t, 3))
        RealmDatabase.db.writeBlocking(HealthRecordWriteAction(37, mac, 0, t, 2))
        HealthRecordQuery.saveEmoBreath(2, 16, mac, t)
        RealmDatabase.db.writeBlocking(PressureRecordWriter(30, 0, mac, t))
        RealmDatabase.db.writeBlocking(PressureRecordWriter(50, 0, mac, Date(t.time - 1000)))

        // card type to (page, view id, text)
        val expected = mapOf(
            3 to listOf(Triple(0, "t", "36.8"), Triple(1, "o", "36.8"), Triple(2, "p", "36.8")),
            4 to listOf(Triple(0, "tv_latest_value", "97"), Triple(1, "tv_week_average_hr_unit", "97"), Triple(2, "n", "97%")),
            // blood pressure: the day's latest and lowest, the week's and month's figures of the day's averages 124/80
            5 to listOf(Triple(0, "tv_latest_value", "130/85"), Triple(0, "tv_sbp_min", "118"), Triple(1, "iv_week_chart_high_bp_blow", "124"),
                Triple(2, "tv_low_sbp", "124"), Triple(2, "tv_high_dbp", "80")),
            10 to listOf(Triple(0, "tv_blood_glucose_6", "5.5"), Triple(2, "tv_max", "5.5")),
            15 to listOf(Triple(0, "tv_latest_hrv", "43"), Triple(2, "value_text1", "43")),
            16 to listOf(Triple(0, "tv_current_value", "2"), Triple(1, "tv_avg_value", "2"), Triple(2, "tv_emo_avg", "2")),
            17 to listOf(Triple(0, "tv_fatigue_avg", "37"), Triple(2, "tv_fatigue_max", "37")),
            // stress: lowest, highest, average
            7 to listOf(Triple(0, "value_text3", "40"), Triple(1, "tv_header_value1", "30"), Triple(2, "value_text2", "50")),
            18 to listOf(Triple(1, "tv_avg_value", "16"), Triple(2, "tv_average_value", "16")),
        )
        val app = RuntimeEnvironment.getApplication()
        for ((type, pages) in expected) {
            EventBus.getDefault().postSticky(EventMessage("TodayDate", Date()))
            val intent = Intent(app, DetailsActivity::class.java).putExtra("TodayDataType", type)
            val details = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            for ((page, id, text) in pages) {
                details.mBind.d.setTabIndex(page, true)
                shadowOf(Looper.getMainLooper()).idle()
                val view = details.fragments[page].requireView().findViewById<TextView>(app.resources.getIdentifier(id, "id", app.packageName))
                assertEquals("type $type page $page", text, view.text.toString())
            }
        }
        // The SpO2 week chart holds the reading in its own day's column (counted from the week's Monday).
        EventBus.getDefault().postSticky(EventMessage("TodayDate", Date()))
        val spo2 = Robolectric.buildActivity(DetailsActivity::class.java, Intent(app, DetailsActivity::class.java).putExtra("TodayDataType", 4)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val spo2Column = (Calendar.getInstance().apply { time = t }.get(Calendar.DAY_OF_WEEK) + 5) % 7
        assertEquals(listOf(listOf(spo2Column, 97, 97)),
            (spo2.fragments[1] as BoDetailWeekFragment).heartRateEntries.filter { it.maxValue > 0 }.map { listOf(it.id, it.minValue, it.maxValue) })
        // The limit brand's stress column pages: the month page's column of the day holds its lowest and highest.
        EventBus.getDefault().postSticky(EventMessage("TodayDate", Date()))
        val limit = Robolectric.buildActivity(LimitDetailsActivity::class.java, Intent(app, LimitDetailsActivity::class.java).putExtra("TodayDataType", 7)).setup().get()
        for (tab in listOf(limit.mBind.d.center!!, limit.mBind.d.reight!!)) {
            tab.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        val column = (limit.fragmentList[2] as LimitColumnarFragment).heartRateEntries.first { it.id == Calendar.getInstance().apply { time = t }.get(Calendar.DAY_OF_MONTH) }
        assertEquals(listOf(30, 50), listOf(column.minValue, column.maxValue))
    }

    /**
     * Of 142/94 on the 14th and 134/88 with 117/76 on the 15th, the blood pressure month page opened on the 15th has
     * both days' columns, the 15th's bar holding that day's averages 125/82 and its own date, and the month's highest
     * systolic, 142.
     */
    @Test
    fun bloodPressureMonthPageCountsEveryDayOfTheMonth() {
        val mac = "C0:11:22:33:44:7D"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = mac }
        val picked = Calendar.getInstance().apply { add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 15); set(Calendar.HOUR_OF_DAY, 12) }.time
        HealthRecordQuery.saveBloodPressure(142, 94, mac, Date(picked.time - 86_400_000))
        HealthRecordQuery.saveBloodPressure(134, 88, mac, picked)
        HealthRecordQuery.saveBloodPressure(117, 76, mac, Date(picked.time + 60_000))
        val app = RuntimeEnvironment.getApplication()
        EventBus.getDefault().postSticky(EventMessage("TodayDate", picked))
        val details = Robolectric.buildActivity(DetailsActivity::class.java, Intent(app, DetailsActivity::class.java).putExtra("TodayDataType", 5)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        details.mBind.d.setTabIndex(2, true)
        shadowOf(Looper.getMainLooper()).idle()
        val month = details.fragments[2] as CybeMexMonthFragment
        assertEquals(listOf(14, 15), month.weekBeanList.withIndex().filter { it.value.sbp > 0 }.map { it.index + 1 })
        val bar = month.weekBeanList[14]
        assertEquals(listOf(125, 82, 15), listOf(bar.sbp, bar.dbp, Calendar.getInstance().apply { time = bar.date }.get(Calendar.DAY_OF_MONTH)))
        assertEquals("142", month.mBind.tvHighSbp.text.toString())
    }

    /**
     * A theme the server sent without background colours (stored, as the theme screen stores it, with an empty
     * list) opens the blood pressure day, week and month pages on a white background.
     */
    @Test
    fun themeWithoutBackgroundColoursShowsDetailsOnWhite() {
        RealmDatabase.db.writeBlocking {
            delete(query(DataColorModel::class, "TRUEPREDICATE").find())
            copyToRealm(DataColorRecordModel().apply {
                dataColorModel = DataColorModel().apply {
                    themeName = "blue"; navBackColor = "#1e3a5f"; navTextColor = "#ffffff"; globalTextColor = "#333333"
                    backGroundColorLists = realmListOf()
                }
            })
        }
        SharedPrefsUtils.put(0, "THEME")
        OSportApplication.resetAppState()
        val app = RuntimeEnvironment.getApplication()
        EventBus.getDefault().postSticky(EventMessage("TodayDate", Date()))
        val details = Robolectric.buildActivity(DetailsActivity::class.java, Intent(app, DetailsActivity::class.java).putExtra("TodayDataType", 5)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        for (page in 1..2) {
            details.mBind.d.setTabIndex(page, true)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(0, 1, 2), details.fragments.indices.filter { details.fragments[it].view != null })
        assertEquals(Color.WHITE, (details.mBind.c.background as ColorDrawable).color)
    }

    /** A blood pressure of 118/76 is named normal on the blood pressure day page and on the AI indicators page. */
    @Test
    fun bloodPressureLevelIsNamedFromSystolicAndDiastolic() {
        val mac = "C0:11:22:33:44:7A"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = mac }
        SharedPrefsUtils.putValue(1L shl 1, "oplayer_device_function_long") // blood pressure
        HealthRecordQuery.saveBloodPressure(118, 76, mac, Date(System.currentTimeMillis() - 60_000))
        val app = RuntimeEnvironment.getApplication()
        EventBus.getDefault().postSticky(EventMessage("TodayDate", Date()))
        val details = Robolectric.buildActivity(DetailsActivity::class.java, Intent(app, DetailsActivity::class.java).putExtra("TodayDataType", 5)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val day = (details.fragments[0] as CybeMexDayFragment).mBind.tvLevel.text.toString()
        val indicators = Robolectric.buildActivity(HealthIndicatorsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val card = views(indicators.mBind.rvHealthIndicators).first { it.id == R.id.tv_health_indicators_all_value && (it as TextView).text == "118/76" }.parent as View
        val ai = card.findViewById<TextView>(R.id.tv_health_indicators_all_appraise).text.toString()
        assertEquals(List(2) { app.getString(StringRes.temp_nomal) }, listOf(day, ai))
    }

    /**
     * Of 36.1 degrees at 06:57 and 38.4 at 09:38 the temperature day page shows the later, with its level and the
     * times of the highest and lowest.
     */
    @Test
    fun temperatureDayPageShowsTheLatestReading() {
        val mac = "C0:11:22:33:44:7C"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = mac }
        for ((hour, minute, value) in listOf(Triple(6, 57, 36.1f), Triple(9, 38, 38.4f))) {
            val at = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }.time
            RealmDatabase.db.writeBlocking(TempRecordWriter(mac, at, value, Ref.BooleanRef(), 0))
        }
        val app = RuntimeEnvironment.getApplication()
        EventBus.getDefault().postSticky(EventMessage("TodayDate", Date()))
        val details = Robolectric.buildActivity(DetailsActivity::class.java, Intent(app, DetailsActivity::class.java).putExtra("TodayDataType", 3)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val day = (details.fragments[0] as TempDetailDayFragment).mBind
        assertEquals(listOf("38.4", app.getString(StringRes.user_par_state4), "09:38", "06:57"), listOf(day.t, day.v, day.h, day.j).map { it.text.toString() })
    }

    /** Of HRV readings 0, 40 and 61 in one day the HRV day page averages the two real ones: 50, not 101 / 3 = 33. */
    @Test
    fun hrvDayPageAveragesOnlyRealReadings() {
        val mac = "C0:11:22:33:44:7E"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = mac }
        val t = Date(System.currentTimeMillis() - 60_000)
        for ((value, ago) in listOf(0 to 2000L, 40 to 1000L, 61 to 0L)) {
            RealmDatabase.db.writeBlocking(HealthRecordWriteAction(value, mac, 0, Date(t.time - ago), 3))
        }
        val app = RuntimeEnvironment.getApplication()
        EventBus.getDefault().postSticky(EventMessage("TodayDate", Date()))
        val details = Robolectric.buildActivity(DetailsActivity::class.java, Intent(app, DetailsActivity::class.java).putExtra("TodayDataType", 15)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val day = (details.fragments[0] as LannoRiaDayFragment).mBind
        assertEquals("50", day.tvAverageHrv.text.toString())
    }

    /**
     * The stress card on the today tab shows the latest stress the watch sync stored (PressureRecordWriter), with its
     * zone.
     */
    @Test
    fun stressCardShowsSyncedStress() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        val mac = "C0:11:22:33:44:76"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = mac }
        val t = Date(System.currentTimeMillis() - 60_000)
        RealmDatabase.db.writeBlocking(PressureRecordWriter(47, 0, mac, Date(t.time - 1000)))
        RealmDatabase.db.writeBlocking(PressureRecordWriter(58, 0, mac, t))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val root = (main.fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment).mBind.recyclerView
        // All the day's cards laid out at once, as on a tall screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 20000)
        // Rows of other kinds may hold an empty tv_pressure_line too: the stress card is the row whose value is drawn.
        val value = texts(root).single { it.id == R.id.tv_pressure_line && it.text.isNotEmpty() }
        val card = generateSequence<View>(value) { it.parent as? View }.first { it.parent is RecyclerView }
        assertEquals("58", card.findViewById<TextView>(R.id.tv_pressure_line).text.toString())
        assertEquals(main.getString(R.string.stress_normal), card.findViewById<TextView>(R.id.tv_percentage_card).text.toString())
    }

    private fun texts(v: View): List<TextView> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)
}
