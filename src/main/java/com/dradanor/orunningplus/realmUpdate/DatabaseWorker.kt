/*
 * Runs the Realm migration as a WorkManager job: an exception that escapes startMigration is
 * logged and reported as failure, and otherwise success is returned.
 */
package com.dradanor.orunningplus.realmUpdate

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dradanor.orunningplus.utils.GeoLogUtils

class DatabaseWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        try {
            RealmMigrator().startMigration()
        } catch (e: Exception) {
            GeoLogUtils.d(e)
            return Result.failure()
        }

        return Result.success()
    }
}
