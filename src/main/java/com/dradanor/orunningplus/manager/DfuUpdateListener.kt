/*
 * Receives the Nordic DFU library's callbacks during a firmware update and passes them on to
 * logging and the app's event bus. The value of kind picks a branch inside each callback; most
 * callbacks log the same text on either branch. Progress is posted as FIRMWARE_UPDATE_PROGRESS
 * with the percent. Failure posts FIRMWARE_UPDATE_END with false. Completion writes device info to
 * Realm, unregisters the owner's listener and then posts FIRMWARE_UPDATE_END with true.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.function.firmware.DeviceInfoRealmWriter
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import app.database.RealmDatabase

/**
 * In onDfuCompleted, kind 0 requires owner to be a DfuController and any other kind requires a
 * BleCommandManager, or the cast there throws ClassCastException.
 */
class DfuUpdateListener(val owner: WatchCommandInterface, val kind: Int) :
    DfuProgressListenerAdapter() {
    override fun onDeviceConnecting(deviceAddress: String) {
        // Only kind 1 logs the connecting address; kind 0 and every other value just call the
        // superclass.
        when (kind) {
            1 -> {
                super.onDeviceConnecting(deviceAddress)
                GeoLogUtils.logDebug("nordic 升级监听 onDeviceConnecting  $deviceAddress")
            }

            else ->{
                super.onDeviceConnecting(deviceAddress)
            }
        }
    }

    /**
     * Both branches log the same text, and unlike onDeviceConnecting this does not call the
     * superclass.
     */
    override fun onDeviceConnected(deviceAddress: String) {
        when(kind){
            0 ->{
            GeoLogUtils.logDebug("nordic 升级监听 固件升级  ")
        }
            else -> {
                GeoLogUtils.logDebug("nordic 升级监听 固件升级  ")
            }
        }
    }

    override fun onDfuProcessStarting(deviceAddress: String) {
        when (kind) {
            0 -> {
                GeoLogUtils.logDebug("nordic 升级监听 开始固件升级中  ")
            }

            else -> {
                GeoLogUtils.logDebug("nordic 升级监听 开始固件升级中  ")
            }
        }
    }

    override fun onDfuProcessStarted(deviceAddress: String) {
        when (kind) {
            0 -> {
                GeoLogUtils.logDebug("nordic 升级监听 开始固件升级")
            }

            else -> {
                GeoLogUtils.logDebug("nordic 升级监听 开始固件升级")
            }
        }
    }


    override fun onEnablingDfuMode(deviceAddress: String) {
        when (kind) {
            0 -> {
                GeoLogUtils.logDebug("dfu模式  s $deviceAddress")
            }

            else -> {
                GeoLogUtils.logDebug("dfu模式  s $deviceAddress")
            }
        }
    }

    override fun onProgressChanged(
        deviceAddress: String,
        percent: Int,
        speed: Float,
        avgSpeed: Float,
        currentPart: Int,
        partsTotal: Int
    ) {
        // Both branches do the same work: call the superclass, log the percent and post it.
        when (kind) {
            0 -> {
                super.onProgressChanged(
                    deviceAddress,
                    percent,
                    speed,
                    avgSpeed,
                    currentPart,
                    partsTotal
                )
                GeoLogUtils.logDebug("nordic 升级监听  $percent")
                // For example, percent 42 posts EventMessage("FIRMWARE_UPDATE_PROGRESS", 42) for
                // event-bus subscribers to show.
                app.callbacks.EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_PROGRESS", percent))
            }

            else -> {
                super.onProgressChanged(
                    deviceAddress,
                    percent,
                    speed,
                    avgSpeed,
                    currentPart,
                    partsTotal
                )
                GeoLogUtils.logDebug("nordic 升级监听  $percent")
                app.callbacks.EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_PROGRESS", percent))
            }
        }
    }

    override fun onFirmwareValidating(deviceAddress: String) {
        when (kind) {
            0 -> {
                GeoLogUtils.logDebug("nordic 升级监听 固件校验中。。")
            }

            else -> {
                GeoLogUtils.logDebug("nordic 升级监听 固件校验中。。")
            }
        }
    }

    override fun onDeviceDisconnecting(deviceAddress: String) {
        when (kind) {
            0 -> {
                GeoLogUtils.logDebug("nordic 升级监听 固件设备断开中")
            }

            else -> {
                GeoLogUtils.logDebug("nordic 升级监听 固件设备断开中")
            }
        }
    }

    override fun onDeviceDisconnected(deviceAddress: String) {
        when (kind) {
            0 -> {
                GeoLogUtils.logDebug("nordic 升级监听 固件设备已断开")
            }

            else -> {
                GeoLogUtils.logDebug("nordic 升级监听 固件设备已断开")
            }
        }
    }

    /**
     * An abort only logs, so no FIRMWARE_UPDATE_END event is posted on this path.
     */
    override fun onDfuAborted(deviceAddress: String) {
        when (kind) {
            0 -> {
                GeoLogUtils.logDebug("nordic 升级监听 固件升级退出")
            }

            else -> {
                GeoLogUtils.logDebug("nordic 升级监听 固件升级退出")
            }
        }
    }

    override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
        when (kind) {
            0 -> {
                super.onError(deviceAddress, error, errorType, message)
                GeoLogUtils.logError(
                    "nordic 升级监听 固件升级失败 $error  $deviceAddress   $errorType  $message"
                )
                // False marks the update as failed; unlike onDfuCompleted, this path writes
                // nothing to Realm and unregisters no listener.
                app.callbacks.EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", false))
            }

            else -> {
                super.onError(deviceAddress, error, errorType, message)
                GeoLogUtils.logError(
                    "nordic 升级监听 固件升级失败 $error  $deviceAddress   $errorType  $message"
                )
                app.callbacks.EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", false))
            }
        }
    }

    override fun onDfuCompleted(deviceAddress: String) {
        when (kind) {
            0 -> {
                super.onDfuCompleted(deviceAddress)
                // The cast smart-casts owner so that owner.dfuProgressListener below compiles; it
                // throws if owner is another type.
                owner as DfuController
                val deviceModel = AccountManager.getInstance().getDeviceInfo()
                // writeBlocking runs the write on the calling thread. Besides the listener it
                // unregisters, the code 10 passed to DeviceInfoRealmWriter is what differs from
                // the 13 used on the other branch.
                RealmDatabase.db.writeBlocking(DeviceInfoRealmWriter(deviceModel, 10))
                // Removes the controller's own progress listener from the DFU service once the
                // update has finished.
                DfuServiceListenerHelper.unregisterProgressListener(
                    AppContextHolder.getAppContext(),
                    owner.dfuProgressListener
                )
                // This is posted only after the database write and the unregister call, so
                // subscribers see the end event after both have run.
                app.callbacks.EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", true))
            }

            else -> {
                super.onDfuCompleted(deviceAddress)
                GeoLogUtils.logDebug("nordic 升级监听  onDfuCompleted")
                // The smart-cast gives access to owner.bluetoothHelper, which is the listener
                // unregistered below.
                owner as BleCommandManager
                val deviceModel = AccountManager.getInstance().getDeviceInfo()
                // Same write as the kind 0 branch, but with code 13 instead of 10.
                RealmDatabase.db.writeBlocking(DeviceInfoRealmWriter(deviceModel, 13))
                DfuServiceListenerHelper.unregisterProgressListener(
                    AppContextHolder.getAppContext(),
                    owner.bluetoothHelper
                )
                app.callbacks.EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", true))
                // Only this branch also updates the zd_device_dfu_file_path preference after a
                // successful update.
                SharedPrefsUtils.putValue("", "zd_device_dfu_file_path")
            }
        }
    }

}
