package com.dradanor.orunningplus

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.dradanor.orunningplus.manager.JRingManager
import com.dradanor.orunningplus.utils.GeoLogUtils
import keepfit.RemoteService

/**
 * Holds the object a service callback belongs to ([service]) and, for [kind] 1, is the connection
 * of the JRing manager to the ring service: once bound, the manager gets the service and the
 * service gets the manager's callback; when the service goes away the manager drops it.
 */
class WatchfaceHolder(val service: Any?, val kind: Int) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        if (kind == 1) {
            val manager = service as JRingManager
            val remote = RemoteService.asInterface(binder)
            GeoLogUtils.logDebug("JRing service connected: $name $remote")
            manager.remoteService = remote
            manager.isServiceBound = remote != null
            remote?.registerCallback(manager.remoteCallback)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        if (kind == 1) {
            val manager = service as JRingManager
            GeoLogUtils.logDebug("JRing service disconnected: $name")
            manager.remoteService = null
            manager.isServiceBound = false
        }
    }
}
