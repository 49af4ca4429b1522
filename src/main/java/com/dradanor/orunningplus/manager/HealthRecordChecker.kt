/*
 * Persists a finished workout and its sample streams into the Realm database, and answers a few
 * health queries. saveSportData first looks for a stored SportModel with the same mac and start
 * second, or within a one-minute window for the CRP device codes. Only when none exists does it
 * write a new record. It then attaches GPS points, steps, heart rates, kilometre splits, swim,
 * sleep, blood pressure and triathlon data, keyed by the new record's mac, time or id, and may
 * hand the session to Health Connect. The remaining functions mostly forward to HealthRecordQuery,
 * which also performs the GPS point writes.
 */
package com.dradanor.orunningplus.manager

import bean.HeartRateData
import bean.KilometerData
import bean.StepData
import bean.SwimData
import bean.TriathlonRecord
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.SportBloodPressureModel
import com.dradanor.db.model.SportKilometerModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.SportSleepModel
import com.dradanor.db.model.SportTriathlonModel
import com.dradanor.db.model.StepModel
import com.dradanor.db.model.FatigueModel
import com.dradanor.db.model.SwimModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.googleFit.HealthConnectStatus
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import constants.PermissionConstants
import coroutines.CoroutineLauncher
import app.database.RealmDatabase.db
import event.EventMessage
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.query.Sort
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Stateless singleton. Every method works directly on the shared db handle, so calls need no setup
 * order beyond the database being open.
 */
object HealthRecordChecker {

