/*
 * A background worker that posts a daily quote notification and then queues its own next run. The
 * quote is picked from stored models in three tiers: one already marked for today in the current
 * quote language, else an unused one in that language, else a random one of that language. The
 * last two tiers mark their pick as used and stamp it with today's date, so later runs the same
 * day find it in the first tier. After notifying, doWork reads a minutes-of-day setting and, when
 * it is positive, queues one run for that time tomorrow under a single unique name.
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
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.StringResources
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import java.util.Calendar
import java.util.Date
import java.util.Random
import java.util.concurrent.TimeUnit
import res.StringRes

class TimedTaskWorkJaldeLor(val context: Context, workerParams: WorkerParameters): Worker(context, workerParams) {

    val channelId = "com.dradanor.orunningplusJaldeLor"

    fun sendQuoteNotification() {
        val title = ShareUtils.getAppString(StringRes.today_quote)
        var content = ""
        var author = ""
        val language = ShareUtils.getQuoteLang()
        // The arguments fill the filter's placeholders in order: $0 is true, $1 the language and
        // $2 today's date string; the result is cast to a nullable model.
        var bean = com.jieli.component.utils.ComponentUtilsAliases.g(
            arrayOf<Any?>(
                true,
                language,
                DateUtils.toDayString(Date())
            ),
            3, RealmDatabase.db, JaldeLorTextModel::class,
            "isUse == $0 AND quoteLang == $1 AND sameDayTime == $2"
        ) as JaldeLorTextModel?
        if (bean == null) {
            val oldBean : JaldeLorTextModel? = com.jieli.component.utils.ComponentUtilsAliases.g(
                arrayOf<Any?>(
                    false,
                    language
                ),
                2, RealmDatabase.db, JaldeLorTextModel::class,
                "isUse == $0 AND quoteLang == $1"
            ) as JaldeLorTextModel?
            if (oldBean != null) {
                // The mark and date are set inside a blocking write, and bean takes the object
                // copyToRealm returns, so the later reads use that stored copy.
                RealmDatabase.db.writeBlocking{
                    oldBean.sameDayTime = DateUtils.toDayString(Date())
                    oldBean.isUse = true
                    bean = copyToRealm(oldBean, io.realm.kotlin.UpdatePolicy.ALL)
                }
            } else {
                val list = com.veepoo.protocol.OneLineHelpers.j(
                    arrayOf<Any?>(
                        language
                    ),
                    1, RealmDatabase.db, JaldeLorTextModel::class,
                    "quoteLang == $0"
                )
                // The check is needed because Random.nextInt throws on a bound of zero; with three
                // entries the index is 0, 1 or 2.
                if(list.isNotEmpty()){
                    val id = Random().nextInt(list.size)
                    val oldBean = list.get(id)
                    RealmDatabase.db.writeBlocking{
                        oldBean.sameDayTime = DateUtils.toDayString(Date())
                        oldBean.isUse = true
                        bean = copyToRealm(oldBean, io.realm.kotlin.UpdatePolicy.ALL)
                    }
                }
            }
        }
        // If every tier found nothing, content and author stay empty and the notification is still
        // posted.
        bean?.apply {
            content = catchphrase ?: ""
            author = this.author ?: ""
        }
        AppLogger.logDebug( "TimedTaskWorkJaldeLor -> sendNotification!!! ")
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelName = ShareUtils.getAppString(StringResources.app_name)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelId, channelName, importance)
        channel.enableLights(true)
        channel.enableVibration(true)
        // The channel is created only the first time; later runs reuse it.
        if (manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(channel)
        }

        val intentBack = Intent(OSportApplication.appContext, WelcomeActivity::class.java)
        val pi = PendingIntent.getActivity(context, 0, intentBack, PendingIntent.FLAG_IMMUTABLE)


        // The expanded view shows the author as its title, the quote as its body and the day's
        // quote label as its summary.
        val styleBigText: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
        styleBigText.setSummaryText(title)
            .bigText(content)
            .setBigContentTitle(author)
        val builder = NotificationCompat.Builder(context, channelId)
            .setStyle(styleBigText)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(DrawableIds.start_img_icon)
            .setAutoCancel(true)
            .setContentIntent(pi)
        val notification = builder.build()
        // A fixed id means each day's notification replaces the previous one if it is still shown.
        manager.notify(10104, notification)
    }

    override fun doWork(): ListenableWorker.Result {
        try {
            AppLogger.logDebug( "TimedTaskWorkJaldeLor -> doWork")
            sendQuoteNotification()
            val calendar = Calendar.getInstance()

            val notficationTime: Int = SharedPrefsUtils.getInt("today_quote_notfication_time", 0)
            if (notficationTime > 0) {

                // The setting is minutes since midnight: 510 gives hour 8 and minute 30; zero or
                // less skips this block, so no next run is queued and the chain ends.
                val hour = notficationTime / 60
                val munite = notficationTime % 60
                val curTime = Date()

                calendar.time = curTime
                // One day is always added, even if today's time has not passed yet, so the queued
                // run always lands on the next day.
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, munite)
                calendar.set(Calendar.SECOND, 0)
                val millis: Long = calendar.time.time
                val currentTimeMillis = System.currentTimeMillis()
                AppLogger.logDebug( "系统时间：" + currentTimeMillis)
                AppLogger.logDebug( "设置的时间：" + calendar.time + " " + millis)
                var timeDiff = millis - currentTimeMillis
                AppLogger.logDebug( "时间差值：" + timeDiff)
                // A gap of zero or less falls back to one second.
                if (timeDiff <= 0){
                    timeDiff = 1000
                }

                // Earlier runs tagged with the channel id are cancelled, and REPLACE on the same
                // unique name keeps at most one pending run.
                WorkManager.getInstance(context).cancelAllWorkByTag(channelId)
                //用于执行一次性后台任务的类
                val workRequest = OneTimeWorkRequest.Builder(TimedTaskWorkJaldeLor::class.java)
                    .setInitialDelay(timeDiff, TimeUnit.MILLISECONDS) //设置初始化时间（时间差）
                    .addTag(channelId)  //设置Tag
                    .build()
                //使用WorkManager将任务加入队列
                WorkManager.getInstance(context).enqueueUniqueWork(
                    channelId,
                    ExistingWorkPolicy.REPLACE,  //当存在同名任务时替换
                    workRequest
                )
            }

        } catch (e: Exception) {
            // Errors are only printed; Result.success is still returned, so WorkManager does not
            // retry this run.
            e.printStackTrace()
        }
        return Result.success()
    }
}
