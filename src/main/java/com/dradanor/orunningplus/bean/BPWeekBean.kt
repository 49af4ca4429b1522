package com.dradanor.orunningplus.bean

import java.util.Date

/**
 * One bar of the week and month blood-pressure charts: the day's highest systolic and lowest
 * diastolic value, with the day, in the field order of [BPBean] (sbp, dbp, date, year, month,
 * week, day). An empty day is all zeros.
 */
class BPWeekBean(
    var sbp: Int = 0,
    var dbp: Int = 0,
    var date: Date = Date(),
    var year: Int = 0,
    var month: Int = 0,
    var week: Int = 0,
    var day: Int = 0
) {
    override fun toString(): String = "BPWeekBean(sbp=$sbp, dbp=$dbp, date=$date)"
}
