/*
 * Turns incoming Firebase Cloud Messaging messages into local notifications. The data payload is
 * always logged, but only a message with a notification part leads to a high-importance channel, a
 * notification with that title and body that opens MainActivity when tapped, and a post to the
 * shade. Data-only messages are just logged.
 */
package com.dradanor.orunningplus.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.StringResources
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.utils.GeoLogUtils

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // 获取Message object. The data map keeps only String values and drops the keys starting
        // with "google." or "gcm.", as well as "from", "message_type" and "collapse_key".
        GeoLogUtils.d("收到远程消息："+remoteMessage.data)

        // 检查数据负载中是否包含通知消息
        val notification = remoteMessage.notification
        if (notification != null) {
            GeoLogUtils.d("Message Notification Body: ${notification.body}")

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            val channelId = "com.dradanor.orunningplus"
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    channelId,
                    OSportApplication.context.getString(StringResources.app_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.enableLights(true)
                notificationChannel.enableVibration(true)
                // The channel is created only when none with this id exists yet, so its name,
                // lights and vibration are set from the first message that arrives.
                if(notificationManager.getNotificationChannel(channelId) == null){
                    notificationManager.createNotificationChannel(notificationChannel)
                }
            }
            val intent = Intent(applicationContext, MainActivity::class.java)
            // Request code 0 and an intent with no extras mean every message yields an equivalent
            // PendingIntent, each opening MainActivity without any message data.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )



            // Inside this builder, notification still names the RemoteMessage notification,
            // because the new val is not in scope until its initializer ends.
            val notification = NotificationCompat.Builder(this, channelId)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(DrawableIds.start_img_icon)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()
            // The fixed id 10102 makes each new message replace the previous one in the shade
            // instead of stacking.
            notificationManager.notify(10102, notification)
        }

    }

}
