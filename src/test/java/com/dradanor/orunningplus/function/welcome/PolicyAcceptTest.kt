package com.dradanor.orunningplus.function.welcome

import android.os.Looper
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PolicyAcceptTest {
    /** Accepting the policy stores its version and a device id and opens the permission screen, whose button opens the onboarding pager. */
    @Test
    fun acceptingPolicyLeadsToPermissionsThenOnboardingPager() {
        val policy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        policy.mBind.a.performClick()
        // No config service here: the unconfigured policy version is stored as 0; a 12-hex-digit device id is made.
        assertEquals(0f, SharedPrefsUtils.getFloat("PP_VERSION", -1f))
        assertTrue(SharedPrefsUtils.getString("DEVICE_MAC", "000000000000").matches(Regex("(?!0{12})[0-9a-f]{12}")))
        val toPermission = shadowOf(policy).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, toPermission.component!!.className)

        val permission = Robolectric.buildActivity(PermissionActivity::class.java, toPermission).setup().get()
        permission.mBind.e.performClick()
        val toInit = shadowOf(permission).nextStartedActivity
        assertEquals(InitUserInfoActivity::class.java.name, toInit.component!!.className)

        val init = Robolectric.buildActivity(InitUserInfoActivity::class.java, toInit).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7, init.mBind.viewPager.adapter!!.count)
        assertEquals(7, init.supportFragmentManager.fragments.count { it.view != null })
    }
}
