package com.dradanor.orunningplus.service

import android.content.Intent
import android.os.Looper
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.manager.ManagerHolder
import ble.ServiceUuids
import com.dradanor.orunningplus.connectFromConnectScreen
import com.dradanor.orunningplus.disconnectFromConnectScreen
import com.dradanor.orunningplus.leaveStoresEmpty
import com.veepoo.protocol.model.settings.DeviceTimeSetting
import stubs.SimulatedWatch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import java.util.Calendar
import java.util.TimeZone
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

    /** A time-zone change sends the connected OPlayer watch its time in the new zone (10/0xBB) with the clock format (24 hours, the default). */
    @Test
    fun timeZoneChangeResendsTime() {
        val gatt = connect()
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin")) // as the system sets it before the broadcast
        try {
            val before = timeFrame()
            changeTimeZone()
            assertTrue(gatt.latestWrittenBytes.let { it.contentEquals(before) || it.contentEquals(timeFrame()) })
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** The time frame for the watch with this zone's time now, to the second, and the 24-hour flag. */
    private fun timeFrame(): ByteArray {
        val now = Calendar.getInstance()
        val fields = listOf(now.get(Calendar.YEAR) - 2000, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
            now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND), 1)
        return ManagerHolder.getHealthManager().buildCommand(10, -69, fields.map { it.toByte() }.toByteArray())
    }

    /** With the watch no longer connected, nothing is sent. */
    @Test
    fun disconnectedWatchGetsNothing() {
        val gatt = connect()
        ManagerHolder.getSyncManager().disconnect(false)
        changeTimeZone()
        assertNull(gatt.latestWrittenBytes)
    }

    /** A time-zone change sends a connected Veepoo watch the new zone's time: its minute is the clock's minute (25 at 10:25), not minutes since midnight. */
    @Test
    fun timeZoneChangeSendsVeepooWatchTheMinute() {
        SimulatedWatch.advertisedServices.add(ServiceUuids.VEEPOO_SERVICE)
        val screen = connectFromConnectScreen(SimulatedWatch.macAddress)
        val zone = TimeZone.getDefault()
        // A zone whose hour is not 0 now (in the hour after midnight both counts agree).
        TimeZone.setDefault(listOf("Europe/Berlin", "Asia/Tokyo").map { TimeZone.getTimeZone(it) }.first { Calendar.getInstance(it).get(Calendar.HOUR_OF_DAY) != 0 })
        try {
            val sent = SimulatedWatch.received.size
            val before = Calendar.getInstance()
            changeTimeZone()
            val clock = listOf(before, Calendar.getInstance()).map { it.get(Calendar.HOUR_OF_DAY) to it.get(Calendar.MINUTE) }
            val time = SimulatedWatch.received.drop(sent).filterIsInstance<DeviceTimeSetting>().single()
            assertTrue("$time", time.hour to time.minute in clock)
        } finally {
            TimeZone.setDefault(zone)
            disconnectFromConnectScreen(screen)
            leaveStoresEmpty()
        }
    }
}
