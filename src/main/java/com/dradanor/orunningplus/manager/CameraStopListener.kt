/*
 * Logs the watch's camera status change, then broadcasts CAMERA_EVENT with END_CAMERA over the
 * event bus.
 */
package com.dradanor.orunningplus.manager

import app.callbacks.EventBus
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.veepoo.protocol.listener.data.ICameraDataListener
import com.veepoo.protocol.model.enums.ECameraStatus
import constants.PermissionConstants
import event.EventMessage

class CameraStopListener : ICameraDataListener {
    override fun OnCameraDataChange(v: ECameraStatus) {
        GeoLogUtils.logDebug("手机控制手表相机关闭:$v")
        // The received status is not forwarded, so subscribers get END_CAMERA whatever value
        // arrived.
        EventBus.getDefault().post(EventMessage(PermissionConstants.CAMERA_EVENT, "END_CAMERA"))
    }
}
