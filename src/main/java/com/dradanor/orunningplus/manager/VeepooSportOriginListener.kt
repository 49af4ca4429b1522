/*
 * Logs sport-mode origin data streamed from a Veepoo watch and forwards only the header record to
 * VeepooManager.historyGPSSportDataReturn. Item lists, completion and per-package progress are
 * written to the debug log only. The GPS-watch header callback and the float progress callback do
 * nothing.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.GeoLogUtils
import com.veepoo.protocol.listener.data.ISportModelOriginListener
import com.veepoo.protocol.model.datas.SportModelGPSWatchOriginHeadData
import com.veepoo.protocol.model.datas.SportModelOriginHeadData
import com.veepoo.protocol.model.datas.SportModelOriginItemData

class VeepooSportOriginListener(val manager: VeepooManager) : ISportModelOriginListener {

    override fun onGPSWatchSportModeHeadChange(data: SportModelGPSWatchOriginHeadData?) {
    }

    override fun onHeadChangeListListener(sportModelHeadData: SportModelOriginHeadData) {
        GeoLogUtils.logDebug("运动模式数据[头部]:" + sportModelHeadData.toString())
        manager.historyGPSSportDataReturn(sportModelHeadData)
    }

    override fun onItemChangeListListener(sportModelItemData: List<SportModelOriginItemData>) {
        val text = StringBuffer("运动模式数据[详细]:")
        // Every item goes on its own line, so one log entry holds the whole batch; an empty list
        // logs only the prefix.
        for (data in sportModelItemData) {
            text.append("\n")
            text.append(data.toString())
        }
        GeoLogUtils.logDebug(text.toString())
    }

    override fun onReadOriginComplete() {
        GeoLogUtils.logDebug("运动模式数据[读取结束]")
    }

    override fun onReadOriginProgress(progress: Float) {
    }

    override fun onReadOriginProgressDetail(
        index: Int,
        date: String,
        allPackage: Int,
        currentPackage: Int
    ) {
        GeoLogUtils.logDebug("运动模式数据[读取详情]:$index,allPackage=$allPackage,currentPackage=$currentPackage")
    }
}
