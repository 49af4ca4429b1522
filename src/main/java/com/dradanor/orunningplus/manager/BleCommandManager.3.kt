package com.dradanor.orunningplus.manager

import android.bluetooth.BluetoothProfile
import bean.AlarmRecord
import bean.AlarmRecordExtended
import bean.TimeZoneData
import bean.WeatherData2
import bleutils.BleDebugLog
import bleutils.ByteHexUtils
import bleutils.DateFormatUtils
import com.google.android.gms.internal.auth.m_2
import com.dradanor.db.model.LocalWeatherModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.RemindTextModel
import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.function.firmware.nordicota.OplayerDfuService
import com.dradanor.orunningplus.utils.LocationUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.RealmUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import debug.DebugLogger
import eventbus.AppEventBus
import event.EventMessage
import app.helpers.SharedHelpers
import io.realm.n0_2
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.internal.Ref
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

// Queues and builds the packets sent to the watch: reminders, alarms, world clocks, date,
// track points, daily quote time, vibration mode, firmware update and weather.
class BleCommandManager : WatchCommandInterface {
    var connectionState = BluetoothProfile.STATE_DISCONNECTED
    var sequence = 0
    var packetCount: Int = 0
    var packetSize: Int = 0
    var chunkSize = 20
    val commandQueue = ConcurrentLinkedQueue<ByteArray>()
    var commandInFlight = false
    var commandType: Byte = 0x00
    var pendingBytes: ByteArray? = null
    var commandCounter = 0
    var busy = false
    var packetIndex = 0

    lateinit var bluetoothHelper: DfuUpdateListener
    val commandQueue2 = ConcurrentLinkedQueue<ByteArray>()
    val commandList = ArrayList<Any>()

    lateinit var handler: m_2



    /**
     * Synchronized so the empty and in-flight check and the offer cannot interleave between
     * callers. Only the first command into an idle queue starts sending; later ones wait in the
     * queue. Nothing is queued while disconnected.
     */
    @Synchronized
    fun sendBytes(bytes: ByteArray) {
        if (!isConnected()) {
            return
        }
        if (commandQueue.isEmpty() && !commandInFlight) {
            commandQueue.offer(bytes)
            sendNextCommand()
        } else {
            commandQueue.offer(bytes)
        }
    }











