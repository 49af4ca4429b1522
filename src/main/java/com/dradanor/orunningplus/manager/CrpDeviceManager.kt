/*
 * Drives one CRP-SDK smartwatch for the app. A lazily created singleton holds the shared BLE
 * client, the current device and its connection, and turns app models (reminders, user profile,
 * weather, world clocks, notifications, dials) into SDK beans sent over that connection. Commands
 * go through bleConnection with safe calls, so each one is skipped until connDevice has set a
 * connection. isConnected requires connectionState to be 2. The isUpdating and historyQueried
 * flags gate todayQuery's burst of history queries, and updateFirmware sets isUpdating before its
 * DFU starts so that burst stays off during the update.
 */
package com.dradanor.orunningplus.manager

import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.crrepa.ble.CRPBleClient
import com.crrepa.ble.conn.CRPBleConnection
import com.crrepa.ble.conn.CRPBleDevice
import com.crrepa.ble.conn.bean.CRPAlarmInfo
import com.crrepa.ble.conn.bean.CRPContactConfigInfo
import com.crrepa.ble.conn.bean.CRPDrinkWaterPeriodInfo
import com.crrepa.ble.conn.bean.CRPFutureWeatherInfo
import com.crrepa.ble.conn.bean.CRPMessageInfo
import com.crrepa.ble.conn.bean.CRPPeriodTimeInfo
import com.crrepa.ble.conn.bean.CRPPhysiologcalPeriodInfo
import com.crrepa.ble.conn.bean.CRPSedentaryReminderPeriodInfo
import com.crrepa.ble.conn.bean.CRPTodayWeatherInfo
import com.crrepa.ble.conn.bean.CRPUserInfo
import com.crrepa.ble.conn.bean.CRPWatchFaceDetailsRequestInfo
import com.crrepa.ble.conn.bean.CRPWorldClockInfo
import com.crrepa.ble.conn.type.CRPBloodOxygenTimeType
import com.crrepa.ble.conn.type.CRPCategoryHistoryDay
import com.crrepa.ble.conn.type.CRPHistoryDay
import com.crrepa.ble.conn.type.CRPHistoryDynamicRateType
import com.crrepa.ble.conn.type.CRPStressDate
import com.crrepa.ble.conn.type.CRPWatchFaceStoreType
import com.crrepa.ble.ota.jieli.JieliDfuController
import com.dravelio.ble.util.BleLog
import com.dradanor.db.model.LocalWeatherModel
import com.dradanor.db.model.MenstruationModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WorldClockModel
import com.dradanor.db.model.ZdDialModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.function.dialSelect.DialSyncCallback
import com.dradanor.orunningplus.function.main.clockface.DialWriteBlock
import com.dradanor.orunningplus.function.trajectory.TrajectoryTask
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.veepoo.protocol.shareprence.VpSpGetUtil
import constants.IntentKeys
import constants.NotificationPkg
import app.database.RealmDatabase
import app.helpers.SharedHelpers
import app.support4.ServiceLocator
import text.StringUtils
import worldclock.WorldClockEntry
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import timer.TimeoutTimer

// Its listeners and Java callers know this manager as CrpWatchManager; the Kotlin callers as CrpDeviceManager.
typealias CrpDeviceManager = CrpWatchManager
// BleDeviceManager's device switch knows it as CRPManager.
typealias CRPManager = CrpWatchManager

/**
 * Instances come from the companion's lazy instance. getInstance, one and the CrpDeviceManager and
 * CRPManager aliases all reach the same object, whose fields hold the per-watch state shared by
 * the methods below.
 */
class CrpWatchManager : WatchCommandInterface {
    var authListener: TimeoutTimer? = null
    /**
     * Null until connDevice gets a connection; every command sent through it is skipped while it
     * is null.
     */
    @JvmField var bleConnection: CRPBleConnection? = null
    var bleDevice: CRPBleDevice? = null
    /**
     * Read by isConnected, which counts only the value 2 as connected; onBTOff sets it to 3.
     */
    var connectionState = 0
    var contactConfig: CRPContactConfigInfo? = null
    /**
     * Copied into each watch face detail request built by queryWatchFace and logged by
     * updateFirmware.
     */
    var firmwareVersion: String = ""
    /**
     * Set by todayQuery before its query burst, so later calls skip the burst while it stays true.
     */
    var historyQueried = false
    var isBusy = false
    var isPaired = false
    /**
     * Set by updateFirmware before the DFU starts; todayQuery skips its queries while it is true.
     */
    var isUpdating = false
    var lastSyncTime: Long = 0
    /**
     * Milliseconds of the last watch face support query, used by todayQuery to keep such queries
     * at least 5000 ms apart.
     */
    var lastWatchFaceQueryTime: Long = 0
    /**
     * Last SDK movement code chosen by setMovementType and sent with startMovement.
     */
    var movementType: Byte = 0
    var pendingFlag = false
    var pendingText: String? = null
    var pendingValueA = 0
    var pendingValueB = 0
    var pendingValueC = 0
    var pendingValueD = 0
    var pendingValueE = 0
    /**
     * Last id passed to queryWatchFace.
     */
    @JvmField var watchFaceId = 0

