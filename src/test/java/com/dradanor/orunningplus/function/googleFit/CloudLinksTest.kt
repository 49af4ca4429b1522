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
import androidx.health.connect.client.HealthConnectClient
import app.database.RealmDatabase
import com.dradanor.db.model.LogModel
import com.dradanor.db.model.UserInfoModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CloudLinksTest {
    private val hadUser = RealmDatabase.db.query(UserInfoModel::class, "TRUEPREDICATE").first().find() != null

    @After
    fun cleanUp() {
        SharedPrefsUtils.getPreferences().edit().remove("GOOGLE_FIT_IS_OPEN").remove("health_connect").commit()
        RealmDatabase.db.writeBlocking { // the log row of leaving for Health Connect, and the user row made for it
            delete(query(LogModel::class, "eventType == \$0", "authorizeHealthConnect").find())
            if (!hadUser) delete(query(UserInfoModel::class, "TRUEPREDICATE").find())
        }
    }

    private fun dialogMessage(dialog: CommonDialog) = dialog.requireView().findViewById<TextView>(R.id.message).text.toString()

    /**
     * With no Play services and no Health Connect: the Health Connect row asks to install it; Google Fit's authorize
     * button goes to Google's sign-in, which comes back cancelled, so Fit stays off and not connected; Drive's sign-in
     * comes back cancelled and the screen stays signed out, and a backup then fails with the screen's sync error.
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
        drive.mBind.ivCleanSync.performClick() // backing up with no Drive account fails
        shadowOf(Looper.getMainLooper()).idle()
        val sync = drive.supportFragmentManager.findFragmentByTag("showDialogSyncData") as CommonDialog
        assertEquals(app.getString(R.string.drive_syning_loading), dialogMessage(sync))
        val toasts = ShadowToast.shownToastCount()
        sync.requireView().findViewById<TextView>(R.id.positive).performClick()
        for (i in 0 until 50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); if (ShadowToast.shownToastCount() > toasts) break; Thread.sleep(50) }
        assertEquals(app.getString(R.string.drive_syning_error), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Health Connect's settings screen (as the settings list opens it) stores its default sync state and, confirmed,
     * leaves for Health Connect's own settings page; its switch, turned on with no permission, opens the link screen,
     * whose connect button, with Health Connect not installed, asks to install it.
     */
    @Test
    fun healthConnectScreensOpenWithoutHealthConnect() {
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(HealthConnectSettingActivity::class.java).setup().get()
        assertEquals(2, SharedPrefsUtils.getInt("health_connect", 0))
        settings.mBind.btnSetting.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val leave = settings.supportFragmentManager.findFragmentByTag("HealthConnectSettingActivity") as CommonDialog
        assertEquals(app.getString(R.string.leave_app_general_tip), dialogMessage(leave))
        leave.requireView().findViewById<TextView>(R.id.positive).performClick()
        assertEquals(HealthConnectClient.getHealthConnectSettingsAction(), shadowOf(settings).nextStartedActivity.action)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the switch is set up once permissions are read
        settings.mBind.e.performClick() // switched on with no permission granted: the link screen opens
        shadowOf(Looper.getMainLooper()).idle()
        val linkScreen = shadowOf(settings).nextStartedActivity
        assertEquals(HealthConnectActivity::class.java.name, linkScreen.component!!.className)
        val link = Robolectric.buildActivity(HealthConnectActivity::class.java, linkScreen).setup().get()
        link.mBind!!.btnConnect.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val install = link.supportFragmentManager.findFragmentByTag("HealthConnectActivity") as CommonDialog
        assertEquals(app.getString(R.string.health_connect_install_tip), dialogMessage(install))
    }
}
