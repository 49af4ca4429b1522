package com.dradanor.orunningplus.manager

import bean.DbAlarm
import bean.DbAlarmExtended
import bus.EventDispatcher
import com.jieli.component.utils.a_2
import com.dradanor.db.model.AlarmExtendedInfo
import com.dradanor.db.model.AlarmInfo
import com.dradanor.db.model.SleepModel
import com.dradanor.db.model.SleepTypeInfo
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.googleFit.HealthConnectStatus
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import coroutine.CoroutineHelper
import event.EventMessage
import io.reactivex.rxjava3.core.r_2
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import java.time.ZonedDateTime
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import logging.ErrorLog
import storage.DbManager

// Saves history steps, sleep data (to the database and to Health Connect) and alarm lists.
// Uses the sleep record lookup declared elsewhere in this object:
// fun getSleepRecords(date: Date, flag: Boolean): List<SleepModel>
object HealthRecordQuery {

    @JvmStatic
    fun saveHistorySteps(list: MutableList<HashMap<*, *>>) {
        list.forEach {
            GeoLogUtils.logDebug("历史计步数据 saveHistoryStep  $it")
        }
        val stepList = ArrayList<HashMap<*, *>>()
        // Emission is synchronous, so every map is added to stepList in list order before this
        // call returns.
        r_2.create<HashMap<*, *>> { emitter ->
            list.forEach { emitter.onNext(it) }
            emitter.onComplete()
        }.doOnSubscribe { }
            .subscribe { map -> stepList.add(map) }
    }

