/*
 * Runs as a WorkManager worker. It finds the first stored AppNotificationModel whose mac is not
 * empty, works out how many seconds have passed since the LEAVE_APP_INTERVAL timestamp, and picks
 * the message whose timeInterval is closest to that gap. It then posts that message as a
 * high-importance notification that opens WelcomeActivity. Any exception is caught and printed,
 * and doWork returns success on every path, so WorkManager is never asked to retry.
 */
package com.dradanor.orunningplus.function.appNotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.database.RealmDatabase
import com.dradanor.db.model.AppNotificationModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.StringResources
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import kotlin.math.abs
import res.StringRes

class AppNotificationTaskWork(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {


    override fun doWork(): Result {
        try {
            val realm = RealmDatabase.db
            // Only models with a non-empty mac match. If several match, the first one returned is
            // used.
            val find = realm.query(
                AppNotificationModel::class,
                "mac != $0",
                ""
            ).find()
                .firstOrNull()
            if (find != null) {
                // The stored value is compared with currentTimeMillis / 1000, so it has to be
                // saved in epoch seconds. If it is missing, it is 0, the interval becomes the full
                // epoch seconds, and the message with the largest timeInterval wins.
                val lastTime = SharedPrefsUtils.getLong("LEAVE_APP_INTERVAL", 0L)
                val currentTime = System.currentTimeMillis() / 1000
                // Example: with an interval of 3700, messages at 3600 and 7200 differ by 100 and
                // 3500, so the 3600 message is chosen.
                val interval = currentTime - lastTime
                // pick the message whose interval is closest to the time since the app was left
                val appNotificationMessage = find.messageList.minByOrNull { data -> abs(interval - data.timeInterval) }
                // An empty messageList gives null, and a message with null text is skipped, so no
                // notification is sent in either case.
                if (appNotificationMessage != null) {
                    val message = appNotificationMessage.message
                    if (message != null) {
                        val TAG = LogTags.appTag
                        AppLogger.logDebug("AppNotificationTaskWork -> $message")
                        sendNotification(message)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returning success even after an exception means a failed run is not retried.
        return Result.success()
    }

    fun sendNotification(message: String) {
        val title = com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.setting_sync_reminder, "getString(...)")
        val TAG = LogTags.appTag
        AppLogger.logDebug("AppNotificationTaskWork -> sendNotification!!! ")
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name = com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.contextHolder, StringResources.app_name, "getString(...)")
        val importance = NotificationManager.IMPORTANCE_HIGH
        val CHANNEL_ID = "com.dradanor.orunningplussync_reminder"
        val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
        mChannel.enableLights(true)
        mChannel.enableVibration(true)

        // The channel is created only if it is missing. Once it exists, the system keeps its
        // original importance and alert settings, so later changes to mChannel have no effect.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(mChannel)
        }
        // FLAG_IMMUTABLE with request code 0 gives a fixed, unmodifiable intent that launches
        // WelcomeActivity when the notification is tapped.
        val pendingIntent = PendingIntent.getActivity(
            context, 0,
            Intent(
                OSportApplication.contextHolder.appContext,
                WelcomeActivity::class.java
            ), PendingIntent.FLAG_IMMUTABLE
        )
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(message)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(DrawableIds.start_img_icon)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        // A fixed notification id means each new reminder replaces the previous one instead of
        // stacking.
        notificationManager.notify(10104, notificationBuilder)
    }
}
