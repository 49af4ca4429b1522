package com.dradanor.orunningplus.manager

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import app.audio.VolumeController
import app.bluetooth5.CommandSender
import app.codec.BleDebugLog
import app.codec.ByteHexUtils
import app.codec.DateFormatUtils
import app.dfu.bluetooth.MessageHandler
import app.dispatch3.ContextHolder
import app.firmware.FirmwareReader
import app.locale.LocaleUtils
import app.ota.OtaMessageHandler
import app.parcel.write.ConverterImplB
import app.task.RkFirmTask
import app.util4.RealmFactory
import ble.ota.BleGattCallback
import ble.ota.BleOtaInfo
import ble.upgrade.BleUpgradeConfig
import com.google.android.gms.internal.auth.m_2
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.function.trajectory.TimeoutResendTask
import com.dradanor.orunningplus.function.weight.DbWriteAction
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.FileUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import java.io.File
import java.math.BigInteger
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.ConcurrentLinkedQueue
import okhttp3.internal.and

// BLE command manager: firmware upgrade start-up, the connection and pairing sequence,
// GPS and music data sync, and device commands.
// Members used here but declared elsewhere in the class:
//   fun sendDelayed(bytes: ByteArray)
//   fun sendBytes(bytes: ByteArray)
//   fun sendRemindAlarms()
//   fun isConnected(): Boolean
//   fun resetWatch()
class BleCommandManager : WatchCommandInterface {

    private var count = 0

    private var errorCount = 0

    private var handler: m_2? = null

    private var mainHandlerA: MessageHandler? = null

    private var mainHandlerB: OtaMessageHandler? = null

    private var mCommand: Byte = 0

    private var dataMap = hashMapOf<String, Any>()

    private val bleCallbackQueue: m_2 = m_2(WorkerThread.Companion.handler)

    private val commandList = arrayListOf<BaseCmdAction>()

    private val commandQueue = ConcurrentLinkedQueue<BaseCmdAction>()

    private var isUpgrading = false

    private var connected = false

    private var connectTimeInt = 0

    private var connectionState = 0


    fun startPxiFirmUpgrade(filePath: String) {
        // These singleton fields are written even when the device turns out not to be connected.
        val otaInfo = BleOtaInfo.instance
        otaInfo.serviceUuid = "FF00"
        otaInfo.writeUuid = "FF01"
        otaInfo.packetSize = 20
        otaInfo.sendInterval = 10
        otaInfo.retryInterval = 10
        LogTags.logDebug("PXI 开始固件升级     $filePath   mConnectionState   ${isConnected()}")
        if (isConnected()) {
            val file = File(filePath)
            Date(file.lastModified())
            val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
            otaInfo.firmwareVersion = null
            // The version sits between "_V" and ".bin" in the file name
            val versionStart = fileName.lastIndexOf("_V")
            val versionEnd = fileName.lastIndexOf(".bin")
            if (versionStart != -1 && versionEnd != -1) {
                val start = versionStart + 2
                if (versionEnd > start) {
                    val version = fileName.substring(start, versionEnd)
                    LogTags.logDebug("File name $version")
                    otaInfo.firmwareVersion = version
                }
            }
            otaInfo.firmwareData = CommonUtils.readFirmwareData(filePath)
            val gattCallback = BleGattCallback(0)
            OSportApplication.getContext()
            gattCallback.messageHandler = mainHandlerA
            val model = AccountManager.getSettingsManager().getDeviceInfo()
            val remoteDevice: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(model.getAddress())
            // Auto-connect is switched off before the OTA task starts 2 s later on the main
            // thread.
            AccountManager.getSyncManager().setAutoConnect(false)
            LogTags.logDebug("当前连接设备  name ${remoteDevice.name}  address   ${remoteDevice.address}")
            Handler(Looper.getMainLooper()).postDelayed(OtaStartTask(remoteDevice, gattCallback, 2), 2000L)
        } else {
            LogTags.logDebug("设备未连接")
        }
    }

