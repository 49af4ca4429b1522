// Stand-in for Firebase Cloud Messaging's service (not served): the base of the app's message service. No message
// ever arrives, since nothing connects to Firebase; the service binds to nothing.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
