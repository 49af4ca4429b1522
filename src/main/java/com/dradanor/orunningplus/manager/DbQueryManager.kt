package com.dradanor.orunningplus.manager

import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.HrvModel
import com.dradanor.db.model.StepModel
import java.util.Date

/** The health records of a watch in a time span, for the AI analytics charts, through [HealthRecordQuery]. */
object DbQueryManager {
    @JvmStatic
    fun getStepList(mac: String, start: Date, end: Date): List<StepModel> =
        HealthRecordQuery.getStepModelsInRange(mac, start, end)

    @JvmStatic
    fun getHeartRateList(mac: String, start: Date, end: Date): List<HeartRateModel> =
        HealthRecordQuery.getHeartRateHistoryInRange(mac, start, end)

    @JvmStatic
    fun getHrvList(mac: String, start: Date, end: Date): List<HrvModel> =
        HealthRecordQuery.getHrvHistoryInRange(mac, start, end)
}
