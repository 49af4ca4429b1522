// Stand-in for the KCT watch SDK (com.kct.bluetooth, vendor, not served): the manager as a plain
// simulated watch (stubs.SimulatedWatch). connect() to the simulated watch's address succeeds
// (state 3 = connected) and is reported to every registered IConnectListener; packets sent while
// connected are recorded and the simulated watch's answers (stubs.FundoWatchFrames) handed to the
// listeners; with no device connected nothing is sent.
package com.kct.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import com.kct.bluetooth.callback.ClockDialPushCallback
import com.kct.bluetooth.callback.IConnectListener
import com.kct.bluetooth.callback.PushFlashDataCallback
import com.kct.bluetooth.conn.ClockDialPushController
import com.kct.bluetooth.conn.PushFlashDataController
import stubs.SimulatedWatch
import java.io.InputStream

class KCTBluetoothManager private constructor() {
    var context: Context? = null
        private set
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<IConnectListener>()

    /** 0 = idle, 2 = connecting, 3 = connected (while the simulated watch is). */
    var connectState: Int = 0
        get() = if (field == 3 && !SimulatedWatch.connected) 0 else field
        private set

    /** 1 = BLE device, 2 = dual-mode device. */
    var deviceType: Int = 0
        private set

    val adapter: BluetoothAdapter?
        get() = BluetoothAdapter.getDefaultAdapter()

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun registerListener(listener: IConnectListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun unregisterListener(listener: IConnectListener) {
        listeners.remove(listener)
    }

    fun connect(device: BluetoothDevice?, type: Int, pair: Boolean, autoConnect: Boolean, scan: Boolean) {
        val old = connectState
        if (device == null || !device.address.equals(SimulatedWatch.macAddress, true)) {
            setState(old, 0)
            return
        }
        deviceType = type
        SimulatedWatch.connected = true
        listeners.forEach { it.onConnectDevice(device) }
        setState(old, 3)
    }

    private fun setState(old: Int, new: Int) {
        connectState = new
        listeners.forEach { it.onConnectState(old, new) }
    }

    fun disConnect_a2d() {
        SimulatedWatch.connected = false
        if (connectState != 0) setState(connectState, 0)
    }

    fun unPair(device: BluetoothDevice?) {
        if (device != null && device.address.equals(SimulatedWatch.macAddress, true)) disConnect_a2d()
    }

    /** Sends one packet; answers come back through IConnectListener.onCommand_d2a. */
    fun sendCommand_a2d(data: ByteArray?) {
        if (connectState != 3 || data == null) return
        SimulatedWatch.written.add(data.copyOf())
        val answers = stubs.FundoWatchFrames.answer(data) // the watch's notifications, on the main thread
        android.os.Handler(android.os.Looper.getMainLooper()).post { answers.forEach { a -> listeners.forEach { it.onCommand_d2a(a) } } }
    }

    fun upgrade_DFU(path: String?, address: String?) {
        if (path == null || !java.io.File(path).isFile) return
        SimulatedWatch.firmwareVersion = java.io.File(path).nameWithoutExtension
    }

    fun pushFlashData(type: Int, mode: Int, stream: InputStream, callback: PushFlashDataCallback) {
        val controller = PushFlashDataController()
        if (connectState != 3) {
            callback.onError(controller, IllegalStateException("device not connected"))
            return
        }
        val bytes = stream.readBytes()
        callback.onPrePush(controller, bytes.size.toLong(), 0L)
        val packs = (bytes.size + 243) / 244
        for (i in 1..packs) callback.onProgress(controller, packs, i, bytes.size.toLong(), minOf(i * 244L, bytes.size.toLong()))
        SimulatedWatch.written.add(bytes)
        callback.onSuccess(controller)
    }

    /** The background as a picture: sent as its PNG bytes; no picture fails like an unreadable file. */
    fun customClockDialPushBackground(bitmap: android.graphics.Bitmap?, callback: ClockDialPushCallback) {
        if (bitmap == null) {
            callback.onError(ClockDialPushController(), IllegalArgumentException("no background picture"))
            return
        }
        val out = java.io.ByteArrayOutputStream()
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out)
        customClockDialPushBackground(java.io.ByteArrayInputStream(out.toByteArray()), callback)
    }

    fun customClockDialPushBackground(stream: InputStream, callback: ClockDialPushCallback) {
        val controller = ClockDialPushController()
        if (connectState != 3) {
            callback.onError(controller, IllegalStateException("device not connected"))
            return
        }
        callback.onPreparing(controller)
        val bytes = stream.readBytes()
        callback.onValidating(controller)
        callback.onProgress(controller, 100)
        SimulatedWatch.written.add(bytes)
        callback.onSuccess(controller)
    }

    fun favoriteContactsPush(onResult: Any?, onError: Any?, vararg contacts: com.kct.bluetooth.bean.FavoriteContact) {
        if (connectState != 3) throw IllegalStateException("device not connected")
        val payload = contacts.joinToString(";") { it.name + "," + it.phone }
        SimulatedWatch.written.add(payload.toByteArray())
    }

    companion object {
        private val INSTANCE by lazy { KCTBluetoothManager() }

        @JvmStatic
        fun getInstance(): KCTBluetoothManager = INSTANCE
    }
}
