package com.dradanor.orunningplus.manager

import androidx.annotation.WorkerThread
import com.jieli.component.utils.a_2
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.BPModel
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.SleepModel
import com.dradanor.db.model.TempModel
import com.dradanor.orunningplus.function.childTask.createCalendar
import com.dradanor.orunningplus.function.childTask.logWithDate
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.day0
import com.dradanor.orunningplus.utils.formatYmd
import com.dradanor.orunningplus.utils.getWeekStartForFormatOne
import com.dradanor.orunningplus.utils.getWeekStartForFormatZero
import com.dradanor.orunningplus.utils.getWeekStartForOtherFormat
import com.dradanor.orunningplus.utils.logDebug
import com.dradanor.orunningplus.utils.month0
import com.dradanor.orunningplus.utils.year0
import com.veepoo.protocol.d
import dates.getDbEndTime
import dates.getDbStartTime
import dates.getEndTime
import dates.getStartTime
import helpers.findSorted
import helpers.isDeviceType
import io.realm.kotlin.query.Sort
import storage.db
import java.util.Calendar
import java.util.Date

object HealthRecordQuery {

    /**
     * The range runs from the start of the week containing date to the calendar built from
     * weekStart, with minute and second forced to 59. The week start follows the
     * "time_format_week" preference: 0, 1 or any other value, defaulting to 1. Times are divided
     * by 1000 because stored time is in seconds, so 1700000000123 ms becomes 1700000000.
     */
    fun queryBloodGlucoseByDay(date: Date): List<BloodGlucoseModel> {
        synchronized(lock) {
            val macAddress = a_2.h()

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

            // The count 3 matches the three array values and the $0..$2 placeholders; keep all
            // three in step when adding a condition.
            return d.j(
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
     * Covers only the single day of date, filtered by the same mac, newest first.
     */
    fun queryBloodGlucoseDescByDay(date: Date): List<BloodGlucoseModel> {
        synchronized(lock) {
            val macAddress = a_2.h()
            return db.query(
                BloodGlucoseModel::class,
                "mac == $0 AND time >= $1 AND time <= $2",
                macAddress,
                date.getDbStartTime(),
                date.getDbEndTime()
            ).findSorted(Sort.DESCENDING)
        }

    }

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

            // For OPLAYER devices only rows with isHistory == true are returned. Other device
            // types get every row in the range.
            return when (deviceInfo.deviceType) {
                "DEVICE_OPLAYER" -> {
                    d.j(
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
                    d.j(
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
        ).g(Sort.DESCENDING).find()

        // Rows arrive newest first and distinctBy keeps the first row for each key, so the result
        // holds the latest reading of each calendar day. Stored time is in seconds, hence the *
        // 1000 before formatting.
        return results.distinctBy { formatYmd(Date(it.time * 1000)) }.toList()
    }

    fun queryTempsByDateRange(date: Date): List<TempModel> {
        synchronized(lock) {
            val deviceInfo: DeviceInfoModel = settingsManager.getDeviceInfo()
            return when (deviceInfo.deviceType) {
                "DEVICE_OPLAYER" -> {
                    // The history flag sits in the array as $1, so the time bounds shift to $2 and
                    // $3 and the count becomes 4.
                    d.j(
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
                    d.j(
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

    fun queryTempsByDay(date: Date, isHistory: Boolean): List<TempModel> {
        synchronized(lock) {
            val deviceInfo: DeviceInfoModel = settingsManager.getDeviceInfo()
            // The history filter applies only when both conditions hold. Any other device, or
            // isHistory false, returns every row of the day, history rows included.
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
     * The device kind comes from the caller's isOPlayer, not from the stored device info. Rows are
     * returned newest first.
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
                    d.j(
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
                    d.j(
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

    fun querySleepByDateRange(date: Date): List<SleepModel> {
        synchronized(lock) {
            val macAddress = a_2.h()
            val startTime = date.getStartTime()
            val endTime = date.getEndTime()
            // Only rows with subsection false are returned. The count 4 matches the four array
            // values.
            return d.j(
                arrayOf(macAddress, startTime, endTime, false),
                4,
                db,
                SleepModel::class,
                "mac == $0 AND time >= $1 AND time <= $2 AND subsection == $3"
            )
        }
    }

    /**
     * Both bounds are inclusive and truncated from milliseconds to seconds. An endDate of
     * 10:00:00.999 still includes rows stamped 10:00:00.
     */
    fun querySleepInRange(
        macAddress: String,
        startDate: Date,
        endDate: Date
    ): List<SleepModel> {
        return d.j(
            arrayOf(macAddress, startDate.time / 1000, endDate.time / 1000, false),
            4,
            db,
            SleepModel::class,
            "mac == $0 AND time >= $1 AND time <= $2 AND subsection == $3"
        )
    }

    fun queryBloodGlucoseByDateRange(date: Date): List<BloodGlucoseModel> {
        synchronized(lock) {
            val macAddress = a_2.h()
            return d.j(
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

    @WorkerThread
    fun getMainSleepByDate(date: Date): SleepModel? {
        synchronized(lock) {

            val deviceInfo: DeviceInfoModel = settingsManager.getDeviceInfo()
            val calendar = Calendar.getInstance()
            val year = date.year0()
            val month = date.month0()
            val day = date.day0()
            // Calendar months are zero-based, hence month - 1. On the 1st, day - 1 rolls back to
            // the last day of the previous month because Calendar is lenient by default. Fields
            // not set here keep the current millisecond, which the division by 1000 drops.
            calendar.set(year, month - 1, day - 1, 19, 0)

            // The window runs from 19:00 of the previous day to 23:59:59 of date. For 10 March
            // that is 9 March 19:00 to 10 March 23:59:59, so a night that begins in the evening
            // falls inside it.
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
                // Rows are ascending by time, so VEEPOO takes the earliest record and other
                // devices take the latest.
                sleepModel = if (deviceInfo.deviceType == "DEVICE_VEEPOO") {
                    sleepModels.first()
                } else {
                    sleepModels.last()
                }
            }
            if (deviceInfo.deviceType == "DEVICE_OPLAYER") {
                // Each record is paired with a flag that is true when its offset is at least 90
                // past the previous record's offset. The first record is never flagged.
                val longestFalseSegment = mutableListOf<SleepSegment>()
                for ((index, item) in sleepModels.withIndex()) {
                    // 与上一条记录的间隔 >= 90 时标记为新的一段
                    if (index != 0 && item.offset - sleepModels[index - 1].offset >= 90) {
                        longestFalseSegment.add(SleepSegment(item, true))
                    } else {
                        longestFalseSegment.add(SleepSegment(item, false))
                    }
                }
                logDebug("longestFalseSegment==${longestFalseSegment}")
                var currentMax = 0
                var maxSegment: SleepModel? = sleepModel
                // Picks the record with the largest deepSleep + lightSleep. Because the test is
                // strict >, the earliest of equal maxima wins; sums of 120, 300, 300 select the
                // second record. If every sum is 0 or less, the record chosen by device type
                // stays.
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

    fun queryRecentTempsBefore(beforeTime: Long, mac: String): List<TempModel> {
        synchronized(lock) {
            // Returns at most the 300 newest rows strictly before beforeTime, which must use the
            // same seconds unit as stored time. A row at exactly beforeTime is left out.
            return when {
                isDeviceType("DEVICE_OPLAYER") -> {
                    db.query(
                        TempModel::class,
                        "mac == $0 AND time < $1 AND isHistory == $2",
                        mac, beforeTime, true
                    )
                        .g(Sort.DESCENDING)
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
                        .g(Sort.DESCENDING)
                        .limit(300)
                        .find()
                        .toList()
                }
            }

        }

    }

    fun queryRecentBloodGlucoseBefore(beforeTime: Long, mac: String): List<BloodGlucoseModel> {
        synchronized(lock) {
            // Follows the same rule as temperatures: at most 300 newest rows before beforeTime,
            // with history rows only on OPLAYER devices.
            return when {
                isDeviceType("DEVICE_OPLAYER") -> {
                    db.query(
                        BloodGlucoseModel::class,
                        "mac == $0 AND time < $1 AND isHistory == $2",
                        mac, beforeTime, true
                    )
                        .g(Sort.DESCENDING)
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
                        .g(Sort.DESCENDING)
                        .limit(300)
                        .find()
                        .toList()
                }
            }

        }

    }

}
