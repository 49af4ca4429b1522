package com.dradanor.orunningplus.function.details

import android.content.Intent
import android.os.Looper
import app.callbacks.EventBus
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.details.limit.LimitDetailsActivity
import com.dradanor.orunningplus.function.details.limit.LimitPunctateFragment
import com.dradanor.orunningplus.function.details.limit.LimitWaveFragment
import com.dradanor.orunningplus.manager.HealthDataManager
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
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class LimitDetailsTest {
    /** The preferences, the database's store and the bus's sticky events outlive the test app: leave them empty. */
    @After
    fun clearStores() {
        SharedPrefsUtils.preferences.edit().clear().commit()
        RealmDatabase.db.writeBlocking { deleteAll() }
        EventBus.getDefault().removeAllStickyEvents()
    }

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
}
