package com.dradanor.orunningplus.manager

import app.callbacks.EventBus
import calendar.DateFormatUtils
import com.google.common.util.concurrent.t_2
import com.jieli.component.utils.a_2
import com.dradanor.db.model.BPModel
import com.dradanor.db.model.ECGModel
import com.dradanor.db.model.EmoBreathModel
import com.dradanor.db.model.FatigueModel
import com.dradanor.db.model.GoalModel
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.HeartRateModel
import com.dradanor.orunningplus.function.childTask.WriteBlockingAction
import com.dradanor.orunningplus.function.trajectory.CallbackDispatcher
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.veepoo.protocol.d
import app.database.RealmDatabase
import app.dispatch3.DateRangeUtils
import event.EventMessage
import app.reminder.ViewHelper
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import kotlin.jvm.internal.Ref
import query.SortOrder

object HealthRecordQuery {


    fun getEmoBreathByDate(macAddress: String, date: Date): List<EmoBreathModel> {
        // DEVICE_OPLAYER users see only history records. Everyone else gets live and history
        // records together.
        return if (ViewHelper.isCurrentUserId("DEVICE_OPLAYER")) {
            ViewHelper.findSorted(RealmDatabase.db.I(EmoBreathModel::class, "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true", macAddress, DateRangeUtils.getRangeStart(date), DateRangeUtils.getRangeEnd(date)), SortOrder.ASCENDING)
        } else {
            ViewHelper.findSorted(RealmDatabase.db.I(EmoBreathModel::class, "mac == $0 AND time >= $1 AND time <= $2", macAddress, DateRangeUtils.getRangeStart(date), DateRangeUtils.getRangeEnd(date)), SortOrder.ASCENDING)
        }
    }

    /**
     * 写入当前心率
     */
    fun saveCurrentHeartRate(heartBleData: Int) {
        val uid = a_2.h()
        val date = Date()
        val year = DateFormatUtils.getYear(date)
        // Calendar.set takes a zero-based month, so the value is shifted down by one.
        val month = DateFormatUtils.getMonth(date) - 1
        val day = DateFormatUtils.getDay(date)

        // 构建当天的起始时间
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day, 0, 0, 0)
        val beforeDate = calendar.time

        // 构建当天的结束时间
        calendar.set(year, month, day, 23, 59, 59)
        val afterDate = calendar.time
        // Times are compared in seconds, e.g. a start of 1,700,000,000,123 ms becomes
        // 1,700,000,000. The leftover milliseconds from Calendar.getInstance() are dropped by the
        // division.
        val list =
            ViewHelper.findSorted(RealmDatabase.db.I(HeartRateModel::class, "mac == $0 AND isHistory == false AND time >= $1 AND time <= $2", uid, beforeDate.time / 1000, a_2.e(1000L, afterDate)), SortOrder.DESCENDING)

