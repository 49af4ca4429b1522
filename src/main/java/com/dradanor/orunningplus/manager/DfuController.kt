/*
 * Drives a watch through the Manridy SDK over BLE: it turns app settings into Manridy command
 * bytes, sends them and starts firmware upgrades. Most setting changes go out through sendDelayed,
 * each on its own timer. Connection setup and battery queries go through enqueueCommand, which
 * keeps one command in flight: commandQueue holds the rest, the sending flag marks the one in
 * flight, and sendNextCommand dispatches the next and passes it to a retry task on responseTimer.
 * updateFirmware picks an upgrade path by the saved device platform; the paths for platforms 10, 6
 * and 20–22 stop data syncing and post a task after a 2 or 3 second delay. isConnected gates most
 * sends by reading the shared data manager's connection state.
 */
package com.dradanor.orunningplus.manager

import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.bluetooth5.CrcUtils
import app.database.RealmDatabase
import app.debug.BleLogHelper
import app.dfu.bluetooth.MessageHandler
import app.dispatch3.ContextHolder
import app.messaging.MultiModeHandler
import ble.ota.BleGattCallback
import ble.ota.BleOtaInfo
import ble.ota2.OtaSession
import ble.ota2.OtaSettings
import timer.TimeoutTimer
import com.manridy.sdk_mrd2019.Manridy
import com.manridy.sdk_mrd2019.bean.send.MrdUserInfo
import com.manridy.sdk_mrd2019.bean.send.SystemEnum
import com.dradanor.db.model.MenstruationModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.function.firmware.DeviceInfoRealmWriter
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.dradanor.orunningplus.function.firmware.nordicota.OplayerDfuService
import com.dradanor.orunningplus.function.regionMap.DispatchingListener
import com.dradanor.orunningplus.function.trajectory.CommandRetryTask
import com.dradanor.orunningplus.utils.FileHelper
import com.dradanor.orunningplus.utils.FirmwareFileUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import fileio.FirmwareReader
import com.dradanor.orunningplus.utils.LocaleUtils
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import schema.ActionRunnable
import bleutils.BleDebugLog
import bleutils.ByteHexUtils
import upgrade.FirmwareCallback
import java.io.File
import java.io.FileInputStream
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.concurrent.ConcurrentLinkedQueue

// The Manridy (MRD) watch manager; BleDeviceManager's device switch knows it as MRDManager.
typealias MRDManager = DfuController

/**
 * 蓝牙设置相关
 */
class DfuController : WatchCommandInterface {

    /**
     * 是否启动过
     */
    var initialized = false

    /**
     * 固件保存地址
     */
    var firmwarePath: String? = null

    /**
     * 是否启动bond
     */
    var pairing = false

    /**
     * 链接状态
     */
    var connecting = false

    /**
     * 上一次链接时间
     */
    var lastActionTime = 0L

    /**
     * 重连次数
     */
    var retryCount = 0

    /**
     * 进度
     */
    var progress = 0

    /**
     * 同步状态
     */
    var syncStep = 0

    /**
     * 电量
     */
    var lastBattery = 0


    /**
     * 信号强度
     */
    var lastRssi = 0

    /** When the watch last asked for the camera (ms); requests closer than 5 s to it are ignored. */
    var lastCameraTime = 0L


    /**
     * 上次同步的
     */
    var lastSyncDate: Date? = null


    var firmwareCallback: FirmwareCallback? = null

    /**
     * 同步中
     */
    var sending = false

    /**
     * registerListener adds this listener to the data manager's listener list, and
     * unregisterListener removes it again.
     */
    val bleListener = DataHolder(this)

    /**
     * 默认心率间隔
     */
    var heartRateInterval = 60

    /**
     * 默认体温间隔
     */
    var tempInterval = 90

    var defaultTemp = 35.0f

    /**
     * 默认运动目标
     */
    var sportTargetInterval = 60

    /**
     * 久坐
     */
    var reminderInterval = 30

    /**
     * 饮水
     */
    var drinkInterval = 20
    /**
     * 数据命令重发机制
     */
    val commandTimer = TimeoutTimer(8, false)
    /**
     * sendNextCommand takes from this list ahead of commandQueue, removing the first entry each
     * time.
     */
    val pendingCommands = ArrayList<ByteArray>()
    /**
     * Filled by enqueueCommand. It is cleared on connect setup, on disconnect, on a camera toggle
     * and whenever sendNextCommand finds the device disconnected, so queued bytes never survive
     * those events.
     */
    val commandQueue = ConcurrentLinkedQueue<ByteArray>()

