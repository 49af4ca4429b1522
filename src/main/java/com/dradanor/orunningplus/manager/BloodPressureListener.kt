/*
 * Receives blood pressure callbacks from the band SDK and stores them through HealthRecordQuery. A
 * live reading is saved once. A continuous reading becomes a day of half-hourly points. A history
 * list is handed to a HealthDataSyncTask on a new thread. Only the live and half-hourly paths
 * filter values, and continuous-state changes are only logged.
 */
package com.dradanor.orunningplus.manager

import com.crrepa.ble.conn.bean.CRPBloodPressureInfo
import com.crrepa.ble.conn.listener.CRPBloodPressureChangeListener
import com.dradanor.orunningplus.utils.GeoLogUtils
import java.util.Calendar
import java.util.Date

class BloodPressureListener : CRPBloodPressureChangeListener {

    override fun onBloodPressureChange(systolicPressure: Int, diastolicPressure: Int) {
        // Both values must lie in 1..254, so zero readings and values of 255 or more are dropped
        // without saving.
        if (systolicPressure in 1..254 && diastolicPressure in 1..254) {
            HealthRecordQuery.saveBloodPressure(systolicPressure, diastolicPressure)
        }
    }

    override fun onContinueBloodPressure(bloodPressureInfo: CRPBloodPressureInfo?) {
        GeoLogUtils.logDebug("onContinueBloodPressure $bloodPressureInfo")

        val date = Date()

        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        // Milliseconds are not reset here; timeStart drops them by dividing and multiplying by
        // 1000, which yields exact midnight.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        // 从当天零点起，每半小时一个点位
        val timeStart = calendar.getTime().getTime() / 1000 * 1000
        var count = 0
        if (bloodPressureInfo != null) {
            // count rises before each time is computed, so the first entry maps to 00:30 and the
            // second to midnight plus 3,600,000 ms, 01:00; entries skipped for dbp <= 0 still
            // advance count, so later entries keep their own slot.
            bloodPressureInfo.getList()?.forEach { bean ->
                count++
                val testDate = Date(timeStart + 1800000 * count)
                if (bean.getDbp() > 0) {
                    HealthRecordQuery.saveHistoryBloodPressure(testDate, bean.getSbp(), bean.getDbp())
                }
            }
        }
    }

    override fun onContinueState(isOpen: Boolean) {
        GeoLogUtils.logDebug("CRPBloodPressureChangeListener onContinueState $isOpen")
    }

    override fun onHistoryBloodPressure(historyBloodPressureInfo: List<*>?) {
        GeoLogUtils.logDebug("onHistoryBloodPressure ${historyBloodPressureInfo?.size}")

        // The history list is processed on a separate thread, so this callback returns at once.
        Thread(HealthDataSyncTask(
            1,
            ArrayList(),
            historyBloodPressureInfo
        )).start()
    }
}
