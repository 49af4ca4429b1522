/*
 * Receives callbacks from the ring's keepfit service over Binder IPC and turns them into log
 * lines, shared-preference flags, blocking Realm writes, event-bus messages and broadcasts.
 * onTransact reads each transaction code's arguments from the Parcel in the order the sender wrote
 * them and calls the matching callback, so the dispatcher and the sending side must change
 * together. All state that the callbacks share lives on the JRingManager passed in as session.
 * That includes remoteService, used to send commands back to the device; the step, heart-rate and
 * sleep buffers that onDayData fills and onDayDataEnd flushes; and the baselines that onSportData
 * uses while a measurement runs. A successful connection in onConnectStateChanged writes default
 * capability flags, configures the client and starts syncing through remoteService, and binds the
 * sample service once; onBandFunctionSupport may later overwrite those flags.
 */
package com.dradanor.orunningplus.manager

import app.callbacks.MultiCallbackHandler
import alert.PhoneAlert
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import bleutils.ByteHexUtils
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.connect.DeviceProductWriter
import com.dradanor.orunningplus.function.firmware.DeviceInfoRealmWriter
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateFormats
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.sxr.sdk.ble.keepfit.aidl.BleClientOption
import com.sxr.sdk.ble.keepfit.aidl.DeviceProfile
import com.sxr.sdk.ble.keepfit.aidl.ECardInfo
import com.sxr.sdk.ble.keepfit.aidl.ECardInfoItem
import com.sxr.sdk.ble.keepfit.aidl.SmsRspInfo
import com.sxr.sdk.ble.keepfit.aidl.SmsRspInfoItem
import app.database.RealmDatabase
import app.callbacks.EventDispatcher
import keepfit.RemoteService
import keepfit.ServiceCallback
import keepfit.ServiceCallbackProxy
import event.EventMessage
import text.RegexMatcher
import text.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * This object is both the Binder that receives transactions and the callback implementation they
 * are dispatched to. The session field is exposed as a JVM field, and its members are read and
 * mutated from the Binder threads that deliver these calls.
 */
class ServiceCallbackStub(@JvmField val session: JRingManager) : Binder(), ServiceCallback {

    init {
        // Registering this object under the IServiceCallback descriptor lets asInterface hand back
        // this same instance when caller and callee share a process, with no parceling.
        this.attachInterface(this, "com.sxr.sdk.ble.keepfit.aidl.IServiceCallback")
    }

    /**
     * The Binder and the callback are the same object, so the interface's binder is this instance
     * itself.
     */
    override fun asBinder(): IBinder {
        return this
    }

    override fun onSdkAuthResult(n: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onAuthSdkResult $n")
    }

    override fun onDeviceAuthResult(n: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onAuthDeviceResult $n")
    }

    override fun onNotifySet(n: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onSetNotify $n")
    }

    override fun onAlarmSet(n: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onSetAlarm $n")
    }

    override fun onDeviceModeSet(deviceMode: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onSetDeviceMode result:$deviceMode")
    }

    /**
     * The result is treated as a heart-rate reading. Only values from 1 to 254 are saved as a
     * daily record stamped with the current time, so 0 or 255 is only logged.
     */
    override fun onAutoHeartMode(i: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("setAutoHeartMode result:$i")
        if (i in 1..254) {
            HealthRecordQuery.saveDailyRecord(i, Date())
        }
    }

    /**
     * Connection events drive the whole session setup. Only a successful connection with a known
     * MAC does any work, and it kicks off the sync that later produces the onDayData and
     * onDeviceInfo callbacks.
     */
    override fun onConnectStateChanged(connectState: Int) {
        val tag = LogTags.tag
        val session = this.session
        GeoLogUtils.logDebug("onConnectStateChanged " + session.bluetoothMacAddress + " state " + connectState + " connectFlag  0")
        // The method returns unless the session has a non-empty MAC and the state is at least 2. A
        // state above 2 matches no branch below and does nothing.
        if (session.bluetoothMacAddress == null || session.bluetoothMacAddress!!.isEmpty() || connectState < 2) {
            return
        }

        when (connectState) {
            0 -> {
                AccountManager.getUserManager().updateConnectState("CONNECTION_FAILED")
            }
            1 -> {
                AccountManager.getUserManager().updateConnectState("CONNECTIONNTING")
            }
            // On success the user manager is told first, then remoteService is marked connected
            // and set to state 0, before the preferences and the sync sequence below.
            2 -> {
                AccountManager.getUserManager().updateConnectState("CONNECTION_SUCCESS")
                session.remoteService?.setConnected()
                session.remoteService?.setState(0)

                // These writes set optimistic defaults before the device reports its features. The
                // value 13 is 8 + 4 + 1, the sum onBandFunctionSupport computes when all three of
                // its checked flags are set, and 16 is the value it stores when results[5] is
                // true. A later onBandFunctionSupport with a positive result overwrites all of
                // them except device_ring.
                SharedPrefsUtils.putValue(java.lang.Boolean.valueOf(true), "device_ring")
                SharedPrefsUtils.putValue(java.lang.Boolean.valueOf(true), "support_fit_bp")
                SharedPrefsUtils.putValue(java.lang.Boolean.valueOf(true), "device_support_hr")
                SharedPrefsUtils.putValue(java.lang.Long.valueOf(13), "oplayer_device_function_long")
                SharedPrefsUtils.putValue(java.lang.Integer.valueOf(16), "is_support_health_data_type")

                // Calls p() on the session timer and then passes o() a SessionDelayedTask for this
                // session together with 5000L. Both calls are skipped if the timer is null.
                session.mTimeOutTimer?.p()
                session.mTimeOutTimer?.o(5000L, SessionDelayedTask(session, 0))

                val bleMac = com.jieli.component.utils.ComponentUtilsAliases.h()
                // The query returns RemindModel rows with this MAC, remind set to true and type 3,
                // and keeps the last one, or null when there are none.
                val remindModel = RealmDatabase.db.query(
                            RemindModel::class,
                            "bleMac == \$0 AND remind == \$1 AND type == \$2",
                            *arrayOf<Any>(bleMac, true, 3)
                        ).find().toList().lastOrNull()
                if (remindModel == null) {
                    RemindModel()
                }
                // The profile's fields are filled with fixed values. It goes to the service inside
                // a BleClientOption whose first argument is null.
                val deviceProfile = DeviceProfile()

                deviceProfile.a = true
                deviceProfile.b = true
                deviceProfile.c = false
                deviceProfile.d = 22
                deviceProfile.e = 8
                deviceProfile.f = 0
                deviceProfile.g = 0
                deviceProfile.h = false
                deviceProfile.i = true
                deviceProfile.j = 0
                deviceProfile.k = 2

                val bleClientOption = BleClientOption(null, deviceProfile)
                session.remoteService?.setClientOption(bleClientOption)

                // After the client option is set, remoteService is asked in turn to start data
                // sync, then (further down) for device info, then for a health-data sync. Each
                // call is skipped if remoteService is null.
                session.remoteService?.startDataSync()

                val deviceInfoSetting = AccountManager.getUserManager().getSavedDevice()
                // writeBlocking keeps the Binder thread waiting until this Realm transaction on
                // the saved device commits.
                RealmDatabase.db.writeBlocking(
                    DeviceInfoRealmWriter(
                        deviceInfoSetting,
                        8
                    )
                )

                // This flag is set on connect and again after onDayDataEnd finishes type 3.
                session.canQueryBeforeDays = true

                session.remoteService?.getDeviceInfo()

                session.remoteService?.syncHealthData()

                // todayQuery runs with the current time, after the sync requests above have been
                // sent.
                session.todayQuery(Date())

                // The flag is set before bindService and stays true whatever bindResult is, so
                // later successful connections never bind again.
                if (!session.isServiceBound) {
                    session.isServiceBound = true
                    // The intent has the RemoteService class name as its action and an explicit
                    // package and class, so it targets that one service component.
                    val serviceIntent = Intent(RemoteService::class.java.name)
                    serviceIntent.setClassName(
                        "com.dradanor.smartdcu",
                        "com.dradanor.orunningplus.manager.jring.SampleBleService"
                    )
                    // BIND_AUTO_CREATE creates the service if it is not running. The connection
                    // callbacks go to the session's serviceConnection, and the boolean result is
                    // only logged.
                    val bindResult = AppContextHolder.getAppContext().bindService(
                        serviceIntent,
                        session.serviceConnection, Context.BIND_AUTO_CREATE
                    )
                    GeoLogUtils.logDebug("bResult=" + bindResult)
                }
            }
        }

    }

