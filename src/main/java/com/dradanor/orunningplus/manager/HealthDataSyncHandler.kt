/*
 * Turns one device sync payload into stored health data, choosing a branch by its data type code.
 * Feature flags on the payload decide which parser options are used. Most branches hand the
 * payload to a parser from SyncDataParser and save each parsed item through HealthDataManager,
 * HealthRecordQuery or a blocking database write. Sport sessions (type 16) are decoded in place by
 * a byte-level state machine that fills buffers from the raw packets. Heart-rate history is also
 * written to Health Connect by a coroutine that is started but not awaited. Types 4 and 5 are
 * passed to background threads, and unlisted types do nothing.
 */
package com.dradanor.orunningplus.manager

import androidx.health.connect.client.records.HeartRateRecord
import bytes.ByteUtil
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.googleFit.HealthConnectStatus
import com.dradanor.orunningplus.utils.AppUtils
import com.dradanor.orunningplus.utils.LogUtil
import com.dradanor.orunningplus.utils.PreferenceUtil
import convert.ConvertUtils
import coroutine.CoroutineStarter
import database.DatabaseHolder
import entry.HeartRateEntry
import errorlog.ErrorLogger
import app.callbacks.EventDispatcher
import io.reactivex.rxjava3.functions.Function as ApplyFunction
import logsupport.LogOutline
import logtree.LogTree
import app.time.DateCodec
import app.transfer.Connector
import model.BloodPressureItem
import model.HeartRateItem
import model.OxygenItem
import model.SleepRecord
import model.SportItem
import model.SportRecord
import model.StepItem
import model.TemperatureItem
import model.TodayTotalData
import notice.NoticeEvent
import parser.BloodPressureParser
import parser.HealthItemParser
import parser.RealtimeItemParser
import parser.SleepParser
import parser.StepParser
import app.sync2.SyncDataParser
import app.sync2.SyncRecord
import valuelog.ValueLogger
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.GregorianCalendar

/**
 * Used as an RxJava Function that maps each incoming Connector to a completion value, so it can
 * sit inside an Rx chain that reacts to finished syncs.
 */
class HealthDataSyncHandler : ApplyFunction<Connector, Any> {

