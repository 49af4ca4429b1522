/*
 * Is a Realm write block that stores one record, chosen by kind: the Date constructor makes a
 * sleep write and the ReminderPayload constructor makes a reminder write. For sleep, it first
 * deletes the non-subsection sleep rows of the same mac between the time's queryStartTime and
 * queryEndTime, then inserts a fresh row, so running it again for the same window replaces rather
 * than duplicates. For reminders, the sleep-named fields carry the reminder's hours, minutes and
 * interval. Either write goes through resolveErrorType, and the block returns its result.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.SleepModel
import dates.queryEndTime
import dates.queryStartTime
import io.realm.kotlin.MutableRealm
import protocol.ReminderPayload
import storage.resolveErrorType
import java.util.Date

/**
 * 数据库写入回调
 *
 * @param macAddress  mac地址
 * @param time       睡眠时间（kind 为 0）或提醒数据（kind 为 1）
 * @param kind       0 写入睡眠记录，1 写入提醒
 */
class DbWriteBlock private constructor (
    val macAddress: String,
    val time: Any,
    val sleepStart: Int,
    val sleepDuration: Int,
    val deepSleep: Int,
    val lightSleep: Int,
    val awakeCount: Int,
    val kind: Int,
) : (MutableRealm) -> Any? {

    /**
     * Sleep form: sets kind 0, and time must be a Date.
     */
    constructor(time: Date, macAddress: String, sleepStart: Int,  sleepDuration: Int, deepSleep: Int, lightSleep: Int, awakeCount: Int) : this(
    macAddress, time, sleepStart, sleepDuration,deepSleep,lightSleep,  awakeCount,0,)

    /**
     * Reminder form: sets kind 1, and the sleep-named values are stored as start hour, start
     * minute, end hour, end minute and interval.
     */
    constructor(macAddress: String, payload: ReminderPayload, sleepStart: Int, sleepDuration: Int,  deepSleep: Int, lightSleep: Int, awakeCount: Int) : this(
        macAddress, payload, sleepStart, sleepDuration,deepSleep,lightSleep, awakeCount,1,)

    override fun invoke(scope: MutableRealm): Any? {
        when (kind) {
            0-> {
                // The cast holds because only the Date constructor sets kind 0.
                val sleepTime = time as Date
                val oldSleeps = scope.query(
                    SleepModel::class, "time > $0 AND time <= $1 AND mac == $2 AND subsection == $3",
                    sleepTime.queryStartTime(), sleepTime.queryEndTime(),macAddress, false
                )
                scope.delete(oldSleeps)
                val sleepModel = SleepModel()
                sleepModel.mac = macAddress
                // Stored in seconds, so 1700000000000 ms becomes 1700000000.
                sleepModel.time = sleepTime.time / 1000
                sleepModel.subsection = false
                sleepModel.sleepStart = sleepStart
                sleepModel.sleepDuration = sleepDuration
                sleepModel.deepSleep = deepSleep
                sleepModel.lightSleep = lightSleep
                sleepModel.uploadState = 0
                sleepModel.awakeCount = awakeCount
                return scope.resolveErrorType(sleepModel)
            }

            else-> {
                val reminderModel = RemindModel()
                reminderModel.mac = macAddress
                reminderModel.fromDevice = true
                reminderModel.type = 8
                val payload = (time as ReminderPayload).payload
                // Open only when a payload exists and its first element is above zero; a null
                // payload means closed.
                reminderModel.isOpen = payload != null && payload[0] > 0
                reminderModel.startHour = sleepStart
                reminderModel.startMinute = sleepDuration
                reminderModel.endHour = deepSleep
                reminderModel.endMinute = lightSleep
                reminderModel.content = ""
                reminderModel.interval = awakeCount
                reminderModel.repeat = "0"
                return scope.resolveErrorType(reminderModel)
            }


        }


    }
}