    fun startPxiFirmUpgradeWithNotify(filePath: String) {
        val upgradeConfig = BleUpgradeConfig.instance
        upgradeConfig.serviceUuid = "FF00"
        upgradeConfig.writeUuid = "FF01"
        upgradeConfig.notifyUuid = "FF02"
        upgradeConfig.packetSize = 20
        upgradeConfig.sendInterval = 10
        upgradeConfig.retryInterval = 10
        LogTags.logDebug("PXI 开始固件升级     $filePath   mConnectionState   ${isConnected()}")
        if (isConnected()) {
            val file = File(filePath)
            Date(file.lastModified())
            val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
            upgradeConfig.firmwareVersion = null
            // The version sits between "_V" and ".bin" in the file name
            var versionStart = fileName.lastIndexOf("_V")
            val versionEnd = fileName.lastIndexOf(".bin")
            if (versionStart != -1 && versionEnd != -1) {
                versionStart += 2
                if (versionEnd > versionStart) {
                    val version = fileName.substring(versionStart, versionEnd)
                    LogTags.logDebug("File name $version")
                    upgradeConfig.firmwareVersion = version
                }
            }
            upgradeConfig.firmwareData = FirmwareReader.read(filePath)
            // prepare() runs after firmwareData is set.
            upgradeConfig.prepare()
            val gattCallback = BleGattCallback(1)
            OSportApplication.getContext()
            gattCallback.messageHandler = mainHandlerB
            val model = AccountManager.getSettingsManager().getDeviceInfo()
            val remoteDevice: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(model.getAddress())
            AccountManager.getSyncManager().setAutoConnect(false)
            LogTags.logDebug("当前连接设备  name ${remoteDevice.name}  address   ${remoteDevice.address}")
            Handler(Looper.getMainLooper()).postDelayed(UpgradeStartTask(remoteDevice, gattCallback, 1), 2000L)
        } else {
            LogTags.logDebug("设备未连接")
        }
    }

    fun startRKFirm(filePath: String) {
        if (filePath.isEmpty()) {
            LogTags.logInfo("固件地址爲空")
            return
        }
        val model = AccountManager.getSettingsManager().getDeviceInfo()
        val file = File(filePath)
        val readFile = FileUtils.readBytes(file)
        LogTags.logInfo("startRKFirm: filePath = $filePath")
        LogTags.logInfo("startRKFirm: file = ${file.length()}")
        LogTags.logInfo("startRKFirm: readFile = ${readFile?.size}")
        // Model 3880 drops queued commands and resets the watch. Other models only switch off
        // auto-connect. Either way the RK task starts after 3 s.
        if (model.getModelCode() == "3880") {
            clearPendingCommands()
            resetWatch()
        } else {
            AccountManager.getSyncManager().setAutoConnect(false)
        }
        Handler(Looper.getMainLooper()).postDelayed(RkFirmTask(this, model, 17, filePath), 3000L)
    }

    fun bindDeviceAddress(address: String) {
        LogTags.logDebug("address $address")
        // The stored random MAC is cleared on every call, even when the address is empty.
        SharedPrefsUtils.putValue("", "DEVICE_RANDOM_MAC")
        if (address.isNotEmpty()) {
            val device: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
            // Without BLUETOOTH_CONNECT this returns early, so auto-connect is not enabled and
            // pending commands stay queued.
            if (ContextCompat.checkSelfPermission(OSportApplication.getContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return // No permission to connect
            } else {
                // With the adapter off, no connection is attempted, but auto-connect is still
                // enabled below.
                if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
                    ConverterImplB.connectBluetoothDevice(device.address)
                }
            }
        }
        AccountManager.getSyncManager().setAutoConnect(true)
        clearPendingCommands()
    }

    /**
     * 解绑手表
     */
    override fun disConnectBle() {
        LogTags.logDebug("disConnectBle")
        val unbindBytesZD = AccountManager.getHealthManager().buildCommand(4, 0x42.toByte())
        LogTags.logDebug("解除绑定 unbindBytesZD ")
        connectTimeInt = 0
        // Queued commands are dropped before the unbind is sent, so it is not held behind them.
        // DisconnectTimerTask runs 5 s later.
        clearPendingCommands()
        AccountManager.getSyncManager().send(unbindBytesZD)
        bleCallbackQueue.o(5000, DisconnectTimerTask(this))
    }

