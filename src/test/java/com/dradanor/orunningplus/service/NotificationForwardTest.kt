package com.dradanor.orunningplus.service

import android.app.Notification
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import app.database.RealmDatabase
import bleutils.ByteHexUtils
import com.dradanor.db.model.NotificationModel
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.linkWrites
import com.dradanor.orunningplus.manager.ManagerHolder
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothGatt

@RunWith(RobolectricTestRunner::class)
class NotificationForwardTest {
    companion object {
        // The app's start binds BleService, which hands the listener's events to the watch: created for real.
        @JvmStatic @BeforeClass fun bindReal() { System.setProperty("robolectric.bindRealServices", "true") }
        @JvmStatic @AfterClass fun plain() { System.clearProperty("robolectric.bindRealServices") }
    }

    /** The watch link is app-wide: leave it disconnected, WhatsApp switched on as the defaults have it. */
    @After
    fun disconnect() {
        ManagerHolder.getSyncManager().disconnect(false)
        switchWhatsApp(true)
    }

    private fun switchWhatsApp(open: Boolean) = RealmDatabase.db.writeBlocking {
        query<NotificationModel>("pkg == \$0", "com.whatsapp").first().find()!!.isOpen = open
    }

    /** An OPlayer watch on the app's link, and the system handing the listener a message of [pkg] (WhatsApp's). */
    private fun postMessage(pkg: String = "com.whatsapp"): ShadowBluetoothGatt {
        val gatt = shadowOf(connectWatchLink())
        shadowOf(Looper.getMainLooper()).idle()
        bindOPlayerWatch()
        val app = RuntimeEnvironment.getApplication()
        val n = Notification.Builder(app, "chat").setContentTitle("Anna").setContentText("Hello").build()
        val sbn = StatusBarNotification(pkg, pkg, 7, "chat", 0, 0, n, Process.myUserHandle(), null, 0L)
        val listener = Robolectric.buildService(NotificationReceiverService::class.java).create()
        listener.get().onNotificationPosted(sbn)
        for (i in 0 until 3) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } // sent 80 ms later
        listener.destroy()
        return gatt
    }

    /** A notification of an app switched on in the notification manager reaches the watch as the app's message frame (type 7, WhatsApp). */
    @Test
    fun switchedOnAppIsForwarded() {
        val gatt = postMessage()
        val text = ByteHexUtils.encodeString("Anna : Hello")
        assertArrayEquals(ManagerHolder.getHealthManager().buildPacket(0x06, 0x60, byteArrayOf(7) + text), gatt.latestWrittenBytes)
    }

    /**
     * A Telegram message reaches the watch once (type 22), though the earlier tests' apps each had their BleService
     * (bound for real, never destroyed).
     */
    @Test
    fun oneNotificationReachesTheWatchOnce() {
        postMessage("org.telegram.messenger.web")
        val frame = ManagerHolder.getHealthManager().buildPacket(0x06, 0x60, byteArrayOf(22) + ByteHexUtils.encodeString("Anna : Hello"))
        assertEquals(1, linkWrites.count { it.contentEquals(frame) })
    }

    /** An app switched off there is not forwarded. */
    @Test
    fun switchedOffAppIsNot() {
        switchWhatsApp(false)
        val gatt = postMessage()
        assertNull(gatt.latestWrittenBytes)
    }
}
