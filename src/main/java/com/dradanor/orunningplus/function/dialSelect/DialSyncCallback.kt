/*
 * Receives results from device SDK callbacks, a Play services task, a list adapter and a switch,
 * and many of them are only logged. The mode fixed at construction selects the branch of onResult,
 * and no other method reads it. In the history modes the result map becomes a response bean
 * through Gson, and each item is saved through HealthRecordQuery or, for combined data, a blocking
 * Realm write. Blood pressure readings and failed setups post EventMessage objects on the app
 * EventBus. A reported Bluetooth address leads to a connect call and a bond request.
 */
package com.dradanor.orunningplus.function.dialSelect

import result.ResultListener
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import callback.AuthCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.crrepa.ble.conn.bean.CRPPeriodTimeInfo
import com.crrepa.ble.conn.bean.CRPSedentaryReminderPeriodInfo
import com.crrepa.ble.conn.bean.CRPStepsCategoryInfo
import com.crrepa.ble.conn.callback.CRPBtAddressCallback
import com.crrepa.ble.conn.callback.CRPDevicePeriodTimeCallback
import com.crrepa.ble.conn.callback.CRPDeviceSedentaryReminderPeriodCallback
import com.crrepa.ble.conn.listener.CRPStepsCategoryChangeListener
import com.crrepa.ble.conn.type.CRPCategoryHistoryDay
import com.google.gson.Gson
import com.jieli.component.utils.ComponentUtilsAliases
import com.dravelio.ble.conn.bean.CRPActionDetailsInfo
import com.dravelio.ble.conn.callback.CRPOtaStateCallback
import com.dravelio.ble.conn.listener.CRPActionDetailsListener
import com.dravelio.ble.conn.listener.CRPBloodPressureChangeListener
import com.dravelio.ble.conn.listener.CRPWearStateChangeListener
import com.dravelio.ble.conn.type.CRPOtaState
import com.dravelio.ble.conn.type.CRPOtaType
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.YCBloodResponseData
import com.dradanor.orunningplus.bean.YCCombinationResponseData
import com.dradanor.orunningplus.bean.YCHeardResponseData
import com.dradanor.orunningplus.bean.YCSleepData
import com.dradanor.orunningplus.bean.YCSleepResponseData
import com.dradanor.orunningplus.bean.YCSportResponseData
import com.dradanor.orunningplus.function.googleFit.GoogleFitHelper
import com.dradanor.orunningplus.function.settings.SystemSetActivity
import com.dradanor.orunningplus.manager.DeviceConnector
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.HealthRecordWriteAction
import com.dradanor.orunningplus.manager.VeepooManager
import com.dradanor.orunningplus.manager.WatchManager
import com.dradanor.orunningplus.utils.DateFormats
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.suke.widget.SwitchButton
import com.veepoo.protocol.listener.data.ILightDataCallBack
import com.veepoo.protocol.listener.data.IMtuChangeListener
import app.database.RealmDatabase
import app.debug.BleLogHelper
import app.device.TelephonyUtils
import event.EventMessage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.reminder.ViewHelper
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * One object serves many device SDK callbacks; mode picks which onResult branch runs, so
 * each use needs its own instance.
 */
