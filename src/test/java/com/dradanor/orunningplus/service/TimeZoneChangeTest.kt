package com.dradanor.orunningplus.service

import android.content.Intent
import android.os.Looper
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.manager.ManagerHolder
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothGatt

@RunWith(RobolectricTestRunner::class)
class TimeZoneChangeTest {
    companion object {
        // The app's start binds BleService, which registers the time-zone receiver: created for real.
        @JvmStatic @BeforeClass fun bindReal() { System.setProperty("robolectric.bindRealServices", "true") }
        @JvmStatic @AfterClass fun plain() { System.clearProperty("robolectric.bindRealServices") }
    }

    /** The watch link is app-wide: leave it disconnected for the next test. */
    @After
    fun disconnect() = ManagerHolder.getSyncManager().disconnect(false)

    /** An OPlayer watch on the app's link, picked by the app's device manager. */
    private fun connect(): ShadowBluetoothGatt {
        val gatt = shadowOf(connectWatchLink())
        shadowOf(Looper.getMainLooper()).idle()
        bindOPlayerWatch()
        return gatt
    }

    /** The system's time-zone broadcast, handed to the receivers registered for it (as sendBroadcast would, without its pending result). */
    private fun changeTimeZone() {
        val app = RuntimeEnvironment.getApplication()
        val change = Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra(Intent.EXTRA_TIMEZONE, "Europe/Berlin")
        shadowOf(app).registeredReceivers.filter { it.intentFilter.matchAction(change.action) }.forEach { it.broadcastReceiver.onReceive(app, change) }
        for (i in 0 until 3) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
    }

    /** A time-zone change sends the connected OPlayer watch the time command the receiver builds (24-hour clock, the default). */
    @Test
    fun timeZoneChangeResendsTime() {
        val gatt = connect()
        changeTimeZone()
        assertArrayEquals(ManagerHolder.getHealthManager().buildTimeFormatCommand(true), gatt.latestWrittenBytes)
    }

    /** With the watch no longer connected, nothing is sent. */
    @Test
    fun disconnectedWatchGetsNothing() {
        val gatt = connect()
        ManagerHolder.getSyncManager().disconnect(false)
        changeTimeZone()
        assertNull(gatt.latestWrittenBytes)
    }
}
