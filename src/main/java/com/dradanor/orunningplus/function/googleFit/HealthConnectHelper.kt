/*
 * Copies the current user's locally stored steps, vitals, sleep, workouts and weight into Health
 * Connect, and reports which write permissions are granted. Most writers follow the same path:
 * read local rows for a day or range, turn their epoch-second timestamps into Instants with
 * offsets from the system zone, delete that record type over the covered range, then insert the
 * new batch. Running a write again therefore replaces data rather than doubling it. writeStepData
 * drives writeDistanceAndCalories hour by hour and keeps a resume marker in shared preferences
 * between runs. Availability is decided once, in the init block.
 */
package com.dradanor.orunningplus.function.googleFit

import android.content.Context
import android.os.Build
import android.os.RemoteException
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.BloodGlucoseRecord
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.BodyTemperatureRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseRoute
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.OxygenSaturationRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Length
import androidx.health.connect.client.units.Mass
import androidx.health.connect.client.units.Percentage
import androidx.health.connect.client.units.Pressure
import androidx.health.connect.client.units.Temperature
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.StepModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.SportResourceLoader
import app.dispatch3.DateRangeUtils
import app.database.RealmDatabase
import lazyinit.LazyFactory
import com.dradanor.orunningplus.utils.DateFormatUtils
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Writes the current user's locally stored health and workout data into Health Connect. Write
 * methods log exceptions instead of throwing, so callers never see a failed write; only
 * writeDistanceAndCalories hands its failure on, to writeStepData.
 */
class HealthConnectHelper(val context: Context) {
    /**
     * Every insert and delete, and the check in hasAllPermissions, go through client, which reads
     * this holder's value. countGrantedPermissions and isPermissionGranted call
     * HealthConnectClient.getOrCreate themselves instead.
     */
    private val clientLazy = LazyFactory.create { HealthConnectClient.getOrCreate(context) }
    private val dataLazy = LazyFactory.create { RealmDatabase.db }

    /**
     * The eleven write permissions that countGrantedPermissions counts, so its result runs from 0
     * to 11. The exercise-route permission is not in this set; writeExerciseSession checks it
     * separately and attaches a route only when it is granted.
     */
    val writePermissions: Set<String> = setOf(
        HealthPermission.getWritePermission(StepsRecord::class),
        HealthPermission.getWritePermission(HeartRateRecord::class),
        HealthPermission.getWritePermission(WeightRecord::class),
        HealthPermission.getWritePermission(SleepSessionRecord::class),
        HealthPermission.getWritePermission(DistanceRecord::class),
        HealthPermission.getWritePermission(ActiveCaloriesBurnedRecord::class),
        HealthPermission.getWritePermission(OxygenSaturationRecord::class),
        HealthPermission.getWritePermission(BloodPressureRecord::class),
        HealthPermission.getWritePermission(BloodGlucoseRecord::class),
        HealthPermission.getWritePermission(BodyTemperatureRecord::class),
        HealthPermission.getWritePermission(ExerciseSessionRecord::class),
    )

    /** Each record type the app writes, by the name of its write permission. */
    val dataTypeMap: Map<String, kotlin.reflect.KClass<out Record>> = listOf(
        StepsRecord::class, HeartRateRecord::class, WeightRecord::class, SleepSessionRecord::class,
        DistanceRecord::class, ActiveCaloriesBurnedRecord::class, OxygenSaturationRecord::class,
        BloodPressureRecord::class, BloodGlucoseRecord::class, BodyTemperatureRecord::class,
        ExerciseSessionRecord::class,
    ).associateBy { HealthPermission.getWritePermission(it) }

    /**
     * Read on each use; all Health Connect inserts and deletes in this class go through this
     * getter.
     */
    val client: HealthConnectClient get() = clientLazy.value

