// Pending: belongs in src/test/java/com/dradanor/orunningplus/data/ once GeoLogUtils/AppLogger and
// SharedPrefsUtils (the shell) compile, which brings DatabaseWorker, RealmMigrator and RealmMigrationTask in.
package com.dradanor.orunningplus.data

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.database.RealmDatabase
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.StepModel
import com.dradanor.orunningplus.bean.BOBean
import com.dradanor.orunningplus.bean.StepBean
import com.dradanor.orunningplus.realmUpdate.DatabaseWorker
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.kotlin.ext.query
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.UUID

/** DatabaseWorker on a later start copies the old database's rows into the new one and marks them migrated. */
@RunWith(RobolectricTestRunner::class)
class DatabaseWorkerTest {

    @Test
    fun workerMovesOldRows() {
        val app = RuntimeEnvironment.getApplication()
        Realm.init(app)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("oplayer.realm").schemaVersion(42).build())
        RealmDatabase.openRealm()
        RealmDatabase.db.writeBlocking { deleteAll() }
        BOBean().apply { macAddress = "AA"; bloodOxygen = 97; isHistory = true; date = Date(1_700_000_000_999) }.save()
        StepBean().apply { macAddress = "AA"; step = 1234; distance = 900.6f; date = Date(1_700_000_100_000) }.save()
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        SharedPrefsUtils.putValue(false, "is_realm_kotlin_sync")

        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            { it.run() }, null, null, null, null)
        assertEquals(ListenableWorker.Result.success(), DatabaseWorker(app, params).doWork())

        val deadline = System.currentTimeMillis() + 5000
        while (!SharedPrefsUtils.getBoolean("is_realm_kotlin_sync", false) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(SharedPrefsUtils.getBoolean("is_realm_kotlin_sync", false))
        val bo = RealmDatabase.db.query<BOModel>("mac == $0", "AA").find().single()
        assertEquals(97 to 1_700_000_000L, bo.bloodOxygen to bo.time)
        assertEquals(1234, RealmDatabase.db.query<StepModel>("mac == $0", "AA").find().single().step)
        assertEquals(listOf(1), BOBean().queryAll().map { it.migrated })
    }
}
