/*
 * Drives one kind of watch over a Bluetooth LE link. Outgoing methods pack settings, reminders,
 * time, the user profile and notification text into 16-byte frames. handleData decodes frames
 * coming back, branching on the first byte to the database, shared preferences, the event bus, or
 * phone features such as camera, music and phone finding. Every outgoing frame goes through
 * sendData, which drops it unless connectionState is 100 and otherwise hands it to a timer task
 * 100 ms later. Sport history arrives in two frames, and the first frame's values are kept in the
 * history fields until the second one arrives.
 */
package com.dradanor.orunningplus.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import ble.PacketBuilder
import app.callbacks.EventDispatcher
import callbacks.BleEventCallback
import timer.TimeoutTimer
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.LocalWeatherModel
import com.dradanor.db.model.MenstruationModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.bean.SleepBean
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.regionMap.DisconnectFollowUp
import com.dradanor.orunningplus.function.weight.DbWriteAction
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.vicpin.krealmextensions.deleteAll
import constants.EventKeys
import constants.NotificationPkg
import app.database.RealmDatabase
import app.debug.BleLogHelper
import event.EventMessage
import rm.PhoneFinder
import bleutils.BleDebugLog
import bleutils.ByteHexUtils
import tools.DateParser
import app.dispatch3.ContextHolder
import kotlin.jvm.internal.Ref
import com.dradanor.orunningplus.utils.LocaleUtils
import app.model.AlarmClockModel
import model.HeartRateModel
import app.model.HistorySportModel
import model.LongSitRemindModel
import model.SleepPeriodModel
import model.SleepSegmentModel
import model.UserInfoData
import parser.ByteParser
import text.StringEncoder
import weather.WeatherData

import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentLinkedQueue

class BleWatchManager : WatchCommandInterface {

    /**
     * Link state code. isConnected counts only 100 as connected, so the starting value 102 (which
     * onBTOff also restores) makes sendData drop every frame until something sets 100.
     */
    var connectionState = 102
    /**
     * historyDistance, historyFlag, historyType and historyValue hold the header of a two-part
     * sport history record (handleData id 43, sub-id 0) until the body frame (sub-id 1) arrives
     * and is saved with them. A body with no header before it reuses whatever the previous header
     * left, or these zero defaults.
     */
    var historyDistance = 0f
    var historyFlag = 0
    var historyType = 0
    var historyValue = 0L
    /**
     * Given to the connection holder by registerListener. It is built with a reference to this
     * manager.
     */
    val connectCallback = BleEventCallback(this, 16)
    /**
     * Start time of the most recent sport history header. It starts as the construction time and
     * is replaced by each header's parsed date, which is nullable. The body handler reads it with
     * !!, so a null here makes the body frame throw.
     */
    var lastSportTime: Date? = Date()
    /**
     * Used by disConnectBle to run DisconnectFollowUp 2000 ms after the link is torn down.
     */
    val scheduler = TimeoutTimer(8, false)
    /**
     * Emptied by disConnectBle, so nothing queued before a disconnect is left behind.
     */
    val pendingQueue = ConcurrentLinkedQueue<Any>()

    init {
        StartupAction(0)
    }

    companion object {
        /**
         * Built lazily under a lock on first access. The factory result is cast, so a factory
         * returning any other type fails with ClassCastException on that first access.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ManagerFactory(18).invoke() as BleWatchManager }
        /** The GATT connection holder this manager's link lives in (ManagerHolder's logManager). */
        val sportStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ManagerFactory(19).invoke() as app.bluetooth.BleConnectionHolder }

