/*
 * Posts and cancels the app's two local notifications, a one-line alert and a low-power alert,
 * each with its own channel and fixed notification id. Both send methods follow the same steps:
 * register the channel on Android 8.0 and later, build a tap intent that opens WelcomeActivity,
 * then post under the fixed id. A new post therefore replaces the previous one of the same kind.
 * cancelNotification removes them by a string key.
 */
package com.dradanor.orunningplus.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.StringResources
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import res.StringRes

/**
 * 通知消息工具类
 */
object NotificationHelper{

    /**
     * Plain alias of sendNotification.
     */
    fun showNotification(context: Context, s: String) = sendNotification(context, s)

    fun sendNotification(context: Context, s:String) {
        GeoLogUtils.logDebug("AppNotificationTaskWork -> sendNotification!!! ")
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = AppContextHolder.getAppContext().getString(StringRes.sport_goal)
        val channelName = AppContextHolder.getAppContext().getString(StringResources.app_name)
        val channelDescription = "com.dradanor.orunningplussport_goal"

        // Channels exist only from API 26. The existence check means the first call's channel
        // settings stay, because a channel that is already registered is not created again here.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelDescription, channelName, importance)
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            if (mNotificationManager.getNotificationChannel(channelDescription) == null) {
                mNotificationManager.createNotificationChannel(mChannel)
            }
        }
        // Tapping opens WelcomeActivity. FLAG_IMMUTABLE meets the rule that PendingIntents declare
        // their mutability on Android 12 and later. Both send methods use request code 0 with the
        // same intent, so they share one PendingIntent.
        val resultIntent = Intent(AppContextHolder.getAppContext(), WelcomeActivity::class.java)
        val resultPendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                resultIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        // The builder's channel id must match the channel registered above. s becomes the title
        // and the body text is empty.
        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelDescription)
            .setContentTitle(s)
            .setContentText("")
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(DrawableIds.start_img_icon)
            .setAutoCancel(true)
            .setContentIntent(resultPendingIntent)
        val notification = mBuilder.build()
        // With a fixed id, each call replaces the earlier notification from this method instead of
        // adding another.
        mNotificationManager.notify(10106, notification)

    }

    /**
     * Works like sendNotification, but with a separate channel, id 10105 and a caller-supplied
     * title and text, either of which may be null.
     */
    fun sendLowPowerNotification(context: Context, title: String?, tip: String?) {
        GeoLogUtils.logDebug("AppNotificationTaskWork -> sendNotification!!! $title -low_power_tip")
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelName = AppContextHolder.getAppContext().getString(StringResources.app_name)
        val channelDescription = "com.dradanor.orunningpluslow_power_tip"

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelDescription, channelName, importance)
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            if (mNotificationManager.getNotificationChannel(channelDescription) == null) {
                mNotificationManager.createNotificationChannel(mChannel)
            }
        }
        val resultIntent = Intent(AppContextHolder.getAppContext(), WelcomeActivity::class.java)
        val resultPendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                resultIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        // setAutoCancel removes the notification once it is tapped.
        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelDescription)
            .setContentTitle(title)
            .setContentText(tip)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(DrawableIds.start_img_icon)
            .setAutoCancel(true)
            .setContentIntent(resultPendingIntent)
        val notification = mBuilder.build()
        mNotificationManager.notify(10105, notification)

    }


        /**
         * Cancels by key. low_power_tip and any unrecognised key cancel the low-power notification
         * (id 10105); connect_tips cancels the id given by StringResources.app_name.
         */
        fun cancelNotification(context: Context, channelID:String) {
            when(channelID){
                "low_power_tip" -> {
                    val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    mNotificationManager.cancel(10105)
                }

                "connect_tips" -> {
                    val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    mNotificationManager.cancel(StringResources.app_name)
                }

                else -> {
                    val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    mNotificationManager.cancel(10105)
                }
            }
        }

}
