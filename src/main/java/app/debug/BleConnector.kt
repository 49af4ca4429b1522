/*
 * Keeps at most one GATT link to a BLE device: it checks permissions and the adapter, opens the
 * connection directly or through a delayed runnable, writes command bytes to the RX
 * characteristic, and tears the link down with disconnect and closeGatt. Every state change goes
 * through updateConnectionState, which stores connectionState and, only when the value differs,
 * hands it to each registered ConnectionManagerHolder in onConnectStateChanged. There, a device
 * flagged as DFU is rescanned or upgraded, while a normal device reports failure, progress or
 * success to the user manager and passes app and device details to the health manager.
 * bluetoothGatt, connectionState and listeners are shared by all these methods; initialize fills
 * bluetoothManager and bluetoothAdapter, and disconnect returns early until both bluetoothAdapter
 * and bluetoothGatt are set.
 */
package app.debug

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ble.gatt.GattEventHandler
import bleutils.BleDebugLog
import app.database.RealmDatabase
import app.dfu.bluetooth.MessageHandler
import app.parcel.TaskRunner
import app.runnable.IndexedRunnable
import app.util2.PackageUtils
import com.google.android.gms.internal.measurement.FundoWriteQueue
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.oplayerlibrary.bluetooth.BluetoothCleanReceiver
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.firmware.DispatchRunnable as FirmwareRunnable
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.dradanor.orunningplus.function.trajectory.DispatchRunnable
import com.dradanor.orunningplus.manager.ConnectionManagerHolder
import com.dradanor.orunningplus.manager.DeviceConnectionManager
import com.dradanor.orunningplus.manager.DeviceNameUpdater
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import app.ble.BleUuids
import com.polidea.rxandroidble3.scan.ScanFilter
import java.io.File
import java.util.UUID

class BleConnector(@JvmField val context: Context) {
    /**
     * Holds the whole array from the last writeRxCharacteristic call that got past its checks,
     * even when only a prefix of it was sent.
     */
    var lastWrittenData: ByteArray? = null
    /**
     * Read by onConnectStateChanged and normally set through setListeners; the setter is renamed
     * on the JVM because its generated name and signature would match the setListeners method
     * below.
     */
    @set:JvmName("setListenersValue") var listeners: ArrayList<ConnectionManagerHolder>? = null
    var bluetoothManager: BluetoothManager? = null
    /**
     * Filled by initialize; disconnect does nothing until both this and bluetoothGatt are
     * non-null, while connect reads BluetoothAdapter.getDefaultAdapter() instead.
     */
    @JvmField var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Assigned by connect on the direct path and set to null only by closeGatt;
     * writeRxCharacteristic and disconnect both require it.
     */
    var bluetoothGatt: BluetoothGatt? = null
    /**
     * connect sets 1, disconnect sets 3, and writes need 2; onConnectStateChanged treats 0 the
     * same as 3 and also handles 10 and 12.
     */
    @JvmField var connectionState = 0
    @JvmField var currentDevice: BluetoothDevice? = null
    var pendingTask: FundoWriteQueue? = null

    /** The write queue, under the name OSportApplication sets it by. */
    var commandQueue: FundoWriteQueue?
        get() = pendingTask
        set(value) { pendingTask = value }
    /**
     * Built once by connect with this connector attached, then reused and posted on handler with a
     * 15000 ms delay on each connect.
     */
    var connectTimeoutTask: TaskRunner? = null
    @JvmField var cleanReceiver: BluetoothCleanReceiver? = null
    var connectPending: Boolean = true
    /**
     * Bound to the main looper, so the connect timeout and the codes sent by postStateMessage are
     * handled on the main thread.
     */
    @JvmField val handler = MessageHandler(this, Looper.getMainLooper(), 13)
    /**
     * The callback object given to every direct connectGatt call in connect.
     */
    val gattCallback = GattEventHandler(this, 10)
    @JvmField var bondInProgress: Boolean = false

