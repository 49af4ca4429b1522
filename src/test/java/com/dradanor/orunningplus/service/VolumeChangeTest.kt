package com.dradanor.orunningplus.service

import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import app.bluetooth5.BluetoothSyncManager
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
class VolumeChangeTest {
    companion object {
        // The app's start binds BleService, which registers the volume receiver (BleEventReceiver): created for real.
        @JvmStatic @BeforeClass fun bindReal() { System.setProperty("robolectric.bindRealServices", "true") }
        @JvmStatic @AfterClass fun plain() { System.clearProperty("robolectric.bindRealServices") }
    }

    /** The watch link is app-wide: leave it disconnected for the next test. */
    @After
    fun disconnect() = ManagerHolder.getSyncManager().disconnect(false)

    /** An OPlayer watch on the app's link; the phone's music volume set to 6 and the system's volume broadcast for [stream]. */
    private fun changeVolume(stream: Int): ShadowBluetoothGatt {
        val app = RuntimeEnvironment.getApplication()
        val gatt = shadowOf(connectWatchLink())
        shadowOf(Looper.getMainLooper()).idle()
        bindOPlayerWatch()
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0)
        val change = Intent("android.media.VOLUME_CHANGED_ACTION").putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", stream)
        // Handed to the receivers registered for it, as sendBroadcast would (without its pending result).
        shadowOf(app).registeredReceivers.filter { it.intentFilter.matchAction(change.action) }.forEach { it.broadcastReceiver.onReceive(app, change) }
        for (i in 0 until 3) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        return gatt
    }

    /** A change of the music volume sends the watch the music state frame with the new volume. */
    @Test
    fun musicVolumeChangeIsSent() {
        val gatt = changeVolume(AudioManager.STREAM_MUSIC)
        val max = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java).getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        assertArrayEquals(BluetoothSyncManager.getInstance().buildMusicStateCommand(0, 6 * 100 / max, max, 6, false), gatt.latestWrittenBytes)
    }

    /** A change of another stream (the ringer) sends nothing. */
    @Test
    fun otherStreamSendsNothing() {
        assertNull(changeVolume(AudioManager.STREAM_RING).latestWrittenBytes)
    }
}
