package com.dradanor.orunningplus.work

import android.app.NotificationManager
import android.os.Looper
import androidx.work.WorkManager
import app.database.RealmDatabase
import com.dradanor.db.model.AppNotificationModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.appNotification.AppNotificationActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.realmListOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyncReminderWorkTest {
    private val tag = "WORK_TAG_APP_NOTIFICATION"

    /** The reminder row is in the JVM's store: a new install has none. */
    @After
    fun clear() = RealmDatabase.db.writeBlocking { delete(query<AppNotificationModel>().find()) }

    /**
     * The watch's sync reminders as the device list's answer stored them; the sync-reminder screen opened with its
     * switch as given, then the app goes to the background (its last screen stops), which queues the reminders; the
     * one due then runs.
     */
    private fun leaveApp(remindOn: Boolean, intervals: List<Int> = listOf(60)): NotificationManager {
        val app = RuntimeEnvironment.getApplication()
        RealmDatabase.db.writeBlocking {
            copyToRealm(AppNotificationModel().apply {
                mac = "C0:FF:EE:00:00:01"
                messageList = intervals.mapTo(realmListOf()) { AppNotificationModel.AppNotificationMessage().apply { timeInterval = it; message = "Sync your watch" } }
            })
        }
        SharedPrefsUtils.putValue(remindOn, "APP_NOTIFICATION_REMIND")
        Robolectric.buildActivity(AppNotificationActivity::class.java).setup().pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = runDueWork(WorkManager.getInstance(app).getWorkInfosByTag(tag).get())
        return notifications
    }

    /** Leaving the app queues the sync reminder; it posts the stored message. */
    @Test
    fun syncReminderIsPosted() {
        val posted = shadowOf(leaveApp(true)).getNotification(10104)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.setting_sync_reminder) to "Sync your watch", shadowOf(posted).contentTitle to shadowOf(posted).contentText)
    }

    /** With the sync reminder switched off, leaving the app queues nothing. */
    @Test
    fun switchedOffReminderQueuesNothing() {
        val title = RuntimeEnvironment.getApplication().getString(R.string.setting_sync_reminder)
        assertTrue(shadowOf(leaveApp(false)).allNotifications.none { shadowOf(it).contentTitle == title })
        assertTrue(WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(tag).get().isEmpty())
    }

    /** Each stored reminder is queued when the app is left, not only the first (AppVisibilityTracker's unique KEEP work). */
    @Test
    fun everyStoredReminderIsQueued() {
        leaveApp(true, listOf(60, 120))
        assertEquals(2, WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(tag).get().size)
    }
}
