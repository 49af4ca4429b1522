/*
 * Keeps the link between the app and the user's watch or ring, which can come from one of several
 * BLE vendors. Scan results are classified by parseDevice into a device-type string, using the
 * advertised service UUIDs and service-data bytes. getManager then picks the vendor
 * WatchCommandInterface for the saved type and stores it in currManager, and most command methods
 * forward to it after a type check. Connection changes come in through onConnectStatus, which
 * records the status, writes device state to Realm, starts or cancels a 9-second connect timeout
 * and posts EventBus messages. Only one scan (scanDisposable) and one timed watcher (connectTimer)
 * exist at a time. resetDevice and removeDevice clear the stored device and the feature flags,
 * then drop the manager.
 */
package com.dradanor.orunningplus.manager

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.crrepa.ble.conn.bean.CRPWatchFaceInfo
import com.manridy.sdk_mrd2019.Manridy
import com.dravelio.ble.conn.bean.CRPTrainingGoalsInfo
import com.dravelio.ble.conn.type.CRPGoalsType
import com.dravelio.ble.conn.type.CRPTrainingState
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.ListBannerModel
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.PatriarchBean
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.dialSelect.DialSyncCallback
import com.dradanor.orunningplus.function.details.oslSleepDetails.day.DayBlockingTask
import com.dradanor.orunningplus.function.firmware.DispatchRunnable
import com.dradanor.orunningplus.function.main.AdvertisedData
import com.dradanor.orunningplus.function.main.clockface.DeviceEventRunnable
import com.dradanor.orunningplus.function.trajectory.RealmWriteBlockTask
import com.dradanor.orunningplus.function.trajectory.TrajectoryCallback
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.polidea.rxandroidble3.scan.ScanFilter
import com.polidea.rxandroidble3.scan.ScanResult
import com.polidea.rxandroidble3.scan.ScanSettings
import com.vicpin.krealmextensions.queryFirst
import ble.ServiceUuids
import bleutils.ByteHexUtils
import com.dradanor.orunningplus.utils.DateFormatUtils
import command.CommandBuilder
import app.util2.PackageUtils
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.weight.DbWriteAction
import errorlog.ErrorLogHelper
import event.EventMessage
import io.realm.kotlin.ext.isValid
import app.debug.BleLogHelper
import schema.DispatchTask
import schema.MessageHandler
import app.device.sync.DeviceSyncHelper
import app.reminder.ViewHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * One shared instance is used through the companion's lazy property. Construction reads the
 * application context and creates a main-looper Handler, so the first access must come after
 * OSportApplication can hand out its context.
 */
class BleDeviceManager {
    /** The bound device's stored row, null when none is bound (the detail pages read it as device/deviceInfo). */
    val device: DeviceInfoModel?
        get() = HealthDataManager.instance.getDeviceInfo().takeIf { it.mac.isNotEmpty() }
    /**
     * Same value as device; both query HealthDataManager on every read, so a bind or unbind shows
     * up on the next access without any cache to refresh.
     */
    val deviceInfo: DeviceInfoModel?
        get() = device


    companion object {
        @get:JvmName("instanceValue") val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BleDeviceManager() }

        @JvmStatic
        fun getInstance(): BleDeviceManager = instance

        @JvmStatic
        fun get(): BleDeviceManager = instance

        // The shared manager, under the names callers read it by.
        val lock: BleDeviceManager
            get() = instance
        val userManager: BleDeviceManager
            get() = instance

        /** Set while a track record transfer from the watch is running. */
        @Volatile
        var trackTransferLocked = false

        @JvmStatic
        fun setLock(locked: Boolean) {
            trackTransferLocked = locked
        }

        @JvmStatic
        fun getHealthDataManager(): HealthDataManager = HealthDataManager.instance

