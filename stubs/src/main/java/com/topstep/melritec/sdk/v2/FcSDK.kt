// Stand-in for the Topstep (melritec) watch SDK entry point (com.topstep.melritec.sdk.v2, vendor, not
// served): one SDK object per application; init() prepares it. Only the members the app calls. The SDK
// object is the app's watch connector (MelriTecDeviceManager.context; its callers cast it to
// ble.FcConnector), so it is the simulated-watch connector of stubs/ble/FcConnector.kt.
package com.topstep.melritec.sdk.v2

import android.content.Context
import ble.FcConnector

class FcSDK(override val context: Context) : FcConnector() {
    @Volatile
    var isInitialized: Boolean = false
        private set

    fun init() {
        isInitialized = true
    }
}
