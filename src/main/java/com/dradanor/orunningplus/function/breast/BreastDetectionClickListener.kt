/*
 * Handles the clicks on the breast detection screen, with the action fixed by the mode given at
 * construction. Mode 0 opens the reminder-day picker and waits for a result. Mode 1 saves the
 * record and reschedules the reminder. Any other value opens the history screen. Saving writes the
 * record to Realm, cancels the jobs under the activity's work tag, and, when reminders are on,
 * enqueues one delayed BreastTimedTaskWork under that tag before closing the screen.
 */
package com.dradanor.orunningplus.function.breast

import android.content.Intent
import android.view.View
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.database.RealmDatabase
import io.realm.kotlin.UpdatePolicy
import java.util.Calendar
import java.util.concurrent.TimeUnit

class BreastDetectionClickListener(private val activity: BreastDetectionActivity, private val mode:Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when(mode){
            // Request code 100 identifies this launch when the picked day comes back to the
            // activity's result callback.
            0 -> {
                //跳转选择修改提醒时间界面
                activity. startActivityForResult(Intent(activity, ReminderDaySelectActivity::class.java),
                    100)
            }

            1 -> {
                // UpdatePolicy.ALL overwrites a stored record with the same primary key instead of
                // failing on the duplicate.
                RealmDatabase.db.writeBlocking {
                    //保存记录
                    copyToRealm(activity.record, UpdatePolicy.ALL)
                }

                //取消旧的工作
                WorkManager.getInstance(activity).cancelAllWorkByTag(activity.workTag)
                if (activity.reminderEnabled) {
                    val calendar = Calendar.getInstance()
                    // The record's month is 1-based and Calendar's is 0-based, so month 5 becomes
                    // index 4. Seconds and milliseconds keep the values of the current moment.
                    calendar.set(
                        activity.record.year,
                        activity.record.month - 1,
                        activity.record.day,
                        activity.record.hour,
                        activity.record.minute
                    )
                    // For example, record day 20 with monthlyReminder 3 moves the reminder back to
                    // day 17, and add() rolls over month boundaries.
                    calendar.add(Calendar.DAY_OF_MONTH, activity.record.monthlyReminder * -1)

                    //到通知的时间
                    val reminderTime = calendar.time.time
                    val currentTime = System.currentTimeMillis()
                    GeoLogUtils.logDebug("系统时间：$currentTime")
                    GeoLogUtils.logDebug("设置的时间：" + calendar.time + " " + reminderTime)
                    var time = reminderTime - currentTime
                    GeoLogUtils.logDebug("时间差值：$time")

                    //如果时间小于0，则立即通知
                    if (time <= 0) {
                        // For example, a reminder two hours in the past gives a negative
                        // difference, which becomes a 1000 ms delay.
                        time = 1000
                    }
                    val request: OneTimeWorkRequest =
                        OneTimeWorkRequest.Builder(BreastTimedTaskWork::class.java)
                            .setInitialDelay(time, TimeUnit.MILLISECONDS)
                            .addTag(activity.workTag)
                            .build()
                    // The activity's work tag also serves as the unique work name.
                    WorkManager.getInstance(activity).enqueueUniqueWork(
                        activity.workTag,
                        ExistingWorkPolicy.KEEP, request
                    )
                }
                // The screen closes whether or not a reminder was scheduled.
                activity. finish()
            }

            else -> {
                activity.startTo(BreastDetectionHistoryActivity::class.java)
            }

        }
    }
}
