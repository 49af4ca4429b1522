package com.dradanor.orunningplus.function.connect

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Handler
import android.os.Looper
import ble.ServiceUuids
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.SimulatedWatch

@RunWith(RobolectricTestRunner::class)
class QrScanConnectTest {
    companion object {
        // Robolectric binds the app's BleService for real only when asked (see BleServiceBindTest).
        @JvmStatic @BeforeClass fun bindReal() { System.setProperty("robolectric.bindRealServices", "true") }
        @JvmStatic @AfterClass fun plain() { System.clearProperty("robolectric.bindRealServices") }
    }

    @After
    fun disconnect() = SimulatedWatch.reset()

    /**
     * The connect screen's "scan code" opens CustomScannerActivity; the decoded QR text (the watch's MAC) comes back
     * to the connect screen, which scans and connects the device it names.
     */
    @Test
    fun scannedCodeConnectsTheNamedWatch() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA
        )
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        SimulatedWatch.advertisedServices.add(ServiceUuids.MELRITEC_SERVICE) // a watch type the scan recognises
        val connect = Robolectric.buildActivity(ConnectActivity::class.java).setup().get()
        idleUntil { connect.deviceList.isNotEmpty() } // the screen's own scan lists the watch
        connect.mBind.tvScanCode.performClick()
        val request = shadowOf(connect).nextStartedActivityForResult
        assertEquals(CustomScannerActivity::class.java.name, request.intent.component!!.className)

        // The scanner screen, opened with the app's scan options; zxing's decoder thread hands a decoded text to the
        // scanner view's result handler as a zxing_decode_succeeded message, and the library's CaptureManager returns it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the host plays the library's beep
        val scanner = Robolectric.buildActivity(CustomScannerActivity::class.java, request.intent).setup().get()
        val code = SimulatedWatch.macAddress
        val barcodeView: BarcodeView = scanner.barcodeScannerView.barcodeView
        val resultHandler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }
            .get(barcodeView) as Handler
        resultHandler.obtainMessage(
            com.google.zxing.client.android.R.id.zxing_decode_succeeded,
            BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null)
        ).sendToTarget()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(scanner.isFinishing)
        val scannerShadow = shadowOf(scanner)
        shadowOf(connect).receiveResult(request.intent, scannerShadow.resultCode, scannerShadow.resultIntent)

        shadowOf(Looper.getMainLooper()).idle()
        // What the connect screen took from the code, and the device it started connecting.
        assertEquals(code, connect.scannedMac)
        assertEquals(SimulatedWatch.macAddress, connect.connectingDevice!!.scanResult.bleDevice.macAddress)
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
    }
}
