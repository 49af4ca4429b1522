// Pending: belongs in src/test/java/com/dradanor/orunningplus/welcome/ once the welcome pager and the profile
// screen compile (the app's large cycle of files) and androidx.activity has PickVisualMedia (1.7+).
package com.dradanor.orunningplus.welcome

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity
import com.dradanor.orunningplus.function.welcome.BirthdayFragment
import com.dradanor.orunningplus.function.welcome.InitUserInfoActivity
import com.dradanor.orunningplus.function.welcome.UserPhotoFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Values entered on the welcome pages are saved to the user and read back by the profile screen; a too long name is refused. */
@RunWith(RobolectricTestRunner::class)
class OnboardingProfileTest {

    /** A finger drag of [pixels] upwards on a wheel, ending with the finger lifted. */
    private fun drag(view: View, pixels: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 200f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10f, 200f - pixels, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10f, 200f - pixels, 0))
    }

    @Test
    fun namesAndBirthdayAreSavedAndShownByTheProfile() {
        val pager = Robolectric.buildActivity(InitUserInfoActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Photo page: a 21-character name is refused, a short one is saved with the gender.
        val photo = pager.fragmentList[0] as UserPhotoFragment
        photo.mBind.nameInput.setText("abcdefghijklmnopqrstu")
        photo.mBind.next.performClick()
        assertEquals(photo.getString(com.dradanor.orunningplus.R.string.user_info_chage_message), ShadowToast.getTextOfLatestToast())
        assertEquals("", HealthDataManager.getUserInfo().name)
        photo.mBind.rl3.performClick() // male
        photo.mBind.nameInput.setText("Alex")
        photo.mBind.next.performClick()
        assertEquals("Alex", HealthDataManager.getUserInfo().name)
        assertEquals(1, HealthDataManager.getUserInfo().gender)

        // Birthday page: month wheel one row on (February), day wheel two rows on (3rd), year as preset.
        // A wheel row is its 16sp text times the page's line spacing 2.
        val birthday = pager.fragmentList[1] as BirthdayFragment
        val row = 16f * birthday.resources.displayMetrics.scaledDensity * 2f
        drag(birthday.mBind.h, row)
        drag(birthday.mBind.f, 2 * row)
        birthday.mBind.b.performClick()
        val expected = Calendar.getInstance().apply {
            clear(); set(birthday.defaultYear, Calendar.FEBRUARY, birthday.selectedDay)
        }.timeInMillis / 1000
        assertEquals(expected, HealthDataManager.getUserInfo().birthday)

        SharedPrefsUtils.putValue(true, "name_stored")
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        assertEquals("Alex", profile.mBind.tvName.text.toString())
    }
}