    fun sendRemindAlarms() {
        val mac = com.jieli.component.utils.a_2.h()
        val db = RealmDatabase.db
        val remindList = ArrayList<AlarmRecord>()
        val reminds = com.veepoo.protocol.d.j(
            arrayOf<Any?>(mac, false),
            2,
            db,
            RemindModel::class,
            "bleMac == $0 AND remind == $1"
        ) as List<RemindModel>
        // An empty list is still sent, so the watch receives zero reminders rather than nothing.
        if (reminds.isNotEmpty()) {
            reminds.forEach {
                val remindBean = AlarmRecord().apply {
                    enabled = it.isEnabled
                    hour = it.hour.toByte()
                    minute = it.minute.toByte()
                    label = it.text
                    // Hour, minute and repeat are cut to one byte each.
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
    fun sendRemindTexts() {
        val mac = com.jieli.component.utils.a_2.h()
        val db = RealmDatabase.db
        val remindList = ArrayList<AlarmRecordExtended>()
        val reminds = com.veepoo.protocol.d.j(
            arrayOf<Any?>(mac),
            1,
            db,
            RemindTextModel::class,
            "bleMac == $0"
        ) as List<RemindTextModel>
        BleDebugLog.logDebug("command_a2d_setAlarm_pack  remidn siz2 $reminds")

        // An empty result still sends an empty list.
        if (reminds.isNotEmpty()) {
            reminds.forEach {
                val remindBean = AlarmRecordExtended().apply {
                    enabled = it.isEnabled
                    hour = it.hour.toByte()
                    minute = it.minute.toByte()
                    text = it.text
                    repeat = it.repeat.toByte()
                    extra = it.extra
                }
                remindList.add(remindBean)
            }

            sendDelayed(ManagerHolder.getHealthManager().buildRemindTexts(remindList))
            BleDebugLog.logDebug("command_a2d_setAlarm_pack  remidn size " + remindList.size)

        } else {
            sendDelayed(ManagerHolder.getHealthManager().buildRemindTexts(arrayListOf()))
        }


    }
    fun sendWorldClocks(worldClocks: List<WorldClockModel>?) {
        var outputBytes = byteArrayOf()
        var isFirstZone = true
        val cities = worldClocks
        val cityLengthRef = Ref.ObjectRef<Int?>()
        cityLengthRef.element = if (cities != null) cities.size else null

        cities?.let { list1 ->
            list1.forEachIndexed { index, worldClockModel: WorldClockModel ->
                val timeZoneRef = Ref.ObjectRef<TimeZoneData?>()
                timeZoneRef.element = TimeZoneData()

                val db = RealmDatabase.db
                // Looks up the stored time zone of this clock's city; null when there is none
                db.K {
                    timeZoneRef.element = query(TimeZoneData::class, "city == $0", worldClockModel.city)
                        .first()
                        .find()
                }

                val timeZone = timeZoneRef.element
                val timeZoneBytes: ByteArray
                if (timeZone != null) {
                    val zoneName = timeZone.timeZoneName
                    val zoneOffset = timeZone.timeZone.toInt()
                    BleDebugLog.debug("TimeZoneName = $zoneName")
                    BleDebugLog.debug("TimeZone = $zoneOffset")
                    // Only the part after the last '/' is sent; if there is no '/', lastIndexOf
                    // gives -1 and the whole name is used.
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
                    timeZoneBytes = ByteArray(nameLength + 2)
                    // Only the low 8 bits of the offset are kept, so a negative offset goes as
                    // two's complement.
                    timeZoneBytes[0] = (zoneOffset and 0xff).toByte()
                    timeZoneBytes[1] = (nameLength and 0xff).toByte()
                    System.arraycopy(nameBytes, 0, timeZoneBytes, 2, nameLength)
                    BleDebugLog.debug("TimeZoneNamevalue == " + ByteHexUtils.bytesToHex(timeZoneBytes))
                } else {
                    // A clock whose city has no stored zone takes a single zero byte.
                    timeZoneBytes = byteArrayOf(0)
                }

                val totalLength = outputBytes.size + timeZoneBytes.size
                val combined = ByteArray(totalLength)

                // Only the first entry gets a 5-byte header: the low 32 bits of the epoch seconds,
                // big-endian as ByteBuffer writes them, then the clock count. On this pass
                // outputBytes is still empty, so only the zone bytes follow the header.
                if (isFirstZone) {
                    val headerLength = 5
                    val headerPlusBody = ByteArray(totalLength + headerLength)

                    val nowSeconds = System.currentTimeMillis() / 1000
                    val secondsBuffer = ByteBuffer.allocate(8).putLong(nowSeconds)
                    val secondsSlice = byteArrayOf(
                        secondsBuffer.get(4), secondsBuffer.get(5), secondsBuffer.get(6), secondsBuffer.get(
                            7
                        )
                    )
                    // The count byte keeps only the low 8 bits of the list size. Inside let the
                    // list is non-null, so the fallback of 1 is not reached here.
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

                DebugLogger.logTwoStrings("输出bytes====:", ByteHexUtils.bytesToHex(timeZoneBytes))
            }


        }


        LogUtils.logDebug("输出bytes==" + ByteHexUtils.bytesToHex(outputBytes))

        // A null or empty list never enters the loop, so the packet still goes out with an empty
        // payload.
        sendDelayed(ManagerHolder.getHealthManager().buildPacket(2.toByte(), 16.toByte(), outputBytes))
    }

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

    fun startTrajectorySend(startTime: Long,filePathName:String) {
        // Clearing drops every queued command that has not gone out yet, so this request is not
        // stuck behind them.
        commandQueue.clear() //请求发送前，清除本地缓存


        val manager  = ManagerHolder.getHealthManager()
        val pathName = ByteHexUtils.stringToBytes(filePathName)
        val sTime = ByteArray(4)
        // The start time is written little-endian and keeps only its low 32 bits. For example,
        // 0x12345678 becomes 78 56 34 12.
        sTime[3] = (startTime shr 24).toByte()
        sTime[2] = (startTime shr 16).toByte()
        sTime[1] = (startTime shr 8).toByte()
        sTime[0] = (startTime shr 0).toByte()

        // The payload is [nameLen][name][4 time bytes]. The length byte keeps only the low 8 bits
        // of the name size.
        val value = ByteArray(1 + pathName.size + sTime.size)
        value[0] = (pathName.size  and 0xFF).toByte()
        System.arraycopy(pathName, 0, value, 1, pathName.size)
        System.arraycopy(sTime, 0, value, 1 + pathName.size, sTime.size)
        BleDebugLog.debug("name== " + ByteHexUtils.bytesToHex(pathName))
        BleDebugLog.debug("mDistance = " + ByteHexUtils.bytesToHex(sTime))
        BleDebugLog.debug("value = " + ByteHexUtils.bytesToHex(value))
        val packet = manager.buildPacket((-95).toByte(), 9.toByte(), value)
        sendDelayed(packet)


        val event = EventMessage().apply { name = "TRAJECTORY_SEND_START" }
        AppEventBus.getDefault().post(event)
        LogUtils.logDebug("轨迹文件名推送开始"+filePathName + " "+ System.currentTimeMillis() + " --" + ByteHexUtils.bytesToHex(packet) )
    }

    fun sendTrackPoints(filePathNames: String, pointList: n0_2<*>, nameLists: n0_2<String>) {
        if (!isConnected())return
        var totalValue = byteArrayOf()
        var mTrackLatLng = RealmUtils.realmListToLatLngList(pointList)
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
            // Each point record has 11 fixed bytes plus both names: [nameLen][name][count][8
            // lat/lng bytes][pointNameLen][pointName]. For example, a 4-byte name and a 3-byte
            // point name give 18 bytes.
            val p = 1+name.size + 8 + 1 + pointName.size + 1
            val value = ByteArray(p)
            value[0] = (name.size  and 0xFF).toByte() // packet name
            System.arraycopy(name, 0, value, 1, name.size)
            // Every record carries the total point count, not its own index, masked to 8 bits.
            value[1 + name.size] = (count and 0xFF).toByte()
            val latLng = LocationUtils.encodeLatLng8(latLngBean.latitude, latLngBean.longitude)
            BleDebugLog.debug("pointName = " + ByteHexUtils.bytesToHex(latLng))
            System.arraycopy(latLng, 0, value, (1 + name.size) + 1, 8)
            value[1 + name.size + 8 + 1] = (pointName.size and 0xFF).toByte()
            System.arraycopy(pointName, 0, value, (1 + name.size) + 1 + 8 + 1, pointName.size)
            totalValue += value
            LogUtils.logDebug("输出trackLatLngtotalValue=" + ByteHexUtils.bytesToHex(totalValue))
        }

        // The queue is cleared only after all records are built, right before this packet is
        // queued.
        commandQueue.clear() //  请求发送前，清除本地缓存
        sendDelayed(ManagerHolder.getHealthManager().buildPacket((-95).toByte(), 5.toByte(), totalValue))
    }

    fun setDailyDisplayTime(hour: Int, minute: Int) {
        /**
         * 设置每日一言显示时间
         */
        LogUtils.logDebug("设置每日一言显示时间${hour} minute=${minute}")
        // Hour and minute go as one byte each.
        sendDelayed(ManagerHolder.getHealthManager().buildPacket(
            14.toByte(),
            3.toByte(), byteArrayOf(hour.toByte(),minute.toByte())
        ))
    }

    fun setVibrationMode(mode: Int) {
        // The mode is stored locally before the packet is built and queued. The byte sent keeps
        // only its low 8 bits.
        SharedPrefsUtils.putValue(mode,"device_vibration_mode")
        sendDelayed(ManagerHolder.getHealthManager().buildPacket(2.toByte(),(-14).toByte(), byteArrayOf(
            mode.toByte()

        )))
    }


    fun startFirmwareUpdate(filePath: String, address: String) {
        LogUtils.logError("startFirmware : DfuServiceListener")
        // bluetoothHelper must be set by now, or this throws. Progress from the service only
        // reaches it once it is registered here.
        DfuServiceListenerHelper.registerProgressListener(
            AppContextHolder.getAppContext(),
            bluetoothHelper
        )
        val starter = DfuServiceInitiator(address)
            .setDeviceName(ManagerHolder.getSettingsManager().getDevice().getName())

        starter.setZip(filePath)
        starter.setForeground(false)
        val disableNotification = true

        starter.setDisableNotification(disableNotification)

        // This lets the DFU library switch a secure-DFU device into its bootloader through the
        // buttonless service.
        starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
        // A failure to start is only logged, and the listener stays registered.
        try {
            starter.start(AppContextHolder.getAppContext(), OplayerDfuService::class.java)
        } catch (e: Exception) {
            LogUtils.logDebug(e)
        }
        LogUtils.logDebug("开始nodic 升级  filePath " + filePath + "   "+address + " ")
    }






    override fun SendWeather2Device(
        city: String,
        temp: Double,
        tempHigh: Double,
        tempLow: Double,
        code: Int,
        weatherFutures: List<LocalWeatherModel?>
    ) {
        val dayMax = tempHigh.toInt()
        val dayMin = tempLow.toInt()
        val temperature = temp.toInt()
        val _todayWeather = HashMap<String, Int>()
        SharedHelpers.putTwoKeys(dayMin, _todayWeather, "lowTemp", dayMax, "highTemp")
        _todayWeather["code"] = code
        _todayWeather["temp"] = temperature

        // 发送今天的天气数据
        val manager = ManagerHolder.getHealthManager()
        val currentCode = _todayWeather["code"] ?: 0
        val currentTemp = _todayWeather["temp"] ?: 0
        val tempMin = _todayWeather["lowTemp"] ?: 0
        val tempMax = _todayWeather["highTemp"] ?: 0

        // Today's summary goes straight to sendBytes as low, high, code and current temperature.
        // Each value is truncated to an Int, then to 8 bits; -3.7 becomes -3, sent as 0xFD.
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
        val futureList = ArrayList<WeatherData2>()
        val today = WeatherData2()
        today.highTemp = dayMax
        today.lowTemp = dayMin
        today.temp = temperature
        today.code = code
        futureList.add(today)
        for (model in weatherFutures.toMutableList()) {
            if (model != null) {
                // A date not in yyyy-MM-dd form makes parse throw. That aborts the method after
                // today's packet is already sent.
                val modelDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(model.date)
                // Only days later than SharedHelpers.todayMillis() are added after today's entry,
                // which is always first.
                if (modelDate != null && SharedHelpers.todayMillis() < modelDate.time) {
                    val future = WeatherData2()
                    future.highTemp = model.highTemp.toInt()
                    future.lowTemp = model.lowTemp.toInt()
                    future.temp = model.temp.toInt()
                    future.code = model.code
                    futureList.add(future)
                }
            }
        }
        val futureManager = ManagerHolder.getHealthManager()
        if (futureList.isEmpty()) {
            throw IllegalArgumentException("send FutureWeather is null")
        }
        val cityBytes = ByteHexUtils.stringToBytes(city)
        // Days beyond the seventh entry, today included, are dropped.
        val dayCount = Math.min(7, futureList.size)
        // The layout is year minus 2000, month, day, hour, city length, the city bytes, then 4
        // bytes per day. For example, a 6-byte city and 3 days give 5 + 6 + 12 = 23 bytes.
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
            val hourList = ArrayList<WeatherData2>()
            val now = WeatherData2()
            now.highTemp = dayMax
            now.lowTemp = dayMin
            now.temp = temperature
            now.code = code
            hourList.add(now)
            val hourlyWeather = weatherFutures.firstOrNull()?.hourlyWeather
            // With no future entries the method ends here, after both daily packets, and no hourly
            // packet is sent.
            val firstDay = weatherFutures.firstOrNull() ?: return
            hourlyWeather?.forEach { hourly ->
                val hour = WeatherData2()
                // Hourly entries take high, low and code from the first future day. Only the
                // temperature comes from the hourly data.
                hour.highTemp = firstDay.highTemp.toInt()
                hour.lowTemp = firstDay.lowTemp.toInt()
                hour.temp = hourly.temperature.toInt()
                hour.code = firstDay.code
                hourList.add(hour)
            }
            val hourManager = ManagerHolder.getHealthManager()
            if (hourList.isEmpty()) {
                throw IllegalArgumentException("send FutureWeather is null")
            }
            val hourCityBytes = ByteHexUtils.stringToBytes(city)
            // The "now" entry counts toward the 24, so at most 23 hourly points follow it.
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




}