    /**
     * Attached as the connection state listener to each new connection in connDevice.
     */
    val connectionListener = CrpDeviceEventHandler(this)
    val stateCallback = CrpEventListener(this)
    val upgradeCallback = SleepChangeListener(this)
    val upgradeListener = BleEventCallbacks(this)
    val queryCallback = BloodPressureListener()
    val scheduleA = CrpCallbackHandler(13)
    val scheduleB = CrpCallbackHandler(16)
    internal val dialSelectHelper = DialSyncCallback(6)
    val scanCallback = CrpEventListener(this)
    val watchFaceCallback = CrpDeviceCallbacks(this)
    val scheduleC = CrpCallbackHandler(11)
    val weatherCallback = CrpAlarmStateListener(this)
    val removeBondCallback = CrpEventListener(this)
    val weatherHelper = DrinkWaterListener()
    val languageCallback = CrpDeviceEventHandler(this)
    val scheduleD = CrpCallbackHandler(17)
    val dfuListener = BleEventCallbacks(this)
    val scheduleE = CrpCallbackHandler(15)
    val scheduleF = CrpCallbackHandler(14)
    var screenWidth = 240
    var screenHeight = 240
    var maxIconWidth = 140
    var maxIconHeight = 140
    /**
     * apiVersion, featureFlags and maxFileSize are copied into each watch face detail request in
     * queryWatchFace.
     */
    var apiVersion = 36
    var featureFlags = 3
    var maxFileSize = 1310720
    var supportList: List<Int> = ArrayList()
    val initialState = 1
    var pendingItems = ArrayList<com.crrepa.ble.conn.bean.CRPWatchFaceStoreInfo.WatchFaceBean>()
    val scheduleG = CrpCallbackHandler(18)
    val scheduleH = CrpCallbackHandler(19)
    var pendingCount = 0

    companion object {
        /**
         * Created on first access under a lock, so concurrent first callers share one manager.
         */
        @get:JvmName("instanceValue") val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CrpDeviceManager() }

        @JvmStatic
        fun getInstance(): CrpWatchManager = instance

        /** The bond key the watch is given: the id's four bytes, most significant first. */
        @JvmStatic
        @JvmName("intToBytesStatic")
        fun intToBytes(value: Int): ByteArray = java.nio.ByteBuffer.allocate(4).putInt(value).array()

        val one: CrpWatchManager
            get() = instance