    /** What FundoBluetoothManager.connect asked for: pairing, and reconnecting by itself after a drop (held; nothing here reads them). */
    @JvmField var pairRequested: Boolean = false
    @JvmField var autoReconnect: Boolean = false

    /** A pending reconnect that FundoBluetoothManager.connect cancels first; nothing in this build posts one. */
    @JvmField var reconnectTask: Runnable? = null
    var discoveryDone: Boolean = false

    init {
        BleDebugLog.debug("Fundo Bluetooth version is ___")
    }

    /**
     * An empty list unregisters cleanReceiver only if the previous list was non-empty.
     * Registration happens only when a non-empty list arrives while cleanReceiver is null. The
     * new list is stored in every case.
     */
    fun setListeners(listenerList: ArrayList<ConnectionManagerHolder>) {
        if (listenerList.isEmpty()) {
            listeners?.takeIf { it.isNotEmpty() }?.let {
                BleDebugLog.debug("unregisterReceiver")
                cleanReceiver?.let {
                    context.unregisterReceiver(it)
                    cleanReceiver = null
                }
            }
        }
        if (listenerList.isNotEmpty() && cleanReceiver == null) {
            BleDebugLog.debug("registerReceiver")
            val receiver = BluetoothCleanReceiver()
            // Both fields are set before registerReceiver, so no broadcast can reach the receiver
            // before isActive and connector hold these values.
            receiver.isActive = false
            receiver.connector = this
            cleanReceiver = receiver
            val filter = IntentFilter().apply {
                // The receiver hears adapter on/off changes, bond state changes and pairing
                // requests.
                addAction("android.bluetooth.adapter.action.STATE_CHANGED")
                addAction("android.bluetooth.device.action.BOND_STATE_CHANGED")
                addAction("android.bluetooth.device.action.PAIRING_REQUEST")
            }
            // The overload that takes RECEIVER_EXPORTED is called only on API 33 and above, where
            // that flag exists; older versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(cleanReceiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                context.registerReceiver(cleanReceiver, filter)
            }
        }
        this.listeners = listenerList
    }

    /**
     * Sends data to the device's RX characteristic and returns whether the platform accepted the
     * write request. The checks run in this order: a GATT object, connectionState 2, the RX
     * service, then the RX characteristic; each failure returns false, and the two lookup failures
     * also post message 1004 to handler. For example, 120 bytes are sent whole, while 250 bytes
     * send only bytes 0 to 199, and the return value reflects that single write.
     */
    fun writeRxCharacteristic(data: ByteArray): Boolean {
        if (bluetoothGatt == null) {
            BleDebugLog.debug("Bluetooth device not connected. mBluetoothGatt = null")
            return false
        }
        if (connectionState != 2) {
            BleLogHelper.appendIntAndLogZh(connectionState, StringBuilder("Bluetooth device not connected. mConnectionState = "))
            return false
        }
        val gattService = bluetoothGatt!!.getService(BleUuids.RX_SERVICE_UUID)
        if (gattService == null) {
            logError("writeRXCharacteristic Rx service not found!")
            postStateMessage(1004)
            return false
        }
        val characteristic = gattService.getCharacteristic(BleUuids.RX_CHAR_UUID)
        if (characteristic == null) {
            logError("writeRXCharacteristic Rx characteristic not found!")
            postStateMessage(1004)
            return false
        }
        var writeStatus = false
        val buffer1 = ByteArray(data.size)
        // Recorded before the write is tried, so it is set even when writeCharacteristic then
        // returns false.
        lastWrittenData = data
        // MAX_WRITE_LENGTH is read on each call, so a change to the companion value applies from
        // the next write.
        if (data.size <= MAX_WRITE_LENGTH) {
            characteristic.setValue(data)
            // true means only that the write was started; whether the device received it is
            // reported later through the GATT callback.
            writeStatus = bluetoothGatt?.writeCharacteristic(characteristic) ?: false
            BleDebugLog.debug("write TXchar - status=$writeStatus")
        } else if (data.size > MAX_WRITE_LENGTH) {
            // Only the first MAX_WRITE_LENGTH bytes are written here.
            val buffer2 = ByteArray(MAX_WRITE_LENGTH)
            System.arraycopy(data, 0, buffer2, 0, MAX_WRITE_LENGTH)
            characteristic.setValue(buffer2)
            writeStatus = bluetoothGatt?.writeCharacteristic(characteristic) ?: false
        }
        return writeStatus
    }

    /**
     * Gets the system BluetoothManager once and reuses it, but reads bluetoothAdapter again on
     * every call; returns true only when both are present.
     */
    fun initialize(): Boolean {
        if (bluetoothManager == null) {
            bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
            if (bluetoothManager == null) {
                logError("Unable to initialize BluetoothManager.")
                return false
            }
        }
        bluetoothAdapter = bluetoothManager?.adapter
        return if (bluetoothAdapter != null) {
            true
        } else {
            logError("Unable to obtain a BluetoothAdapter.")
            false
        }
    }

    /**
     * Starts a connection to device after the permission and adapter checks, each of which returns
     * with only a log line. With isPairSuccess the connection is handed to a runnable posted 1000
     * ms later on the main looper; otherwise connectGatt runs at once with autoConnect false over
     * LE, and its result becomes bluetoothGatt. Unless a check failed or connectGatt returned
     * null, the state then moves to 1 and the timeout task is posted 15000 ms ahead.
     */
    fun connect(device: BluetoothDevice?, isPairSuccess: Boolean) {
        BleDebugLog.debug("正常连接 isPairSuccess = $isPairSuccess")
        val packageManager = context.packageManager
        // BLUETOOTH_CONNECT is the runtime permission from API 31 (S); older versions check the
        // install-time BLUETOOTH permission instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (packageManager.checkPermission("android.permission.BLUETOOTH_CONNECT", context.packageName) != PackageManager.PERMISSION_GRANTED) {
                BleDebugLog.error("缺少蓝牙权限BLUETOOTH_CONNECT！！！！！")
                return
            }
        } else if (packageManager.checkPermission("android.permission.BLUETOOTH", context.packageName) != PackageManager.PERMISSION_GRANTED) {
            BleDebugLog.error("缺少蓝牙权限BLUETOOTH！！！！！")
            return
        }
        // The default adapter is read here rather than bluetoothAdapter, so this path does not
        // depend on initialize having run.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null || !adapter.isEnabled) {
            BleDebugLog.error("蓝牙适配器无效或未开启")
            return
        }
        val ctx = context.applicationContext
        try {
            if (isPairSuccess) {
                Handler(Looper.getMainLooper()).postDelayed(IndexedRunnable(this, device, 29, ctx), 1000L)
            } else {
                val g = device!!.connectGatt(ctx, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
                if (g == null) {
                    BleDebugLog.error("connectGatt 返回 null，连接失败")
                    return
                }
                bluetoothGatt = g
            }
        } catch (e: Exception) {
            // An exception here is only logged; the code after the try still sets state 1 and
            // posts the timeout.
            BleDebugLog.error("connectGatt 立即连接异常: ${e.message}")
        }
        // Goes through updateConnectionState, so listeners hear 1 only when the previous state was
        // different.
        updateConnectionState(1)
        if (connectTimeoutTask == null) {
            val taskRunner = TaskRunner(17)
            taskRunner.connector = this
            connectTimeoutTask = taskRunner
        }
        handler.postDelayed(connectTimeoutTask!!, 15000L)
    }

    /**
     * Asks the platform to bond with currentDevice and does nothing when it is null. Because let
     * is inline, the returns inside it leave createBond itself, so a missing permission skips the
     * bond request.
     */
    fun createBond() {
        currentDevice?.let {
            BleDebugLog.debug("建立綁定 createBond")
            val packageManager = context.packageManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (packageManager.checkPermission("android.permission.BLUETOOTH_CONNECT", context.packageName) != PackageManager.PERMISSION_GRANTED) {
                    BleDebugLog.error("缺少蓝牙权限BLUETOOTH_CONNECT！！！！！")
                    return
                }
            } else if (packageManager.checkPermission("android.permission.BLUETOOTH", context.packageName) != PackageManager.PERMISSION_GRANTED) {
                BleDebugLog.error("缺少蓝牙权限BLUETOOTH！！！！！")
                return
            }
            it.createBond()
        }
    }

    /**
     * Clears currentDevice first, so it is null afterwards even when the method returns early for
     * a missing adapter, GATT object or permission. The disconnect result comes later through the
     * GATT callback, but state 3 is set here right away, and bluetoothGatt stays assigned until
     * closeGatt runs.
     */
    fun disconnect() {
        currentDevice = null
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            BleDebugLog.debug("disconnect BluetoothAdapter not initialized  disconnect ")
            return
        }
        val packageManager = context.packageManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (packageManager.checkPermission("android.permission.BLUETOOTH_CONNECT", context.packageName) != PackageManager.PERMISSION_GRANTED) {
                BleDebugLog.error("缺少蓝牙权限BLUETOOTH_CONNECT！！！！！")
                return
            }
        } else if (packageManager.checkPermission("android.permission.BLUETOOTH", context.packageName) != PackageManager.PERMISSION_GRANTED) {
            BleDebugLog.error("缺少蓝牙权限BLUETOOTH！！！！！")
            return
        }
        try {
            bluetoothGatt?.disconnect()
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        updateConnectionState(3)
    }

    /**
     * Notifies listeners only when the value changes: with connectionState at 1, another call with
     * 1 just logs, and a later call with 2 notifies once.
     */
    fun updateConnectionState(newState: Int) {
        BleDebugLog.debug("updateConnectionState: mConnectionState $connectionState  state $newState")
        if (connectionState != newState) {
            connectionState = newState
            onConnectStateChanged(newState)
        }
    }

    /**
     * Runs the state handling once per listener and passes that listener's DeviceConnectionManager
     * (holder.value) along; device settings are read from the settings manager on each pass, and
     * settings.isDFU picks between the upgrade flow and the normal flow. With a null or empty
     * listener list the state is still stored by updateConnectionState, but nothing reacts to it.
     */
    fun onConnectStateChanged(state: Int) {
        val listenerList = listeners
        if (listenerList == null || listenerList.isEmpty()) {
            return
        }
        val size = listenerList.size
        for (index in 0 until size) {
            val holder = listeners!![index]
            BleLogHelper.logIntString(state, "  onConnectState    ")
            val settings = ManagerHolder.getSettingsManager().getDeviceInfo()
            val manager = holder.value
            if (settings.isDFU) {
                AppLogger.logDebug("连接DFU设备  $state")
                when (state) {
                    0, 3 -> {
                        // In DFU mode only platform "0" reconnects after a drop: it starts a scan
                        // whose filter has no criteria and, 2000 ms later, posts a runnable
                        // holding the device rebuilt from the stored MAC address.
                        if (ManagerHolder.getSettingsManager().getDeviceInfo().platform == "0") {
                            val address = ManagerHolder.getSettingsManager().getDeviceInfo().macAddress
                            AppLogger.logDebug("deviceDFUStateConnect: 断开连接准备 重新连接")
                            val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                            val filter = ScanFilter.Builder().build()
                            ManagerHolder.getUserManager().scanDevice(filter)
                            Handler(Looper.getMainLooper()).postDelayed(FirmwareRunnable(device, 6), 2000L)
                        }
                    }
                    1 -> AppLogger.logDebug("deviceDFUStateConnect: 正在连接中")
                    2 -> {
                        // The scan that the drop handling started is stopped before the upgrade;
                        // settings are read again to get the MAC address passed to startUpgrade.
                        ManagerHolder.getUserManager().stopSearch()
                        AppLogger.logDebug("DFU设备连接成功  准备开始升级")
                        val settings2 = ManagerHolder.getSettingsManager().getDeviceInfo()
                        val address = settings2.macAddress
                        startUpgrade(manager, settings2, address)
                    }
                }
            } else {
                when (state) {
                    // Outside DFU mode, 0 and 3 both count as a failed connection: the manager is
                    // told, and the user manager gets the reconnect status string.
                    0, 3 -> {
                        AppLogger.logDebug("onConnectState: 连接失败")
                        manager.onConnectFailed()
                        ManagerHolder.getUserManager().onConnectStatus("CONNECTION_FAILED_RECONNECT")
                    }
                    1 -> {
                        AppLogger.logDebug("onConnectState: 连接中")
                        ManagerHolder.getUserManager().onConnectStatus("CONNECTIONNTING")
                    }
                    2 -> {
                        val deviceNo = settings.deviceNo
                        // The Realm write runs only when a device number is stored, and the
                        // blocking write finishes before the lines below run.
                        if (deviceNo.isNotEmpty()) {
                            RealmDatabase.db.writeBlocking(DeviceNameUpdater(settings, deviceNo, 2))
                        }
                        AppLogger.logDebug("onConnectState: 连接成功  $settings")
                        // Follow-up work for this device number and manager is delayed by 1000 ms
                        // on the main looper.
                        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(11, deviceNo, manager), 1000L)
                        val healthManager = ManagerHolder.getHealthManager()
                        val versionUtils = DateUtils.NestedUtils
                        val versionName = PackageUtils.getVersionName(OSportApplication.contextHolder, versionUtils)
                        val versionCode = versionUtils.getVersionCode(AppContextHolder.getAppContext()).toString()
                        val deviceName = settings.deviceName
                        // hasConnected is read before it is set to true, so the health manager
                        // gets the value from before this success, and the manager then holds true
                        // for later connections.
                        val hasConnected = manager.hasConnected
                        healthManager.appVersionName = versionName
                        healthManager.appVersionCode = versionCode
                        healthManager.deviceName = deviceName
                        healthManager.hasConnected = hasConnected
                        manager.hasConnected = true
                    }
                    10 -> {
                        AppLogger.logDebug("onConnectState: 配对取消")
                        ManagerHolder.getUserManager().onConnectStatus("state_bond_none")
                    }
                    12 -> {
                        AppLogger.logDebug("onConnectState: 配对完成")
                        ManagerHolder.getUserManager().onConnectStatus("state_bond_bonded")
                    }
                }
            }
        }
    }

    /**
     * Platforms "0", "6", "10", "20" and "21" skip the upgrade when the manager's firmware path
     * (deviceAddress, where updateFirmware keeps it) is null. All of these except "0" open FirmwareUpdateActivity only if the upgrade page is not
     * already showing. Every other platform uses settings.firmwarePath instead.
     */
    private fun startUpgrade(manager: DeviceConnectionManager, settings: DeviceInfoModel, address: String) {
        when (settings.platform) {
            "0" -> manager.deviceAddress?.let { path ->
                AppLogger.logDebug("nordic 平台开始升级  $path")
                // The exists() result is only logged; upgrade_DFU is still called with the path
                // and address either way.
                BleLogHelper.logBoolean("nordic 文件是否存在  ", File(path).exists())
                ManagerHolder.getBluetoothManager().upgrade_DFU(path, address)
            }
            "6" -> manager.deviceAddress?.let { path ->
                if (!manager.isFirmwareActivityTop()) {
                    val ctx = AppContextHolder.getAppContext()
                    // NEW_TASK is needed to start an activity from the application context, and
                    // CLEAR_TASK with it clears the existing task so the upgrade page, given
                    // IsUnfinished true, becomes its root.
                    ctx.startActivity(Intent(ctx, FirmwareUpdateActivity::class.java).apply {
                        putExtra("IsUnfinished", true)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    })
                }
                // "6" and "10" differ only in the manager call made after the page check:
                // startPxiFirmUpgradeWithNotify versus startPxiFirmUpgrade.
                manager.startPxiFirmUpgradeWithNotify(path)
            }
            "10" -> manager.deviceAddress?.let { path ->
                if (!manager.isFirmwareActivityTop()) {
                    val ctx = AppContextHolder.getAppContext()
                    ctx.startActivity(Intent(ctx, FirmwareUpdateActivity::class.java).apply {
                        putExtra("IsUnfinished", true)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    })
                }
                manager.startPxiFirmUpgrade(path)
            }
            "20", "21" -> {
                val filePath = manager.deviceAddress
                // Logs whether the path is null or empty; an empty path still goes on to
                // startRKFirm, and only null skips it.
                AppLogger.logDebug("启动 锐域平台 升级方法 filePath " + (filePath.isNullOrEmpty()) + " ")
                manager.deviceAddress?.let { path ->
                    if (!manager.isFirmwareActivityTop()) {
                        val ctx = AppContextHolder.getAppContext()
                        ctx.startActivity(Intent(ctx, FirmwareUpdateActivity::class.java).apply {
                            putExtra("IsUnfinished", true)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        })
                    }
                    manager.startRKFirm(path)
                }
            }
            else -> {
                AppLogger.logDebug("nordic 平台开始升级  ${settings.firmwarePath}")
                AppLogger.logDebug("nordic 文件是否存在  " + File(settings.firmwarePath).exists())
                // Other platforms take the path from the stored settings rather than from the
                // manager, and pass deviceNo along with it.
                manager.startFirmwareUpdate(settings.firmwarePath, settings.deviceNo)
            }
        }
    }

    /**
     * Closes bluetoothGatt and drops the reference, doing nothing when it is already null. The
     * finally block runs even after the permission returns and the swallowed exception, so
     * bluetoothGatt is null afterwards whether or not close() ran, and a later write or disconnect
     * needs a new connect first.
     */
    fun closeGatt() {
        bluetoothGatt ?: return
        BleDebugLog.debug("mBluetoothGatt closed")
        try {
            val packageManager = context.packageManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (packageManager.checkPermission("android.permission.BLUETOOTH_CONNECT", context.packageName) != PackageManager.PERMISSION_GRANTED) {
                    BleDebugLog.error("缺少蓝牙权限BLUETOOTH_CONNECT！！！！！")
                    return
                }
            } else if (packageManager.checkPermission("android.permission.BLUETOOTH", context.packageName) != PackageManager.PERMISSION_GRANTED) {
                BleDebugLog.error("缺少蓝牙权限BLUETOOTH！！！！！")
                return
            }
            bluetoothGatt?.close()
        } catch (e: Exception) {
        } finally {
            bluetoothGatt = null
        }
    }

    /**
     * Sends an empty message whose what field is state, so MessageHandler handles the code on the
     * main thread; writeRxCharacteristic uses 1004.
     */
    fun postStateMessage(state: Int) {
        handler.sendEmptyMessage(state)
    }

    companion object {
        /**
         * Largest number of bytes a single writeRxCharacteristic call sends; it is a var, so it
         * can be changed at runtime.
         */
        var MAX_WRITE_LENGTH = 200
        var upgradeFlag: Boolean? = true
        /**
         * The Bluetooth-assigned Client Characteristic Configuration descriptor UUID (0x2902), the
         * descriptor written to turn notifications or indications on.
         */
        val CLIENT_CONFIG_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        @JvmStatic
        fun logError(msg: String) {
            Log.e("[BLEBluetooth]", "Error:" + msg)
        }

        /**
         * logMessage also logs at error level, because it only forwards to logError.
         */
        @JvmStatic
        fun logMessage(msg: String) = logError(msg)
    }

}
