package com.dradanor.orunningplus.function.main.profile.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// Runs exportDataJob on the IO dispatcher.
suspend fun launchExportData(activity: LimitUserInfoActivity) {
    // Suspends the caller until the export finishes; a failure in getAllData surfaces here.
    withContext(Dispatchers.IO) { exportDataJob(activity) }
}

/** The coroutine body ProfileClickListener (action 3) launches: the export of [launchExportData]. */
class ExportDataLauncher(private val activity: LimitUserInfoActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = launchExportData(activity)
}
