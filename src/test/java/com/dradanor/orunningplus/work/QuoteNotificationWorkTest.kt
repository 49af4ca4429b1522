package com.dradanor.orunningplus.work

import android.app.NotificationManager
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.work.WorkManager
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorSettingActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuoteNotificationWorkTest {
    private val key = "com.dradanor.orunningplusJaldeLor"

    /**
     * Saves the quote settings with the home card as given and a notification time of 00:01 (picked earlier); the work
     * queued for it (a time already past today is due a minute later) then runs.
     */
    private fun save(homeCard: Boolean): NotificationManager {
        val app = RuntimeEnvironment.getApplication()
        SharedPrefsUtils.putValue(1, "today_quote_notfication_time")
        val screen = Robolectric.buildActivity(JaldeLorSettingActivity::class.java).setup().get()
        screen.mBind.cbHomeOpen.isChecked = homeCard
        shadowOf(Looper.getMainLooper()).idle() // the switch reports the change when its animation ends
        screen.mBind.includeToolbar.tvRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = runDueWork(WorkManager.getInstance(app).getWorkInfosForUniqueWork(key).get())
        return notifications
    }

    /** The saved quote settings queue the daily quote work; it posts the quote notification and queues tomorrow's. */
    @Test
    fun dailyQuoteIsPosted() {
        val notifications = save(true)
        val posted = shadowOf(notifications).getNotification(10104)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.today_quote),
            posted.extras.getCharSequence(NotificationCompat.EXTRA_SUMMARY_TEXT).toString())
        val next = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(key).get()
        assertEquals(listOf(false), next.map { it.state.isFinished })
    }

    /** With the quote switched off, no quote work is queued and nothing is posted. */
    @Test
    fun switchedOffQuotePostsNothing() {
        val notifications = save(false)
        val quote = RuntimeEnvironment.getApplication().getString(R.string.today_quote)
        assertTrue(shadowOf(notifications).allNotifications.none { it.extras.getCharSequence(NotificationCompat.EXTRA_SUMMARY_TEXT)?.toString() == quote })
        assertTrue(WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(key).get().isEmpty())
    }
}
