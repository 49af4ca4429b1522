/*
 * Forwards each temperature-measurement update as an update_type_temp_detect event that carries
 * the temperature. Once progress reaches 100, it also posts an end_type_temp_detect event.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.GeoLogUtils
import com.veepoo.protocol.listener.data.ITemptureDetectDataListener
import com.veepoo.protocol.model.datas.TemptureDetectData
import event.EventMessage

class TempDetectListener : ITemptureDetectDataListener {
    override fun onDataChange(temptureDetectData: TemptureDetectData) {
        GeoLogUtils.logDebug("temptureDetectData=" + temptureDetectData.progress + " ++" + temptureDetectData.deviceState + "++" + temptureDetectData.tempture)
        app.callbacks.EventBus.getDefault().post(EventMessage("update_type_temp_detect",temptureDetectData.tempture))

        // Only exactly 100 ends the measurement, and the update event for that same reading has
        // already been posted above.
        if (temptureDetectData.progress == 100) {
            app.callbacks.EventBus.getDefault().post(EventMessage("end_type_temp_detect",temptureDetectData.tempture))
        }
    }
}
