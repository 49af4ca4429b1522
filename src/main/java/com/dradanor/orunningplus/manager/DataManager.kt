package com.dradanor.orunningplus.manager

import com.dradanor.db.model.EmoBreathModel
import java.util.Date

/** The emotion and breathing records of a watch in a time span, through [HealthRecordQuery]. */
object DataManager {
    @JvmStatic
    fun queryEmoBreathList(mac: String, start: Date, end: Date): List<EmoBreathModel> =
        HealthRecordQuery.getEmoBreathHistory(mac, start, end)
}
