/*
 * Turns a batch of hourly history readings from the device into per-hour step, distance and
 * calorie records, stores them locally and may then push them to Google Fit. onNext treats each
 * item's step value as a running total for its day, takes the difference from the previous
 * accepted item as that hour's steps, estimates distance and calories from the user's profile, and
 * appends every record to the three constructor lists. onComplete reads those same lists, so they
 * must be filled before completion; it posts a refresh event and, when Google Fit may be used,
 * sends three separate history updates. onError only logs.
 */
package com.dradanor.orunningplus.manager

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.request.DataUpdateRequest
import com.dradanor.db.model.StepModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.googleFit.GoogleFitHelper
import com.dradanor.orunningplus.function.googleFit.GoogleFitLogListener
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import com.dradanor.orunningplus.utils.DateFormatUtils
import event.EventMessage
import app.debug.BleLogHelper
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 历史步数同步观察者
 */
class HistoryStepSyncObserver(
    val stepRecords: ArrayList<Pair<Date, Int>>,
    val distanceRecords: ArrayList<Pair<Date, Float>>,
    val calorieRecords: ArrayList<Pair<Date, Float>>
) : io.reactivex.rxjava3.observers.DisposableObserver<List<HashMap<String, Any>>>() {
    /**
     * Runs after all onNext calls have finished, so the three lists hold the whole batch; the
     * refresh event is posted first, whatever happens with Google Fit afterwards.
     */
    override fun onComplete() {
        // 更新总步数
        app.callbacks.EventBus.getDefault().post(EventMessage("UPDATE_TYPE_SPORT", Date()))

        GeoLogUtils.logDebug("历史步数数据保存完成：$stepRecords")
        GeoLogUtils.logDebug("历史步数数据保存完成：$distanceRecords")
        GeoLogUtils.logDebug("历史步数数据保存完成：$calorieRecords")

        val healthConnectSupported = DateUtils.isHealthConnectSupported()
        val googleFitSupported = DateUtils.isGoogleFitSupported()
        val usedHealthConnect = SharedPrefsUtils.getBoolean("used_health_connect_flag", false)
        // Upload only when Google Fit is supported and Health Connect is not taking its place:
        // either Health Connect is unsupported, or it is supported but used_health_connect_flag is
        // false. The three uploads below each have their own switch check and try block, so one
        // failing does not stop the next.
        if (googleFitSupported &&
            (healthConnectSupported && !usedHealthConnect || !healthConnectSupported)) {
            // 更新步数到google fit
            val stepFitHelper = GoogleFitHelper.instance
            // The Google Fit switch is read again before each of the three uploads; when it is off
            // nothing is sent and nothing is logged.
            if (SharedPrefsUtils.getBoolean("GOOGLE_FIT_IS_OPEN", false)) {
                try {
                    if (stepRecords.isNotEmpty()) {
                        // Sorted copy, so first and last are the earliest and latest records; it
                        // is mutable so a gap-filling entry can be appended without touching the
                        // constructor list.
                        val list = stepRecords.sortedBy { it.first }.toMutableList()
                        // Window of the earliest record's calendar day, 00:00:00 to 23:59:59, used
                        // to look up the locally stored day totals.
                        val dayCalendar = Calendar.getInstance()
                        dayCalendar.time = list.first().first
                        dayCalendar.set(Calendar.HOUR_OF_DAY, 0)
                        dayCalendar.set(Calendar.MINUTE, 0)
                        dayCalendar.set(Calendar.SECOND, 0)
                        val dayStart = dayCalendar.time
                        dayCalendar.set(Calendar.HOUR_OF_DAY, 23)
                        dayCalendar.set(Calendar.MINUTE, 59)
                        dayCalendar.set(Calendar.SECOND, 59)
                        val dayEnd = dayCalendar.time
                        val stepModel: StepModel? = HealthRecordQuery.queryStepData(dayStart, dayEnd)
                        val nowCalendar = Calendar.getInstance()
                        val lastRecordDate = list.last().first
                        // 3600000 ms is one hour: true when the newest record's hour started more
                        // than an hour ago.
                        val isOverAnHour = nowCalendar.timeInMillis - lastRecordDate.time > 3600000L
                        // 最后一条记录距今超过一小时时，用本地当天总数补齐差值
                        if (stepModel != null && isOverAnHour && !nowCalendar.time.after(dayEnd)) {
                            // Example: sorted records 08:00→500 and 09:00→300 give stepSum 800; if
                            // the stored day total is 1000 and it is now 11:20 on that day, 200
                            // steps are appended at 11:00, the start of the current hour. The
                            // !after(dayEnd) check limits this to a batch whose earliest day is
                            // still today.
                            var stepSum = 0
                            for (record in list) {
                                stepSum += record.second
                            }
                            if (stepSum < stepModel.step) {
                                val missingSteps = stepModel.step - stepSum
                                nowCalendar.set(Calendar.MINUTE, 0)
                                nowCalendar.set(Calendar.SECOND, 0)
                                list.add(Pair(nowCalendar.time, missingSteps))
                            }
                        }
                        // The data set includes any appended gap entry, so it must be built after
                        // the top-up step.
                        val dataSet = GoogleFitHelper.createStepDataSet(list)
                        val startTime: Long
                        val endTime: Long
                        if (list.isNotEmpty()) {
                            startTime = list.first().first.time
                            val endCalendar = Calendar.getInstance()
                            endCalendar.time = list.last().first
                            // The interval runs from the earliest record to the end of the latest
                            // record's hour, capped at now: with a last record at 11:00 and now
                            // 11:20, 11:59:59 is later than now, so the end becomes 11:20.
                            endCalendar.set(Calendar.MINUTE, 59)
                            endCalendar.set(Calendar.SECOND, 59)
                            val hourEnd = endCalendar.timeInMillis
                            val now = Calendar.getInstance().timeInMillis
                            endTime = if (hourEnd > now) now else hourEnd
                        } else {
                            startTime = 0L
                            endTime = 0L
                        }
                        val request: DataUpdateRequest = DataUpdateRequest.Builder()
                            .setDataSet(dataSet)
                            .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                            .build()
                        // Uses the last Google account signed in to the app; with none, the
                        // request is dropped without a log. updateData is asynchronous, so its
                        // outcome reaches GoogleFitLogListener, not the catch below.
                        val account: GoogleSignInAccount? =
                            GoogleSignIn.getLastSignedInAccount(OSportApplication.getContext())
                        if (account != null) {
                            Fitness.getHistoryClient(OSportApplication.getContext(), account).updateData(request)
                                .addOnCompleteListener(GoogleFitLogListener(stepFitHelper, 5))
                        }
                    }
                } catch (e: Exception) {
                    // Only exceptions raised while building the request or starting the call land
                    // here, and they are just logged.
                    e.printStackTrace()
                    GeoLogUtils.logError("google fit updateStepData error $e")
                }
            }
            // 更新距离到google fit
            val distanceFitHelper = GoogleFitHelper.instance
            // Same flow as the step upload, but for distance: the gap is measured against the
            // stored day's distance, summed as Double and appended as Float.
            if (SharedPrefsUtils.getBoolean("GOOGLE_FIT_IS_OPEN", false)) {
                try {
                    if (distanceRecords.isNotEmpty()) {
                        val list = distanceRecords.sortedBy { it.first }.toMutableList()
                        val dayCalendar = Calendar.getInstance()
                        dayCalendar.time = list.first().first
                        dayCalendar.set(Calendar.HOUR_OF_DAY, 0)
                        dayCalendar.set(Calendar.MINUTE, 0)
                        dayCalendar.set(Calendar.SECOND, 0)
                        val dayStart = dayCalendar.time
                        dayCalendar.set(Calendar.HOUR_OF_DAY, 23)
                        dayCalendar.set(Calendar.MINUTE, 59)
                        dayCalendar.set(Calendar.SECOND, 59)
                        val dayEnd = dayCalendar.time
                        val stepModel: StepModel? = HealthRecordQuery.queryStepData(dayStart, dayEnd)
                        val nowCalendar = Calendar.getInstance()
                        val lastRecordDate = list.last().first
                        val isOverAnHour = nowCalendar.timeInMillis - lastRecordDate.time > 3600000L
                        // 最后一条记录距今超过一小时时，用本地当天总数补齐差值
                        if (stepModel != null && isOverAnHour && !nowCalendar.time.after(dayEnd)) {
                            var distanceSum = 0.0
                            for (record in list) {
                                distanceSum += record.second.toDouble()
                            }
                            if (distanceSum < stepModel.distance) {
                                val missingDistance = stepModel.distance - distanceSum
                                nowCalendar.set(Calendar.MINUTE, 0)
                                nowCalendar.set(Calendar.SECOND, 0)
                                list.add(Pair(nowCalendar.time, missingDistance.toFloat()))
                            }
                        }
                        val dataSet = GoogleFitHelper.createDistanceDataSet(list)
                        val startTime: Long
                        val endTime: Long
                        if (list.isNotEmpty()) {
                            startTime = list.first().first.time
                            val endCalendar = Calendar.getInstance()
                            endCalendar.time = list.last().first
                            endCalendar.set(Calendar.MINUTE, 59)
                            endCalendar.set(Calendar.SECOND, 59)
                            val hourEnd = endCalendar.timeInMillis
                            val now = Calendar.getInstance().timeInMillis
                            endTime = if (hourEnd > now) now else hourEnd
                        } else {
                            startTime = 0L
                            endTime = 0L
                        }
                        val request: DataUpdateRequest = DataUpdateRequest.Builder()
                            .setDataSet(dataSet)
                            .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                            .build()
                        val account: GoogleSignInAccount? =
                            GoogleSignIn.getLastSignedInAccount(OSportApplication.getContext())
                        if (account != null) {
                            Fitness.getHistoryClient(OSportApplication.getContext(), account).updateData(request)
                                .addOnCompleteListener(GoogleFitLogListener(distanceFitHelper, 0))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    GeoLogUtils.logError("google fit updateStepData error $e")
                }
            }
            // 更新卡路里到google fit
            val calorieFitHelper = GoogleFitHelper.instance
            // Same flow again for calories, compared against the stored day's calorie total.
            if (SharedPrefsUtils.getBoolean("GOOGLE_FIT_IS_OPEN", false)) {
                try {
                    if (calorieRecords.isNotEmpty()) {
                        val list = calorieRecords.sortedBy { it.first }.toMutableList()
                        val dayCalendar = Calendar.getInstance()
                        dayCalendar.time = list.first().first
                        dayCalendar.set(Calendar.HOUR_OF_DAY, 0)
                        dayCalendar.set(Calendar.MINUTE, 0)
                        dayCalendar.set(Calendar.SECOND, 0)
                        val dayStart = dayCalendar.time
                        dayCalendar.set(Calendar.HOUR_OF_DAY, 23)
                        dayCalendar.set(Calendar.MINUTE, 59)
                        dayCalendar.set(Calendar.SECOND, 59)
                        val dayEnd = dayCalendar.time
                        val stepModel: StepModel? = HealthRecordQuery.queryStepData(dayStart, dayEnd)
                        val nowCalendar = Calendar.getInstance()
                        val lastRecordDate = list.last().first
                        val isOverAnHour = nowCalendar.timeInMillis - lastRecordDate.time > 3600000L
                        // 最后一条记录距今超过一小时时，用本地当天总数补齐差值
                        if (stepModel != null && isOverAnHour && !nowCalendar.time.after(dayEnd)) {
                            var calorieSum = 0.0
                            for (record in list) {
                                calorieSum += record.second.toDouble()
                            }
                            if (calorieSum < stepModel.calorie) {
                                val missingCalorie = stepModel.calorie - calorieSum
                                nowCalendar.set(Calendar.MINUTE, 0)
                                nowCalendar.set(Calendar.SECOND, 0)
                                list.add(Pair(nowCalendar.time, missingCalorie.toFloat()))
                            }
                        }
                        val dataSet = GoogleFitHelper.createCalorieDataSet(list)
                        val startTime: Long
                        val endTime: Long
                        if (list.isNotEmpty()) {
                            startTime = list.first().first.time
                            val endCalendar = Calendar.getInstance()
                            endCalendar.time = list.last().first
                            endCalendar.set(Calendar.MINUTE, 59)
                            endCalendar.set(Calendar.SECOND, 59)
                            val hourEnd = endCalendar.timeInMillis
                            val now = Calendar.getInstance().timeInMillis
                            endTime = if (hourEnd > now) now else hourEnd
                        } else {
                            startTime = 0L
                            endTime = 0L
                        }
                        val request: DataUpdateRequest = DataUpdateRequest.Builder()
                            .setDataSet(dataSet)
                            .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                            .build()
                        val account: GoogleSignInAccount? =
                            GoogleSignIn.getLastSignedInAccount(OSportApplication.getContext())
                        if (account != null) {
                            Fitness.getHistoryClient(OSportApplication.getContext(), account).updateData(request)
                                .addOnCompleteListener(GoogleFitLogListener(calorieFitHelper, 4))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    GeoLogUtils.logError("google fit updateStepData error $e")
                }
            }
        }
    }

    /**
     * Stream errors are only logged; onComplete does not follow an error, so nothing is sent to
     * Google Fit.
     */
    override fun onError(e: Throwable) {
        GeoLogUtils.logError("历计步同步错误  $e")
    }

    /**
     * Items are handled in list order, and the running-total difference only works when a day's
     * items come in hour order. Each needs year, month, day, hour and step keys, read through
     * toString so numbers and numeric strings both parse.
     */
    override fun onNext(listHistory: List<HashMap<String, Any>>) {
        // lastSteps is the day's cumulative baseline. It starts at 0 for each day, so a day's
        // first item's whole count is taken as its hourly steps.
        var lastSteps = 0
        var lastDayKey = ""
        var lastDate: Date? = null
        // calSteps sums accepted hourly counts over the whole batch, while calDistance and
        // calCalorie follow either the device's values or a running estimate; all three feed the
        // day-total write after the loop.
        var calSteps = 0
        var calDistance = 0f
        var calCalorie = 0f
        for (i in listHistory.indices) {
            val item = listHistory[i]
            GeoLogUtils.logDebug("历史步数数据保存：$item")
            val year = item["year"].toString().toInt()
            val month = item["month"].toString().toInt()
            val day = item["day"].toString().toInt()
            val hour = item["hour"].toString().toInt()
            val step = item["step"].toString().toInt()
            // Unpadded year-month-day key, only compared for equality to spot a new day.
            val dayKey = "$year-$month-$day"
            // A new day resets the baseline, so its first hour counts its whole running total.
            if (dayKey != lastDayKey) {
                lastSteps = 0
            }
            // Example: running totals 500 at hour 08 and 800 at hour 09 on one day give 500 for
            // the first hour and 300 for the second.
            val stepDiff = step - lastSteps
            // A zero running total records zero steps; stepDiff is then zero or negative, and only
            // the zero case passes the filter below.
            val differenceStep = if (step == 0) {  // 设备累计步数为0
                0
            } else {
                stepDiff
            }
            BleLogHelper.logIntString(stepDiff, "历史步数数据保存differenceStep：")
            // 累计步数差值可能为负数，过滤掉
            if (stepDiff >= 0) {
                // A rejected item leaves lastSteps and lastDayKey unchanged, so the next item is
                // measured against the last accepted running total.
                GeoLogUtils.logDebug("历史步数数据保存differenceStep1：$stepDiff")
                calSteps += differenceStep

                // distance
                val userInfo: UserInfoModel = HealthDataManager.getUserInfo()
                // A height below 120 is replaced by 175 before estimating distance.
                var height = userInfo.height.toFloat()
                if (height < 120f) {
                    height = 175f
                }
                // Height times a stride factor, 0.4 for gender 0 and 0.35 otherwise, times steps,
                // divided by 100000: height 170, gender 0 and 300 steps give 170 × 0.4 × 300 /
                // 100000 = 0.204.
                val distance = if (userInfo.gender == 0) {
                    (height * 0.4 * differenceStep / 100000).toFloat()
                } else {
                    (height * 0.35 * differenceStep / 100000).toFloat()
                }
                // A distance value from the device replaces calDistance outright; otherwise the
                // estimate is added. The per-hour record still uses the estimate.
                calDistance = if (item.containsKey("distance"))
                    item["distance"].toString().toFloat() else calDistance + distance
                // calorie
                val calorieUserInfo: UserInfoModel = HealthDataManager.getUserInfo()
                // Calories are (weight − 10) × distance, times 1.3 unless gender is 1: weight 70
                // and distance 0.204 give 12.24 for gender 1 and about 15.91 otherwise.
                val calorie = if (calorieUserInfo.gender == 1) {
                    (calorieUserInfo.weight - 10) * distance
                } else {
                    ((calorieUserInfo.weight - 10) * 1.3 * distance).toFloat()
                }
                // Same rule as distance: a device calories value replaces the running total,
                // otherwise the estimate is added.
                calCalorie = if (item.containsKey("calories"))
                    item["calories"].toString().toFloat() else calCalorie + calorie

                // 保存时间
                val recordDate = DateFormatUtils.parseDate(
                    DateUtils.formatDateString("$year-$month-$day $hour"), "yyyy-MM-dd HH")
                val stepRecord = Pair(recordDate, differenceStep)
                val distanceRecord = Pair(recordDate, distance)
                val calorieRecord = Pair(recordDate, calorie)
                // These appends are what onComplete uploads, so items filtered out above never
                // reach Google Fit.
                stepRecords.add(stepRecord)
                distanceRecords.add(distanceRecord)
                calorieRecords.add(calorieRecord)
                HealthRecordQuery.saveStepData(recordDate!!, differenceStep, distance, calorie)

                // 最近一条历史数据日期
                lastDate = recordDate
                // 记录累计数据
                lastSteps = step
                lastDayKey = dayKey
            }
        }
        // Runs only when at least one item was accepted and the batch added steps; the totals
        // summed across the whole batch are stored under lastDate's day.
        if (lastDate != null && calSteps > 0) {
            if (DateUtils.getDay(lastDate) != com.veepoo.protocol.OneLineHelpers.a()) {  // 历史步数合并为历史当前步数
                GeoLogUtils.logDebug("历史步数合并为历史当前步数 totalStep $calSteps  lastDate $lastDate")
                val accountKey = HealthDataManager.getCurrentAccountKey()
                // Without an account key nothing is written and no step refresh is posted.
                if (accountKey.isNotEmpty()) {
                    // 保存最后一条记录所在日期的总步数
                    RealmDatabase.db.writeBlocking(StepRecordWriter(accountKey, lastDate,
                        calSteps, calDistance, calCalorie))

                    // 刷新步数
                    app.callbacks.EventBus.getDefault().post(EventMessage("UPDATE_TYPE_STEP", lastDate))
                }
            }
        }
    }
}
