/*
 * Receives callbacks from two watch BLE SDKs (the crrepa and dravelio listener interfaces), a
 * watch-face push controller and an RxJava Single. It turns each callback into log lines, blocking
 * Realm writes through RealmDatabase.db.writeBlocking, SharedPrefsUtils values, or EventMessage
 * posts on the app EventBus. The constructor's mode value picks the behaviour wherever a callback
 * branches: accept uses it to choose the failure message, and onFail, onBloodOxygen,
 * onStressChange, onHistoryStressChange, onTimingInterval and onHistoryBloodOxygen switch on
 * particular values. Timed sample lists are given timestamps counted from local midnight before
 * they are stored. Every stored record fetches the account key from ComponentUtilsAliases.h() at
 * the moment it is written.
 */
package com.dradanor.orunningplus.manager

import android.content.Context
import app.settings.parcel.BatteryStatus
import com.crrepa.ble.conn.bean.CRPBloodOxygenInfo
import com.crrepa.ble.conn.bean.CRPHistoryStressInfo
import com.crrepa.ble.conn.bean.CRPSupportWorldClockInfo
import com.crrepa.ble.conn.bean.CRPTimingStressInfo
import com.crrepa.ble.conn.bean.CRPWorldClockInfo
import com.crrepa.ble.conn.callback.CRPDeviceMaxHeartRateCallback
import com.crrepa.ble.conn.callback.CRPRemoveBondCallback
import com.crrepa.ble.conn.listener.CRPBatterySavingChangeListener
import com.crrepa.ble.conn.listener.CRPBleECGChangeListener
import com.crrepa.ble.conn.listener.CRPBloodOxygenChangeListener
import com.crrepa.ble.conn.listener.CRPFileTransListener
import com.crrepa.ble.conn.listener.CRPFindPhoneListener
import com.crrepa.ble.conn.listener.CRPStressListener
import com.crrepa.ble.conn.listener.CRPWeatherChangeListener
import com.crrepa.ble.conn.listener.CRPWorldClockListener
import com.jieli.component.utils.ComponentUtilsAliases
import com.kct.bluetooth.callback.ClockDialPushCallback
import com.kct.bluetooth.conn.ClockDialPushController
import com.dravelio.ble.conn.bean.CRPActivityReminderInfo
import com.dravelio.ble.conn.bean.CRPDailyGoalsInfo
import com.dravelio.ble.conn.bean.CRPHistoryBloodOxygenInfo
import com.dravelio.ble.conn.bean.CRPTimingBloodOxygenInfo
import com.dravelio.ble.conn.bean.CRPTimingHrvInfo
import com.dravelio.ble.conn.bean.CRPTrainingDayGoalsInfo
import com.dravelio.ble.conn.listener.CRPActivityReminderListener
import com.dravelio.ble.conn.listener.CRPBatteryListener
import com.dravelio.ble.conn.listener.CRPGoalsListener
import com.dravelio.ble.conn.listener.CRPHrvChangeListener
import com.dravelio.ble.conn.listener.CRPStressChangeListener
import com.dravelio.ble.conn.type.CRPGoalsType
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.weight.DbWriteAction
import com.dradanor.orunningplus.function.weight.WeightDbWriter
import com.dradanor.orunningplus.function.trajectory.CallbackDispatcher
import com.dradanor.orunningplus.function.firmware.DeviceInfoRealmWriter
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import app.debug.BleLogHelper
import event.EventMessage
import rm.PhoneFinder
import functions.ValueConsumer
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import bluetooth.MultiModeListener
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * mode is fixed at construction and is the only field, so one instance behaves the same way for
 * every callback it gets. The companion instances below use modes 0–10, which only accept reads.
 * Modes 12, 13, 18 and 22 switch other callbacks and reach this class through the constructor.
 */
