/*
 * Relays body composition measurement callbacks and device authentication callbacks. Measurement
 * failure, progress and success become EventMessage posts on the default EventBus that other code
 * listens for by type. Authentication results set the deviceAuth flag on the VeepooManager passed
 * in, and success also requests its file system.
 */
package com.dradanor.orunningplus.manager

import com.inuker.bluetooth.library.jieli.response.RcspAuthResponse
import com.veepoo.protocol.VPOperateManager
import com.veepoo.protocol.listener.data.IBodyComponentDetectListener
import com.veepoo.protocol.model.datas.BodyComponent
import com.veepoo.protocol.model.enums.DetectState
import com.dradanor.orunningplus.utils.GeoLogUtils
import event.EventMessage
import app.callbacks.EventBus

class BodyCompositionDetectListener(private val manager: VeepooManager):
    IBodyComponentDetectListener, RcspAuthResponse {
    override fun onDetectFailed(detectState: DetectState) {
        GeoLogUtils.logDebug("【身体成分测量】onDetectFailed：$detectState")
        val eventBus = EventBus.getDefault()
        val message = EventMessage()
        // Every failure posts the same type with no payload, so listeners never learn the
        // DetectState.
        message.type = "end_type_body_composition_error"
        eventBus.post(message)
    }

    override fun onDetectStop() {
        GeoLogUtils.logDebug("【身体成分测量】onDetectStop")
    }

    override fun onDetectSuccess(bodyComponent: BodyComponent) {
        GeoLogUtils.logDebug("【身体成分测量】onDetectSuccess：$bodyComponent")
        EventBus.getDefault().post(EventMessage("end_type_body_composition", bodyComponent))
    }

    override fun onDetecting(pressure: Int, fcsData: Int) {
        GeoLogUtils.logDebug("【身体成分测量】onDetecting：$pressure,$fcsData")
        // A pressure of 0 or below posts nothing, so listeners only see positive progress values.
        if (pressure > 0) {
            EventBus.getDefault()
                .post(EventMessage("update_type_body__composition_pressure", pressure))
        }
        // When pressure reaches 100, a new VeepooEventListener for the same manager is registered
        // as the body component report listener; each callback reporting 100 registers another
        // one.
        if (pressure == 100) {
            VPOperateManager.getInstance()
                .setBodyComponentReportListener(VeepooEventListener(this.manager))
        }
    }

    override fun onRcspAuthFailed() {
        GeoLogUtils.logDebug("设备认证未通过")
        // On failure only the flag is cleared; the file system is not requested.
        manager.deviceAuth = false
    }

    override fun onRcspAuthStart() {
        GeoLogUtils.logDebug("开始设备认证")
    }

    override fun onRcspAuthSuccess() {
        GeoLogUtils.logDebug("设备认证已通过")
        // The file system is requested before the flag turns true, so code reading deviceAuth
        // during that call still sees the earlier value.
        manager.getJLFileSystem()
        manager.deviceAuth = true
    }
}
