/*
 * Handles a ring's connection events, firmware version replies and remote-control events for one
 * RingBleManager, writing its connState and driving its follow-up queries. On connect it publishes
 * the state, stores capability flags and the saved device record, and attaches the manager's
 * listeners to the current connection. It then starts the first queries. The firmware query is
 * given a second instance sharing the same manager, whose onVersion writes the split version
 * through DeviceVersionUpdater.
 */
package com.dradanor.orunningplus.manager

import android.os.Handler
import android.os.Looper
import com.dravelio.ble.conn.callback.CRPFirmwareVersionCallback
import com.dravelio.ble.conn.listener.CRPBleConnectionStateListener
import com.dravelio.ble.conn.listener.CRPRemoteControlDetailsListener
import com.dravelio.ble.conn.type.CRPRemoteControlType
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.function.dialSelect.DialSyncCallback
import com.dradanor.orunningplus.function.firmware.DeviceInfoRealmWriter
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import app.debug.BleLogHelper
import java.util.Date

class RingConnectionCallback(private val ringManager: RingBleManager) : CRPFirmwareVersionCallback, CRPBleConnectionStateListener, CRPRemoteControlDetailsListener {
    override fun onConnectionStateChange(connectionState: Int) {
        var deviceInfoModel: DeviceInfoModel?
        when (connectionState) {
            2 -> {
                GeoLogUtils.logError("setConnectionStateListener: 连接成功")
                ringManager.connState = 2
                ManagerHolder.getUserManager().notifyConnectionState("CONNECTION_SUCCESS")
                ringManager.bleConnection?.syncTime()
                // Capability flags are written to shared preferences on every connect, overwriting
                // earlier values, before the device record is written.
                SharedPrefsUtils.putValue(true,"device_ring")
                SharedPrefsUtils.putValue(1,"is_support_health_data_type")
                SharedPrefsUtils.putValue(true,"support_fit_bp")
                SharedPrefsUtils.putValue(true,"device_support_hr")
                SharedPrefsUtils.putValue(15317L,"oplayer_device_function_long")

                deviceInfoModel = ManagerHolder.getUserManager().getSavedDevice()
                // writeBlocking runs on the calling thread, so the saved device record is written
                // before any listener is attached.
                RealmDatabase.db.writeBlocking(DeviceInfoRealmWriter(deviceInfoModel,4))
                // Every listener comes from a field of ringManager and is attached to the
                // connection that is current at this moment. A later connection only gets them
                // when this branch runs again.
                ringManager.bleConnection?.setBatteryListener(ringManager.batteryListener)
                ringManager.bleConnection?.setStepsChangeListener(ringManager.notifyTask)
                ringManager.bleConnection?.setActionDetailsListener(ringManager.actionDetailsListener)
                ringManager.bleConnection?.setSleepChangeListener(ringManager.statusListener)
                ringManager.bleConnection?.setHeartRateChangeListener(ringManager.scheduler)
                ringManager.bleConnection?.setTrainingListener(ringManager.modeNotifier)
                ringManager.bleConnection?.setBloodOxygenChangeListener(ringManager.bloodOxygenChangeListener)
                ringManager.bleConnection?.setHrvChangeListener(ringManager.hrvChangeListener)
                ringManager.bleConnection?.setGoalsListener(ringManager.goalsListener)
                ringManager.bleConnection?.setStressChangeListener(ringManager.stressChangeListener)
                ringManager.bleConnection?.setWearStateChangeListener(ringManager.wearStateChangeListener)
                ringManager.bleConnection?.setActivityReminderListener(ringManager.activityReminderListener)
                ringManager.bleConnection?.setRemoteControlDetailsListener(ringManager.disconnectListener)
                ringManager.bleConnection?.setBloodPressureListener(ringManager.bloodPressureListener)
                ringManager.bleConnection?.queryOtaState(DialSyncCallback(7))

                ringManager.queryPower()
                // A new callback that shares this ringManager receives the version through
                // onVersion.
                ringManager.bleConnection?.queryFirmwareVersion(RingConnectionCallback(ringManager))
                ringManager.bleConnection?.querySupportTraining()
                ringManager.todayQuery(Date())

                GeoLogUtils.logDebug("停止搜索 STATE_CONNECTED")
                // Scanning stops only after all the setup calls above have been issued.
                ManagerHolder.getUserManager().stopScan()
            }

            1 -> {
                ringManager.connState = 1
                ManagerHolder.getUserManager().notifyConnectionState("CONNECTIONNTING")
            }

            0 -> {
                ringManager.connState = 3
                GeoLogUtils.logError("setConnectionStateListener: 断开连接")
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.postDelayed({ }, 1000)
                // connState is set before the close, so it already reads 3 while the connection is
                // torn down.
                ringManager.bleConnection?.close()
            }

            else -> {
                BleLogHelper.logIntString(connectionState, "未知连接状态 ")
            }
        }
    }

    override fun onVersion(firmwareVersion: String?) {
        GeoLogUtils.logDebug("CPRRingManager syncFirmData  $firmwareVersion ")
        // A null version stops here. Its "-" separated parts go to the device-info update.
        if (firmwareVersion == null) return
        val strings = firmwareVersion.split("-")
        // The current device info from the settings manager and the split parts are passed, with
        // 1, to DeviceVersionUpdater inside a blocking write. For example, "A-B-C" becomes
        // ["A","B","C"], and a version without "-" becomes a one-element list.
        RealmDatabase.db.writeBlocking(DeviceVersionUpdater(ManagerHolder.getSettingsManager().getDeviceInfo(), strings, 1))
    }

    override fun onRemoteControlDetails(code: Int, enabled: Boolean, type: CRPRemoteControlType?) {
        GeoLogUtils.logDebug("CPRRingManager onRemoteControlDetails $code $enabled $type")
        // Only an enabled camera event calls takePictures. The code and all other types are just
        // logged.
        if(enabled && type == CRPRemoteControlType.CAMERA){
            ringManager.takePictures()
        }
    }
}
