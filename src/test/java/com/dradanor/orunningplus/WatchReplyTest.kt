package com.dradanor.orunningplus

import android.bluetooth.BluetoothGattCharacteristic
import android.os.Looper
import app.ble.BleUuids
import app.database.RealmDatabase
import bleutils.ByteHexUtils
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.SettingsManager
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.DateFormatUtils

@RunWith(RobolectricTestRunner::class)
class WatchReplyTest {
    /** The watch link is app-wide: leave it disconnected for the next test. */
    @After
    fun disconnect() = ManagerHolder.getSyncManager().disconnect(false)

    /** A battery reply notified on the link's TX characteristic reaches the app's parser; the app stores the level on the watch's row. */
    @Test
    fun batteryReplyIsStoredOnTheDeviceRow() {
        // The app's watch link connects to an OPlayer watch (as in AgpsUpdateTest); its UART service has RX and TX.
        val tx = BluetoothGattCharacteristic(BleUuids.TX_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        val gatt = connectWatchLink(tx)
        settle()
        bindOPlayerWatch { battery = 0 } // the OPlayer manager listens on the link

        // The reply as CommandParser reads it: body = main command 4, reply 65 (0x41) at [2], level at [5];
        // after the 0xBA header with the body's length at bytes 2-3 and the app's checksum of the body at bytes 4-5.
        val level: Byte = 87
        val body = byteArrayOf(4, 0, 65, 0, 0, level, 0)
        val sum = if (DateFormatUtils.checksumMode == 0) ByteHexUtils.checksum(body) else ByteHexUtils.checksumV2(body)
        tx.value = byteArrayOf(-70, 0, 0, body.size.toByte(), (sum shr 8).toByte(), sum.toByte(), 0, 0) + body
        @Suppress("DEPRECATION")
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, tx)
        settle()

        assertEquals(level.toInt(), SettingsManager.getInstance().getCurrentDeviceInfo().battery)
    }

    /** The watch's dial report (22/2, type 0x81) with no dial row stored yet: the app stores the watch's dials (TrajectoryTask kind 3). */
    @Test
    fun dialReportIsStoredWhenNoDialRowExists() {
        val tx = BluetoothGattCharacteristic(BleUuids.TX_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        val gatt = connectWatchLink(tx)
        settle()
        bindOPlayerWatch()
        RealmDatabase.db.writeBlocking { delete(query<ZdDialInfoModel>("TRUEPREDICATE").find()) }

        // Body: main command 22, reply 2, the index, type 0x81, 1 custom and 2 preset dials, dial 5 shown, a checksum,
        // then the preset ids (7, 8) and the custom id (9), 4 bytes each, high byte first.
        val body = byteArrayOf(22, 0, 2, 0, 0, 1, 0x81.toByte(), 1, 2, 5, 0, 0, 0, 0, 0, 0, 0, 7, 0, 0, 0, 8, 0, 0, 0, 9)
        val sum = if (DateFormatUtils.checksumMode == 0) ByteHexUtils.checksum(body) else ByteHexUtils.checksumV2(body)
        tx.value = byteArrayOf(-70, 0, 0, body.size.toByte(), (sum shr 8).toByte(), sum.toByte(), 0, 0) + body
        @Suppress("DEPRECATION")
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, tx)
        settle()

        val stored = RealmDatabase.db.query<ZdDialInfoModel>().first().find()!!
        assertEquals(5L, stored.dialId)
        assertEquals(3, stored.dialCount)
        assertEquals(listOf(9L), stored.dialCustomizeList.toList())
        assertEquals(listOf(7L, 8L), stored.dialPrefabList.toList())
    }

    private fun settle() {
        for (i in 0 until 3) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
