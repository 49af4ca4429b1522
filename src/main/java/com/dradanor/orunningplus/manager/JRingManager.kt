/*
 * Controls a ring through a RemoteService by implementing WatchCommandInterface. Many commands are
 * a single call through remoteService?., which is skipped while the service is null, and many
 * others do nothing at all. bindService registers a receiver for the ring's broadcast requests,
 * then starts and binds SampleBleService; onDestroy undoes all three while isRegistered is set.
 * bindBle drops the current device before connecting a scanned one. connectContactDevice sets up
 * the classic-Bluetooth contact-call link for the same MAC and hands the timer from
 * registerListener a lambda that calls it again. todayQuery limits how often history reads for a
 * past day are started.
 */
package com.dradanor.orunningplus.manager

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.RemoteException
import androidx.core.content.ContextCompat
import app.parcel.write.ConverterImplB
import bleutils.BleDebugLog
import keepfit.RemoteService
import timer.TimeoutTimer
import com.dradanor.db.model.MenstruationModel
import com.dradanor.db.model.RealmWeatherModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.WatchfaceHolder
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.manager.jring.SampleBleService
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.sxr.sdk.ble.keepfit.aidl.BleClientOption
import com.sxr.sdk.ble.keepfit.aidl.UserProfile
import java.util.Calendar
import java.util.Date
import java.util.UUID

@Suppress("UNUSED_EXPRESSION")
@SuppressLint("MissingPermission")
class JRingManager : WatchCommandInterface {
    /**
     * One shared instance is built on first access under a lock. lazyInstance is the Lazy itself,
     * so its isInitialized() tells whether the instance exists without creating it.
     */
    companion object {
        val lazyInstance: Lazy<JRingManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { JRingManager() }
        val instance: JRingManager by lazyInstance
    }

    /**
     * Created by registerListener. Until then, every call on it through ?. is skipped.
     */
    var mTimeOutTimer: TimeoutTimer? = null
    /**
     * Null until it is assigned outside this class. While it is null, each ?. command is dropped,
     * and the !! in connectContactDevice throws.
     */
    var remoteService: RemoteService? = null
    /**
     * Holds the result of context.bindService in bindService. onDestroy unbinds only when it is
     * true.
     */
    var isServiceBound = false
    /**
     * MAC of the device last asked to connect. disconnectRemote resets it to an empty string, not
     * null.
     */
    var bluetoothMacAddress: String? = null
    var classicBtDeviceName: String? = ""

    /**
     * DateUtils timestamp of the last history read todayQuery started. A new read needs a stamp at
     * least 10 higher.
     */
    var lastQueryDay =
        0

    var queryDayCount = 0

    var pendingSteps = 0

    var pendingSleep = 0

    var pendingHeart = 0

    var pendingBp = 0

    var pendingSpo2 = 0

    var pendingTemp = 0
    var pendingStress = 0
    var isSyncing = false

    var isRegistered: Boolean = false

    val mTodayCommandQueue = arrayListOf<Any>()

    val mReminderCommandQueue = arrayListOf<Any>()

    val mAlarmCommandQueue = arrayListOf<Any>()

    val mWeatherCommandQueue = arrayListOf<Any>()
    /**
     * Start of the day that todayQuery last requested.
     */
    var lastQueryDate = Date()
    /**
     * todayQuery clears this when it starts a read, and this class never sets it back to true.
     * After one read, no further reads start until something else sets it true again.
     */
    var canQueryBeforeDays = true

    // A workout the app started on the ring: the watch's totals when it began, what was counted
    // since, and the last heart rate the ring reported (ServiceCallbackStub keeps them).
    var measuring = false
    var startSteps = 0
    var startCalories = 0
    var startDistance = 0
    var sportsSteps = 0
    var sportsCalories = 0
    var sportsDistance = 0
    var heartRate = 0

    /** Minute stamp of the last button action the ring reported. */
    var lastActionTime = 0

