/*
 * Reads and writes the records a connected watch reports: heart rate, HRV, PAI, pressure,
 * temperature, blood oxygen, blood pressure, glucose, emotion and breath, fatigue, steps, sleep,
 * sports, GPS, weight, dials, reminders and alarms. Every record is kept in Realm under a device
 * mac string and a time in seconds. Each query puts its arguments in positional slots ($0, $1 …)
 * over a day, week, month or open range. For DEVICE_OPLAYER devices most queries also add
 * isHistory == true, so rows from the watch's history and live rows are not mixed. Writes pass
 * typed write blocks to writeBlocking, and several then post an EventMessage so that pages reload.
 * Some queries hold the shared lock while they run, and the two alarm writers are @Synchronized on
 * the object.
 */
package com.dradanor.orunningplus.manager

import com.jieli.component.utils.ComponentUtilsAliases
import bean.TriathlonRecord
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.HrvModel
import com.dradanor.orunningplus.function.connect.WeatherBindTask
import com.dradanor.orunningplus.function.googleDrive.WriteSleepRangeTask
import com.dradanor.orunningplus.function.trajectory.RealmWriteBlockTask
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import common.CommonUtils
import app.database.RealmDatabase
import app.dispatch3.DateRangeUtils
import app.debug.BleLogHelper
import event.EventMessage
import com.dradanor.orunningplus.utils.DateFormatUtils
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import com.dradanor.db.model.PAIModel
import com.dradanor.db.model.PressureModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.StepModel
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.weight.DbWriteAction
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.reminder.ViewHelper
import com.dradanor.db.model.AiAnalyticsModel
import com.dradanor.db.model.LocalWeatherModel
import com.dradanor.db.model.SleepModel
import com.dradanor.db.model.TempModel
import com.dradanor.orunningplus.bean.CityEntity
import com.dradanor.orunningplus.bean.CityListOutputBean
import com.dradanor.orunningplus.utils.ShareUtils
import com.veepoo.protocol.OneLineHelpers
import app.dispatch3.ContextHolder
import helpers.AppHelpers
import com.dradanor.orunningplus.utils.LocaleUtils
import weather.WeatherCodes
import androidx.annotation.WorkerThread
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.BPModel
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.function.childTask.createCalendar
import com.dradanor.orunningplus.function.childTask.logWithDate
import com.dradanor.orunningplus.utils.day0
import com.dradanor.orunningplus.utils.getWeekStartForFormatOne
import com.dradanor.orunningplus.utils.getWeekStartForFormatZero
import com.dradanor.orunningplus.utils.getWeekStartForOtherFormat
import com.dradanor.orunningplus.utils.logDebug
import com.dradanor.orunningplus.utils.month0
import com.dradanor.orunningplus.utils.year0
import dates.getDbEndTime
import dates.getDbStartTime
import dates.getEndTime
import dates.getStartTime
import helpers.findSorted
import helpers.isDeviceType
import io.realm.kotlin.query.Sort
import storage.db
import com.dradanor.db.model.BodyCompositionModel
import com.dradanor.db.model.EmoBreathModel
import com.dradanor.db.model.WeightModel
import com.dradanor.db.model.ZdDialElementModel
import com.dradanor.db.model.ZdDialModel
import com.dradanor.orunningplus.utils.toDateNumber
import com.dradanor.orunningplus.utils.weekStartDefault
import com.dradanor.orunningplus.utils.weekStartFormatOne
import com.dradanor.orunningplus.utils.weekStartFormatZero
import app.callbacks.EventBus
import com.dradanor.orunningplus.function.googleFit.GoogleFitHelper
import com.dradanor.db.model.ECGModel
import com.dradanor.db.model.FatigueModel
import com.dradanor.db.model.GoalModel
import com.dradanor.db.model.GpsModel
import com.dradanor.orunningplus.function.childTask.WriteBlockingAction
import com.dradanor.orunningplus.function.trajectory.CallbackDispatcher
import java.util.HashMap
import bean.AlarmRecord
import bean.AlarmRecordExtended
import app.callbacks.EventDispatcher
import com.dradanor.db.model.AlarmExtendedInfo
import com.dradanor.db.model.AlarmInfo
import com.dradanor.db.model.SleepTypeInfo
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.googleFit.HealthConnectStatus
import coroutine.CoroutineHelper
import io.reactivex.rxjava3.core.Observable
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import java.time.ZonedDateTime
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import logging.ErrorLog
import storage.DbManager

object HealthRecordQuery {
    /** Guards the blood glucose, pressure and oxygen day/week/month queries. */
    private val lock = Any()
    /**
     * This is a getter, so each read calls ManagerHolder.getSettingsManager() again and nothing is
     * cached here. The week queries read the current device's mac and type through it while they
     * hold the lock.
     */
    private val settingsManager: HealthDataManager
        get() = ManagerHolder.getSettingsManager()

    // ==================== 心率相关方法 ====================

