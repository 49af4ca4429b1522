/*
 * Opens the phone camera when the watch reports that a photo can be taken, so the watch works as a
 * remote shutter, throttled by a timestamp stored on VeepooManager.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.logDebug
import com.veepoo.protocol.listener.data.ICameraDataListener
import com.veepoo.protocol.model.enums.ECameraStatus

internal class CameraStatusListener(private val veepooManager: VeepooManager) : ICameraDataListener {
    override fun OnCameraDataChange(v: ECameraStatus) {
        val tag = LogTags.TAGError
        logDebug("手机控制手表相机打开:" + v)
        if (v == ECameraStatus.TAKEPHOTO_CAN) {
            //遥控拍照
            if (System.currentTimeMillis() - veepooManager.lastTime >= 5000) {
                veepooManager.lastTime = System.currentTimeMillis()
                DeviceManagerHelper.openCamera(veepooManager)
            }
        }
    }
}
