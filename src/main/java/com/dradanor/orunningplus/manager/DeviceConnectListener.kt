/*
 * Handles the Bluetooth library's callbacks for one WatchConnectionManager: incoming data frames
 * and connection-state changes. Incoming bytes are reassembled by the manager. Blood-oxygen
 * history frames (command -81) are decoded here into date/value maps, and every other command goes
 * to KCTBluetoothCommand's parser; both results go to the manager's regionMapHelper. State changes
 * branch on whether the current device is in DFU mode. In DFU mode a connection starts a firmware
 * upgrade chosen by the device platform; otherwise states are reported to the user manager, status
 * codes are written to the device's Realm record, and dropped links are retried. The manager's
 * pendingCount, sendEnabled, firmwarePath and connectedDevice are read and changed here, so the
 * manager and this listener share that state.
 */
package com.dradanor.orunningplus.manager

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import bleutils.ByteHexUtils
import com.dradanor.orunningplus.utils.DateFormatUtils
import app.database.RealmDatabase
import app.debug.BleLogHelper
import no.nordicsemi.android.dfu.DfuServiceInitiator
import com.kct.bluetooth.bean.BluetoothLeDevice
import com.kct.bluetooth.callback.IConnectListener
import com.kct.command.KCTBluetoothCommand
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.firmware.DeviceInfoRealmWriter
import com.dradanor.orunningplus.function.firmware.DispatchRunnable
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.dradanor.orunningplus.function.firmware.fundo.DfuService
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class DeviceConnectListener(private val deviceManager: WatchConnectionManager) : IConnectListener {

    /** The manager this listener serves, as the BLE connector reads it for state changes. */
    val value: WatchConnectionManager
        get() = deviceManager

    /** The same manager, as the packet handler reads it. */
    val device: WatchConnectionManager
        get() = deviceManager

    /**
     * Handles raw bytes from the device. When reassemblePacket returns null, nothing is parsed and
     * the method returns.
     */
    override fun onCommand_d2a(data: ByteArray) {
        val tag = LogTags.TAG
        BleLogHelper.logTwoStrings("数据返回 onReceiveMessage ", ByteHexUtils.toHexString(data))
        try {
            val bArrays = deviceManager.reassemblePacket(data)
            if (bArrays == null) {
                GeoLogUtils.logDebug("getIntactData data == null")
                return
            }
            // Byte 2 is the command. Only -81 is parsed here; every other command is handed the
            // whole frame: its header, then the reassembled body.
            val cmd = bArrays[2]
            when (cmd) {
                (-81).toByte() -> {  //历史血氧解析
                    // Skips the 5-byte frame header, so his holds only 7-byte history records.
                    val his = ByteArray(bArrays.size - 5)
                    System.arraycopy(bArrays, 5, his, 0, bArrays.size - 5)
                    val list = ArrayList<HashMap<String, Any>>()
                    var i = 0
                    GeoLogUtils.logDebug("歷史血氧解析 原始数据  " + ByteHexUtils.toHexString(his))
                    // Each record is year-after-2000, month, day, hour, minute, second, then the
                    // oxygen value. Example: bytes 24,3,5,14,30,0,97 build "2024-3-5 14:30:0" and
                    // give bo = 97. If the body length is not a multiple of 7, the index reads
                    // past the end and throw, the catch below logs it, and no list is delivered.
                    while (i < his.size) {
                        val stringBuilder = StringBuilder()
                        stringBuilder.append("20" + his[i].toInt())
                        stringBuilder.append("-" + his[i + 1])
                        stringBuilder.append("-" + his[i + 2])
                        stringBuilder.append(" " + his[i + 3])
                        stringBuilder.append(":" + his[i + 4])
                        stringBuilder.append(":" + his[i + 5])
                        val tag = LogTags.TAG
                        GeoLogUtils.logDebug("歷史血氧解析  $stringBuilder")
                        val format = "yyyy-MM-dd HH:mm:ss"
                        val date = DateFormatUtils.parseDate(stringBuilder.toString(), format)
                        val item = HashMap<String, Any>()
                        item["date"] = date
                        item["bo"] = his[i + 6].toInt()
                        list.add(item)
                        i += 7
                    }
                    // Hands the whole decoded list to regionMapHelper together with the command
                    // byte.
                    deviceManager.regionMapHelper.onReceive(cmd, true, list)
                }
                else -> {
                    // The identity check (===) tells an untouched input array apart from a
                    // reassembled body; only the reassembled body gets the manager's frameHeader
                    // prepended.
                    KCTBluetoothCommand.getInstance().d2a_command_Parse(
                        AppContextHolder.getAppContext(),
                        if (bArrays === data) data else deviceManager.frameHeader + bArrays,
                        deviceManager.regionMapHelper
                    )
                }
            }
        } catch (e: Exception) {
            // Any parsing exception is logged and swallowed, so the listener never throws back
            // into the Bluetooth library.
            e.printStackTrace()
            val tag = LogTags.TAG
            GeoLogUtils.logErrorTagged("数据解析错误   ", e)
        }
    }

    override fun onConnectDevice(p0: BluetoothDevice?) {
        val tag = LogTags.TAG
        GeoLogUtils.logDebug(" onConnectDevice  p0  $p0")
    }

    /**
     * newState drives everything here; the state argument is only logged. The current device's
     * isDfuDevice flag decides between the upgrade flow and the normal connection flow.
     */
    override fun onConnectState(state: Int, newState: Int) {
        val tag = LogTags.TAG
        val device = AccountManager.getSettingsManager().getCurrentDevice()
        GeoLogUtils.logDebug("onConnectState: state  $state   newState   $newState  device  $device ")
        val currentDevice: DeviceInfoModel = AccountManager.getSettingsManager().getCurrentDevice()
        if (currentDevice.isDfuDevice) {
            GeoLogUtils.logDebug("连接DFU设备  $newState")
            when (newState) {
                3 -> { //连接成功
                    AccountManager.getUserManager().stopSearch()
                    GeoLogUtils.logDebug("DFU设备连接成功  准备开始升级")
                    val currentDevice = AccountManager.getSettingsManager().getCurrentDevice()
                    val hardwareType: String? = currentDevice.platform
                    deviceManager.firmwarePath = currentDevice.firmwarePath
                    // A missing, empty or invalid firmware path writes status 5 to the device
                    // record and disconnects, so no upgrade is attempted.
                    if (deviceManager.firmwarePath == null || deviceManager.firmwarePath!!.isEmpty() || !DateUtils.isValidFilePath(
                            deviceManager.firmwarePath
                        )
                    ) {
                        RealmDatabase.db.writeBlocking(DeviceInfoRealmWriter(currentDevice, 5))
                        AccountManager.getBluetoothManager().disConnect_a2d()
                        return
                    }
                    GeoLogUtils.logDebug("deviceDFUStateConnect: filePath = " + deviceManager.firmwarePath)
                    // The platform string selects the upgrade engine: "10" uses startPxiUpgrade,
                    // "20"/"21" use startRegionUpgrade, "0" uses the Nordic DFU service, and any
                    // other value is only logged.
                    when (hardwareType!!) {
                        "10" -> {
                            val filePath = deviceManager.firmwarePath
                            if (filePath != null) {
                                // The progress screen is opened only when it is not already on
                                // top. Starting an activity from the application context needs
                                // FLAG_ACTIVITY_NEW_TASK, and CLEAR_TASK clears the task's
                                // existing activities. The upgrade starts either way.
                                if (!deviceManager.isFirmwareUpdateActivityTop()) {
                                    val context: Context = AppContextHolder.getAppContext()
                                    val intent = Intent(context, FirmwareUpdateActivity::class.java)
                                    intent.putExtra("IsUnfinished", true)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    context.startActivity(intent)
                                }
                                deviceManager.startPxiUpgrade(filePath)
                            }
                        }
                        "20", "21" -> {
                            val filePath = deviceManager.firmwarePath
                            GeoLogUtils.logDebug("启动 锐域平台 升级方法 filePath " + (filePath == null || filePath.isEmpty()) + " ")
                            filePath?.let {
                                if (!deviceManager.isFirmwareUpdateActivityTop()) {
                                    val context: Context = AppContextHolder.getAppContext()
                                    val intent = Intent(context, FirmwareUpdateActivity::class.java)
                                    intent.putExtra("IsUnfinished", true)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    context.startActivity(intent)
                                }
                                deviceManager.startRegionUpgrade(it)
                            }
                        }
                        "0" -> { //Nordic平台
                            val filePath = deviceManager.firmwarePath
                            filePath?.let {
                                GeoLogUtils.logDebug("nordic 平台开始升级  $filePath")
                                val exits = File(deviceManager.firmwarePath).exists()
                                BleLogHelper.logBoolean("nordic 文件是否存在  ", exits)
                                DfuServiceInitiator.createDfuNotificationChannel(AppContextHolder.getAppContext())
                                val mac: String?
                                if (SharedPrefsUtils.getBoolean("kct_device_dfu_state", false)) {
                                    mac = currentDevice.dfuBleAddress
                                } else {
                                    mac = currentDevice.macAddress
                                }
                                val starter = DfuServiceInitiator(
                                    mac
                                )
                                starter.setDeviceName(currentDevice.deviceName)
                                // The notification channel is still created above, but the DFU
                                // service is told not to show its own notification.
                                starter.setDisableNotification(true)
                                starter.setZip(filePath)
                                starter.start(AppContextHolder.getAppContext(), DfuService::class.java)
                            }
                        }
                        else -> {
                            GeoLogUtils.logDebug("未知主板类型  $currentDevice")
                        }
                    }
                }
                // In DFU mode a disconnect is only logged; no retry or status write happens.
                0, 4 -> {
                    GeoLogUtils.logDebug("deviceDFUStateConnect: 断开连接 " + AccountManager.getSettingsManager().getCurrentDevice())
                }
                2 -> {
                    GeoLogUtils.logDebug("deviceDFUStateConnect: 正在连接中")
                }
            }
        } else {
            when (newState) {
                2 -> { //连接中
                    GeoLogUtils.logDebug("onConnectState: --连接中")
                    AccountManager.getUserManager().onConnectStatus("CONNECTIONNTING")
                }
                3 -> { //连接成功
                    GeoLogUtils.logDebug("onConnectState: --连接成功 STATE_CONNECTED")
                    // A successful connection resets the retry counter used by the disconnect
                    // branch and writes status 7. DispatchRunnable(…, 5) is then posted to the
                    // main thread 1000 ms later.
                    deviceManager.pendingCount = 0
                    RealmDatabase.db.writeBlocking(DeviceInfoRealmWriter(currentDevice, 7))
                    val runnable: Runnable = DispatchRunnable(deviceManager, 5)
                    val synDataTime = 1000
                    val synDataTimeLong = synDataTime.toLong()
                    Handler(Looper.getMainLooper()).postDelayed(runnable, synDataTimeLong)
                }
                6 -> { //授权拒绝
                    GeoLogUtils.logDebug("onConnectState: --授权拒绝")
                    // Clearing sendEnabled makes later disconnect events return early, so a
                    // refused authorization does not trigger reconnect attempts.
                    deviceManager.sendEnabled = false
                    val currentDevice = AccountManager.getSettingsManager().getCurrentDevice()
                    RealmDatabase.db.writeBlocking(DeviceInfoRealmWriter(currentDevice, 6))
                    AccountManager.getUserManager().onConnectStatus("CONNECTION_FAILED_RECONNECT")
                }
                5 -> { //授权发起
                    GeoLogUtils.logDebug("onConnectState: --授权发起")
                    AccountManager.getUserManager().onConnectStatus("CONNECTIONNTING")
                }
                0, 4 -> { //断开连接
                    // Disconnects are ignored entirely while sendEnabled is false.
                    if (!deviceManager.sendEnabled) return
                    GeoLogUtils.logDebug("onConnectState: 连接失败   " + AccountManager.getSettingsManager().getCurrentDevice() + " ")
                    // A retry needs Bluetooth on, a known connectedDevice, an unbound current
                    // device and pendingCount below 3. With the count going 0, 1 and 2, three
                    // reconnects are tried; the fourth disconnect reports failure and resets the
                    // count to 0.
                    if (BluetoothAdapter.getDefaultAdapter().isEnabled && deviceManager.pendingCount < 3 && deviceManager.connectedDevice != null && !AccountManager.getSettingsManager().getCurrentDevice()
                            .isBind
                    ) {
                        deviceManager.pendingCount++
                        val needPair: Boolean = SharedPrefsUtils.getBoolean("FUNDO_NEED_PAIR", false)
                        AccountManager.getBluetoothManager().connect(
                            deviceManager.connectedDevice!!,
                            1,
                            needPair,
                            true,
                            true
                        )
                    } else {
                        GeoLogUtils.logDebug("--连接失败")
                        AccountManager.getUserManager().onConnectStatus("CONNECTION_FAILED_RECONNECT")
                        deviceManager.pendingCount = 0
                    }
                }
                else -> {}
            }
        }
    }

    override fun onScanDevice(p0: BluetoothLeDevice?) {
        val tag = LogTags.TAG
        GeoLogUtils.logDebug(" onScanDevice  p0  $p0")
    }
}
