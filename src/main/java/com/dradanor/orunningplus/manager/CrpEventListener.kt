/*
 * Takes step, training and camera callbacks from the CRP watch SDK and turns them into stored
 * health records and event-bus messages. Training results become sport records with heart-rate
 * stats and pace. Step updates are saved, split against earlier days' totals and compared with
 * baselines kept on the shared CrpWatchManager to post live sport progress.
 */
package com.dradanor.orunningplus.manager

import app.callbacks.EventDispatcher
import com.crrepa.ble.conn.bean.CRPHistoryTrainingInfo
import com.crrepa.ble.conn.bean.CRPStepInfo
import com.crrepa.ble.conn.bean.CRPTrainingInfo
import com.crrepa.ble.conn.bean.CRPTrainingRealtimeInfo
import com.crrepa.ble.conn.listener.CRPCameraOperationListener
import com.crrepa.ble.conn.listener.CRPStepChangeListener
import com.crrepa.ble.conn.listener.CRPTrainingChangeListener
import com.crrepa.ble.conn.type.CRPHistoryDay
import com.dradanor.orunningplus.bean.SportDataAllInfo
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.DateFormatUtils
import constants.EventKeys
import app.database.RealmDatabase
import event.EventMessage
import java.util.Date

class CrpEventListener(private val sportSession: CrpWatchManager) : CRPCameraOperationListener,
    CRPTrainingChangeListener, CRPStepChangeListener {
    /**
     * Rejects a result with no start time or a validTime of zero, then builds heart-rate stats and
     * pace and saves one sport record dated by its end time.
     */
    override fun onTrainingChange(trainingInfo: CRPTrainingInfo?) {
        LogTags.d("输出CRPHistoryTrainingInfo￥=${trainingInfo}")
        if (trainingInfo?.getStartTime() == null) {
            LogTags.error("CRP无效运动数据")
            return
        }
        val endMillis = trainingInfo.endTime
        val steps = trainingInfo.distance
        val validTime = trainingInfo.validTime
        val cal = trainingInfo.calories
        val sportType1 = trainingInfo.type
        LogTags.d("保存運動類型  ${trainingInfo.type}")

        LogTags.d("同步CRP运动 ${trainingInfo.startTime}  ${trainingInfo.endTime}  ${trainingInfo.validTime}  ${trainingInfo.distance} $sportType1")

        if (trainingInfo.validTime == 0) {
            LogTags.error("CRP无效运动数据")
            return
        }
        val startTime = Date(trainingInfo.startTime)
        val endTime = Date(trainingInfo.endTime)
        val hrList = trainingInfo.hrList!!
        // Only positive samples count; with none, max and min become -1, and average() of the
        // empty list is NaN, which toInt() turns into 0.
        val hrMax = hrList.filter { it > 0 }.maxOrNull() ?: -1
        val hrMin = hrList.filter { it > 0 }.minOrNull() ?: -1
        val hrAvg = hrList.filter { it > 0 }.average().toInt()
        // 配速 秒/km
        val speed = if (trainingInfo.distance > 0 || trainingInfo.validTime <= 0) {
            val kmSpeed = trainingInfo.distance / trainingInfo.validTime.toDouble()
            val chargeSpeed1 = 3600 / (kmSpeed * 3.6)
            chargeSpeed1.toInt()
        } else {
            0
        }.run {
            if (this > 10000) 0 else this
        }
        LogTags.d("保存平均配速 $speed  ${trainingInfo.distance}  ${trainingInfo.validTime} $hrAvg")
        // Distance is passed divided by 1000, and every remaining optional argument is null.
        HealthRecordQuery.saveSportRecord(
            endTime,
            sportType1,
            trainingInfo.validTime,
            trainingInfo.steps,
            trainingInfo.distance.toFloat() / 1000,
            trainingInfo.calories,
            hrMax,
            hrMin,
            hrAvg,
            null, null, null, null, null,
            speed.toString().toInt(),
            "",
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
        )
    }

    /**
     * Each update refreshes the notification, saves the day's totals, stores the part not already
     * counted on other days, then updates live sport progress.
     */
    override fun onStepChange(stepsInfo: CRPStepInfo) {
        EventDispatcher.getDefault().post(EventMessage().apply { key = "update_notifi" })
        val today = Date()
        HealthRecordQuery.saveSteps(today, stepsInfo.steps, (stepsInfo.distance / 1000f), stepsInfo.calories.toFloat())
        val userInfo = ManagerHolder.getSettingsManager().getCurrentUser().userId

        DateFormatUtils.formatDate(today)
        val queryYear = DateFormatUtils.getYear(today)
        val queryMonth = DateFormatUtils.getMonth(today)
        val queryDay = DateFormatUtils.getDayNumber(today)

        var todaySteps = 0
        var prevSteps = 0
        // A record whose time, in seconds scaled to ms, falls on today's day number sets
        // todaySteps; all other records add into prevSteps.
        HealthRecordQuery.getStepsOfDay(today, true).forEach {
            if (queryDay == DateUtils.getDayNumber(Date(it.time.toLong() * 1000))) {
                todaySteps = it.step//當天步數
            } else {
                prevSteps += it.step//其他天相加步数
            }
        }
        if (todaySteps != 0) {
            RealmDatabase.db.writeBlocking(StepRealmAction(today, userInfo))
        }
        // The watch total minus earlier days' steps is what gets saved: steps 8000 with prevSteps
        // 3000 saves 5000, and a zero or negative difference saves nothing.
        val subSteps = stepsInfo.steps - prevSteps

        if (subSteps > 0) {
            HealthRecordQuery.saveStepData(
                today,
                subSteps, (stepsInfo.distance / 1000f), stepsInfo.calories.toFloat()
            )
        }

        // A pendingCount of 2 stops here, after the stores above but before any sport baseline
        // changes.
        if (sportSession.pendingCount == 2) {
            return
        }
        // A baseline of zero is taken from this update, so the first update after a reset gives
        // deltas of 0.
        if (sportSession.pendingValueA == 0) {
            sportSession.pendingValueA = stepsInfo.steps
        }
        if (sportSession.pendingValueB == 0) {
            sportSession.pendingValueB = stepsInfo.calories
        }
        // Steps 1500 against a baseline of 1200 give pendingValueD 300.
        sportSession.pendingValueD = stepsInfo.steps - sportSession.pendingValueA
        sportSession.pendingValueE = stepsInfo.calories - sportSession.pendingValueB
        var syc =sportSession.pendingValueE
        LogTags.d("isStartSportstate==" + sportSession.pendingCount + "  " + sportSession.pendingValueD + "  " + syc + "  " + stepsInfo.steps + " " + stepsInfo.calories)

        // Progress is posted only while the session is busy and the step delta is positive;
        // distance is always sent as 0f.
        if (sportSession.isBusy) {
            if (sportSession.pendingValueD > 0) {
                EventDispatcher.getDefault().post(
                    EventMessage(
                        "sportDateALLType", SportDataAllInfo(
                            sportSession.pendingValueD,
                            sportSession.pendingValueE,
                            0f,
                            sportSession.pendingValueC
                        )
                    )
                )
            }


        }
        LogTags.d("onPastStepChange= " + sportSession.pendingValueD + " " + sportSession.pendingValueE)

        LogTags.d("onPastStepChange $stepsInfo")
    }

    override fun onExitCamera() {
        EventDispatcher.getDefault().post(EventMessage(EventKeys.cameraKey, "END_CAMERA"))

    }

    override fun onTakePhoto() {
        DeviceManagerHelper.openCamera(sportSession)

    }

    override fun onRealtimeTrainingChange(trainingRealtimeInfo: CRPTrainingRealtimeInfo?) {}
    override fun onHistoryTrainingChange(trainingList: MutableList<CRPHistoryTrainingInfo>?) {
        LogTags.d("输出CRPHistoryTrainingInfo￥$trainingList")
        // A null list or a null bleConnection skips the queries.
        trainingList?.forEach {
            sportSession.bleConnection?.queryTraining(it.id)

        }
    }

    override fun onHistoryStepChange(historyDay: CRPHistoryDay?, stepInfo: CRPStepInfo?) {
        LogTags.d("onPastStepChange $historyDay ${stepInfo?.time}")
    }
}
