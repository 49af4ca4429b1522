// Stand-in for the Topstep (melritec) watch SDK entry point (com.topstep.melritec.sdk.v2, vendor, not
// served): one SDK object per application; init() prepares it. Only the members the app calls. The SDK
// object is the app's watch connector (MelriTecDeviceManager.context; its callers cast it to
// ble.FcConnector), so it is the simulated-watch connector of stubs/ble/FcConnector.kt, and the update
// environment (update.UpdateEnvironment) that DelegateFunction0 (kind 13) builds a firmware transfer from.
package com.topstep.melritec.sdk.v2

import android.app.Application
import android.content.Context
import ble.FcConnector
import update.UpdateEnvironment

class FcSDK(override val context: Context) : FcConnector(), UpdateEnvironment {
    /** The application the SDK runs in (a firmware transfer is built from it). */
    override val application: Application
        get() = context.applicationContext as Application

    /** The SDK's configuration; the stand-in has none. */
    override val config: Any?
        get() = null

    @Volatile
    var isInitialized: Boolean = false
        private set

    fun init() {
        isInitialized = true
    }
}
