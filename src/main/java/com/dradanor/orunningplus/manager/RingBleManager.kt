/*
 * Drives a ring over BLE through the WatchCommandInterface. One shared instance is built lazily
 * and connects through a BLE client that is also built lazily. It keeps the resulting connection
 * and forwards step, sleep, heart-rate, oxygen, HRV and stress queries, reminders, user info,
 * reset and camera-control commands to it. Every command goes through bleConnection with a safe
 * call, so connDevice or bindBle must run first; until then each command silently does nothing.
 * Many interface hooks have empty bodies and do nothing for this device.
 */
package com.dradanor.orunningplus.manager

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import app.handler.TaggedHandler
import com.dravelio.ble.CRPBleClient
import com.dravelio.ble.conn.CRPBleConnection
import com.dravelio.ble.conn.CRPBleDevice
import com.dravelio.ble.conn.bean.CRPActivityReminderInfo
import com.dravelio.ble.conn.bean.CRPUserInfo
import com.dravelio.ble.conn.type.CRPHistoryDay
import com.dradanor.db.model.MenstruationModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.function.dialSelect.DialSyncCallback
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import schema.MessageHandler
import app.misc.PermissionConstants
import event.EventMessage
import schema.MultiTypeCallback
import schema.RemoteControlCallback
import java.util.Calendar
import java.util.Date

class RingBleManager : WatchCommandInterface {

    /**
     * Holds the result of setModeFromCode.
     */
    var modeCode: Byte = 0

    var bleDevice: CRPBleDevice? = null
    @JvmField var bleConnection: CRPBleConnection? = null
    var connectFlag = false

    /**
     * isConnected treats the link as up only when this equals 2 and bleDevice reports itself
     * connected.
     */
    var connState = 0
    var scanState = 0
    var retryCount = 0
    var pendingCount = 0
    var syncStep = 0

    var lastRssi = 0
    var batteryLevel = 0
    var stepCount = 0
    var heartRateValue = 0
    var bloodOxygenValue = 0

