package com.dradanor.orunningplus.service

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Looper
import com.dradanor.orunningplus.manager.JRingManager
import com.dradanor.orunningplus.manager.jring.SampleBleService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RingBondRequestTest {
    companion object {
        // The ring manager binds the ring's service (SampleBleService): created for real.
        @JvmStatic @BeforeClass fun bindReal() { System.setProperty("robolectric.bindRealServices", "true") }
        @JvmStatic @AfterClass fun plain() { System.clearProperty("robolectric.bindRealServices") }
    }

    /**
     * A ring connect binds its service (as BleDeviceManager.connectBle does for a ring); the ring reports its classic
     * Bluetooth part: already bonded, nothing; not bonded, the app's bond broadcast has JRingManager's receiver bond it.
     */
    @Test
    fun ringsClassicBluetoothIsBonded() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val ring = JRingManager.instance
        ring.bindService(app)
        shadowOf(Looper.getMainLooper()).idle()
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:FF:EE:00:00:02")
        shadowOf(device).setCreatedBond(true)
        val callback = (ring.remoteService as SampleBleService.RingBinder).callback!!
        try {
            callback.onClassicBtInfo(1, 1, "C0FFEE000002", "")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(BluetoothDevice.BOND_NONE, device.bondState)
            callback.onClassicBtInfo(1, 0, "C0FFEE000002", "")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(BluetoothDevice.BOND_BONDED, device.bondState)
        } finally {
            // The manager is the JVM's: unbound and unregistered for the next test.
            ring.onDestroy()
        }
    }
}
