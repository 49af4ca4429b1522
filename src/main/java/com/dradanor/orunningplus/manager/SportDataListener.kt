/*
 * Turns Veepoo step callbacks into two HealthRecordQuery saves with the same step, distance and
 * calorie values.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.GeoLogUtils
import com.veepoo.protocol.listener.data.ISportDataListener
import com.veepoo.protocol.model.datas.SportData
import java.util.Date

class SportDataListener : ISportDataListener {
    override fun onSportDataChange(sportData: SportData?) {
        GeoLogUtils.logDebug("读取当前计步：" + sportData)
        val currentDate = Date()
        // A null sportData throws here, after it has been logged.
        val data = sportData!!

        HealthRecordQuery.saveSteps(
            currentDate,
            data.getStep(),
            data.getDis().toFloat(),
            data.getKcal().toFloat()
        )

        // A fresh Date is taken, so this time can differ by a few milliseconds from the first
        // save.
        HealthRecordQuery.saveStepData(
            Date(),
            data.getStep(),
            data.getDis().toFloat(),
            data.getKcal().toFloat()
        )
    }
}
