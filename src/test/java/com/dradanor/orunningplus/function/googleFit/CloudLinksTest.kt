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
import org.junit.Assert.assertTrue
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
import android.content.Intent
import com.dradanor.orunningplus.bean.StepData
import com.dradanor.orunningplus.function.googleDrive.DriveBackupManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.Drive
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save
import io.realm.RealmList
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CloudLinksTest {
    private companion object {
        const val EMAIL = "runner@example.com"
    }

    private val hadUser = RealmDatabase.db.query(UserInfoModel::class, "TRUEPREDICATE").first().find() != null

    @After
    fun cleanUp() {
        zbn.zbc(RuntimeEnvironment.getApplication()).zbd() // signed out
        DriveBackupManager.lazyInstance.driveClient = null
        java.io.File(Drive.ROOT, EMAIL).deleteRecursively()
        SharedPrefsUtils.getPreferences().edit().remove("GOOGLE_FIT_IS_OPEN").remove("health_connect").commit()
        RealmDatabase.db.writeBlocking { // the log row of leaving for Health Connect, and the user row made for it
            delete(query(LogModel::class, "eventType == \$0", "authorizeHealthConnect").find())
            if (!hadUser) delete(query(UserInfoModel::class, "TRUEPREDICATE").find())
        }
    }

    /**
     * Answers a Google sign-in as Play services (the host) does once the user picks the account: the account, with
     * the scopes asked, is kept as the signed-in one (its sign-in store, zbn, which getLastSignedInAccount reads) and
     * handed back in the result.
     */
    private fun signedIn(vararg scopes: String): Intent {
        // The account as Play services builds it (GoogleSignInAccount.zaa): id, email and the granted scopes.
        val account = GoogleSignInAccount.zaa("1", null, EMAIL, null, null, null, null, Long.MAX_VALUE / 1000, "1", scopes.map { Scope(it) }.toSet())
        zbn.zbc(RuntimeEnvironment.getApplication()).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account)
        return Intent().putExtra("googleSignInAccount", account)
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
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

    /**
     * Signed in to Google (answered as Play services does), a Drive sync writes the day's steps to the backup file in
     * the user's Drive; with the steps gone from the phone, the next sync reads the file back and they return.
     */
    @Test
    fun driveBackupWritesFileAndRestoreReadsItBack() {
        val app = RuntimeEnvironment.getApplication()
        val day = Calendar.getInstance().apply { set(2026, 0, 7, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.time
        StepData().apply { macAddress = "AA:BB:CC:DD:EE:FF"; date = day; subStepsLists = RealmList(100, 200) }.save()
        val drive = Robolectric.buildActivity(GoogleDirveActivity::class.java).setup().get()
        drive.mBind.ivBtnSignIn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (drive.supportFragmentManager.findFragmentByTag("showDialogSignIn") as CommonDialog).requireView().findViewById<TextView>(R.id.positive).performClick()
        shadowOf(drive).receiveResult(shadowOf(drive).nextStartedActivityForResult.intent, Activity.RESULT_OK, signedIn(GoogleDirveActivity.DRIVE_FILE_SCOPE))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EMAIL, drive.mBind.tvGoogleDriveName.text.toString())

        fun sync() {
            drive.mBind.ivCleanSync.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val toasts = ShadowToast.shownToastCount()
            (drive.supportFragmentManager.findFragmentByTag("showDialogSyncData") as CommonDialog).requireView().findViewById<TextView>(R.id.positive).performClick()
            idleUntil { ShadowToast.shownToastCount() > toasts }
            assertEquals(app.getString(R.string.drive_syning_success), ShadowToast.getTextOfLatestToast())
        }
        sync()
        val backups = java.io.File(Drive.ROOT, EMAIL).walk().filter { it.isFile }.toList()
        assertEquals(listOf(DriveBackupManager.lazyInstance.fileName), backups.map { it.name })
        assertTrue(backups.single().length() > 0)

        StepData().deleteAll()
        sync()
        val restored = StepData().queryAll().single()
        assertEquals(300 to day, restored.step to restored.date)
        StepData().deleteAll()
    }
}
