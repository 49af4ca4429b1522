/*
 * Receives origin data callbacks from the device SDK and routes each kind to storage. Five-minute
 * lists give blood glucose records, written one blocking Realm transaction at a time. Half-hour
 * data gives heart rate and blood pressure records, then sets support flags and posts an update
 * event. SpO2 lists go to a background task. Completion posts two events and stamps
 * `veepooManager` with the finish time.
 */
package com.dradanor.orunningplus.manager

import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.function.trajectory.DispatchRunnable
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.TaskExecutor
import com.veepoo.protocol.listener.data.IOriginData3Listener
import com.veepoo.protocol.model.datas.OriginData3
import com.veepoo.protocol.model.datas.OriginHalfHourData
import database.RealmProvider
import app.callbacks.EventDispatcher
import event.EventMessage
import java.text.SimpleDateFormat
import java.util.Calendar

class HealthDataListener(
    val veepooManager: VeepooManager,
) : IOriginData3Listener {
    override fun onOriginFiveMinuteListDataChange(originDataList: List<OriginData3>) {

        for (bean in originDataList) {
            // Device times are text shaped like "TimeData [yyyy-MM-dd HH:mm:ss]"; any other text
            // makes `parse` throw `ParseException`.
            val format = SimpleDateFormat("'TimeData ['yyyy-MM-dd HH:mm:ss']'")
            val mDate = format.parse("" + bean.getmTime())
            val calendar = Calendar.getInstance()
            calendar.setTime(mDate)
            // Each glucose record is stored five minutes after its parsed time, e.g. 10:00:00
            // becomes 10:05:00.
            calendar.add(Calendar.MINUTE, 5)
            // Only positive glucose values are saved; zero or negative readings are skipped.
            if (bean.bloodGlucose > 0) {
                val bloodGlucose = bean.bloodGlucose
                val time = calendar.getTime()
                val userKey = ComponentUtilsAliases.h()
                val dateIndex = DateUtils.getDateIndex(time)
                RealmProvider.db.writeBlocking(HealthRecordWriter(userKey, bloodGlucose, time, dateIndex, 1))
            }

        }
    }

    /**
     * HRV origin lists are ignored.
     */
    override fun onOriginHRVOriginListDataChange(originHrvDataList: List<*>) {

    }

    override fun onOriginHalfHourDataChange(originHalfHourDataList: OriginHalfHourData) {
        GeoLogUtils.logDebug("健康数据[30分钟]-返回:" + originHalfHourDataList)
        for (halfHourRateData in originHalfHourDataList.halfHourRateDatas) {
            val format = SimpleDateFormat("'TimeData ['yyyy-MM-dd HH:mm:ss']'")
            val mDate = format.parse("" + halfHourRateData.time)
            val time = halfHourRateData.time
            // `sss` only feeds the debug log below.
            val sss = "$time+$mDate++$halfHourRateData++${halfHourRateData.rateValue}"

            GeoLogUtils.logDebug("健康数据=dasdasd$sss")

            val rateValue = halfHourRateData.rateValue


            // `mDate!!` throws if parsing yields null, which stops the remaining records.
            HealthDataManager.saveHeartRate(rateValue, mDate!!)



        }
        for (halfHourBpData in originHalfHourDataList.halfHourBps) {

            val userKey = ComponentUtilsAliases.h()
            val format = SimpleDateFormat("'TimeData ['yyyy-MM-dd HH:mm:ss']'")
            val mDate = format.parse("" + halfHourBpData.time)
            val hbp = halfHourBpData.highValue
            val lbp = halfHourBpData.lowValue
            HealthRecordQuery.saveBloodPressure(hbp, lbp, userKey, mDate!!)
            // This flag is set once per blood pressure record, so it stays unset when the list is
            // empty.
            SharedPrefsUtils.putValue(true, "support_fit_bp")
        }
        // The heart rate flag and the event are set after both loops, even when both lists are
        // empty.
        SharedPrefsUtils.putValue(true, "device_support_hr")

        val message = EventMessage()
        message.type = "UPDATE_TYPE_HR"
        EventDispatcher.getInstance().post(message)
    }

    override fun onOriginSpo2OriginListDataChange(originSpo2hDataList: List<*>) {
        val userKey = ComponentUtilsAliases.h()
        // The SpO2 list is handed off unparsed to a named task on the executor, so this callback
        // returns before it is stored.
        TaskExecutor.execute("syncSpo2Data", DispatchRunnable(15, originSpo2hDataList, userKey))
    }

    /**
     * Progress callbacks are ignored.
     */
    override fun onReadOriginProgress(progress: Float) {
    }

    /**
     * Posts the notification event before the sync-end event, then records the finish time in
     * milliseconds.
     */
    override fun onReadOriginComplete() {
        //健康数据读取广播
        val notifyMessage = EventMessage()
        notifyMessage.type = "update_notifi"
        EventDispatcher.getInstance().post(notifyMessage)

        GeoLogUtils.logDebug("健康数据-读取结束")


        val endMessage = EventMessage()
        endMessage.type = "veepoo_data_synchronization_end"
        EventDispatcher.getInstance().post(endMessage)
        veepooManager.todayQueryLastTime = System.currentTimeMillis()
    }

    override fun onReadOriginProgressDetail(
        dayIndex: Int,
        date: String,
        totalCount: Int,
        currentCount: Int
    ) {
    }
}
