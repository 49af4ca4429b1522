package com.dradanor.orunningplus.work

import android.app.NotificationManager
import android.os.Looper
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.database.RealmDatabase
import com.dradanor.db.model.MenstruationModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.function.zennoVia.MessageRemindActivity
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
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
import java.util.Calendar
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CycleReminderWorkTest {
    @After
    fun clearCycle() = RealmDatabase.db.writeBlocking { delete(query(MenstruationModel::class).find()) }

    /**
     * With the cycle reminder switched on or off earlier, opens the cycle settings and picks "one day ahead" on the
     * reminder screen; the work queued for the reminder's day then runs.
     */
    private fun pickReminderDay(reminderOn: Boolean): NotificationManager {
        val app = RuntimeEnvironment.getApplication()
        SharedPrefsUtils.putValue(reminderOn, "first_womens_health_setting")
        val settings = Robolectric.buildActivity(PhysiologyGoalsSettingRemindActivity::class.java).setup()
        Robolectric.buildActivity(MessageRemindActivity::class.java).setup().get().mBind.g.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = runDueWork(WorkManager.getInstance(app).getWorkInfosByTag("workMenstruationTag").get())
        settings.pause().stop().destroy()
        return notifications
    }

    /** The reminder work posts the cycle reminder, which opens the app (its start screen). */
    @Test
    fun cycleReminderIsPosted() {
        val posted = shadowOf(pickReminderDay(true)).getNotification(11012)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.settings_zennoVia), shadowOf(posted).contentTitle)
        assertEquals(WelcomeActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    /** With the cycle reminder off, picking the day queues nothing. */
    @Test
    fun switchedOffReminderQueuesNothing() {
        assertNull(shadowOf(pickReminderDay(false)).getNotification(11012))
        assertTrue(WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("workMenstruationTag").get().isEmpty())
    }

    /**
     * A stored 28-day cycle whose one-day-ahead reminder falls now: the reminder work queues the next one for the
     * next cycle, not for now again nor decades ahead (TimedTaskWorkMenstruation's delay).
     */
    @Test
    fun reminderWorkQueuesNextCyclesReminder() {
        val now = Calendar.getInstance()
        RealmDatabase.db.writeBlocking {
            copyToRealm(MenstruationModel().apply {
                cycleDays = 28; lastMenstruationStart = now.timeInMillis / 1000 - TimeUnit.DAYS.toSeconds(27)
                reminderHour = now[Calendar.HOUR_OF_DAY]; reminderMinute = now[Calendar.MINUTE]
            })
        }
        pickReminderDay(true)
        val work = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
        for (i in 0 until 40) { if (work.getWorkInfosForUniqueWork("UniqueWorkMenstruation").get().isNotEmpty()) break; Thread.sleep(50) }
        val next = work.getWorkInfosForUniqueWork("UniqueWorkMenstruation").get().single().id.toString()
        // The queued delay is on the work's spec (read off the main thread, as Room asks).
        val delay = CompletableFuture.supplyAsync { work.workDatabase.workSpecDao().getWorkSpec(next).initialDelay }.get()
        assertTrue("delay $delay", delay > 0 && delay <= TimeUnit.DAYS.toMillis(28))
    }
}
