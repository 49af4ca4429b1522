/*
 * Runs the breast check reminder as a WorkManager job. It reads the first stored detection record,
 * posts a notification naming its reminder interval, records the check, moves the record's date
 * one month ahead and enqueues itself again. Each run therefore schedules the next, about one
 * month minus monthlyReminder days later. The next job goes under the unique name UniqueWorkBreast
 * and replaces any job already queued under it. Notifications go through a single high-importance
 * channel that is created on first use.
 */
package com.dradanor.orunningplus.function.breast

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.BreastDetectionRecordModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.StringResources
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.database.RealmDatabase
import app.lambdas.CallbackDispatcher
import res.StringRes
import java.util.Calendar
import java.util.concurrent.TimeUnit

class BreastTimedTaskWork(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /** 发送通知 */
    fun sendNotification(intervalDay: Int) {
        //通知标题
        val title = ComponentUtilsAliases.j(
            OSportApplication.contextHolder,
            StringRes.breast_notification_title,
            "getString(...)"
        )
        //通知内容
        val body = String.format(
            ComponentUtilsAliases.j(
                OSportApplication.contextHolder,
                StringRes.breast_notification_body,
                "getString(...)"
            ), intervalDay
        )
        // A fixed notification id means each new reminder replaces the previous one still shown,
        // instead of stacking.
        val TEMPERATURE_DETECT_ID = 10101
        GeoLogUtils.logDebug("BreastTimedTaskWork -> sendNotification!!! ")
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        //显示在系统中的通知渠道名称 取app的名称
        val appName = ComponentUtilsAliases.j(OSportApplication.contextHolder, StringResources.app_name, "getString(...)")
        val channel = NotificationChannel(
            "com.dradanor.orunningplusbreast_detection",
            appName, NotificationManager.IMPORTANCE_HIGH
        )
        channel.enableLights(true)
        channel.enableVibration(true)
        // The channel is created only if it is missing, so its name and settings come from the
        // first run.
        if (notificationManager.getNotificationChannel("com.dradanor.orunningplusbreast_detection") == null) {
            notificationManager.createNotificationChannel(channel)
        }
        val intent =
            Intent(
                AppContextHolder.getAppContext(),
                WelcomeActivity::class.java
            ) //指定的页面，打开APP返回此Activity
        // Tapping the notification opens WelcomeActivity, and setAutoCancel below removes the
        // notification on that tap.
        val contentIntent =
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val build: NotificationCompat.Builder = NotificationCompat.Builder(context, "com.dradanor.orunningplusbreast_detection")
            .setContentTitle(title)
            .setContentText(body)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(DrawableIds.start_img_icon)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
        val notification = build.build()
        notificationManager.notify(
            TEMPERATURE_DETECT_ID,
            notification
        )
    }

    /**
     * Every path returns success, even after a caught exception, so WorkManager never retries. If
     * the exception comes before the enqueue, no next reminder is queued.
     */
    override fun doWork(): Result {
        try {
            // TRUEPREDICATE matches every record, so the first one found is used. With no record
            // stored, nothing is sent or rescheduled.
            val record = RealmDatabase.db.query(
                BreastDetectionRecordModel::class,
                "TRUEPREDICATE"
            ).find().firstOrNull()
            if (record != null) {
                //发送通知
                sendNotification(record.monthlyReminder)
                // The check this reminder announces goes into the history, under its day.
                RealmDatabase.db.writeBlocking(CallbackDispatcher(record, 12))
                //设置时间为下个月
                val calendar: Calendar = Calendar.getInstance()
                calendar.add(Calendar.MONTH, 1)
                //需要在另外的一个月前进行通知
                calendar.add(Calendar.DAY_OF_MONTH, record.monthlyReminder * -1)
                GeoLogUtils.logDebug("预算的时间：" + calendar.time)
                val time = calendar.time.time - System.currentTimeMillis()

                RealmDatabase.db.writeBlocking {
                    //更新为下个月的日期
                    val latest = findLatest(record)
                    if (latest != null) {
                        // The stored date becomes exactly one month from now, and the next run
                        // fires monthlyReminder days before it. This is the same offset the click
                        // handler uses when it schedules from the record's date.
                        val next = Calendar.getInstance()
                        next.add(Calendar.MONTH, 1)
                        latest.year = next.get(Calendar.YEAR)
                        latest.month = next.get(Calendar.MONTH) + 1
                        latest.day = next.get(Calendar.DAY_OF_MONTH)
                    }
                }

                val request: OneTimeWorkRequest =
                    OneTimeWorkRequest.Builder(BreastTimedTaskWork::class.java)
                        .setInitialDelay(time, TimeUnit.MILLISECONDS)
                        .addTag("Breast")
                        .build()
                // REPLACE drops any job still queued under this name, so only the newly computed
                // delay remains.
                WorkManager.getInstance(context).enqueueUniqueWork(
                    "UniqueWorkBreast",
                    ExistingWorkPolicy.REPLACE, request
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Result.success()
    }

}
