/*
 * Routes a list by dataKey. Key 0 stores it as step history through HealthRecordQuery. Any other
 * key logs it and publishes it as ECG_INFO_DATA.
 */
package com.dradanor.orunningplus.manager

import app.callbacks.EventBus
import com.dradanor.orunningplus.utils.GeoLogUtils
import event.EventMessage

internal class EcgDataTask(
    private val ecgData: List<*>?,
    private val dataKey: Int
) : Runnable {
    override fun run() {
        when (dataKey) {
            @Suppress("UNCHECKED_CAST")
            0 -> HealthRecordQuery.saveHistorySteps(ecgData as MutableList<HashMap<*, *>>)
            else -> {
                // Non-zero keys need a non-null list, because !! throws on null.
                GeoLogUtils.logErrorTagged("qob", "AI ${ecgData!!.size}ecgData + $ecgData")
                if (ecgData.isNotEmpty()) {
                    // toList() posts a copy, so later changes to ecgData don't reach subscribers.
                    EventBus.getDefault().post(EventMessage("ECG_INFO_DATA", ecgData.toList()))
                }
            }
        }
    }
}
