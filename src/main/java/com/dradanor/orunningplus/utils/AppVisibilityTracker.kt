/*
 * Tracks whether any of the app's activities is visible by counting start and stop callbacks, and
 * acts only when the count moves between zero and one. On entering the foreground it notifies
 * TelephonyUtils and, for a connected DEVICE_OPLAYER device, restarts a delayed runnable held by
 * the WriteRequest in appState.target. On entering the background it saves the leave time and,
 * when reminders are enabled, replaces all app-notification work with one delayed WorkManager
 * request per stored message. Both transitions stop early when appState.target is null, though the
 * count is still updated.
 */
package com.dradanor.orunningplus.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.huawei.hms.locationSdk.DialRefreshRunnable
import com.dradanor.db.model.AppNotificationModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.appNotification.AppNotificationTaskWork
import com.dradanor.orunningplus.init.OtherInitializer
import com.dradanor.orunningplus.manager.AccountManager
import app.database.RealmDatabase
import app.device.TelephonyUtils
import logging.logLong
import tasks.WriteRequest
import schema.MessageHandler
import app.util4.RealmFactory
import java.util.Calendar
import java.util.concurrent.TimeUnit

class AppVisibilityTracker(val appState: MessageHandler) :
    Application.ActivityLifecycleCallbacks {
    /**
     * Counts started activities minus stopped ones, so 0 means none is visible. Every
     * onActivityStarted must be matched by an onActivityStopped for the 0 and 1 checks below to
     * hold.
     */
    var activeActivityCount = 0
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        activeActivityCount++
        if (activeActivityCount == 1) {
            // A null target ends the callback here. A target of any other type makes the cast
            // throw.
            val deviceWriteRequest = appState.target as WriteRequest? ?: return
            GeoLogUtils.logDebug("App处于前台！！！")
            deviceWriteRequest.initializer as OtherInitializer
            TelephonyUtils.sharedInstance.onAppForeground()
            val localDeviceInfo = AccountManager.settingsManager.getDeviceInfo()
            if (AccountManager.userManager.isConnected() && localDeviceInfo.deviceType == "DEVICE_OPLAYER") {
                val handler =
                    deviceWriteRequest.handler as Handler
                val timeoutTask =
                    deviceWriteRequest.task as DialRefreshRunnable
                // Removing first keeps at most one pending copy of the runnable. Each return to
                // the foreground pushes its run back to 10000 ms from now.
                handler.removeCallbacks(timeoutTask)
                handler.postDelayed(
                    timeoutTask,
                    10000
                )
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        activeActivityCount--
        if (activeActivityCount == 0) {
            appState.target as WriteRequest? ?: return
            GeoLogUtils.logDebug("App处于后台！！！")

            // Stored in whole seconds since the epoch.
            SharedPrefsUtils.putValue(System.currentTimeMillis() / 1000, "LEAVE_APP_INTERVAL" )
            // Reminders are treated as on when the preference was never set.
            if (SharedPrefsUtils.getBoolean("APP_NOTIFICATION_REMIND",true)){

                val context =
                    OSportApplication.appContext

                RealmFactory.realmListOf<AppNotificationModel.AppNotificationMessage>()
                val model = RealmDatabase.db.query(
                    AppNotificationModel::class, "mac != $0", ""
                ).find().firstOrNull()

                val time_hour: Int
                val time_minute: Int

                val i = 17
                // With no model the base time is 17:00. With a model, its hour and minute are
                // used.
                time_hour = model?.notificationHour?:i
                val j = 0
                time_minute = model?.notificationMinute?:j
                val get_alarm = model?.messageList

                // A null message list leaves existing work untouched. Otherwise all earlier
                // reminder work is cancelled first, so the requests below replace it rather than
                // add to it.
                get_alarm
                    ?.let { realmList ->
                        WorkManager.getInstance(context)
                            .cancelAllWorkByTag("WORK_TAG_APP_NOTIFICATION")
                        // A list of more than five messages ends with the old work cancelled and
                        // nothing new scheduled.
                        if (realmList.size <= 5) {
                            for (alarmMessage in realmList) {
                                val calendar: Calendar = Calendar.getInstance()
                                calendar[Calendar.HOUR_OF_DAY] = time_hour
                                calendar[Calendar.MINUTE] = time_minute
                                calendar[Calendar.SECOND] = j
                                // Each message fires timeInterval seconds after today's base time.
                                // For example, base 17:00 with timeInterval 600 gives 17:10:00,
                                // and at 16:00:00 the delay is 4200 s.
                                calendar.add(Calendar.SECOND, alarmMessage.timeInterval)

                                var delayTime =
                                    calendar.time.time / 1000 - System.currentTimeMillis() / 1000

                                logLong(delayTime, "时间差值：" + calendar.time.time + "  ")

                                // A target time already past today is not moved to tomorrow. It is
                                // scheduled 1000 seconds from now instead.
                                if (delayTime <= 0)
                                    delayTime = 1000

                                // The delay-specific tag sits beside the shared tag, and the
                                // cancel above uses the shared tag.
                                val startWorkRequest = OneTimeWorkRequest.Builder(
                                    AppNotificationTaskWork::class.java
                                )
                                    .setInitialDelay(delayTime, TimeUnit.SECONDS)
                                    .addTag("WORK_TAG_APP_NOTIFICATION$delayTime")
                                    .addTag("WORK_TAG_APP_NOTIFICATION")
                                    .build()

                                // Each request is enqueued on its own, so every message in the
                                // list gets its reminder.
                                WorkManager.getInstance(context).enqueue(
                                    startWorkRequest
                                )

                            }
                        }
                    }
            }

        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
