package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class DeviceInfoModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var id: Long = 0
    var isBind: Boolean = false
    var dfuBleAddress: String = ""
    var dfuFilePath: String = ""
    var isDFU: Boolean = false
    var braceletType: String = ""
    var isHandDisConnect: Boolean = false
    var platformCode: String = ""
    var syncDate: Long = 0
    var version: String = ""
    var deviceType: String = ""
    /** The watch's name, as the connect writes it ([deviceName]; one value under the names its readers use). */
    var bleName: String
        get() = deviceName
        set(value) { deviceName = value }
    /** The watch's address, as the connect writes it ([deviceAddress]; one value under the names its readers use). */
    var bleAddress: String
        get() = deviceAddress
        set(value) { deviceAddress = value }
    var battery: Int = 0
    var walkStride: Float = 0f
    var runStride: Float = 0f
    var limitRange: String = ""
    var address: String = ""
    var osdData: String = ""
    var deviceName: String = ""
    var vendor: String = ""
    var timestamp: Long = 0
    var deviceAddress: String = ""
    var isConnect: Boolean = false
    var mac: String
        get() = deviceAddress
        set(value) { deviceAddress = value }
    var macAddress: String
        get() = deviceAddress
        set(value) { deviceAddress = value }
    var bleMac: String = ""
    var firmwarePath: String = ""
    var platform: String = ""
    var deviceNo: String = ""
    var updateTime: Long = 0
    var isCurrentSendWeather: Boolean = false
    var devMacId: String = ""
    var hasSpecificModel: Boolean = false
    var isDfu: Boolean = false
    var autoConnect: Boolean = false
    var isDfuDevice: Boolean = false
    /** Whether the BLE service shows the connection-state notification (and so stays in the foreground). */
    var notifyState: Boolean = true
    /** The watch screen's height and width in pixels and its target, as the watch reported them. */
    var height: String = ""
    var width: String = ""
    var target: String = ""
    /** What the watch last sent as its remark text (BleWatchManager, DbWriteAction kind 13). */
    var remark: String = ""
    /** Firmware-update state of this watch, as the firmware screens write it (DeviceInfoRealmWriter). */
    var unfinishedUpdate: Boolean = false
    var checked: Boolean = false
    var needUpdate: Boolean = false
    var firmwareVersion: String = ""
    var firmwareId: String = ""

    @JvmName("deviceTypeOf") fun getDeviceType(): String = deviceType
    val type: String get() = deviceType
    /** What the settings screens call before reading the device's fields: the record read here is already complete, so this only answers true. */
    fun load(): Boolean = true
    /** How many reminders the watch keeps: 3 on the ZH, pointer, CRP and UET watches, 5 on the others. */
    val maxReminderCount: Int get() = when (deviceType) {
        "DEVICE_ZH", "DEVICE_POINTER", "DEVICE_CRP", "DEVICE_UET" -> 3
        else -> 5
    }
    /** The SDK family the device is served by (its deviceType, e.g. DEVICE_VEEPOO). */
    val deviceSupportType: String get() = deviceType
    @JvmName("macAddressOf") fun getMacAddress(): String = macAddress
    /** The address the readings are stored under. */
    fun getReadMacStr(): String = mac

    override fun toString(): String =
        "DeviceInfoModel(_id=$_id, id=$id, isBind=$isBind, dfuBleAddress=$dfuBleAddress, dfuFilePath=$dfuFilePath, isDFU=$isDFU, braceletType=$braceletType, isHandDisConnect=$isHandDisConnect, platformCode=$platformCode, syncDate=$syncDate, version=$version, deviceType=$deviceType, bleName=$bleName, bleAddress=$bleAddress, battery=$battery, walkStride=$walkStride, runStride=$runStride, limitRange=$limitRange, address=$address, osdData=$osdData, deviceName=$deviceName, vendor=$vendor, timestamp=$timestamp, deviceAddress=$deviceAddress, isConnect=$isConnect, mac=$mac, macAddress=$macAddress, bleMac=$bleMac, firmwarePath=$firmwarePath, platform=$platform, deviceNo=$deviceNo, updateTime=$updateTime, isCurrentSendWeather=$isCurrentSendWeather, devMacId=$devMacId, hasSpecificModel=$hasSpecificModel, isDfu=$isDfu, autoConnect=$autoConnect, isDfuDevice=$isDfuDevice, height=$height, width=$width, target=$target)"
}
