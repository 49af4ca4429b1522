package com.dradanor.orunningplus.function

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.database.RealmDatabase
import com.dradanor.db.model.HeartRateModel
import com.dradanor.orunningplus.R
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class HeartHealthClassifyTest {
    /** The preferences (SharedPrefsUtils keeps the first test app's) and the database's store outlive the test app: leave them empty. */
    @After
    fun clearStores() {
        SharedPrefsUtils.preferences.edit().clear().commit()
        RealmDatabase.db.writeBlocking { deleteAll() }
    }

    /** The today tab's heart health card opens the classify screen (its Intent), which lists the day's readings in the saved order. */
    @Test
    fun heartHealthCardListsTheDaysReadingsInSavedOrder() {
        val mac = "C0:11:22:33:44:55"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = mac }
        HealthRecordQuery.saveCurrentHeartRate(72)
        HealthRecordQuery.saveBloodPressure(120, 80, mac, Date(System.currentTimeMillis() - 60_000))
        HealthRecordQuery.saveBloodPressure(140, 90, mac, Date())
        // All six heart health items shown (bits 0, 14, 3, 4, 9, 17); the saved order puts blood pressure first.
        SharedPrefsUtils.putValue(1 or (1 shl 14) or (1 shl 3) or (1 shl 4) or (1 shl 9) or (1 shl 17), "HOME_FUNCTION_DEFAUL_EDIT")
        SharedPrefsUtils.putValue(false, "HOME_FIRST_ENTRY")
        SharedPrefsUtils.putValue(0L, "oplayer_device_function_long")
        SharedPrefsUtils.putValue("5:1:15:4:10:18", "home_function_edit_heart_health")

        val intent = Intent(RuntimeEnvironment.getApplication(), HeartHealthClassifyActivity::class.java)
        intent.putExtra("TodayDataType", 80)
        val screen = Robolectric.buildActivity(HeartHealthClassifyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(5, 1, 15, 4, 10, 18, 100), screen.items.map { it.type })
        // Blood pressure shows the day's latest reading (its sbp and dbp as highest and lowest).
        val bp = screen.items[0].data as List<*>
        assertEquals(listOf(140, 90), bp.drop(1))
        assertEquals(72, ((screen.items[1].data as List<*>)[0] as HeartRateModel).heartRate)
        val heartRow = screen.mBind.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("72", heartRow.findViewById<TextView>(R.id.tv_hr_line)!!.text.toString())
        // The rows further down bind too.
        screen.mBind.recyclerView.scrollToPosition(6)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(100, screen.mBind.recyclerView.findViewHolderForAdapterPosition(6)!!.itemViewType)
    }
}
