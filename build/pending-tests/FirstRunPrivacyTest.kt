// Pending: belongs in src/test/java/com/dradanor/orunningplus/welcome/ once the privacy, permission and
// welcome screens compile (they sit in the app's large cycle of files with OSportApplication and the shell).
package com.dradanor.orunningplus.welcome

import android.os.Looper
import com.dradanor.orunningplus.function.welcome.InitUserInfoActivity
import com.dradanor.orunningplus.function.welcome.PermissionActivity
import com.dradanor.orunningplus.function.welcome.PrivacyPolicyActivity
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** First run from the launcher: the privacy screen, agreed, opens the permission screen, which opens the welcome pager. */
@RunWith(RobolectricTestRunner::class)
class FirstRunPrivacyTest {
    @Test
    fun privacyAgreedLeadsThroughPermissionToTheWelcomePager() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val toPrivacy = shadowOf(welcome).nextStartedActivity
        assertEquals(PrivacyPolicyActivity::class.java.name, toPrivacy.component?.className)

        val privacy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, toPrivacy).setup().get()
        // Unread, the agree button stays off.
        assertFalse(privacy.mBind.b.isEnabled)
        privacy.mBind.e.isChecked = true
        assertTrue(privacy.mBind.b.isEnabled)
        privacy.mBind.b.performClick()
        assertTrue(SharedPrefsUtils.getBoolean("IS_CREATE_POLICY", false))
        val toPermission = shadowOf(privacy).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, toPermission.component?.className)

        val permission = Robolectric.buildActivity(PermissionActivity::class.java, toPermission).setup().get()
        permission.mBind.e.performClick()
        assertEquals(InitUserInfoActivity::class.java.name, shadowOf(permission).nextStartedActivity.component?.className)
    }
}
