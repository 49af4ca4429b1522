package com.dradanor.orunningplus.bean

/** One hourly bar of the day blood-pressure chart: the hour (id) and its average systolic and diastolic values. */
class BpEntry(
    var id: Int = 0,
    var sbp: Int = 0,
    var dbp: Int = 0
) {
    override fun toString(): String = "BpEntry(id=$id, sbp=$sbp, dbp=$dbp)"
}
