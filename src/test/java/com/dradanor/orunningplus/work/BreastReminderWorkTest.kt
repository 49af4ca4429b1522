package com.dradanor.orunningplus.work

import android.app.NotificationManager
import android.os.Looper
import androidx.work.WorkManager
import app.database.RealmDatabase
import com.dradanor.db.model.BreastDetectionRecordModel
import com.dradanor.db.model.BreastHistoryTimeModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.breast.BreastDetectionActivity
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BreastReminderWorkTest {
    /** The record and the history entry its reminder writes are in the JVM's store: a new install has none. */
    @After
    fun clear() = RealmDatabase.db.writeBlocking {
        delete(query<BreastDetectionRecordModel>().find()); delete(query<BreastHistoryTimeModel>().find())
    }

    /** Opens the breast self-check screen, sets the reminder switch as given and taps save; then lets WorkManager run what is due. */
    private fun save(reminderOn: Boolean): NotificationManager {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(BreastDetectionActivity::class.java).setup().get()
        if (reminderOn) screen.mBind.reminderSwitch.performClick()
        screen.mBind.includeToolbar.tvTitle.performClick()
        val notifications = app.getSystemService(NotificationManager::class.java)
        for (i in 0 until if (reminderOn) 50 else 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (shadowOf(notifications).allNotifications.isNotEmpty()) break
            Thread.sleep(50)
        }
        return notifications
    }

    /**
     * The screen's save queues the reminder work; a reminder day already past (today's date, one day ahead) runs it a
     * second later: it posts the reminder, which opens the app, and queues itself for next month.
     */
    @Test
    fun savedReminderPostsNotification() {
        val notifications = save(true)
        val posted = shadowOf(notifications).getNotification(10101)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.breast_notification_title), shadowOf(posted).contentTitle)
        // The work queues next month's after it posts: wait for it on WorkManager's threads.
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        for (i in 0 until 40) { if (work.getWorkInfosForUniqueWork("UniqueWorkBreast").get().isNotEmpty()) break; Thread.sleep(50) }
        assertEquals(1, work.getWorkInfosForUniqueWork("UniqueWorkBreast").get().size)
    }

    /** With the reminder switched off, saving queues nothing and nothing is posted. */
    @Test
    fun switchedOffReminderPostsNothing() {
        val notifications = save(false)
        assertNull(shadowOf(notifications).getNotification(10101))
        assertTrue(WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("Breast").get().isEmpty())
    }
}
