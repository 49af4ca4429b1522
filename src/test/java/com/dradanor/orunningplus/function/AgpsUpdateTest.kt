package com.dradanor.orunningplus.function

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.device.AccountManager
import app.device.DialManager
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.function.agps.AGPSActivity
import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.FileDownloader
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AgpsUpdateTest {
    /** The watch link, download client and configuration are app-wide: leave them as they were for the next test. */
    @After
    fun disconnect() {
        ManagerHolder.getSyncManager().disconnect(false)
        client.set(DateUtils.getDownloadUtil(), OkHttpClient())
        DialManager.getInstance().getResolver().put("agps_download_data", "") // "" reads as not configured
        AccountManager.getInstance().getConfig().put("agps_download_data", "")
    }

    /** The app's download client (FileDownloader.client), which the test answers in place of the network. */
    private val client = FileDownloader::class.java.getDeclaredField("client").apply { isAccessible = true }

    /**
     * An OPlayer watch (the one kind whose manager sends AGPS data) on the app's watch link; the AGPS screen's update
     * button downloads the configured AGPS file and the download's listener hands it to the flash transfer; with the
     * simulated watch's answers (ready, then each packet taken), every packet goes out and the AGPS screen shows the end.
     */
    @Test
    fun downloadedAgpsFileIsSentAndTheScreenShowsTheEnd() {
        val app = RuntimeEnvironment.getApplication()
        val gatt = shadowOf(connectWatchLink())
        settle()
        val oplayer = bindOPlayerWatch() as BleCommandManager
        val screen = Robolectric.buildActivity(AGPSActivity::class.java).setup().get()
        assertEquals("--", screen.mBind.lastTimeText.text.toString()) // no update yet

        // The AGPS source the remote configuration names for this watch (the app's in-app value: no config server
        // here), the phone's last fix, and the download's transport answering with the AGPS file (no network).
        val config = """{"0":[{"gpsVersion":"0","syncInterval":3600,"url":"https://agps.invalid/agps.dat"}]}"""
        DialManager.getInstance().getResolver().put("agps_download_data", config)
        AccountManager.getInstance().getConfig().put("agps_download_data", config)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.5; longitude = 9.25; accuracy = 5f })
        val agps = ByteArray(1000) { it.toByte() }
        var asked: String? = null
        client.set(DateUtils.getDownloadUtil(), OkHttpClient.Builder().addInterceptor { chain ->
            asked = chain.request().url.toString()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(agps.toResponseBody()).build()
        }.build())

        screen.mBind.progressButton.performClick() // the screen's update button
        // The simulated watch answers on its own: ready for the data, then each packet taken.
        val latest = screen.getString(res.StringRes.settings_agps_state_latest)
        for (i in 0 until 40) if (screen.mBind.stateText.text.toString() != latest) settle()
        assertTrue(asked!!.contains("ast_pos=9.25,48.5")) // the download asked for the data around the last fix
        val size = oplayer.packetSize
        val packets = (agps.size + size - 1) / size
        assertEquals(packets, oplayer.mCount)

        // The last packet the watch got: the file's last piece, in the frame the app's protocol code builds.
        val last = agps.copyOfRange((packets - 1) * size, agps.size)
        assertArrayEquals(ManagerHolder.getHealthManager().buildFlashPacket(packets, packets - 1, last), gatt.latestWrittenBytes)
        assertNull(oplayer.flashData)
        assertEquals(latest, screen.mBind.stateText.text.toString())
        assertTrue(screen.mBind.progressButton.isEnabled) // reset after the end
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date())
        assertTrue(screen.mBind.lastTimeText.text.startsWith(today)) // the last update: now
    }

    /**
     * With no AGPS source configured for this watch (agps_download_data left "", as the app ships), a tap on the
     * update button goes through without a crash: nothing is downloaded and the update arrow does not start.
     */
    @Test
    fun updateWithoutConfiguredAgpsSourceDoesNothing() {
        val screen = Robolectric.buildActivity(AGPSActivity::class.java).setup().get()
        var asked: String? = null
        client.set(DateUtils.getDownloadUtil(), OkHttpClient.Builder().addInterceptor { chain ->
            asked = chain.request().url.toString()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(ByteArray(0).toResponseBody()).build()
        }.build())

        screen.mBind.progressButton.performClick() // the screen's update button
        settle()
        assertNull(asked)
        assertFalse(screen.mBind.btnUpdate.isAnimating)
    }

    /** The link writes from its queue (and timers); the main looper then runs what was posted. */
    private fun settle() {
        for (i in 0 until 3) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
