package com.dradanor.orunningplus

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.service.BleService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.SimulatedWatch

@RunWith(RobolectricTestRunner::class)
class BleServiceBindTest {
    companion object {
        // Robolectric creates and binds a bound service for real only when asked; set before the app's start runs.
        @JvmStatic @BeforeClass fun bindReal() { System.setProperty("robolectric.bindRealServices", "true") }
        @JvmStatic @AfterClass fun plain() { System.clearProperty("robolectric.bindRealServices") }
    }

    /** OSportApplication.onCreate binds BleService, which loads its alarm sounds; the app's BleServiceConnection hands the created service to mService. */
    @Test
    fun startBindsBleService() {
        val app = RuntimeEnvironment.getApplication() as OSportApplication
        shadowOf(Looper.getMainLooper()).idle()
        val service = app.mService
        assertNotNull(service)
        assertSame(service, BleService.service)
        assertTrue(OSportApplication.isReady)
        // The alarm sounds it loads from the app's assets.
        assertTrue(rm.BeepPlayer.instance!!.assetFileDescriptor!!.length > 0)
        assertTrue(rm.BeepPlayer2.instance!!.assetFileDescriptor!!.length > 0)
    }

    /** The connect screen, with its permissions granted, scans through BleDeviceManager and lists the stand-in watch. */
    @Test
    fun connectScreenFindsWatch() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE
        )
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true) // the phone's Bluetooth is on
        val screen = Robolectric.buildActivity(ConnectActivity::class.java).setup()
        val found = ManagerHolder.getUserManager().scanResults
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (found.isNotEmpty()) break
            Thread.sleep(100)
        }
        assertEquals(listOf(SimulatedWatch.macAddress), found.map { it.scanResult.bleDevice.macAddress })
        screen.pause().stop().destroy() // the screen's onDestroy stops the search
    }
}
