/*
 * A background worker that posts a cycle or pregnancy reminder and then queues its own next run.
 * sendNotification picks the wording from stored settings: the cycle setting chooses between
 * menstrual and due-date text, and the days-ahead setting fills the template with one day, two
 * days or one week, or uses the on-the-day text for zero. doWork then works out the next reminder
 * time from the stored cycle model and queues it under one unique name, so each run schedules the
 * following one.
 */
package com.dradanor.orunningplus.utils.alarmTimer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.StringResources
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import res.StringRes

class TimedTaskWorkMenstruation(val context: Context, workerParams: WorkerParameters): Worker(context, workerParams) {

    public fun sendNotification(){
        val toString = OSportApplication.appContext.resources.getString(StringResources.app_name)
        var title: String
        // A value of 1 selects the menstrual wording; any other value, including the default 0,
        // falls to the pregnancy branch.
        if (SharedPrefsUtils.getInt("MENSTRUAL_CYCLE_SETTING", 0) == 1) { //月经

            // 0 uses the on-the-day text; 1 and 2 put the one-day and two-day phrase in place of
            // %s; every other value gets the one-week phrase.
            if (SharedPrefsUtils.getInt("REMINDTIMEDAY", 0) == 0) {
                title = OSportApplication.appContext.getString(StringRes.zennoVia_notificationMenstrualDate)
            } else if (SharedPrefsUtils.getInt("REMINDTIMEDAY", 0) == 1) {
                title =  OSportApplication.appContext.getString(StringRes.zennoVia_notificationMenstrual)
                title = title.replace("%s", OSportApplication.appContext.getString(StringRes.zennoVia_notificationOneDay));
            } else if (SharedPrefsUtils.getInt("REMINDTIMEDAY", 0) == 2) {
                title =  OSportApplication.appContext.getString(StringRes.zennoVia_notificationMenstrual)
                title = title.replace("%s",  OSportApplication.appContext.getString(StringRes.zennoVia_notificationTwoDay));
            } else {
                title =  OSportApplication.appContext.getString(StringRes.zennoVia_notificationMenstrual)
                title = title.replace("%s",  OSportApplication.appContext.getString(StringRes.zennoVia_notificationOneWeek));
            }
        } else {
            // The pregnancy branch reads its own offset key with the same 0, 1, 2 and otherwise
            // mapping.
            if (SharedPrefsUtils.getInt("PREGNANCY_REMIND_TIME_DAY", 0) == 0) {
                title =  OSportApplication.appContext.getString(StringRes.zennoVia_notificationDueDate);
            } else if (SharedPrefsUtils.getInt("PREGNANCY_REMIND_TIME_DAY", 0) == 1) {

                title =  OSportApplication.appContext.getString(StringRes.zennoVia_notificationReminder)
                title = title.replace("%s",  OSportApplication.appContext.getString(StringRes.zennoVia_notificationOneDay));
            } else if (SharedPrefsUtils.getInt("PREGNANCY_REMIND_TIME_DAY", 0) == 2) {
                title =  OSportApplication.appContext.getString(StringRes.zennoVia_notificationReminder)
                title = title.replace("%s",  OSportApplication.appContext.getString(StringRes.zennoVia_notificationTwoDay));
            } else {
                title =  OSportApplication.appContext.getString(StringRes.zennoVia_notificationReminder)
                title = title.replace("%s",  OSportApplication.appContext.getString(StringRes.zennoVia_notificationOneWeek));
            }
        }

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        AppLogger.logDebug("输出创建通知创建通知");
        // The reminder text doubles as the channel's name.
        manager.createNotificationChannel(NotificationChannel("com.dradanor.orunningplusMenstrual",
            title, NotificationManager.IMPORTANCE_HIGH))
        val pi = PendingIntent.getActivity(context, 0, Intent(context, WelcomeActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE)
        val build = NotificationCompat.Builder(context, "com.dradanor.orunningplusMenstrual")
            .setContentTitle(OSportApplication.appContext.resources.getString(StringRes.settings_zennoVia))
            .setContentText(title).setSmallIcon(DrawableIds.start_img_icon).setContentIntent(pi).setAutoCancel(true)
            .build()
        // A fixed id replaces any earlier reminder still showing.
        manager.notify(11012, build)
    }

    override fun doWork(): ListenableWorker.Result {
        try {
            AppLogger.logDebug("输出doWork" + "doWork");
            sendNotification();
            // Maps the stored offset to days: 0, 1 and 2 stay as they are, and any other value
            // becomes 7.
            var reminderDays = 0
            if (SharedPrefsUtils.getInt("REMINDTIMEDAY", 0) == 0) {
                reminderDays = 0;
            } else if (SharedPrefsUtils.getInt("REMINDTIMEDAY", 0) == 1) {
                reminderDays = 1;
            } else if (SharedPrefsUtils.getInt("REMINDTIMEDAY", 0) == 2) {
                reminderDays = 2;
            } else {
                reminderDays = 7;
            }
            val calendar = Calendar.getInstance()
            val models = AccountManager.getSettingsManager().getMenstruationModel()
            val timestamp = models.timestamp
            val days = models.cycleLength
            val hour = models.reminderHour
            val munite = models.reminderMinute
            // A zero timestamp means no cycle start is stored, so nothing is queued and the chain
            // stops.
            if (0L != timestamp) {
                // The timestamp is in seconds, so it is scaled to milliseconds.
                calendar.setTime(Date(timestamp * 1000));
                // Example: a start on 1 March with cycle 28 and offset 2 gives 27 March at the
                // reminder hour and minute; if that moment is already past, the loop below moves
                // it to 24 April.
                calendar.add(Calendar.DATE, days - reminderDays);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, munite);
                // The stored start is the last period's, so the reminder just sent lies at or
                // before now: it moves on by whole cycles to the next one ahead.
                val now = System.currentTimeMillis()
                // The days > 0 check keeps a zero or negative cycle length from looping forever;
                // such a length leaves the time unchanged.
                while (days > 0 && calendar.timeInMillis <= now) {
                    calendar.add(Calendar.DATE, days)
                }
                val workRequest =
                    OneTimeWorkRequest.Builder(TimedTaskWorkMenstruation::class.java)
                        .setInitialDelay(calendar.getTimeInMillis() - now, TimeUnit.MILLISECONDS) //设置初始化时间
                        .addTag("workMenstruationTag")  //设置Tag
                        .build()
                // REPLACE under the unique name drops any pending reminder, so only the newest
                // schedule stays.
                WorkManager.getInstance(context).enqueueUniqueWork("UniqueWorkMenstruation", ExistingWorkPolicy.REPLACE,
                        workRequest);
                }
            } catch(e: Exception){
                // Errors are printed and the run still reports success, so WorkManager does not
                // retry it.
                e.printStackTrace()
            }
            return Result.success()
        }

}