    override fun chageLanguage() {
        val language = AccountManager.getHealthManager().languageCode(LocaleUtils.getLanguage(ContextHolder.context))
        val healthManager = AccountManager.getHealthManager()
        // The stored flag means 12-hour, so it is inverted. With nothing stored, the watch gets
        // 24-hour time and screen value 6.
        val is24Hour = !SharedPrefsUtils.getBoolean("IS_12HOURFORMAT", false)
        healthManager.buildLanguageCommand(
            language.toByte(),
            SharedPrefsUtils.getInt("system_screen", 6),
            is24Hour
        )
            .let {
                sendDelayed(it)
            }
    }


    override fun editDialActivity(enable: Boolean, gestureOn: Boolean) {

        val healthManager = AccountManager.getHealthManager()
        BleDebugLog.log("发送抬手亮屏  isWristOpen $gestureOn")
        // The payload is two zero bytes followed by 1 or 0 for the gesture flag.
        val gestureBytesZD = healthManager.buildCommand(0x04, 0x4a.toByte(), byteArrayOf(0, 0, if (gestureOn) 1 else 0))
        sendDelayed(gestureBytesZD)
        LogTags.logDebug("手势控制 gestureBytesZD  ${ByteHexUtils.toHex(gestureBytesZD)}")

    }

    override fun findDevice() {
        val bytes = AccountManager.getHealthManager().buildCommand(5, 0x50.toByte())

        sendDelayed(bytes)
    }

    override fun delReminds(reminds: RemindModel) {
        sendRemindAlarms()
    }


    override fun bindBle(bluetoothLeDevice: BluetoothDeviceInfo) {
        LogTags.logDebug(" Oplayer Manager 连接设备    $bluetoothLeDevice ")

        val scanRecord = bluetoothLeDevice.scanResult.scanRecord.getBytes()

        var mfrData: ByteArray? = null

        // The 19 bytes after the first 0x56 marker carry the device data
        var i = 0
        // The loop stops once fewer than 20 bytes remain from i. This keeps the 19-byte copy after
        // the marker inside the record. Only the first 0x56 byte found is used, and none found
        // leaves mfrData null.
        while (i < scanRecord.size - 2 && i + 20 <= scanRecord.size) {
            if (scanRecord[i] == 0x56.toByte()) {
                mfrData = ByteArray(19)
                System.arraycopy(
                    scanRecord,
                    i + 1,
                    mfrData,
                    0,
                    mfrData.size
                )
                break
            }
            i++
        }

        if (null != mfrData && mfrData.size > 17) {
            // Masking gives 0..255 instead of a signed byte. connDevice, called below, overwrites
            // connectionState with the bound device type.
            connectionState = mfrData[17] and 0xFF

            LogTags.logDebug("解析設備OPLAYER_BLE_YDS_UUID=$connectionState")
            val macAddress = bluetoothLeDevice.scanResult.bleDevice.macAddress
            RealmFactory.db.K(DbWriteAction(11, macAddress, this))

        }

        val oplayerBle = bluetoothLeDevice.isPair()
        SharedPrefsUtils.putValue(oplayerBle, "oplayer_device_pair")
        connDevice(bluetoothLeDevice.scanResult.bleDevice.macAddress, "")
    }

    override fun connDevice(address: String, deviceName: String?) {
        connectionState = AccountManager.getSettingsManager().getBoundDevice().getDeviceType()
        // Type 1 marks the ring as off. Type 2 also marks the device as a screenless bracelet.
        // Other types change neither preference.
        if (connectionState == 1) {
            SharedPrefsUtils.putValue(true, "device_ring_off")
        } else if (connectionState == 2) {
            SharedPrefsUtils.putValue(true, "device_ring_off")
            SharedPrefsUtils.putValue(true, "device_screenless_bracelet")

        }
        connected = false
        // This reads the pair flag that bindBle stores just before calling here. The connect task
        // runs 1 s later on the main thread.
        val oplayerPair = SharedPrefsUtils.getBoolean("oplayer_device_pair", false)
        LogTags.logDebug(" Oplayer Manager oplayerPair    $oplayerPair")

        Handler(Looper.getMainLooper()).postDelayed(BluetoothConnectTask(1, address, oplayerPair), 1000)
    }

