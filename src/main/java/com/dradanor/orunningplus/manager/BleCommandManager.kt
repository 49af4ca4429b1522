/*
 * Builds the byte commands for a BLE watch, sends them and acts on the watch's parsed replies.
 * Short frames go either through commandQueue, where sendBytes and sendNextCommand keep one frame
 * in flight behind a 5-second timer, or through sendDelayed, which schedules them 80 ms later.
 * Large files take one of two routes: CrcUtils with a 53-byte header, or beginFlashTransfer
 * followed by sendFlashPacket calls paced by the watch's acknowledgements. Firmware updates branch
 * by platform code. handleDeviceMessage dispatches each reply by main type and subtype into
 * preferences, database writes, events and follow-up commands, including the pairing steps that
 * end in syncDataOnConnect.
 */
package com.dradanor.orunningplus.manager

import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.Looper
import bean.AlarmClock
import bean.TriathlonRecord
import app.bluetooth5.CrcUtils
import app.bluetooth5.BluetoothSyncManager
import ble.HealthCmd
import com.jieli.jl_audio_decode.exceptions.OpusException
import com.jieli.jl_audio_decode.opus.OpusManager
import com.dradanor.db.model.QuickReplyModel
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.function.connect.LimitConnectActivity
import com.dradanor.orunningplus.function.connect.MySmartDevicesActivity
import com.dradanor.orunningplus.utils.AppLog
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.debug.BleLogHelper
import timer.TimeoutTimer
import tools.ByteUtils
import tools.DateParser
import com.jieli.jl_rcsp.task.TransferTask
import android.graphics.BitmapFactory
import app.debug.BleConnector
import app.callbacks.EventDispatcher
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.handler.TaggedHandler
import app.helpers.SharedHelpers
import storage.StoragePaths
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Timer
import java.util.zip.CRC32
import android.bluetooth.BluetoothProfile
import bean.AlarmRecord
import bean.AlarmRecordExtended
import bean.TimeZoneData
import weather.WeatherData
import bleutils.BleDebugLog
import bleutils.ByteHexUtils
import com.dradanor.orunningplus.utils.DateFormatUtils
import com.dradanor.db.model.LocalWeatherModel
import com.dradanor.db.model.RemindTextModel
import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.firmware.nordicota.OplayerDfuService
import com.dradanor.orunningplus.utils.LocationUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.RealmUtils
import app.database.RealmDatabase
import com.dradanor.orunningplus.utils.AppLogger
import app.callbacks.EventBus
import io.realm.RealmList
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.audio.VolumeController
import app.dfu.bluetooth.MessageHandler
import app.messaging.MultiModeHandler
import app.dispatch3.ContextHolder
import app.firmware.FirmwareReader
import com.dradanor.orunningplus.utils.LocaleUtils
import app.parcel.write.ConverterImplB
import schema.ActionRunnable
import app.util4.RealmFactory
import ble.ota.BleGattCallback
import ble.ota.BleOtaInfo
import upgrade.FirmwareUpgradeHelper
import ble.ota2.OtaSettings
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.function.trajectory.TimeoutResendTask
import com.dradanor.orunningplus.function.weight.DbWriteAction
import com.dradanor.orunningplus.utils.FileUtils
import com.dradanor.orunningplus.utils.LogTags
import java.math.BigInteger
import java.util.LinkedList
import okhttp3.internal.and
import android.util.Log
import com.dradanor.orunningplus.utils.LogHelper
import bytes.CommandLog
import com.dradanor.orunningplus.ContextProvider
import com.dradanor.orunningplus.bean.CommonServerParameter
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.dradanor.orunningplus.function.main.clockface.DeviceEventRunnable
import com.dradanor.orunningplus.function.trajectory.TrajectoryRunnable
import com.dradanor.orunningplus.function.trajectory.TrajectoryTask
import com.dradanor.orunningplus.utils.RetrofitManager
import config.AppChannel
import config.FirebaseConfigProvider
import config.HuaweiConfigProvider
import dial.DailViewPicInfoEvent
import app.ui.factory.FactoryHolder
import flags.BleFlags
import mainthread.MainThreadSchedulers
import network.AuthApi
import schedulers.BackgroundSchedulers
import java.net.URL
import app.ui.factory.BleReceiveDispatcher
import android.content.Intent
import android.widget.Toast
import app.misc.CameraConstants
import app.callbacks.MultiCallbackHandler
import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.IceModel
import com.dradanor.db.model.SporadicNapsModel
import com.dradanor.orunningplus.bean.SportDataAllInfo
import com.dradanor.orunningplus.function.dialSelect.NapDbTask
import com.dradanor.orunningplus.function.firmware.FirmwareDbTask
import com.dradanor.orunningplus.function.googleDrive.DriveDbTask
import com.dradanor.orunningplus.function.pointer.PointerFirstActivity
import com.dradanor.orunningplus.function.trajectory.TrajectoryDbTask
import com.dradanor.orunningplus.function.weight.WeightDbTask
import com.dradanor.orunningplus.utils.EndTalkTool
import com.dradanor.orunningplus.utils.MusicKeyController
import com.dradanor.orunningplus.utils.SmsHelper
import com.dradanor.orunningplus.utils.TaskDispatcher
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rm.PhoneFinder
import app.device.TelephonyUtils
import uh.BtStateBean
import uh.DialEvent
import uh.SleepRecord
import uh.SleepSegment
import uh.SportPushInfo
import app.debug.DeviceCache
import app.bluetooth5.AudioRecorder
import zh.PackUtils
import zh.SmsUtils
import res.StringRes
import java.util.Calendar
import com.dradanor.db.model.MenstruationModel
import com.dradanor.db.model.UserInfoModel
import java.math.RoundingMode
import java.text.DecimalFormat
import android.text.TextUtils
import bleconn.appendBytesAndLog
import com.google.gson.Gson
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.SyncDateRecordModel
import com.dradanor.orunningplus.bean.AgpsData
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.utils.XLogUtil
import com.dradanor.orunningplus.manager.AccountManager
import app.device.DialManager
import event.EventMessage
import app.misc.NotificationPkg
import org.json.JSONObject
import java.io.FileInputStream

/**
 * The constructor is declared to throw OpusException for Java callers. Every field initializer
 * below, including the OpusManager() construction, runs inside it, so creating a manager through
 * getInstance or one of the lazy holders is where any such exception surfaces.
 */
class BleCommandManager @Throws(OpusException::class) constructor() : BleConstants(), WatchCommandInterface {
    var sequence: Int = 0
    var dialInfo: ZdDialInfoModel? = null
    var startTime: Long = 0L
    var commandType: Byte = 0
    var commandId: Byte = 0
    var subCommand: Byte = 0
    var isSyncing: Boolean = false
    var packetIndex: Int = 0
    var packetCount: Int = 0
    var packetSize: Int = 0
    var retryCount: Int = 0
    var fileBytes: ByteArray? = null
    var sentLength: Int = 0
    var totalLength: Int = 0
    var transferTask: TransferTask? = null
    var dataMap: HashMap<String, Any?>? = null
    // Named apart from BleConstants.isConnected, which reports the live link state.
    var isConnectedFlag: Boolean = false
    var session: DeviceSession? = null
    var batteryLevel: Int = 0
    var syncStep: Int = 0
    var isSending: Boolean = false
    var deviceType: Int = 0
    var isUpgrading: Boolean = false
    var isPushing: Boolean = false
    var lastSendTime: Long = 0L
    var isTimeout: Boolean = false
    var resendCount: Int = 0
    var latitude: Float = 0f
    var longitude: Float = 0f
    var gpsCount: Int = 0
    var altitude: Float = 0f
    var speed: Float = 0f
    var deviceAddress: String? = null
    var createTime: Long = System.currentTimeMillis()
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    val opusManager = OpusManager()
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    var dataList: MutableList<Any> = ArrayList()
    /**
     * The main outgoing FIFO: sendBytes offers frames here and sendNextCommand polls them one at a
     * time. startTrajectorySend, sendTrackPoints, syncDataOnConnect, clearPendingCommands and
     * updateFirmware clear it, which drops every frame that has not gone out yet.
     */
    val commandQueue = ConcurrentLinkedQueue<ByteArray>()
    var maxRetry: Int = 4
    val commandCallback = CommandCallback(this)
    var pendingList: ArrayList<Any> = ArrayList()
    // The reply parser's listener: its dispatch hands each parsed reply to handleDeviceMessage.
    val dataCallback = DisconnectTimerTask(this)
    val receiveBuffer = TimeoutTimer(8, false)
    val recordList = ArrayList<Any>()
    val detailList = ArrayList<Any>()
    val sendQueue = ConcurrentLinkedQueue<Any>()
    val sendBuffer = TimeoutTimer(8, false)
    var sendInterval: Int = 150
    val sendTask = SendRunnable(this, 1)
    var canSend: Boolean = true
    /**
     * The per-frame reply timer. sendBytesWithTimeout arms it for 5000 ms with a TimeoutResendTask
     * that carries the frame, and sendNextCommand calls its p() once the queue has run dry.
     */
    val handler = TimeoutTimer(5, Looper.getMainLooper(), false)
    /**
     * The same object is also reached as mainHandlerB, which becomes the listener of the
     * BleGattCallback in startPxiFirmUpgradeWithNotify.
     */
    val commandHandler = MessageHandler(this, Looper.getMainLooper(), 6)
    var versionName: String = ""
    var deviceModel: String = ""
    var dialName: String = ""

