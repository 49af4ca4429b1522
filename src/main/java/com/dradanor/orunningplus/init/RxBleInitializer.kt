/*
 * Creates the RxAndroidBle client, stores it in OSportApplication.rxBleClient and sets global
 * RxAndroidBle log options, including attribute values. BleSdkInitializer depends on it, so the
 * client exists before that step runs.
 */
package com.dradanor.orunningplus.init

import android.content.Context
import androidx.startup.Initializer
import com.dradanor.orunningplus.OSportApplication
import com.polidea.rxandroidble3.LogOptions
import com.polidea.rxandroidble3.RxBleClient

class RxBleInitializer : Initializer<Boolean> {
    override fun create(context: Context): Boolean {
        OSportApplication.rxBleClient = RxBleClient.create(context)
        val logOptions = LogOptions.Builder()
            .setLogLevel(4)
            .setMacAddressLogSetting(2)
            .setUuidsLogSetting(2)
            .setShouldLogAttributeValues(true)
            .build()
        RxBleClient.updateLogOptions(logOptions)
        return true
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
