package com.dradanor.orunningplus.function.googleFit

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView
import android.widget.TextView
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.views
import com.dradanor.orunningplus.leaveStoresEmpty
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
import androidx.health.connect.client.records.WeightRecord
import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.function.weight.WeightAddActivity
import stubs.HealthConnectStore
import stubs.GoogleFitStore
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import java.util.concurrent.TimeUnit
import app.device.TelephonyUtils
import app.database.RealmDatabase
import java.time.Duration
import android.content.Intent
import com.dradanor.orunningplus.bean.StepData
import com.dradanor.orunningplus.bean.HeartRate
import com.dradanor.orunningplus.bean.HealthTemperature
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
import android.os.RemoteException
import androidx.health.connect.client.records.BodyTemperatureRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.StepsRecord
import com.dradanor.db.model.StepModel
import com.dradanor.db.model.TempModel
import com.dradanor.orunningplus.manager.HealthDataManager
import kotlinx.coroutines.runBlocking
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class CloudLinksTest {
    private companion object {
        const val EMAIL = "runner@example.com"
    }

    @After
    fun cleanUp() {
        zbn.zbc(RuntimeEnvironment.getApplication()).zbd() // signed out
        TelephonyUtils.getSharedInstance().useGms = false
        DriveBackupManager.lazyInstance.driveClient = null
        java.io.File(Drive.ROOT, EMAIL).deleteRecursively()
        HealthConnectStore.granted.clear()
        HealthConnectStore.records.clear()
        GoogleFitStore.clear()
        leaveStoresEmpty()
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

    /** Opens the Drive screen and signs in to Google there (answered as Play services does). */
    private fun driveSignedIn(): GoogleDirveActivity {
        val drive = Robolectric.buildActivity(GoogleDirveActivity::class.java).setup().get()
        drive.mBind.ivBtnSignIn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (drive.supportFragmentManager.findFragmentByTag("showDialogSignIn") as CommonDialog).requireView().findViewById<TextView>(R.id.positive).performClick()
        shadowOf(drive).receiveResult(shadowOf(drive).nextStartedActivityForResult.intent, Activity.RESULT_OK, signedIn(GoogleDirveActivity.DRIVE_FILE_SCOPE))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EMAIL, drive.mBind.tvGoogleDriveName.text.toString())
        return drive
    }

    /** Taps the Drive screen's sync button, confirms, and waits for the sync's success toast. */
    private fun driveSync(drive: GoogleDirveActivity) {
        drive.mBind.ivCleanSync.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val toasts = ShadowToast.shownToastCount()
        (drive.supportFragmentManager.findFragmentByTag("showDialogSyncData") as CommonDialog).requireView().findViewById<TextView>(R.id.positive).performClick()
        idleUntil { ShadowToast.shownToastCount() > toasts }
        assertEquals(drive.getString(R.string.drive_syning_success), ShadowToast.getTextOfLatestToast())
    }

    /**
     * The Health Connect row opens its settings screen (Health Connect is on this device); Google Fit's authorize
     * button goes to Google's sign-in, which comes back cancelled, so Fit stays off and not connected; Drive's sign-in
     * comes back cancelled and the screen stays signed out, and a backup then fails with the screen's sync error.
     */
    @Test
    fun signInsCancelledLeaveServicesOff() {
        val app = RuntimeEnvironment.getApplication()
        val sharing = Robolectric.buildActivity(AutomaticDataSharingActivity::class.java).setup().get()
        sharing.mBind.healthConnectFrameLayout.performClick()
        assertEquals(HealthConnectSettingActivity::class.java.name, shadowOf(sharing).nextStartedActivity.component!!.className)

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
     * whose connect button, confirmed, asks Health Connect for the write permissions; granted, the link is on and
     * done, and a weight saved then is written to Health Connect.
     */
    @Test
    fun healthConnectLinkedTakesTheWeight() {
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
        val open = link.supportFragmentManager.findFragmentByTag("HealthConnectActivity") as CommonDialog
        assertEquals(app.getString(R.string.leave_app_general_tip), dialogMessage(open))
        open.requireView().findViewById<TextView>(R.id.positive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SharedPrefsUtils.getBoolean("is_open_health_connect", false))
        assertEquals(HealthConnectCompleteActivity::class.java.name, shadowOf(link).nextStartedActivity.component!!.className)
        assertTrue(HealthConnectStore.granted.containsAll(link.requiredPermissions))

        TelephonyUtils.getSharedInstance().useGms = true // the host has Play services, which the app asks before writing there
        val add = Robolectric.buildActivity(WeightAddActivity::class.java).setup().get()
        add.mBind.tvWeight.performClick()
        val picker = views(add.window.decorView.findViewById(android.R.id.content))
        picker.filterIsInstance<MyWheelView>()[0].currentItem = 69 // 70 kg
        picker.filterIsInstance<TextView>().first { it.text == add.getString(R.string.ok) }.performClick()
        add.mBind.includeToolbar.tvRight.performClick()
        idleUntil { HealthConnectStore.records.any { it is WeightRecord } }
        val stored = RealmDatabase.db.query(WeightModel::class, "TRUEPREDICATE").find().single()
        assertEquals(stored.weight.toDouble(), HealthConnectStore.records.filterIsInstance<WeightRecord>().single().weight.inKilograms, 0.01)
    }

    /** The done screen's binding runs the pending bindings of the toolbar it includes when it runs its own. */
    @Test
    fun healthConnectCompleteRunsItsToolbarBindings() {
        val done = Robolectric.buildActivity(HealthConnectCompleteActivity::class.java).setup().get()
        done.mBind!!.includeToolbar.invalidateAll()
        done.mBind!!.executePendingBindings()
        assertFalse(done.mBind!!.includeToolbar.hasPendingBindings())
    }

    /**
     * Yesterday's steps at 9:00 (100) and 10:00 (200), written to Health Connect when it fails to take the first hour
     * once: the next write of the day writes that hour again, so both hours reach Health Connect.
     */
    @Test
    fun stepHourHealthConnectFailedToTakeIsWrittenAgain() {
        val helper = HealthConnectHelper(RuntimeEnvironment.getApplication())
        val device = HealthConnectClient.getOrCreate(helper.context)
        var failing = true
        val failingOnce = object : HealthConnectClient by device {
            override suspend fun insertRecords(records: List<Record>) {
                if (failing) { failing = false; throw RemoteException("Health Connect is busy") }
                device.insertRecords(records)
            }
        }
        HealthConnectHelper::class.java.getDeclaredField("clientLazy").apply { isAccessible = true }.set(helper, lazyOf(failingOnce))
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        val steps = listOf(9 to 100, 10 to 200).map { (hour, count) ->
            StepModel().apply { time = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, hour) }.timeInMillis / 1000; step = count }
        }
        SharedPrefsUtils.putValue(day.timeInMillis / 1000 - 2 * 86400, "health_connect_step_time") // last written two days before
        runBlocking { repeat(2) { helper.writeStepData(ArrayList(steps)) } }
        assertEquals(listOf(100L, 200L), HealthConnectStore.records.filterIsInstance<StepsRecord>().map { it.count }.sorted())
    }

    /** A body temperature of 36.6 °C the watch took at 8:30 reaches Health Connect as 36.6 °C at 8:30. */
    @Test
    fun bodyTemperatureReachesHealthConnectInCelsiusAtItsTime() {
        val taken = Calendar.getInstance().apply { set(2026, 0, 7, 8, 30, 0); set(Calendar.MILLISECOND, 0) }.time
        val mac = HealthDataManager.instance.getDeviceInfo().mac
        RealmDatabase.db.writeBlocking { copyToRealm(TempModel().apply { this.mac = mac; time = taken.time / 1000; tempValue = 36.6f }) }
        runBlocking { HealthConnectHelper(RuntimeEnvironment.getApplication()).writeBodyTemperature(taken.toInstant().atZone(ZoneId.systemDefault())) }
        val record = HealthConnectStore.records.filterIsInstance<BodyTemperatureRecord>().single()
        assertEquals(taken.toInstant(), record.time)
        assertEquals(36.6, record.temperature.inCelsius, 0.01)
    }

    /**
     * Signed in to Google (answered as Play services does), a Drive sync writes the day's steps to the backup file in
     * the user's Drive; with the steps gone from the phone, the next sync reads the file back and they return.
     */
    @Test
    fun driveBackupWritesFileAndRestoreReadsItBack() {
        val day = Calendar.getInstance().apply { set(2026, 0, 7, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.time
        StepData().apply { macAddress = "AA:BB:CC:DD:EE:FF"; date = day; subStepsLists = RealmList(100, 200) }.save()
        val drive = driveSignedIn()
        driveSync(drive)
        val backups = java.io.File(Drive.ROOT, EMAIL).walk().filter { it.isFile }.toList()
        assertEquals(listOf(DriveBackupManager.lazyInstance.fileName), backups.map { it.name })
        assertTrue(backups.single().length() > 0)

        StepData().deleteAll()
        driveSync(drive)
        val restored = StepData().queryAll().single()
        assertEquals(300 to day, restored.step to restored.date)
        StepData().deleteAll()
    }

    /**
     * A heart rate and a body temperature taken at 8:30 are backed up by a Drive sync; with them gone from the phone,
     * the next sync brings them back at 8:30 on the same day.
     */
    @Test
    fun driveRestoreKeepsHeartRateAndTemperatureTimes() {
        val taken = Calendar.getInstance().apply { set(2026, 0, 7, 8, 30, 0); set(Calendar.MILLISECOND, 0) }.time
        HeartRate().apply { id = 1; macAddress = "AA:BB:CC:DD:EE:FF"; date = taken; heartRate = 72 }.save()
        HealthTemperature().apply { id = 1; macAddress = "AA:BB:CC:DD:EE:FF"; date = taken; temperature_value = "36.6"; temperature_unit = "0" }.save()
        val drive = driveSignedIn()
        driveSync(drive)

        HeartRate().deleteAll()
        HealthTemperature().deleteAll()
        driveSync(drive)
        assertEquals(72 to taken, HeartRate().queryAll().single().let { it.heartRate to it.date })
        assertEquals("36.6" to taken, HealthTemperature().queryAll().single().let { it.temperature_value to it.date })
        HeartRate().deleteAll()
        HealthTemperature().deleteAll()
    }

    /**
     * Google Fit's authorize button goes to Google's sign-in; answered (as Play services does) with the account and the
     * Fit scopes asked, Fit is on and connected, and the day's steps the watch sync stores then reach the account's
     * Google Fit history.
     */
    @Test
    fun googleFitSignedInTakesTheDaysSteps() {
        val app = RuntimeEnvironment.getApplication()
        val fit = Robolectric.buildActivity(GoogleFitActivity::class.java).setup().get()
        fit.mBind.tvAuthorize.performClick()
        val fitScopes = FitnessOptions.builder().apply { listOf(DataType.e, DataType.F, DataType.j, DataType.H, DataType.p, DataType.G, DataType.m).forEach { addDataType(it) } }
            .build().impliedScopes!!.map { it.scopeUri } // as the screen asks them
        shadowOf(fit).receiveResult(shadowOf(fit).nextStartedActivityForResult.intent, Activity.RESULT_OK, signedIn(*fitScopes.toTypedArray()))
        assertTrue(SharedPrefsUtils.getBoolean("GOOGLE_FIT_IS_OPEN", false))
        assertEquals(app.getString(R.string.device_state_success), fit.mBind.tvConnectState.text.toString())

        TelephonyUtils.getSharedInstance().useGms = true // the host has Play services, which Google Fit is part of
        RealmDatabase.db.writeBlocking { copyToRealm(DeviceInfoModel().apply { deviceType = "DEVICE_CRP"; bleAddress = "AA:BB:CC:DD:EE:01"; mac = bleAddress }) }
        val hour = Calendar.getInstance().apply { set(2026, 0, 7, 9, 0, 0); set(Calendar.MILLISECOND, 0) }.time
        HealthRecordQuery.saveStepData(hour, 1200, 840f, 45f) // as the watch sync stores the hour's steps
        val steps = GoogleFitStore.history(EMAIL).single { it.dataType == DataType.TYPE_STEP_COUNT_DELTA }.dataPoints.single()
        assertEquals(1200, steps.getValue(Field.FIELD_STEPS))
        assertEquals(hour.time, steps.getStartTime(TimeUnit.MILLISECONDS))
    }
}