    companion object {
        /**
         * Upper bound for the battery level in the 4/65 reply: a reported 104 is stored and posted
         * as 100.
         */
        private const val MAX_BATTERY = 100
        private const val PAGE_TURN_ENABLED = 1
        private const val VOICE_TYPE = 2
        /**
         * MUSIC_TYPE and VOICE_TYPE are matched against the "type" field of the 13/10 volume
         * reply, which picks either the media stream or the call stream.
         */
        private const val MUSIC_TYPE = 1
        /**
         * Compared with braceletType in the firmware-info reply (subtype 19); a match clears
         * DeviceCache.braceletFlag.
         */
        private const val HARDWARE_VERSION = 101
        /**
         * This value serves twice: as the reminder type looked up in the firmware-info reply, and
         * as both remindType and type of the default reminder created there.
         */
        private const val FUNCTION_FLAG_VALID = 1
        /**
         * One hour in milliseconds. The AGPS-state reply (subtype -53) starts syncAgps only when
         * the time stored under device_sync_apgs_time is older than this.
         */
        private const val AGPS_SYNC_INTERVAL = 3600000L

        /**
         * Each lazy holder builds its own BleCommandManager under a lock on first access. An
         * object reached through lazySecond or lazyThird therefore keeps its queues, flags and
         * transfer state apart from the one getInstance returns.
         */
        @JvmField
        val lazySecond = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) { BleCommandManager() }
        @JvmField
        val lazyThird = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) { BleCommandManager() }
        @JvmField
        val lazyFirst = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) { BleCommandManager() }

        /** The command manager the providers hand out (lazyFirst). */
        @JvmStatic
        fun getInstance(): BleCommandManager = lazyFirst.value

        /**
         * Pushes an area-map file through CrcUtils. The file goes out exactly as read, without the
         * 53-byte header that sendDialFile and sendAgpsData put in front, and MultiModeCallback(1)
         * receives the transfer events.
         */
        fun pushRouteFile(filePath: String) {
            AppLog.logDebug("区域地图文件推送开始${System.currentTimeMillis()} $filePath--")
            // 从本地取数据
            val file = filePath
            val buffer = DateUtils.readFileBytes(file)
            // When readFileBytes returns null, the method ends after the start log line and
            // nothing is sent.
            if (buffer != null) {
                BleLogHelper.logIntString(buffer.size, "包大小：")
                AppLog.logDebug("包大小：" + buffer.size)
                val inputStream: InputStream = ByteArrayInputStream(buffer)
                //开始推送
                CrcUtils.getInstance().startUpgrade(inputStream)
                // The callback is set after startUpgrade has been called on the same CrcUtils
                // instance.
                CrcUtils.getInstance().callback = MultiModeCallback(1)
            }

        }


        /**
         * Reconnects the classic Bluetooth device whose address the 2/67 reply stored under
         * contact_call_bt_address. Nothing happens while that address is empty or
         * device_support_contact is false.
         */
        fun connectContactDevice() {
            val btAddress: String =
                SharedPrefsUtils.getString("contact_call_bt_address", "")
            if (btAddress.length > 0 && SharedPrefsUtils.getBoolean(
                    "device_support_contact",
                    false
                )
            ) {
                // getRemoteDevice throws IllegalArgumentException for a string that is not a valid
                // colon-separated MAC address, and that exception leaves this method.
                val device: BluetoothDevice = BluetoothAdapter.getDefaultAdapter()
                    .getRemoteDevice(btAddress)

                ManagerHolder.getDeviceManager().connect(OSportApplication.getContext(), device)
            }


        }


        /**
         * 距离清零
         */
        fun clearDistance(ble: BleCommandManager) {
            // Speed 0 makes sendGpsLocation start from altitude 0. A known last location still
            // replaces the coordinates and the altitude.
            ble.sendGpsLocation(0.0)
        }


        //保存数据
        fun saveSportRecord(bodystring: HashMap<String, Any?>) {
            // Each value read with a plain as Int must be present and an Int, or the cast throws
            // and nothing is saved. Values read with as? Int may be missing and reach
            // HealthRecordQuery as null.
            val year = bodystring["year"] as Int
            val month = bodystring["month"] as Int
            val day = bodystring["day"] as Int
            val hour = bodystring["hour"] as Int
            val minute = bodystring["minute"] as Int
            val second = bodystring["second"] as Int
            var sportType = bodystring["type"] as Int
            val sportTime = bodystring["sportTime"] as Int
            val sportDistance = bodystring["sportDistance"] as Int
            val sportCalorie = bodystring["sportCalorie"] as? Int

            val sportStep = bodystring["sportStep"] as? Int
            val maxHeart = bodystring["maxHeart"] as Int
            val avgHeart = bodystring["avgHeart"] as Int
            val minHeart = bodystring["minHeart"] as Int
            val maxPower = bodystring["maxFrequency"] as? Int
            val minPower =
                bodystring["minFrequency"] as? Int
            val avgPower = bodystring["avgFrequency"] as? Int
            val maxCadence =
                bodystring["maxPace"] as? Int
            val minCadence =
                bodystring["minPace"] as? Int
            val avgCadence = bodystring["avgPace"] as? Int
            val goUpAltitude =
                bodystring["goUpAltitude"] as? Int
            val dropAltitude =
                bodystring["dropAltitude"] as? Int
            val hasGpsNumber = bodystring["gpsNumber"] is Int
            val gpsList = bodystring["gpsList"] as List<Any>?
            val stepDensityList = bodystring["stepList"] as List<Any>?
            val heartRateList = bodystring["hrList"] as List<Any>?
            val kilometreList = bodystring["kilometerList"] as List<Any>?
            val swimStructureList = bodystring["swimList"] as List<Any>?
            val altitudeList = bodystring["altitudeList"] as List<Any>?
            val derivationList = bodystring["oneLapList"] as List<Any>?
            val calendar: Date? =
                DateParser.parseDate(
                    DateUtils.formatDate("$year-$month-$day") + " $hour:$minute:$second",
                    "yyyy-MM-dd HH:mm:ss"
                )
            AppLog.logDebug("运动数据接收  ${gpsList?.size}")
            // 手表运动类型转换为APP运动类型
            when (sportType) {

                // Watch sport codes are remapped to the app's codes. Codes 1 to 5 stay as they
                // are, each listed code changes (50 becomes 14, 8 becomes 12, 23 becomes -23), and
                // any code not listed passes through unchanged.
                1, 2, 3, 4, 5 -> {}
                50 -> sportType = 14
                51 -> sportType = 9
                8 -> sportType = 12
                9 -> sportType = 8
                10 -> sportType = 10
                11 -> sportType = 6
                12 -> sportType = 31
                13 -> sportType = 22
                14 -> sportType = 15
                15 -> sportType = 16
                16 -> sportType = 13
                17 -> sportType = 11
                18 -> sportType = 7
                23 -> sportType = -23
                24 -> sportType = 17
                25 -> sportType = 18
                26 -> sportType = 19
                27 -> sportType = 20
                28 -> sportType = 21
                29 -> sportType = 27
                30 -> sportType = 28
                31 -> sportType = 29
                32 -> sportType = 30
                33 -> sportType = 23
            }
            BleLogHelper.logIntString(sportType, "输出type==")


            // Missing calories and steps count as 0. Distance and calories are both divided by
            // 1000: sportDistance 5230 gives 5.23 and sportCalorie 125000 gives 125.0.
            val calorie = sportCalorie?.toFloat() ?: 0f
            val steps = sportStep ?: 0
            val distance = sportDistance.toFloat() / 1000.0f
            val calorieKcal = calorie / 1000.0f
            val maxHeartRate = maxHeart

            val minHeartRate = minHeart

            val avgHeartRate = avgHeart

            // calendar is null when parseDate cannot read the assembled "yyyy-MM-dd HH:mm:ss"
            // text, and the !! then throws before anything is stored.
            HealthRecordQuery.saveSportRecord(
                calendar!!,
                sportType, sportTime, steps, distance, calorieKcal, maxHeartRate, minHeartRate, avgHeartRate,
                maxPower, minPower, avgPower, maxCadence, minCadence, avgCadence,
                null,
                gpsList,
                stepDensityList, heartRateList, kilometreList, swimStructureList, altitudeList, derivationList,
                goUpAltitude,
                dropAltitude,
                bodystring["durationPause"] as? Int,
                bodystring["effectiveExerciseTime"] as? Int,
                bodystring["oneLap"] as? Int,
                bodystring["averageLapTime"] as? Int,
                bodystring["distanceOneLap"] as? Int,
                bodystring["sportsExperience"] as? Int,
                bodystring["averageStepLength"] as? Int,
                bodystring["averageVerticalSpeed"] as? Int,
                bodystring["averageSpeed"] as? Int,
                bodystring["bestSpeed"] as? Int,
                bodystring["bestPace"] as? Int,
                bodystring["limit"] as? Int,
                bodystring["anaerobic"] as? Int,
                bodystring["aerobic"] as? Int,
                bodystring["fatBurning"] as? Int,
                bodystring["warmUp"] as? Int,
                bodystring["aerobicValue"] as? Int,
                bodystring["anaerobicValue"] as? Int,
                bodystring["heartRateRecoveryRate"] as? Int,
                bodystring["averageStrokeRate"] as? Int,
                bodystring["maximumOxygenUptake"] as? Int,
                bodystring["maximumOxygenUptakeLevel"] as? Int,
                bodystring["triathlonBean"] as? TriathlonRecord,
            )
        }

        /**
         * 是否在智能设备界面
         */
        fun isInSmartDeviceActivity(): Boolean {
            // Reads the top activity of the first running task. Any failure, such as an empty task
            // list or a null topActivity, makes the answer false. getRunningTasks is deprecated
            // and on current Android reports only this app's own tasks, so only this app's screens
            // can match.
            try {
                val am = OSportApplication.appContext
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val cn: ComponentName? =
                    am.getRunningTasks(1)[0].topActivity
                val className =
                    cn!!.className

                return className == ConnectActivity::class.java.name ||
                        className == LimitConnectActivity::class.java.name ||
                        className == MySmartDevicesActivity::class.java.name
            } catch (e: Exception) {
                return false
            }

        }

        // 设置或清除 sum 中 pos 位
        fun setBit(pos: Int, sum: Int, is1: Boolean): Int {
            // Examples: setBit(2, 0b0001, true) gives 0b0101, and setBit(0, 0b0101, false) gives
            // 0b0100. All other bits keep their values.
            return if (is1) sum or (0x1 shl pos) else sum and (0x1 shl pos).inv()
        }

        fun saveTempList(tempList: List<*>) {
            AppLog.logDebug("saveTemp  " + tempList)

            // The history list goes to a new thread running HealthDataSyncTask with kind 7, along
            // with a fresh empty list. This method returns without waiting for that thread.
            val data = ArrayList<Any?>()
            Thread(HealthDataSyncTask(7, data, tempList)).start()
        }

    }


    fun sendAlarmClocks(listQuickReplyModel: ArrayList<QuickReplyModel>) {
        AppLog.logDebug("开启手表主动测量的设置 $listQuickReplyModel")

        // Only names that are exactly "" are dropped. A null name passes the filter and becomes an
        // empty string in its AlarmClock, so it is still sent as a zero-length entry.
        val list = listQuickReplyModel.filter {
            it.name != ""
        }.mapTo(ArrayList<AlarmClock>()) {
            AlarmClock().apply {
                name = it.name ?: ""
            }
        }
        AppLog.logDebug("开启手表主动测量的设置 $list")

        val healthCmd: HealthCmd = ManagerHolder.healthManager

        // 第一个字节为个数，后面每段为 {长度, 内容}
        val size = list.size
        // Payload layout: one count byte, then for each name a length byte and at most 100 name
        // bytes. Two names of 3 and 5 bytes give 1 + (1+3) + (1+5) = 11 bytes. The count keeps
        // only its low 8 bits.
        var bytes = byteArrayOf((size and 0xff).toByte())
        for (index in 0 until size) {
            val alarmClock = list[index]
            BleDebugLog.log("当前第${index}个闹钟  " + alarmClock.toString())
            val nameBytes = ByteUtils.stringToBytes(alarmClock.name)
            BleDebugLog.log("保存闹钟重复==" + nameBytes.size + "--" + alarmClock.name)
            // 内容最多 100 字节
            val content = if (nameBytes.size > 100) {
                // A name longer than 100 bytes keeps only its first 100 bytes, and its length byte
                // then says 100.
                Arrays.copyOfRange(nameBytes, 0, 100)
            } else {
                nameBytes
            }
            val builder = StringBuilder("保存闹钟重复===").append(nameBytes.size)
                .append("--").append(alarmClock.name).append("--").append(ByteUtils.toHexString(content)).append("--")
            BleLogHelper.appendIntAndLog(content.size, builder)
            val segmentSize = content.size + 1
            val segment = ByteArray(segmentSize)
            segment[0] = (content.size and 0xff).toByte()
            System.arraycopy(content, 0, segment, 1, content.size)
            // Each pass allocates a new array of the old size plus the segment and copies both
            // into it, so the payload grows by segmentSize for every name.
            val merged = ByteArray(bytes.size + segmentSize)
            System.arraycopy(bytes, 0, merged, 0, bytes.size)
            System.arraycopy(segment, 0, merged, bytes.size, segmentSize)
            BleDebugLog.log(
                "闹钟分段数据   ${index}  下标 ${index * 5}   " + ByteUtils.toHexString(segment)
            )
            bytes = merged
        }
        BleLogHelper.appendBytesAndLog(bytes, StringBuilder("闹钟拼接数据   "))
        // The frame is sent through sendDelayed, so nothing goes out when the watch is not
        // connected at this moment.
        sendDelayed(healthCmd.buildCommand(0x02.toByte(), 0xD1.toByte(), bytes))
    }


    /**
     * 设置主动测量
     */
    fun setActiveMeasure(time: Int, isBlood: Boolean) {
        AppLog.logDebug("开启手表主动测量的设置 $isBlood $time")

        // The payload is [isBlood ? 1 : 0, time]. toByte keeps only the low 8 bits of time, so a
        // time of 300 would be sent as 44.
        sendDelayed(
            ManagerHolder.healthManager.buildCommand(
                0x02.toByte(), 0x70.toByte(),
                byteArrayOf((if (isBlood) 1 else 0).toByte(), time.toByte())
            )
        )

    }



    /**
     * Sends dial files, flash data and remind settings to the watch over BLE.
     *
     * - Transfers large binary files (dials, flash data) in packets
     * - Generates dial files from a picture for multi-side watch faces
     * - Encodes remind settings
     */
    val bleCallbackQueue = TimeoutTimer()
    /**
     * Holds byte 8 of the frame that sendNextCommand wrote last, or 0 when that frame is shorter
     * than nine bytes.
     */
    var cmdFlag: Byte = 0

    // The framing state of the watch's answers, kept by the BLE connector's packet handler
    // (MessageHandler): the size of the last packet, the expected frame length, the bytes received
    // so far, the repeat bits of the header and the packets saved for a multi-packet frame.
    var volumn = 0
    var lastLength = 0
    var hasReceive = 0
    var repeatType = 0
    val list = ArrayList<ByteArray>()

    /** Whether the Fundo BLE connection has reached this manager's watch before (BleConnector sets it). */
    var hasConnected = false

    /** Told the parsed data of the packets (the packet handler's name for [dataCallback]). */
    val parseCallback: Any? get() = dataCallback

    /** Keeps one packet of a multi-packet frame. */
    fun save(bArr: ByteArray) {
        list.add(bArr)
    }
    /**
     * Holds the byte length of the final flash packet. The watch's ready reply sets it to the data
     * size modulo packetSize, and sendFlashPacket falls back to a full packetSize when it is 0 or
     * less.
     */
    var errorCount = 0
    /**
     * Holds the whole file of the flash transfer under way. beginFlashTransfer sets it and
     * sendFlashPacket clears it after the last packet; after that, further packet requests only
     * log and return.
     */
    var flashData: ByteArray? = null
    /**
     * sendLocalDial sets this before calling sendDialFile, and it changes which progress value
     * sendFlashPacket posts for the dial.
     */
    var isLocalDial = false
    /**
     * Calorie baseline of the live step report (subtype -84). A report that arrives while this is
     * 0 stores its own calorie value here, later reports subtract it, and clearSportCache sets it
     * back to 0.
     */
    var baseCalorie = 0.0f
    /**
     * Byte 6 of the frame that sendNextCommand wrote last. It starts at 19 before any frame has
     * gone out.
     */
    var cmdHead: Byte = 19
    /**
     * The seconds value at which the last todayQuery passed its 10-second guard.
     */
    var lastCounter: Long = 0
    /**
     * Pushes a dial file by platform. Codes 100 and 101 go through CrcUtils with a header; all
     * other codes go through beginFlashTransfer, whose packets follow the watch's replies.
     */
    fun  sendDialFile(filePath: String) {
        val currentTimeMillis = Date().time
        // Ignore repeated requests within 5 seconds
        if (currentTimeMillis - lastSendTime < 5000) {
            return
        }
        lastSendTime = SharedHelpers.nowMillis()
        // lastSendTime is already updated at this point, so a file that fails to read still blocks
        // any further request for 5 seconds.
        val files = DateUtils.readFileBytes(filePath)
        // retryCount 3 marks a dial transfer. sendFlashPacket reads retryCount 0 as an AGPS
        // transfer and picks its progress events and end events by that value.
        retryCount = 3
        if (files != null) {
            val lastType = ManagerHolder.getSettingsManager().getDeviceInfo().platformCode
            // Platforms "100" and "101" get a 53-byte header before the file and go through
            // CrcUtils. All others use the flash packet path.
            if (lastType == "100" || lastType == "101") {
                // buildHeader(1, files) must yield at least 53 bytes, because exactly 53 are
                // copied in front of the file. A 200000-byte file then becomes a 200053-byte
                // stream.
                val header = CrcUtils.buildHeader(1, files)
                val subPackets = ByteArray(files.size + 53)
                System.arraycopy(header, 0, subPackets, 0, 53)
                System.arraycopy(files, 0, subPackets, 53, files.size)
                GeoLogUtils.logDebug("包大小：" + subPackets.size)
                val sftp2ByteArrayInputStream = ByteArrayInputStream(subPackets)
                CrcUtils.getInstance().startUpgrade(sftp2ByteArrayInputStream)
                CrcUtils.getInstance().callback = TaggedHandler(this, 15)
            } else {
                GeoLogUtils.logDebug("表盘文件推送开始")
                // The value 3 goes out as the first byte of the 20/1 announcement that
                // beginFlashTransfer builds.
                beginFlashTransfer(3, files)
                retryCount = 3
            }
        }
    }

    /**
     * Sends one packet of flashData. type is the total packet count and packageIndex the
     * zero-based index. The watch's subtype-4 reply calls this method again, with the next index
     * on success or the same index on failure, so the transfer advances one acknowledged packet at
     * a time.
     */
    fun sendFlashPacket(type: Int, packageIndex: Int) {
        if (flashData == null) {
            GeoLogUtils.logDebug("flash数据为空")
            return
        }
        val totalLength = packetSize
        // Every index below the last one sends a full packetSize slice taken from packageIndex ×
        // packetSize. With 6 packets, indices 0 to 4 are full and index 5 takes the else branch.
        if (type - 1 > packageIndex) {
            val subpacket = ByteArray(totalLength)
            System.arraycopy(flashData, packageIndex * totalLength, subpacket, 0, totalLength)
            val bytes = ManagerHolder.getHealthManager().buildFlashPacket(type, packageIndex, subpacket)
            ManagerHolder.getSyncManager().sendData(bytes)
            // Progress is the index over the count, in percent: packet 3 of 6 gives 50.0.
            val progress = packageIndex.toFloat() / type * 100.0f
            ChildTaskUtils.logFloat(
                100.0f + progress,
                                "表盘推送进度  sendFlash_data "
            )
            // retryCount 0 marks an AGPS transfer, whose progress is shifted by 100. Dial
            // transfers set retryCount to 3, and only generated dial files (isLocalDial) report the
            // unshifted value.
            if (this.retryCount == 0) {
                EventDispatcher.getDefault().post(EventMessage("AGPS_SEND_PROGRESS", 100 + progress.toInt()))
            } else if (this.isLocalDial) {
                EventDispatcher.getDefault().post(EventMessage("DIAL_SEND_PROGRESS", progress.toInt()))
            } else {
                EventDispatcher.getDefault().post(EventMessage("DIAL_SEND_PROGRESS", 100 + progress.toInt()))
            }
        } else {
            GeoLogUtils.logDebug("发送最后一包 数据大小   pack_Sum  " + type + "  pack_remainder  " + this.errorCount)
            GeoLogUtils.logDebug("发送最后一包 " + packageIndex + "/" + type + " ")
            // The final packet carries errorCount bytes. When 1050 bytes are split into 200-byte
            // packets, that is 50 bytes from offset 1000. An exact multiple leaves errorCount at
            // 0, and a full packet is sent instead.
            if (this.errorCount <= 0) {
                this.errorCount = totalLength
            }
            val lastPack = ByteArray(this.errorCount)
            System.arraycopy(flashData!!, packageIndex * totalLength, lastPack, 0, this.errorCount)
            val lastPackZD = ManagerHolder.getHealthManager().buildFlashPacket(type, packageIndex, lastPack)
            GeoLogUtils.logDebug("sendFlash_data lastPckZD " + ByteHexUtils.toHexString(lastPackZD))
            ManagerHolder.getSyncManager().sendData(lastPackZD)
            // DIAL_SEND_END is posted for every finished transfer, AGPS included. The two AGPS end
            // events follow only when retryCount is 0.
            EventDispatcher.getDefault().post(EventMessage("DIAL_SEND_END", true))
            if (this.retryCount == 0) {
                GeoLogUtils.logDebug("Agps同步结束！！！")
                val eventDispatcher = EventDispatcher.getDefault()
                val endMessage = EventMessage()
                endMessage.action = "update_agps_end"
                eventDispatcher.post(endMessage)
                EventDispatcher.getDefault().post(EventMessage("AGPS_SEND_END", true))
            }
            // Clearing flashData ends the transfer, so a late or repeated acknowledgement now only
            // logs and returns.
            this.flashData = null
        }
    }

    /**
     * Starts the flash route. It stores the data, drops queued commands so that nothing
     * interleaves with the packets, sets the packet size and announces the transfer with command
     * 20/1. The first packet goes out only when the watch's ready reply (subtype 2) arrives.
     */
    fun beginFlashTransfer(crc32: Int, data: ByteArray) {
        flashData = data
        GeoLogUtils.logDebug("發送flash數據 清空方法隊列")
        clearPendingCommands()
        // Each packet carries 21 bytes less than BleConnector.MAX_WRITE_LENGTH. The ready reply
        // later divides the data size by this value to get the packet count and the size of the
        // last packet.
        packetSize = BleConnector.MAX_WRITE_LENGTH - 21
        val bluetoothManager = ManagerHolder.getHealthManager().bluetoothManager
        if (bluetoothManager == null) {
            BleDebugLog.logMessage("FundoBluetoothManager is null ")
        } else {
            // The announcement bypasses commandQueue and goes straight to the bluetooth manager.
            // When that manager is null, flashData stays set but the watch is never told, so no
            // packets follow.
            bluetoothManager.sendData(
                ManagerHolder.getHealthManager().buildCommand(
                    20, 1,
                    byteArrayOf(crc32.toByte(), 0, 0, 0, 1)
                )
            )
        }
    }

    /**
     * The payload is [isOpen, mask low byte, mask high byte]. A mask of 0x55 gives [1, 0x55,
     * 0x00]. A mask of 255 is widened to 65535 first, which gives [isOpen, 0xFF, 0xFF].
     */
    fun sendRemind(reminds: RemindModel) {
        val isOpen = if (reminds.isOpen) 1 else 0
        // weekRepeat is the day string ("1111111"); the watch takes it as a bit mask.
        var dateType = ByteHexUtils.binaryStringToByte(reminds.weekRepeat).toInt() and 0xFF
        if (dateType == 255) {
            dateType = 65535
        }
        val indexBytes = byteArrayOf(
            (dateType and 255).toByte(),
            (dateType shr 8 and 255).toByte()
        )
        val result = ByteArray(3)
        result[0] = isOpen.toByte()
        System.arraycopy(indexBytes, 0, result, 1, 2)
        val command = ManagerHolder.getHealthManager()
            .buildCommand(0xA7.toByte(), 0x12.toByte(), result)
        sendDelayed(command)
    }

    /**
     * Sends a frame 80 ms later instead of through commandQueue. The connection is checked only at
     * this moment. Each call creates its own java.util.Timer, and that timer's thread runs
     * DelayedSendTask with the bytes.
     */
    fun  sendDelayed(data: ByteArray) {
        if (!isConnected()) return
        Timer().schedule(DelayedSendTask(data, 1), 80L)
    }

    /**
     * Builds a dial file from a picture on the phone, based on a bundled template, and pushes it
     * with sendDialFile. type picks the template variant 0 to 3, and any other value throws. The
     * platform code and the device_dial_type preference, which the 22/6 reply stores, pick the
     * template family and the two picture sizes. Both pictures come from the same file.
     */
    @Throws(IOException::class)
    fun  sendLocalDial(type: Int, filePath: String) {
        val lastType = ManagerHolder.getSettingsManager().getDeviceInfo().platformCode
        // Platform codes starting with "10" or "6" put the pictures right after a 64-byte header
        // and checksum from byte 64. All other platforms put the pictures at the end of the
        // template and checksum from byte 4.
        if ((lastType != null && lastType.startsWith("10")) || (lastType != null && lastType.startsWith(
                "6"
            ))
        ) {
            // Dial type 5 uses 128 × 128 templates for both pictures.
            if (SharedPrefsUtils.getInt("device_dial_type", 0) == 5) {
                val strFfile = arrayOf(
                    "128128top.bin",
                    "128128right.bin",
                    "128128bottom.bin",
                    "128128left.bin"
                )
                val ptzFile = StoragePaths.binDir.absolutePath
                val strPath = strFfile[type]
                val zdFilePath: File = DateUtils.createFile(ptzFile, strPath)
                // The template is copied from the app's assets into the bin directory and then
                // read back. The generated file therefore replaces any earlier file of the same
                // name.
                val `in` = OSportApplication.getInstance().assets.open("bin/$strPath")
                CommonUtils.writeStreamToFile(`in`, zdFilePath)
                GeoLogUtils.logInfo("文件长度 = ${zdFilePath.length()}")
                val streamData = zdFilePath.readBytes()

                val image = BitmapFactory.decodeFile(
                    filePath, CommonUtils.buildBitmapOptions(128, 128, filePath)
                )
                val headBitmap = CommonUtils.scaleBitmap(image!!, 128, 128)!!

                // 小端模式，swap_endian
                val buffer = ByteBuffer.allocate(headBitmap.byteCount)
                // copyPixelsToBuffer copies the bitmap's raw pixels. The copies below take two
                // bytes per pixel (32768 = 128 × 128 × 2), so the decoded bitmap must use a
                // two-byte pixel format. A larger buffer is cut short, and a smaller one makes
                // arraycopy throw.
                headBitmap.copyPixelsToBuffer(buffer)
                val pixels = buffer.array()

                // Swaps each byte pair to change the pixel byte order: bytes 0x12, 0x34 become
                // 0x34, 0x12. With two-byte pixels the buffer length is even, so i + 1 stays in
                // range.
                for (i in pixels.indices step 2) {
                    val temp = pixels[i]
                    pixels[i] = pixels[i + 1]
                    pixels[i + 1] = temp
                }

                //第一屏
                System.arraycopy(pixels, 0, streamData, 64, 32768)

                // The second picture is decoded again from the same file at the same size and
                // placed right after the first, at 64 + 32768. The template therefore needs at
                // least 64 + 65536 bytes.
                val image2 = BitmapFactory.decodeFile(
                    filePath, CommonUtils.buildBitmapOptions(128, 128, filePath)
                )
                val headBitmap2 = CommonUtils.scaleBitmap(image2!!, 128, 128)!!

                // 小端模式，swap_endian
                val buffer2 = ByteBuffer.allocate(headBitmap2.byteCount)
                headBitmap2.copyPixelsToBuffer(buffer2)
                val pixels2 = buffer2.array()

                for (i in pixels2.indices step 2) {
                    val temp = pixels2[i]
                    pixels2[i] = pixels2[i + 1]
                    pixels2[i + 1] = temp
                }

                //第二屏
                System.arraycopy(pixels2, 0, streamData, 64 + 32768, 32768)


                // CRC32 over everything after the 64-byte header
                val crcValue = CRC32()
                // CRC32 covers everything from byte 64 to the end, both pictures included, so it
                // has to be computed after both copies.
                crcValue.update(streamData, 64, streamData.size - 64)
                val crcBytes = ByteHexUtils.intToBytes(crcValue.value.toInt())

                // Copy CRC bytes into the start of the file
                System.arraycopy(crcBytes, 0, streamData, 0, 4)

                GeoLogUtils.logDebug("生成的文件大小：" + streamData.size)

                // The patched template overwrites the file on disk before sendDialFile reads it
                // back by path.
                zdFilePath.writeBytes(streamData)

                isLocalDial = true
                sendDialFile(zdFilePath.absolutePath)
            } else {
                val strFfile = arrayOf(
                    "240280_YX_top.bin",
                    "240280_YX_right.bin",
                    "240280_YX_bottom.bin",
                    "240280_YX_left.bin"
                )
                val strFfile1 = arrayOf(
                    "240240_YX_top.bin",
                    "240240_YX_right.bin",
                    "240240_YX_bottom.bin",
                    "240240_YX_left.bin"
                )

                val strFfile2 = arrayOf(
                    "218120_YX_top.bin",
                    "218120_YX_right.bin",
                    "218120_YX_bottom.bin",
                    "218120_YX_left.bin"
                )

                // Sizes by dial type. Type 0 uses the 240240 templates with a 160 × 160 first
                // picture and a 240 × 240 second one. Type 4 uses the 218120 templates with both
                // pictures at 218 × 120. Any other type keeps the 240280 templates with 160 × 187
                // and 240 × 280.
                val dialType = SharedPrefsUtils.getInt("device_dial_type", 0)
                var strPath = strFfile[type]
                // w x h is the first picture, w2 x h2 the second one
                var h: Int
                var h2: Int
                if (dialType == 0) {
                    strPath = strFfile1[type]
                    h = 160
                    h2 = 240
                } else {
                    h = 187
                    h2 = 280
                }
                val w: Int
                val w2: Int
                if (dialType == 4) {
                    strPath = strFfile2[type]
                    w2 = 218
                    w = 218
                    h = 120
                    h2 = 120
                } else {
                    w2 = 240
                    w = 160
                }
                // Two bytes per pixel: for the 240280 family, firstSize is 160 × 187 × 2 = 59840
                // bytes and secondSize is 240 × 280 × 2 = 134400 bytes.
                val secondSize = w2 * h2 * 2
                val firstSize = w * h * 2

                val ptzFile = StoragePaths.binDir.absolutePath
                val zdFilePath: File = DateUtils.createFile(ptzFile, strPath)
                val `in` = OSportApplication.getInstance().assets.open("bin/$strPath")
                CommonUtils.writeStreamToFile(`in`, zdFilePath)
                GeoLogUtils.logInfo("文件长度 = ${zdFilePath.length()}")
                val streamData = zdFilePath.readBytes()

                val image = BitmapFactory.decodeFile(
                    filePath, CommonUtils.buildBitmapOptions(w, h, filePath)
                )
                val headBitmap = CommonUtils.scaleBitmap(image!!, w, h)!!

                // 小端模式，swap_endian
                val buffer = ByteBuffer.allocate(headBitmap.byteCount)
                headBitmap.copyPixelsToBuffer(buffer)
                val pixels = buffer.array()

                for (i in pixels.indices step 2) {
                    val temp = pixels[i]
                    pixels[i] = pixels[i + 1]
                    pixels[i + 1] = temp
                }

                // The first picture follows the 64-byte header, and the second follows the first
                // at firstSize + 64.
                System.arraycopy(pixels, 0, streamData, 64, firstSize)

                val image2 = BitmapFactory.decodeFile(
                    filePath, CommonUtils.buildBitmapOptions(w2, h2, filePath)
                )
                val headBitmap2 = CommonUtils.scaleBitmap(image2!!, w2, h2)!!

                // 小端模式，swap_endian
                val buffer2 = ByteBuffer.allocate(headBitmap2.byteCount)
                headBitmap2.copyPixelsToBuffer(buffer2)
                val pixels2 = buffer2.array()

                for (i in pixels2.indices step 2) {
                    val temp = pixels2[i]
                    pixels2[i] = pixels2[i + 1]
                    pixels2[i + 1] = temp
                }

                System.arraycopy(pixels2, 0, streamData, firstSize + 64, secondSize)

                // CRC32 over everything after the 64-byte header
                val crcValue = CRC32()
                crcValue.update(streamData, 64, streamData.size - 64)
                val crcBytes = ByteHexUtils.intToBytes(crcValue.value.toInt())

                // Copy CRC bytes into the start of the file
                System.arraycopy(crcBytes, 0, streamData, 0, 4)

                GeoLogUtils.logDebug("生成的文件大小：" + streamData.size)

                zdFilePath.writeBytes(streamData)

                isLocalDial = true
                sendDialFile(zdFilePath.absolutePath)
            }
        } else {
            // All other platforms use the time_* templates. Dial type 2 switches to the _2 set,
            // and type 3 switches to the 3_time set, whose right and left entries reuse the top
            // and bottom files.
            val strFfile = arrayOf(
                "time_top_1.bin",
                "time_right_1.bin",
                "time_bottom_1.bin",
                "time_left_1.bin"
            )

            val strFfile1 = arrayOf(
                "time_top_2.bin",
                "time_right_2.bin",
                "time_bottom_2.bin",
                "time_left_2.bin"
            )

            val strFfile2 = arrayOf(
                "3_time_top.bin",
                "3_time_top.bin",
                "3_time_bottom.bin",
                "3_time_bottom.bin"
            )
            val dialType = SharedPrefsUtils.getInt("device_dial_type", 0)
            var strPath = strFfile[type]
            // w x h is the first picture, w2 x h2 the second one
            var w = 128
            val h: Int
            val h2: Int
            val w2: Int
            // Picture sizes, first w × h and then w2 × h2: type 3 gives 128 × 220 for both, type 2
            // gives 240 × 280 and 160 × 187, and every other type gives 240 × 240 and 160 × 160.
            if (dialType != 2) {
                if (dialType == 3) {
                    strPath = strFfile2[type]
                    h2 = 220
                    h = 220
                    w2 = 128
                } else {
                    h2 = 160
                    h = 240
                    w = 240
                    w2 = 160
                }
            } else {
                strPath = strFfile1[type]
                h2 = 187
                h = 280
                w = 240
                w2 = 160
            }
            val firstSize = w * h * 2
            val secondSize = w2 * h2 * 2

            val ptzFile = StoragePaths.binDir.absolutePath
            val zdFilePath: File = DateUtils.createFile(ptzFile, strPath)
            val `in` = OSportApplication.getInstance().assets.open("bin/$strPath")
            CommonUtils.writeStreamToFile(`in`, zdFilePath)
            GeoLogUtils.logInfo("文件长度 = ${zdFilePath.length()}")
            val streamData = zdFilePath.readBytes()

            val image = BitmapFactory.decodeFile(
                filePath, CommonUtils.buildBitmapOptions(w, h, filePath)
            )
            var headBitmap = CommonUtils.scaleBitmap(image!!, w, h)!!

            // For dial type 1, each scaled bitmap goes through prepareBitmap and then adjustBitmap
            // before its pixels are taken.
            if (dialType == 1) {
                headBitmap = DateUtils.adjustBitmap(DateUtils.prepareBitmap(headBitmap))!!
            }
            // 小端模式，swap_endian
            val buffer = ByteBuffer.allocate(headBitmap.byteCount)
            headBitmap.copyPixelsToBuffer(buffer)
            val pixels = buffer.array()

            for (i in pixels.indices step 2) {
                val temp = pixels[i]
                pixels[i] = pixels[i + 1]
                pixels[i + 1] = temp
            }

            // Both pictures sit at the end of the file, separated by 8 bytes
            val offset = streamData.size - (firstSize + 8 + secondSize)
            // The offset places both pictures, 8 bytes apart, against the end of the template. For
            // a 200000-byte template with 115200- and 51200-byte pictures, offset is 200000 −
            // 166408 = 33592 and the second picture starts at 148800. A template smaller than both
            // pictures plus 8 makes the offset negative, and arraycopy throws.
            System.arraycopy(pixels, 0, streamData, offset, firstSize)

            val image2 = BitmapFactory.decodeFile(
                filePath, CommonUtils.buildBitmapOptions(w2, h2, filePath)
            )
            var headBitmap2 = CommonUtils.scaleBitmap(image2!!, w2, h2)!!

            if (dialType == 1) {
                headBitmap2 = DateUtils.adjustBitmap(DateUtils.prepareBitmap(headBitmap2))!!
            }
            // 小端模式，swap_endian
            val buffer2 = ByteBuffer.allocate(headBitmap2.byteCount)
            headBitmap2.copyPixelsToBuffer(buffer2)
            val pixels2 = buffer2.array()

            for (i in pixels2.indices step 2) {
                val temp = pixels2[i]
                pixels2[i] = pixels2[i + 1]
                pixels2[i + 1] = temp
            }

            System.arraycopy(pixels2, 0, streamData, offset + firstSize + 8, secondSize)

            // Table-driven CRC32 over everything after the 4-byte checksum
            val crcLength = streamData.size - 4
            // binaryData is a copy of bytes 4 to the end, and the checksum covers exactly those
            // bytes.
            val binaryData = ByteArray(crcLength)
            System.arraycopy(streamData, 4, binaryData, 0, crcLength)
            var crcValue = -1
            // The checksum starts at -1 (all bits set). Each byte is folded in through
            // DateUtils.crcTable, indexed by the low 8 bits of the running value XOR the byte, and
            // combined with the value shifted right by 8.
            for (i in 0 until crcLength) {
                val b = binaryData[i]
                crcValue = DateUtils.crcTable[(crcValue xor b.toInt()) and 0xff] xor (crcValue ushr 8)
            }
            // After the final inversion, the four checksum bytes are stored low byte first:
            // 0x1A2B3C4D is stored as 4D 3C 2B 1A in bytes 0 to 3.
            crcValue = crcValue.inv()

            // Convert CRC value to byte array
            val crcBytes = byteArrayOf(
                (crcValue and 0xFF).toByte(),
                (crcValue shr 8 and 0xFF).toByte(),
                (crcValue shr 16 and 0xFF).toByte(),
                (crcValue shr 24 and 0xFF).toByte()
            )

            // Copy CRC bytes into the start of the file
            System.arraycopy(crcBytes, 0, streamData, 0, 4)

            // Write the modified data back
            zdFilePath.writeBytes(streamData)

            isLocalDial = true
            sendDialFile(zdFilePath.absolutePath)
        }
    }


    // Queues and builds the packets sent to the watch: reminders, alarms, world clocks, date,
    // track points, daily quote time, vibration mode, firmware update and weather.
    var connectionState = BluetoothProfile.STATE_DISCONNECTED
    var chunkSize = 20
    /**
     * True from the moment sendNextCommand writes a frame until its next call. While it is true,
     * sendBytes only queues.
     */
    var commandInFlight = false
    var pendingBytes: ByteArray? = null
    var commandCounter = 0
    var busy = false

    /** The Nordic DFU progress listener of this manager's firmware updates (kind 1). */
    val bluetoothHelper = DfuUpdateListener(this, 1)
    /**
     * Holds contact frames that sendNextContact writes one per watch acknowledgement; the 4/99
     * reply triggers each of them.
     */
    val commandQueue2 = ConcurrentLinkedQueue<ByteArray>()




    /**
     * Queues a frame for the one-at-a-time sender. With the queue empty and nothing in flight, it
     * offers the frame and calls sendNextCommand at once; otherwise the frame waits until a later
     * sendNextCommand call polls it. Both methods are synchronized on this manager, so the empty
     * check and the poll cannot interleave.
     */
    @Synchronized
    fun sendBytes(bytes: ByteArray) {
        // An empty command is one whose bytes the app does not know (see BleCommandBuilder): it is not sent.
        if (!isConnected() || bytes.isEmpty()) {
            return
        }
        if (commandQueue.isEmpty() && !commandInFlight) {
            commandQueue.offer(bytes)
            sendNextCommand()
        } else {
            commandQueue.offer(bytes)
        }
    }











    /**
     * Rebuilds the whole alarm list for the watch from the database: the RemindModel rows with
     * this bleMac and remind 0, each mapped to an AlarmRecord with byte-sized hour, minute and
     * repeat. The list is always sent whole; delReminds and saveReminds only call this method.
     */
    fun sendRemindAlarms() {
        val mac = com.jieli.component.utils.ComponentUtilsAliases.h()
        val db = RealmDatabase.db
        val remindList = ArrayList<AlarmRecord>()
        val reminds = com.veepoo.protocol.OneLineHelpers.j(
            arrayOf<Any?>(mac, 0),
            2,
            db,
            RemindModel::class,
            "bleMac == $0 AND remind == $1"
        ) as List<RemindModel>
        // With no matching rows, an empty list is built and sent as well.
        if (reminds.isNotEmpty()) {
            reminds.forEach {
                val remindBean = AlarmRecord().apply {
                    enabled = it.enabled
                    hour = it.hour.toByte()
                    minute = it.minute.toByte()
                    label = it.text
                    repeat = it.repeat.toByte()
                }
                remindList.add(remindBean)
            }
            LogUtils.logDebug("发送闹钟  $remindList")
            sendDelayed(ManagerHolder.getHealthManager().buildRemindAlarms(remindList))
        } else {
            sendDelayed(ManagerHolder.getHealthManager().buildRemindAlarms(arrayListOf()))
        }
    }
    /**
     * Same pattern for text reminders. Every RemindTextModel row of this bleMac becomes an
     * AlarmRecordExtended, with content as extra, and an empty list is sent when there are no
     * rows.
     */
    fun sendRemindTexts() {
        val mac = com.jieli.component.utils.ComponentUtilsAliases.h()
        val db = RealmDatabase.db
        val remindList = ArrayList<AlarmRecordExtended>()
        val reminds = com.veepoo.protocol.OneLineHelpers.j(
            arrayOf<Any?>(mac),
            1,
            db,
            RemindTextModel::class,
            "bleMac == $0"
        ) as List<RemindTextModel>
        BleDebugLog.logDebug("command_a2d_setAlarm_pack  remidn siz2 $reminds")

        if (reminds.isNotEmpty()) {
            reminds.forEach {
                val remindBean = AlarmRecordExtended().apply {
                    enabled = it.enabled
                    hour = it.hour.toByte()
                    minute = it.minute.toByte()
                    text = it.text
                    repeat = it.repeat.toByte()
                    extra = it.content
                }
                remindList.add(remindBean)
            }

            sendDelayed(ManagerHolder.getHealthManager().buildRemindTexts(remindList))
            BleDebugLog.logDebug("command_a2d_setAlarm_pack  remidn size " + remindList.size)

        } else {
            sendDelayed(ManagerHolder.getHealthManager().buildRemindTexts(arrayListOf()))
        }


    }
    /**
     * Builds one 2/16 packet that holds all world clocks. A 5-byte header of current seconds and
     * clock count comes before the first entry. Each entry is [hour offset, name length, name as
     * UTF-16LE], or a single 0 byte when the city has no stored time zone.
     */
    fun sendWorldClocks(worldClocks: List<WorldClockModel>?) {
        var outputBytes = byteArrayOf()
        var isFirstZone = true
        val cities = worldClocks
        // Holds the list size for the count byte of the header, or null when the list is null.
        val cityLengthRef = Ref.ObjectRef<Int?>()
        cityLengthRef.element = if (cities != null) cities.size else null

        cities?.let { list1 ->
            list1.forEachIndexed { index, worldClockModel: WorldClockModel ->
                val timeZoneRef = Ref.ObjectRef<TimeZoneData?>()
                timeZoneRef.element = TimeZoneData()

                val db = RealmDatabase.db
                // Looks up the stored time zone of this clock's city; null when there is none
                db.writeBlocking {
                    // first().find() yields null when no TimeZoneData row has this city, which
                    // leads to the one-byte 0 entry below.
                    timeZoneRef.element = query(TimeZoneData::class, "city == $0", worldClockModel.city)
                        .first()
                        .find()
                }

                val timeZone = timeZoneRef.element
                val timeZoneBytes: ByteArray
                if (timeZone != null) {
                    val zoneName = timeZone.timeZoneName
                    // Only the part before ":" counts: "+8:00" gives 8, and "-5:00" gives -5,
                    // which is sent as 0xFB. Text without a leading number makes toInt throw.
                    val zoneOffset = timeZone.timeZone.substringBefore(":").toInt()
                    BleDebugLog.debug("TimeZoneName = $zoneName")
                    BleDebugLog.debug("TimeZone = $zoneOffset")
                    // The name is the text after the last "/": "Europe/Paris" gives "Paris", which
                    // is 5 chars and a nameLength of 10.
                    val nameChars = zoneName.substring(zoneName.lastIndexOf("/") + 1, zoneName.length).toCharArray()
                    val nameLength = nameChars.size * 2
                    val nameBytes = ByteArray(nameLength)
                    for (i in nameChars.indices) {
                        val c = nameChars[i]
                        // Each char goes out as two bytes, low byte first
                        val charBytes = byteArrayOf(((c.code and 0xff00) shr 8).toByte(), (c.code and 0xff).toByte())
                        nameBytes[i * 2] = charBytes[1]
                        nameBytes[i * 2 + 1] = charBytes[0]
                    }
                    BleDebugLog.debug("TimeZoneName = $nameLength")
                    BleDebugLog.debug("timeZoneName = " + ByteHexUtils.bytesToHex(nameBytes))
                    // Entry layout is [offset, nameLength, name]; for "Paris" at +1 the entry is
                    // 12 bytes.
                    timeZoneBytes = ByteArray(nameLength + 2)
                    timeZoneBytes[0] = (zoneOffset and 0xff).toByte()
                    timeZoneBytes[1] = (nameLength and 0xff).toByte()
                    System.arraycopy(nameBytes, 0, timeZoneBytes, 2, nameLength)
                    BleDebugLog.debug("TimeZoneNamevalue == " + ByteHexUtils.bytesToHex(timeZoneBytes))
                } else {
                    timeZoneBytes = byteArrayOf(0)
                }

                val totalLength = outputBytes.size + timeZoneBytes.size
                val combined = ByteArray(totalLength)

                // Only the first pass adds the header, so it sits in front of the first entry and
                // later entries are appended behind it. With "Paris" plus one city without a time
                // zone, the payload is 5 + 12 + 1 = 18 bytes.
                if (isFirstZone) {
                    val headerLength = 5
                    val headerPlusBody = ByteArray(totalLength + headerLength)

                    val nowSeconds = System.currentTimeMillis() / 1000
                    // ByteBuffer is big-endian by default, so bytes 4 to 7 hold the low 32 bits of
                    // the seconds count, most significant byte first.
                    val secondsBuffer = ByteBuffer.allocate(8).putLong(nowSeconds)
                    val secondsSlice = byteArrayOf(
                        secondsBuffer.get(4), secondsBuffer.get(5), secondsBuffer.get(6), secondsBuffer.get(
                            7
                        )
                    )
                    // The count is the list size, clocks without a time zone included. The
                    // fallback 1 applies only to a null list, and a null list never reaches this
                    // code.
                    val countSlice = byteArrayOf((cityLengthRef.element?.toByte() ?: 1.toByte()))

                    System.arraycopy(secondsSlice, 0, headerPlusBody, 0, secondsSlice.size)
                    System.arraycopy(countSlice, 0, headerPlusBody, 4, countSlice.size)
                    System.arraycopy(outputBytes, 0, headerPlusBody, headerLength, outputBytes.size)
                    System.arraycopy(timeZoneBytes, 0, headerPlusBody, headerLength + outputBytes.size, timeZoneBytes.size)
                    outputBytes = headerPlusBody
                    isFirstZone = false
                } else {
                    System.arraycopy(outputBytes, 0, combined, 0, outputBytes.size)
                    System.arraycopy(timeZoneBytes, 0, combined, outputBytes.size, timeZoneBytes.size)
                    outputBytes = combined
                }

                AppLogger.logTwoStrings("输出bytes====:", ByteHexUtils.bytesToHex(timeZoneBytes))
            }


        }


        LogUtils.logDebug("输出bytes==" + ByteHexUtils.bytesToHex(outputBytes))

        // The packet is sent even when there are no clocks; buildPacket(2, 16) then carries an
        // empty payload.
        sendDelayed(ManagerHolder.getHealthManager().buildPacket(2.toByte(), 16.toByte(), outputBytes))
    }

    /**
     * The payload is six bytes: year − 2000, month, day, hour, minute and second, each in the
     * units DateFormatUtils returns.
     */
    fun sendDate(date:Date) {
        sendDelayed(ManagerHolder.getHealthManager().buildPacket(
            10.toByte(),
            (-69).toByte(), byteArrayOf(
                (DateFormatUtils.getYear(date) - 2000).toByte(),
                DateFormatUtils.getMonth(date).toByte(),
                DateFormatUtils.getDay(date).toByte(),
                DateFormatUtils.getHour(date).toByte(),
                DateFormatUtils.getMinute(date).toByte(),
                DateFormatUtils.getSecond(date).toByte(),
            )
        ))
    }

    /**
     * Announces a track file to the watch in -95/9 as [name length, name bytes, start time as 4
     * bytes low first]. Only the low 32 bits of startTime are sent, so 0x01020304 goes out as 04
     * 03 02 01.
     */
    fun startTrajectorySend(startTime: Long,filePathName:String) {
        commandQueue.clear() //请求发送前，清除本地缓存


        val manager  = ManagerHolder.getHealthManager()
        val pathName = ByteHexUtils.stringToBytes(filePathName)
        val sTime = ByteArray(4)
        sTime[3] = (startTime shr 24).toByte()
        sTime[2] = (startTime shr 16).toByte()
        sTime[1] = (startTime shr 8).toByte()
        sTime[0] = (startTime shr 0).toByte()

        val value = ByteArray(1 + pathName.size + sTime.size)
        value[0] = (pathName.size  and 0xFF).toByte()
        System.arraycopy(pathName, 0, value, 1, pathName.size)
        System.arraycopy(sTime, 0, value, 1 + pathName.size, sTime.size)
        BleDebugLog.debug("name== " + ByteHexUtils.bytesToHex(pathName))
        BleDebugLog.debug("mDistance = " + ByteHexUtils.bytesToHex(sTime))
        BleDebugLog.debug("value = " + ByteHexUtils.bytesToHex(value))
        val packet = manager.buildPacket((-95).toByte(), 9.toByte(), value)
        sendDelayed(packet)


        // TRAJECTORY_SEND_START is posted right after scheduling, before the 80 ms delay of
        // sendDelayed has passed.
        val event = EventMessage().apply { type = "TRAJECTORY_SEND_START" }
        EventBus.getDefault().post(event)
        LogUtils.logDebug("轨迹文件名推送开始"+filePathName + " "+ System.currentTimeMillis() + " --" + ByteHexUtils.bytesToHex(packet) )
    }

    /**
     * Sends all named points of a track in one -95/5 packet. Each entry repeats the file name:
     * [name length, name, point count, 8-byte position, point-name length, point name]. nameLists
     * needs at least as many names as there are points, or the indexing throws.
     */
    fun sendTrackPoints(filePathNames: String, pointList: RealmList<*>, nameLists: RealmList<String>) {
        if (!isConnected())return
        var totalValue = byteArrayOf()
        // Only the Double items of pointList are kept before the conversion. An empty result sends
        // nothing, and so does a disconnected watch.
        var mTrackLatLng = RealmUtils.realmListToLatLngList(pointList.filterIsInstance<Double>())
        val mName = nameLists.toMutableList()
        if (mTrackLatLng.isEmpty()) return





        LogUtils.logDebug("输出trackLatLng=" + mTrackLatLng+"  name"+mName)
        val count = mTrackLatLng.size
        val name = ByteHexUtils.stringToBytes(filePathNames)
        mTrackLatLng.forEachIndexed { index, latLngBean ->
            val pointName = ByteHexUtils.stringToBytes(mName[index])
            BleDebugLog.debug("name = " +  name.size)
            BleDebugLog.debug("pointName = " +  pointName.size)
            BleDebugLog.debug("name = " +  ByteHexUtils.bytesToHex(name))
            BleDebugLog.debug("pointName = " +  ByteHexUtils.bytesToHex(pointName))
            // Entry size: with a 10-byte file name and a 4-byte point name, p = 1 + 10 + 8 + 1 + 4
            // + 1 = 25, which matches the fields written below.
            val p = 1+name.size + 8 + 1 + pointName.size + 1
            val value = ByteArray(p)
            value[0] = (name.size  and 0xFF).toByte() // packet name
            System.arraycopy(name, 0, value, 1, name.size)
            // The count byte is the total number of points. It is the same in every entry and
            // keeps only its low 8 bits.
            value[1 + name.size] = (count and 0xFF).toByte()
            val latLng = LocationUtils.encodeLatLng8(latLngBean.latitude, latLngBean.longitude)
            BleDebugLog.debug("pointName = " + ByteHexUtils.bytesToHex(latLng))
            System.arraycopy(latLng, 0, value, (1 + name.size) + 1, 8)
            value[1 + name.size + 8 + 1] = (pointName.size and 0xFF).toByte()
            System.arraycopy(pointName, 0, value, (1 + name.size) + 1 + 8 + 1, pointName.size)
            totalValue += value
            LogUtils.logDebug("输出trackLatLngtotalValue=" + ByteHexUtils.bytesToHex(totalValue))
        }

        commandQueue.clear() //  请求发送前，清除本地缓存
        sendDelayed(ManagerHolder.getHealthManager().buildPacket((-95).toByte(), 5.toByte(), totalValue))
    }

    fun setNotificationTime(hour: Int, minute: Int) {
        /**
         * 设置每日一言显示时间
         */
        LogUtils.logDebug("设置每日一言显示时间${hour} minute=${minute}")
        // The payload is [hour, minute] as single bytes, in packet 14/3.
        sendDelayed(ManagerHolder.getHealthManager().buildPacket(
            14.toByte(),
            3.toByte(), byteArrayOf(hour.toByte(),minute.toByte())
        ))
    }

    fun setVibrationMode(mode: Int) {
        // The preference is written before sending, so it holds the new mode even when sendDelayed
        // drops the frame because there is no connection.
        SharedPrefsUtils.putValue(mode,"device_vibration_mode")
        sendDelayed(ManagerHolder.getHealthManager().buildPacket(2.toByte(),(-14).toByte(), byteArrayOf(
            mode.toByte()

        )))
    }


    fun startFirmwareUpdate(filePath: String, address: String) {
        LogUtils.logError("startFirmware : DfuServiceListener")
        // Progress from the service only reaches bluetoothHelper once it is registered here.
        DfuServiceListenerHelper.registerProgressListener(
            AppContextHolder.getAppContext(),
            bluetoothHelper
        )
        // Configures the Nordic DFU service: the zip at filePath, the stored device name, no
        // foreground service, no notification, and the experimental buttonless service allowed in
        // secure DFU.
        val starter = DfuServiceInitiator(address)
            .setDeviceName(ManagerHolder.getSettingsManager().getDevice().deviceName)

        starter.setZip(filePath)
        starter.setForeground(false)
        val disableNotification = true

        starter.setDisableNotification(disableNotification)

        starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
        // A failing start is only logged, and the progress listener registered above stays
        // registered.
        try {
            starter.start(AppContextHolder.getAppContext(), OplayerDfuService::class.java)
        } catch (e: Exception) {
            LogUtils.logDebug(e)
        }
        LogUtils.logDebug("开始nodic 升级  filePath " + filePath + "   "+address + " ")
    }






    /**
     * Sends up to three weather packets through commandQueue: today's four values (3/48), up to 7
     * daily entries behind a date-and-city header (3/55), and, when valtwenty_four_hour_weather is
     * set, up to 24 hourly entries (3/56). Temperatures and codes are cut to bytes, so -5 goes out
     * as 0xFB.
     */
    override fun SendWeather2Device(
        city: String,
        temp: Double,
        tempHigh: Double,
        tempLow: Double,
        code: Int,
        weatherFutures: List<*>?
    ) {
        @Suppress("UNCHECKED_CAST") weatherFutures as List<LocalWeatherModel?>
        val dayMax = tempHigh.toInt()
        val dayMin = tempLow.toInt()
        val temperature = temp.toInt()
        val _todayWeather = HashMap<String, Int>()
        // Today's values pass through this map; any key that is missing after putTwoKeys is sent
        // as 0.
        SharedHelpers.putTwoKeys(dayMin, _todayWeather, "lowTemp", dayMax, "highTemp")
        _todayWeather["code"] = code
        _todayWeather["temp"] = temperature

        // 发送今天的天气数据
        val manager = ManagerHolder.getHealthManager()
        val currentCode = _todayWeather["code"] ?: 0
        val currentTemp = _todayWeather["temp"] ?: 0
        val tempMin = _todayWeather["lowTemp"] ?: 0
        val tempMax = _todayWeather["highTemp"] ?: 0

        // Today's packet is queued first, and sendBytes keeps all three packets in this order.
        sendBytes(
            manager.buildPacket(
                3.toByte(),
                48.toByte(),
                byteArrayOf(
                    tempMin.toByte(),
                    tempMax.toByte(),
                    currentCode.toByte(),
                    currentTemp.toByte()
                )
            )
        )

        // Today plus the coming days, at most 7 entries
        val currentDate = Date()
        val futureList = ArrayList<WeatherData>()
        val today = WeatherData()
        today.highTemp = dayMax
        today.lowTemp = dayMin
        today.temp = temperature
        today.code = code
        futureList.add(today)
        // Only forecast days later than the start of today, read as yyyy-MM-dd, are added after
        // today's entry. A date that does not parse throws ParseException out of this method.
        for (model in weatherFutures.toMutableList()) {
            if (model != null) {
                val modelDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(model.date)
                if (modelDate != null && SharedHelpers.todayMillis() < modelDate.time) {
                    val future = WeatherData()
                    future.highTemp = model.tempMax.toInt()
                    future.lowTemp = model.tempMin.toInt()
                    future.temp = model.temp.toInt()
                    future.code = model.weatherCode
                    futureList.add(future)
                }
            }
        }
        val futureManager = ManagerHolder.getHealthManager()
        if (futureList.isEmpty()) {
            throw IllegalArgumentException("send FutureWeather is null")
        }
        val cityBytes = ByteHexUtils.stringToBytes(city)
        val dayCount = Math.min(7, futureList.size)
        // The header is [year − 2000, month, day, hour, city length, city], and each day adds
        // [low, high, code, temp]. A 6-byte city with 5 days gives 5 × 4 + 6 + 5 = 31 bytes.
        val futureValue = ByteArray(dayCount * 4 + (cityBytes.size + 5))
        futureValue[0] = (DateFormatUtils.getYear(currentDate) - 2000).toByte()
        futureValue[1] = DateFormatUtils.getMonth(currentDate).toByte()
        futureValue[2] = DateFormatUtils.getDay(currentDate).toByte()
        futureValue[3] = DateFormatUtils.getHour(currentDate).toByte()
        futureValue[4] = cityBytes.size.toByte()
        System.arraycopy(cityBytes, 0, futureValue, 5, cityBytes.size)
        var offset = 5 + cityBytes.size
        for (i in 0 until dayCount) {
            val weather = futureList[i]
            futureValue[offset] = weather.lowTemp.toByte()
            futureValue[offset + 1] = weather.highTemp.toByte()
            futureValue[offset + 2] = weather.code.toByte()
            futureValue[offset + 3] = weather.temp.toByte()
            offset += 4
        }
        sendBytes(futureManager.buildPacket(3.toByte(), 55.toByte(), futureValue))

        if (SharedPrefsUtils.getBoolean("valtwenty_four_hour_weather",false)) {
            // Now plus the hourly forecast of the first day, at most 24 entries
            val hourDate = Date()
            val hourList = ArrayList<WeatherData>()
            val now = WeatherData()
            now.highTemp = dayMax
            now.lowTemp = dayMin
            now.temp = temperature
            now.code = code
            hourList.add(now)
            // Hourly entries take each hour's temperature but the first forecast day's high, low
            // and code. With no forecast days the method returns here, and the hourly packet is
            // not sent.
            val hourlyWeather = weatherFutures.firstOrNull()?.hourlyWeatherList
            val firstDay = weatherFutures.firstOrNull() ?: return
            hourlyWeather?.forEach { hourly ->
                val hour = WeatherData()
                hour.highTemp = firstDay.tempMax.toInt()
                hour.lowTemp = firstDay.tempMin.toInt()
                hour.temp = hourly.temperature.toInt()
                hour.code = firstDay.weatherCode
                hourList.add(hour)
            }
            val hourManager = ManagerHolder.getHealthManager()
            if (hourList.isEmpty()) {
                throw IllegalArgumentException("send FutureWeather is null")
            }
            val hourCityBytes = ByteHexUtils.stringToBytes(city)
            // The hourly packet uses the same header and 4-byte entries as the daily one. "Now"
            // plus 30 hourly values, 31 entries in all, is cut to 24.
            val hourCount = Math.min(24, hourList.size)
            val hourValue = ByteArray(hourCount * 4 + (hourCityBytes.size + 5))
            hourValue[0] = (DateFormatUtils.getYear(hourDate) - 2000).toByte()
            hourValue[1] = DateFormatUtils.getMonth(hourDate).toByte()
            hourValue[2] = DateFormatUtils.getDay(hourDate).toByte()
            hourValue[3] = DateFormatUtils.getHour(hourDate).toByte()
            hourValue[4] = hourCityBytes.size.toByte()
            System.arraycopy(hourCityBytes, 0, hourValue, 5, hourCityBytes.size)
            var hourOffset = 5 + hourCityBytes.size
            for (i in 0 until hourCount) {
                val weather = hourList[i]
                hourValue[hourOffset] = weather.lowTemp.toByte()
                hourValue[hourOffset + 1] = weather.highTemp.toByte()
                hourValue[hourOffset + 2] = weather.code.toByte()
                hourValue[hourOffset + 3] = weather.temp.toByte()
                hourOffset += 4
            }
            val hourPacket = hourManager.buildPacket(3.toByte(), 56.toByte(), hourValue)
            LogUtils.logDebug("24小时天气：  " + ByteHexUtils.bytesToHex(hourPacket))
            sendBytes(hourPacket)
        }
    }





    // BLE command manager: firmware upgrade start-up, the connection and pairing sequence,
    // GPS and music data sync, and device commands.
    // Members used here but declared elsewhere in the class:
    //   fun sendDelayed(bytes: ByteArray)
    //   fun sendBytes(bytes: ByteArray)
    //   fun sendRemindAlarms()
    //   fun isConnected(): Boolean
    //   fun resetWatch()




    private var mainHandlerA: MultiModeHandler? = MultiModeHandler(5, Looper.getMainLooper(), false)

    private var mainHandlerB: MessageHandler? = commandHandler

    /** The Realtek DFU helper of a running firmware upgrade (FirmwareUpdateCallback drives it). */
    var progressCallback: FirmwareUpgradeHelper? = null

    private var mCommand: Byte = 0







    private var connectTimeInt = 0



    /**
     * Prepares a PXI firmware upgrade. It fills the BleOtaInfo singleton, reads the firmware and
     * turns off auto-reconnect, then after 2 seconds opens a GATT connection through
     * GattConnectTask with mainHandlerA as listener. Nothing happens when the watch is not
     * connected.
     */
    fun startPxiFirmUpgrade(filePath: String) {
        val otaInfo = BleOtaInfo.instance
        otaInfo.address = "FF00"
        otaInfo.mac = "FF01"
        otaInfo.flags = 20
        otaInfo.deviceType = 10
        otaInfo.version = 10
        LogTags.logDebug("PXI 开始固件升级     $filePath   mConnectionState   ${isConnected()}")
        if (isConnected()) {
            val file = File(filePath)
            Date(file.lastModified())
            val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
            otaInfo.name = null
            // The version sits between "_V" and ".bin" in the file name
            val versionStart = fileName.lastIndexOf("_V")
            val versionEnd = fileName.lastIndexOf(".bin")
            // The version is the text between the last "_V" and the last ".bin":
            // "watch_V1.2.3.bin" gives "1.2.3". Without both markers, or with nothing between
            // them, name stays null.
            if (versionStart != -1 && versionEnd != -1) {
                val start = versionStart + 2
                if (versionEnd > start) {
                    val version = fileName.substring(start, versionEnd)
                    LogTags.logDebug("File name $version")
                    otaInfo.name = version
                }
            }
            otaInfo.firmware = CommonUtils.readFirmwareData(filePath)
            val gattCallback = BleGattCallback(0)
            OSportApplication.getContext()
            gattCallback.listener = mainHandlerA
            val model = AccountManager.getSettingsManager().getDeviceInfo()
            val remoteDevice: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(model.macAddress)
            AccountManager.getSyncManager().setAutoConnect(false)
            LogTags.logDebug("当前连接设备  name ${remoteDevice.name}  address   ${remoteDevice.address}")
            Handler(Looper.getMainLooper()).postDelayed(GattConnectTask(remoteDevice, gattCallback, 2), 2000L)
        } else {
            LogTags.logDebug("设备未连接")
        }
    }

    /**
     * Same flow as startPxiFirmUpgrade, but with OtaSettings, FirmwareReader and
     * CoapGattConnectTask, and with mainHandlerB as listener.
     */
    fun startPxiFirmUpgradeWithNotify(filePath: String) {
        val upgradeConfig = OtaSettings.instance
        upgradeConfig.lbsUUID = "FF00"
        upgradeConfig.bcsUUID = "FF01"
        upgradeConfig.bcmUUID = "FF02"
        upgradeConfig.packetLength = 20
        upgradeConfig.deviceType = 10
        upgradeConfig.mode = 10
        LogTags.logDebug("PXI 开始固件升级     $filePath   mConnectionState   ${isConnected()}")
        if (isConnected()) {
            val file = File(filePath)
            Date(file.lastModified())
            val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
            upgradeConfig.fileName = null
            // The version sits between "_V" and ".bin" in the file name
            var versionStart = fileName.lastIndexOf("_V")
            val versionEnd = fileName.lastIndexOf(".bin")
            if (versionStart != -1 && versionEnd != -1) {
                versionStart += 2
                if (versionEnd > versionStart) {
                    val version = fileName.substring(versionStart, versionEnd)
                    LogTags.logDebug("File name $version")
                    upgradeConfig.fileName = version
                }
            }
            upgradeConfig.firmware = FirmwareReader.read(filePath)
            // useCoapMode() runs after firmware is set.
            upgradeConfig.useCoapMode()
            val gattCallback = BleGattCallback(1)
            OSportApplication.getContext()
            gattCallback.listener = mainHandlerB
            val model = AccountManager.getSettingsManager().getDeviceInfo()
            val remoteDevice: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(model.macAddress)
            AccountManager.getSyncManager().setAutoConnect(false)
            LogTags.logDebug("当前连接设备  name ${remoteDevice.name}  address   ${remoteDevice.address}")
            Handler(Looper.getMainLooper()).postDelayed(CoapGattConnectTask(remoteDevice, gattCallback, 1), 2000L)
        } else {
            LogTags.logDebug("设备未连接")
        }
    }

    /**
     * Starts an RK upgrade through ActionRunnable(this, model, 17, filePath) 3 seconds later,
     * whatever the device type. For device type "3880", the queue is cleared and a reset scheduled
     * first; other types only lose auto-reconnect. The file bytes read here are used only in the
     * log lines.
     */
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
        if (model.deviceType == "3880") {
            // clearPendingCommands runs before resetWatch, so the reset, scheduled 80 ms later, is
            // not cleared along with the rest.
            clearPendingCommands()
            resetWatch()
        } else {
            AccountManager.getSyncManager().setAutoConnect(false)
        }
        Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this, model, 17, filePath), 3000L)
    }

    /**
     * Forgets DEVICE_RANDOM_MAC and reconnects to address when Bluetooth is on and the permission
     * is granted. It then turns auto-reconnect back on and clears pending commands. Without
     * BLUETOOTH_CONNECT it returns early and leaves auto-reconnect and the queue as they were; an
     * empty address skips only the connection step.
     */
    fun bindDeviceAddress(address: String) {
        LogTags.logDebug("address $address")
        SharedPrefsUtils.putValue("", "DEVICE_RANDOM_MAC")
        if (address.isNotEmpty()) {
            val device: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
            if (ContextCompat.checkSelfPermission(OSportApplication.getContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return // No permission to connect
            } else {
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
        // Unbinds the watch. The queue is cleared, the 4/0x42 frame is written directly rather
        // than queued, and a 5-second DisconnectTimerTask starts. A 4/67 reply of true clears the
        // stored binding before that task runs.
        LogTags.logDebug("disConnectBle")
        val unbindBytesZD = AccountManager.getHealthManager().buildCommand(4, 0x42.toByte())
        LogTags.logDebug("解除绑定 unbindBytesZD ")
        connectTimeInt = 0
        clearPendingCommands()
        AccountManager.getSyncManager().sendData(unbindBytesZD)
        bleCallbackQueue.o(5000, DisconnectTimerTask(this))
    }

    override fun chageLanguage() {
        // The language byte comes from the app locale and the screen value from system_screen
        // (default 6); 24-hour mode is on unless IS_12HOURFORMAT is set.
        val language = AccountManager.getHealthManager().languageCode(LocaleUtils.getLanguage(ContextHolder.context))
        val healthManager = AccountManager.getHealthManager()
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
        // The payload is [0, 0, gestureOn ? 1 : 0] in command 4/0x4a; the enable argument is not
        // part of it.
        val gestureBytesZD = healthManager.buildCommand(0x04, 0x4a.toByte(), byteArrayOf(0, 0, if (gestureOn) 1 else 0))
        sendDelayed(gestureBytesZD)
        LogTags.logDebug("手势控制 gestureBytesZD  ${ByteHexUtils.toHex(gestureBytesZD)}")

    }

    override fun findDevice() {
        // Command 5/0x50 with no payload.
        val bytes = AccountManager.getHealthManager().buildCommand(5, 0x50.toByte())

        sendDelayed(bytes)
    }

    override fun delReminds(reminds: RemindModel) {
        // The model passed in is not read; the alarm list stored for the device is sent again in
        // full.
        sendRemindAlarms()
    }


    /**
     * Reads a device byte from the scan record, stores the pairing flag and then starts
     * connDevice.
     */
    override fun bindBle(bluetoothLeDevice: BluetoothDeviceInfo) {
        LogTags.logDebug(" Oplayer Manager 连接设备    $bluetoothLeDevice ")

        val scanRecord = bluetoothLeDevice.scanResult.scanRecord.bytes ?: ByteArray(0)

        var mfrData: ByteArray? = null

        // The 19 bytes after the first 0x56 marker carry the device data
        var i = 0
        // Looks for the first 0x56 byte that has at least 19 bytes behind it and copies those 19
        // bytes. With the marker at index 5, bytes 6 to 24 are copied, and byte 23 of the record
        // becomes connectionState.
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
            // Byte 17 of the copied data, read unsigned (0 to 255), replaces connectionState
            // before DbWriteAction(11, macAddress, this) is written.
            connectionState = mfrData[17] and 0xFF

            LogTags.logDebug("解析設備OPLAYER_BLE_YDS_UUID=$connectionState")
            val macAddress = bluetoothLeDevice.scanResult.bleDevice.macAddress
            RealmFactory.db.writeBlocking(DbWriteAction(11, macAddress, this))

        }

        val oplayerBle = bluetoothLeDevice.isPair
        SharedPrefsUtils.putValue(oplayerBle, "oplayer_device_pair")
        connDevice(bluetoothLeDevice.scanResult.bleDevice.macAddress, "")
    }

    /**
     * connectionState is reloaded from the bound device's type, or 0 when that type is not a
     * number. Value 1 sets device_ring_off; value 2 sets device_ring_off and
     * device_screenless_bracelet. The connection itself starts one second later in
     * BluetoothConnectTask, with the stored pairing flag.
     */
    override fun connDevice(address: String, deviceName: String?) {
        connectionState = AccountManager.getSettingsManager().getBoundDevice().deviceType.toIntOrNull() ?: 0
        if (connectionState == 1) {
            SharedPrefsUtils.putValue(true, "device_ring_off")
        } else if (connectionState == 2) {
            SharedPrefsUtils.putValue(true, "device_ring_off")
            SharedPrefsUtils.putValue(true, "device_screenless_bracelet")

        }
        connected = false
        val oplayerPair = SharedPrefsUtils.getBoolean("oplayer_device_pair", false)
        LogTags.logDebug(" Oplayer Manager oplayerPair    $oplayerPair")

        Handler(Looper.getMainLooper()).postDelayed(BluetoothConnectTask(1, address, oplayerPair), 1000)
    }

    fun sendBytesWithTimeout(bytes: ByteArray) {
        // Arms handler's 5-second timer with a TimeoutResendTask for this frame; sendNextCommand
        // calls this after every frame it writes.
        handler?.o(5000L, TimeoutResendTask(3, bytes, this))
    }

    /**
     * Queues the start-up sequence after pairing: a 1/0x12 request, language and screen, time
     * format, then 0x12/0x08, 0x02/0x2e, 0x16/0x05 and 0x04/0x60, followed by the user info
     * through the settings manager and the current music state. The queue is emptied first, so
     * these frames go out in this order.
     */
    fun syncDataOnConnect() {
        LogTags.logDebug("数据同步 deviceConnectedSuccess ")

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

        // Music state: playing as 1 or 0, volume percent, maximum, current volume, and mute as a
        // boolean.
        sendBytes(AccountManager.getHealthManager().buildMusicStateCommand(if (isPlaying) 1 else 0, volumePercent, maxVolume, volume, mute != 0))

        val commandSize = commandQueue.size
    }

    /**
     * Drops this manager's queue and resets the sync manager's dataQueue, when there is one,
     * through its fields a and c. c must be a LinkedList, or the cast throws. alarmList,
     * commandList and commandInFlight keep their contents and values.
     */
    fun clearPendingCommands() {
        commandQueue.clear()
        val currentCommand = AccountManager.getSyncManager().dataQueue
        if (currentCommand != null) {
            currentCommand.a = false
            (currentCommand.c as LinkedList<*>).clear()
        }
    }

    /**
     * Sends a position as 10 bytes in 0x02/0x51: four bytes each from the scaled latitude and
     * longitude, then two altitude bytes taken from intToBytes in the order index 1, index 0. The
     * frame goes through commandQueue.
     */
    private fun sendGpsWith(latitude: Double, longitude: Double, altitude: Double) {
        // Coordinates are scaled by 1,000,000 and rounded, so 31.2304 becomes 31230400.
        val latArray = ByteHexUtils.longToBytes(Math.round(latitude * 1000000))
        val lonArray = ByteHexUtils.longToBytes(Math.round(longitude * 1000000))
        // The altitude is truncated to whole units: 35.9 becomes 35.
        val altitudeArray = ByteHexUtils.intToBytes(altitude.toInt())

        val bytes = BluetoothSyncManager.getInstance().buildCommand(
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

    /**
     * Chooses the coordinates to send. OSportApplication.lastLocation wins over the last known
     * location, which wins over having no location at all. Only when neither exists do latitude
     * and longitude stay 0 and the altitude take the speed argument.
     */
    fun sendGpsLocation(speed: Double) {
        val curLocation = CommonUtils.getLastKnownLocation()
        var latitude = 0.0
        var longitude = 0.0
        var altitude = if (speed == 0.0) 0.0 else speed

        if (curLocation != null) {
            latitude = curLocation.latitude
            longitude = curLocation.longitude
            altitude = curLocation.altitude

        }
        val mLocation = OSportApplication.lastLocation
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
        // The music command is built twice from the same name and singer, once for the log and
        // once for sending.
        var hex = ByteHexUtils.toHex(AccountManager.getHealthManager().buildMusicInfoCommand(musicName, musicSinger))

        LogTags.logDebug("同步音乐信息：${hex.length} $hex")
        sendDelayed(AccountManager.getHealthManager().buildMusicInfoCommand(musicName, musicSinger))
    }

    /**
     * 开关
     */
    fun setMessagePushSwitch(value: Long) {
        LogTags.logDebug("设置消息推送开关：$value ")

        // The frame is sent only when notification_switch_support is set, and negative values
        // count as 0.
        if (SharedPrefsUtils.getBoolean("notification_switch_support", false)) {

            var mValue = value
            if (mValue < 0) {
                mValue = 0
            }
            val healthManager = AccountManager.getHealthManager()
            // The value is turned into big-endian bytes through its hex text, and those bytes are
            // reversed into 8 bytes, low byte first: 4660 (hex 1234) gives [0x34, 0x12, 0, 0, 0,
            // 0, 0, 0]. A result of more than 8 bytes is sent as it is, unreversed.
            val binArr = ByteHexUtils.hexToBytes(BigInteger(mValue.toString() + "").toString(16))
            var timeData: ByteArray? = null
            LogTags.logDebug("输出binArr==${ByteHexUtils.toHex(binArr)}--${binArr.size}")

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


    /**
     * Set by pairDevice.
     */
    var pairRequested: Boolean = false
    /** This manager's listener with the sync manager's Fundo BLE connection (BleConnector). */
    val connectListener by lazy { FundoConnectListener(this) }
    /**
     * Holds frames that sendNextCommand takes before commandList and commandQueue; handleDialEvent
     * puts its dial requests here when the queue is busy.
     */
    val alarmList: ArrayList<ByteArray> = ArrayList()
    /**
     * Holds frames that sendNextCommand takes after alarmList and before commandQueue.
     */
    val commandList: ArrayList<ByteArray> = ArrayList()
    /**
     * Sent together with appSecret in the request of fetchAuthInfo.
     */
    var addressTag: String? = null
    var appSecret: String? = null

    /**
     * The key and id the watch was bound with, sent ahead of the server's auth code. Held here;
     * nothing in this tree sets them, so the auth payload then starts with the 0x40 byte.
     */
    var bindKey: String? = null
    var bindId: String? = null

    /**
     * Asks the watch for its list of local track files again (the -95/2 reply starts the next pass).
     * The bytes of that request are not in the app's code, so this logs and sends nothing.
     */
    fun getTrackList() {
        LogUtils.d("getTrackList: the track list request is not known; nothing is sent")
    }

    /**
     * The Fundo connection reports a failed or lost link: the queued commands are dropped and
     * nothing is taken as in flight, so the next connection starts with an empty queue.
     */
    fun onConnectFailed() {
        clearPendingCommands()
        commandInFlight = false
    }

    override fun onBTOff() {
    }

    /**
     * Empties the local queue and schedules a 16/8 frame with no payload.
     */
    fun clearCommandQueue(force: Boolean) {
        commandQueue.clear()
        sendDelayed(BluetoothSyncManager.getInstance().buildCommand(16, 8, byteArrayOf()))
    }

    override fun queryPower() {
        val sender = AccountManager.getHealthManager()
        CommandLog.log("发送指令请求电量")
        // Sends command 4/64. The watch answers with 4/65, whose battery level is clamped and
        // stored.
        sendDelayed(sender.buildSimpleCommand(4, 64))
    }

    // Falls back to true when the top task can't be read.
    fun isFirmwareActivityTop(): Boolean {
        var isTop = true
        try {
            // getRunningTasks is deprecated and reports only this app's own tasks on current
            // Android.
            val topActivity: ComponentName = (ContextProvider.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getRunningTasks(1)[0].topActivity!!
            isTop = topActivity.className == FirmwareUpdateActivity::class.java.name
        } catch (e: Exception) {
        }
        return isTop
    }

    override fun isCameraActivityTop(): Boolean {
        return DeviceManagerHelper.isCameraActivityTop()
    }

    /**
     * Answers whether the pointer screen is on top, as DeviceManagerHelper.isPointerActivityTop
     * reports it.
     */
    fun isUpdateAvailable(): Boolean {
        return DeviceManagerHelper.isPointerActivityTop()
    }

    /**
     * Answers whether PointerFirstActivity is on top, as
     * DeviceManagerHelper.isPointerFirstActivityTop reports it.
     */
    fun isUpdateDownloaded(): Boolean {
        return DeviceManagerHelper.isPointerFirstActivityTop()
    }

    /**
     * Writes the next frame or ends the run. Each call first clears the in-flight state. With the
     * link down or commandQueue empty, it posts a sticky command_sync_completed, empties the queue
     * and stops the timer; otherwise alarmList comes first, then commandList, then commandQueue.
     * The empty test looks only at commandQueue, so frames in the two lists go out only while
     * commandQueue holds something.
     */
    @Synchronized
    fun sendNextCommand() {
        commandInFlight = false
        commandCounter = 0
        if (!isConnected() || commandQueue.isEmpty()) {
            BleDebugLog.log("")
            EventDispatcher.getDefault().postSticky(EventMessage().apply { type = "command_sync_completed" })
            commandQueue.clear()
            handler.p()
        } else {
            commandInFlight = true
            // Alarm commands go first, then priority commands, then the main queue.
            val alarmCmd = if (alarmList.isNotEmpty()) alarmList.first().also { alarmList.remove(it) } else null
            val priorityCmd = if (commandList.isNotEmpty()) commandList.first().also { commandList.remove(it) } else null
            val bArr = alarmCmd ?: priorityCmd ?: commandQueue.poll()
            // The frame is written directly through the sync manager; commandQueue only sets the
            // order of frames.
            AccountManager.getSyncManager().sendData(bArr)
            // bArr[6] and bArr[7] need a frame of at least 8 bytes. A shorter frame makes the
            // index access throw after the frame has already been written.
            cmdHead = if (bArr != null) bArr[6] else 0
            commandType = if (bArr != null) bArr[7] else 0
            // Bytes 6 and 7 (the frame id) and 8 (the command head), which the watch's answer repeats.
            cmdFlag = bArr?.getOrNull(8) ?: 0
            BleDebugLog.log("命令发送 nextCommand 发送数据 " + ByteHexUtils.toHex(bArr))
            // The timeout starts after the frame is written; if it fires before the reply arrives,
            // TimeoutResendTask gets the frame.
            sendBytesWithTimeout(bArr)
            val size = commandQueue.size
            FactoryHolder.getInstance()
        }
    }

    /**
     * The argument is not read. The unit and the temperature unit come from CURR_UNIT and
     * CURR_UNIT_TEMP, so callers have to store both before calling. onTempChange works the same
     * way.
     */
    override fun onMetricUnitChange(isMetric: Boolean) {
        val unit = SharedPrefsUtils.getInt("CURR_UNIT", 0)
        val tempUnit = SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0)
        sendDelayed(AccountManager.getHealthManager().buildUnitCommand(unit, tempUnit))
    }

    override fun isOpenCamera(open: Boolean) {
        // The payload is [1] to open and [0] to close, in 4/0x46; busy is set in both cases.
        busy = true
        LogHelper.logBoolean("", open)
        if (open) {
            val command = AccountManager.getHealthManager().buildCommand(4, 0x46.toByte(), byteArrayOf(1))
            LogHelper.logString("", ByteHexUtils.toHex(command))
            sendDelayed(command)
        } else {
            val command = AccountManager.getHealthManager().buildCommand(4, 0x46.toByte(), ByteArray(1))
            LogHelper.logString("", ByteHexUtils.toHex(command))
            sendDelayed(command)
        }
    }

    override fun isConnected(): Boolean {
        val connection = AccountManager.getSyncManager().bleConnection
        // Connected means state 2 (BluetoothProfile.STATE_CONNECTED); a missing connection counts
        // as state 0.
        return (connection?.connectionState ?: 0) == 2
    }

    override fun onDestroy() {
        // Only a global flag is set; queues and timers keep running.
        BleFlags.destroyed = true
    }

    override fun onTempChange(isCelsius: Boolean) {
        val unit = SharedPrefsUtils.getInt("CURR_UNIT", 0)
        val tempUnit = SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0)
        sendDelayed(AccountManager.getHealthManager().buildUnitCommand(unit, tempUnit))
    }

    override fun phoneIDLE() {
        // 空闲，挂断电话
        BleDebugLog.log("OplayerManager phoneIDLE 挂断电话！")
        // Command 13/2 through the queue.
        sendBytes(AccountManager.getHealthManager().buildSimpleCommand(13, 2))
    }

    fun calibratePointer(pointer: Int, direction: Int, action: Int) {
        val pointerValue = if (pointer == 1) 1 else 0
        // The direction byte is inverted: calibratePointer(1, 1, 0) sends [1, 0, 0], and
        // calibratePointer(1, 2, 1) sends [1, 1, 1].
        val directionValue = if (direction == 1) 0 else 1
        val actionValue = if (action == 1) 1 else 0
        val sb = "输出指针校准==：$pointerValue++$directionValue++$actionValue"
        BleDebugLog.log(sb)
        val bArr = BluetoothSyncManager.getInstance().buildCommand(16, 6, byteArrayOf(pointerValue.toByte(), directionValue.toByte(), actionValue.toByte()))
        sendDelayed(bArr)
    }

    /**
     * Switches the watch's pointer (hand calibration) mode on or off, as the pointer screen asks
     * on opening and on back. No first-commit code shows the command for this, so it only logs
     * that the watch command is not known; the calibration moves go through [calibratePointer].
     */
    fun setPointerMode(on: Boolean) {
        BleDebugLog.log("setPointerMode($on): the watch command for this is not known")
    }

    /**
     * Decides the pairing answer. address and deviceMac are the mac and uuid the watch reported. A
     * rebind pairs when the watch reports FFFFFFFFFFFF or when both values match what is stored; a
     * new bind pairs only while a connection screen is on top. Every other case clears the data
     * and rebinds to ComponentUtilsAliases.h(), except bound device types 1 and 2, which only post
     * password_pair_state_reset_watch.
     */
    fun pairDevice(address: String, deviceMac: String, isNewBind: Boolean) {
        pairRequested = true
        val currentAccountKey = com.jieli.component.utils.ComponentUtilsAliases.h()
        if (!isNewBind) {
            // The stored DEVICE_RANDOM_MAC replaces the value of ComponentUtilsAliases.h() when it
            // is not empty.
            var string = SharedPrefsUtils.getString("DEVICE_RANDOM_MAC", "")
            val length = string.length
            var accountKey = currentAccountKey
            if (length != 0) {
                accountKey = string
            }
            if (address.equals("FFFFFFFFFFFF", true)) {
                val buildPairCommand = AccountManager.getHealthManager().buildPairCommand(accountKey, ByteHexUtils.hexToBytes(SharedPrefsUtils.getString("DEVICE_MAC", "000000000000")))
                BleDebugLog.log("发送配对指令 bytesZD =  " + ByteHexUtils.toHex(buildPairCommand))
                // The pair command and, after the status update, the bind command 2/64 both go
                // through the queue, so they leave in that order.
                sendBytes(buildPairCommand)
                AccountManager.getUserManager().sendStatus("CONNECTION_SUCCESS")
                sendBindCommand()
                return
            } else if (accountKey.replace(":", "").equals(address, true) && deviceMac.equals(SharedPrefsUtils.getString("DEVICE_MAC", "000000000000"), true)) {
                val buildPairCommand2 = AccountManager.getHealthManager().buildPairCommand(accountKey, ByteHexUtils.hexToBytes(SharedPrefsUtils.getString("DEVICE_MAC", "000000000000")))
                BleDebugLog.log("发送配对指令 bytesZD =  " + ByteHexUtils.toHex(buildPairCommand2))
                sendBytes(buildPairCommand2)
                AccountManager.getUserManager().sendStatus("CONNECTION_SUCCESS")
                sendBindCommand()
                return
            } else {
                BleDebugLog.log("被其他设备连接")
                val status = AccountManager.getSettingsManager().getBoundDevice().deviceType.toIntOrNull() ?: 0
                this.connectionState = status
                if (status == 1 || status == 2) {
                    EventDispatcher.getDefault().post(EventMessage().apply { type = "password_pair_state_reset_watch" })
                    return
                }
                HealthDataManager.clearDatabase()
                bindDeviceAddress(currentAccountKey)
                AccountManager.getUserManager().sendStatus("CONNECTION_FAILED")
                EventDispatcher.getDefault().post(EventMessage("CONNECTION_FAILED", true))
                return
            }
        } else {
            val isConnTop = isInSmartDeviceActivity()
            LogHelper.logBoolean("isConnTop   ", isConnTop)
            if (isConnTop) {
                // A new bind stores ComponentUtilsAliases.h() as DEVICE_RANDOM_MAC, and the next
                // rebind compares against that value.
                SharedPrefsUtils.putValue(currentAccountKey, "DEVICE_RANDOM_MAC")
                val buildPairCommand3 = AccountManager.getHealthManager().buildPairCommand(currentAccountKey, ByteHexUtils.hexToBytes(SharedPrefsUtils.getString("DEVICE_MAC", "000000000000")))
                BleDebugLog.log("发送配对指令  bytesZD = " + ByteHexUtils.toHex(buildPairCommand3))
                sendBytes(buildPairCommand3)
                return
            } else {
                // Outside the connection screens a new bind is refused: the data is cleared, the
                // binding reset and the failure posted.
                BleDebugLog.log("")
                EventDispatcher.getDefault().post(EventMessage("CONNECTION_FAILED_RESET", true))
                HealthDataManager.clearDatabase()
                bindDeviceAddress(currentAccountKey)
                EventDispatcher.getDefault().post(EventMessage("BLUETOOTH_MESSAGE", "CONNECTION_FAILED"))
                return
            }
        }
    }

    override fun resetWatch() {
        // Command 12/-57 (0xC7) through sendDelayed.
        sendDelayed(AccountManager.getHealthManager().buildSimpleCommand(12, (-57).toByte()))
    }

    fun sendBindCommand() {
        // Command 2/64 through the queue.
        sendBytes(AccountManager.getHealthManager().buildSimpleCommand(2, 64))
    }

    /**
     * Adds connectListener to the sync manager's listener list once and hands the list to the
     * connection. With no connection yet, it returns without adding anything, so it has to run
     * again once a connection exists.
     */
    override fun registerListener() {
        val syncManager = AccountManager.getSyncManager()
        val fundoConnectListener = connectListener
        if (fundoConnectListener == null) {
            Log.d("[FundoBluetoothManager]", "FundoConnectListener is null")
            return
        }
        val bleBluetooth = syncManager.bleConnection
        if (bleBluetooth == null) {
            Log.d("[FundoBluetoothManager]", "BLEBluetooth is null")
            return
        }
        val deviceList = syncManager.deviceList
        if (deviceList.contains(fundoConnectListener)) {
            return
        }
        deviceList.add(fundoConnectListener)
        @Suppress("UNCHECKED_CAST")
        bleBluetooth.setListeners(deviceList as ArrayList<FundoConnectListener>)
    }

    override suspend fun reConnDfuDevice(filePath: String) {
        // Uses the mac of the stored device as the DFU target.
        startFirmwareUpdate(filePath, AccountManager.getSettingsManager().getDeviceInfo().macAddress)
    }

    /**
     * Handles dial events by type: 132 starts a TrajectoryRunnable thread, 129 copies the current
     * dial's id lists into RealmLists and writes them with TrajectoryTask, and 0 refreshes the
     * dial data and stores the support flags.
     */
    fun handleDialEvent(event: DailViewPicInfoEvent) {
        BleDebugLog.log(event.toString() + "")
        when (event.type) {
            132 -> Thread(TrajectoryRunnable(10, event, this)).start()
            129 -> {
                // An event without currentDial is ignored.
                val locationInfo = event.currentDial ?: return
                val currentAccountKey = com.jieli.component.utils.ComponentUtilsAliases.h()
                val endPoints = RealmList<Long>()
                val latLngPoints = RealmList<Long>()
                for (point in locationInfo.customDialIds) {
                    endPoints.add(point)
                }
                for (point in locationInfo.dialIds) {
                    latLngPoints.add(point)
                }
                RealmDatabase.realm.writeBlocking(TrajectoryTask(this, currentAccountKey, locationInfo, endPoints, latLngPoints))
            }
            0 -> {
                // Index 1 or 2 asks for dial info with two identical 0x16/0x01 frames. With
                // commandQueue empty, they are written at once and bypass the queue; otherwise
                // they go to alarmList, where sendNextCommand takes them before any queued frames.
                if (event.index == 1 || event.index == 2) {
                    val CMD_DIAL_INFO_SET: Byte = 0x16
                    val CMD_DIAL_INFO_GET: Byte = 0x01
                    val buildCommand = AccountManager.getHealthManager().buildCommand(CMD_DIAL_INFO_SET, CMD_DIAL_INFO_GET, byteArrayOf())
                    val buildCommand2 = AccountManager.getHealthManager().buildCommand(CMD_DIAL_INFO_SET, CMD_DIAL_INFO_GET, byteArrayOf())
                    if (commandQueue.isEmpty()) {
                        AccountManager.getSyncManager().sendData(buildCommand)
                        AccountManager.getSyncManager().sendData(buildCommand2)
                    } else {
                        alarmList.add(buildCommand)
                        alarmList.add(buildCommand2)
                    }
                } else {
                    BleDebugLog.log("DIAL_MAIN_FRAGMENT_REFRESH")
                    // Any other index posts a DialRefreshRunnable on the main thread after 3
                    // seconds.
                    Handler(Looper.getMainLooper()).postDelayed(com.huawei.hms.locationSdk.DialRefreshRunnable(10), 3000L)
                }
                // These preference writes and the sticky DIAL_KCT_SUPPORT event happen for every
                // index; missing support flags are stored as false.
                SharedPrefsUtils.putValue(event.index, "oplayer_device_dial_version")
                SharedPrefsUtils.putValue(event.support?.firstFlag ?: false, "device_support_dial")
                SharedPrefsUtils.putValue(event.support?.secondFlag ?: false, "device_support_bg_switch")
                EventDispatcher.getDefault().postSticky(EventMessage().apply { type = "DIAL_KCT_SUPPORT" })
            }
        }
    }

    /**
     * Reads the auth URL from remote configuration and requests the auth info. An empty or
     * malformed URL makes parsed a failure, and then no request is made.
     */
    fun fetchAuthInfo() {
        val parsed = runCatching {
            val string = if (AppChannel.getInstance().useHuaweiConfig)
                HuaweiConfigProvider.getInstance().getAgcConfig().getValueAsString("yzl_get_auth_info_url")
            else FirebaseConfigProvider.getInstance().getRemoteConfig().getString("yzl_get_auth_info_url")
            if (string.isEmpty()) "" else string
        }.mapCatching { str ->
            BleDebugLog.log("getAuthInfo authInfoUrl $str")
            URL(str)
        }
        if (parsed.isSuccess) {
            val url = parsed.getOrThrow()
            val parameter: CommonServerParameter = OSportApplication.commonServerParameter
            // The Retrofit base is the protocol and host only, and the full URL is passed to
            // getAuthInfo. The request runs on the IO scheduler, and AuthInfoConsumer gets the
            // result on the main thread.
            RetrofitManager.createRetrofit(url.protocol + "://" + url.host)
                .create(AuthApi::class.java)
                .getAuthInfo(
                    url.toString(),
                    parameter.getValueMap(),
                    parameter.crcValueMap,
                    addressTag,
                    appSecret
                )
                .subscribeOn(BackgroundSchedulers.IO)
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(
                    AuthInfoConsumer(this),
                    ManagerCallbacks.AUTH_INFO_ERROR,
                    DeviceEventRunnable(22)
                )
        }
        if (parsed.exceptionOrNull() != null) {
            BleDebugLog.log("")
        }
    }



    var lastTime: Long = 0L
    var sendCount = 0
    /** The data of the flash transfer under way (AGPS or dial): what [beginFlashTransfer] keeps in [flashData]. */
    val firmwareBytes: ByteArray? get() = flashData
    /**
     * Packet count of the flash transfer, from PackUtils.getPackCount in the ready reply.
     */
    var mCount = 0
    /**
     * Keeps the -125/2 data so that a successful password pairing (-124/2) can call pairDevice
     * with it.
     */
    var currentDataMap: HashMap<String, Any?>? = null
    var isConnect = false
    lateinit var deviceDisplayConfig: DeviceDisplayConfig
    /**
     * Auth progress: 0 for none, 1 after the feature bits report auth support, 2 after the -90/2
     * reply has sent the auth command. The < 2 test keeps a state of 2 from going back to 1.
     */
    var authState = 0
    var trackIndex = 0
    var index = 0
    /**
     * Live step deltas are posted only while this is true.
     */
    var sportStarted = false
    /**
     * When true, the next 4/70 camera-open report is consumed once and this flag is cleared.
     */
    var cameraOpening = false
    /**
     * Step-count baseline of the live step report; 0 means the next report becomes the new
     * baseline.
     */
    var stepSequence = 0
    var baseDistance = 0f
    var sportSteps = 0
    var sportCalories = 0f
    var sportDistance = 0f
    // Written by BleDeviceManager's sport push; nothing in the watch protocol reads them back.
    var sportSeconds = 0
    var sportPace = 0f
    var sportSpeed = 0f

    /** Drops the step, distance and calorie baselines, so the next live step report starts a new sport at 0. */
    fun clearSportCache() {
        stepSequence = 0
        baseDistance = 0f
        baseCalorie = 0f
    }

    /** Sport start/pause/resume/end commands (type 0x81) go through the command queue. */
    fun sendSportCommand(bytes: ByteArray) = sendBytes(bytes)

    override fun writeCommand(bytes: ByteArray) = sendBytes(bytes)

    /**
     * Starts or stops a measurement on the watch (type 2, 0x71). kind is the watch's measure
     * code, the same numbers its 0x72 end report uses: 1 heart rate, 2 SpO2, 3 blood pressure,
     * 4 stress, 5 breathing, 6 HRV.
     */
    fun sendMeasure(kind: Int, isStart: Boolean) {
        sendBytes(
            AccountManager.getHealthManager().buildCommand(
                0x02.toByte(), 0x71.toByte(),
                byteArrayOf(kind.toByte(), (if (isStart) 1 else 0).toByte())
            )
        )
    }
    var deviceName: String? = null
    /**
     * Time of the last photo taken from the watch. It starts at construction time, so a 4/71
     * report within 3.5 s of creation is ignored.
     */
    var createdTime: Long = System.currentTimeMillis()
    /**
     * Created on first use; it receives the -96/2 audio payloads.
     */
    val audioRecorder: AudioRecorder by lazy { AudioRecorder() }
    var trackList: List<*>? = null

    /** The watch's local track files (maps with name, fileLength and notModify) the -95/2 reply listed. */
    @Suppress("UNCHECKED_CAST")
    val localTrackList: List<HashMap<String, Any?>>
        get() = (trackList ?: emptyList<Any?>()) as List<HashMap<String, Any?>>

    /** Names of the track files requested so far, in order; localTrackIndex is the next reply's. */
    var localTrackNames = ArrayList<String>()
    var localTrackIndex = 0
    var queueIndex = 0
    val cacheList: ArrayList<Any?> = ArrayList()
    var appPlatform: String = ""
    var uuid: String = ""
    var authType: String = ""

    /**
     * Dispatches a message received from the watch by its main type and type.
     */
    override fun handleDeviceMessage(type: Byte, subType: Byte, anys: Any) {
        // Every reply goes to BleReceiveDispatcher first and then through the branches below. Each
        // branch casts anys to the type it expects, and a different type throws out of this
        // method.
        BleReceiveDispatcher.instance.dispatchReceive(type, subType)
        // Type -125 starts the connection: subtype 1 means no pairing is needed and syncing
        // begins, and subtype 2 carries the pairing data.
        if (type.toInt() == -125) {
            if (subType.toInt() == 1) {
                LogUtils.d("不支持配对 直接链接")
                UserManager.getInstance().updateConnectStatus("CONNECTION_SUCCESS")
                syncDataOnConnect()
                isConnect = true
            } else if (subType.toInt() == 2) {
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                currentDataMap = map
                val isNeedBind: Boolean = map["isNeedBind"] as Boolean
                val targetMac: String = map["mac"] as String
                val targetPlatform: String = map["uuid"] as String
                val pairValue: Int = map["pairValue"] as Int

                // pairValue 0 skips the password step and goes straight to pairDevice.
                if (pairValue == 0) {
                    LogUtils.d("不进行应用层密码配对$isNeedBind $targetMac $targetPlatform")
                    pairDevice(targetMac, targetPlatform, isNeedBind)
                } else {
                    val inSmartDeviceActivity: Boolean = isInSmartDeviceActivity()
                    val equalsBand = targetMac.equals("FFFFFFFFFFFF", true)

                    // The stored values are compared without colons and without case: the watch's
                    // mac against DEVICE_RANDOM_MAC, and its uuid against DEVICE_MAC.
                    var macAddress = SharedPrefsUtils.getString("DEVICE_RANDOM_MAC", "")
                    var deviceAddress = SharedPrefsUtils.getString("DEVICE_MAC", "000000000000")

                    if (macAddress != "") {
                        macAddress = macAddress.replace(":", "").trim()
                    }

                    if (deviceAddress != "") {
                        deviceAddress = deviceAddress.replace(":", "").trim()
                    }
                    val macMatches = targetMac.equals(macAddress, true)
                    val platformMatches = targetPlatform.equals(deviceAddress, true)
                    LogUtils.d("需要进行应用层密码配对 " + inSmartDeviceActivity + "  " + equalsBand + " mac" + targetMac + " nextMac" + macAddress + " " + targetPlatform + "  " + deviceAddress + " " + macMatches + " " + platformMatches)
                    //如果存在  isNotBind 等于true时可以直接连接不需要配对
                    var isNotBind = false
                    if (targetMac.equals(macAddress, true) && targetPlatform.equals(deviceAddress, true)) {
                        isNotBind = true
                    }
                    // The password step is offered when a connection screen is on top, when the
                    // watch reports FFFFFFFFFFFF, or when both stored values match. Otherwise the
                    // binding is reset and the connection fails.
                    if (!inSmartDeviceActivity && !equalsBand && !isNotBind) {
                        val currentMac: String = com.jieli.component.utils.ComponentUtilsAliases.h()
                        app.callbacks.EventBus.getDefault().post(EventMessage("CONNECTION_FAILED_RESET", true))
                        SettingsManager.getInstance().clearDatabase()
                        bindDeviceAddress(currentMac)
                        app.callbacks.EventBus.getDefault().post(EventMessage("BLUETOOTH_MESSAGE", "CONNECTION_FAILED"))
                    } else {
                        LogUtils.d("需要进行应用层密码配对")
                        // The watch's answer to sendPassword arrives as -124/2, which relies on
                        // currentDataMap.
                        app.callbacks.EventBus.getDefault().post(EventMessage("password_pair"))
                    }
                }
            }

        } else if (type.toInt() == 4) {
            LogUtils.d("设备命令 mainType = $type,type = $subType,anys = $anys")
            if (subType.toInt() == 67) {
                LogUtils.d("解绑调试： 解绑指令响应：0x43")
                // Unbind answer: true clears pairing, the device data and the classic-Bluetooth
                // contact device; false leaves the pending timeout of disConnectBle running.
                val unbind: Boolean = anys as Boolean
                if (unbind) {
                    bleCallbackQueue.p() // the unbind's timeout (disConnectBle)
                    SharedPrefsUtils.putValue(false, "oplayer_device_pair")
                    val currentMac: String = com.jieli.component.utils.ComponentUtilsAliases.h()
                    SettingsManager.getInstance().clearDatabase()
                    bindDeviceAddress(currentMac)
                    resetDeviceState()
                    removePairedDevice()
                }
            } else if (subType.toInt() == 69) {
                LogUtils.d("配对是否成功 $anys")
                // Pairing result: success starts syncDataOnConnect, and failure sends the unbind
                // command.
                if ((anys as Boolean)) {
                    UserManager.getInstance().updateConnectStatus("CONNECTION_SUCCESS")
                    syncDataOnConnect()
                } else {
                    disConnectBle()
                    LogUtils.d("配对不成功，已经被其他设备配对")
                }
            } else if (subType.toInt() == 65) {
                //获取手表电量
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                LogUtils.d("电量返回  $map")
                val model: DeviceInfoModel = SettingsManager.getInstance().getCurrentDeviceInfo()
                val battery = Ref.IntRef()
                // DATA_BATTERY must be present, because a null value becomes "null" and toInt
                // throws. The IntRef hands the clamped value to WeightDbTask.
                battery.element = map["DATA_BATTERY"].toString().toInt()
                if (battery.element > MAX_BATTERY) {
                    battery.element = MAX_BATTERY
                }
                RealmDatabase.db.writeBlocking(WeightDbTask(9, model, battery))
                app.callbacks.EventBus.getDefault().postSticky(EventMessage("UPDATE_TYPE_BATTERY", battery.element))
            } else if (subType.toInt() == 70) {
                LogUtils.d("手表打开相机 $cameraOpening")
                // A set cameraOpening consumes this report once. The report is also ignored when
                // the camera screen is already on top.
                if (cameraOpening) {
                    cameraOpening = false
                    return
                }
                if (isCameraActivityTop()) {
                    return
                }
                DeviceManagerHelper.openCamera(this)
            } else if (subType.toInt() == 71) {
                LogUtils.d("手表拍照")
                val currentTime: Long = System.currentTimeMillis()
                // Photos are taken at most once per 3.5 seconds, so a burst of 4/71 reports within
                // that window triggers a single openCamera.
                if (currentTime - createdTime > 3500L) {
                    createdTime = currentTime
                    DeviceManagerHelper.openCamera(this)
                }
            } else if (subType.toInt() == 72) {
                LogUtils.d("手表退出拍照")
                cameraOpening = false
                app.callbacks.EventBus.getDefault().post(EventMessage(CameraConstants.CAMERA_EVENT, "END_CAMERA"))
            } else if (subType.toInt() == 97) {
                //获取设备支持联系人最大个数
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                val size: Int
                // totalContact is read in both branches; singleMaximum is only logged, and only
                // when more keys are present.
                if (map.size > 1) {
                    size = map["totalContact"] as Int
                    LogUtils.d("单次最大发送联系人个数 = " + (map["singleMaximum"] as Int))
                } else {
                    size = map["totalContact"] as Int
                }
                LogUtils.d("收到设备端联系人总数 = $size")
                SharedPrefsUtils.putValue(size, "device_support_contact_number")
            } else if (subType.toInt() == 99) {
                // Each 4/99 acknowledgement sends the next contact frame from commandQueue2.
                sendNextContact()
            } else if (subType.toInt() == 100) {
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                val contactsName = Ref.ObjectRef<String>()
                contactsName.element = ""
                val contactsNumber = Ref.ObjectRef<String>()
                contactsNumber.element = ""
                val iceModel = Ref.ObjectRef<IceModel>()
                iceModel.element = IceModel()
                var contactsSize = 0
                val contactsIndexes: Int
                // With only one key, the reply is logged with an empty name and number, and
                // nothing is written.
                if (map.size > 1) {
                    contactsSize = map["contactsSize"] as Int
                    contactsIndexes = map["contactsIndexes"] as Int
                    contactsName.element = map["contactsName"] as String
                    contactsNumber.element = map["contactsNumber"] as String

                    // ContactSyncFunction kind 0 receives the new IceModel together with the name
                    // and number refs.
                    RealmDatabase.db.writeBlocking(ContactSyncFunction(iceModel, contactsName, contactsNumber, 0))
                } else {
                    contactsIndexes = 0
                }
                LogUtils.d("收到设备端联系人总数ice = " + contactsSize + "+" + contactsIndexes + "+" + contactsName.element + "+" + contactsNumber.element)
            }
        } else if (type.toInt() == 22) {
            if (subType.toInt() == 2) {
                if (anys is DialEvent) {
                    handleDialEvent(anys)
                }
            } else if (subType.toInt() == 6) {
                // Stores the dial type that sendLocalDial reads to pick its templates and picture
                // sizes.
                SharedPrefsUtils.putValue(anys as Int, "device_dial_type")
            } else if (subType.toInt() == 4) {
                val success: Int = anys as Int
                LogUtils.d("表盘切换返回$success")
                // 1 means success; any other value posts the error event.
                when (success) {
                    1 -> {
                        app.callbacks.EventBus.getDefault().post(EventMessage("dial_setting_status_return"))
                    }
                    else -> app.callbacks.EventBus.getDefault().post(EventMessage("dial_setting_status_return_error"))
                }
            }
        } else if (type.toInt() == 18) {
            // Type 18 is temperature: 9 is the reminder settings, 2 the history (saved on a new
            // thread through saveTempList), and 3 the current value, stored with its day index
            // through HealthRecordWriter kind 2.
            if (subType.toInt() == 9) {
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                LogUtils.d("众动体温定时返回  $map")
                HealthRecordQuery.saveTemperatureReminder(map as HashMap<String, Any>)
            } else if (subType.toInt() == 2) {
                //体温数据回复
                val list: List<HashMap<String, Any?>> = anys as List<HashMap<String, Any?>>

                LogUtils.d("历史体温 history  temp return  $list")

                saveTempList(list)
            } else if (subType.toInt() == 3) {
                //体温数据回复
                val temp = anys as Double
                LogUtils.d("curr temp return  $temp")
                val value = temp.toFloat()
                val accountKey: String = com.jieli.component.utils.ComponentUtilsAliases.h()
                val currDate = Date()
                val dayIndex: Int = DateUtils.getDayIndex(currDate)

                RealmDatabase.db.writeBlocking(HealthRecordWriter(accountKey, currDate, value, dayIndex, 2))
            }
        } else if (type.toInt() == 13) {
            if (subType.toInt() == 74) {
                HealthRecordQuery.saveGestureSettings(anys as HashMap<String, Any>)
            } else if (subType.toInt() == 4) {
                // Subtypes 4 to 9 map to play/pause, pause, next, previous, volume up and volume
                // down.
                MusicKeyController.getInstance().togglePlayPause()
            } else if (subType.toInt() == 5) {
                MusicKeyController.getInstance().pause()
            } else if (subType.toInt() == 6) {
                MusicKeyController.getInstance().skipToNext()
            } else if (subType.toInt() == 7) {
                MusicKeyController.getInstance().skipToPrevious()
            } else if (subType.toInt() == 8) {
                MusicKeyController.getInstance().volumeUp()
            } else if (subType.toInt() == 9) {
                MusicKeyController.getInstance().volumeDown()
            } else if (subType.toInt() == 10) {
                //音乐设置
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                LogUtils.d("音量回复：$map")
                val volumeType: Int = map["type"] as Int
                val value: Int = map["value"] as Int
                val volumeController = VolumeController.getInstance()
                val maxVoiceVolume = volumeController.getMaxVoiceVolume()
                val maxMusicVolume = volumeController.getMaxMusicVolume()
                LogUtils.d("音乐设置：类型 = $volumeType  值 = $value")
                // isHarmony switches from setting the stream volume directly to pressing volume
                // keys; it stays false when the reflection fails.
                var isHarmony = false
                try {
                    val buildExClass = Class.forName("com.huawei.system.BuildEx")
                    isHarmony = "Harmony".equals(
                        buildExClass.getMethod("getOsBrand").invoke(buildExClass).toString(),
                        ignoreCase = true
                    )
                } catch (e: Throwable) {
                    // not a Huawei system, keep setting the volume directly
                }
                if (!isHarmony) {
                    when (volumeType) {
                        MUSIC_TYPE -> {
                            var volume: Int = value
                            // Watch percentages 93 to 97 are raised by 2 before scaling: 95 with a
                            // maximum of 15 gives 97 / 100 × 15 = 14.55, truncated to 14. Voice
                            // volume is scaled without that step, so 50 of 15 gives 7.
                            if ((volume) in 93..97) {
                                volume += 2
                            }
                            volume = (volume / 100.0 * maxMusicVolume).toInt()
                            volumeController.setMusicVolume(volume)
                        }

                        VOICE_TYPE -> {
                            volumeController.setVoiceVolume((value / 100.0 * maxVoiceVolume).toInt())
                        }
                    }
                } else {
                    when (volumeType) {
                        MUSIC_TYPE -> {
                            val currentMusicVolume = volumeController.getMusicVolume()
                            val watchVolume = (value / 100.0 * maxMusicVolume).toInt()
                            LogUtils.d("当前媒体音量：$currentMusicVolume  $watchVolume")
                            val maxVolume = volumeController.getMaxMusicVolume()
                            // Key presses move toward the target. At the maximum, it presses up
                            // (max − current + 1) times; at 0, down (current + 1) times; otherwise
                            // it presses the difference, so going from 5 to 8 takes three presses
                            // up.
                            if (watchVolume == maxVolume) {
                                for (index in currentMusicVolume..maxVolume) {
                                    MusicKeyController.getInstance().volumeUp()
                                }
                            } else if (watchVolume == 0) {
                                for (index in currentMusicVolume downTo watchVolume) {
                                    MusicKeyController.getInstance().volumeDown()
                                }
                            } else if (currentMusicVolume < watchVolume) {
                                for (index in currentMusicVolume until watchVolume) {
                                    MusicKeyController.getInstance().volumeUp()
                                }
                            } else {
                                for (index in currentMusicVolume downTo watchVolume + 1) {
                                    MusicKeyController.getInstance().volumeDown()
                                }
                            }
                        }

                        VOICE_TYPE -> {
                            val currentVoiceVolume = volumeController.getVoiceVolume()
                            val watchVolume = (value / 100.0 * maxVoiceVolume).toInt()
                            LogUtils.d("当前通话音量：$currentVoiceVolume  $watchVolume")
                            // Call volume moves only one step per report, and equal values step
                            // down.
                            if (currentVoiceVolume < watchVolume) {
                                MusicKeyController.getInstance().volumeUp()
                            } else {
                                MusicKeyController.getInstance().volumeDown()
                            }
                        }
                    }
                }
            } else if (subType.toInt() == 2) {
                // Subtype 2 ends the current call.
                EndTalkTool.endCall()
            }
        } else if (type.toInt() == -127) {
            // Type -127 replies are relayed as events "4" (with the status), "1", "2" and "3".
            if (subType.toInt() == 2) {
                val status: Boolean = anys as Boolean
                LogUtils.d("回復結果  $status")
                app.callbacks.EventBus.getDefault().post(EventMessage("4", status))
            } else if (subType.toInt() == 8) {
                app.callbacks.EventBus.getDefault().post(EventMessage("1"))
            } else if (subType.toInt() == 4) {
                app.callbacks.EventBus.getDefault().post(EventMessage("2"))
            } else if (subType.toInt() == 6) {
                app.callbacks.EventBus.getDefault().post(EventMessage("3"))
            }

        } else if (type.toInt() == -124) {
            if (subType.toInt() == 2) {
                val connect: Boolean = anys as Boolean
                LogUtils.d("密码配对状态：$connect")
                // Password accepted: pairing continues with the data kept from -125/2. Without
                // that data, nothing happens besides the state event below.
                if (connect) {
                    val hashMap: HashMap<String, Any?>? = currentDataMap
                    if (hashMap != null) {
                        val nextIsNeedBind: Boolean = hashMap["isNeedBind"] as Boolean
                        val nextMac: String = hashMap["mac"] as String
                        val nextPlatform: String = hashMap["uuid"] as String
                        pairDevice(nextMac, nextPlatform, nextIsNeedBind)
                    }
                } else {
                    // Password rejected: the binding goes back to the current device's address and
                    // the connection fails.
                    bindDeviceAddress(SettingsManager.getInstance().getCurrentDeviceInfo().macAddress)
                    UserManager.getInstance().updateConnectStatus("CONNECTION_FAILED")
                    app.callbacks.EventBus.getDefault().post(EventMessage("CONNECTION_FAILED", false))
                }
                app.callbacks.EventBus.getDefault().post(EventMessage("password_pair_state", connect))
            }
        } else if (type.toInt() == -89) {
            if (subType.toInt() == 17) {
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                LogUtils.d("翻页回复：$map")
                val isOpen = map["isOpen"] as Int
                val time = map["Time"] as Int

                // isOpen 1 means enabled. The result and Time are written with GestureDbTask
                // before update_type_gesture_turn_page is posted.
                val isOpen1 = isOpen == PAGE_TURN_ENABLED
                val accountKey: String = com.jieli.component.utils.ComponentUtilsAliases.h()

                RealmDatabase.db.writeBlocking(GestureDbTask(time, 0, accountKey, isOpen1))

                app.callbacks.EventBus.getDefault().post(EventMessage("update_type_gesture_turn_page"))
            }
        } else if (type.toInt() == 2) {
            LogUtils.d("输出type$subType")
            if (subType.toInt() == 82) {
                val agpsType: Byte = anys as Byte
                LogUtils.d("COMMAND_AGPS_MODULE_RESULT AGPS类型：$agpsType")
                SharedPrefsUtils.putValue(agpsType.toInt(), "agps_type")
                // When AGPS support is already known, the type reply is followed by an AGPS info
                // request.
                if (SharedPrefsUtils.getBoolean("device_support_agps", false)) {
                    sendBytes(BluetoothSyncManager.getInstance().getAgpsInfoCommand())
                }
            } else if (subType.toInt() == 64) {
                // Resets the dial, feature and health-type flags, then runs todayQuery, which
                // skips when another one ran within the last 10 seconds.
                SharedPrefsUtils.putValue(false, "device_support_dial")
                SharedPrefsUtils.putValue(0L, "oplayer_device_function_long")
                todayQuery(Date())
                SharedPrefsUtils.putValue(0, "is_support_health_data_type")
            } else if (subType.toInt() == 65) {
                if (anys is HashMap<*, *>) {
                    val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                    // Feature bits. long1 and long2 are each checked bit by bit, and bits not
                    // listed keep their old stored values. For example, long1 0x1401 sets bits 0,
                    // 10 and 12: heart rate is supported, contact support sends the heart-rate and
                    // step requests, and AGPS support starts syncAgps.
                    if (map.containsKey("long1")) {
                        val functionLong: Long = map["long1"] as Long
                        SharedPrefsUtils.putValue(functionLong, "oplayer_device_function_long")
                        SharedPrefsUtils.putValue((functionLong and 1L) != 0L, "device_support_hr")
                        val supportContact = (functionLong shr 10 and 1L) != 0L
                        DateUtils.setSupportContact(supportContact)
                        app.callbacks.EventBus.getDefault().post(EventMessage("device_support_contact"))
                        // Without contact support, the day's data is queried at once instead of
                        // sending the two requests.
                        if (supportContact) {
                            val heartRateCommand = BluetoothSyncManager.getInstance().buildCommand(2.toByte(), 68.toByte())
                            val stepCommand = BluetoothSyncManager.getInstance().buildCommand(2.toByte(), 66.toByte())
                            sendBytes(heartRateCommand)
                            sendBytes(stepCommand)
                        } else {
                            todayQuery(Date())
                        }
                        val supportAgps = (functionLong shr 12 and 1L) != 0L
                        SharedPrefsUtils.putValue(supportAgps, "device_support_agps")
                        if (supportAgps) {
                            syncAgps()
                        }
                        DateUtils.setFunction11Support((functionLong shr 11 and 1L) != 0L)
                        DateUtils.setFunction13Support((functionLong shr 13 and 1L) != 0L)
                        DateUtils.setFunction14Support((functionLong shr 14 and 1L) != 0L)
                        val pointerSupport = (functionLong shr 16 and 1L) != 0L
                        SharedPrefsUtils.putValue(pointerSupport, "POINTER_SUPPORT_NOT")
                        if (pointerSupport) {
                            sendBytes(BluetoothSyncManager.getInstance().getPointerCommand())
                        }
                        SharedPrefsUtils.putValue((functionLong shr 17 and 1L) != 0L, "watch_support_ice")
                        LogUtils.d("pointerSupportNotMap￥" + pointerSupport + "+" + SharedPrefsUtils.getBoolean("POINTER_SUPPORT_NOT", false))
                        val worldClock = (functionLong shr 18 and 1L) != 0L
                        SharedPrefsUtils.putValue(worldClock, "world_clock")
                        if (worldClock) {
                            // The stored world clocks are read through a blocking write with
                            // TrajectoryDbTask(8). Only WorldClockModel items are sent, and an
                            // empty result sends nothing.
                            val clockList = RealmDatabase.db.writeBlocking(TrajectoryDbTask(8)) as List<*>
                            if (clockList.isNotEmpty()) {
                                sendWorldClocks(clockList.filterIsInstance<WorldClockModel>())
                            }
                        }
                        val notifyList = (functionLong shr 19 and 1L) != 0L
                        SharedPrefsUtils.putValue(notifyList, "notify_list")
                        LogUtils.d("通知类型列表==$notifyList")
                        val textAlarmClock = (functionLong shr 20 and 1L) != 0L
                        SharedPrefsUtils.putValue(textAlarmClock, "text_alarm_clock")
                        SharedPrefsUtils.putValue((functionLong shr 22 and 1L) != 0L, "sport_push_support")
                        val businessCard = (functionLong shr 24 and 1L) != 0L
                        SharedPrefsUtils.putValue(businessCard, "business_card")
                        if (businessCard) {
                            sendBytes(BleCommandBuilder.getInstance().getBusinessCardCommand())
                        }
                        SharedPrefsUtils.putValue((functionLong shr 25 and 1L) != 0L, "SMS_REPLY")
                        SharedPrefsUtils.putValue((functionLong shr 26 and 1L) != 0L, "sms_quick_reply")
                        LogUtils.d("是否支持文本闹钟==$textAlarmClock")
                        LogUtils.d("输出是否支持多时区==$worldClock")
                        SharedPrefsUtils.putValue((functionLong shr 27 and 1L) != 0L, "cloud_track")
                        val sosContact = (functionLong shr 29 and 1L) != 0L
                        SharedPrefsUtils.putValue(sosContact, "sos_contact")
                        if (sosContact) {
                            sendBytes(BluetoothSyncManager.getInstance().getSosContactCommand())
                        }
                        // Bits 32 to 34 set the same preferences as long2 bits 0 to 2; when both
                        // longs are present, long2 is handled last and its values remain.
                        SharedPrefsUtils.putValue((functionLong shr 31 and 1L) != 0L, "DEVICE_WORD_DAY")
                        SharedPrefsUtils.putValue((functionLong shr 32 and 1L) != 0L, "device_set_screen_duration_display")
                        SharedPrefsUtils.putValue((functionLong shr 33 and 1L) != 0L, "device_set_vibration_mode_control")
                        SharedPrefsUtils.putValue((functionLong shr 34 and 1L) != 0L, "device_set_bluetooth_call")
                    }
                    if (map.containsKey("long2")) {
                        val functionLong2: Long = map["long2"] as Long
                        SharedPrefsUtils.putValue((functionLong2 and 1L) == 1L, "device_set_screen_duration_display")
                        SharedPrefsUtils.putValue((functionLong2 shr 1 and 1L) != 0L, "device_set_vibration_mode_control")
                        SharedPrefsUtils.putValue((functionLong2 shr 2 and 1L) != 0L, "device_set_bluetooth_call")
                        val activeMeasurement = (functionLong2 shr 4 and 1L) != 0L
                        SharedPrefsUtils.putValue(activeMeasurement, "device_active_measurement")
                        val deviceRing = (functionLong2 shr 5 and 1L) != 0L
                        SharedPrefsUtils.putValue(deviceRing, "device_ring")
                        // Ring devices also get FirmwareDbTask(model, 12) written for the current
                        // device.
                        if (deviceRing) {
                            val model: DeviceInfoModel = UserManager.getInstance().getDeviceInfo()
                            RealmDatabase.db.writeBlocking(FirmwareDbTask(model, 12))
                        }
                        LogUtils.d("是否支持开启手动测量==$activeMeasurement $deviceRing")
                        SharedPrefsUtils.putValue((functionLong2 shr 11 and 1L) != 0L, "is_new_swimming_algorithm")
                        val piAuthorization = (functionLong2 shr 12 and 1L) != 0L
                        // Auth support moves authState from 0 to 1, so the next -90/2 reply can
                        // send the auth command.
                        if (piAuthorization && authState < 2) {
                            authState = 1
                            LogUtils.d("是否支持圆周率授权== $piAuthorization 1")
                        }
                        val bit13 = (functionLong2 shr 13 and 1L) != 0L
                        // Bits 13 to 18 of long2 become bits 0 to 5 of the stored health type;
                        // with bits 13 and 15 set, the value is 0b101 = 5. Any non-zero value
                        // makes todayQuery request kinds 10 to 15.
                        val healthDataType = setBit(
                            5,
                            setBit(
                                4,
                                setBit(
                                    3,
                                    setBit(2, setBit(1, setBit(0, 0, bit13), (functionLong2 shr 14 and 1L) != 0L),
                                        (functionLong2 shr 15 and 1L) != 0L), (functionLong2 shr 16 and 1L) != 0L
                                ),
                                (functionLong2 shr 17 and 1L) != 0L
                            ), (functionLong2 shr 18 and 1L) != 0L
                        )
                        SharedPrefsUtils.putValue(healthDataType, "is_support_health_data_type")
                        LogUtils.d("是否支持健康数据==$healthDataType $bit13")
                        SharedPrefsUtils.putValue((functionLong2 shr 19 and 1L) != 0L, "resting_heart_rate")
                        SharedPrefsUtils.putValue((functionLong2 shr 20 and 1L) != 0L, "respiratory_rate_measurement")
                        SharedPrefsUtils.putValue((functionLong2 shr 21 and 1L) != 0L, "sentiment_measurement")
                        val aiAnalytics = (functionLong2 shr 22 and 1L) != 0L
                        SharedPrefsUtils.putValue(aiAnalytics, "is_ai_analytics")
                        LogUtils.d("是否支持AI分析功能==$aiAnalytics")
                        val regionMap = (functionLong2 shr 23 and 1L) != 0L
                        SharedPrefsUtils.putValue(regionMap, "is_region_map")
                        LogUtils.d("是否支持离线地图推送==$regionMap")
                        // Read by SendWeather2Device to decide whether to send the hourly packet.
                        val hourWeather = (functionLong2 shr 28 and 1L) != 0L
                        SharedPrefsUtils.putValue(hourWeather, "valtwenty_four_hour_weather")
                        LogUtils.d("是否支持24小时天气==$hourWeather")
                        // Read by todayQuery, which then calls createBond on the connection.
                        val gestureTurnPage = (functionLong2 shr 29 and 1L) != 0L
                        SharedPrefsUtils.putValue(gestureTurnPage, "gesture_turn_page_open")
                        LogUtils.d("是否支持手势控制页面翻页==$gestureTurnPage")
                        val ringFind = (functionLong2 shr 30 and 1L) != 0L
                        SharedPrefsUtils.putValue(ringFind, "is_ring_find")
                        LogUtils.d("是否支持戒指查找==$ringFind")
                    }
                }
            } else if (subType.toInt() == 67) {
                LogUtils.d("OplayerManager -》 COMMAND_RESULT_BT_STATE")
                if (anys is BtStateBean) {
                    LogUtils.log("经典蓝牙", anys)
                    // Link state 0 makes the phone connect the watch's classic Bluetooth device
                    // and store its name and address, which connectContactDevice and
                    // removePairedDevice read later. todayQuery runs for every BtStateBean,
                    // whatever the link state.
                    if (anys.getLinkState() == 0) {
                        val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(anys.getAddress())
                        LogUtils.d("receiveBTDada: remoteDevice = $remoteDevice")
                        val btManager = ManagerHolder.getDeviceManager()
                        val context: Context = OSportApplication.getContext()
                        btManager.connect(context, remoteDevice!!)
                        val btName: String = anys.getCallBTName()
                        SharedPrefsUtils.putValue(btName, "contact_call_bt_name")
                        val address: String = remoteDevice.address
                        SharedPrefsUtils.putValue(address, "contact_call_bt_address")
                        app.callbacks.EventBus.getDefault().post(EventMessage("contacts_device_support"))
                    }
                    todayQuery(Date())
                }
            } else if (subType.toInt() == 69) {
                if (anys is Int) {
                    LogUtils.d("receiveBTDada: 打开设备蓝牙3.0返回  $anys")
                }
            } else if (subType.toInt() == 47) {
                LogUtils.d("读取系统配置返回  $anys")
                // Both configuration replies hand anys to coroutines in GlobalScope, which are not
                // tied to this manager's lifetime.
                GlobalScope.launch(block = com.dradanor.orunningplus.manager.saveReminds(anys))
            } else if (subType.toInt() == 63) {
                LogUtils.d("新读取系统配置返回  $anys")
                GlobalScope.launch { SaveRemindersCoroutine(anys).invokeSuspend() }
            } else if (subType.toInt() == 72) {
                SharedPrefsUtils.putValue(true, "MENSTRUAL_CYCLE")
                val cycleData = anys as Array<*>
                LogUtils.d("setMenstrualCycle = true ")
            } else if (subType.toInt() == 43) {
                val binary = anys as String
                LogUtils.d("支持通知类型返回 =  " + BigInteger(binary, 2).toLong())
                // The watch sends a binary string: "1011" is stored as 11.
                val notificationSupport = BigInteger(binary, 2).toLong()
                SharedPrefsUtils.putValue(notificationSupport, "watch_notification_support_return")
            } else if (subType.toInt() == -91) {
                val pushInfo = anys as SportPushInfo
                LogUtils.d("运动推送信息返回：$pushInfo")
                app.callbacks.EventBus.getDefault().post(EventMessage("sport_push_info", pushInfo))
            } else if (subType.toInt() == -89) {
                val deleted = anys as Boolean
                LogUtils.d("运动推送删除成功返回：$deleted")
                app.callbacks.EventBus.getDefault().post(EventMessage("sport_push_delete", deleted))
            } else if (subType.toInt() == 99) {
                // textRemindsNew must be present; the list is saved as the watch's text reminders.
                val textReminds = (anys as HashMap<String, Any?>)["textRemindsNew"] as List<*>
                RemindManager.saveTextReminds(textReminds)
                LogUtils.d("文本闹钟返回==$textReminds")
            } else if (subType.toInt() == 101) {
                val number = anys as Int
                SharedPrefsUtils.putValue(number, "text_remind_supported_number")
                LogUtils.d("文本闹钟个数返回==$number")
            } else if (subType.toInt() == -60) {
                val cardType = anys as Int
                app.callbacks.EventBus.getDefault().post(EventMessage("set_name_card_type_return", cardType))
                LogUtils.d("名片设置响应返回==$cardType")
            } else if (subType.toInt() == -62) {
                val cardTypes = anys as Int
                SharedPrefsUtils.putValue(cardTypes, "supported_business_card_types_return")
                LogUtils.d("名片支持响应返回==$cardTypes")
            } else if (subType.toInt() == -17) {
                LogUtils.d("设置显示开关响应返回：" + (anys as Boolean))
            } else if (subType.toInt() == -15) {
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                val luminance = map["luminance"] as Int
                val theDashboard = map["theDashboard"] as Int
                val isRaiseTheWrist = map["isRaiseTheWrist"] as Int
                val lightUpTime = map["lightUpTime"] as Int
                val brightScaleList = map["brightScaleList"] as List<*>
                val startTime = map["startTime"] as Int
                val endTime = map["endTime"] as Int
                LogUtils.d("获取显示配置响应返回：$map")
                // deviceDisplayConfig is created on the first display reply and reused afterwards,
                // so later replies overwrite its fields.
                if (!::deviceDisplayConfig.isInitialized) {
                    deviceDisplayConfig = DeviceDisplayConfig()
                }
                val config = deviceDisplayConfig
                config.luminance = luminance
                config.dashboard = theDashboard
                config.isRaiseTheWrist = isRaiseTheWrist
                config.lightUpTime = lightUpTime
                config.brightScaleList = brightScaleList
                config.startTime = startTime
                config.endTime = endTime
                app.callbacks.EventBus.getDefault().post(EventMessage("device_display_cof", deviceDisplayConfig))
            } else if (subType.toInt() == -13) {
                LogUtils.d("设置震动模式响应返回：" + (anys as Boolean))
            } else if (subType.toInt() == -11) {
                val vibrationMode = anys as Int
                LogUtils.d("获取震动模式响应返回：$vibrationMode")
                // This is the same preference that setVibrationMode writes.
                SharedPrefsUtils.putValue(vibrationMode, "device_vibration_mode")
                app.callbacks.EventBus.getDefault().post(EventMessage("device_vibration_cof"))
            } else if (subType.toInt() == -87) {
                val ringState = anys as Boolean
                LogUtils.d("获取来电铃声控制状态响应返回：$ringState")
                SharedPrefsUtils.putValue(ringState, "device_ring_state")
                app.callbacks.EventBus.getDefault().post(EventMessage("device_ring_cof"))
            } else if (subType.toInt() == -83) {
                val btState = anys as Boolean
                LogUtils.d("获取蓝牙3.0开关状态响应返回：$btState")
                SharedPrefsUtils.putValue(btState, "device_bt_state")
                app.callbacks.EventBus.getDefault().post(EventMessage("device_bt_cof"))
                // An enabled classic link triggers the heart-rate (2/68) and step (2/66) requests,
                // just as contact support does.
                if (btState) {
                    val heartRateCommand = BluetoothSyncManager.getInstance().buildCommand(2.toByte(), 68.toByte())
                    val stepCommand = BluetoothSyncManager.getInstance().buildCommand(2.toByte(), 66.toByte())
                    sendBytes(heartRateCommand)
                    sendBytes(stepCommand)
                }
            } else if (subType.toInt() == -26) {
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                val btLinkStatus = map["btLinkStatus"] as Int
                val sppLinkStatus = map["sppLinkStatus"] as Int
                LogUtils.d("获取BT和SPP的链接状态响应返回：$map")
            } else if (subType.toInt() == 113) {
                val measureState = anys as Boolean
                LogUtils.d("开启手表主动测量设置状态回应响应返回：$measureState")
                // A failed start of an active measurement is posted as end_type_hr_wearing_error.
                if (!measureState) {
                    app.callbacks.EventBus.getDefault().post(EventMessage("end_type_hr_wearing_error"))
                }
            } else if (subType.toInt() == 114) {
                val endType = anys as Int
                LogUtils.d("退出主动测量结束响应返回：$endType")
                // Each end code posts the stop event of the matching measurement; unknown codes
                // are ignored.
                when (endType) {
                    1 -> app.callbacks.EventBus.getDefault().post(EventMessage("end_type_hr_detect", 0))
                    2 -> app.callbacks.EventBus.getDefault().post(EventMessage("end_type_spo2_detect"))
                    3 -> app.callbacks.EventBus.getDefault().post(EventMessage("end_type_bp_detect"))
                    4 -> app.callbacks.EventBus.getDefault().post(EventMessage("end_type_stress_stop_detect"))
                    5 -> app.callbacks.EventBus.getDefault().post(EventMessage("end_type_emo_breath_stop_detect"))
                    6 -> app.callbacks.EventBus.getDefault().post(EventMessage("end_type_hrv_stop_detect"))
                    else -> {}
                }
            } else if (subType.toInt() == -46) {
                LogUtils.d("设置自定义消息响应：" + (anys as Boolean))
            } else if (subType.toInt() == -44) {
                LogUtils.d("获取自定义消息响应：" + (anys as Boolean))
            } else if (subType.toInt() == -30) {
                val replySwitch = anys as Boolean
                SharedPrefsUtils.putValue(replySwitch, "quick_reply_switch")
                LogUtils.d("设置手表是否开启消息回复功能响应：$replySwitch")
            } else if (subType.toInt() == -28) {
                val replySwitch = anys as Boolean
                SharedPrefsUtils.putValue(replySwitch, "quick_reply_switch")
                LogUtils.d("获取手表是否开启消息回复功能响应：$replySwitch")
            } else if (subType.toInt() == -121) {
                val savingMode = anys as Boolean
                SharedPrefsUtils.putValue(savingMode, "battery_saving_model_open")
                LogUtils.d("获取手表心率预警开关状态回应：$savingMode")
            }
        } else if (type.toInt() == 16) {
            // A pointer report of 0 opens PointerFirstActivity unless a pointer screen is already
            // on top. NEW_TASK is needed because the start comes from the application context, and
            // CLEAR_TASK empties the task first.
            if (subType.toInt() == 9 && (anys as Int) == 0 && !DeviceManagerHelper.isPointerFirstActivityTop() && !DeviceManagerHelper.isPointerActivityTop()) {
                val mApplicationContext: Context = OSportApplication.getContext()
                val intent = Intent(mApplicationContext, PointerFirstActivity::class.java)
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                mApplicationContext.startActivity(intent)
            }
        } else if (type.toInt() == 6) {
            if (subType.toInt() == 97) {
                val maps: List<HashMap<String, Any?>> = anys as List<HashMap<String, Any?>>
                // Each message with a number is sent as an SMS when SEND_SMS is granted. Without
                // that permission, a toast is shown for each message and nothing is sent. Empty
                // numbers are skipped.
                for (map in maps) {
                    val number = map["number"] as String
                    if (number == "") {
                        continue
                    }
                    val info = map["information"] as String
                    val isAscii = SmsUtils.isAscii(number)
                    val isGsm = SmsUtils.isGsm(number)
                    LogUtils.d("短信返回发送  $number $info++$isAscii+$isGsm")
                    if (number != "") {
                        if (ContextCompat.checkSelfPermission(
                                OSportApplication.getContext(),
                                "android.permission.SEND_SMS"
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            val mApplicationContext: Context = OSportApplication.getContext()
                            SmsHelper(mApplicationContext).sendSms(number, info)
                            continue
                        }
                        val mApplicationContext: Context = OSportApplication.getContext()
                        val message = OSportApplication.getContext().resources.getString(StringRes.permission_readSMS)
                        Toast.makeText(mApplicationContext, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else if (type.toInt() == -95) {
            if (subType.toInt() == 10) {
                LogUtils.d("输出轨迹返回响应" + (anys as Int))
            } else if (subType.toInt() == 2) {
                // The track list resets trackIndex and starts TrackRecordSyncCoroutine; -95/4
                // later hands the points to TrackPointSyncCoroutine.
                trackList = anys as List<*>
                trackIndex = 0
                GlobalScope.launch { TrackRecordSyncCoroutine(this@BleCommandManager).invokeSuspend() }
            } else if (subType.toInt() == 4) {
                GlobalScope.launch(block = TrackPointSyncCoroutine(anys, this))
            }
        } else if (type.toInt() == -96) {
            when (subType.toInt()) {
                1 -> {
                    val status: Int = anys as Int
                    when (status) {
                        1 -> {
                            LogUtils.d("录音开始")
                            // Start and cancel both detach the recorder's listener, while end
                            // saves the recorded sound in a coroutine.
                            audioRecorder.listener = null
                        }

                        2 -> {
                            LogUtils.d("录音结束")
                            GlobalScope.launch { saveSoundFile(this@BleCommandManager) }
                        }

                        3 -> {
                            LogUtils.d("录音取消")
                            audioRecorder.listener = null
                        }
                    }
                }

                2 -> {
                    val payload: ByteArray = anys as ByteArray
                    // Audio payloads are appended to audioRecorder as they arrive.
                    audioRecorder.write(payload)
                }

                4 -> {
                    val result: Int = anys as Int
                    if (result == 1) {
                        LogUtils.d("表盘开始生成！")
                        app.callbacks.EventBus.getDefault().post(EventMessage("make_dial"))
                    } else if (result == 0) {
                        LogUtils.d("表盘生成取消！")
                    }
                }

                6 -> {
                    val commandType: Int = anys as Int
                    if (commandType == 1) {
                        LogUtils.d("取消AI回答！")
                    } else if (commandType == 0) {
                        LogUtils.d("开始AI回答")
                    }
                }
            }
        } else if (type.toInt() == -93) {
            when (subType.toInt()) {
                2 -> {
                    val map = anys as HashMap<String, Any?>
                    val number = Ref.ObjectRef<String>()
                    number.element = map["number"].toString()
                    val name = Ref.ObjectRef<String>()
                    name.element = map["name"].toString()
                    val extra = Ref.ObjectRef<String>()
                    extra.element = ""

                    // An SOS contact from the watch is written with ContactSyncFunction kind 1 and
                    // an empty third value.
                    RealmDatabase.db.writeBlocking(ContactSyncFunction(name, number, extra, 1))
                }

                4 -> {
                    val status: Int = anys as Int
                    LogUtils.d("删除本地紧急联系人响应==$status")
                }

                6 -> {
                    val status: Int = anys as Int
                    LogUtils.d("下发本地紧急联系人号码响应==$status")
                }

                7 -> {
                    val number: String = anys as String
                    LogUtils.d("拨打紧急联系人电话==$number")
                }

                8 -> {
                    LogUtils.d("紧急响铃响应==")
                    app.callbacks.EventBus.getDefault().post(EventMessage("sos_custom_dialog_show"))
                }
            }
        } else if (type.toInt() == 7) {
            if (subType.toInt() == 114) {
                LogUtils.d("运动结束状态返回响应")
                // The sport end report is answered with sport state command 4 and the current
                // time.
                sendBytes(BleCommandBuilder.getInstance().getSportStateCommand(4.toByte(), Date()))
            }
        } else if (type.toInt() == -88) {
            if (subType.toInt() == 1) {
                app.callbacks.EventBus.getDefault().post(EventMessage("start_gps_sport"))
            } else if (subType.toInt() == 3) {
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                val sportId: Int = map["sportID"] as Int
                val startTimestamp: Long = map["startTime"] as Long
                // startTime is a Long cut to Int for startSport, which keeps its low 32 bits.
                TelephonyUtils.getSharedInstance().startSport(sportId, startTimestamp.toInt())
            } else if (subType.toInt() == 5) {
                app.callbacks.EventBus.getDefault().post(EventMessage("stop_gps_sport"))
                TelephonyUtils.getSharedInstance().stopSport()
            }
        } else if (type.toInt() == -90) {
            if (subType.toInt() == 2) {
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                appPlatform = map["platform"] as String
                uuid = map["uuid"] as String
                authType = map["authType"] as String
                // The auth command goes out only when authState is 1 and authType is not "0000";
                // authState is 2 after that.
                if (authState == 1 && authType != "0000") {
                    authState = 2
                    sendBytes(BluetoothSyncManager.getInstance().getAuthCommand())
                }
                LogUtils.d("platform=$appPlatform authType=$authType uuid=$uuid")
                SharedPrefsUtils.putValue(uuid, "watch_uuid")
            } else if (subType.toInt() == 6) {
                val status: Int = anys as Int
                val current: DeviceInfoManageModel = SettingsManager.getInstance().getDeviceManageInfo()
                val lastAuthTime: Long = current.lastAuthTime
                // The interval is 2^authCycle hours, in seconds: authCycle 3 gives 8 × 3600 =
                // 28800. A status below 1 with a lastAuthTime older than that starts
                // fetchAuthInfo.
                val interval: Int = (1 shl current.authCycle) * 3600
                if (status < 1 && System.currentTimeMillis() / 1000 - lastAuthTime > interval) {
                    val accountKey: String = com.jieli.component.utils.ComponentUtilsAliases.h()
                    RealmDatabase.db.writeBlocking(DriveDbTask(accountKey, 8))
                    fetchAuthInfo()
                }
                LogUtils.d("OplayerManger COMMAND_RETURN_AUTH_STATE $status lastTime $lastAuthTime ${System.currentTimeMillis() / 1000}")
            } else if (subType.toInt() == 4) {
                val authCode: Int = anys as Int
                LogUtils.d("OplayerManger COMMAND_RETURN_AUTH_CODE $authCode")
            } else if (subType.toInt() == 8) {
                val mapInfo: HashMap<String, Any?> = anys as HashMap<String, Any?>
                val mapSpaceAll: Int = mapInfo["remainderSize"] as Int
                val weight: Int = mapInfo["weight"] as Int
                val height: Int = mapInfo["height"] as Int
                val number: Int = mapInfo["number"] as Int
                val mapItems: List<HashMap<String, Any?>> = mapInfo["mapInfoList"] as List<HashMap<String, Any?>>
                val macAddress: String = SettingsManager.getInstance().getCurrentDeviceInfo().macAddress

                // HealthWriteAction(macAddress, 0, 4) runs before the map entries are written one
                // by one with RegionMapWriteAction.
                RealmDatabase.db.writeBlocking(HealthWriteAction(macAddress, 0, 4))

                SharedPrefsUtils.putValue(mapSpaceAll, "map_remainder_size")
                LogUtils.d("手表地图信息响应$mapSpaceAll $weight $height $number")
                for (item in mapItems) {
                    val nameBytesLength = item["nameLength"] as Int
                    val mapName = item["name"] as String
                    val mapSize = item["mapSize"] as Int
                    LogUtils.d("手表地图信息响应$nameBytesLength $mapName $mapSize")

                    RealmDatabase.db.writeBlocking(
                        RegionMapWriteAction(
                            false,
                            macAddress,
                            mapName,
                            Date(),
                            "",
                            "",
                            mapSize.toString()
                        )
                    )
                }
                app.callbacks.EventBus.getDefault().post(EventMessage("MAP_PUSH_STATE_END"))
            } else if (subType.toInt() == 16) {
                LogUtils.d("删除手表地图响应" + (anys as Int))
            }
        } else if (subType.toInt() == -53) {
            // From here on the branches test only subType, so they run for any main type not
            // matched above. Subtype -53 reports the AGPS state.
            val agpsType: Int = anys as Int
            LogUtils.d("apgs状态返回响应$agpsType")
            if (agpsType != 0) {
                // A non-zero state syncs AGPS at most once per hour, based on the time stored
                // under device_sync_apgs_time.
                val lastSync: Long = SharedPrefsUtils.getLong("device_sync_apgs_time", 0L)
                //上次时间戳与当前时间戳大于1个小时  进行传输
                if (System.currentTimeMillis() - lastSync > AGPS_SYNC_INTERVAL) {
                    syncAgps()
                }
                LogUtils.d("apgs状态返回响应" + (System.currentTimeMillis() - lastSync) + "++" + lastSync)
            }
        } else if (subType.toInt() == 2) {
            //请求AGPS数据 命令返回
            val result: Array<*> = anys as Array<*>
            val size: Int = result[0] as Int
            val index: Int = result[1] as Int
            val isAgpsReady: Boolean = result[2] as Boolean
            // When the watch is ready, the packet count and the size of the last packet are worked
            // out and packet 0 goes out; 1050 bytes at a packetSize of 200 leave errorCount at 50.
            // Nothing happens when firmwareBytes is null.
            if (isAgpsReady) {
                val bytes = firmwareBytes
                if (bytes != null) {
                    mCount = PackUtils.getPackCount(bytes.size, packetSize, 0).toInt()
                    val count1 = mCount
                    errorCount = bytes.size % packetSize
                    val remainder = errorCount
                    LogUtils.d("数据大小  " + bytes.size + "  pack_Sum  " + count1 + "  pack_remainder  " + remainder)
                    sendFlashPacket(mCount, 0)
                }
            }
        } else if (subType.toInt() == 4) {
            //发送数据到手表 数据接收返回
            val result: Array<*> = anys as Array<*>
            LogUtils.d("发送数据回应  $result")
            // Packet acknowledgement: success sends the next index and failure resends the same
            // one. Replies with fewer than 3 values are ignored.
            if (result.size >= 3) {
                val count1: Int = result[0] as Int

                val packetIndex: Int = result[1] as Int
                val isPackSuccess: Boolean = result[2] as Boolean

                LogUtils.d("  数据接收返回   pack_sum  $count1")
                LogUtils.d("  数据接收返回   pack_index  $packetIndex")
                LogUtils.d("  数据接收返回   issuccess  $isPackSuccess")
                sendFlashPacket(count1, if (isPackSuccess) packetIndex + 1 else packetIndex)
            }
        } else if (subType.toInt() == 19) {
            //固件 版本信息  板子类型  平台码信息返回
            LogUtils.d("固件信息返回")
            // An empty string means there is no firmware info. Otherwise an array of version,
            // bracelet type and platform code is expected.
            if (anys is String && anys == "") {
                return
            }
            val result: Array<*> = anys as Array<*>
            val version: String = result[0] as String
            val braceletType: Int = result[1] as Int
            val platformCode: Int = result[2] as Int
            val currentDevice: DeviceInfoModel = SettingsManager.getInstance().getCurrentDeviceInfo()
            RealmDatabase.db.writeBlocking(
                DeviceInfoAndContactWriter(
                    platformCode,
                    braceletType,
                    2,
                    currentDevice,
                    version
                )
            )
            if (braceletType == HARDWARE_VERSION) {
                DeviceCache.braceletFlag = false
            }
            LogUtils.d("固件信息返回  version $version  braceletType $braceletType  platformCode $platformCode")
            // When heart rate was reported as supported, isHeartRateVisible can still turn it off
            // based on the platform code.
            if (SharedPrefsUtils.getBoolean("device_support_hr", false)) {
                val showHeartRate: Boolean = DateUtils.isHeartRateVisible(platformCode.toString())
                LogUtils.d("固件信息返回  showHeartRate $showHeartRate ")
                SharedPrefsUtils.putValue(showHeartRate, "device_support_hr")
            }
            app.callbacks.EventBus.getDefault().post(EventMessage("FIRMWARE_CHECK_VERSION_AUTO"))
            // For this device type, a default heart-rate reminder is created once, only when no
            // reminder with remind 1 and type 1 exists for the device.
            if (currentDevice.deviceType == "DEVICE_OPLAYER") {
                val bleMac: String = com.jieli.component.utils.ComponentUtilsAliases.h()
                val remindersList = RealmDatabase.db.query(
                    RemindModel::class,
                    "bleMac == \$0 AND remind == \$1 AND type == \$2",
                    bleMac,
                    1,
                    FUNCTION_FLAG_VALID
                ).find()
                if (remindersList.isEmpty()) {
                    val remindModel = RemindModel()
                    remindModel.bleMac = currentDevice.macAddress
                    remindModel.enabled = true
                    remindModel.remindType = FUNCTION_FLAG_VALID
                    remindModel.type = FUNCTION_FLAG_VALID
                    remindModel.remind = 1
                    remindModel.repeat = "1111111"
                    remindModel.startTime = 0
                    remindModel.sound = 0
                    remindModel.hour = 23
                    remindModel.minute = 59
                    // ReminderSetActivity's heart-rate defaults: every 30 minutes, a ceiling of 100.
                    remindModel.interval = 30
                    remindModel.maxValue = 100
                    UserManager.getInstance().saveRemindModel(remindModel)
                    LogUtils.d("输出DEVICE_OPLAYERDEVICE_OPLAYER $remindModel")
                }

            }
        } else if (subType.toInt() == 81) {
            //查找手机回复
            LogUtils.d("查找手机  ")

            val context: Context = OSportApplication.getContext()
            // PhoneFinder is created once, with a second check under a class lock, and is asked to
            // find the phone on every report.
            if (PhoneFinder.instance == null) {
                synchronized(PhoneFinder::class.java) {
                    if (PhoneFinder.instance == null) {
                        PhoneFinder.instance = PhoneFinder(context)
                    }
                }
            }
            PhoneFinder.instance?.find()
        } else if (subType.toInt() == -84) {
            //手表向手机实时获取当前步数
            val stepData: HashMap<String, Any?> = anys as HashMap<String, Any?>
            val stepCount: Int = stepData["DATA_STEP"] as Int
            val distance: Float = stepData["DATA_DISTANCE"] as Float
            val calorie: Float = stepData["DATA_CALORIE"] as Float
            // The raw values go to syncStepData first; the deltas below feed only the live sport
            // display.
            TaskDispatcher.dispatch("syncStepData", StepDataSaveTask(stepCount, distance, calorie))

            LogUtils.d("实时步数返回  $anys $sportStarted")
            LogUtils.d("实时步数返回  $stepCount $stepSequence")
            // The first report of a sport becomes the baseline, so 1200 steps first and 1250 next
            // give sportSteps 50. A baseline value of 0 is taken again from the next report.
            if (stepSequence == 0) {
                stepSequence = stepCount
            }
            if (baseDistance == 0F) {
                baseDistance = distance
            }
            if (baseCalorie == 0F) {
                baseCalorie = calorie
            }

            sportSteps = stepCount - stepSequence
            sportCalories = calorie - baseCalorie
            sportDistance = distance - baseDistance
            // The event is posted only while a sport is running and the steps have grown past the
            // baseline.
            if (sportStarted && sportSteps > 0) {
                app.callbacks.EventBus.getDefault().post(
                    EventMessage(
                        "sportDateALLType", SportDataAllInfo(
                            sportSteps,
                            sportCalories,
                            sportDistance,
                            0
                        )
                    )
                )
            }
        } else if (subType.toInt() == -85) {
            //实时心率
            LogUtils.d("实时心率返回  $anys")
            val heartRate: Int = anys as Int
            // Values of 0 or less are neither posted nor saved.
            if (heartRate > 0) {

                app.callbacks.EventBus.getDefault().post(EventMessage("update_type_hr_detect", heartRate))

                HealthRecordQuery.saveCurrentHeartRate(heartRate)
            }
        } else if (subType.toInt() == -93) {
            //获取历史步数
            LogUtils.d("历史步数返回  $anys")
            // An empty string means there is no history; a list goes to StepHistoryTask on a new
            // thread.
            if (anys is String && anys == "") {
                return
            }
            val stepList: List<*> = anys as List<*>
            Thread(StepHistoryTask(stepList, 0)).start()
        } else if (subType.toInt() == -92) {
            //获取历史心率
            LogUtils.d("历史心率返回  $anys")
            if (anys is String && anys == "") {
                return
            }
            val heartList: List<*> = anys as List<*>
            val iceArray2: ArrayList<Any?> = ArrayList<Any?>()

            // History lists go to HealthDataSyncTask on new threads, each with a fresh empty list:
            // kind 5 for heart rate, 6 for SpO2 and 4 for blood pressure.
            Thread(
                HealthDataSyncTask(
                    5,
                    iceArray2,
                    heartList
                )
            ).start()
        } else if (subType.toInt() == -81) {
            //获取历史血氧
            LogUtils.d("历史血氧返回  $anys")
            val spo2List: List<*> = anys as List<*>

            val iceArray3: ArrayList<Any?> = ArrayList<Any?>()

            Thread(
                HealthDataSyncTask(
                    6,
                    iceArray3,
                    spo2List
                )
            ).start()
        } else if (subType.toInt() == -83) {
            //获取历史血压
            LogUtils.d("历史血压返回  $anys")
            val bpList: List<*> = anys as List<*>
            val iceArray4: ArrayList<Any?> = ArrayList<Any?>()

            Thread(
                HealthDataSyncTask(
                    4,
                    iceArray4,
                    bpList
                )
            ).start()
        } else if (subType.toInt() == -78) {
            //实时血氧
            if (anys is String && anys == "") {
                return
            }
            LogUtils.d("  实时血氧返回     $anys")
            // The value is always posted, but it is stored with HealthWriteAction kind 3 only when
            // it is above 0.
            val spo2Value: Int = anys as Int
            app.callbacks.EventBus.getDefault().post(EventMessage("update_type_spo2_detect", spo2Value))
            val accountKey: String = com.jieli.component.utils.ComponentUtilsAliases.h()
            if (spo2Value > 0) {
                RealmDatabase.db.writeBlocking(HealthWriteAction(accountKey, spo2Value, 3))
            }
        } else if (subType.toInt() == -79) {
            //实时血压
            val bpModel: HashMap<String, Any?> = anys as HashMap<String, Any?>
            LogUtils.d("  实时血压返回     $anys")

            val bpmMax: Int = bpModel["bpmMax"] as Int
            val bpmMin: Int = bpModel["bpmMin"] as Int
            // Blood pressure is stored and posted as "max/min" only when the lower value is above
            // 0.
            if (bpmMin > 0) {
                app.callbacks.EventBus.getDefault().post(EventMessage("update_type_bp_detect", "$bpmMax/$bpmMin"))
                HealthRecordQuery.saveBloodPressure(bpmMax, bpmMin)
            }
        } else if (subType.toInt() == -91) {
            //获取历史运动
            if (anys is List<*>) {
                LogUtils.d("历史运动返回  $anys")

                val sportDataList: List<HashMap<String, Any?>> = anys as List<HashMap<String, Any?>>
                // Each sport record is saved on the thread that called this method; -70 does the
                // same work through TaskDispatcher.
                sportDataList.forEach { sportData ->
                    saveSportRecord(sportData)
                }
            }

        } else if (subType.toInt() == -94) {
            //获取历史睡眠
            LogUtils.d("历史睡眠返回  $anys")
            val result: Array<*> = anys as Array<*>

            val deviceModel: DeviceInfoModel = SettingsManager.getInstance().getCurrentDeviceInfo()
            // Observable.just without a scheduler runs MultiCallbackHandler(deviceModel, 15) on
            // the current thread, and any error goes to ERROR_CONSUMER.
            Observable.just(result)
                .subscribe(
                    { MultiCallbackHandler(deviceModel, 15).accept(it) },
                    ManagerCallbacks.ERROR_CONSUMER
                )
        } else if (subType.toInt() == -70) {
            if (anys is List<*>) {
                TaskDispatcher.dispatch("syncSportData", Runnable {
                    // Each record the watch sent is stored as one sport.
                    anys.forEach { saveSportRecord(it as HashMap<String, Any?>) }
                })
            }
        } else if (subType.toInt() == -68) {
            //实时压力
            if (anys is String && anys == "") {
                return
            }
            LogUtils.d("  实时压力返回     $anys")

            val pressure: Int = anys as Int
            app.callbacks.EventBus.getDefault().post(EventMessage("update_type_stress_stop_detect", pressure))
            val macAddress: String = com.jieli.component.utils.ComponentUtilsAliases.h()

            // Stress is posted and stored with HealthWriteAction kind 1, with no lower bound.
            RealmDatabase.db.writeBlocking(HealthWriteAction(pressure, macAddress, 1))
        } else if (subType.toInt() == -67) {
            //获取历史压力
            if (anys is List<*>) {
                // Each pressure map is saved, and UPDATE_TYPE_PRESSURE is posted once afterwards.
                val pressureData: List<HashMap<String, Any?>> = anys as List<HashMap<String, Any?>>
                pressureData.forEach { pressure ->
                    HealthRecordQuery.savePressureFromMap(pressure)
                }
                app.callbacks.EventBus.getDefault().post(EventMessage("UPDATE_TYPE_PRESSURE"))

            }
        } else if (subType.toInt() == -48) {
            val sleepRecord: SleepRecord = anys as SleepRecord
            val currentAccountKey: String = com.jieli.component.utils.ComponentUtilsAliases.h()
            val year: Int = sleepRecord.getYear()
            val month: Int = sleepRecord.getMonth()
            val day: Int = sleepRecord.getDay()
            val calendar: Calendar = Calendar.getInstance()

            // The record's date becomes local midnight, in seconds. Calendar.MONTH counts January
            // as 0.
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DAY_OF_MONTH] = day
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            val time: Long = calendar.time.time / 1000
            var duration = 0
            // getSegments() must not be null; the nap length is the sum of all segment durations.
            for (segment: SleepSegment in sleepRecord.getSegments()!!) {
                duration += segment.getDuration()
            }

            val myNapsModel = SporadicNapsModel()

            myNapsModel.mac = currentAccountKey
            myNapsModel.time = time
            myNapsModel.napType = 1
            myNapsModel.sleepTime = duration

            RealmDatabase.db.writeBlocking(NapDbTask(time, myNapsModel))

            LogUtils.d("modelmodel=$time  $duration")
        } else if (subType.toInt() == -59) {
            //情绪呼吸
            LogUtils.d("历史情绪呼吸返回  $anys")
            val emoBreathList: List<HashMap<String, Any?>> = anys as List<HashMap<String, Any?>>
            for (item in emoBreathList) {
                if (item["date"] != null) {
                    val timestamp = item["date"] as Date
                    val value1 = item["value1"] as Int
                    val value2 = item["value2"] as Int
                    val macAddress: String = com.jieli.component.utils.ComponentUtilsAliases.h()

                    // Entries without a date are skipped, and so are entries where both values are
                    // 0 or less.
                    if (value1 <= 0 && value2 <= 0) {
                        continue
                    }
                    HealthRecordQuery.saveEmoBreath(value1, value2, macAddress, timestamp)
                }
            }

        } else if (subType.toInt() == -58) {
            //疲劳值
            LogUtils.d("历史疲劳值返回  $anys")
            val fatigueDataList: List<HashMap<String, Any?>> = anys as List<HashMap<String, Any?>>

            // Fatigue, resting heart rate, PAI and HRV histories share one pattern: positive
            // values are written with HealthRecordWriteAction kinds 2, 6, 4 and 3, together with
            // their day index. A failing cast stops the rest of the list, and the exception is
            // logged.
            try {
                fatigueDataList.forEach { fatigueItem ->
                    val timestamp = fatigueItem["date"] as Date
                    val fatigueLevel = fatigueItem["value"] as Int

                    if (fatigueLevel > 0) {
                        val macAddress: String = SettingsManager.getInstance().getCurrentDeviceInfo().macAddress
                        val dayKey: Int = DateUtils.getDayIndex(timestamp)
                        RealmDatabase.db.writeBlocking(
                            HealthRecordWriteAction(
                                fatigueLevel,
                                macAddress,
                                dayKey,
                                timestamp,
                                2
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                LogUtils.d(e)
            }

        } else if (subType.toInt() == -57) {
            //静息心率
            LogUtils.d("历史静息心率返回  $anys")
            val restingHeartRateList: List<HashMap<String, Any?>> = anys as List<HashMap<String, Any?>>
            try {
                restingHeartRateList.forEach { heartRateItem ->
                    val timestamp = heartRateItem["date"] as Date
                    val heartRate = heartRateItem["value"] as Int

                    if (heartRate > 0) {
                        val macAddress: String = SettingsManager.getInstance().getCurrentDeviceInfo().macAddress
                        val dayKey: Int = DateUtils.getDayIndex(timestamp)
                        RealmDatabase.db.writeBlocking(
                            HealthRecordWriteAction(
                                heartRate,
                                macAddress,
                                dayKey,
                                timestamp,
                                6
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                LogUtils.d(e)
            }
        } else if (subType.toInt() == -56) {
            //历史PAI
            LogUtils.d("历史PAI返回  $anys")
            val paiDataList: List<HashMap<String, Any?>> = anys as List<HashMap<String, Any?>>
            try {
                paiDataList.forEach { paiItem ->
                    val timestamp = paiItem["date"] as Date
                    val paiValue = paiItem["value"] as Int

                    if (paiValue > 0) {
                        val macAddress: String = SettingsManager.getInstance().getCurrentDeviceInfo().macAddress
                        val dayKey: Int = DateUtils.getDayIndex(timestamp)
                        RealmDatabase.db.writeBlocking(
                            HealthRecordWriteAction(
                                paiValue,
                                macAddress,
                                dayKey,
                                timestamp,
                                4
                            )
                        )
                    }
                }

                // update_type_pai is posted only after the whole list has gone through.
                app.callbacks.EventBus.getDefault().post(EventMessage("update_type_pai"))
            } catch (e: Exception) {
                LogUtils.d(e)
            }
        } else if (subType.toInt() == -55) {
            //历史HRV
            LogUtils.d("历史HRV返回  $anys")
            val hrvDataList: List<HashMap<String, Any?>> = anys as List<HashMap<String, Any?>>
            try {
                hrvDataList.forEach { hrvItem ->
                    val timestamp = hrvItem["date"] as Date
                    val hrvValue = hrvItem["value"] as Int
                    if (hrvValue > 0) {
                        val macAddress: String = SettingsManager.getInstance().getCurrentDeviceInfo().macAddress
                        val dayKey: Int = DateUtils.getDayIndex(timestamp)
                        RealmDatabase.db.writeBlocking(
                            HealthRecordWriteAction(
                                hrvValue,
                                macAddress,
                                dayKey,
                                timestamp,
                                3
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                LogUtils.d(e)
            }
        } else if (subType.toInt() == -65) {
            //实时HRV
            if (anys is String && anys == "") {
                return
            }
            val hrvValue: Int = anys as Int
            LogUtils.d("  实时HRV返回     $hrvValue")

            // Live HRV above 0 is posted and stored with HealthWriteAction kind 2.
            if (hrvValue > 0) {
                app.callbacks.EventBus.getDefault().post(EventMessage("update_type_hrv_stop_detect", hrvValue))
                val accountKey: String = com.jieli.component.utils.ComponentUtilsAliases.h()
                RealmDatabase.db.writeBlocking(HealthWriteAction(hrvValue, accountKey, 2))
            }
        } else if (subType.toInt() == -66) {
            //实时情绪呼吸
            val emoBreathData: HashMap<String, Any?> = anys as HashMap<String, Any?>
            val breath: Int = emoBreathData["breath"] as Int
            val emo: Int = emoBreathData["emo"] as Int
            LogUtils.d("  实时情绪呼吸返回     $anys  $breath $emo")

            // Posted as "breath/emo" and saved when either value is above 0.
            if (emo > 0 || breath > 0) {
                app.callbacks.EventBus.getDefault().post(EventMessage("update_type_emo_breath_stop_detect", "$breath/$emo"))
                HealthRecordQuery.saveRealtimeEmoBreath(emo, breath)
            }
        }
    }





    override fun saveDisturbRemidns(reminds: RemindModel) {
        val map = HashMap<String, Any>()
        map["enable"] = reminds.enable
        map["startHour"] = reminds.startHour
        map["startMin"] = reminds.startMin
        map["endHour"] = reminds.endHour
        map["endMin"] = reminds.endMin
        val byte1: Byte = 6
        val byte2: Byte = 0x64
        // The payload is [enable, start hour, start minute, end hour, end minute] in 6/0x64. The
        // map is only a staging step, and each value must be non-null or the !! throws.
        val content = byteArrayOf(
            if ((map["enable"] as Boolean) == true) {
                1
            } else {
                0
            },
            (map["startHour"] as Int?)!!.toByte(),
            (map["startMin"] as Int?)!!.toByte(),
            (map["endHour"] as Int?)!!.toByte(),
            (map["endMin"] as Int?)!!.toByte(),
        )
        BleDebugLog.log("勿扰模式下发    \n $map")
        sendDelayed(
            ManagerHolder.getHealthManager()
                .buildCommand(byte1, byte2, content)
        )
    }

    override fun saveDrinkRemidns(reminds: RemindModel) {
        // 1byte 开关 ,2byte开始小时 ,3byte开始分钟,4byte 结束小时 ,5byte 结束分钟 ,6byte，重复
        val map = HashMap<String, Any>()
        map["enable"] = reminds.enable
        map["startHour"] = reminds.startHour
        map["startMin"] = reminds.startMin
        map["endHour"] = reminds.endHour
        map["endMin"] = reminds.endMin
        // repeat must be non-null here, or the !! throws.
        map["repeat"] = reminds.repeat!!
        map["interval"] = reminds.interval  //喝水提醒的间隔
        GeoLogUtils.logDebug("saveDrinkRemidns $map")
        val byte1: Byte = 2
        val byte2: Byte = 40
        val content = ByteArray(8)
        content[0] = (if ((map["enable"] as Boolean) == true) {
            1
        } else {
            0
        }).toByte()
        content[1] = (map["startHour"] as Int?)!!.toByte()
        content[2] = (map["startMin"] as Int?)!!.toByte()
        content[3] = (map["endHour"] as Int?)!!.toByte()
        content[4] = (map["endMin"] as Int?)!!.toByte()
        // The repeat string gets a trailing "0" and is reversed before binaryStringToByte reads
        // it: "1111100" becomes "00011111".
        content[5] = ByteHexUtils.binaryStringToByte(
            StringBuffer(
                map["repeat"] as String + "0"
            ).reverse().toString()
        )

        // The interval goes into bytes 6 and 7 through its hex text. A one-byte result, as for 60
        // (hex 3c), goes to byte 6 with byte 7 set to 0. A two-byte result is written reversed,
        // index 1 then index 0.
        val hex = StringBuilder(Integer.toHexString((map["interval"] as Int?)!!))
        val hexArr = ByteHexUtils.hexStringToBytes(hex.toString())
        when (hexArr.size) {
            0 -> {
                content[6] = 0
                content[7] = (map["interval"] as Int?)!!.toByte()
            }
            1 -> {
                content[6] = hexArr[0]
                content[7] = 0                //补00
            }
            2 -> {
                content[6] = hexArr[1]
                content[7] = hexArr[0]
            }
        }
        BleDebugLog.log("喝水提醒   $map")
        sendDelayed(
            ManagerHolder.getHealthManager()
                .buildCommand(byte1, byte2, content)
        )
    }

    override fun saveHRRemidns(reminds: RemindModel) {
        // 1byte 开关 ,2byte开始小时 ,3byte开始分钟,4byte 结束小时 ,5byte 结束分钟 ,6byte，间隔
        val map = HashMap<String, Any>()
        map["enable"] = reminds.enable
        map["startHour"] = reminds.startHour
        map["startMin"] = reminds.startMin
        map["endHour"] = reminds.endHour
        map["endMin"] = reminds.endMin
        map["interval"] = reminds.interval  //心率定时间隔
        val byte1: Byte = 9
        val byte2: Byte = 146.toByte()
        // The payload is [enable, start hour, start minute, end hour, end minute, interval] in
        // 9/0x92; the interval keeps only its low 8 bits.
        val content = byteArrayOf(
            if ((map["enable"] as Boolean) == true) {
                1
            } else {
                0
            },
            (map["startHour"] as Int?)!!.toByte(),
            (map["startMin"] as Int?)!!.toByte(),
            (map["endHour"] as Int?)!!.toByte(),
            (map["endMin"] as Int?)!!.toByte(),
            (map["interval"] as Int?)!!.toByte()
        )
        BleDebugLog.log("发送心率定时设置  $map")
        val byteArray = ManagerHolder.getHealthManager()
            .buildCommand(byte1, byte2, content)
        GeoLogUtils.logDebug("心率定时检测 heartZD = " + ByteHexUtils.bytesToHex(byteArray))
        sendDelayed(byteArray)
    }

    override fun saveMenstruation(bean: MenstruationModel) {

        // In health mode 2, the start date is the pregnancy start when one is set; otherwise it is
        // the menstruation start. Both are stored in seconds.
        val fewDayDate: Date = if (com.dradanor.orunningplus.utils.DateUtils.getHealthMode() != 2 || bean.pregnancyStartTime == 0L) {
            Date(bean.menstruationStartTime * 1000)
        } else {
            Date(bean.pregnancyStartTime * 1000)
        }

        val menstruationPeriod = bean.menstruationPeriod
        val menstruationDuration = bean.menstruationDuration

        // status is 1 only when the mode's first-setting flag is set and women's health is
        // enabled. Mode 1 reads first_womens_health_setting, mode 2 reads first_pregnancy_setting,
        // and every other mode gives 0.
        val status: Int =
            if (com.dradanor.orunningplus.utils.DateUtils.getHealthMode() == 1) {
                if (SharedPrefsUtils.getBoolean(
                        "first_womens_health_setting", false
                    ) && com.dradanor.orunningplus.utils.DateUtils.isWomenHealthEnabled()
                ) {
                    1
                } else {
                    0
                }
            } else if (com.dradanor.orunningplus.utils.DateUtils.getHealthMode() == 2) {
                if (SharedPrefsUtils.getBoolean(
                        "first_pregnancy_setting", false
                    ) && com.dradanor.orunningplus.utils.DateUtils.isWomenHealthEnabled()
                ) {
                    1
                } else {
                    0
                }
            } else {
                0
            }


        val preAlertDays: Int = if (com.dradanor.orunningplus.utils.DateUtils.getHealthMode() != 2) {
            SharedPrefsUtils.getInt("REMINDTIMEDAY", 0)
        } else {
            SharedPrefsUtils.getInt("PREGNANCY_REMIND_TIME_DAY", 0)
        }

        val todayStr = com.dradanor.orunningplus.utils.DateUtils.getTodayString()
        // getTodayString must return digits, or toInt throws.
        val todayInt = todayStr.toInt()


        val menstrualPrediction: Int
        val fertilityWindow: Int

        if (com.dradanor.orunningplus.utils.DateUtils.getHealthMode() != 2) {
            menstrualPrediction = if (bean.menstrualPrediction) 1 else 0
            fertilityWindow = if (bean.fertilityWindow) 1 else 0
        } else {
            menstrualPrediction = if (bean.pregnancyPrediction) 1 else 0
            fertilityWindow = if (bean.pregnancyWindow) 1 else 0
        }

        GeoLogUtils.logDebug(
            "月经发送成功2===" + com.dradanor.orunningplus.utils.DateUtils.getHealthMode() + "+" + status + "+" + fewDayDate
        )

        // Each value is sent from its toShortBytes pair: index 1 for the single-byte fields, and
        // both bytes, index 1 then index 0, for the reminder days.
        val statusHex =
            DateFormatUtils.toShortBytes(status)
        val today =
            DateFormatUtils.toShortBytes(todayInt)
        val menstrualPredictionHex =
            DateFormatUtils.toShortBytes(menstrualPrediction)
        val fertilityWindowHex =
            DateFormatUtils.toShortBytes(fertilityWindow)


        val menstruationStartDateStr =
            com.dradanor.orunningplus.utils.DateUtils.getYear(fewDayDate)


        // Years after 2000 are sent as year % 2000, so 2030 gives 30.
        val aa =
            if (menstruationStartDateStr > 2000) {                     //防止越界
                menstruationStartDateStr % 2000
            } else if (menstruationStartDateStr < 2000) {
                2000 - menstruationStartDateStr
            } else {
                menstruationStartDateStr
            }

        val bb: Int = com.dradanor.orunningplus.utils.DateUtils.getMonth(fewDayDate)
        val cc: Int = com.dradanor.orunningplus.utils.DateUtils.getDay(fewDayDate)

        val menstruationStartDate =
            DateFormatUtils.toShortBytes(bb)


        val menstruationStartYear =
            DateFormatUtils.toShortBytes(aa)

        val menstruationStartTime =
            DateFormatUtils.toShortBytes(cc)

        val menstruationPeriodHex =
            DateFormatUtils.toShortBytes(menstruationPeriod)
        val menstruationDurationHex =
            DateFormatUtils.toShortBytes(menstruationDuration)
        val remindTimeHex =
            DateFormatUtils.toShortBytes(preAlertDays)


        val cmd = 2.toByte()
        val arg1 = 70.toByte()
        // The 11-byte payload holds status, today, year, month, day, period, duration, two
        // reminder-day bytes, the prediction flag and the window flag, sent as 2/70.
        val arg2 = byteArrayOf(
            statusHex[1],
            today[1],
            menstruationStartYear[1],
            menstruationStartDate[1],
            menstruationStartTime[1],
            menstruationPeriodHex[1],
            menstruationDurationHex[1],
            remindTimeHex[1],
            remindTimeHex[0],
            menstrualPredictionHex[1],
            fertilityWindowHex[1],
        )

        val content1 = ManagerHolder.getHealthManager().buildCommand(cmd, arg1, arg2)
        sendDelayed(content1)


        val bb2: Int = com.dradanor.orunningplus.utils.DateUtils.getMonth(fewDayDate)
        val cc2: Int = com.dradanor.orunningplus.utils.DateUtils.getDay(fewDayDate)
        val dd: Int = com.dradanor.orunningplus.utils.DateUtils.getDayOfWeek(fewDayDate)


        val builder1 = StringBuilder("月经发送成功2=")
        builder1.append(todayInt).append("+").append(aa)
            .append("+").append(bb2).append("+").append(cc2).append("+").append(menstruationPeriod)
            .append("+").append(menstruationDuration).append("+")
            .append(dd)


        GeoLogUtils.logDebug(builder1.toString())


        // The log reads indices 0 to 9 of the built command, so that command needs at least 10
        // bytes.
        GeoLogUtils.logDebug("月经发送成功 ${content1[0]}${content1[1]}${content1[2]}${content1[3]}${content1[4]}${content1[5]}${content1[6]}${content1[7]}${content1[8]}${content1[9]}")
    }

    override fun saveReminds(alarms: List<*>?) {
        @Suppress("UNCHECKED_CAST") alarms as List<RemindModel?>
        // The alarms argument is only cast; the list sent is the one stored for the device.
        sendRemindAlarms()
    }

    /**
     * Sedentary reminder in 2/37, 8 bytes long: enable, start hour, end hour, repeat mask, the sit
     * time in bytes 4 and 5, and the step threshold in bytes 6 and 7. Two-byte values are copied
     * in the order hexStringToBytes returns them, unlike the reversed order of the drink reminder.
     */
    override fun saveSedentaryRemidns(
        reminds: RemindModel
    ) {

        val map = HashMap<String, Any>()
        map["enable"] = reminds.enable
        map["start"] = reminds.startHour                //开始时间
        map["end"] = reminds.endHour             //结束时间
        map["repeat"] = reminds.repeat!!               //重复的天
        map["time"] = reminds.interval                //久坐
        map["threshold"] = reminds.threshold
        val byte1: Byte = 2
        val byte2: Byte = 37
        val content = ByteArray(8)
        content[0] = (if ((map["enable"] as Boolean) == true) {
            1
        } else {
            0
        }).toByte()
        content[1] = (map["start"] as Int).toByte()
        content[2] = (map["end"] as Int).toByte()
        // The repeat mask is built as in the drink reminder: a trailing "0" is added, the string
        // is reversed and then read by binaryStringToByte.
        content[3] = ByteHexUtils.binaryStringToByte(
            StringBuffer(
                map["repeat"] as String + "0"
            ).reverse().toString()
        )

        val v =
            StringBuilder(Integer.toHexString(map["time"] as Int)) //将int 转成16进制 string
        val arr =
            ByteHexUtils.hexStringToBytes(v.toString())  //将16进制string 转成byte数组
        BleDebugLog.log("久坐时间数组  ${arr.size}")
        when (arr.size) {   //第5，6个参数
            0 -> {
                content[4] = (map["time"] as Int).toByte()
            }
            1 -> {
                content[4] = arr[0]
                content[5] = 0                //补00
            }
            2 -> {
                content[4] = arr[0]
                content[5] = arr[1]
            }
        }
        val v1 = StringBuilder(Integer.toHexString(map["threshold"] as Int)) //将int 转成16进制 string
        val arr1 =
            ByteHexUtils.hexStringToBytes(v1.toString())  //将16进制string 转成byte数组
        BleDebugLog.log("步数数组  ${arr1.size}")
        when (arr1.size) {
            0 -> {
                content[6] = (map["threshold"] as Int).toByte()
            }
            1 -> {
                content[6] = arr1[0]
                content[7] = 0                //补00
            }
            2 -> {
                content[6] = arr1[0]
                content[7] = arr1[1]
            }
        }
        val byteArray = ManagerHolder.getHealthManager()
            .buildCommand(byte1, byte2, content)
        sendDelayed(byteArray)
    }

    override fun saveTempRemidns(reminds: RemindModel) {

        val map = HashMap<String, Any>()
        map["enable"] = reminds.enable
        map["startHour"] = reminds.startHour
        map["startMin"] = reminds.startMin
        map["endHour"] = reminds.endHour
        map["endMin"] = reminds.endMin
        map["interval"] = reminds.interval  //体温间隔
        val byte1: Byte = 18
        val byte2: Byte = 6
        // The payload is [enable, start hour, start minute, end hour, end minute, interval] in
        // 18/6.
        val content = byteArrayOf(
            if ((map["enable"] as Boolean) == true) {
                1
            } else {
                0
            },
            (map["startHour"] as Int).toByte(),
            (map["startMin"] as Int).toByte(),
            (map["endHour"] as Int).toByte(),
            (map["endMin"] as Int).toByte(),
            (map["interval"] as Int).toByte()
        )
        BleDebugLog.log("发送体温定时设置  $map")
        val byteArray = ManagerHolder.getHealthManager()
            .buildCommand(byte1, byte2, content)
        sendDelayed(byteArray)
    }

    /**
     * Sends the user info (2/35), the step length (2/52) and the goals (2/34), in that order,
     * through commandQueue.
     */
    override fun saveUserInfo(bean: UserInfoModel) {
        val w = BluetoothSyncManager.getInstance()
        val stepGoal = bean.stepGoal
        val calorieGoal = bean.calorieGoal.toInt()
        // The distance goal is multiplied by 1000 before sending, so 5.5 becomes 5500.
        val distanceGoal = (bean.distanceGoal * 1000).toInt()
        val durationGoal = bean.goalTime
        val stepGoalHex = Integer.toHexString(stepGoal)
        val stepGoalArr = ByteHexUtils.hexStringToBytes(stepGoalHex)
        BleDebugLog.log("command_a2d_setStepGoal_pack " + stepGoalHex)
        // The step goal fills bytes 0 to 2 from its hex text, last hex byte first: 10000 is 2710
        // in hex, which gives 0x10, 0x27, 0x00. A goal that needs more than 3 bytes leaves them at
        // 0 and is logged.
        val goalContent = ByteArray(16)
        // 目标步数，低位在前，占3个byte
        when (stepGoalArr.size) {
            0 -> {
                goalContent[0] = 0
                goalContent[1] = 0
                goalContent[2] = 0
            }
            1 -> {
                goalContent[0] = stepGoalArr[0]
                goalContent[1] = 0
                goalContent[2] = 0
            }
            2 -> {
                goalContent[0] = stepGoalArr[1]
                goalContent[1] = stepGoalArr[0]
                goalContent[2] = 0
            }
            3 -> {
                goalContent[0] = stepGoalArr[2]
                goalContent[1] = stepGoalArr[1]
                goalContent[2] = stepGoalArr[0]
            }
            else -> {
                BleDebugLog.log("数据异常  " + stepGoalArr.toString())
            }
        }
        goalContent[3] = 0
        // Calories, distance and duration fill bytes 4 to 15, four bytes each, in the index order
        // intToBytes returns.
        val calorieArr = ByteHexUtils.intToBytes(calorieGoal)
        goalContent[7] = calorieArr[3]
        goalContent[6] = calorieArr[2]
        goalContent[5] = calorieArr[1]
        goalContent[4] = calorieArr[0]
        val distanceArr = ByteHexUtils.intToBytes(distanceGoal)
        goalContent[11] = distanceArr[3]
        goalContent[10] = distanceArr[2]
        goalContent[9] = distanceArr[1]
        goalContent[8] = distanceArr[0]
        val durationArr = ByteHexUtils.intToBytes(durationGoal)
        goalContent[15] = durationArr[3]
        goalContent[14] = durationArr[2]
        goalContent[13] = durationArr[1]
        goalContent[12] = durationArr[0]
        val bytesMB = w.buildCommand(2.toByte(), 34.toByte(), goalContent)
        //步距
        val bytesBJ = BluetoothSyncManager.getInstance().buildCommand(
            2.toByte(), 52.toByte(),
            byteArrayOf(
                (bean.stepLength.toInt() and 0xff).toByte(),
                (bean.stepLengthFraction.toInt() and 0xff).toByte()
            )
        )
        GeoLogUtils.logDebug("发送目标步数  " + ByteHexUtils.bytesToHex(bytesMB))
        GeoLogUtils.logDebug("发送步距  " + ByteHexUtils.bytesToHex(bytesBJ))


        val infoMap: HashMap<String, Any> = HashMap<String, Any>()
        val birthday = Date(
            bean.birthday * 1000
        )
        val calendar = Calendar.getInstance()
        // A birthday later than now throws IllegalArgumentException, and nothing is sent.
        if (calendar.time.before(birthday)) {
            throw IllegalArgumentException("The birthDay is before Now.It's unbelievable!")
        }
        val yearNow = calendar[Calendar.YEAR]
        val monthNow = calendar[Calendar.MONTH]
        val dayNow = calendar[Calendar.DAY_OF_MONTH]
        calendar.time = birthday
        val yearBirth = calendar[Calendar.YEAR]
        val monthBirth = calendar[Calendar.MONTH]
        val dayBirth = calendar[Calendar.DAY_OF_MONTH]
        // Age in whole years: when the birthday month is still ahead, or it is the same month with
        // the day still ahead, one year is taken off. Someone born in March, with today in
        // February 30 years later, is 29.
        var age = yearNow - yearBirth   //计算整岁数
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayNow < dayBirth) age-- //当前日期在生日之前，年龄减一
            } else {
                age--
            }
        }
        //身高，cm
        var height = 170
        //体重，Kg
        var weight = 60
        try {
            // Height and weight are rounded down to integers, so 175.8 becomes 175. If formatting
            // fails, the defaults of 170 cm and 60 kg stay.
            val format = DecimalFormat("#")
            format.roundingMode = RoundingMode.FLOOR
            height = format.format(
                bean.height
            ).toInt()
            weight = format.format(
                bean.weight
            ).toInt()
        } catch (ex: Exception) {
        }

        val gender =
            bean.gender
        infoMap["DATA_USER_GENDER"] =
            gender
        infoMap["DATA_USER_AGE"] = age  //年龄
        infoMap["DATA_USER_HEIGHT"] = height //厘米
        infoMap["DATA_USER_WEIGHT"] = weight //公斤
        infoMap["DATA_USER_GOAL_MODEL"] = 0 //用户目标模式

        infoMap["DATA_USER_GOAL_STEP"] =
            bean.stepGoal

        val w2 = BluetoothSyncManager.getInstance()
        val userInfoContent = ByteArray(8)
        userInfoContent[0] = (infoMap["DATA_USER_GENDER"] as Int).toByte()
        userInfoContent[1] = (infoMap["DATA_USER_AGE"] as Int).toByte()
        userInfoContent[2] = (infoMap["DATA_USER_HEIGHT"] as Int).toByte()
        userInfoContent[3] = (infoMap["DATA_USER_WEIGHT"] as Int).toByte()
        val goalModel = infoMap["DATA_USER_GOAL_MODEL"] as Int
        val goalStepArr =
            ByteHexUtils.hexStringToBytes(Integer.toHexString(infoMap["DATA_USER_GOAL_STEP"] as Int))
        // The step goal appears again in bytes 4 to 6, with the same last-hex-byte-first rule.
        when (goalStepArr.size) {
            0 -> {
                userInfoContent[4] = 0
                userInfoContent[5] = 0
                userInfoContent[6] = 0
            }
            1 -> {
                userInfoContent[4] = goalStepArr[0]
                userInfoContent[5] = 0
                userInfoContent[6] = 0
            }
            2 -> {
                userInfoContent[4] = goalStepArr[1]
                userInfoContent[5] = goalStepArr[0]
                userInfoContent[6] = 0
            }
            3 -> {
                userInfoContent[4] = goalStepArr[2]
                userInfoContent[5] = goalStepArr[1]
                userInfoContent[6] = goalStepArr[0]
            }
            else -> {
                BleDebugLog.log("数据异常  " + goalStepArr.toString())
            }
        }
        userInfoContent[7] = goalModel.toByte()
        BleDebugLog.log(
            "用户信息  bytes[4] ${userInfoContent[4].toInt()}"
        )
        BleDebugLog.log(
            "用户信息  bytes[5] ${userInfoContent[5].toInt()}"
        )
        BleDebugLog.log(
            "用户信息  bytes[6] ${userInfoContent[6].toInt()}"
        )
        BleDebugLog.log("用户信息   $infoMap")
        // The user info frame is queued before the step length and the goals.
        sendBytes(w2.buildCommand(2.toByte(), 35.toByte(), userInfoContent))

        sendBytes(bytesBJ)
        sendBytes(bytesMB)
    }

    /**
     * BLE 高级命令管理器
     * 
     * 功能：
     * - 高级命令管理（消息推送、AGPS、世界时钟、健康数据等）
     * - 固件升级（多平台支持）
     * - AGPS 辅助定位
     * - 健康数据同步
     */

    var connected = false
    var enabled = false

    /**
     * This must be set before syncAgps reaches types 2 or 3. Otherwise the access throws, and the
     * catch in syncAgps logs the exception.
     */
    lateinit var coroutineScope: CoroutineScope

    /**
     * Sends a phone notification as [type, encoded text] in 6/0x60. The type code comes from the
     * package name, and any package not listed gets 10.
     */
    override fun sendNotification(msg: NotificationDate) {
        XLogUtil.d("notification== $msg")
        if (!isConnected()) return
        val msgContent = StringBuilder()
        msgContent.append(msg.contentTitle)
        msgContent.append(" : ")
        msgContent.append(msg.contentText)
        var messageContent: String = msgContent.toString()
        val smsNotification = msg.pkg

        val notiType: Int
        // Dialer notifications are type 0 and carry only the title.
        if (smsNotification == NotificationPkg.dialerPackage) {
            notiType = 0 //发电话信息
            messageContent = msg.contentTitle.toString()
        } else if (smsNotification == NotificationPkg.smsPackage
                || smsNotification == "com.android.mms"
                || smsNotification == "com.google.android.apps.messaging"
                || smsNotification == "com.samsung.android.messaging") {
            notiType = 1 // 短信通知
        } else if ("com.tencent.mobileqq" == smsNotification) {
            notiType = 2
        } else if ("com.tencent.mm" == smsNotification) {
            notiType = 3
        } else if ("com.facebook.katana" == smsNotification) {
            notiType = 4
        } else if ("com.facebook.orca" == smsNotification) {
            notiType = 5
        } else if ("com.twitter.android" == smsNotification) {
            notiType = 6
        } else if ("com.whatsapp" == smsNotification) {
            notiType = 7
        } else if ("com.instagram.android" == smsNotification) {
            notiType = 8
        } else if ("com.linkedin.android" == smsNotification) {
            notiType = 9
        } else if ("com.viber.voip" == smsNotification) {
            notiType = 17
        } else if ("jp.naver.line.android" == smsNotification) {
            notiType = 18
        } else if ("com.skype.raider" == smsNotification) {
            notiType = 19
        } else if ("com.snapchat.android" == smsNotification) {
            notiType = 20
        } else if ("com.kakao.talk" == smsNotification) {
            notiType = 21
        } else if ("org.telegram.messenger" == smsNotification) {
            notiType = 22
        } else if ("org.telegram.messenger.web" == smsNotification) {
            notiType = 22
        } else if ("com.discord" == smsNotification) {
            notiType = 23
        } else if ("com.zhiliaoapp.musically" == smsNotification) {
            notiType = 24
        } else if ("com.google.android.youtube" == smsNotification) {
            notiType = 25
        } else if ("com.reddit.frontpage" == smsNotification) {
            notiType = 27
        } else if ("com.tumblr" == smsNotification) {
            notiType = 28
        } else if ("com.google.android.gm" == smsNotification) {
            notiType = 29
        } else if ("com.microsoft.office.outlook" == smsNotification) {
            notiType = 10
        } else if ("Uxpp.UC" == smsNotification) {
            notiType = 41
        } else {
            notiType = 10
        }

        // Texts longer than 95 characters are cut to 92 characters plus "...", so a 120-character
        // text becomes 95 characters.
        if (messageContent.length > 95) {
            messageContent =
                messageContent.substring(
                    0,
                    92
                ) + "..."
        }
        val manager = ManagerHolder.healthManager
        messageContent = DateUtils.sanitizeText(messageContent)
        // A text that is empty after sanitizing throws IllegalArgumentException instead of being
        // sent.
        if (TextUtils.isEmpty(messageContent)) {
            BleDebugLog.log("COMMAND_a2d_sendNotification_pack: 消息内容为空")
            throw IllegalArgumentException("COMMAND_a2d_sendNotification_pack message isEmpty")
        }
        val nameBytes = ByteHexUtils.encodeString(messageContent)
        val bytes = ByteArray(1 + nameBytes.size)
        bytes[0] = notiType.toByte()
        System.arraycopy(nameBytes, 0, bytes, 1, nameBytes.size)
        appendBytesAndLog(bytes, StringBuilder("消息下发   "))
        val fina = manager.buildPacket(0x06, 0x60, bytes)
        this.sendDelayed(fina)
    }

    override fun switchTimeType(is24: Boolean) {
        XLogUtil.d("切换小时制   $is24")
        val manager = ManagerHolder.healthManager
        val data = manager.buildTimeFormatCommand(!is24)
        this.sendDelayed(data)
    }


    /**
     * Starts an AGPS download when the watch supports it and the last sync is older than the
     * configured interval. All failures, JSON errors included, are caught and logged.
     */
    override fun syncAgps() {
        try {
            val agpsSupport = SharedPrefsUtils.getBoolean("device_support_agps", false)
            XLogUtil.d("是否支持Agps："+agpsSupport)
            if (!agpsSupport) {
                return
            }
            var value =
                if (TelephonyUtils.getSharedInstance().useAccountSource) HuaweiConfigProvider.getInstance()
                    .getAgcConfig().getValueAsString("agps_download_data") else DialManager.current()
                    .remoteConfig().getString("agps_download_data")

            // An empty config string makes JSONObject throw, and the catch below logs the
            // exception.
            if (value.isEmpty()) {
                value = ""
            }
            XLogUtil.d("apgs json-> " + value)
            val jsonObject = JSONObject(value)
            // The config keeps an array under key "0", whose entries are filtered by a gpsVersion
            // equal to the stored agps_type.
            val typeArray = jsonObject.getJSONArray("0")
            val agpsDatas = Gson().fromJson<Array<AgpsData>>(
                typeArray.toString(),
                Array<AgpsData>::class.java
            )

            val type = SharedPrefsUtils.getInt("agps_type", 0)
            val dataList: List<AgpsData> = agpsDatas.toList().filter { data ->
                data.gpsVersion == type.toString()
            }
            if (dataList.isEmpty()) return

            val lastSyncTime = SharedPrefsUtils.getLong("device_sync_apgs_time", 0L)
            // The interval is read, in seconds, from the array element at index agps_type: 7200
            // gives 7,200,000 ms. An index past the end throws JSONException, which the catch
            // below handles.
            val syncInterval = typeArray.getJSONObject(type).getLong("syncInterval") * 1000
            val currentTime = Date().time
            if (currentTime - lastSyncTime <= syncInterval) {
                return
            }

            // The last matching entry is used. Types 3 and 2 run in coroutineScope; any other type
            // downloads through AgpsManager.
            val lastItem: AgpsData = dataList.last()
            // 类型 2、3 在协程中处理，其余类型直接下载
            when (type) {
                3 -> {
                    coroutineScope.launch {
                        AgpsUploadCoroutine(lastItem)
                    }
                }
                2 -> {
                    coroutineScope.launch {
                        syncAgpsContinuation(lastItem)
                    }
                }
                else -> {
                    AgpsManager.downloadAgps(lastItem)
                }
            }
        } catch (e: Exception) {

            XLogUtil.e(e)
        }
    }

    override fun syncWorldClock(clocks: List<*>) {
        this.sendWorldClocks(clocks.filterIsInstance<WorldClockModel>())
    }


    /** After an unbind (answered or timed out): the cached device row is dropped, as other watches' unbinds do. */
    fun resetDeviceState() {
        AccountManager.getDeviceInfoManager().reset()
    }

    /**
     * Runs after an unbind. When bit 10 of the feature long is set, the stored classic device
     * address is cleared and passed to ConverterImplB. An empty or invalid address makes
     * getRemoteDevice throw, and the exception is logged. Without BLUETOOTH_CONNECT, the method
     * returns before enabled is cleared.
     */
    fun removePairedDevice() {
        if ((SharedPrefsUtils.getLong("oplayer_device_function_long", 0) shr 10 and 1) != 0L) {
            val address =
                SharedPrefsUtils.getString("contact_call_bt_address", "")
            SharedPrefsUtils.putValue("", "contact_call_bt_address")
            try {
                val btDevice =
                    BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                val context = AppContextHolder.getAppContext()
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                ConverterImplB.writeAddress(btDevice.address)
            } catch (e1: Exception) {
                ChildTaskUtils.logDebug("Exception removePairDevice ", e1.message)
            }
        }
        enabled = false
    }


    /**
     * Queues the daily sync: status, battery and dial requests, product info, step history for
     * each missed day (at most 6), the day's records by kind, the settings requests, and finally
     * the sport request. Most frames go through commandQueue, so they leave in this order.
     */
    override fun todayQuery(back: Date) {
        XLogUtil.d("数据同步 todayQuery ")

        // 10 秒内不重复同步
        if (DateUtils.currentTimeSeconds() - lastCounter < 10) {
            return
        }
        lastCounter = DateUtils.currentTimeSeconds()

        val mac = ComponentUtilsAliases.h()
        // syncMoedel may be null; the last sync then counts as time 0, and daysDiff is capped at
        // 6.
        val syncMoedel = ComponentUtilsAliases.g(
            arrayOf<Any?>(mac), 1, RealmDatabase.db, SyncDateRecordModel::class, "mac == $0"
        ) as SyncDateRecordModel?

        val calendar = Calendar.getInstance()
        calendar.time = Date(syncMoedel?.lastSyncTime ?: 0L)
        var daysDiff = DateUtils.daysBetween(calendar.time, back)
        if (daysDiff >= 7) daysDiff = 6

        RealmDatabase.db.writeBlocking(SyncDateRecordWriter(syncMoedel, mac, 1))

        val manager = ManagerHolder.healthManager
        this.sendBytes(manager.buildRequest(1, 0x12))
        //查询主板电量
        this.queryPower()

        //查询表盘
        this.sendBytes(manager.buildPacket(0x16, 1, byteArrayOf(0, 0)))
        XLogUtil.d("command_a2d_getdial_pack " + ByteHexUtils.toHex(commandQueue.last()))

        val target2 = DateUtils.dayStart(back)

        val prodctInit = manager.buildPacket(0x0a, 0xa6.toByte(), byteArrayOf(0x03))
        val prodctInit1 = manager.buildPacket(0x0a, 0xa6.toByte(), byteArrayOf(0x03))
        this.sendBytes(prodctInit)
        this.sendBytes(prodctInit1)

        // 多天运动数据补同步
        val c3 = Calendar.getInstance()
        // Day requests start daysDiff days before now, not before back. With daysDiff 3 they cover
        // three, two and one days ago, and back itself follows.
        c3.add(Calendar.DAY_OF_MONTH, -1 * daysDiff.toInt())
        var i = 0L
        while (i < daysDiff) {
            XLogUtil.d("同步历史步数日期：${c3.time}")
            this.sendBytes(manager.buildDateRequest(3, c3.time))
            c3.add(Calendar.DAY_OF_MONTH, 1)
            i++
        }
        this.sendBytes(manager.buildDateRequest(3, back))
        this.sendBytes(manager.buildDateRequest(1, back))
        this.sendBytes(manager.buildDateRequest(1, target2))
        this.sendBytes(manager.buildDateRequest(2, back))
        this.sendBytes(manager.buildDateRequest(5, back))
        this.sendBytes(manager.buildDateRequest(7, back))
        this.sendBytes(manager.buildDateRequest(8, back))
        // Kinds 10 to 15 are requested only when the feature bits have set a health type.
        val isSupportHealthType = SharedPrefsUtils.getInt("is_support_health_data_type", 0)
        if (isSupportHealthType > 0){
            this.sendBytes(manager.buildDateRequest(10, back))
            this.sendBytes(manager.buildDateRequest(11, back))
            this.sendBytes(manager.buildDateRequest(12, back))
            this.sendBytes(manager.buildDateRequest(13, back))
            this.sendBytes(manager.buildDateRequest(14, back))
            this.sendBytes(manager.buildDateRequest(15, back))
        }
        if (SharedPrefsUtils.getBoolean("text_alarm_clock", false)) {
            this.sendBytes(manager.buildRequest(2, 0x62))
            this.sendBytes(manager.buildRequest(2, 0x64))
        }
        // When page-turn gestures are supported, createBond is called on the connection.
        if (SharedPrefsUtils.getBoolean("gesture_turn_page_open", false)) {
            ManagerHolder.syncManager.bleConnection?.createBond()
        }
        this.sendBytes(manager.buildRequest(2, 0x47))
        this.sendBytes(manager.buildRequest(2, 0x2a))
        // The 18/1 payload repeats the seconds value at the end, which makes it 7 bytes long.
        this.sendBytes(
            manager.buildPacket(
                18,
                1,
                byteArrayOf(
                    (DateFormatUtils.getYear(back) - 2000).toByte(),
                    DateFormatUtils.getMonth(back).toByte(),
                    DateFormatUtils.getDay(back).toByte(),
                    DateFormatUtils.getHour(back).toByte(),
                    DateFormatUtils.getMinute(back).toByte(),
                    DateFormatUtils.getSecond(back).toByte(),
                    DateFormatUtils.getSecond(back).toByte()
                )
            )
        )

        // The sport request is built twice; one copy serves only the log.
        val sportRequest = manager.buildDateRequest(4, back)
        this.sendBytes(manager.buildDateRequest(4, back))

        XLogUtil.d("运动指令："+ ByteHexUtils.toHex(sportRequest))

        commandQueue.size
    }


    override fun unregisterListener() {
        val deviceManager = ManagerHolder.syncManager
        val listener = this.connectListener
        if (listener == null) {
            Log.d("[FundoBluetoothManager]", "FundoConnectListener is null")
        } else {
            val bleBluetooth = deviceManager.bleConnection
            if (bleBluetooth == null) {
                Log.d("[FundoBluetoothManager]", "BLEBluetooth is null")
            } else {
                // The listener is removed and the list is handed back to the connection; nothing
                // changes when the listener is not in the list.
                val listeners = deviceManager.deviceList
                if (listeners.contains(listener)) {
                    listeners.remove(listener)
                    @Suppress("UNCHECKED_CAST")
                    bleBluetooth.setListeners(listeners as ArrayList<FundoConnectListener>)
                }
            }
        }
    }


    /**
     * Обновление прошивки OTA
     */
    override suspend fun updateFirmware(path: String) {
        // Stores path in deviceAddress. For ring devices, the queue is cleared and a 1/0x10 frame
        // queued first. The platform code then chooses the upgrade routine.
        deviceAddress = path
        val db = ManagerHolder.settingsManager
        val currentDevice = db.currentDevice()
        val factory = currentDevice.platformCode
        if (SharedPrefsUtils.getBoolean("device_ring", false) == true) {
            commandQueue.clear()
            this.sendBytes(ManagerHolder.healthManager.buildRequest(1, 0x10))
        }

        // Platforms 20, 21 and 22 share one routine, and 100 and 101 share another. Any
        // other value only logs.
        when (factory) {
            "0" -> {
                XLogUtil.d("启动 nordic平台 升级方法")
                startFirmwareUpdate(path, currentDevice.macAddress)
            }

            "6" -> {
                XLogUtil.d("启动 原相平台6 升级方法" + path.toString())
                startPxiFirmUpgradeWithNotify(path)
            }

            "10" -> {

                XLogUtil.d("启动 原相平台 升级方法")
                startPxiFirmUpgrade(path)
            }

            "20" -> {
                XLogUtil.d("启动 锐域平台 升级方法")
                startRKFirm(path)
            }

            "21" -> {
                XLogUtil.d("启动 锐域平台 升级方法")
                startRKFirm(path)
            }

            "22" -> {
                XLogUtil.d("启动 锐域平台 升级方法")
                startRKFirm(path)
            }

            "100", "101" -> {
                XLogUtil.d("锐域平台 新升级方式")
                clearPendingCommands()
                val file = File(path)
                // The file goes to CrcUtils without the 53-byte header used for dials and AGPS,
                // and MultiModeCallback(4) receives the events.
                val fileInputStream = FileInputStream(file)
                CrcUtils.getInstance().startUpgrade(fileInputStream)
                CrcUtils.getInstance().callback = MultiModeCallback(4)
            }

            else -> {
                XLogUtil.d("未知主板类型  $currentDevice")
            }
        }
    }


    /**
     * Sends AGPS data through CrcUtils after clearing queued commands. A 53-byte header of type 3
     * comes first, so 40000 bytes of data make a 40053-byte stream. update_agps_state is posted
     * before MultiModeCallback(0) is attached.
     */
    fun sendAgpsData(agps: ByteArray) {
        this.clearPendingCommands()
        val crcAgps = CrcUtils.buildHeader(3, agps)
        // 53 字节头 + AGPS 数据
        val buffer = ByteArray(53 + agps.size)
        System.arraycopy(crcAgps, 0, buffer, 0, 53)
        System.arraycopy(agps, 0, buffer, 53, agps.size)
        XLogUtil.d("包大小：${buffer.size}")
        val fps = ByteArrayInputStream(buffer)
        CrcUtils.getInstance().startUpgrade(fps)
        EventBus.getDefault().post(EventMessage().apply {
            type = "update_agps_state"
        })
        CrcUtils.getInstance().callback = MultiModeCallback(0)
    }

    /**
     * Sends a password as six bytes, each the low byte of a character code, padded with zeros:
     * "1234" gives 31 32 33 34 00 00. A password longer than six characters makes the loop throw.
     * The watch answers with -124/2.
     */
    fun sendPassword(pwd: String) {
        XLogUtil.d("发送密码到手表：" + "*".repeat(pwd.length))
        val manager = ManagerHolder.healthManager
        val pwdByteArray = ByteArray(6)
        for (i in 0..<pwd.length) {
            pwdByteArray[i] = pwd[i].code.toByte()
        }
        appendBytesAndLog(pwdByteArray, StringBuilder("密码配对:"))
        this.sendDelayed(manager.buildPacket(0x84.toByte(), 1, pwdByteArray))
    }

    fun sendNextContact() {
        // isConnected here is the BleConstants property. A dropped link or an empty queue clears
        // the contact queue; otherwise one frame is written directly, bypassing commandQueue.
        if (!isConnected || commandQueue2.isEmpty()) {
            commandQueue2.clear()
            return
        }
        XLogUtil.d("sendContactsByteArray: 剩余联系人数 = ${commandQueue2.size}")
        val data = commandQueue2.poll()
        XLogUtil.d("sendContactsByteArray: 发送联系人数据 = ${ByteHexUtils.toHex(data)}")
        ManagerHolder.syncManager.sendData(data)
    }


    var flag: Byte = 0
    var count = 0

    //联系人
    var contacts: java.util.ArrayList<*>? = null

    //联系人
    fun sendContacts(aa: List<IceModel>) {
        // All contacts go in one 4/102 frame, each entry [total, 1-based index, name length,
        // number length, name, number]. A 3-byte name with an 11-byte number makes an 18-byte
        // entry. An empty list sends six zero bytes.
        var offset = 0
        var bData = ByteArray(0)
        for (model in aa) {
            offset++
            val totalGroups = aa.size
            val contactsName = model.name
            val contactsNumber = model.phone
            ManagerHolder.getHealthManager()
            BleDebugLog.log("contactsName = $contactsName")
            BleDebugLog.log("contactsNumber = $contactsNumber")
            BleDebugLog.log("groupId = $totalGroups")

            val name = ByteHexUtils.textTransformationByteList(contactsName ?: "")
            val number = ByteHexUtils.textTransformationByteList(contactsNumber ?: "")
            BleDebugLog.log("name = " + name.size.toString())
            BleDebugLog.log("number = " + number.size.toString())
            BleDebugLog.log("name = " + ByteHexUtils.bytesToHex(name))
            BleDebugLog.log("number = " + ByteHexUtils.bytesToHex(number))

            // Entry: total count, index, name length, number length, name bytes, number bytes
            val content = (1 + 1 + 1 + 1 + name.size + number.size)
            val contentByte = ByteArray(content)
            contentByte[0] = (totalGroups and 0xff).toByte()
            contentByte[1] = (offset and 0xff).toByte()
            contentByte[2] = (name.size and 0xff).toByte()
            contentByte[3] = (number.size and 0xff).toByte()

            System.arraycopy(name, 0, contentByte, 4, name.size)
            System.arraycopy(
                number,
                0,
                contentByte,
                4 + name.size, number.size
            )
            contactsName?.toCharArray()

            val newbDatas = ByteArray(bData.size + contentByte.size)
            System.arraycopy(bData, 0, newbDatas, 0, bData.size)
            System.arraycopy(
                contentByte,
                0,
                newbDatas,
                bData.size,
                contentByte.size
            )

            val logTag = LogTags.TAG
            AppLog.d(
                "输出bytes==", ByteHexUtils.bytesToHex(
                    contentByte
                )
            )
            bData = newbDatas
        }

        if (aa.isEmpty()) {
            bData = byteArrayOf(0, 0, 0, 0, 0, 0)
        }
        sendDelayed(
            ManagerHolder.getHealthManager().buildCommand(4.toByte(), 102.toByte(), bData)
        )
    }
}
