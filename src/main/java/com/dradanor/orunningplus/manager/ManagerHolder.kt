/*
 * Gives Kotlin and Java callers one static place to reach the app's BLE, sync and health manager
 * singletons. Each property getter looks up its singleton again on every read and caches nothing.
 * Each manager is also exposed as one or more @JvmStatic functions under several names. JvmName on
 * the property getters keeps their JVM names apart from those functions. Account-key and
 * device-row helpers all go through HealthDataManager.instance. BleController is the one field
 * held here, and it must be filled in before it is read.
 */
package com.dradanor.orunningplus.manager

import app.ble.BleDataManager
import app.bluetooth.BleConnectionHolder
import app.bluetooth5.FundoBluetoothManager
import app.bluetooth5.BluetoothSyncManager
import com.kct.bluetooth.KCTBluetoothManager

@Suppress("unused")
object ManagerHolder {

    @get:JvmName("dataManagerValue")
    val dataManager: BleDataManager
        get() = BleDataProvider.deviceState

    @get:JvmName("syncManagerValue")
    val syncManager: FundoBluetoothManager
        get() = FundoBluetoothManager.getInstance()

    @get:JvmName("healthManagerValue")
    val healthManager: BluetoothSyncManager
        get() = BleConstants.bluetoothSyncManager

    @get:JvmName("bluetoothManagerValue")
    val bluetoothManager: KCTBluetoothManager
        get() = KCTBluetoothManager.getInstance()

    @get:JvmName("deviceManagerValue")
    val deviceManager: DeviceConnector
        get() = DeviceConnector.lock

    @get:JvmName("userManagerValue")
    val userManager: BleDeviceManager
        get() = BleDeviceManager.instance

    @get:JvmName("connectionManagerValue")
    val connectionManager: CrpWatchManager
        get() = CrpWatchManager.one


    @get:JvmName("settingsManagerValue")
    val settingsManager: HealthDataManager
        get() = HealthDataManager.instance


    @get:JvmName("bleManagerValue")
    val bleManager: BleCommandManager
        get() = BleCommandManager.getInstance()

    @get:JvmName("sportManagerValue")
    val sportManager: BleWatchManager
        get() = BleWatchManager.instance

    @get:JvmName("logManagerValue")
    val logManager: BleConnectionHolder
        get() = BleWatchManager.sportStore

    /**
     * Points at the HealthRecordQuery object itself rather than at a new instance.
     */
    val helper = HealthRecordQuery

    // Callers reach each manager both as a property and through its getter, so both forms exist.
    @JvmStatic
    fun getDataManager(): BleDataManager = dataManager

    // Some callers call the managers as functions.
    @JvmStatic fun userManager(): BleDeviceManager = userManager
    /**
     * Kotlin allows a function and a property with the same name. Each of these functions returns
     * exactly what its property returns.
     */
    @JvmStatic fun settingsManager(): HealthDataManager = settingsManager
    @JvmStatic fun deviceManager(): DeviceConnector = deviceManager
    @JvmStatic fun sportManager(): BleWatchManager = sportManager
    @JvmStatic fun bleManager(): BleCommandManager = bleManager
    @JvmStatic fun connectionManager(): CrpWatchManager = connectionManager

    @JvmStatic
    fun getSyncManager(): FundoBluetoothManager = syncManager

    @JvmStatic
    fun getHealthManager(): BluetoothSyncManager = healthManager

    @JvmStatic
    fun getBluetoothManager(): KCTBluetoothManager = bluetoothManager

    @JvmStatic
    fun getDeviceManager(): DeviceConnector = deviceManager

    @JvmStatic
    fun getUserManager(): BleDeviceManager = userManager

    @JvmStatic
    fun getConnectionManager(): CrpWatchManager = connectionManager

    @JvmStatic
    fun getSettingsManager(): HealthDataManager = settingsManager

    @JvmStatic
    fun getBleManager(): BleCommandManager = bleManager

    @JvmStatic
    fun getSportManager(): BleWatchManager = sportManager

    /** Holds the app-wide BLE manager that OSportApplication sets up at start. */
    class BleController {
        /**
         * lateinit: reading bleManager before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var bleManager: bledevice.BleManager
    }

    /**
     * One controller is created with the holder, and getBleController() always returns this same
     * object.
     */
    private val bleController = BleController()

    @JvmStatic
    fun getBleController(): BleController = bleController

    @JvmStatic
    fun getLogManager(): BleConnectionHolder = logManager

    /** The health data manager, which holds the user and device rows most callers want. */
    @JvmStatic
    fun getInstance(): HealthDataManager = HealthDataManager.instance

    /**
     * Renamed for the same reason as the getters above, so that it does not clash with
     * getInstance().
     */
    val instance: HealthDataManager
        @JvmName("instanceValue") get() = HealthDataManager.instance

    @JvmStatic
    fun getCurrentAccountKey(): String = HealthDataManager.getCurrentAccountKey()

    /**
     * currentAccount, currentAccount(), getCurrentAccountKey() and h() all return the same key
     * from HealthDataManager.
     */
    val currentAccount: String
        get() = HealthDataManager.getCurrentAccountKey()

    @JvmStatic
    fun currentAccount(): String = HealthDataManager.getCurrentAccountKey()

    @JvmStatic
    fun h(): String = HealthDataManager.getCurrentAccountKey()

    /** The Bluetooth address of the current watch. */
    @JvmStatic
    fun getBdAddress(): String = HealthDataManager.instance.getDeviceInfo().bleAddress

    // The device rows.
    @JvmStatic fun getDeviceInfoManager(): HealthDataManager = HealthDataManager.instance
    /**
     * These aliases all return the same HealthDataManager instance.
     */
    @JvmStatic fun getDeviceInfoStore(): HealthDataManager = HealthDataManager.instance
    @JvmStatic fun getDeviceQuery(): HealthDataManager = HealthDataManager.instance
    @JvmStatic fun getDeviceStore(): HealthDataManager = HealthDataManager.instance
    @JvmStatic fun deviceRepository(): HealthDataManager = HealthDataManager.instance

    // The managers under the other names callers use.
    @JvmStatic fun getBleDeviceManager(): BleDeviceManager = userManager
    /**
     * Returns the bleManager object typed as BleConstants.
     */
    @JvmStatic fun getBleConstants(): BleConstants = bleManager
    @JvmStatic fun getCrpManager(): CrpWatchManager = connectionManager
    /**
     * Reads BleCommandManager.lazyFirst.value rather than getInstance(), so this object does not
     * come from bleManager.
     */
    @JvmStatic fun getOplayerManager(): BleCommandManager = BleCommandManager.lazyFirst.value
    /**
     * crpWatchManager and deviceConnector are plain aliases of connectionManager and
     * deviceManager.
     */
    val crpWatchManager: CrpWatchManager
        get() = connectionManager
    val deviceConnector: DeviceConnector
        get() = deviceManager
}
