/*
 * Receives history heart-rate batches whose first element is a list of maps keyed year, month,
 * day, hour, minute, second and heart. Each nonzero reading becomes a date and is saved through
 * HealthRecordQuery.saveDailyRecord. When that save returns true and the rate is above 1, the
 * reading is also collected as a Health Connect sample. The first and last entries in
 * HeartRateComparator(0) order give the sync window. Samples are written to Health Connect only
 * when it is supported, the user setting is on, the helper reports INSTALLED and at least one
 * sample was collected; exceptions in that stage are logged, not thrown.
 */
package com.dradanor.orunningplus.manager

import androidx.health.connect.client.records.HeartRateRecord
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.googleFit.HealthConnectStatus
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.as12Hours
import com.dradanor.orunningplus.utils.isHealthConnectSupported
import com.dradanor.orunningplus.utils.logD
import com.dradanor.orunningplus.utils.logE
import convert.asDate
import coroutines.CoroutineLauncher
import helpers.logException
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.time.ZoneId
import java.util.Calendar

/**
 * 历史心率更新
 */
class HeartRateHistoryObserver : Observer<Array<Any>> {
    override fun onSubscribe(d: Disposable) {
        "历史心率同步开始" .logD()
    }

    override fun onNext(anys: Array<Any>) {
        "历史心率数据解析 $anys" .logD()
        // This is an unchecked cast, so a batch whose first element is not such a list throws
        // ClassCastException here.
        val healthRate: List<HashMap<String, Any>> = anys[0]  as List<HashMap<String, Any>>
        //写入心率记录
        val heartRateList = mutableListOf<HeartRateRecord.Sample>()
        // 排序结果用于确定同步时间窗口
        val sortedRate = healthRate.sortedWith(HeartRateComparator(0))
        healthRate.forEach {
            val year = it["year"] as Int
            val month = it["month"] as Int
            val day = it["day"] as Int
            val hour = it["hour"] as Int
            val minute = it["minute"] as Int
            val second = it["second"] as Int
            val heartRate  = it["heart"] as Int
            // Fields are not zero-padded, so hour 8, minute 7 and second 9 give "8:7:9" in the
            // string.
            val dateStr =StringBuilder("$year-$month-$day $hour:$minute").append(":$second").toString()
            val tStr = dateStr.as12Hours()
            if (heartRate != 0) {
                // The !! throws if the string does not parse, which ends the whole batch.
                val ds = tStr.asDate("yyyy-MM-dd HH:mm:ss")!!
                val saved = HealthRecordQuery.saveDailyRecord(heartRate, ds)
                val start = ds.toInstant().atZone(ZoneId.systemDefault())
                if (saved && heartRate > 1) {
                    val sample = HeartRateRecord.Sample( start.toInstant(), heartRate.toLong(),)
                    heartRateList.add(sample)
                }
            }
        }
        // An empty list has no window, so nothing is synced. The window comes from the sorted
        // order.
        if (sortedRate.isEmpty()) return
        val startYear = sortedRate.first()
        val endYear = sortedRate.last()
        val calendar = Calendar.getInstance()
        //同步心率到健康Google健康
        calendar[startYear["year"] as Int, (startYear["month"] as Int) - 1, startYear["day"] as Int, startYear["hour"] as Int, startYear["minute"] as Int] = startYear["second"] as Int
        val startTime = calendar.time
        // The same calendar is reused, so startTime must be read before this line overwrites the
        // fields.
        calendar[endYear["year"] as Int, (endYear["month"] as Int) - 1, endYear["day"] as Int, endYear["hour"] as Int, endYear["minute"] as Int] = endYear["second"] as Int
        val endTime = calendar.time
        try {
            val supportsHealthConnect = isHealthConnectSupported()
            if (supportsHealthConnect) {
                val healthConnectManager = OSportApplication.contextHolder.getInstance().googleFitManager
                val sharedPreference =   SharedPrefsUtils.getBoolean("is_open_health_connect", false)
                if (sharedPreference && healthConnectManager.healthConnectStatus ==  HealthConnectStatus.INSTALLED) {
                    if (heartRateList.isNotEmpty()) {
                        val zoneId = ZoneId.systemDefault()
                        val start = startTime.toInstant().atZone(zoneId)
                        val end = endTime.toInstant().atZone(zoneId)
                        // The coroutine starts immediately when resumed with Unit, and its result
                        // goes to CoroutineCompletion.
                        CoroutineLauncher.create(suspend {
                            writeHeartRateSamples(
                                healthConnectManager,
                                heartRateList,
                                start,
                                end
                            )
                        }, CoroutineCompletion(3)).resumeWith(Result.success(Unit))
                    }
                }
            }
        } catch (e: Exception) {
            "Health Connect ERROR: " .logException(e)
        }
    }

    override fun onError(e: Throwable) {
        "历史心率同步错误  $e" .logE()
    }

    override fun onComplete() {
        "历史心率数据同步完成" .logD()
    }
}
