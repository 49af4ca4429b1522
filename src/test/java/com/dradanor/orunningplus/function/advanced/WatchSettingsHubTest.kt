package com.dradanor.orunningplus.function.advanced

import android.content.Intent
import android.os.Looper
import app.database.RealmDatabase
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.function.main.icMiraRio.DeviceInfomationActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.view.View
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchOrientationActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WatchSettingsHubTest {
    /** The watch link is app-wide: leave it disconnected, and no do-not-disturb reminder stored. */
    @After
    fun cleanUp() {
        ManagerHolder.getSyncManager().disconnect(false)
        RealmDatabase.db.writeBlocking { delete(query<RemindModel>("remindType == \$0", 6).find()) }
        SharedPrefsUtils.getPreferences().edit().remove("WATCH_WEAR").commit()
    }

    private fun settle() {
        for (i in 0 until 3) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
    }

    /** With no watch, the hub's device row says so and opens nothing; with the OPlayer watch connected it opens the device screen, which shows the bound watch, a reminder saved on its set screen reaches the watch, and the wearing hand is kept. */
    @Test
    fun hubOpensDeviceInfoAndReminderIsSent() {
        // The wearing hand, chosen with no Topstep watch connected: kept, and shown.
        val wear = Robolectric.buildActivity(WatchOrientationActivity::class.java).setup().get()
        wear.mBind.wearOrientationLayout.performClick()
        assertTrue(SharedPrefsUtils.getBoolean("WATCH_WEAR", false))
        assertEquals(View.VISIBLE, wear.mBind.wearOrientationView.visibility)

        val hub = Robolectric.buildActivity(WatchSettingsActivity::class.java).setup().get()
        hub.mBind.layoutM.performClick()
        assertEquals(hub.getString(R.string.device_state_not_conn), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(hub).nextStartedActivity)

        val gatt = shadowOf(connectWatchLink())
        settle()
        bindOPlayerWatch { deviceName = "Sim Watch" }
        hub.mBind.layoutM.performClick()
        val opened = shadowOf(hub).nextStartedActivity
        assertEquals(DeviceInfomationActivity::class.java.name, opened.component!!.className)
        val info = Robolectric.buildActivity(DeviceInfomationActivity::class.java, opened).setup().get()
        assertEquals("Sim Watch", info.mBind.tvDeviceName.text.toString())

        // Do not disturb (RemindType 6), switched on and saved.
        val set = Robolectric.buildActivity(ReminderSetActivity::class.java, Intent().putExtra("RemindType", 6)).setup().get()
        set.mBind.c.f.isChecked = true
        set.mBind.a.e.performClick()
        settle()
        assertArrayEquals(ManagerHolder.getHealthManager().buildCommand(6, 0x64, byteArrayOf(1, 0, 0, 23, 59)), gatt.latestWrittenBytes)
    }
}
