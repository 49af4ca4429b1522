package com.dradanor.orunningplus.function.dial

import com.dradanor.orunningplus.leaveStoresEmpty
import android.Manifest
import android.app.ActivityManager
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.ComponentName
import android.content.Context
import android.hardware.Camera
import android.os.Looper
import android.provider.MediaStore
import app.ble.BleUuids
import bleutils.ByteHexUtils
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.function.camera.CameraActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import util.DateFormatUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
class RemoteCameraTest {
    @After
    fun disconnect() {
        ManagerHolder.getSyncManager().disconnect(false)
        ShadowCamera.clearCameraInfo()
        leaveStoresEmpty()
    }

    /** The watch's camera key opens the camera screen; its shutter key, with that screen on top, counts down, plays the shutter sound and takes a picture into the phone's pictures. */
    @Test
    fun watchShutterTakesPicture() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val tx = BluetoothGattCharacteristic(BleUuids.TX_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        val gatt = connectWatchLink(tx)
        settle()
        bindOPlayerWatch()

        watchKey(gatt, tx, 70)
        val open = shadowOf(app).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, open.component!!.className)
        // The phone's notification volume is up (a silent phone takes no shutter sound); Robolectric's media player
        // plays any sound it is handed for a second.
        app.getSystemService(android.media.AudioManager::class.java).setStreamVolume(android.media.AudioManager.STREAM_NOTIFICATION, 5, 0)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val camera = Robolectric.buildActivity(CameraActivity::class.java, open).setup().get()
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setTasks(listOf(ActivityManager.RunningTaskInfo().apply {
            topActivity = ComponentName(app, CameraActivity::class.java)
        }))
        // The command manager takes one shutter press per 3.5 s, counted from its creation (the watch is just connected).
        Thread.sleep(3600)
        watchKey(gatt, tx, 71)
        for (i in 0 until 40) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

        val stored = shadowOf(app.contentResolver).insertStatements.filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertEquals("image/jpeg", stored.single().contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertTrue(camera.shutterPlayer!!.isPlaying) // the shutter sound from the app's assets
        camera.finish()
    }

    /** A camera reply (main command 4) as the watch sends it, framed as CommandParser reads it. */
    private fun watchKey(gatt: BluetoothGatt, tx: BluetoothGattCharacteristic, key: Byte) {
        val body = byteArrayOf(4, 0, key, 0, 0, 0, 0)
        val sum = if (DateFormatUtils.checksumMode == 0) ByteHexUtils.checksum(body) else ByteHexUtils.checksumV2(body)
        tx.value = byteArrayOf(-70, 0, 0, body.size.toByte(), (sum shr 8).toByte(), sum.toByte(), 0, 0) + body
        @Suppress("DEPRECATION")
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, tx)
        settle()
    }

    private fun settle() {
        for (i in 0 until 3) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
