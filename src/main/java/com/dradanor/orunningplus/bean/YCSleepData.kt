package com.dradanor.orunningplus.bean

/** One sleep block of the YC watch SDK: its time span (seconds) and the stage counts and totals (minutes). */
class YCSleepData {
    var startTime: Long = 0
    var endTime: Long = 0
    var deepSleepCount: Int = 0
    var lightSleepCount: Int = 0
    var wakeCount: Int = 0
    var deepSleepTotal: Int = 0
    var lightSleepTotal: Int = 0
    var wakeDuration: Int = 0
    var rapidEyeMovementTotal: Int = 0
    var sleepData: List<Detail> = emptyList()

    /** One stage: its start (seconds), length (seconds) and type. */
    class Detail {
        var sleepStartTime: Long = 0
        var sleepLen: Int = 0
        var sleepType: Int = 0

        override fun toString(): String = "Detail(sleepStartTime=$sleepStartTime, sleepLen=$sleepLen, sleepType=$sleepType)"
    }
}
