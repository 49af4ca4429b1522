package com.dradanor.orunningplus.function.googleFit

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.googleDrive.GoogleDirveActivity
import com.dradanor.orunningplus.function.sharing.AutomaticDataSharingActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CloudLinksTest {
    @After
    fun cleanUp() {
        SharedPrefsUtils.getPreferences().edit().remove("GOOGLE_FIT_IS_OPEN").commit()
    }

    private fun dialogMessage(dialog: CommonDialog) = dialog.requireView().findViewById<TextView>(R.id.message).text.toString()

    /**
     * With no Play services and no Health Connect: the Health Connect row asks to install it; Google Fit's authorize
     * button goes to Google's sign-in, which comes back cancelled, so Fit stays off and not connected; Drive's sign-in
     * comes back cancelled and the screen stays signed out, and a backup
     * then fails with the screen's sync error.
     */
    @Test
    fun servicesTakeTheirUnavailablePaths() {
        val app = RuntimeEnvironment.getApplication()
        val sharing = Robolectric.buildActivity(AutomaticDataSharingActivity::class.java).setup().get()
        sharing.mBind.healthConnectFrameLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val install = sharing.supportFragmentManager.findFragmentByTag("AutomaticDataSharingActivity") as CommonDialog
        assertEquals(app.getString(R.string.health_connect_install_tip), dialogMessage(install))

        sharing.mBind.googleFitFrameLayout.performClick()
        val fitController = Robolectric.buildActivity(GoogleFitActivity::class.java, shadowOf(sharing).nextStartedActivity).setup()
        val fit = fitController.get()
        assertEquals(app.getString(R.string.device_state_not_conn), fit.mBind.tvConnectState.text.toString())
        fit.mBind.tvAuthorize.performClick()
        val signIn = shadowOf(fit).nextStartedActivityForResult
        shadowOf(fit).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        assertFalse(SharedPrefsUtils.getBoolean("GOOGLE_FIT_IS_OPEN", true))
        assertEquals(app.getString(R.string.device_state_not_conn), fit.mBind.tvConnectState.text.toString())

        val drive = Robolectric.buildActivity(GoogleDirveActivity::class.java).setup().get()
        drive.mBind.ivBtnSignIn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val login = drive.supportFragmentManager.findFragmentByTag("showDialogSignIn") as CommonDialog
        assertEquals(app.getString(R.string.drive_login_reminder), dialogMessage(login))
        login.requireView().findViewById<TextView>(R.id.positive).performClick()
        val driveSignIn = shadowOf(drive).nextStartedActivityForResult
        shadowOf(drive).receiveResult(driveSignIn.intent, Activity.RESULT_CANCELED, null)
        assertEquals(View.VISIBLE, drive.mBind.btnSignIn.visibility)
        drive.mBind.tvUpdataDatas.performClick() // backing up with no Drive account fails
        shadowOf(Looper.getMainLooper()).idle()
        val sync = drive.supportFragmentManager.findFragmentByTag("showDialogSyncData") as CommonDialog
        assertEquals(app.getString(R.string.drive_syning_loading), dialogMessage(sync))
        val toasts = ShadowToast.shownToastCount()
        sync.requireView().findViewById<TextView>(R.id.positive).performClick()
        for (i in 0 until 50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); if (ShadowToast.shownToastCount() > toasts) break; Thread.sleep(50) }
        assertEquals(app.getString(R.string.drive_syning_error), ShadowToast.getTextOfLatestToast())
    }
}
