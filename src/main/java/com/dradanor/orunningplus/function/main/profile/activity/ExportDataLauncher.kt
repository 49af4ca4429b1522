package com.dradanor.orunningplus.function.main.profile.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs exportDataJob on the IO dispatcher.
suspend fun launchExportData(activity: LimitUserInfoActivity) {
    // Suspends the caller until the export finishes; a failure in getAllData surfaces here.
    withContext(Dispatchers.IO) { exportDataJob(activity) }
}
