package com.dradanor.orunningplus.bean

import com.dradanor.db.model.SportModel
import com.dradanor.db.model.SportTriathlonModel

/**
 * One leg of a triathlon, handed (sticky event) to the leg detail screen: the record id the leg's
 * samples are stored under (sportId), the leg's sport type (model), its duration (s) and its time
 * window (startTime..entTime, in the samples' time unit), with the triathlon (sportTriathlon) and
 * sport records.
 */
class TriathlonInfo(
    val sportId: Any?,
    @get:JvmName("modelValue")
    val model: Int,
    @get:JvmName("sportTimeValue")
    val sportTime: Long,
    val startTime: Long,
    val entTime: Long,
    val sportTriathlon: SportTriathlonModel,
    val sport: SportModel
) {
    fun getModel(): Int = model

    fun getSportTime(): Long = sportTime
}
