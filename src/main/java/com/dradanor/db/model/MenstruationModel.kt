package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class MenstruationModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    /** The setup pages' name for [lastMenstruationStart] (seconds). */
    var lastMenstrualPeriodTime: Long
        get() = lastMenstruationStart
        set(value) { lastMenstruationStart = value }
    var id: Long = 0
    var cycleDays: Int = 0
    var periodDays: Int = 0
    /** The watch managers' name (Veepoo, FunDo) for [lastMenstruationStart] (seconds). */
    var startTime: Long
        get() = lastMenstruationStart
        set(value) { lastMenstruationStart = value }
    var endTime: Long = 0
    var pregnancyStartTime: Long = 0
    var stepGoal: Int = 0
    var gender: Int = 0
    /** The settings screens' name for [cycleDays]. */
    var cycleLength: Int
        get() = cycleDays
        set(value) { cycleDays = value }
    /** The due date the pregnancy screen's pickers set (setDueDate, seconds). */
    var dueDate: Long = 0
    /**
     * The pregnancy screen's due date on opening (seconds): 280 days after the stored last period,
     * 0 while none is stored.
     */
    val dueTimestamp: Long
        get() = if (lastMenstruationStart == 0L) 0L else java.util.Calendar.getInstance().run {
            timeInMillis = lastMenstruationStart * 1000L
            add(java.util.Calendar.DAY_OF_MONTH, 280)
            timeInMillis / 1000L
        }
    var pregnancyStatus: Int = 0
    var realTimeStored: Boolean = false
    /** The reminder screen's name for [remindTime]. */
    val cycleText: String
        get() = remindTime
    /** The settings screen's and the reminder work's name for [lastMenstruationStart] (seconds). */
    var timestamp: Long
        get() = lastMenstruationStart
        set(value) { lastMenstruationStart = value }
    /** The settings screen's first label's name for [reminderDay]. */
    var startDay: Int
        get() = reminderDay
        set(value) { reminderDay = value }
    /** The watch command's names for [lastMenstruationStart], [cycleDays] and [periodDays]. */
    var menstruationStartTime: Long
        get() = lastMenstruationStart
        set(value) { lastMenstruationStart = value }
    var menstruationPeriod: Int
        get() = cycleDays
        set(value) { cycleDays = value }
    var menstruationDuration: Int
        get() = periodDays
        set(value) { periodDays = value }
    var menstrualPrediction: Boolean = false
    var fertilityWindow: Boolean = false
    var pregnancyPrediction: Boolean = false
    var pregnancyWindow: Boolean = false
    var calorieGoal: Int = 0
    var distanceGoal: Int = 0
    var durationGoal: Int = 0
    var stepLength: Int = 0
    var stepLengthFraction: Int = 0
    var reminderHour: Int = 0
    var reminderMinute: Int = 0
    /** Whether the cycle reminder is on, its time ("H:m") and how many days ahead it fires. */
    var remind: Boolean = false
    var remindTime: String = ""
    var reminderDay: Int = 0
    /** Start of the last period (seconds) and whether the pregnancy is the first one. */
    var lastMenstruationStart: Long = 0
    var firstPregnancy: Boolean = false
    /** The settings screens' name for [periodDays]. */
    var periodLength: Int
        get() = periodDays
        set(value) { periodDays = value }
    var sex: Int = 0
    var stride: Int = 0
    var targetSteps: Int = 0
    /** The MelriTec watch manager's name for [lastMenstruationStart] (seconds). */
    var lastPeriodTime: Long
        get() = lastMenstruationStart
        set(value) { lastMenstruationStart = value }
    var remindMinute: Int = 0
    var pregnancyRemindMinute: Int = 0
    /** The Veepoo watch's names for [periodDays] and [cycleDays]. */
    var duration: Int
        get() = periodDays
        set(value) { periodDays = value }
    var cycle: Int
        get() = cycleDays
        set(value) { cycleDays = value }

    override fun toString(): String =
        "MenstruationModel(_id=$_id, lastMenstrualPeriodTime=$lastMenstrualPeriodTime, id=$id, cycleDays=$cycleDays, periodDays=$periodDays, startTime=$startTime, endTime=$endTime, pregnancyStartTime=$pregnancyStartTime, stepGoal=$stepGoal, gender=$gender, cycleLength=$cycleLength, dueDate=$dueDate, pregnancyStatus=$pregnancyStatus, realTimeStored=$realTimeStored, cycleText=$cycleText, timestamp=$timestamp, startDay=$startDay, menstruationStartTime=$menstruationStartTime, menstruationPeriod=$menstruationPeriod, menstruationDuration=$menstruationDuration, menstrualPrediction=$menstrualPrediction, fertilityWindow=$fertilityWindow, pregnancyPrediction=$pregnancyPrediction, pregnancyWindow=$pregnancyWindow, calorieGoal=$calorieGoal, distanceGoal=$distanceGoal, durationGoal=$durationGoal, stepLength=$stepLength, stepLengthFraction=$stepLengthFraction, reminderHour=$reminderHour, reminderMinute=$reminderMinute, periodLength=$periodLength, sex=$sex, stride=$stride, targetSteps=$targetSteps, lastPeriodTime=$lastPeriodTime, remindMinute=$remindMinute, pregnancyRemindMinute=$pregnancyRemindMinute, duration=$duration, cycle=$cycle)"
}
