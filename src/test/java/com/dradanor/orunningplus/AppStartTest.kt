/*
 * Starts under Robolectric, which creates OSportApplication before the test body, then launches
 * WelcomeActivity and reads which activity it started.
 */
package com.dradanor.orunningplus

import android.os.Looper
import app.database.RealmDatabase
import com.dradanor.db.model.NotificationModel
import com.dradanor.orunningplus.function.welcome.PrivacyPolicyActivity
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import io.realm.kotlin.ext.query
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /** The app's start: OSportApplication.onCreate writes the default notification settings; the splash opens the policy on a first run. */
    @Test
    fun firstStartOpensPrivacyPolicy() {
        assertTrue(RuntimeEnvironment.getApplication() is OSportApplication)
        // TRUEPREDICATE matches every row, so any stored NotificationModel passes.
        assertTrue(RealmDatabase.db.query<NotificationModel>("TRUEPREDICATE").find().isNotEmpty())
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Five seconds of main-looper time lets anything the welcome screen posted with a delay
        // run before its next started activity is read; the !! fails the test if it started none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(PrivacyPolicyActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }
}
