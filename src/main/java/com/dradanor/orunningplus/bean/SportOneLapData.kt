package com.dradanor.orunningplus.bean

/**
 * One row of a sport's lap table: the lap number, the lap's time and pace values (seconds) and the
 * sport's start time. The detail screens pass the values as the lap records hold them (Int, Long or
 * Float), so they are taken as numbers and kept as whole seconds.
 */
class SportOneLapData(
    id: Number,
    oneLapTime: Number,
    oneLapPack: Number,
    oneLaptimeDifference: Number,
    averageLapTime: Number,
    startTime: Number
) {
    val id: Int = id.toInt()
    val oneLapTime: Int = oneLapTime.toInt()
    val oneLapPack: Int = oneLapPack.toInt()
    val oneLaptimeDifference: Int = oneLaptimeDifference.toInt()
    val averageLapTime: Int = averageLapTime.toInt()
    val startTime: Long = startTime.toLong()

    override fun toString(): String =
        "SportOneLapData(id=$id, oneLapTime=$oneLapTime, oneLapPack=$oneLapPack, oneLaptimeDifference=$oneLaptimeDifference, averageLapTime=$averageLapTime, startTime=$startTime)"
}
