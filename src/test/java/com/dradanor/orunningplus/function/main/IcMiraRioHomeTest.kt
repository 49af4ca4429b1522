package com.dradanor.orunningplus.function.main

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.ui.factory.ScreenFactory
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import app.database.RealmDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class IcMiraRioHomeTest {
    /** The icMiraRio home, as the app's screen factory makes it (index 12), shows today's stored steps and the watch's state. */
    @Test
    fun homeShowsTodaysSteps() {
        // The bound watch's address, and today's step total stored as the watch sync does.
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = "C0:11:22:33:44:55" }
        HealthRecordQuery.saveSteps(Date(), 2468, 1.5f, 90f)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val home = ScreenFactory(12).invoke() as IcMiraRioFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        for (i in 0 until 5) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("2468", home.mBind.tvStep.text.toString())
        assertEquals(host.getString(R.string.device_state_not_conn), home.mBind.tvConn.text.toString())
    }
}