        /**
         * Built once from the application context and used by connDevice to look devices up by
         * address.
         */
        val bleClient: CRPBleClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CRPBleClient.create(AppContextHolder.getAppContext())
        }
    }

    /**
     * Writes the preview as preview_ plus the current time in seconds, and the optional background
     * as bg, into the DialDesign/2 folder under agpsDir. It then stores a type-2 dial record for
     * the current device's MAC in a blocking Realm transaction. Without bitmap2 the record gets no
     * background path.
     */
    fun saveDialPreview(bitmap: Bitmap, bitmap2: Bitmap?) {
        val deviceInfo = ManagerProvider.deviceDataManager().currentDevice()
        val zdDialModel = ZdDialModel()
        zdDialModel.dialType = 2
        zdDialModel.bleMac = deviceInfo.bleMac
        val dialDesignPath =
            IntentKeys.agpsDir.absolutePath + File.separator + "DialDesign" + File.separator + "2"
        zdDialModel.previewPath =
            DateUtils.saveBitmap(
                bitmap,
                dialDesignPath,
                "preview_" + SharedHelpers.nowMillis() / 1000
            ).absolutePath
        if (bitmap2 != null) {
            zdDialModel.backgroundPath = DateUtils.saveBitmap(bitmap2, dialDesignPath, "bg").absolutePath
        }
        // The record is written only after both files are saved, so it holds their final paths.
        RealmDatabase.db.writeBlocking(DialWriteBlock(deviceInfo, zdDialModel, 1))
    }

    /**
     * Maps the app's weather code to the SDK's: 1→0, 0→5, 2→3, 3→4, and any other value, such as
     * 7, to 2. Used for today's weather and every forecast entry.
     */
    fun toCrpWeatherCode(weatherCode: Int): Int {
        return when (weatherCode) {
            1 -> 0
            0 -> 5
            2 -> 3
            3 -> 4
            else -> 2
        }
    }

    /**
     * Packs the characters of input's fixed-length form from toFixedLength into six bytes. Each
     * character is read as a hex digit, so a decimal digit keeps its value in its nibble: the pair
     * "12" becomes the byte 0x12 (18). The loop walks the whole string in pairs, so the string
     * must have an even length of at most twelve characters to fit the six-byte array.
     */
    fun intToBytes(input: Int): ByteArray {
        val result = ByteArray(6)
        val str = StringUtils.toFixedLength(
            12,
            input.toString()
        )

        // Two characters of the string go into each byte, high nibble first
        for (i in 0..str.length - 1 step 2) {
            result[i / 2] =
                ((Character.digit(str[i], 16) shl 4) or Character.digit(
                    str[i + 1], 16
                )).toByte()
        }
        return result
    }

    /**
     * Sends today's weather first, then a list of exactly eight daily entries. The first entry is
     * today's min and max; the rest come from forecastWeather. Today's values pass through
     * DateUtils.convertTemperature, while forecast values are converted here. Sunrise and sunset
     * are always sent as 6:00 and 18:30.
     */
    override fun SendWeather2Device(
        cityName: String,
        temperature: Double,
        maxTemp: Double,
        minTemp: Double,
        weatherCode: Int,
        forecastWeather: List<*>?
    ) {
        // A null forecastWeather fails this cast, so callers must pass a list, which may be empty.
        @Suppress("UNCHECKED_CAST") forecastWeather as List<LocalWeatherModel>
        GeoLogUtils.logDebug("魔样发送天气 cityName $cityName temp $temperature maxTemp $maxTemp minTemp $minTemp code $weatherCode 预报 $forecastWeather")
        val transformTemp = DateUtils.convertTemperature(temperature.toFloat())
        val transformMaxTemp = DateUtils.convertTemperature(maxTemp.toFloat())
        val transformMinTemp = DateUtils.convertTemperature(minTemp.toFloat())
        val weatherInfo =
            CRPTodayWeatherInfo(cityName, "", "", 0, transformTemp.toInt(), toCrpWeatherCode(weatherCode))
        weatherInfo.setSunriseHour(6)
        weatherInfo.setSunriseMinute(0)
        weatherInfo.setSunsetHour(18)
        weatherInfo.setSunsetMinute(30)
        bleConnection?.sendTodayWeather(weatherInfo)
        val futureWeatherList: MutableList<CRPFutureWeatherInfo.FutureBean> =
            java.util.ArrayList<CRPFutureWeatherInfo.FutureBean>()
        futureWeatherList.add(
            CRPFutureWeatherInfo.FutureBean(
                toCrpWeatherCode(weatherCode),
                transformMinTemp.toInt(),
                transformMaxTemp.toInt()
            )
        )
        // Null entries are skipped and take no slot.
        for (model in forecastWeather) {
            if (model != null) {
                var highTempF = model.tempMax.toFloat()
                val isCelsius = SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 0
                // When the CURR_UNIT_TEMP preference is not 0, the value is converted to
                // Fahrenheit after its fraction is dropped: 21.7 becomes 21, then 21 × 1.8 + 32 =
                // 69.8, which is sent as 69.
                if (!isCelsius) {
                    highTempF = highTempF.toInt() * 1.8f + 32
                }
                var lowTempF = model.tempMin.toFloat()
                val isCelsius2 = SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 0
                if (!isCelsius2) {
                    lowTempF = 32 + lowTempF.toInt() * 1.8f
                }
                futureWeatherList.add(
                    CRPFutureWeatherInfo.FutureBean(
                        toCrpWeatherCode(model.weatherCode),
                        lowTempF.toInt(),
                        highTempF.toInt()
                    )
                )
            }
        }
        // Longer lists are cut to their first eight entries, and shorter ones are padded with (0,
        // 0, 0) entries. With today plus three forecast days, four padding entries are added.
        if (!futureWeatherList.isEmpty()) {
            // Unless the list is cut, listCopy is the same list object, so the padding added below
            // reaches what is sent.
            var listCopy = futureWeatherList
            if (futureWeatherList.size > 8) {
                listCopy = futureWeatherList.subList(0, 8)
            } else if (futureWeatherList.size < 8) {
                val needed = 8 - futureWeatherList.size
                if (1 <= needed) {
                    for (idx in 1..needed) {
                        futureWeatherList.add(CRPFutureWeatherInfo.FutureBean(0, 0, 0))
                    }
                }
            }
            bleConnection?.sendFutureWeather(CRPFutureWeatherInfo(listCopy))
            GeoLogUtils.logDebug(listCopy.size.toString() + " --- FutureWeather send==" + listCopy)
            // This loop only logs each sent entry and sends nothing more to the watch.
            for (futureModel in listCopy) {
                val maxT = futureModel.getHighTemperature()
                SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0)
                val minT = futureModel.getLowTemperature()
                SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0)

                val countFuture: Int = listCopy.size
                val idLabel = " --- FutureWeather send "
                val weatherId: Int = futureModel.getWeatherId()
                val maxLabel = " "
                GeoLogUtils.logDebug(countFuture.toString() + idLabel + weatherId + maxLabel + maxT + " " + minT)
            }
        }

    }

    /**
     * The request asks for the JIELI store type and carries this manager's firmware version, size
     * limit, API version and feature flags. A new WatchFaceDetailsCallback receives the answer on
     * each call.
     */
    fun queryWatchFace(id: Int) {
        watchFaceId = id
        val detailsInfo = CRPWatchFaceDetailsRequestInfo(CRPWatchFaceStoreType.JIELI, id)
        detailsInfo.setFirmwareVersion(firmwareVersion)
        detailsInfo.setMaxSize(maxFileSize)
        detailsInfo.setApiVersion(apiVersion)
        detailsInfo.setFeature(featureFlags)
        GeoLogUtils.logDebug("输出mCRPWatchFaceDetailsRequestInfo$detailsInfo")
        bleConnection?.queryWatchFaceDetail(detailsInfo, WatchFaceDetailsCallback())
    }

    /**
     * The scan result must carry a device, since its address is taken with !!. The name passed on
     * is empty, and SDK logging is switched on after the connect attempt starts.
     */
    override fun bindBle(device: BluetoothDeviceInfo) {
        isPaired = device.isPair
        val address = device.scanResult.bleDevice!!.macAddress
        connDevice(address, "")
        BleLog.isPrint = true
    }

    override fun chageLanguage() {
        bleConnection?.queryDeviceLanguage(CrpDeviceEventHandler(this))

    }


    /**
     * Looks the address up in the shared client and connects. When no device is found, bleDevice
     * becomes null but bleConnection keeps its earlier value. The state listener is attached right
     * after connect, so each new connection gets it.
     */
    override fun connDevice(address: String, name: String) {
        val device = bleClient.getBleDevice(address)
        bleDevice = device
        if (device != null) {
            val connection = device.connect()
            bleConnection = connection
            connection?.setConnectionStateListener(connectionListener)
        }
    }

    override fun delReminds(reminds: RemindModel) {
    }

    /**
     * Clears the stored device id. When an address is stored and contact support is flagged, it
     * unpairs the separate call-audio Bluetooth device. The bond removal is then sent before
     * disconnect, while the connection can still carry it.
     */
    override fun disConnectBle() {
        SharedPrefsUtils.putValue(0, "device_crp_id")
        val str = SharedPrefsUtils.getString("contact_call_bt_address", "")
        if (str.length > 0 && SharedPrefsUtils.getBoolean("device_support_contact", false)) {
            // getRemoteDevice rejects a malformed address with IllegalArgumentException, so the
            // stored address must be a valid MAC.
            val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(str)
            val connector = ManagerProvider.contactBluetoothManager()
            AppContextHolder.getAppContext()
            connector.unpair(remoteDevice)
        }
        bleConnection?.removeBond(CrpCallbackHandler(12))
        bleDevice?.disconnect()
    }

    // The reminder screen's types 12 (blood oxygen), 15 (stress) and 16 (wake-up period).
    fun syncBloodOxygenRemind(reminds: RemindModel) = setBloodOxygenReminder(reminds)
    fun syncWearRemind(reminds: RemindModel) = setStressReminder(reminds)
    fun syncWomanCareRemind(reminds: RemindModel) = setQuickViewPeriod(reminds)

    /**
     * Enabling sends timed blood oxygen measurement with the fixed value 6; disabling turns it
     * off.
     */
    fun setBloodOxygenReminder(reminds: RemindModel) {
        if (reminds.enabled) {
            reminds.interval
            bleConnection?.enableTimingMeasureBloodOxygen(6)
        } else {
            bleConnection?.disableTimingMeasureBloodOxygen()
        }
    }

    override fun editDialActivity(opened: Boolean, changed: Boolean) {
    }

    /**
     * On enable, quick view is switched on and given the reminder's start and end times. On
     * disable, it is switched off and sent a 0:00 to 0:00 window. The on/off command always goes
     * before the time window.
     */
    fun setQuickViewPeriod(reminds: RemindModel) {
        GeoLogUtils.logDebug("输出crpPeriodTimeInfo￥$reminds")
        val info = CRPPeriodTimeInfo()
        if (reminds.enabled) {
            info.setStartHour(reminds.startHour)
            info.setStartMinute(reminds.startMinute)
            info.setEndHour(reminds.endHour)
            info.setEndMinute(reminds.endMinute)
            bleConnection?.sendQuickView(true)
            bleConnection?.sendQuickViewTime(info)
            GeoLogUtils.logDebug("输出crpPeriodTimeInfo￥$info")
        } else {
            GeoLogUtils.logDebug("输出crpPeriodTimeInfo￥$info")
            info.setStartHour(0)
            info.setStartMinute(0)
            info.setEndHour(0)
            info.setEndMinute(0)
            bleConnection?.sendQuickView(false)
            bleConnection?.sendQuickViewTime(info)
        }
    }

    override fun findDevice() {
        GeoLogUtils.logDebug("CRP查找手錶")
        bleConnection?.findDevice()
    }

    fun setStressReminder(reminds: RemindModel) {
        if (reminds.enabled) {
            bleConnection?.enableTimingStress()
        } else {
            bleConnection?.disableTimingStress()
        }
    }

    /**
     * Translates the app's sport type to the SDK byte and starts the workout at once: for example
     * 5 gives 20 and 22 gives 13. Any unmapped type, such as 3, gets 1, the same code as type 2.
     */
    fun setMovementType(type: Int) {
        movementType = when (type) {
            1 -> 0
            2 -> 1
            4 -> 8
            5 -> 20
            6 -> 2
            7 -> 7
            8 -> 4
            10 -> 5
            11 -> 6
            12 -> 3
            15 -> 12
            17 -> 19
            22 -> 13
            else -> 1
        }.toByte()

        bleConnection?.startMovement(movementType)
    }

    /**
     * The singer goes out through sendLyrics and the title through sendSongTitle. The player state
     * byte is 1 when the music controller reports active playback and 0 otherwise.
     */
    fun syncMusicPlayback(title: String, singer: String) {
        GeoLogUtils.logDebug("同步音乐播放状态2")
        VpSpGetUtil.getVpSpVariInstance(AppContextHolder.getAppContext()).getMusicType()
        val musicController = ServiceLocator.musicController()
        musicController.getMaxMusicVolume()
        musicController.getMusicVolume()
        val isPlaying = if (musicController.isMusicActive()) 1 else 0
        bleConnection?.sendLyrics(singer)
        bleConnection?.sendSongTitle(title)
        bleConnection?.setMusicPlayerState(isPlaying.toByte())
    }

    override fun isCameraActivityTop(): Boolean {
        return DeviceManagerHelper.isCameraActivityTop()
    }

    /**
     * Both the SDK's own link flag and connectionState == 2 must hold. After onBTOff sets 3, this
     * stays false until the state is 2 again.
     */
    override fun isConnected(): Boolean {
        return bleDevice?.isConnected() == true && connectionState == 2
    }

    override fun isOpenCamera(enable: Boolean) {
        if (enable) {
            bleConnection?.enterCameraView()
        } else {
            bleConnection?.exitCameraView()
        }
    }

    override fun onBTOff() {
        connectionState = 3
    }

    override fun onDestroy() {
    }

    /**
     * The byte sent comes from the stored CURR_UNIT preference, which defaults to 0.
     */
    override fun onMetricUnitChange(isMetric: Boolean) {
        val unit = SharedPrefsUtils.getInt("CURR_UNIT", 0)
        GeoLogUtils.logDebug("unit = $unit")
        bleConnection?.sendMetricSystem(unit.toByte())
    }

    /**
     * The temperature unit byte comes from CURR_UNIT_TEMP, default 0. SendWeather2Device reads the
     * same preference to choose between Celsius (0) and Fahrenheit.
     */
    override fun onTempChange(isMetric: Boolean) {
        val unit = SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0)
        bleConnection?.sendTempUnit(unit.toByte())
    }

    override fun phoneIDLE() {
        bleConnection?.sendCall0ffHook()
    }

    override fun queryPower() {
        bleConnection?.queryDeviceBattery()

    }

    override suspend fun reConnDfuDevice(address: String) {
        updateFirmware(address)
    }

    /**
     * Each call makes a new TimeoutTimer with 8 and false, replacing any earlier one;
     * unregisterListener acts on whichever timer is current.
     */
    override fun registerListener() {
        GeoLogUtils.logDebugTagged("CRPManager", "registerListener")
        authListener = TimeoutTimer(8, false)
    }

    /**
     * The stored device id is cleared before the reset command, as in disConnectBle.
     */
    override fun resetWatch() {
        SharedPrefsUtils.putValue(0, "device_crp_id")
        bleConnection?.reset()
    }

    /**
     * A disabled reminder is sent as a 0:00 to 0:00 window, with no separate off switch.
     */
    override fun saveDisturbRemidns(reminds: RemindModel) {
        val info = CRPPeriodTimeInfo()
        if (reminds.enabled) {
            info.setStartHour(reminds.startHour)
            info.setStartMinute(reminds.startMinute)
            info.setEndHour(reminds.endHour)
            info.setEndMinute(reminds.endMinute)
            bleConnection?.sendDoNotDistrubTime(info)
        } else {
            info.setStartHour(0)
            info.setStartMinute(0)
            info.setEndHour(0)
            info.setEndMinute(0)
            bleConnection?.sendDoNotDistrubTime(info)
        }
    }

    /**
     * count is how many further reminders fit before midnight. With startHour 8 and an interval of
     * 120 minutes, hours is 2 and count is (24 − 8) / 2 − 1 = 7. An interval of 0, or one under 60
     * minutes so that hours is 0, leaves count at 0.
     */
    override fun saveDrinkRemidns(reminds: RemindModel) {
        val info = CRPDrinkWaterPeriodInfo()
        info.setEnable(reminds.enabled)
        val startHour = reminds.startHour
        info.setStartHour(startHour)
        info.setStartMinute(reminds.startMinute)
        val period = reminds.interval
        info.setPeriod(period)
        var count = 0
        if (period != 0) {
            val hours = period / 60
            if (hours != 0) {
                count = (24 - startHour) / hours - 1
            }
        }
        info.setCount(count)
        bleConnection?.sendDrinkWaterReminder(info)
    }

    /**
     * Enabling starts timed heart rate measurement with the fixed value 6.
     */
    override fun saveHRRemidns(reminds: RemindModel) {
        GeoLogUtils.logDebug("saveHRRemidns $reminds")
        if (reminds.enabled) {
            reminds.interval
            bleConnection?.enableTimingMeasureHeartRate(6)
        } else {
            bleConnection?.disableTimingMeasureHeartRate()
        }
    }

    /**
     * startTime is in seconds and becomes a Date in milliseconds. The four booleans after it are
     * sent as true, false, false, false.
     */
    override fun saveMenstruation(model: MenstruationModel) {
        GeoLogUtils.logDebug("月经发送成功 ")
        bleConnection?.sendPhysiologcalPeriod(CRPPhysiologcalPeriodInfo(model.cycleDays, model.periodDays,
            Date(model.startTime * 1000L), true, false, false,
            false, model.reminderHour, model.reminderMinute))
    }

    /**
     * The helper stores the list first. Then every record with remind false whose bleMac matches
     * the key from h() goes to the watch as a new alarm, with its position in the query result as
     * its id.
     */
    override fun saveReminds(list: List<*>) {
        DeviceManagerHelper.saveReminds(list)
        val accountKey = com.jieli.component.utils.ComponentUtilsAliases.h()
        val models = RealmDatabase.db.query(
            RemindModel::class,
            "bleMac == $0 AND remind == $1",
            accountKey,
            false
        ).find()
        for (remindModel in models) {
            val alarmInfo = CRPAlarmInfo()
            alarmInfo.setEnable(remindModel.enabled)
            alarmInfo.setId(models.indexOf(remindModel))
            alarmInfo.setHour(remindModel.startHour)
            alarmInfo.setMinute(remindModel.startMinute)
            // Without a repeat string, the alarm keeps its default repeat mode.
            val timeStamp = remindModel.repeatDays
            if (timeStamp != null) {
                val length = timeStamp.length
                var tempCount = 0

                // Each "1" in the repeat string sets the bit of its weekday
                for (tp2 in 0 until length) {
                    val dateRemind = tp2 + 1
                    tempCount += if (timeStamp.substring(tp2, dateRemind) == "1") {
                        // Positions 0 to 6 give bits 1 to 64, so "1010100" gives 1 + 4 + 16 = 21;
                        // characters past the seventh add nothing.
                        when (tp2) {
                            0 -> 1
                            1 -> 2
                            2 -> 4
                            3 -> 8
                            4 -> 16
                            5 -> 32
                            6 -> 64
                            else -> 0
                        }
                    } else 0

                }
                alarmInfo.setRepeatMode(tempCount)
            }
            // Each alarm is stamped with the current time.
            alarmInfo.setDate(java.util.Date())
            bleConnection?.sendNewAlarm(alarmInfo)
        }
    }


    /**
     * When enabled, the watch gets a fixed 10 to 22 window, a 60-minute period and 50 steps, not
     * the reminder's own times. When disabled, an unset period bean is sent. The period always
     * goes before the on/off switch.
     */
    override fun saveSedentaryRemidns(reminds: RemindModel) {
        GeoLogUtils.logDebug("CRP saveSedentaryRemidns $reminds")
        val info = CRPSedentaryReminderPeriodInfo()
        if (reminds.enabled) {
            info.setStartHour(10)
            info.setEndHour(22)
            info.setPeriod(60)
            info.setSteps(50)
        }
        bleConnection?.sendSedentaryReminderPeriod(info)
        bleConnection?.sendSedentaryReminder(reminds.enabled)
    }

    override fun saveTempRemidns(reminds: RemindModel) {
    }

    /**
     * Works out the age in whole years from the birthday, which is given in seconds, and sends it
     * with weight and height cut to whole numbers. A birthday after the current time throws
     * IllegalArgumentException before anything is sent.
     */
    override fun saveUserInfo(model: UserInfoModel) {
        var age: Int
        val birthday = model.birthday
        val date = java.util.Date(birthday * 1000L)
        val calendar = Calendar.getInstance()
        if (calendar.time.before(date)) {
            throw IllegalArgumentException("The birthDay is before Now.It's unbelievable!")
        }
        // Indices 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The same calendar is then
        // moved to the birthday to read its parts.
        val year = calendar[1]
        val month = calendar[2]
        val day = calendar[5]
        calendar.time = date
        val birthYear = calendar[1]
        val birthMonth = calendar[2]
        val birthDayOfMonth = calendar[5]
        val years = year - birthYear
        val monthDiff = month - birthMonth
        val dayDiff = day - birthDayOfMonth
        // A year is taken off until this year's birthday is reached. With a 30-year gap, a
        // birthday in a later month, or later in the current month than today, gives 29, while the
        // birthday itself or any later day gives 30.
        if (monthDiff <= 0) {
            age = if (monthDiff == 0) {
                if (dayDiff >= 0) {
                    years
                } else {
                    years - 1
                }
            } else {
                years - 1
            }
        } else {
            age = years
        }
        val gender = model.gender
        val heightInfo: Int = model.height.toInt()
        val userInfo = CRPUserInfo(model.weight.toInt(), heightInfo, gender, age)
        bleConnection?.sendUserInfo(userInfo)


    }

    /**
     * Does nothing unless isConnected holds. The text is the title and body joined by " : ", and
     * the package picks the SDK type: the phone package gives 0, SMS gives 1, several known apps
     * get their own codes, and any other package gets 128.
     */
    override fun sendNotification(notification: NotificationDate) {
        val typeInfo: Int
        val formatted: String
        if (isConnected()) {
            formatted = "${notification.getContentTitle()} : ${notification.getContentText()}"

            typeInfo = when (notification.getPkg()) {
                NotificationPkg.phonePackage -> 0
                NotificationPkg.smsPackage -> 1
                "com.tencent.mm" -> 2
                "com.tencent.mobileqq" -> 3
                "com.whatsapp" -> 4
                "jp.naver.line.android" -> 9
                "com.linkedin.android" -> 9
                "com.skype.raider" -> 7
                "com.instagram.android" -> 6
                "com.twitter.android" -> 131
                "com.facebook.katana" -> 130
                "org.telegram.messenger.web" -> 131
                else -> 128
            }
            // Notifications from this package are dropped, even though a type was already picked
            // for them.
            if (notification.getPkg() == "com.android.incallui") {
                GeoLogUtils.logDebug("来电的垃圾消息")
                return
            }
            val messageInfo = CRPMessageInfo()
            messageInfo.setHs(false)
            messageInfo.setSmallScreen(false)
            messageInfo.setMessage(formatted)
            messageInfo.setType(typeInfo)
            messageInfo.setVersionCode(177)
            bleConnection?.sendMessage(messageInfo)
        }
    }

    /**
     * 24-hour format is sent as 0 and 12-hour format as 1.
     */
    override fun switchTimeType(is24: Boolean) {
        val format = (if (!is24) 1 else 0).toByte()
        bleConnection?.sendTimeSystem(format)
    }

    override fun syncAgps() {
    }

    /**
     * Each clock is handled by its own blocking Realm write. All tasks get the same counter
     * object, which starts at the list size, together with the list and this manager, so a change
     * one task makes to the counter is seen by the rest. An empty list sends an empty world clock
     * bean instead, and a null list fails the cast.
     */
    override fun syncWorldClock(clocks: List<*>?) {
        @Suppress("UNCHECKED_CAST") clocks as List<WorldClockModel>
        val total = Ref.IntRef()
        total.element = clocks.size
        for (clock in clocks) {
            val clockModel = Ref.ObjectRef<WorldClockEntry>()
            clockModel.element = WorldClockEntry()
            RealmDatabase.db.writeBlocking(TrajectoryTask(clock, clockModel, clocks, total, this))
        }
        if (clocks.isEmpty()) {
            bleConnection?.sendWorldClock(CRPWorldClockInfo())
        }
    }

    /**
     * Runs the history burst only when no firmware update is flagged and the burst has not yet
     * run, and marks it as run before the first query. The two preferences are set to true without
     * waiting for any answer. The refresh runnable is posted to the main thread 3 seconds later on
     * every call, even when the burst is skipped.
     */
    override fun todayQuery(today: Date) {
        if (!isUpdating && !historyQueried) {
            historyQueried = true
            val conn = bleConnection
            conn?.syncStep()
            conn?.queryHistoryStep(CRPHistoryDay.YESTERDAY)
            conn?.queryHistoryStep(CRPHistoryDay.THE_DAY_BEFORE_YESTERDAY)
            conn?.queryHistoryStep(CRPHistoryDay.THREE_DAYS_AGO)
            conn?.queryHistoryStep(CRPHistoryDay.FOUR_DAYS_AGO)
            conn?.queryHistoryStep(CRPHistoryDay.FIVE_DAYS_AGO)
            conn?.queryHistoryStep(CRPHistoryDay.SIX_DAYS_AGO)
            conn?.queryStepsCategory(CRPCategoryHistoryDay.YESTERDAY)
            conn?.syncSleep()
            conn?.syncRemSleep()
            conn?.queryHistorySleep(CRPHistoryDay.YESTERDAY)
            conn?.queryHistorySleep(CRPHistoryDay.THE_DAY_BEFORE_YESTERDAY)
            conn?.queryHistorySleep(CRPHistoryDay.THREE_DAYS_AGO)
            conn?.queryHistorySleep(CRPHistoryDay.FOUR_DAYS_AGO)
            conn?.queryHistorySleep(CRPHistoryDay.FIVE_DAYS_AGO)
            conn?.queryHistorySleep(CRPHistoryDay.SIX_DAYS_AGO)
            conn?.queryTodayHeartRate(2)
            conn?.queryTodayHeartRate(1)
            conn?.queryHistoryTimingHeartRate(CRPHistoryDay.YESTERDAY)
            conn?.queryHistoryTimingHeartRate(CRPHistoryDay.THE_DAY_BEFORE_YESTERDAY)
            conn?.queryLastDynamicRate(CRPHistoryDynamicRateType.FIRST_HEART_RATE)
            conn?.queryLastDynamicRate(CRPHistoryDynamicRateType.SECOND_HEART_RATE)
            conn?.queryLastDynamicRate(CRPHistoryDynamicRateType.THIRD_HEART_RATE)
            conn?.queryLast24HourBloodOxygen()
            conn?.queryTimingBloodOxygen(CRPBloodOxygenTimeType.TODAY)
            conn?.queryTimingBloodOxygen(CRPBloodOxygenTimeType.YESTERDAY)
            conn?.querySupportWorldClock()
            conn?.querySupportStress()
            conn?.queryHistoryStress()
            conn?.queryTimingStressState()
            conn?.queryTimingStress(CRPStressDate.TODAY)
            conn?.queryLast24HourBloodOxygen()
            conn?.queryHistoryBloodOxygen()
            conn?.queryLast24HourBloodPressure()
            conn?.queryHistoryBloodPressure()
            conn?.queryBatterySaving()
            SharedPrefsUtils.putValue(true, "battery_saving_model")
            SharedPrefsUtils.putValue(true, "is_hr_early_warning")
            conn?.queryBtAddress(DialSyncCallback(4))
            val timeNow = System.currentTimeMillis()
            // Watch face support is queried at most once per 5 seconds and only while
            // crp_device_pair is false; the time is recorded only when the query goes out.
            if (timeNow - lastWatchFaceQueryTime > 5000L && !SharedPrefsUtils.getBoolean("crp_device_pair", false)) {
                lastWatchFaceQueryTime = timeNow
                GeoLogUtils.logDebugTagged("", "queryIsSupportDial=:")
                conn?.querySupportWatchFace(CrpDeviceCallbacks(this))
            }
            conn?.queryHistoryTraining()
        }
        Handler(Looper.getMainLooper()).postDelayed(com.huawei.hms.locationSdk.DialRefreshRunnable(5), 3000L)
    }

    override fun unregisterListener() {
        GeoLogUtils.logDebugTagged("CRPManager", "unregisterListener")
        authListener?.p()
    }

    /**
     * isUpdating is set before the controller starts, so a todayQuery during the update skips its
     * queries. Each call makes a new controller with a new listener bound to this manager, and
     * path must name the firmware file.
     */
    override suspend fun updateFirmware(path: String) {
        isUpdating = true
        val controller = JieliDfuController()
        controller.setUpgradeListener(BleEventCallbacks(this))
        controller.start(File(path))
        GeoLogUtils.logDebug("updateFirmware  $path")
        GeoLogUtils.logDebug("updateFirmware  $firmwareVersion")
    }



}
