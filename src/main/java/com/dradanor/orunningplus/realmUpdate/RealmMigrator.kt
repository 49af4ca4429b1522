/*
 * Runs a one-time data migration gated by two SharedPreferences flags: nothing happens while
 * IS_FIRST is true or once is_realm_kotlin_sync records a finished run. Otherwise a GlobalScope
 * coroutine runs a fixed sequence of RealmMigrationTask writes on RealmDatabase.db, and each task
 * gets this migrator and a number. startMigration returns as soon as the coroutine is launched, so
 * the result shows only in that flag.
 */
package com.dradanor.orunningplus.realmUpdate

import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RealmMigrator {
    val database = RealmDatabase.db

    fun startMigration() {
        try {
            // A missing IS_FIRST key reads as true, so the migration does nothing until that key
            // has been stored as false.
            if (SharedPrefsUtils.getBoolean("IS_FIRST",true)) {
                return
            }
            if (SharedPrefsUtils.getBoolean("is_realm_kotlin_sync",false)) {
                return
            }
            GeoLogUtils.d("RealmDB", "开始数据库迁移！")
            // Run the migration steps in this fixed order, then record that the migration is done
            GlobalScope.launch {
                try {
                    // If a write throws, the writes after it are skipped and control goes straight
                    // to the catch below, which stores the flag as false so a later call runs the
                    // whole sequence again.
                    database.write(RealmMigrationTask(this@RealmMigrator, 18))
                    database.write(RealmMigrationTask(this@RealmMigrator, 1))
                    database.write(RealmMigrationTask(this@RealmMigrator, 16))
                    database.write(RealmMigrationTask(this@RealmMigrator, 6))
                    database.write(RealmMigrationTask(this@RealmMigrator, 3))
                    database.write(RealmMigrationTask(this@RealmMigrator, 17))
                    database.write(RealmMigrationTask(this@RealmMigrator, 2))
                    database.write(RealmMigrationTask(this@RealmMigrator, 14))
                    database.write(RealmMigrationTask(this@RealmMigrator, 4))
                    database.write(RealmMigrationTask(this@RealmMigrator, 10))
                    database.write(RealmMigrationTask(this@RealmMigrator, 11))
                    database.write(RealmMigrationTask(this@RealmMigrator, 7))
                    database.write(RealmMigrationTask(this@RealmMigrator, 12))
                    database.write(RealmMigrationTask(this@RealmMigrator, 0))
                    database.write(RealmMigrationTask(this@RealmMigrator, 13))
                    database.write(RealmMigrationTask(this@RealmMigrator, 5))
                    database.write(RealmMigrationTask(this@RealmMigrator, 8))
                    database.write(RealmMigrationTask(this@RealmMigrator, 15))
                    SharedPrefsUtils.putValue(true, "is_realm_kotlin_sync")
                } catch (e: Exception) {
                    SharedPrefsUtils.putValue(false, "is_realm_kotlin_sync")
                    GeoLogUtils.e(e)
                }
            }
        }catch (e: Exception){
            // Reached only for failures before the coroutine starts, such as reading the flags or
            // launching it; errors in the writes are handled by the inner catch.
            SharedPrefsUtils.putValue(false, "is_realm_kotlin_sync")
            GeoLogUtils.e(e)
        }
    }
}
