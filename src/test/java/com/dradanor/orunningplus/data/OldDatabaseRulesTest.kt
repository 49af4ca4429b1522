package com.dradanor.orunningplus.data

import org.robolectric.RuntimeEnvironment
import com.dradanor.orunningplus.bean.DeviceInfo
import com.vicpin.krealmextensions.getRealmInstance
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules of the old (Realm Java) database that the start's data move relies on: rows are read
 * as detached copies with `migrated == 0`, marked migrated on the copy and saved back, which must
 * update the row it was read from (through DeviceInfo's primary key) rather than add one.
 */
@RunWith(RobolectricTestRunner::class)
class OldDatabaseRulesTest {

    @Before
    fun openOldDatabaseAsTheStartDoes() {
        Realm.init(RuntimeEnvironment.getApplication())
        val key = StringBuilder("REPLACE_WITH_REALM_KEY_SEED").apply { while (length < 64) append(0) }.toString().toByteArray()
        val config = RealmConfiguration.Builder().name("oplayer.realm").encryptionKey(key).schemaVersion(42).build()
        Realm.setDefaultConfiguration(config)
        Realm.getInstance(config).use { realm ->
            realm.beginTransaction()
            realm.deleteAll()
            realm.commitTransaction()
        }
    }

    @Test
    fun migratedCopiesUpdateTheirRows() {
        DeviceInfo().apply { bleAddress = "AA:01"; bleName = "W1" }.save()
        DeviceInfo().apply { bleAddress = "AA:02"; bleName = "W2"; migrated = 1 }.save()

        val infoOld = DeviceInfo()
        val pending = infoOld.getRealmInstance().use { realm ->
            val query = realm.where(infoOld.javaClass)
            query.equalTo("migrated", 0)
            realm.copyFromRealm(query.findAll())
        }
        assertEquals(listOf("AA:01"), pending.map { it.bleAddress })

        pending.forEach { it.migrated = 1; it.save() }

        val all = DeviceInfo().queryAll()
        assertEquals(2, all.size)
        assertEquals(listOf(1, 1), all.map { it.migrated })
        val again = infoOld.getRealmInstance().use { realm ->
            realm.where(infoOld.javaClass).equalTo("migrated", 0).findAll().size
        }
        assertEquals(0, again)
    }
}
