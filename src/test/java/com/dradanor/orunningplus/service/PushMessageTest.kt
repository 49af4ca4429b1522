package com.dradanor.orunningplus.service

import android.app.NotificationManager
import android.os.Bundle
import com.dradanor.orunningplus.function.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    /** Hands the app's messaging service a push message as it arrives (its bundle, as the host would deliver it). */
    private fun receive(bundle: Bundle): NotificationManager {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create()
        service.get().onMessageReceived(RemoteMessage(bundle))
        service.destroy()
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
    }

    /** A message with a notification becomes the app's notification with its title and body, which opens MainActivity. */
    @Test
    fun notificationMessageIsPosted() {
        val notifications = receive(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Update"); putString("gcm.n.body", "New dials"); putString("from", "123")
        })
        val posted = shadowOf(notifications).getNotification(10102)
        assertEquals("Update" to "New dials", shadowOf(posted).contentTitle to shadowOf(posted).contentText)
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    /** A data-only message (no notification) posts nothing. */
    @Test
    fun dataOnlyMessagePostsNothing() {
        val notifications = receive(Bundle().apply { putString("sync", "1"); putString("from", "123") })
        assertNull(shadowOf(notifications).getNotification(10102))
    }
}
