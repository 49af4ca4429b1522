// Stand-in for the SXR watch SDK's BLE service (vendor, not served) that DeviceSyncHelper (the gear-auth kind),
// DispatchCallback (OTA status) and TaskRunnable (kinds 0, 1) use: it keeps its log and auth state; no watch is connected.
package com.sxr.sdk.ble.keepfit.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import org.json.JSONObject

open class BluetoothLeService : Service() {
    /** Receives the result of a device authorisation. */
    fun interface AuthListener {
        fun onAuthResult(state: Int)
    }

    /** Receives OTA progress and results. */
    fun interface OtaCallback {
        fun onOtaStatus(stage: Int, status: Int)
    }

    /** The SDK's callback to the app: X reports an auth result, E a state change. */
    interface SdkCallback {
        fun X(result: Any?)
        fun E(state: Int, value: Int)

        /** Told the dial market's info the server sent. */
        fun onDialServerInfo(json: String?) {}
    }

    @JvmField var authListener: AuthListener? = null
    @JvmField var p: SdkCallback = object : SdkCallback {
        override fun X(result: Any?) {}

        override fun E(state: Int, value: Int) {}
    }

    /** The connected device's name (h), address (g_3) and vendor id (t); the last auth result (w). */
    @JvmField var h: String? = null
    @JvmField var g_3: String? = null
    @JvmField var t: Any? = null
    @JvmField var w: Any? = null

    /** Whether services were discovered (J0) and are being discovered (K0); the extra characteristics (X). */
    @JvmField var J0: Boolean = false
    @JvmField var K0: Boolean = false
    @JvmField val X: MutableList<java.util.UUID> = ArrayList()
    @JvmField var state: Int = 0

    /** Sets up a characteristic; false without a connected watch. */
    fun p(uuid: java.util.UUID): Boolean = false

    /** Moves to a connection state. */
    fun j(state: Int) {
        this.state = state
    }

    fun C(message: String?) {
        writeLog(message)
    }

    fun D(message: String?) {
        writeLog(message)
    }

    fun E(message: String?) {
        writeLog(message)
    }
    @JvmField var callback: OtaCallback = OtaCallback { _, _ -> }
    @JvmField var authState: Int = 0
    @JvmField val log = ArrayList<String>()

    // The connection state as BleEventReceiver (kind 0) reads and steps it. No watch is connected here, so
    // the steps only write the service's log.
    /** The adapter (a), the gatt (b_3), the characteristics found per service (e), the services by characteristic id (V). */
    @JvmField var a: android.bluetooth.BluetoothAdapter? = null
    @JvmField var b_3: android.bluetooth.BluetoothGatt? = null
    @JvmField var e: java.util.ArrayList<Any?> = java.util.ArrayList()
    @JvmField val V: java.util.HashMap<String, android.bluetooth.BluetoothGattService> = java.util.HashMap()

    /** The extra characteristic ids to keep (Y) and the pending writes (W). */
    @JvmField val Y: MutableList<String> = ArrayList()
    @JvmField val W: MutableList<Any?> = ArrayList()

    /** When services were last discovered (W0); discovery running (S); user disconnect (j); silence mode (U0). */
    @JvmField var W0: Long = 0
    @JvmField var S: Boolean = false
    @JvmField var j: Boolean = false
    @JvmField var U0: Boolean = false

    /** The last OTA progress forwarded (M0), the reconnect counter (R) and the OTA helper (e1). */
    @JvmField var M0: Int = 0
    @JvmField var R: Int = 0
    @JvmField var e1: Ota? = null

    /** The link came up. */
    fun d() {
        writeLog("gatt connected")
    }

    /** The link went down. */
    fun c() {
        writeLog("gatt disconnected")
    }

    /** Services were discovered ([found]). */
    fun x(found: Boolean) {
        J0 = found
    }

    /** A notification's data as text. */
    fun q(data: String?) {
        writeLog("data " + data)
    }

    /** The adapter was turned on ([reconnect]: whether to reconnect at once). */
    fun u(reconnect: Boolean) {
        writeLog("adapter on, reconnect " + reconnect)
    }

    /** The adapter was turned off: the link is dropped. */
    fun F() {
        b_3 = null
        writeLog("adapter off")
    }

    override fun onBind(intent: Intent?): IBinder? = null

    fun writeLog(message: String?) {
        log.add(message ?: "null")
    }

    companion object {
        /** The service's log tag. */
        @JvmField
        val k1: String = "BluetoothLeService"

        /** The handlers and runnables of the service discovery steps (m1/n1 the first try, q1/r1 the delayed one). */
        @JvmField var m1: android.os.Handler? = null
        @JvmField var n1: Runnable? = null
        @JvmField var q1: android.os.Handler? = null
        @JvmField var r1: Runnable? = null

        /** Reads the auth state of a device from the server's answer. */
        @JvmStatic
        fun handleAuthResponse(service: BluetoothLeService, response: JSONObject, mac: String?) {
            service.authState = response.optInt("code", 0)
            service.writeLog("auth " + mac + " " + service.authState)
        }
    }
}
