// Stand-in for the SXR watch SDK's BLE service (vendor, not served) that DeviceSyncHelper (the gear-auth kind),
// DispatchCallback (OTA status) and TaskRunnable use: it keeps its log and auth state; no watch is connected.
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

    @JvmField var authListener: AuthListener? = null
    @JvmField var callback: OtaCallback = OtaCallback { _, _ -> }
    @JvmField var authState: Int = 0
    @JvmField val log = ArrayList<String>()

    override fun onBind(intent: Intent?): IBinder? = null

    fun writeLog(message: String?) {
        log.add(message ?: "null")
    }

    companion object {
        /** Reads the auth state of a device from the server's answer. */
        @JvmStatic
        fun handleAuthResponse(service: BluetoothLeService, response: JSONObject, mac: String?) {
            service.authState = response.optInt("code", 0)
            service.writeLog("auth " + mac + " " + service.authState)
        }
    }
}
