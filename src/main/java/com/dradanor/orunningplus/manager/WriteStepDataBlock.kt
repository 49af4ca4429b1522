/*
 * A write block taking a MutableRealm that upserts one history step record keyed by MAC, time in
 * seconds and isHistory = true. For device types other than "DEVICE_OPLAYER" and "DEVICE_FUNDO",
 * it then mirrors the steps to Google Fit, choosing between an insert and an update from the
 * "IS_FIRST" preference. It finally records calories and distance through GoogleFitHelper. The
 * Realm part runs on the scope it is given, while the Google Fit calls are asynchronous tasks with
 * completion listeners.
 */
package com.dradanor.orunningplus.manager

import android.util.Log
import io.realm.kotlin.MutableRealm
import app.reminder.ViewHelper
import app.support4.SharedUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.request.DataUpdateRequest
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.StepModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.dialSelect.DialSyncCallback
import com.dradanor.orunningplus.function.googleFit.GoogleFitHelper
import com.dradanor.orunningplus.function.googleFit.GoogleFitLogListener
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import java.util.Date
import java.util.concurrent.TimeUnit

@Suppress("DEPRECATION")
class WriteStepDataBlock(
    private val deviceMac: String,
    private val date: Date,
    private val steps: Int,
    private val distance: Float,
    private val calories: Float,
    private val deviceInfo: DeviceInfoModel
) : (MutableRealm) -> Unit {

    override fun invoke(scope: MutableRealm) {
        val tag = LogTags.TAG
        // The record key uses seconds: a date of 1700000000123 ms becomes 1700000000.
        val time = date.time / 1000
        val list: List<StepModel> = ComponentUtilsAliases.p(
            scope, StepModel::class,
            "mac == $0 AND time == $1 AND isHistory = $2", *arrayOf(deviceMac, time, true)
        ).filterIsInstance<StepModel>()
        // With no match a new record is created, copying the same fields and the same seconds
        // value.
        if (list.isEmpty()) {
            val stepModel = StepModel()
            stepModel.mac = deviceMac
            stepModel.step = steps
            stepModel.time = date.time / 1000
            stepModel.isHistory = true
            stepModel.distance = distance
            stepModel.calorie = calories
            scope.copyToRealm(stepModel)
        } else {
            // On a match the first record is updated in place, and any further records with the
            // same key are deleted, leaving exactly one per MAC and time.
            val stepModel = list.first()
            stepModel.step = steps
            stepModel.distance = distance
            stepModel.calorie = calories
            if (list.size > 1) {
                for (item in list.drop(1)) {
                    scope.delete(item)
                }
            }
        }
        val deviceType = deviceInfo.deviceType
        if (deviceType != "DEVICE_OPLAYER" && deviceType != "DEVICE_FUNDO") {
            val isSupHealthConnect = DateUtils.isHealthConnectAvailable()
            val isSupportGoogleFit = DateUtils.isGoogleFitAvailable()
            val usedHealthConnect = SharedPrefsUtils.getBoolean("used_health_connect_flag", false)
            // Google Fit is used only when it is available and Health Connect is either
            // unavailable or not yet used. For example, Health Connect available with
            // "used_health_connect_flag" true skips Google Fit entirely, including the recordValue
            // calls.
            if (isSupportGoogleFit && ((isSupHealthConnect && !usedHealthConnect) || !isSupHealthConnect)) {
                val googleFitHelper = GoogleFitHelper.getInstance()
                // When "IS_FIRST" is missing it reads as true, so the insert path is taken; only
                // an explicit false takes the update path.
                if (SharedPrefsUtils.getBoolean("IS_FIRST", true)) {
                    if (SharedPrefsUtils.getBoolean("GOOGLE_FIT_IS_OPEN", false)) {
                        try { // 将步数写入Google Fit
                            val dataSet = GoogleFitHelper.createStepDataSet(listOf(date to steps))
                            GeoLogUtils.logDebugTagged("GoogleFitHistory", "Inserting the dataset in the History API.")
                            // A null signed-in account throws on the !!, which the catch below
                            // logs; the insert is then skipped.
                            Fitness.getHistoryClient(AppContextHolder.getAppContext(), GoogleSignIn.getLastSignedInAccount(
                                AppContextHolder.getAppContext()
                            )!!).insertData(dataSet).addOnCompleteListener(DialSyncCallback(googleFitHelper))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ViewHelper.logException("google fit insertStepData error ", e)
                        }
                    }
                } else { //更新
                    GeoLogUtils.logDebugTagged("GoogleFitHistory", "步数: $steps")
                    if (SharedPrefsUtils.getBoolean("GOOGLE_FIT_IS_OPEN", false)) {
                        try { // 将步数写入Google Fit
                            val dataSet = GoogleFitHelper.createStepDataSet(listOf(date to steps))
                            var startTime = 0L
                            var endTime = 0L
                            val dataPoints = dataSet.dataPoints
                            // Keeps the start and end of the last data point, converted from
                            // nanoseconds to milliseconds, as the interval for the update request.
                            for (dataPoint in dataPoints) {
                                startTime = TimeUnit.MILLISECONDS
                                    .convert(dataPoint.getStartTime(TimeUnit.NANOSECONDS), TimeUnit.NANOSECONDS)
                                endTime = TimeUnit.MILLISECONDS
                                    .convert(dataPoint.getEndTime(TimeUnit.NANOSECONDS), TimeUnit.NANOSECONDS)
                            }
                            Log.i("GoogleFitHistory", "Updating the dataset in the History API.")
                            val dataUpdateRequest = DataUpdateRequest.Builder()
                                .setDataSet(dataSet)
                                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                                .build()
                            // Without a signed-in account the update is skipped, but the values below are still recorded
                            val account = GoogleSignIn.getLastSignedInAccount(AppContextHolder.getAppContext())
                            if (account != null) {
                                Fitness.getHistoryClient(
                                    AppContextHolder.getAppContext(),
                                    account
                                )
                                    .updateData(dataUpdateRequest)
                                    .addOnCompleteListener(
                                        GoogleFitLogListener(
                                            googleFitHelper,
                                            3
                                        )
                                    )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ViewHelper.logException("google fit updateStepData error ", e)
                        }
                    }
                }
                // These calls run on both the insert and update paths, even when
                // "GOOGLE_FIT_IS_OPEN" is false or the Fit call threw. Index 0 carries calories
                // and index 1 carries distance.
                GoogleFitHelper.getInstance().recordValue(0, calories, date)
                GoogleFitHelper.getInstance().recordValue(1, distance, date)
            }
        }
    }
}
