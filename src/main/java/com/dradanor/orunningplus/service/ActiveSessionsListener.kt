/*
 * Hands each reported active media session list to the service and triggers its callback setup,
 * once per controller in the list.
 */
package com.dradanor.orunningplus.service

import android.media.session.MediaController
import android.media.session.MediaSessionManager

class ActiveSessionsListener(val service: NotificationReceiverService) : MediaSessionManager.OnActiveSessionsChangedListener {
    override fun onActiveSessionsChanged(list: MutableList<MediaController>?) {
        // An empty list skips the loop body, so the previously stored sessions are not replaced or
        // cleared.
        for (next in list!!) {
            next.packageName
            synchronized(this) {
                service.activeSessions = list
                service.launchSessionCallbacks()
            }
        }
    }
}
