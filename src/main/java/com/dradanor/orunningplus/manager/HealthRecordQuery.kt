package com.dradanor.orunningplus.manager

import com.jieli.component.utils.a_2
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
import formats.DateFormatUtils
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import sorting.SortOrder

object HealthRecordQuery {
    // ==================== 心率相关方法 ====================

    fun getHeartRatesForDay(
        mac: String,
        date: Date,
        isHistory: Boolean
    ): List<HeartRateModel> {
        val keys = AppConstants.keys
        // OPLAYER devices with isHistory true see only history rows. Every other case, including
        // OPLAYER with isHistory false, gets all rows for the day regardless of the flag. Results
        // are in descending order.
        if (CommonUtils.isDeviceType("DEVICE_OPLAYER") && isHistory) {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HeartRateModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2 AND isHistory == \$3",
                    mac,
                    DateRangeUtils.getDayStart(date),
                    DateRangeUtils.getDayEnd(date),
                    isHistory
                ),
                SortOrder.DESCENDING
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
                SortOrder.DESCENDING
            )
            return list
        }
    }

    fun getHeartRatesBefore(beforeTime: Long, mac: String): List<HeartRateModel> {
        val keys = AppConstants.keys
        // On OPLAYER devices only history rows are read. The comparison is strict, so a row
        // stamped exactly at beforeTime is excluded.
        return if (CommonUtils.isDeviceType("DEVICE_OPLAYER")) {
            RealmDatabase.db.query(
                HeartRateModel::class,
                "mac == \$0 AND time < \$1 AND isHistory == \$2",
                mac, beforeTime, true
            ).g(SortOrder.DESCENDING)
                .c(300)
                .b()
                .toList()
        } else {
            RealmDatabase.db.query(
                HeartRateModel::class,
                "mac == \$0 AND time < \$1",
                mac, beforeTime
            ).g(SortOrder.DESCENDING)
                .c(300)
                .b()
                .toList()
        }
    }

    fun getHeartRateHistoryForDay(macAddress: String, date: Date): List<HeartRateModel> {
        val keys = AppConstants.keys
        // Day bounds come from getDayStartTime/getDayEndTime, not the getDayStart/getDayEnd pair
        // used by getHeartRatesForDay. Both ends are inclusive, and results are ascending.
        return if (CommonUtils.isDeviceType("DEVICE_OPLAYER")) {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HeartRateModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2 AND isHistory == true",
                    macAddress,
                    DateRangeUtils.getDayStartTime(date),
                    DateRangeUtils.getDayEndTime(date)
                ),
                SortOrder.ASCENDING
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
                SortOrder.ASCENDING
            )
            list
        }
    }

    fun getHeartRateHistoryInRange(
        macAddress: String,
        startDate: Date,
        endDate: Date
    ): List<HeartRateModel> {
        val keys = AppConstants.keys
        return if (CommonUtils.isDeviceType("DEVICE_OPLAYER")) {
            // Dates arrive in milliseconds but the time column is compared after dividing by 1000
            // and truncating. For example, 5999 ms becomes 5.
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HeartRateModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2 AND isHistory == true",
                    macAddress,
                    startDate.time / 1000,
                    a_2.e(1000, endDate)
                ),
                SortOrder.ASCENDING
            )
            list
        } else {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HeartRateModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2",
                    macAddress,
                    startDate.time / 1000,
                    a_2.e(1000, endDate)
                ),
                SortOrder.ASCENDING
            )
            list
        }
    }

    // ==================== 日常数据保存方法 ====================

    fun saveDailyRecord(steps: Int, calories: Int, date: Date, goal: Int) {
        // The fixed 0 is always passed as the last argument.
        AccountManager.saveSleepData(date, steps, calories, goal, 0)
    }

    fun saveStepData(date: Date, steps: Int, distance: Float, calories: Float) {
        val weekOfYear = DateUtils.getWeekOfYear(date).toString()
        val dayOfWeek = DateFormatUtils.formatFullDate(date)
        val dayOfWeek2 = DateFormatUtils.formatShortDate(date)
        val time = DateFormatUtils.formatTime(date)
        val day = DateFormatUtils.formatDay(date)

        GeoLogUtils.logError("保存计步数据 date = $date")
        GeoLogUtils.logError("保存计步数据 week = $weekOfYear")
        val keys = AppConstants.keys
        val findUser = AccountManager.getSettingsManager().deviceInfo
        val mac = findUser.mac
        val lastDate = DateUtils.getDayOffset(date)

        if (lastDate == 0) {
            // compare with the value stored for the previous day
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Calendar.add rolls over month and year boundaries, so the first day of a month
            // yields the last day of the previous month.
            calendar.add(Calendar.DATE, -1)
            val previousDay = calendar.time
            val previousSteps = Ref.IntRef()
            // previousSteps starts at 0 and is set inside the write block. If the block leaves it
            // unset, a steps value of 0 counts as equal and nothing is saved.
            RealmDatabase.db.writeBlocking(WeatherBindTask(mac, previousDay, 9, previousSteps))
            // When the count equals the previous day's stored value, the whole write is skipped,
            // so no step record is written for this date.
            if (previousSteps.element == steps) {
                return
            }
        }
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
        val keys = AppConstants.keys
        val currentKey = a_2.h()
        // With an empty key nothing is written, and for saveSleepData nothing is logged either.
        if (currentKey.isNotEmpty()) {
            val findUser = Ref.IntRef()
            findUser.element = type
            // Type 3 is stored as 1, and every other type is stored unchanged. The value sits in
            // an IntRef so the write block receives it as a holder.
            if (type == 3) {
                findUser.element = 1
            }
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

    fun saveSleepData(date: Date, type: Int, step: Int) {
        val keys = AppConstants.keys
        val currentKey = a_2.h()
        GeoLogUtils.logDebug("开始保存睡眠: $date $type $step")
        if (currentKey.isNotEmpty()) {
            val findUser = Ref.IntRef()
            findUser.element = type
            // Type 3 is stored as 1 here as well, and the log line below prints the stored value,
            // not the argument.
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

            BleLogHelper.appendIntAndLog(
                step,
                StringBuilder("save sub sleep ").append(date).append("  ").append(findUser.element).append("  ")
            )
        }
    }

    // ==================== 提醒和闹钟相关方法 ====================

    fun saveDoNotDisturbSetting(config: HashMap<String, Any>) {
        // Each cast throws if the key is missing or holds another type. The map must contain
        // enable, startHour, startMin, endHour and endMin.
        val enabled = config["enable"] as Boolean
        val startHour = config["startHour"] as Int
        val startMinute = config["startMin"] as Int
        val endHour = config["endHour"] as Int
        val endMinute = config["endMin"] as Int

        val keys = AppConstants.keys
        val currentKey = a_2.h()
        // Unlike the sleep methods, this write runs even when currentKey is empty.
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

    fun saveAlarmList(data: List<HashMap<String, Any>>) {
        val keys = AppConstants.keys
        val currentKey = a_2.h()
        // This write runs once, before any alarm from the list is written.
        RealmDatabase.db.writeBlocking(RealmWriteBlockTask(10))

        for (item in data) {
            val repeatObj = Ref.ObjectRef<String>()
            repeatObj.element = item["repeat"] as String
            // the seventh repeat flag is moved to the front
            repeatObj.element = repeatObj.element.substring(6, 7) + repeatObj.element.substring(0, 6)

            val enableAlarm = item["enable"] as Boolean
            val hour = item["hour"] as Int
            val minute = item["minute"] as Int
            val type = item["type"] as Int

            // An hour or minute of 255 skips the item. So does an entry at 00:00 that is disabled
            // with type 0, while the same time with the alarm enabled is saved.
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
        // The update event is sent once after the loop, even when every item was skipped.
        val event = EventMessage()
        event.type = "UPDATE_TYPE_ALARM"
        l30.d.b().f(event)
    }

    // ==================== HRV相关方法 ====================

    fun getHrvsBefore(beforeTime: Long, macAddress: String): List<HrvModel> {
        val keys = AppConstants.keys
        return if (CommonUtils.isDeviceType("DEVICE_OPLAYER")) {
            // On OPLAYER devices only history rows before beforeTime are read. Other devices
            // ignore the flag.
            RealmDatabase.db.query(
                HrvModel::class,
                "mac == \$0 AND time < \$1 AND isHistory == true",
                macAddress, beforeTime
            ).g(SortOrder.DESCENDING)
                .c(300)
                .b()
                .toList()
        } else {
            RealmDatabase.db.query(
                HrvModel::class,
                "mac == \$0 AND time < \$1",
                macAddress, beforeTime
            ).g(SortOrder.DESCENDING)
                .c(300)
                .b()
                .toList()
        }
    }

    fun getHrvsForDay(mac: String, date: Date, isHistory: Boolean): List<HrvModel> {
        val keys = AppConstants.keys
        if (CommonUtils.isDeviceType("DEVICE_OPLAYER") && isHistory) {
            // This branch runs only when isHistory is true, so binding the literal true gives the
            // same filter as the argument.
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HrvModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2 AND isHistory == \$3",
                    mac,
                    DateRangeUtils.getDayStart(date),
                    DateRangeUtils.getDayEnd(date),
                    true
                ),
                SortOrder.DESCENDING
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
                SortOrder.DESCENDING
            )
            return list
        }
    }

    fun getHrvHistoryForDay(macAddress: String, date: Date): List<HrvModel> {
        val keys = AppConstants.keys
        return if (CommonUtils.isDeviceType("DEVICE_OPLAYER")) {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HrvModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2 AND isHistory == true",
                    macAddress,
                    DateRangeUtils.getDayStartTime(date),
                    DateRangeUtils.getDayEndTime(date)
                ),
                SortOrder.ASCENDING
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
                SortOrder.ASCENDING
            )
            list
        }
    }

    fun getHrvHistoryInRange(macAddress: String, startDate: Date, endDate: Date): List<HrvModel> {
        val keys = AppConstants.keys
        return if (CommonUtils.isDeviceType("DEVICE_OPLAYER")) {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HrvModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2 AND isHistory == true",
                    macAddress,
                    startDate.time / 1000,
                    a_2.e(1000, endDate)
                ),
                SortOrder.ASCENDING
            )
            list
        } else {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HrvModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2",
                    macAddress,
                    startDate.time / 1000,
                    a_2.e(1000, endDate)
                ),
                SortOrder.ASCENDING
            )
            list
        }
    }

    fun getHrvInRange(macAddress: String, startDate: Date, endDate: Date): List<HrvModel> {
        val keys = AppConstants.keys
        return if (CommonUtils.isDeviceType("DEVICE_OPLAYER")) {
            // The query, bounds and ordering here are the same as in getHrvHistoryInRange.
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HrvModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2 AND isHistory == true",
                    macAddress,
                    startDate.time / 1000,
                    a_2.e(1000, endDate)
                ),
                SortOrder.ASCENDING
            )
            list
        } else {
            val list = CommonUtils.sortedList(
                RealmDatabase.db.query(
                    HrvModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2",
                    macAddress,
                    startDate.time / 1000,
                    a_2.e(1000, endDate)
                ),
                SortOrder.ASCENDING
            )
            list
        }
    }

}