    /**
     * sendNextCommand calls p() on it when it stops, and calls o(2000, ...) with a
     * CommandRetryTask after each send.
     */
    val responseTimer = TimeoutTimer(8, false)

    var enabled = true

    override fun SendWeather2Device(
        weather: String?,
        sunrise: Double,
        sunset: Double,
        temperature: Double,
        weatherId: Int,
        forecasts: List<*>?
    ) {
        @Suppress("UNCHECKED_CAST") forecasts as MutableList<com.dradanor.db.model.LocalWeatherModel>?

    }

    /**
     * It runs at the end of todayQuery. The queue is cleared first, so the four setup commands
     * below start from an empty queue and go out one at a time through enqueueCommand.
     */
    fun deviceConnectedSuccess() {
        GeoLogUtils.logDebug("数据同步 deviceConnectedSuccess ")
        clearCommandQueue()
        SharedPrefsUtils.putValue(true, "device_support_hr")
        SharedPrefsUtils.putValue(true, "device_active_measurement")
        SharedPrefsUtils.putValue(true, "device_ring")

        // The saved device record is written to Realm with writeBlocking, so this call waits for
        // the write to finish before any command is queued.
        val infoModel = AccountManager.getUserManager().getSavedDevice()
        val deviceInfoConverter = DeviceInfoRealmWriter(infoModel, 9)
        RealmDatabase.db.writeBlocking(deviceInfoConverter)

        //心率设置
        val hrtimer = Manridy.getMrdSend().timingHrTest
        enqueueCommand(hrtimer.datas)
        //语言设置
        val languageData = Manridy.getMrdSend().getlanguage().datas
        enqueueCommand(languageData)
        // 体温设置
        val tempData = Manridy.getMrdSend().timingTempTest.datas
        enqueueCommand(tempData)
        //运动目标
        val targetData = Manridy.getMrdSend().sportTarget.datas
        enqueueCommand(targetData)

        // 同步用户信息
        AccountManager.getSettingsManager().saveUserInfo(AccountManager.getSettingsManager().getUserInfo(), true)
    }

    /**
     * Besides emptying the local queue, it resets the data manager's primary sync state, clearing
     * its started flag and its secondary collection, so a later sync starts fresh.
     */
    fun clearCommandQueue() {
        commandQueue.clear()
        val primary = AccountManager.getDataManager().primary
        primary.started = false
        primary.secondary.clear()
    }

    override fun bindBle(bluetoothLeDevice: BluetoothDeviceInfo) {
        GeoLogUtils.logDebug(" Oplayer Manager 连接设备    ${bluetoothLeDevice} ")
        //是否属于配对操作
        val oplayerPair = bluetoothLeDevice.isPair
        // This flag is read back by connDevice, which is where it actually reaches the connection
        // task.
        SharedPrefsUtils.putValue(oplayerPair, "oplayer_device_pair")
        //连接adders
        val address = bluetoothLeDevice.scanResult.bleDevice.macAddress
        connDevice(address, "")
    }


    /**
     * It compares the class name of the top activity in the first running task with
     * FirmwareUpdateActivity, so it returns true only while that screen is in front.
     */
    fun isFirmwareUpdateTop(): Boolean {
        val am = OSportApplication.contextHolder.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val cn: ComponentName = am.getRunningTasks(1)[0].topActivity!!
        val currentClassName = cn.className
        return currentClassName == FirmwareUpdateActivity::class.java.name
    }

    override fun chageLanguage() {
        //查询手机语言
        val locale = LocaleUtils.getAppLanguage(ContextHolder.context)
        val language = locale.language
        val country = locale.country
        BleDebugLog.debug("getSystemLanguage: locale = $locale--$language")
        //设置language 索引
        var index : Int = when(language){
            "en", "us"->1
            "ja"->2
            "zh"->{
                if(country=="CN"){
                    0
                }else{
                    3
                }
            }
            "fr"->4
            "de"->5
            "it"->6
            "ko"->7
            "pt"->8
            "ru"->9
            "es"->10
            "nl"->11
            "iw"->12
            "ar"->13
            else -> 1
        }

        val languageData = Manridy.getMrdSend().setlanguage(index).datas
        sendDelayed(languageData)

    }

