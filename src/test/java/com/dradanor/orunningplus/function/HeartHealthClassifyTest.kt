/*
 * Checks that the today tab's heart health card leads to a classify screen showing the day's
 * readings in the saved order. The test stores a device address, one heart rate and two blood
 * pressure readings a minute apart, plus preferences including a saved order. It then launches
 * MainActivity, locates the heart health card by view type 80, binds and clicks it, and launches
 * the classify screen from the captured intent. Finally it checks item order, the blood pressure
 * summary and the heart rate row's text.
 */
package com.dradanor.orunningplus.function

import android.os.Looper
import com.dradanor.orunningplus.leaveStoresEmpty
import android.widget.TextView
import app.database.RealmDatabase
import com.dradanor.db.model.HeartRateModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.function.main.vallaTia.classify.HeartHealthClassifyActivity
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/**
 * Uses Robolectric so the activities and the main looper run inside the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class HeartHealthClassifyTest {
    /**
     * Runs after each test to clear the stored rows and preferences.
     */
    @After
    fun clearStores() = leaveStoresEmpty()

    /** The today tab's heart health card opens the classify screen, which lists the day's readings in the saved order. */
    @Test
    fun heartHealthCardListsTheDaysReadingsInSavedOrder() {
        val mac = "C0:11:22:33:44:55"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = mac }
        HealthRecordQuery.saveCurrentHeartRate(72)
        // The earlier reading is 120/80 and the later one is 140/90, so the summary must take its
        // maximum and minimum across both readings.
        HealthRecordQuery.saveBloodPressure(120, 80, mac, Date(System.currentTimeMillis() - 60_000))
        HealthRecordQuery.saveBloodPressure(140, 90, mac, Date())
        // A watch that reports its functions; the saved heart health order puts blood pressure first.
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        SharedPrefsUtils.putValue(false, "HOME_FIRST_ENTRY")
        SharedPrefsUtils.putValue(1L, "oplayer_device_function_long")
        // The colon-separated list sets the display order; ids the watch does not offer are
        // skipped.
        SharedPrefsUtils.putValue("5:1:15:4:10:18", "home_function_edit_heart_health")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val cards = (main.fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment).mBind.recyclerView
        // first throws if no adapter position has view type 80.
        val heartCard = (0 until cards.adapter!!.itemCount).first { cards.adapter!!.getItemViewType(it) == 80 }
        // Scrolling makes the card bound; otherwise findViewHolderForAdapterPosition could return
        // null.
        cards.scrollToPosition(heartCard)
        shadowOf(Looper.getMainLooper()).idle()
        cards.findViewHolderForAdapterPosition(heartCard)!!.itemView.performClick()
        // Reusing the intent MainActivity started passes its extras on unchanged.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(HeartHealthClassifyActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(HeartHealthClassifyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The items the home found available for this watch, in the saved order.
        assertEquals(listOf(5, 1, 100), screen.items.map { it.type })
        // Blood pressure shows the day's latest reading, the day's highest systolic and lowest diastolic.
        val bp = screen.items[0].data as List<*>
        // The first element is not checked; 140 is the highest systolic and 80 the lowest
        // diastolic (80 < 90).
        assertEquals(listOf(140, 80), bp.drop(1))
        assertEquals(72, ((screen.items[1].data as List<*>)[0] as HeartRateModel).heartRate)
        val heartRow = screen.mBind.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        // The bound row must render the stored heart rate as the plain string "72".
        assertEquals("72", heartRow.findViewById<TextView>(R.id.tv_hr_line)!!.text.toString())
    }
}