    /**
     * 保存运动记录及其关联的 GPS、步数、心率、公里、游泳等数据
     * @param dura 秒
     */
    @JvmStatic
    fun saveSportData(
        date: Date, sportType: Int, dura: Long, device: Int, distance: Float,
        cal: Float, startAlt: Int, endAlt: Int, calType: Int,
        totalStep: Int?,
        avgHeartRate: Int?,
        maxHeartRate: Int?,
        minHeartRate: Int?,
        avgStepFrequency: Int?,
        avWim: Int?,
        note: String?,
        gpsBeans: List<*>?,
        stepBeans: List<*>?,
        heartRateBeans: List<*>?,
        kilometerBeans: List<*>?,
        swimBeans: List<*>?,
        sleepBeans: List<SportRecordSamples.Companion.SleepSamp?>?,
        bpBeans: List<SportRecordSamples.Companion.BloodPressureSamp?>?,
        avgBloodOxygen: Int?,
        avgVo2Max: Int?,
        avgT1: Int?,
        avgT2: Int?,
        avgT3: Int?,
        lowestHeartRate: Int?,
        avgHighHeartRate: Int?,
        avgLowHeartRate: Int?,
        avgHeartRateChina: Int?,
        avgLowHeartRateChina: Int?,
        recoveryHeartRate60s: Int?,
        recoveryHeartRate90s: Int?,
        recoveryHeartRate120s: Int?,
        avgStrideLength: Int?,
        avgMiddayStrideLength: Int?,
        stepStrideLength: Int?,
        avgStepAmplitude: Int?,
        avBalance: Int?,
        avgLeftStepAmplitude: Int?,
        avgRightStepAmplitude: Int?,
        avgLeftStepDuration: Int?,
        avgRightStepDuration: Int?,
        poolLength: Int?,
        strokeRate: Int?,
        triathlonRecord: TriathlonRecord?
    ) {
        GeoLogUtils.logDebug("gpsList个数：" + gpsBeans?.size)
        // This value is only compared below against the CRP, CRP ring and OPLAYER tags. Any other
        // value gets the exact-second duplicate check and no weather request.
        val deviceCode = com.veepoo.protocol.OneLineHelpers.e()
        // Duplicate check: a workout already stored for the same mac at the same start second
        // means nothing new is saved. The date in milliseconds is divided by 1000, so sub-second
        // parts are dropped.
        var sportRecord = db.query(
            SportModel::class,
            "mac == \$0 AND time == \$1",
            ComponentUtilsAliases.h(),
            date.time / 1000
        ).first().find()
        // CRP 设备按前后一分钟的范围查找
        if (deviceCode == "DEVICE_CRP" || deviceCode == "DEVICE_CRP_RING") {
            // For CRP devices the exact-match result is discarded and replaced by a search over
            // the start plus or minus one minute, both ends inclusive. For example, a start at
            // 10:00:30 matches any stored workout from 09:59:30 to 10:01:30. The same Calendar is
            // reset to date before the second add, so both bounds are measured from the original
            // time.
            val c = Calendar.getInstance()
            c.time = date
            c.add(Calendar.MINUTE, -1)
            val date1 = c.time
            c.time = date
            c.add(Calendar.MINUTE, 1)
            val date2 = c.time
            sportRecord =
                db.query(
                    SportModel::class,
                    "mac == \$0 AND time >= \$1 AND time <= \$2",
                    ComponentUtilsAliases.h(),
                    date1.time / 1000,
                    date2.time / 1000
                ).first().find()
            GeoLogUtils.logDebug("gpsList个数date1：" + date1 + " date2" + date2)
        }
        // The day as an Int from DateUtils.dateToInt. The sport and triathlon records store it as
        // text, while the sleep and blood pressure records store the Int itself.
        val sportDate = DateUtils.dateToInt(date)



        //当前没有保存该类型的数据记录
        if (sportRecord == null) {
            val macId = ComponentUtilsAliases.h()
            // The new id is the current largest id plus one, or 1 when the table is empty, because
            // max returns null then.
            val maxIndex = db.query(SportModel::class)
                .max("id", Int::class)
                .find()
            val realm = db
            // Arguments are mapped to model fields by position, not by name. For example, avgT1 to
            // avgT3 land in iconId, dataFrm and dataTo, and poolLength lands in maxStrength.
            // Readers of the model must use the same mapping.
            val sport = SportModel().apply {
                id = (maxIndex ?: 0) + 1
                time = date.time / 1000
                mac = macId
                stepFlag = device
                this.distance = distance
                sportModel = sportType
                strDate = sportDate.toString()
                duration = dura
                calorie = cal
                alt = startAlt
                alt2 = endAlt
                sport = calType
                step = totalStep ?: 0
                heartRate = avgHeartRate ?: 0
                hrMax = maxHeartRate ?: 0
                hrMin = minHeartRate ?: 0
                this.avgStepFrequency = avgStepFrequency ?: 0
                swim = avWim
                str = note
                avgSpeed = 0
                avgPace = 0
                dataSource = 2
                // From here, absent optional metrics are stored as 0, so absent and zero cannot be
                // told apart. The fields above keep their nulls where the model allows null; the
                // step, heart rate and step frequency fields cannot, and store an absent value as 0 too.
                avgOxygen = avgBloodOxygen ?: 0
                vo2Max = avgVo2Max ?: 0
                iconId = avgT1 ?: 0
                dataFrm = avgT2 ?: 0
                dataTo = avgT3 ?: 0
                this.minHeartRate = lowestHeartRate ?: 0
                vdHigh = avgHighHeartRate ?: 0
                vdLow = avgLowHeartRate ?: 0
                vtHigh = avgHeartRateChina ?: 0
                vtLow = avgLowHeartRateChina ?: 0
                homeVdHigh = recoveryHeartRate60s ?: 0
                homeVdLow = recoveryHeartRate90s ?: 0
                homeVtHigh = recoveryHeartRate120s ?: 0
                avgStride = avgStrideLength ?: 0
                cadenceMax2 = avgMiddayStrideLength ?: 0
                sfMax = stepStrideLength ?: 0
                srAvg = avgStepAmplitude ?: 0
                slAvg = avBalance ?: 0
                slMax = avgLeftStepAmplitude ?: 0
                srMax = avgRightStepAmplitude ?: 0
                iconId2 = avgLeftStepDuration ?: 0
                maxGear = avgRightStepDuration ?: 0
                maxStrength = poolLength ?: 0
                ra = strokeRate ?: 0
            }
            // The record is committed before any sample is written, so a failure in the sample
            // writes below leaves the workout stored without its samples.
            realm.writeBlocking { copyToRealm(sport) }
            // Weather is requested for OPLAYER devices whether the record is new or a duplicate,
            // as the else branch shows.
            if (deviceCode == "DEVICE_OPLAYER") {
                WeatherManager.getInstance().addHttpWeather(date)
            }
            // Set true as soon as a non-empty GPS list is handled, even when its element type is
            // not recognised. That suppresses the fallback lookup below.
            var hasSaved = false
            //先把最新的 GPS 保存到数据库
            if (gpsBeans != null) {
                if (gpsBeans.isNotEmpty()) {
                    // The type of the last entry selects the format, and every entry is then
                    // converted as that type. A mixed list therefore fails the GpsModel cast.
                    val last = gpsBeans.last()
                    if (last is String) {
                        val arrayList = gpsBeans.map { it.toString() }
                        val sportIndex: Int = sport.id
                        val sportModelType = sport.sportModel
                        if (arrayList.isNotEmpty()) {
                            var sys = ""
                            val current = DateUtils.formatDateTime(Date()).split(" ").toTypedArray()
                            val str: Array<String> = current[0].split("-").toTypedArray()
                            val year: Int = str[0].toInt()
                            val month: Int = str[1].toInt()
                            val day: Int = str[2].toInt()

                            GeoLogUtils.logDebug("arrayList：" + arrayList.size)
                            var mLastLat = 0.0
                            var mLastTime: Long = 0L
                            var mLastLng = 0.0
                            // Each line is split on "|" and needs at least ten fields: year,
                            // month, day, hour, minute, second, two integers, latitude and
                            // longitude. A missing field or a non-numeric value throws and stops
                            // the rest of the save.
                            for (i in arrayList.indices) {
                                // An empty line ends parsing, and lines after it are not read.
                                if (arrayList[i].isEmpty()) {
                                    break
                                }
                                val toArray: Array<String> = arrayList[i].split("|").toTypedArray()
                                val year123 = toArray[0].trim().toString().toInt()
                                val month123 = toArray[1].trim().toString().toInt()
                                val day123 = toArray[2].trim().toString().toInt()
                                val hh = toArray[3].trim().toString().toInt()
                                val mm = toArray[4].trim().toString().toInt()
                                val ss = toArray[5].trim().toString().toInt()
                                val maxFrequency = toArray[6].trim().toString().toInt()
                                val stepNumber = toArray[7].trim().toString().toInt()
                                val mLat = toArray[8].trim().toString().toDouble()
                                val mLng = toArray[9].trim().toString().toDouble()
                                // A single-digit hour, minute or second is zero-padded so the text
                                // matches "yyyy-MM-dd HH:mm:ss". For example, 7, 5 and 9 become
                                // 07:05:09.
                                val hourText = if (hh < 10) "0$hh" else hh.toString()
                                val minuteText = if (mm < 10) "0$mm" else mm.toString()
                                val secondText = if (ss < 10) "0$ss" else ss.toString()
                                sys =
                                    "${DateUtils.formatDate("$year123-$month123-$day123")} $hourText:$minuteText:$secondText"
                                val e = DateUtils.parseDate(sys, "yyyy-MM-dd HH:mm:ss")
                                // The same text is parsed twice. The Date e is stored with the
                                // point, while timestamp is used for the interval and is divided
                                // by 1000 below, treating it as milliseconds.
                                val timestamp = DateUtils.dateToTimestamp(sys)
                                val l = timestamp.toLong()
                                var d = 0.0F
                                // The first point has no predecessor, so it is saved with pace 0
                                // and distance 0.
                                val pace = if (mLastTime != 0L) {
                                    if (PermissionConstants.paceSportTypes.contains(sportModelType)) {
                                        // For types in paceSportTypes, pace is seconds per 1000
                                        // distance units. For example, 300 s over 1000 gives
                                        // round(300000 / 1000) = 300. The interval is truncated to
                                        // whole seconds first.
                                        val lastT = ((l - mLastTime) / 1000).toInt()
                                        d = CommonUtils.calculateDistance(
                                            mLastLat,
                                            mLastLng,
                                            mLat,
                                            mLng
                                        )
                                        // A point with zero seconds or zero distance since the
                                        // previous one is not saved. The previous time and
                                        // position are updated only after a save, so the next
                                        // point is measured from the last saved point, not from
                                        // the skipped one.
                                        if (lastT == 0 || d == 0F) {
                                            continue
                                        } else Math.round((lastT * 1000) / d)
                                    } else {
                                        // Other types store speed instead: distance per second
                                        // times 3.6, the metres-per-second to kilometres-per-hour
                                        // factor. For example, 50 over 10 s gives 18.
                                        val lastT = ((l - mLastTime) / 1000).toFloat()
                                        d = CommonUtils.calculateDistance(
                                            mLastLat,
                                            mLastLng,
                                            mLat,
                                            mLng
                                        )
                                        val s = (d / lastT) * 3.6f
                                        // 0 / 0 gives NaN, which roundToInt throws on, and d / 0
                                        // gives infinity; both are stored as 0.
                                        if (s.isNaN() || s.isInfinite()) 0 else s.roundToInt()
                                    }
                                } else {
                                    0
                                }
                                mLastTime = timestamp.toLong()
                                // Arguments match the GpsModel branch below by position. The
                                // seventh field goes where height goes, the distance is truncated
                                // to Int, and the step number goes where timeDifference goes.
                                HealthRecordQuery.saveGpsPoint(
                                    sportIndex,
                                    mLat,
                                    mLng,
                                    maxFrequency,
                                    d.toInt(),
                                    pace,
                                    stepNumber,
                                    e
                                )
                                GeoLogUtils.logDebug("arrayList：" + i + "  " + stepNumber)
                                mLastLat = mLat
                                mLastLng = mLng

                            }
                        }

                    } else if (last is GpsModel) {
                        // Already-built points are saved as they are. Their seconds time is turned
                        // into a Date by multiplying by 1000.
                        val arrayList = gpsBeans.map { it as GpsModel }
                        arrayList.forEach {
                            val sportIndex: Int = sport.id
                            val gpsDate = Date(it.time * 1000)
                            HealthRecordQuery.saveGpsPoint(
                                sportIndex, it.lat, it.lon,
                                it.height,
                                it.distance,
                                it.pace,
                                it.timeDifference,
                                gpsDate
                            )
                        }

                    } else {
                        GeoLogUtils.logDebug("格式不正正確")
                    }
                    hasSaved = true
                }
            }
            // When no GPS came in, points already stored under the workout's start seconds are
            // looked up. If the first one's time lies within 30 s of the workout end (start plus
            // duration), the record is written again with UpdatePolicy.ALL. For example, start
            // 1000, duration 600 and first point 1590 give |1600 − 1590| = 10, which is under 30.
            if (!hasSaved) {
                val list = HealthRecordQuery.getGpsByIndex(sport.time.toInt())
                if (list.isNotEmpty()){
                    val time=list.first().time
                    GeoLogUtils.logDebug("saveSportAssociationGpsList  $time  ${sport.time}" + "  " + sport.duration)
                    if (abs(sport.duration + sport.time - time) < 30L) {
                        db.writeBlocking { copyToRealm(sport, UpdatePolicy.ALL) }
                    }
                }
            }
            // Each sample list is written in one transaction, and a null or empty list writes
            // nothing. Elements are cast to the expected bean type, so a list of another type
            // throws.
            stepBeans?.let {
                if (it.isNotEmpty()) {
                    val steps = it.map { bean -> bean as StepData }
                    // With UpdatePolicy.ALL, an object whose primary key already exists is
                    // overwritten instead of raising an error, so re-sent samples replace stored
                    // ones.
                    db.writeBlocking {
                        steps.forEach { step ->
                            copyToRealm(StepModel().apply {
                                mac = sport.mac
                                time = step.time
                                value = step.step
                            }, UpdatePolicy.ALL)
                        }
                    }
                }
            }
            heartRateBeans?.let {
                if (it.isNotEmpty()) {
                    val heartRates = it.map { bean -> bean as HeartRateData }
                    db.writeBlocking {
                        heartRates.forEach { heartRate ->
                            copyToRealm(HeartRateModel().apply {
                                mac = sport.mac
                                time = heartRate.time
                                value = heartRate.value
                            }, UpdatePolicy.ALL)
                        }
                    }
                }
            }
            // All kilometre splits get the workout's start time and day; only end time, distance
            // difference and pace vary per split. They are copied without an update policy.
            kilometerBeans?.let {
                if (it.isNotEmpty()) {
                    val kilometers = it.map { bean -> bean as KilometerData }
                    db.writeBlocking {
                        kilometers.forEach { kilometer ->
                            copyToRealm(SportKilometerModel().apply {
                                mac = sport.mac
                                startTime = sport.time
                                strDate = sport.strDate
                                endTime = kilometer.end_time
                                distanceDifference = kilometer.distance_difference
                                pace = kilometer.pace
                            })
                        }
                    }
                }
            }
            // Swim rows carry no mac or workout link. Status and state are set to 1, the start
            // time is copied into both stime fields, and datas stores only the number of samples,
            // not the samples.
            swimBeans?.let {
                if (it.isNotEmpty()) {
                    val swims = it.map { bean -> bean as SwimData }
                    db.writeBlocking {
                        swims.forEach { swim ->
                            copyToRealm(SwimModel().apply {
                                status = 1
                                state = 1
                                stimeDate = swim.stime
                                stime = swim.stime
                                datas = swim.data.size
                            })
                        }
                    }
                }
            }
            // Null entries are dropped, but a list of only nulls still opens a write transaction.
            sleepBeans?.let {
                db.writeBlocking {
                    it.filterNotNull().forEach { sleep ->
                        copyToRealm(SportSleepModel().apply {
                            mac = macId
                            strDate = sportDate
                            startTime = sleep.Ble_SleepTime
                            // Each data entry counts as 60 seconds, so a sleep block with 30
                            // entries ends 1800 s after its start. A null data list gives an end
                            // equal to the start.
                            endTime = sleep.Ble_SleepTime + (sleep.Ble_Datas?.size ?: 0) * 60L
                        }, UpdatePolicy.ALL)
                    }
                }
            }
            bpBeans?.let {
                db.writeBlocking {
                    it.filterNotNull().forEach { bloodPressure ->
                        copyToRealm(SportBloodPressureModel().apply {
                            mac = macId
                            strDate = sportDate
                            // Each reading is a single instant, so start and end times are the
                            // same.
                            st = bloodPressure.Ble_Time
                            et = bloodPressure.Ble_Time
                            hp = bloodPressure.hp_sys_max
                            lp = bloodPressure.lp_dia_min
                        }, UpdatePolicy.ALL)
                    }
                }
            }
            if (triathlonRecord != null) {
                // Times are widened to Long and distances truncated to Int. For example, a
                // distance of 1500.9 becomes 1500.
                val triathlonModel: SportTriathlonModel = db.writeBlocking {
                    copyToRealm(SportTriathlonModel().apply {
                        mac = macId
                        strDate = sportDate.toString()
                        startTime = sport.time
                        transitionTime = triathlonRecord.transitionTime.toLong()
                        cycleTime = triathlonRecord.cycleTime.toLong()
                        runTime = triathlonRecord.runTime.toLong()
                        // The record's id and the legs' figures, under the names the details screens read them by.
                        index = sport.id
                        swimTime = triathlonRecord.swimTime
                        firstTransitionTime = triathlonRecord.firstTransitionTime
                        secondTransitionTime = triathlonRecord.secondTransitionTime
                        swimDistance = triathlonRecord.swimDistance.toInt()
                        cycleDistance = triathlonRecord.cycleDistance.toInt()
                        runDistance = triathlonRecord.runDistance.toInt()
                    })
                }
            }

            GeoLogUtils.logDebug("PreferencesHelper.getStravaAutoShare() " + SharedPrefsUtils.getBoolean("STRAVA_AUTO_SHARE", false))
            // The Strava preference is only logged. The Health Connect preference decides both the
            // event post and the session export.
            val isOpenHealthConnect = SharedPrefsUtils.getBoolean("is_open_health_connect", false)
            if (isOpenHealthConnect) {
                app.callbacks.EventBus.getDefault().post(
                    EventMessage().apply {
                        message = "STRAVA_OPEN_AUTO_SHARING"
                    }
                )
                GeoLogUtils.logDebug("运动数据保存成功  $sport")

                // Session bounds are rebuilt in the current zone at minute precision: the start
                // drops its seconds, and the end is pushed to the last nanosecond of its minute.
                // For example, a start at 10:00:45 with dura 1800 gives 10:00:00 to
                // 10:30:59.999999999. Calendar months count from 0, hence the +1.
                val endDate = ZonedDateTime.now()
                val startCal = Calendar.getInstance()
                startCal.time = Date(date.time)
                val startTime = ZonedDateTime.of(
                    startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH) + 1, startCal.get(
                        Calendar.DATE
                    ), startCal.get(Calendar.HOUR_OF_DAY), startCal.get(Calendar.MINUTE), 0, 0,
                    endDate.zone
                )
                // endCal is the same Calendar object as startCal. Changing its time here leaves
                // startTime unaffected only because startTime was built before the change.
                val endCal = startCal
                endCal.time = Date(dura * 1000 + date.time)
                val endTime = ZonedDateTime.of(
                    endCal.get(Calendar.YEAR), endCal.get(Calendar.MONTH) + 1, endCal.get(
                        Calendar.DATE
                    ), endCal.get(Calendar.HOUR_OF_DAY), endCal.get(Calendar.MINUTE), 0, 999999999,
                    endDate.zone
                )
                // Exceptions thrown while getting the manager or launching the write are logged
                // and do not undo the saved workout.
                try {
                    val b = OSportApplication.getInstance().getHealthConnectManager()
                    if (isOpenHealthConnect && b.availability == HealthConnectStatus.INSTALLED) {
                        // The export runs only when Health Connect reports INSTALLED. The write is
                        // started through CoroutineLauncher with an empty second block.
                        CoroutineLauncher.create({
                            b.writeExerciseSession(startTime, endTime, sport)
                        }) { }.resumeWith(Result.success(Unit))
                    }
                } catch (e: Exception) {
                    GeoLogUtils.logDebug("Health Connect ERROR: "+e)
                }
            }
        } else {
            // A duplicate workout is not updated, and all sample lists passed in are ignored.
            if (deviceCode == "DEVICE_OPLAYER") {
                WeatherManager.getInstance().addHttpWeather(date)
            }
            GeoLogUtils.logDebug("重复运动数据 ")
        }
    }

    /**
     * 获取指定日期心率
     */
    @JvmStatic
    fun queryHeartRates(mac: String, start: Date, end: Date): List<HeartRateModel> {
        // Both bounds are inclusive and compared in whole seconds, so a range from midnight to
        // 23:59:59 includes a sample at exactly 23:59:59. Results are ordered oldest first. The
        // Calendar wrappers return the same instants as start and end.
        return db.query(
            HeartRateModel::class,
            "mac == \$0 AND time >= \$1 AND time <= \$2",
            mac,
            Calendar.getInstance().apply { time = start }.time.time / 1000,
            Calendar.getInstance().apply { time = end }.time.time / 1000
        ).sort("time", Sort.ASCENDING).find()
    }

    // ---- the health record queries, kept by HealthRecordQuery, as some callers reach them here.
    fun getStepsOfDay(date: Date, isHistory: Boolean) = HealthRecordQuery.getStepsOfDay(date, isHistory)
    fun queryBloodOxygenOfDay(date: Date) = HealthRecordQuery.queryBloodOxygenOfDay(date)
    fun queryDistinctBloodPressureByDay(mac: String, date: Date) = HealthRecordQuery.queryDistinctBloodPressureByDay(mac, date)
    fun queryOxygenByDay(mac: String, date: Date, isOPlayer: Boolean) = HealthRecordQuery.queryOxygenByDay(mac, date, isOPlayer)
    fun queryTempsByDateRange(date: Date) = HealthRecordQuery.queryTempsByDateRange(date)
    /**
     * Returned as a mutable copy, so callers may change the list without touching the query
     * result.
     */
    fun queryTempsByDay(date: Date, isHistory: Boolean) = HealthRecordQuery.queryTempsByDay(date, isHistory).toMutableList()
    fun saveAlarmList(data: List<HashMap<String, Any>>) = HealthRecordQuery.saveAlarmList(data)
    fun saveBloodPressure(systolic: Int, diastolic: Int) = HealthRecordQuery.saveBloodPressure(systolic, diastolic)
    fun saveHistoryBloodPressure(date: Date, sbp: Int, dbp: Int) = HealthRecordQuery.saveHistoryBloodPressure(date, sbp, dbp)
    fun saveStepData(date: Date, steps: Int, distance: Float, calories: Float) = HealthRecordQuery.saveStepData(date, steps, distance, calories)
    fun saveSteps(date: Date, step: Int, cal: Float, dis: Float) = HealthRecordQuery.saveSteps(date, step, cal, dis)

    /** The step records of the week that holds [date] (HealthRecordQuery.getStepsOfWeekRange). */
    @JvmStatic
    fun getWeekStepList(date: Date): List<StepModel> = HealthRecordQuery.getStepsOfWeekRange(date)

    /** The fatigue records of the month that holds [date], stored under [mac] (HealthRecordQuery.getFatigueHistoryBetween). */
    @JvmStatic
    fun getMonthFatigueList(mac: String, date: Date): List<FatigueModel> {
        // The range runs from start to one second before the same point of the next month. If
        // start is midnight on day 1 of a 30-day month, the end is 23:59:59 on day 30; Calendar
        // handles differing month lengths.
        val start = DateUtils.getFirstDayOfMonth(date)
        val end = Calendar.getInstance().apply {
            time = start
            add(Calendar.MONTH, 1)
            add(Calendar.SECOND, -1)
        }.time
        return HealthRecordQuery.getFatigueHistoryBetween(mac, start, end)
    }
}
