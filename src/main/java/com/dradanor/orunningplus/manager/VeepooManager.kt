/*
 * Drives one watch over the Veepoo protocol SDK as a single shared instance behind
 * WatchCommandInterface. It connects and reacts to the connect status, then syncs settings, reads
 * health data, and sends dials, contacts, alarms, weather and notifications. Almost every command
 * goes through VPOperateManager.getInstance() with the shared writeResponse. The answers arrive in
 * listener objects that call the companion's static handlers, which store results in this
 * instance's fields, the Realm database, shared preferences or EventBus messages. Dial sending
 * depends on three flags (JL notify open, device auth and file-system initialization) and on
 * delayed Handler steps that set the order of auth, listing and transfer.
 */
package com.dradanor.orunningplus.manager

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import audio.MediaVolumeManager
import com.inuker.bluetooth.library.jieli.RcspAuthManager
import com.inuker.bluetooth.library.search.SearchResult
import com.dradanor.db.model.ContactModel
import com.dradanor.db.model.LocalWeatherModel
import com.dradanor.db.model.MenstruationModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.RemindTextModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.base.RemindTextWriter
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.DeviceDialInfo
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.veepoo.protocol.VPOperateManager
import com.veepoo.protocol.customui.Rect135240WatchUIType
import com.veepoo.protocol.customui.Rect167240WatchUIType
import com.veepoo.protocol.customui.Rect172320WatchUIType
import com.veepoo.protocol.customui.Rect200320WatchUIType
import com.veepoo.protocol.customui.Rect240240WatchUIType
import com.veepoo.protocol.customui.Rect240280QFNBlackWatchUIType
import com.veepoo.protocol.customui.Rect240280QFNWatchUIType
import com.veepoo.protocol.customui.Rect240280WatchUIType
import com.veepoo.protocol.customui.Rect240284QFNWatchUIType
import com.veepoo.protocol.customui.Rect240286QFNWatchUIType
import com.veepoo.protocol.customui.Rect240295QFNWatchUIType
import com.veepoo.protocol.customui.Rect240295WatchUIType
import com.veepoo.protocol.customui.Rect320380QFNWatchUIType
import com.veepoo.protocol.customui.Rect80160QFNWatchUIType
import com.veepoo.protocol.customui.Round240240QFNWatchUIType
import com.veepoo.protocol.customui.Round240240WatchUIType
import com.veepoo.protocol.customui.Round360360QFNWatchUIType
import com.veepoo.protocol.customui.Round360360WatchUIType
import com.veepoo.protocol.customui.WatchUIType
import com.veepoo.protocol.listener.base.IABleConnectStatusListener
import com.veepoo.protocol.listener.data.ISocialMsgDataListener
import com.veepoo.protocol.model.TUiTheme
import com.veepoo.protocol.model.datas.Contact
import com.veepoo.protocol.model.datas.FunctionDeviceSupportData
import com.veepoo.protocol.model.datas.FunctionSocailMsgData
import com.veepoo.protocol.model.datas.MusicData
import com.veepoo.protocol.model.datas.PersonInfoData
import com.veepoo.protocol.model.datas.PwdData
import com.veepoo.protocol.model.datas.SportModelOriginHeadData
import com.veepoo.protocol.model.datas.TimeData
import com.veepoo.protocol.model.datas.UIDataCustom
import com.veepoo.protocol.model.datas.UIDataServer
import com.veepoo.protocol.model.datas.weather.WeatherData
import com.veepoo.protocol.model.datas.weather.WeatherEvery3Hour
import com.veepoo.protocol.model.datas.weather.WeatherEveryDay
import com.veepoo.protocol.model.enums.EAllSetType
import com.veepoo.protocol.model.enums.EBPDetectModel
import com.veepoo.protocol.model.enums.EDeviceStatus
import com.veepoo.protocol.model.enums.EEcgDataType
import com.veepoo.protocol.model.enums.EFunctionStatus
import com.veepoo.protocol.model.enums.ELanguage
import com.veepoo.protocol.model.enums.ESex
import com.veepoo.protocol.model.enums.ESocailMsg
import com.veepoo.protocol.model.enums.ETemperatureUnit
import com.veepoo.protocol.model.enums.ETimeMode
import com.veepoo.protocol.model.enums.EWatchUIType
import com.veepoo.protocol.model.enums.EWeatherType
import com.veepoo.protocol.model.enums.EWomenStatus
import com.veepoo.protocol.model.settings.AllSetSetting
import com.veepoo.protocol.model.settings.BpSetting
import com.veepoo.protocol.model.settings.ContentSocailSetting
import com.veepoo.protocol.model.settings.CustomSetting
import com.veepoo.protocol.model.settings.DeviceTimeSetting
import com.veepoo.protocol.model.settings.LongSeatSetting
import com.veepoo.protocol.model.settings.OadSetting
import com.veepoo.protocol.model.settings.ReadOriginSetting
import com.veepoo.protocol.model.settings.TextAlarm2Setting
import com.veepoo.protocol.model.settings.WeatherStatusSetting
import com.veepoo.protocol.model.settings.WomenSetting
import com.veepoo.protocol.shareprence.VpSpGetUtil
import com.veepoo.protocol.util.UiServerHttpUtil
import com.veepoo.protocol.util.UiUpdateUtil
import constants.FileConstants
import constants.PackageConstants
import event.EventMessage
import global.AppGlobals
import com.dradanor.orunningplus.utils.LocaleUtils
import sleep.SleepDataListener
import app.database.RealmDatabase
import text.StringHelper
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Objects
import java.util.Random

/**
 * Only the companion's lazy instance builds it, so every caller shares one set of connection
 * flags, device identity and pending-dial state. The explicit getX/setX functions further down
 * duplicate the property accessors for callers that use those names.
 */
class VeepooManager private constructor() : WatchCommandInterface {
    /**
     * Read by snedDial, snedLocalDial and getMarketDial to choose between listing the watch's file
     * system first and sending at once. The JvmName on the accessors stops them clashing on the
     * JVM with the explicit isJerryFileInitialization()/setJerryFileInitialization functions
     * below. The other renamed properties do the same for their own getter pairs.
     */
    @get:JvmName("jerryFileInitializationValue") @set:JvmName("setJerryFileInitializationValue") var isJerryFileInitialization = false            //是否完成文件初始化
    /**
     * Read from the SDK once, when the instance is built. snedDial and snedLocalDial refresh it
     * from isJLNotifyOpened before deciding whether to open the notify channel.
     */
    private var openJLNotify = VPOperateManager.getInstance().isJLNotifyOpened                        //是否打开杰理通知
    /**
     * Cleared by startDeviceAuth and refreshed from RcspAuthManager's isAuthPass in both dial
     * senders. checkDeviceAuth lists the file system only while it is true.
     */
    @get:JvmName("deviceAuthValue") @set:JvmName("setDeviceAuthValue") var deviceAuth = false                          //设备认证
    private var mBleDevice: SearchResult? = null


    /**
     * Dial layout reported by the watch; it stays null until onBaseInfoRead or updateLocalDialData
     * stores it. While it is null, getCustomBackgroundImage falls back to RECT_240_280 and
     * snedLocalDial asks for it before sending.
     */
    var mUIDataCustom: UIDataCustom? = null
    /**
     * Holds one of the three STATE_ codes once written. The initial 0 matches none of them, so
     * isConnected() stays false until connDeviceMonitor gets status 0. The companion's
     * onConnectResult and onBTOff write it too.
     */
    @JvmField var mConnectionState:Int = 0
    private val STATE_CONNECTING = 1
    private val STATE_CONNECTED = 2
    private val STATE_DISCONNECTED = 3
    /**
     * Replaced by the watch's own value in logFunctionSupport. It is passed as the day span to the
     * sleep, daily-data, all-health and temperature reads.
     */
    private var mWatchday = 3//多少天前的数据

    /**
     * Stays -1 until logPwdData stores the watch's number. reportDeviceInfo treats -1 as not yet
     * read and saves nothing.
     */
    private var deviceNumber = -1//设备号
    private var deviceVersion: String? = null//版本号
    private var deviceTestVersion: String? = null//测试版本号
    private var imageIndex = 0//表盘背景图的轮换计数
    private var isNewSportCalc = false//新运动
    var lastTime: Long = 0
    private var versionNumber = ""
    /**
     * Sent as the first argument of every readContact request made by requestContacts.
     */
    private var crc2 = -1//读取联系人时使用的crc
    @get:JvmName("todayQueryLastTimeValue") @set:JvmName("setTodayQueryLastTimeValue") var todayQueryLastTime = 0L//更新时间
    /**
     * Set by snedLocalDial when it had to ask for the dial layout first. onBaseInfoRead restarts
     * snedLocalDial only while this is true, and that second pass clears it because the layout is
     * then known.
     */
    private var isUIDataCustom = false//读取到表盘信息后是否发送本地表盘
    /**
     * Set through setVeepooContactList. sendDeleteContacts looks up the contactID to delete here,
     * and a null value makes it request the contacts and wait 500 ms before matching.
     */
    @get:JvmName("veepooContactListValue") @set:JvmName("setVeepooContactListValue") var veepooContactList: List<Contact>? = null
    private var isUpdateing = false
    private var mUiDataServer: UIDataServer? = null
    /**
     * One shared write-result listener that is passed to nearly every VPOperateManager call.
     * Replacing it through setWriteResponse affects every later command.
     */
    @get:JvmName("writeResponseValue") @set:JvmName("setWriteResponseValue") var writeResponse = BleWriteResponseListener()

    /**
     * Built on first use, which is the registerConnectStatusListener call in connDevice. The same
     * object is then reused for every later connection.
     */
    private val mBleConnectStatusListener: IABleConnectStatusListener by lazy { VeepooConnectStatusListener(this) }


    /**
     * Handed to confirmDevicePwd on each successful connection, so it receives the social-message
     * settings the watch reports at that point.
     */
    private var socialMsgDataListener: ISocialMsgDataListener =
        SocialMsgListener(2)

    /**
     * Exposed only through getUiUpdateCheckOprate; onServerDialLoaded builds its own
     * UiServerHttpUtil for the theme fetch.
     */
    private val uiUpdateCheckOprate = UiServerHttpUtil()

    /**
     * Set by snedLocalDial just before it may ask for the dial layout. onBaseInfoRead reads it
     * with !! to restart the send, so it must be set whenever isUIDataCustom is true.
     */
    private var localDiaLpath: String? = null                //待发送的本地表盘

    /**
     * Built once while the instance is constructed. deviceNumber, deviceVersion and
     * deviceTestVersion are declared above, so here they are still -1, null and null, and only the
     * MAC comes from the stored device. findOadModelDevice sends this snapshot unless
     * setOadSetting replaces it.
     */
    private var oadSetting: OadSetting? = getIntData()

    /**
     * Starts as BUSY, so stopECGMesure sends nothing until setIdleState stores FREE.
     */
    private var idleState: EDeviceStatus = EDeviceStatus.BUSY//手环空闲状态


    private fun randomSecond(): Int = Random().nextInt(60)

    private fun randomHeartRate(): Int = Random().nextInt(155)

    private fun randomWeekday(): Int = Random().nextInt(6)

    /**
     * Converts, then truncates toward zero: 25 gives 77.0 and so 77, and -3 gives 26.6 and so 26.
     */
    private fun celsiusToFahrenheit(c: Int): Int = (c * 1.8f + 32).toInt() //摄氏度转华氏度