        // 16-byte command: id in byte 0, payload from byte 1, checksum of all bytes in byte 15
        @JvmStatic
        fun buildCommand(command: Byte, values: ByteArray): ByteArray {
            // Payload may be at most 15 bytes, or arraycopy throws. A 15th payload byte lands in
            // byte 15 and is overwritten by the sum, so 14 bytes is the usable limit.
            val messageArray = ByteArray(16)
            for (i in 0 until 16) {
                messageArray[i] = 0
            }
            messageArray[0] = command
            System.arraycopy(values, 0, messageArray, 1, values.size)
            val copy = Arrays.copyOf(messageArray, 16)
            // Byte 15 is still 0 in copy, so the sum covers bytes 0 to 14. Signed bytes masked to
            // 8 bits give the unsigned sum mod 256: 0xC8 (-56) plus 0x50 (80) gives 24 either way.
            // buildCommand(19, empty) gives 19, then zeros, then 19 in byte 15.
            messageArray[15] = (copy.sumOf { it.toInt() } and 0xff).toByte()
            return messageArray
        }
    }

    /**
     * Collects today's low, high, weather code and current temperature into a map and into the
     * first WeatherData, then adds one WeatherData per non-null entry of list. toInt truncates
     * toward zero, so -3.7 becomes -3 and 21.9 becomes 21.
     */
    override fun SendWeather2Device(str: String?, curr: Double, high: Double, low: Double, weatherId: Int, list: List<*>?) {
        @Suppress("UNCHECKED_CAST") list as List<LocalWeatherModel?>?
        val maxTemp = high.toInt()
        var minTemp = low.toInt()
        val currTemp = curr.toInt()
        val map = HashMap<String, Any>()
        // Equal high and low are split by lowering the low by one degree: 20 and 20 become low 19,
        // high 20. Both the map and the first WeatherData use the adjusted low.
        if (minTemp == maxTemp) {
            minTemp--
        }
        map["lowTemp"] = minTemp
        map["highTemp"] = maxTemp
        map["code"] = weatherId
        map["temp"] = currTemp
        val currentTime = Date()
        val weatherList = ArrayList<WeatherData>()
        val weatherData = WeatherData()
        weatherData.highTemp = maxTemp
        weatherData.lowTemp = minTemp
        weatherData.temp = currTemp
        weatherData.code = weatherId
        weatherList.add(weatherData)
        // list must not be null. Null entries are skipped, and the current conditions are always
        // the first WeatherData.
        for (localWeather in list!!) {
            if (localWeather != null) {
                val localData = WeatherData()
                // Entries use the same truncation as today's values, and their order in list is
                // kept after the first element.
                localData.highTemp = localWeather.tempMax.toInt()
                localData.lowTemp = localWeather.tempMin.toInt()
                localData.temp = localWeather.temp.toInt()
                localData.code = localWeather.weatherCode
                weatherList.add(localData)
            }
        }
    }

    /**
     * Decodes one frame from the watch by its id in byte 0. An id with no branch does nothing
     * beyond the log and the preference write. Each branch reads fixed offsets, so a frame shorter
     * than its branch expects throws ArrayIndexOutOfBoundsException, and an empty array already
     * fails at data[0].
     */
    fun handleData(data: ByteArray) {
        var result: Any? = null
        GeoLogUtils.logDebug("Sc1byteArray[0]" + data[0].toInt() + "+++75")
        // Set to false on every incoming frame, whatever its id, before any branch runs.
        SharedPrefsUtils.putValue(false, "device_support_contact")
        when (data[0].toInt()) {
            65 -> {
                // The year byte is an offset from 2000, so 24 gives 2024. Month, day and time
                // bytes go into Calendar.set unchanged.
                val year = data[1].toInt().plus(2000)
                val month = data[2].toInt()
                val day = data[3].toInt()
                val hour = data[4].toInt()
                val minute = data[5].toInt()
                val second = data[6].toInt()
                val date = Calendar.getInstance().run {
                    set(year, month, day, hour, minute, second)
                    time
                }
                result = date
                ChildTaskUtils.logWithDate("解析手表返回的时间", date)
            }
            47 -> {
                // END_CAMERA is posted only while the camera screen is in front. Otherwise this
                // frame has no effect.
                if (isCameraActivityTop()) {
                    EventDispatcher.getDefault().post(EventMessage(EventKeys.CAMERA, "END_CAMERA"))
                }
            }
            66 -> {
                // Bytes 1 to 4 are passed, signed and in order, to UserInfoData. chageLanguage
                // sends this same id 66 out.
                result = UserInfoData(data[1].toInt(), data[2].toInt(), data[3].toInt(), data[4].toInt())
                GeoLogUtils.logDebug("解析手表返回的用户信息" + result)
            }
            1 -> {
                GeoLogUtils.logDebug("解析设置手表时间")
                ChildTaskUtils.postEvent("update_notifi", EventDispatcher.getDefault())
            }
            75 -> {
                // Big-endian 32-bit count in bytes 2 to 5. Masking each byte with 255 stops sign
                // extension, so 00 00 27 10 reads as 10000 even if a byte is 0x80 or higher.
                val stepsTarget: Int = (data[2].toInt() and 255).shl(24) or (data[3].toInt() and 255).shl(16) or (data[4].toInt() and 255).shl(8) or (data[5].toInt() and 255)
                BleLogHelper.logIntString(stepsTarget, "解析运动目标步数")
            }
            39 -> {
                val version: String
                if (data[0].toInt() == 39) {
                    version = data[1].toString() + ":" + data[2] + ":" + data[3] + ":" + data[4]
                } else {
                    version = ""
                }
                GeoLogUtils.logDebug("获取软件版本号".plus(version))
                val builder = StringBuilder()
                // Bytes print as signed decimals, so parts 1, 2, 3, 4 give "1:2:3:4", and a byte
                // of 0x90 would print as -112.
                builder.append(data[1]).append(":").append(data[2]).append(":").append(data[3]).append(":").append(data[4])
                val model = ManagerProvider.deviceDataManager().currentDevice()
                // The version text is written to the current device record in a blocking Realm
                // write, so this branch waits for the write to finish.
                RealmDatabase.db.writeBlocking(DbWriteAction(13, model, builder))
            }
            56 -> {
                var timeFormat = 0
                if (data[0].toInt() == 56) {
                    timeFormat = data[1].toInt()
                }
                BleLogHelper.logIntString(timeFormat, "获取时间制式")
            }
            79 -> {
                var distanceUnit = 0
                if (data[0].toInt() == 79) {
                    distanceUnit = data[1].toInt()
                }
                BleLogHelper.logIntString(distanceUnit, "距离单位")
            }
            19 -> {
                // Battery is sent in tens: a byte of 7 is logged and posted as 70.
                val battery = if (data[0].toInt() == 19) data[1].toInt() else 0
                GeoLogUtils.logDebug("接收到电池电量${battery * 10}")
                val deviceRef = Ref.ObjectRef<DeviceInfoModel>()
                deviceRef.element = ManagerProvider.deviceDataManager().currentDevice()
                // The whole frame goes with the device reference into the blocking write. The
                // sticky event also reaches subscribers that register after it was posted.
                RealmDatabase.db.writeBlocking(DbWriteAction(14, deviceRef, data))
                EventDispatcher.getDefault().postSticky(EventMessage("UPDATE_TYPE_BATTERY", battery * 10))
            }
            78 -> {
                BleLogHelper.logBoolean("读取手表抬手亮屏状态", data[1].toInt() == 1)
                // Only a byte 1 of exactly 1 stores true; any other value stores false.
                SharedPrefsUtils.putValue(data[1].toInt() == 1, "IS_WRIST")
            }
            91 -> {
                val walkStride = ByteParser.parseStrides(data)[0]
                val runStride = ByteParser.parseStrides(data)[1]
                GeoLogUtils.logDebug("获取手环用户走路步长" + walkStride + "跑步步长" + runStride)
            }
            7 -> {
                if (data[0].toInt() == 7) {
                    val date = Calendar.getInstance().run {
                        set(data[3] + 2000, data[4].toInt(), data[5].toInt())
                        time
                    }
                    // Steps are 3 big-endian bytes at 6 to 8. Distance (12 to 14) and calories (21
                    // to 23) are 3-byte values in hundredths, and duration is 2 bytes at 27 to 28,
                    // so the frame needs at least 29 bytes. Distance bytes 00 01 F4 give 500,
                    // stored as 5.0.
                    val step: Int = (data[6].toInt() and 255).shl(16) or (data[7].toInt() and 255).shl(8) or (data[8].toInt() and 255)
                    val distance: Float = ((data[12].toInt() and 255).shl(16) or (data[13].toInt() and 255).shl(8) or (data[14].toInt() and 255)).toFloat() / 100.0f
                    val calorie: Float = ((data[21].toInt() and 255).shl(16) or (data[22].toInt() and 255).shl(8) or (data[23].toInt() and 255)).toFloat() / 100.0f
                    val duration = (data[27].toInt() and 0xFF).shl(8) or (data[28].toInt() and 0xFF)
                    result = HistorySportModel(date, step, distance, calorie, duration)
                }
                GeoLogUtils.logDebug("解析历史运动数据" + result)
            }
            36 -> {
                if (data[0].toInt() == 36) {
                    // The seven bytes 5 to 11 are joined as decimal text into state, so flags
                    // 1,0,1,0,1,0,0 give "1010100". A byte above 9 would add more than one
                    // character.
                    result = AlarmClockModel(id = data[1].toInt(), isOpen = data[2].toInt() == 1, state = "" + data[5].toInt() + data[6].toInt() + data[7].toInt() + data[8].toInt() + data[9].toInt() + data[10].toInt() + data[11].toInt(), hour = data[3].toInt(), minute = data[4].toInt())
                }
                GeoLogUtils.logDebug("解析手表中的闹钟" + result)
            }
            51 -> {
                if (data[0].toInt() == 51) {
                    // Byte 1 equal to 1 becomes the flag, and bytes 2 to 5 are passed raw.
                    result = SleepPeriodModel(data[1].toInt() == 1, data[2].toInt(), data[3].toInt(), data[4].toInt(), data[5].toInt())
                }
                GeoLogUtils.logDebug("解析睡眠时间区间" + result)
            }
            68 -> {
                if (data[0].toInt() == 68) {
                    // One record per 16 bytes. Trailing bytes too few for a full record are
                    // ignored here and in the second pass below.
                    val iEnd = data.size / 16
                    val segments = ArrayList<SleepSegmentModel>()
                    result = segments
                    for (index in 0 until iEnd) {
                        System.arraycopy(data, index * 16, ByteArray(16), 0, 16)
                        // The year is BCD. Integer.toHexString(0x24) is "24", which is parsed as
                        // decimal 24 and plus 2000 gives 2024. A byte with a digit A to F makes
                        // parseInt throw NumberFormatException, and so does a negative byte, whose
                        // hex text has eight digits.
                        val year = Integer.parseInt(Integer.toHexString(data[2].toInt())).plus(2000)
                        val month = ChildTaskUtils.hexDigitsToInt(data[3], "toHexString(data[3].toInt())")
                        val day = ChildTaskUtils.hexDigitsToInt(data[4], "toHexString(data[4].toInt())")
                        val startHour = ChildTaskUtils.hexDigitsToInt(data[5], "toHexString(data[5].toInt())")
                        val startMinute = ChildTaskUtils.hexDigitsToInt(data[6], "toHexString(data[6].toInt())")
                        val endHour = ChildTaskUtils.hexDigitsToInt(data[7], "toHexString(data[7].toInt())")
                        val endMinute = ChildTaskUtils.hexDigitsToInt(data[8], "toHexString(data[8].toInt())")
                        val stateByte = data[9].toInt()
                        // A stateByte of 0 gives type 1, 1 gives type 2, and anything else gives type 3.
                        val type = if (stateByte != 0) (if (stateByte != 1) 3 else 2) else 1
                        segments.add(SleepSegmentModel(year, month, day, startHour, startMinute,
                            endHour, endMinute, type, stateByte))
                    }
                }
                GeoLogUtils.logDebug("解析历史睡眠" + result + "++" + data)
                val count = data.size / 16
                // Every stored SleepBean is deleted first, so each sleep history frame replaces
                // all earlier sleep rows instead of adding to them.
                SleepBean().deleteAll()
                val startTime = ArrayList<SleepSegmentModel>()
                for (i in 0 until count) {
                    // Each record is copied out first, so its offsets are relative to the record:
                    // 2 year, 3 month, 4 day, 5 and 6 start, 7 and 8 end, 9 raw state.
                    val value3 = ByteArray(16)
                    System.arraycopy(data, i * 16, value3, 0, 16)
                    val year = Integer.parseInt(Integer.toHexString(value3[2].toInt())).plus(2000)
                    val month = ChildTaskUtils.hexDigitsToInt(value3[3], "toHexString(...)")
                    val day = ChildTaskUtils.hexDigitsToInt(value3[4], "toHexString(...)")
                    val startHour = ChildTaskUtils.hexDigitsToInt(value3[5], "toHexString(...)")
                    val startMinute = ChildTaskUtils.hexDigitsToInt(value3[6], "toHexString(...)")
                    val endHour = ChildTaskUtils.hexDigitsToInt(value3[7], "toHexString(...)")
                    val endMinute = ChildTaskUtils.hexDigitsToInt(value3[8], "toHexString(...)")
                    val type = value3[9].toInt()

                    // Raw state 0 maps to segment 1 and sleepState 2, raw 1 to segment 2 and
                    // sleepState 1, and any other value to segment 3 and sleepState 0. After the
                    // totals below, raw 0 counts as awake time, 1 as deep sleep and the rest as
                    // light sleep.
                    val segmentType = if (type != 0) (if (type != 1) 3 else 2) else 1
                    val sleepState = if (type != 0) (if (type != 1) 0 else 1) else 2
                    GeoLogUtils.logDebug("输出解析历史睡眠====$sleepState")
                    val temp = SleepSegmentModel(year, month, day, startHour, startMinute,
                        endHour, endMinute, segmentType, sleepState)
                    startTime.add(temp)
                    GeoLogUtils.logDebug("输出解析历史睡眠$year+$month+$day+$startHour+$startMinute+$endHour+$endMinute+${com.veepoo.protocol.OneLineHelpers.x(segmentType.toByte())}++$startTime++$temp")
                }
                var deepTime = 0
                var wakeUpTime = 0
                var lightTime = 0
                for (sleep in startTime) {
                    // currDate is the segment start and the key each segment is saved under.
                    // nextDate, one calendar day later, is only written to the log.
                    val currDate = DateUtils.parseDate("${sleep.year}-${sleep.month}-${sleep.day} ${sleep.startHour}:${sleep.startMinute}:0", "yyyy-MM-dd HH:mm:ss")
                    val nextDate = DateUtils.parseDate("${sleep.year}-${sleep.month}-${sleep.day + 1} ${sleep.endHour}:${sleep.endMinute}:0", "yyyy-MM-dd HH:mm:ss")
                    val startText = "${sleep.year}-${sleep.month}-${sleep.day} ${sleep.startHour}:${sleep.startMinute}:0"
                    // This measures minutes between start and end on the same day. A segment
                    // ending earlier in the day than it starts is measured to the next day
                    // instead: 22:30 to 06:15 gives 465 minutes.
                    var remove = DateUtils.minutesBetween(startText, "${sleep.year}-${sleep.month}-${sleep.day} ${sleep.endHour}:${sleep.endMinute}:0").toInt()
                    // A segment that starts and ends after 19:00 keeps the same-day difference, so
                    // 20:00 to 21:30 gives 90 minutes. The next-day case is checked only when this
                    // one does not apply.
                    if (sleep.startHour > 19 && sleep.endHour > 19) {
                        val temp5 = "${sleep.year}-${sleep.month}-${sleep.day} ${sleep.startHour}:${sleep.startMinute}:00"
                        remove = DateUtils.minutesBetween(temp5, "${sleep.year}-${sleep.month}-${sleep.day} ${sleep.endHour}:${sleep.endMinute}:0").toInt()
                        GeoLogUtils.logDebug("输出totalTimeBefore" + remove + "++0+" + sleep.day + "+" + sleep.startHour + "+" + sleep.startMinute + "+" + sleep.endHour + "+" + sleep.endMinute)
                    } else if (sleep.endHour * 60 + sleep.endMinute < sleep.startHour * 60 + sleep.startMinute) {
                        val temp6 = "${sleep.year}-${sleep.month}-${sleep.day} ${sleep.startHour}:${sleep.startMinute}:00"
                        remove = DateUtils.minutesBetween(temp6, "${sleep.year}-${sleep.month}-${sleep.day + 1} ${sleep.endHour}:${sleep.endMinute}:0").toInt()
                    }
                    when (sleep.sleepState) {
                        0 -> {
                            // Totals use absolute values, so a segment measured backwards still
                            // adds a positive duration.
                            lightTime += Math.abs(remove)
                        }
                        1 -> {
                            deepTime += Math.abs(remove)
                        }
                        2 -> {
                            wakeUpTime += Math.abs(remove)
                        }
                        else -> {
                            lightTime += Math.abs(remove)
                        }
                    }
                    // Each segment is saved with its start, its state and its positive length in
                    // minutes before the nightly summary is built.
                    HealthRecordQuery.saveSleepData(currDate!!, sleep.sleepState, Math.abs(remove))
                    GeoLogUtils.logDebug("输出解析历史睡眠currDate=:" + currDate + "+ " + nextDate + " + " + Math.abs(remove) + "+" + sleep.sleepState)
                }

                // The summary is dated by the first record's start, so the frame must hold at
                // least one full record or arraycopy throws. Light, deep and awake minutes go in
                // that order, followed by 0.
                val timestamp = ByteArray(16)
                System.arraycopy(data, 0, timestamp, 0, 16)
                val startYear = Integer.parseInt(Integer.toHexString(timestamp[2].toInt())).plus(2000)
                val startMonth = ChildTaskUtils.hexDigitsToInt(timestamp[3], "toHexString(...)")
                val startDay = ChildTaskUtils.hexDigitsToInt(timestamp[4], "toHexString(...)")
                val startHour = ChildTaskUtils.hexDigitsToInt(timestamp[5], "toHexString(...)")
                val startMinute = ChildTaskUtils.hexDigitsToInt(timestamp[6], "toHexString(...)")
                val date = DateUtils.parseDate("$startYear-$startMonth-$startDay $startHour:$startMinute:0", "yyyy-MM-dd HH:mm:ss")
                HealthRecordQuery.saveSleepSummary(date!!, lightTime, deepTime, wakeUpTime, 0)
                GeoLogUtils.logDebug("输出解析历史睡眠currDate==" + date + "+ " + deepTime + " +" + wakeUpTime + "+ " + lightTime + "}+" + timestamp[3] + "+" + startMonth)
            }
            82 -> {
                val isOn = data[1].toInt() == 1
                // Same layout that saveHRRemidns sends: on flag, start hour, end hour, start
                // minute, end minute and interval code, each read through hexDigitsToInt.
                val startHour = ChildTaskUtils.hexDigitsToInt(data[2], "toHexString(...)")
                val endHour = ChildTaskUtils.hexDigitsToInt(data[3], "toHexString(...)")
                val startMinute = ChildTaskUtils.hexDigitsToInt(data[4], "toHexString(...)")
                val endMinute = ChildTaskUtils.hexDigitsToInt(data[5], "toHexString(...)")
                val interval = ChildTaskUtils.hexDigitsToInt(data[6], "toHexString(...)")
                // Settings are stored under the MAC string from ComponentUtilsAliases.h(), the
                // same key sendAlarm queries with.
                val mac = ComponentUtilsAliases.h()
                val startMinute1 = ChildTaskUtils.hexDigitsToInt(data[4], "toHexString(...)")
                GeoLogUtils.logDebug("解析心率检测时间区间" + startMinute + "+" + endMinute + "+" + data[4] + "+" + data[5] + "+" + startMinute1)
                // Repeat is fixed to seven "1" characters, the same width as the repeatDays string
                // sendAlarm reads. It is wrapped in a Ref for the writer.
                val repeat = Ref.ObjectRef<String>()
                repeat.element = "1111111"
                RealmDatabase.db.writeBlocking(RemindWriter3(mac, isOn, startHour, endHour, startMinute, endMinute, repeat, interval))
            }
            80 -> {
                GeoLogUtils.logDebug("解析历史心率数据" + ByteParser.formatHeartRateHistory(data))
                val all = ArrayList<HeartRateModel>()
                var sumMin = 0
                // The history comes as one long frame cut into 96 records. Record 0 is 14 bytes,
                // record 1 is 15 bytes from offset 15, and record n from 2 on is 16 bytes from 16n
                // - 1. The last record therefore ends at byte 1534, so the frame must be at least
                // 1535 bytes.
                for (i11 in 0 until 96) {
                    val heartValue: ByteArray

                    if (i11 == 0) {
                        heartValue = ByteArray(14)
                        System.arraycopy(data, 0, heartValue, 0, 14)
                    } else if (i11 != 1) {
                        heartValue = ByteArray(16)
                        System.arraycopy(data, (i11 * 16 - 1), heartValue, 0, 16)
                    } else {
                        heartValue = ByteArray(15)
                        System.arraycopy(data, 15, heartValue, 0, 15)
                    }
                    BleLogHelper.logTwoStrings("输出newBytes=", ByteHexUtils.toHex(heartValue))

                    // Only records longer than 14 bytes are decoded, so record 0 gives no
                    // readings.
                    if (heartValue.size > 14) {
                        val year = Integer.parseInt(Integer.toHexString(heartValue[2].toInt())).plus(2000)
                        val month = ChildTaskUtils.hexDigitsToInt(heartValue[3], "toHexString(...)")
                        val day = ChildTaskUtils.hexDigitsToInt(heartValue[4], "toHexString(...)")
                        val value5 = ChildTaskUtils.hexDigitsToInt(heartValue[6], "toHexString(...)")
                        val value6 = ChildTaskUtils.hexDigitsToInt(heartValue[7], "toHexString(...)")
                        val value7 = ChildTaskUtils.hexDigitsToInt(heartValue[8], "toHexString(...)")
                        GeoLogUtils.logDebug("输出解析历史心率数据==" + year + "++" + heartValue[2] + "+" + heartValue[3] + "+" + heartValue[4])
                        // three readings per record, 5 minutes apart
                        val firstTime = sumMin + 5
                        // Times count from midnight. The first decoded record gives 00:05, 00:10
                        // and 00:15, the next gives 00:20 to 00:30, and the 95 decoded records
                        // give 285 readings, ending at 23:45.
                        all.add(HeartRateModel(year, month, day, firstTime / 60, firstTime % 60, value6, value7, value5))
                        val value8 = ChildTaskUtils.hexDigitsToInt(heartValue[9], "toHexString(...)")
                        val value9 = ChildTaskUtils.hexDigitsToInt(heartValue[10], "toHexString(...)")
                        val value10 = ChildTaskUtils.hexDigitsToInt(heartValue[11], "toHexString(...)")
                        val secondTime = sumMin + 10
                        all.add(HeartRateModel(year, month, day, secondTime / 60, secondTime % 60, value9, value10, value8))
                        val value11 = ChildTaskUtils.hexDigitsToInt(heartValue[12], "toHexString(...)")
                        val value12 = ChildTaskUtils.hexDigitsToInt(heartValue[13], "toHexString(...)")
                        val value13 = ChildTaskUtils.hexDigitsToInt(heartValue[14], "toHexString(...)")
                        // sumMin grows by 15 per decoded record, so the third reading's time
                        // equals the new sumMin.
                        sumMin += 15
                        all.add(HeartRateModel(year, month, day, sumMin / 60, sumMin % 60, value12, value13, value11))
                    }
                }
                val device = ManagerProvider.deviceDataManager().currentDevice()
                for (heart in all) {
                    // Readings of 0 or below are skipped. The month is stored 1-based, hence the
                    // minus 1 for Calendar.
                    if (heart.heartRate > 0) {
                        val calendar = Calendar.getInstance()
                        calendar.set(Calendar.YEAR, heart.year)
                        calendar.set(Calendar.MONTH, heart.month - 1)
                        calendar.set(Calendar.DAY_OF_MONTH, heart.day)
                        // The calendar keeps the current time of day; only year, month and day are
                        // replaced before DateUtils.dateToInt.
                        val dateValue = DateUtils.dateToInt(calendar.time)
                        val mac = device.macAddress
                        val time = DateParser.parseDate("${heart.year}-${heart.month}-${heart.day} ${heart.hour}:${heart.minute}:0", "yyyy-MM-dd HH:mm:ss")
                        RealmDatabase.db.writeBlocking(HealthRecordWriteAction(heart.heartRate, mac, dateValue, time!!, 5))
                    }
                }
                // One UPDATE_TYPE_HR event is posted after all writes, not one per reading.
                ChildTaskUtils.postEvent("UPDATE_TYPE_HR", EventDispatcher.getDefault())
            }
            9 -> {
                GeoLogUtils.logDebug("解析实时运动数据" + ByteParser.formatRealtimeSport(data))
                // Live steps are 3 bytes at 1 to 3. Distance (7 to 9) and calories (10 to 12) are
                // in hundredths, so distance bytes 00 03 E8 give 1000, saved as 10.0.
                val currStep: Int = (data[1].toInt() and 0xFF).shl(16) or (data[2].toInt() and 0xFF).shl(8) or (data[3].toInt() and 0xFF)
                val distance: Float = ((data[7].toInt() and 0xFF).shl(16) or (data[8].toInt() and 0xFF).shl(8) or (data[9].toInt() and 0xFF)).toFloat() / 100.0f
                val calorie: Float = ((data[10].toInt() and 0xFF).shl(16) or (data[11].toInt() and 0xFF).shl(8) or (data[12].toInt() and 0xFF)).toFloat() / 100.0f
                HealthDataManager.saveTodaySteps(Date(), currStep, distance, calorie)
                val state = data[5]
                // Bytes are signed, so a state or heart-rate byte of 0x80 or above is negative and
                // is skipped like 0.
                if (state > 0) {
                    MultiTypeCallback.updateRealtimeState(state.toInt())
                }
                val type = data[6]
                if (type > 0) {
                    HealthDataManager.saveHeartRate(type.toInt())
                }
                BleLogHelper.logIntString(type.toInt(), "实时心率返回==")
            }
            97 -> {
                BleLogHelper.logTwoStrings("获取手环消息通知开关状态", ByteHexUtils.toHex(data))
                BleLogHelper.logIntString(data[1].toInt(), "获取手环消息通知开关状态")
            }
            38 -> {
                // This model gets raw bytes and is used only for the log. The stored values are
                // decoded separately below.
                val remind: LongSitRemindModel = LongSitRemindModel(data[1].toInt() == 1, data[2].toInt(), data[3].toInt(), data[4].toInt(), data[5].toInt())
                GeoLogUtils.logDebug("读取久坐提醒时段" + remind)
                val isOn = data[1].toInt() == 1
                val startHour = ChildTaskUtils.hexDigitsToInt(data[2], "toHexString(...)")
                val endHour = ChildTaskUtils.hexDigitsToInt(data[3], "toHexString(...)")
                val startMinute = ChildTaskUtils.hexDigitsToInt(data[4], "toHexString(...)")
                val endMinute = ChildTaskUtils.hexDigitsToInt(data[5], "toHexString(...)")
                val interval = ChildTaskUtils.hexDigitsToInt(data[6], "toHexString(...)")
                val mac = ComponentUtilsAliases.h()
                // Same layout that saveSedentaryRemidns sends, stored under the current MAC with a
                // final argument of 1.
                RealmDatabase.db.writeBlocking(RemindWriter2(mac, isOn, startHour, endHour, startMinute, endMinute, interval, 1))
            }
            76 -> {
                GeoLogUtils.logDebug("手表打开相机 false")
                DeviceManagerHelper.openCamera(this)
            }
            41 -> {
                val context: Context = OSportApplication.appContext
                // Double-checked creation under a class lock, so frames on different threads build
                // at most one PhoneFinder. It is built from the application context and started
                // each time this id arrives.
                if (PhoneFinder.instance == null) {
                    synchronized(PhoneFinder::class.java) {
                        if (PhoneFinder.instance == null) {
                            PhoneFinder.instance = PhoneFinder(context)
                        }
                    }
                }
                val finder = PhoneFinder.instance
                finder?.start()
            }
            83 -> {
                // Each control byte is checked on its own, so one frame can toggle playback,
                // change track and change volume together. Byte 2 value 1 is next and 2 is
                // previous; byte 1 value 1 is volume up and 2 is volume down.
                if (data[3].toInt() == 1) {
                    GeoLogUtils.musicController().togglePlayPause()
                }
                if (data[2].toInt() == 1) {
                    GeoLogUtils.musicController().skipToNext()
                }
                if (data[2].toInt() == 2) {
                    GeoLogUtils.musicController().skipToPrevious()
                }
                if (data[1].toInt() == 1) {
                    GeoLogUtils.musicController().volumeUp()
                }
                if (data[1].toInt() == 2) {
                    GeoLogUtils.musicController().volumeDown()
                }
            }
            43 -> {
                // Sub-id 0 is the header. Its date, mapped type, 2-byte value, 3-byte distance in
                // hundredths and flag byte are kept in fields, not saved.
                if (data[1].toInt() == 0) {
                    val flag = data[2]
                    val year = Integer.parseInt(Integer.toHexString(data[3].toInt())).plus(2000)
                    // Month to minute are turned into hex text so BCD bytes read as decimal: 0x09
                    // becomes "9" and 0x30 becomes "30".
                    val month = Integer.toHexString(data[4].toInt())
                    val day = Integer.toHexString(data[5].toInt())
                    val hour = Integer.toHexString(data[6].toInt())
                    val minute = Integer.toHexString(data[7].toInt())
                    val sportType = ChildTaskUtils.hexDigitsToInt(data[8], "toHexString(...)")
                    val value1 = ((data[9].toInt() and 0xFF) shl 8) or (data[10].toInt() and 0xFF)
                    val dis = ((data[11].toInt() and 0xFF) shl 16) or
                            ((data[12].toInt() and 0xFF) shl 8) or (data[13].toInt() and 0xFF)
                    val value4 = data[14]
                    // Raw sport types 0 to 6 are renumbered as listed. Any other value is kept as
                    // it is.
                    val switch = when (sportType) {
                        0 -> 1
                        1 -> 2
                        2 -> 3
                        3 -> 18
                        4 -> 6
                        5 -> 15
                        6 -> 20
                        else -> sportType
                    }
                    val time = DateParser.parseDate("$year-$month-$day $hour:$minute:0", "yyyy-MM-dd HH:mm:ss")
                    GeoLogUtils.logDebug("输出SportHistoricalModel==00" + year + "+" + month + "+" + day + "+ " + time + "￥" + data[3] + "++" + data[4])
                    this.lastSportTime = time
                    this.historyType = switch
                    this.historyValue = value1.toLong()
                    // A distance of 00 04 B0 is 1200, kept as 12.0.
                    this.historyDistance = dis.toFloat() / 100
                    this.historyFlag = value4.toInt()
                } else if (data[1].toInt() == 1) {
                    val b4 = data[2]
                    val b5 = data[3]
                    val step = ((data[4].toInt() and 0xFF) shl 16) or ((data[5].toInt() and 0xFF) shl 8) or (data[6].toInt() and 0xFF)
                    val calorie = ((data[7].toInt() and 0xFF) shl 16) or ((data[8].toInt() and 0xFF) shl 8) or (data[9].toInt() and 0xFF)
                    val duration = ((data[10].toInt() and 0xFF) shl 8) or (data[11].toInt() and 0xFF)
                    HealthRecordChecker.saveSportData(lastSportTime!!, this.historyType, this.historyValue, step, calorie / 100.0f, this.historyDistance, b4.toInt(), b5.toInt(), this.historyFlag, null, null, null, null, null, duration, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
                }
                val orientation = data[1]
            }
        }
    }

    override fun bindBle(bluetoothLeDevice: BluetoothDeviceInfo) {
        GeoLogUtils.logDebug(" PointerManager 连接设备    $bluetoothLeDevice ")
        // Connects by the MAC from the scan result with an empty name, so the connection only
        // starts after connDevice's delay.
        val macAddress = bluetoothLeDevice.scanResult.bleDevice.macAddress
        this.connDevice(macAddress, "")
    }

    fun movePointer(pointer: Int, direction: Int, action: Int) {
        // pointer 1 selects 3 and anything else 4. direction 1 and action 1 each send 0, other
        // values 1. movePointer(1, 1, 1) gives payload 3, 0, 0 under id 99 and a sum byte of 102.
        val settingData = byteArrayOf(if (pointer == 1) 3 else 4, if (direction == 1) 0 else 1, if (action == 1) 0 else 1)

        val messageArray = ByteArray(16)
        val messageId = 99
        for (i in 0 until 16) {
            messageArray[i] = 0
        }
        messageArray[0] = messageId.toByte()

        System.arraycopy(settingData, 0, messageArray, 1, settingData.size)
        val copy = Arrays.copyOf(messageArray, 16)
        messageArray[15] = (copy.sumOf { it.toInt() } and 0xff).toByte()
        sendData(messageArray)
    }

    override fun chageLanguage() {
        // Id 66 with no payload: the frame is 66, then zeros, then 66 again in byte 15.
        val array = ByteArray(0)
        val messageArray = ByteArray(16)
        val id = 66
        for (i in 0 until 16) {
            messageArray[i] = 0
        }
        messageArray[0] = id.toByte()
        System.arraycopy(array, 0, messageArray, 1, 0)
        val copy = Arrays.copyOf(messageArray, 16)
        messageArray[15] = (copy.sumOf { it.toInt() } and 0xff).toByte()
        sendData(messageArray)
    }

    override fun connDevice(address: String, name: String?) {
        // Nothing happens at once: a BluetoothDisconnectTask for the address is posted to the main
        // looper 1000 ms later.
        Handler(Looper.getMainLooper()).postDelayed(BluetoothDisconnectTask(address, 0), 1000L)
    }

    fun sendAlarm() {
        val realm = RealmDatabase.db
        // Takes the first RemindModel for the current MAC whose remind field is false and sends it
        // as alarm 0 under id 0x23. Nothing is sent when there is no match or its repeatDays is
        // null.
        val remind2 = realm.query(RemindModel::class, "bleMac == \$0 AND remind == \$1", ComponentUtilsAliases.h(), false).find()
        if (remind2.isNotEmpty()) {
            val remind = remind2.first()
            remind.startHour
            remind.startMinute
            remind.remindType
            val isEnabled = if (remind.enabled) 1 else 0
            val validHourStart = remind.startHour
            // validHourEnd holds the start minute and is sent as the minute byte.
            val validHourEnd = remind.startMinute
            val dataModel = AlarmClockModel(id = 0, isOpen = isEnabled != 0, state = "0", hour = validHourStart, minute = validHourEnd)
            val values = ArrayList<Int>()
            if (remind.repeatDays != null) {
                // repeatDays needs at least seven characters or substring throws. Each character
                // that is exactly "1" becomes 1 and anything else 0, so "1100000" gives
                // 1,1,0,0,0,0,0.
                var s = remind.repeatDays.substring(0, 1)
                values.add(0, if (s == "1") 1 else 0)
                s = remind.repeatDays.substring(1, 2)
                values.add(1, if (s == "1") 1 else 0)
                s = remind.repeatDays.substring(2, 3)
                values.add(2, if (s == "1") 1 else 0)
                s = remind.repeatDays.substring(3, 4)
                values.add(3, if (s == "1") 1 else 0)
                s = remind.repeatDays.substring(4, 5)
                values.add(4, if (s == "1") 1 else 0)
                s = remind.repeatDays.substring(5, 6)
                values.add(5, if (s == "1") 1 else 0)
                s = remind.repeatDays.substring(6, 7)
                val result = if (s == "1") 1 else 0
                values.add(6, result)
                // The payload is 11 bytes: alarm index 0, enabled, hour, minute and seven day
                // flags, within buildCommand's 14-byte limit. Hour and minute go as plain binary,
                // unlike the BCD that syncTime and the reminder commands use.
                sendData(buildCommand(0x23.toByte(), byteArrayOf(0.toByte(), isEnabled.toByte(), validHourStart.toByte(), validHourEnd.toByte(), values[0].toByte(), values[1].toByte(), values[2].toByte(), values[3].toByte(), values[4].toByte(), values[5].toByte(), values[6].toByte())))
                GeoLogUtils.logDebug("输出dd￥$dataModel++$values")
            }
        }
    }

    override fun delReminds(reminds: RemindModel) {
        // Sends whatever alarm sendAlarm finds in the database when this is called.
        sendAlarm()
    }

    override fun disConnectBle() {
        GeoLogUtils.logDebug("disConnectBle")
        // Clears the pairing flag first, then disconnects and closes the GATT link if there is
        // one. It drops the reference so later calls find no link.
        SharedPrefsUtils.putValue(false, "oplayer_device_pair")
        GeoLogUtils.logDebug("解除绑定 unbindBytesZD " + ComponentUtilsAliases.h())
        val connection = ManagerHolder.getLogManager().connection
        val value = connection.gatt
        if (value != null) {
            with(value) {
                disconnect()
                close()
            }
        }
        connection.gatt = null
        // Queued items are dropped, the follow-up is set for 2000 ms and BleDeviceManager is told
        // CONNECTION_FAILED, in that order.
        pendingQueue.clear()
        this.scheduler.o(2000L, DisconnectFollowUp(this, 15))
        BleDeviceManager.instance.onConnectStatus("CONNECTION_FAILED")
    }

    fun syncTime() {
        GeoLogUtils.logDebug("输出syncTime")
        val timeData = ByteArray(6)
        for (i in 0 until timeData.size) {
            timeData[i] = 0
        }
        val calendar = Calendar.getInstance()
        // Each field is sent as BCD: the value's decimal text is parsed again as hex. Year 2024
        // becomes 24 and then 0x24 (36), and minute 45 becomes 0x45 (69). The month is made
        // 1-based first.
        val year = calendar.get(Calendar.YEAR) - 2000
        val month = (calendar.get(Calendar.MONTH) + 1)
        val day = (calendar.get(Calendar.DAY_OF_MONTH))
        val hour = (calendar.get(Calendar.HOUR_OF_DAY))
        val minute = (calendar.get(Calendar.MINUTE))
        val second = (calendar.get(Calendar.SECOND))
        // the watch expects decimal digits read as hex (BCD)
        timeData[0] = year.toByte().toString().toInt(16).toByte()
        timeData[1] = month.toString().toInt(16).toByte()
        timeData[2] = day.toString().toInt(16).toByte()
        timeData[3] = hour.toString().toInt(16).toByte()
        timeData[4] = minute.toString().toInt(16).toByte()
        timeData[5] = second.toString().toInt(16).toByte()
        // Sent by ByteSendTimerTask 600 ms later on its own Timer, so syncTime returns before
        // anything goes out.
        Timer().schedule(ByteSendTimerTask(this, timeData, 1), 600L)
    }

    override fun editDialActivity(mainDial: Boolean, customDial: Boolean) {
        // One payload byte under id 14: 1 when customDial is set and 0 otherwise.
        val dialConfig = byteArrayOf(if (customDial) 1 else 0)
        val commandBuffer = ByteArray(16)
        val commandId = 14
        for (i in 0 until commandBuffer.size) {
            commandBuffer[i] = 0
        }
        commandBuffer[0] = commandId.toByte()

        System.arraycopy(dialConfig, 0, commandBuffer, 1, dialConfig.size)
        val copy = Arrays.copyOf(commandBuffer, commandBuffer.size)
        commandBuffer[15] = (copy.sumOf { it.toInt() } and 0xff).toByte()
        sendData(commandBuffer)
    }

    fun sendData(value: ByteArray) {
        // While not connected, frames are dropped, not queued. Otherwise each call starts a new
        // Timer whose DelayedSendTask runs 100 ms later, so every send gets its own timer thread.
        if (!isConnected()) {
            return
        }
        Timer().schedule(DelayedSendTask(value, 2), 100L)
    }

    override fun findDevice() {
        GeoLogUtils.logDebug("查找设备")
        val array = ByteArray(0)
        val messageArray = ByteArray(16)
        val id = 40
        for (i in 0 until 16) {
            messageArray[i] = 0
        }
        messageArray[0] = id.toByte()
        System.arraycopy(array, 0, messageArray, 1, array.size)
        val copy = Arrays.copyOf(messageArray, 16)
        messageArray[15] = (copy.sumOf { it.toInt() } and 0xff).toByte()
        sendData(messageArray)
    }

    override fun isCameraActivityTop(): Boolean {
        return DeviceManagerHelper.isCameraActivityTop()
    }

    override fun isConnected(): Boolean {
        // Only the exact value 100 counts; 102 and any other code mean not connected.
        return this.connectionState == 100
    }

    override fun isOpenCamera(open: Boolean) {
        // The flag is inverted: open sends 0 and close sends 1, under the same id 76 that
        // handleData receives to open the camera.
        val state = byteArrayOf((if (!open) 1 else 0).toByte())
        val data = ByteArray(16)
        val id = 76
        for (i in 0 until 16) {
            data[i] = 0
        }
        data[0] = id.toByte()
        System.arraycopy(state, 0, data, 1, state.size)
        val copy = Arrays.copyOf(data, 16)
        data[15] = (copy.sumOf { it.toInt() } and 0xff).toByte()
        sendData(data)
    }

    override fun onBTOff() {
        GeoLogUtils.logDebug("输出isConnected=" + isConnected())
        // Acts only when connected: it closes and forgets the GATT link and sets the state back to
        // 102, so sendData stops sending. When not connected it does nothing.
        if (isConnected()) {
            val connection = ManagerHolder.getLogManager().connection
            val value = connection.gatt
            if (value != null) {
                with(value) {
                    disconnect()
                    close()
                }
            }
            connection.gatt = null
            this.connectionState = 102
        }
    }

    override fun onDestroy() {
    }

    override fun onMetricUnitChange(metric: Boolean) {
    }

    override fun onTempChange(isMetric: Boolean) {
        // The unit byte comes from the CURR_UNIT preference, 1 when that is 1 and 0 otherwise, and
        // is sent under id 0x0F.
        val tempData = byteArrayOf(
            if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 1) 1 else 0)
        val data = ByteArray(16)
        for (i in 0 until data.size) {
            data[i] = 0
        }
        data[0] = 0xF.toByte()

        System.arraycopy(tempData, 0, data, 1, tempData.size)
        val copy = Arrays.copyOf(data, data.size)
        data[15] = (copy.sumOf { it.toInt() } and 0xff).toByte()
        sendData(data)
    }

    override fun phoneIDLE() {
    }

    override fun queryPower() {
        // Asks with id 19 and no payload. handleData's id 19 branch decodes the answer and posts
        // the level times ten.
        GeoLogUtils.logDebug("S输出查询设备电量")
        val array = ByteArray(0)
        val data = ByteArray(16)
        val id = 19
        for (i in 0 until 16) {
            data[i] = 0
        }
        data[0] = id.toByte()
        System.arraycopy(array, 0, data, 1, array.size)
        val copy = Arrays.copyOf(data, 16)
        data[15] = (copy.sumOf { it.toInt() } and 0xff).toByte()
        sendData(data)
    }

    override suspend fun reConnDfuDevice(str: String?) {
        ManagerProvider.deviceDataManager().currentDevice().macAddress
    }

    override fun registerListener() {
        // Assigns connectCallback as the holder's callback.
        val holder = ManagerHolder.getLogManager()
        holder.callback = connectCallback
        GeoLogUtils.logDebug("onConnectState: 连接=")
    }

    override fun resetWatch() {
        // Id 4 with one zero payload byte, so the sum byte is 4.
        val array = byteArrayOf(0)
        val messageArray = ByteArray(16)
        val id = 4
        for (i3 in 0 until 16) {
            messageArray[i3] = 0
        }
        messageArray[0] = id.toByte()
        System.arraycopy(array, 0, messageArray, 1, array.size)
        val copy = Arrays.copyOf(messageArray, 16)
        messageArray[15] = (copy.sumOf { it.toInt() } and 0xff).toByte()
        sendData(messageArray)
    }

    override fun saveDisturbRemidns(reminds: RemindModel) {
    }

    override fun saveDrinkRemidns(reminds: RemindModel) {
    }

    override fun saveHRRemidns(reminds: RemindModel) {
        // The interval code is (interval - 30) / 30 above 30 and 0 otherwise, using integer
        // division: 60 gives 1, 90 gives 2, 45 gives 0 and 30 gives 0.
        val hour = if (reminds.interval > 30) (reminds.interval - 30) / 30 else 0
        val isOn = if (reminds.enabled) 1 else 0
        val hourStart = reminds.startHour
        val hourEnd = reminds.endHour
        val minuteStart = reminds.startMinute
        val minuteEnd = reminds.endMinute
        // Hours and minutes go as BCD, so 23 becomes 0x23 (35). The order is on flag, start hour,
        // end hour, start minute, end minute, interval code, matching what handleData reads under
        // id 82.
        val idArray = byteArrayOf(isOn.toByte(), hourStart.toString().toInt(16).toByte(), hourEnd.toString().toInt(16).toByte(), minuteStart.toString().toInt(16).toByte(), minuteEnd.toString().toInt(16).toByte(), hour.toByte())
        val data = ByteArray(16)
        val id = 81
        for (i6 in 0 until 16) {
            data[i6] = 0
        }
        data[0] = id.toByte()
        System.arraycopy(idArray, 0, data, 1, 6)
        val copy = Arrays.copyOf(data, 16)
        data[15] = (copy.sumOf { it.toInt() } and 0xff).toByte()
        GeoLogUtils.logDebug("心率定时检测 heartZD = " + ByteHexUtils.toHex(data))
        sendData(data)
    }

    override fun saveMenstruation(menstruation: MenstruationModel?) {
    }

    override fun saveReminds(reminds: List<*>?) {
        @Suppress("UNCHECKED_CAST") reminds as MutableList<RemindModel?>?
        DeviceManagerHelper.saveReminds(reminds)
        sendAlarm()
    }

    override fun saveSedentaryRemidns(reminds: RemindModel) {
        val parameters = HashMap<String, Any?>()
        val isOn = if (reminds.enabled) 1 else 0
        val hourStart = reminds.startHour
        val hourEnd = reminds.endHour
        val minuteStart = reminds.startMinute
        val minuteEnd = reminds.endMinute
        // The interval is counted in 30-minute units by integer division: 60 gives 2, 45 gives 1
        // and 20 gives 0, while 0 or a negative interval gives 1.
        val interval = if (reminds.interval > 0) reminds.interval / 30 else 1

        GeoLogUtils.logDebug("输出Interval==" + interval + "++" + minuteStart + "++" + minuteEnd)
        // Same BCD layout as the heart-rate reminder, sent under id 37. handleData reads this
        // layout under id 38.
        val dataArray = byteArrayOf(isOn.toByte(), hourStart.toString().toInt(16).toByte(), hourEnd.toString().toInt(16).toByte(), minuteStart.toString().toInt(16).toByte(), minuteEnd.toString().toInt(16).toByte(), interval.toByte())
        val data = ByteArray(16)
        val id = 37
        for (i5 in 0 until 16) {
            data[i5] = 0
        }
        data[0] = id.toByte()
        System.arraycopy(dataArray, 0, data, 1, 6)
        val copy = Arrays.copyOf(data, 16)
        data[15] = (copy.sumOf { it.toInt() } and 0xff).toByte()
        sendData(data)
    }

    override fun saveTempRemidns(reminds: RemindModel) {
    }

    override fun saveUserInfo(userInfoModel: UserInfoModel) {
        val sex = if (userInfoModel.sex == 1) 1 else 0
        // birthday is in seconds, hence the times 1000. A birth date later than now throws
        // IllegalArgumentException, and none of the three frames is sent.
        val birthDate = Date(userInfoModel.birthday * 1000)
        val calendar = Calendar.getInstance()
        if (calendar.time.before(birthDate)) {
            throw IllegalArgumentException("The birthDay is before Now.It's unbelievable!")
        } else {
            val userInfo = calendar.get(Calendar.YEAR)
            val birth1 = calendar.get(Calendar.MONTH)
            val birth = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.time = birthDate
            val birth2 = calendar.get(Calendar.YEAR)
            val birth3 = calendar.get(Calendar.MONTH)
            val birth4 = calendar.get(Calendar.DAY_OF_MONTH)

            // 计算生日与系统当天的年份差值
            var age = userInfo - birth2

            // 计算是否满一岁，如果没有达到一岁生日，需要减去1
            if (birth1 <= birth3 && (birth1 != birth3 || birth < birth4)) {
                // On 10 March 2024, someone born 15 March 1990 is 33, not 34, because the months
                // match and the day is still ahead. Someone born 1 May is also 33, because their
                // month is later.
                age--
            }

            val height = userInfoModel.height.toInt()
            val weight = userInfoModel.weight.toInt()
            // The language code starts at 2 and stays 2 for any language not listed. Chinese gives
            // 0 when the country is CN and 1 for any other country.
            var language = 2
            val locale = LocaleUtils.getAppLanguage(ContextHolder.context)
            val lang = locale.language
            val ocountry = locale.country
            BleDebugLog.log("getSystemLanguage: locale = $locale")
            if (lang != null) {
                when (lang) {
                    "zh" -> {
                        language = if (ocountry == "CN") 0 else 1
                    }
                    "en", "us" -> {
                        // 英文
                        language = 2
                    }
                    "it" -> {
                        // 意大利
                        language = 6
                    }
                    "de" -> {
                        // 德国
                        language = 4
                    }
                    "ru" -> {
                        // 俄文
                        language = 4
                    }
                }
            }

            // Three frames go out in this order: the profile with id 2 (sex, age, height, weight,
            // language), the stride with id 0x5A and the target steps with id 0x0B. Height or
            // weight above 127 keeps its 8 bits as a negative byte, so 170 becomes 0xAA.
            val b = PacketBuilder.build(2.toByte(), byteArrayOf(sex.toByte(), age.toByte(), height.toByte(), weight.toByte(), language.toByte()))
            GeoLogUtils.logDebug("发送用户信息 " + ByteHexUtils.toHexString(b))
            sendData(b)
            val stride = userInfoModel.stepLength.toInt()
            // The stride is sent as four big-endian bytes, so 75 gives 00 00 00 4B.
            val strideCommand = PacketBuilder.build(0x5a.toByte(), byteArrayOf((stride shr 24).toByte(), (stride shr 16).toByte(), (stride shr 8).toByte(), (stride and 255).toByte()))
            sendData(strideCommand)
            GeoLogUtils.logDebug("发送步距  " + ByteHexUtils.toHexString(strideCommand))
            val stepValue = userInfoModel.targetSteps
            // The target steps payload is five bytes: byte 0 stays 0 and the count follows
            // big-endian, so 10000 gives 00 00 00 27 10.
            val stepPayload = ByteArray(5)
            stepPayload[1] = (stepValue shr 24).toByte()
            stepPayload[2] = (stepValue shr 16).toByte()
            stepPayload[3] = (stepValue shr 8).toByte()
            stepPayload[4] = (stepValue and 255).toByte()
            val stepCommand = PacketBuilder.build(0xb.toByte(), stepPayload)
            GeoLogUtils.logDebug("发送目标步数  " + ByteHexUtils.toHexString(stepCommand))
            sendData(stepCommand)
        }
    }

    override fun sendNotification(notification: NotificationDate) {
        GeoLogUtils.logDebug("sendNotification=  " + notification.contentTitle + "     " + notification.contentText)
        notification.contentTitle
        notification.contentText
        val pkgName = notification.pkg
        // Calls get source 1 and SMS 2, the listed apps get fixed codes, and every other package
        // gets 17.
        val mcuSource = if (pkgName == NotificationPkg.CALL_PACKAGE) {
            notification.contentTitle
            1
        } else when (pkgName) {
            NotificationPkg.SMS_PACKAGE -> 2
            "com.tencent.mobileqq" -> 3
            "com.tencent.mm" -> 4
            "com.whatsapp" -> 7
            "com.twitter.android" -> 5
            "com.linkedin.android" -> 16
            "com.instagram.android" -> 11
            "com.facebook.katana" -> 6
            "jp.naver.line.android" -> 12
            "com.viber.voip" -> 15
            "com.skype.raider" -> 8
            "org.telegram.messenger.web" -> 14
            else -> 17
        }
        // Nothing is sent unless both the title and the text are non-null.
        if (notification.contentTitle != null && notification.contentText != null) {
            var contentTitle = notification.contentTitle!!
            var contentText = notification.contentText!!
            val allBytesArray = ArrayList<ByteArray>()
            val packageNameIndex: Int

            // source codes start at 1, command ids at 112
            when (mcuSource - 1) {
                // Sources 1 to 16 map to ids 112 to 127. Source 17 falls to -128, which as a byte
                // is 0x80, the value after 127.
                0 -> { packageNameIndex = 112 }
                1 -> { packageNameIndex = 113 }
                2 -> { packageNameIndex = 114 }
                3 -> { packageNameIndex = 115 }
                4 -> { packageNameIndex = 116 }
                5 -> { packageNameIndex = 117 }
                6 -> { packageNameIndex = 118 }
                7 -> { packageNameIndex = 119 }
                8 -> { packageNameIndex = 120 }
                9 -> { packageNameIndex = 121 }
                10 -> { packageNameIndex = 122 }
                11 -> { packageNameIndex = 123 }
                12 -> { packageNameIndex = 124 }
                13 -> { packageNameIndex = 125 }
                14 -> { packageNameIndex = 126 }
                15 -> { packageNameIndex = 127 }
                else -> { packageNameIndex = -128 }
            }

            // contentTitle
            var contentTitleBytes = StringEncoder.encode(contentTitle)
            // 最大48个
            while (contentTitleBytes.size > 48) {
                // The title loses one character at a time until its encoding fits in 48 bytes. One
                // 0x3A byte is then appended, so the header is at most 49 bytes.
                contentTitle = contentTitle.substring(0, contentTitle.length - 1)
                contentTitleBytes = StringEncoder.encode(contentTitle)
            }

            val topBytesArray = ByteArray(contentTitleBytes.size + 1)
            System.arraycopy(contentTitleBytes, 0, topBytesArray, 0, contentTitleBytes.size)
            topBytesArray[contentTitleBytes.size] = Integer.valueOf("3A", 16).toByte()

            // contentText
            val topBytesSize = topBytesArray.size
            // The text may use 0x103 (259) bytes minus the header, so header and text stay within
            // 259 bytes. With the 0 terminator added, the whole message is at most 260 bytes.
            val arraySize = 0x103
            val lengthRest = arraySize - topBytesSize
            var contentTextBytes = StringEncoder.encode(contentText)
            while (contentTextBytes.size > lengthRest) {
                contentText = contentText.substring(0, contentText.length - 1)
                contentTextBytes = StringEncoder.encode(contentText)
            }

            val contentBytesArray = ByteArray(topBytesSize + contentTextBytes.size + 1)
            System.arraycopy(topBytesArray, 0, contentBytesArray, 0, topBytesSize)
            System.arraycopy(contentTextBytes, 0, contentBytesArray, topBytesSize, contentTextBytes.size)

            contentBytesArray[contentBytesArray.size - 1] = "00".toInt(16).toByte()

            // 13 payload bytes per packet
            var packetCount = contentBytesArray.size / 13
            // The count rounds up, so 32 bytes give 3 packets. 260 bytes give exactly 20 packets,
            // so normal indices stop at 18 and never match the 0x13 (19) end marker on the last
            // packet.
            if (contentBytesArray.size % 13 != 0) {
                packetCount++
            }

            // A message of 13 bytes or fewer goes as one data packet numbered 0, followed by a
            // separate empty packet carrying the 0x13 marker.
            if (packetCount == 1) {
                val bytesArray = ByteArray(14)
                bytesArray[0] = "00".toInt(16).toByte()
                System.arraycopy(contentBytesArray, 0, bytesArray, 1, contentBytesArray.size)
                allBytesArray.add(PacketBuilder.build(packageNameIndex.toByte(), bytesArray))

                val bytesArray2 = ByteArray(14)
                bytesArray2[0] = "13".toInt(16).toByte()
                allBytesArray.add(PacketBuilder.build(packageNameIndex.toByte(), bytesArray2))

            } else {
                for (packetIndex in 0 until packetCount) {
                    val bytesArray = ByteArray(14)
                    // The last packet carries 0x13 in place of its index and takes the remaining
                    // bytes except the terminator. The 14-byte buffer is already zero, so the 0
                    // still ends the text. With 32 bytes, packets 0 and 1 take 13 bytes each and
                    // the last takes 5.
                    bytesArray[0] = if ((packetIndex + 1) == packetCount) "13".toInt(16).toByte() else packetIndex.toByte()
                    if ((packetIndex + 1) == packetCount) {
                        System.arraycopy(contentBytesArray, packetIndex * 13, bytesArray, 1, contentBytesArray.size - packetIndex * 13 - 1)
                    } else {
                        System.arraycopy(contentBytesArray, packetIndex * 13, bytesArray, 1, 13)
                    }
                    allBytesArray.add(PacketBuilder.build(packageNameIndex.toByte(), bytesArray))
                }
            }

            // All packets are sent in order from one Timer task 600 ms out.
            Timer().schedule(object : TimerTask() {
                // Each packet still passes through sendData, so a packet is dropped if the link is
                // not connected when this task runs.
                override fun run() {
                    for (bytes in allBytesArray) {
                        sendData(bytes)
                    }
                }
            }, 600L)
        }
    }

    override fun switchTimeType(hour: Boolean) {
        BleLogHelper.logBoolean("切换小时制   ", hour)
        // hour true sends 0 and false sends 1, under id 55. handleData reads a time-format frame
        // under id 56.
        val inter = byteArrayOf(if (!hour) 1 else 0)
        val byte = ByteArray(16)
        val id = 55
        for (i in 0 until 16) {
            byte[i] = 0
        }
        byte[0] = id.toByte()
        System.arraycopy(inter, 0, byte, 1, inter.size)
        val copy = Arrays.copyOf(byte, 16)
        byte[15] = (copy.sumOf { it.toInt() } and 0xff).toByte()
        sendData(byte)
    }

    override fun syncAgps() {}

    override fun syncWorldClock(list: List<*>?) {
        @Suppress("UNCHECKED_CAST") list as List<Any?>}

    override fun todayQuery(date: Date) {
        GeoLogUtils.logDebug("数据同步 todayQuery ")
        // Asks at once with id 0x2B (43, the id of the sport history frames in handleData). It
        // then schedules WatchCommandTask steps 1 to 7, one second apart on seven separate Timers.
        sendData(PacketBuilder.build(0x2b.toByte(), ByteArray(0)))
        Timer().schedule(WatchCommandTask(this, 1), 1000L)
        Timer().schedule(WatchCommandTask(this, 2), 2000L)
        Timer().schedule(WatchCommandTask(this, 3), 3000L)
        Timer().schedule(WatchCommandTask(this, 4), 4000L)
        Timer().schedule(WatchCommandTask(this, 5), 5000L)
        Timer().schedule(WatchCommandTask(this, 6), 6000L)
        Timer().schedule(WatchCommandTask(this, 7), 7000L)

        // These immediate requests (79, 38, 0x4E, 91) each have a handleData branch of the same
        // id. They leave through sendData's 100 ms timers, before the first scheduled step at 1000
        // ms.
        sendData(PacketBuilder.build(79.toByte(), ByteArray(0)))

        // The heart-rate support flag is set to true on every sync, whatever the watch answers.
        SharedPrefsUtils.putValue(true, "device_support_hr")

        sendData(PacketBuilder.build(38.toByte(), ByteArray(0)))
        sendData(PacketBuilder.build(0x4e.toByte(), ByteArray(0)))
        sendData(PacketBuilder.build(91.toByte(), ByteArray(0)))
        val packet = PacketBuilder.build(97.toByte(), ByteArray(0))
        pendingQueue.size
    }

    override fun unregisterListener() {
    }

    override suspend fun updateFirmware(str: String?) {
    }
}
