package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class SleepModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var mac: String = ""
    var time: Long = 0
    var subsection: Boolean = false
    var strDate: String = ""
    var startTime: Long = 0
    var endTime: Long = 0
    var sleepMode: Int = 0
    /** The sleep stage code of a segment record, [sleepMode] (a status-0 row at either end of a night is dropped by the month page). */
    var status: Int
        get() = sleepMode
        set(value) { sleepMode = value }
    var sleepStart: Int = 0
    var sleepDuration: Int = 0
    var deepSleep: Int = 0
    var lightSleep: Int = 0
    /** Awake and REM minutes of a night, beside its deep and light minutes. */
    var awakeSleep: Int = 0
    var remSleep: Int = 0
    /** The night's sleep score. */
    var score: Int = 0
    var uploadState: Int = 0
    var awakeCount: Int = 0
    /** The readers' names of [time] and of a night's [deepSleep], [lightSleep] and [awakeSleep] minutes. */
    var timestamp: Long
        get() = time
        set(value) { time = value }
    var deepMinutes: Int
        get() = deepSleep
        set(value) { deepSleep = value }
    var lightMinutes: Int
        get() = lightSleep
        set(value) { lightSleep = value }
    var awakeMinutes: Int
        get() = awakeSleep
        set(value) { awakeSleep = value }
    var totalSleepTime: Int = 0
    var deepSleepTime: Int = 0
    var deepSleepMinutes: Int
        get() = deepSleep
        set(value) { deepSleep = value }
    var lightSleepMinutes: Int
        get() = lightSleep
        set(value) { lightSleep = value }
    /** A segment row's (subsection) length in minutes. */
    var value: Int = 0
    /** A segment row's week of the year, as the writer stores it. */
    var source: Int = 0
    /** A restored day's sleep (HealthDataWriter): light and awake minutes, total minutes, kind, and whether it came from history. */
    var lightSleepTime: Int = 0
    var awakeTime: Int = 0
    var sleepTime: Int = 0
    var isHistory: Boolean = false
    var sleepType: Int = 0

    override fun toString(): String =
        "SleepModel(_id=$_id, mac=$mac, time=$time, subsection=$subsection, strDate=$strDate, startTime=$startTime, endTime=$endTime, sleepMode=$sleepMode, sleepStart=$sleepStart, sleepDuration=$sleepDuration, deepSleep=$deepSleep, lightSleep=$lightSleep, uploadState=$uploadState, awakeCount=$awakeCount, timestamp=$timestamp, deepMinutes=$deepMinutes, lightMinutes=$lightMinutes, awakeMinutes=$awakeMinutes, totalSleepTime=$totalSleepTime, deepSleepTime=$deepSleepTime, deepSleepMinutes=$deepSleepMinutes, lightSleepMinutes=$lightSleepMinutes, value=$value, source=$source, lightSleepTime=$lightSleepTime, awakeTime=$awakeTime, sleepTime=$sleepTime, isHistory=$isHistory, sleepType=$sleepType)"
}