    // The day records of one history read, stored when its end arrives.
    val stepRecords = ArrayList<Any>()
    val sleepRecords = ArrayList<Any>()
    val heartRateRecords = ArrayList<Any>()
    val sleepSummary = ArrayList<Any>()

    init {
        Date()
    }

    /**
     * A RemoteException and a missing service both count as not connected. The inner return hands
     * back isConnectBt() directly.
     */
    fun isRemoteConnected(): Boolean {
        return if (remoteService != null) {
            try {
                return remoteService!!.isConnectBt()
            } catch (e: RemoteException) {
                e.printStackTrace()
                GeoLogUtils.logDebug("Remote call error!")
                false
            }
        } else {
            GeoLogUtils.logDebug("Service is not available yet!")
            false
        }
    }

    /**
     * method to disconnect current device
     */
    private fun disconnectRemote() {
        GeoLogUtils.logDebug("callRemoteDisconnect mClassicBtDeviceBtName $classicBtDeviceName")
        // Only an empty address counts as no device here. A null address, as at start, still
        // reaches disconnectBt.
        if (remoteService != null && bluetoothMacAddress != "") {
            try {
                // The stored name and address are cleared only if disconnectBt returns without
                // throwing.
                remoteService!!.disconnectBt(true)
                classicBtDeviceName = ""
                bluetoothMacAddress = ""
            } catch (e: RemoteException) {
                e.printStackTrace()
                GeoLogUtils.logDebug("Remote call error!")
            }
        } else {
            GeoLogUtils.logDebug("Service is not available yet!")
        }
    }

    /**
     * method to connect new device
     */
    override fun bindBle(bluetoothLeDevice: BluetoothDeviceInfo) {
        // The current link is dropped first, even when the new address later turns out to be
        // invalid.
        disconnectRemote()

        // The MAC is recorded before it is validated. After a null or empty MAC, the field holds
        // that value and no connect is attempted.
        bluetoothMacAddress = bluetoothLeDevice.scanResult.bleDevice.macAddress
        val name = bluetoothLeDevice.scanResult.bleDevice.name ?: "UNKOWN"

        val btAddress = bluetoothLeDevice.scanResult.bleDevice.macAddress
        if (btAddress.isNullOrEmpty()) {
            GeoLogUtils.logDebug("ble device mac address is not correctly!")
            return
        }

        // With no service yet, the address is already stored but no connect request is sent.
        if (remoteService != null) {
            try {
                bluetoothMacAddress = btAddress
                GeoLogUtils.logDebug("callRemoteConnect mClassicBtDeviceBtName $classicBtDeviceName")
                classicBtDeviceName = name
                remoteService!!.connectBt(name, btAddress)
            } catch (e: RemoteException) {
                e.printStackTrace()
                GeoLogUtils.logError("Remote call error!", 0)
            }
        } else {
            GeoLogUtils.logDebug("Service is not available yet!")
        }
    }

    override suspend fun reConnDfuDevice(address: String) {
        // no-op
    }

    override suspend fun updateFirmware(uri: String) {
        // no-op
    }

    override fun connDevice(mac: String, type: String) {
        // no-op
    }

    /**
     * These are built with this manager after the fields above. bindService and onDestroy use
     * these same objects, so the unbind and unregister calls match the earlier bind and register.
     */
    val serviceConnection = WatchfaceHolder(this, 1)
    val remoteCallback = ServiceCallbackStub(this)
    val broadcastReceiver = JRingManagerBroadcastReceiver(this)

    override fun findDevice() {
        remoteService?.findDevice(5)
    }

    override fun resetWatch() {
        remoteService?.resetDevice(4)
    }

    override fun queryPower() {
        remoteService?.getBatteryLevel()
    }

    override fun disConnectBle() {
        // The stored contact-call address is read and then cleared before its classic link is
        // disconnected. The ring itself is disconnected last.
        val contactBluetoothAddress =
            SharedPrefsUtils.getString("contact_call_bt_address", "")
        SharedPrefsUtils.putValue("", "contact_call_bt_address")
        if (contactBluetoothAddress.isNotEmpty()) {
            ConverterImplB.disconnect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(contactBluetoothAddress).address)
        }

