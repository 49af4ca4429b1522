/*
 * Receives night turn-wrist data changes from the watch SDK and only writes each received bean to
 * the debug log.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.GeoLogUtils
import com.veepoo.protocol.listener.data.INightTurnWristeDataListener
import com.veepoo.protocol.model.datas.NightTurnWristeData

class NightTurnWristListener : INightTurnWristeDataListener {

    override fun onNightTurnWristeDataChange(bean: NightTurnWristeData) {
        GeoLogUtils.logDebug("抬手亮屏:$bean")
    }
}