    override fun onOtaInfo(version: String, path: String, isUpdate: Boolean) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onGetOtaInfo", "isUpdate $isUpdate version $version path $path")
    }

    override fun onOtaUpdate(step: Int, progress: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onGetOtaUpdate", "step $step progress $progress")
    }

    override fun onGoalStepSet(i: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onSetGoalStep", "result:$i")
    }

    override fun onDeviceNameSet(result: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onSetDeviceName", "result $result")
    }

    override fun onUserInfoSet(i: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onSetUserInfo $i")
    }

    override fun onPhoneModeSet(i: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onSetPhontMode result:$i")
    }

    override fun onDeviceInfoSet(i: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onSetDeviceInfo $i")
    }

    override fun onTemperatureModeSet(result: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onSetTemperatureMode", "result $result")
    }

    override fun onAntiLostSet(result: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onSetAntiLost", "result:$result")
    }

    override fun onPhoneVolumeGet() {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onGetPhoneVolume")
    }

    /**
     * All eleven values are joined with commas in argument order. For example, type "A", id "B"
     * and all numbers 0 give "A,B,0,0,0,0,0,0,0,0,0".
     */
    override fun onDialInfo(
        productType: String,
        productId: String,
        value: Int,
        n1: Int,
        n2: Int,
        n3: Int,
        n4: Int,
        n5: Int,
        n6: Int,
        n7: Int,
        n8: Int
    ) {
        val sb = StringBuilder()
        sb.append(productType)
        sb.append("," + productId)
        sb.append("," + value)
        sb.append(",$n1,$n2")
        sb.append(",$n3,$n4,$n5")
        sb.append(",$n6,$n7")
        sb.append(",$n8")
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onGetDeviceDial", sb.toString())
    }

    override fun onReminderSet(n: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onSetReminder", "result $n")
    }

    override fun onReminderTextSet(n: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onSetReminderText", "result $n")
    }

    override fun onFemaleReminderSet() {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onSetFemaleReminder")
    }

    override fun onDialStateSet() {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onSetDeviceDialState", "")
    }

    override fun onWallpaperState() {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onSetDeviceWallpaperState", "")
    }

    override fun onDialCustomEdit() {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onEditDeviceDialCustom", "")
    }

    override fun onDialCustomInfo(
        n1: Int,
        n2: Int,
        n3: Int,
        n4: Int
    ) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onGetDeviceDialCustom $n1,$n2,$n3,$n4")
    }

    override fun onBpAdjustSet(value: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onSetBPAdjust", "result $value")
    }

    override fun onEcgModeSet(n1: Int, n2: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onSetEcgMode", "result $n1 state $n2")
    }

    override fun onEcgHistory(number: Int, timestamp: Long) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onGetEcgHistory", "timestamp $timestamp number $number")
    }

    override fun onEcgStartEnd(n1: Int, n2: Int, timestamp: Long) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onGetEcgStartEnd", "id $n1 state $n2 timestamp $timestamp")
    }

    override fun onRssiGet(value: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onGetDeviceRssi", "rssi $value")
    }

    override fun onLanguageSet(value: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onSetLanguage", "result:$value")
    }

    override fun onDeviceCodeSet(result: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onSetDeviceCode", "result $result")
    }

    override fun onCreateDeviceCode(i: Int) {
    }

    /**
     * The raw code bytes are logged as hex and nothing is stored.
     */
    override fun onDeviceCode(bytes: ByteArray?) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onGetDeviceCode", "bytes " + ByteHexUtils.toHex(bytes))
    }

    /**
     * Characteristic notifications and writes are only logged, as the UUID followed by the payload
     * in hex.
     */
    override fun onCharacteristicChanged(uuid: String, bytes: ByteArray?) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onCharacteristicChanged", "$uuid ${ByteHexUtils.toHex(bytes)}")
    }

    override fun onCharacteristicWrite(n: Int, uuid: String, bytes: ByteArray?) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onCharacteristicWrite", "$n $uuid ${ByteHexUtils.toHex(bytes)}")
    }

    /**
     * The device reports a success value and a feature array. Only indexes 5, 6 and 10 are read,
     * so the array needs at least 11 entries; a shorter one throws ArrayIndexOutOfBoundsException
     * before anything is written.
     */
    override fun onBandFunctionSupport(result: Int, results: BooleanArray) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onGetBandFunction result : $result, results :${results.size}")

        GeoLogUtils.logDebug("onGetBandFunction results[6] :${results[5]}   results[7] :${results[6]}  results[10] :${results[9]}  results[11] :${results[10]}")

        // A result of 0 or less leaves the defaults written at connect untouched.
        if (result > 0) {
            // Each feature adds a bit: results[5] adds 4, results[6] adds 1 and results[10] adds
            // 8. For example, true, true, false gives 4 + 1 = 5, and all three true gives 13.
            val functionSwitch =
                (if (results[5]) 4L else 0L) + (if (results[6]) 1L else 0L) + (if (results[10]) 8L else 0L)
            // Once a positive result arrives, blood-pressure support is always stored as false,
            // whatever the array holds.
            SharedPrefsUtils.putValue(false, "support_fit_bp")
            SharedPrefsUtils.putValue(
                java.lang.Long.valueOf(
                    functionSwitch
                ), "oplayer_device_function_long"
            )

            // The health-data type mirrors results[5]: it is 16 when that entry is true and 0
            // otherwise.
            val support_health_data_type = if (!results[5]) 0 else 16
            SharedPrefsUtils.putValue(
                java.lang.Integer.valueOf(
                    support_health_data_type
                ),
                "is_support_health_data_type"
            )
            // Heart-rate support is copied straight from results[6], the same entry that sets the
            // 1 bit above.
            SharedPrefsUtils.putValue(
                java.lang.Boolean.valueOf(
                    results[6]
                ),
                "device_support_hr"
            )
        }
    }

    /**
     * Reports the device's running totals. Mode 0 stores steps, distance and calories, and while
     * session.measuring is set it also turns the totals into workout deltas against baselines kept
     * on the session.
     */
    override fun onSportData(mode: Int, timestamp: Long, steps: Int, distance: Int, cal: Int, n6: Int, n7: Int, n8: Int) {
        // The timestamp is in seconds and is scaled to milliseconds for Date. For example, 1000
        // becomes 1000000 ms after the epoch.
        val date = Date(timestamp * 1000)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
        val string = format
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onGetCurSportData type : $mode , time :$string , step: $steps, distance :$distance, cal :$cal, cursleeptime :$n6, totalrunningtime:$n7")
        // Mode 0 is stored, mode 1 is accepted and ignored, and any other mode is only logged.
        when (mode) {
            0 -> {
                // The distance is divided by 1000 before storage. For example, 2500 becomes 2.5f.
                val distanceKm = distance.toFloat() / 1000.toFloat()
                val calories = cal.toFloat()
                val bleMac = com.jieli.component.utils.ComponentUtilsAliases.h()
                // An empty MAC skips both the Realm write and the UPDATE_TYPE_STEP event, but the
                // workout deltas below still run.
                if (bleMac.length > 0) {
                    RealmDatabase.db.writeBlocking(StepRecordWriter(bleMac, date, steps, distanceKm, calories))
                    EventDispatcher.getDefault().post(EventMessage("UPDATE_TYPE_STEP", date))
                }
                if (session.measuring) {
                    // toInt truncates, so a stored 2.5f becomes 2 for the baseline and the delta.
                    val distanceInt = distanceKm.toInt()
                    // A baseline of 0 means it has not been set yet, so the first call made while
                    // measuring captures the current totals. A total that is really 0 keeps being
                    // replaced by later readings.
                    if (session.startSteps == 0) {
                        session.startSteps = steps
                    }
                    if (session.startCalories == 0) {
                        session.startCalories = cal
                    }
                    if (session.startDistance == 0) {
                        session.startDistance = distanceInt
                    }
                    // The delta is the current total minus the baseline. For example, a baseline
                    // of 1000 and a total of 1250 give 250 sports steps.
                    session.sportsSteps = steps - session.startSteps
                    // Calories and distance are recomputed only when steps have moved or a heart
                    // rate is known. Otherwise the sports values from the previous call stay as
                    // they were.
                    if (session.sportsSteps > 0 || session.heartRate > 0) {
                        session.sportsCalories = cal - session.startCalories
                        session.sportsDistance = distanceInt - session.startDistance
                        val dataMap = HashMap<String, Any>()
                        dataMap["sportsRealDistance"] = session.sportsDistance
                        dataMap["sportsRealCalories"] = session.sportsCalories
                        dataMap["sportsRealSteps"] = session.sportsSteps
                        dataMap["heartRate"] = session.heartRate
                        // A positive step delta posts the full map as SportDateType. If steps have
                        // not moved, only the heart rate is posted, as UPDATE_TYPE_HR.
                        if (session.sportsSteps > 0) {
                            EventDispatcher.getDefault().post(EventMessage("SportDateType", dataMap))
                        } else if (session.heartRate > 0) {
                            EventDispatcher.getDefault().post(EventMessage("UPDATE_TYPE_HR", session.heartRate))
                        }
                    }
                }
            }
            1 -> {
            }
            else -> {
                GeoLogUtils.logDebug("onGetCurSportData 未知类型 $mode")
            }
        }
    }

    /**
     * Battery levels from 0 to 100 update the stored device info and are broadcast. The status is
     * only logged.
     */
    override fun onBatteryLevel(batteryLevel: Int, status: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onGetDeviceBatery batery:$batteryLevel, statu $status")
        // Levels of 101 and above are logged and dropped. Negative values pass this check.
        if (batteryLevel < 101) {
            val deviceSetting = AccountManager.getSettingsManager().getDeviceInfo()
            RealmDatabase.db.writeBlocking(DeviceInfoUpdater(deviceSetting, batteryLevel, 2))
            // postSticky keeps the last level on the bus, so a screen that subscribes later still
            // receives it.
            EventDispatcher.getDefault().postSticky(EventMessage("UPDATE_TYPE_BATTERY", batteryLevel))
        }
    }

    /**
     * Handles requests the ring makes of the phone, keyed by an action type. Any request is
     * dropped if it arrives too soon after the last one that was accepted.
     */
    override fun onDeviceAction(type: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onGetDeviceAction 手环请求手机操作 type:$type")
        val date = Date()
        val dateFormat = DateFormats.dateTime
        // Ignore actions repeated within a short interval
        if (DateUtils.getMinuteStamp(date) - this.session.lastActionTime < 6) {
            return
        }
        // The stamp is refreshed before dispatch, so accepted types with empty branches still
        // start a new quiet period.
        this.session.lastActionTime = DateUtils.getMinuteStamp(Date())
        when (type) {
            // Type 1 starts the phone alert. The instance is created once, under a lock on the
            // PhoneAlert class, with a second null check inside so that two Binder threads cannot
            // both create one.
            1 -> {
                val context = AppContextHolder.getAppContext()
                if (PhoneAlert.instance == null) {
                    synchronized(PhoneAlert::class.java) {
                        if (PhoneAlert.instance == null) {
                            PhoneAlert.instance = PhoneAlert(context)
                        }
                    }
                }
                PhoneAlert.instance?.start()
            }
            2 -> {
                // Type 2 asks DeviceManagerHelper to open the camera for this session.
                DeviceManagerHelper.openCamera(this.session)
            }
            // Types 4, 8, 16, 32, 64, 68 and 69 are accepted with no action besides the stamp
            // update, and types 5, 65, 66 and 67 only write a log line.
            4 -> {
            }
            5 -> {
                GeoLogUtils.logDebugTagged("Weather", "Requesting weather data...")
            }
            8 -> {
            }
            16 -> {
            }
            32 -> {
            }
            64 -> {
            }
            65 -> {
                GeoLogUtils.logDebugTagged("Camera", "open camera...")
            }
            66 -> {
                GeoLogUtils.logDebugTagged("Camera", "Closing camera...")
            }
            67 -> {
                GeoLogUtils.logDebugTagged("Time", "Requesting time sync...")
            }
            68 -> {
            }
            69 -> {
            }
            else -> {
                GeoLogUtils.logDebug("Unknown type: $type")
            }
        }
    }

    /**
     * Receives one sample of a per-day history. Steps, sleep and heart rate are only buffered on
     * the session until onDayDataEnd for the matching type, while temperature is written to Realm
     * straight away.
     */
    override fun onDayData(type: Int, steps: Int, packedValue: Int, timestamp: Long) {
        val date = Date(timestamp * 1000)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
        val string = format
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onGetDataByDay type:$type,time::$string,step:$steps,heartrate:$packedValue  date$date")
        when (type) {
            // Type 1 buffers a date and step pair. Zero or negative step counts are not buffered.
            1 -> {
                if (steps > 0) {
                    val dataMap = HashMap<String, Any>()
                    dataMap["date"] = date
                    dataMap["step"] = steps
                    this.session.stepRecords.add(dataMap)
                }
            }
            // For sleep, the second argument is a level. Values above 79 become mode 2, any other
            // non-zero value becomes mode 1 and 0 becomes mode 0; for example, 80 gives 2, 40
            // gives 1 and -5 gives 1.
            2 -> {
                val dataMap = HashMap<String, Any>()
                dataMap["sleepMode"] = if (steps > 79) 2 else if (steps != 0) 1 else 0
                val dateFormat = DateFormats.dateTime
                // Only the hour and minute of the sample are kept. The day comes from
                // session.lastQueryDate when the buffer is flushed.
                dataMap["sleepHour"] = DateUtils.getHour(date)
                dataMap["sleepMinute"] = DateUtils.getMinute(date)
                this.session.sleepRecords.add(dataMap)
            }
            // Type 3 buffers the packed value as a heart rate, skipping 0 and below.
            3 -> {
                if (packedValue > 0) {
                    val dataMap = HashMap<String, Any>()
                    dataMap["date"] = date
                    dataMap["heartrate"] = packedValue
                    this.session.heartRateRecords.add(dataMap)
                }
            }
            // Type 12 treats the packed value as a temperature and stores only values from 1 to
            // 300, unscaled as a float, under the day index of the sample date.
            12 -> {
                if (packedValue in 1..300) {
                    val value = packedValue.toFloat()
                    if (value > 0.0f) {
                        val bleMac = com.jieli.component.utils.ComponentUtilsAliases.h()
                        val dayIndex = DateUtils.getDayIndex(date)
                        // A fresh BooleanRef is handed to the writer for each sample, and nothing
                        // here reads it afterwards.
                        val ref = kotlin.jvm.internal.Ref.BooleanRef()
                        RealmDatabase.db.writeBlocking(TempRecordWriter(bleMac, date, value, ref, dayIndex))
                    }
                }
            }
        }
    }

    /**
     * Flushes what onDayData buffered. The maps are cast back to HashMap<String, Any>, and their
     * keys must match the ones onDayData wrote or the casts throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onDayDataEnd(type: Int, timestamp: Long) {
        val date = Date(timestamp * 1000)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
        val string = format
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onGetDataByDayEnd type:$type time:$string")
        when (type) {
            // Each buffered step sample is saved on its own with stride and calories estimated
            // from its count. The counts are also summed into one total for the day.
            1 -> {
                var totalSteps = 0
                for (entry in this.session.stepRecords) {
                    val record = entry as HashMap<String, Any>
                    val step = record["step"] as Int
                    totalSteps += step
                    val stepDate = record["date"] as Date
                    HealthRecordQuery.saveStepData(
                        stepDate,
                        step,
                        CommonUtils.estimateStrideLength(step),
                        CommonUtils.calculateCalorie(step)
                    )
                }

                // Stride and calories for the day are estimated from the summed total. For
                // example, samples of 300 and 200 give estimates for 500 steps, stamped with the
                // end timestamp.
                val strideLength = CommonUtils.estimateStrideLength(totalSteps)
                val calories = CommonUtils.calculateCalorie(totalSteps)

                val bleMac = com.jieli.component.utils.ComponentUtilsAliases.h()
                if (bleMac.length > 0) {
                    RealmDatabase.db.writeBlocking(StepRecordWriter(bleMac, date, totalSteps, strideLength, calories))
                    EventDispatcher.getDefault().post(EventMessage("UPDATE_TYPE_STEP", date))
                }

                // The buffer is cleared even when the MAC is empty and nothing was written, so
                // those samples are dropped.
                this.session.stepRecords.clear()
            }
            // Ending type 3 flushes heart rates first and then the sleep buffer. Sleep samples of
            // type 2 are never flushed on their own type's end.
            3 -> {
                for (entry in this.session.heartRateRecords) {
                    val record = entry as HashMap<String, Any>
                    val heartRate = record["heartrate"] as Int
                    val heartRateDate = record["date"] as Date
                    HealthRecordQuery.saveDailyRecord(heartRate, heartRateDate)
                }
                this.session.heartRateRecords.clear()

                // The sleep summary is built as year, month and day of session.lastQueryDate,
                // followed by one list holding every sleep sample plus a closing record.
                if (!this.session.sleepRecords.isEmpty()) {
                    this.session.sleepSummary.add(DateUtils.getYear(session.lastQueryDate))
                    this.session.sleepSummary.add(DateUtils.getMonth(session.lastQueryDate))
                    this.session.sleepSummary.add(DateUtils.getDay(session.lastQueryDate))

                    val record = HashMap<String, Any>()

                    val hourRecord = this.session.sleepRecords.last() as HashMap<String, Any>
                    var sleepHour = hourRecord["sleepHour"] as Int

                    val minuteRecord = this.session.sleepRecords.last() as HashMap<String, Any>
                    var sleepMinute = minuteRecord["sleepMinute"] as Int

                    // The closing record falls one minute after the last sample. For example,
                    // 22:59 becomes 23:00 and 23:10 becomes 23:11.
                    if (sleepMinute > 58) {
                        sleepHour++
                        sleepMinute = 0
                    } else {
                        sleepMinute++
                    }

                    // The closing record uses mode 0.
                    record["sleepMode"] = 0
                    record["sleepHour"] = sleepHour
                    record["sleepMinute"] = sleepMinute

                    this.session.sleepRecords.add(record)
                    // toList takes a copy, so clearing sleepRecords below does not empty the list
                    // already in the summary.
                    this.session.sleepSummary.add(this.session.sleepRecords.toList())

                    // The summary is turned into an array and handed to MultiCallbackHandler with
                    // the stored device info and 15. Errors go to LoggingConsumer.errorConsumer.
                    val sleepData =
                        (this.session.sleepSummary.toList() as Collection<Any?>).toTypedArray()

                    val model = AccountManager.getSettingsManager().getDeviceInfo()
                    io.reactivex.rxjava3.core.Observable.just(sleepData)
                        .subscribe({ MultiCallbackHandler(model, 15).accept(it) }, LoggingConsumer.errorConsumer)

                    // Both buffers are emptied once the summary has been handed on, ready for the
                    // next day's query.
                    this.session.sleepRecords.clear()
                    this.session.sleepSummary.clear()
                }

                // The flag is set after every type 3 end, even when there was no sleep data.
                this.session.canQueryBeforeDays = true
            }
        }
    }

    override fun onEcgValue(n1: Int, values: IntArray) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onGetEcgValue", "state $n1 value ${values.size}")
    }

    override fun onEcgHistoryData(id: Int, values: IntArray) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onGetEcgHistoryData", "id $id values ${values.size}")
    }

    /**
     * The surface temperature is only logged. A body temperature from 1 to 299 is stored as an
     * unscaled float under today's day index, then posted as update_type_temp_detect.
     */
    override fun onTemperatureData(surfaceTemp: Int, bodyTemp: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onGetTemperatureData", "surfaceTemp $surfaceTemp, bodyTemp$bodyTemp")
        if (bodyTemp in 1..299) {
            val temp = bodyTemp.toFloat()
            val bleMac = com.jieli.component.utils.ComponentUtilsAliases.h()
            val date = Date()
            val dateFormat = DateFormats.dateTime
            RealmDatabase.db.writeBlocking(
                HealthRecordWriter(
                    bleMac,
                    date,
                    temp,
                    DateUtils.getDayIndex(date),
                    2
                )
            )
            EventDispatcher.getDefault().post(EventMessage("update_type_temp_detect", bodyTemp))
        }
    }

    /**
     * Only enable == 0 posts an end_type_temp_detect message with no payload. Other values are
     * only logged.
     */
    override fun onTemperatureModeChange(enable: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onTemperatureModeChange", "enable $enable")
        if (enable == 0) {
            val dispatcher = EventDispatcher.getDefault()
            val message = EventMessage()
            message.type = "end_type_temp_detect"
            dispatcher.post(message)
        }
    }

    /**
     * The raw bytes are passed on as the values extra of a FACTORYMODE_TEST_VALUE broadcast, with
     * no package set.
     */
    override fun onFactoryTestData(bytes: ByteArray) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onGetFactoryTestData data = $bytes")
        val intent = Intent("FACTORYMODE_TEST_VALUE")
        intent.putExtra("values", bytes)
        // Any exception from sendBroadcast is printed and swallowed, so the Binder call still
        // replies normally.
        try {
            AppContextHolder.getAppContext().sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * State 0 ends a measurement: type 1 posts the heart-rate end event and type 2 the SpO2 end
     * event, each with payload 0.
     */
    override fun onSensorStateChange(type: Int, state: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onSensorStateChange", "type:$type , state : $state")
        if (state == 0) {
            when (type) {
                1 -> EventDispatcher.getDefault().post(EventMessage("end_type_hr_detect", 0))
                2 -> EventDispatcher.getDefault().post(EventMessage("end_type_spo2_detect", 0))
            }
        }
    }

    override fun onMultipleSportData(flag: Int, mode: Int, value: Int, recordDate: String) {
        val string = recordDate
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onGetMultipleSportData", "flag:$flag , mode :$mode recorddate:$string , value :$value")
    }

    override fun onCurrentSportData(mode: Int, step: Int, cal: Int, time: String) {
        val string = time
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onReadCurrentSportData", "mode:" + mode + " " + ", time : " + string + " " + ", step : " + step + " cal :" + cal)
    }

    /**
     * The sleep status is only logged. A heart rate from 45 to 254 is stored as the current rate,
     * posted, and followed by a new startMeasure call; a rate outside that range does not restart
     * the measurement.
     */
    override fun onSensorData(result: Int, heartRate: Int, sleepStatus: Int, timestamp: Long) {
        val date = Date(timestamp * 1000)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
        val string = format
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onGetSenserData result: $result ,date:$date, heartrate:$heartRate, sleepstatu:$sleepStatus")
        if (heartRate in 45..254) {
            HealthRecordQuery.saveCurrentHeartRate(heartRate)
            EventDispatcher.getDefault().post(EventMessage("update_type_hr_detect_end", heartRate))

            // The call is skipped if remoteService is null.
            session.remoteService?.startMeasure(30, 30, false)

        }
    }

    /**
     * The five values are read by position: n1 as heart rate, n4 as SpO2 and n5 as fatigue. n2 and
     * n3 are only logged, and each value is checked on its own, so one call can produce several
     * events.
     */
    override fun onSensorDataReceived(n1: Int, n2: Int, n3: Int, n4: Int, n5: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged(
            "onReceiveSensorData",
            "result:$n1 , $n2 , $n3 , $n4 , $n5"
        )
        // A heart rate from 45 to 254 is saved as a daily record, and while measuring it also
        // feeds the heartRate that onSportData uses for its event choice.
        if (n1 in 45..254) {
            HealthRecordQuery.saveDailyRecord(n1, Date())
            EventDispatcher.getDefault().post(EventMessage("update_type_hr_detect_end", n1))
            if (session.measuring) {
                session.heartRate = n1
            }
        }
        // SpO2 from 1 to 100 is written to Realm under today's day index and then posted as
        // update_type_spo2_detect_end.
        if (n4 in 1..100) {
            val date = Date()
            if (n4 > 0) {
                val bleMac = com.jieli.component.utils.ComponentUtilsAliases.h()
                val dayIndex = DateUtils.getDayIndex(date)
                val ref = kotlin.jvm.internal.Ref.BooleanRef()
                RealmDatabase.db.writeBlocking(Spo2Transaction(bleMac, n4, date, ref, dayIndex))
            }
            EventDispatcher.getDefault().post(EventMessage("update_type_spo2_detect_end", n4))
        }
        // Fatigue from 1 to 100 is written through HealthRecordWriteAction with 2 and posted as
        // update_type_fatigue.
        if (n5 in 1..100) {
            val date = Date()
            val bleMac = com.jieli.component.utils.ComponentUtilsAliases.h()
            val dayIndex = DateUtils.getDayIndex(date)
            RealmDatabase.db.writeBlocking(
                HealthRecordWriteAction(
                    n5,
                    bleMac,
                    dayIndex,
                    date,
                    2
                )
            )
            EventDispatcher.getDefault().post(EventMessage("update_type_fatigue", n5))
        }
    }

    /**
     * Only the product code and vendor code are stored, together with 11, on the stored device
     * info. The MAC, version and CRC result are just logged.
     */
    override fun onDeviceInfo(
        macaddress: String,
        vendorCode: String,
        version: Int,
        crcResult: Int,
        productCode: String
    ) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug(
            "onGetDeviceInfo version :$version,macaddress : $macaddress,vendorCode : $vendorCode,productCode :$productCode , CRCresult :$crcResult"
        )
        val deviceSetting = AccountManager.getSettingsManager().getDeviceInfo()
        RealmDatabase.db.writeBlocking(
            DeviceProductWriter(
                deviceSetting,
                productCode,
                11,
                vendorCode
            )
        )
    }

    /**
     * These acknowledgement callbacks, through onStatusAck, have empty bodies, so receiving them
     * has no effect.
     */
    override fun onFlagAck(i: Int) {
    }

    override fun onModeAck(i: Int) {
    }

    override fun onStateAck(i: Int) {
    }

    override fun onResultAck(i: Int) {
    }

    override fun onRecordAck(n1: Int, n2: Int, n3: Int, n4: Int, s: String?) {
    }

    override fun onLevelAck(i: Int) {
    }

    override fun onValueAck(i: Int) {
    }

    override fun onEventAck() {
    }

    override fun onDeviceDetailsAck(
        text1: String?,
        text2: String?,
        value: Int,
        text3: String?,
        text4: String?,
        text5: String?,
        text6: String?,
        text7: String?,
        text8: String?
    ) {
    }

    override fun onStatusAck(i: Int) {
    }

    override fun onAppIdNotify(appId: String?) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onNotifyAppId $appId")
    }

    /**
     * Only state 1 is acted on. The phone's bonded devices are logged, a matching address is noted
     * in the log, and unless bondState is 1 the client is asked by broadcast to create a bond.
     */
    override fun onClassicBtInfo(
        state: Int,
        bondState: Int,
        deviceMac: String,
        phoneMac: String
    ) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onNotifyClassicBtInfo ${state},${bondState},${deviceMac},$phoneMac")
        if (state == 1) {
            // getDefaultAdapter returns null on a phone without Bluetooth, which would make the
            // bondedDevices access throw.
            val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
            val bondedDevices = defaultAdapter.bondedDevices
            val iterator: MutableIterator<*> = bondedDevices.iterator()
            // Finding a device with the same address, ignoring case, only writes a log line. It
            // does not stop the bond request below.
            if (bondedDevices.size > 0) {
                while (iterator.hasNext()) {
                    val next: BluetoothDevice = iterator.next() as BluetoothDevice
                    val tag1 = LogTags.tag
                    GeoLogUtils.logDebug("onNotifyClassicBtInfo : ${next.address} type: ${next.type}")
                    if (StringUtils.equals(next.address, deviceMac, true)) {
                        GeoLogUtils.logDebug("device bonded already")
                    }
                }
            }
            // A bondState of 1 ends handling here, with no broadcast.
            if (bondState == 1) {
                return
            }
            // The device sends its MAC without separators. A colon is appended after every two
            // characters and the trailing colon is cut off, so "AABBCCDDEEFF" becomes
            // "AABBCCDDEEFF" with colons, "AA:BB:CC:DD:EE:FF".
            val replaceMac: String = RegexMatcher("(.{2})").replace("$1:", deviceMac)
            val dMac: String = replaceMac.substring(0, replaceMac.length - 1)
            val tag1 = LogTags.tag
            GeoLogUtils.logDebug("device mac: $dMac")
            // getRemoteDevice throws IllegalArgumentException unless the string is a valid
            // upper-case, colon-separated address, so a lower-case or odd-length MAC fails here.
            val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(dMac)
            // The device object rides along as the device extra. sendClientBroadcast limits the
            // broadcast to this app's package.
            val intent = Intent("demoACTION_NOTIFY_CLASSIC_BT_CREATE_BOND")
            intent.putExtra("device", device)
            sendClientBroadcast(intent)
        }
    }

    override fun onClassicBtName(bluetoothName: String) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onNotifyClassicBtName $bluetoothName")
        // The name is kept on the session for later use by code that reads classicBtDeviceName.
        session.classicBtDeviceName = bluetoothName
    }

    override fun onContactCrc(crc: String?) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onNotifyContactCrc $crc")
    }

    /**
     * The dial JSON is passed on as the content extra of a broadcast. Unlike sendClientBroadcast,
     * no package is set, and send failures are printed and ignored.
     */
    override fun onDialJsonContent(content: String) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onNotifyDialJsonContent content = $content")
        val intent = Intent("demoACTION_NOTIFY_DIAL_JSON_CONTENT")
        intent.putExtra("content", content)
        try {
            AppContextHolder.getAppContext().sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replies to the device's binding progress by sending commands back through remoteService. A
     * null remoteService throws NullPointerException at the !!, and the catch does not handle it
     * because it only covers RemoteException.
     */
    override fun onBondedInfo(status: Int, progress: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onNotifyBindedInfo", "$status, $progress")
        when (status) {
            // Status 0 sends command (1, 0, 1) only when progress is 0; any other progress with
            // status 0 does nothing.
            0 -> if (progress == 0) {
                try {
                    session.remoteService!!.sendCommand(1, 0, 1)
                } catch (remoteException: RemoteException) {
                    remoteException.printStackTrace()
                }
            }
            // Status 2 sends command (4, 0, 1) whatever the progress is.
            2 -> {
                try {
                    session.remoteService!!.sendCommand(4, 0, 1)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
            // Status 3 tells the app's own receiver, via sendClientBroadcast, that the device was
            // unbound.
            3 -> {
                GeoLogUtils.logDebug("onNotifyBindedInfo : disconnect device")
                sendClientBroadcast(Intent("demoACTION_NOTIFY_UNBOND_ACK"))
            }
            4 -> {
                GeoLogUtils.logDebug("onNotifyBindedInfo : bonded confirm")
            }
        }
    }

    override fun onHeartRateAreaSet(n: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onSetDeviceHeartRateArea", "result:$n")
    }

    override fun onQuestionSent(i: Int, phoneNum: String) {
    }

    override fun onVibrationSignal(value: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onSendVibrationSignal $value")
    }

    override fun onSleepTimeSet(value: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onSetSleepTime result:$value")
    }

    override fun onHourFormatSet(i: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onSetHourFormat result:$i")
    }

    /**
     * Both check callbacks return 0 and ignore their arguments. onTransact codes 78 and 79
     * likewise reply with 0.
     */
    override fun onCheckResult(type: Int, start: Int, count: Int, values: IntArray?): kotlin.Int {
        return 0
    }

    override fun onBandCheck(type: Int, start: Int, count: Int, values: IntArray?): kotlin.Int {
        return 0
    }

    @Throws(RemoteException::class)
    override fun onEcardSend(bytes: ByteArray?) {
        val arrayList = ArrayList<ECardInfoItem>()
        val eCardInfoItem = ECardInfoItem()
        eCardInfoItem.a = 1
        eCardInfoItem.b = "111"
        eCardInfoItem.c = "111..."
        arrayList.add(eCardInfoItem)
        val e_card_info = ECardInfo()
        e_card_info.a = arrayList
        session.remoteService?.sendEcardInfo(e_card_info)
    }

    @Throws(RemoteException::class)
    override fun onSmsSend(bytes: ByteArray?) {
        val arrayList = ArrayList<SmsRspInfoItem>()
        val smsRspInfoItem = SmsRspInfoItem()
        smsRspInfoItem.a = 1
        smsRspInfoItem.b = "111"
        arrayList.add(smsRspInfoItem)
        val smsRspInfoItem2 = SmsRspInfoItem()
        smsRspInfoItem2.a = 2
        smsRspInfoItem2.b = "222"
        arrayList.add(smsRspInfoItem2)
        val smsRspInfoItem3 = SmsRspInfoItem()
        smsRspInfoItem3.a = 3
        smsRspInfoItem3.b = "333"
        arrayList.add(smsRspInfoItem3)
        val sms_rsp_info = SmsRspInfo()
        sms_rsp_info.a = arrayList
        this.session.remoteService?.sendSmsInfo(sms_rsp_info)
    }

    /**
     * The password is read but never logged; the log shows *** in its place.
     */
    override fun onWifiState(ipAddr: String?, username: String?, connectState: Int, port: Int, password: String?) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug(
            "onGetWifiState connectState = $connectState , onGetWifiState ipaddr = $ipAddr , username = $username , password = *** , port = $port"
        )
    }

    override fun onDeviceTimeSet(n: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onSetDeviceTime $n")
    }

    override fun onIdleTimeSet(n: Int) {
        val tag = LogTags.tag
        GeoLogUtils.logDebug("onSetIdleTime result:$n")
    }

    override fun onDeviceState(enable: Boolean, workout: Boolean, fota: Boolean) {
        val tag = LogTags.tag
        GeoLogUtils.logDebugTagged("onGetDeviceState", "$enable, $workout, $fota")
    }

    // Dispatches incoming AIDL transactions to the callback methods
    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Every callback code lies between FIRST_CALL_TRANSACTION and LAST_CALL_TRANSACTION, so
        // the header check runs before any argument is read. A token for another interface throws
        // SecurityException.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface("com.sxr.sdk.ble.keepfit.aidl.IServiceCallback")
        }
        // INTERFACE_TRANSACTION asks for the descriptor and is answered with the same string used
        // in attachInterface.
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply!!.writeString("com.sxr.sdk.ble.keepfit.aidl.IServiceCallback")
            return true
        }
        // Each branch must read values in exactly the order and types the sender wrote them.
        // Kotlin evaluates call arguments from left to right, so the read calls inside a call take
        // effect in argument order.
        when (code) {
            1 -> {
                onSdkAuthResult(data.readInt())
                reply!!.writeNoException()
            }
            // Code 2 carries eight strings and one int. They are read and dropped, and only the
            // no-exception header is replied.
            2 -> {
                data.readString()
                data.readString()
                data.readInt()
                data.readString()
                data.readString()
                data.readString()
                data.readString()
                data.readString()
                data.readString()
                reply!!.writeNoException()
            }
            3 -> {
                onConnectStateChanged(data.readInt())
                reply!!.writeNoException()
            }
            4 -> {
                onDeviceAuthResult(data.readInt())
                reply!!.writeNoException()
            }
            // Code 5's int is dropped and the time string is only logged; there is no callback
            // method for it.
            5 -> {
                data.readInt()
                val time = data.readString()
                val tag = LogTags.tag
                GeoLogUtils.logDebug("onGetDeviceTime " + time)
                reply!!.writeNoException()
            }
            6 -> {
                onDeviceTimeSet(data.readInt())
                reply!!.writeNoException()
            }
            7 -> {
                onUserInfoSet(data.readInt())
                reply!!.writeNoException()
            }
            8 -> {
                onSportData(
                    data.readInt(), data.readLong(), data.readInt(), data.readInt(), data.readInt(),
                    data.readInt(), data.readInt(), data.readInt()
                )
                reply!!.writeNoException()
            }
            9 -> {
                onVibrationSignal(data.readInt())
                reply!!.writeNoException()
            }
            10 -> {
                onPhoneModeSet(data.readInt())
                reply!!.writeNoException()
            }
            11 -> {
                onIdleTimeSet(data.readInt())
                reply!!.writeNoException()
            }
            12 -> {
                onSleepTimeSet(data.readInt())
                reply!!.writeNoException()
            }
            13 -> {
                onBatteryLevel(data.readInt(), data.readInt())
                reply!!.writeNoException()
            }
            // The version comes first on the wire but is passed as the third argument, and the CRC
            // result is read last. A null string makes the !! throw NullPointerException inside
            // the transaction.
            14 -> {
                val version = data.readInt()
                val macaddress = data.readString()
                val vendorCode = data.readString()
                val productCode = data.readString()
                onDeviceInfo(macaddress!!, vendorCode!!, version, data.readInt(), productCode!!)
                reply!!.writeNoException()
            }
            15 -> {
                onAlarmSet(data.readInt())
                reply!!.writeNoException()
            }
            16 -> {
                onDeviceModeSet(data.readInt())
                reply!!.writeNoException()
            }
            17 -> {
                onNotifySet(data.readInt())
                reply!!.writeNoException()
            }
            // The wire order is result, timestamp, heart rate, sleep status, while the timestamp
            // is the method's last parameter. So it is read into a local first, before the
            // remaining two ints.
            18 -> {
                val result = data.readInt()
                val timestamp = data.readLong()
                onSensorData(result, data.readInt(), data.readInt(), timestamp)
                reply!!.writeNoException()
            }
            19 -> {
                onAutoHeartMode(data.readInt())
                reply!!.writeNoException()
            }
            20 -> {
                onDeviceInfoSet(data.readInt())
                reply!!.writeNoException()
            }
            21 -> {
                onHourFormatSet(data.readInt())
                reply!!.writeNoException()
            }
            // The same reordering as code 18: the type and then the timestamp are read first, and
            // the two ints after them become steps and packedValue.
            22 -> {
                val type = data.readInt()
                val timestamp = data.readLong()
                onDayData(type, data.readInt(), data.readInt(), timestamp)
                reply!!.writeNoException()
            }
            23 -> {
                onDayDataEnd(data.readInt(), data.readLong())
                reply!!.writeNoException()
            }
            24 -> {
                onDeviceAction(data.readInt())
                reply!!.writeNoException()
            }
            // The feature flags arrive as a length-prefixed boolean array. A null array makes the
            // !! throw.
            25 -> {
                onBandFunctionSupport(data.readInt(), data.createBooleanArray()!!)
                reply!!.writeNoException()
            }
            26 -> {
                onLanguageSet(data.readInt())
                reply!!.writeNoException()
            }
            27 -> {
                // Weather results have no callback method; the result is only logged here.
                val result = data.readInt()
                val tag = LogTags.tag
                GeoLogUtils.logDebugTagged("onSendWeather", "result:$result")
                reply!!.writeNoException()
            }
            28 -> {
                onAntiLostSet(data.readInt())
                reply!!.writeNoException()
            }
            29 -> {
                data.readInt()
                reply!!.writeNoException()
            }
            30 -> {
                onSensorDataReceived(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt())
                reply!!.writeNoException()
            }
            31 -> {
                data.readInt()
                reply!!.writeNoException()
            }
            32 -> {
                data.readInt()
                reply!!.writeNoException()
            }
            33 -> {
                val flag = data.readInt()
                val recordDate = data.readString()
                onMultipleSportData(flag, data.readInt(), data.readInt(), recordDate!!)
                reply!!.writeNoException()
            }
            34 -> {
                onGoalStepSet(data.readInt())
                reply!!.writeNoException()
            }
            35 -> {
                onHeartRateAreaSet(data.readInt())
                reply!!.writeNoException()
            }
            36 -> {
                onSensorStateChange(data.readInt(), data.readInt())
                reply!!.writeNoException()
            }
            37 -> {
                val mode = data.readInt()
                val time = data.readString()
                onCurrentSportData(mode, data.readInt(), data.readInt(), time!!)
                reply!!.writeNoException()
            }
            // The update flag is sent as an int before the two strings, and any non-zero value
            // counts as true.
            38 -> {
                val isUpdate = data.readInt() != 0
                onOtaInfo(data.readString()!!, data.readString()!!, isUpdate)
                reply!!.writeNoException()
            }
            39 -> {
                onOtaUpdate(data.readInt(), data.readInt())
                reply!!.writeNoException()
            }
            40 -> {
                onDeviceCodeSet(data.readInt())
                reply!!.writeNoException()
            }
            41 -> {
                onDeviceCode(data.createByteArray())
                reply!!.writeNoException()
            }
            42 -> {
                onCharacteristicChanged(data.readString()!!, data.createByteArray())
                reply!!.writeNoException()
            }
            // The UUID and bytes are read before the int, yet the int is the method's first
            // parameter, so locals keep the wire order.
            43 -> {
                val uuid = data.readString()
                val bytes = data.createByteArray()
                onCharacteristicWrite(data.readInt(), uuid!!, bytes)
                reply!!.writeNoException()
            }
            44 -> {
                onEcgModeSet(data.readInt(), data.readInt())
                reply!!.writeNoException()
            }
            45 -> {
                onEcgValue(data.readInt(), data.createIntArray()!!)
                reply!!.writeNoException()
            }
            // The timestamp is read before the count number, which is the method's first
            // parameter.
            46 -> {
                val timestamp = data.readLong()
                onEcgHistory(data.readInt(), timestamp)
                reply!!.writeNoException()
            }
            47 -> {
                onEcgStartEnd(data.readInt(), data.readInt(), data.readLong())
                reply!!.writeNoException()
            }
            48 -> {
                onEcgHistoryData(data.readInt(), data.createIntArray()!!)
                reply!!.writeNoException()
            }
            49 -> {
                onDeviceNameSet(data.readInt())
                reply!!.writeNoException()
            }
            50 -> {
                onRssiGet(data.readInt())
                reply!!.writeNoException()
            }
            51 -> {
                onReminderSet(data.readInt())
                reply!!.writeNoException()
            }
            52 -> {
                onReminderTextSet(data.readInt())
                reply!!.writeNoException()
            }
            53 -> {
                onBpAdjustSet(data.readInt())
                reply!!.writeNoException()
            }
            54 -> {
                onTemperatureModeSet(data.readInt())
                reply!!.writeNoException()
            }
            55 -> {
                onTemperatureData(data.readInt(), data.readInt())
                reply!!.writeNoException()
            }
            56 -> {
                onTemperatureModeChange(data.readInt())
                reply!!.writeNoException()
            }
            57 -> {
                onDialInfo(
                    data.readString()!!, data.readString()!!, data.readInt(), data.readInt(), data.readInt(),
                    data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(),
                    data.readInt()
                )
                reply!!.writeNoException()
            }
            58 -> {
                onDialStateSet()
                reply!!.writeNoException()
            }
            59 -> {
                onWallpaperState()
                reply!!.writeNoException()
            }
            60 -> {
                onDialCustomEdit()
                reply!!.writeNoException()
            }
            61 -> {
                onDialCustomInfo(data.readInt(), data.readInt(), data.readInt(), data.readInt())
                reply!!.writeNoException()
            }
            62 -> {
                onFemaleReminderSet()
                reply!!.writeNoException()
            }
            63 -> {
                onClassicBtName(data.readString()!!)
                reply!!.writeNoException()
            }
            64 -> {
                onClassicBtInfo(data.readInt(), data.readInt(), data.readString()!!, data.readString()!!)
                reply!!.writeNoException()
            }
            65 -> {
                onContactCrc(data.readString())
                reply!!.writeNoException()
            }
            66 -> {
                onAppIdNotify(data.readString())
                reply!!.writeNoException()
            }
            67 -> {
                onPhoneVolumeGet()
                reply!!.writeNoException()
            }
            68 -> {
                onBondedInfo(data.readInt(), data.readInt())
                reply!!.writeNoException()
            }
            // The three device-state flags are ints on the wire, and each non-zero value means
            // true.
            69 -> {
                onDeviceState(data.readInt() != 0, data.readInt() != 0, data.readInt() != 0)
                reply!!.writeNoException()
            }
            70 -> {
                onEcardSend(data.createByteArray())
                reply!!.writeNoException()
            }
            71 -> {
                onSmsSend(data.createByteArray())
                reply!!.writeNoException()
            }
            72 -> {
                onQuestionSent(data.readInt(), data.readString()!!)
                reply!!.writeNoException()
            }
            73 -> {
                data.readInt()
                reply!!.writeNoException()
            }
            74 -> {
                onFactoryTestData(data.createByteArray()!!)
                reply!!.writeNoException()
            }
            75 -> {
                onDialJsonContent(data.readString()!!)
                reply!!.writeNoException()
            }
            76 -> {
                data.readInt()
                reply!!.writeNoException()
            }
            77 -> {
                reply!!.writeNoException()
            }
            78 -> {
                data.readInt()
                data.readInt()
                data.readInt()
                data.createIntArray()
                // Codes 78 and 79 read their arguments and answer with a fixed 0 after the
                // no-exception header. This matches what onCheckResult and onBandCheck return.
                reply!!.writeNoException()
                reply.writeInt(0)
            }
            79 -> {
                data.readInt()
                data.readInt()
                data.readInt()
                data.createIntArray()
                reply!!.writeNoException()
                reply.writeInt(0)
            }
            // The connect state is read first, then address, user name and password, then the port
            // int last.
            80 -> {
                val connectState = data.readInt()
                val ipAddr = data.readString()
                val username = data.readString()
                val password = data.readString()
                onWifiState(ipAddr, username, connectState, data.readInt(), password)
                reply!!.writeNoException()
            }
            81 -> {
                data.readInt()
                reply!!.writeNoException()
            }
            82 -> {
                data.readInt()
                data.readInt()
                data.readInt()
                data.readInt()
                data.readString()
                reply!!.writeNoException()
            }
            83 -> {
                data.readInt()
                reply!!.writeNoException()
            }
            84 -> {
                data.readInt()
                reply!!.writeNoException()
            }
            else -> return super.onTransact(code, data, reply, flags)
        }
        // Returning true tells Binder that the code was handled here. Codes not listed fall to
        // Binder's own onTransact instead.
        return true
    }


    /**
     * Helpers shared by the callback code and by callers that hold only an IBinder.
     */
    companion object {
        @JvmStatic
        fun sendClientBroadcast(intent: Intent) {
            // Limiting the intent to one package means only that package receives it: the ring's
            // client is this app (JRingManager's receiver). Any exception from sendBroadcast is
            // printed and swallowed.
            intent.setPackage(AppContextHolder.getAppContext().packageName)
            try {
                AppContextHolder.getAppContext().sendBroadcast(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * This is the usual AIDL conversion. A null binder gives null, and a binder from the same
         * process whose local interface is a ServiceCallback is returned as is. Anything else is
         * wrapped in a ServiceCallbackProxy that forwards calls across processes.
         */
        @JvmStatic
        fun asInterface(iBinder: IBinder?): ServiceCallback? {
            if (iBinder == null) {
                return null
            }
            // The lookup uses the same descriptor as attachInterface. For this class it finds the
            // registered instance only when the binder lives in the calling process.
            val queryLocalInterface = iBinder.queryLocalInterface("com.sxr.sdk.ble.keepfit.aidl.IServiceCallback")
            return if (queryLocalInterface != null && queryLocalInterface is ServiceCallback) {
                queryLocalInterface
            } else {
                // The proxy holds the remote binder and marshals each call into a transaction that
                // the other side's onTransact unpacks.
                val proxy = ServiceCallbackProxy()
                proxy.remote = iBinder
                proxy
            }
        }
    }

}
