/*
 * Drives one family of watches through KCTBluetoothManager. Most interface methods turn app
 * settings or models into a command packet built by BLEBluetoothManager and hand it to sendData,
 * which drops the packet unless the link reports connected. Incoming chunks are rebuilt by
 * reassemblePacket, which keeps its partial-message state in fields between calls, so chunks must
 * be fed to it in arrival order. bindBle makes the first connection from a scan result and saves
 * the pairing settings; connDevice reconnects later using those saved values. Both register
 * bleListener only once, guarded by listenerRegistered. Firmware updates branch on the platform
 * code to Nordic DFU, a GATT OTA path or FirmwareUpgradeHelper, and the companion object turns
 * history sport records into saved sport entries.
 */
package com.dradanor.orunningplus.manager

import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import bleutils.ByteHexUtils
import no.nordicsemi.android.dfu.DfuServiceInitiator
import com.kct.bluetooth.KCTBluetoothManager
import com.kct.bluetooth.utils.Utils
import com.kct.command.BLEBluetoothManager
import com.dradanor.db.model.MenstruationModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.SyncDateRecordModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WorldUserModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.dradanor.orunningplus.function.firmware.fundo.DfuService
import com.dradanor.orunningplus.function.regionMap.DispatchingListener
import com.dradanor.orunningplus.function.trajectory.DispatchRunnable
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.FileUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.polidea.rxandroidble3.scan.ScanResult
import app.database.RealmDatabase
import app.debug.BleLogHelper
import no.nordicsemi.android.dfu.DfuServiceListenerHelper as DfuListenerHelper
import app.format.CommonUtils
import app.dispatch3.ContextHolder
import com.dradanor.orunningplus.utils.LocaleUtils
import notification.NotificationPkg
import app.messaging.MultiModeHandler
import ble.ota.BleGattCallback
import ble.ota.BleOtaInfo
import upgrade.FirmwareUpgradeHelper
import app.reminder.ViewHelper
import java.io.File
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

// BleDeviceManager's device switch knows it as FunDoManager.
typealias FunDoManager = FunDoDeviceManager

class FunDoDeviceManager : WatchCommandInterface {
    var status = 0
    /**
     * Lets bindBle and connDevice register bleListener only once. onDestroy, startPxiUpgrade and
     * startRegionUpgrade clear it, so the next connect registers the listener again.
     * registerListener() registers without reading or setting this flag.
     */
    var listenerRegistered = false
    var cameraOpened = false
    val bleListener = DeviceConnectListener(this)

    var sendEnabled = true

    /** Reconnects tried since the last successful connection (up to 3). */
    var pendingCount = 0
    /**
     * Fetched once when the manager is built. isConnected and sendData use this field, while the
     * connect, register and unregister calls fetch AccountManager.getBluetoothManager() again each
     * time.
     */
    val bluetoothManager: KCTBluetoothManager = AccountManager.getBluetoothManager()
    /**
     * Holds the last path passed to updateFirmware or reConnDfuDevice, and is set before either
     * one branches on the platform code.
     */
    var firmwarePath: String? = null

    /**
     * Holds the message being assembled across chunks. When no message is pending, it is replaced
     * by the incoming chunk itself, and that same array is returned.
     */
    var receiveBuffer: ByteArray? = null
        private set
    /**
     * False only between the first chunk of a multi-chunk message and the chunk that completes it.
     * While it is false, chunks without a header are appended instead of being passed through.
     */
    var packetComplete = true

    /**
     * remainingLength counts the payload bytes still expected, and bufferOffset is the next write
     * position in receiveBuffer. Both return to 0 once a message completes or is dropped.
     */
    var remainingLength = 0
    var bufferOffset = 0
    /** The 8-byte header of the message being assembled, kept from its first chunk. */
    var frameHeader = ByteArray(0)
        private set
    /**
     * Set by startRegionUpgrade. Each call replaces the helper built by the previous call.
     */
    var upgradeHelper: FirmwareUpgradeHelper? = null

    /**
     * The arguments are read by position: latitude is rounded into the current temperature, min
     * into the high and temper into the low. Math.rint rounds halves to even, so 22.5 becomes 22
     * and 23.5 becomes 24.
     */
    override fun SendWeather2Device(location: String?, latitude: Double, min: Double, temper: Double, weatherCode: Int, other: List<*>?) {
        @Suppress("UNCHECKED_CAST") other as MutableList<HashMap<String, Any>>?
        val max = Math.rint(min).toInt()
        val min = Math.rint(temper).toInt()
        val cur = Math.rint(latitude).toInt()
        val map = HashMap<String?, Any?>()
        map.put("highTem", max)
        // When the rounded low equals the rounded high, the low is sent one degree lower, so 20
        // and 20 go out as high 20 and low 19.
        map.put("lowTem", if (min == max) (min - 1) else min)
        map.put("curTem", cur)
        map.put("code", weatherCode)
        val data = BLEBluetoothManager.BLE_COMMAND_a2d_synWeatherData_pack(map)
        sendData(data)
    }