    override fun connDevice(address: String, code: String?) {
        val oplayerPair = SharedPrefsUtils.getBoolean("oplayer_device_pair", false)
        GeoLogUtils.logDebug(" Oplayer Manager oplayerPair    $oplayerPair")
        // The connection itself starts one second later on the main thread, in an
        // ExperimentService that is given the address and the pairing flag saved by bindBle.
        Handler(Looper.getMainLooper()).postDelayed(ExperimentService(0, address, oplayerPair), 1000)
    }

    /**
     * 发送队列中的下一条命令，并启动应答超时计时
     */
    @Synchronized
    fun sendNextCommand() {

        val action = "nextCommand"
        sending = false
        // If the device has dropped, queued commands are discarded rather than kept for later, so
        // a reconnect has to queue its commands again.
        if (!isConnected() || commandQueue.isEmpty()) {
            GeoLogUtils.logDebug(" $action 停止计时器")
            // 断开连接重置计时器
            commandQueue.clear()
            responseTimer.p()
            return
        }
        sending = true
        val any =
            if (pendingCommands.isNotEmpty()) {
                val first = pendingCommands.first()
                pendingCommands.remove(first)
                first
            } else {
                commandQueue.poll()
            }
        // The bytes are sent before the retry task is armed. A command polled from an empty queue
        // could only be null here, and that case is ruled out by the isEmpty check above.
        AccountManager.getDataManager().sendData(any)
        var byteArray = any
        var str = ""
        if (byteArray != null) {
            str += byteArray[6].toString() + " "
        }
        if (byteArray != null) {
            str += byteArray[7].toString() + " "
        }
        if (byteArray != null) {
            str += byteArray[8].toString() + " "
        }
        GeoLogUtils.logDebug("命令发送 $action 发送数据 ${ByteHexUtils.toHexString(byteArray)}")
        // The retry task keeps a reference to the exact bytes sent and to this manager, which
        // gives it what it needs to resend or move on.
        responseTimer.o(2000, CommandRetryTask(2, byteArray, this))
    }

    override fun delReminds(reminds: RemindModel) {

    }

    override fun disConnectBle() {
        GeoLogUtils.logDebug("disConnectBle")
        //解除绑定
        GeoLogUtils.logDebug("解除绑定 unbindBytesZD ")
        val callAddress = SharedPrefsUtils.getString("contact_call_bt_address", "")
        // The phone-call Bluetooth pairing is removed only when an address was stored and the
        // device was marked as supporting contacts; otherwise only the command queue is affected.
        if (callAddress.length > 0 && SharedPrefsUtils.getBoolean("device_support_contact", false)) {
            val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(callAddress)
            AccountManager.getDeviceManager().unpair(remoteDevice)
        }

        commandQueue.clear()
        // commandTimer is given 1000 and a DispatchingListener bound to this manager, and that
        // listener carries the rest of the disconnect.
        commandTimer.o(1000, DispatchingListener(this, 14))
    }

    /**
     * Unlike enqueueCommand, it bypasses the queue. Each call makes its own Timer, so a burst of
     * calls, as in todayQuery, all fire about 180 ms after their own call and are not spaced
     * apart.
     */
    fun sendDelayed(data: ByteArray) {
        if (!isConnected()) {
            return
        }
        Timer().schedule(DelayedSendTask(data, 0), 180)
    }

    override fun editDialActivity(exist: Boolean, isDelete: Boolean) {


    }

    /**
     * It shares this object's lock with sendNextCommand, so enqueueing and dispatching cannot
     * interleave. The nested call is allowed because the lock is reentrant.
     */
    @Synchronized
    fun enqueueCommand(byteArray: ByteArray) {
        if (!isConnected()) {
            return
        }
        // A command is sent at once only when nothing is queued and nothing is in flight; in every
        // other case it waits in the queue for a later sendNextCommand.
        if (commandQueue.isEmpty() && !sending) {
            commandQueue.offer(byteArray)

            sendNextCommand()
        } else {
            commandQueue.offer(byteArray)
        }
    }

    override fun findDevice() {
        Manridy.getMrdSend().findDevice(1).datas.let {
            sendDelayed(it)
        }
    }



