/*
 * Receives firmware-update callbacks from the Nordic DFU library and logs most of them. Progress,
 * completion and errors are turned into EventBus messages: "FIRMWARE_UPDATE_PROGRESS" with the
 * percent, and "FIRMWARE_UPDATE_END" with true or false. The six "kct_device_dfu_*"
 * shared-preference keys act as shared state. onDfuModeAddress fills them in when the device's
 * DFU-mode address becomes known, and onDfuCompleted resets them, so between those two calls they
 * describe an update that has started but not finished.
 */
package com.dradanor.orunningplus.manager

import app.callbacks.EventBus
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import event.EventMessage

class DfuProgressListener : no.nordicsemi.android.dfu.DfuProgressListener {

    override fun onDeviceConnected(deviceAddress: String) {
        GeoLogUtils.logDebug(  " DfuProgressListener: onDeviceConnected " + deviceAddress)
    }

    override fun onDeviceConnecting(deviceAddress: String) {
        GeoLogUtils.logDebug(  "DfuProgressListener: onDeviceConnecting " + " "
                + deviceAddress + " ")
    }

    override fun onDeviceDisconnected(deviceAddress: String) {
        GeoLogUtils.logDebug(  "DfuProgressListener: onDeviceDisconnected " + " "
                + deviceAddress + " ")
    }

    override fun onDeviceDisconnecting(deviceAddress: String) {
        GeoLogUtils.logDebug(  "DfuProgressListener: onDeviceDisconnecting " + " "
                + deviceAddress + " ")
    }

    override fun onDfuAborted(deviceAddress: String) {
        GeoLogUtils.logDebug(  "DfuProgressListener: onDfuAborted " + " "
                + deviceAddress + " ")
    }

    /**
     * Resets the same six keys that onDfuModeAddress writes, then announces success. The state
     * flag is set to false and the other five keys to empty strings. SharedPrefsUtils.put is
     * called with the value first and the key second.
     */
    override fun onDfuCompleted(deviceAddress: String) {
        GeoLogUtils . logDebug ("DfuProgressListener: onProgressChanged 固件升级完成")
        //升级结束清除key
        SharedPrefsUtils.put(false, "kct_device_dfu_state")
        SharedPrefsUtils.put("", "kct_device_dfu_type")
        SharedPrefsUtils.put("", "kct_device_dfu_address")
        SharedPrefsUtils.put("", "kct_device_dfu_platform")
        SharedPrefsUtils.put("", "kct_device_dfu_version")
        SharedPrefsUtils.put("", "kct_device_dfu_file_path")
        EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", true))

    }

    /**
     * Not an override of the library's listener interface, so it runs only when other code calls
     * it. It reads the current device and performs a blocking Realm write with DeviceNameUpdater
     * before touching preferences. It then records the DFU-mode address and the device's type,
     * platform, version and firmware path.
     */
    fun onDfuModeAddress(deviceAddress: String, dfuModeAddress: String) {
        GeoLogUtils.logDebug(  "DfuProgressListener: onDfuModeAddress " + " deviceAddress = " + deviceAddress + " ,dfuModeAddress = " + dfuModeAddress + " ")
        //保存 dfu 模式地址
        val deviceInfoModel = ManagerHolder.getDeviceQuery().getCurrentDevice()
        RealmDatabase.db.writeBlocking(DeviceNameUpdater(deviceInfoModel,dfuModeAddress,0))
        SharedPrefsUtils.put(true, "kct_device_dfu_state")
        // A null type, platform or version is stored as an empty string; firmwarePath is passed on
        // as it is.
        SharedPrefsUtils.put(deviceInfoModel.deviceType ?: "", "kct_device_dfu_type")
        SharedPrefsUtils . put (dfuModeAddress, "kct_device_dfu_address")
        SharedPrefsUtils . put (deviceInfoModel.platform ?: "", "kct_device_dfu_platform")
        SharedPrefsUtils.put(deviceInfoModel.version ?: "", "kct_device_dfu_version")
        SharedPrefsUtils.put( deviceInfoModel.firmwarePath, "kct_device_dfu_file_path" )
    }

    override fun onDfuProcessStarted(deviceAddress: String) {
        GeoLogUtils.logDebug(  "DfuProgressListener: onDfuProcessStarted " + " "
                + deviceAddress + " ")
    }

    override fun onDfuProcessStarting(deviceAddress: String) {
        GeoLogUtils.logDebug(  "DfuProgressListener: onDfuProcessStarting " + " "
                + deviceAddress + " ")
    }

    override fun onEnablingDfuMode(deviceAddress: String) {
        GeoLogUtils.logDebug(  "DfuProgressListener: onEnablingDfuMode " + " "
                + deviceAddress + " ")
    }

    /**
     * Posts a failed end event but leaves the stored DFU keys as they were, unlike onDfuCompleted.
     */
    override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String) {
        GeoLogUtils.logError(  "DfuProgressListener: onError 固件升级失败 "
                + deviceAddress + "  " + error + "   " + errorType + "  " + message)
        EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", false))
    }

    override fun onFirmwareValidating(deviceAddress: String) {
        GeoLogUtils.logDebug(  "DfuProgressListener: onFirmwareValidating " + " "
                + deviceAddress + " ")
    }

    /**
     * Only percent is forwarded; speed, average speed and the part counts are not used.
     */
    override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
        GeoLogUtils.logDebug(  "DfuProgressListener: onProgressChanged " + " "
                + percent)
        EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_PROGRESS", percent))


    }

    fun onRebooting(deviceAddress: String, time: Long) {

    }
}