        disconnectRemote()
    }

    override fun onDestroy() {
        // Teardown begins with the timer, so it runs even when nothing was registered.
        mTimeOutTimer?.p()
        try {
            // Teardown runs whenever bindService registered, even before the service connected.
            if (isRegistered) {
                // Unbinding happens only when the bind succeeded. unbindService on a connection
                // that was never bound throws IllegalArgumentException.
                if (isServiceBound) {
                    AppContextHolder.appContext.unbindService(serviceConnection)
                    isServiceBound = false
                }
                val gattServiceIntent = Intent(AppContextHolder.appContext, SampleBleService::class.java)
                // The service was also started with startService, and unbinding alone would leave
                // it running. stopService ends that started state.
                AppContextHolder.appContext.stopService(gattServiceIntent)
                // If unregisterReceiver or an earlier step throws, the catch only logs it, and
                // isRegistered stays true.
                AppContextHolder.appContext.unregisterReceiver(broadcastReceiver)
                isRegistered = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            GeoLogUtils.logDebug("JRingManager onDestroy Exception ${e.message}")
        }
    }

    override fun phoneIDLE() {
        // no-op
    }

    override fun saveDrinkRemidns(reminds: RemindModel) {
        remoteService?.setDrinkReminder(
            reminds.interval,
            reminds.startHour,
            reminds.startMinute,
            reminds.endHour,
            reminds.endMinute,
            0,
            1
        )
    }

    override fun delReminds(reminds: RemindModel) {
        // no-op
    }

    override fun saveSedentaryRemidns(reminds: RemindModel) {
        // The first argument is a fixed 5. reminds.interval is not used here, unlike the drink and
        // heart-rate reminders.
        remoteService?.setIdleTime(
            5,
            reminds.startHour,
            reminds.startMinute,
            reminds.endHour,
            reminds.endMinute
        )
    }

    override fun saveDisturbRemidns(reminds: RemindModel) {
        // no-op
    }

    override fun saveHRRemidns(reminds: RemindModel) {
        remoteService?.setAutoHeartMode(
            reminds.isOpen,
            reminds.startHour,
            reminds.startMinute,
            reminds.endHour,
            reminds.endMinute,
            reminds.interval
        )
    }

    override fun saveTempRemidns(reminds: RemindModel) {
        // no-op
    }

    override fun saveMenstruation(model: MenstruationModel) {
        // no-op
    }

    override fun chageLanguage() {
        remoteService?.setLanguage()
    }

    /**
     * upload user info datas to JRing
     */
    override fun saveUserInfo(model: UserInfoModel) {
        // Computes the user's age in full years, then sends it with the body data as the service's
        // client option.
        val sex: Int = model.sex
        val height = model.height.toInt()
        val weight = model.weight.toInt()
        val stride: Int = model.stepLength.toInt()
        // The unit comes from app preferences, not from the model, and is 0 when unset.
        val unit = SharedPrefsUtils.getInt("CURR_UNIT", 0)
        val targetSteps: Int = model.targetSteps

        // model.birthday is in seconds. Multiplying by 1000L makes the product a Long.
        val birthday: Long = model.birthday * 1000L // convert to ms
        val birthDate = Date(birthday)

        val now = Calendar.getInstance()

        // A birthday later than now throws IllegalArgumentException, so nothing is sent to the
        // ring.
        if (now.time.before(birthDate)) {
            throw IllegalArgumentException(
                "The birthDay is before Now." +
                        "It's unbelievable!")
        }

        val yearNow = now[Calendar.YEAR]

        val monthNow = now[Calendar.MONTH]

        val dayOfMonthNow = now[Calendar.DAY_OF_MONTH]

        // The same Calendar is reused for the birthday, so the current fields must be read before
        // this line.
        now.time = birthDate

        val yearBirth = now[Calendar.YEAR]

        val monthBirth = now[Calendar.MONTH]

        val dayOfMonthBirth = now[Calendar.DAY_OF_MONTH]

        // Example: born 20 June 1990, today 10 June 2024. 2024 − 1990 = 34; the months are equal
        // and 10 < 20, so the age is 33. On 20 June it stays 34.
        var age = yearNow - yearBirth

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--
            } else {
                age--
            }
        }

        val userProfile = UserProfile()
        userProfile.a = sex
        userProfile.b = height
        userProfile.c = weight
        userProfile.d = stride
        userProfile.e = unit
        userProfile.f = targetSteps
        userProfile.g = age

        val clientOption = BleClientOption(userProfile, null)

        // setUserInfo takes no arguments and is called after setClientOption has handed over the
        // profile.
        remoteService?.setClientOption(clientOption)

        remoteService?.setUserInfo()
    }

    override fun saveReminds(reminds: List<*>?) {
        // Casting to a non-null list type throws when reminds is null. The same holds for the
        // casts in syncWorldClock and SendWeather2Device.
        @Suppress("UNCHECKED_CAST") reminds as List<RemindModel>
        // no-op
    }

    override fun sendNotification(notification: NotificationDate) {
        // no-op
    }

    override fun syncAgps() {
        // no-op
    }

    override fun onBTOff() {
        // no-op
    }

    override fun switchTimeType(is24H: Boolean) {
        // no-op
    }

    override fun onTempChange(isCelsius: Boolean) {
        // no-op
    }

    override fun onMetricUnitChange(isMetric: Boolean) {
        // no-op
    }

    override fun isOpenCamera(open: Boolean) {
        remoteService?.setCameraMode(open)
    }

    override fun todayQuery(date: Date) {
        GeoLogUtils.logDebug("todayQuery JRing ${DateUtils.getTimeStamp(date)}")

        // One is subtracted from the day difference. If getDayDifference returns 2, day index 1 is
        // requested; only differences 1 through 6 reach the ring.
        val offsetTimeInDay = DateUtils.getDayDifference(date, Date()).toInt()
        val todayIntervalInDay = offsetTimeInDay - 1

        if (todayIntervalInDay in 0..5) {
            if (DateUtils.getTimeStamp(Date()) - lastQueryDay >= 10) {
                if (canQueryBeforeDays) {
                    // The stamp is taken before the requests go out, so the 10-unit gap applies
                    // even when remoteService is null.
                    lastQueryDay = DateUtils.getTimeStamp(Date())

                    GeoLogUtils.logDebug("todayQuery JRing before { $todayIntervalInDay } day $lastQueryDay")

                    lastQueryDate = DateUtils.getStartOfDay(date)

                    canQueryBeforeDays = false

                    GeoLogUtils.logDebug("getBeforeDayData JRing before { $todayIntervalInDay } day")
                    // Three reads for the same day index, each with a different first argument.
                    remoteService?.getDataByDay(1, todayIntervalInDay)
                    remoteService?.getDataByDay(2, todayIntervalInDay)
                    remoteService?.getDataByDay(12, todayIntervalInDay)
                }
            }
        }
    }

    override fun syncWorldClock(list: List<*>?) {
        @Suppress("UNCHECKED_CAST") list as List<WorldClockModel?>
        // no-op
    }

    override fun isConnected(): Boolean {
        return isRemoteConnected()
    }

    /**
     * Repeat calls return at once until onDestroy clears isRegistered.
     */
    fun bindService(context: Context) {
        if (isRegistered) return
        isRegistered = true
        GeoLogUtils.logDebug("jringManager registerListener")
        // The ring's requests (ECG, factory mode, classic Bluetooth bond, dial JSON) come as the app's own broadcasts.
        val filter = IntentFilter()
        listOf("ECG_SWITCH", "FACTORYMODE_TEST_SWITCH", "demoACTION_NOTIFY_CLASSIC_BT_NEED_CONNECT", "demoACTION_NOTIFY_CLASSIC_BT_RETRY_BOND",
            "demoACTION_NOTIFY_CLASSIC_BT_CREATE_BOND", "demoACTION_REQUEST_DIAL_JSON_CONTENT").forEach(filter::addAction)
        // From API 33, registering for non-system broadcasts requires an export flag.
        // RECEIVER_NOT_EXPORTED limits delivery to this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppContextHolder.appContext.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            AppContextHolder.appContext.registerReceiver(broadcastReceiver, filter)
        }
        val gattServiceIntent = Intent(AppContextHolder.appContext, SampleBleService::class.java)
        // startService returns the service's ComponentName, or null if it cannot be found.
        // Starting as well as binding keeps the service alive after an unbind.
        val cName = AppContextHolder.appContext.startService(gattServiceIntent)

        // bindService returns false when the system cannot bind the service, and onDestroy then
        // skips the unbind.
        isServiceBound = context.bindService(
            gattServiceIntent,
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        GeoLogUtils.logDebug("jringManager gattServiceIntent $gattServiceIntent")
        GeoLogUtils.logDebug("jringManager cName $cName")
    }

    override fun registerListener() {
        GeoLogUtils.logDebug("JRINGManager registerListener")

        // Each call creates a fresh timer, which connectContactDevice and onDestroy then use.
        mTimeOutTimer = TimeoutTimer(8, false)
    }

    override fun unregisterListener() {
        GeoLogUtils.logDebug("JRINGManager unregisterListener")

        mTimeOutTimer?.p()
    }

    fun connectContactDevice() {
        val protocol = ConverterImplB.getConnectState(SharedPrefsUtils.getString("contact_call_bt_address", ""))
        // When getConnectState returns 2 for the stored address, the app id is sent. Any other
        // value starts the bonding branch.
        if (protocol == 2) {
            mTimeOutTimer?.p()
            val pre = AppContextHolder.appContext.getSharedPreferences("data", Context.MODE_PRIVATE)

            // The app id is a random UUID created once and saved with commit, so later calls send
            // the same id. The !! throws if no service has been assigned.
            remoteService!!.sendAppId(pre.getString("APP_UNIQUEID", "").run {
                if (this.isEmpty()) {
                    val uuids = UUID.randomUUID().toString()
                    pre.edit().also { it.putString("APP_UNIQUEID", uuids).commit() }
                    uuids
                } else {
                    this
                }
            })
        } else {
            // The timer gets a 5000 ms value and a lambda that runs this method again.
            mTimeOutTimer?.o(5 * 1000L) {
                connectContactDevice()
            }
            val bluetoothManager =
                AppContextHolder.appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val btAdapter: BluetoothAdapter = bluetoothManager.adapter

            // A null or invalid MAC gives no device instead of reaching getRemoteDevice.
            val bluetoothDevice = if (BluetoothAdapter.checkBluetoothAddress(bluetoothMacAddress)) btAdapter.getRemoteDevice(bluetoothMacAddress) else null
            if (bluetoothDevice == null) {
                BleDebugLog.log("not Device")
                return
            }

            // The ring's MAC is saved as the contact-call address before bonding. The next state
            // check and disConnectBle read it from there.
            SharedPrefsUtils.putValue(
                bluetoothMacAddress!!,
                "contact_call_bt_address"
            )
            // Without BLUETOOTH_CONNECT (API 31 and up) this pass ends without bonding.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(
                    AppContextHolder.appContext,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // The Boolean that createBond returns is not checked.
            bluetoothDevice.createBond()
        }
    }

    override fun isCameraActivityTop(): Boolean {
        return DeviceManagerHelper.isCameraActivityTop()
    }

    override fun SendWeather2Device(
        city: String,
        latitude: Double,
        longitude: Double,
        altitude: Double,
        wind: Int,
        list: List<*>?
    ) {
        @Suppress("UNCHECKED_CAST") list as List<RealmWeatherModel>
        // no-op
    }

    override fun editDialActivity(backGroungChanged: Boolean, textChanged: Boolean) {
        // no-op
    }
}
