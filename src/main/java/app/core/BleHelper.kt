package app.core

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ble.command.BleCommandSender
import app.ble.command.DataParser
import app.ble.command.Packet
import app.util3.ConfigUtil
import ble.BleManager
import result.ResultListener

/**
 * The app's entry to the YC watch link: sets up the command sender, connects to and binds the
 * watch, tells what the watch supports (its function table, kept by ConfigUtil), and keeps the
 * listeners and callbacks the managers register. The link itself is BleManager's; the commands
 * go through BleCommandSender.
 */
object BleHelper {

    /** Extra logging of the link (off in release). */
    @JvmField
    var debug: Boolean = false

    @JvmStatic
    val isDebuggable: Boolean
        get() = debug

    @JvmStatic
    fun getInstance(): BleHelper = this

    /** Gets the result of the last sport-data request. */
    @Volatile
    var activityCallback: Any? = null

    /** The callbacks registered per notify data type. */
    private val notifyCallbacks = HashMap<Int, Any>()

    /** The sync mode last started and the watch type it was started for. */
    @Volatile
    var syncMode = 0
        private set
    @Volatile
    var watchType: String? = null
        private set

    /** The connected watch, as the classic Bluetooth side sees it. */
    class Connection(private val device: BluetoothDevice) {
        fun getDevice(): BluetoothDevice = device
    }

    /** Prepares the command sender: its context, listener lists, main-thread handler and command queue. */
    @JvmStatic
    fun init(context: Context) {
        val sender = BleCommandSender.getInstance()
        sender.context = context.applicationContext
        if (sender.listeners == null) sender.listeners = ArrayList<Any>()
        if (sender.connectionListeners == null) sender.connectionListeners = ArrayList<Any>()
        if (sender.handler == null) sender.handler = Handler(Looper.getMainLooper())
        if (sender.sendQueue == null) sender.clearQueue()
    }

    /** Connects again to the bound watch, if there is one. */
    @JvmStatic
    fun connect(context: Context) {
        init(context)
        val mac = ConfigUtil.getDeviceMac()
        if (mac.isNotEmpty()) {
            BleManager.getInstance().connect(mac, ConfigUtil.getDeviceName(), false)
        }
    }

    /** Binds the watch at [address]: it is remembered as the bound watch and connected to. */
    @JvmStatic
    fun bindDevice(address: String, callback: Any?) {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val name = try {
            adapter?.getRemoteDevice(address)?.name
        } catch (e: SecurityException) {
            null
        }
        ConfigUtil.saveBoundDevice(address, name)
        activityCallback = callback
        BleManager.getInstance().connect(address, name ?: "", false)
    }

    /** The link to the watch while it is connected (state 10), else null. */
    @JvmStatic
    fun getConnection(): Connection? {
        if (BleCommandSender.getInstance().connectState != 10) return null
        val mac = ConfigUtil.getDeviceMac()
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return null
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) return null
        return Connection(adapter.getRemoteDevice(mac))
    }

    /** Drops every queued command. */
    @JvmStatic
    fun clearQueue() = BleCommandSender.getInstance().clearQueue()

    /** Whether the watch's function table lists the feature. */
    @JvmStatic
    fun hasFeature(key: String): Boolean = ConfigUtil.getBoolean(key)

    @JvmStatic
    fun getBoolean(key: String): Boolean = ConfigUtil.getBoolean(key)

    /**
     * The SDK's history call: keeps [callback] for the history type [dataType] (0x0502 steps, 0x0504 sleep, 0x0506 heart
     * rate, 0x0508 blood pressure, 0x0509 combined) and asks the watch for that history; the watch's answer is handed to
     * the callback ([onHistoryFrame]).
     */
    @JvmStatic
    fun addNotifyCallback(dataType: Int, callback: Any) {
        synchronized(notifyCallbacks) { notifyCallbacks[dataType] = callback }
        BleCommandSender.getInstance().sendCommand(dataType, null, ByteArray(0))
    }

    /**
     * A history frame of [dataType] from the watch: its records, unpacked as the SDK's result map, go to the callback
     * registered for that type (code 0); when it answers the request at the head of the queue, the next command goes.
     */
    @JvmStatic
    fun onHistoryFrame(dataType: Int, data: ByteArray) {
        (getNotifyCallback(dataType) as? ResultListener)?.onHistoryResult(DataParser.parseHistory(dataType, data), 0)
        val sender = BleCommandSender.getInstance()
        val queue = sender.sendQueue ?: return
        if (queue.isNotEmpty() && (queue[0] as Packet).command == dataType) sender.popQueue()
    }

    /** The callback registered for a notify data type, if any. */
    @JvmStatic
    fun getNotifyCallback(dataType: Int): Any? = synchronized(notifyCallbacks) { notifyCallbacks[dataType] }

    @JvmStatic
    fun removeConnectListener(listener: Any?) {
        BleCommandSender.getInstance().connectionListeners?.remove(listener)
    }

    @JvmStatic
    fun removeOnConnectionStateListener(listener: Any?) {
        BleCommandSender.getInstance().connectionListeners?.remove(listener)
    }

    /** Forgets the running sync mode and its pending result, and drops queued commands. */
    @JvmStatic
    fun reset() {
        clearQueue()
        syncMode = 0
        watchType = null
        activityCallback = null
    }

    /** Starts sync mode [mode] for the watch type; [callback] gets the watch's answer. */
    @JvmStatic
    fun startMode(mode: Int, watchType: String?, callback: Any?) {
        syncMode = mode
        this.watchType = watchType
        activityCallback = callback
    }
}
