/*
 * Keeps OSportApplication.mService in step with the binding, so any reader of mService must allow
 * for null.
 */
package com.dradanor.orunningplus

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.dradanor.orunningplus.service.BleServiceBinder

/** The application's connection to BleService: holds the bound service in [OSportApplication.mService]. */
class BleServiceConnection(private val app: OSportApplication, private val id: Int) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // A binder of another type, or none, leaves mService null instead of throwing.
        app.mService = (binder as? BleServiceBinder)?.service
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        app.mService = null
    }
}
