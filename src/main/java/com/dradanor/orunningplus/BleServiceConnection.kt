package com.dradanor.orunningplus

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.dradanor.orunningplus.service.BleServiceBinder

/**
 * The application's connection to BleService: once bound, the service instance is kept in
 * OSportApplication.mService; it is cleared when the service goes away. The kind is the selector
 * the call site passes (0 is the only one used).
 */
class BleServiceConnection(private val app: OSportApplication, private val kind: Int) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        app.mService = (service as? BleServiceBinder)?.service
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        app.mService = null
    }
}
