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

    override fun onBind(intent: Intent?): IBinder? = null

    fun writeLog(message: String?) {
        log.add(message ?: "null")
    }

    companion object {
        /** The service's log tag. */
        @JvmField
        val k1: String = "BluetoothLeService"

        /** Reads the auth state of a device from the server's answer. */
        @JvmStatic
        fun handleAuthResponse(service: BluetoothLeService, response: JSONObject, mac: String?) {
            service.authState = response.optInt("code", 0)
            service.writeLog("auth " + mac + " " + service.authState)
        }
    }
}