    /**
     * Rebuilds one message from BLE chunks and returns null until the message is whole. A header
     * chunk of 20 bytes that declares length 32 copies its 12 payload bytes, leaves 20 remaining
     * and returns null. A following 20-byte chunk fills bytes 12 to 31 and returns the 32-byte
     * payload; the 8-byte header is kept apart in frameHeader.
     */
    fun reassemblePacket(data: ByteArray?): ByteArray? {
        if (data == null) {
            GeoLogUtils.logDebug("getIntactData data == null")
            return null
        }
        var currentPacket: ByteArray = data
        // A chunk counts as a header only when its first byte is -70 and it is longer than 8
        // bytes. An 8-byte chunk starting with -70 takes the else branch.
        if (currentPacket[0].toInt() == -70 && currentPacket.size > 8) {
            frameHeader = currentPacket.copyOf(8)
            // Bytes 2 and 3 are joined as hex text and parsed in base 16, so they act as a
            // big-endian payload length. For example, 0x01 0x04 gives 260.
            val size = ByteHexUtils.bin2HexStrNoSpace(byteArrayOf(currentPacket.get(2), currentPacket.get(3)))
            remainingLength = Integer.parseInt(size, 16)
            receiveBuffer = ByteArray(remainingLength)
            bufferOffset = 0
            // If the first chunk carries more payload than the declared length, arraycopy throws.
            // The method then logs, leaves packetComplete false and returns null.
            try {
                System.arraycopy(currentPacket, 8, receiveBuffer, bufferOffset,
                    currentPacket.size - 8)
            } catch (exception: Exception) {
                exception.printStackTrace()
                packetComplete = false
                val message = "数组拷贝出错    $exception  "
                GeoLogUtils.logErrorTagged(message, exception)
                return null
            }
            bufferOffset += currentPacket.size - 8
            remainingLength -= currentPacket.size - 8
            if (remainingLength > 0) {
                packetComplete = false
                return null
            } else {
                // The whole message fitted in this one chunk. Both counters reset, because
                // bufferOffset takes remainingLength after it has been zeroed.
                remainingLength = 0
                packetComplete = true
                bufferOffset = remainingLength
            }
        } else {
            if (!packetComplete) {
                val buffer = receiveBuffer
                // Drops the pending message and resets all state when there is no buffer or the
                // chunk would not fit. For example, with a 32-byte buffer at offset 12, a 24-byte
                // chunk exceeds the 20 free bytes and the partial message is lost.
                if (buffer == null || bufferOffset < 0 || currentPacket.size > buffer.size - bufferOffset) {
                    GeoLogUtils.logError("数据包长度超出缓冲区  ${currentPacket.size}  $bufferOffset")
                    remainingLength = 0
                    bufferOffset = 0
                    packetComplete = true
                    return null
                }
                System.arraycopy(currentPacket, 0, buffer, bufferOffset, currentPacket.size)
                bufferOffset += currentPacket.size
                remainingLength -= currentPacket.size
                if (remainingLength > 0) {
                    return null
                } else {
                    remainingLength = 0
                    packetComplete = true
                    bufferOffset = remainingLength
                }
            } else {
                // A chunk without a header that arrives while nothing is pending is returned
                // unchanged as a complete packet.
                receiveBuffer = currentPacket
            }
        }
        return receiveBuffer
    }

    val regionMapHelper = DispatchingListener(this, 13)

    /**
     * Returns without acting unless the scan result and its bleDevice are both present. It records
     * connectedDevice and derives the pairing flag and device type from the raw advertising bytes.
     * It saves FUNDO_NEED_PAIR and stores FUNDO_TYPE as 1, and connDevice reads both values back
     * on later reconnects.
     */
    override fun bindBle(bluetoothLeDevice: BluetoothDeviceInfo) {
        val scanResult: ScanResult? = bluetoothLeDevice.scanResult
        if (scanResult == null) return
        val requiresBonding = scanResult.bleDevice != null
        if (requiresBonding) {
            val bluetoothDevice = scanResult.bleDevice.bluetoothDevice
            connectedDevice = bluetoothDevice
            val needPairing = Utils.shouldPairBeforeConnectGatt(
                bluetoothDevice!!, scanResult.scanRecord.bytes)
            val deviceType = Utils.pickDeviceTypeFrom(
                connectedDevice!!, scanResult.scanRecord.bytes)
            SharedPrefsUtils.putValue(needPairing, "FUNDO_NEED_PAIR")
            SharedPrefsUtils.putValue(1, "FUNDO_TYPE")
            val broadcastData = scanResult.scanRecord.bytes
            GeoLogUtils.logDebug("广播数据  ${ByteHexUtils.bin2HexStr(broadcastData)}")
            com.jieli.component.utils.ComponentUtilsAliases.A(StringBuilder("连接设备  ").append(deviceType).append(" "), needPairing)
            if (!listenerRegistered) {
                listenerRegistered = true
                AccountManager.getBluetoothManager().registerListener(bleListener)
            }
            val connectMessage = "bind:  ble $deviceType  ${needPairing}"
            GeoLogUtils.logDebug(connectMessage)
            // Connects with type 1 and the pairing flag just computed. bleListener is already
            // registered by this point, so callbacks from this connect attempt reach it.
            AccountManager.getBluetoothManager().connect(connectedDevice,
                1,
                needPairing,
                true,
                true
            )
        }

    }

    /**
     * Written only by bindBle, from the scan result. The upgrade paths look the device up again
     * from the stored address instead of using this field.
     */
    var connectedDevice: BluetoothDevice? = null
        private set

    /**
     * Compares the top activity of the first running task with FirmwareUpdateActivity. Any
     * exception inside runCatching gives false, such as an empty task list or a null topActivity.
     * Since API 21, getRunningTasks reports only the caller's own tasks.
     */
    fun isFirmwareUpdateActivityTop(): Boolean {
        val result = runCatching {
            val activityManager = OSportApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getRunningTasks(1)[0].topActivity!!.className
        }
        val isTop = result.getOrNull() == FirmwareUpdateActivity::class.java.name
        return if (result.exceptionOrNull() == null) isTop else false
    }