    companion object {
        /**
         * The lazy is synchronized, so concurrent first calls still share one manager. Its result
         * is cast to RingBleManager.
         */
        val bleHelperLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ManagerFactory(3).invoke() as RingBleManager }
        /**
         * ManagerFactory(4) is itself the initializer. connDevice casts its value to CRPBleClient.
         */
        val bleClientLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ManagerFactory(4))

        /** The one ring manager (ManagerFactory(3) makes it on first use). */
        @get:JvmName("instanceValue")
        val instance: RingBleManager
            get() = bleHelperLazy.value

        /**
         * This exposes the same object as instance to Java callers as a static method.
         */
        @JvmStatic
        fun getInstance(): RingBleManager = instance
    }

    val connectionListener: RingConnectionCallback
    val notifyTask: MessageHandler
    internal val actionDetailsListener: DialSyncCallback
    val statusListener: RingSleepChangeListener
    val scheduler: MultiTypeCallback
    internal val wearStateChangeListener: DialSyncCallback
    val activityReminderListener: CrpCallbackHandler
    val goalsListener: CrpCallbackHandler
    val stressChangeListener: CrpCallbackHandler
    internal val bloodPressureListener: DialSyncCallback
    val hrvChangeListener: CrpCallbackHandler
    val disconnectListener: RingConnectionCallback
    val bloodOxygenChangeListener: CrpCallbackHandler
    val batteryListener: CrpCallbackHandler
    val modeNotifier: TaggedHandler

    /**
     * Builds every callback object once for this manager. The ones given `this` hold a reference
     * back to it.
     */
    init {
        this.connectionListener = RingConnectionCallback(this)
        this.notifyTask = MessageHandler(this, 16 or 0)
        this.actionDetailsListener = DialSyncCallback(8)
        this.statusListener = RingSleepChangeListener(this)
        this.scheduler = MultiTypeCallback(this, 14 or 0)
        this.wearStateChangeListener = DialSyncCallback(9)
        this.activityReminderListener = CrpCallbackHandler(26)
        this.goalsListener = CrpCallbackHandler(24)
        this.stressChangeListener = CrpCallbackHandler(25)
        this.bloodPressureListener = DialSyncCallback(10)
        this.hrvChangeListener = CrpCallbackHandler(23)
        // This is a second, separate RingConnectionCallback bound to this manager, distinct from
        // connectionListener.
        this.disconnectListener = RingConnectionCallback(this)
        this.bloodOxygenChangeListener = CrpCallbackHandler(22)
        this.batteryListener = CrpCallbackHandler(21)
        this.modeNotifier = TaggedHandler(this, 13 or 0)
    }


    // Métodos para mapear comandos a modos
    fun setSportMode(sportType: Int) = setModeFromCode(sportType)

    /**
     * The parameter shadows the modeCode property, so each branch writes this.modeCode. Any code
     * not listed falls back to 1, the same as input 2. For example, 6 stores 2, 22 stores 13, and
     * 3 or 99 store 1.
     */
    fun setModeFromCode(modeCode: Int) {
        when (modeCode) {
            1 -> this.modeCode = 0
            2 -> this.modeCode = 1
            7 -> this.modeCode = 7
            6 -> this.modeCode = 2
            22 -> this.modeCode = 13
            12 -> this.modeCode = 3
            10 -> this.modeCode = 5
            8 -> this.modeCode = 4
            11 -> this.modeCode = 6
            4 -> this.modeCode = 8
            17 -> this.modeCode = 19
            15 -> this.modeCode = 12
            else -> this.modeCode = 1
        }
    }

    /**
     * Weather data is not sent to the ring; this override does nothing.
     */
    override fun SendWeather2Device(
        city: String?,
        lowTemp: Double,
        highTemp: Double,
        locationId: Double,
        temperature: Int,
        forecasts: List<*>?
    ) {
    }

    override fun phoneIDLE() {
    }

    override fun onBTOff() {
    }

    override fun onTempChange(isMetric: Boolean) {
    }

    override fun onMetricUnitChange(isCelcius: Boolean) {
    }

    override fun sendNotification(notification: NotificationDate) {
    }

    /**
     * The date argument is not read. The queries always cover today, plus yesterday and two and
     * three days back for the timing heart-rate, blood-oxygen and HRV series. Each call is skipped
     * while bleConnection is null.
     */
    override fun todayQuery(date: Date) {
        bleConnection?.queryCurrentSteps()
        bleConnection?.queryHistoryStepsDetails(CRPHistoryDay.TODAY)
        bleConnection?.queryHistorySleep(CRPHistoryDay.TODAY)
        bleConnection?.queryHistoryHeartRate()
        bleConnection?.queryHistoryTimingHeartRate(CRPHistoryDay.TODAY)
        bleConnection?.queryHistoryTimingHeartRate(CRPHistoryDay.YESTERDAY)
        bleConnection?.queryHistoryTimingHeartRate(CRPHistoryDay.DAYS_AGO_2)
        bleConnection?.queryHistoryTimingHeartRate(CRPHistoryDay.DAYS_AGO_3)
        bleConnection?.queryTrainingState()
        bleConnection?.queryHistoryTraining()
        bleConnection?.queryHistoryBloodOxygen()
        bleConnection?.queryHistoryTimingBloodOxygen(CRPHistoryDay.TODAY)
        bleConnection?.queryHistoryTimingBloodOxygen(CRPHistoryDay.YESTERDAY)
        bleConnection?.queryHistoryTimingBloodOxygen(CRPHistoryDay.DAYS_AGO_2)
        bleConnection?.queryHistoryTimingBloodOxygen(CRPHistoryDay.DAYS_AGO_3)
        bleConnection?.queryHistoryHrv()
        bleConnection?.queryHistoryTimingHrv(CRPHistoryDay.TODAY)
        bleConnection?.queryHistoryTimingHrv(CRPHistoryDay.YESTERDAY)
        bleConnection?.queryHistoryTimingHrv(CRPHistoryDay.DAYS_AGO_2)
        bleConnection?.queryHistoryTimingHrv(CRPHistoryDay.DAYS_AGO_3)
        bleConnection?.queryHistoryStress()
        bleConnection?.queryTimingHeartRateState()
        bleConnection?.queryTimingHrvState()
        bleConnection?.queryActivityReminder()
    }

    override fun chageLanguage() {
    }

    override fun findDevice() {
    }

    override fun syncAgps() {
    }

    /**
     * Only sends the request; nothing is returned here.
     */
    override fun queryPower() {
        bleConnection?.queryBattery()
    }

    override fun switchTimeType(is24: Boolean) {
    }

    override fun resetWatch() {
        bleConnection?.reset()
    }

    /**
     * The same isClose flag goes both to the ring and to the RemoteControlCallback, which also
     * receives this manager.
     */
    override fun isOpenCamera(isClose: Boolean) {
        bleConnection?.sendRemoteControlState(isClose, RemoteControlCallback(isClose, this))
    }

    /**
     * All three conditions must hold: a device object, a device-level connected flag and connState
     * 2.
     */
    override fun isConnected(): Boolean {
        return this.bleDevice != null && this.bleDevice!!.isConnected() && this.connState == 2
    }

    override fun syncWorldClock(list: List<*>?) {
    }

    /**
     * A contact-call address is unpaired first, but only when the stored address is non-empty and
     * contact support is flagged true. Missing preferences default to "" and false, so that step
     * is skipped. After that, the bond is removed, the device is disconnected and the connection
     * is closed, in that order.
     */
    override fun disConnectBle() {
        val address = SharedPrefsUtils.getString("contact_call_bt_address", "")
        if (address.isNotEmpty() && SharedPrefsUtils.getBoolean("device_support_contact", false)) {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // getRemoteDevice throws IllegalArgumentException for a malformed MAC string.
            val remoteDevice: BluetoothDevice = bluetoothAdapter.getRemoteDevice(address)
            val deviceManager = ManagerHolder.deviceManager
            AppContextHolder.getContext()
            deviceManager.unpair(remoteDevice)
        }

        bleConnection?.removeBond()
        bleDevice?.disconnect()
        bleConnection?.close()
    }

    /**
     * The name argument is unused. If the client returns no device for the address, nothing else
     * runs and bleConnection keeps any earlier value. The ongoing search is stopped once connect()
     * returns, and only then is the state listener attached.
     */
    override fun connDevice(address: String, name: String?) {
        bleDevice = (bleClientLazy.value as CRPBleClient).getBleDevice(address)
        bleDevice?.let {
            this.bleConnection = it.connect()
            GeoLogUtils.logDebug("停止搜索 connectDevice")
            ManagerHolder.getUserManager().stopSearch()
            bleConnection?.setConnectionStateListener(connectionListener)
        }
    }

    override fun onDestroy() {
    }

    override fun bindBle(bluetoothLeDevice: BluetoothDeviceInfo) {
        // The MAC comes from the scan result's device, which must be non-null here, and the call
        // goes on to connDevice with an empty name.
        val macAddress: String = bluetoothLeDevice.scanResult.bleDevice!!.macAddress
        connDevice(macAddress, "")
    }

    /**
     * toByte keeps only the low 8 bits, so an interval of 200 is sent as -56. Hours in the range
     * 0–23 pass unchanged.
     */
    override fun saveSedentaryRemidns(reminds: RemindModel) {
        val remindC = reminds.interval
        val remindB = reminds.startHour
        val baseRemindC = reminds.endHour
        val remindA = reminds.enabled
        bleConnection?.sendActivityReminder(
            CRPActivityReminderInfo(
                remindA,
                remindC.toByte(),
                0,
                remindB.toByte(),
                baseRemindC.toByte()
            )
        )
    }

    override fun saveUserInfo(model: UserInfoModel) {
        model.apply {
            // birthday holds seconds; it is multiplied by 1000 for the millisecond Date.
            val birthDate = Date(birthday * 1000)
            // 获取当前时间
            val calendar = Calendar.getInstance()
            // A birth date later than the current time is rejected with IllegalArgumentException
            // before anything is sent.
            if (calendar.time.before(birthDate)) {
                throw IllegalArgumentException("The birthDay is before Now.It's unbelievable!")
            }
            // Today's fields are read before the calendar is moved to the birth date, because the
            // same Calendar instance is reused.
            val nowYear = calendar[Calendar.YEAR]
            val nowMonth = calendar[Calendar.MONTH]
            val nowDay = calendar[Calendar.DAY_OF_MONTH]

            calendar.time = birthDate
            val birthYear = calendar[Calendar.YEAR]
            val birthMonth = calendar[Calendar.MONTH]
            val birthDay = calendar[Calendar.DAY_OF_MONTH]

            // 计算年龄
            var userAge = nowYear - birthYear
            // Age is the difference in years, minus one if this year's birthday has not come yet.
            // For example, born 30 years ago in a later month gives 29. Calendar.MONTH is
            // zero-based on both sides, so the comparison still holds.
            if (nowMonth < birthMonth || (nowMonth == birthMonth && nowDay < birthDay)) {
                userAge--
            }

            val sexValue = gender

            // weight and height are truncated, so 70.9 becomes 70.
            bleConnection?.sendUserInfo(CRPUserInfo(weight.toInt(), height.toInt(), sexValue, userAge, 50))
        }
    }

    override fun saveDrinkRemidns(reminds: RemindModel) {}

    /**
     * A disabled reminder counts as interval 0 and turns timing heart rate off. Otherwise the
     * interval is divided by 5 with integer division, so 30 sends 6, and 1 to 4 send 0 while still
     * enabling it.
     */
    override fun saveHRRemidns(reminds: RemindModel) {
        val interval = if (reminds.enabled) reminds.interval else 0
        if (interval > 0) {
            bleConnection?.enableTimingHeartRate(interval / 5)
        } else {
            bleConnection?.disableTimingHeartRate()
        }
    }

    /**
     * Only the enabled flag matters here; the interval and hours are ignored.
     */
    override fun saveTempRemidns(reminds: RemindModel) {
        if (reminds.enabled) {
            bleConnection?.enableTimingTemp()
        } else {
            bleConnection?.disableTimingTemp()
        }
    }

    override fun saveDisturbRemidns(reminds: RemindModel) {}

    override fun saveMenstruation(model: MenstruationModel?) {}

    override fun saveReminds(reminds: List<*>?) {}

    override fun delReminds(reminds: RemindModel) {}

    /**
     * Firmware update and DFU reconnect are no-ops for this ring.
     */
    override suspend fun updateFirmware(filePath: String?) {}

    override suspend fun reConnDfuDevice(address: String?) {}

    /**
     * Follows the same rule as saveHRRemidns: when disabled or at interval 0 it turns the feature
     * off, otherwise it sends interval / 5, so 15 sends 3.
     */
    fun applyBloodOxygenReminder(remind: RemindModel) {
        val interval = if (remind.enabled) remind.interval else 0
        if (interval > 0) {
            bleConnection?.enableTimingBloodOxygen(interval / 5)
        } else {
            bleConnection?.disableTimingBloodOxygen()
        }
    }

    /** The ring's camera key: the open camera screen takes a photo. */
    fun takePictures() {
        // A key press while any other screen is on top is dropped.
        if (isCameraActivityTop()) {
            app.callbacks.EventBus.getDefault().post(EventMessage(PermissionConstants.CAMERA_EVENT, "TAKE_PHOTO"))
        }
    }

    override fun isCameraActivityTop(): Boolean = DeviceManagerHelper.isCameraActivityTop()

    override fun editDialActivity(isever: Boolean, isChange: Boolean) {}

    /**
     * Only logs; no listener is attached or removed here.
     */
    override fun registerListener() {
        GeoLogUtils.logDebugTagged("CPRRingManager", "registerListener")
    }

    override fun unregisterListener() {
        GeoLogUtils.logDebugTagged("CPRRingManager", "unregisterListener")
    }

}
