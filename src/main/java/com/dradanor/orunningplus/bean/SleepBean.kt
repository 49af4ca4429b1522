package com.dradanor.orunningplus.bean

import io.realm.RealmObject
import java.util.Date

/**
 * Realm Java bean of the old database: one sleep record of a watch (macAddress) for a day, with
 * its light, deep and awake minutes and the total sleep minutes.
 */
open class SleepBean : RealmObject {
    var macAddress: String? = null
    var date: Date? = null
    var isHistory: Boolean = false
    var year: Int = 0
    var month: Int = 0
    var weekOfYear: Int = 0
    var day: Int = 0
    var week: Int = 0
    var quarter: Int = 0
    var sleepType: Int = 0
    var light: Int = 0
    var deep: Int = 0
    var awake: Int = 0
    var sleepTime: Int = 0

    constructor() : super()

    constructor(
        macAddress: String?, date: Date?, isHistory: Boolean, year: Int, month: Int, weekOfYear: Int,
        day: Int, week: Int, quarter: Int, sleepType: Int, light: Int, deep: Int, awake: Int, sleepTime: Int
    ) : super() {
        this.macAddress = macAddress
        this.date = date
        this.isHistory = isHistory
        this.year = year
        this.month = month
        this.weekOfYear = weekOfYear
        this.day = day
        this.week = week
        this.quarter = quarter
        this.sleepType = sleepType
        this.light = light
        this.deep = deep
        this.awake = awake
        this.sleepTime = sleepTime
    }

    override fun toString(): String =
        "SleepBean(macAddress=$macAddress, date=$date, sleepType=$sleepType, light=$light, deep=$deep, awake=$awake, sleepTime=$sleepTime)"
}
