/*
 * Forwards blood glucose detection callbacks from the device SDK to the app event bus. Every
 * progress callback posts an update event carrying the reading. A stop posts the end event with no
 * value, and a detection error posts a separate wearing-error event instead.
 */
package com.dradanor.orunningplus.manager

import com.veepoo.protocol.listener.data.AbsBloodGlucoseChangeListener
import com.veepoo.protocol.model.enums.EBloodGlucoseRiskLevel
import com.veepoo.protocol.model.enums.EBloodGlucoseStatus
import com.dradanor.orunningplus.utils.AppLogger

class BloodGlucoseListener : AbsBloodGlucoseChangeListener() {
    override fun onBloodGlucoseDetect(i: Int, f: Float, eBloodGlucoseRiskLevel: EBloodGlucoseRiskLevel?) {
        AppLogger.logDebug("[progress:$i bloodGlucose: $f]")
        app.callbacks.EventBus.getDefault().post(event.EventMessage("update_type_blood_glucose_detect", f))
        // At progress 100 the same reading is posted twice, first as an update and then as the end
        // event.
        if (i == 100) app.callbacks.EventBus.getDefault().post(event.EventMessage("end_type_blood_glucose_detect", f))
    }

    override fun onBloodGlucoseStopDetect() {
        AppLogger.logDebug("Stop Blood Glucose Detect")
        app.callbacks.EventBus.getDefault().post(event.EventMessage().apply { type = "end_type_blood_glucose_detect" })
    }

    override fun onDetectError(i: Int, eBloodGlucoseStatus: EBloodGlucoseStatus) {
        AppLogger.logDebug("[onDetectError: opt = " + i + ", status=" + eBloodGlucoseStatus + "]")
        app.callbacks.EventBus.getDefault().post(event.EventMessage().apply { type = "end_type_blood_glucose_wearing_error" })
    }
}
