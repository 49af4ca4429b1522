// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the operate manager
// as a plain simulated watch (stubs.SimulatedWatch). Only the members the app calls are here.
package com.veepoo.protocol

import android.content.Context

class VPOperateManager private constructor() {
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    companion object {
        private val INSTANCE by lazy { VPOperateManager() }

        @JvmStatic
        fun getInstance(): VPOperateManager = INSTANCE
    }
}
