/*
 * Calls syncAgps on the current manager if there is one; errors are swallowed and success is
 * always returned, so the work is not retried.
 */
package com.dradanor.orunningplus.manager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class SyncAgpsWorker(context:Context,workerParams:WorkerParameters):Worker(context,workerParams) {

    override fun doWork(): Result {
        val userManager = ManagerHolder.getUserManager()
        runCatching {
            userManager.currManager?.syncAgps()
        }
        return Result.success()
    }
}
