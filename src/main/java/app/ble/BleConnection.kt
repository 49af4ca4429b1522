/*
 * Holds one Bluetooth LE GATT link and turns its connection states into app-level actions.
 * initialize must succeed first to obtain the adapter; after that the GATT kept in bluetoothGatt
 * serves writeRxCharacteristic, disconnect and closeGatt. Every state change goes through
 * updateConnectionState, which drops repeats and hands new values to dispatchConnectState.
 * dispatchConnectState either starts a firmware update for a device flagged as DFU or reports a
 * connection status string to the user manager. setDeviceList registers a broadcast receiver for
 * adapter, bond and pairing events when the first non-empty list arrives, and unregisters it when
 * an empty list replaces a non-empty one.
 */
package app.ble

import android.Manifest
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
import androidx.core.content.ContextCompat
import app.ble.gatt.GattEventHandler
import app.dfu.bluetooth.MessageHandler
import app.database.RealmDatabase
import app.parcel.TaskRunner
import app.support3.SharedResource
import com.huawei.hms.locationSdk.DialRefreshRunnable
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.DataHolder
import com.dradanor.orunningplus.manager.DeviceNameUpdater
import com.dradanor.orunningplus.manager.MRDBLE.bluetooth.BluetoothCleanReceiver
import com.dradanor.orunningplus.utils.AppLogger
import app.debug.BleLogHelper
import bleutils.BleDebugLog
import java.io.File
import java.util.UUID

class BleConnection(@JvmField val context: Context) {
    /**
     * Set to the whole array passed to writeRxCharacteristic before the write is attempted, so it
     * keeps the full data even when only a first block is sent or the write is refused.
     */
    var lastWrittenData: ByteArray? = null
    /**
     * The JvmName on the setter keeps the generated setter from clashing with setDeviceList below,
     * which has the same JVM signature; a null or empty list makes dispatchConnectState do
     * nothing.
     */
    @set:JvmName("setDeviceListValue") var deviceList: ArrayList<DataHolder>? = null
    var bluetoothManager: BluetoothManager? = null
    /**
     * Filled by initialize; disconnect acts only while this is non-null.
     */
    @JvmField var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * The open GATT client; closeGatt sets it back to null even when close is skipped or throws.
     */
    var bluetoothGatt: BluetoothGatt? = null
    /**
     * Starts at 0 and, in this class, changes through updateConnectionState; writeRxCharacteristic
     * requires 2 and disconnect records 3.
     */
    @JvmField var connectionState = 0
    /**
     * Cleared by disconnect before anything else, and read by createBond.
     */
    var bluetoothDevice: BluetoothDevice? = null
    var bondStateHandler: SharedResource? = null
    var serviceHolder: TaskRunner? = null
    /**
     * Non-null only between the register and unregister steps of setDeviceList.
     */
    @JvmField var cleanReceiver: BluetoothCleanReceiver? = null

    /**
     * Built on the main looper, so messages sent through postMessage are handled on the main
     * thread.
     */
    val callbackHandler: MessageHandler =
        MessageHandler(this, Looper.getMainLooper(), 7)

    val reconnectTask: GattEventHandler =
        GattEventHandler(this, 8)

    init {
        BleDebugLog.log("Fundo Bluetooth version is ___")
    }

