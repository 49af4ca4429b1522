package com.dradanor.orunningplus.work

import android.app.Notification
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.database.RealmDatabase
import com.dradanor.db.model.DeviceInfoModel
import io.realm.kotlin.ext.query
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BleForegroundWorkTest {
    companion object {
        // The app's start binds BleService: created for real.
        @JvmStatic @BeforeClass fun bindReal() { System.setProperty("robolectric.bindRealServices", "true") }
        @JvmStatic @AfterClass fun plain() { System.clearProperty("robolectric.bindRealServices") }
    }

    /**
     * Binding BleService at the start shows its connection state: on Android 12 and later it queues DownloadWorker, which
     * puts the service in the foreground with the state notification (no watch yet: not connected).
     */
    @Test
    fun startPutsBleServiceInForeground() {
        val app = RuntimeEnvironment.getApplication() as OSportApplication
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), bindAndWork())
        val shown = shadowOf(app.mService!!).lastForegroundNotification
        assertTrue(shown.extras.getString(Notification.EXTRA_TEXT)!!.endsWith(app.getString(R.string.device_state_not_conn)))
    }

    /** With the watch's state notification switched off on its row, the bound service queues no work and is not in the foreground. */
    @Test
    fun switchedOffStateNotificationQueuesNothing() {
        val app = RuntimeEnvironment.getApplication() as OSportApplication
        val added = RealmDatabase.db.writeBlocking {
            val rows = query<DeviceInfoModel>("TRUEPREDICATE").find()
            rows.forEach { it.notifyState = false }
            if (rows.isEmpty()) copyToRealm(DeviceInfoModel().apply { notifyState = false }) else null
        }
        try {
            assertEquals(emptyList<WorkInfo.State>(), bindAndWork())
            assertNull(shadowOf(app.mService!!).lastForegroundNotification)
        } finally {
            // The rows are in the JVM's store: as they were (a new install has the switch on).
            RealmDatabase.db.writeBlocking {
                query<DeviceInfoModel>("TRUEPREDICATE").find().forEach { it.notifyState = true }
                added?.let { findLatest(it)?.let { row -> delete(row) } }
            }
        }
    }

    /** The start's bind of BleService completes on the main looper; then DownloadWorker's states once its work (if any) is done. */
    private fun bindAndWork(): List<WorkInfo.State> {
        val app = RuntimeEnvironment.getApplication()
        fun states() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DownloadWorker").get().map { it.state }
        for (i in 0 until 30) {
            shadowOf(Looper.getMainLooper()).idle()
            if (i > 5 && states().all { it.isFinished }) break
            Thread.sleep(100)
        }
        return states()
    }
}