    override fun isCameraActivityTop(): Boolean = DeviceManagerHelper.isCameraActivityTop()

    /**
     * Every packet in this class passes through this check via sendData, and only connectState 3
     * counts as connected.
     */
    override fun isConnected(): Boolean = bluetoothManager.connectState == 3

    override fun chageLanguage() {
        applyLanguage()
    }

    /**
     * Reconnects to a known address using the FUNDO_TYPE and FUNDO_NEED_PAIR values saved by
     * bindBle, which default to 1 and false. getRemoteDevice throws for an address that is not a
     * valid Bluetooth address.
     */
    override fun connDevice(address: String, fnDeviceAddress: String?) {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val device = bluetoothAdapter.getRemoteDevice(address)
        if (!listenerRegistered) {
            listenerRegistered = true
            AccountManager.getBluetoothManager().registerListener(bleListener)
        }
        val deviceType = SharedPrefsUtils.getInt("FUNDO_TYPE", 1)
        val needPairing = SharedPrefsUtils.getBoolean("FUNDO_NEED_PAIR", false)
        GeoLogUtils.logDebug("重连设备  $deviceType $needPairing")
        // On Android 12 and later, the connect call is made only when BLUETOOTH_CONNECT is
        // granted. Without it the method returns quietly, after the listener has already been
        // registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(OSportApplication.getContext(),
                        "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED ) {
                    AccountManager.getBluetoothManager().connect(device, deviceType, needPairing, true, true)
                }
            }
        } else {
            AccountManager.getBluetoothManager().connect(device, deviceType, needPairing, true, true)
        }
    }

    /**
     * Nothing is queued or retried: a packet built while the link is down is logged and lost.
     */
    fun sendData(data: ByteArray) {
        if (this.isConnected()) {
            val hexString = ByteHexUtils.bin2HexStr(data)
            BleLogHelper.logTwoStrings("下发数据:   ", hexString)
            this.bluetoothManager.sendCommand_a2d(data)
        } else GeoLogUtils.logDebug("设备未连接！")
    }

    /**
     * The item itself is not read. The method resends whatever sendAlarmClocks finds in the
     * database, so the record must already be gone from there.
     */
    override fun delReminds(item: RemindModel) {
        this.sendAlarmClocks()
    }

    /**
     * The unbind packet goes out first, and only while connected. On Android 12 and later without
     * BLUETOOTH_CONNECT the method stops there. Otherwise a DispatchRunnable built with this
     * manager runs on the main thread one second later.
     */
    override fun disConnectBle() {
        GeoLogUtils.logDebug("disConnectBle 发送解绑指令")
        val data = BLEBluetoothManager.BLE_COMMAND_a2d_setUnBindDevice_pack()
        sendData(data)
        val ctx = OSportApplication.getContext()
        val packageManager = ctx.packageManager
        val target = ctx.packageName
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            packageManager.checkPermission("android.permission.BLUETOOTH_CONNECT", target)
            != PackageManager.PERMISSION_GRANTED ) {
            GeoLogUtils.logError("缺少蓝牙权限BLUETOOTH_CONNECT！！！！")
            return
        }
        val deviceInfo = com.jieli.component.utils.ComponentUtilsAliases.h()
        Handler(Looper.getMainLooper()).postDelayed(
            DispatchRunnable(8, this, deviceInfo),
            1000L
        )
    }

    /**
     * Sends all stored alarms as one packet. The rows come from a query string matching bleMac and
     * remind against the two arguments passed with it.
     */
    fun sendAlarmClocks() {
        val deviceInfo = com.jieli.component.utils.ComponentUtilsAliases.h()
        val reminders = com.veepoo.protocol.OneLineHelpers.j(
            arrayOf<Any?>(deviceInfo, false), 2, RealmDatabase.db,
            RemindModel::class, "bleMac == \$0 AND remind == \$1") as List<RemindModel>

        val data = ArrayList<HashMap<String, Any>>()
        // When no rows match, no packet is sent.
        if (reminders.isNotEmpty()) {
            for (reminder in reminders) {
                GeoLogUtils.logDebug("发送闹钟数据 需要移位  $reminder")
                val repeat = reminder.repeatDays
                val map = HashMap<String, Any>()
                val hour = reminder.startHour
                val minute = reminder.startMin
                map["enable"] = reminder.enable
                map["hour"] = hour
                map["minute"] = minute
                // Rotates the repeat string left by one character, so "abcdefg" becomes "bcdefga".
                // A null repeatDays throws, and so does an empty one, since substring(1) needs at
                // least one character.
                val day = repeat!!.substring(1)
                val before = repeat.substring(0, 1)
                val result = day + before
                map["repeat"] = result
                // Every alarm goes out with type 1.
                map["type"] = 1
                GeoLogUtils.logDebug("发送闹钟数据 需要移位  $map")
                data.add(map)
            }
            val bytes = BLEBluetoothManager.BLE_COMMAND_a2d_setAlarmClock_pack(data)
            sendData(bytes)
        }
    }

    /**
     * Only hour24 reaches the packet; the other two packet values are fixed at 0 and false.
     */
    override fun editDialActivity(enable: Boolean, hour24: Boolean) {
        val bytes = BLEBluetoothManager.BLE_COMMAND_a2d_setGesture_pack(0, false, hour24)
        sendData(bytes)
    }

    /**
     * Reads the whole file into memory and returns quietly if that read yields null. Progress and
     * results arrive through FlashPushCallback; only exceptions thrown while starting the push are
     * caught here, and they are logged.
     */
    fun pushWatchFace(filePath: String) {
        val stream = DateUtils.fileToBytes(filePath) ?: return
        GeoLogUtils.logDebug("表盘文件推送开始")
        try {
            KCTBluetoothManager.getInstance().pushFlashData(3, 1, java.io.ByteArrayInputStream(stream), FlashPushCallback(this))
        } catch (e: Exception) {
            GeoLogUtils.logErrorTagged("pushFlashData error", e)
        }
    }

    override fun findDevice() {
        val data = BLEBluetoothManager.BLE_COMMAND_a2d_findDevice_pack()
        sendData(data)
    }

    override fun isOpenCamera(isOpen: Boolean) {
        cameraOpened = true
        // isOpen true sends 1 and false sends 2. cameraOpened is set to true in both cases.
        val photoPack = BLEBluetoothManager.BLE_COMMAND_a2d_setTakePhoto_pack(if (!isOpen) 2 else 1)
        sendData(photoPack)
    }

    override fun onBTOff() {
    }

    override fun onDestroy() {
        // Only clears the flag and leaves bleListener registered with the Bluetooth manager.
        listenerRegistered = false
    }

    /**
     * dfuCallback is registered with the DFU service each time a "0" platform upgrade starts.
     * progressTracker becomes the listener of the BleGattCallback built by startPxiUpgrade.
     */
    val dfuCallback = DfuProgressListener()
    val progressTracker = MultiModeHandler()


    /**
     * The argument is not read. Both units are taken from CURR_UNIT and CURR_UNIT_TEMP, so those
     * preferences must be saved before the call. onTempChange below works the same way.
     */
    override fun onMetricUnitChange(isKmUnit: Boolean) {
        val units = SharedPrefsUtils.getInt("CURR_UNIT", 0)
        val tempUnit = SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0)
        val unitPack = BLEBluetoothManager.BLE_COMMAND_a2d_setUnit_pack(units, tempUnit)
        sendData(unitPack)
    }

    override fun onTempChange(isCelsuis: Boolean) {
        val units = SharedPrefsUtils.getInt("CURR_UNIT", 0)
        val tempUnit = SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0)
        val unitPack = BLEBluetoothManager.BLE_COMMAND_a2d_setUnit_pack(units, tempUnit)
        sendData(unitPack)
    }

    override fun phoneIDLE() {
        // Sends notification type 15 with empty text. 15 is not one of the codes that
        // sendNotification picks.
        val endCallPack = BLEBluetoothManager.BLE_COMMAND_a2d_sendNotificationData_pack(15, "")
        sendData(endCallPack)
    }

    override fun queryPower() {
        val batteryPack = BLEBluetoothManager.BLE_COMMAND_a2d_sendCommandData_pack(4, 64, null)
        sendData(batteryPack)
    }

    /**
     * When kct_device_dfu_state is true, the platform code and address come from the saved DFU
     * preferences instead of the current device info. An empty saved type falls through to the
     * unknown-platform log. The device name is always taken from the current device info.
     */
    override suspend fun reConnDfuDevice(firmwarePath: String) {
        GeoLogUtils.logDebug(
            "重新启动 reConnDfuDevice " + AccountManager.getSettingsManager().getDeviceInfo())
        val userInfo = AccountManager.getSettingsManager().getDeviceInfo()
        val isDfuState = SharedPrefsUtils.getBoolean("kct_device_dfu_state", false)
        val deviceType = if (isDfuState) SharedPrefsUtils.getString("kct_device_dfu_type", "") else userInfo.platformCode
        val deviceAddress = if (isDfuState) SharedPrefsUtils.getString("kct_device_dfu_address", "") else userInfo.address
        this.firmwarePath = firmwarePath
        // For "10", "20", "21" and "22", a disconnected device only triggers a reconnect. The
        // upgrade is not started and must be requested again.
        when (deviceType) {
            "0" -> {
                GeoLogUtils.logDebug("重新启动 nordic平台 升级方法")
                val ctx = OSportApplication.getContext()
                // The progress listener is registered before the DFU service starts, so the
                // service's progress events can reach dfuCallback. The notification channel is
                // created for the DFU service on Android 8 and later.
                DfuListenerHelper.registerProgressListener(ctx, dfuCallback)
                DfuServiceInitiator.createDfuNotificationChannel(ctx)
                DfuServiceInitiator(deviceAddress)
                    .setDeviceName(userInfo.deviceName)
                    .setDisableNotification(true)
                    .setZip(firmwarePath)
                    .start(ctx, DfuService::class.java)
            }
            "10" -> if (this.isConnected()) {
                GeoLogUtils.logDebug("启动 原相平台 升级方法")
                this.startPxiUpgrade(firmwarePath)
            } else
                AccountManager.getUserManager().reconnectLast()
            "20", "21", "22" -> if (this.isConnected()) {
                GeoLogUtils.logDebug("锐域设备重新升级 升级方法")
                this.startRegionUpgrade(firmwarePath)
            } else {
                AccountManager.getUserManager().reconnectLast()
            }
            else -> GeoLogUtils.logDebug("未知主板类型  $deviceType")
        }
    }

    override fun registerListener() {
        GeoLogUtils.logDebugTagged("FunDoManager", "registerListener")
        AccountManager.getBluetoothManager().registerListener(bleListener)
    }

    override fun resetWatch() {
        val resetPack = BLEBluetoothManager.BLE_COMMAND_a2d_sendReset_pack()
        sendData(resetPack)
    }

    /**
     * Sends the enable flag and the start and end hour and minute as one do-not-disturb packet.
     */
    override fun saveDisturbRemidns(reminds: RemindModel) {
        val hashMap = HashMap<String, Any>()
        hashMap["enable"] = reminds.enable
        hashMap["startHour"] = reminds.startHour
        hashMap["startMin"] = reminds.startMin
        hashMap["endHour"] = reminds.endHour
        hashMap["endMin"] = reminds.endMin
        val setDisturbPack = BLEBluetoothManager.BLE_COMMAND_a2d_setDisturb_pack(hashMap)
        sendData(setDisturbPack)
    }

    /**
     * repeat must be non-null, or the !! throws before anything is sent.
     */
    override fun saveDrinkRemidns(reminds: RemindModel) {
        val hashMap = HashMap<String, Any>()
        hashMap["enable"] = reminds.enable
        hashMap["startHour"] = reminds.startHour
        hashMap["startMin"] = reminds.startMin
        hashMap["endHour"] = reminds.endHour
        hashMap["endMin"] = reminds.endMin
        hashMap["repeat"] = reminds.repeat!!
        hashMap["interval"] = reminds.interval
        val setDrinkPack = BLEBluetoothManager.BLE_COMMAND_a2d_setDrink_pack(hashMap)
        sendData(setDrinkPack)
    }

    override fun saveHRRemidns(reminds: RemindModel) {
        val hashMap = HashMap<String, Any>()
        hashMap["enable"] = reminds.enable
        hashMap["startHour"] = reminds.startHour
        hashMap["startMin"] = reminds.startMin
        hashMap["endHour"] = reminds.endHour
        hashMap["endMin"] = reminds.endMin
        hashMap["interval"] = reminds.interval
        val setAutoHeartPack = BLEBluetoothManager.BLE_COMMAND_a2d_setAutoHeartData_pack(hashMap)
        sendData(setAutoHeartPack)
    }

    /**
     * startTime is in seconds and is multiplied by 1000 to give Date its milliseconds.
     */
    override fun saveMenstruation(menstruation: MenstruationModel) {
        val setMenstrualPack = BLEBluetoothManager.BLE_COMMAND_a2d_setMenstrualCycle(Date(
            menstruation.startTime * 1000), menstruation.cycleLength, menstruation.periodLength, menstruation.cycleLength, false, 0)
        sendData(setMenstrualPack)
        GeoLogUtils.logDebug("月经发送成功 ")
    }

    /**
     * Saving comes first, so the alarm list that sendAlarmClocks reads back from the database
     * already holds the new rows.
     */
    override fun saveReminds(remindList: List<*>?) {
        @Suppress("UNCHECKED_CAST") remindList as List<RemindModel>
        DeviceManagerHelper.saveReminds(remindList)
        this.sendAlarmClocks()
    }

    /**
     * Only whole hours are sent for start and end, under keys that differ from the other reminder
     * maps. repeat must be non-null.
     */
    override fun saveSedentaryRemidns(reminds: RemindModel) {
        val hashMap = HashMap<String, Any>()
        hashMap["enable"] = reminds.enable
        hashMap["start"] = reminds.startHour
        hashMap["end"] = reminds.endHour
        hashMap["repeat"] = reminds.repeat!!
        hashMap["time"] = reminds.interval
        hashMap["threshold"] = reminds.threshold
        val setSedentaryPack = BLEBluetoothManager.BLE_COMMAND_a2d_setSedentary_pack(hashMap)
        sendData(setSedentaryPack)
    }

    override fun saveTempRemidns(reminds: RemindModel) {
        val setTempPack = BLEBluetoothManager.BLE_COMMAND_a2d_setBodyTemperatureMonitoringConf_pack(
            reminds.enable,
            reminds.startHour,
            reminds.startMin,
            reminds.endHour,
            reminds.endMin,
            reminds.interval
        )
        sendData(setTempPack)
    }

    /**
     * Sends two packets: the step goal, then both strides. toInt truncates each stride, so 72.9
     * becomes 72.
     */
    override fun saveUserInfo(userinfo: UserInfoModel) {
        val goalPack = BLEBluetoothManager.BLE_COMMAND_a2d_setGoal_pack(userinfo.stepGoal)
        sendData(goalPack)
        GeoLogUtils.logDebug("saveUserInfo: walkingStride = ${userinfo.walkingStride.toInt()}")
        GeoLogUtils.logDebug("saveUserInfo: runningStride = ${userinfo.runningStride.toInt()}")
        val stepStridePack = BLEBluetoothManager.BLE_COMMAND_a2d_setStepStride_pack(userinfo.walkingStride.toInt(), userinfo.runningStride.toInt())
        sendData(stepStridePack)

    }

    /**
     * The text is "title : text", except for calls, which send only the title. Known package names
     * map to fixed type codes, and any other package gets 10.
     */
    override fun sendNotification(notification: NotificationDate) {
        GeoLogUtils.logDebug("分动发送通知   $notification")
        var msg = CommonUtils.concatThree(notification.contentTitle, " : ", notification.contentText)
        val pkgName = notification.pkg
        val type = when (pkgName) {
            NotificationPkg.CALL -> {
                msg = notification.contentTitle.toString()
                0
            }
            NotificationPkg.SMS -> 1
            "com.tencent.mobileqq" -> 2
            "com.tencent.mm" -> 3
            "com.whatsapp" -> 7
            "com.facebook.orca" -> 5 // messager
            "com.twitter.android" -> 6
            "com.linkedin.android" -> 9
            "com.instagram.android" -> 8
            "com.facebook.katana" -> 4 // facebook
            "jp.naver.line.android" -> 18
            "com.viber.voip" -> 17
            "com.skype.raider" -> 19
            "com.microsoft.office.outlook" -> 21
            else -> 10
        }
        // Longer messages are cut to 92 characters plus "...", so a 120-character message becomes
        // 95 characters. A message of exactly 95 characters is left as it is.
        if (msg.length > 95) {
            val range = msg.substring(0, 92)
            msg = range + "..."
        }
        msg = DateUtils.formatMessage(msg)
        GeoLogUtils.logDebug("发送通知 type $type  message  $msg ")
        val pack = BLEBluetoothManager.BLE_COMMAND_a2d_sendNotificationData_pack(type, msg)
        sendData(pack)

    }

    override fun switchTimeType(is24Hour: Boolean) {
        // The packet carries the phone's current time together with the 12- or 24-hour flag.
        val pack = BLEBluetoothManager.BLE_COMMAND_a2d_settime_pack(Date(), is24Hour)
        sendData(pack)
    }

    override fun syncAgps() {
    }

    override fun syncWorldClock(list: List<*>?) {
        @Suppress("UNCHECKED_CAST") list as List<WorldUserModel>
    }

    /**
     * Requests, in this order: battery, real-time data, the current-sport data for the date, up to
     * six catch-up days of history, then the date's sport, sleep and rate data, the previous day's
     * sleep and the temperature. After three seconds, DialRefreshRunnable(8) runs on the main
     * thread.
     */
    override fun todayQuery(date: Date) {
        val queryDateStr = DateUtils.formatDate("yyyy-MM-dd", date)
        GeoLogUtils.logDebug("分动设备首页查询方法  $queryDateStr")
        queryPower()
        val synRealDataPack = BLEBluetoothManager.BLE_COMMAND_a2d_synRealData_pack(3)
        sendData(synRealDataPack)
        val currentSportDataPack = BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(4, queryDateStr)
        sendData(currentSportDataPack)
        val deviceInfo = com.jieli.component.utils.ComponentUtilsAliases.h()
        val lastSportDate = com.jieli.component.utils.ComponentUtilsAliases.g(
            arrayOf<Any?>(deviceInfo), 1, RealmDatabase.db,
            SyncDateRecordModel::class, "mac == \$0") as SyncDateRecordModel?
        val calendar = Calendar.getInstance()
        // With no stored record, the last sync time becomes 0. daysBetween then returns a large
        // gap, which the cap below reduces to 6.
        calendar.time = Date(lastSportDate?.lastSyncTime ?: 0L)
        val lastSportDateValue = calendar.time
        var offsetDays = DateUtils.daysBetween(lastSportDateValue, date)
        // At most six earlier days are requested, so a gap of ten days still yields six requests.
        if (offsetDays >= 7) {
            offsetDays = 6
        }
        // The blocking Realm write with SyncDateRecordWriter finishes before any history request
        // is sent.
        RealmDatabase.db.writeBlocking(SyncDateRecordWriter(lastSportDate, deviceInfo, 0))
        val calendar2 = Calendar.getInstance()
        // calendar2 starts from the current time, not from date. With offsetDays 3, the loop
        // requests three days back, two days back and one day back, and the day itself is
        // requested separately below.
        calendar2.add(Calendar.DAY_OF_MONTH, (-1 * offsetDays).toInt())
        for (i in 0L until offsetDays) {
            ChildTaskUtils.logWithDate("同步历史步数日期：", calendar2.time)
            val syncBeforeDayDataPack = BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(3, DateUtils.formatDate("yyyy-MM-dd", calendar2.time))
            sendData(syncBeforeDayDataPack)
            calendar2.add(Calendar.DAY_OF_MONTH, 1)
        }
        val todaySportDataPack = BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(3, queryDateStr)
        sendData(todaySportDataPack)
        val todaySleepDataPack = BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(2, queryDateStr)
        sendData(todaySleepDataPack)
        val todayRateDataPack = BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(7, queryDateStr)
        sendData(todayRateDataPack)
        val yesterdaySleepDataPack = BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(1, DateUtils.previousDayString(date))
        sendData(yesterdaySleepDataPack)
        val todayTemperatureDataPack = BLEBluetoothManager.BLE_COMMAND_a2d_synBodyTemperature_pack(queryDateStr)
        sendData(todayTemperatureDataPack)
        Handler(
            Looper.getMainLooper()
        ).postDelayed(com.huawei.hms.locationSdk.DialRefreshRunnable(8), 3000L)
    }

    override fun unregisterListener() {
        GeoLogUtils.logDebugTagged("FunDoManager", "unregisterListener")
        AccountManager.getBluetoothManager().unregisterListener(bleListener)
    }

    /**
     * Branches on the current platform code only. Unlike reConnDfuDevice, it ignores the saved DFU
     * preferences and starts the "10" and "20"–"22" paths without checking the connection first.
     */
    override suspend fun updateFirmware(firmwarePath: String) {
        val userInfo = AccountManager.getSettingsManager().getDeviceInfo()
        var deviceType: String = userInfo.platformCode
        this.firmwarePath = firmwarePath
        when (deviceType) {
            "0" -> {
                GeoLogUtils.logDebug("启动 nordic平台 升级方法")
                val ctx = OSportApplication.getContext()
                DfuListenerHelper.registerProgressListener(ctx, dfuCallback)
                DfuServiceInitiator.createDfuNotificationChannel(ctx)
                GeoLogUtils.logDebug("Address : ${userInfo.address}")
                GeoLogUtils.logDebug("filePath : $firmwarePath")
                DfuServiceInitiator(userInfo.address)
                    .setDeviceName(userInfo.deviceName)
                    .setDisableNotification(true)
                    .setZip(firmwarePath)
                    .start(ctx, DfuService::class.java)
            }
            "10" -> {
                GeoLogUtils.logDebug("启动 原相平台 升级方法")
                startPxiUpgrade(firmwarePath)
            }
            "20", "21", "22" -> {
                GeoLogUtils.logDebug("启动 锐域平台 升级方法")
                startRegionUpgrade(firmwarePath)
            }
            else -> GeoLogUtils.logDebug("未知主板类型  $userInfo")
        }

    }
    /**
     * Fills the shared BleOtaInfo instance with fixed values, the firmware bytes and a version
     * name. It then drops the KCT link and, two seconds later, runs GattConnectTask with the
     * stored device and a BleGattCallback that reports to progressTracker. Nothing happens while
     * disconnected.
     */
    fun startPxiUpgrade(filePath: String) {
        val pxiOTAInfo = BleOtaInfo.instance
        pxiOTAInfo.address = "FF00"
        pxiOTAInfo.mac = "FF01"
        pxiOTAInfo.flags = 0x14
        pxiOTAInfo.deviceType = 10
        pxiOTAInfo.version = 10
        GeoLogUtils.logDebug("PXI 开始固件升级     $filePath   mConnectionState   ${isConnected()}")
        if (isConnected()) {
            val file = File(filePath)
            Date(file.lastModified())
            val fileTimeStr = filePath
                .substring(filePath.lastIndexOf("/") + 1)
            pxiOTAInfo.name = null
            val preStartInd = fileTimeStr.lastIndexOf("_V")
            val endInd = fileTimeStr.lastIndexOf(".bin")
            // The name is the text between the last "_V" and the last ".bin", so
            // "watch_V1.2.3.bin" gives "1.2.3". At least one character must lie between the two
            // markers, or name stays null.
            if (preStartInd != -1 && endInd != -1 && endInd > preStartInd + 2) {
                val fileName = fileTimeStr
                    .substring(preStartInd + 2, endInd)
                GeoLogUtils.logDebug("File name $fileName")
                pxiOTAInfo.name= fileName
            }
            pxiOTAInfo.firmware = FileUtils.readFileBytes(filePath)
            val b = BleGattCallback(0)
            OSportApplication.getContext()
            b.listener = progressTracker
            val deviceInfo = AccountManager.getSettingsManager().getDeviceInfo()
            val connectedDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceInfo.address)
            // The listener is removed and the link is closed before the delayed task runs, so the
            // KCT connection is not active when GattConnectTask starts.
            AccountManager.getBluetoothManager().unregisterListener(this.bleListener)
            listenerRegistered = false
            AccountManager.getBluetoothManager().disConnect_a2d()
            GeoLogUtils.logDebug("当前连接设备  name ${connectedDevice.name}  address   ${connectedDevice.address}")
            Handler(
                Looper.getMainLooper()
            ).postDelayed(GattConnectTask(connectedDevice, b, 0), 2000L)
        } else GeoLogUtils.logDebug("设备未连接")
    }
    /**
     * An empty path is only logged. Otherwise the method unregisters bleListener and calls
     * disConnectBle, which sends the unbind packet and schedules its delayed runnable. It then
     * builds a new FirmwareUpgradeHelper whose prepare call receives the device info, this manager
     * and the path.
     */
    fun startRegionUpgrade(filePath: String) {
        if (filePath.isEmpty()) {
            GeoLogUtils.logError("固件地址爲空")
            return
        }
        val deviceInfo = AccountManager.getSettingsManager().getDeviceInfo()
        AccountManager.getBluetoothManager().unregisterListener(this.bleListener)
        listenerRegistered = false
        disConnectBle()
        val ctx = OSportApplication.getContext()
        upgradeHelper = FirmwareUpgradeHelper(ctx).apply {
            upgradeManager.prepare(FirmwareUpdateCallback(deviceInfo, this@FunDoDeviceManager, filePath, 0))
        }
    }
    /**
     * Maps the app's locale language to the watch's language code, and unlisted languages get 1,
     * the same as "en". The 12-hour flag from IS_12HOURFORMAT, default false, goes in the same
     * packet.
     */
    fun applyLanguage() {
        val userLocale: Locale = LocaleUtils.getAppLanguage(ContextHolder.context)
        val deviceLanguageCode = when (userLocale.language) {
            "en" -> 1
            "ru" -> 2
            "es" -> 3
            "de" -> 4
            "it" -> 5
            "fr" -> 6
            "pl" -> 8
            "nl" -> 9
            "el" -> 10
            "tr" -> 11
            "ro" -> 12
            "ja" -> 13
            "iw" -> 15
            "da" -> 16
            "sr" -> 17
            "sv" -> 18
            "cs" -> 19
            "sk" -> 20
            "hu" -> 21
            "ar" -> 22
            "bg" -> 23
            "th" -> 24
            "uk" -> 25
            "fi" -> 26
            "nb" -> 27
            "ko" -> 28
            "id" -> 29
            "lv" -> 30
            "lt" -> 31
            "et" -> 32
            "my" -> 33
            "vi" -> 34
            "hr" -> 35
            "pt" -> if (userLocale.country!!.contains("BR", false)) 36 else 7
            "zh" -> if (userLocale.country == "CN") 0 else 14
            "ka" -> 37
            "kk" -> 38
            else -> 1
        }
        val languagePack = BLEBluetoothManager.BLE_COMMAND_a2d_setSystemData_pack(deviceLanguageCode, SharedPrefsUtils.getBoolean("IS_12HOURFORMAT", false))
        sendData(languagePack)
    }
    companion object{
        /**
         * Lazy with SYNCHRONIZED mode, so the factory runs at most once even when first accessed
         * from several threads.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ManagerFactory(8).invoke() as FunDoDeviceManager }
        val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ManagerFactory(9).invoke() as KCTBluetoothManager }

        /**
         * Each entry must hold the listed keys with Int values and a Float calorie, or the cast
         * throws and the remaining entries are not saved. Duration is end time minus start time on
         * the same day, so 23:50:00 to 00:10:00 gives -1200 seconds.
         */
        fun handleHistorySportData(data: Any?) {
            GeoLogUtils.logDebug("sport historySportDataReturn ")
            val sportDataList = data as ArrayList<HashMap<String, Any>>
            for (sportData in sportDataList) {
                val year = sportData["year"] as Int
                val month = sportData["month"] as Int
                val day = sportData["day"] as Int
                val startHour = sportData["startHour"] as Int
                val startMin = sportData["startMin"] as Int
                // Seconds are optional and count as 0 when absent.
                val startSec = if (sportData.containsKey("startSec")) sportData["startSec"] as Int else 0
                val endHour = sportData["endHour"] as Int
                val endMin = sportData["endMin"] as Int
                val endSec = if (sportData.containsKey("endSec")) sportData["endSec"] as Int else 0


                var type = sportData["type"] as Int
                val step = sportData["step"] as Int
                val calorie = sportData["calorie"] as Float

                // 组装日期时间字符串
                val dateString = DateUtils.normalizeDate("$year-$month-$day") + " " + (if (startHour < 10) CommonUtils.concatInt(startHour, "0") else com.jieli.component.utils.ComponentUtilsAliases.i(startHour)) + ":" + (if (startMin < 10) CommonUtils.concatInt(startMin, "0") else com.jieli.component.utils.ComponentUtilsAliases.i(startMin))

                // 计算间隔时间（秒）
                val duration = (endHour * 3600 + endMin * 60 + endSec) - (startHour * 3600 + startMin * 60 + startSec)


                // Remaps the device's sport type codes to the app's own codes: 14 becomes 15, and
                // 10 stays 10. Any code not listed passes through unchanged.
                type = when ( type ) {
                    14 -> 15
                    10 -> 10
                    18 -> 7
                    17 -> 11
                    8 -> 12
                    15 -> 16
                    16 -> 13
                    9 -> 8
                    11 -> 6
                    51 -> 9
                    50 -> 14
                    else -> type
                }

                // 根据身高、性别和步数估算距离
                val model = ViewHelper.getCurrentUserInfo()
                // The flat 0.05 added below applies only when macAddress equals one of the listed
                // strings.
                val mac = AccountManager.getSettingsManager().getDeviceInfo().macAddress
                // Heights under 120 are replaced by 175.
                val userHeight = model.height.toInt().let { if (it < 120) 175 else it }

                val unsupportedDevices = listOf("569", "600", "631", "632", "642", "691", "692", "693", "694", "699", "756", "781", "782", "796", "817", "830")

                // Distance is height × 0.4 (gender 1) or × 0.35 × steps / 100000, which turns
                // centimetres into kilometres. For example, 175 × 0.4 × 10000 / 100000 gives 7.0.
                val distance = if (mac in unsupportedDevices) {
                    if (model.gender == 1) {
                        (userHeight * 0.4 * step / 100000).toFloat() + 0.05f
                    } else {
                        (userHeight * 0.35 * step / 100000).toFloat() + 0.05f
                    }
                } else {
                    if (model.gender == 1) {
                        ((userHeight * 0.4 * step) / 100000.0).toFloat()
                    } else {
                        ((userHeight * 0.35 * step) / 100000.0).toFloat()
                    }.let { DecimalFormat("#0.##").apply {
                        decimalFormatSymbols = DecimalFormatSymbols().apply { decimalSeparator = '.' }
                        roundingMode = RoundingMode.FLOOR
                    }.format(it.toDouble()).toFloat() }
                }

                // 计算平均配速
                val avgPace = 3600f / (distance / (duration / 3600f))
                // avgPace works out to duration divided by distance, in seconds per kilometre:
                // 1800 s over 6.12 km gives about 294. Zero distance makes it infinite, and toInt
                // turns that into Int.MAX_VALUE. Zero distance with zero duration gives NaN, which
                // becomes 0.
                GeoLogUtils.logDebug("avgPace $avgPace")

                // The pattern uses the default locale. A parse failure leaves date null, and the
                // date!! below then throws.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
                val date = try {
                    format.parse(dateString)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
                // Arguments are positional: date, type, duration in seconds, steps, distance,
                // calorie and three zeros come first, and the truncated pace sits at the fifteenth
                // position.
                HealthRecordQuery.saveSportRecord(
                    date!!, type, duration, step, distance, calorie, 0, 0, 0,
                    null, null, null, null, null,
                    avgPace.toInt(),
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null)
            }
        }

    }
}