    fun sendBytesWithTimeout(bytes: ByteArray) {
        // If handler is null, nothing is scheduled. Otherwise TimeoutResendTask runs after 5 s.
        handler?.o(5000L, TimeoutResendTask(3, bytes, this))
    }

    fun syncDataOnConnect() {
        LogTags.logDebug("数据同步 deviceConnectedSuccess ")

        // Stale commands are dropped first so the sync sequence below goes out in the order
        // written.
        clearPendingCommands()
        commandQueue.clear()

        sendBytes(AccountManager.getHealthManager().buildCommand(1, 0x12.toByte()))

        val healthManager = AccountManager.getHealthManager()
        val language = AccountManager.getHealthManager().languageCode(LocaleUtils.getLanguage(ContextHolder.context)).toByte()
        val is24Hour = !SharedPrefsUtils.getBoolean("IS_12HOURFORMAT", false)
        sendBytes(healthManager.buildLanguageCommand(language, SharedPrefsUtils.getInt("system_screen", 6), is24Hour))

        sendBytes(AccountManager.getHealthManager().buildTimeFormatCommand(!SharedPrefsUtils.getBoolean("IS_12HOURFORMAT", false)))

        sendBytes(AccountManager.getHealthManager().buildCommand(0x12, 0x08.toByte()))

        sendBytes(AccountManager.getHealthManager().buildCommand(0x02, 0x2e.toByte()))

        sendBytes(AccountManager.getHealthManager().buildCommand(0x16, 0x05.toByte()))

        sendBytes(AccountManager.getHealthManager().buildCommand(0x04, 0x60.toByte()))

        AccountManager.getSettingsManager().saveUserInfo(AccountManager.getSettingsManager().getUserInfo(), true)

        val volume = VolumeController.getInstance().getVolume()
        val volumePercent = VolumeController.getInstance().getVolumePercent()
        val maxVolume = VolumeController.getInstance().getMaxVolume()
        val mute = VolumeController.getInstance().getMute()
        val isPlaying = VolumeController.getInstance().isPlaying()
        LogTags.logDebug("音乐当前播放状态：$isPlaying")

        // The music state is sent last and reflects playback and volume at the moment of
        // connection.
        sendBytes(AccountManager.getHealthManager().buildMusicStateCommand(if (isPlaying) 1 else 0, volumePercent, maxVolume, volume, mute))

        val commandSize = commandQueue.size
    }

    fun clearPendingCommands() {
        commandQueue.clear()
        val currentCommand = AccountManager.getSyncManager().commandBuffer
        if (currentCommand != null) {
            // This resets the sync manager's current buffer as well as the local queue. The cast
            // throws if c is not a LinkedList.
            currentCommand.a = false
            (currentCommand.c as LinkedList<*>).clear()
        }
    }

    private fun sendGpsWith(latitude: Double, longitude: Double, altitude: Double) {
        // Coordinates are scaled by 1,000,000 and truncated toward zero, so 31.2304 becomes
        // 31230400.
        val latArray = DateFormatUtils.longToBytes((latitude * 1000000).toLong())
        val lonArray = DateFormatUtils.longToBytes((longitude * 1000000).toLong())
        val altitudeArray = DateFormatUtils.intToBytes(altitude.toInt())

        // Only elements 0 to 3 of each long array are sent. Altitude takes element 1 of the int
        // array, then element 0.
        val bytes = CommandSender.getInstance().buildCommand(
            0x02, 0x51.toByte(), byteArrayOf(

            latArray[0],
                latArray[1],
                latArray[2],
                latArray[3],
                lonArray[0],
                lonArray[1],
                lonArray[2],
                lonArray[3],
                altitudeArray[1],
                altitudeArray[0]
            )
        )

        LogTags.logDebug("获取AGPS的类型！！！ alt=$altitude--${ByteHexUtils.toHex(bytes)}")
        sendBytes(bytes)
    }