        /** The saved watch's row (the shared manager's getSavedDevice). */
        fun getSavedDevice(): DeviceInfoModel = instance.getSavedDevice()
    }

    // ── State ────────────────────────────────────────────────────────────────
    @JvmField var scanDisposable: Disposable? = null
    /**
     * Set and cleared only through enableReconnect. While it is true, reScanDevice returns at
     * once, so a pending connection is not raced by a rescan.
     */
    var isConnecting = false
    /**
     * Chosen by getManager from the saved device type. It is nulled by resetDevice and
     * removeDevice, and every forwarding method does nothing while it is null.
     */
    @JvmField var currManager: WatchCommandInterface? = null
    /**
     * Set by connectBle the first time a JRING device is connected, before the JRing service is
     * bound. While it stays true, later JRING connects skip the bind and take the ordinary
     * delayed-dispatch branches; reset and remove clear it.
     */
    var jringPending: Boolean = false
    /**
     * Filled from getSavedDevice in reconnectLast and on CONNECTION_SUCCESS. The success branch
     * dereferences it with !!, so it must be set before those writes run.
     */
    var connectedDevice: DeviceInfoModel? = null
    /**
     * One slot shared by waitForConnection, detectAndSetHardwareVersion and detectAOldHardwareMac.
     * Each disposes whatever is here before subscribing, so starting one watcher cancels the one
     * already running.
     */
    @JvmField var connectTimer: Disposable? = null
    val context: Context = OSportApplication.getContext()
    /**
     * Cleared by stopSearch, and by scanDevice when a second scan request arrives while one is
     * running.
     */
    val scanResults: ArrayList<BluetoothDeviceInfo> = ArrayList()
    /**
     * Carries the connect timeout task. enableReconnect removes it before posting, so at most one
     * timeout is pending.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val connectTimeoutTask = DispatchRunnable(this, 4)
    /**
     * Stays at this value until the first onConnectStatus call. connectState reads it without
     * asking the watch.
     */
    var connectStatus: String = "CONNECTION_FAILED_RECONNECT"

    /** The same check, for callers that call it. */
    fun isConnected2(): Boolean = isConnected2

    // Whether the current watch is connected, under the names callers use.
    fun isConnected(): Boolean = isConnected2
    /**
     * The JVM name connectedValue keeps this getter from clashing with the isConnected() function
     * declared just above.
     */
    val isConnected: Boolean
        @JvmName("connectedValue") get() = isConnected2
    fun isAllConnectBle(): Boolean = isConnected2

    /**
     * Reading this has a side effect: when the manager reports a connection, any running scan is
     * stopped, which also empties scanResults. Every alias above (isConnected, isLogin, connected2
     * and the rest) inherits that side effect.
     */
    val isConnected2: Boolean
        @JvmName("connected2") get() {
            val manager = currManager
            if (manager != null) {
                val connected = manager.isConnected()
                if (connected) {
                    stopSearch()
                }
                return connected
            }
            return false
        }

    // Names the rest of the app calls these members by.
    fun isLoggedIn(): Boolean = isConnected2
    fun isLogin(): Boolean = isConnected2
    val connected2: Boolean get() = isConnected2
    val connectState: String get() = connectStatus
    val commandInterface: WatchCommandInterface? get() = currManager
    val watchCommandInterface: WatchCommandInterface? get() = currManager
    val deviceBusiness: WatchCommandInterface? get() = currManager
    val connectedWatch: WatchCommandInterface? get() = currManager
    /**
     * Not a plain getter. It re-picks the manager from the saved device type and re-registers its
     * listener, so calling it can swap currManager.
     */
    fun selectManager(): WatchCommandInterface? = getManager()
    fun stopScan() = stopSearch()
    fun reconnect() = reconnectLast()
    fun updateConnectState(status: String) = onConnectStatus(status)
    fun setConnectState(status: String) = onConnectStatus(status)
    fun sendStatus(status: String) = onConnectStatus(status)
    fun notifyConnectionState(status: String) = onConnectStatus(status)
    fun dispatch(status: String) = onConnectStatus(status)
    fun queryToday(date: Date) = todayQuery(date)
    fun refreshData(date: Date) = todayQuery(date)
    fun syncDayData(date: Date) = todayQuery(date)
    fun loadData(date: Date) = todayQuery(date)
    fun syncSedentaryRemind(reminds: RemindModel) = saveSedentaryRemind(reminds)
    fun syncWaterRemind(reminds: RemindModel) = saveDrinkRemind(reminds)
    fun saveWaterRemind(reminds: RemindModel) = saveDrinkRemind(reminds)
    // The reminder screen's types: 1 heart rate (8 and 14 also go this way), 3 do not disturb, 6 temperature.
    fun syncRemind(reminds: RemindModel) = saveHeartRateRemind(reminds)
    fun syncEyeCareRemind(reminds: RemindModel) = saveDisturbRemind(reminds)
    fun syncNoonRemind(reminds: RemindModel) = saveTempRemind(reminds)
    fun syncMusicInfo2(musicName: String, musicSinger: String) = syncMusicInfo(musicName, musicSinger)
    suspend fun reconnectDfu(filePath: String) = reConnDfuDevice(filePath)

    /**
     * Reads the raw advertising bytes in up to four passes. The passes collect service UUIDs, read
     * two flag bytes from the first service-data structure, read a CRP pair flag, and recover a
     * local name when the scan result has none. The device type is then chosen by fixed UUID
     * priority. Parse errors are logged or swallowed, so a malformed record still yields a
     * BluetoothDeviceInfo.
     */
    fun parseDevice(result: ScanResult): BluetoothDeviceInfo {
        var name = result.bleDevice.name
        val bytes = result.scanRecord.bytes
        val uuids = ArrayList<UUID>()
        // Walk the advertising data structures and collect the advertised service UUIDs
        try {
            // Each AD structure is laid out as [length][type][data], and length counts the type
            // byte. Little-endian order reads the 16-bit UUIDs and the halves of 128-bit UUIDs as
            // they are sent over the air.
            val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
            var length = buffer.get().toInt()
            // The walk stops on a zero length, which is padding, or when the structure would not
            // fit in the remaining bytes.
            while (buffer.remaining() > length && length != 0) {
                val type = buffer.get().toInt()
                // Standard AD types: -1 is 0xFF (manufacturer-specific data), 2 and 3 are lists of
                // 16-bit UUIDs, and 6 and 7 are lists of 128-bit UUIDs. Every other type is
                // skipped.
                if (type != -1) {
                    if (type != 2 && type != 3) {
                        if (type != 6 && type != 7) {
                            // One byte less than length is skipped, because the type byte has
                            // already been consumed.
                            buffer.position(buffer.position() + length - 1)
                        } else {
                            // A 128-bit UUID takes 16 bytes, low half first. For example, length
                            // 17 (type byte plus one UUID) adds one UUID and leaves length 1,
                            // which ends the loop.
                            while (length >= 16) {
                                val leastBits = buffer.long
                                val mostBits = buffer.long
                                uuids.add(UUID(mostBits, leastBits))
                                length -= 16
                            }
                        }
                    } else {
                        // Each 16-bit value is placed into the Bluetooth base UUID. %x on a Short
                        // prints it as unsigned, so a value read as -1 becomes 0000ffff. Length 5
                        // (type byte plus two values) adds two UUIDs and then stops at 1.
                        while (length >= 2) {
                            uuids.add(
                                UUID.fromString(
                                    String.format("%08x-0000-1000-8000-00805f9b34fb", buffer.short)
                                )
                            )
                            length -= 2
                        }
                    }
                } else if (length == 9) {
                    uuids.add(
                        UUID.fromString(
                            String.format("%08x-0000-1000-8000-00805f9b34fb", buffer.short)
                        )
                    )
                    buffer.position(buffer.position() + 6)
                } else {
                    buffer.position(buffer.position() + length - 1)
                }
                // When the buffer runs out, this get throws. The catch below then ends the walk
                // and keeps the UUIDs collected so far.
                length = buffer.get().toInt()
            }
        } catch (e: Exception) {
            ErrorLogHelper.log(e, StringBuilder("error"), "TAG")
        }
        var flag1: Byte = 0
        var flag2: Byte = 0
        // Failures in this pass are swallowed, including a null record hitting the !!, which
        // leaves both flags at 0.
        runCatching {
            GeoLogUtils.logDebug(
                "解析設備 " + result.bleDevice.name + " " + result.bleDevice.macAddress + "  " + uuids
            )
            val record = bytes!!
            // Service data (AD type 0x16) carries the vendor flags
            var index = 0
            var serviceData: ByteArray? = null
            // Only the first service-data structure (type 22, that is 0x16) is used. Its data
            // bytes are copied without the type byte, and the scan moves on by length + 1 to
            // include the length byte itself.
            while (index < record.size - 2) {
                val length = record[index]
                if (length.toInt() == 0) break
                val type = record[index + 1]
                if (type.toInt() == 0) break
                if (type.toInt() == 22) {
                    val dataLength = length - 1
                    val data = ByteArray(dataLength)
                    System.arraycopy(record, index + 2, data, 0, dataLength)
                    serviceData = data
                    break
                }
                index = index + 1 + length
            }
            // If the service data has a single byte, flag1 is set and the read of flag2 throws
            // inside runCatching, so flag2 keeps 0.
            if (serviceData != null) {
                flag1 = serviceData[0]
                flag2 = serviceData[1]
            } else {
                flag2 = 0
                flag1 = 0
            }
            GeoLogUtils.logDebug(
                "解析設備manufacturerData" + result.bleDevice.name + " " + ByteHexUtils.toHex(bytes) +
                        " manufacturerData:" + ByteHexUtils.toHex(serviceData) + " mFlag1:" + flag1.toInt() +
                        " mFlag2:" + flag2.toInt() + " uuids:" + uuids
            )
        }
        // Bytes are compared as signed values, so -2 here matches the byte 0xFE.
        val isZhDevice = flag1.toInt() == 120 && flag2.toInt() == -2
        var isPair: Boolean
        // The pair flag is only looked for when the CRP service UUID is advertised; every other
        // device starts with isPair false.
        if (uuids.contains(ServiceUuids.CRP_SERVICE)) {
            var pairFlag = 0
            if (bytes != null) {
                val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
                // This pass walks the record again. Unlike the flag pass, it moves past
                // service-data structures whose first two bytes are not -22 and -2, and keeps
                // searching for a matching one.
                while (buffer.remaining() > 2) {
                    val length = buffer.get()
                    if (length.toInt() == 0) break
                    val type = buffer.get()
                    val dataLength = (length - 1).toByte()
                    if (type.toInt() != 22) {
                        val next = buffer.position() + dataLength
                        // Structures of other types are skipped. The loop stops when there is
                        // nothing to skip, or when the next structure would start at or beyond the
                        // end of the record.
                        if (dataLength > 0 && next < buffer.limit()) {
                            buffer.position(next)
                            continue
                        }
                        break
                    }
                    val data = ByteArray(dataLength.toInt())
                    buffer.get(data, 0, dataLength.toInt())
                    // A matching structure needs at least 8 data bytes and the prefix -22, -2; any
                    // other structure sends the loop on to the next one.
                    if (dataLength < 8 || data[0].toInt() != -22 || data[1].toInt() != -2) {
                        continue
                    }
                    val idBytes = ByteArray(3)
                    System.arraycopy(data, 2, idBytes, 0, 3)
                    String(idBytes).replace("0", "")
                    System.arraycopy(data, 5, ByteArray(1), 0, 1)
                    System.arraycopy(data, 6, ByteArray(1), 0, 1)
                    // The pair flag comes from the bytes after index 7. Two or more bytes give a
                    // little-endian 16-bit value; one byte is taken as a signed value. For
                    // example, extra = [0x00, 0x08] gives 0x0800, so isPair becomes true.
                    val extraLength = dataLength - 7
                    val extra = ByteArray(extraLength)
                    System.arraycopy(data, 7, extra, 0, extraLength)
                    pairFlag = if (1 < extraLength) {
                        ((extra[1].toInt() and 0xff) shl 8) + (extra[0].toInt() and 0xff)
                    } else {
                        extra[0].toInt()
                    }
                    break
                }
            }
            // A value of 0 means no matching structure or an empty flag, and is treated as not
            // paired.
            if (pairFlag != 0) {
                // Bit 0x800 of the CRP status marks a paired device
                isPair = (pairFlag and 0x800) != 0
                GeoLogUtils.logDebug("isPair=$isPair  $pairFlag")
            } else {
                isPair = false
            }
        } else {
            isPair = false
        }
        val deviceType: String
        // The first matching branch wins, so a device advertising several known services gets the
        // earliest type in this chain. MELRITEC applies only when neither FUNDO nor OPLAYER UUIDs
        // are present, and the OPLAYER pair service forces isPair to true.
        if (uuids.contains(ServiceUuids.VEEPOO_SERVICE)) {
            GeoLogUtils.logDebug("识别设备 VPPROTOCOL 设备 ")
            deviceType = "DEVICE_VEEPOO"
        } else if (uuids.contains(ServiceUuids.ZH_SERVICE) && isZhDevice) {
            GeoLogUtils.logDebug("识别设备 ZH 设备")
            deviceType = "DEVICE_ZH"
        } else if (uuids.contains(ServiceUuids.YC_SERVICE)) {
            GeoLogUtils.logDebug("识别设备 YC 设备 ")
            deviceType = "DEVICE_YC"
        } else if (uuids.contains(ServiceUuids.MRD_SERVICE)) {
            GeoLogUtils.logDebug("识别设备 MRD 设备 ")
            deviceType = "DEVICE_MRD"
        } else if (uuids.contains(ServiceUuids.MELRITEC_SERVICE) && !uuids.contains(ServiceUuids.FUNDO_SERVICE) &&
            !uuids.contains(ServiceUuids.OPLAYER_SERVICE)
        ) {
            GeoLogUtils.logDebug("识别设备 MELRITEC 设备 ")
            deviceType = "DEVICE_MELRITEC"
        } else if (uuids.contains(ServiceUuids.FUNDO_SERVICE)) {
            GeoLogUtils.logDebug(
                "识别设备 FUNDO 设备  " + result.bleDevice.name + "  " + result.bleDevice.macAddress
            )
            deviceType = "DEVICE_FUNDO"
        } else if (uuids.contains(ServiceUuids.FUNDO_DFU_SERVICE)) {
            GeoLogUtils.logDebug(
                "识别设备 FUNDO DFU 设备  " + result.bleDevice.name + "  " + result.bleDevice.macAddress
            )
            // This type string is lower-case, unlike the others, and comparisons against it must
            // use the same spelling.
            deviceType = "device_fundo_dfu"
        } else if (uuids.contains(ServiceUuids.OPLAYER_SERVICE)) {
            GeoLogUtils.logDebug("识别设备 OPLAYER 设备 ")
            val contains = uuids.contains(ServiceUuids.OPLAYER_PAIR_SERVICE)
            deviceType = "DEVICE_OPLAYER"
            if (contains) {
                isPair = true
            }
        } else if (uuids.contains(ServiceUuids.CRP_SERVICE)) {
            // Trace with flag1 = -38 and flag2 = -2: the first test fails, then -38 != -48 is true
            // and (-38 != -38 || -2 != -3) is true, so the result is DEVICE_UNKNOWN. flag1 -48, or
            // the pair -38 and -3, gives DEVICE_CRP_RING.
            deviceType = if (flag1.toInt() == -22 && flag2.toInt() == -2) {
                "DEVICE_CRP"
            } else if (flag1.toInt() != -48 && (flag1.toInt() != -38 || flag2.toInt() != -3)) {
                "DEVICE_UNKNOWN"
            } else {
                "DEVICE_CRP_RING"
            }
            GeoLogUtils.logDebug("识别设备 CRP 设备 $deviceType")
        } else if (uuids.contains(ServiceUuids.POINTER_SERVICE)) {
            GeoLogUtils.logDebug("识别设备 POINTER 设备 ")
            deviceType = "DEVICE_POINTER"
        } else if (uuids.contains(ServiceUuids.JRING_SERVICE)) {
            GeoLogUtils.logDebug("识别设备 JRING 设备 ")
            deviceType = "DEVICE_JRING"
        } else {
            deviceType = "DEVICE_UNKNOWN"
        }
        // Known devices without a name in the scan result take the local name from the advertising data
        if (name.isNullOrEmpty() && deviceType != "DEVICE_UNKNOWN") {
            val recordBytes = result.scanRecord.bytes
            val recordUuids = ArrayList<UUID>()
            val advertisedData: AdvertisedData
            if (recordBytes != null) {
                var localName: String? = null
                val buffer = ByteBuffer.wrap(recordBytes).order(ByteOrder.LITTLE_ENDIAN)
                // Only known device types reach this fourth pass. Type 9 (the complete local name)
                // becomes the name, and the UUID lists are collected again into recordUuids for
                // AdvertisedData.
                while (buffer.remaining() > 2) {
                    var length = buffer.get().toInt()
                    if (length == 0) {
                        break
                    }
                    val type = buffer.get().toInt()
                    if (type != 2 && type != 3) {
                        if (type != 6 && type != 7) {
                            if (type != 9) {
                                buffer.position(buffer.position() + length - 1)
                                continue
                            }
                            // Each byte becomes one char up to the first zero byte. A negative
                            // byte maps to a char near U+FFFF, so only ASCII names come through
                            // unchanged. A later type-9 structure replaces an earlier one.
                            val nameLength = length - 1
                            val nameBytes = ByteArray(nameLength)
                            buffer.get(nameBytes)
                            try {
                                val nameBuffer = StringBuffer()
                                for (index in 0 until nameLength) {
                                    val character = nameBytes[index]
                                    if (character.toInt() == 0) {
                                        break
                                    }
                                    nameBuffer.append(character.toInt().toChar())
                                }
                                localName = nameBuffer.toString()
                            } catch (e: Exception) {
                                ErrorLogHelper.log(e, StringBuilder("error"), "TAG")
                            }
                            continue
                        }
                        while (length >= 16) {
                            val leastBits = buffer.long
                            val mostBits = buffer.long
                            recordUuids.add(UUID(mostBits, leastBits))
                            length -= 16
                        }
                        continue
                    }
                    while (length >= 2) {
                        recordUuids.add(
                            UUID.fromString(
                                String.format("%08x-0000-1000-8000-00805f9b34fb", buffer.short)
                            )
                        )
                        length -= 2
                    }
                }
                advertisedData = AdvertisedData(localName, recordUuids)
            } else {
                advertisedData = AdvertisedData(null, recordUuids)
            }
            // deviceName may still be null or empty here, and the check below then picks the
            // constructor without a name.
            name = advertisedData.deviceName
        }
        return if (!name.isNullOrEmpty()) {
            BluetoothDeviceInfo(result, deviceType, isPair, name)
        } else {
            BluetoothDeviceInfo(result, deviceType, isPair)
        }
    }

    // ── Main functions ───────────────────────────────────────────────────────

    fun stopSearch() {
        // Does nothing unless a scan is held. Nulling the field is what lets scanDevice and
        // reScanDevice start a new scan afterwards.
        if (scanDisposable != null) {
            GeoLogUtils.logDebug("停止搜索 ")
            scanDisposable?.dispose()
            scanResults.clear()
            scanDisposable = null
        }
    }

    /**
     * Disposes the scan but leaves scanDisposable set. Until stopSearch nulls it, scanDevice and
     * reScanDevice still see a scan in progress and return early.
     */
    fun disposeScan() {
        val disposable = scanDisposable
        if (disposable != null) {
            if (!disposable.isDisposed) {
                scanDisposable?.dispose()
            }
        }
    }

    /**
     * The checks run in this order: Bluetooth enabled, permissions, the package-name branch, model
     * validity, isConnecting, then a direct reconnect through the current manager when its type
     * matches the saved type. Only when no direct reconnect applies does it start an unfiltered
     * scan.
     */
    fun reScanDevice(deviceInfoModel: DeviceInfoModel) {
        GeoLogUtils.logDebug("BleDeviceManager reScanDevice!!!")

        if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
            GeoLogUtils.logDebug("reScanDevice 蓝牙未开启")
            return
        }

        //Android12 添加蓝牙权限
        val packageManager1 = context.packageManager
        // From Android 12 a scan needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT; older versions need
        // fine location. A missing permission is only logged, and the method returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //判断是否授予蓝牙相关权限的判别与之前有些区别
            if (packageManager1.checkPermission(
                    "android.permission.BLUETOOTH_SCAN", context.packageName
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                GeoLogUtils.logError("缺少蓝牙权限BLUETOOTH_SCAN！！！！")
                return
            }

            if (packageManager1.checkPermission(
                    "android.permission.BLUETOOTH_CONNECT", context.packageName
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                GeoLogUtils.logError("缺少蓝牙权限BLUETOOTH_CONNECT！！！！")
                return
            }
        } else {
            if (packageManager1.checkPermission(
                    "android.permission.ACCESS_FINE_LOCATION", context.packageName
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                GeoLogUtils.logError("缺少蓝牙权限！！！！")
                return
            }
        }

        // For the two listed package names, the stored PatriarchBean's MAC starts
        // detectAOldHardwareMac, and the method returns when there is no MAC. The scan is disposed
        // but the field is left set, so the scan step further down returns early for these apps.
        val packagePlatTag = DateUtils.NestedUtils
        val packageName2 = PackageUtils.getPackageName(OSportApplication, packagePlatTag)

        if (packageName2 == "com.example.juniorapp" || packageName2 == "com.example.childapp") {

            val samplePatriarchBean = PatriarchBean().queryFirst(RealmWriteBlockTask(6))

            if (samplePatriarchBean?.macAddress == null) {
                return
            }
            val macAddress = samplePatriarchBean.macAddress

            detectAOldHardwareMac(macAddress!!)

            scanDisposable?.dispose()
            BleLogHelper.logText(
                "输出macAddress==", samplePatriarchBean.macAddress
            )
        }
        GeoLogUtils.logDebug("reScanDevice: currManager $currManager")
        GeoLogUtils.logDebug("reScanDevice: isConnecting $isConnecting")
        // Nothing is done for a saved model that is no longer valid (deleted from the database).
        if (!deviceInfoModel.isValid()) {
            return
        }

        // isConnecting is set only through enableReconnect, which CONNECTIONNTING turns on and
        // success or failure turn off.
        if (isConnecting) {
            GeoLogUtils.logDebug("reScanDevice 正在连接中...")
            return
        }

        // A FunDo device in DFU mode is neither reconnected nor rescanned; the method just
        // returns.
        if (deviceInfoModel.deviceType == "DEVICE_FUNDO" && currManager is FunDoManager) {
            if (!deviceInfoModel.isDfu) {
                val fundoMga = currManager as FunDoManager
                GeoLogUtils.logDebug("reScanDevice: FunDo重连")
                fundoMga.connDevice(deviceInfoModel.macAddress, deviceInfoModel.deviceName)
            }
            return
        }

        if (deviceInfoModel.deviceType == "DEVICE_OPLAYER" && currManager is OplayerManager) {
            val oplayerManager = currManager as OplayerManager
            GeoLogUtils.logDebug("reScanDevice: OPLAYER重连")
            oplayerManager.connDevice(deviceInfoModel.macAddress, deviceInfoModel.deviceName)
            return
        }
        if (deviceInfoModel.deviceType == "DEVICE_CRP" && currManager is CRPManager) {
            val crpManager = currManager as CRPManager
            GeoLogUtils.logDebug("reScanDevice: CRP 重连")
            crpManager.connDevice(deviceInfoModel.macAddress, deviceInfoModel.deviceName)
            return
        }

        if (deviceInfoModel.deviceType == "DEVICE_VEEPOO" && currManager is VeepooManager) {
            val veepooManager = currManager as VeepooManager
            GeoLogUtils.logDebug("reScanDevice: VEEPOO 重连")
            veepooManager.connDevice(deviceInfoModel.macAddress, deviceInfoModel.deviceName)
            return
        }
        // The YC preparation call runs inside runCatching, so its failure does not stop the
        // reconnect that follows.
        if (deviceInfoModel.deviceType == "DEVICE_YC" && currManager is YCManager) {
            runCatching {
                ht.b.e(OSportApplication.getContext())
            }

            val ycManager = currManager as YCManager
            ycManager.connDevice(deviceInfoModel.macAddress, deviceInfoModel.deviceName)
            return
        }
        if (deviceInfoModel.deviceType == "DEVICE_MRD" && currManager is MRDManager) {
            val mrdManager = currManager as MRDManager
            mrdManager.connDevice(deviceInfoModel.macAddress, deviceInfoModel.deviceName)
            return
        }
        GeoLogUtils.logDebug("reScanDevice  重新搜索蓝牙方法 根据设备名称  mac地址构建搜索过滤器搜索")
        // Only one scan runs at a time; a scan already held here, even a disposed one, blocks a
        // new one.
        if (scanDisposable != null) {
            GeoLogUtils.logDebug("reScanDevice 正在搜索中...")
            return
        }
        // An empty filter matches every advertiser, and DeviceSyncHelper receives each result
        // together with the saved model.
        val scanFilter = ScanFilter.Builder()
            .build()
        val scanSettings =
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setCallbackType(
                ScanSettings.CALLBACK_TYPE_ALL_MATCHES
            ).build()

        // Here the subscription is made on the main thread and results are handled on io, the
        // reverse of scanDevice. rxBleClient!! throws if the client was never created. doFinally
        // runs on completion, error or disposal.
        scanDisposable = OSportApplication.rxBleClient!!.scanBleDevices(
            scanSettings, scanFilter
        ).observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(LoggingConsumer.reScanSubscribe)
            .doFinally(ScanLifecycleAction(this, 4))
            .subscribe(
                DeviceSyncHelper(7, deviceInfoModel, this, false),
                LoggingConsumer.reScanError,
                DeviceEventRunnable(3)
            )
    }

    /**
     * An invalid saved row produces nothing, not even a failure event. A valid row reconnects only
     * with autoConnect on, no current connection and a MAC; otherwise CONNECTION_FAILED is posted.
     * The isConnected2 read can also stop a running scan.
     */
    fun reconnectLast() {
        val deviceInfoModel = getSavedDevice()
        if (deviceInfoModel.isValid()) {
            if (deviceInfoModel.autoConnect && !isConnected2 && deviceInfoModel.macAddress.isNotEmpty()) {
                connectedDevice = getSavedDevice()
                // The state write happens before the dispatch, which is posted 3 s later on the
                // main looper.
                RealmDatabase.db.writeBlocking(DeviceStateWriter(this, 0))
                Handler(Looper.getMainLooper()).postDelayed(
                    DispatchTask(false, this, deviceInfoModel),
                    3000L
                )
            } else {
                app.callbacks.EventBus.getDefault().post(
                    EventMessage(
                        "BLUETOOTH_MESSAGE", "CONNECTION_FAILED"
                    )
                )

                GeoLogUtils.logDebug("重新连接条件不足")
            }
        }
    }

    /**
     * The task is removed before it is posted again, so repeated calls restart the window instead
     * of stacking timeouts. For example, calls at t=0 and t=5 s fire the timeout only at t=14 s;
     * false just cancels it.
     */
    fun enableReconnect(connecting: Boolean) {
        isConnecting = connecting
        val handler = mainHandler
        val task = connectTimeoutTask
        if (connecting) {
            handler.removeCallbacks(task)
            handler.postDelayed(task, 9000L)
        } else {
            handler.removeCallbacks(task)
        }
    }

    /** Asks the connected watch for the data of the day of [date]. */
    fun queryTodayData(date: java.util.Date) {
        // Unlike todayQuery, this checks neither the connection nor the adapter and does not start
        // a reconnect.
        currManager?.todayQuery(date)
    }

    /** The platform (adapter) code of the saved watch that firmware checks are made for; null when unknown. */
    fun getAdapterId(): String? = getSavedDevice().platformCode.ifEmpty { null }

    /** The saved watch's row, for writes that update it (DbWriteAction kinds 2 and 3). */
    val deviceInfoModel: DeviceInfoModel?
        get() = getSavedDevice()

    /**
     * Read from the settings manager on every call; nothing is cached in this class.
     */
    fun getSavedDevice(): DeviceInfoModel {
        return ManagerHolder.getSettingsManager().getDeviceInfo()
    }

    /**
     * Like the other reminder savers, it writes the reminder to Realm first (RemindRealmAction
     * kind 1) and only then hands it to the watch. The stored value is therefore kept even when no
     * manager is set.
     */
    fun saveDisturbRemind(reminds: RemindModel) {
        com.veepoo.protocol.OneLineHelpers.s("保存喝水提醒 ", reminds)
        RealmDatabase.db.writeBlocking(RemindRealmAction(reminds, 1))
        GeoLogUtils.logDebug("保存 $reminds")
        currManager?.saveDisturbRemidns(reminds)
    }

    /**
     *保存喝水提醒
     */
    fun saveDrinkRemind(reminds: RemindModel) {
        com.veepoo.protocol.OneLineHelpers.s("保存喝水提醒 ", reminds)
        RealmDatabase.db.writeBlocking(RemindRealmAction(reminds, 1))

        currManager?.saveDrinkRemidns(reminds)
    }

    fun saveHeartRateRemind(remind: RemindModel) {
        com.veepoo.protocol.OneLineHelpers.s("保存喝水提醒 ", remind)
        RealmDatabase.db.writeBlocking(RemindRealmAction(remind, 1))

        currManager?.saveHRRemidns(remind)
    }

    fun saveSedentaryRemind(reminds: RemindModel) {
        com.veepoo.protocol.OneLineHelpers.s("保存喝水提醒 ", reminds)
        RealmDatabase.db.writeBlocking(RemindRealmAction(reminds, 1))
        GeoLogUtils.logDebug("保存 $reminds")
        currManager?.saveSedentaryRemidns(reminds)
    }

    /**
     * The Disconnect / withdraw dialogs' confirm: the watch is removed from the app (removeDevice), so
     * its stored device (and bind) is cleared for every kind. A connected watch's manager is handed the
     * unbind; an OPlayer-link watch is sent the unbind command, whose answer (or, without one, a timeout
     * 5 s later) also clears the database.
     */
    fun disconnect() {
        removeDevice()
    }

    /** The today screen shows its banner card while a stored home banner has not expired (seconds). */
    fun shouldShowBanner(): Boolean = RealmDatabase.db.query(
        ListBannerModel::class, "bannerPageName == $0 AND bannerExpiration > $1", "home", System.currentTimeMillis() / 1000
    ).find().isNotEmpty()

    fun saveTempRemind(reminds: RemindModel) {
        com.veepoo.protocol.OneLineHelpers.s("保存喝水提醒 ", reminds)
        RealmDatabase.db.writeBlocking(RemindRealmAction(reminds, 1))
        GeoLogUtils.logDebug("保存 $reminds")
        currManager?.saveTempRemidns(reminds)
    }

    /**
     * Kind 0 of RemindRealmAction deletes the row, and the watch is told only when a manager is
     * set.
     */
    fun deleteReminder(item: RemindModel) {
        RealmDatabase.db.writeBlocking(RemindRealmAction(item, 0))

        currManager?.delReminds(item)
    }

    /**
     * Only an OPlayer manager gets this request; with any other manager the call only logs.
     */
    fun syncDialInfo() {
        GeoLogUtils.logDebug("获取表盘信息！！！")
        val manager = currManager
        if (manager is OplayerManager) {
            val healthManager = ManagerHolder.getHealthManager()
            val data = byteArrayOf(0x00, 0x00)
            manager.writeCommand(
                healthManager.buildCommandWithData(22, 1, data)
            )
        }
    }

    /**
     * The status is recorded before the branches run. A string that matches no branch, including
     * state_bond_bonded, changes only connectStatus and the connecting flag. The strings must
     * match exactly, including the spelling CONNECTIONNTING.
     */
    fun onConnectStatus(k: String) {
        GeoLogUtils.logDebug("OSportApplciation.connectingFlag = $k")
        OSportApplication.connectingFlag = false
        connectStatus = k
        when (k) {
            "CONNECTION_SUCCESS" -> {
                // Taken from settings before the Realm writes are started; the last binds the watch at its address.
                connectedDevice = getSavedDevice()
                // The three writes run in this order on the calling thread; each writeBlocking
                // returns only after its transaction has finished.
                RealmDatabase.db.writeBlocking(DeviceStateWriter(this, 1))
                RealmDatabase.db.writeBlocking(DeviceStateWriter(this, 2))
                RealmDatabase.db.writeBlocking(DbWriteAction(2, this, connectedDevice!!.deviceAddress))
                // A success cancels the pending connect timeout and clears isConnecting.
                enableReconnect(false)
                GeoLogUtils.logDebug("connectStatus: CONNECTION_SUCCESS  $connectedDevice")
                app.callbacks.EventBus.getDefault().post(EventMessage("BLUETOOTH_MESSAGE", "CONNECTION_SUCCESS"))
                // The dial pages and the firmware screen wait for the success under its own type.
                app.callbacks.EventBus.getDefault().post(EventMessage("CONNECTION_SUCCESS"))
                when (connectedDevice!!.deviceType) {
                    "DEVICE_FUNDO" -> {
                    }

                    "DEVICE_OPLAYER" -> {
                    }

                    "DEVICE_MELRITEC" -> {
                    }

                    "DEVICE_CRP" -> {
                    }
                }

                // Listeners filtering on type device_connect_message get a third, payload-less
                // event.
                val event = EventMessage()
                event.type = "device_connect_message"
                app.callbacks.EventBus.getDefault().post(event)
            }

            "CONNECTION_FAILED_RECONNECT" -> {
                GeoLogUtils.logDebug(
                    "connectStatus: 断开连接重连 btIsEndable  ${BluetoothAdapter.getDefaultAdapter()
                        .isEnabled}  devices ${getSavedDevice()}"
                )
                enableReconnect(false)
                app.callbacks.EventBus.getDefault().post(
                    EventMessage(
                        "BLUETOOTH_MESSAGE", "CONNECTION_FAILED_RECONNECT"
                    )
                )
                // The scan is stopped only when the saved device is not bound or Bluetooth is off.
                // Otherwise a running scan is left alone, so it can still find the watch again.
                if (!getSavedDevice().isBind || !BluetoothAdapter.getDefaultAdapter().isEnabled) {
                    stopSearch()
                }
            }

            "state_bond_none" -> {
                app.callbacks.EventBus.getDefault().post(EventMessage("BLUETOOTH_MESSAGE", "state_bond_none"))
            }

            "CONNECTION_FAILED" -> {
                GeoLogUtils.logDebug(
                    "connectStatus: 断开连接 btIsEndable  ${BluetoothAdapter.getDefaultAdapter()
                        .isEnabled}  devices ${getSavedDevice()}"
                )
                enableReconnect(false)
                app.callbacks.EventBus.getDefault().post(EventMessage("BLUETOOTH_MESSAGE", "CONNECTION_FAILED"))
            }

            "state_bond_bonded" -> {
            }

            "CONNECTIONNTING" -> {
                // Starts the 9-second timeout, which replaces any earlier one.
                GeoLogUtils.logDebug("connectStatus: 连接中。。。")
                enableReconnect(true)
                app.callbacks.EventBus.getDefault().post(EventMessage("BLUETOOTH_MESSAGE", "CONNECTIONNTING"))
            }
        }
    }

    /**
     * With a manager that is disconnected, or with Bluetooth off, this starts reconnectLast
     * instead of querying. With no manager nothing happens.
     */
    fun todayQuery(date: Date) {
        val manager = currManager
        if (manager != null) {
            if (manager.isConnected() && BluetoothAdapter.getDefaultAdapter().isEnabled) {
                ChildTaskUtils.logDate("首页查询指令  ", date)
                currManager?.todayQuery(date)
            } else {
                GeoLogUtils.logDebug("设备未连接 ")
                reconnectLast()
            }
        }
    }

    /**
     * Type codes are mapped per vendor, and a code a vendor branch does not list is ignored. For
     * example, type 7 becomes sendMeasure(4, isStart) on OPlayer, but does nothing on MRD or
     * Veepoo.
     */
    fun setRealTimeMeasure(type: Int, isStart: Boolean) {
        currManager?.let {
            if (it is VeepooManager) {
                if (type == 1) {
                    it.sendDetectHeart(isStart)
                } else if (type == 3) {
                    it.sendDetectTemp(isStart)
                } else if (type == 4) {
                    it.sendDetectSpo2(isStart)
                } else if (type == 5) {
                    it.sendDetectBp(isStart)
                } else if (type == 10) {
                    it.sendDetectBloodGlucose(isStart)
                } else if (type == 11) {
                    it.sendBodyCompositionMeasurement(isStart)
                }
            } else if (it is YCManager) {
                GeoLogUtils.logDebug("实时测量设置$isStart type$type")
                ht.b.g()
                val taskUtils = DialSyncCallback(22)
                // The payload is two bytes: 1 for start or 0 for stop, then the type truncated to
                // a byte.
                val dialSync = byteArrayOf((if (isStart) 1 else 0).toByte(), type.toByte())

                kt.c_2.d().r(815, taskUtils, dialSync)
            } else if (it is MRDManager) {
                when (type) {
                    1 -> {
                        // Each MRD case clears the command queue before sending, so an earlier
                        // queued measurement command does not run after this one. Stop sends
                        // setHrTest(0) for every type.
                        it.clearCommandQueue()
                        if (isStart) {
                            val data: ByteArray =
                                Manridy.getMrdSend().setHrTest(1).datas
                            it.sendDelayed(data)
                        } else {
                            val data02: ByteArray =
                                Manridy.getMrdSend().setHrTest(0).datas
                            it.sendDelayed(data02)
                        }
                    }

                    3 -> {
                        it.clearCommandQueue()
                        if (isStart) {
                            // Only the type-3 start also clears the manager's pairing flag.
                            it.pairing = false
                            val data02222: ByteArray =
                                Manridy.getMrdSend().setHrTest(7).datas
                            it.sendDelayed(data02222)
                        } else {
                            val data2: ByteArray =
                                Manridy.getMrdSend().setHrTest(0).datas
                            it.sendDelayed(data2)
                        }
                    }

                    4 -> {
                        it.clearCommandQueue()
                        if (isStart) {
                            val data22: ByteArray =
                                Manridy.getMrdSend().setHrTest(6).datas
                            it.sendDelayed(data22)
                        } else {
                            val data220: ByteArray =
                                Manridy.getMrdSend().setHrTest(0).datas
                            it.sendDelayed(data220)
                        }
                    }

                    5 -> {
                        it.clearCommandQueue()
                        if (isStart) {
                            val data21: ByteArray =
                                Manridy.getMrdSend().setHrTest(5).datas
                            it.sendDelayed(data21)
                        } else {
                            val data21111: ByteArray =
                                Manridy.getMrdSend().setHrTest(0).datas
                            it.sendDelayed(data21111)
                        }
                    }
                }
            } else if (it is OplayerManager) {
                // Types 16 and 18 share one OPlayer measurement; other codes send nothing.
                when (type) {
                    1 -> it.sendMeasure(1, isStart)

                    4 -> it.sendMeasure(2, isStart)

                    5 -> it.sendMeasure(3, isStart)

                    7 -> it.sendMeasure(4, isStart)

                    18, 16 -> it.sendMeasure(5, isStart)

                    15 -> it.sendMeasure(6, isStart)
                }
            } else if (it is RingBleManager) {
                // The ring calls go through bleConnection and are skipped while it is null.
                when (type) {
                    1 -> if (isStart) it.bleConnection?.startMeasureHeartRate() else it.bleConnection?.stopMeasureHeartRate()

                    4 -> if (isStart) it.bleConnection?.startMeasureBloodOxygen() else it.bleConnection?.stopMeasureBloodOxygen()

                    15 -> if (isStart) it.bleConnection?.startMeasureHrv() else it.bleConnection?.stopMeasureHrv()

                    7 -> if (isStart) it.bleConnection?.startMeasureStress() else it.bleConnection?.stopMeasureStress()

                    5 -> if (isStart) it.bleConnection?.startMeasureBloodPressure() else it.bleConnection?.stopMeasureBloodPressure()
                }
            } else if (it is JRingManager) {
                when (type) {
                    1 -> it.remoteService?.startMeasure(30, 30, isStart)

                    // Codes 4 and 5 both start or stop the same combined blood-oxygen and pressure
                    // measurement.
                    4, 5 -> it.remoteService?.measureBloodOxygenAndPressure(
                        isStart
                    )

                    3 -> it.remoteService?.measureTemperature(isStart)

                    9 -> it.remoteService?.switchEcg(0, isStart)
                }
            }
        }
    }

    //sport push data

    fun sendSportData(
        sportTime: Int,
        step: Int,
        distance: Float,
        pace: Float,
        heart: Int,
        kcal: Float,
        altitude: Int
    ) {
        // Only OPlayer watches receive live sport data, and the call marks the sport as started so
        // that a later end state is sent.
        val oplayerManager = currManager as? OplayerManager
        if (oplayerManager != null) {
            oplayerManager.sportStarted = true
            val manager = ManagerHolder.getHealthManager()
            val bTime = ByteHexUtils.intToBytes(sportTime)
            val bstep = ByteHexUtils.intToBytes(step)
            // Distance and pace are scaled by 1000 and truncated, so 2.5 becomes 2500 and 0.1234
            // becomes 123.
            val bdistance = ByteHexUtils.intToBytes((distance * 1000f).toInt())
            val bPace = ByteHexUtils.intToBytes((1000f * pace).toInt())
            val bHeart = DateFormatUtils.shortToBytes(heart)
            val bKal = DateFormatUtils.shortToBytes(65535)
            val bAlt = DateFormatUtils.shortToBytes(altitude)
            // The 22-byte payload holds four 4-byte values followed by three 2-byte values. Each
            // value's bytes are placed in the reverse of the order the helpers return them.
            val result = manager.buildCommandWithData(
                (-127).toByte(),
                3.toByte(),
                byteArrayOf(
                    bTime[3],
                    bTime[2],
                    bTime[1],
                    bTime[0],
                    bstep[3],
                    bstep[2],
                    bstep[1],
                    bstep[0],
                    bdistance[3],
                    bdistance[2],
                    bdistance[1],
                    bdistance[0],
                    bPace[3],
                    bPace[2],
                    bPace[1],
                    bPace[0],
                    bHeart[1],
                    bHeart[0],
                    bKal[1],
                    bKal[0],
                    bAlt[1],
                    bAlt[0]
                )
            )
            GeoLogUtils.logDebug(
                "sendSportData  ${sportTime}  ${step} ${distance}  ${pace}  ${heart}  ${kcal}  ${altitude}  \n ${
                    ByteHexUtils.toHex(
                        result
                    )
                } "
            )
            // The packet goes out through the sync manager, not through
            // OplayerManager.writeCommand.
            ManagerHolder.getSyncManager().sendData(result)
        }
    }

    // sport push state
    fun sendSportState(what: Int) {
        // The states, as the ring branch shows, are 0 start, 1 end, 2 pause and 3 resume. Each
        // vendor block applies only when currManager is of that type, and all blocks are checked
        // in sequence. On OPlayer, start clears the cached sport figures, and end is sent only
        // after a start.
        val oplayerManager = currManager as? OplayerManager
        if (oplayerManager != null) {
            if (what == 0) {
                oplayerManager.clearSportCache()
                oplayerManager.sportSeconds = 0
                oplayerManager.sportDistance = 0f
                oplayerManager.sportPace = 0f
                oplayerManager.sportSteps = 0
                oplayerManager.sportCalories = 0f
                oplayerManager.sportSpeed = 0f
                oplayerManager.sportStarted = true
                oplayerManager.sendSportCommand(
                    CommandBuilder.getInstance().buildCommand((-127).toByte(), 1.toByte())
                )
            } else if (what == 1) {
                if (oplayerManager.sportStarted) {
                    oplayerManager.sendSportCommand(
                        CommandBuilder.getInstance().buildCommand((-127).toByte(), 8.toByte())
                    )
                }
            } else if (what == 2) {
                oplayerManager.sendSportCommand(
                    CommandBuilder.getInstance().buildCommand((-127).toByte(), 4.toByte())
                )
            } else if (what == 3) {
                oplayerManager.sendSportCommand(
                    CommandBuilder.getInstance().buildCommand((-127).toByte(), 6.toByte())
                )
            }
        }

        val ycManager = currManager as? YCManager
        if (ycManager != null) {
            GeoLogUtils.logError("运动sendSportState。。。。。。......$what")
            // Continuing is only sent once the sport has been started
            if (what != 1 || ycManager.isSportStart) {
                // Every accepted state, including values outside 0..3, goes on to install a fresh
                // TrajectoryCallback whose isFirst is true.
                if (what == 0) {
                    ycManager.isSportStart = true
                    GeoLogUtils.logError("开始运动。。。。......")
                    ht.b.g()
                    ht.b.a(1, 1, DialSyncCallback(23))
                } else if (what == 1) {
                    ht.b.g()
                    ht.b.a(0, ycManager.sportType, DialSyncCallback(24))
                } else if (what == 2) {
                    ht.b.g()
                    // Pause and resume also post a StateCheckRunnable 500 ms later on the main
                    // looper.
                    ht.b.a(2, ycManager.sportType, ProcessTask(ycManager, 0))
                    Handler(Looper.getMainLooper()).postDelayed(
                        StateCheckRunnable(ycManager, 0), 500L
                    )
                } else if (what == 3) {
                    ht.b.g()
                    ht.b.a(3, ycManager.sportType, ProcessTask(ycManager, 1))
                    Handler(Looper.getMainLooper()).postDelayed(
                        StateCheckRunnable(ycManager, 1), 500L
                    )
                }
                val isFirst = Ref.BooleanRef()
                isFirst.element = true
                val callback = TrajectoryCallback(4, ycManager, isFirst)
                kt.c_2.d().g_3 = callback
            }
        }

        val mrdManager = currManager as? MRDManager
        if (mrdManager != null) {
            // initialized plays the role that sportStarted plays for OPlayer: an end command is
            // sent only after a start.
            if (what == 0) {
                mrdManager.clearCommandQueue()
                mrdManager.initialized = true
                mrdManager.sendDelayed(CommandBuilder.getInstance().buildCommand((-127).toByte(), 1.toByte()))
            } else if (what == 1) {
                if (mrdManager.initialized) {
                    mrdManager.sendDelayed(
                        CommandBuilder.getInstance().buildCommand((-127).toByte(), 8.toByte())
                    )
                }
            } else if (what == 2) {
                mrdManager.sendDelayed(
                    CommandBuilder.getInstance().buildCommand((-127).toByte(), 4.toByte())
                )
            } else if (what == 3) {
                mrdManager.sendDelayed(
                    CommandBuilder.getInstance().buildCommand((-127).toByte(), 6.toByte())
                )
            }
        }

        val crpManager = currManager as? CRPManager
        if (crpManager != null) {
            BleLogHelper.logInt(what, "sendSportState:")
            // pendingCount takes the raw state for every value. Start only sets flags and sends
            // nothing to the watch.
            crpManager.pendingCount = what
            if (what == 0) {
                crpManager.isBusy = true
                crpManager.pendingValueA = 0
                crpManager.pendingValueB = 0
            } else if (what == 1) {
                // isBusy, set by start, gates the end command. Pause and resume are sent without
                // that check.
                if (crpManager.isBusy) {
                    crpManager.bleConnection?.startMovement((-1).toByte())
                }
            } else if (what == 2) {
                crpManager.bleConnection?.startMovement((-2).toByte())
            } else if (what == 3) {
                crpManager.bleConnection?.startMovement((-3).toByte())
            }
        }

        val ringManager = currManager as? RingBleManager
        if (ringManager != null) {
            BleLogHelper.logIntPair(
                what, ringManager.modeCode.toInt(), "CPRRingManager sendSportState:", " "
            )
            if (what == 0) {
                ringManager.stepCount = 0
                ringManager.retryCount = 0
                ringManager.pendingCount = 0
                ringManager.connectFlag = true
                // Start resets the ring's counters and opens a training session with no goal in
                // the manager's modeCode.
                ringManager.bleConnection?.startTraining(
                    ringManager.modeCode,
                    CRPTrainingGoalsInfo(
                        CRPGoalsType.NOT_GOALS, 0
                    )
                )
            } else if (what == 1) {
                // connectFlag, set only by start here, gates the END state.
                if (ringManager.connectFlag) {
                    ringManager.bleConnection?.sendTrainingState(
                        CRPTrainingState.END, CRPTrainingGoalsInfo(
                            CRPGoalsType.NOT_GOALS, 0
                        )
                    )
                }
            } else if (what == 2) {
                ringManager.bleConnection?.sendTrainingState(
                    CRPTrainingState.PAUSE, CRPTrainingGoalsInfo(
                        CRPGoalsType.NOT_GOALS, 0
                    )
                )
            } else if (what == 3) {
                ringManager.bleConnection?.sendTrainingState(
                    CRPTrainingState.RESUME, CRPTrainingGoalsInfo(
                        CRPGoalsType.NOT_GOALS, 0
                    )
                )
            }
        }
        val jRingManager = currManager as? JRingManager
        if (jRingManager != null) {
            BleLogHelper.logInt(what, "JRingManager sendSportState:")
            // For JRing only start is handled: the baselines are zeroed and measuring is set.
            // Other states do nothing.
            if (what == 0) {
                jRingManager.apply {
                    startSteps = 0
                    startCalories = 0
                    startDistance = 0
                    heartRate = 0
                    measuring = true
                }
            }
        }
    }

    /**
     * A request made while a scan is held only empties the result list and returns. The running
     * scan keeps its filter.
     */
    fun scanDevice(scanFilter: ScanFilter) {

        BleLogHelper.logBoolean("scanDevice  ", scanDisposable != null)
        if (scanDisposable != null) {
            BleLogHelper.logInt(scanResults.size, "正在搜索中  ")
            if (scanResults.isNotEmpty()) {
                scanResults.clear()
            }
            return
        }

        val scanSettings =
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setCallbackType(
                ScanSettings.CALLBACK_TYPE_ALL_MATCHES
            ).build()

        // The subscription is made on an io thread and results are observed on the main thread, so
        // MessageHandler runs on the UI thread.
        scanDisposable = OSportApplication.rxBleClient!!.scanBleDevices(
            scanSettings, scanFilter
        )
            // 搜索需要在子线程
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doFinally(ScanLifecycleAction(this, 3))
            .subscribe(MessageHandler(this, 15), LoggingConsumer.scanError, DeviceEventRunnable(2))
    }

    suspend fun sendDial(str: String) {
        BleLogHelper.logText(
            "snedDial  ", str
        )

        // A manager type not listed here makes this a no-op apart from the log line.
        when (val manager = currManager) {
            is CRPManager -> {
                val file = File(str)
                // A missing file sends nothing and posts no event.
                if (file.exists()) {
                    val crpWatchInfo =
                        CRPWatchFaceInfo(file, CRPWatchFaceInfo.WacthFaceType.JIELI)
                    manager.bleConnection?.sendWatchFace(
                        crpWatchInfo, WatchFaceTransListener(manager), 30
                    )
                }
            }

            is OplayerManager -> {
                manager.isLocalDial = false
                manager.sendDialFile(str)
            }

            is FirmwareUpdateManager -> {
                GeoLogUtils.logDebug("-- snedDial")
                // isDfuReconnecting is set before the transfer starts, so a second call during an
                // upgrade only logs.
                if (manager.isDfuReconnecting) {
                    GeoLogUtils.logDebug("snedDial 正在升级中")
                } else {
                    manager.isDfuReconnecting = true
                    manager.isConnectingFlag = false
                    manager.updateFirmwareOrDial(true, str)
                }
            }

            is FunDoManager -> {
                val fitnessConfig =
                    ManagerHolder.getSettingsManager().getDeviceInfo().platformCode
                // Only these platform codes push the face; any other code, including an empty one,
                // ignores the call.
                when (fitnessConfig) {
                    "0", "4", "10", "20", "21" -> manager.pushWatchFace(str)
                }
            }

            is VeepooManager -> {
                manager.snedDial(str)
            }
        }
    }

    /**
     * Unlike sendDial, OPlayer's isLocalDial is left as it is, and FunDo pushes without the
     * platform-code check.
     */
    fun setDialPath(filePath: String) {
        when (val manager = currManager) {
            is OplayerManager -> {
                manager.sendDialFile(filePath)
            }

            is FunDoManager -> {
                manager.pushWatchFace(filePath)
            }
        }
    }

    fun sendLocalDial(dialId: Int, str: String) {
        GeoLogUtils.logDebug("snedDial  $str")
        try {
            val manager = currManager
            if (manager is OplayerManager) {
                manager.sendLocalDial(dialId, str)
            } else if (manager is FirmwareUpdateManager) {
                // Without a cached device info nothing is sent. The coroutine runs outside the try
                // below, so its failures are not reported through DIAL_SEND_END.
                val deviceInfoCache = manager.deviceInfoCache
                if (deviceInfoCache != null) {
                    GlobalScope.launch { DialFileSender(manager, deviceInfoCache, str).send(this) }
                }
            } else if (manager is FunDoManager) {
                // A missing or unreadable file leaves the bitmap null, and that null is still
                // handed to the background push.
                var decodeStream: Bitmap? = null
                try {
                    val bufferedInputStream = BufferedInputStream(FileInputStream(str))
                    decodeStream = BitmapFactory.decodeStream(bufferedInputStream)
                    bufferedInputStream.close()
                } catch (e2: FileNotFoundException) {
                    e2.printStackTrace()
                } catch (e3: IOException) {
                    e3.printStackTrace()
                }
                ManagerHolder.getBluetoothManager().customClockDialPushBackground(
                    decodeStream,
                    CrpCallbackHandler(28)
                )
            } else if (manager is CRPManager) {
                // The path is stored between the layout query and the photo-face queries. A
                // disconnected CRP watch gets no request and no event.
                if (manager.isConnected()) {
                    manager.bleConnection?.queryWatchFaceLayout(TrajectoryCallback(1, manager, str))
                    manager.pendingText = str
                    manager.bleConnection?.queryPhotoWatchFaceAvailableSize()
                    manager.bleConnection?.queryJieliPhotoWatchFaceLayout()
                    manager.bleConnection?.queryJieliPhotoWatchFace()
                }
            } else if (manager is VeepooManager) {
                manager.snedLocalDial(str)
            }
        } catch (e: Exception) {
            // Only exceptions thrown synchronously in this method post DIAL_SEND_END with false.
            e.printStackTrace()
            app.callbacks.EventBus.getDefault()
                .post(EventMessage("DIAL_SEND_END", false))

            ViewHelper.logException("自定义表盘发送失败  ", e)
        }
    }

    suspend fun reConnDfuDevice(addr: String) {
        GeoLogUtils.logDebug("reConnDfuDevice  $addr")
        // While this preference is true, the FunDo singleton takes the call whatever currManager
        // holds.
        if (SharedPrefsUtils.getBoolean("kct_device_dfu_state", false)) {
            FunDoManager.instance.reConnDfuDevice(addr)
            return
        }
        currManager?.reConnDfuDevice(addr)
    }

    fun waitForConnection() {
        connectTimer?.dispose()
        connectTimer = null

        // intervalRange emits 15 ticks, from 0 to 14 s, so completion, and with it
        // ScanLifecycleAction kind 0, comes at about 14 s. Disposing the timer earlier skips
        // doOnComplete.
        connectTimer = Flowable.intervalRange(
            0L, 15L, 0L, 1L, TimeUnit.SECONDS
        ).subscribeOn(Schedulers.io()) // 运行在线程池
            .observeOn(Schedulers.io()).doOnSubscribe(ScanStartAction(this))
            .doOnComplete(ScanLifecycleAction(this, 0))
            .subscribe(LoggingConsumer.connectWaitTick, LoggingConsumer.connectWaitError)
    }

    @Synchronized
    fun detectAndSetHardwareVersion(it: BluetoothDevice) {
        connectTimer?.dispose()
        connectTimer = null
        val address = it.address
        // The flag is shared between the subscribe-time scan consumer and the finally runnable, so
        // the finally step can see whether pairing happened.
        val paired = Ref.BooleanRef()

        // Twenty ticks make the watch last about 19 s. doFinally runs on completion, error or
        // disposal, including replacement by another watcher, while doOnComplete runs only after
        // the full count.
        connectTimer = Flowable.intervalRange(
            0L,
            20L,
            0L,
            1L,
            TimeUnit.SECONDS
        )
            .subscribeOn(Schedulers.io())// 运行在线程池
            .observeOn(Schedulers.io())
            .doFinally(
                ScanTimeoutRunnable(
                    paired, 1
                )
            ).doOnSubscribe(
                PairedDeviceScanConsumer(
                    this, address, paired
                )
            ).doOnComplete(ScanLifecycleAction(this, 2))
            .subscribe(LoggingConsumer.hardwareVersionTick, LoggingConsumer.hardwareVersionError)

    }

    @Synchronized
    fun detectAOldHardwareMac(address: String) {
        connectTimer?.dispose()
        connectTimer = null
        // The same pattern as detectAndSetHardwareVersion, but with the old-hardware consumer,
        // finally kind 0 and completion kind 1.
        val paired = Ref.BooleanRef()

        connectTimer = Flowable.intervalRange(
            0L,
            20L,
            0L,
            1L,
            TimeUnit.SECONDS
        )
            // 运行在线程池
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doFinally(
                ScanTimeoutRunnable(
                    paired, 0
                )
            ).doOnSubscribe(
                ScanSubscribeConsumer(
                    this, address, paired
                )
            ).doOnComplete(ScanLifecycleAction(this, 1))
            .subscribe(LoggingConsumer.oldHardwareMacTick, LoggingConsumer.oldHardwareMacError)
    }

    /**
     * The order matters: the connection is stored, the scan is stopped, and CONNECTIONNTING starts
     * the 9-second timeout before the vendor dispatch is posted. The dispatch delays of 1 to 3 s
     * fall inside that window.
     */
    @Synchronized
    fun connectBle(info: BluetoothDeviceInfo, isConnectSaved: Boolean) {
        val bleDevice = info.scanResult.bleDevice
        GeoLogUtils.logDebug("connBle  $info")
        val connectDevice = bleDevice?.bluetoothDevice
        val currentDevice = Ref.ObjectRef<String?>()
        currentDevice.element = connectDevice?.name
        val macAddress = connectDevice?.address
        //判断当前用户名是否为空，广播包有一些设备没有设备名称
        if (currentDevice.element.isNullOrEmpty()) {
            currentDevice.element = info.deviceName
        }
        GeoLogUtils.logDebug("连接设备 name " + currentDevice.element + "  address " + macAddress)
        // The name held by the ObjectRef, which may be the fallback, is what DayBlockingTask
        // receives for the stored row.
        RealmDatabase.db.writeBlocking(DayBlockingTask(DeviceManager.getInstance(), currentDevice, macAddress, info, 4))

        stopSearch()
        GeoLogUtils.logDebug("连接分发  bluetoothDeviceInfo = $info")
        onConnectStatus("CONNECTIONNTING")
        // The first JRING connect binds the service and waits 2 s. An unsaved device waits 1 s;
        // reconnecting a saved device waits 3 s.
        if (info.deviceType == "DEVICE_JRING" && !jringPending) {
            jringPending = true
            JRingManager.instance.bindService(OSportApplication.getContext())
            Handler(Looper.getMainLooper()).postDelayed(
                ConnectDispatchTask(this, info, 0), 2000L
            )
        } else if (!isConnectSaved) {
            Handler(Looper.getMainLooper()).postDelayed(
                ConnectDispatchTask(this, info, 1),
                1000L
            )
        } else {
            Handler(Looper.getMainLooper()).postDelayed(
                ConnectDispatchTask(this, info, 2),
                3000L
            )
        }
    }

    /** Pairs with the classic Bluetooth side of [device] (see ConverterImplB.connectBluetoothDevice). */
    fun connectBluetoothDevice(device: android.bluetooth.BluetoothDevice): Boolean =
        app.parcel.write.ConverterImplB.connectBluetoothDevice(device.address)

    /** Resets the current watch as resetDevice does, but only while one is connected. */
    fun resetDeviceIfConnected() {
        if (isConnected()) resetDevice()
    }

    /**
     * The reset-watch dialog's cancel (ResetWatchDialogListener). No caller, twin screen or first-commit
     * comment shows more than the call, so it only logs; the watch and its connection are left as they are.
     */
    fun onResetCancelled() = GeoLogUtils.logDebug("reset watch cancelled")

    /**
     * Unlike removeDevice, this disconnects and destroys the manager whether or not it is
     * connected, and clears the device info only after that. CONNECTION_FAILED is posted only when
     * the link no longer reports as connected.
     */
    fun resetDevice() {
        // The home-screen card lists go back to fixed default orders before the per-watch feature
        // flags are reset.
        SharedPrefsUtils.put("1:15:4:5:10:18", "home_function_edit_heart_health")
        SharedPrefsUtils.put("7:16:17", "home_function_edit_emotion_health")
        SharedPrefsUtils.put(
            "14:19:20:12:13:2:80:1:15:4:5:10:18:81:7:16:17:3:8:6:9:11",
            "home_function_edit_sort"
        )
        SharedPrefsUtils.put(0L, "FIRM_CHECK_TIME")
        SharedPrefsUtils.put(0L, "FIRM_CHECK_TIME")
        SharedPrefsUtils.put(0L, "DIAL_SYNC_TIME")
        SharedPrefsUtils.put(false, "device_support_dial")
        SharedPrefsUtils.put(false, "firm_check_new_version")
        SharedPrefsUtils.put(false, "IS_WRIST")
        SharedPrefsUtils.put(false, "contact_allow_show_tip")
        SharedPrefsUtils.put(false, "contact_shown_complete_tip")
        SharedPrefsUtils.put(false, "device_support_hr")
        DateUtils.setDeviceFunctionFlag(0)
        SharedPrefsUtils.put(false, "HOME_FIRST_ENTRY")
        SharedPrefsUtils.put(false, "POINTER_SUPPORT_NOT")
        SharedPrefsUtils.put(0L, "oplayer_device_function_long")
        SharedPrefsUtils.put(0, "oplayer_device_dial_version")
        SharedPrefsUtils.put(0L, "NOTIFICATION_SWITCH_LONG")
        SharedPrefsUtils.put(false, "notification_switch_support")
        SharedPrefsUtils.put(false, "sport_push_support")
        SharedPrefsUtils.put(false, "world_clock")
        SharedPrefsUtils.put(false, "notify_list")
        SharedPrefsUtils.put(false, "text_alarm_clock")
        SharedPrefsUtils.put(false, "SMS_REPLY")
        SharedPrefsUtils.put(10, "text_remind_supported_number")
        SharedPrefsUtils.put(false, "business_card")
        SharedPrefsUtils.put(0L, "watch_notification_support_return")
        SharedPrefsUtils.put(false, "is_body_composition_teaching_veepoo")
        SharedPrefsUtils.put(false, "is_ecg_teaching_veepoo")
        SharedPrefsUtils.put(false, "obtaining_dial_information_complete")
        SharedPrefsUtils.put(false, "sos_contact")
        SharedPrefsUtils.put(false, "DEVICE_WORD_DAY")
        SharedPrefsUtils.put(false, "device_set_screen_duration_display")
        SharedPrefsUtils.put(false, "device_set_vibration_mode_control")
        SharedPrefsUtils.put(false, "device_set_bluetooth_call")
        SharedPrefsUtils.put(5, "world_clock_max_size")
        SharedPrefsUtils.put(0, "use_an_ai_dial_date_record")
        SharedPrefsUtils.put(0, "create_dial_date_record")
        SharedPrefsUtils.put(0, "create_dial")
        SharedPrefsUtils.put(0, "use_an_ai_dial")
        SharedPrefsUtils.put(false, "cloud_track")
        SharedPrefsUtils.put(false, "support_fit_bp")
        SharedPrefsUtils.put(false, "watch_support_ice")
        SharedPrefsUtils.put(false, "device_active_measurement")
        SharedPrefsUtils.put(false, "device_ring")
        SharedPrefsUtils.put(false, "device_support_agps")
        SharedPrefsUtils.put(false, "support_fit_pressure")
        SharedPrefsUtils.put(false, "sms_quick_reply")
        SharedPrefsUtils.put(false, "WATCH_WEAR")
        SharedPrefsUtils.put(false, "is_new_swimming_algorithm")
        SharedPrefsUtils.put(0, "is_support_health_data_type")
        SharedPrefsUtils.put(false, "crp_device_pair")
        SharedPrefsUtils.put(false, "resting_heart_rate")
        SharedPrefsUtils.put(false, "respiratory_rate_measurement")
        SharedPrefsUtils.put(false, "sentiment_measurement")
        SharedPrefsUtils.put(false, "is_ai_analytics")
        SharedPrefsUtils.put(false, "is_ecg_support")
        SharedPrefsUtils.put(false, "is_temp_support")
        SharedPrefsUtils.put(0, "map_remainder_size")
        SharedPrefsUtils.put("", "watch_uuid")
        SharedPrefsUtils.put(false, "is_region_map")
        SharedPrefsUtils.put(true, "offline_map")
        SharedPrefsUtils.put(false, "valtwenty_four_hour_weather")
        SharedPrefsUtils.put(false, "device_screenless_bracelet")
        //取消连接
        currManager?.disConnectBle()
        stopSearch()
        ManagerHolder.getSettingsManager().clearDeviceInfo()
        if (!isConnected2) {
            app.callbacks.EventBus.getDefault().post(EventMessage("BLUETOOTH_MESSAGE", "CONNECTION_FAILED"))
        }
        // The current manager is destroyed and dropped, so the next getManager picks one afresh
        // from the saved type.
        currManager?.onDestroy()
        currManager = null
        SharedPrefsUtils.put(false, "EMOTIONAL_HEALTH_EDIT")
        SharedPrefsUtils.put(false, "HEART_HEALTH_EDIT")
        SharedPrefsUtils.put(false, "battery_saving_model")
        SharedPrefsUtils.put(false, "is_hr_early_warning")
        SharedPrefsUtils.put(false, "gesture_turn_page_open")
        SharedPrefsUtils.put(false, "is_ring_find")
        SharedPrefsUtils.put(false, "device_ring_off")
        // Clearing it makes the next JRING connect bind the service again.
        if (jringPending) jringPending = false
    }

    /**
     * The device info is cleared first. When the manager is connected, CONNECTION_FAILED is posted
     * before the disconnect; a manager that is not connected is dropped without disConnectBle or
     * onDestroy.
     */
    fun removeDevice() {
        SharedPrefsUtils.put("1:15:4:5:10:18", "home_function_edit_heart_health")
        SharedPrefsUtils.put("7:16:17", "home_function_edit_emotion_health")
        SharedPrefsUtils.put(
            "14:19:20:12:13:2:80:1:15:4:5:10:18:81:7:16:17:3:8:6:9:11",
            "home_function_edit_sort"
        )
        ManagerHolder.getSettingsManager().clearDeviceInfo()
        SharedPrefsUtils.put(0L, "FIRM_CHECK_TIME")
        SharedPrefsUtils.put(0L, "FIRM_CHECK_TIME")
        SharedPrefsUtils.put(0L, "DIAL_SYNC_TIME")
        SharedPrefsUtils.put(false, "device_support_dial")
        SharedPrefsUtils.put(false, "firm_check_new_version")
        SharedPrefsUtils.put(false, "IS_WRIST")
        SharedPrefsUtils.put(false, "contact_allow_show_tip")
        SharedPrefsUtils.put(false, "contact_shown_complete_tip")
        SharedPrefsUtils.put(false, "device_support_hr")
        DateUtils.setDeviceFunctionFlag(0)
        SharedPrefsUtils.put(false, "HOME_FIRST_ENTRY")
        SharedPrefsUtils.put(false, "POINTER_SUPPORT_NOT")
        SharedPrefsUtils.put(0L, "oplayer_device_function_long")
        SharedPrefsUtils.put(0, "oplayer_device_dial_version")
        SharedPrefsUtils.put(0L, "NOTIFICATION_SWITCH_LONG")
        SharedPrefsUtils.put(false, "notification_switch_support")
        SharedPrefsUtils.put(false, "sport_push_support")
        SharedPrefsUtils.put(false, "world_clock")
        SharedPrefsUtils.put(false, "notify_list")
        SharedPrefsUtils.put(false, "text_alarm_clock")
        SharedPrefsUtils.put(false, "SMS_REPLY")
        SharedPrefsUtils.put(10, "text_remind_supported_number")
        SharedPrefsUtils.put(false, "business_card")
        SharedPrefsUtils.put(0L, "watch_notification_support_return")
        SharedPrefsUtils.put(false, "is_body_composition_teaching_veepoo")
        SharedPrefsUtils.put(false, "is_ecg_teaching_veepoo")
        SharedPrefsUtils.put(false, "obtaining_dial_information_complete")
        SharedPrefsUtils.put(false, "sos_contact")
        SharedPrefsUtils.put(false, "DEVICE_WORD_DAY")
        SharedPrefsUtils.put(false, "device_set_screen_duration_display")
        SharedPrefsUtils.put(false, "device_set_vibration_mode_control")
        SharedPrefsUtils.put(false, "device_set_bluetooth_call")
        SharedPrefsUtils.put(5, "world_clock_max_size")
        SharedPrefsUtils.put(0, "use_an_ai_dial_date_record")
        SharedPrefsUtils.put(0, "create_dial_date_record")
        SharedPrefsUtils.put(0, "create_dial")
        SharedPrefsUtils.put(0, "use_an_ai_dial")
        SharedPrefsUtils.put(false, "cloud_track")
        SharedPrefsUtils.put(false, "support_fit_bp")
        SharedPrefsUtils.put(false, "watch_support_ice")
        SharedPrefsUtils.put(false, "device_active_measurement")
        SharedPrefsUtils.put(false, "device_ring")
        SharedPrefsUtils.put(false, "device_support_agps")
        SharedPrefsUtils.put(false, "support_fit_pressure")
        SharedPrefsUtils.put(false, "sms_quick_reply")
        SharedPrefsUtils.put(false, "WATCH_WEAR")
        SharedPrefsUtils.put(false, "is_new_swimming_algorithm")
        SharedPrefsUtils.put(0, "is_support_health_data_type")
        SharedPrefsUtils.put(false, "crp_device_pair")
        SharedPrefsUtils.put(false, "resting_heart_rate")
        SharedPrefsUtils.put(false, "respiratory_rate_measurement")
        SharedPrefsUtils.put(false, "sentiment_measurement")
        SharedPrefsUtils.put(false, "is_ai_analytics")
        SharedPrefsUtils.put(false, "is_ecg_support")
        SharedPrefsUtils.put(false, "is_temp_support")
        SharedPrefsUtils.put(0, "map_remainder_size")
        SharedPrefsUtils.put("", "watch_uuid")
        SharedPrefsUtils.put(false, "is_region_map")
        SharedPrefsUtils.put(true, "offline_map")
        SharedPrefsUtils.put(false, "valtwenty_four_hour_weather")
        SharedPrefsUtils.put(false, "device_screenless_bracelet")
        GeoLogUtils.logDebug("isConnected()=$isConnected2")
        // The isConnected2 read happens after the device info has been cleared, but it asks the
        // manager, not the stored row.
        if (isConnected2) {
            app.callbacks.EventBus.getDefault().post(EventMessage("BLUETOOTH_MESSAGE", "CONNECTION_FAILED"))
            currManager?.disConnectBle()
            currManager?.onDestroy()
        }
        currManager = null
        SharedPrefsUtils.put(false, "EMOTIONAL_HEALTH_EDIT")
        SharedPrefsUtils.put(false, "HEART_HEALTH_EDIT")
        SharedPrefsUtils.put(false, "battery_saving_model")
        SharedPrefsUtils.put(false, "is_hr_early_warning")
        SharedPrefsUtils.put(false, "gesture_turn_page_open")
        SharedPrefsUtils.put(false, "is_ring_find")
        SharedPrefsUtils.put(false, "device_ring_off")
        if (jringPending) jringPending = false
    }

    /**
     * OPLAYER and FUNDO versions come from stored settings, MELRITEC from the manager itself.
     * Other managers give null.
     */
    fun getDeviceVersion(): String? {
        val manager = currManager
        var version: String? = null
        if (manager is OplayerManager) {
            version = ManagerHolder.getSettingsManager().getDeviceInfo().version
            return version
        }
        if (manager is FirmwareUpdateManager) {
            // MELRITEC watches map to FirmwareUpdateManager in getManager, so their version comes
            // from the manager's connection state as text.
            return manager.context.connectionState.versionInfo.toString()
        }
        if (manager is FunDoManager) {
            version = ManagerHolder.getSettingsManager().getDeviceInfo().version.toString()
        }
        return version
    }

    /**
     * The old listener is unregistered before the switch. An unlisted type, such as DEVICE_ZH or
     * DEVICE_UNKNOWN, leaves currManager unchanged and registers that same manager's listener
     * again. OPLAYER and POINTER share one OPlayer manager.
     */
    fun getManager(): WatchCommandInterface? {
        currManager?.unregisterListener()
        when (getSavedDevice().deviceType) {
            "DEVICE_CRP_RING" -> currManager = RingBleManager.instance
            "DEVICE_FUNDO" -> currManager = FunDoManager.instance
            "DEVICE_JRING" -> currManager = JRingManager.instance
            "DEVICE_OPLAYER" -> currManager = ManagerHolder.getOplayerManager()
            "DEVICE_YC" -> currManager = YCManager.instance
            "DEVICE_POINTER" -> currManager = ManagerHolder.getOplayerManager()
            "DEVICE_MELRITEC" -> currManager = FirmwareUpdateManager.instance
            "DEVICE_VEEPOO" -> currManager = VeepooManager.getInstance()
            "DEVICE_CRP" -> currManager = ManagerHolder.getCrpManager()
            "DEVICE_MRD" -> currManager = MRDManager.instance
            else -> GeoLogUtils.logDebug("未知设备类型")
        }
        currManager?.registerListener()
        GeoLogUtils.logDebug("getManager  currManager  $currManager")
        return currManager
    }

    /** Drops the link to the watch ([address], as the caller names it): the current manager disconnects. */
    fun disconnect(address: String) {
        currManager?.disConnectBle()
    }

    /** When the BLE service starts: the saved watch's manager is picked and its listener registered. */
    fun initialize() {
        getManager()
    }

    /**
     * The phone's configuration changed (BleService passes [reason] 1): the saved watch gets the
     * app's language again.
     */
    fun updateDeviceSetting(reason: Int) {
        // Re-picking first means a type change in settings takes effect before the language is
        // sent. With no manager nothing is sent.
        getManager()?.chageLanguage()
    }

    /**
     * Only Veepoo and YC watches have an ECG path here. For YC, only the stop call is wrapped in a
     * try.
     */
    fun setEcgMeasure(start: Boolean) {
        when (val manager = currManager) {
            is VeepooManager -> if (start) manager.startECGMesure() else manager.stopECGMesure()

            is YCManager -> if (start) {
                val healthCallback = DialSyncCallback(21)
                val taskDispatcher = TaskDispatcher(0)
                ht.a_2.A().C()
                val data = byteArrayOf(2)
                kt.c_2.d().q(
                    770,
                    10,
                    data,
                    2,
                    healthCallback
                )
                // The TaskDispatcher is installed after the start request is made.
                kt.c_2.d().g_3 = taskDispatcher
            } else {
                try {
                    val healthCallback = TaskDispatcher(1)
                    val data2 = byteArrayOf(0)
                    kt.c_2.d().q(
                        770,
                        11,
                        data2,
                        3,
                        healthCallback
                    )
                } catch (e: Exception) {
                    com.veepoo.protocol.OneLineHelpers.t("Exception:", e)
                }
            }
        }
    }

    fun syncMusicInfo(musicName: String, musicSinger: String) {
        currManager?.let {
            when (it) {
                is OplayerManager -> {
                    it.syncMusicInfo(musicName, musicSinger)
                }
                is CRPManager -> {
                    // CRP watches take the same fields through syncMusicPlayback. Other managers
                    // ignore the call.
                    it.syncMusicPlayback(musicName, musicSinger)
                }
                is VeepooManager -> {
                    it.syncMusicInfo(musicName, musicSinger)
                }
            }
        }
    }

    fun sendWatchFaceId(i: Long) {
        when (val manager = currManager) {
            is OplayerManager -> {
                val healthManager = ManagerHolder.getHealthManager()
                // The 6-byte payload is 1, 0, then four bytes copied from the start of
                // longToBytes(i), sent as sub-command 3 of the same command that syncDialInfo uses
                // with sub-command 1.
                val data = ByteArray(6)
                data[0] = 1
                data[1] = 0
                val currentDial = ByteHexUtils.longToBytes(i)
                System.arraycopy(currentDial, 0, data, 2, 4)
                manager.writeCommand(healthManager.buildCommandWithData(22, 3, data))
            }

            is CRPManager -> {
                // The id is truncated to one byte, so 300 is sent as 44 (300 − 256).
                manager.bleConnection?.sendDisplayWatchFace(i.toInt().toByte())
            }
        }
    }
}
