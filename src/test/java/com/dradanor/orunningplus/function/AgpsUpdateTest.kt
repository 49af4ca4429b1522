package com.dradanor.orunningplus.function

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.os.Looper
import app.ble.BleUuids
import app.database.RealmDatabase
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.function.agps.AGPSActivity
import com.dradanor.orunningplus.manager.AgpsDownloadListener
import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.manager.ManagerHolder
import constants.IntentKeys
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.SimulatedWatch
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AgpsUpdateTest {
    /** The watch link is app-wide: leave it disconnected for the next test. */
    @After
    fun disconnect() = ManagerHolder.getSyncManager().disconnect(false)

    /**
     * An OPlayer watch (the one kind whose manager sends AGPS data) on the app's watch link, and an AGPS file as the
     * app's download leaves it: the download's listener hands the file to the flash transfer; with the watch's answers
     * as the app's parser hands them on (ready, then each packet taken), every packet goes out and the AGPS screen
     * shows the end.
     */
    @Test
    fun downloadedAgpsFileIsSentAndTheScreenShowsTheEnd() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // The app's watch link connects; the watch (Robolectric's GATT host) offers the RX service (as in WatchSettingsCommandTest).
        val link = ManagerHolder.getSyncManager()
        link.connect(SimulatedWatch.macAddress, false)
        val gatt = shadowOf(link.bleConnection.bluetoothGatt)
        gatt.addDiscoverableService(BluetoothGattService(BleUuids.RX_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(BluetoothGattCharacteristic(BleUuids.RX_CHAR_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        })
        gatt.notifyConnection(SimulatedWatch.macAddress)
        settle()
        RealmDatabase.db.writeBlocking {
            val row = query<DeviceInfoModel>("TRUEPREDICATE").first().find() ?: copyToRealm(DeviceInfoModel())
            row.deviceType = "DEVICE_OPLAYER"; row.deviceAddress = SimulatedWatch.macAddress
        }
        val oplayer = ManagerHolder.getUserManager().selectManager() as BleCommandManager
        val screen = Robolectric.buildActivity(AGPSActivity::class.java).setup().get()
        assertEquals("--", screen.mBind.lastTimeText.text.toString()) // no update yet

        // AgpsManager.downloadAgps writes the file into a folder of its own under AgpsFile, then tells this listener.
        val started = System.currentTimeMillis()
        val dir = File(IntentKeys.agpsDir, "AgpsFile/$started").apply { mkdirs() }
        val agps = ByteArray(1000) { it.toByte() }
        File(dir, "agps.dat").writeBytes(agps)
        AgpsDownloadListener(dir.path, started).onDownloadSuccess()
        settle()

        val watch = oplayer.dataCallback // the listener the app's CommandParser hands each parsed reply to
        watch.dispatch(20, 2, arrayOf<Any>(0, 0, true)) // the watch is ready for the data
        val size = oplayer.packetSize
        val packets = oplayer.mCount
        assertEquals((agps.size + size - 1) / size, packets)
        for (i in 0 until packets - 1) { // packet i taken
            settle()
            watch.dispatch(20, 4, arrayOf<Any>(packets, i, true))
        }
        settle()

        // The last packet the watch got: the file's last piece, in the frame the app's protocol code builds.
        val last = agps.copyOfRange((packets - 1) * size, agps.size)
        assertArrayEquals(ManagerHolder.getHealthManager().buildFlashPacket(packets, packets - 1, last), gatt.latestWrittenBytes)
        assertNull(oplayer.flashData)
        assertEquals(screen.getString(res.StringRes.settings_agps_state_latest), screen.mBind.stateText.text.toString())
        assertTrue(screen.mBind.progressButton.isEnabled) // reset after the end
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date())
        assertTrue(screen.mBind.lastTimeText.text.startsWith(today)) // the last update: now
    }

    /** The link writes from its queue (and timers); the main looper then runs what was posted. */
    private fun settle() {
        for (i in 0 until 3) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