class CrpCallbackHandler(val mode: Int) : ValueConsumer<Any>, CRPWeatherChangeListener, CRPRemoveBondCallback,
    CRPBloodOxygenChangeListener, CRPDeviceMaxHeartRateCallback, CRPBatterySavingChangeListener,
    CRPBleECGChangeListener, CRPFindPhoneListener, CRPStressListener, CRPWorldClockListener, CRPFileTransListener,
    CRPBatteryListener, com.dravelio.ble.conn.listener.CRPBloodOxygenChangeListener, CRPActivityReminderListener,
    CRPGoalsListener, CRPStressChangeListener, CRPHrvChangeListener, SingleObserver<Any>, ClockDialPushCallback,
    MultiModeListener {

    /**
     * These are shared, stateless instances. The same object can be passed as an error consumer
     * wherever that failure kind happens, without creating a new handler each time.
     */
    companion object {
        /** The error side of a completed-or-failed watch write (the Fc contact sync): logs the failure. */
        @JvmField val completeAction: io.reactivex.rxjava3.functions.Consumer<Throwable> =
            io.reactivex.rxjava3.functions.Consumer { com.dradanor.orunningplus.utils.AppLogger.logDebug("watch write failed: $it") }

        @JvmField val healthSendErrorHandler = CrpCallbackHandler(0)     // 月经数据发送失败
        @JvmField val reminderSendErrorHandler = CrpCallbackHandler(1)   // 久坐提醒发送失败
        @JvmField val sportGoalErrorHandler = CrpCallbackHandler(2)      // 运动目标发送失败
        @JvmField val contactSendErrorHandler = CrpCallbackHandler(3)    // 联系人发送失败
        @JvmField val heartRateCheckErrorHandler = CrpCallbackHandler(4) // 心率自动检测发送失败
        @JvmField val notificationErrorHandler = CrpCallbackHandler(5)   // 通知发送失败
        @JvmField val alarmErrorHandler = CrpCallbackHandler(6)          // 闹钟添加出错
        @JvmField val syncDataErrorHandler = CrpCallbackHandler(7)       // 数据同步失败
        @JvmField val languageSyncErrorHandler = CrpCallbackHandler(8)   // 同步语言代码出错
        @JvmField val initNotificationErrorHandler = CrpCallbackHandler(9) // 初始化通知设置失败
        @JvmField val authInfoErrorHandler = CrpCallbackHandler(10)      // getAuthInfo 请求失败
    }

    /**
     * This is the error side of the battery query Single (SingleObserver). It only logs the
     * failure, so no battery event is posted when the query fails.
     */
    override fun onError(e: Throwable) {
        ComponentUtilsAliases.w("queryPower onError  ", e)
    }

    override fun onSuccess(o: Any) {
        // The cast assumes the Single emits a BatteryStatus. Any other type throws
        // ClassCastException before anything is logged or stored.
        val batteryStatus = o as BatteryStatus
        val builder = StringBuilder("getBatteryCount  ").append(batteryStatus.batteryCount).append("   getPercentage ")
        val percentage = batteryStatus.percentage
        BleLogHelper.logIntBuilder(percentage, builder)
        val model = HealthDataManager.getInstance().getDeviceInfo()
        // writeBlocking returns only after the write has finished. The sticky battery event below
        // therefore follows the stored value.
        RealmDatabase.db.writeBlocking(DbWriteAction(7, model, batteryStatus))
        app.callbacks.EventBus.getDefault().postSticky(EventMessage("UPDATE_TYPE_BATTERY", percentage))
    }

    /**
     * Only mode 12 logs the bond-removal failure. Every other mode ignores onFail without a trace.
     */
    override fun onFail() {
        when (mode) {
            12 -> {
                GeoLogUtils.logDebug("CRPRemoveBondCallback: 通知⼿表删除 BT 配对信息失败")
            }
            else -> {}
        }
    }

    /**
     * This logs success in every mode, unlike onFail, which logs only in mode 12.
     */
    override fun onSuccess() {
        GeoLogUtils.logDebug("CRPRemoveBondCallback: 通知⼿表删除 BT 配对信息成功")
    }

    private fun doNothing() {}

    override fun onECGChange(ecg: IntArray) {  }

    override fun onMeasureComplete() {  }

    override fun onTransCpmplete(date: Date) {  }

    /**
     * This pairs with onError, which posts the same DIAL_SEND_END type with false. Subscribers
     * tell the outcome apart by the boolean payload.
     */
    override fun onSuccess(dialPush: ClockDialPushController) {
        app.callbacks.EventBus.getDefault().post(EventMessage("DIAL_SEND_END", true))
    }

    override fun onCancel() {

    }

    override fun onError(controller: ClockDialPushController, error: Throwable?) {
        GeoLogUtils.logDebug("--- fundomanager  DIAL_SEND_END  false")
        app.callbacks.EventBus.getDefault().post(EventMessage("DIAL_SEND_END", false))
        GeoLogUtils.logError("推送失败  $error")
    }

    /**
     * A cancelled push posts no DIAL_SEND_END event, so anything waiting on the push outcome hears
     * nothing for a cancel.
     */
    override fun onCancelled(controller: ClockDialPushController) {}

    /**
     * DIAL_SEND_START is posted with no payload. It opens the START → PROGRESS → END sequence that
     * onProgress and onSuccess/onError complete.
     */
    override fun onPreparing(controller: ClockDialPushController) {
        GeoLogUtils.logDebug("fundo onPreparing")
        app.callbacks.EventBus.getDefault().post(EventMessage().apply {
            this.type = "DIAL_SEND_START"
        })
    }

    override fun onValidating(controller: ClockDialPushController) {
        GeoLogUtils.logDebug("onValidating onPreparing")
    }

    override fun onProgress(controller: ClockDialPushController, progress: Int) {
        app.callbacks.EventBus.getDefault().post(EventMessage("DIAL_SEND_PROGRESS", progress))
    }

    override fun onError(code: Int) {

    }

    /**
     * Every branch casts o to Throwable, so a non-Throwable value throws ClassCastException. Modes
     * 0–9 each have their own message. Mode 10 and any other value fall to the else branch, which
     * logs the getAuthInfo text without the error itself.
     */
    override fun accept(o: Any) {
        when (mode) {
            0 -> {
                val e = o as Throwable
                ComponentUtilsAliases.w(" 和唐月经发送成功失败  \n  ", e)
            }

            1 -> {
                val e = o as Throwable
                ComponentUtilsAliases.w(" 久坐提醒发送失败  \n  ", e)
            }

            2 -> {
                val e = o as Throwable
                ComponentUtilsAliases.w("运动目标发送失败  ", e)
            }

            3 -> {
                val e = o as Throwable
                GeoLogUtils.logDebug("联系人发送失败  $e")
            }

            4 -> {
                val e = o as Throwable
                ComponentUtilsAliases.w(" 心率自动检测发送失败  \n  ", e)
            }

            5 -> {
                val e = o as Throwable
                ComponentUtilsAliases.w(" notification send error  ", e)
            }

            6 -> {
                val e = o as Throwable
                ComponentUtilsAliases.w("闹钟添加出错   ", e)
            }

            7 -> {
                val e = o as Throwable
                GeoLogUtils.logError("Sync Data Failed  $e")
                // Mode 7, like mode 9, also prints the full stack trace after logging, in addition
                // to the one-line message.
                e.printStackTrace()
            }

            8 -> {
                val e = o as Throwable
                ComponentUtilsAliases.w("同步语言代码出错  ", e)
            }

            9 -> {
                val e = o as Throwable
                GeoLogUtils.logDebug("初始化通知设置失败")
                e.printStackTrace()
            }

            else -> {
                // The cast result is discarded. It still fails fast on a non-Throwable argument,
                // like the other branches.
                o as Throwable
                GeoLogUtils.logDebug("getAuthInfo请求失败！！！")
            }
        }
    }

    /**
     * Only status 0 writes the device record and posts FIRMWARE_UPDATE_END with true. Any other
     * status posts nothing, so no failure event is produced here.
     */
    override fun onSendStatus(status: Int) {
        if (status == 0) {
            val model = HealthDataManager.getInstance().getDeviceInfo()
            RealmDatabase.db.writeBlocking(DeviceInfoRealmWriter(model, 11))
            app.callbacks.EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", true))
        }
    }

    override fun onSendProgress(progress: Double) {
        GeoLogUtils.logDebug("新升级升级进度：$progress")
        // progress is multiplied by 100 before posting, so 0.42 is posted as 42.0.
        app.callbacks.EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_PROGRESS", progress * 100))
    }

    override fun onBloodOxygen(bloodOxygen: Int) {
        when (mode) {
            13 -> {
                // Mode 13 stores readings from 1 to 254 without logging and posts no event. Values
                // of 0 or 255 and above are dropped without a trace.
                if (bloodOxygen in 1..254){
                    val accountKey = ComponentUtilsAliases.h()
                    if (bloodOxygen > 0) {
                        RealmDatabase.db.writeBlocking(HealthWriteAction(accountKey, bloodOxygen, 3))
                    }
                }
            }
            else -> {
                BleLogHelper.logIntString(bloodOxygen, "CPRRingManager onBloodOxygen ")
                // Out of range in the other modes, for example 0 or 255, posts
                // END_TYPE_SETUP_FAILURE instead of the SpO2 end event. A reading of 98 is stored
                // and then posted with its value.
                if (bloodOxygen in 1..254){
                    val accountKey = ComponentUtilsAliases.h()
                    if (bloodOxygen > 0) {
                        RealmDatabase.db.writeBlocking(HealthWriteAction(accountKey, bloodOxygen, 3))
                    }
                    app.callbacks.EventBus.getDefault().post(EventMessage("update_type_spo2_detect_end", bloodOxygen))
                } else {
                    app.callbacks.EventBus.getDefault().post(EventMessage().apply {
                        type = "END_TYPE_SETUP_FAILURE"
                    })
                }
            }
        }
    }

    override fun onHeartRate(heartRate: Int, enable: Boolean) {
        GeoLogUtils.logDebug("mCRPDeviceMaxHeartRateCallback$heartRate  $enable")
        // The threshold and the on/off flag are saved as separate preference keys. Both are
        // overwritten on every callback.
        SharedPrefsUtils.apply {
            putValue(heartRate, "hr_early_warning_value")
            putValue(enable, "is_hr_early_warning_open")
        }
    }

    override fun onBatterSaving(enable: Boolean) {
        BleLogHelper.logBoolean("onBatterSaving ", enable)
        SharedPrefsUtils.apply {
            putValue(enable, "battery_saving_model_open")
            // IS_WRIST is always stored as the opposite of the saving flag. Enabling battery
            // saving writes false, and disabling it writes true.
            putValue(!enable, "IS_WRIST")
        }
        // Two events follow each change, first UPDATE_TYPE_REMIND and then battery_saving_mode, so
        // listeners of either type refresh.
        app.callbacks.EventBus.getDefault().post(EventMessage().apply { type = "UPDATE_TYPE_REMIND" })
        app.callbacks.EventBus.getDefault().post(EventMessage().apply { type = "battery_saving_mode" })
    }

    override fun onBattery(battery: Int) {
        BleLogHelper.logIntString(battery, "CPRRingManager CRP onBattery ")
        // Readings of 101 or more are dropped before any write. For example, 100 is stored and
        // posted, while 255 is only logged.
        battery.takeIf {
            it < 101
        }?.also {batterNum ->
            val model = HealthDataManager.getInstance().getDeviceInfo()
            RealmDatabase.db.writeBlocking(DeviceInfoUpdater(model, batterNum, 1))
            app.callbacks.EventBus.getDefault().postSticky(EventMessage("UPDATE_TYPE_BATTERY", batterNum))
        }
    }

    override fun onRealTimeBattery(current: Int, total: Int) {
        BleLogHelper.logIntPair(current, total, "CPRRingManager CRP onRealTimeBattery== ", "  ")
    }

    override fun onSupportWorldClock(info: CRPSupportWorldClockInfo?) {
        GeoLogUtils.logDebug("CRPSupportWorldClockInfo:" + info)
        // The world_clock flag is set to true even when info is null. The maximum count is stored
        // only when info and maxCount are both present.
        SharedPrefsUtils.putValue(true, "world_clock")
        info?.maxCount?.let {
            SharedPrefsUtils.putValue(info.maxCount, "world_clock_max_size")
        }
    }

    override fun onWorldClock(info: CRPWorldClockInfo?) {
        GeoLogUtils.logDebug("CRPWorldClockInfo" + info)
        // A clock entry is written only when info and its id are non-null. Otherwise the callback
        // only logs.
        info?.id?.let {
            RealmDatabase.db.writeBlocking(CallbackDispatcher(info, 4))
        }
    }

    override fun onUpdateWeather() {
        DeviceDataManager.getInstance().syncWeather()
    }

    override fun onTempUnitChange(unit: Int) {
        BleLogHelper.logIntString(unit, "天气单位切换 ")
    }

    override fun onFindPhone() {
        GeoLogUtils.logDebug("输出onFindPhoneComplete开始查找手机")
        val context: Context = AppContextHolder.getAppContext()
        // PhoneFinder.instance is created lazily with double-checked locking on the class.
        // Concurrent callbacks therefore share one finder instead of each building its own.
        if (PhoneFinder.instance == null) {
            synchronized(PhoneFinder::class.java) {
                if (PhoneFinder.instance == null) {
                    PhoneFinder.instance = PhoneFinder(context)
                }
            }
        }
        PhoneFinder.instance?.start()
    }

    override fun onFindPhoneComplete() {
        GeoLogUtils.logDebug("输出onFindPhoneComplete查找手机结束")
        val context: Context = AppContextHolder.getAppContext()
        // The finder is created here too if it is missing, so stop() always has an instance to act
        // on, even when no find was started in this process.
        if (PhoneFinder.instance == null) {
            synchronized(PhoneFinder::class.java) {
                if (PhoneFinder.instance == null) {
                    PhoneFinder.instance = PhoneFinder(context)
                }
            }
        }
        PhoneFinder.instance?.stop()
    }

    override fun onTimingStressStateChange(open: Boolean) {

    }

    override fun onSupportStress(support: Boolean) {

    }

    override fun onTimingStressChange(info: CRPTimingStressInfo?) {
        GeoLogUtils.logDebug( "onTimingStressChange: $info")
        val date = Date()
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        // MILLISECOND is not cleared, so dividing by 1000 drops the leftover milliseconds.
        // Multiplying back by 1000 later gives midnight on a whole second.
        val startTime = calendar.time.time / 1000
        info?.apply {
            // 从当天零点起，每 30 分钟一个数据点
            this.list?.forEachIndexed { index, element ->
                val dateTime = Date(startTime * 1000 + 1800000 * (index + 1))
                // Zero or negative samples are skipped, but the index still advances, so later
                // samples keep their slots. With this offset, index 0 falls at 00:30 and index 47
                // at the next midnight.
                if (element.toInt() > 0) {
                    val stress = element.toInt()
                    val accountKey = ComponentUtilsAliases.h()
                    // The argument 1 separates these timed records from the history records below,
                    // which pass 0.
                    RealmDatabase.db.writeBlocking(PressureRecordWriter(stress, 1, accountKey, dateTime))
                }
            }
        }
    }

    override fun onStressChange(stress: Int) {
        when (mode) {
            // Mode 18 only logs the value. The other modes post either the stress end event for
            // 1–254 or END_TYPE_SETUP_FAILURE.
            18 -> {
                BleLogHelper.logIntString(stress, "onStressChange: ")
            }
            else -> {
                BleLogHelper.logIntString(stress, "CPRRingManager onStressChange ")
                if (stress in 1..254) {
                    app.callbacks.EventBus.getDefault().post(EventMessage("update_type_stress_stop_detect_end", stress))
                } else {
                    app.callbacks.EventBus.getDefault().post(EventMessage().apply {
                        type = "END_TYPE_SETUP_FAILURE"
                    })
                }
            }
        }
    }

    override fun onGoalsAchieved(type: CRPGoalsType) {
        GeoLogUtils.logDebug("CPRRingManager onGoalsAchieved $type")
    }

    override fun onTrainingDayGoals(info: CRPTrainingDayGoalsInfo?) {
        GeoLogUtils.logDebug("CPRRingManager onTrainingDayGoals $info")
    }

    override fun onHistoryStressChange(list: MutableList<Any?>?) {
        when (mode) {
            18 -> {
                ComponentUtilsAliases.y("historyStressList: ", list)
                // Mode 18 casts items to the crrepa history type, and other modes cast to the
                // dravelio type. An item of the other library's type throws ClassCastException.
                list?.forEach { item ->
                    val info = item as CRPHistoryStressInfo
                    // The timestamp is rebuilt from its fields. Calendar months count from 0,
                    // hence month - 1, so a month of 3 becomes index 2 (March).
                    val year = DateUtils.getYear(info.date)
                    val month = DateUtils.getMonth(info.date)
                    val day = DateUtils.getDay(info.date)
                    val hour = DateUtils.getHour(info.date)
                    val min = DateUtils.getMinute(info.date)
                    val second = DateUtils.getSecond(info.date)
                    val stress = info.stress
                    if (stress<=0){
                        // return@forEach works like continue here: it skips a non-positive sample
                        // and moves on to the next item instead of leaving the method.
                        return@forEach
                    }
                    val calendar = Calendar.getInstance()
                    // set() with six fields leaves the calendar's current millisecond in place, so
                    // the stored time carries the millisecond of the moment it was processed.
                    calendar.set(year, month - 1, day, hour, min,second)
                    val time = calendar.time
                    val accountKey = ComponentUtilsAliases.h()
                    RealmDatabase.db.writeBlocking(PressureRecordWriter(stress, 0, accountKey, time))
                }
            }
            else -> {
                ComponentUtilsAliases.y("CPRRingManager onHistoryStressChange ", list)
                list?.forEach { item ->
                    val info = item as com.dravelio.ble.conn.bean.CRPHistoryStressInfo
                    // This branch matches the mode 18 branch step for step. Only the cast type and
                    // the log label differ, so a change to one branch usually belongs in both.
                    val year = DateUtils.getYear(info.date)
                    val month = DateUtils.getMonth(info.date)
                    val day = DateUtils.getDay(info.date)
                    val hour = DateUtils.getHour(info.date)
                    val min = DateUtils.getMinute(info.date)
                    val second = DateUtils.getSecond(info.date)
                    val stress = info.stress
                    if (stress<=0){
                        return@forEach
                    }
                    val calendar = Calendar.getInstance()
                    calendar.set(year, month - 1, day, hour, min,second)
                    val time = calendar.time
                    val accountKey = ComponentUtilsAliases.h()
                    RealmDatabase.db.writeBlocking(PressureRecordWriter(stress, 0, accountKey, time))
                }
            }
        }
    }

    override fun onHrv(hrv: Int) {
        BleLogHelper.logIntString(hrv, "CPRRingManager onHrv ")
        // Values 1–254 are stored and posted with update_type_hrv_detect_end. Anything else, such
        // as 0, posts END_TYPE_SETUP_FAILURE instead.
        if (hrv in 1..254){
            val accountKey = ComponentUtilsAliases.h()
            RealmDatabase.db.writeBlocking(HealthWriteAction(hrv, accountKey, 2))
            app.callbacks.EventBus.getDefault().post(EventMessage("update_type_hrv_detect_end", hrv))
        } else {
            app.callbacks.EventBus.getDefault().post(EventMessage().apply {
                this.type = "END_TYPE_SETUP_FAILURE"
            })
        }
    }

    override fun onTimingInterval(interval: Int) {
        when (mode) {
            22 -> {
                GeoLogUtils.logDebug("CPRRingManager BloodOxygen onTimingInterval $interval")
                // Mode 22 turns the single interval into a full-day schedule from 00:00 to 23:59.
                // An interval of 6 is saved as enabled with interval 30, and 0 is saved as
                // disabled with interval 0.
                val result = HashMap<String, Any?>().apply {
                    this["enable"] = interval > 0
                    this["interval"] = interval * 5
                    this["startHour"] = 0
                    this["startMin"] = 0
                    this["endHour"] = 23
                    this["endMin"] = 59
                }
                ChildTaskUtils.logWithSuffix(StringBuilder("保存自定检测 ").append(result), " 12")
                val accountKey = ComponentUtilsAliases.h()
                RealmDatabase.db.writeBlocking(WeightDbWriter(accountKey, 12, result, 1))
            }
            else -> {
                BleLogHelper.logIntString(interval, "CPRRingManager Hrv onTimingInterval ")
            }
        }
    }

    override fun onTimingHrv(p0: CRPTimingHrvInfo?) {
        GeoLogUtils.logDebug("CPRRingManager onTimingHrv $p0")
        val hrvList = p0?.hrvList
        GeoLogUtils.logDebug("onTemptureDataListDataChange:" + hrvList?.size.toString())
        if (hrvList!=null && hrvList.isNotEmpty()){
            // 按数据个数平分一天的分钟数
            val spaceTime = 24 * 60 / hrvList.size
            val time = Date()
            // The non-null assertion holds because hrvList came from p0. The historyDay ordinal
            // selects how far back getPastDate moves from today, and the result is then set to
            // midnight.
            val historyDate = DateUtils.getPastDate(p0!!.historyDay.ordinal, time)
            val calendar = Calendar.getInstance()
            calendar.time = historyDate
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            val startTime = calendar.time.time / 1000
            hrvList.forEachIndexed { index, bpm ->
                if (bpm!=null && bpm > 0) {
                    // index * spaceTime never exceeds 1440, so the Int product stays at or below
                    // 86,400,000 milliseconds. For example, 48 values give a spacing of 30,
                    // placing index 0 at 00:00 and index 47 at 23:30.
                    val dateTime = Date(startTime * 1000 + 60000 * index * spaceTime)
                    val accountKey = ComponentUtilsAliases.h()
                    val dateNumber = DateUtils.getDateNumber(dateTime)
                    RealmDatabase.db.writeBlocking(HealthRecordWriteAction(bpm, accountKey, dateNumber, dateTime, 3))
                }
            }
            // The update_type_hrv event is posted once after the loop, even when every sample was
            // skipped as null or non-positive.
            app.callbacks.EventBus.getDefault().post(EventMessage().apply {
                type = "update_type_hrv"
            })
        }
    }

    override fun onTimingBloodOxygen(info: CRPTimingBloodOxygenInfo?) {
        GeoLogUtils.logDebug("CPRRingManager onTimingBloodOxygen $info")
        val date = Date()
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val startTime = calendar.time.time / 1000
        info?.apply {
            // spaceTime is null when the list is null or empty, which skips the loop.
            val spaceTime = if (!list.isNullOrEmpty()){
                // This uses integer division. For example, 96 samples give 15 minutes and 7
                // samples give 205, so the last slot ends before midnight.
                24 * 60 / list.size
            }else{
                null
            }
            spaceTime?.also { space ->
                GeoLogUtils.logDebug("CPRRingManager onTimingBloodOxygen 时间间隔 ${list.size} $space")
                info.list.forEachIndexed { index, element ->
                    if (element.toInt() > 0) {
                        // Unlike the 30-minute lists, these offsets start at index 0, so the first
                        // sample is stamped exactly at midnight.
                        val dateTime = Date(startTime * 1000 + 60000 * index * space)
                        val bloodOxygen = element.toInt()
                        if (bloodOxygen>0){
                            val accountKey = ComponentUtilsAliases.h()
                            val dateNumber = DateUtils.getDateNumber(dateTime)
                            val resultRef = kotlin.jvm.internal.Ref.BooleanRef()
                            // A fresh BooleanRef is created for each write and passed in with the
                            // account key, value, time and date number.
                            RealmDatabase.db.writeBlocking(WriteRecordAction(accountKey, bloodOxygen, dateTime, resultRef, dateNumber))
                        }
                    }
                }
            }
        }
    }

    override fun onContinueBloodOxygen(info: CRPBloodOxygenInfo?) {
        GeoLogUtils.logDebug("onContinueBloodOxygen $info")
        val date = Date()
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val startTime = calendar.time.time / 1000
        info?.apply {
            // 从当天零点起，每 30 分钟一个数据点
            info.list?.forEachIndexed { index, element ->
                val dateTime = Date(startTime * 1000 + 1800000 * (index + 1))
                // With the offset of index + 1, index 0 is stamped 00:30 and index 47 the
                // following midnight. Non-positive samples keep their slot but are not stored.
                if (element.toInt() > 0) {
                    val bloodOxygen = element.toInt()
                    if (bloodOxygen>0){
                        val accountKey = ComponentUtilsAliases.h()
                        val dateNumber = DateUtils.getDateNumber(dateTime)
                        val resultRef = kotlin.jvm.internal.Ref.BooleanRef()
                        RealmDatabase.db.writeBlocking(WriteRecordAction(accountKey, bloodOxygen, dateTime, resultRef, dateNumber))
                    }
                }
            }
        }
    }

    override fun onContinueState(open: Boolean) {
        BleLogHelper.logBoolean("CRPBloodOxygenChangeListener onContinueState ", open)
    }

    override fun onHistoryHrv(list: MutableList<Any?>?) {
        ComponentUtilsAliases.y("CPRRingManager onHistoryHrv ", list)
    }

    override fun onHistoryBloodOxygen(list: MutableList<Any?>?) {
        when (mode) {
            13 -> {
                GeoLogUtils.logDebug("onHistoryBloodOxygen ${list?.size}")
                val emptyList = ArrayList<Any?>()
                // Mode 13 passes the whole list, together with a new empty ArrayList, to
                // HealthDataSyncTask on a new thread. The callback thread therefore does not wait
                // on that processing.
                Thread(HealthDataSyncTask(0, emptyList, list)).start()
            }
            else -> {
                GeoLogUtils.logDebug("CPRRingManager onHistoryBloodOxygen ${list?.size.toString()}")
                list?.forEach { item ->
                    val historyBloodOxygenInfo = item as CRPHistoryBloodOxygenInfo
                    // Each item is cast to the dravelio history type, and a foreign item throws
                    // ClassCastException. Records carry their own date, so no midnight offset is
                    // computed, and non-positive values are skipped.
                    val bloodOxygen = historyBloodOxygenInfo.bo
                    val date = historyBloodOxygenInfo.date
                    if (bloodOxygen>0){
                        val accountKey = ComponentUtilsAliases.h()
                        val dateNumber = DateUtils.getDateNumber(date)
                        val resultRef = kotlin.jvm.internal.Ref.BooleanRef()
                        RealmDatabase.db.writeBlocking(WriteRecordAction(accountKey, bloodOxygen, date, resultRef, dateNumber))
                    }
                }
            }
        }

    }

    override fun onSupportSleepBloodOxygen(support: Boolean) {
        BleLogHelper.logBoolean("CPRRingManager onSupportSleepBloodOxygen ", support)
    }

    override fun onTimingMeasure(p0: Int) {
        BleLogHelper.logIntString(p0, "onTimingMeasure ")
        // Same 1–254 range as onBloodOxygen in mode 13. The value is stored but no event is
        // posted, so nothing reports completion.
        if (p0 in 1..254){
            val accountKey = ComponentUtilsAliases.h()
            if (p0 > 0) {
                RealmDatabase.db.writeBlocking(HealthWriteAction(accountKey, p0, 3))
            }
        }
    }

    /**
     * The Disposable is not kept, so the battery query Single cannot be disposed through this
     * handler.
     */
    override fun onSubscribe(d: Disposable) {
    }

    override fun onTransProgressStarting() {
        GeoLogUtils.logDebug("sendContacts: onTransProgressStarting")
    }

    override fun onTransProgressChanged(percent: Int) {
        // Transfer progress for contacts is only logged. Unlike dial pushes, no progress event
        // reaches the EventBus.
        BleLogHelper.logIntString(percent, "sendContacts: onTransProgressChanged position = 0 ,percent = ")
    }

    override fun onTransCompleted() {
        GeoLogUtils.logDebug("sendContacts: onTransCompleted")
    }

    override fun onActivityReminderDetails(info: CRPActivityReminderInfo?) {
        GeoLogUtils.logDebug( "CPRRingManager onActivityReminderDetails $info")
    }

    override fun onActivityReminder() {
        GeoLogUtils.logDebug( "CPRRingManager onActivityReminder")
    }

    /**
     * Goal and reminder details from the dravelio listeners are only logged. Nothing is stored or
     * posted for them.
     */
    override fun onDailyGoals(info: CRPDailyGoalsInfo?) {
        GeoLogUtils.logDebug( "CPRRingManager onDailyGoals $info")
    }

}