    /**
     * Nordic 平台升级
     */
    fun startNordicDfu(filePath: String, deviceAddress: String) {
        GeoLogUtils.logError("startFirmware : DfuServiceListener")
        // The progress listener is registered before the service starts, so that early progress
        // events are not missed.
        DfuServiceListenerHelper.registerProgressListener(OSportApplication.contextHolder.appContext, dfuProgressListener)
        val starter = DfuServiceInitiator(deviceAddress)
            .setDeviceName(AccountManager.getSettingsManager().getDeviceInfo().deviceName)
            .setZip(filePath)
        // The DFU service runs without foreground mode or a notification, with buttonless secure
        // DFU enabled, and uses OplayerDfuService as its service class.
        starter.setForeground(false)
        starter.setDisableNotification(true)
        starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
        starter.start(OSportApplication.contextHolder.appContext, OplayerDfuService::class.java)

        GeoLogUtils.logDebug("开始nodic 升级  filePath $filePath   $deviceAddress ")
    }

    val dfuProgressListener = DfuUpdateListener(this, 0)

    /**
     * 原相平台升级
     */
    fun startOriginalPlatformFirmware(filePath: String) {
        // These singleton values are set before the connection check, so they change even when the
        // method then returns because the watch is not connected.
        BleOtaInfo.instance.address = "FF00"
        BleOtaInfo.instance.mac = "FF01"
        BleOtaInfo.instance.flags = 20
        BleOtaInfo.instance.deviceType = 10
        BleOtaInfo.instance.version = 10

        GeoLogUtils.logDebug("PXI 开始固件升级     $filePath   mConnectionState   ${isConnected()}")

        if (!isConnected()) {
            GeoLogUtils.logDebug("设备未连接")
            return
        }
        val file = File(filePath)
        val date = Date(file.lastModified())
        val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
        var versionName: String? = null
        // The version is taken from between the last "_V" and the last ".bin" of the file name.
        // For example, "band_V1.2.3.bin" gives "1.2.3". A name without both markers, or with
        // nothing between them, leaves versionName null.
        val startIndex = fileName.lastIndexOf("_V")
        val endIndex = fileName.lastIndexOf(".bin")
        if (startIndex != -1 && endIndex != -1 && endIndex > startIndex + 2) {
            versionName = fileName.substring(startIndex + 2, endIndex)
            GeoLogUtils.logDebug("File name $versionName")
        }
        BleOtaInfo.instance.name = versionName
        BleOtaInfo.instance.firmware = FirmwareFileUtils.readBytes(filePath)
        val callback = BleGattCallback(0)
        // GATT events from this callback are passed to mainHandler, a MultiModeHandler on the main
        // looper.
        callback.listener = mainHandler
        val deviceInfo = AccountManager.getSettingsManager().getDeviceInfo()
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceInfo.macAddress)
        // Syncing is turned off before the two-second delay, so that data sync traffic does not
        // overlap the GATT connection made by GattConnectTask.
        AccountManager.getDataManager().setSyncing(false)
        GeoLogUtils.logDebug("当前连接设备  name ${device.name}  address   ${device.address}")
        Handler(Looper.getMainLooper()).postDelayed(GattConnectTask(device, callback, 1), 2000)
    }

    val mainHandler = MultiModeHandler(4, Looper.getMainLooper(), false)

    /**
     * 原相平台6 升级
     */
    fun startPlatform6Firmware(filePath: String) {
        OtaSettings.instance.lbsUUID = "FF00"
        OtaSettings.instance.bcsUUID = "FF01"
        OtaSettings.instance.bcmUUID = "FF02"
        OtaSettings.instance.packetLength = 20
        OtaSettings.instance.deviceType = 10
        OtaSettings.instance.mode = 10

        GeoLogUtils.logDebug("PXI 开始固件升级     $filePath   mConnectionState   ${isConnected()}")

        if (!isConnected()) {
            GeoLogUtils.logDebug("设备未连接")
            return
        }
        val file = File(filePath)
        val date = Date(file.lastModified())
        val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
        var versionName: String? = null
        val startIndex = fileName.lastIndexOf("_V")
        val endIndex = fileName.lastIndexOf(".bin")
        if (startIndex != -1 && endIndex != -1 && endIndex > startIndex + 2) {
            versionName = fileName.substring(startIndex + 2, endIndex)
            GeoLogUtils.logDebug("File name $versionName")
        }
        OtaSettings.instance.fileName = versionName
        OtaSettings.instance.firmware = FirmwareReader.readBytes(filePath)
        // It uses the same file-name version parsing as the platform 10 path, but fills
        // OtaSettings instead of BleOtaInfo, switches it to CoAP mode and connects through
        // CoapGattConnectTask.
        OtaSettings.instance.useCoapMode()

        val callback = BleGattCallback(1)
        callback.listener = uiHandler
        val deviceInfo = AccountManager.getSettingsManager().getDeviceInfo()
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceInfo.macAddress)
        AccountManager.getDataManager().setSyncing(false)
        GeoLogUtils.logDebug("当前连接设备  name ${device.name}  address   ${device.address}")
        Handler(Looper.getMainLooper()).postDelayed(CoapGattConnectTask(device, callback, 0), 2000)
    }

    val uiHandler = MessageHandler(this, Looper.getMainLooper(), 5)


    override fun isCameraActivityTop(): Boolean {
        return DeviceManagerHelper.isCameraActivityTop()
    }

    override fun isConnected(): Boolean {
        // A missing connection counts as state 0, and only state 2 counts as connected.
        val connectionState = AccountManager.getDataManager().bleConnection?.connectionState ?: 0
        return connectionState == 2
    }

    override fun isOpenCamera(switchState: Boolean) {
        // Queued commands are dropped first, and the camera command then goes through sendDelayed,
        // so it is not stuck behind earlier commands.
        commandQueue.clear()
        val cameraView = Manridy.getMrdSend().setCameraViewOnOff(if (switchState) 1 else 0).datas
        sendDelayed(cameraView)
        BleLogHelper.logBoolean("控制手表  ", switchState)
    }

    /**
     * 锐域平台升级
     */
    fun startRockchipFirmware(filePath: String) {
        if (filePath.isEmpty()) {
            GeoLogUtils.logError("固件地址爲空")
            return
        }
        val deviceInfo = AccountManager.getSettingsManager().getDeviceInfo()
        val file = File(filePath)
        // The file is read here only to log its size next to the length reported by the file
        // system; the delayed ActionRunnable gets the path rather than these bytes.
        val readFile = FileHelper.readFile(file)
        GeoLogUtils.logError("startRKFirm: filePath = $filePath")
        GeoLogUtils.logError("startRKFirm: file = ${file.length()}")
        GeoLogUtils.logError("startRKFirm: readFile = ${readFile?.size}")
        //固件升级前停止数据同步
        AccountManager.getDataManager().setSyncing(false)
        Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this, deviceInfo, 16, filePath), 3000)
    }

    override fun onBTOff() {
    }

    override fun onDestroy() {
        // Setting OtaSession.stopped here is the only cleanup done on destroy.
        OtaSession.stopped = true
    }

    /**
     * This and onTempChange ignore switchState. Both always send the distance and temperature
     * units together, as read from preferences, with 0 when a key is unset.
     */
    override fun onMetricUnitChange(switchState: Boolean) {
        val unit = SharedPrefsUtils.getInt("CURR_UNIT", 0)
        val tempUnit = SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0)
        val unitData = Manridy.getMrdSend().setUnit(unit, tempUnit).datas
        sendDelayed(unitData)
    }

    override fun onTempChange(switchState: Boolean) {
        val unit = SharedPrefsUtils.getInt("CURR_UNIT", 0)
        val tempUnit = SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0)
        val unitData = Manridy.getMrdSend().setUnit(unit, tempUnit).datas
        sendDelayed(unitData)
    }

    override fun phoneIDLE() {
        GeoLogUtils.logDebug("OplayerManager phoneIDLE 挂断电话！")
    }

    override fun queryPower() {
        val power = Manridy.getMrdSend().getSystem(SystemEnum.battery).datas
        // It goes through the queue, unlike most other setters, so the battery request waits its
        // turn behind setup commands.
        enqueueCommand(power)
    }


    /**
     * It always takes the Nordic DFU path, whatever platform the saved device reports.
     */
    override suspend fun reConnDfuDevice(filePath: String) {
        val deviceInfo = AccountManager.getSettingsManager().getDeviceInfo()
        startNordicDfu(filePath, deviceInfo.macAddress)
    }

    override fun registerListener() {

        val bleManager = AccountManager.getDataManager()
        if (bleManager.bleConnection == null) {
            Log.d("[FundoBluetoothManager]", "BLEBluetooth is null")
            return
        }
        val list = bleManager.listeners
        // The listener is added only once. The whole list is pushed to the connection again only
        // after it has changed.
        if (!list.contains(bleListener)) {
            list.add(bleListener)
            bleManager.bleConnection.setDeviceList(list)
        }
    }

    override fun resetWatch() {

        val reset = Manridy.getMrdSend().getSystem(SystemEnum.restore).datas
        sendDelayed(reset)
    }

    override fun saveDisturbRemidns(reminds: RemindModel) {
    }

    override fun saveDrinkRemidns(reminds: RemindModel) {
    }

    override fun saveHRRemidns(reminds: RemindModel) {
        val hr = Manridy.getMrdSend().setTimingHrTest(reminds.switchState == 1, reminds.interval).datas
        sendDelayed(hr)
    }

    override fun saveMenstruation(model: MenstruationModel?) {
    }

    override fun saveReminds(reminds: List<*>?) {
        @Suppress("UNCHECKED_CAST") reminds as MutableList<RemindModel>?
    }

    override fun saveSedentaryRemidns(reminds: RemindModel) {
    }

    override fun saveTempRemidns(reminds: RemindModel) {
        val temp = Manridy.getMrdSend().setTimingTempTest(reminds.switchState == 1, reminds.interval).datas
        sendDelayed(temp)
    }

    override fun saveUserInfo(info: UserInfoModel) {
        val userInfo = info.birthday
        // The birthday is stored in seconds and turned into milliseconds here. A birthday later
        // than now throws IllegalArgumentException before anything is sent.
        val birthDay = Date(userInfo * 1000)


        val now = Calendar.getInstance()
        if (now.time.before(birthDay)) {
            throw IllegalArgumentException("The birthDay is before Now.It's unbelievable!")
        }
        val yearNow = now.get(Calendar.YEAR)
        val monthNow = now.get(Calendar.MONTH)
        val dayOfMonthNow = now.get(Calendar.DAY_OF_MONTH)
        now.time = birthDay
        val yearBirth = now.get(Calendar.YEAR)
        val monthBirth = now.get(Calendar.MONTH)
        val dayOfMonthBirth = now.get(Calendar.DAY_OF_MONTH)
        // The year difference is reduced by one if this year's birthday has not come yet. For
        // example, a year difference of 30, the current month equal to the birth month, and day 10
        // against birth day 15 give an age of 29.
        var age = yearNow - yearBirth
        if (monthNow <= monthBirth) { //a.如果当前月份小于生日月份,
            if (monthNow == monthBirth) { //  a.1 如果当前月份和生日月份相同
                if (dayOfMonthNow < dayOfMonthBirth) { //  a.1.1 如果当前天数小于生日天数
                    age--
                }
            } else { //  a.2 如果当前月份小于生日月份,则周岁正常-1
                age--
            }
        }
        var height = 170
        var weight = 60
        try {
            // 创建DecimalFormat对象，解析小数位数
            val df = DecimalFormat("#")
            // 设置取整方式，不四舍五入
            df.roundingMode = RoundingMode.FLOOR
            val newHeight = df.format(info.height)
            height = newHeight.toInt()
            val newWeight = df.format(info.weight)
            weight = newWeight.toInt()
        } catch (e: Exception) {
        }
        val userInfo1 = MrdUserInfo()
        userInfo1.height = height
        userInfo1.weight = weight
        userInfo1.sex = info.sex
        userInfo1.age = age
        userInfo1.walk = info.walkLength.toInt()
        userInfo1.run = info.runLength.toInt()
        val userInfoD = Manridy.getMrdSend().setUserInfo(userInfo1).datas
        sendDelayed(userInfoD)
    }

    override fun sendNotification(notification: NotificationDate) {
    }

    override fun switchTimeType(is24: Boolean) {
        GeoLogUtils.logDebug("切换小时制   $is24")
        val status = if (is24) 1 else 0
        val hand = Manridy.getMrdSend().setHourSelect(status).datas
        sendDelayed(hand)
    }

    override fun syncAgps() {
    }

    override fun syncWorldClock(list: List<*>?) {
        @Suppress("UNCHECKED_CAST") list as List<com.dradanor.db.model.WorldClockModel>
    }

    override fun todayQuery(date: Date) {
        GeoLogUtils.logDebug("数据同步 todayQuery ")
        // Every history request here goes through sendDelayed, so none of them waits for the one
        // before it to be answered.
        val stepNow = Manridy.getMrdSend().getStep(3).datas
        sendDelayed(stepNow)

        val stepHistory = Manridy.getMrdSend().getStepHistoryData().datas
        sendDelayed(stepHistory)
        val power = Manridy.getMrdSend().getSystem(SystemEnum.battery).datas
        sendDelayed(power)
        //心率
        val hr = Manridy.getMrdSend().getHrData(1).datas
        sendDelayed(hr)
        //血压
        val bp = Manridy.getMrdSend().getBpData(1).datas
        sendDelayed(bp)
        // 血氧
        val bo = Manridy.getMrdSend().getBoData(1).datas
        sendDelayed(bo)
        // HRV
        val HRV = Manridy.getMrdSend().getHRVHistory(1).datas
        sendDelayed(HRV)
        // 体温
        val temp = Manridy.getMrdSend().getTempData(1).datas
        sendDelayed(temp)

        //        睡眠数据
        val sleep = Manridy.getMrdSend().getSleep(2).datas
        sendDelayed(sleep)
        val sleep1 = Manridy.getMrdSend().getSleep(1).datas
        sendDelayed(sleep1)
        val sleep2 = Manridy.getMrdSend().getSleep(0).datas
        sendDelayed(sleep2)
        GeoLogUtils.logDebug("数据同步 todayQuery==${ByteHexUtils.toHexString(Manridy.getMrdSend().getSystem(SystemEnum.battery).datas)} ")

        // This runs after the data requests have been scheduled. It clears commandQueue, but that
        // does not touch the timers already scheduled by sendDelayed.
        deviceConnectedSuccess()
    }

    override fun unregisterListener() {
        val bleManager = AccountManager.getDataManager()
        if (bleManager.bleConnection == null) {
            Log.d("[FundoBluetoothManager]", "BLEBluetooth is null")
            return
        }
        val list = bleManager.listeners
        if (list.contains(bleListener)) {
            list.remove(bleListener)
            bleManager.bleConnection.setDeviceList(list)
        }
    }

    override suspend fun updateFirmware(filePath: String) {
        // The path is kept in firmwarePath before dispatch, so it is recorded even for an unknown
        // platform.
        firmwarePath = filePath
        val deviceInfo = AccountManager.getSettingsManager().getDeviceInfo()
        // 根据主板类型选择升级方式
        when (deviceInfo.platform) {
            "0" -> {
                GeoLogUtils.logDebug("启动 nordic平台 升级方法")
                startNordicDfu(filePath, deviceInfo.macAddress)
            }
            "10" -> {
                GeoLogUtils.logDebug("启动 原相平台 升级方法")
                startOriginalPlatformFirmware(filePath)
            }
            "6" -> {
                GeoLogUtils.logDebug("启动 原相平台6 升级方法$filePath")
                startPlatform6Firmware(filePath)
            }
            "20", "21", "22" -> {
                GeoLogUtils.logDebug("启动 锐域平台 升级方法")
                startRockchipFirmware(filePath)
            }
            "100" -> {
                GeoLogUtils.logDebug("锐域平台 新升级方式")
                clearCommandQueue()
                val inputFile = File(filePath)
                val input = FileInputStream(inputFile)
                CrcUtils.getInstance().startUpgrade(input)
                CrcUtils.getInstance().callback = CrpCallbackHandler(29)
            }
            else -> {
                GeoLogUtils.logDebug("未知主板类型  $deviceInfo")
            }
        }

    }

    companion object {

        /**
         * With SYNCHRONIZED mode, threads that race on first access still get a single value from
         * ManagerFactory(11).
         */
        val lazyPairState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ManagerFactory(11))

        /** The one MRD manager (ManagerFactory(11) makes it on first use). */
        val instance: DfuController
            get() = lazyPairState.value as DfuController
        val lazyDeviceState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ManagerFactory(12))
        private val lazyResponseState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ManagerFactory(13))

    }
}