    /**
     * On API 30 and lower BLUETOOTH_CONNECT is not a runtime permission, so close runs unchecked;
     * on newer releases close is skipped when the permission is missing, yet the finally block
     * still clears bluetoothGatt, so later calls see no connection. Exceptions from close are
     * logged and swallowed.
     */
    fun closeGatt() {
        if (bluetoothGatt == null) {
            return
        }
        BleDebugLog.log("mBluetoothGatt closed")
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(
                    context,
                    "android.permission.BLUETOOTH_CONNECT"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                bluetoothGatt?.close()
            }
        } catch (e: java.lang.Exception) {
            Log.e("TAG", "error" + e.message)
        } finally {
            bluetoothGatt = null
        }
    }

    /**
     * Starts pairing with the stored device; does nothing when no device is stored or, above API
     * 30, when BLUETOOTH_CONNECT is not granted. The boolean that createBond returns is not
     * checked.
     */
    fun createBond() {
        if (this.bluetoothDevice != null) {
            var bluetoothDevice = this.bluetoothDevice
            BleDebugLog.log("建立綁定 createBond")
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                    == PackageManager.PERMISSION_GRANTED
            ) {
                bluetoothDevice?.createBond()
            }
        }
    }

    /**
     * Forgets the device first, then asks the GATT to disconnect and records state 3, which
     * reports CONNECTION_FAILED_RECONNECT through dispatchConnectState unless 3 was already
     * current. The GATT stays open; closeGatt has to be called separately to release it.
     */
    fun disconnect() {
        bluetoothDevice = null
        bluetoothAdapter?.takeIf { bluetoothGatt != null }?.let {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Returning here leaves connectionState unchanged although bluetoothDevice has
                // already been cleared.
                return
            }
            this.bluetoothGatt!!.disconnect()
            updateConnectionState(3)
        } ?: run {
            // Reached when either the adapter or the GATT is null.
            BleDebugLog.log("disconnect BluetoothAdapter not initialized  disconnect ")
        }
    }


    /**
     * The manager is cached across calls, while the adapter is read again on each call; false
     * means the system gave no Bluetooth service or no adapter.
     */
    fun initialize(): Boolean {
        if (bluetoothManager == null) {
            bluetoothManager =
                context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
            if (bluetoothManager == null) {
                logError("Unable to initialize BluetoothManager.")
                return false
            }
        }
        bluetoothAdapter = bluetoothManager?.adapter
        if (bluetoothAdapter == null) {
            logError("Unable to obtain a BluetoothAdapter.")
            return false
        }
        return true
    }

    /**
     * Runs the whole handling once per holder in deviceList, so with two holders a state of 2
     * reports CONNECTION_SUCCESS twice. The isDFU flag from stored settings picks between the
     * firmware-update path, which reacts only to states 1 and 2, and the normal path, which maps
     * 0, 1, 2, 3, 10 and 12 to status strings.
     */
    fun dispatchConnectState(state: Int) {
        deviceList?.takeIf { !it.isEmpty() }?.let {
            for (holder in it) {
                BleLogHelper.logIntWithText(state, "  onConnectState    ")
                val deviceInfo = AccountManager.settingsManager().getDeviceInfo()
                if (deviceInfo.isDFU) {
                    AppLogger.logDebug("连接DFU设备  $state")
                    when (state) {
                        1 -> {
                            AppLogger.logDebug("deviceDFUStateConnect: 正在连接中")
                        }
                        // 连接成功
                        2 -> {
                            AccountManager.userManager().stopSearch()
                            AppLogger.logDebug("DFU设备连接成功  准备开始升级")
                            // Read again from the database before platform is read, since that
                            // value picks the update path.
                            val deviceInfo1 = AccountManager.settingsManager().getDeviceInfo()
                            // Platforms 10, 6 and 21 or 20 each need a non-null firmwarePath on
                            // holder.data and do nothing without one; any other value takes the
                            // path and address from the stored device info instead.
                            when (deviceInfo1.platform) {
                                "10" -> {
                                    val filePath =
                                        holder.data.firmwarePath
                                    if (filePath != null) {
                                        //是否处于升级页面的顶部
                                        if (!holder.data.isFirmwareUpdateTop()) {
                                            //未处于升级页面的顶部时启动升级页
                                            val appContext =
                                                AppContextHolder.getAppContext()!!
                                            // Started from the application context, which has no
                                            // task of its own, so FLAG_ACTIVITY_NEW_TASK is
                                            // required; CLEAR_TASK also clears any task already
                                            // holding that activity. IsUnfinished is passed as
                                            // true to the update screen.
                                            val intent = Intent(
                                                appContext,
                                                FirmwareUpdateActivity::class.java
                                            )
                                            intent.putExtra("IsUnfinished", true)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            appContext.startActivity(intent)
                                        }
                                        //DFU 启动升级
                                        var dfu = holder.data
                                        dfu.startOriginalPlatformFirmware(filePath)
                                    }
                                }
                                "6" -> {
                                    val filePath =
                                        holder.data.firmwarePath
                                    if (filePath != null) {
                                        if (!holder.data.isFirmwareUpdateTop()) {
                                            //未处于升级页面的顶部时启动升级页
                                            val appContext =
                                                AppContextHolder.getAppContext()!!
                                            val intent = Intent(
                                                appContext,
                                                FirmwareUpdateActivity::class.java
                                            )
                                            intent.putExtra("IsUnfinished", true)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            appContext.startActivity(intent)
                                        }
                                        //DFU 启动升级
                                        var dfu = holder.data
                                        dfu.startPlatform6Firmware(filePath)
                                    }
                                }
                                "21", "20" -> {
                                    val filePath =
                                        holder.data.firmwarePath
                                    AppLogger.logDebug("启动 锐域平台 升级方法 filePath ${filePath.isNullOrEmpty()} ")
                                    if (filePath != null) {
                                        if (!holder.data.isFirmwareUpdateTop()) {
                                            //未处于升级页面的顶部时启动升级页
                                            val appContext =
                                                AppContextHolder.getAppContext()!!
                                            val intent = Intent(
                                                appContext,
                                                FirmwareUpdateActivity::class.java
                                            )
                                            intent.putExtra("IsUnfinished", true)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            appContext.startActivity(intent)
                                        }
                                        //DFU 启动升级
                                        var dfu = holder.data
                                        dfu.startRockchipFirmware(filePath)
                                    }
                                }
                                //nordic 平台
                                else -> {
                                    AppLogger.logDebug("nordic 平台开始升级  ${deviceInfo1.firmwarePath}")
                                    // The existence check is only logged; startNordicDfu is called
                                    // either way.
                                    AppLogger.logDebug("nordic 文件是否存在  ${File(deviceInfo1.firmwarePath).exists()}")
                                    holder.data.startNordicDfu(deviceInfo1.firmwarePath, deviceInfo1.address)
                                }
                            }
                        }
                        else -> {}
                    }
                } else {
                    // Non-DFU devices: 0 and 3 both clear the holder's command queue and report
                    // CONNECTION_FAILED_RECONNECT, while 10 and 12 match BluetoothDevice.BOND_NONE
                    // and BOND_BONDED and report the bond outcome.
                    when (state) {
                        0 -> {
                            AppLogger.logDebug("onConnectState: 连接失败")
                            holder.data.clearCommandQueue()
                            AccountManager.userManager().onConnectStatus("CONNECTION_FAILED_RECONNECT")
                        }

                        1 -> {
                            AppLogger.logDebug("onConnectState: 连接中")
                            AccountManager.userManager().onConnectStatus("CONNECTIONNTING")
                        }

                        2 -> {
                            // 连接成功
                            val address = deviceInfo.address
                            // Only a non-empty stored address is written back; writeBlocking makes
                            // this thread wait until the DeviceNameUpdater transaction finishes.
                            if (address.length > 0) {
                                RealmDatabase.db.writeBlocking(
                                    DeviceNameUpdater(
                                        deviceInfo,
                                        address,
                                        1
                                    )
                                )
                            }
                            AppLogger.logDebug("onConnectState: 连接成功  ${deviceInfo.toString()}")
                            AccountManager.userManager().onConnectStatus("CONNECTION_SUCCESS")

                            val handler = Handler(Looper.getMainLooper())
                            // Runs DialRefreshRunnable on the main thread 2000 ms after the
                            // success report.
                            handler.postDelayed(DialRefreshRunnable(9), 2 * 1000L)

                        }

                        3 -> {
                            AppLogger.logDebug("onConnectState: 连接失败")
                            holder.data.clearCommandQueue()
                            AccountManager.userManager().onConnectStatus("CONNECTION_FAILED_RECONNECT")
                        }

                        10 -> {
                            AppLogger.logDebug("onConnectState: 配对取消")
                            AccountManager.userManager().onConnectStatus("state_bond_none")
                        }

                        12 -> {
                            AppLogger.logDebug("onConnectState: 配对完成")
                            AccountManager.userManager().onConnectStatus("state_bond_bonded")
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Sends a message carrying only a what code; writeRxCharacteristic sends 1004 when the RX
     * service or characteristic is missing.
     */
    fun postMessage(msgId: Int) {
        callbackHandler.sendEmptyMessage(msgId)
    }

    /**
     * Both checks compare the new list with the previous one, so the assignment has to stay last.
     * The receiver created on the empty-to-non-empty step starts with isActive false, has this
     * connection as owner and listens for adapter state, bond state and pairing request
     * broadcasts.
     */
    fun setDeviceList(deviceList: ArrayList<DataHolder>) {
        if (deviceList.isEmpty() && this.deviceList != null && !this.deviceList!!.isEmpty()) {
            BleDebugLog.log("unregisterReceiver")
            val context: Context? = context
            if (cleanReceiver != null) {
                context!!.unregisterReceiver(cleanReceiver)
                cleanReceiver = null
            }
        }
        // Registration happens only when no list or an empty one was set before, so replacing one
        // non-empty list with another registers nothing new.
        if (!deviceList.isEmpty() && this.deviceList.isNullOrEmpty()) {
            BleDebugLog.log("registerReceiver")
            val mCleanReceiver = BluetoothCleanReceiver()
            mCleanReceiver.isActive = false
            mCleanReceiver.owner = this
            this.cleanReceiver = mCleanReceiver
            val intentFilter = IntentFilter()
            intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED")
            intentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED")
            intentFilter.addAction("android.bluetooth.device.action.PAIRING_REQUEST")
            val context2: Context? = context
            context2?.registerReceiver(cleanReceiver, intentFilter)
        }
        this.deviceList = deviceList
    }

    /**
     * Repeats are dropped: with connectionState at 2, a call with 2 only logs, while a call with 3
     * stores 3 and then dispatches it. The field is stored before dispatching, so code reached
     * from dispatchConnectState already sees the new state.
     */
    fun updateConnectionState(state: Int) {
        BleDebugLog.log("updateConnectionState: mConnectionState " + connectionState + "  state " + state)
        if (connectionState != state) {
            connectionState = state
            dispatchConnectState(state)
        }
    }

    /**
     * Needs a GATT and connectionState 2; otherwise it only logs and returns false. A true result
     * means the write was started, not that it was delivered. One write at a time: the callers' timers share the
     * characteristic whose value each sets.
     */
    @Synchronized
    fun writeRxCharacteristic(value: ByteArray): Boolean {
        // The field is read once into a local, so another thread clearing bluetoothGatt during
        // this call cannot turn it into null here.
        val bluetoothGatt = bluetoothGatt
        var written = false
        if (bluetoothGatt == null) {
            BleDebugLog.log("Bluetooth device not connected. mBluetoothGatt = null")
        } else {
            if (connectionState != 2) {
                BleLogHelper.appendIntAndLogDebug(
                    connectionState,
                    StringBuilder("Bluetooth device not connected. mConnectionState = ")
                )
            } else {
                // A missing service or characteristic posts message 1004 and returns false at
                // once, unlike the not-connected cases, which only log and fall through to return
                // false.
                var service = bluetoothGatt.getService(BleUuids.RX_SERVICE_UUID)
                if (service == null) {
                    logError("writeRXCharacteristic Rx service not found!")
                    postMessage(1004)
                    return false
                }
                var characteristic = service.getCharacteristic(BleUuids.RX_CHAR_UUID)
                characteristic ?: run {
                    logError("writeRXCharacteristic Rx characteristic not found!")
                    postMessage(1004)
                    return false
                }

                val copy = ByteArray(value.size)
                lastWrittenData = value
                // Arrays up to maxWriteLength go out whole: with the default 200, a 200-byte array
                // is written as is, while a 250-byte array reaches the device as bytes 0 to 199
                // only.
                if (value.size <= maxWriteLength) {
                    characteristic!!.setValue(value)
                    val writeCharacteristic = bluetoothGatt.writeCharacteristic(characteristic)
                    BleDebugLog.log("write TXchar - status=$writeCharacteristic")
                    if (writeCharacteristic) {
                        written = true
                    }
                } else if (value.size > maxWriteLength) {
                    // Longer data: only the first block is written
                    val firstBlock = ByteArray(maxWriteLength)
                    System.arraycopy(
                        value,
                        0,
                        firstBlock,
                        0,
                        maxWriteLength
                    )
                    characteristic!!.setValue(firstBlock)
                    val writeCharacteristic = bluetoothGatt.writeCharacteristic(characteristic)
                    if (writeCharacteristic) {
                        written = true
                    }
                }

            }
        }
        return written
    }

    companion object {
        /**
         * Mutable and shared by every instance; writeRxCharacteristic reads it on each call, so a
         * change applies from the next write on.
         */
        var maxWriteLength = 200
        /**
         * The standard Bluetooth descriptor that a client writes to enable notifications or
         * indications on a characteristic.
         */
        val clientConfigDescriptorUuid: UUID =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        /**
         * Logs at error level under the [BLEBluetooth] tag with an Error: prefix.
         */
        fun logError(error: String) {
            Log.e("[BLEBluetooth]", "Error:$error")
        }
    }
}
