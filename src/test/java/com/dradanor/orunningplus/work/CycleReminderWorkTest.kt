package com.dradanor.orunningplus.work

import android.app.NotificationManager
import android.os.Looper
import androidx.work.WorkManager
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.function.zennoVia.MessageRemindActivity
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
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
class CycleReminderWorkTest {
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
}
