// Stand-in for Google datatransport's backend discovery service (not served) whose metadata TaskHolder (kind 9) reads.
package com.google.android.datatransport.runtime.backends

import android.app.Service
import android.content.Intent
import android.os.IBinder

class TransportBackendDiscovery : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
