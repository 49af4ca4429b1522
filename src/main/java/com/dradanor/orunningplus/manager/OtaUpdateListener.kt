/*
 * Forwards the OTA holder's device callbacks to logging and the app EventBus. Only three callbacks
 * reach subscribers: progress posts FIRMWARE_UPDATE_PROGRESS with the raw value, and success and
 * failure both post FIRMWARE_UPDATE_END with true or false, so subscribers must read the flag to
 * tell them apart. Connection and reconnect callbacks are only logged.
 */
package com.dradanor.orunningplus.manager

import com.inuker.bluetooth.library.jieli.ota.JLOTAHolder
import com.jieli.jl_bt_ota.model.base.BaseError
import com.dradanor.orunningplus.utils.GeoLogUtils
import event.EventMessage
import app.debug.BleLogHelper

class OtaUpdateListener : JLOTAHolder.OnJLDeviceOTAListener {
    override fun onDFULangConnectFailed(error: String?) {
        BleLogHelper.logTwoStrings("DFULang设备->onDFULangConnectFailed", error)
    }

    override fun onDFULangConnectSuccess(bluetoothAddr: String?) {
        BleLogHelper.logTwoStrings("DFULang设备->onDFULangConnectSuccess", bluetoothAddr)
    }

    /**
     * needAutoReconnect is only logged; this listener starts no reconnect of its own.
     */
    override fun onNeedReconnect(
        bluetoothAddr: String,
        dfuLangAddr: String,
        needAutoReconnect: Boolean
    ) {
        //等待设备连接
        //蓝牙地址，dfuLang地址，是否由SDK重连
        GeoLogUtils.logDebug("【杰理OTA】--->OTA升级dfuLang重连中: address = " + bluetoothAddr + " , dfuLangAddress = " + dfuLangAddr + " , 是否由SDK重连 = " + needAutoReconnect)
        GeoLogUtils.logDebug( "数据传输结束，开始搜索DFULang设备->设备内部升级")
    }

    /**
     * The event carries only false; the error's subCode and message go to the log alone.
     */
    override fun onOTAFailed(error: BaseError) {
        GeoLogUtils.logDebug("【杰理OTA】--->OTA升级【失败】:$error")
        GeoLogUtils.logDebug( "升级失败，error: code = " + error.subCode + " , msg = " + error.message)
        //升级失败
        app.callbacks.EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", false))
    }

    override fun onOTAStart() {
        GeoLogUtils.logDebug("【杰理OTA】--->OTA升级【开始】")
    }

    override fun onOTASuccess() {
        GeoLogUtils.logDebug("【杰理OTA】--->OTA升级【成功】100%")
        //升级成功
        app.callbacks.EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", true))
    }

    /**
     * The Float is forwarded as received, without rounding.
     */
    override fun onProgress(progress: Float) {
        GeoLogUtils.logDebug("【杰理OTA】--->OTA升级中:$progress%")
        //升级进度，85.5
        app.callbacks.EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_PROGRESS", progress))
    }

}
