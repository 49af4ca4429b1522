package com.dradanor.orunningplus.service

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.ServiceCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class DownloadWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        try {
            val notificationId = BleService.contextHolder.notificationId

            // The connected-device type is passed only on API 30 (R) and above. Older versions get
            // 0.
            val foregroundType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
            } else { 0 }

            ServiceCompat.startForeground(BleService.contextHolder,
            notificationId, BleService.contextHolder.notificationS, foregroundType)
        } catch (e: Exception) {
            // The exception is handed on only from API 31 (S). On older versions it is dropped,
            // and only the failure result is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                androidx.core.app.e.y(e)
            }
            return Result.failure()
        }

        return Result.success()
    }
}