internal class DialSyncCallback(val mode: Int) : OnItemClickListener,
    OnCompleteListener<Void>,
    ResultListener,
    SwitchButton.OnCheckedChangeListener,
    CRPDeviceSedentaryReminderPeriodCallback,
    CRPBtAddressCallback,
    CRPDevicePeriodTimeCallback,
    CRPStepsCategoryChangeListener,
    CRPOtaStateCallback,
    CRPActionDetailsListener,
    CRPBloodPressureChangeListener,
    CRPWearStateChangeListener,
    ILightDataCallBack,
    IMtuChangeListener,

    AuthCallback {

    /**
     * Sets mode 1, which no branch of onResult names, so its results reach the else branch:
     * success is logged when code is 0 and failure otherwise.
     */
    constructor(helper: GoogleFitHelper) : this(1)

    /** Answers handed on as a ResultListener take the same path as those of the command sender. */
    override fun onHistoryResult(map: HashMap<*, *>?, code: Int) = onResult(map, code)

    /**
     * Only the branch picked by mode runs, and each branch decides how to read code and map. The
     * history modes 15 to 19 need a non-null map and log a failure line otherwise, while the
     * status modes look at code alone.
     */
    override fun onResult(map: HashMap<*, *>?, code: Int) {



        // Modes 20, 22 and 25 to 27 and the else branch treat code 0 as success. Modes 23, 24 and
        // 28 log code, and modes 13 and 14 log the map.
        when(mode) {
            13 -> {
                map?.let {
                    GeoLogUtils.logDebug("输出resultMap=" + it)
                }
            }
            14->{
                GeoLogUtils.logError(
                    "读取手环运动实时数据回调。。。。...." + code + ".." + map
                )
            }
            15 -> {
                map?.let {

                    // The map's toString output is parsed into the heart-rate bean, and a null
                    // bean or null data list saves nothing. Each item's heartStartTime is turned
                    // into a Date and saved with heartValue as one daily record.
                    val baseInfo = Gson().fromJson(it.toString(),YCHeardResponseData::class.java)
                    baseInfo?.let {
                        it.data?.forEach { heartItem ->
                            val date = DateUtils.timestampToDate(heartItem.heartStartTime.toString())
                            HealthRecordQuery.saveDailyRecord(
                                heartItem.heartValue,
                                date
                            )
                            //保存历史心率
                        }
                    }

                    GeoLogUtils.logDebug("同步历史心率hashMap==" + it + "++￥" + baseInfo?.data)
                }?: GeoLogUtils.logDebug("同步历史心率失败")
            }
            16 -> {
                map?.let {

                    // Same flow as heart rate: each blood item is saved with its start date, then
                    // bloodSBP, then bloodDBP, in the argument order that saveHistoryBloodPressure
                    // takes.
                    val baseInfo = Gson().fromJson(it.toString(),YCBloodResponseData::class.java)
                    baseInfo?.let {
                        it.data?.forEach { bloodItem ->
                            val date = DateUtils.timestampToDate(bloodItem.bloodStartTime.toString())
                            //保存历史血压
                            HealthRecordQuery.saveHistoryBloodPressure(
                                date,
                                bloodItem.bloodSBP,
                                bloodItem.bloodDBP
                            )
                        }
                    }

                    GeoLogUtils.logDebug("同步历史血压hashMap==" + it + "+")
                }?: GeoLogUtils.logDebug("同步历史血压失败")
            }
            17 -> {
                map?.let {

                    // Combined items do not go through HealthRecordQuery. Each one becomes its own
                    // HealthRecordWriteAction run by writeBlocking, so the calling thread waits
                    // once per item.
                    val baseInfo = Gson().fromJson(it.toString(),YCCombinationResponseData::class.java)
                    baseInfo?.let {
                        it.data?.forEach { oxyItem ->
                            val date = DateUtils.timestampToDate(oxyItem.startTime.toString())
                            val macAddress = ComponentUtilsAliases.h()
                            val ooValue = oxyItem.oOValue
                            val dayIndex = DateUtils.dayIndex(date)
                            // One write action per record, built from ooValue, the ComponentUtilsAliases.h() value,
                            // the day index of the record's start date, and the constant 1.
                            RealmDatabase.db.writeBlocking(HealthRecordWriteAction(ooValue, macAddress, dayIndex, date, 1))
                        }
                    }

                    ComponentUtilsAliases.y("同步历史组合数据成功$ ", baseInfo?.data)
                }?: GeoLogUtils.logDebug("同步历史组合数据失败")
            }
            18 -> {
                map?.let {

                    // Each sport item is saved with its date, sportStep, the distance computed
                    // below, and sportCalorie.
                    val baseInfo = Gson().fromJson(it.toString(),YCSportResponseData::class.java)
                    baseInfo?.let {
                        it.data?.forEach { stepItem ->
                            val date = DateUtils.timestampToDate(stepItem.sportStartTime.toString())
                            var distance = .0f
                            // Distance is divided by 1000 only when it is positive, so 2500
                            // becomes 2.5f. Zero or negative values are saved as 0f.
                            if (stepItem.sportDistance > 0) {
                                distance = stepItem.sportDistance.toFloat() / 1000f
                            }
                            //保存历史计步
                            HealthRecordQuery.saveStepData(
                                date,
                                stepItem.sportStep,
                                distance,
                                stepItem.sportCalorie
                            )
                        }
                    }

                    ComponentUtilsAliases.y("同步历史运动成功 ", baseInfo?.data)
                }?: GeoLogUtils.logDebug("同步历史运动失败")
            }
            19 -> {
                map?.let {

                    GeoLogUtils.logDebug("同步历史睡眠成功" + it)
                    // Parsed like the other history modes. The dates and counters declared below
                    // start fresh on every call, so no totals carry over from an earlier sync.
                    val baseInfo = Gson().fromJson(it.toString(),YCSleepResponseData::class.java)
                    val sleepList: List<YCSleepData>? =  baseInfo?.data
                    var startTimeDate:Date?=null
                    var endTimeDate:Date?=null
                    // lSleepLength, dSleepLength and wSleepLength add up every kept record and
                    // feed the single summary saved after the loop.
                    var lSleepLength: Int = 0
                    var dSleepLength: Int = 0
                    var wSleepLength: Int = 0
                    var rEM: Int = 0
                    // A null or empty list saves nothing. If every record carries the skipped
                    // start time, the return in the next statement leaves onResult before any
                    // save.
                    if(!sleepList.isNullOrEmpty()){
                        val dateFormat = DateFormats.dateFormat
                        // The summary date comes from the first record without the placeholder start
                        // time only, even if later records fall on other days.
                        startTimeDate = DateUtils.timestampToDate((sleepList.firstOrNull { it.startTime != 946656000000L } ?: return).startTime.toString())

                        for (sleepItem in sleepList) {
                            // A record with this start time is skipped. Later records and the
                            // summary are still saved.
                            if (sleepItem.startTime == 946656000000L) {
                                continue
                            }
                            val wakeCount = sleepItem.wakeCount
                            val deepSleepCount = sleepItem.deepSleepCount
                            // rEM is overwritten for each record, not summed, so each record adds
                            // only its own REM value to the wake total below.
                            rEM = sleepItem.rapidEyeMovementTotal
                            val lightSleepCount = sleepItem.lightSleepCount
                            // wake total also counts REM time
                            wSleepLength +=  sleepItem.wakeDuration + rEM
                            val statTime = sleepItem.startTime
                            lSleepLength += sleepItem.lightSleepTotal
                            // end of the previous record, used to fill the gap before this one
                            val lastEndTimeDate = endTimeDate
                            dSleepLength += sleepItem.deepSleepTotal
                            val sb2 = StringBuilder()
                            sb2.append("wakeCount=￥")
                            sb2.append(wakeCount)
                            sb2.append(" deepSleepCount￥")
                            sb2.append(deepSleepCount)
                            sb2.append(" rapidEyeMovementTotal￥")
                            sb2.append(rEM)
                            sb2.append("lightSleepCount ")
                            sb2.append(lightSleepCount)
                            sb2.append(" wakeDuration ￥")
                            sb2.append(sleepItem.wakeDuration)
                            sb2.append(" startTime￥")
                            sb2.append(statTime)
                            sb2.append(" lightSleepTotal￥")
                            sb2.append(sleepItem.lightSleepTotal)
                            sb2.append("endTime ￥")
                            sb2.append(sleepItem.endTime)
                            sb2.append(" deepSleepTotal")
                            sb2.append(sleepItem.deepSleepTotal)
                            sb2.append(" sleepInfoList￥")
                            sb2.append(sleepItem.sleepData)
                            GeoLogUtils.logDebug(sb2.toString())
                            val dateFormat4 = DateFormats.dateFormat
                            val startTimeDate1 = DateUtils.timestampToDate(statTime.toString())
                             // endTimeDate is replaced only after its old value was copied into
                             // lastEndTimeDate, so the gap check compares this record's start with
                             // the previous record's end.
                             endTimeDate = DateUtils.timestampToDate(sleepItem.endTime.toString())


                            GeoLogUtils.logDebug(
                                "Sleep Start Time:==== " + startTimeDate1.toString() + "+" + lastEndTimeDate + "+"
                            )
                            // When DateUtils.daysBetween reports more than one day between the
                            // previous end and this start, an entry of type 0 is saved at the
                            // start of the previous end's day, with the day count as its length.
                            // The first kept record never triggers this, because lastEndTimeDate
                            // is still null.
                            if (lastEndTimeDate != null && DateUtils.daysBetween(lastEndTimeDate,startTimeDate1)>1) {
                                HealthRecordQuery.saveSleepData(DateUtils.startOfDay( lastEndTimeDate),0,
                                    DateUtils.daysBetween(lastEndTimeDate,startTimeDate1).toInt())
                            }
                            // Each detail entry of a kept record is logged and then saved by its
                            // sleepType.
                            for (sleepDetailItem in sleepItem.sleepData) {
                                val sleepStartTime = sleepDetailItem.sleepStartTime
                                val sleepLen: Int = sleepDetailItem.sleepLen
                                val sleepType = sleepDetailItem.sleepType
                                GeoLogUtils.logDebug("Sleep Start Time: $sleepStartTime")
                                GeoLogUtils.logDebug("Sleep Length: $sleepLen")
                                BleLogHelper.logIntString(sleepType, "Sleep Type: ")
                                val dateFormat6 = DateFormats.dateFormat
                                // Each entry is stamped at the start of its own day. When that day
                                // differs from the record's start day, sleepLen seconds are added,
                                // so a 600-second entry that begins on the next day is stamped
                                // 00:10 of that day.
                                var time = DateUtils.startOfDay(DateUtils.timestampToDate(sleepStartTime.toString()))
                                if(DateUtils.startOfDay(startTimeDate1) != time){
                                    val calendar: Calendar = Calendar.getInstance()
                                    calendar.setTime(time)
                                    calendar.add(Calendar.SECOND,  sleepLen )
                                    time = calendar.time
                                    ViewHelper.logDateRange("startTimeDatestartTimeDate",time," +", DateUtils.startOfDay(startTimeDate1))
                                }

                                // Lengths are whole minutes by integer division, so 1799 becomes
                                // 29. Types 243 and 244 both save as type 0, 242 as 1 and 241 as
                                // 2, and any other sleepType is not saved.
                                when (sleepType) {
                                    243 -> {
                                        HealthRecordQuery.saveSleepData( time, 0,  sleepLen/60 )
                                    }
                                    242 -> {
                                        HealthRecordQuery.saveSleepData( time, 1,  sleepLen/60 )
                                    }
                                    241 -> {
                                        HealthRecordQuery.saveSleepData( time, 2,  sleepLen/60 )
                                    }
                                    244 -> {
                                        HealthRecordQuery.saveSleepData( time,0,  sleepLen/60 )
                                    }
                                }
                            } // end for inner
                        } // end for outer
                        // Each total is divided by 60 with integer division before saving, and the
                        // last argument is the literal 0.
                        HealthRecordQuery.saveSleepSummary(startTimeDate,lSleepLength / 60,dSleepLength / 60,wSleepLength / 60,
                            0
                        )
                    }
                }?: GeoLogUtils.logDebug("同步历史睡眠失败")
            }

            20 -> {
                if (code == 0) {

                    GeoLogUtils.logDebug("单位设置成功")
                } else {
                    GeoLogUtils.logDebug("单位设置失败")
                }
            }
            21 -> {
                WatchManager.instance
            }

            22 -> {
                if (code == 0) {
                    GeoLogUtils.logDebug("实时测量设置成功")
                } else {
                    GeoLogUtils.logDebug("实时测量设置失败")

                    // A failed setup posts type END_TYPE_SETUP_FAILURE, the same type that
                    // onBloodPressureChange posts for an out-of-range reading, so listeners treat
                    // both the same way.
                    val message = EventMessage()
                    message.type = "END_TYPE_SETUP_FAILURE"
                    app.callbacks.EventBus.getDefault().post(message)
                }
            }
            23 -> {
                BleLogHelper.logIntString(code, "开始运动chong---------run mode start==")

            }
            24 -> {
                GeoLogUtils.logError("结束运动。。。。......$code")
            }
            25 -> {
                if (code == 0) {
                    GeoLogUtils.logDebug("查找设备激活成功")
                } else {
                    GeoLogUtils.logDebug("查找设备激活失败")
                }
            }
            26 -> {
                if (code == 0) {
                    GeoLogUtils.logDebug("心率监测模式设置成功")
                } else {
                    GeoLogUtils.logDebug("心率监测模式设置失败")
                }
            }
            27 -> {
                if (code == 0) {
                    GeoLogUtils.logDebug("血氧监测模式设置成功")
                } else {
                    GeoLogUtils.logDebug("血氧监测模式设置失败")
                }
            }

            28 -> {
                GeoLogUtils.logDebugTagged("saveTempRemidns", "体温报警=$code")
            }
           else -> {
               if (code == 0) {

                   GeoLogUtils.logDebug("重置成功")
               } else {

                   GeoLogUtils.logDebug("重置失败")
               }
            }
        }
    }

    /**
     * Stores the opposite of isChecked under is_open_in_app_message, then passes that same value
     * to TelephonyUtils, so the preference and the live setting match.
     */
    override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
        val defaultType = SystemSetActivity.DEFAULT_TYPE

        var map = isChecked.not()
        SharedPrefsUtils.putValue(map, "is_open_in_app_message")
        TelephonyUtils.getSharedInstance().setInAppMessageOpen(map)
    }

    /**
     * Used as a Play services task listener; it only logs the outcome, with success logged under
     * the GoogleFitHistory tag.
     */
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            GeoLogUtils.logDebugTagged("GoogleFitHistory", "Data insert was successful!")
        } else {
            // On failure, the task's exception is passed to Log.e with the message.
            Log.e(
                "GoogleFitHistory", "There was a problem inserting the dataset.",
                task.exception
            )
        }
    }

    override fun onActionDetails(info: CRPActionDetailsInfo?) {
        GeoLogUtils.logDebug("CPRRingManager onActionDetails  $info  ")
    }

    /**
     * Resolves the address to a device on the default adapter, and getRemoteDevice throws
     * IllegalArgumentException for a malformed address. The device manager then connects, the
     * address is saved under contact_call_bt_address, and a bond is requested only when the check
     * below passes.
     */
    override fun onAddress(address: String) {
        val remoteDevice =
            BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        GeoLogUtils.logDebug("receiveBTDada: remoteDevice = $remoteDevice address=$address")

        DeviceConnector.getDeviceManager()
            .connect(OSportApplication.getAppContext(), remoteDevice)

        SharedPrefsUtils.putValue( remoteDevice.address, "contact_call_bt_address")

        // Below API 31 there is no BLUETOOTH_CONNECT and bonding goes ahead; from 31 it needs the
        // permission granted, without which createBond can throw SecurityException.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(
                OSportApplication.getAppContext(),
                "android.permission.BLUETOOTH_CONNECT"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            remoteDevice.createBond()
        }
    }

    override fun onBloodPressureChange(sbp: Int, dbp: Int) {
        // sbp 收缩压 dbp 舒张压
        BleLogHelper.logIntPair(sbp, dbp, "CPRRingManager onBloodOxygen ", " ")
        // Both values must lie in 1..254 inclusive. For example, 120 and 80 are saved and posted
        // as "120/80" with type update_type_bp_detect_end, while 0 or 255 in either value posts
        // the failure event and saves nothing.
        if (sbp in 1..254 && dbp in 1..254) {
            HealthRecordQuery.saveBloodPressure(sbp, dbp)


            app.callbacks.EventBus.getDefault()
                .post(EventMessage("update_type_bp_detect_end", "$sbp/$dbp"))
        } else {
            //测量失败

            val message = EventMessage()
            message.type = "END_TYPE_SETUP_FAILURE"
            app.callbacks.EventBus.getDefault().post(message)
        }
    }

    /**
     * MTU length changes are ignored.
     */
    override fun onChangeMtuLength(mtuLength: Int) {}

    /**
     * Over-the-air update state and type are only logged.
     */
    override fun onDfuState(state: CRPOtaState, type: CRPOtaType) {
        GeoLogUtils.logDebug("onDfuState $state $type")
    }

    /**
     * The samples are passed to logSpo2Signal as received.
     */
    override fun onGreenLightDataChange(data: IntArray) {
        VeepooManager.logSpo2Signal(data)

    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val default = DialCustomActivity.DEFAULT_POSITION

    }

    /**
     * Only logs the period and the start and end hour and minute read from info; nothing is stored
     * or sent back.
     */
    override fun onPeriodTime(period: Int, info: CRPPeriodTimeInfo) {
        val startHour = info.getStartHour()
        val startMinute = info.getStartMinute()
        val endHour = info.getEndHour()
        val endMinute = info.getEndMinute()



        GeoLogUtils.logDebug("抬手亮屏时间段 p0 " + period + ",startHour " + startHour + ",startMinute " + startMinute + ",endHour " + endHour + ",endMinute " + endMinute + "," + info)
    }

    /**
     * Each field is converted with toInt only for the log line; nothing is stored or sent back.
     */
    override fun onSedentaryReminderPeriod(info: CRPSedentaryReminderPeriodInfo) {
        val startHour = info.startHour.toInt()
        val endHour = info.endHour.toInt()
        val period = info.period.toInt()
        val steps = info.steps.toInt()

        GeoLogUtils.logDebug("SedentaryReminder startHour " + startHour + ",endHour " + endHour + ",period " + period + ",steps " + steps)
    }


    /**
     * 历史计步数据
     *
     * @param info 历史计步数据信息
     */
    override fun onStepsCategoryChange(info: CRPStepsCategoryInfo) {

        // Only logs the date type, interval and steps list; this data is not saved here.
        val dateType: CRPCategoryHistoryDay = info.dateType
        val timeInterval = info.timeInterval
        val stepsList = info.stepsList
        GeoLogUtils.logDebug("魔样历史计步 " + dateType + "  " + timeInterval + " " + stepsList)
    }

    /**
     * The wear state is only logged.
     */
    override fun onWearStateChange(isWear: Boolean) {
        BleLogHelper.logBoolean("CPRRingManager mCRPWearStateChangeListener ", isWear)
    }
}
