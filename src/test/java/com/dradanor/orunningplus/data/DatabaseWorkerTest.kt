package com.dradanor.orunningplus.data

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.database.RealmDatabase
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.StepModel
import com.dradanor.orunningplus.bean.BOBean
import com.dradanor.orunningplus.bean.DeviceInfo
import com.dradanor.orunningplus.bean.StepBean
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save
import io.realm.kotlin.ext.query
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/**
 * The data move from the old (Realm Java) database into the new one. The app's start enqueues DatabaseWorker
 * ("UniqueDatabaseWork"); WorkManager starts it on the main looper, so the old database's rows and a later-start state
 * are in place before it runs. It copies the rows into the new database and marks them migrated. A later start moves
 * the old devices itself, in OSportApplication.onCreate.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseWorkerTest {

    @Test
    fun startsWorkerThatMovesOldRows() {
        val app = RuntimeEnvironment.getApplication()
        BOBean().apply { macAddress = "AA"; bloodOxygen = 97; isHistory = true; date = Date(1_700_000_000_999) }.save()
        StepBean().apply { macAddress = "AA"; step = 1234; distance = 900.6f; date = Date(1_700_000_100_000) }.save()
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        SharedPrefsUtils.putValue(false, "is_realm_kotlin_sync")

        fun states() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UniqueDatabaseWork").get().map { it.state }
        val deadline = System.currentTimeMillis() + 10_000
        while (!(states().all { it.isFinished } && SharedPrefsUtils.getBoolean("is_realm_kotlin_sync", false)) &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), states())
        val bo = RealmDatabase.db.query<BOModel>("mac == $0", "AA").find().single()
        assertEquals(97 to 1_700_000_000L, bo.bloodOxygen to bo.time)
        assertEquals(1234, RealmDatabase.db.query<StepModel>("mac == $0", "AA").find().single().step)
        assertEquals(listOf(1), BOBean().queryAll().filter { it.macAddress == "AA" }.map { it.migrated })
    }

    /** A later start (the app started again over the stored data) moves the old database's devices into the new one. */
    @Test
    fun laterStartMovesOldDevices() {
        val app = RuntimeEnvironment.getApplication()
        DeviceInfo().apply { bleAddress = "AA:01"; bleName = "W1"; syncDate = Date(1_700_000_000_999) }.save()
        SharedPrefsUtils.putValue(false, "IS_FIRST")

        app.onCreate()

        val moved = RealmDatabase.db.query<DeviceInfoModel>("deviceAddress == $0", "AA:01").find().single()
        assertEquals("W1" to 1_700_000_000L, moved.bleName to moved.syncDate)
        assertEquals(listOf(1), DeviceInfo().queryAll().filter { it.bleAddress == "AA:01" }.map { it.migrated })
    }
}
