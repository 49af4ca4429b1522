/*
 * Runs as a started foreground service that keeps location updates coming: onStartCommand posts a
 * notification, moves the service to the foreground and registers a location callback on the main
 * looper, and onDestroy unregisters it. In both methods the hmsEnabled flag of TelephonyUtils
 * picks whether the DialManager or the AccountManager location client is used, so start and stop
 * reach the same client as long as the flag does not change.
 */
package com.dradanor.orunningplus.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.device.AccountManager
import app.device.DialManager
import app.device.TelephonyUtils
import res.StringRes

class LocationForegroundService : Service() {
    /**
     * Returns null, so clients cannot bind and the service runs only when started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 创建前台服务通知
        val channelId = "location_channel"
        // Notification channels exist only from API 26, and creating a channel that already exists
        // does not fail, so this can run on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(channelId, "Location Service", 2)
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(getString(StringRes.gps_sport_foreground_title))
            .setContentText(getString(StringRes.gps_sport_foreground_tips))
            .setSmallIcon(DrawableIds.start_img_icon)
        val notification = notificationBuilder.build()

        // From API 29 the foreground service type is passed, declaring that the service uses
        // location; older versions take no type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, notification, android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(1, notification)
        }

        GeoLogUtils.d("gps startLocationUpdates")
        // 开始后台定位
        if (TelephonyUtils.getSharedInstance().hmsEnabled) {
            DialManager.getInstance().fusedLocationClient.requestLocationUpdates(
                DialManager.getInstance().locationRequest!!, DialManager.getInstance().locationCallback,
                Looper.getMainLooper()
            )
        } else {
            AccountManager.getInstance().fusedLocationClient.requestLocationUpdates(
                AccountManager.getInstance().locationRequest!!,
                AccountManager.getInstance().locationCallback,
                Looper.getMainLooper()
            )
        }
        // START_STICKY asks the system to restart the service after it is killed, which calls
        // onStartCommand again, possibly with a null intent that this method never reads.
        return START_STICKY
    }

    override fun onDestroy() {
        if (TelephonyUtils.getSharedInstance().hmsEnabled) {
            DialManager.getInstance().fusedLocationClient.removeLocationUpdates(
                DialManager.getInstance().locationCallback
            )
        } else {
            AccountManager.getInstance().stopLocationUpdates()
        }
        super.onDestroy()
    }
}
