/*
 * Turns each heart-data sample from the Veepoo SDK into exactly one EventBus event, after logging
 * the sample's value and status.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.GeoLogUtils
import com.veepoo.protocol.listener.data.IHeartDataListener
import com.veepoo.protocol.model.datas.HeartData
import com.veepoo.protocol.model.enums.EHeartStatus
import event.EventMessage
import app.callbacks.EventBus

/**
 * IHeartDataListener implementation that handles real-time heart rate data updates.
 * Posts update_type_hr_detect events or end_type_hr_wearing_error events via EventBus.
 */
class HeartDataReceiver : IHeartDataListener {
    override fun onDataChange(heartData: HeartData) {
        GeoLogUtils.logDebug("heartDataheartData=${heartData.getData()} ++${heartData.getHeartStatus()}")
        if (heartData.getHeartStatus() == EHeartStatus.STATE_HEART_WEAR_ERROR) {
            // The wear-error event is built with only its type set, so it carries no heart value
            // and listeners cannot read data from it.
            val message = EventMessage()
            message.type = "end_type_hr_wearing_error"
            EventBus.getDefault().post(message)
        } else {
            EventBus.getDefault().post(EventMessage("update_type_hr_detect", heartData.getData()))
        }
    }
}
