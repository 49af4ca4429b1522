package com.dradanor.orunningplus.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import com.google.android.gms.internal.auth.m_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.StringResources
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.utils.GeoLogUtils
import schema.MessageHandler

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // 获取Message object.
        val dataExtra = remoteMessage.b
        val dataOriginal = remoteMessage.a
        // With no data map present, one is built from the raw bundle. It keeps only String values
        // and drops keys starting with "google." or "gcm.", as well as "from", "message_type" and
        // "collapse_key".
        if (dataExtra == null) {
            val dataMap = ArrayMap<String, String>()
            val keyset = dataOriginal.keySet()
            for (key in keyset) {
                val value = dataOriginal.get(key)
                var isStringParams = value is String
                if (!isStringParams){
                    continue
                }
                val stringParams = value as String
                if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                    && !key.equals("message_type") && !key.equals("collapse_key"))
                {
                    dataMap.put(key, stringParams)
                }
            }
            // Storing the map back means later reads of b see the filtered entries.
            remoteMessage.b = dataMap
        }
        GeoLogUtils.d("收到远程消息："+remoteMessage.b)

        // 检查数据负载中是否包含通知消息
        if (remoteMessage.c == null && MessageHandler.isLocalNotification(dataOriginal)) {
            remoteMessage.c = m_2(MessageHandler(dataOriginal))
        }
        val notification = remoteMessage.c
        if (notification != null) {
            GeoLogUtils.d("Message Notification Body: ${notification.c}")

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
                // The channel is created only when missing. Once it exists, changes to the
                // settings above no longer reach it.
                if(notificationManager.getNotificationChannel(channelId) == null){
                    notificationManager.createNotificationChannel(notificationChannel)
                }
            }
            val intent = Intent(applicationContext, MainActivity::class.java)
            // With request code 0 and the same intent, every message shares one PendingIntent that
            // opens MainActivity.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )



            val notification = NotificationCompat.Builder(this, channelId)
                .setContentTitle(notification.b_3 as String?)
                .setContentText(notification.c as String?)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(DrawableIds.start_img_icon)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()
            // The fixed id 10102 makes each new message replace the previous notification instead
            // of stacking.
            notificationManager.notify(10102, notification)
        }

    }

}