        // Non-positive readings are ignored entirely: no duplicate check, write or event.
        if (heartBleData > 0) {
            // The list is in descending time order, so last() is the earliest live reading of the
            // day. A new value equal to it is skipped, and nothing is stored, posted or sent
            // onward.
            if (list.isNotEmpty() && list.last().heartRate == heartBleData) {
                GeoLogUtils.logDebug("當前心率無效數據")
                return
            }
            val gmtZone = DateUtils.getGmtZone(date)
            val gmtDate = DateUtils.getGmtDate(date)
            val gmtTime = DateUtils.getGmtTime(date)
            val location = DateUtils.getGmtLocation(date)
            RealmDatabase.db.K(HealthRecordWriteAction(heartBleData,
                uid,
                gmtZone,
                date, 0))



            EventBus.getDefault().post(EventMessage("UPDATE_TYPE_HR", heartBleData))

            val healthConnectEnabled = DateUtils.isHealthConnectEnabled()
            val googleFitEnabled = DateUtils.isGoogleFitEnabled()
            val healthConnectFlag = SharedPrefsUtils.getBoolean("used_health_connect_flag", false)

            // Google Fit is written only when it is enabled and either Health Connect is off or
            // used_health_connect_flag is false. Health Connect enabled with the flag true skips
            // it.
            val shouldWriteToGoogleFit = if (googleFitEnabled) {
                if (healthConnectEnabled && !healthConnectFlag) {
                    // 只用 GoogleFit
                    true
                } else if (!healthConnectEnabled) {
                    // 没有 healthConnect 直接写 GoogleFit
                    true
                } else {
                    // 有 healthConnect 且 flag=true ，只用 healthConnect，不写 GoogleFit
                    false
                }
            } else false

            if (shouldWriteToGoogleFit) {
                t_2.i().c(2, heartBleData, date)
            }

        }
    }

    /**
     * 气息历史数据
     */
    fun getEmoBreathHistory(macAddress: String, starTime: Date, endTime: Date): List<EmoBreathModel> {
        return if (ViewHelper.isCurrentUserId("DEVICE_OPLAYER")) {
            ViewHelper.findSorted(RealmDatabase.db.I(EmoBreathModel::class, "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true", macAddress, starTime.time / 1000, a_2.e(1000L, endTime)), SortOrder.ASCENDING)
        } else {
            ViewHelper.findSorted(RealmDatabase.db.I(EmoBreathModel::class, "mac == $0 AND time >= $1 AND time <= $2", macAddress, starTime.time / 1000, a_2.e(1000L, endTime)), SortOrder.ASCENDING)
        }
    }

    fun saveSteps(date: Date, step: Int, cal: Float, dis: Float) {
        val uid = a_2.h()
        // Steps are dropped when no uid is available.
        if (uid.isNotEmpty()) {
            RealmDatabase.db.K(StepRecordWriter(uid, date, step, cal, dis))

            EventBus.getDefault().post(EventMessage("UPDATE_TYPE_STEP", date))
        }
    }

    fun getEcgByDate(date: Date): List<ECGModel> {
        val mac = a_2.h()
        return ViewHelper.findSorted(RealmDatabase.db.I(ECGModel::class, "macAddress == $0 AND time >= $1 AND time <= $2", mac, DateRangeUtils.getDayStart(date), DateRangeUtils.getDayEnd(date)), SortOrder.ASCENDING)
    }

    /**
     * 历史血压保存
     */
    fun saveHistoryBloodPressure(date: Date, sbp: Int, dbp: Int) {
        val rateTime = DateUtils.getGmtZone(date)

        val mac = a_2.h()
        // Any history blood pressure record on the same day blocks this one, whatever its values.
        // saveBloodPressure only blocks an exact sbp/dbp match.
        val sameDataList = d.j(arrayOf<Any>(mac, DateRangeUtils.getDayStart(date), DateRangeUtils.getDayEnd(date)), 3, RealmDatabase.db, BPModel::class, "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true")
        if (sameDataList.isEmpty()) {
            RealmDatabase.db.K(BreathBpRecordWriter(mac, date, sbp, dbp, rateTime, 3))
            GeoLogUtils.logDebug(" 历史血压保存  ")
        } else {
            GeoLogUtils.logDebug(" 历史血压数据重复  ")
        }
    }

    fun getFatigueByDate(mac: String, date: Date, isHistory: Boolean): List<FatigueModel> {
        // The history-only filter applies just when both conditions hold. Otherwise live and
        // history records are both returned.
        return if (ViewHelper.isCurrentUserId("DEVICE_OPLAYER") && isHistory) {
            ViewHelper.findSorted(RealmDatabase.db.I(FatigueModel::class, "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == $3", mac, DateRangeUtils.getDayStart(date), DateRangeUtils.getDayEnd(date), true), SortOrder.DESCENDING)
        } else {
            ViewHelper.findSorted(RealmDatabase.db.I(FatigueModel::class, "mac == $0 AND time >= $1 AND time <= $2", mac, DateRangeUtils.getDayStart(date), DateRangeUtils.getDayEnd(date)), SortOrder.DESCENDING)
        }
    }

    /**
     * 存储血压
     */
    fun saveBloodPressure(heartBleData: Int, lowBleData: Int, macAddress: String, date: Date): Boolean {
        if (heartBleData <= 0) {
            return false
        }
        val rateTime = DateUtils.getGmtZone(date)

        // Only a same-day history record with identical sbp and dbp counts as a duplicate, so
        // differing readings on one day are all kept.
        val sameDataList = d.j(arrayOf<Any>(macAddress, DateRangeUtils.getDayStart(date), DateRangeUtils.getDayEnd(date), heartBleData, lowBleData), 5, RealmDatabase.db, BPModel::class, "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true AND sbp == $3  AND dbp == $4 ")
        val flag = Ref.BooleanRef()
        if (sameDataList.isEmpty()) {
            RealmDatabase.db.K(BloodPressureSaveAction(flag, macAddress, date, heartBleData, lowBleData, rateTime))
            GeoLogUtils.logDebug(" 历史血压保存  ")
        } else {
            GeoLogUtils.logDebug(" 历史血压数据重复  ")
        }
        // The flag starts false and stays false on a duplicate, so true only comes from the write
        // action.
        return flag.element
    }

    fun getFatigueRecords(macAddress: String, date: Date): List<FatigueModel> {
        return if (ViewHelper.isCurrentUserId("DEVICE_OPLAYER")) {
            ViewHelper.findSorted(RealmDatabase.db.I(FatigueModel::class, "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true", macAddress, DateRangeUtils.getRangeStart(date), DateRangeUtils.getRangeEnd(date)), SortOrder.ASCENDING)
        } else {
            ViewHelper.findSorted(RealmDatabase.db.I(FatigueModel::class, "mac == $0 AND time >= $1 AND time <= $2", macAddress, DateRangeUtils.getRangeStart(date), DateRangeUtils.getRangeEnd(date)), SortOrder.ASCENDING)
        }
    }

    fun saveEmoBreath(emo: Int, breathRate: Int, macAddress: String, date: Date) {
        val gmtZone = DateUtils.getGmtZone(date)
        val sameDataList = d.j(arrayOf<Any>(macAddress, DateRangeUtils.getDayStart(date), DateRangeUtils.getDayEnd(date), emo, breathRate), 5, RealmDatabase.db, EmoBreathModel::class, "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true AND emo == $3  AND breathRate == $4 ")
        if (sameDataList.isEmpty()) {
            RealmDatabase.db.K(BreathBpRecordWriter(macAddress, date, emo, breathRate, gmtZone, 2))
            GeoLogUtils.logDebug(" 历史情绪呼吸保存  ")
        } else {
            GeoLogUtils.logDebug(" 历史情绪呼吸重复  ")
        }
    }

    fun getFatigueHistoryBetween(macAddress: String, starTime: Date, endTime: Date): List<FatigueModel> {
        return if (ViewHelper.isCurrentUserId("DEVICE_OPLAYER")) {
            ViewHelper.findSorted(RealmDatabase.db.I(FatigueModel::class, "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true", macAddress, starTime.time / 1000, a_2.e(1000L, endTime)), SortOrder.ASCENDING)
        } else {
            ViewHelper.findSorted(RealmDatabase.db.I(FatigueModel::class, "mac == $0 AND time >= $1 AND time <= $2", macAddress, starTime.time / 1000, a_2.e(1000L, endTime)), SortOrder.ASCENDING)
        }
    }

    fun saveDailyRecord(pressure: Int, date: Date): Boolean {
        // A non-positive pressure returns false without writing anything.
        if (pressure <= 0) {
            return false
        }
        val mac = a_2.h()

        val gTime = DateUtils.getGTime(date)
        val location = DateUtils.getLocation(date)
        val remark = DateUtils.getRemark(date)
        val gmtDate = DateUtils.getGmtDate(date)
        val gmtTime = DateUtils.getGmtTime(date)
        val gmtLocation = DateUtils.getGmtLocation(date)
        val gmtZone = DateUtils.getGmtZone(date)
        val result = Ref.BooleanRef()
        RealmDatabase.db.K(WriteRecordAction(mac, date, pressure, result, gmtZone))
        return result.element
    }

    fun getGoalForDate(date: Date): GoalModel {
        val startTime: Long = DateUtils.getStartTime(date) / 1000
        // The goal in force is the newest one whose time is at or before the start of the given
        // day.
        val goalModel = RealmDatabase.db.I(GoalModel::class, "time <= $0", startTime).g(SortOrder.DESCENDING).b().toList().firstOrNull()
        if (goalModel == null) {
            val userInfo = ViewHelper.getCurrentUserInfo()
            val goal = GoalModel()
            goal.stepGoal = userInfo.stepGoal
            goal.distanceGoal = userInfo.distanceGoal
            goal.caloriesGoal = userInfo.caloriesGoal
            goal.sleepGoal = userInfo.sleepGoal
            // With time 0 this default satisfies "time <= start" for any later day, so once stored
            // it is found by later calls instead of being rebuilt.
            goal.time = 0

            RealmDatabase.db.K(CallbackDispatcher(goal, 5))
            return goal
        }
        return goalModel
    }

    /**
     * 压力
     */
    fun savePressureFromMap(map: HashMap<String, Any?>) {
        val year = map["year"] as Int?
        val month = map["month"] as Int?
        val day = map["day"] as Int?
        val hour = map["hour"] as Int?
        val minute = map["minute"] as Int?
        val second = map["second"] as Int?
        val pressure = map["pressure"] as Int
        if (pressure <= 0) {
            return
        }

        val calendar = Calendar.getInstance()
        // Without year or month the reading is stamped with the current time.
        if (year != null && month != null) {
            // Calendar months are zero-based, hence month - 1. Once year and month are present,
            // day, hour, minute and second must be too, or the !! throws. Milliseconds keep their
            // current value.
            calendar[year, month - 1, day!!, hour!!, minute!!] = second!!
        }

        val date = calendar.time

        RealmDatabase.db.K(WriteBlockingAction(date, pressure, 4))
    }

    fun getGpsByIndex(index: Int): List<GpsModel> {
        GeoLogUtils.logDebug("queryGpsById==${index}")
        return d.j(arrayOf<Any>(index), 1, RealmDatabase.db, GpsModel::class, "gpsIndex == $0")
    }

}
