/*
 * Passes Nordic DFU firmware-upgrade callbacks on to the app. Progress changes are logged and
 * posted as FIRMWARE_UPDATE_PROGRESS events. The other stage callbacks only log, and some also
 * pass through to the adapter's own handling. Every method branches on mode, but each branch runs
 * the same statements, so the mode given to the constructor does not change behaviour. Completion,
 * error and abort are never posted as events here.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.GeoLogUtils
import event.EventMessage
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter

/**
 * mode is only ever tested as 0 versus any other value.
 */
class UpgradeProgressListener(val mode: Int) : DfuProgressListenerAdapter() {

    /**
     * Completion goes to the superclass only, and no completion event is posted, so subscribers
     * see at most the last progress value.
     */
    override fun onDfuCompleted(deviceAddress: String) {
        when(mode){
            0 -> {
                super.onDfuCompleted(deviceAddress)
            }
            else -> {
                super.onDfuCompleted(deviceAddress)
            }
        }
    }

    /**
     * Only progress reaches subscribers; speed, average speed and the part numbers go only to the
     * superclass.
     */
    override fun onProgressChanged(
        deviceAddress: String,
        progress: Int,
        speed: Float,
        avgSpeed: Float,
        currentPart: Int,
        partsTotal: Int
    ) {
        when(mode){
            0 -> {
                super.onProgressChanged(deviceAddress, progress, speed, avgSpeed, currentPart, partsTotal)
                GeoLogUtils.logDebug("nordic 升级监听  $progress")
                // The event carries the raw progress Int as the library reported it, with no
                // scaling or clamping.
                app.callbacks.EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_PROGRESS", progress))
            }
            else -> {
                super.onProgressChanged(deviceAddress, progress, speed, avgSpeed, currentPart, partsTotal)
                GeoLogUtils.logDebug("nordic 升级监听  $progress")
                app.callbacks.EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_PROGRESS", progress))
            }
        }
    }

    /**
     * Errors reach only the superclass. No event is posted, so this class never signals a failure
     * to event subscribers.
     */
    override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
        when(mode){
            0 -> {
                super.onError(deviceAddress, error, errorType, message)
            }
            else -> {
                super.onError(deviceAddress, error, errorType, message)
            }
        }
    }

    /**
     * Logs only and does not call the superclass, unlike onDeviceConnecting below.
     */
    override fun onDeviceConnected(deviceAddress: String) {
        when(mode){
            0 -> {
                GeoLogUtils.logDebug("nordic 升级监听 固件升级  ")
            }
            else -> {
                GeoLogUtils.logDebug("nordic 升级监听 固件升级  ")
            }
        }
    }

    /**
     * This stage and the started, enabling-DFU, disconnect and validating stages below only write
     * a log line.
     */
    override fun onDfuProcessStarting(deviceAddress: String) {
        when(mode){
            0 -> {
                GeoLogUtils.logDebug("nordic 升级监听 开始固件升级中  ")
            }
            else -> {
                GeoLogUtils.logDebug("nordic 升级监听 开始固件升级中  ")
            }
        }
    }

    override fun onDfuProcessStarted(deviceAddress: String) {
        when(mode){
            0 -> {
                GeoLogUtils.logDebug("nordic 升级监听 开始固件升级")
            }
            else -> {
                GeoLogUtils.logDebug("nordic 升级监听 开始固件升级")
            }
        }
    }

    override fun onEnablingDfuMode(deviceAddress: String) {
        when(mode){
            0 -> {
                GeoLogUtils.logDebug("dfu模式  s $deviceAddress")
            }
            else -> {
                GeoLogUtils.logDebug("dfu模式  s $deviceAddress")
            }
        }
    }

    override fun onDeviceDisconnecting(deviceAddress: String) {
        when(mode){
            0 -> {
                 GeoLogUtils.logDebug("nordic 升级监听 固件设备断开中")
            }
            else -> {
                GeoLogUtils.logDebug("nordic 升级监听 固件设备断开中")
            }
        }
    }

    override fun onFirmwareValidating(deviceAddress: String) {
        when(mode){
            0 -> {
                GeoLogUtils.logDebug("nordic 升级监听 固件校验中。。")
            }
            else -> {
                GeoLogUtils.logDebug("nordic 升级监听 固件校验中。。")
            }
        }
    }

    override fun onDeviceDisconnected(deviceAddress: String) {
        when(mode){
            0 -> {
                GeoLogUtils.logDebug("nordic 升级监听 固件设备已断开")
            }
            else -> {
                GeoLogUtils.logDebug("nordic 升级监听 固件设备已断开")
            }
        }
    }

    /**
     * Unlike the other connection callbacks, this one calls the superclass before it logs the
     * address.
     */
    override fun onDeviceConnecting(deviceAddress: String) {
        when(mode){
            0 -> {
                super.onDeviceConnecting(deviceAddress)
                GeoLogUtils.logDebug("nordic 升级监听 onDeviceConnecting  $deviceAddress")
            }
            else -> {
                super.onDeviceConnecting(deviceAddress)
                GeoLogUtils.logDebug("nordic 升级监听 onDeviceConnecting  $deviceAddress")
            }
        }
    }

    /**
     * An abort is only logged and nothing is posted, so event subscribers get no signal that the
     * upgrade stopped.
     */
    override fun onDfuAborted(deviceAddress: String) {
        when(mode){
            0 -> {
                GeoLogUtils.logDebug("nordic 升级监听 固件升级退出")
            }
            else -> {
                GeoLogUtils.logDebug("nordic 升级监听 固件升级退出")
            }
        }
    }
}