    /**
     * i picks the one field that takes isChecked: 1 is heart-rate auto detect, 13 is
     * blood-pressure auto detect, 24 is time format, 0 is metric and 25 is Celsius. Any other value
     * of i changes nothing. The units, time format and temperature unit otherwise go as the app
     * stores them (CURR_UNIT, IS_12HOURFORMAT, CURR_UNIT_TEMP; the temperature unit only to a watch
     * that supports setting it); the two auto-detect toggles are sent as true unless picked.
     */
    private fun changeSetting(i: Int, isChecked: Boolean) {

        // Nothing is sent while disconnected, and nothing is kept for later; the next call
        // rebuilds every value from preferences anyway.
        if (!isConnected()) return

        val unit = SharedPrefsUtils.getInt("CURR_UNIT", 0)

        val uNsupported = EFunctionStatus.UNSUPPORT
        val isSupportTempUnit =
            VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).isSupportSettingsTemperatureUnit
        VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).isSupportPreciseSleep
        //判断是否可以读取体温
        val isSupportedTempture =
            VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).isSupportReadTempture
        VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).isSupportCheckTemptureByApp
        val isSupportedGlucose =
            VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).isSupportBloodGlucoseDetect
        GeoLogUtils.debug("是否可以读取体温：$isSupportedTempture 是否可以通过app自动检测体温")
        GeoLogUtils.debug("unit = $unit  $i $isChecked")
        // These start from the stored preferences, so changing one field resends the others
        // unchanged. For example, switchTimeType(true) arrives as i = 24 and sends is24 = false
        // together with the stored metric and temperature choices.
        var isMetric = unit == 0
        var is24 = !SharedPrefsUtils.getBoolean("IS_12HOURFORMAT", false)
        var isCelsius = SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 0
        var isAutoDetectionHeartRate = true
        var isAutoDetectionBloodPressure = true
        when (i) {
            1 -> isAutoDetectionHeartRate = isChecked   //心率开关
            13 -> isAutoDetectionBloodPressure = isChecked   //血压开关
            24 -> is24 = !isChecked   //12/24小时制
            0 -> isMetric = isChecked   //公英制
            25 -> isCelsius = isChecked   //温度单位
        }
        GeoLogUtils.debug("unit == $uNsupported++$isSupportedGlucose")
        // Positional arguments: the leading true, then metric, 24-hour, heart-rate auto-detect and
        // blood-pressure auto-detect; every remaining option is sent as UNSUPPORT.
        val customSetting = CustomSetting(
            true,
            isMetric,
            is24,
            isAutoDetectionHeartRate,
            isAutoDetectionBloodPressure,
            uNsupported,
            uNsupported,
            uNsupported,
            uNsupported,
            uNsupported,
            uNsupported,
            uNsupported,
            uNsupported,
            uNsupported
        )
        if (isSupportTempUnit) customSetting.temperatureUnit = if (isCelsius) ETemperatureUnit.CELSIUS else ETemperatureUnit.FAHRENHEIT
        // The watch's answer goes to VeepooCustomSettingListener; see logCustomSetting for how
        // such an answer is handled.
        VPOperateManager.getInstance().changeCustomSetting(
            writeResponse, VeepooCustomSettingListener(), customSetting
        )
    }


    /**
     * Handles the notify status that connDevice's callback forwards through onConnectMonitor. Only
     * status 0 marks the manager connected and starts the sync chain. -1 drops the watch link, and
     * any other status is only logged.
     */
    private fun connDeviceMonitor(status: Int) {
        GeoLogUtils.debug("HBand设备连接监听成功=$status")
        when (status) {
            0 -> {
                // Set before deviceConnectedSuccess and the other reads, because those return
                // early unless isConnected() is true.
                mConnectionState = STATE_CONNECTED
                BleDeviceManager.instance.dispatch("CONNECTION_SUCCESS")

                GeoLogUtils.debug("HBand设备监听成功-可进行其他操作")

                // The answers to this call fill deviceNumber, the version fields and mWatchday
                // through logPwdData and logFunctionSupport. The delayed reportDeviceInfo and the
                // day-span reads depend on those values.
                VPOperateManager.getInstance().confirmDevicePwd(
                    writeResponse,
                    { logPwdData(it) },
                    { logFunctionSupport(it) },
                    socialMsgDataListener,
                    { data -> GeoLogUtils.debug("HBand设备CustomSettingData=" + ("CustomSettingData:\n" + data)) },
                    "0000", false
                )

                // Sends a fixed default profile on every connection: man, height 178, weight 60,
                // age 20, step goal 8000, in PersonInfoData's argument order. saveUserInfo later
                // sends the user's own values through the same call.
                VPOperateManager.getInstance().syncPersonInfo(
                    writeResponse,
                    VeepooPersonInfoForwarder(),
                    PersonInfoData(
                        ESex.MAN, 178, 60, 20, 8000
                    )
                )
                SharedPrefsUtils.putValue(true, "device_active_measurement")

                // Starts the alarm, battery and today's-data reads and the notification switches.
                // mWatchday holds whatever value it has at this moment, which is 3 before any
                // function-support answer.
                deviceConnectedSuccess()
                requestContacts()//联系人

                //保存设备号和测试版本号并通知服务器表盘
                Handler(Looper.getMainLooper()).postDelayed(VeepooRunnable(this, 1), 3000L)
                // Starts the auth cycle: the notify channel opens now and checkDeviceAuth runs 2 s
                // later.
                startDeviceAuth()

                val isSupportReadTempture =
                    VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).isSupportReadTempture
                GeoLogUtils.debug("HBand设备支持temp=，$isSupportReadTempture")
                // The two stored values differ only in the bit worth 8, which is set only for a
                // watch that can read temperature.
                if (isSupportReadTempture) {
                    SharedPrefsUtils.putValue(8190L, "oplayer_device_function_long")
                } else {
                    SharedPrefsUtils.putValue(8182L, "oplayer_device_function_long")
                }
            }
            -1 -> {
                // On -1 the watch link is dropped; mConnectionState is not changed on this path.
                VPOperateManager.getInstance().disconnectWatch {}
                GeoLogUtils.debug("HBand设备监听失败，断开连接")
            }
            else -> {
                GeoLogUtils.debug("HBand设备监听失败，重新连接")
            }
        }
    }

    /**
     * Stores the identity the watch reports in the password answer; reportDeviceInfo and
     * getIntData read these fields.
     */
    private fun logPwdData(data: PwdData) {
        val log = "PwdData:\n" + data
        GeoLogUtils.debug("HBand设备PwdData=$log")
        deviceNumber = data.deviceNumber
        deviceVersion = data.deviceVersion
        deviceTestVersion = data.deviceTestVersion
        //设备版本写入本地
        val deviceInfoBean = DeviceInfoManager.instance.getDeviceInfo()
        // findLatest gives null when the row is not in the database, and then nothing is written.
        // A null deviceVersion is stored as an empty string.
        RealmDatabase.db.writeBlocking {
            findLatest(deviceInfoBean)?.let { it.version = deviceVersion ?: "" }
        }
        GeoLogUtils.debug("设备号：" + deviceNumber + ",#" + deviceInfoBean + " 版本号：" + deviceVersion + ",\n测试版本号：" + deviceTestVersion)
    }

    /**
     * Takes the watch's day span and new-sport flag from the function-support answer.
     * isNewSportCalc is true only for SUPPORT, so null or any other status gives false.
     */
    private fun logFunctionSupport(data: FunctionDeviceSupportData) {
        val log = "FunctionDeviceSupportData:\n" + data
        GeoLogUtils.debug("HBand设备FunctionDeviceSupportData=$log")
        mWatchday = data.getWathcDay()
        val newCalc = data.getNewCalcSport()
        GeoLogUtils.debug("HBand设备FunctionDeviceSupportData=" + data.alarm2)
        isNewSportCalc = newCalc != null && newCalc == EFunctionStatus.SUPPORT
        GeoLogUtils.debug("HBand设备isNewSportCalc=$isNewSportCalc")
    }

    /**
     * Maps the local repeat string into the device's 7-character order. Local index 0 stays at
     * position 0, and indices 1..6 land at positions 6..1 in reverse; characters past the seventh
     * are ignored, and an empty string gives "0000000". Example: "11000000" gives "1000001".
     */
    private fun getAlarmMode(repeat: String): String {
        val str = StringBuilder("0000000")
        for (i in 0 until repeat.length) {
            val isOpen = repeat.substring(i, i + 1) == "1"
            when (i) {
                0 -> str.replace(0, 1, if (isOpen) "1" else "0")
                1 -> str.replace(6, 7, if (isOpen) "1" else "0")
                2 -> str.replace(5, 6, if (isOpen) "1" else "0")
                3 -> str.replace(4, 5, if (isOpen) "1" else "0")
                4 -> str.replace(3, 4, if (isOpen) "1" else "0")
                5 -> str.replace(2, 3, if (isOpen) "1" else "0")
                6 -> str.replace(1, 2, if (isOpen) "1" else "0")
            }
        }
        return str.toString()
    }

    /**
     * Turns a reminder type into the localized text shown on the watch's text alarm. Types 1 to 6
     * each have their own label, and any other type gets the sport label that type 3 also uses.
     */
    private fun getAlarmType(type: Int): String {
        return when (type) {
            1  //  起床
            -> {
                OSportApplication.contextHolder.getString(R.string.reminders_wake)
            }
            2  //  会议
            -> {
                OSportApplication.contextHolder.getString(R.string.reminders_meeting)
            }
            3  //  运动
            -> {
                OSportApplication.contextHolder.getString(R.string.reminders_sport)
            }
            4  //  吃饭
            -> {
                OSportApplication.contextHolder.getString(R.string.reminders_eat)
            }
            5 //  服药
            -> {
                OSportApplication.contextHolder.getString(R.string.reminders_medicine)
            }
            6  //  睡觉
            -> {
                OSportApplication.contextHolder.getString(R.string.manage_sleep)
            }
            else -> {
                OSportApplication.contextHolder.getString(R.string.reminders_sport)
            }
        }
    }

    /**
     * Advances imageIndex on every call, even when the result is null, and picks one file name per
     * known layout. RECT_172_320_QFN cycles through three names as imageIndex goes 1, 2, 3
     * (remainders 1, 2, 0) and then repeats. A negative index set through setI gives a negative
     * remainder and so null. Any other layout also gives null, and sendWatchFaceBg then sends
     * nothing.
     */
    private fun getCustomBackgroundImage(): String? {
        imageIndex++
        val eWatchUIType = mUIDataCustom?.customUIType ?: EWatchUIType.RECT_240_280
        var wallpaperName: String? = null
        when (eWatchUIType) {
            EWatchUIType.ROUND_240_240,
            EWatchUIType.ROUND_240_240_QFN -> wallpaperName = "custom_round_240_240_bg"
            EWatchUIType.RECT_240_240 -> wallpaperName = "custom_rect_240_240_bg"
            EWatchUIType.RECT_240_280 -> wallpaperName = "custom_rect_240_280_bg"
            EWatchUIType.RECT_JL_240_284 -> wallpaperName = "custom_rect_jl_240_284_bg"
            EWatchUIType.RECT_240_280_QFN -> wallpaperName = "custom_round_240_280_bg.pn";
            EWatchUIType.ROUND_360_360_QFN -> wallpaperName = "custom_round_360_360_bg"
            //三张背景图轮换
            EWatchUIType.RECT_172_320_QFN -> wallpaperName =
                if (imageIndex % 3 == 1) "20230617103821.png_31140"
                else if (imageIndex % 3 == 2) "20230617104452.png_16165"
                else if (imageIndex % 3 == 0) "20230617112135.png_41670"
                else null
            else -> {}
        }
        return wallpaperName
    }

    /**
     * Maps the watch's layout enum to the SDK size object whose bigBitmapWidth and bigBitmapHeight
     * sendWatchFaceBg scales to. A layout without its own branch gets the same Rect80160QFN object
     * as RECT_80_160.
     */
    internal fun getCustomWatchUI(customUIType: EWatchUIType): WatchUIType {
        return when (customUIType) {
            EWatchUIType.ROUND_240_240 -> Round240240WatchUIType()
            EWatchUIType.ROUND_240_240_QFN -> Round240240QFNWatchUIType()
            EWatchUIType.RECT_240_240 -> Rect240240WatchUIType()
            EWatchUIType.RECT_240_280 -> Rect240280WatchUIType()
            EWatchUIType.RECT_240_280_QFN -> Rect240280QFNWatchUIType()
            EWatchUIType.ROUND_360_360_QFN -> Round360360QFNWatchUIType()
            EWatchUIType.RECT_172_320_QFN -> Rect172320WatchUIType()
            EWatchUIType.RECT_80_160 -> Rect80160QFNWatchUIType()
            EWatchUIType.RECT_135_240_QFN -> Rect135240WatchUIType()
            EWatchUIType.RECT_167_240_QFN -> Rect167240WatchUIType()
            EWatchUIType.RECT_200_320_QFN -> Rect200320WatchUIType()
            EWatchUIType.RECT_240_280_BLACK_QFN -> Rect240280QFNBlackWatchUIType()
            EWatchUIType.RECT_240_284_QFN -> Rect240284QFNWatchUIType()
            EWatchUIType.RECT_240_286_QFN -> Rect240286QFNWatchUIType()
            EWatchUIType.RECT_240_295_QFN -> Rect240295QFNWatchUIType()
            EWatchUIType.RECT_240_295 -> Rect240295WatchUIType()
            EWatchUIType.RECT_320_380_QFN -> Rect320380QFNWatchUIType()
            EWatchUIType.ROUND_360_360 -> Round360360WatchUIType()
            else ->  Rect80160QFNWatchUIType()
        }
    }

    /**
     * Packs the stored MAC and the current number and version fields into an OadSetting, with
     * false as the last argument; see oadSetting for when it runs.
     */
    private fun getIntData(): OadSetting {
        val deviceNumber = this.deviceNumber
        return OadSetting(
            StringHelper.toSafeString(DeviceInfoManager.instance.getDeviceInfo().macAddress),
            StringHelper.toSafeString(deviceVersion),
            StringHelper.toSafeString(deviceTestVersion),
            deviceNumber,
            false
        )
    }

    /**
     * Parses the text form of a TimeData: the literal 'TimeData [' then yyyy-MM-dd HH:mm:ss then
     * ']'. Text in any other shape throws ParseException. The formatter uses the default locale
     * and time zone.
     */
    @Throws(ParseException::class)
    private fun dateFormat(str: String): Date {
        return SimpleDateFormat("'TimeData ['yyyy-MM-dd HH:mm:ss']'").parse(str)
    }

    /**
     * Asks the watch for its dial list, and WatchDialInfoListener gets the answer. checkDeviceAuth
     * and snedLocalDial call this while the file system is not yet initialized.
     */
    internal fun getJLFileSystem() {
        GeoLogUtils.debug("getJLFileSystem$deviceAuth")
        VPOperateManager.getInstance().listJLWatchList(WatchDialInfoListener(this))
    }

    /**
     * Builds a code such as "en_US" from the app locale, reading language "us" as "en", then takes
     * the first branch whose substring matches, case-sensitively. TW and HK are checked before zh,
     * so "zh_TW" gives CHINA_TRADITIONAL while "zh_CN" gives CHINA. A locale that matches no
     * branch, such as "pt_BR", keeps ENGLISH.
     */
    private fun getLanguageCode(): ELanguage {
        val language = LocaleUtils.getLocale(AppGlobals.context).language
        val localCode =
            (if (language == "us") "en" else language) + "_" + LocaleUtils.getLocale(AppGlobals.context).country
        var result = ELanguage.ENGLISH
        when {
            localCode.contains("TW", false) || localCode.contains("HK", false) -> {
                result = ELanguage.CHINA_TRADITIONAL
            }
            localCode.contains("zh", false) -> {
                result = ELanguage.CHINA
            }
            localCode.contains("en", false) -> {
                result = ELanguage.ENGLISH
            }
            localCode.contains("ja", false) -> {
                result = ELanguage.JAPAN
            }
            localCode.contains("ko", false) -> {
                result = ELanguage.KOREA
            }
            localCode.contains("de", false) -> {
                result = ELanguage.DEUTSCH
            }
            localCode.contains("fr", false) -> {
                result = ELanguage.FRENCH
            }
            localCode.contains("es", false) -> {
                result = ELanguage.SPANISH
            }
            localCode.contains("ru", false) -> {
                result = ELanguage.RUSSIA
            }
            localCode.contains("pl", false) -> {
                result = ELanguage.POLISH
            }
            localCode.contains("it", false) -> {
                result = ELanguage.ITALIA
            }
            localCode.contains("nl", false) -> {
                result = ELanguage.DUTCH
            }
            localCode.contains("sv", false) -> {
                result = ELanguage.SWEDISH
            }
            localCode.contains("cs", false) || localCode.contains("cz", false) -> {
                result = ELanguage.CZECH
            }
        }
        return result
    }

    /**
     * Reads the watch's stored sport records only when it supports sport mode;
     * VeepooSportOriginListener receives them with this manager.
     */
    private fun getSport() {
        if (VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).isSupportSportModel) {
            VPOperateManager.getInstance().readSportModelOrigin(
                writeResponse, VeepooSportOriginListener(this)
            )
        }
    }

    /**
     * The repeat days come from repeatDays through getAlarmMode, and remindBean.repeat is only
     * logged. unRepeatDate is fixed. The content is the localized label from getAlarmType, not any
     * text the user typed.
     */
    private fun getTextAlarm2Setting(remindBean: RemindModel): TextAlarm2Setting {//生成闹钟的数据
        val type = getAlarmType(remindBean.type)
        val hour = remindBean.hour
        val minute = remindBean.minute
        val data = TextAlarm2Setting()
        data.isOpen = remindBean.isOpen
        GeoLogUtils.debug("删除remindBean.repeat==" + remindBean.repeat + "++" + getAlarmMode(remindBean.repeatDays) + "++" + type)
        data.repeatStatus = getAlarmMode(remindBean.repeatDays)
        data.unRepeatDate = "0000-00-00"
        data.alarmHour = hour
        data.alarmMinute = minute
        data.content = type
        return data
    }

    /**
     * Saves one sport record from the watch's header into the health history, after mapping the
     * watch's sport code to the app's own code.
     */
    internal fun historyGPSSportDataReturn(sportModelHeadData: SportModelOriginHeadData) {
        val s = "" + sportModelHeadData.startTime
        val sf = SimpleDateFormat("'TimeData ['yyyy-MM-dd HH:mm:ss']'")
        // Parsing happens before the sportTime check, so a start time whose text does not match
        // the pattern throws even for a record that would then be skipped. A successful parse
        // never returns null, so the later d!! holds.
        val d = sf.parse(s)
        // A zero sportTime is logged as invalid and the record is not saved.
        if (sportModelHeadData.sportTime == 0) {
            GeoLogUtils.error("无效运动数据")
        } else {
            //设备运动类型转换为本地运动类型
            val sportBeanType = when (val sportType = sportModelHeadData.sportType) {
                0 -> 0
                1 -> 5
                2 -> 2
                3 -> 3
                4 -> 1
                5, 10 -> 4
                6, 8 -> 18
                7 -> 6
                9 -> 17
                11, 22 -> 7
                12 -> 29
                13 -> 31
                14 -> 12
                15 -> 14
                16 -> 11
                17 -> 8
                18 -> 16
                19 -> 19
                20 -> 22
                21 -> 20
                23 -> 30
                35 -> 9
                37 -> 21
                41 -> 31
                else -> sportType
            }
            // averRate fills the three arguments after kcals; after peisu and the empty string
            // every remaining optional argument is null.
            HealthRecordQuery.saveSportRecord(d!!, sportBeanType, sportModelHeadData.sportTime, sportModelHeadData.stepCount, sportModelHeadData.distance.toFloat(), sportModelHeadData.kcals.toFloat(), sportModelHeadData.averRate, sportModelHeadData.averRate, sportModelHeadData.averRate,
                null, null, null, null, null, sportModelHeadData.peisu, "",
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        }
    }

    /**
     * Opens the JL data notify channel but does not update the openJLNotify field. Callers refresh
     * that field from isJLNotifyOpened on their next check.
     */
    private fun openJLNotify() {
        VPOperateManager.getInstance().openJLDataNotify(JlDataNotifyListener())
    }

    /**
     * Sends the oadSetting snapshot described at that field, or the value last stored through
     * setOadSetting.
     */
    private fun findOadModelDevice() {
        VPOperateManager.getInstance().findOadModelDevice(oadSetting, MultiModeCallback(5))
    }

    /**
     * Initializes UiUpdateUtil, then asks for the custom dial layout. onBaseInfoRead stores the
     * layout and may restart snedLocalDial.
     */
    private fun readBaseInfo() {
        UiUpdateUtil.getInstance().init(OSportApplication.contextHolder)
        UiUpdateUtil.getInstance().getCustomWatchUiInfo(VeepooManagerCallback(this, 0))
    }

    private fun readBodyComponent() {
        VPOperateManager.getInstance().readBodyComponentData(
            writeResponse,
            MultiModeCallback(6)
        )
    }

    /**
     * Reads one day of origin data into HealthDataListener, using mWatchday as the day span.
     */
    private fun readDailyData() {

        VPOperateManager.getInstance().readOriginDataSingleDay(
            writeResponse,
            HealthDataListener(this),
            0,
            1,
            mWatchday
        )

    }

    private fun readDailyHealthData() {
        VPOperateManager.getInstance().readAllHealthData(
            MultiModeCallback(7), mWatchday
        )
    }

    /**
     * Both lists start empty on each call. They are handed to SleepDataListener together with the
     * precise-sleep support flag and this manager, using mWatchday as the day span.
     */
    private fun readSleep() {
        val isSupportPreciseSleep =
            VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).isSupportPreciseSleep
        val listSleepStand: MutableList<Any> = ArrayList()
        val listSleepPrecise: MutableList<Any> = ArrayList()
        GeoLogUtils.debug("返回睡眠的数据：day==readSleep\$")
        VPOperateManager.getInstance().readSleepDataSingleDay(
            writeResponse, SleepDataListener(
                isSupportPreciseSleep,
                listSleepStand,
                listSleepPrecise, this
            ), 0, mWatchday
        )
    }

    private fun requestAlarm() {
        VPOperateManager.getInstance().readAlarm(writeResponse, AlarmDataListener())
    }

    /**
     * Only for an ECG-capable watch: it stores is_ecg_support as true (this method never stores
     * false) and reads all ECG data for today's date.
     */
    private fun requestECG() {
        GeoLogUtils.debug("返回ECG数据：day===" + VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).isSupportECG)
        if (VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).isSupportECG) {
            SharedPrefsUtils.putValue(true, "is_ecg_support")
            val data = TimeData(
                DateUtils.getYear(Date()),
                DateUtils.getMonth(Date()),
                DateUtils.getDay(Date())
            )
            VPOperateManager.getInstance().readECGData(
                writeResponse, data, EEcgDataType.ALL,
                MultiModeCallback(8)
            )
        }
    }

    private fun requestRemind() {
    }

    private fun requestStep() {
        VPOperateManager.getInstance().readSportStep(
            writeResponse,
            SportDataListener()
        )

    }

    /**
     * Returns unless the watch supports setting the temperature unit; the read-temperature flag is
     * not checked. It then reads temperature data over the mWatchday span.
     */
    private fun requestTemp() {
        if (!VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).isSupportSettingsTemperatureUnit) return

        VPOperateManager.getInstance().readTemptureDataBySetting(
            writeResponse,
            MultiModeCallback(9),
            ReadOriginSetting(0, 1, false, mWatchday)
        )
    }

    /**
     * crc2 starts at -1 and changes only through setCrc2. The support flag is saved as isSupported,
     * and the count of 10 is saved either way.
     */
    fun requestContacts() {//读取联系人
        val isSupported =
            VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).isSupportContactFunction
        SharedPrefsUtils.putValue(isSupported, "device_support_contact")
        GeoLogUtils.debug("requestContacts isSupported $isSupported")
        VPOperateManager.getInstance().readContact(
            crc2,
            ContactOptListener(this, 0),

            writeResponse
        )
        SharedPrefsUtils.putValue(10, "device_support_contact_number")
    }

    /**
     * Opens message notifications for most apps while phone, SMS, kakaoTalk and shieldPolice stay
     * closed. phone and msg are assigned twice, and the later SUPPORT_CLOSE values are the ones
     * sent. sina and flickr are sent as unsupported.
     */
    private fun sendNotificationOpen() {
        val data = FunctionSocailMsgData()
        data.phone = EFunctionStatus.SUPPORT
        data.msg = EFunctionStatus.SUPPORT
        data.wechat = EFunctionStatus.SUPPORT_OPEN
        data.qq = EFunctionStatus.SUPPORT_OPEN
        data.facebook = EFunctionStatus.SUPPORT_OPEN
        data.twitter = EFunctionStatus.SUPPORT_OPEN
        data.whats = EFunctionStatus.SUPPORT_OPEN
        data.sina = EFunctionStatus.UNSUPPORT
        data.flickr = EFunctionStatus.UNSUPPORT
        data.linkin = EFunctionStatus.SUPPORT_OPEN
        data.line = EFunctionStatus.SUPPORT_OPEN
        data.instagram = EFunctionStatus.SUPPORT_OPEN
        data.snapchat = EFunctionStatus.SUPPORT_OPEN
        data.gmail = EFunctionStatus.SUPPORT_OPEN
        data.skype = EFunctionStatus.SUPPORT_OPEN
        data.tikTok = EFunctionStatus.SUPPORT_OPEN
        data.telegram = EFunctionStatus.SUPPORT_OPEN
        data.connected2_me = EFunctionStatus.SUPPORT_OPEN
        data.phone = EFunctionStatus.SUPPORT_CLOSE
        data.msg = EFunctionStatus.SUPPORT_CLOSE
        data.kakaoTalk = EFunctionStatus.SUPPORT_CLOSE
        data.shieldPolice = EFunctionStatus.SUPPORT_CLOSE
        VPOperateManager.getInstance().settingSocialMsg(
            writeResponse,
            SocialMsgListener(0), data
        )


    }

    /**
     * deviceConnectedSuccess sends this right after sendNotificationOpen. The fields match that
     * method except that phone, msg, kakaoTalk and shieldPolice end as SUPPORT_OPEN, so the second
     * write opens those four switches.
     */
    private fun sendNotificationOpen2() {
        val data = FunctionSocailMsgData()
        data.phone = EFunctionStatus.SUPPORT
        data.msg = EFunctionStatus.SUPPORT
        data.wechat = EFunctionStatus.SUPPORT_OPEN
        data.qq = EFunctionStatus.SUPPORT_OPEN
        data.facebook = EFunctionStatus.SUPPORT_OPEN
        data.twitter = EFunctionStatus.SUPPORT_OPEN
        data.whats = EFunctionStatus.SUPPORT_OPEN
        data.sina = EFunctionStatus.UNSUPPORT
        data.flickr = EFunctionStatus.UNSUPPORT
        data.linkin = EFunctionStatus.SUPPORT_OPEN
        data.line = EFunctionStatus.SUPPORT_OPEN
        data.instagram = EFunctionStatus.SUPPORT_OPEN
        data.snapchat = EFunctionStatus.SUPPORT_OPEN
        data.gmail = EFunctionStatus.SUPPORT_OPEN
        data.skype = EFunctionStatus.SUPPORT_OPEN
        data.tikTok = EFunctionStatus.SUPPORT_OPEN
        data.telegram = EFunctionStatus.SUPPORT_OPEN
        data.connected2_me = EFunctionStatus.SUPPORT_OPEN
        data.phone = EFunctionStatus.SUPPORT_OPEN
        data.msg = EFunctionStatus.SUPPORT_OPEN
        data.kakaoTalk = EFunctionStatus.SUPPORT_OPEN
        data.shieldPolice = EFunctionStatus.SUPPORT_OPEN
        VPOperateManager.getInstance().settingSocialMsg(
            writeResponse,
            SocialMsgListener(1),
            data
        )
    }

    /**
     * Sends each reminder row of the stored device whose remind field is false as a text alarm,
     * one addTextAlarm call per row. When no row matches, nothing is written to the watch.
     */
    private fun sendSavedReminds() {
        val mac = DeviceInfoManager.instance.getDeviceInfo().macAddress
        val remindList = RealmDatabase.db.query(
            RemindModel::class,
            "bleMac == \$0 AND remind == \$1",
            mac,
            false
        ).find()

        if (remindList.isNotEmpty()) {
            for (remindModel in remindList) {
                val data: TextAlarm2Setting = getTextAlarm2Setting(remindModel)
                GeoLogUtils.debug("文字闹钟")
                VPOperateManager.getInstance().addTextAlarm(
                    writeResponse,
                    GeoLogUtils(6),
                    data
                )
            }
        }
    }

    /**
     * info must be non-null; the image is scaled to its background bitmap size. decodeFile returns
     * null for a missing or undecodable file, and the !! turns that into an exception.
     */
    internal fun sendWatchFaceBg(info: WatchUIType?, path: String?) {//缩放背景图并保存，再作为照片表盘发送
        val wallpaperHeight = info!!.bigBitmapHeight //背景图片的高
        val wallpaperWidth = info.bigBitmapWidth //背景图片的宽
        GeoLogUtils.debug("输出bmp=====￥$info")
        val wallpaperName = getCustomBackgroundImage()
        GeoLogUtils.debug("输出bmp=====￥$wallpaperName")
        // A layout with no background name (see getCustomBackgroundImage) ends here and nothing is
        // sent.
        if (wallpaperName != null) {
            GeoLogUtils.debug("输出bmp=====￥$wallpaperName")
            GeoLogUtils.debug("表盘推送\$")
            val wallpaperView = BitmapFactory.decodeFile(path)!!

            val originalWallpaperWidth = wallpaperView.width //宽
            val originalWallpaperHeight = wallpaperView.height //高

            val w = Matrix()
            // The scale factors map any source to the device's background size; for example, a
            // 480x568 image scales by 0.5 in each direction for a 240x284 background.
            w.postScale(
                wallpaperWidth.toFloat() / originalWallpaperWidth,
                wallpaperHeight.toFloat() / originalWallpaperHeight
            ); //长和宽放大缩小的比例

            // The whole source is copied through the scale matrix; width and height are kept at
            // least 1 so createBitmap always gets a non-empty area.
            val bitmap = Bitmap.createBitmap(
                wallpaperView,
                0,
                0,
                if (originalWallpaperWidth <= 0) 1 else originalWallpaperWidth,
                if (originalWallpaperHeight <= 0) 1 else originalWallpaperHeight,
                w,
                true
            )

            // The scaled image is written into the DialVeePooDesign folder under the base
            // directory with the name chosen above, then read back from that file.
            val savedFile = DateUtils.saveBitmap(             //保存图片到本地
                bitmap,
                FileConstants.baseDir.absolutePath + File.separator + "DialVeePooDesign" + File.separator,
                wallpaperName
            )
            val saveBitmap = savedFile.absolutePath

            val bitmap_new: Bitmap = BitmapFactory.decodeFile(savedFile.absolutePath)
            val width = bitmap_new.width
            val height = bitmap_new.height

            // 统计白色像素的个数
            var whiteCount = 0
            // Counts near-white pixels of the saved image with one getPixel per pixel; a pixel
            // counts when red, green and blue are each at least 200.
            for (y in 0 until height) {
                for (x in 0 until width) {
                    val pixel = bitmap_new.getPixel(x, y)
                    val red = Color.red(pixel)
                    val green = Color.green(pixel)
                    val blue = Color.blue(pixel)

                    // 判断像素是否为白色（R、G、B 值均较高）
                    if (red >= 200 && green >= 200 && blue >= 200) {
                        whiteCount++
                    }
                }
            }

            // 计算白色像素占比
            val totalPixels = width * height
            val whitePercentage = whiteCount.toFloat() / totalPixels

            // More than half counts as mostly white: a 240x284 image has 68160 pixels and needs
            // 34081 near-white ones. The result only goes into the log below; the send does not
            // use it.
            val backgroundColor = if (whitePercentage > 0.5) {
                println("图片以白色为主")
                true
            } else {
                println("图片不以白色为主")
                false
            }
            GeoLogUtils.debug("输出bmp=====saveBitmap="+saveBitmap.plus("++").plus("++$wallpaperHeight") + wallpaperWidth + "++颜色是否白色为主" + backgroundColor)

            // The saved file goes out as a JL photo dial, and MarketDialTransferListener follows
            // the transfer.
            VPOperateManager.getInstance().setJLWatchPhotoDial(
                savedFile.absolutePath, MarketDialTransferListener()
            )
        }
    }

    /**
     * Computes the server-dial capability only for the log. Whatever isSupport and
     * isSupportChangeServerUi say, it always asks for the server dial info, and onServerDialLoaded
     * handles the answer.
     */
    internal fun serverDial() {//读取服务器表盘信息
        val tranType = VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).bigTranType
        val mWatchHartCount = VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).watchuiServer
        val isSupport = tranType == 2 && mWatchHartCount > 0
        GeoLogUtils.debug("支持服务器表盘isSupport=$isSupport ++$tranType++$mWatchHartCount")
        UiUpdateUtil.getInstance().init(OSportApplication.contextHolder)
        if (UiUpdateUtil.getInstance().isSupportChangeServerUi) {
            GeoLogUtils.debug("支持服务器表盘")
        } else {
            GeoLogUtils.debug("不支持服务器表盘")
        }
        GeoLogUtils.debug("获取基本信息=true")
        UiUpdateUtil.getInstance().getServerWatchUiInfo(VeepooManagerCallback(this, 0))
    }
    /**
     * Adds one contact with ID 0 and both flags false. contactName and contactPhone must be
     * non-null, or the !! throws before anything is sent.
     */
    fun sendContacts(contactBean: ContactModel) {

        GeoLogUtils.debug("联系人操作sendContacts=="+contactBean+"++"+veepooContactList)
        //发送给手环
        VPOperateManager.getInstance().addContact(
            Contact(
                0,
                contactBean.contactName!!,
                contactBean.contactPhone!!,
                false,
                false
            ), VeepooContactListener(
                this
            ), writeResponse
        )

    }

    /**
     * Deletes every entry in veepooContactList whose name and phone both equal the given contact,
     * using that entry's contactID. When no entry has the phone, an error event is posted. When
     * the list is null, it first requests the contacts and retries the match 500 ms later. If no
     * list has arrived by then, nothing happens. contactBean must be non-null once the list has
     * entries.
     */
    fun sendDeleteContacts(contactBean: ContactModel?) {//删除联系人
            GeoLogUtils.debug("输出veepooContactList=$veepooContactList+"+veepooContactList?.size+"++"+contactBean)
            if (veepooContactList==null){
                requestContacts()
                //读取联系人后再删除
                Handler(Looper.getMainLooper()).postDelayed({
                    // Same matching as the direct path below, except that ContactOptListener kind
                    // 1 receives the delete answer.
                    if (veepooContactList != null) {
                        val matchedContacts = ArrayList<Contact>()
                        for (contact in veepooContactList!!) {
                            if (contact.phone.equals(contactBean!!.contactPhone)) {
                                matchedContacts.add(contact)
                            }
                        }
                        if (matchedContacts.isEmpty()) {
                            val message = EventMessage()
                            message.type = "veepoo_contact_call_delete_error"
                            app.callbacks.EventBus.getDefault().post(message)
                        }
                        for (index in veepooContactList!!.indices) {
                            val contacts = veepooContactList!!
                            val equals = veepooContactList!![index].name.equals(contactBean!!.contactName)
                            val equals2 = veepooContactList!![index].phone.equals(contactBean.contactPhone)
                            GeoLogUtils.debug("删除联系人===++" + contacts + "++" + contacts[index] + "++" + contactBean + "++" + equals + "++" + equals2)
                            if (veepooContactList!![index].name.equals(contactBean.contactName) && veepooContactList!![index].phone.equals(contactBean.contactPhone)) {
                                VPOperateManager.getInstance().deleteContact(
                                    Contact(
                                        veepooContactList!![index].contactID,
                                        contactBean.contactName!!,
                                        contactBean.contactPhone!!,
                                        false,
                                        false
                                    ), ContactOptListener(this, 1),
                                    writeResponse
                                )
                            }
                        }
                    }
                }, 500L)
                // Returns so the direct path below never runs on the null list.
                return
            }
            val deviceContacts = ArrayList<Contact>()//匹配号码的联系人列表

            for (contact in veepooContactList!!) {
                if (contact.phone.equals(contactBean!!.contactPhone)) {
                    deviceContacts.add(contact)
                }
            }

            GeoLogUtils.debug("输出veepooContactList2="+deviceContacts+" "+veepooContactList+"++"+contactBean)
            // The error event reports only a missing phone. An entry with the phone but another
            // name gets neither a delete nor this event.
            if (deviceContacts.isEmpty()){
                val message = EventMessage()
                message.type = "veepoo_contact_call_delete_error"
                app.callbacks.EventBus.getDefault().post(message)
            }


        for (l in veepooContactList!!.indices) {//删除指定的联系人
            val contacts = veepooContactList!!
            val equals = veepooContactList!![l].name.equals(contactBean!!.contactName)
            val equals2 = veepooContactList!![l].phone.equals(contactBean.contactPhone)

            GeoLogUtils.debug("删除联系人===++" + contacts + "++" + contacts[l] + "++" + contactBean+"++"+equals+"++"+equals2)
            // Entries with the same name and phone each get their own delete request.
            if (veepooContactList!![l].name.equals(contactBean.contactName) && veepooContactList!![l].phone.equals(contactBean.contactPhone)) {
                //发送给手环
                VPOperateManager.getInstance().deleteContact(
                    Contact(
                        veepooContactList!![l].contactID,
                        contactBean.contactName!!,
                        contactBean.contactPhone!!,
                        false,
                        false
                    ), VeepooEventListener(this),
                    writeResponse
                )

            }
        }

    }

    /**
     * Starting uses the shared writeResponse; stopping uses VeepooWriteResponse kind 6, whose
     * handler onGlucoseDetectResult ignores the code.
     */
    fun sendDetectBloodGlucose(open: Boolean) {
        if (open) {
            VPOperateManager.getInstance().startBloodGlucoseDetect(
                writeResponse,
                BloodGlucoseListener()
            ) //血糖
        } else VPOperateManager.getInstance().stopBloodGlucoseDetect(
            VeepooWriteResponse(6), BloodGlucoseListener()
        )
    }

    /**
     * Start and stop both use the private detection model; readings reach onBpDetectData through
     * BloodPressureDetectListener.
     */
    fun sendDetectBp(open: Boolean) {//血压
        if (open) VPOperateManager.getInstance()
            .startDetectBP(
                writeResponse,
                BloodPressureDetectListener(),
                EBPDetectModel.DETECT_MODEL_PRIVATE
            )
        else VPOperateManager.getInstance().stopDetectBP(
            writeResponse,
            EBPDetectModel.DETECT_MODEL_PRIVATE
        )

    }

    fun sendDetectHeart(open: Boolean) {//心率
        if (open) VPOperateManager.getInstance()
            .startDetectHeart(writeResponse, HeartDataReceiver()) else VPOperateManager.getInstance()
            .stopDetectHeart(writeResponse)
    }

    /**
     * Starting uses VeepooWriteResponse kind 2 and VeepooSpo2hListener kind 0, whose readings
     * reach onSpo2Data; the light-signal arrays are only logged. The stop answer goes to kind 1,
     * which logSpo2End logs.
     */
    fun sendDetectSpo2(open: Boolean) {//血氧
        if (open) VPOperateManager.getInstance().startDetectSPO2H(
            VeepooWriteResponse(2),
            VeepooSpo2hListener(0),
            { data -> GeoLogUtils.debug(("血氧-光电信号:" + Arrays.toString(data)).trimIndent()) }
        ) else VPOperateManager.getInstance().stopDetectSPO2H(
            writeResponse,
            VeepooSpo2hListener(1)
        )
    }

    /**
     * Stopping passes no listener, so only the write result comes back, through
     * VeepooWriteResponse kind 3.
     */
    fun sendDetectTemp(open: Boolean) {//温度
        if (open) VPOperateManager.getInstance().startDetectTempture(
            writeResponse, TempDetectListener()
        ) else VPOperateManager.getInstance().stopDetectTempture(VeepooWriteResponse(3), null)
    }

    /**
     * Sends high and low with the leading flag true and isAngioAdjuste false; logBpSetting logs
     * the watch's answer.
     */
    fun setBpDetectmodelSetting(high: Int, low: Int) {//设置血压模式
        val bpSetting = BpSetting(true, high, low)
        bpSetting.isAngioAdjuste = false
        VPOperateManager.getInstance().settingDetectBP(
            writeResponse,
            BpSettingDataListener(),
            bpSetting
        )


    }

    /**
     * Sends a dial file after starting whatever the JL path still lacks. A missing file returns at
     * once. The steps are ordered by delay, not by waiting for answers. If isAuthPass is false,
     * auth starts after 2 s. If the file system was not initialized, the dial list is read after 5
     * s and WatchDialSender then sends the file. Otherwise setJLWatchDial starts right away.
     */
    fun snedDial(path: String) {//发送杰理表盘
        val tfile = File(path)
        GeoLogUtils.debug("onUiUpdateStart==" + tfile.absolutePath)
        when {
            !tfile.exists() -> return
        }
        GeoLogUtils.debug(
            "输出bmp====￥" + path + "++" + mUIDataCustom + " 通知" +
                    openJLNotify + "++设备认证" + deviceAuth + " 获取文件系统" + isJerryFileInitialization
        )
        // Refreshed so the check below uses the SDK's current state, not the value read when the
        // instance was built.
        openJLNotify = VPOperateManager.getInstance().isJLNotifyOpened
        if (!openJLNotify) {
            openJLNotify()
        }
        deviceAuth = RcspAuthManager.getInstance().isAuthPass
        if (!deviceAuth) {
            // startDialAuth runs after this delay (VeepooRunnable kind 2); the send below does not
            // wait for it.
            Handler(Looper.getMainLooper()).postDelayed(VeepooRunnable(this, 2), 2000L)
        }

        if (!isJerryFileInitialization) {
            // This does the same as processFile, but 5 s later, after the 2 s auth step has been
            // posted.
            Handler(Looper.getMainLooper()).postDelayed({
                VPOperateManager.getInstance().listJLWatchList(WatchDialSender(this, tfile))
            }, 5000L)

        } else {
            GeoLogUtils.debug("【杰理表盘传输】onStart---> ")

            VPOperateManager.getInstance().setJLWatchDial(
                tfile.absolutePath, DialSendListener()
            )
        }
        GeoLogUtils.debug("输出bmp====￥" + path + "++" + mUIDataCustom + " 通知" +
                openJLNotify + "++设备认证" + deviceAuth + " 获取文件系统" + isJerryFileInitialization)

    }

    /**
     * snedDial's step for a watch whose file system was not read yet: the watch's dial list is
     * read, and the listener then sends [file] (as the delayed step of snedDial does).
     */
    fun processFile(file: File) {
        VPOperateManager.getInstance().listJLWatchList(WatchDialSender(this, file))
    }

    /**
     * sendDeleteContacts' step once the contacts were asked for: the contact held in [ref] is
     * deleted again through sendDeleteContacts, which finds it in the contacts read by then.
     */
    fun consumeRef(ref: kotlin.jvm.internal.Ref.ObjectRef<*>) {
        sendDeleteContacts(ref.element as ContactModel?)
    }

    /**
     * Sends a local dial image only when notify, auth and file system are all ready and the dial
     * layout is known. Each call first starts whatever is missing: layout read, notify, auth or
     * file listing. If any flag is false, the call posts DIAL_SEND_END with false and sends
     * nothing. When all are ready but the layout is unknown, readBaseInfo is asked and
     * onBaseInfoRead calls this again with localDiaLpath. Otherwise the watch's dial list is read
     * and CustomDialInfoListener handles the path.
     */
    fun snedLocalDial(path: String) {//发送本地表盘图片
        GeoLogUtils.debug("输出bmp===￥" + path + "++" + mUIDataCustom + " 通知" +
                openJLNotify + "++设备认证" + deviceAuth + " 获取文件系统" + isJerryFileInitialization)
        if (mUIDataCustom==null){
            UiUpdateUtil.getInstance().getCustomWatchUiInfo(VeepooManagerCallback(this, 1))
        }
        openJLNotify = VPOperateManager.getInstance().isJLNotifyOpened
        if (!openJLNotify) {//开启通知
            openJLNotify()
        }
        deviceAuth = RcspAuthManager.getInstance().isAuthPass
        if (!deviceAuth) {//设备认证
            VPOperateManager.getInstance().startJLDeviceAuth(VeepooContactListener(this))
        }

        if (!openJLNotify) {//开启通知
            openJLNotify()
        }
        if (!isJerryFileInitialization) {//获取文件系统

            getJLFileSystem()
        }
        GeoLogUtils.debug("输出bmp====￥" + path + "++" + mUIDataCustom + " 通知" +
                openJLNotify + "++设备认证" + deviceAuth + " 获取文件系统" + isJerryFileInitialization)

        // All three flags must already be true as read above; otherwise this call gives up and
        // reports it with a false DIAL_SEND_END.
        if (!(deviceAuth && isJerryFileInitialization && openJLNotify)) {
            app.callbacks.EventBus.getDefault().post(EventMessage("DIAL_SEND_END", false))
            return
        }
        // Stored before any layout request so onBaseInfoRead can restart the send with it.
        localDiaLpath = path
        if (isConnected()){
            GeoLogUtils.debug("输出bmp====￥$mUIDataCustom")
            if (mUIDataCustom==null){
                isUIDataCustom = true
                readBaseInfo()
            }else{
                isUIDataCustom = false
            }
            GeoLogUtils.debug("输出bmp====￥$mUIDataCustom")

            // Returns while the layout is unknown; after readBaseInfo, the restart comes from
            // onBaseInfoRead.
            val mUIDataCustom2 = mUIDataCustom?: return
            GeoLogUtils.debug("输出bmp====￥$mUIDataCustom2")
            //获取设备上表盘的信息
            VPOperateManager.getInstance().listJLWatchList(CustomDialInfoListener(this, path))
            GeoLogUtils.debug("输出bmp====￥$mUIDataCustom")
        }
    }

    /**
     * Opens the notify channel, clears deviceAuth, and 2 s later runs checkDeviceAuth
     * (VeepooRunnable kind 0). deviceAuth is false when the step is posted, so checkDeviceAuth
     * lists the file system only if something sets it true during the wait. Otherwise
     * checkDeviceAuth starts the JL auth.
     */
    fun startDeviceAuth() {
        openJLNotify()
        GeoLogUtils.debug("开始设备认证==")
        deviceAuth = false
        Handler(Looper.getMainLooper()).postDelayed(VeepooRunnable(this, 0), 2000L)
    }

    /**
     * Only for an ECG-capable watch; VeepooEventListener receives the measurement.
     */
    fun startECGMesure() {
        if (!VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).isSupportECG)  return
        GeoLogUtils.debug("startECGMesure\$")
        VPOperateManager.getInstance().startDetectECG(
            writeResponse, true, VeepooEventListener(this)
        )
    }

    /**
     * Sends the stop only while idleState is FREE; in the BUSY state this does nothing.
     */
    fun stopECGMesure() {
        if (idleState == EDeviceStatus.FREE) //判断设备是否空闲
            VPOperateManager.getInstance().stopDetectECG(
                writeResponse, true, null
            )

    }

    /**
     * Sends the ELanguage chosen by getLanguageCode; nothing is sent while disconnected.
     */
    fun syncLanguage() {
        if (!isConnected()) return

        val languageCode = getLanguageCode()
        VPOperateManager.getInstance().settingDeviceLanguage(
            writeResponse, LanguageDataListener(), languageCode
        )

    }

    /**
     * Sends only to a watch whose musicType is 1. The volume is a truncated percent of the
     * maximum: 7 of 15 gives 46. The state is 1 while music is active and 2 otherwise, and the
     * song name fills two MusicData fields.
     */
    fun syncMusicInfo(musicName: String, musicSinger: String) {
        val musicType = VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).musicType
        val volumeManager = MediaVolumeManager.instance
        val maxVolume = volumeManager.getMaxVolume()
        val volume = (volumeManager.getCurrentVolume() * 1.0 / maxVolume * 100).toInt()
        val state = if (volumeManager.isMusicActive()) 1 else 2
        GeoLogUtils.debug("settingMusicData￥musicType" + musicSinger + " " + musicName + " " + musicType + "++" + volume + "+" + state)
        if (musicType == 1) {
            val data = MusicData(
                musicSinger, musicName, musicName, volume, state
            )
            GeoLogUtils.debug("settingMusicData")
            VPOperateManager.getInstance().settingMusicData(
                writeResponse,
                data,
                MultiModeCallback(11)
            )
        }

    }

    /**
     * Works like syncMusicInfo, but the state comes from isPlay, and the volume manager refreshes
     * playback state and volume first so the percent is current.
     */
    fun syncMusicPlayStatus(mMusicName: String, mMusicSinger: String, isPlay: Boolean) {
        GeoLogUtils.debug("同步音乐播放状态：$isPlay")
        val musicType = VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).musicType
        val volumeManager = MediaVolumeManager.instance
        val maxVolume = volumeManager.getMaxVolume()
        volumeManager.refreshPlaybackState()
        volumeManager.refreshVolume()
        val volume = (volumeManager.getCurrentVolume() * 1.0 / maxVolume * 100).toInt()
        val state = if (isPlay) 1 else 2
        if (musicType == 1) {
            val data = MusicData(
                mMusicSinger, mMusicName, mMusicName, volume, state
            )
            GeoLogUtils.debug("settingMusicData")
            VPOperateManager.getInstance()
                .settingMusicData(writeResponse, data, MultiModeCallback(12))
        }
    }

    /**
     * Sends the same truncated percent as the music methods, with no musicType check.
     */
    fun syncPhoneCurrentVolume() {
        val volumeManager = MediaVolumeManager.instance
        val maxVolume = volumeManager.getMaxVolume()
        val volume = (volumeManager.getCurrentVolume() * 1.0 / maxVolume * 100).toInt()
        GeoLogUtils.debug("输出currentMediaVolume设置音量=$volume")

        //音量
        VPOperateManager.getInstance().settingVolume(
            volume, writeResponse,
            MultiModeCallback(13)
        )
    }

    /**
     * Sends the phone's current time. The mode is MODE_12 when IS_12HOURFORMAT is stored true and
     * MODE_24 otherwise; the hour value comes from DateUtils either way.
     */
    fun syncTime() {//同步时间
        if (!isConnected()) return
        val year = DateUtils.getYear(Date())
        val month = DateUtils.getMonth(Date())
        val day = DateUtils.getDay(Date())
        val hour = DateUtils.getHour(Date())
        val date = Date()
        val minute = DateUtils.getMinute(date)
        val second = DateUtils.getSecond(Date())
        var timeData2 = DeviceTimeSetting(year, month, day, hour, minute, second, ETimeMode.MODE_24)
        if (SharedPrefsUtils.getBoolean("IS_12HOURFORMAT", false)) {
            timeData2 = DeviceTimeSetting(year, month, day, hour, minute, second, ETimeMode.MODE_12)
        }

        VPOperateManager.getInstance().settingTime(writeResponse, {
            GeoLogUtils.debug("同步设备时间:$it+$timeData2")
        }, timeData2)

    }

    /**
     * Runs the full data sync at most once per 120000 ms (2 minutes), measured from
     * todayQueryLastTime. The initial 0 lets the first call through. This method never updates the
     * time itself, so the gate holds only once a caller stores one through setTodayQueryLastTime.
     * The date argument is not read.
     */
    override fun todayQuery(date: Date) {
        if (!isConnected()) return

        val lastQueryTime = todayQueryLastTime
        if((System.currentTimeMillis() - lastQueryTime) < 120000L){
            return
        }
        GeoLogUtils.debug(
            "输出首页查询指令￥" + lastQueryTime + "++" + (System.currentTimeMillis() - todayQueryLastTime) + "++" + isConnected()
        )

        val message = EventMessage()
        message.type = "veepoo_data_synchronization_start"
        // The start event goes out first. The reads below then start one after another without
        // waiting for each other's answers.
        app.callbacks.EventBus.getDefault().post(message)
        queryPower()
        requestTemp()//温度
        requestStep()
        readBodyComponent()
        readDailyHealthData()
        requestECG()
        getSport()
        readSleep()
        readDailyData()

    }

    fun getCrc2(): Int {
        return crc2
    }

    fun setCrc2(crc2: Int) {
        this.crc2 = crc2
    }

    public fun getDeviceAuth(): Boolean {
        return deviceAuth
    }

    public fun setDeviceAuth(deviceAuth: Boolean) {
        this.deviceAuth = deviceAuth
    }

    /**
     * Reports a 240x284 background size.
     */
    fun getDeviceDialInfo():DeviceDialInfo {
        return DeviceDialInfo(240,284).apply {
            previewWidth = 160
            previewHigh = 187
        }
    }
    /**
     * Read and set the background rotation counter that getCustomBackgroundImage advances.
     */
    public fun getI():Int {
        return imageIndex
    }

    public fun setI(imageIndex:Int) {
        this.imageIndex = imageIndex
    }

    public fun getIdleState():EDeviceStatus {
        return idleState
    }

    public fun setIdleState(idleState:EDeviceStatus) {
        this.idleState = idleState
    }

    fun getMUiDataServer():UIDataServer? {
        return mUiDataServer
    }

    fun setMUiDataServer(mUiDataServer:UIDataServer?) {
        this.mUiDataServer = mUiDataServer

    }

    /**
     * With the file system initialized, it asks for the server dial info. Otherwise it restarts
     * device auth, which can lead to the file listing but does not ask for server dials in the
     * same call.
     */
    public fun getMarketDial() {
        if (isJerryFileInitialization) {//市场表盘传输
            serverDial()
            GeoLogUtils.debug("获取基本信息isJerryFileInitialization\$")
        } else {
            startDeviceAuth()
            GeoLogUtils.debug("获取基本信息isJerryFileInitialization2\$")
        }
    }

    public fun getOadSetting():OadSetting? {
        return oadSetting
    }

    public fun setOadSetting(oadSetting:OadSetting?) {
        this.oadSetting = oadSetting
    }

    public fun getOpenJLNotify():Boolean {
        return openJLNotify
    }

    public fun setOpenJLNotify(openJLNotify:Boolean) {
        this.openJLNotify = openJLNotify
    }

    public fun isJerryFileInitialization():Boolean {
        return isJerryFileInitialization
    }

    public fun setJerryFileInitialization(jerryFileInitialization:Boolean) {
        this.isJerryFileInitialization = jerryFileInitialization
    }

    fun getSocialMsgDataListener():ISocialMsgDataListener {
        return socialMsgDataListener
    }

    fun setSocialMsgDataListener(socialMsgDataListener:ISocialMsgDataListener) {
        this.socialMsgDataListener = socialMsgDataListener
    }

    public fun getTodayQueryLastTime():Long {
        return todayQueryLastTime
    }

    public fun setTodayQueryLastTime(todayQueryLastTime:Long) {
        this.todayQueryLastTime = todayQueryLastTime
    }

    fun getUiUpdateCheckOprate():UiServerHttpUtil {
        return uiUpdateCheckOprate
    }

    public fun getVeepooContactList():List<Contact>? {
        return veepooContactList
    }

    public fun setVeepooContactList(veepooContactList:List<Contact>?) {
        this.veepooContactList = veepooContactList
    }

    fun getWriteResponse():BleWriteResponseListener {
        return writeResponse
    }

    fun setWriteResponse(writeResponse:BleWriteResponseListener) {
        this.writeResponse = writeResponse
    }

    /**
     * Expose the private state codes (2, 1 and 3) to code that compares mConnectionState.
     */
    public fun getSTATE_CONNECTED():Int {
        return STATE_CONNECTED
    }


    public fun getSTATE_CONNECTING():Int {
        return STATE_CONNECTING
    }

    public fun getSTATE_DISCONNECTED():Int {
        return STATE_DISCONNECTED
    }

    /**
     * Builds and sends a weather packet for today and the next two days. A null forecasList throws
     * at the cast. With 3 or fewer entries only the city and time go out, with empty hourly and
     * daily lists. Entries 1 and 2 give the next two days; entry 0 and any entry after 2 are not
     * read. Temperatures are truncated to whole degrees and converted with celsiusToFahrenheit.
     */
    override fun SendWeather2Device(//发送天气信息
        cityName: String?, temp: Double, maxTemp: Double, minTemp: Double, code: Int, forecasList: List<*>?
    ) {
        @Suppress("UNCHECKED_CAST") forecasList as List<LocalWeatherModel?>
        val sysYear = TimeData.getSysYear()
        val sysMonth = TimeData.getSysMonth()
        val sysDay = TimeData.getSysDay()
        val timeData = TimeData(sysYear, sysMonth, sysDay, TimeData.getSysHour(), TimeData.getSysMiute(), 0)
        val weatherEvery3Hours = ArrayList<WeatherEvery3Hour>()
        val weatherEverydays = ArrayList<WeatherEveryDay>()
        if (forecasList.size>3){
            // Only codes 1, 2 and 3 have a device value; any other code is sent as 0.
            val weatherCode = when (code) {
                1 -> 13
                2 -> 40
                3 -> 84
                else -> 0
            }
            //当天，每小时一条
            for (j in 0..23) {
                weatherEvery3Hours.add(
                    WeatherEvery3Hour(
                        TimeData(sysYear, sysMonth, sysDay, j, 1, 0),
                        celsiusToFahrenheit(minTemp.toInt()),
                        minTemp.toInt(), 6,
                        weatherCode, "3", 15.0
                    )
                )
            }
            // Today's daily entry is stamped with the current hour and minute, like the entries
            // for the following days.
            val weatherEveryday1 = WeatherEveryDay(
                TimeData(
                    sysYear,
                    sysMonth,
                    sysDay,
                    Calendar.getInstance()[Calendar.HOUR_OF_DAY],
                    Calendar.getInstance()[Calendar.MINUTE],
                    0
                ),
                celsiusToFahrenheit(maxTemp.toInt()), celsiusToFahrenheit(minTemp.toInt()),
                maxTemp.toInt(), minTemp.toInt(), 6,
                weatherCode, weatherCode, "3", 5.2
            )
            weatherEverydays.add(weatherEveryday1)


            //之后两天的天气
            for (i in 1..2) {
                val model = forecasList[i]
                // Calendar months are 0-based, which is why the TimeData below adds 1.
                val dayCal = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, i) }
                // A null forecast day is skipped and gets no hourly or daily entries; with both
                // days present the packet holds 72 hourly and 3 daily entries.
                if (model != null) {
                    val weatherCode1 = when (model.weatherCode) {
                        1 -> 13
                        2 -> 40
                        3 -> 84
                        else -> 0
                    }
                    for (j in 0..23) {
                        val weatherHour3 = WeatherEvery3Hour(
                            TimeData(dayCal[Calendar.YEAR], dayCal[Calendar.MONTH] + 1, dayCal[Calendar.DAY_OF_MONTH], j, 1, 0),
                            celsiusToFahrenheit(model.minTemp.toInt()),
                            model.minTemp.toInt(), 6,
                            weatherCode1, "3", 15.0
                        )
                        weatherEvery3Hours.add(weatherHour3)
                    }
                    val temperature1 = WeatherEveryDay(
                        TimeData(
                            dayCal[Calendar.YEAR],
                            dayCal[Calendar.MONTH] + 1,
                            dayCal[Calendar.DAY_OF_MONTH],
                            Calendar.getInstance()[Calendar.HOUR_OF_DAY],
                            Calendar.getInstance()[Calendar.MINUTE],
                            0
                        ),
                        celsiusToFahrenheit(model.maxTemp.toInt()),
                        celsiusToFahrenheit(model.minTemp.toInt()),
                        model.maxTemp.toInt(),
                        model.minTemp.toInt(),
                        6,
                        weatherCode1,
                        weatherCode1, "3",
                        5.2
                    )
                    weatherEverydays.add(temperature1)

                    GeoLogUtils.debug("输出forecasList￥$model"+"++$weatherCode1")
                }
            }
        }

        val weatherHolder = weatherEvery3Hours.filterNotNull()
        val weatherEverydayHolder = weatherEverydays.filterNotNull()
        val weatherHolder2 = WeatherData(0,cityName,0,timeData,weatherHolder,weatherEverydayHolder)

        GeoLogUtils.debug("输出listWithoutNulls=：：+$cityName++￥$weatherHolder2")
        // Both writes run on the main thread, the unit status first and then the data. The unit is
        // F only when CURR_UNIT_TEMP is 1.
        Handler(Looper.getMainLooper()).post {
            val type = if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1) EWeatherType.F else EWeatherType.C
            val setting = WeatherStatusSetting(0, true, type)
            VPOperateManager.getInstance().settingWeatherStatusInfo(writeResponse, setting, WeatherDataListener(0))
            VPOperateManager.getInstance().settingWeatherData(writeResponse, weatherHolder2, WeatherDataListener(1))
        }
    }

    override fun bindBle(bluetoothLeDevice: BluetoothDeviceInfo) {
        val macAddress: String = bluetoothLeDevice.scanResult.bleDevice.macAddress
        connDevice(macAddress, bluetoothLeDevice.scanResult.bleDevice.name)
    }

    override fun chageLanguage() {
        syncLanguage()
    }

    /**
     * Runs RemindTextWriter with kind 1 inside one blocking Realm write.
     */
    fun checkLocalTextReminds(reminds: List<RemindTextModel>) {
        RealmDatabase.db.writeBlocking(RemindTextWriter(reminds, 1))
    }

    /**
     * Registers the status listener before connecting, so this attempt's first status change
     * reaches it. Both connect callbacks are VeepooManagerCallback kind 0, which leads to
     * onConnectResult and onConnectMonitor.
     */
    override fun connDevice(mac: String, deviceName: String?) {
        GeoLogUtils.debug("HBand设备连接监听1=\$")

        VPOperateManager.getInstance().registerConnectStatusListener(
            mac, mBleConnectStatusListener
        )
        GeoLogUtils.debug("HBand设备连接监听2=\$")
        VPOperateManager.getInstance().connectDevice(
            mac,
            deviceName,
            VeepooManagerCallback(this, 0),
            VeepooManagerCallback(this, 0)
        )
    }

    override fun delReminds(reminds: RemindModel) {//删除提醒

    }

    /**
     * Runs only while connected. queryPower runs here, and again inside todayQuery when the
     * 2-minute gate lets it through. The two notification writes are sent in this order.
     */
    fun deviceConnectedSuccess() {
        GeoLogUtils.debug("deviceConnectedSuccess")
        if (!isConnected()) return

        requestAlarm()
        requestRemind()

        queryPower()//获取电量
        todayQuery(Date())//首页数据
        sendNotificationOpen()//通知
        sendNotificationOpen2()//第二次通知

    }

    /**
     * Drops the Bluetooth link for the stored MAC first, then the watch connection;
     * mConnectionState is not changed here.
     */
    override fun disConnectBle() {
        val mac = DeviceInfoManager.instance.getDeviceInfo().macAddress
        GeoLogUtils.debugTag("HBandManager", "$mac bt断开")
        VPOperateManager.getInstance().disconnectBT(mac, DeviceBtConnectionListener())
        VPOperateManager.getInstance().disconnectWatch(VeepooWriteResponse(5))
    }

    /**
     * Only isWrist is sent, and only when the watch supports the night-turn setting; isRaise is
     * not read.
     */
    override fun editDialActivity(isRaise: Boolean, isWrist: Boolean) {
        if (VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).isSupportNightturnSetting) {
            VPOperateManager.getInstance().settingNightTurnWriste(
                writeResponse, NightTurnWristListener(), isWrist
            )
        }
    }

    /**
     * On a watch without phone-find support nothing is sent; otherwise the write result goes to
     * VeepooWriteResponse kind 7.
     */
    override fun findDevice() {
        val isSupported = VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).isSupportFindDeviceByPhone
        GeoLogUtils.debugTag("HBandManager", "查找设备$isSupported")
        if (isSupported) {
            VPOperateManager.getInstance().startFindDeviceByPhone(
                VeepooWriteResponse(7), FindDeviceListener()
            )
        }
    }

    override fun isCameraActivityTop(): Boolean = DeviceManagerHelper.isCameraActivityTop()

    override fun isConnected(): Boolean {
        return mConnectionState == STATE_CONNECTED
    }

    /**
     * Nothing is sent to a watch without camera support; the start answer goes to
     * CameraStatusListener together with this manager.
     */
    override fun isOpenCamera(open: Boolean) {

        GeoLogUtils.debug("手机控制手表相机:$open")
        val supportCamera = VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).isSupportCamera
        if (supportCamera) {
            if (open) VPOperateManager.getInstance().startCamera(
                writeResponse, CameraStatusListener(this)
            ) else VPOperateManager.getInstance().stopCamera(
                writeResponse, CameraStopListener()
            )
        }
    }

    /**
     * Marks the manager disconnected, so every isConnected() guard returns early until status 0 is
     * reported again.
     */
    override fun onBTOff() {
        mConnectionState = STATE_DISCONNECTED
        GeoLogUtils.debug("HBand设备STATE_DISCONNECTED")
    }

    override fun onDestroy() {
    }

    override fun onMetricUnitChange(metric: Boolean) {
        changeSetting(0, metric)
    }

    override fun onTempChange(c: Boolean) {
        changeSetting(25, c)
    }

    override fun phoneIDLE() {
    }


    override fun queryPower() {
        VPOperateManager.getInstance().readBattery(writeResponse, BatteryDataListener())
    }

    /**
     * Same as updateFirmware with the same path.
     */
    override suspend fun reConnDfuDevice(filePath: String?) {
        updateFirmware(filePath)
    }

    fun reConnect() {
        BleDeviceManager.instance.reconnect()
    }

    override fun registerListener() {
        GeoLogUtils.debugTag("HBandManager","registerListener")
    }

    /**
     * Passes the reminder's type as changeSetting's selector, so only types 1, 13, 24, 0 and 25
     * change anything, and isOpen becomes the new value. saveBpRemidns, saveHRRemidns and
     * saveTempRemidns route the same way.
     */
    fun saveBloodGlucoseRemidns(reminds: RemindModel) {
        changeSetting(reminds.type, reminds.isOpen)
    }

    /**
     * Sets night SpO2 auto detect. isOpen becomes 1 or 0, and hour, minute, endHour and endMinute
     * fill the four time arguments in that order. The argument just before isAuto is fixed at 0.
     */
    fun saveBoRemidns(reminds: RemindModel) {//血氧
        val isAuto = if (reminds.isOpen) 1 else 0
        val starTime = reminds.hour
        val endTime = reminds.minute
        var startOffMinute = reminds.endHour
        var endOffMinute = reminds.endMinute

        val settingData =
            AllSetSetting(
                EAllSetType.SPO2H_NIGHT_AUTO_DETECT,
                starTime,
                endTime,
                startOffMinute,
                endOffMinute,
                0,
                isAuto
            )
        VPOperateManager.getInstance().settingSpo2hAutoDetect(
            writeResponse, VeepooAllSetDataListener(), settingData
        )
    }

    fun saveBpRemidns(reminds: RemindModel) {
        changeSetting(reminds.type, reminds.isOpen)
    }

    override fun saveDisturbRemidns(reminds: RemindModel) {
        //勿扰模式
    }

    override fun saveDrinkRemidns(reminds: RemindModel) {
        //喝水模式
    }

    override fun saveHRRemidns(reminds: RemindModel) {
        GeoLogUtils.debug("saveHRRemidns $reminds")
        changeSetting(reminds.type, reminds.isOpen)
    }

    /**
     * Does nothing while disconnected or when MENSTRUAL_CYCLE_SETTING is neither 1 nor 2. Setting
     * 1 sends the period state with duration, cycle and start time. Setting 2 sends the pregnancy
     * state from start to end and needs a non-zero endTime. Either is sent only when the watch
     * supports women settings.
     */
    override fun saveMenstruation(menstruation: MenstruationModel) {//女性模式
        if (!isConnected()) return


       GeoLogUtils.debug("月经发送")
        // startTime and endTime are stored in seconds; multiplying by 1000 gives the milliseconds
        // that Date expects.
        val date = Date(menstruation.startTime * 1000)//开始月经的时间

        val duration = menstruation.duration//持续月经时间 单位天数
        val cycle = menstruation.cycle//月经周期 单位天数
        val isOpen = VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).isSupportWomenSetting

        val mense = SharedPrefsUtils.getInt("MENSTRUAL_CYCLE_SETTING", 0)
        if (mense == 1) {
            val pregnancy =
                TimeData(
                    DateUtils.getYear(date),
                    DateUtils.getMonth(
                        date
                    ),
                    DateUtils.getDay(date),
                    DateUtils.getHour(date),
                    DateUtils.getMinute(date),
                    DateUtils.getSecond(date)
                )
            val womenSetting =
                WomenSetting(EWomenStatus.MENES, duration, cycle, pregnancy)
            if (isOpen) VPOperateManager.getInstance().settingWomenState(
                VeepooWriteResponse(0), VeepooWomenDataListener(0), womenSetting
            )
        } else if (mense == 2 && menstruation.endTime != 0L) {

            val endate = Date(menstruation.endTime * 1000)
            val espStartTime = TimeData(

                DateUtils.getYear(date),
                DateUtils.getMonth(
                    date
                ),
                DateUtils.getDay(date),
                DateUtils.getHour(date),
                DateUtils.getMinute(date),
                DateUtils.getSecond(date)
            )
            val espEndTime = TimeData(

                DateUtils.getYear(endate),
                DateUtils.getMonth(
                    endate
                ),
                DateUtils.getDay(endate),
                DateUtils.getHour(endate),
                DateUtils.getMinute(endate),
                DateUtils.getSecond(endate)
            )
            val womenSetting =
                WomenSetting(EWomenStatus.PREING, espStartTime, espEndTime)

            if (isOpen) VPOperateManager.getInstance().settingWomenState(
                VeepooWriteResponse(1), VeepooWomenDataListener(1), womenSetting
            )
        }

        GeoLogUtils.debug("女性状态-设置==:" + date + " --- +" + menstruation.endTime)


    }

    /**
     * Saves the list through DeviceManagerHelper, then sends every matching reminder row of this
     * device through sendSavedReminds, not only the ones passed in.
     */
    override fun saveReminds(reminds: List<*>?) {
        @Suppress("UNCHECKED_CAST") reminds as List<RemindModel>
        DeviceManagerHelper.saveReminds(reminds)
        sendSavedReminds()
    }

    /**
     * Only isOpen comes from the reminder; every other LongSeatSetting value is fixed.
     */
    override fun saveSedentaryRemidns(reminds: RemindModel) {
        val isOpen = reminds.isOpen
        val setting = LongSeatSetting(0, 0, 0, 0, 60, isOpen)
        VPOperateManager.getInstance().settingLongSeat(
            writeResponse, setting, LongSeatDataListener()
        )
    }

    override fun saveTempRemidns(reminds: RemindModel) {
        changeSetting(reminds.type, reminds.isOpen)
    }

    /**
     * Sends the user's sex, height, weight, age and step goal. Sex 0 is WOMEN and any other value
     * MAN, and height and weight are truncated. A birthday later than now throws
     * IllegalArgumentException.
     */
    override fun saveUserInfo(
        userinfo: UserInfoModel
    ) {//当前用户信息-设置
        val birthDay = userinfo.birthday
        val date = Date(birthDay * 1000)
        val calendar = Calendar.getInstance()
        if (calendar.time.before(date)) {
            throw IllegalArgumentException("The birthDay is before Now.It's unbelievable!")
        }
        val yearNow: Int = calendar[Calendar.YEAR]

        val monthNow: Int = calendar[Calendar.MONTH]

        val dayOfMonthNow: Int = calendar[Calendar.DAY_OF_MONTH]

        calendar.time = date
        val yearBirth: Int = calendar[Calendar.YEAR]
        val monthBirth: Int = calendar[Calendar.MONTH]
        val dayOfMonthBirth: Int = calendar[Calendar.DAY_OF_MONTH]

        // Age is the year difference, minus one when this year's birthday has not come yet. Take
        // birth month 5 day 15 and a year difference of 30: today month 5 day 10 gives 29, while
        // today month 5 day 15 keeps 30.
        var age: Int = yearNow - yearBirth
        //monthNow==monthBirth 判断是否还没过生日
        //monthNow<monthBirth 还没到生日
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {

                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--
                }
            } else {
                age--
            }
        }


        val personInfoData = PersonInfoData(
            if (userinfo.sex == 0) ESex.WOMEN else ESex.MAN, userinfo.height.toInt(),
            userinfo.weight.toInt(), age, userinfo.stepTarget
        )

        VPOperateManager.getInstance().syncPersonInfo(
            writeResponse,
            PersonInfoLogListener(),
            personInfoData
        )
    }

    fun sendBodyCompositionMeasurement(isOpen: Boolean) {
        VpSpGetUtil.getVpSpVariInstance(OSportApplication.contextHolder).isSupportBodyComponent

        // The start passes this manager to BodyCompositionDetectListener; the stop takes only the
        // write listener.
        if (isOpen) {
            VPOperateManager.getInstance().startDetectBodyComponent(
                writeResponse, BodyCompositionDetectListener(this)
            )
        } else VPOperateManager.getInstance().stopDetectBodyComponent(writeResponse)
    }

    /**
     * Sends one notification to the watch while connected. A notification from the dialer package
     * uses its title as the content. Known messaging packages map to their ESocailMsg, and any
     * other package is sent as OTHER. Notifications from com.android.incallui are dropped.
     */
    override fun sendNotification(notification: NotificationDate) {
        GeoLogUtils.debug("通知发送消息")
        if (isConnected()) {
            var contentText = notification.contentText ?: ""
            var msg = ESocailMsg.OTHER
            when (notification.pkg) {
                PackageConstants.DIALER -> contentText = notification.contentTitle.toString()
                PackageConstants.MESSAGING -> msg = ESocailMsg.SMS
                "com.android.mms" -> msg = ESocailMsg.SMS
                "com.tencent.mobileqq" -> msg = ESocailMsg.QQ
                "com.tencent.mm" -> msg = ESocailMsg.WECHAT
                "com.whatsapp" -> msg = ESocailMsg.WHATS
                "com.facebook.orca" -> msg = ESocailMsg.MESSENGER
                "com.twitter.android" -> msg = ESocailMsg.TWITTER
                "com.linkedin.android" -> msg = ESocailMsg.LINKIN
                "com.instagram.android" -> msg = ESocailMsg.INSTAGRAM
                "com.facebook.katana" -> msg = ESocailMsg.FACEBOOK
                "jp.naver.line.android" -> msg = ESocailMsg.LINE
                "com.skype.raider" -> msg = ESocailMsg.SKYPE
                "org.telegram.messenger.web" -> msg = ESocailMsg.TELEGRAM
                "com.snapchat.android" -> msg = ESocailMsg.SNAPCHAT
                "com.discord" -> msg = ESocailMsg.DINGDING
                "org.telegram.messenger" -> msg = ESocailMsg.TELEGRAM
            }
            if (notification.pkg == "com.android.incallui") {
                GeoLogUtils.debug("来电的垃圾消息")
                return
            }
            //内容过长时截断
            if (contentText.length > 95) {
                contentText = contentText.substring(0, 92) + "..."
            }
            GeoLogUtils.debug("通知发送消息2")
            val content = DateUtils.formatContent(contentText)
            val setting = ContentSocailSetting(msg, notification.contentTitle, content)
            VPOperateManager.getInstance().sendSocialMsgContent(writeResponse, setting)
        }
    }

    /**
     * is12 true arrives in changeSetting as selector 24 and turns is24 off.
     */
    override fun switchTimeType(is12: Boolean) {
        changeSetting(24, is12)
    }

    override fun syncWorldClock(list: List<*>?) {
        @Suppress("UNCHECKED_CAST") list as List<WorldClockModel>//世界时钟
    }

    /**
     * Marks isUpdateing, then starts the JL OTA upgrade with the given file; OtaUpdateListener
     * follows it. versionNumber is only logged.
     */
    override suspend fun updateFirmware(filePath: String?) {
        isUpdateing = true
        GeoLogUtils.debug("updateFirmware  $filePath")
        GeoLogUtils.debug("updateFirmware  $versionNumber")
        VPOperateManager.getInstance().startJLDeviceOTAUpgrade(
            filePath, OtaUpdateListener()
        )
    }

    /**
     * Asks the watch to clear its data, using the shared write listener.
     */
    override fun resetWatch() {
        VPOperateManager.getInstance().clearDeviceData(writeResponse)
    }

    override fun unregisterListener() {
        GeoLogUtils.debugTag("HBandManager","unregisterListener")
    }

    override fun syncAgps() {
    }
    fun syncFirmData() {
    }





    /**
     * Holds the singleton and the static handlers that the listener and runnable classes call;
     * most of them read or write the passed manager's fields.
     */
    companion object {

        /**
         * Built once on first access under a lock, so concurrent first calls still get a single
         * instance.
         */
        @get:JvmName("instanceValue") val instance: VeepooManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VeepooManager()
        }

        @JvmStatic
        fun getInstance(): VeepooManager = instance

        /** The connect-status listener that [manager] creates on first use. */
        @JvmStatic
        fun lazyInit(manager: VeepooManager): IABleConnectStatusListener = VeepooConnectStatusListener(manager)

        /** Stores the battery level the watch reported on its row, inside [realm]'s write. */
        @JvmStatic
        fun updateBatteryInDb(model: com.dradanor.db.model.DeviceInfoModel, data: com.veepoo.protocol.model.datas.BatteryData,
                              realm: io.realm.kotlin.MutableRealm) {
            realm.findLatest(model)?.battery = data.batteryLevel
        }

        /** Stores the firmware version [manager] read from the watch on its row; nothing while it is unknown. */
        @JvmStatic
        fun updateDeviceVersionInDb(model: com.dradanor.db.model.DeviceInfoModel, manager: VeepooManager,
                                    realm: io.realm.kotlin.MutableRealm) {
            val version = manager.deviceVersion ?: return
            realm.findLatest(model)?.version = version
        }

        /** The watch's answer to the profile sent on connect (connDeviceMonitor) is only logged. */
        @JvmStatic
        fun forwardPersonInfo(stauts: com.veepoo.protocol.model.enums.EOprateStauts) {
            GeoLogUtils.debug("HBand设备同步个人信息=" + ("同步个人信息:\n" + stauts))
        }

        /** connDeviceMonitor's delayed step (VeepooRunnable kind 1): saves the device number and test version and tells the server-dial screen. */
        @JvmStatic
        fun reportDeviceInfo(manager: VeepooManager): Unit = with(manager) {
            // Needs both the test version and the device number from the password answer. If that
            // answer has not arrived within the 3 s delay, nothing is saved or posted.
            if (deviceTestVersion != null) {
                val deviceNumber = this.deviceNumber
                if (deviceNumber != -1) {
                    SharedPrefsUtils.putValue(deviceNumber, "device_number")
                    SharedPrefsUtils.putValue(deviceTestVersion!!, "device_testversion")
                    val map = HashMap<String, String>()
                    map["deviceNumber"] = "" + this.deviceNumber
                    map["deviceTestVersion"] = "" + deviceTestVersion
                    app.callbacks.EventBus.getDefault().post(EventMessage("event_basic_information_about_server_dial", map))
                }
            }
        }

        /** The connect answer of connDevice (VeepooManagerCallback): code 0 only logs; any other code marks the device disconnected and asks for a reconnect. */
        @JvmStatic
        fun onConnectResult(manager: VeepooManager, code: Int, profile: com.inuker.bluetooth.library.model.BleGattProfile?, flag: Boolean): Unit = with(manager) {
            if (code == 0) {
                GeoLogUtils.debug("HBand设备连接成功")
            } else {
                GeoLogUtils.debug("HBand设备连接失败")
                GeoLogUtils.debug("HBand设备STATE_DISCONNECTED")
                mConnectionState = STATE_DISCONNECTED
                BleDeviceManager.instance.dispatch("CONNECTION_FAILED_RECONNECT")
            }
            GeoLogUtils.debug("HBand设备连接=$code")
        }

        /** The notify answer of connDevice (VeepooManagerCallback). */
        @JvmStatic
        fun onConnectMonitor(manager: VeepooManager, state: Int) = manager.connDeviceMonitor(state)

        /** readBaseInfo's answer (VeepooManagerCallback kind 0): keeps the dial info and sends the pending local dial. */
        @JvmStatic
        fun onBaseInfoRead(manager: VeepooManager, uiDataCustom: UIDataCustom?): Unit = with(manager) {
            GeoLogUtils.debug("2.自定义表盘的基本信息 uiDataCustom:$uiDataCustom")
            mUIDataCustom = uiDataCustom
            // Restarts snedLocalDial only when a layout arrived and a local dial was waiting for
            // it. That second pass finds mUIDataCustom set and clears isUIDataCustom, so the
            // restart happens once.
            if (uiDataCustom != null && isUIDataCustom) {
                snedLocalDial(localDiaLpath!!)
            }
            GeoLogUtils.debug("2.自定义表盘的基本信息 uiDataCustom:$mUIDataCustom")
        }

        /** snedLocalDial's answer (VeepooManagerCallback kind 1): only keeps the dial info. */
        @JvmStatic
        fun updateLocalDialData(manager: VeepooManager, uiDataCustom: UIDataCustom?): Unit = with(manager) {
            GeoLogUtils.debug("2.自定义表盘的基本信息 uiDataCustom:$uiDataCustom")
            mUIDataCustom = uiDataCustom
            GeoLogUtils.debug("2.自定义表盘的基本信息 uiDataCustom:$uiDataCustom")
        }

        /** serverDial's answer (VeepooManagerCallback): keeps it and fetches the theme list when the device was saved. */
        @JvmStatic
        fun onServerDialLoaded(manager: VeepooManager, uiDataServer: UIDataServer?): Unit = with(manager) {
            mUiDataServer = uiDataServer
            GeoLogUtils.debug("获取基本信息=$uiDataServer")
            val deviceNumber = SharedPrefsUtils.getInt("device_number", 0).toString()
            val testVersion = SharedPrefsUtils.getString("device_testversion", "")
            // These are the values reportDeviceInfo saves. The defaults "" and 0 mean it has not
            // run, and then no theme list is fetched.
            if (testVersion != "" && deviceNumber != "0") {
                // The theme fetch and the post run on a new thread; the list is posted only when
                // it is non-empty.
                Thread {
                    val util = UiServerHttpUtil()
                    val versionName = DateUtils.getAppVersionName(OSportApplication.contextHolder)
                    val versionCode = DateUtils.getAppVersionCode(OSportApplication.contextHolder).toString()
                    val themeInfo: List<TUiTheme>? =
                        util.getThemeInfo(uiDataServer, deviceNumber, testVersion, versionName, versionCode)
                    if (themeInfo != null && themeInfo.isNotEmpty()) {
                        app.callbacks.EventBus.getDefault().post(EventMessage("DIAL_VEEPOO_LIST", themeInfo))
                    }
                    GeoLogUtils.debug("获取基本信息==$themeInfo")
                }.start()
            }
            GeoLogUtils.debug("获取基本信息\$")
        }

        /** sendDetectBp's readings (BloodPressureDetectListener). */
        @JvmStatic
        fun onBpDetectData(data: com.veepoo.protocol.model.datas.BpData) {
            GeoLogUtils.debug("BpData date statues:\n$data")
            // Both limits are exclusive. 120/80 passes and is posted as "80/120", low value first.
            // A high of 300 or a low of 20 is dropped with no event, even at progress 100.
            if (60 < data.highPressure && data.highPressure < 300 && 20 < data.lowPressure && data.lowPressure < 200) {
                app.callbacks.EventBus.getDefault().post(EventMessage("update_type_bp_detect", "${data.lowPressure}/${data.highPressure}"))
                if (data.progress == 100) {
                    app.callbacks.EventBus.getDefault().post(EventMessage("end_type_bp_detect", "${data.lowPressure}/${data.highPressure}"))
                }
            }
        }

        /** sendDetectSpo2's readings (VeepooSpo2hListener kind 0). */
        @JvmStatic
        fun onSpo2Data(data: com.veepoo.protocol.model.datas.Spo2hData) {
            GeoLogUtils.debug("血氧-开始:\n$data")
            // Every reading is posted; the end event also goes out once checkingProgress reaches
            // 100.
            app.callbacks.EventBus.getDefault().post(EventMessage("update_type_spo2_detect", data.value))
            if (data.checkingProgress == 100) {
                app.callbacks.EventBus.getDefault().post(EventMessage("end_type_spo2_detect", data.value))
            }
        }

        /** The answer to stopping the blood-oxygen test (VeepooSpo2hListener kind 1) is only logged. */
        @JvmStatic
        fun logSpo2End(data: com.veepoo.protocol.model.datas.Spo2hData) {
            GeoLogUtils.debug("血氧-结束:\n$data")
        }

        /** setBpDetectmodelSetting's answer (BpSettingDataListener) is only logged. */
        @JvmStatic
        fun logBpSetting(data: com.veepoo.protocol.model.datas.BpSettingData) {
            GeoLogUtils.debug("BpSettingData:$data")
        }

        /** snedDial's delayed step (VeepooRunnable kind 2): starts the JL device auth. */
        @JvmStatic
        fun startDialAuth(manager: VeepooManager) {
            VPOperateManager.getInstance().startJLDeviceAuth(BodyCompositionDetectListener(manager))
        }

        /** startDeviceAuth's delayed step (VeepooRunnable kind 0). */
        @JvmStatic
        fun checkDeviceAuth(manager: VeepooManager): Unit = with(manager) {
            if (deviceAuth) {
                GeoLogUtils.debug("设备认证已通过")
                deviceAuth = true
                getJLFileSystem()
            } else {
                // Auth has not passed yet, so the JL auth starts and ContactOptListener kind 2
                // gets its answer.
                VPOperateManager.getInstance().startJLDeviceAuth(ContactOptListener(this, 2))
            }
        }

        /** syncLanguage's answer (LanguageDataListener) is only logged. */
        @JvmStatic
        fun logLanguageSetting(data: com.veepoo.protocol.model.datas.LanguageData) {
            GeoLogUtils.debug("HBand设备设置语言:$data")
        }

        /** SendWeather2Device's answers (WeatherDataListener kinds 0 and 1) are only logged. */
        @JvmStatic
        fun logWeatherStatus(data: com.veepoo.protocol.model.datas.WeatherStatusData) {
            GeoLogUtils.debug("天气单位设置message==" + ("iWeatherStatusDataListener read:\n" + data))
        }

        @JvmStatic
        fun onWeatherDataChange(data: com.veepoo.protocol.model.datas.WeatherStatusData) {
            GeoLogUtils.debug("天气列表message==" + ("settingWeatherData onWeatherDataChange read:\n" + data))
        }

        /** queryPower's answer (BatteryDataListener): stores and posts the battery percent. */
        @JvmStatic
        fun onBatteryData(data: com.veepoo.protocol.model.datas.BatteryData) {
            // The log shows batteryLevel times 25, so level 3 reads 75%, while the stored and
            // posted value is batteryPercent.
            val message = """
               电池等级:
               ${data.batteryLevel}
               电量:${data.batteryLevel * 25}%
               """.trimIndent()
            GeoLogUtils.debug("查找设备电量:$message")
            val deviceInfoBean = DeviceInfoManager.instance.getDeviceInfo()
            RealmDatabase.db.writeBlocking {
                findLatest(deviceInfoBean)?.let { it.battery = data.batteryPercent }
            }
            app.callbacks.EventBus.getDefault().postSticky(EventMessage("UPDATE_TYPE_BATTERY", data.batteryPercent))
        }

        /** saveBoRemidns's answer (VeepooAllSetDataListener) is only logged. */
        @JvmStatic
        fun logSpo2AutoDetectSetting(data: com.veepoo.protocol.model.datas.AllSetData) {
            GeoLogUtils.debug("血氧自动检测-打开\n$data")
        }

        /** saveMenstruation's answers (VeepooWomenDataListener kinds 0 and 1) are only logged. */
        @JvmStatic
        fun logMenstruationSetting(data: com.veepoo.protocol.model.datas.WomenData) {
            GeoLogUtils.debug("女性月经状态-设置:$data")
        }

        @JvmStatic
        fun logPregnancyStatus(data: com.veepoo.protocol.model.datas.WomenData) {
            GeoLogUtils.debug("女性怀孕状态-设置:$data")
        }

        /** saveSedentaryRemidns's answer (LongSeatDataListener) is read and dropped. */
        @JvmStatic
        fun logSedentarySetting(data: com.veepoo.protocol.model.datas.LongSeatData) {
            Objects.toString(data)
        }

        /** requestAlarm's answer (AlarmDataListener) is only logged. */
        @JvmStatic
        fun logAlarmData(data: com.veepoo.protocol.model.datas.AlarmData) {
            GeoLogUtils.debug("读取闹钟：$data")
        }

        /**
         * Result codes of the writes that pass VeepooWriteResponse (kinds 0-7: menstruation, women
         * setting, SpO2 start, temperature stop, bond, disconnect, glucose stop, find device): none is used.
         */
        @JvmStatic fun onMenstruationSaved(code: Int) {}
        @JvmStatic fun onWomenSettingSaved(code: Int) {}
        @JvmStatic fun onSpo2Start(code: Int) {}
        @JvmStatic fun onTempDetectResult(code: Int) {}
        @JvmStatic fun onBondResult(code: Int) {}
        @JvmStatic fun onDisconnectResult(code: Int) {}
        @JvmStatic fun onGlucoseDetectResult(code: Int) {}
        @JvmStatic fun onFindDeviceResult(code: Int) {}

        /** The green-light (blood oxygen) signal samples are only logged. */
        @JvmStatic
        fun logSpo2Signal(data: IntArray) {
            GeoLogUtils.logDebug("onGreenLightDataChange ${data.contentToString()}")
        }

        /** The watch's answer to changeCustomSetting is only logged, as the password-confirm answer is. */
        @JvmStatic
        fun logCustomSetting(data: com.veepoo.protocol.model.settings.CustomSettingData) {
            GeoLogUtils.debug("HBand设备CustomSettingData=" + ("CustomSettingData:\n" + data))
        }

    /**
     * Creates the SDK manager through getMangerInstance on first access, under a lock. It lives in
     * the companion, and this class's own commands use VPOperateManager.getInstance() instead.
     */
    @JvmStatic val wristbandManager: VPOperateManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        VPOperateManager.getMangerInstance(
            OSportApplication.contextHolder.instance
        )
    }
}}
