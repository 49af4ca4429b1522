/*
 * Relays callbacks from a Realsil DFU firmware update to one of three owners and to the app's
 * EventBus. The mode given at construction picks the owner type (0, 1 or any other value), and
 * every state handler casts owner to that type, so mode and owner must match or the cast throws.
 * Connection states drive the owner's helper object: on the init-ok state it gets the device
 * address, and on the prepared state it is connected to macAddress. Process and error callbacks
 * end the update by posting FIRMWARE_UPDATE_END with true or false, and progress callbacks post
 * FIRMWARE_UPDATE_PROGRESS.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.realsil.sdk.dfu.model.DfuProgressInfo
import com.realsil.sdk.dfu.model.Throughput
import app.debug.BleLogHelper
import app.dfu.bluetooth.DfuCallbackBase
import event.EventMessage
import app.callbacks.EventBus

/**
 * deviceInfo supplies the bleMac used when the address is set and the deviceType checked before
 * it, while macAddress is the one passed to connect; the two are used in different states and are
 * not compared here.
 */
class FirmwareUpdateCallback(
    val deviceInfo: DeviceInfoModel,
    val owner: WatchCommandInterface,
    val macAddress: String,
    val mode: Int
) : DfuCallbackBase() {

    /**
     * Handles connection-level states of the DFU adapter. The three branches differ mainly in
     * which owner field they drive (upgradeHelper, firmwareCallback or progressCallback); each
     * call on it is null-safe, so a null helper turns the step into a no-op.
     */
    override fun onStateChanged(state: Int) {
        when (mode) {
            0 -> { // FunDoDeviceManager
                val deviceManager = owner as FunDoDeviceManager
                when (state) {
                    258 -> {
                        BleLogHelper.logWithSuffix("-- DfuAdapter.STATE_INIT_OK  connDevice ", deviceInfo.bleMac)
                        deviceManager.upgradeHelper?.setDeviceAddress(deviceInfo.bleMac)
                    }
                    // In the state logged as STATE_PREPARED, connect uses macAddress from the
                    // constructor, while the init-ok state above used deviceInfo.bleMac.
                    527 -> {
                        deviceManager.upgradeHelper?.apply { address = source.readAddress() }
                        deviceManager.upgradeHelper?.connect(AppContextHolder.getAppContext(), macAddress)
                        deviceManager.upgradeHelper?.start()
                        deviceManager.upgradeHelper?.stop()
                        GeoLogUtils.logDebug("-- DfuAdapter.STATE_PREPARED")
                    }
                    // Both 4097 and 4098 are only logged as STATE_DISCONNECTED; nothing is
                    // released or re-registered here.
                    4097, 4098 -> {
                        GeoLogUtils.logDebug("-- DfuAdapter.STATE_DISCONNECTED")
                    }
                    else -> BleLogHelper.logIntString(state, "onStateChanged  state ")
                }
            }
            1 -> { // DfuController
                val dfuController = owner as DfuController
                when (state) {
                    258 -> {
                        BleLogHelper.logWithSuffix("-- DfuAdapter.STATE_INIT_OK  connDevice ", deviceInfo.bleMac)
                        dfuController.firmwareCallback?.setDeviceAddress(deviceInfo.bleMac)
                    }
                    527 -> {
                        dfuController.firmwareCallback?.apply { address = source.readAddress() }
                        dfuController.firmwareCallback?.connect(AppContextHolder.getAppContext(), macAddress)
                        dfuController.firmwareCallback?.start()
                        dfuController.firmwareCallback?.stop()
                        GeoLogUtils.logDebug("-- DfuAdapter.STATE_PREPARED")
                    }
                    4097, 4098 -> {
                        GeoLogUtils.logDebug("-- DfuAdapter.STATE_DISCONNECTED")
                    }
                    else -> BleLogHelper.logIntString(state, "onStateChanged  state ")
                }
            }
            else -> { // BleCommandManager
                val commandManager = owner as BleCommandManager
                when (state) {
                    258 -> {
                        GeoLogUtils.logDebug("-- DfuAdapter.STATE_INIT_OK  connDevice " + deviceInfo.bleMac)
                        // this device type needs extra time before the address is set
                        if (deviceInfo.deviceType == "3880") {
                            // Blocks whichever thread delivers this callback for 10 seconds before
                            // the address is set; other device types set it at once.
                            Thread.sleep(10000L)
                        }
                        commandManager.progressCallback?.setDeviceAddress(deviceInfo.bleMac)
                    }
                    527 -> {
                        commandManager.progressCallback?.apply { address = source.readAddress() }
                        commandManager.progressCallback?.connect(AppContextHolder.getAppContext(), macAddress)
                        commandManager.progressCallback?.start()
                        commandManager.progressCallback?.stop()
                        GeoLogUtils.logDebug("-- DfuAdapter.STATE_PREPARED")
                    }
                    4097, 4098 -> {
                        GeoLogUtils.logDebug("-- DfuAdapter.STATE_DISCONNECTED")
                    }
                    else -> BleLogHelper.logIntString(state, "onStateChanged  state ")
                }
            }
        }
    }

    /**
     * Handles DFU process states. Only the state logged as PROGRESS_IMAGE_ACTIVE_SUCCESS (258)
     * acts: it posts FIRMWARE_UPDATE_END with true, then mode 0 registers the owner's bleListener
     * on the Bluetooth manager again and the other mode writes to preferences under
     * zd_device_dfu_file_path; the remaining states are only logged.
     */
    override fun onProcessStateChanged(state: Int, throughput: Throughput?) {
        when (mode) {
            0 -> { // FunDoDeviceManager
                GeoLogUtils.logDebug("DfuHelperCallback  onProcessStateChanged  ")
                when (state) {
                    514 -> GeoLogUtils.logDebug("DfuHelperCallback  PROGRESS_STARTED ")
                    258 -> {
                        GeoLogUtils.logDebug("PROGRESS_IMAGE_ACTIVE_SUCCESS ")
                        EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", true))
                        ManagerHolder.getBluetoothManager().registerListener((owner as FunDoDeviceManager).bleListener)
                    }
                    523 -> GeoLogUtils.logDebug("DfuHelperCallback  PROGRESS_PENDING_ACTIVE_IMAGE ")
                    521 -> GeoLogUtils.logDebug("DfuHelperCallback   PROGRESS_START_DFU_PROCESS ")
                    else -> BleLogHelper.logIntString(state, "无消息  state  ")
                }
            }
            1 -> { // DfuController
                GeoLogUtils.logDebug("DfuHelperCallback  onProcessStateChanged  ")
                when (state) {
                    514 -> GeoLogUtils.logDebug("DfuHelperCallback  PROGRESS_STARTED ")
                    258 -> {
                        GeoLogUtils.logDebug("PROGRESS_IMAGE_ACTIVE_SUCCESS ")
                        EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", true))
                    }
                    523 -> GeoLogUtils.logDebug("DfuHelperCallback  PROGRESS_PENDING_ACTIVE_IMAGE ")
                    521 -> GeoLogUtils.logDebug("DfuHelperCallback   PROGRESS_START_DFU_PROCESS ")
                    else -> BleLogHelper.logIntString(state, "无消息  state  ")
                }
            }
            else -> { // BleCommandManager
                GeoLogUtils.logDebug("DfuHelperCallback  onProcessStateChanged  ")
                when (state) {
                    514 -> GeoLogUtils.logDebug("DfuHelperCallback  PROGRESS_STARTED ")
                    258 -> {
                        GeoLogUtils.logDebug("PROGRESS_IMAGE_ACTIVE_SUCCESS ")
                        EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", true))
                        SharedPrefsUtils.putValue("", "zd_device_dfu_file_path")
                    }
                    523 -> GeoLogUtils.logDebug("DfuHelperCallback  PROGRESS_PENDING_ACTIVE_IMAGE ")
                    521 -> GeoLogUtils.logDebug("DfuHelperCallback   PROGRESS_START_DFU_PROCESS ")
                    else -> BleLogHelper.logIntString(state, "无消息  state  ")
                }
            }
        }
    }

    /**
     * All three branches post the same event; info!! throws a NullPointerException when the SDK
     * passes null, so no event is posted in that case.
     */
    override fun onProgressChanged(info: DfuProgressInfo?) {
        when (mode) {
            0 -> EventBus.getDefault()
                .post(EventMessage("FIRMWARE_UPDATE_PROGRESS", info!!.c))
            1 -> EventBus.getDefault()
                .post(EventMessage("FIRMWARE_UPDATE_PROGRESS", info!!.c))
            else -> EventBus.getDefault()
                .post(EventMessage("FIRMWARE_UPDATE_PROGRESS", info!!.c))
        }
    }

    /**
     * Every mode reports failure as FIRMWARE_UPDATE_END with false, the same event type that
     * success posts with true, so listeners tell them apart by the payload; errorCode and subCode
     * are logged only in the other mode.
     */
    override fun onError(errorCode: Int, subCode: Int) {
        when (mode) {
            0 -> EventBus.getDefault()
                .post(EventMessage("FIRMWARE_UPDATE_END", false))
            1 -> {
                GeoLogUtils.logDebug("onError ")
                EventBus.getDefault()
                    .post(EventMessage("FIRMWARE_UPDATE_END", false))
            }
            else -> {
                GeoLogUtils.logDebug("onError $errorCode  $subCode")
                EventBus.getDefault()
                    .post(EventMessage("FIRMWARE_UPDATE_END", false))
            }
        }
    }
}