    fun sendGpsLocation(speed: Double) {
        val curLocation = CommonUtils.getLastKnownLocation()
        var latitude = 0.0
        var longitude = 0.0
        // With no location at all, latitude and longitude stay 0 and speed fills the third field.
        var altitude = if (speed == 0.0) 0.0 else speed

        if (curLocation != null) {
            latitude = curLocation.latitude
            longitude = curLocation.longitude
            altitude = curLocation.altitude

        }
        val mLocation = OSportApplication.lastLocation
        // The application's last location, when set, takes precedence over the last known location
        // read above.
        if (mLocation != null) {
            latitude = mLocation.latitude
            longitude = mLocation.longitude
            altitude = mLocation.altitude
        }

        sendGpsWith(latitude, longitude, altitude)

    }

    /**
     * 同步音乐数据 musicName 音乐名 musicSinger 歌手名
     */
    fun syncMusicInfo(musicName: String, musicSinger: String) {
        LogTags.logDebug("同步音乐信息：${musicName} ${musicSinger}")
        var hex = ByteHexUtils.toHex(AccountManager.getHealthManager().buildMusicInfoCommand(musicName, musicSinger))

        LogTags.logDebug("同步音乐信息：${hex.length} $hex")
        sendDelayed(AccountManager.getHealthManager().buildMusicInfoCommand(musicName, musicSinger))
    }

    /**
     * 开关
     */
    fun setMessagePushSwitch(value: Long) {
        LogTags.logDebug("设置消息推送开关：$value ")

        // Nothing is sent unless the watch reported support for the notification switch.
        if (SharedPrefsUtils.getBoolean("notification_switch_support", false)) {

            var mValue = value
            if (mValue < 0) {
                mValue = 0
            }
            val healthManager = AccountManager.getHealthManager()
            // The value becomes its hex digits and then bytes, most significant first, so 4660
            // (0x1234) gives [0x12, 0x34]. Negative input has already been clamped to 0.
            val binArr = ByteHexUtils.hexToBytes(BigInteger(mValue.toString() + "").toString(16))
            var timeData: ByteArray? = null
            LogTags.logDebug("输出binArr==${ByteHexUtils.toHex(binArr)}--${binArr.size}")

            // The one to eight bytes are reversed into an 8-byte field, least significant first,
            // and padded with zeros. 4660 is sent as 34 12 00 00 00 00 00 00. Longer arrays go out
            // as converted.
            when (binArr.size) {
                1 -> timeData = healthManager.buildCommand(0x02, 0x29, byteArrayOf(binArr[0], 0, 0, 0, 0, 0, 0, 0))
                2 -> timeData = healthManager.buildCommand(0x02, 0x29, byteArrayOf(binArr[1], binArr[0], 0, 0, 0, 0, 0, 0))
                3 -> timeData = healthManager.buildCommand(0x02, 0x29, byteArrayOf(binArr[2], binArr[1], binArr[0], 0, 0, 0, 0, 0))
                4 -> timeData = healthManager.buildCommand(0x02, 0x29, byteArrayOf(binArr[3], binArr[2], binArr[1], binArr[0], 0, 0, 0, 0))
                5 -> timeData = healthManager.buildCommand(0x02, 0x29, byteArrayOf(binArr[4], binArr[3], binArr[2], binArr[1], binArr[0], 0, 0, 0))
                6 -> timeData = healthManager.buildCommand(0x02, 0x29, byteArrayOf(binArr[5], binArr[4], binArr[3], binArr[2], binArr[1], binArr[0], 0, 0))
                7 -> timeData = healthManager.buildCommand(0x02, 0x29, byteArrayOf(binArr[6], binArr[5], binArr[4], binArr[3], binArr[2], binArr[1], binArr[0], 0))
                8 -> timeData = healthManager.buildCommand(0x02, 0x29, byteArrayOf(binArr[7], binArr[6], binArr[5], binArr[4], binArr[3], binArr[2], binArr[1], binArr[0]))
                else -> timeData = healthManager.buildCommand(0x02, 0x29, binArr)
            }

            sendDelayed(timeData!!)

        }

    }

}