    /**
     * True only when the granted set covers every entry of permissions. An empty set gives true as
     * long as the query itself succeeds.
     */
    suspend fun hasAllPermissions(permissions: Set<String>): Boolean {
        return try {
            client.permissionController.getGrantedPermissions().containsAll(permissions)
        } catch (e: RemoteException) {
            // A RemoteException from the Health Connect service is logged and reported as not
            // granted. Any other exception also gives false, but without a log.
            GeoLogUtils.logDebug("HealthConnectRemoteException: " + e.message)
            false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Starts as NOT_SUPPORTED and is replaced by the init block below, which runs after this
     * initializer because it comes later in the class body. The property is public and mutable, so
     * outside code can change what healthConnectStatus reports.
     */
    var availability = HealthConnectStatus.NOT_SUPPORTED

    /** Whether Health Connect is installed here, as found when this helper was built. */
    val healthConnectStatus: HealthConnectStatus
        get() = availability

    // 初始化可用性
    init {
        // SDK_AVAILABLE maps to INSTALLED. Any other SDK status, such as unavailable or provider
        // update required, maps to NOT_INSTALLED on Android 8.1 (API 27) and newer, and to
        // NOT_SUPPORTED below that.
        availability = when {
            HealthConnectClient.getSdkStatus(context) ==
                    HealthConnectClient.SDK_AVAILABLE -> HealthConnectStatus.INSTALLED

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> HealthConnectStatus.NOT_INSTALLED
            else -> HealthConnectStatus.NOT_SUPPORTED
        }
    }

    /**
     * Counts how many entries of writePermissions are granted. Any exception at any point makes
     * the whole result 0 rather than a partial count.
     */
    suspend fun countGrantedPermissions(): Int {
        return try {
            var grantedCount = 0
            writePermissions.forEach {
                // The granted set is fetched again for each of the eleven permissions, so one call
                // makes eleven permission queries.
                val granted = HealthConnectClient.getOrCreate(context).permissionController
                    .getGrantedPermissions()

                // 统计已授权权限数量
                if (granted.contains(it)) grantedCount++
            }
            grantedCount
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Tests one permission string against the granted set. A failed query counts as not granted,
     * so writeExerciseSession falls back to writing without a route.
     */
    suspend fun isPermissionGranted(permission: String): Boolean {
        return try {
            val granted = HealthConnectClient.getOrCreate(context).permissionController
                .getGrantedPermissions()
            permission in granted
        } catch (e: Exception) {
            false
        }
    }

    // 插入步数等最小数据
    suspend fun writeStepData(allList: ArrayList<StepModel>) {
        // Takes step rows whose time is in epoch seconds and writes one Steps record per local
        // hour that has steps, plus Distance and ActiveCaloriesBurned records when those sums are
        // positive. Rows are grouped by hour of day only, so rows from different days that share
        // an hour are summed into one record.
        try {
            if (allList.isEmpty()) return
            // Nothing is written unless at least one row has a positive step count. The filtered
            // list serves only this check; the hourly loop below still reads allList.
            val dataList = allList.filter {
                it.steps > 0
            }
            if (dataList.isEmpty()) return
            val zoneId = ZoneId.systemDefault()

            // The calendar day being written comes from the last row's timestamp, converted from
            // seconds to milliseconds.
            val startTime = if (allList.lastOrNull() != null) {
                Date(allList.last().time * 1000L)
            } else {
                Date()
            }
            // Resume marker from the previous run, in epoch seconds, or 0 when none has been
            // saved.
            val healthConnectStepTime =
                SharedPrefsUtils.getLong("health_connect_step_time", 0L)
            val date = Date(healthConnectStepTime * 1000L)
            var startHourIndex = 0
            // When the marker falls on the same day of year as startTime, the loop resumes at the
            // marker's hour instead of midnight. That hour is rewritten in full, because its old
            // steps are deleted before the insert. Example: a marker at 10:xx on the same day
            // gives hours 10 to 23.
            if (DateUtils.getDayOfYear(startTime) == DateUtils.getDayOfYear(date)) {
                startHourIndex = DateUtils.getHour(date)
                // If the marker also lies in the current hour of the current day of month, that
                // hour was already pushed on an earlier run, and the method ends without writing.
                if (DateUtils.getHour(Date()) == DateUtils.getHour(date) &&
                    DateUtils.getDayOfMonth(Date()) == DateUtils.getDayOfMonth(date)) {
                    GeoLogUtils.logDebug("healthConnectStepTime==$startTime $date")
                    return
                }
            }
            GeoLogUtils.logDebug("healthConnectStepTime==$startTime $healthConnectStepTime $startHourIndex")

            // Hours run from startHourIndex to 23 inclusive. Each pass scans every row to collect
            // the ones whose local hour equals hour.
            for (hour in startHourIndex..<24) {
                val hourList = allList.filter { model ->
                    DateUtils.getHour(Date(model.time * 1000L)) == hour
                }
                val sum = hourList.sumOf { it.steps }.toLong()
                // Hours whose rows sum to zero are skipped entirely: nothing is deleted and the
                // marker does not move.
                if (sum > 0) {
                    // The window is placed on startTime's calendar date with minutes, seconds and
                    // nanos zeroed; for example, hour 14 gives 14:00:00.000000000 in the system
                    // zone.
                    val insertStartTime = DateUtils.getDateAtHour(hour, startTime)
                        .toInstant().atZone(zoneId).withMinute(0).withSecond(0).withNano(0)

                    // Adding 3599 s and forcing second 59 and nano 999999999 puts the end at
                    // 14:59:59.999999999, so consecutive hours touch without overlapping.
                    var insertEndTime = insertStartTime.plusSeconds(3599)
                        .withSecond(59).withNano(999999999)
                    val currentTimeMillis = System.currentTimeMillis()
                    //如果有当前小时的数据插入时间大于当前时间，设置插入时间为当前时间
                    if (insertEndTime.toEpochSecond() > currentTimeMillis / 1000) {
                        // For the hour in progress, the end is pulled back to the current minute
                        // with seconds and nanos maxed; at 14:23:10 the window becomes 14:00:00 to
                        // 14:23:59.999999999.
                        insertEndTime = Instant.ofEpochMilli(currentTimeMillis).atZone(ZoneId.systemDefault())
                            .withSecond(59).withNano(999999999)
                    }

                    GeoLogUtils.logDebug("插入步数：$startTime ${DateUtils.getDateAtHour(hour, startTime)} $insertStartTime" +
                            "  count=$currentTimeMillis count=$insertEndTime")
                    // Old steps in the window are removed here, because writeDistanceAndCalories
                    // deletes only distance and calories before its insert.
                    client.deleteRecords(
                        StepsRecord::class,
                        TimeRangeFilter.between(insertStartTime.toInstant(), insertEndTime.toInstant())
                    )

                    // The resume marker is stored as epoch seconds for startTime's date at this
                    // hour, keeping startTime's minutes and seconds. It is saved before
                    // writeDistanceAndCalories runs; if that write fails, its error ends the loop
                    // with the marker on this hour, so the next write starts again here.
                    val calendar = Calendar.getInstance(Locale.CHINESE)
                    calendar.firstDayOfWeek = Calendar.SUNDAY
                    calendar.time = startTime
                    calendar[Calendar.HOUR_OF_DAY] = hour
                    SharedPrefsUtils.putValue(
                        calendar.time.time / 1000,
                        "health_connect_step_time"
                    )
                    // Distance and calories are summed over every row of the hour, including rows
                    // with zero steps that still fall in that hour.
                    val totalDistance = hourList.sumOf { it.distance.toDouble() }
                    val calories = hourList.sumOf { it.calories.toDouble() }
                    // An exception from this call is rethrown, leaves the loop and is logged by
                    // the catch below. Later hours then wait for the next run.
                    writeDistanceAndCalories(
                        insertStartTime,
                        insertEndTime,
                        sum,
                        totalDistance,
                        calories
                    )
                    GeoLogUtils.logDebug("插入步数：$insertStartTime -> $insertEndTime，count=$sum  count=$totalDistance count=$calories")
                }
            }
        } catch (e: Exception) {
            // The caller never sees a failure here; only the log records it.
            GeoLogUtils.logDebug(e)
        }
    }

    /**
     * 写入血氧数据到 Health Connect。
     *
     * 功能：
     * 1. 获取选定日期的全部血氧数据。
     * 2. 构造 Health Connect 可用的血氧记录，过滤无效（如 <= 0）值。
     * 3. 删除选定日期范围内的所有历史血氧数据，避免重复。
     * 4. 插入新的血氧数据到 Health Connect。
     *
     * @param insertStartTime 数据的起始时间（ZonedDateTime）。
     */
    suspend fun writeOxygenSaturation(insertStartTime: ZonedDateTime) {
        try {
            // The argument only selects a day. It becomes a Date for the daily query and for the
            // day-start and day-end lookups.
            val startTime = Date.from(insertStartTime.toInstant())

            //获取成员数据
            val allList = HealthDataManager.queryOxygenByDay(ManagerHolder.getInstance().currentUser.userId, startTime, true).toList()

            val zoneId = ZoneId.systemDefault()

            // DateRangeUtils returns epoch seconds, hence the times 1000. These locals shadow the
            // parameter, so from here on insertStartTime means midnight of that day in the system
            // zone.
            val insertStartTime = Date(DateRangeUtils.getDayStart(startTime) * 1000L).toInstant().atZone(zoneId)
            val insertEndTime = Date(DateRangeUtils.getDayEnd(startTime) * 1000L).toInstant().atZone(zoneId)

            val bloodPressureList = ArrayList<OxygenSaturationRecord>()
            // Readings of 0 or less are dropped. Each remaining reading becomes one record whose
            // value is passed to Percentage unchanged, so a stored 97 becomes 97 percent.
            allList.forEach { model ->
                if (model.bloodOxygen > 0) {
                    GeoLogUtils.logDebug("insertStartTime==$insertStartTime  $insertEndTime ${Date(model.time*1000)}")
                    // Converting through the system zone and back leaves the instant unchanged;
                    // the zone only supplies the offset stored with the record.
                    val bloodPressureRecord = OxygenSaturationRecord(
                        time = Date(model.time * 1000L).toInstant().atZone(zoneId).toInstant(),
                        zoneOffset = Date(model.time * 1000L).toInstant().atZone(zoneId).offset,
                        percentage = Percentage(model.bloodOxygen.toDouble())
                    )
                    bloodPressureList.add(bloodPressureRecord)
                }
            }

            // The delete and insert happen only when at least one valid reading exists, so a day
            // with no readings leaves whatever Health Connect already holds.
            if (bloodPressureList.size > 0) {
                val timeRangeFilter = TimeRangeFilter.between(
                    insertStartTime.toInstant(),
                    insertEndTime.toInstant()
                )
                // The whole local day is cleared before the insert, which keeps repeated runs for
                // the same day from doubling records.
                client.deleteRecords(
                    OxygenSaturationRecord::class,
                    timeRangeFilter
                )
                client.insertRecords(bloodPressureList)
            }
        } catch (e: Exception) { GeoLogUtils.logDebug(e) }
    }

    /**
     * 写入血压数据到 Health Connect。
     *
     * 功能：
     * 1. 获取选定日期的全部血压数据。
     * 2. 构造 Health Connect 可用的血压记录，过滤无效（如 <= 0）值。
     * 3. 删除选定日期范围内的所有历史血压数据，避免重复。
     * 4. 插入新的血压数据到 Health Connect。
     *
     * @param insertStartTime 数据的起始时间（ZonedDateTime）。
     */
    suspend fun writeBloodPressure(insertStartTime: ZonedDateTime) {
        try {
            // As in writeOxygenSaturation, the argument picks the day, and the locals below shadow
            // it with that day's start and end.
            val startTime = Date.from(insertStartTime.toInstant())

            //获取成员数据
            val allList = HealthDataManager.queryDistinctBloodPressureByDay(ManagerHolder.getInstance().currentUser.userId, startTime).toList()

            val zoneId = ZoneId.systemDefault()

            val insertStartTime = Date(DateRangeUtils.getDayStart(startTime) * 1000L).toInstant().atZone(zoneId)
            val insertEndTime = Date(DateRangeUtils.getDayEnd(startTime) * 1000L).toInstant().atZone(zoneId)

            val bloodPressureList = ArrayList<BloodPressureRecord>()

            // Only the systolic value is tested. A row with sbp above 0 is written with its dbp as
            // stored, both in millimetres of mercury.
            allList.forEach { model ->
                if (model.sbp > 0) {
                    GeoLogUtils.logDebug("insertStartTime==$insertStartTime  $insertEndTime ${Date(model.time*1000)}")
                    val bloodPressureRecord = BloodPressureRecord(
                        time = Date(model.time * 1000L).toInstant().atZone(zoneId).toInstant(),
                        zoneOffset = Date(model.time * 1000L).toInstant().atZone(zoneId).offset,
                        systolic = Pressure.millimetersOfMercury(model.sbp.toDouble()),
                        diastolic = Pressure.millimetersOfMercury(model.dbp.toDouble())
                    )
                    bloodPressureList.add(bloodPressureRecord)
                }
            }

            // The day's range is cleared only when there is something to insert. The delete and
            // insert are separate calls, and an exception from either is only logged.
            if (bloodPressureList.size > 0) {
                val timeRangeFilter = TimeRangeFilter.between(
                    insertStartTime.toInstant(),
                    insertEndTime.toInstant()
                )
                client.deleteRecords(
                    BloodPressureRecord::class,
                    timeRangeFilter
                )
                client.insertRecords(bloodPressureList)
            }
        } catch (e: Exception) { GeoLogUtils.logDebug(e) }
    }

    /**
     * 写入心率数据到 Health Connect。
     *
     * 功能：
     * 1. 获取选定日期的全部心率数据。
     * 2. 构造 Health Connect 可用的心率记录，过滤无效（如 <= 0）值。
     * 3. 删除选定日期范围内的所有历史心率数据，避免重复。
     * 4. 插入新的心率数据到 Health Connect。
     *
     * @param insertStartTime 数据的起始时间（ZonedDateTime）。
     */
    suspend fun writeHeartRate(insertStartTime: ZonedDateTime) {
        try {
            // The argument picks the day; the day's start and end below replace it inside this
            // method.
            val startTime = Date.from(insertStartTime.toInstant())

            //获取成员数据
            val allList = HealthDataManager.getHeartRatesForDay(ManagerHolder.getInstance().currentUser.userId, startTime, true).toList()

            val zoneId = ZoneId.systemDefault()

            val insertStartTime = Date(DateRangeUtils.getDayStart(startTime) * 1000L).toInstant().atZone(zoneId)
            val insertEndTime = Date(DateRangeUtils.getDayEnd(startTime) * 1000L).toInstant().atZone(zoneId)

            val heartRateList = ArrayList<HeartRateRecord>()

            // Each positive reading becomes its own HeartRateRecord with a single sample, so one
            // day of readings gives one record per reading rather than one record per day.
            allList.forEach { model ->
                if (model.heartRate > 0) {
                    GeoLogUtils.logDebug("insertStartTime==$insertStartTime  $insertEndTime ${Date(model.timestamp*1000)}")
                    val sampleList = ArrayList<HeartRateRecord.Sample>()
                    sampleList.add(
                        HeartRateRecord.Sample(
                            time = Date(model.timestamp * 1000L).toInstant().atZone(zoneId).toInstant(),
                            beatsPerMinute = model.heartRate.toLong()
                        )
                    )
                    // Start and end are the same instant, the reading's timestamp; both offsets
                    // come from the system zone at that instant.
                    val bloodPressureRecord = HeartRateRecord(
                        startTime = Date(model.timestamp * 1000L).toInstant(),
                        startZoneOffset = Date(model.timestamp * 1000L).toInstant().atZone(zoneId).offset,
                        endTime = Date(model.timestamp * 1000L).toInstant(),
                        endZoneOffset = Date(model.timestamp * 1000L).toInstant().atZone(zoneId).offset,
                        samples = sampleList
                    )
                    heartRateList.add(bloodPressureRecord)
                }
            }

            // A day without a positive reading is left untouched in Health Connect.
            if (heartRateList.size > 0) {
                val timeRangeFilter = TimeRangeFilter.between(
                    insertStartTime.toInstant(),
                    insertEndTime.toInstant()
                )
                client.deleteRecords(
                    HeartRateRecord::class,
                    timeRangeFilter
                )
                client.insertRecords(heartRateList)
            }
        } catch (e: Exception) { GeoLogUtils.logDebug(e) }
    }

    /**
     * Writes one workout as an ExerciseSessionRecord from startTime to endTime, with an optional
     * GPS route and a notes text built from the SportModel's totals. Existing sessions in that
     * range are deleted first. Errors are logged with logError and are not rethrown.
     */
    suspend fun writeExerciseSession(
        startTime: ZonedDateTime,
        endTime: ZonedDateTime,
        sportModel: SportModel
    ) {
        try {
            GeoLogUtils.logDebug("插入运动数据start:" + startTime + "  end:" + endTime)
            val startTimeTemp = Date.from(startTime.toInstant())
            val endTimeTemp = Date.from(endTime.toInstant())

            // A start after the end stops the call before any query or delete; equal times pass.
            if (startTimeTemp > endTimeTemp) return

            val gpsList = mutableListOf<ExerciseRoute.Location>()

            // GPS points are tied to the workout by gpsIndex: every GpsModel whose gpsIndex
            // matches this value is read.
            val gpsStartTime = sportModel.gpsIndex

            GeoLogUtils.logDebug("queryGpsById==" + gpsStartTime)
            // Points are sorted by time, then only the first point for each timestamp is kept, so
            // route times strictly increase.
            val gpsModeList = RealmDatabase.db.query(GpsModel::class, "gpsIndex == $0", gpsStartTime)
                .find().toList()
                .sortedBy { it.time }
                .distinctBy { it.time }

            val zoneId = ZoneId.systemDefault()
            val sportMap = SportResourceLoader.sportNameMap
            GeoLogUtils.logDebug("插入运动数据start:" + gpsModeList.size)
            for (gpsModel in gpsModeList) {
                // 将 Date 转换为时间戳
                val startTimestamp = startTimeTemp.time
                val endTimestamp = endTimeTemp.time
                // gpsModel.time is in epoch seconds. The Date step only yields milliseconds to
                // compare with the session bounds, which are inclusive at both ends.
                val recordingTimestamp = Date(gpsModel.time * 1000).time
                // 比较时间戳
                if (startTimestamp <= recordingTimestamp && recordingTimestamp <= endTimestamp) {
                    gpsList.add(
                        ExerciseRoute.Location(
                            time = Date(gpsModel.time * 1000L).toInstant().atZone(zoneId).toInstant(),
                            latitude = gpsModel.latitude,
                            longitude = gpsModel.longitude

                        )
                    )
                } else {
                    // Points outside the session window are logged and left out of the route.
                    GeoLogUtils.logDebug("插入运动数据start:" + Date(gpsModel.time * 1000L))
                }
            }
            GeoLogUtils.logDebug("插入运动数据start:" + gpsList.size)
            var exerciseRoute: ExerciseRoute? = null
            // Without the route permission, the session is written with a null route, and the
            // points gathered above are not sent.
            if (isPermissionGranted("android.permission.health.WRITE_EXERCISE_ROUTE")) {
                exerciseRoute = ExerciseRoute(gpsList)
            }

            val exerciseTypes = ShareUtils.getAppString(
                R.string.sport_type_walk
            )
            var realExerciseType = exerciseTypes
            val exerciseType = CommonUtils.mapSportType(sportModel.sportType)

            // The title comes from sportNameMap, keyed by the mapped sport type as a string. When
            // the map is null or lacks the key, getSportTypeName on the raw sportType supplies it.
            // The walk string is used only when the map holds the key with a null value.
            if (sportMap != null && sportMap.containsKey(exerciseType.toString())) {
                GeoLogUtils.logDebug("运动类型名：" + sportMap[exerciseType.toString()])
                realExerciseType = sportMap[exerciseType.toString()] ?: exerciseTypes
            } else {
                realExerciseType = CommonUtils.getSportTypeName(sportModel.sportType)
            }
            // Notes are built by plain concatenation: each present field is label, colon, value
            // and unit, with no separator between fields. Zero fields, and an HRV of 10 or less,
            // are left out.
            var meData = ""
            if (sportModel.duration > 0) {
                val exerciseTime = ShareUtils.getAppString(R.string.sport_exercise_time)
                val dateE = DateUtils.formatDuration(sportModel.duration.toInt())
                meData = meData + exerciseTime + ":" + dateE
            }
            if (sportModel.steps > 0) {
                val exerciseTime = ShareUtils.getAppString(R.string.welcome_setmysetp_title)
                meData = meData + exerciseTime + ":" + sportModel.steps
            }
            if (sportModel.distance > 0) {
                val dis = ShareUtils.getAppString(R.string.kmdistanceunit)
                val welcome = ShareUtils.getAppString(R.string.manage_distance)
                meData = meData + welcome + ":" + sportModel.distance + dis
            }
            if (sportModel.calories > 0) {
                val dis = ShareUtils.getAppString(R.string.caloriesunit)
                val welcome = ShareUtils.getAppString(R.string.sport_detail_calories)
                meData = meData + welcome + ":" + sportModel.calories + dis
            }
            if (sportModel.averageHrv > 10) {
                val dis = ShareUtils.getAppString(R.string.respiratory_unit)
                val avg = ShareUtils.getAppString(R.string.average_hrv)
                meData = meData + avg + ":" + sportModel.averageHrv + dis
            }
            if ((sportModel.avgPace ?: 0) > 0) {
                // 类型 4 和 6 显示平均速度，其余显示平均配速
                if (sportModel.sportType == 4 || sportModel.sportType == 6) {
                    // For sport types 4 and 6 the notes show speed: distance times 1000, divided
                    // by duration through DateFormatUtils.divide, then times 3.6. With distance 5
                    // and duration 1800, a plain quotient gives 2.78 × 3.6 = 10.00.
                    var speedTemp = DateFormatUtils.divide(sportModel.distance * 1000, sportModel.duration) * 3.6
                    val kmT = DateUtils.getDistanceUnit() + "/h"
                    if(!DateUtils.isMetric()){
                        // When the unit setting is not metric, the speed is scaled by the
                        // kilometre-to-mile factor, and getDistanceUnit supplies the matching unit
                        // text.
                        speedTemp *= 0.62137119223733.toFloat()
                    }
                    GeoLogUtils.logDebug("speed: $speedTemp")
                    val speed = CommonUtils.formatDecimal(speedTemp.toFloat(), "0.00")
                    val avg = ShareUtils.getAppString(R.string.gps_current_avgpeed)
                    meData = meData + avg + ":" + speed + kmT
                } else {
                    // All other types show the stored average pace as formatted by
                    // DateUtils.formatPace, followed by the distance unit string.
                    val avgS = DateUtils.formatPace(sportModel.avgPace ?: 0)
                    val km = DateUtils.getDistanceUnit()
                    val avg = ShareUtils.getAppString(R.string.sport_avg_pace)
                    meData = meData + avg + ":" + avgS + km
                }
            }
            val timeRangeFilter = TimeRangeFilter.between(
                startTime.toInstant(),
                endTime.toInstant()
            )
            // Sessions already in this range are removed first, so writing the same workout again
            // replaces it.
            client.deleteRecords(
                ExerciseSessionRecord::class,
                timeRangeFilter
            )
            GeoLogUtils.logDebug("插入运动数据start:" + startTime.toInstant() + "  end:" + endTime.toInstant() + " " + meData)
            // exerciseType is fixed at 0 for every sport. The sport appears only in the title and
            // the notes.
            client.insertRecords(
                records = listOf(
                    ExerciseSessionRecord(
                        startTime = startTime.toInstant(),
                        startZoneOffset = startTime.offset,
                        endTime = endTime.toInstant(),
                        endZoneOffset = endTime.offset,
                        exerciseType = 0,
                        title = realExerciseType,
                        notes = meData,
                        route = exerciseRoute
                    )
                )
            )
        } catch (e: Exception) { GeoLogUtils.logError(e) }
    }

    /**
     * 写入指定时间范围内的步数、距离和卡路里数据到 Health Connect。
     *
     * @param writeStartTime 开始时间，使用 ZonedDateTime 表示
     * @param writeEndTime 结束时间，使用 ZonedDateTime 表示
     * @param count 步数数量，Long 类型
     * @param totalDistanceMeters 总距离（单位：公里），Double 类型
     * @param calories 消耗的卡路里，Double 类型
     */
    suspend fun writeDistanceAndCalories(
        writeStartTime: ZonedDateTime,
        writeEndTime: ZonedDateTime,
        count: Long,
        totalDistanceMeters: Double,
        calories: Double
    ) {
        // Builds one batch of up to three records over the same window. The steps record is always
        // added, even with count 0; distance and calories are added only when positive.
        try {
            // The comparison is in whole epoch seconds, so equal start and end pass, as does an
            // end earlier within the same second.
            if (writeStartTime.toEpochSecond() > writeEndTime.toEpochSecond()) return
            val records = ArrayList<Record>()

            records.add(
                StepsRecord(
                    // 记录开始时间
                    startTime = writeStartTime.toInstant(),
                    // 起始时间的时区偏移量
                    startZoneOffset = writeStartTime.offset,
                    // 记录结束时间
                    endTime = writeEndTime.toInstant(),
                    // 结束时间的时区偏移量
                    endZoneOffset = writeEndTime.offset,
                    // 步数数量
                    count = count,
                    // 可选：设备信息（这里未提供）
                )
            )
            //运行距离
            if (totalDistanceMeters > 0) {
                // Old distance in the window is removed only when a new value will replace it. Old
                // steps are not deleted here; writeStepData clears them before calling.
                client.deleteRecords(
                    DistanceRecord::class,
                    TimeRangeFilter.between(writeStartTime.toInstant(), writeEndTime.toInstant())
                )
                // totalDistanceMeters goes to Length.kilometers, so it is read as kilometres: a
                // sum of 1.2 writes 1.2 km.
                records.add(
                    DistanceRecord(
                        startTime = writeStartTime.toInstant(),
                        // 起始时间的时区偏移量
                        startZoneOffset = writeStartTime.offset,
                        // 记录结束时间
                        endTime = writeEndTime.toInstant(),
                        // 结束时间的时区偏移量
                        endZoneOffset = writeEndTime.offset,
                        // 距离，单位为公里
                        distance = Length.kilometers(totalDistanceMeters)
                    )
                )
            }
            //卡路里记录
            if (calories > 0) {
                // Same rule for calories: the window is cleared only when a positive amount will
                // be inserted, and the amount is written in kilocalories.
                client.deleteRecords(
                    ActiveCaloriesBurnedRecord::class,
                    TimeRangeFilter.between(writeStartTime.toInstant(), writeEndTime.toInstant())
                )
                records.add(
                    ActiveCaloriesBurnedRecord(
                        // 开始时间：设置记录的起始时间
                        startTime = writeStartTime.toInstant(),
                        // 开始时间的时区偏移量
                        startZoneOffset = writeStartTime.offset,
                        // 结束时间：设置记录的结束时间
                        endTime = writeEndTime.toInstant(),
                        // 结束时间的时区偏移量
                        endZoneOffset = writeEndTime.offset,
                        // 消耗的卡路里：以千卡（kilocalories）为单位记录
                        energy = Energy.kilocalories(calories)
                    )
                )
            }

            // Steps, distance and calories go out in this one insert call. If it throws, the catch
            // logs the error and rethrows it.
            client.insertRecords(records)
        } catch (e: Exception) { GeoLogUtils.logError(e); throw e }
    }

    /**
     * 写入体温数据到 Health Connect。
     *
     * 功能：
     * 1. 获取选定日期的全部体温数据。
     * 2. 构造 Health Connect 可用的体温记录，过滤无效（如 <= 0）值。
     * 3. 删除选定日期范围内的所有历史体温数据，避免重复。
     * 4. 插入新的体温数据到 Health Connect。
     *
     * @param insertStartTime 数据的起始时间（ZonedDateTime）。
     */
    suspend fun writeBodyTemperature(insertStartTime: ZonedDateTime) {
        try {
            // The argument picks the day. The day query here takes no user id, unlike those in the
            // oxygen, pressure and heart-rate writers.
            val startTime = Date.from(insertStartTime.toInstant())

            // 获取成员数据
            val allList = HealthDataManager.queryTempsByDay(startTime, true).toList()

            val zoneId = ZoneId.systemDefault()

            val insertStartTime = Date(DateRangeUtils.getDayStart(startTime) * 1000L).toInstant().atZone(zoneId)
            val insertEndTime = Date(DateRangeUtils.getDayEnd(startTime) * 1000L).toInstant().atZone(zoneId)

            val bloodPressureList = ArrayList<BodyTemperatureRecord>()

            // Readings above 0 become BodyTemperatureRecords in degrees Celsius, one per reading
            // at its own timestamp.
            allList.forEach { model ->
                if (model.temperature > 0) {
                    GeoLogUtils.logDebug("insertStartTime==$insertStartTime  $insertEndTime ${Date(model.time*1000)}")
                    val bloodPressureRecord = BodyTemperatureRecord(
                        time = Date(model.time * 1000L).toInstant().atZone(zoneId).toInstant(),
                        zoneOffset = Date(model.time * 1000L).toInstant().atZone(zoneId).offset,
                        temperature = Temperature.celsius(model.temperature.toDouble())
                    )
                    bloodPressureList.add(bloodPressureRecord)
                }
            }

            // As with the other daily writers, the day is cleared and refilled only when at least
            // one reading passed the filter.
            if (bloodPressureList.size > 0) {
                val timeRangeFilter = TimeRangeFilter.between(
                    insertStartTime.toInstant(),
                    insertEndTime.toInstant()
                )
                client.deleteRecords(
                    BodyTemperatureRecord::class,
                    timeRangeFilter
                )
                client.insertRecords(bloodPressureList)
            }
        } catch (e: Exception) { GeoLogUtils.logDebug(e) }
    }

    /**
     * 写入体重数据到 Health Connect。
     *
     * 功能：
     * 1. 构造 Health Connect 可用的体重记录。
     * 2. 插入新的体重数据到 Health Connect。
     *
     * @param writeStartTime 写入体重数据的时间（ZonedDateTime）。
     * @param weightUnit 体重值，单位为千克（kg）。
     */
    suspend fun writeWeight(writeStartTime: ZonedDateTime, weightUnit :Double) {
        // Inserts one WeightRecord in kilograms at the given instant, using the offset carried by
        // the ZonedDateTime. Nothing is deleted first, so two calls with the same time add two
        // records.
        try {
            client.insertRecords(
                listOf(
                    WeightRecord(
                        weight = Mass.kilograms(weightUnit),
                        time = writeStartTime.toInstant(),
                        zoneOffset = writeStartTime.offset
                    )
                )
            )
        } catch (e: Exception) { GeoLogUtils.logDebug(e) }
    }

    /**
     * 写入睡眠数据到 Health Connect。
     *
     * 功能：
     * 1. 获取开始日期的睡眠数据，并构造睡眠阶段列表。
     * 2. 删除开始和结束时间范围内的所有历史睡眠数据，避免重复。
     * 3. 插入新的睡眠数据到 Health Connect。
     *
     * @param insertStartTime 睡眠开始时间（ZonedDateTime）。
     * @param insertEndTime 睡眠结束时间（ZonedDateTime）。
     */
    suspend fun writeSleepData(insertStartTime: ZonedDateTime, insertEndTime: ZonedDateTime) {
        try {
            // The session bounds come from the arguments. Stages are laid end to end from
            // insertStartTime using only each row's sleepDuration in minutes, not the rows' own
            // times.
            val start = Date.from(insertStartTime.toInstant())
            GeoLogUtils.logDebug("generateSleepData==$insertStartTime  $insertEndTime $start")

            var stage = start
            val stageList = mutableListOf<SleepSessionRecord.Stage>()
            // Rows for the day containing start. Stages follow the order in which the rows are
            // returned.
            val sleepModeList = HealthDataManager.getSleepRecords(start, true)

            val iterator = sleepModeList.iterator()
            val zoneId = ZoneId.systemDefault()
            // 未识别的睡眠类型沿用上一阶段的类型
            var stageType = SleepSessionRecord.STAGE_TYPE_LIGHT
            // Stages are built only when there are more than two rows. With two or fewer, the
            // session is still written, with an empty stage list.
            if (sleepModeList.isNotEmpty() && sleepModeList.size > 2) {
                iterator.forEach { sleepModel ->
                    val ms = sleepModel.sleepDuration * 60 * 1000 // 将分钟转换为毫秒
                    // Each row moves the cursor forward by its duration; for example, rows of 30
                    // and 45 minutes starting at 23:00 give stages 23:00–23:30 and 23:30–00:15.
                    val nextStage = Date(stage.time + ms)

                    // Determine the sleep stage type
                    when (sleepModel.sleepMode) {
                        1 -> stageType = SleepSessionRecord.STAGE_TYPE_LIGHT // 浅睡
                        2 -> stageType = SleepSessionRecord.STAGE_TYPE_DEEP  // 深睡
                        3 -> stageType = SleepSessionRecord.STAGE_TYPE_AWAKE_IN_BED // 醒来
                    }

                    // A row with zero or negative duration adds no stage, but the cursor still
                    // moves to nextStage, backwards for a negative value.
                    if (stage < nextStage) {
                        stageList.add(
                            SleepSessionRecord.Stage(
                                startTime = stage.toInstant().atZone(zoneId).toInstant(),
                                endTime = nextStage.toInstant().atZone(zoneId).toInstant(),
                                stage = stageType
                            )
                        )
                    }
                    stage = nextStage
                }
            }

            // Delete existing sleep records within the time range
            val timeRangeFilter = TimeRangeFilter.between(
                insertStartTime.toInstant().atZone(zoneId).toInstant(),
                insertEndTime.toInstant().atZone(zoneId).toInstant()
            )
            // All sleep sessions in the passed range are removed before the new one goes in, so
            // rewriting a night replaces it.
            client.deleteRecords(SleepSessionRecord::class, timeRangeFilter)

            // The offsets for the session ends come from the system zone, not from the zones
            // carried by the arguments.
            val newSleepData = SleepSessionRecord(
                startTime = insertStartTime.toInstant().atZone(zoneId).toInstant(),
                startZoneOffset = insertStartTime.toInstant().atZone(zoneId).offset,
                endTime = insertEndTime.toInstant().atZone(zoneId).toInstant(),
                endZoneOffset = insertEndTime.toInstant().atZone(zoneId).offset,
                stages = stageList
            )
            // One session record is inserted. Failures, including a failed delete, are only
            // logged.
            client.insertRecords(listOf(newSleepData))
        } catch (e: Exception) { GeoLogUtils.logDebug(e) }
    }

}
