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
import handler.CommandHandler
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
import tools.BleDebugLog
import tools.ByteUtils
import tools.DateParser
import transfer.TransferTask

class BleCommandManager @Throws(OpusException::class) constructor() : WatchCommandInterface {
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
    var isConnected: Boolean = false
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
    /**
     * The SupervisorJob means one failed child coroutine does not cancel the others in this scope.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    var dataList: MutableList<Any> = ArrayList()
    val commandQueue = ConcurrentLinkedQueue<Any>()
    var maxRetry: Int = 4
    val commandCallback = CommandCallback(this)
    var pendingList: ArrayList<Any> = ArrayList()
    val dataCallback = DataCallback(this)
    val receiveBuffer = com.google.android.gms.internal.auth.m_2(8, false)
    val recordList = ArrayList<Any>()
    val detailList = ArrayList<Any>()
    val sendQueue = ConcurrentLinkedQueue<Any>()
    val sendBuffer = com.google.android.gms.internal.auth.m_2(8, false)
    var sendInterval: Int = 150
    val sendTask = SendRunnable(this, 1)
    var canSend: Boolean = true
    val handler = TimeoutTimer(5, Looper.getMainLooper(), false)
    val commandHandler = CommandHandler(this, Looper.getMainLooper(), 6)
    var versionName: String = ""
    var deviceModel: String = ""
    var dialName: String = ""

    companion object {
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

        fun pushRouteFile(filePath: String) {
            AppLog.logDebug("区域地图文件推送开始${System.currentTimeMillis()} $filePath--")
            // 从本地取数据
            val file = filePath
            val buffer = DateUtils.readFileBytes(file)
            // When the file cannot be read, nothing is pushed and no callback is set.
            if (buffer != null) {
                BleLogHelper.logIntString(buffer.size, "包大小：")
                AppLog.logDebug("包大小：" + buffer.size)
                val inputStream: InputStream = ByteArrayInputStream(buffer)
                //开始推送
                CrcUtils.getInstance().startPush(inputStream)
                // The response callback is set after startPush has been called on the same
                // CrcUtils instance.
                CrcUtils.getInstance().responseCallback = PushCallback(1)
            }

        }


        fun connectContactDevice() {
            val btAddress: String =
                SharedPrefsUtils.getString("contact_call_bt_address", "")
            // Acts only when an address has been stored and the device is marked as supporting
            // contacts. An address that is set but badly formed makes getRemoteDevice throw.
            if (btAddress.length > 0 && SharedPrefsUtils.getBoolean(
                    "device_support_contact",
                    false
                )
            ) {
                val device: BluetoothDevice = BluetoothAdapter.getDefaultAdapter()
                    .getRemoteDevice(btAddress)

                ManagerHolder.deviceConnector.unpair(device)
            }


        }


        /**
         * 距离清零
         */
        fun clearDistance(ble: BleCommandManager) {
            // Clearing distance is done by sending a location value of 0.0.
            ble.sendGpsLocation(0.0)
        }


        //保存数据
        fun saveSportRecord(bodystring: HashMap<String, Any?>) {
            // Keys read with "as Int" are required: a missing key or a non-Int value throws here.
            // Keys read with "as?" become null instead.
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


            val calorie = sportCalorie?.toFloat() ?: 0f
            val steps = sportStep ?: 0
            // Distance and calorie arrive in thousandths. For example, sportDistance 5230 is
            // stored as 5.23, and sportCalorie 120000 as 120.0.
            val distance = sportDistance.toFloat() / 1000.0f
            val calorieKcal = calorie / 1000.0f
            val maxHeartRate = maxHeart

            val minHeartRate = minHeart

            val avgHeartRate = avgHeart

            MultiModeHandlerHelper.saveRecord(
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
            try {
                val am = OSportApplication.appContext
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // An empty task list or a null top activity throws inside the try, so any failure
                // here reports false.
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
            // Sets or clears one bit and leaves the others as they are. setBit(2, 0b0001, true)
            // gives 0b0101, and setBit(0, 0b0101, false) gives 0b0100.
            return if (is1) sum or (0x1 shl pos) else sum and (0x1 shl pos).inv()
        }

        fun saveTempList(tempList: List<String>) {
            AppLog.logDebug("saveTemp  " + tempList)

            val data = ArrayList<Any>()
            // The save runs on a new thread, so this returns before the list has been stored.
            Thread(SaveTempRunnable(7, data, tempList)).start()
        }

    }


    fun sendAlarmClocks(listQuickReplyModel: ArrayList<QuickReplyModel>) {
        AppLog.logDebug("开启手表主动测量的设置 $listQuickReplyModel")

        // Entries with an empty name are dropped before counting, so they take no segment and do
        // not count toward the first byte.
        val list = listQuickReplyModel.filter {
            it.name != ""
        }.mapTo(ArrayList<AlarmClock>()) {
            AlarmClock().apply {
                name = it.name
            }
        }
        AppLog.logDebug("开启手表主动测量的设置 $list")

        val healthCmd: HealthCmd = ManagerHolder.healthManager

        // 第一个字节为个数，后面每段为 {长度, 内容}
        val size = list.size
        // Payload layout is one count byte followed by a {length, bytes} segment per name. Two
        // names of 2 and 3 bytes give 8 bytes: [2, 2, n1, n1, 3, n2, n2, n2]. The count keeps only
        // its low 8 bits, so 256 entries would send a count of 0.
        var bytes = byteArrayOf((size and 0xff).toByte())
        for (index in 0 until size) {
            val alarmClock = list[index]
            BleDebugLog.log("当前第${index}个闹钟  " + alarmClock.toString())
            val nameBytes = ByteUtils.stringToBytes(alarmClock.name)
            BleDebugLog.log("保存闹钟重复==" + nameBytes.size + "--" + alarmClock.name)
            // 内容最多 100 字节
            val content = if (nameBytes.size > 100) {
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
            // The buffer is rebuilt on every pass: the old bytes come first and the new segment is
            // appended after them, which keeps the segments in list order.
            val merged = ByteArray(bytes.size + segmentSize)
            System.arraycopy(bytes, 0, merged, 0, bytes.size)
            System.arraycopy(segment, 0, merged, bytes.size, segmentSize)
            BleDebugLog.log(
                "闹钟分段数据   ${index}  下标 ${index * 5}   " + ByteUtils.toHexString(segment)
            )
            bytes = merged
        }
        BleLogHelper.appendBytesAndLog(bytes, StringBuilder("闹钟拼接数据   "))
        sendDelayed(healthCmd.buildCommand(0x02.toByte(), 0xD1.toByte(), bytes))
    }


    /**
     * 设置主动测量
     */
    fun setActiveMeasure(time: Int, isBlood: Boolean) {
        AppLog.logDebug("开启手表主动测量的设置 $isBlood $time")

        sendDelayed(
            ManagerHolder.healthManager.buildCommand(
                0x02.toByte(), 0x70.toByte(),
                byteArrayOf((if (isBlood) 1 else 0).toByte(), time.toByte())
            )
        )

    }


}