    fun saveSleepData(
        date: Date,
        totalMinute: Int,
        soberMinute: Int,
        lightMinute: Int,
        deepMinute: Int
    ) {
        var index: Int
        val accountKey = a_2.h()
        // With an empty account key nothing is written, no event is posted and Health Connect is
        // not touched.
        if (accountKey.isNotEmpty()) {
            DateUtils.alignToDayStart(date)
            DateUtils.zeroSecond(date)
            DateUtils.dayKey(date)
            val hourOfDay = DateUtils.hourOfDay(date)
            DbManager.db.writeBlocking {
                // 查询当天该时段的数据，存在则更新，否则直接插入
                val recordDate = DateUtils.dayKey(date)
                // A row is keyed by account, day and hour of day; the hour is stored in type, so
                // one day can hold one row per hour.
                val sleepInfo = query<SleepTypeInfo>(
                    "mUid == $0 AND mdate == $1 AND type == $2",
                    accountKey,
                    recordDate,
                    hourOfDay
                ).first().find()
                if (null == sleepInfo) {
                    //直接插入
                    val info = SleepTypeInfo(
                        accountKey,
                        recordDate,
                        hourOfDay,
                        totalMinute,
                        soberMinute,
                        lightMinute,
                        deepMinute
                    )
                    copyToRealm(info)
                } else {
                    // Only the three phase minutes are refreshed here; the row's key fields stay
                    // as queried.
                    sleepInfo.apply {
                        type = hourOfDay
                        sober = soberMinute
                        light = lightMinute
                        deep = deepMinute
                    }
                }
            }
            // writeBlocking has committed by now, so listeners of this event read the new row.
            EventDispatcher.getDefault().post(EventMessage().apply { type = "UPDATE_TYPE_SLEEP" })
            try {
                val sleep: List<SleepModel> = getSleepRecords(date, true)
                GeoLogUtils.logDebug("查询分段睡眠数据：$sleep")
                if (sleep.isNotEmpty()) {
                    val endSleep = sleep.last()
                    // Only the zone of now() is used, so both session bounds are built in the
                    // device's default zone, the same zone Calendar uses.
                    val startTime = ZonedDateTime.now()
                    val calendar = Calendar.getInstance()
                    // Record timestamps are in seconds; multiply by 1000 for Date milliseconds.
                    // Calendar.MONTH is zero-based, hence the + 1 below.
                    calendar.time = Date(sleep.first().timestamp * 1000)
                    val sessionStartTime = ZonedDateTime.of(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH),
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        0, 0, startTime.zone
                    )
                    calendar.time = Date(sleep.last().timestamp * 1000)
                    index = 0
                    val sTime = Date((sleep.first().timestamp * 1000))
                    val eTime = Date(sleep.last().timestamp * 1000)
                    // Sleep ending on the next day: move the end date one day forward
                    if (DateUtils.dayKey(sTime) == DateUtils.dayKey(eTime) && DateUtils.minuteOfDay(sTime) > DateUtils.minuteOfDay(eTime)) {
                        index = 1
                    }
                    // The end keeps its minute but gets nanoseconds 999999999, so it closes at the
                    // end of that minute while the start opens at second 0.
                    val sessionEndTime = ZonedDateTime.of(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH) + index,
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        0, 999999999,
                        startTime.zone
                    )
                    val googleFitManager =
                        OSportApplication.getInstance().getGoogleFitManager()
                    // Sleep goes to Health Connect only when the user has switched it on and the
                    // app reports INSTALLED.
                    if (SharedPrefsUtils.getBoolean(
                            "is_open_health_connect",
                            false
                        )
                        && googleFitManager.availability == HealthConnectStatus.INSTALLED
                    ) {
                        // Errors thrown by writeSleepRecord are passed to this empty Continuation
                        // and dropped; the catch below covers only the code that runs before the
                        // first suspension.
                        CoroutineHelper.createCoroutine(
                            suspend {
                                googleFitManager.writeSleepRecord(
                                    sleep.first(),
                                    endSleep,
                                    sessionStartTime, sessionEndTime
                                )
                            },
                            Continuation<Unit>(EmptyCoroutineContext) { }
                        ).resume(Unit)
                    }
                }
            } catch (exception: Exception) {
                ErrorLog.logException("Health Connect ERROR: ", exception)
            }
        }
    }

    /**
     * Synchronized, so one clear-and-refill cannot interleave with another.
     */
    @Synchronized
    fun saveAlarms(list: List<DbAlarm>) {
        var isLegalDate: Boolean
        val uid = AccountManager.getSettingsManager().getCurrentUser().getUid()
        // This clears AlarmInfo rows of every user, not only uid, before the list is written
        // again.
        DbManager.db.writeBlocking {
            delete(AlarmInfo::class)
        }
        for (alarm in list) {
            val repeatDate = alarm.repeat
            val localRepeat: String? = repeatDate
            GeoLogUtils.logDebug("it.repeat raw $localRepeat")
            val isEnable = alarm.isEnabled
            val hour = alarm.hour
            val minute = alarm.minute
            val type = alarm.type
            // An hour or minute of 255 (byte -1) marks an unused slot, which is skipped.
            if (hour == 255.toByte() || minute == 255.toByte()) {
                isLegalDate = false
            } else {
                // A disabled 00:00 entry is kept only when its type is nonzero.
                if (hour.toInt() == 0 && minute.toInt() == 0 && !isEnable) {
                    isLegalDate = type.toInt() != 0
                } else {
                    isLegalDate = true
                }
            }
            GeoLogUtils.logDebug("writeAlarms: 保存闹钟列表  $alarm")
            if (isLegalDate) {
                // Each alarm is its own transaction; UpdatePolicy.ALL overwrites a stored row with
                // the same primary key.
                DbManager.db.writeBlocking {
                    copyToRealm(
                        AlarmInfo(
                            uid = uid,
                            isEnabled = isEnable,
                            hour = hour,
                            minute = minute,
                            repeat = repeatDate,
                            type = type
                        ),
                        UpdatePolicy.ALL
                    )
                }
            }
        }
        GeoLogUtils.logDebug("writeAlarms   升级闹钟")
        EventDispatcher.getDefault().post(EventMessage().apply { type = "UPDATE_TYPE_ALARM" })
    }

    @Synchronized
    fun saveAlarmsExtended(list: List<DbAlarmExtended>) {
        var isLegalDate: Boolean
        val uid = AccountManager.getSettingsManager().getCurrentUser().getUid()
        // Unlike saveAlarms, only the current user's extended alarms are removed.
        DbManager.db.writeBlocking {
            delete(query<AlarmExtendedInfo>("uid == $0", uid).find())
        }
        for (alarm in list) {
            val repeatDate = alarm.repeat
            val localRepeat: String? = repeatDate
            GeoLogUtils.logDebug("it.repeat raw $localRepeat")
            val isEnable = alarm.isEnabled
            val hour = alarm.hour
            val minute = alarm.minute
            val type = alarm.type
            val content = alarm.content
            // Same validity rule as saveAlarms: 255 skips the slot, and a disabled 00:00 entry
            // needs a nonzero type.
            if (hour == 255.toByte() || minute == 255.toByte()) {
                isLegalDate = false
            } else {
                if (hour.toInt() == 0 && minute.toInt() == 0 && !isEnable) {
                    isLegalDate = type.toInt() != 0
                } else {
                    isLegalDate = true
                }
            }
            if (isLegalDate) {
                DbManager.db.writeBlocking {
                    copyToRealm(
                        AlarmExtendedInfo(
                            uid = uid,
                            isEnabled = isEnable,
                            hour = hour,
                            minute = minute,
                            repeat = repeatDate,
                            type = type,
                            content = content
                        ),
                        UpdatePolicy.ALL
                    )
                }
            }
        }
        GeoLogUtils.logDebug("writeAlarms   升级闹钟")
        EventDispatcher.getDefault().post(EventMessage().apply { type = "UPDATE_TYPE_ALARM" })
    }
}
