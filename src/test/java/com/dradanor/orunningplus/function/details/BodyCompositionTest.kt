/*
 * Robolectric tests for the body-composition pages of DetailsActivity, opened with TodayDataType
 * 11. Each test seeds the stores directly: it sets the bound device's mac or the user profile in
 * Realm, and a weight-unit setting where needed. It then builds DetailsActivity from an intent and
 * switches to the week or month tab. Any activity that a page starts is followed by building it
 * from the page's next started intent. The Realm and settings stores are shared across tests, so
 * they are emptied after each one.
 */
package com.dradanor.orunningplus.function.details

import android.content.Intent
import com.dradanor.orunningplus.leaveStoresEmpty
import android.os.Looper
import app.database.RealmDatabase
import com.dradanor.db.model.BodyCompositionModel
import com.dradanor.orunningplus.function.bodyComposition.BodyCompositionHistoryActivity
import com.dradanor.orunningplus.function.bodyComposition.BodyCompositionHistoryReportActivity
import com.dradanor.orunningplus.function.details.bodyCompositionDetails.month.BodyCompositionMonthFragment
import com.dradanor.orunningplus.function.details.bodyCompositionDetails.week.BodyCompositionWeekFragment
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BodyCompositionTest {
    /**
     * Runs leaveStoresEmpty after every test, because each test writes the device, records or
     * settings into shared stores.
     */
    @After
    fun clearStores() = leaveStoresEmpty()

    /**
     * The bound watch's stored body-composition records (another device's left out) are listed by the history screen
     * that the week page opens; a row opens the report with that record's figures.
     */
    @Test
    fun historyListsBoundDeviceRecordsAndReportShowsOne() {
        val device = HealthDataManager.instance.getDeviceInfo()
        // The history list keeps only the bound device's records, so the device gets the mac that
        // two of the three records below carry.
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = "C0:11:22:33:44:05" }
        // Record times are in seconds, and one minute ago falls inside the current week that the
        // week page opens on.
        val now = System.currentTimeMillis() / 1000
        RealmDatabase.db.writeBlocking {
            // Two records belong to the bound mac and one to another mac, so an item count of 2
            // shows that the foreign record is left out.
            for ((mac, fat) in listOf("C0:11:22:33:44:05" to 21.5f, "C0:11:22:33:44:05" to 22.5f, "C0:11:22:33:44:99" to 30f)) {
                copyToRealm(BodyCompositionModel().apply { this.mac = mac; time = now - 60; bodyFatRate = fat; bodyWater = 55f; bmi = 22f })
            }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java).putExtra("TodayDataType", 11)
        val details = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        // The week tab is index 1. Idling lets its fragment be created and bound before its mBind
        // is touched.
        details.mBind.d.setTabIndex(1, true)
        shadowOf(Looper.getMainLooper()).idle()
        (details.fragments[1] as BodyCompositionWeekFragment).mBind.layoutSecondCell.performClick()

        // Robolectric does not start activities itself, so the intent recorded from the week
        // page's click is used to build the history screen by hand.
        val history = Robolectric.buildActivity(BodyCompositionHistoryActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        val list = history.mBind!!.rvBodyCompositionHistory
        // Without a measure and layout pass the RecyclerView makes no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val report = Robolectric.buildActivity(BodyCompositionHistoryReportActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        // Row 1 opens the 22.5 % record. Its body water of 55f is shown with one decimal and the
        // kg unit, as "55.0kg".
        assertEquals(listOf("22.5", "55.0kg"), listOf(report.mBind.tvBodyCompositionBodyFatTile.text.toString(), report.mBind.tvBodyCompositionBodywaterTilt.text.toString()))
    }

    /** A measurement of 70 kg at BMI 24.2 is charted on the month page as its BMI, on the kg/㎡ axis that tops at 40. */
    @Test
    fun monthPageChartsTheBmiOfTheDay() {
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = "C0:11:22:33:44:05" }
        RealmDatabase.db.writeBlocking {
            copyToRealm(BodyCompositionModel().apply {
                // The record carries both a weight and a BMI, so the test can show that the month
                // chart plots the BMI (24.2) and not the weight (70).
                mac = "C0:11:22:33:44:05"; isHistory = true; time = System.currentTimeMillis() / 1000 - 60; weight = 70f; bmi = 24.2f
            })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java).putExtra("TodayDataType", 11)
        val details = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        details.mBind.d.setTabIndex(2, true)
        shadowOf(Looper.getMainLooper()).idle()
        val month = details.fragments[2] as BodyCompositionMonthFragment
        // The chart's x value is the day of the month as a float. For example, on the 15th the
        // single expected entry is (15.0, 24.2).
        val today = Calendar.getInstance()[Calendar.DAY_OF_MONTH].toFloat()
        assertEquals(listOf(today to 24.2f), month.entries.map { it.x to it.y })
        assertEquals(40f, month.mBind.lcBodyCompositionMonth.axisLeft.axisMaximum)
    }

    /** Under a German locale with the weight in lb, the week page's measure cell opens the body composition screen showing 70 kg as 154.3 lb (170 cm tall). */
    @Test
    fun measureScreenShowsWeightInPoundsUnderGermanLocale() {
        val before = Locale.getDefault()
        // The default locale is process-wide, so the finally block restores it even when an
        // assertion fails.
        Locale.setDefault(Locale.GERMANY)
        try {
            SharedPrefsUtils.putValue(1, "CURR_UNIT_WEIGHT")
            val profile = HealthDataManager.getUserInfo()
            // 70 kg × 2.20462 ≈ 154.32 lb, which is shown as 154.3. The expected dot shows that
            // this screen does not use the German decimal comma.
            RealmDatabase.db.writeBlocking { findLatest(profile)!!.apply { height = 170f; weight = 70f } }
            val intent = Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java).putExtra("TodayDataType", 11)
            val details = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
            details.mBind.d.setTabIndex(1, true)
            shadowOf(Looper.getMainLooper()).idle()
            (details.fragments[1] as BodyCompositionWeekFragment).mBind.layoutFirstCell.performClick()
            val screen = Robolectric.buildActivity(BelriDexActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
            assertEquals("154.3 " + screen.getString(res.StringRes.lb), screen.mBind.w.text.toString())
        } finally {
            Locale.setDefault(before)
        }
    }
}