    /**
     * Reads the data type and feature flags once, runs the matching branch, and returns
     * Completable.complete() whenever it returns. Parsed lists are cast from the parser's untyped
     * result, so each branch expects the parser it built to yield that element type. A null list
     * from the parser means nothing is saved for that type.
     */
    override fun apply(syncDataRaw: Connector): Any {
        // helper is the same HealthRecordQuery object that is also called by name further down, so
        // both spellings reach the same saveSleepSummary.
        val helper = HealthRecordQuery
        val flags = syncDataRaw.features
        val type = syncDataRaw.dataType
        // Each branch is independent. No state carries over from one call to the next, because
        // everything is held in locals.
        when (type) {
            1 -> {
                // The NoticeEvent with message "update_notifi" is posted before the step data is
                // parsed. Listeners receive it even if parsing yields nothing.
                val dispatcher = EventDispatcher.getDefault()
                val event = NoticeEvent()
                event.message = "update_notifi"
                dispatcher.post(event)
                require(type == 1)
                // Feature ids 259 and 539 switch StepParser between its per-type step format and
                // its multi-package handling. A device without them gets the parser's default
                // reading.
                val isSupportStepTypeData = flags.isSupported(259)
                val isSupportMultiPackage = flags.isSupported(539)
                val stepTypeSleepStrategy = StepParser(
                    isSupportStepTypeData,
                    isSupportMultiPackage
                )
                // The parser result is cast to a nullable list of StepItem. A null result skips
                // every save below.
                val stepList: List<StepItem>? = SyncDataParser.parseSyncData(
                    syncDataRaw,
                    stepTypeSleepStrategy
                ) as List<StepItem>?
                val dayHashMap: MutableMap<String, StepItem> = HashMap()
                if (stepList != null) {
                    for (record in stepList) {
                        val date = Date(record.time)
                        // The key has hour precision. Two records in the same hour, such as 10:05
                        // and 10:40, share the key "yyyy-MM-dd 10", and the later one replaces the
                        // earlier in the map.
                        val key = AppUtils.formatDate("yyyy-MM-dd HH", date)
                        dayHashMap[key]
                        dayHashMap[key] = record
                        val data13 = dayHashMap.values
                        for (item in ArrayList(data13)) {
                            LogUtil.debug(
                                "\u5386\u53f2\u6b65\u6570 \u8fd4\u56de  ${item.time} ${item.steps} ${item.distance} ${item.calories}"
                            )
                            // Saves each entry under its own timestamp, passing steps, distance
                            // and calories unchanged, as the parser produced them.
                            HealthDataManager.saveHistorySteps(
                                Date(item.time),
                                item.steps,
                                item.distance,
                                item.calories
                            )
                        }
                    }
                }
            }
            2 -> {
                LogUtil.debug("\$------------------TYPE_SLEEP")
                require(type == 2)
                // Three feature ids select how SleepParser reads effective sleep, wake-up counts
                // and the newer sleep layout.
                val isSupportEffectiveSleep = flags.isSupported(268)
                val isSupportWakeUpCount = flags.isSupported(522)
                val isNewSleep = flags.isSupported(523)
                val strategy = SleepParser(
                    isSupportEffectiveSleep,
                    isSupportWakeUpCount,
                    isNewSleep
                )

                // Each SleepRecord is one night. It has a time used to find its date and an
                // ordered list of segments, each with a status, a start and an end in
                // milliseconds.
                val dayList: List<SleepRecord>? = SyncDataParser.parseSyncData(syncDataRaw, strategy) as List<SleepRecord>?
                if (dayList != null) {
                    for (sleep in dayList) {
                        val sleepData = sleep.items
                        // First pass: sums the durations of each status in milliseconds. Leading
                        // awake segments are skipped, and a run of awake time only counts once a
                        // later segment of another status follows it.
                        var isStart = false
                        var wakeTime: Long = 0
                        var soberSleepTime: Long = 0
                        var lightSleepTime: Long = 0
                        var deepSleepTime: Long = 0
                        // awake time (status 3) only counts once another stage follows it
                        var pendingSoberTime: Long = 0
                        // Worked example of this pass: segments 3 (10 min), 2 (30 min), 3 (5 min),
                        // 1 (20 min), 3 (15 min). The leading 10 min are skipped, light gets 30
                        // min and the 5 min wait as pending. They join the sober total when the
                        // deep 20 min arrive, and the trailing 15 min are dropped.
                        for (item in sleepData) {
                            val status = item.status
                            // isStart only turns true after the first segment with another status
                            // is seen, so a night that begins awake drops those first segments.
                            if (status == 3 && !isStart) continue
                            // Segments whose end is not after their start add nothing, but they
                            // still set isStart below.
                            val duration: Long = item.end - item.start
                            if (duration > 0) {
                                if (status != 3) {
                                    // Pending awake time is flushed into soberSleepTime only by a
                                    // segment with another status and a positive duration. Status
                                    // 4 goes to wakeTime, not to the sober total.
                                    soberSleepTime += pendingSoberTime
                                    when (status) {
                                        1 -> {
                                            deepSleepTime += duration
                                        }
                                        2 -> {
                                            lightSleepTime += duration
                                        }
                                        4 -> {
                                            wakeTime += duration
                                        }
                                    }
                                    pendingSoberTime = 0
                                } else {
                                    pendingSoberTime += duration
                                }
                            }
                            // Set after the first segment that is not skipped, including statuses
                            // 1, 2 and 4 and zero-length segments.
                            isStart = true
                        }
                        // Converts the millisecond totals to whole seconds and then to whole
                        // minutes by integer division. For example, 1,830,000 ms gives 1830 s and
                        // then 30 min. Slot 3 (wake time) is only converted, never turned into
                        // minutes.
                        val seconds = IntArray(4)
                        val unit: Long = 1000
                        seconds[0] = (deepSleepTime / unit).toInt()
                        seconds[1] = (lightSleepTime / unit).toInt()
                        seconds[2] = (soberSleepTime / unit).toInt()
                        seconds[3] = (wakeTime / unit).toInt()
                        // These minute totals are vars because the third pass below adds the gaps
                        // between segment starts to them.
                        var deepTime = seconds[0] / 60
                        var lightTime = seconds[1] / 60
                        var soberTime = seconds[2] / 60
                        val sleepTime = sleep.time
                        // The day taken from AppUtils.getSleepDate for the record's time is used
                        // for every segment date and for the nightly summary.
                        val date = AppUtils.getSleepDate(Date(sleepTime))
                        LogUtil.debug(
                            "analysisSleep: save sleep: sleepdate $date lightTime $lightTime deepTime $deepTime soberTime $soberTime"
                        )
                        val size = sleepData.size
                        LogUtil.debug(
                            "analysisSleep: melritec sleep data: date ${Date(sleepTime)}, lightTime $lightTime, deepTime $deepTime, soberTime $soberTime, size $size"
                        )
                        // dayString is joined with clock times from each segment, so every segment
                        // of the night gets this calendar day, even one that started before
                        // midnight.
                        val dayString = AppUtils.formatDate("yyyy-MM-dd", date)
                        var totalLightTime = 0
                        var totalSoberTime = 0
                        var sleepMode = 1
                        var totalDeepTime = 0
                        // Second pass: takes each segment's length in whole minutes, adds it to
                        // the deep, light or sober total, and saves it as a segment with a mode of
                        // 2 (deep), 1 (light) or 0 (sober).
                        for (item in sleepData) {
                            val status = item.status
                            val end = item.end
                            val start = item.start
                            LogUtil.debug("analysisSleep sleep status $status  $start   $end")
                            // Integer division truncates. A segment of 89,999 ms counts as 1
                            // minute, and one shorter than 60,000 ms counts as 0.
                            val subsectionTime = ((item.end - start) / 60000).toInt()
                            ValueLogger.logValue(subsectionTime, "analysisSleep: subsectiontime ")
                            // Status 4 and any other status leave sleepMode at its previous value,
                            // so such a segment is saved with the mode of the segment before it.
                            // If it comes first, it gets the starting value of 1.
                            when (item.status) {
                                1 -> {
                                    totalDeepTime += subsectionTime
                                    sleepMode = 2
                                }
                                2 -> {
                                    totalLightTime += subsectionTime
                                    sleepMode = 1
                                }
                                3 -> {
                                    totalSoberTime += subsectionTime
                                    sleepMode = 0
                                }
                            }
                            // The segment date is rebuilt from dayString plus the start's
                            // HH:mm:ss. If parsing fails and returns null, that segment is
                            // skipped.
                            val segmentDate = AppUtils.parseDate(
                                dayString + " " + AppUtils.formatDate("HH:mm:ss", Date(start)),
                                "yyyy-MM-dd HH:mm:ss"
                            )
                            if (segmentDate != null) {
                                HealthDataManager.saveSleepSegment(segmentDate, sleepMode, subsectionTime)
                            }
                        }
                        // Third pass: walks the segment starts in order, measures the minutes
                        // between each start and the previous one, and saves a segment for the
                        // previous start with that gap as its length.
                        var previousDate: Date? = Date()
                        val count = sleepData.size
                        var index = 0
                        var previousMinutes = 0
                        var previousMode = 0
                        // At index 0 nothing is saved, and the loop only records the starting
                        // point. With a single segment, the loop saves nothing.
                        while (index < count) {
                            val sleepDate = Date(sleepData[index].start)
                            val item = sleepData[index]
                            LogUtil.debug("\u7761\u7720\u539f\u59cb\u6570\u636e   $item")
                            val hour = AppUtils.getHour(sleepDate)
                            val minute = AppUtils.getMinute(sleepDate)
                            // Minutes since midnight of the start time. ConvertUtils builds
                            // currentDate from the same hour and minute on dayString, so seconds
                            // are dropped.
                            var minutes = hour * 60 + minute
                            val currentDate = ConvertUtils.stringToDate("$dayString $hour:$minute", "yyyy-MM-dd HH:mm")
                            // A start earlier in the day than the previous one is taken to be
                            // after midnight and is moved forward by 1440. Example: 23:30 gives
                            // 1410, then 00:15 gives 15, which becomes 1455 for a gap of 45. A
                            // following 01:00 (60) becomes 1500, again a gap of 45, because
                            // previousMinutes keeps the shifted value.
                            if (minutes < previousMinutes) {
                                minutes += 1440
                            }
                            // For every index after 0, the gap goes to the total for the previous
                            // mode. Mode 0 adds to soberTime, 1 to lightTime and 2 to deepTime.
                            if (index != 0) {
                                if (previousMode == 3) {
                                    previousMode = 1
                                }
                                when (previousMode) {
                                    0 -> soberTime += minutes - previousMinutes
                                    1 -> lightTime += minutes - previousMinutes
                                    2 -> deepTime += minutes - previousMinutes
                                }
                                // A gap over 1200 minutes is folded back to 1440 - gap. A raw gap
                                // of 1300 is saved as 140.
                                var subTime = minutes - previousMinutes
                                if (subTime > 1200) {
                                    subTime = 1440 - subTime
                                }
                                LogUtil.debug(
                                    "\u7761\u7720\u89e3\u6790\u6570\u636e  sleepMode $previousMode  date ${AppUtils.formatDateTime(previousDate)}  subTime  $subTime "
                                )
                                // The segment is saved at the previous start's date with the gap
                                // as its length. The first save gets the currentDate captured at
                                // index 0, not the Date() set before the loop.
                                HealthDataManager.saveSleepSegment(previousDate, previousMode, subTime)
                                // The last start gets its own zero-length segment so that the
                                // final point of the night is also stored. currentDate is assumed
                                // non-null here.
                                if (index == sleepData.size - 1) {
                                    LogUtil.debug(
                                        "\u7761\u7720\u89e3\u6790\u6570\u636e  sleepMode $sleepMode  date ${AppUtils.formatDateTime(currentDate)}  subTime  0 "
                                    )
                                    HealthDataManager.saveSleepSegment(currentDate!!, sleepMode, 0)
                                }
                            }
                            index++
                            previousDate = currentDate
                            previousMode = sleepMode
                            previousMinutes = minutes
                        }
                        // dayDate is dayString parsed back to a Date at midnight, and it is used
                        // only for the summary when the second pass found no light sleep.
                        val dayDate = ConvertUtils.stringToDate(dayString, "yyyy-MM-dd")
                        // Summary choice: with light minutes from the second pass, all three
                        // second-pass totals are saved under date. Without them, the first-pass
                        // light and deep minutes are saved under dayDate, with those two extended
                        // by the third pass. The sober value is the second-pass total if it is
                        // non-zero and otherwise the first-pass sober minutes.
                        if (totalLightTime == 0) {
                            if (totalSoberTime != 0) {
                                helper.saveSleepSummary(dayDate!!, lightTime, deepTime, totalSoberTime, 0)
                            } else {
                                helper.saveSleepSummary(dayDate!!, lightTime, deepTime, soberTime, 0)
                            }
                        } else {
                            HealthRecordQuery.saveSleepSummary(date, totalLightTime, totalDeepTime, totalSoberTime, 0)
                        }
                        val rawSoberTime = seconds[2] / 60
                        LogUtil.debug(
                            "\u7761\u7720\u89e3\u6790\u6570\u636e  sleepdate${date} +totalLightTime${totalLightTime}+totalDeepTime${totalDeepTime}+totalSoberTime${totalSoberTime} +soberTime${soberTime}+${rawSoberTime}+${dayDate}+${lightTime}+${deepTime}++\$ "
                        )
                    }
                }
            }
            3 -> {
                require(type == 3)
                // HealthItemParser(1, false) yields HeartRateItem entries, each with a value and a
                // millisecond time.
                val dayList: List<HeartRateItem>? = SyncDataParser.parseSyncData(
                    syncDataRaw,
                    HealthItemParser(1, false)
                ) as List<HeartRateItem>?
                val records = ArrayList<HeartRateRecord.Sample>()
                if (dayList != null) {
                    for (item in dayList) {
                        val value = item.value
                        val time = item.time
                        // Every item is first saved locally. The returned flag decides whether the
                        // same reading also goes into the Health Connect batch.
                        val isValid = HealthDataManager.saveHistoryHeartRate(value, Date(time))
                        val date = Date(time)
                        val zoneId: ZoneId = ZoneId.systemDefault()
                        val zonedTime = date.toInstant().atZone(zoneId)
                        // A reading is kept for Health Connect only if the local save accepted it
                        // and it is above 1 bpm. Values of 0 and 1 stay local only.
                        if (isValid) {
                            val heartRate = item.value
                            if (heartRate > 1) {
                                val sample = HeartRateRecord.Sample(
                                    time = zonedTime.toInstant(),
                                    beatsPerMinute = heartRate.toLong()
                                )
                                records.add(sample)
                            }
                        }
                    }
                    // This block runs once after the per-item loop, starting a single write
                    // with the whole list gathered.
                    if (records.isNotEmpty()) {
                        // The time range covers the first through the last parsed item, including
                        // items left out of records, so it can be wider than the samples it holds.
                        val startDate = Date(dayList.first().time)
                        val endDate = Date(dayList.last().time)
                        try {
                            // The write happens only if all three checks pass: the device supports
                            // Health Connect, the user preference "is_open_health_connect" is on,
                            // and the manager reports the app as INSTALLED. Otherwise the samples
                            // are simply dropped.
                            if (AppUtils.isHealthConnectSupported()) {
                                val healthConnect = OSportApplication.getInstance()
                                    .getHealthConnectManager()
                                if (PreferenceUtil.getBoolean("is_open_health_connect", false)
                                    && healthConnect.healthConnectStatus == HealthConnectStatus.INSTALLED
                                ) {
                                    // Both ends of the range are converted to ZonedDateTime in the
                                    // system default zone, the same zone used for each sample's
                                    // time.
                                    val start = ZonedDateTime.ofInstant(
                                        startDate.toInstant(),
                                        ZoneId.systemDefault()
                                    )
                                    val end = ZonedDateTime.ofInstant(
                                        endDate.toInstant(),
                                        ZoneId.systemDefault()
                                    )
                                    // The write is started here and its result is not awaited.
                                    // Failures raised while starting it are logged by the
                                    // catch below.
                                    CoroutineStarter.createCoroutine(
                                        suspend { writeHeartRateSamples(healthConnect, records, start, end) },
                                        CoroutineCompletion(5)
                                    ).resumeWith(Result.success(Unit))
                                }
                            }
                        } catch (e: Exception) {
                            ErrorLogger.logError("Health Connect ERROR: ", e)
                        }
                    }
                }
            }
            4 -> {
                require(type == 4)
                // Parsed with HealthItemParser(2, false). The list goes, together with a new empty
                // list, to a HealthDataSyncTask with code 2 on its own thread, so apply returns
                // without waiting for it.
                val list = SyncDataParser.parseSyncData(syncDataRaw, HealthItemParser(2, false))
                val records = ArrayList<Any?>()
                Thread(HealthDataSyncTask(2, records, list)).start()
            }
            5 -> {
                require(type == 5)
                // Same pattern as type 4, using HealthItemParser(0) and task code 3. The parsed
                // list is logged before the thread starts.
                val bps = SyncDataParser.parseSyncData(syncDataRaw, HealthItemParser(0))
                LogUtil.debug("\u8840\u58d3$bps")
                val records = ArrayList<Any?>()
                Thread(HealthDataSyncTask(3, records, bps)).start()
            }
            16 -> {
                require(type == 16)
                // Sport sessions are decoded here straight from the raw packets instead of through
                // SyncDataParser.parseSyncData, so every field offset below belongs to this
                // branch.
                val data = syncDataRaw.packets
                var sportDataList: ArrayList<SportRecord>? = null
                if (!data.isEmpty()) {
                    // Feature ids 9, 24, 530 and 546 control the layout: a one-byte heart-rate
                    // default, a start-info block, an extra-values block, and cached extra bytes
                    // after each item.
                    val isSupportStepTypeData = flags.isSupported(9)
                    val isSupportSportMode = flags.isSupported(24)
                    val isSupportMultiPackage = flags.isSupported(530)
                    val isSupportCachedSportData = flags.isSupported(546)
                    val parsedRecords = ArrayList<SportRecord>(5)
                    val sportInfo = syncDataRaw.sportInfo
                    // The heart-rate count per item comes from sportInfo when it is above 0.
                    // Otherwise it is 1 if feature 9 is supported and 0 if not.
                    var heartRateCount = sportInfo?.heartRateCount ?: 0
                    if (sportInfo == null || heartRateCount <= 0) {
                        heartRateCount = if (isSupportStepTypeData) 1 else 0
                    }
                    // one sport item: 12 fixed bytes plus one byte per heart-rate value
                    val itemLength = heartRateCount + 12
                    // Bytes are collected into buffer until expectedLength bytes are present, then
                    // handled by the current state, and the index goes back to 0. The buffer
                    // starts at 64 bytes and grows when full.
                    var buffer = ByteArray(64)
                    var items = ArrayList<SportItem>()
                    var heartRateEntries = ArrayList<HeartRateEntry>()
                    var header: SyncRecord? = null
                    var startInfo: SportStartInfo? = null
                    var extraValues: IntArray? = null
                    // Every session starts by reading an 8-byte header through
                    // SyncDataParser.parseHeader.
                    var expectedLength = 8
                    var bufferIndex = 0
                    // 0 header, 1/2 start info, 3/4 extra values, 5 sport items
                    var state = 0
                    var sportType = 0
                    var totalCalories = 0
                    var totalDistance = 0
                    var totalSteps = 0
                    var duration = 0
                    // Packets are treated as one continuous byte stream, so a block may span
                    // packet edges. Null or empty packets are skipped.
                    for (packet in data) {
                        // Each byte is stored and counted. Once the count equals expectedLength,
                        // the state machine below consumes the block and sets the size of the next
                        // one.
                        if (packet != null && packet.size != 0) {
                            for (packetByte in packet) {
                                // Growth takes whichever is larger, the expected block length or
                                // twice the current size, so a start-info or extra-values block
                                // longer than 64 bytes still fits.
                                if (bufferIndex >= buffer.size) {
                                    buffer = buffer.copyOf(maxOf(expectedLength, buffer.size * 2))
                                }
                                buffer[bufferIndex] = packetByte
                                bufferIndex++
                                if (bufferIndex == expectedLength) {
                                    // Each return@parse leaves the next state and length already
                                    // set. Paths that reach the end of the block go on to read
                                    // sport items in state 5.
                                    run parse@{
                                        // States 1 and 3 read a single byte that holds the length
                                        // of the block that follows. States 2 and 4 read that
                                        // block, and state 5 reads one sport item.
                                        if (state != 0) {
                                            if (state == 1) {
                                                // The length byte is read as unsigned, so a value
                                                // such as 0xC8 gives 200, not -56.
                                                expectedLength = buffer[0].toInt() and 0xff
                                                state = 2
                                                return@parse
                                            }
                                            if (state == 2) {
                                                // Start info needs at least 6 bytes: a timestamp
                                                // read from the start of the block and an id formed
                                                // as hex from bytes 4 and 5. A shorter block leaves
                                                // startInfo null, and the header's start time is
                                                // used later.
                                                startInfo = if (expectedLength < 6) {
                                                    null
                                                } else {
                                                    val startTime = DateCodec.readTimestamp(buffer, 0, GregorianCalendar())
                                                    val id = ByteUtil.toHex(byteArrayOf(buffer[4], buffer[5]))
                                                    SportStartInfo(startTime, id)
                                                }
                                                // With multi-package support, a length byte for
                                                // extra values follows. Without it, the code goes
                                                // straight to sport items.
                                                if (isSupportMultiPackage) {
                                                    expectedLength = 1
                                                    state = 3
                                                    return@parse
                                                }
                                            } else {
                                                if (state == 3) {
                                                    expectedLength = buffer[0].toInt() and 0xff
                                                    state = 4
                                                    return@parse
                                                }
                                                // State 4 skips to the code that copies the
                                                // extra-values block. Every other state here is 5, a
                                                // sport item.
                                                if (state != 4) {
                                                    // Item layout: type in bytes 0-1, duration 2-3,
                                                    // steps 4-5, distance 6-7, calories 8-9, and
                                                    // heart-rate bytes from offset 12. Bytes 10-11 are
                                                    // not read.
                                                    val itemType = ByteUtil.toInt(buffer, 0, 2, true)
                                                    // The first item of a session fixes its sport type.
                                                    // Later items of another type are left out of totals
                                                    // and items, but still count toward the header's
                                                    // item count.
                                                    if (sportType == 0) {
                                                        sportType = itemType
                                                    }
                                                    if (sportType == itemType) {
                                                        // duration is replaced by each item, not summed, so
                                                        // the session record gets the last item's duration.
                                                        // Steps, distance and calories are summed.
                                                        duration = ByteUtil.toInt(buffer, 2, 2, true)
                                                        val steps = ByteUtil.toInt(buffer, 4, 2, true)
                                                        val distance = ByteUtil.toInt(buffer, 6, 2, true)
                                                        val calories = ByteUtil.toInt(buffer, 8, 2, true)
                                                        totalSteps += steps
                                                        totalDistance += distance
                                                        totalCalories += calories
                                                        val heartRate: Int
                                                        if (heartRateCount == 1) {
                                                            // With one heart-rate byte, it is stored as an entry
                                                            // at this item's duration.
                                                            heartRate = buffer[12].toInt() and 0xff
                                                            heartRateEntries.add(HeartRateEntry(duration, heartRate, 1))
                                                        } else if (heartRateCount > 0) {
                                                            // With several heart-rate bytes, they are spread
                                                            // over time. Entries start after the previous item's
                                                            // duration, at a spacing of the first item's
                                                            // duration divided by the count.
                                                            val lastTime = if (items.isEmpty()) {
                                                                0
                                                            } else {
                                                                items[items.size - 1].duration
                                                            }
                                                            // Example: count 4 and a first item with duration 60
                                                            // give an interval of 15, so entries fall at 15, 30,
                                                            // 45 and 60. A second item with duration 120 starts
                                                            // from 60 and gives 75, 90, 105 and 120.
                                                            val interval = (if (items.isEmpty()) duration
                                                            else items[0].duration) / heartRateCount
                                                            var index = 0
                                                            var sum = 0
                                                            var count = 0
                                                            // Entry times are clamped to this item's duration,
                                                            // and the loop stops once a time reaches it. Later
                                                            // heart-rate bytes of the item are then not stored
                                                            // as entries.
                                                            while (index < heartRateCount) {
                                                                val rate = buffer[index + 12].toInt() and 0xff
                                                                // Zero bytes are stored as entries but left out of
                                                                // the average. Rates 80, 0, 90 and 100 give 270 / 3
                                                                // = 90.
                                                                if (rate != 0) {
                                                                    sum += rate
                                                                    count++
                                                                }
                                                                index++
                                                                val entryTime = interval * index + lastTime
                                                                heartRateEntries.add(
                                                                    HeartRateEntry(Math.min(entryTime, duration), rate, 1)
                                                                )
                                                                if (entryTime >= duration) {
                                                                    break
                                                                }
                                                            }
                                                            heartRate = if (count > 0) sum / count else 0
                                                        } else {
                                                            heartRate = 0
                                                        }
                                                        // The item keeps distance and calories both divided
                                                        // by 1000 and, for distance, also the raw value,
                                                        // along with the averaged heart rate.
                                                        val item = SportItem(
                                                            duration, distance / 1000.0f, distance,
                                                            calories / 1000.0f, steps, heartRate
                                                        )
                                                        item.toString()
                                                        LogOutline.debugArgs(arrayOf<Any>())
                                                        items.add(item)
                                                    }
                                                    // header is set in state 0 before any item can be
                                                    // read. When the item counter reaches the header's
                                                    // count, the session is closed.
                                                    if (++header!!.index == header!!.count) {
                                                        // A session is only recorded if at least one item
                                                        // set a non-zero sport type. Either way, all session
                                                        // state is reset afterwards.
                                                        if (sportType != 0) {
                                                            val startTime: Long
                                                            val sessionId: String?
                                                            if (startInfo == null) {
                                                                // Without start info, the session uses the header's
                                                                // start time and gets no session id. With it, the id
                                                                // is the SportStartInfo's string form.
                                                                startTime = header!!.startTime
                                                                sessionId = null
                                                            } else {
                                                                sessionId = startInfo.toString()
                                                                startTime = startInfo!!.startTime
                                                            }
                                                            // cached extra fields are read but not used
                                                            if (isSupportCachedSportData && (sportType == 469 || sportType == 473)) {
                                                                val extraLength = header!!.interval.toInt()
                                                                if (extraLength > 0 && extraLength + itemLength <= 64) {
                                                                    buffer[itemLength]
                                                                    ByteUtil.toInt(buffer, heartRateCount + 13, 2, true)
                                                                    ByteUtil.toInt(buffer, heartRateCount + 15, 2, true)
                                                                    ByteUtil.toInt(buffer, heartRateCount + 17, 2, true)
                                                                    ByteUtil.toInt(buffer, heartRateCount + 19, 2, true)
                                                                }
                                                            }
                                                            if (isSupportCachedSportData && sportType == 49) {
                                                                val extraLength = header!!.interval.toInt()
                                                                if (extraLength > 0 && extraLength + itemLength <= 64) {
                                                                    ByteUtil.toInt(buffer, itemLength, 2, true)
                                                                    ByteUtil.toInt(buffer, heartRateCount + 14, 2, true)
                                                                    ByteUtil.toInt(buffer, heartRateCount + 16, 2, true)
                                                                }
                                                            }
                                                            if (isSupportCachedSportData && (sportType == 37 || sportType == 53)) {
                                                                val extraLength = header!!.interval.toInt()
                                                                if (extraLength > 0 && extraLength + itemLength <= 64) {
                                                                    ByteUtil.toInt(buffer, itemLength, 2, true)
                                                                    ByteUtil.toInt(buffer, heartRateCount + 14, 2, true)
                                                                }
                                                            }
                                                            // The record holds the first type, the last
                                                            // duration, summed distance and calories (both also
                                                            // divided by 1000), summed steps, the items, the id,
                                                            // the last extra values and the heart-rate entries.
                                                            val record = SportRecord(
                                                                startTime, sportType, duration,
                                                                totalDistance / 1000.0f, totalDistance,
                                                                totalCalories / 1000.0f, totalSteps, items,
                                                                sessionId, extraValues, heartRateEntries
                                                            )
                                                            record.toString()
                                                            LogOutline.debugArgs(arrayOf<Any>())
                                                            parsedRecords.add(record)
                                                        }
                                                        // Fresh lists are created instead of cleared ones,
                                                        // because the record just built keeps references to
                                                        // the old lists.
                                                        items = ArrayList()
                                                        heartRateEntries = ArrayList()
                                                        startInfo = null
                                                        // Returns to header reading, so the next 8 bytes in
                                                        // the stream start a new session.
                                                        expectedLength = 8
                                                        sportType = 0
                                                        totalCalories = 0
                                                        totalDistance = 0
                                                        totalSteps = 0
                                                        duration = 0
                                                        state = 0
                                                    }
                                                    return@parse
                                                }
                                                // State 4 copies the whole extra-values block as
                                                // unsigned ints, then falls through to sport-item
                                                // reading.
                                                val values = IntArray(expectedLength)
                                                for (index in 0 until expectedLength) {
                                                    values[index] = buffer[index].toInt() and 0xff
                                                }
                                                extraValues = values
                                            }
                                        } else {
                                            // State 0: the 8 bytes are a session header. An item
                                            // count of 0 logs an empty package and stays in state
                                            // 0, so the next 8 bytes are read as another header.
                                            header = SyncDataParser.parseHeader(type, buffer)
                                            if (header!!.count == 0) {
                                                LogTree.tag("Fc#SyncDataParser")
                                                LogOutline.logEmptyPackage(type)
                                                return@parse
                                            }
                                            // The next block is chosen by the flags: start info
                                            // first if sport mode is supported, else extra values
                                            // if multi-package is supported, else straight to
                                            // items.
                                            if (isSupportSportMode) {
                                                expectedLength = 1
                                                state = 1
                                                return@parse
                                            }
                                            if (isSupportMultiPackage) {
                                                expectedLength = 1
                                                state = 3
                                                return@parse
                                            }
                                        }
                                        // With cached sport data, each item carries extraLength
                                        // extra bytes (the header's last two bytes, which
                                        // parseHeader leaves unscaled in interval for type 16).
                                        // For example, an extraLength of 8 and an itemLength of
                                        // 18 give 26.
                                        expectedLength = if (isSupportCachedSportData) {
                                            // Without cached sport data, an item is exactly
                                            // itemLength bytes. With it, the header's interval
                                            // value is added to that length.
                                            header!!.interval.toInt() + itemLength
                                        } else {
                                            itemLength
                                        }
                                        state = 5
                                    }
                                    // Resetting the index after each full block means the buffer
                                    // always starts a block at offset 0, which the fixed offsets
                                    // above depend on.
                                    bufferIndex = 0
                                }
                            }
                        }
                    }
                    // Set only when packets were present. With no packets, sportDataList stays
                    // null and nothing is saved.
                    sportDataList = parsedRecords
                }
                // Second stage: each decoded session is mapped to an app sport mode, its per-item
                // values are summed, and it is saved if it passes the size checks.
                if (sportDataList != null) {
                    for (sportData in sportDataList) {
                        val date = Date(sportData.time)
                        val sportType = sportData.sportType
                        LogUtil.debug("\u8fd0\u52a8\u7c7b\u578bdate=$date type=$sportType ")
                        // Device sport types map to app modes through this fixed table. For
                        // example, 5 and 153 both give mode 2, and any unlisted type gives 0.
                        val sportMode = when (sportType) {
                            1 -> 6
                            5, 153 -> 2
                            9 -> 3
                            13 -> 1
                            17 -> 4
                            21 -> 10
                            25 -> 7
                            29 -> 8
                            37 -> 18
                            41 -> 15
                            45 -> 13
                            49 -> 12
                            53 -> 17
                            57 -> 25
                            61 -> 24
                            69 -> 16
                            73 -> 9
                            77 -> 26
                            81 -> 23
                            89 -> 20
                            113 -> 21
                            125 -> 14
                            173 -> 28
                            189 -> 29
                            245 -> 31
                            269 -> 19
                            285 -> 30
                            465 -> 27
                            617 -> 22
                            else -> 0
                        }
                        // Minimum and maximum heart rate start from the first item's value, or 0
                        // when there are no items. The loop below then widens them.
                        val nHeartList = sportData.items
                        var minHeartRate: Int
                        var maxHeartRate: Int
                        if (!nHeartList.isEmpty()) {
                            minHeartRate = nHeartList.first().heartRate
                            maxHeartRate = minHeartRate
                        } else {
                            minHeartRate = 0
                            maxHeartRate = 0
                        }
                        val buffer = java.lang.StringBuilder()
                        var distance = 0.0f
                        var calorie = 0.0f
                        var heartRateTotal = 0
                        var stepNum = 0
                        // Steps, calories, distance and heart rate are summed from the items again
                        // here, instead of being taken from the record's totals.
                        for (heart in nHeartList) {
                            stepNum += heart.steps
                            calorie += heart.calories
                            distance += heart.distance
                            val heartRate = heart.heartRate
                            heartRateTotal += heartRate
                            // Each item's heart rate is appended with a trailing colon, so rates
                            // 80 and 85 give "80:85:". This string is passed to the save.
                            buffer.append(heartRate)
                            buffer.append(":")
                            if (maxHeartRate < heartRate) {
                                maxHeartRate = heartRate
                            }
                            if (minHeartRate > heartRate) {
                                minHeartRate = heartRate
                            }
                        }
                        val sportTime = sportData.duration
                        val distanceValue = distance.toDouble()
                        // cal is ConvertUtils.calculatePace of the session duration and summed
                        // distance, truncated to an int, and it is passed at its own position in
                        // saveSportRecord.
                        val cal = ConvertUtils.calculatePace(
                            sportTime,
                            distanceValue
                        ).toInt()
                        // The average heart rate is the integer mean of the item heart rates,
                        // including zeros. Rates 90, 0 and 120 give 70.
                        val avgHeartRate = heartRateTotal / nHeartList.size
                        // A session is saved only if its duration is above 299. It also needs
                        // either at least 0.1 distance with some calories, or more than 5 calories
                        // with any distance. Example: duration 300, distance 0.05 and calories 6
                        // pass through the second condition.
                        if ((sportTime > 299 && distanceValue >= 0.1 && calorie > 0.0f) || (sportTime > 299 && distance >= 0.0f && calorie > 5.0f)) {
                            LogUtil.debug("\u4fdd\u5b58\u8fd0\u52a8 distance  $distance  ")
                            // Fields the device does not send are passed as null. The position of
                            // each argument is fixed by the HealthRecordQuery.saveSportRecord
                            // signature.
                            HealthRecordQuery.saveSportRecord(
                                date,
                                sportMode,
                                sportTime,
                                stepNum,
                                distance,
                                calorie,
                                maxHeartRate,
                                minHeartRate,
                                avgHeartRate,
                                null,
                                null,
                                null,
                                null,
                                null,
                                cal,
                                buffer.toString(),
                                null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null
                            )
                        }
                    }
                }
            }
            17 -> {
                require(type == 17)
                // HealthItemParser(3) yields TemperatureItem entries with a float value and a
                // millisecond time.
                val dayList: List<TemperatureItem>? = SyncDataParser.parseSyncData(
                    syncDataRaw,
                    HealthItemParser(3)
                ) as List<TemperatureItem>?
                com.jieli.component.utils.ComponentUtilsAliases.y(" \u4f53\u6e29\u8fd4\u56de  ", dayList)
                if (dayList != null) {
                    for (b in dayList) {
                        val value = b.value
                        val date = Date(b.time)
                        // Readings of 0 or below are skipped, so only positive temperatures are
                        // written.
                        if (value <= 0.0f) {
                            continue
                        }
                        val dateString = com.jieli.component.utils.ComponentUtilsAliases.h()
                        // AppUtils.getTimeIndex gives the slot number for the reading's time
                        // within its day, and it is stored with the value.
                        val timeNumber = AppUtils.getTimeIndex(date)
                        val lock = kotlin.jvm.internal.Ref.BooleanRef()
                        // Each reading is written by its own blocking database call, so this
                        // branch waits for every write before going on.
                        DatabaseHolder.db.writeBlocking(
                            TempRecordWriter(
                                dateString,
                                date,
                                value,
                                lock,
                                timeNumber
                            )
                        )
                    }
                }
            }
            255 -> {
                require(type == 255)
                val data = syncDataRaw.packets
                // Today's totals need at least two packets: the first holds the values and the
                // second holds the time. Fewer packets, or a first packet under 30 bytes, give no
                // data.
                val firstPacket = if (data.size >= 2) data[0] else null
                val todayData: TodayTotalData?
                if (firstPacket != null && firstPacket.size >= 30) {
                    // The time is read from the first 8 bytes of the second packet. The
                    // byte-count-first argument order of this ByteUtil.toLong call differs from
                    // the toInt calls below.
                    val time = ByteUtil.toLong(0, 8, data[1]!!)
                    // Steps, distance and calories take 4 bytes each at offsets 0, 4 and 8, and
                    // heart rate takes 4 bytes at offset 20. The other fields are read but not
                    // kept.
                    val steps = ByteUtil.toInt(firstPacket, 0, 4, true)
                    val distance = ByteUtil.toInt(firstPacket, 4, 4, true)
                    val calories = ByteUtil.toInt(firstPacket, 8, 4, true)
                    ByteUtil.toInt(firstPacket, 12, 4, true)
                    ByteUtil.toInt(firstPacket, 16, 4, true)
                    val heartRate = ByteUtil.toInt(firstPacket, 20, 4, true)
                    ByteUtil.toInt(firstPacket, 24, 2, true)
                    ByteUtil.toInt(firstPacket, 26, 2, true)
                    ByteUtil.toInt(firstPacket, 28, 2, true)
                    if (firstPacket.size >= 32) {
                        firstPacket[30]
                        firstPacket[31]
                    }
                    todayData = TodayTotalData(time, steps, distance, calories, heartRate)
                } else {
                    todayData = null
                }
                LogUtil.debug(
                    "\u5f53\u524d\u9996\u9875\u6570\u636e    ${todayData?.steps}  ${todayData?.distance}   ${todayData?.calories}"
                )
                // The totals are saved against the current time, not against the time decoded from
                // the packet.
                if (todayData != null) {
                    val date = Date()
                    val distance = todayData.distance.toFloat()
                    val unit = 1000f
                    // Distance and calories are both divided by 1000 before saving. For example,
                    // 2500 gives 2.5 and 120000 gives 120.0, while steps and heart rate are saved
                    // unscaled.
                    val calories = todayData.calories / unit
                    HealthDataManager.saveTodaySteps(date, todayData.steps, distance / unit, calories)
                    HealthDataManager.saveHeartRate(todayData.heartRate)
                }
            }
            131 -> {
                require(type == 131)
                // RealtimeItemParser(0) yields live heart-rate items, and each positive value is
                // saved as the current heart rate.
                val ppg2bs: List<HeartRateItem>? = SyncDataParser.parseSyncData(
                    syncDataRaw,
                    RealtimeItemParser(0)
                ) as List<HeartRateItem>?
                if (ppg2bs != null) {
                    for (c4 in ppg2bs) {
                        LogUtil.debug("\u5fc3\u7387$c4")
                        val hr: Int = c4.value
                        if (hr > 0) {
                            HealthDataManager.saveHeartRate(hr)
                        }
                    }
                }
            }
            132 -> {
                require(type == 132)
                // RealtimeItemParser(1) yields oxygen items. Each positive value is written
                // through a blocking database call as a HealthWriteAction with code 3.
                val bo2bs: List<OxygenItem>? = SyncDataParser.parseSyncData(
                    syncDataRaw,
                    RealtimeItemParser(1)
                ) as List<OxygenItem>?
                if (bo2bs != null) {
                    for (b5 in bo2bs) {
                        val bo = b5.value
                        if (bo > 0) {
                            val dateString = com.jieli.component.utils.ComponentUtilsAliases.h()
                            if (bo > 0) {
                                DatabaseHolder.db.writeBlocking(
                                    HealthWriteAction(
                                        dateString,
                                        bo,
                                        3
                                    )
                                )
                            }
                        }
                    }
                }
                com.jieli.component.utils.ComponentUtilsAliases.y("\u8840\u6c27", bo2bs)
            }
            133 -> {
                require(type == 133)
                // Feature id 21 selects the blood-pressure layout used by BloodPressureParser.
                val bloodPressureStrategy = BloodPressureParser(
                    flags.isSupported(21)
                )
                val bpList: List<BloodPressureItem>? = SyncDataParser.parseSyncData(
                    syncDataRaw,
                    bloodPressureStrategy
                ) as List<BloodPressureItem>?
                com.jieli.component.utils.ComponentUtilsAliases.y("\u8840\u58d3", bpList)
                if (bpList != null) {
                    for (b4 in bpList) {
                        // Only systolic and diastolic values are saved. Item times are not passed
                        // on.
                        HealthDataManager.saveBloodPressure(b4.sbp, b4.dbp)
                    }
                }
            }
        }
        // The same completed Completable is returned whatever the type, and the async work started
        // above (the thread tasks and the Health Connect coroutine) is not part of it.
        return io.reactivex.rxjava3.core.Completable.complete()
    }
}
