package com.dradanor.orunningplus.service

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class DownloadWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        try {
            val service = BleService.service
            val notificationId = service.notificationId

            // The connected-device type is passed only on API 30 (R) and above. Older versions get
            // 0.
            val foregroundType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
            } else { 0 }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                service.startForeground(notificationId, service.notification!!, foregroundType)
            } else {
                service.startForeground(notificationId, service.notification!!)
            }
        } catch (e: Exception) {
            // The exception is printed only from API 31 (S), where a start from the background can
            // be refused. On older versions it is dropped, and only the failure result is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                e.printStackTrace()
            }
            return Result.failure()
        }

        return Result.success()
    }
}
