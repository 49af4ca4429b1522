package com.dradanor.orunningplus.manager

import com.dradanor.db.model.SportModel
import java.util.Date

/** The sports of a day for the today cards, through [HealthRecordQuery]. */
object SportDataManager {
    /** The current account's sports of the day, newest first, one per start time. */
    @JvmStatic
    fun getSportList(date: Date): List<SportModel> = HealthRecordQuery.getSportModelsByDate(date)
}