    fun getHeartRatesForDay(
        mac: String,
        date: Date,
        isHistory: Boolean
    ): List<HeartRateModel> {
        // The history filter applies only when both conditions hold, so in this branch isHistory
        // is true and only history rows match. For any other device, or when isHistory is false,
        // every row of the mac in the day is returned, live and history alike. Either way the list
        // comes back newest first.
        if (CommonUtils.isDeviceType("DEVICE_OPLAYER") && isHistory) {
            // The day bounds come from DateRangeUtils.getDayStart and getDayEnd, and both ends are
            // inclusive.
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HeartRateModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2 AND isHistory == \$3",
                    mac,
                    DateRangeUtils.getDayStart(date),
                    DateRangeUtils.getDayEnd(date),
                    isHistory
                ),
                Sort.DESCENDING
            )
            return list
        } else {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HeartRateModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2",
                    mac,
                    DateRangeUtils.getDayStart(date),
                    DateRangeUtils.getDayEnd(date)
                ),
                Sort.DESCENDING
            )
            return list
        }
    }

    /**
     * Returns at most 300 rows, newest first, with time strictly below beforeTime. Because the
     * test is < and not <=, passing the oldest time a caller already holds brings the next older
     * rows without repeating that one. DEVICE_OPLAYER devices see history rows only.
     */
    fun getHeartRatesBefore(beforeTime: Long, mac: String): List<HeartRateModel> {
        return if (CommonUtils.isDeviceType("DEVICE_OPLAYER")) {
            RealmDatabase.db.query(
                HeartRateModel::class,
                "mac == \$0 AND time < \$1 AND isHistory == \$2",
                mac, beforeTime, true
            ).sort("time", Sort.DESCENDING)
                .limit(300)
                .find()
                .toList()
        } else {
            RealmDatabase.db.query(
                HeartRateModel::class,
                "mac == \$0 AND time < \$1",
                mac, beforeTime
            ).sort("time", Sort.DESCENDING)
                .limit(300)
                .find()
                .toList()
        }
    }

    /**
     * Unlike getHeartRatesForDay, this always limits DEVICE_OPLAYER devices to history rows and
     * takes no flag. It uses getDayStartTime and getDayEndTime for the bounds and returns the rows
     * oldest first, which suits drawing a day chart from left to right.
     */
    fun getHeartRateHistoryForDay(macAddress: String, date: Date): List<HeartRateModel> {
        return if (CommonUtils.isDeviceType("DEVICE_OPLAYER")) {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HeartRateModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2 AND isHistory == true",
                    macAddress,
                    DateRangeUtils.getDayStartTime(date),
                    DateRangeUtils.getDayEndTime(date)
                ),
                Sort.ASCENDING
            )
            list
        } else {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HeartRateModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2",
                    macAddress,
                    DateRangeUtils.getDayStartTime(date),
                    DateRangeUtils.getDayEndTime(date)
                ),
                Sort.ASCENDING
            )
            list
        }
    }

    /**
     * The start bound is startDate in whole seconds, for example 90500 ms becomes 90. The end
     * bound is whatever ComponentUtilsAliases.e(1000, endDate) yields. Both bounds are inclusive,
     * rows come oldest first, and DEVICE_OPLAYER devices see history rows only.
     */
    fun getHeartRateHistoryInRange(
        macAddress: String,
        startDate: Date,
        endDate: Date
    ): List<HeartRateModel> {
        return if (CommonUtils.isDeviceType("DEVICE_OPLAYER")) {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HeartRateModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2 AND isHistory == true",
                    macAddress,
                    startDate.time / 1000,
                    ComponentUtilsAliases.e(1000, endDate)
                ),
                Sort.ASCENDING
            )
            list
        } else {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HeartRateModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2",
                    macAddress,
                    startDate.time / 1000,
                    ComponentUtilsAliases.e(1000, endDate)
                ),
                Sort.ASCENDING
            )
            list
        }
    }

    // ==================== 日常数据保存方法 ====================

    fun saveDailyRecord(lightMinutes: Int, deepMinutes: Int, date: Date, soberMinutes: Int) {
        // Forwards with wake minutes set to 0, so the stored total is light + deep + sober. For
        // example 120 light, 60 deep and 10 sober minutes are stored as a total of 190 with those
        // three parts.
        saveSleepSummary(date, lightMinutes, deepMinutes, soberMinutes, 0)
    }

    /**
     * Stores one day's step total, distance and calories for the device returned by
     * getDeviceInfo(). A repeat of the previous day's count can be skipped (see below).
     */
    fun saveStepData(date: Date, steps: Int, distance: Float, calories: Float) {
        val weekOfYear = DateUtils.getWeekOfYear(date).toString()
        val dayOfWeek = DateFormatUtils.formatFullDate(date)
        val dayOfWeek2 = DateFormatUtils.formatShortDate(date)
        val time = DateFormatUtils.formatTime(date)
        val day = DateFormatUtils.formatDay(date)

        GeoLogUtils.logError("保存计步数据 date = $date")
        GeoLogUtils.logError("保存计步数据 week = $weekOfYear")
        val findUser = AccountManager.getSettingsManager().getDeviceInfo()
        val mac = findUser.mac
        // getDayOffset decides whether the duplicate check below runs. The check runs only when it
        // returns 0.
        val lastDate = DateUtils.getDayOffset(date)

        // When the offset is 0, the previous calendar day's stored step count is read first. If it
        // equals the new count, the method returns before writing. For example, with 5000 steps
        // stored for the day before, a report of 5000 writes nothing, while 5001 is written.
        if (lastDate == 0) {
            // compare with the value stored for the previous day
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.DATE, -1)
            val previousDay = calendar.time
            // The write block fills previousSteps, and it is read here after writeBlocking has
            // returned, so the comparison sees the value the block found.
            val previousSteps = Ref.IntRef()
            RealmDatabase.db.writeBlocking(WeatherBindTask(mac, previousDay, 9, previousSteps))
            if (previousSteps.element == steps) {
                return
            }
        }
        // The device info object is passed along with the mac so the writer has the rest of the
        // device's fields. The write is blocking, so the row exists when this method returns.
        RealmDatabase.db.writeBlocking(
            WriteStepDataBlock(
                mac,
                date,
                steps,
                distance,
                calories,
                findUser
            )
        )
    }

    // ==================== 睡眠相关方法 ====================

    fun saveSleepRange(date: Date, type: Int, endDate: Date) {
        // Nothing is written when the key from ComponentUtilsAliases.h() is empty. The key is used
        // as the owner of the sleep row.
        val currentKey = ComponentUtilsAliases.h()
        if (currentKey.isNotEmpty()) {
            val findUser = Ref.IntRef()
            findUser.element = type
            // Type 3 is stored as 1 and every other type is kept. For example, 3 becomes 1 while 2
            // stays 2. The Ref wrapper carries the mapped value into the write block.
            if (type == 3) {
                findUser.element = 1
            }
            // The week of year of the start date is passed along, so the range is filed under the
            // week in which it starts, even if endDate falls in the next week.
            RealmDatabase.db.writeBlocking(
                WriteSleepRangeTask(
                    currentKey,
                    date,
                    endDate,
                    findUser,
                    DateUtils.getWeekOfYear(date)
                )
            )
        }
    }

    /**
     * Same key check and type mapping as saveSleepRange, but for a single point with a step value
     * instead of a range. Both the type and the week of year passed to WriteRecordAction are taken
     * after the mapping.
     */
    fun saveSleepData(date: Date, type: Int, step: Int) {
        val currentKey = ComponentUtilsAliases.h()
        GeoLogUtils.logDebug("开始保存睡眠: $date $type $step")
        if (currentKey.isNotEmpty()) {
            val findUser = Ref.IntRef()
            findUser.element = type
            if (type == 3) {
                findUser.element = 1
            }
            RealmDatabase.db.writeBlocking(
                WriteRecordAction(
                    currentKey,
                    date,
                    findUser,
                    step,
                    DateUtils.getWeekOfYear(date)
                )
            )

            // The log shows the mapped type (findUser.element) rather than the raw argument, so a
            // logged 1 may have arrived as 3.
            BleLogHelper.appendIntAndLog(
                step,
                StringBuilder("save sub sleep ").append(date).append("  ").append(findUser.element).append("  ")
            )
        }
    }

    // ==================== 提醒和闹钟相关方法 ====================

    fun saveDoNotDisturbSetting(config: HashMap<String, Any>) {
        // The map must hold all five keys with these exact types. A missing key or a value of
        // another type makes the cast throw before anything is written.
        val enabled = config["enable"] as Boolean
        val startHour = config["startHour"] as Int
        val startMinute = config["startMin"] as Int
        val endHour = config["endHour"] as Int
        val endMinute = config["endMin"] as Int

        val currentKey = ComponentUtilsAliases.h()
        // The whole setting is written in one blocking transaction, so on, off and both times
        // change together.
        RealmDatabase.db.writeBlocking(
            RemindSaveAction(
                currentKey,
                enabled,
                startHour,
                startMinute,
                endHour,
                endMinute
            )
        )
    }

    /**
     * Writes the alarms from a map list: a RealmWriteBlockTask built with 10 runs first, then each
     * alarm that passes the rule below gets its own blocking write, and UPDATE_TYPE_ALARM is
     * posted at the end.
     */
    fun saveAlarmList(data: List<HashMap<String, Any>>) {
        val currentKey = ComponentUtilsAliases.h()
        RealmDatabase.db.writeBlocking(RealmWriteBlockTask(10))

        for (item in data) {
            // The repeat string is wrapped in a Ref so that the writer reads the rotated value. It
            // must have at least seven characters or substring throws.
            val repeatObj = Ref.ObjectRef<String>()
            repeatObj.element = item["repeat"] as String
            // the seventh repeat flag is moved to the front
            repeatObj.element = repeatObj.element.substring(6, 7) + repeatObj.element.substring(0, 6)

            val enableAlarm = item["enable"] as Boolean
            val hour = item["hour"] as Int
            val minute = item["minute"] as Int
            val type = item["type"] as Int

            // An alarm is dropped if hour or minute is 255, or if it is 00:00, disabled and of
            // type 0 all at once. For example, 07:30 disabled with type 0 is kept, 00:00 disabled
            // with type 0 is dropped, and 00:00 disabled with type 1 is kept.
            if (hour != 255 && minute != 255 && (hour != 0 || minute != 0 || enableAlarm || type != 0)) {
                RealmDatabase.db.writeBlocking(
                    RemindWriter(
                        type,
                        hour,
                        minute,
                        0,
                        currentKey,
                        repeatObj,
                        enableAlarm
                    )
                )
                GeoLogUtils.logDebug("保存闹钟列表  " + item + "  " + repeatObj.element)
            }
        }

        GeoLogUtils.logDebug("writeAlarmList 升级闹钟")
        // The update event is posted even when no alarm passed the filter, so listeners reload
        // after every call.
        val event = EventMessage()
        event.type = "UPDATE_TYPE_ALARM"
        app.callbacks.EventBus.getDefault().post(event)
    }

    // ==================== HRV相关方法 ====================

    fun getHrvsBefore(beforeTime: Long, macAddress: String): List<HrvModel> {
        // At most 300 HRV rows strictly before beforeTime, newest first, for loading older pages.
        // DEVICE_OPLAYER devices see history rows only.
        return if (CommonUtils.isDeviceType("DEVICE_OPLAYER")) {
            RealmDatabase.db.query(
                HrvModel::class,
                "mac == \$0 AND time < \$1 AND isHistory == true",
                macAddress, beforeTime
            ).sort("time", Sort.DESCENDING)
                .limit(300)
                .find()
                .toList()
        } else {
            RealmDatabase.db.query(
                HrvModel::class,
                "mac == \$0 AND time < \$1",
                macAddress, beforeTime
            ).sort("time", Sort.DESCENDING)
                .limit(300)
                .find()
                .toList()
        }
    }

    fun getHrvsForDay(mac: String, date: Date, isHistory: Boolean): List<HrvModel> {
        // The isHistory flag only chooses the branch. Inside it the query binds true directly,
        // which equals the flag there because the branch requires it.
        if (CommonUtils.isDeviceType("DEVICE_OPLAYER") && isHistory) {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HrvModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2 AND isHistory == \$3",
                    mac,
                    DateRangeUtils.getDayStart(date),
                    DateRangeUtils.getDayEnd(date),
                    true
                ),
                Sort.DESCENDING
            )
            return list
        } else {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HrvModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2",
                    mac,
                    DateRangeUtils.getDayStart(date),
                    DateRangeUtils.getDayEnd(date)
                ),
                Sort.DESCENDING
            )
            return list
        }
    }

    /**
     * The same day window as getHeartRateHistoryForDay, with HRV rows oldest first. DEVICE_OPLAYER
     * devices are always limited to history rows.
     */
    fun getHrvHistoryForDay(macAddress: String, date: Date): List<HrvModel> {
        return if (CommonUtils.isDeviceType("DEVICE_OPLAYER")) {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HrvModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2 AND isHistory == true",
                    macAddress,
                    DateRangeUtils.getDayStartTime(date),
                    DateRangeUtils.getDayEndTime(date)
                ),
                Sort.ASCENDING
            )
            list
        } else {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HrvModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2",
                    macAddress,
                    DateRangeUtils.getDayStartTime(date),
                    DateRangeUtils.getDayEndTime(date)
                ),
                Sort.ASCENDING
            )
            list
        }
    }

    /**
     * Start in whole seconds from startDate, end from ComponentUtilsAliases.e(1000, endDate), both
     * inclusive, rows oldest first.
     */
    fun getHrvHistoryInRange(macAddress: String, startDate: Date, endDate: Date): List<HrvModel> {
        return if (CommonUtils.isDeviceType("DEVICE_OPLAYER")) {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HrvModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2 AND isHistory == true",
                    macAddress,
                    startDate.time / 1000,
                    ComponentUtilsAliases.e(1000, endDate)
                ),
                Sort.ASCENDING
            )
            list
        } else {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HrvModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2",
                    macAddress,
                    startDate.time / 1000,
                    ComponentUtilsAliases.e(1000, endDate)
                ),
                Sort.ASCENDING
            )
            list
        }
    }

    /**
     * Builds exactly the same query and order as getHrvHistoryInRange, so both return the same
     * rows for the same arguments.
     */
    fun getHrvInRange(macAddress: String, startDate: Date, endDate: Date): List<HrvModel> {
        return if (CommonUtils.isDeviceType("DEVICE_OPLAYER")) {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HrvModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2 AND isHistory == true",
                    macAddress,
                    startDate.time / 1000,
                    ComponentUtilsAliases.e(1000, endDate)
                ),
                Sort.ASCENDING
            )
            list
        } else {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HrvModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2",
                    macAddress,
                    startDate.time / 1000,
                    ComponentUtilsAliases.e(1000, endDate)
                ),
                Sort.ASCENDING
            )
            list
        }
    }



    /**
     * Stores the water-drinking reminder. The values are read from the map by fixed keys, and the
     * repeat string is rotated like the alarm repeats before the blocking write.
     */
    @JvmStatic
    fun saveDrinkReminder(drink: HashMap<String, Any>) {
        GeoLogUtils.logDebug("保存喝水提醒 $drink")
        val enable = drink["enable"] as Boolean
        val startHour = drink["startHour"] as Int
        val startMin = drink["startMin"] as Int
        val endHour = drink["endHour"] as Int
        val endMin = drink["endMin"] as Int
        // A missing repeat key passes this nullable cast but then throws at the !! below. A string
        // shorter than seven characters makes substring throw.
        val rep = drink["repeat"] as String?
        val drinkInterVal = drink["interval"] as Int
        // The 7th day flag is moved to the front of the week string
        val repstart = rep!!.substring(6, 7)
        val repend = rep.substring(0, 6)
        val repeat = repstart + repend
        // The value from ComponentUtilsAliases.h() is passed to RemindWriter3 without an emptiness
        // check.
        val mac = ComponentUtilsAliases.h()
        RealmDatabase.db.writeBlocking(
            RemindWriter3(
                mac,
                startHour,
                startMin,
                endHour,
                endMin,
                drinkInterVal,
                Ref.ObjectRef<String>().apply { element = repeat },
                enable
            )
        )
    }

    /**
     * Here the today flag plays the part the isHistory flag plays in the heart-rate query. Only
     * when the device is DEVICE_OPLAYER and today is true are rows limited to history. Rows come
     * newest first.
     */
    @JvmStatic
    fun getPaiModels( mac: String, date: Date, today: Boolean) : List<PAIModel> =
        if (ViewHelper.isDeviceType("DEVICE_OPLAYER") && today){
            AppHelpers.findSorted(
                RealmDatabase.db.query(
                    PAIModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == $3",
                    mac, DateRangeUtils.startOfDay(date),
                    DateRangeUtils.endOfDay(date), true
                ),
                Sort.DESCENDING
            )
        }else {
            AppHelpers.findSorted(
                RealmDatabase.db.query(
                    PAIModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2",
                    mac, DateRangeUtils.startOfDay(date),
                    DateRangeUtils.endOfDay(date)
                ),
                Sort.DESCENDING
            )
        }


    /**
     * Gesture flags go to shared preferences under IS_RAISE and IS_WRIST, not to Realm. A missing
     * key or a non-Boolean value makes the cast throw before either is saved.
     */
    @JvmStatic
    fun saveGestureSettings(gestureMap: HashMap<String, Any>) {
        val raise = gestureMap["raise"] as Boolean
        val wrist = gestureMap["wrist"] as Boolean
        SharedPrefsUtils.putValue(raise, "IS_RAISE")
        SharedPrefsUtils.putValue(wrist, "IS_WRIST")
        GeoLogUtils.logDebug("--writeGesture raise $raise ")
        ChildTaskUtils.appendAndLog(StringBuilder("--writeGesture wrist ").append(wrist), " ")
    }

    /**
     * PAI rows between two dates, oldest first. The start is starTime in whole seconds and the end
     * comes from ComponentUtilsAliases.e(1000, endTime). DEVICE_OPLAYER devices see history rows
     * only.
     */
    @JvmStatic
    fun getPaiHistory( macAddress: String, starTime: Date, endTime: Date): List<PAIModel> =
        if (ViewHelper.isDeviceType("DEVICE_OPLAYER")) {
            AppHelpers.findSorted(
                RealmDatabase.db.query(
                    PAIModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true",
                    macAddress, starTime.time / 1000, ComponentUtilsAliases.e(1000, endTime)
                ),
                Sort.ASCENDING
            )
        } else {
            // 定义查询条件
            val query = "mac == $0 AND time >= $1 AND time <= $2"
            // 执行查询
            AppHelpers.findSorted(
                RealmDatabase.db.query(
                    PAIModel::class,
                    query,
                    macAddress,
                    starTime.time / 1000,
                    ComponentUtilsAliases.e(1000, endTime)
                ),
                Sort.ASCENDING
            )
        }

    /**
     * The map is passed unchanged to DbWriteAction together with 5 and the value from
     * ComponentUtilsAliases.h(). Which keys matter is decided inside that action.
     */
    @JvmStatic
    fun saveHeartRateCheck( result: HashMap<String, Any?>) {
        GeoLogUtils.logDebug("保存心率自定检测 $result")
        val mac = ComponentUtilsAliases.h()
        RealmDatabase.db.writeBlocking( DbWriteAction(5, mac, result))
    }

    /**
     * Rows come newest first, then distinctBy keeps the first row for each time. So of several
     * rows stored at the same second, only the first in sort order stays. For example, times 1000,
     * 1000 and 900 give two rows.
     */
    @JvmStatic
    fun getPressureModels( macAddress: String, date: Date) : List<PressureModel> =
        RealmDatabase.db.query(
            PressureModel::class,
            "mac == $0 AND time >= $1 AND time <= $2", macAddress, DateRangeUtils.startOfDay(date),
            DateRangeUtils.endOfDay(date)
        ).sort("time", Sort.DESCENDING).find().distinctBy { it.time }.toList()

    /**
     * Stores the sedentary reminder. Start, end, time and threshold are read as Int, and the
     * repeat string goes through the same seventh-flag rotation as the other reminders.
     */
    @JvmStatic
    fun saveSedentaryReminder( sedentary: HashMap<String, Any>) {
        GeoLogUtils.logDebug("保存久坐提醒 $sedentary")
        val enable = sedentary["enable"] as Boolean
        val start = sedentary["start"] as Int
        val end = sedentary["end"] as Int
        val rep = sedentary["repeat"] as String?
        val time = sedentary["time"] as Int
        // The values are passed to RemindRecordWriter in the order start, end, time, threshold,
        // which is not the order in which they were read from the map.
        val threshold = sedentary["threshold"] as Int
        // The 7th day flag is moved to the front of the week string
        val repstart = rep!!.substring(6, 7)
        val repend = rep.substring(0, 6)
        val repeat = repstart + repend
        val mac = ComponentUtilsAliases.h()
        RealmDatabase.db.writeBlocking(
            RemindRecordWriter(
                start,
                end,
                time,
                threshold,
                mac,
                Ref.ObjectRef<String>().apply { element = repeat }, enable
            )
        )
    }

    /**
     * Pressure rows for the device over an inclusive range, oldest first, with no device-type
     * branch: every device gets all of its rows.
     */
    @JvmStatic
    fun getPressureInRange(macAddress: String, starTime: Date, endTime: Date) : List<PressureModel> =
        AppHelpers.findSorted(
            RealmDatabase.db.query(
                PressureModel::class,
                "mac == $0 AND time >= $1 AND time <= $2",
                macAddress, starTime.time / 1000, ComponentUtilsAliases.e(1000, endTime)
            ),
            Sort.ASCENDING
        )

    /**
     * Stores the temperature reminder. The Boolean enable flag is cast, while the numbers go
     * through toString().toInt().
     */
    @JvmStatic
    fun saveTemperatureReminder( tempRemind: HashMap<String, Any>) {
        GeoLogUtils.logDebug("保存体温提醒 $tempRemind")
        val enable = tempRemind["enable"] as Boolean
        // Going through toString() accepts both an Int and a numeric String: 8 and "8" both give
        // 8. A missing key becomes "null", and toInt() then throws NumberFormatException.
        val startHour = tempRemind["startHour"].toString().toInt()
        val startMin = tempRemind["startMin"].toString().toInt()
        val endHour = tempRemind["endHour"].toString().toInt()
        val endMin = tempRemind["endMin"].toString().toInt()
        val interval = tempRemind["interval"].toString().toInt()
        val mac = ComponentUtilsAliases.h()
        // The times are passed in the order start hour, end hour, start minute, end minute, which
        // differs from the order in which they were read. The trailing 0 is a fixed argument to
        // RemindWriter2.
        RealmDatabase.db.writeBlocking(
            RemindWriter2(
                mac, enable,
                startHour, endHour, startMin, endMin, interval,
                0
            )
        )
    }

    /**
     * All sport rows whose mac equals the value from ComponentUtilsAliases.h() or the empty
     * string, reduced to one row per time.
     */
    @JvmStatic
    fun getSportModels() : ArrayList<SportModel> {
        val ac = ComponentUtilsAliases.h()
        val ls = com.veepoo.protocol.OneLineHelpers.j(
            arrayOf<Any>(ac, ""),
            2,
            RealmDatabase.db,
            SportModel::class,
            "mac == $0 OR mac == $1"
        )

        // distinctBy keeps the first row for each time in the order the rows arrive, so a sport
        // stored twice at the same second appears once.
        return ArrayList(ls.distinctBy { it.time }).toCollection(ArrayList())
    }

    /**
     * The same two-mac match as getSportModels but limited to one day, newest first. When two rows
     * share a second, the one that comes first in that order stays.
     */
    @JvmStatic
    fun getSportModelsByDate(date: Date): ArrayList<SportModel> {
        val ac = ComponentUtilsAliases.h()
        val ls = RealmDatabase.db.query(
            SportModel::class,
            "(mac == $0 OR mac == $1) AND time >= $2 AND time <= $3",
            ac,
            "",
            DateRangeUtils.startOfDay(date),
            DateRangeUtils.endOfDay(date)
        ).sort("time", Sort.DESCENDING).find().toMutableList()

        return ArrayList(ls.distinctBy { it.time }).toCollection(ArrayList())
    }

    /**
     * Only rows with model == 2 for the mac on that day, oldest first. Unlike the two methods
     * above, rows stored under the empty mac are not included.
     */
    @JvmStatic
    fun getSportModelsForDayModelTwo(date: Date): ArrayList<SportModel> {
        val ac = ComponentUtilsAliases.h()
        val ls = RealmDatabase.db.query(
            SportModel::class,
            "mac == $0 AND time >= $1 AND time <= $2 AND model == $3",
            ac,
            DateRangeUtils.startOfDay(date),
            DateRangeUtils.endOfDay(date),
            2
        ).sort("time", Sort.ASCENDING).find().toMutableList()
        return ArrayList(ls.distinctBy { it.time }).toCollection(ArrayList())
    }

    /**
     * This query has no mac condition, so model-2 sports from every device in the range are
     * returned.
     */
    @JvmStatic
    fun getSportModelsInRange( from: Date, end: Date): ArrayList<SportModel> {
        val ls = com.veepoo.protocol.OneLineHelpers.j(
            arrayOf<Any>(
                Calendar.getInstance().let {
                    // Each Calendar block just yields its date in whole seconds, the unit of the
                    // time field. For example, 90500 ms becomes 90.
                    it.time = from
                    it.time.time/1000
                },
                Calendar.getInstance().let {
                    it.time = end
                    it.time.time/1000
                },
                2
            ),
            3,
            RealmDatabase.db,
            SportModel::class,
            "time >= $0 AND time <= $1 AND model == $2"
        )
        return ArrayList(ls.distinctBy { it.time }).toCollection(ArrayList())
    }

    /**
     * Sport rows for the mac between two dates, both bounds inclusive and in whole seconds,
     * reduced to one per time.
     */
    @JvmStatic
    fun getSportModelsBetween( start: Date, to: Date): ArrayList<SportModel> {
        val ac = ComponentUtilsAliases.h()
        val ls = com.veepoo.protocol.OneLineHelpers.j(
            arrayOf<Any>(
                ac,
                Calendar.getInstance().let {
                    it.time = start
                    it.time.time/1000
                },
                Calendar.getInstance().let {
                    it.time = to
                    it.time.time/1000
                }
            ),
            3,
            RealmDatabase.db,
            SportModel::class,
            "mac == $0 AND time >= $1 AND time <= $2"
        )
        return ArrayList(ls.distinctBy { it.time }).toCollection(ArrayList())
    }

    @JvmStatic
    fun getMonthlySportModels( year: Int, month: Int): ArrayList<SportModel> {
        // month is 1-based, so 3 becomes Calendar month 2. The five-argument set leaves seconds
        // and milliseconds as they were. That does not matter here because only the month bounds
        // from DateRangeUtils are used.
        val account = ComponentUtilsAliases.h()
        val calendar = Calendar.getInstance().also {
            it.set(year, month - 1, 1, 0, 0)
        }
        @Suppress("UNCHECKED_CAST")
        val ls = com.veepoo.protocol.OneLineHelpers.j(
            arrayOf<Any>(account, DateRangeUtils.startOfMonth(calendar.time), DateRangeUtils.endOfMonth(calendar.time)),
            3,
            RealmDatabase.db,
            SportModel::class,
            "mac == $0 AND time >= $1 AND time <= $2"
        ) as Iterable<SportModel>
        return ArrayList(ls.distinctBy { it.time })
    }

    /**
     * Returns the oldest step row in the range. first() throws NoSuchElementException when no row
     * matches, and queryStepData turns that into null.
     */
    @JvmStatic
    fun getStepModel(start: Date, end: Date): StepModel {
        val account = ComponentUtilsAliases.h()
        val calendarA = Calendar.getInstance()
        calendarA.time = start
        val calendarB = Calendar.getInstance()
        calendarB.time = end
        val ls = RealmDatabase.db.query(
            StepModel::class,
            "mac == $0 AND time >= $1 AND time <= $2",
            account, calendarA.time.time / 1000, calendarB.time.time / 1000
        ).sort("time", Sort.ASCENDING).find().first()
        return ls
    }

    /**
     * History step rows in an inclusive range, oldest first. The single = in the query string is
     * also an equality test in the Realm query language.
     */
    @JvmStatic
    fun getStepModelsInRange( mac: String, start: Date, end: Date) : List<StepModel> =
        AppHelpers.findSorted(
            RealmDatabase.db.query(
                StepModel::class,
                "mac == $0 AND time >= $1 AND time <= $2 AND isHistory = true ", mac,
                Calendar.getInstance().also { it.time = start }.time.time / 1000,
                Calendar.getInstance().also { it.time = end }.time.time / 1000
            ),
            Sort.ASCENDING
        )


    /**
     * Step rows of one day, oldest first, where isHistory must equal the flag, for every device
     * type. This differs from the heart-rate queries, which test the flag only for DEVICE_OPLAYER.
     */
    fun getStepsOfDay(date: Date, isHistory: Boolean): List<StepModel> {
        val mac = ComponentUtilsAliases.h()
        val query = RealmDatabase.db.query(
            StepModel::class,
            "mac == $0 AND isHistory == $1 AND time >= $2 AND time <= $3",
            mac,
            isHistory,
            DateRangeUtils.dayStart(date),
            DateRangeUtils.dayEnd(date)
        )
        return AppHelpers.findSorted(query, Sort.ASCENDING)
    }

    /**
     * month is 1-based, so it is turned into a Calendar month by subtracting 1. Only live rows
     * (isHistory false) within the bounds from rangeStart and rangeEnd are asked for.
     */
    fun getStepsOfMonth(year: Int, month: Int): List<StepModel> {
        val mac = ComponentUtilsAliases.h()
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, 1, 0, 0)
        return OneLineHelpers.j(
            arrayOf<Any?>(
                mac,
                DateRangeUtils.rangeStart(calendar.time),
                DateRangeUtils.rangeEnd(calendar.time),
                false
            ),
            4,
            RealmDatabase.db,
            StepModel::class,
            "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == $3"
        )
    }

    /**
     * Live step rows (isHistory false) of one day, using the rangeStart and rangeEnd bounds like
     * getStepsOfMonth.
     */
    fun getLiveStepsOfDay(date: Date): List<StepModel> {
        val mac = ComponentUtilsAliases.h()
        return OneLineHelpers.j(
            arrayOf<Any?>(
                mac,
                false,
                DateRangeUtils.rangeStart(date),
                DateRangeUtils.rangeEnd(date)
            ),
            4,
            RealmDatabase.db,
            StepModel::class,
            "mac == $0 AND isHistory == $1 AND time >= $2 AND time <= $3"
        )
    }

    /**
     * 获取日期所在周范围内的步数记录
     * @param date 用于计算所在周的日期
     * @return 包含日期范围内所有步数记录的列表
     */
    fun getStepsOfWeekRange(date: Date): List<StepModel> {
        val mac = ComponentUtilsAliases.h()

        // 获取开始日期
        val startDate = if (SharedPrefsUtils.getInt(
                "time_format_week",
                1
            ) == 0
        ) DateUtils.getSundayWeekStart(date) else if (SharedPrefsUtils.getInt(
                "time_format_week", 1
            ) == 1
        ) DateUtils.getMondayWeekStart(date) else DateUtils.getSaturdayWeekStart(date)

        // 使用 createCalendar 计算结束日期
        val endCalendar = ChildTaskUtils.createCalendar(startDate, Calendar.DAY_OF_MONTH, 6, 11, 23)
        // The end calendar comes from createCalendar on startDate. Setting minute and second to 59
        // makes the inclusive end bound cover the whole of its last minute. The week queries
        // further down pass 5, which is the value of Calendar.DAY_OF_MONTH, so they ask for the
        // same kind of calendar.
        endCalendar.set(Calendar.MINUTE, 59)
        endCalendar.set(Calendar.SECOND, 59)

        GeoLogUtils.logDebug("开始日期：$startDate")
        ChildTaskUtils.logWithDate("结束日期：", endCalendar.time)

        // Only live rows (isHistory false) are returned. Both bounds are in whole seconds to match
        // the time field.
        return OneLineHelpers.j(
            arrayOf<Any?>(
                mac,
                startDate.time / 1000,
                endCalendar.time.time / 1000,
                false
            ),
            4,
            RealmDatabase.db,
            StepModel::class,
            "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == $3"
        )
    }

    /**
     * Builds the sleep segment list (subsection == true rows) for the night of date. The window
     * depends on the device type returned by OneLineHelpers.e(). For DEVICE_OPLAYER with section
     * set, only the longest unbroken run of segments is kept.
     */
    fun getSleepRecords(date: Date, section: Boolean): ArrayList<SleepModel> {
        val deviceId = OneLineHelpers.e()
        val mac = ComponentUtilsAliases.h()
        val year = DateUtils.getYear(date)
        val month = DateUtils.getMonth(date)
        val day = DateUtils.getDayOfMonth(date)
        val list = ArrayList<SleepModel>()
        // One Calendar is reused for every bound below. A set with five fields leaves SECOND as it
        // was, which on a new Calendar is the current second, so such a start can fall up to 59
        // seconds after the hour.
        val calendar = Calendar.getInstance()
        val results: List<SleepModel> = when (deviceId) {
            "DEVICE_YC" -> {
                // The window runs from 20:00 of the previous day (exclusive) to 20:00:00 of this
                // day. On the 1st of a month, day - 1 is 0, and the lenient Calendar rolls that
                // back to the last day of the previous month.
                calendar.set(
                    year,
                    month - 1,
                    day - 1,
                    20,
                    0
                )
                val startTime: Long = calendar.time.time / 1000
                calendar.set(year, month - 1, day, 20, 0, 0)
                val endTime: Long = calendar.time.time / 1000
                AppHelpers.findSorted(
                    RealmDatabase.db.query(
                        SleepModel::class,
                        "mac == $0 AND time > $1 AND time <= $2 AND subsection == true",
                        mac,
                        startTime,
                        endTime,
                    ),
                    Sort.ASCENDING
                )
            }

            "DEVICE_ZH" -> {
                // The window runs from 20:00 of this day to 12:00:00 of the next day. On the last
                // day of a month, day + 1 rolls into the next month's 1st.
                calendar.set(year, month - 1, day, 20, 0)
                val startTime: Long = calendar.time.time / 1000
                calendar.set(
                    year,
                    month - 1,
                    day + 1,
                    12,
                    0,
                    0
                )
                val endTime: Long = calendar.time.time / 1000
                AppHelpers.findSorted(
                    RealmDatabase.db.query(
                        SleepModel::class,
                        "mac == $0 AND time > $1 AND time <= $2 AND subsection == true",
                        mac,
                        startTime,
                        endTime,
                    ),
                    Sort.ASCENDING
                )
            }

            "DEVICE_VEEPOO" -> {
                // The window runs from 20:00 of the previous day to 20:59 of this day. Its seconds
                // are whatever the calendar already held.
                calendar.set(year, month - 1, day - 1, 20, 0)
                val startTime: Long = calendar.time.time / 1000
                calendar.set(year, month - 1, day, 20, 59)
                val endTime: Long = calendar.time.time / 1000
                AppHelpers.findSorted(
                    RealmDatabase.db.query(
                        SleepModel::class,
                        "mac == $0 AND time > $1 AND time <= $2 AND subsection == true",
                        mac,
                        startTime,
                        endTime,
                    ),
                    Sort.ASCENDING
                )
            }

            "DEVICE_MRD" -> {
                // The same window as DEVICE_YC: 20:00 of the previous day to 20:00:00 of this day.
                val previousDay: Int = day - 1
                calendar.set(year, month - 1, previousDay, 20, 0)
                val startTime: Long = calendar.time.time / 1000
                calendar.set(year, month - 1, day, 20, 0, 0)
                val endTime: Long = calendar.time.time / 1000
                AppHelpers.findSorted(
                    RealmDatabase.db.query(
                        SleepModel::class,
                        "mac == $0 AND time > $1 AND time <= $2 AND subsection == true",
                        mac,
                        startTime,
                        endTime,
                    ),
                    Sort.ASCENDING
                )
            }

            else -> {
                // Every other type, DEVICE_OPLAYER included, takes this evening's 20:00:00 to
                // 23:59:59 here, and the morning part is added below.
                calendar.set(year, month - 1, day, 20, 0, 0)
                val startTime: Long = calendar.time.time / 1000
                calendar.set(year, month - 1, day, 23, 59, 59)
                val endTime: Long = calendar.time.time / 1000

                AppHelpers.findSorted(
                    RealmDatabase.db.query(
                        SleepModel::class,
                        "mac == $0 AND time > $1 AND time <= $2 AND subsection == true",
                        mac,
                        startTime,
                        endTime,
                    ),
                    Sort.ASCENDING
                )
            }
        }
        list.addAll(results)

        // Devices other than DEVICE_VEEPOO, DEVICE_YC and DEVICE_MRD, whose night windows already
        // cover it, also get the same day's 00:00 to 18:59:59 records, appended after the night
        // window, so each part is sorted on its own rather than the whole list.
        if (deviceId != "DEVICE_VEEPOO" && deviceId != "DEVICE_YC" && deviceId != "DEVICE_MRD") {
            // This set also leaves SECOND untouched, so the start keeps the second from the last
            // set on this calendar. That is 59 after the default branch (00:00:59) and 0 after
            // DEVICE_ZH (00:00:00).
            calendar.set(year, month - 1, day, 0, 0)
            val startTime = calendar.time.time / 1000
            calendar.set(year, month - 1, day, 18, 59, 59)
            val endTime = calendar.time.time / 1000

            val results = AppHelpers.findSorted(
                RealmDatabase.db.query(
                    SleepModel::class,
                    "mac == $0 AND time > $1 AND time <= $2 AND subsection == true",
                    mac,
                    startTime,
                    endTime,
                ),
                Sort.ASCENDING
            )
            list.addAll(results)
        }

        // 仅特定设备类型且开启分段时进行分段分析
        if (deviceId == "DEVICE_OPLAYER" && section) {
            // 将睡眠数据转换为分段列表
            val segments = list.mapIndexed { index, _ ->
                if (index != 0 && (list[index].timestamp - list[index - 1].timestamp) > 5400 && list[index - 1].sleepMode == 0) {
                    // 相邻数据段时间差超过1.5小时且前一段状态为0，则拆分为一个新的数据段
                    SleepSegment(list[index], true)
                } else {
                    // 否则不拆分
                    SleepSegment(list[index], false)
                }
            }.toList()
            // segments pairs each record with a split flag. The first record is never flagged,
            // because the split needs a previous record.
            GeoLogUtils.logDebug("segmentssegments22=$segments")

            // 找出声明为false且叠加时间最长的数据段
            val longestFalseSegment = mutableListOf<SleepSegment>()
            // maxDuration holds the largest sum of value seen so far, and longestFalseSegment
            // holds that run.
            var maxDuration = 0
            val currentSegmentList = mutableListOf<SleepSegment>()

            // 计算每个数据段的持续时间之和
            fun calculateDuration(segmentList: List<SleepSegment>): Int {
                // Duration here is the sum of each record's value. SleepSegment's sleepMode
                // property is the SleepModel itself, not the model's own sleepMode field.
                return segmentList.sumOf { it.sleepMode.value }
            }

            // A flagged segment closes the run collected so far and is not itself added to any
            // run, so the record that starts a new run is left out of the result. For example,
            // values 30, 40, a flagged 50, then 20 give runs [30, 40] (sum 70) and [20], and the
            // result is 30, 40.
            for (segment in segments) {
                if (segment.sublevel) {
                    // 检查 currentSegmentList 叠加的时长是否大于 maxDuration
                    val currentDuration = calculateDuration(currentSegmentList)
                    // The test is strict, so when two runs have equal sums the earlier run stays.
                    if (currentDuration > maxDuration) {
                        longestFalseSegment.clear()
                        longestFalseSegment.addAll(currentSegmentList)
                        maxDuration = currentDuration
                    }
                    currentSegmentList.clear() // 清空 currentSegmentList
                } else {
                    currentSegmentList.add(segment) // 将 segment 添加到 currentSegmentList 中
                }
            }

            // 检查最后一部分 currentSegmentList 的叠加时长是否最大
            if (calculateDuration(currentSegmentList) > maxDuration) {
                longestFalseSegment.clear()
                longestFalseSegment.addAll(currentSegmentList)
            }

            GeoLogUtils.logDebug("longestFalseSegment=$longestFalseSegment")

            // 将 List<SleepSegment> 转换为 List<SleepModel>
            list.clear()
            // If every run sums to 0, nothing ever beats maxDuration 0, longestFalseSegment stays
            // empty, and the method returns an empty list.
            list.addAll(longestFalseSegment.map { it.sleepMode })
        }

        // 检查列表中最后一个元素的 sleepMode 是否为 0 且时长超过 90
        if (list.lastOrNull()?.sleepMode == 0 && (list.lastOrNull()?.value ?: 0) > 90) {
            // 满足条件则删除最后一个元素
            if (list.isNotEmpty()) {
                // For example, a final record with sleepMode 0 and value 120 is removed, while one
                // with value 90 stays, because the test is > 90.
                list.removeAt(list.size - 1)
            }
        }

        return list
    }

    /**
     * Turns the first city in a weather response into a single LocalWeatherModel, in a one-element
     * list. Missing list, main, sys, coord or weather parts make the !! operators throw.
     */
    fun toLocalWeatherModels(cityEntity: CityEntity): ArrayList<LocalWeatherModel> {
        GeoLogUtils.logDebug("saveCityEntity: cityEntity = $cityEntity")
        val list = ArrayList<LocalWeatherModel>()
        val bean: CityEntity.ListBean = cityEntity.list!![0]
        val main: CityEntity.ListBean.MainBean? = bean.main
        val weather: List<CityEntity.ListBean.WeatherBean>? = bean.weather
        var name = bean.name
        val language = LocaleUtils.getLocale(ContextHolder.context).language
        // A language code of "us" is sent as "en". The locale string is language_country, so
        // Korean in Korea gives "ko_KR".
        val local = if (language == "us") "en" else language
        val locale = "${local}_${
            LocaleUtils.getLocale(ContextHolder.context)
                .country
        }"
        // Only for ko_KR, the bundled citylistoutput.json asset is read and the city name is
        // replaced by the nameKo of the first entry whose name matches, ignoring case. With no
        // match, the name from the response stays.
        if (locale == "ko_KR") {
            val bufferedReader =
                ShareUtils.readAssetText("citylistoutput.json")
            val list1 = ShareUtils.jsonToList(bufferedReader).toMutableList()
            val list2: CityListOutputBean? = list1.filter {
                it.name.equals(name, ignoreCase = true)
            }.firstOrNull()
            if (list2 != null) {
                name = list2.nameKo
            }
        }
        val localWeatherModel = LocalWeatherModel().apply {
            temp = main!!.temp
            tempMax = main.temp_max
            tempMin = main.temp_min
            // A null name is stored as the empty string.
            cityName = name ?: ""
            country = bean.sys!!.country.toString()
            cityId = bean.id
            latitude = bean.coord!!.lat
            longitude = bean.coord!!.lon
            // bean.dt is passed to the Date constructor, which reads it as milliseconds, and is
            // formatted as yyyy-MM-dd.
            date = DateUtils.formatDateWithPattern("yyyy-MM-dd", Date(bean.dt)).toString()
            if (!weather!!.isEmpty()) {
                val intWeather: Int = weather[0].id
                // Ids in the four WeatherCodes sets become 0 (clear), 1 (cloudy), 2 (rain) or 3
                // (snow), checked in that order. Any other id is stored unchanged as the type. An
                // empty weather list leaves all three weather fields at their defaults.
                val type = when {
                    WeatherCodes.CLEAR.contains(intWeather) -> 0
                    WeatherCodes.CLOUDY.contains(intWeather) -> 1
                    WeatherCodes.RAIN.contains(intWeather) -> 2
                    WeatherCodes.SNOW.contains(intWeather) -> 3
                    else -> intWeather
                }
                weatherType = type
                weatherMain = weather[0].main.toString()
                weatherDescription = weather[0].description.toString()
            }
        }
        list.add(localWeatherModel)
        return list
    }

    /**
     * Temperature rows over an inclusive range, newest first, with the end bound from
     * ComponentUtilsAliases.e(1000L, end). DEVICE_OPLAYER devices see history rows only.
     */
    fun getTempModels(mac: String, start: Date, end: Date): List<TempModel> {
        return if (AppHelpers.isDeviceType("DEVICE_OPLAYER")) {
            AppHelpers.findSorted(
                RealmDatabase.db.query(
                    TempModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == $3",
                    mac,
                    start.time / 1000,
                    ComponentUtilsAliases.e(1000L, end),
                    true
                ),
                Sort.DESCENDING
            )
        } else {
            AppHelpers.findSorted(
                RealmDatabase.db.query(
                    TempModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2",
                    mac,
                    start.time / 1000,
                    ComponentUtilsAliases.e(1000L, end),
                ),
                Sort.DESCENDING
            )
        }
    }

    /**
     * Only rows in the current language (DateUtils.getCurrentLang()) are considered, so an
     * analysis stored in another language is never returned for this day.
     */
    fun getAiAnalyticsModel(mac: String, date: Date, lastResults: Boolean): AiAnalyticsModel? {
        var analyticsModel: AiAnalyticsModel? = null
        // The newest record for the day and current language whose result is not an empty string
        // wins; return@end leaves the run block and stops the loop.
        if (lastResults) {
            run end@{
                RealmDatabase.db.query(
                    AiAnalyticsModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2 AND lang == $3",
                    mac,
                    DateRangeUtils.dayStart(date),
                    DateRangeUtils.dayEnd(date),
                    DateUtils.getCurrentLang()
                ).sort("time", Sort.DESCENDING).find().forEach {
                    if (it.result != "") {
                        analyticsModel = it
                        return@end
                    }
                }
            }
        } else {
            // Takes the newest record for the day regardless of result; null when none exists.
            analyticsModel = RealmDatabase.db.query(
                AiAnalyticsModel::class,
                "mac == $0 AND time >= $1 AND time <= $2 AND lang == $3",
                mac,
                DateRangeUtils.dayStart(date),
                DateRangeUtils.dayEnd(date),
                DateUtils.getCurrentLang()
            ).sort("time", Sort.DESCENDING).find().firstOrNull()
        }
        return analyticsModel
    }


    /**
     * Despite its name, this covers the week containing date, not the day. The week starts on the
     * first day chosen by time_format_week, and the end is the createCalendar result set to
     * :59:59. It holds the lock while it runs.
     */
    fun queryBloodGlucoseByDay(date: Date): List<BloodGlucoseModel> {
        synchronized(lock) {
            val macAddress = ComponentUtilsAliases.h()

            // 按周起始设置取本周第一天
            val weekStart = when (SharedPrefsUtils.getInt("time_format_week", 1)) {
                0 -> getWeekStartForFormatZero(date)
                1 -> getWeekStartForFormatOne(date)
                else -> getWeekStartForOtherFormat(date)
            }
            // 使用工具方法创建日历
            val calendar = createCalendar(weekStart, 5, 6, 11, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)

            logDebug("开始日期：$weekStart")
            logWithDate("结束日期：", calendar.time)

            return OneLineHelpers.j(
                arrayOf(
                    macAddress,
                    weekStart.time / 1000,
                    calendar.time.time / 1000
                ),
                3,
                db,
                BloodGlucoseModel::class,
                "mac == $0 AND time >= $1 AND time <= $2"
            )
        }

    }

    /**
     * One day's glucose rows, newest first, under the lock. The bounds come from the
     * getDbStartTime and getDbEndTime extensions.
     */
    fun queryBloodGlucoseDescByDay(date: Date): MutableList<BloodGlucoseModel> {
        synchronized(lock) {
            val macAddress = ComponentUtilsAliases.h()
            return db.query(
                BloodGlucoseModel::class,
                "mac == $0 AND time >= $1 AND time <= $2",
                macAddress,
                date.getDbStartTime(),
                date.getDbEndTime()
            ).findSorted(Sort.DESCENDING).toMutableList()
        }

    }

    /**
     * The same week window as queryBloodGlucoseByDay. The mac and type come from the settings
     * manager's device info, not from ComponentUtilsAliases.h(), and DEVICE_OPLAYER devices see
     * history rows only.
     */
    fun queryBloodPressureByDay(date: Date): List<BPModel> {
        synchronized(lock) {
            val deviceInfo: DeviceInfoModel = settingsManager.getDeviceInfo()

            val weekStart = when (SharedPrefsUtils.getInt("time_format_week", 1)) {
                0 -> getWeekStartForFormatZero(date)
                1 -> getWeekStartForFormatOne(date)
                else -> getWeekStartForOtherFormat(date)
            }
            val calendar = createCalendar(weekStart, 5, 6, 11, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)

            logDebug("开始日期：$weekStart")
            logDebug("结束日期：${calendar.time}")

            return when (deviceInfo.deviceType) {
                "DEVICE_OPLAYER" -> {
                    OneLineHelpers.j(
                        arrayOf(
                            deviceInfo.mac,
                            weekStart.time / 1000,
                            calendar.time.time / 1000
                        ),
                        3,
                        db,
                        BPModel::class,
                        "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true"
                    )
                }

                else -> {
                    OneLineHelpers.j(
                        arrayOf(
                            deviceInfo.mac,
                            weekStart.time / 1000,
                            calendar.time.time / 1000
                        ),
                        3,
                        db,
                        BPModel::class,
                        "mac == $0 AND time >= $1 AND time <= $2"
                    )
                }
            }
        }
    }

    fun queryDistinctBloodPressureByDay(macAddress: String, date: Date): List<BPModel> {
        val results = db.query(
            BPModel::class,
            "mac == $0 AND time >= $1 AND time <= $2",
            macAddress,
            date.getDbStartTime(),
            date.getDbEndTime()
        ).sort("time", Sort.DESCENDING).find()

        // Rows arrive newest first; a reading stored twice at the same second is kept once, so the
        // day's pages get each of its readings and callers take the first as the latest.
        return results.distinctBy { it.time }.toList()
    }

    /**
     * Bounds come from getStartTime and getEndTime on date. For DEVICE_OPLAYER only history rows
     * count, with isHistory bound as the second argument. The lock is held.
     */
    fun queryTempsByDateRange(date: Date): List<TempModel> {
        synchronized(lock) {
            val deviceInfo: DeviceInfoModel = settingsManager.getDeviceInfo()
            return when (deviceInfo.deviceType) {
                "DEVICE_OPLAYER" -> {
                    OneLineHelpers.j(
                        arrayOf(
                            deviceInfo.mac,
                            true,
                            date.getStartTime(),
                            date.getEndTime()
                        ),
                        4,
                        db,
                        TempModel::class,
                        "mac == $0 AND isHistory == $1 AND time >= $2 AND time <= $3"
                    )
                }

                else -> {
                    OneLineHelpers.j(
                        arrayOf(
                            deviceInfo.mac,
                            date.getStartTime(),
                            date.getEndTime()
                        ),
                        3,
                        db,
                        TempModel::class,
                        "mac == $0 AND time >= $1 AND time <= $2"
                    )
                }
            }
        }
    }

    /**
     * The isHistory flag matters only for DEVICE_OPLAYER. Other devices get every row of the day,
     * oldest first.
     */
    fun queryTempsByDay(date: Date, isHistory: Boolean): List<TempModel> {
        synchronized(lock) {
            val deviceInfo: DeviceInfoModel = settingsManager.getDeviceInfo()
            return if (deviceInfo.deviceType == "DEVICE_OPLAYER" && isHistory) {
                db.query(
                    TempModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2  AND isHistory == $3",
                    deviceInfo.mac,
                    date.getDbStartTime(),
                    date.getDbEndTime(),
                    isHistory
                ).findSorted(Sort.ASCENDING)
            } else {
                db.query(
                    TempModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2",
                    deviceInfo.mac,
                    date.getDbStartTime(),
                    date.getDbEndTime()
                ).findSorted(Sort.ASCENDING)
            }
        }
    }

    /**
     * The current watch's rows of one record table on day, oldest first. With isHistory, only the
     * rows from the watch's history are taken where the device keeps them apart (DEVICE_OPLAYER),
     * as in the other day queries.
     */
    fun <T : io.realm.kotlin.types.TypedRealmObject> queryByDay(table: kotlin.reflect.KClass<T>, day: Date, isHistory: Boolean): List<T> =
        if (isHistory && settingsManager.getDeviceInfo().deviceType == "DEVICE_OPLAYER") {
            // The table must have mac and time fields, and isHistory as well for this branch, or
            // Realm rejects the query string when it is built.
            findSorted(db.query(table, "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == $3",
                ComponentUtilsAliases.h(), day.getDbStartTime(), day.getDbEndTime(), true), Sort.ASCENDING)
        } else {
            findSorted(db.query(table, "mac == $0 AND time >= $1 AND time <= $2",
                ComponentUtilsAliases.h(), day.getDbStartTime(), day.getDbEndTime()), Sort.ASCENDING)
        }

    /**
     * The caller decides the history filter through isOPlayer instead of it being looked up here.
     * Rows come newest first.
     */
    fun queryOxygenByDay(macAddress: String, date: Date, isOPlayer: Boolean): List<BOModel> {
        return if (isOPlayer) {
            db.query(
                BOModel::class,
                "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == $3",
                macAddress,
                date.getDbStartTime(),
                date.getDbEndTime(),
                true
            ).findSorted(Sort.DESCENDING)
        } else {
            db.query(
                BOModel::class,
                "mac == $0 AND time >= $1 AND time <= $2",
                macAddress,
                date.getDbStartTime(),
                date.getDbEndTime()
            ).findSorted(Sort.DESCENDING)
        }
    }

    /**
     * Despite its name, this uses the same week window as the glucose and pressure week queries,
     * with history-only rows for DEVICE_OPLAYER.
     */
    fun queryHistoryTempsByDay(date: Date): List<TempModel> {
        synchronized(lock) {
            val deviceInfo: DeviceInfoModel = settingsManager.getDeviceInfo()

            val weekStart = when (SharedPrefsUtils.getInt("time_format_week", 1)) {
                0 -> getWeekStartForFormatZero(date)
                1 -> getWeekStartForFormatOne(date)
                else -> getWeekStartForOtherFormat(date)
            }
            val calendar = createCalendar(weekStart, 5, 6, 11, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)

            logDebug("开始日期：$weekStart")
            logDebug("结束日期：${calendar.time}")

            return when (deviceInfo.deviceType) {
                "DEVICE_OPLAYER" -> {
                    OneLineHelpers.j(
                        arrayOf(
                            deviceInfo.mac,
                            true,
                            weekStart.time / 1000,
                            calendar.time.time / 1000
                        ),
                        4,
                        db,
                        TempModel::class,
                        "mac == $0 AND isHistory == $1 AND time >= $2 AND time <= $3"
                    )
                }

                else -> {
                    OneLineHelpers.j(
                        arrayOf(
                            deviceInfo.mac,
                            weekStart.time / 1000,
                            calendar.time.time / 1000
                        ),
                        3,
                        db,
                        TempModel::class,
                        "mac == $0 AND time >= $1 AND time <= $2"
                    )
                }
            }

        }

    }

    /**
     * subsection == false selects whole-night rows rather than the segment rows getSleepRecords
     * reads. The bounds come from getStartTime and getEndTime, and the lock is held.
     */
    fun querySleepByDateRange(date: Date): List<SleepModel> {
        synchronized(lock) {
            val macAddress = ComponentUtilsAliases.h()
            val startTime = date.getStartTime()
            val endTime = date.getEndTime()
            return OneLineHelpers.j(
                arrayOf(macAddress, startTime, endTime, false),
                4,
                db,
                SleepModel::class,
                "mac == $0 AND time >= $1 AND time <= $2 AND subsection == $3"
            )
        }
    }

    fun querySleepInRange(
        macAddress: String,
        startDate: Date,
        endDate: Date
    ): List<SleepModel> {
        // Unlike the other range queries, the end bound here is endDate in whole seconds, with no
        // call to ComponentUtilsAliases.e.
        return OneLineHelpers.j(
            arrayOf(macAddress, startDate.time / 1000, endDate.time / 1000, false),
            4,
            db,
            SleepModel::class,
            "mac == $0 AND time >= $1 AND time <= $2 AND subsection == $3"
        )
    }

    fun queryBloodGlucoseByDateRange(date: Date): List<BloodGlucoseModel> {
        synchronized(lock) {
            val macAddress = ComponentUtilsAliases.h()
            return OneLineHelpers.j(
                arrayOf(
                    macAddress,
                    date.getStartTime(),
                    date.getEndTime()
                ),
                3,
                db,
                BloodGlucoseModel::class,
                "mac == $0 AND time >= $1 AND time <= $2"
            )
        }

    }

    /**
     * Picks one whole-night sleep row (subsection false) for date, from 19:00 of the previous day
     * to 23:59:59 of the day. It returns null when there is none.
     */
    @WorkerThread
    fun getMainSleepByDate(date: Date): SleepModel? {
        synchronized(lock) {

            val deviceInfo: DeviceInfoModel = settingsManager.getDeviceInfo()
            val calendar = Calendar.getInstance()
            val year = date.year0()
            val month = date.month0()
            val day = date.day0()
            // month - 1 is passed, so month0() is used as a 1-based month here. This five-field
            // set keeps the current second in the start bound.
            calendar.set(year, month - 1, day - 1, 19, 0)

            val yesterdayWeeHour = calendar.time.time / 1000
            val todayWeeHour = calendar.apply {
                set(year, month - 1, day, 23, 59, 59)
            }.time.time / 1000


            val sleepModels = db.query(
                SleepModel::class,
                "time >= $0 AND time <= $1 AND mac == $2 AND subsection == $3",
                yesterdayWeeHour, todayWeeHour, deviceInfo.mac, false
            ).findSorted(Sort.ASCENDING)

            var sleepModel: SleepModel? = null
            if (sleepModels.isNotEmpty()) {
                // With several nights in the window, DEVICE_VEEPOO takes the oldest row and every
                // other device the newest.
                sleepModel = if (deviceInfo.deviceType == "DEVICE_VEEPOO") {
                    sleepModels.first()
                } else {
                    sleepModels.last()
                }
            }
            if (deviceInfo.deviceType == "DEVICE_OPLAYER") {
                // Each record is paired with a flag that is true when it starts at least 90
                // minutes after the previous record (times are in seconds). The first record is
                // never flagged.
                val longestFalseSegment = mutableListOf<SleepSegment>()
                for ((index, item) in sleepModels.withIndex()) {
                    // 与上一条记录的间隔 >= 90 时标记为新的一段
                    if (index != 0 && item.time / 60 - sleepModels[index - 1].time / 60 >= 90) {
                        longestFalseSegment.add(SleepSegment(item, true))
                    } else {
                        longestFalseSegment.add(SleepSegment(item, false))
                    }
                }
                logDebug("longestFalseSegment==${longestFalseSegment}")
                var currentMax = 0
                var maxSegment: SleepModel? = sleepModel
                // The longest night is chosen by deep + light over all records, flagged or not.
                // For example, sums 300, 420 and 60 pick the 420 row. If every sum is 0, the row
                // chosen above is kept, and on a tie the earlier row wins.
                for (segment in longestFalseSegment) {
                    val segmentLength = segment.sleepMode.deepSleep + segment.sleepMode.lightSleep
                    if (segmentLength > currentMax) {
                        currentMax = segmentLength
                        maxSegment = segment.sleepMode
                    }
                }
                sleepModel = maxSegment
                logDebug("longestFalseSegment=2=${sleepModel}")
                logDebug("longestFalseSegment=3=${sleepModels}")
            }
            return sleepModel
        }

    }

    /**
     * At most 300 temperature rows strictly before beforeTime, newest first, under the lock.
     * DEVICE_OPLAYER devices see history rows only.
     */
    fun queryRecentTempsBefore(beforeTime: Long, mac: String): List<TempModel> {
        synchronized(lock) {
            return when {
                isDeviceType("DEVICE_OPLAYER") -> {
                    db.query(
                        TempModel::class,
                        "mac == $0 AND time < $1 AND isHistory == $2",
                        mac, beforeTime, true
                    )
                        .sort("time", Sort.DESCENDING)
                        .limit(300)
                        .find()
                        .toList()
                }

                else -> {
                    db.query(
                        TempModel::class,
                        "mac == $0 AND time < $1",
                        mac, beforeTime
                    )
                        .sort("time", Sort.DESCENDING)
                        .limit(300)
                        .find()
                        .toList()
                }
            }

        }

    }

    /**
     * The glucose counterpart of queryRecentTempsBefore: 300 rows at most, newest first, strictly
     * before beforeTime.
     */
    fun queryRecentBloodGlucoseBefore(beforeTime: Long, mac: String): List<BloodGlucoseModel> {
        synchronized(lock) {
            return when {
                isDeviceType("DEVICE_OPLAYER") -> {
                    db.query(
                        BloodGlucoseModel::class,
                        "mac == $0 AND time < $1 AND isHistory == $2",
                        mac, beforeTime, true
                    )
                        .sort("time", Sort.DESCENDING)
                        .limit(300)
                        .find()
                        .toList()
                }

                else -> {
                    db.query(
                        BloodGlucoseModel::class,
                        "mac == $0 AND time < $1",
                        mac, beforeTime
                    )
                        .sort("time", Sort.DESCENDING)
                        .limit(300)
                        .find()
                        .toList()
                }
            }

        }

    }



    /**
     * 按周起始设置查询指定日期所在区间的睡眠数据
     *
     * @param selectTime 选择的日期
     * @return 睡眠数据列表
     */
    fun querySleepByDate(selectTime: Date): MutableList<SleepModel> {
        val settingsManager = StoredSettings.instance
        val type = com.veepoo.protocol.OneLineHelpers.e()
        val mac = ComponentUtilsAliases.h()
        // The first day of the week follows time_format_week: 0 and 1 have their own week-start
        // extensions, and every other value uses weekStartDefault.
        val startDate = when {
            SharedPrefsUtils.getInt("time_format_week", 1) == 0 -> selectTime.weekStartFormatZero()
            SharedPrefsUtils.getInt("time_format_week", 1) == 1 -> selectTime.weekStartFormatOne()
            else -> selectTime.weekStartDefault()
        }
        val endDate =
            ChildTaskUtils.createCalendar(startDate, 5, 6, 11, 23).apply {
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
            }.time
        GeoLogUtils.logDebug("开始日期：$startDate")
        GeoLogUtils.logDebug("结束日期：$endDate")
        // For DEVICE_VEEPOO only whole-night rows (subsection false) are returned. Every other
        // device gets segment and whole-night rows together. In both cases the start bound is
        // exclusive.
        val sleepData = if (type == "DEVICE_VEEPOO") {
            val cAndN = listOf(startDate.time / 1000, endDate.time / 1000, mac, false)
            com.veepoo.protocol.OneLineHelpers.j(
                cAndN.toTypedArray(), 4, RealmDatabase.db,
                SleepModel::class,
                "time > $0 AND time <= $1 AND mac == $2 AND subsection == $3"
            )
        } else {
            val cAndN = listOf(startDate.time / 1000, endDate.time / 1000, mac)
            com.veepoo.protocol.OneLineHelpers.j(
                cAndN.toTypedArray(), 3, RealmDatabase.db,
                SleepModel::class,
                "time > $0 AND time <= $1 AND mac == $2"
            )
        }
        return sleepData
    }

    /**
     * 根据日期、周类型（天）查询血氧数据
     * @param date 日期 (its whole month is queried: the callers are month pages)
     * @return 血氧数据
     */
    fun queryBloodOxygenByDate(date: Date): MutableList<BOModel> {
        val settingsManager = StoredSettings.instance
        val curDevice = AccountManager.getSettingsManager().getDeviceInfo()
        // OPLAYER devices count only rows with isHistory true. Other devices get every row in the
        // month, and both month bounds are inclusive.
        if (curDevice.deviceType == "DEVICE_OPLAYER") {
            // The month bounds from DateRangeUtils.getMonthStart and getMonthEnd are passed as
            // they are, with no conversion here.
            val cAndN = listOf(
                curDevice.mac, DateRangeUtils.getMonthStart(date),
                DateRangeUtils.getMonthEnd(date)
            )
            return com.veepoo.protocol.OneLineHelpers.j(
                cAndN.toTypedArray(), 3, RealmDatabase.db,
                BOModel::class,
                "mac == $0 AND time >= $1 AND time <= $2" +
                        " AND isHistory == true"
            )
        } else {
            val cAndN = listOf(
                curDevice.mac, DateRangeUtils.getMonthStart(date),
                DateRangeUtils.getMonthEnd(date)
            )
            return com.veepoo.protocol.OneLineHelpers.j(
                cAndN.toTypedArray(), 3, RealmDatabase.db,
                BOModel::class,
                "mac == $0 AND time >= $1 AND time <= $2"
            )
        }
    }


    /**
     * 根据mac和起止时间查询血氧数据
     * @param mac 设备mac
     * @param start 开始时间
     * @param end 结束时间
     * @return 血氧数据
     */
    fun queryBloodOxygenByWeek(mac: String, start: Date, end: Date): MutableList<BOModel> {
        val settingsManager = StoredSettings.instance
        // Despite its name, the range is exactly start to end as given, with the end bound from
        // ComponentUtilsAliases.e(1000L, end). The rows come newest first.
        if (DeviceManager.isCurrentUserId("DEVICE_OPLAYER")) {
            val cAndN = listOf(
                mac, start.time / 1000,
                ComponentUtilsAliases.e(1000L, end), true
            )
            return AppHelpers.findSorted(
                RealmDatabase.db.query(
                    BOModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2" +
                            " AND isHistory == $3",
                    *cAndN.toTypedArray()
                ),
                Sort.DESCENDING
            )
        } else {
            val cAndN = listOf(
                mac, start.time / 1000,
                ComponentUtilsAliases.e(1000L, end)
            )
            return AppHelpers.findSorted(
                RealmDatabase.db.query(
                    BOModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2",
                    *cAndN.toTypedArray()
                ),
                Sort.DESCENDING
            )
        }
    }

    /**
     * 根据当前时间和mac查询对应时间之前的血氧数据，默认查询300个
     * @param initTime 当前时间
     * @return 最新血氧数据
     */
    fun queryBloodOxygenBefore(initTime: Long, mac: String): MutableList<BOModel> {
        val settingsManager = StoredSettings.instance
        if (DeviceManager.isCurrentUserId("DEVICE_OPLAYER")) {
            // At most 300 oxygen rows strictly before initTime, newest first. DEVICE_OPLAYER
            // devices see history rows only.
            val cAndN = listOf(mac, initTime, true)
            return RealmDatabase.db
                .query(
                    BOModel::class,
                    "mac == $0 AND time < $1" +
                            " AND isHistory == $2", *cAndN.toTypedArray()
                )
                .sort("time", Sort.DESCENDING)
                .limit(300)
                .find().toMutableList()
        } else {
            val cAndN = listOf(mac, initTime)
            return RealmDatabase.db
                .query(BOModel::class, "mac == $0 AND time < $1", *cAndN.toTypedArray())
                .sort("time", Sort.DESCENDING)
                .limit(300)
                .find().toMutableList()
        }
    }

    /**
     * 查询血氧数据，按周起始设置所在区间
     *
     * @param date 日期
     * @return 区间内血氧数据
     */
    fun queryBloodOxygenOfDay(date: Date): MutableList<BOModel> {
        val settingsManager = StoredSettings.instance
        val curDevice = AccountManager.getSettingsManager().getDeviceInfo()
        // Despite its name, this covers the week containing date, chosen by time_format_week, and
        // ends at the :59:59 bound from createCalendar.
        val startDate = when {
            SharedPrefsUtils.getInt("time_format_week", 1) == 0 -> date.weekStartFormatZero()
            SharedPrefsUtils.getInt("time_format_week", 1) == 1 -> date.weekStartFormatOne()
            else -> date.weekStartDefault()
        }
        val endDate = ChildTaskUtils.createCalendar(startDate, 5, 6, 11, 23).apply {
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }.time
        GeoLogUtils.logDebug("开始日期：$startDate")
        GeoLogUtils.logDebug("结束日期：$endDate")

        return if (curDevice.deviceType == "DEVICE_OPLAYER") {
            val cAndN = listOf(curDevice.mac, startDate.time / 1000, endDate.time / 1000)
            com.veepoo.protocol.OneLineHelpers.j(
                cAndN.toTypedArray(), 3, RealmDatabase.db,
                BOModel::class,
                "mac == $0 AND time >= $1 AND time <= $2" +
                        " AND isHistory == true"
            )
        } else {
            val cAndN = listOf(curDevice.mac, startDate.time / 1000, endDate.time / 1000)
            com.veepoo.protocol.OneLineHelpers.j(
                cAndN.toTypedArray(), 3, RealmDatabase.db,
                BOModel::class,
                "mac == $0 AND time >= $1 AND time <= $2"
            )
        }
    }

    /**
     * 查询体重数据，按照一天
     *
     * @param date 日期
     * @return 当天体重数据
     */
    fun queryWeightOfDay(date: Date): MutableList<WeightModel> {
        // There is no mac condition, so weights from every device appear. Both bounds are
        // inclusive and the end is the next day's start, so a reading at exactly the next midnight
        // shows on both days. Rows come newest first.
        val cAndN = listOf(DateRangeUtils.getDayStart(date), DateRangeUtils.getDayStart(DateUtils.getDayStartNext(date)))
        val weightData = AppHelpers.findSorted(
            RealmDatabase.db.query(
                WeightModel::class,
                "time >= $0 AND time <= $1", *cAndN.toTypedArray()
            ),
            Sort.DESCENDING
        )
        return weightData
    }

    /**
     * 查询体重数据，按照一周
     *
     * @param date 日期
     * @return 当周体重数据
     */
    fun queryWeightOfWeek(date: Date): MutableList<WeightModel> {
        // From getWeekStart to getWeekStartNext, inclusive at both ends, for all devices, newest
        // first.
        val cAndN = listOf(DateUtils.getWeekStart(date), DateUtils.getWeekStartNext(date))
        val weightData = AppHelpers.findSorted(
            RealmDatabase.db.query(
                WeightModel::class,
                "time >= $0 AND time <= $1", *cAndN.toTypedArray()
            ),
            Sort.DESCENDING
        )
        return weightData
    }

    /**
     * 根据日期查询身体成分数据
     * @param date 日期
     * @return 身体成分数据
     */
    fun queryBodyCompositionByDate(date: Date): MutableList<BodyCompositionModel> {
        val settingsManager = StoredSettings.instance
        val curUserID = ComponentUtilsAliases.h()
        // Rows are matched on mac using the value from ComponentUtilsAliases.h(), with the same inclusive day bounds
        // (in seconds, as the rows' time) as the weight queries.
        val cAndN = listOf(
            curUserID, DateRangeUtils.getDayStart(date),
            DateRangeUtils.getDayStart(DateUtils.getDayStartNext(date))
        )
        return AppHelpers.findSorted(
            RealmDatabase.db.query(
                BodyCompositionModel::class,
                "mac == $0 AND time >= $1 AND time <= $2", *cAndN.toTypedArray()
            ),
            Sort.DESCENDING
        )
    }

    /**
     * Saves one sport a watch reported, with its samples. The record itself, its GPS, step,
     * heart-rate, kilometre and swim lists and the triathlon part are stored by
     * HealthRecordChecker.saveSportData (which skips a sport already stored at that time); the
     * values that call has no place for (stride frequency, paces, altitude gain and loss, pause,
     * lap, speed, heart-rate zone and VO2max figures) are then written onto the new record.
     * sportTime is in seconds, distance in km; null values are left unset.
     */
    @JvmStatic
    fun saveSportRecord(
        date: Date, sportType: Int, sportTime: Int, steps: Int, distance: Float, calorie: Number,
        maxHeartRate: Int, minHeartRate: Int, avgHeartRate: Int,
        maxFrequency: Int?, minFrequency: Int?, avgFrequency: Int?,
        maxPace: Int?, minPace: Int?, avgPace: Int?,
        note: String?,
        gpsList: List<*>?, stepList: List<*>?, hrList: List<*>?, kilometerList: List<*>?,
        swimList: List<*>?, altitudeList: List<*>?, oneLapList: List<*>?,
        goUpAltitude: Int?, dropAltitude: Int?,
        durationPause: Int?, effectiveExerciseTime: Int?, oneLap: Int?, averageLapTime: Int?,
        distanceOneLap: Int?, sportsExperience: Int?, averageStepLength: Int?,
        averageVerticalSpeed: Int?, averageSpeed: Int?, bestSpeed: Int?, bestPace: Int?,
        limit: Int?, anaerobic: Int?, aerobic: Int?, fatBurning: Int?, warmUp: Int?,
        aerobicValue: Int?, anaerobicValue: Int?, heartRateRecoveryRate: Int?,
        averageStrokeRate: Int?, maximumOxygenUptake: Int?, maximumOxygenUptakeLevel: Int?,
        triathlon: TriathlonRecord?
    ) {
        val mac = ComponentUtilsAliases.h()
        val time = date.time / 1000
        // This check must run before saveSportData, because afterwards a row at this time exists
        // either way. Only a row missing here counts as new.
        val alreadyStored = RealmDatabase.db.query(SportModel::class, "mac == \$0 AND time == \$1", mac, time)
            .first().find() != null
        GeoLogUtils.logDebug("saveSportRecord $date type $sportType time $sportTime altitude ${altitudeList?.size} laps ${oneLapList?.size}")
        // calorie is a Number so that both Int and Double values can be converted with toFloat().
        // Altitude gain and loss default to 0 when null.
        HealthRecordChecker.saveSportData(
            date, sportType, sportTime.toLong(), 0, distance, calorie.toFloat(),
            goUpAltitude ?: 0, dropAltitude ?: 0, 0,
            steps, avgHeartRate, maxHeartRate, minHeartRate, avgFrequency, null, note,
            gpsList, stepList, hrList, kilometerList, swimList, null, null,
            null, maximumOxygenUptake, null, null, null,
            null, null, null, null, null,
            heartRateRecoveryRate, null, null,
            averageStepLength, null, null, null, null, null, null, null, null,
            null, averageStrokeRate, triathlon
        )
        // For a sport that was already stored, the extra fields below are left as they were, so a
        // repeated report does not overwrite them.
        if (alreadyStored) return
        RealmDatabase.db.writeBlocking {
            // If no row is found at this time, ?.apply skips all the assignments. Each field is
            // set only when its argument is not null.
            query(SportModel::class, "mac == \$0 AND time == \$1", mac, time).first().find()?.apply {
                maxFrequency?.let { maxStepFrequency = it }
                minFrequency?.let { minStepFrequency = it }
                avgFrequency?.let { avgStepFrequency = it }
                maxPace?.let { this.maxPace = it }
                minPace?.let { this.minPace = it }
                avgPace?.let { this.avgPace = it }
                goUpAltitude?.let { altitudeAdd = it }
                dropAltitude?.let { altitudeLose = it }
                durationPause?.let { pauseDuration = it }
                effectiveExerciseTime?.let { totalTime = it }
                distanceOneLap?.let { this.distanceOneLap = it }
                averageStepLength?.let { avgStride = it }
                averageSpeed?.let { avgSpeed = it }
                // bestSpeed arrives as Int and is stored as Float.
                bestSpeed?.let { maxSpeed = it.toFloat() }
                bestPace?.let { this.bestPace = it }
                limit?.let { limitMinutes = it }
                anaerobic?.let { anaerobicMinutes = it }
                aerobic?.let { aerobicMinutes = it }
                fatBurning?.let { fatBurningMinutes = it }
                warmUp?.let { warmUpMinutes = it }
                maximumOxygenUptake?.let { vo2Max = it }
                maximumOxygenUptakeLevel?.let { vo2MaxLevel = it }
            }
        }
    }


    /**
     * sportId index，通用Gps
     */
    fun saveGpsPoint(
        sportId: Int, latitude: Double?, longitude: Double?, bpm: Int?, alt: Int?,
        speed: Int?, step: Int?, time: Date?
    ) {
        // A point is dropped only when both coordinates are exactly 0.0. A null coordinate is not
        // equal to 0.0, so it passes. For example, 0.0 with 12.5 is stored.
        if (latitude == 0.0 && longitude == 0.0) {
            GeoLogUtils.logDebug("保存通用GPS异常 " + "index " + sportId + "  lat " + latitude + "   lon " + longitude)
            return
        } else {
            GeoLogUtils.logDebug("保存通用GPS " + "index " + sportId + "  lat " + latitude + "   lon " + longitude + "  " + step)
        }
        RealmDatabase.db.writeBlocking(
            GpsModelWriter(
                sportId,
                latitude,
                longitude,
                bpm,
                alt,
                speed,
                step,
                time
            )
        )
    }

    /**
     * 根据日期查询血压数据
     * @param date 日期 (its whole month is queried: the callers are month pages)
     * @return 血压数据
     */
    fun queryBloodPressureByDate(date: Date): MutableList<BPModel> {
        val settingsManager = StoredSettings.instance
        val curDevice = AccountManager.getSettingsManager().getDeviceInfo()
        // OPLAYER devices count only rows with isHistory true. Others get every row between the
        // inclusive month bounds.
        if (curDevice.deviceType == "DEVICE_OPLAYER") {
            val cAndN = listOf(
                curDevice.mac, DateRangeUtils.getMonthStart(date),
                DateRangeUtils.getMonthEnd(date)
            )
            return com.veepoo.protocol.OneLineHelpers.j(
                cAndN.toTypedArray(), 3, RealmDatabase.db,
                BPModel::class,
                "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true"
            )
        } else {
            val cAndN = listOf(
                curDevice.mac, DateRangeUtils.getMonthStart(date),
                DateRangeUtils.getMonthEnd(date)
            )
            return com.veepoo.protocol.OneLineHelpers.j(
                cAndN.toTypedArray(), 3, RealmDatabase.db,
                BPModel::class,
                "mac == $0 AND time >= $1 AND time <= $2"
            )
        }
    }

    /**
     * 存储间隔记录，仅保存大于0的值
     * @param value 记录值
     */
    fun saveIntervalRecord(value: Int) {
        val settingsManager = StoredSettings.instance
        val mac = ComponentUtilsAliases.h()
        // Zero and negative values are not written. HealthWriteAction receives 3 together with the
        // value and the value from ComponentUtilsAliases.h().
        if (value > 0) {
            RealmDatabase.db.writeBlocking(
                HealthWriteAction(mac, value, 3)
            )
        }
    }


    /**
     * 根据当前时间和mac查询对应时间之前的血压数据，默认查询300个
     * @param initTime 当前时间
     * @return 最新血压数据
     */
    fun queryBloodPressureBefore(initTime: Long, mac: String): MutableList<BPModel> {
        val settingsManager = StoredSettings.instance
        // At most 300 blood pressure rows strictly before initTime, newest first. DEVICE_OPLAYER
        // devices see history rows only.
        if (DeviceManager.isCurrentUserId("DEVICE_OPLAYER")) {
            val cAndN = listOf(mac, initTime, true)
            return RealmDatabase.db
                .query(
                    BPModel::class,
                    "mac == $0 AND time < $1" +
                            " AND isHistory == $2", *cAndN.toTypedArray()
                )
                .sort("time", Sort.DESCENDING)
                .limit(300)
                .find()
                .toMutableList()
        } else {
            val cAndN = listOf(mac, initTime)
            return RealmDatabase.db
                .query(BPModel::class, "mac == $0 AND time < $1", *cAndN.toTypedArray())
                .sort("time", Sort.DESCENDING)
                .limit(300)
                .find()
                .toMutableList()
        }
    }


    /**
     * 保存当前血压，与已有记录重复时不保存
     */
    fun saveBloodPressure(hightBp: Int, lowBp: Int) {
        val settingsManager = StoredSettings.instance
        val curUserID = ComponentUtilsAliases.h()
        // Every BP row of this key is loaded, newest first, just to compare against the first one.
        val bpList = AppHelpers.findSorted(
            RealmDatabase.db.query(BPModel::class, "mac == $0", curUserID),
            Sort.DESCENDING
        )
        // Both values must be above 0. A reading with 0 in either value is ignored without a log.
        if (hightBp > 0 && lowBp > 0) {
            // A reading whose sbp and dbp both equal those of bpList.first() (the latest) is
            // logged and not stored. An empty list always stores.
            if (!bpList.isEmpty() && bpList.first().sbp == hightBp && bpList.first().dbp == lowBp) {
                GeoLogUtils.logDebug("當前血压力無效數據")
            } else {
                val date = Date()
                val weekType = 1 //1 血压
                val cDate = date.toDateNumber()
                // The row is stamped with the current time, not with the time of the measurement.
                // UPDATE_TYPE_BP is posted only after a write.
                RealmDatabase.db.writeBlocking(
                    BreathBpRecordWriter(
                        curUserID,
                        date,
                        hightBp,
                        lowBp,
                        cDate,
                        weekType
                    )
                )
                GeoLogUtils.logDebug("saveCurrBP  hightBp  $hightBp  lowBp $lowBp")
                app.callbacks.EventBus.getDefault().post(EventMessage().apply { type = "UPDATE_TYPE_BP" })
            }
        }
    }


    /**
     * 根据日期查询情绪呼吸数据
     * @param date 日期
     * @return 情绪呼吸数据
     * 如果是OPLAYER设备且正在同步历史，只查询历史数据，避免和动态数据混在一起
     */
    fun queryEmoBreathByDate(
        mac: String,
        date: Date,
        isSyncHis: Boolean
    ): MutableList<EmoBreathModel> {
        val settingsManager = StoredSettings.instance
        return if (DeviceManager.isCurrentUserId("DEVICE_OPLAYER") && isSyncHis) {
            val cAndN = listOf(
                mac, DateRangeUtils.getDayStart(date),
                DateRangeUtils.getDayStart(DateUtils.getDayStartNext(date)), true
            )
            AppHelpers.findSorted(
                RealmDatabase.db.query(
                    EmoBreathModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == $3",
                    *cAndN.toTypedArray()
                ),
                Sort.DESCENDING
            )
        } else {
            val cAndN = listOf(mac, DateRangeUtils.getDayStart(date), DateRangeUtils.getDayStart(DateUtils.getDayStartNext(date)))
            AppHelpers.findSorted(
                RealmDatabase.db.query(
                    EmoBreathModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2",
                    *cAndN.toTypedArray()
                ),
                Sort.DESCENDING
            )
        }
    }


    /**
     * 保存当前情绪和呼吸，与已有记录重复时不保存
     */
    fun saveEmoBreath(emo: Int, breath: Int) {
        val settingsManager = StoredSettings.instance
        val curUserID = ComponentUtilsAliases.h()
        // All emotion and breath rows of the key are loaded, newest first, for the repeat check
        // against the first one.
        val breathList = AppHelpers.findSorted(
            RealmDatabase.db.query(EmoBreathModel::class, "mac == $0", curUserID),
            Sort.DESCENDING
        )
        // Either value above 0 is enough. For example, emotion 0 with breath 16 is stored. A pair
        // equal to the latest stored pair is logged and skipped.
        if (emo > 0 || breath > 0) {
            if (!breathList.isEmpty() && breathList.first().emo == emo && breathList.first()
                    .breathRate == breath
            ) {
                GeoLogUtils.logDebug("當前情绪呼吸無效數據")
            } else {
                val date = Date()
                val weekType = 0 //0 情绪呼吸
                val cDate = date.toDateNumber()
                // BreathBpRecordWriter is shared with blood pressure. The last argument, here 0
                // and 1 in saveBloodPressure, tells it which kind of record it writes.
                RealmDatabase.db.writeBlocking(
                    BreathBpRecordWriter(
                        curUserID,
                        date,
                        emo,
                        breath,
                        cDate,
                        weekType
                    )
                )
                GeoLogUtils.logDebug("saveCurrEB  emo  $emo  breath $breath")
                app.callbacks.EventBus.getDefault().post(EventMessage().apply { type = "update_type_emo_breath" })
            }
        }
    }

    /**
     * 根据表盘ID查询表盘
     * @param zdDialId 表盘ID
     * @return 查询到的表盘
     */
    fun queryDialById(zdDialId: Long): ZdDialModel? {
        // The result of ComponentUtilsAliases.g is cast to a nullable ZdDialModel, so a dial id
        // with no row gives null.
        val zdial = ComponentUtilsAliases.g(
            arrayOf<Any?>(zdDialId), 1, RealmDatabase.db,
            ZdDialModel::class, "dialId == $0"
        ) as ZdDialModel?
        return zdial
    }

    /**
     * 根据表盘ID查询表盘元素
     * @param dialId 表盘id
     * @return 查询到的表盘元素
     */
    fun queryDialElementsByDialId(dialId: Long): MutableList<ZdDialElementModel> {
        val cAndN = listOf(dialId)
        // Every element row whose dialId matches, in the order OneLineHelpers.j gives back.
        val dialElements = com.veepoo.protocol.OneLineHelpers.j(
            cAndN.toTypedArray(), 1, RealmDatabase.db,
            ZdDialElementModel::class,
            "dialId == $0"
        )
        return dialElements
    }




    fun getEmoBreathByDate(macAddress: String, date: Date): List<EmoBreathModel> {
        // Bounds come from DateRangeUtils.getRangeStart and getRangeEnd. Rows come oldest first,
        // and DEVICE_OPLAYER devices see history rows only.
        return if (ViewHelper.isCurrentUserId("DEVICE_OPLAYER")) {
            AppHelpers.findSorted(RealmDatabase.db.query(EmoBreathModel::class, "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true", macAddress, DateRangeUtils.getRangeStart(date), DateRangeUtils.getRangeEnd(date)), Sort.ASCENDING)
        } else {
            AppHelpers.findSorted(RealmDatabase.db.query(EmoBreathModel::class, "mac == $0 AND time >= $1 AND time <= $2", macAddress, DateRangeUtils.getRangeStart(date), DateRangeUtils.getRangeEnd(date)), Sort.ASCENDING)
        }
    }

    /**
     * 写入当前心率
     */
    fun saveCurrentHeartRate(heartBleData: Int) {
        val uid = ComponentUtilsAliases.h()
        val date = Date()
        val year = DateFormatUtils.getYear(date)
        // getMonth is used as 1-based here, since 1 is subtracted to get the Calendar month. The
        // six-field sets below give exact 00:00:00 and 23:59:59 bounds.
        val month = DateFormatUtils.getMonth(date) - 1
        val day = DateFormatUtils.getDay(date)

        // 构建当天的起始时间
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day, 0, 0, 0)
        val beforeDate = calendar.time

        // 构建当天的结束时间
        calendar.set(year, month, day, 23, 59, 59)
        val afterDate = calendar.time
        // Only today's live rows (isHistory false) are compared, so a history row with the same
        // value does not block a live reading.
        val list =
            AppHelpers.findSorted(RealmDatabase.db.query(HeartRateModel::class, "mac == $0 AND isHistory == false AND time >= $1 AND time <= $2", uid, beforeDate.time / 1000, ComponentUtilsAliases.e(1000L, afterDate)), Sort.DESCENDING)

        // Zero and negative readings store nothing and post nothing.
        if (heartBleData > 0) {
            // The list is in descending time order, so first() is the latest live reading of the
            // day. A new value equal to it is skipped, and nothing is stored, posted or sent
            // onward.
            if (list.isNotEmpty() && list.first().heartRate == heartBleData) {
                GeoLogUtils.logDebug("當前心率無效數據")
                return
            }
            val gmtZone = DateUtils.getGmtZone(date)
            val gmtDate = DateUtils.getGmtDate(date)
            val gmtTime = DateUtils.getGmtTime(date)
            val location = DateUtils.getGmtLocation(date)
            // The reading is stored with the current time, the GMT zone text and a fixed 0.
            RealmDatabase.db.writeBlocking(HealthRecordWriteAction(heartBleData,
                uid,
                gmtZone,
                date, 0))



            // The event carries the new value, so listeners can show it without a query.
            EventBus.getDefault().post(EventMessage("UPDATE_TYPE_HR", heartBleData))

            val healthConnectEnabled = DateUtils.isHealthConnectEnabled()
            val googleFitEnabled = DateUtils.isGoogleFitEnabled()
            val healthConnectFlag = SharedPrefsUtils.getBoolean("used_health_connect_flag", false)

            // The value goes to Google Fit unless Google Fit is off, or Health Connect is on and
            // used_health_connect_flag is set. For example, Fit on, Health Connect on and the flag
            // false gives a write, while the flag true gives none.
            val shouldWriteToGoogleFit = if (googleFitEnabled) {
                if (healthConnectEnabled && !healthConnectFlag) {
                    // 只用 GoogleFit
                    true
                } else if (!healthConnectEnabled) {
                    // 没有 healthConnect 直接写 GoogleFit
                    true
                } else {
                    // 有 healthConnect 且 flag=true ，只用 healthConnect，不写 GoogleFit
                    false
                }
            } else false

            if (shouldWriteToGoogleFit) {
                GoogleFitHelper.getInstance().recordValue(2, heartBleData, date)
            }

        }
    }

    /**
     * 气息历史数据
     */
    fun getEmoBreathHistory(macAddress: String, starTime: Date, endTime: Date): List<EmoBreathModel> {
        // Emotion and breath rows between two dates, oldest first, with the end bound from
        // ComponentUtilsAliases.e(1000L, endTime). DEVICE_OPLAYER devices see history rows only.
        return if (ViewHelper.isCurrentUserId("DEVICE_OPLAYER")) {
            AppHelpers.findSorted(RealmDatabase.db.query(EmoBreathModel::class, "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true", macAddress, starTime.time / 1000, ComponentUtilsAliases.e(1000L, endTime)), Sort.ASCENDING)
        } else {
            AppHelpers.findSorted(RealmDatabase.db.query(EmoBreathModel::class, "mac == $0 AND time >= $1 AND time <= $2", macAddress, starTime.time / 1000, ComponentUtilsAliases.e(1000L, endTime)), Sort.ASCENDING)
        }
    }

    fun saveSteps(date: Date, step: Int, dis: Float, cal: Float) {
        val uid = ComponentUtilsAliases.h()
        // With an empty key nothing is written and no UPDATE_TYPE_STEP event is posted.
        if (uid.isNotEmpty()) {
            RealmDatabase.db.writeBlocking(StepRecordWriter(uid, date, step, dis, cal))

            EventBus.getDefault().post(EventMessage("UPDATE_TYPE_STEP", date))
        }
    }

    fun getEcgByDate(date: Date): List<ECGModel> {
        val mac = ComponentUtilsAliases.h()
        // ECG rows are matched on a field named macAddress, not mac as in the other tables, over
        // the getDayStart to getDayEnd bounds, oldest first.
        return AppHelpers.findSorted(RealmDatabase.db.query(ECGModel::class, "macAddress == $0 AND time >= $1 AND time <= $2", mac, DateRangeUtils.getDayStart(date), DateRangeUtils.getDayEnd(date)), Sort.ASCENDING)
    }

    /**
     * 历史血压保存
     */
    fun saveHistoryBloodPressure(date: Date, sbp: Int, dbp: Int) {
        val rateTime = DateUtils.getGmtZone(date)

        val mac = ComponentUtilsAliases.h()
        // Any history BP row on the same day blocks the save, whatever its values, so at most one
        // row per day is written this way. The 4-argument saveBloodPressure instead blocks only
        // rows with equal sbp and dbp.
        val sameDataList = OneLineHelpers.j(arrayOf<Any>(mac, DateRangeUtils.getDayStart(date), DateRangeUtils.getDayEnd(date)), 3, RealmDatabase.db, BPModel::class, "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true")
        if (sameDataList.isEmpty()) {
            // The 3 passed last selects the kind of record BreathBpRecordWriter writes. rateTime
            // is the GMT zone text of the date.
            RealmDatabase.db.writeBlocking(BreathBpRecordWriter(mac, date, sbp, dbp, rateTime, 3))
            GeoLogUtils.logDebug(" 历史血压保存  ")
        } else {
            GeoLogUtils.logDebug(" 历史血压数据重复  ")
        }
    }

    fun getFatigueByDate(mac: String, date: Date, isHistory: Boolean): List<FatigueModel> {
        // Fatigue rows of one day, newest first. The isHistory flag matters only for
        // DEVICE_OPLAYER.
        return if (ViewHelper.isCurrentUserId("DEVICE_OPLAYER") && isHistory) {
            AppHelpers.findSorted(RealmDatabase.db.query(FatigueModel::class, "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == $3", mac, DateRangeUtils.getDayStart(date), DateRangeUtils.getDayEnd(date), true), Sort.DESCENDING)
        } else {
            AppHelpers.findSorted(RealmDatabase.db.query(FatigueModel::class, "mac == $0 AND time >= $1 AND time <= $2", mac, DateRangeUtils.getDayStart(date), DateRangeUtils.getDayEnd(date)), Sort.DESCENDING)
        }
    }

    /**
     * 存储血压
     */
    fun saveBloodPressure(heartBleData: Int, lowBleData: Int, macAddress: String, date: Date): Boolean {
        // Only the systolic value is checked here. A diastolic of 0 is still stored.
        if (heartBleData <= 0) {
            return false
        }
        val rateTime = DateUtils.getGmtZone(date)

        // A history row on the same day with the same sbp and dbp counts as a repeat. For example,
        // a second 120/80 on that day is skipped, while 120/81 is saved.
        val sameDataList = OneLineHelpers.j(arrayOf<Any>(macAddress, DateRangeUtils.getDayStart(date), DateRangeUtils.getDayEnd(date), heartBleData, lowBleData), 5, RealmDatabase.db, BPModel::class, "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true AND sbp == $3  AND dbp == $4 ")
        val flag = Ref.BooleanRef()
        if (sameDataList.isEmpty()) {
            RealmDatabase.db.writeBlocking(BloodPressureSaveAction(flag, macAddress, date, heartBleData, lowBleData, rateTime))
            GeoLogUtils.logDebug(" 历史血压保存  ")
        } else {
            GeoLogUtils.logDebug(" 历史血压数据重复  ")
        }
        // The flag is false when the reading is a repeat, because no write ran. Otherwise it holds
        // whatever BloodPressureSaveAction set.
        return flag.element
    }

    fun getFatigueRecords(macAddress: String, date: Date): List<FatigueModel> {
        // Fatigue rows over the getRangeStart and getRangeEnd bounds, oldest first. DEVICE_OPLAYER
        // devices see history rows only.
        return if (ViewHelper.isCurrentUserId("DEVICE_OPLAYER")) {
            AppHelpers.findSorted(RealmDatabase.db.query(FatigueModel::class, "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true", macAddress, DateRangeUtils.getRangeStart(date), DateRangeUtils.getRangeEnd(date)), Sort.ASCENDING)
        } else {
            AppHelpers.findSorted(RealmDatabase.db.query(FatigueModel::class, "mac == $0 AND time >= $1 AND time <= $2", macAddress, DateRangeUtils.getRangeStart(date), DateRangeUtils.getRangeEnd(date)), Sort.ASCENDING)
        }
    }

    fun saveEmoBreath(emo: Int, breathRate: Int, macAddress: String, date: Date) {
        val gmtZone = DateUtils.getGmtZone(date)
        // A history row on the same day with equal emo and breathRate is a repeat and is skipped.
        // Other pairs are written with the kind value 2.
        val sameDataList = OneLineHelpers.j(arrayOf<Any>(macAddress, DateRangeUtils.getDayStart(date), DateRangeUtils.getDayEnd(date), emo, breathRate), 5, RealmDatabase.db, EmoBreathModel::class, "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true AND emo == $3  AND breathRate == $4 ")
        if (sameDataList.isEmpty()) {
            RealmDatabase.db.writeBlocking(BreathBpRecordWriter(macAddress, date, emo, breathRate, gmtZone, 2))
            GeoLogUtils.logDebug(" 历史情绪呼吸保存  ")
        } else {
            GeoLogUtils.logDebug(" 历史情绪呼吸重复  ")
        }
    }

    fun getFatigueHistoryBetween(macAddress: String, starTime: Date, endTime: Date): List<FatigueModel> {
        // Fatigue rows between two dates, oldest first. DEVICE_OPLAYER devices see history rows
        // only.
        return if (ViewHelper.isCurrentUserId("DEVICE_OPLAYER")) {
            AppHelpers.findSorted(RealmDatabase.db.query(FatigueModel::class, "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true", macAddress, starTime.time / 1000, ComponentUtilsAliases.e(1000L, endTime)), Sort.ASCENDING)
        } else {
            AppHelpers.findSorted(RealmDatabase.db.query(FatigueModel::class, "mac == $0 AND time >= $1 AND time <= $2", macAddress, starTime.time / 1000, ComponentUtilsAliases.e(1000L, endTime)), Sort.ASCENDING)
        }
    }

    fun saveDailyRecord(pressure: Int, date: Date): Boolean {
        // A pressure of 0 or below returns false without touching the database.
        if (pressure <= 0) {
            return false
        }
        val mac = ComponentUtilsAliases.h()

        val gTime = DateUtils.getGTime(date)
        val location = DateUtils.getLocation(date)
        val remark = DateUtils.getRemark(date)
        val gmtDate = DateUtils.getGmtDate(date)
        val gmtTime = DateUtils.getGmtTime(date)
        val gmtLocation = DateUtils.getGmtLocation(date)
        val gmtZone = DateUtils.getGmtZone(date)
        val result = Ref.BooleanRef()
        // The result Ref is filled by the write block and read after writeBlocking returns, and
        // that value is what the caller gets.
        RealmDatabase.db.writeBlocking(WriteRecordAction(mac, date, pressure, result, gmtZone))
        return result.element
    }

    fun getGoalForDate(date: Date): GoalModel {
        val startTime: Long = DateUtils.getStartTime(date) / 1000
        // Takes the newest goal whose time is at or before the start of date's day, so a goal set
        // later in the same day does not apply.
        val goalModel = RealmDatabase.db.query(GoalModel::class, "time <= $0", startTime).sort("time", Sort.DESCENDING).find().toList().firstOrNull()
        if (goalModel == null) {
            val userInfo = ViewHelper.getCurrentUserInfo()
            val goal = GoalModel()
            goal.stepGoal = userInfo.stepGoal
            goal.distanceGoal = userInfo.distanceGoal.toFloat()
            goal.caloriesGoal = userInfo.calorieGoal.toFloat()
            goal.sleepGoal = userInfo.goalSleep
            // Time 0 is at or before any day start, so once this default goal is written, every
            // later lookup finds it instead of building another.
            goal.time = 0

            RealmDatabase.db.writeBlocking(CallbackDispatcher(goal, 5))
            return goal
        }
        return goalModel
    }

    /**
     * 压力
     */
    fun savePressureFromMap(map: HashMap<String, Any?>) {
        // pressure must be present and an Int, or the cast throws. Zero and negative values are
        // ignored.
        val year = map["year"] as Int?
        val month = map["month"] as Int?
        val day = map["day"] as Int?
        val hour = map["hour"] as Int?
        val minute = map["minute"] as Int?
        val second = map["second"] as Int?
        val pressure = map["pressure"] as Int
        if (pressure <= 0) {
            return
        }

        val calendar = Calendar.getInstance()
        // Without year or month the current time is kept. With both present, day, hour, minute and
        // second must also be present, or !! throws.
        if (year != null && month != null) {
            // Index-style assignment on a Calendar calls set(year, month, day, hour, minute,
            // second). month is 1-based in the map, so 1 becomes January (0). Milliseconds keep
            // their current value.
            calendar[year, month - 1, day!!, hour!!, minute!!] = second!!
        }

        val date = calendar.time

        RealmDatabase.db.writeBlocking(WriteBlockingAction(date, pressure, 4))
    }

    fun getGpsByIndex(index: Int): List<GpsModel> {
        GeoLogUtils.logDebug("queryGpsById==${index}")
        // Returns every GpsModel whose gpsIndex equals index.
        return OneLineHelpers.j(arrayOf<Any>(index), 1, RealmDatabase.db, GpsModel::class, "gpsIndex == $0")
    }


    // Saves history steps, sleep data (to the database and to Health Connect) and alarm lists.
    // Uses the sleep record lookup declared elsewhere in this object:
    // fun getSleepRecords(date: Date, flag: Boolean): List<SleepModel>

    @JvmStatic
    fun saveHistorySteps(list: MutableList<HashMap<*, *>>) {
        list.forEach {
            GeoLogUtils.logDebug("历史计步数据 saveHistoryStep  $it")
        }
        val stepList = ArrayList<HashMap<*, *>>()
        // The Observable has no scheduler, so subscribe runs the emitter on the calling thread and
        // stepList holds every map before the method returns.
        Observable.create<HashMap<*, *>> { emitter ->
            list.forEach { emitter.onNext(it) }
            emitter.onComplete()
        }.doOnSubscribe { }
            .subscribe { map -> stepList.add(map) }
    }

    /**
     * A night's sleep totals in minutes, stored as [saveSleepData] stores them; [wakeMinutes] (time
     * woken up) counts in the total only.
     */
    @JvmStatic
    fun saveSleepSummary(date: Date, lightMinutes: Int, deepMinutes: Int, soberMinutes: Int, wakeMinutes: Int) =
        saveSleepData(date, lightMinutes + deepMinutes + soberMinutes + wakeMinutes, soberMinutes, lightMinutes, deepMinutes)

    fun saveSleepData(
        date: Date,
        totalMinute: Int,
        soberMinute: Int,
        lightMinute: Int,
        deepMinute: Int
    ) {
        // index becomes 1 only when the end of the sleep session has to move to the next day (see
        // below).
        var index: Int
        val accountKey = ComponentUtilsAliases.h()
        // With an empty key nothing is stored, no event is posted and Health Connect is not
        // written.
        if (accountKey.isNotEmpty()) {
            DateUtils.alignToDayStart(date)
            DateUtils.zeroSecond(date)
            DateUtils.dayKey(date)
            // The hour of day of date is the type key of the SleepTypeInfo row, so each account,
            // day and hour has one row.
            val hourOfDay = DateUtils.hourOfDay(date)
            DbManager.db.writeBlocking {
                // 查询当天该时段的数据，存在则更新，否则直接插入
                val recordDate = DateUtils.dayKey(date).toString()
                val sleepInfo = query<SleepTypeInfo>(
                    "mUid == $0 AND mdate == $1 AND type == $2",
                    accountKey,
                    recordDate,
                    hourOfDay
                ).first().find()
                // A new row stores the total and the three parts. An existing row gets type,
                // sober, light and deep set, and its stored total is left as it was.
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
                    sleepInfo.apply {
                        type = hourOfDay
                        sober = soberMinute
                        light = lightMinute
                        deep = deepMinute
                    }
                }
            }
            // The night's record, which the sleep pages and the today card read (subsection false).
            DbManager.db.writeBlocking(DbWriteBlock(date, accountKey, hourOfDay, lightMinute + deepMinute, deepMinute, lightMinute, 0))
            // The event is posted after both writes, so listeners that reload on it see the new
            // rows.
            EventDispatcher.getDefault().post(EventMessage().apply { type = "UPDATE_TYPE_SLEEP" })
            try {
                // Passing true asks getSleepRecords for the single longest run on DEVICE_OPLAYER.
                // The session sent to Health Connect spans that list's first and last timestamps.
                val sleep: List<SleepModel> = getSleepRecords(date, true)
                GeoLogUtils.logDebug("查询分段睡眠数据：$sleep")
                if (sleep.isNotEmpty()) {
                    val endSleep = sleep.last()
                    val startTime = ZonedDateTime.now()
                    val calendar = Calendar.getInstance()
                    // Timestamps are in seconds and are multiplied by 1000 for Date. The session
                    // start is cut to the minute, with seconds and nanoseconds 0.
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
                    // The end is cut to the minute and given 999999999 ns. ZonedDateTime.of
                    // rejects a day past the month's end, such as 31 + 1. That exception is caught
                    // below and logged.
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
                        OSportApplication.getInstance().googleFitManager
                    // Health Connect is written only when is_open_health_connect is set and the
                    // manager reports the status INSTALLED.
                    if (SharedPrefsUtils.getBoolean(
                            "is_open_health_connect",
                            false
                        )
                        && googleFitManager.healthConnectStatus == HealthConnectStatus.INSTALLED
                    ) {
                        // Errors thrown by writeSleepData are passed to this empty Continuation
                        // and dropped; the catch below covers only the code that runs before the
                        // first suspension.
                        CoroutineHelper.createCoroutine(
                            suspend {
                                googleFitManager.writeSleepData(sessionStartTime, sessionEndTime)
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

    @Synchronized
    fun saveAlarms(list: List<AlarmRecord>) {
        var isLegalDate: Boolean
        val uid = AccountManager.getSettingsManager().getCurrentUser().uid
        // This clears the AlarmInfo rows of uid before the list is written again.
        DbManager.db.writeBlocking {
            delete(query<AlarmInfo>("uid == $0", uid).find())
        }
        // Each alarm is inserted in its own transaction after the delete, so a failure part way
        // leaves the earlier alarms stored. UpdatePolicy.ALL replaces a row that has the same
        // primary key.
        for (alarm in list) {
            val repeatDate = alarm.repeat as String?
            val localRepeat: String? = repeatDate
            GeoLogUtils.logDebug("it.repeat raw $localRepeat")
            val isEnable = alarm.enabled
            val hour = alarm.hour
            val minute = alarm.minute
            val type = alarm.type
            // hour and minute are Bytes, and 255.toByte() is -1, so a byte read as 255 or -1 marks
            // the alarm as not set. Unlike saveAlarmList, the repeat string is stored without
            // rotation.
            if (hour == 255.toByte() || minute == 255.toByte()) {
                isLegalDate = false
            } else {
                // As in saveAlarmList, 00:00, disabled and type 0 together are dropped, while
                // 00:00 disabled with a non-zero type is kept.
                if (hour.toInt() == 0 && minute.toInt() == 0 && !isEnable) {
                    isLegalDate = type.toInt() != 0
                } else {
                    isLegalDate = true
                }
            }
            GeoLogUtils.logDebug("writeAlarms: 保存闹钟列表  $alarm")
            if (isLegalDate) {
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
        // The update event is posted even when every alarm was dropped.
        EventDispatcher.getDefault().post(EventMessage().apply { type = "UPDATE_TYPE_ALARM" })
    }

    /**
     * The same delete and re-insert as saveAlarms, for AlarmExtendedInfo rows, which also store
     * the alarm's text as content.
     */
    @Synchronized
    fun saveAlarmsExtended(list: List<AlarmRecordExtended>) {
        var isLegalDate: Boolean
        val uid = AccountManager.getSettingsManager().getCurrentUser().uid
        // As in saveAlarms, only the current user's extended alarms are removed.
        DbManager.db.writeBlocking {
            delete(query<AlarmExtendedInfo>("uid == $0", uid).find())
        }
        for (alarm in list) {
            val repeatDate = alarm.repeat as String?
            val localRepeat: String? = repeatDate
            GeoLogUtils.logDebug("it.repeat raw $localRepeat")
            val isEnable = alarm.enabled
            val hour = alarm.hour
            val minute = alarm.minute
            val type = alarm.type
            val content = alarm.text
            // The same validity rule as saveAlarms: 255 (-1 as a byte) in hour or minute, or 00:00
            // disabled with type 0, drops the alarm.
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
        // UPDATE_TYPE_ALARM is posted here too, so listeners reload after an extended list as
        // well.
        EventDispatcher.getDefault().post(EventMessage().apply { type = "UPDATE_TYPE_ALARM" })
    }

    // ---- the queries under the other names callers use.

    @JvmStatic fun getInstance(): HealthRecordQuery = this
    /**
     * Other names for getSleepRecords, so the same windows and the same longest-run choice apply.
     */
    fun getsleepdata(date: Date, section: Boolean): ArrayList<SleepModel> = getSleepRecords(date, section)
    fun querySleepList(date: Date, section: Boolean): ArrayList<SleepModel> = getSleepRecords(date, section)
    fun getSleepByDate(date: Date): MutableList<SleepModel> = querySleepByDate(date)
    fun getsleepByDate(date: Date): MutableList<SleepModel> = querySleepByDate(date)
    fun queryDialModel(dialId: Long): ZdDialModel? = queryDialById(dialId)
    fun queryDialElementModels(dialId: Long): MutableList<ZdDialElementModel> = queryDialElementsByDialId(dialId)
    /**
     * getStepModel throws when no step row is in range. This variant returns null for that case
     * instead.
     */
    fun queryStepData(start: Date, end: Date): StepModel? = try { getStepModel(start, end) } catch (e: NoSuchElementException) { null }
    fun getSportsOfDay(date: Date): ArrayList<SportModel> = getSportModelsByDate(date)
    /**
     * Calls queryTempsByDateRange unchanged, so DEVICE_OPLAYER devices get history rows and others
     * every row.
     */
    fun queryTempsByDateRangeHistory(date: Date): List<TempModel> = queryTempsByDateRange(date)
    /**
     * The same inclusive range and oldest-first order as getHeartRateHistoryInRange.
     */
    fun queryHeartRates(mac: String, start: Date, end: Date): List<HeartRateModel> = getHeartRateHistoryInRange(mac, start, end)
    fun saveStepHistory(list: MutableList<HashMap<*, *>>) = saveHistorySteps(list)
    fun saveDrinkReminds(drink: HashMap<String, Any>) = saveDrinkReminder(drink)
    /**
     * Calls the two-argument saveEmoBreath, which checks for repeats against the latest stored
     * pair rather than by day.
     */
    fun saveRealtimeEmoBreath(emo: Int, breath: Int) = saveEmoBreath(emo, breath)
}
