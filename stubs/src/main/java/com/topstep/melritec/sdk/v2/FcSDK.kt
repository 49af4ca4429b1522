// Stand-in for the Topstep (melritec) watch SDK entry point (com.topstep.melritec.sdk.v2, vendor, not
// served): one SDK object per application; init() prepares it. Only the members the app calls.
package com.topstep.melritec.sdk.v2

import android.content.Context

class FcSDK(val context: Context) {
    @Volatile
    var isInitialized: Boolean = false
        private set

    fun init() {
        isInitialized = true
    }
}
