/*
 * Walks the service's active sessions, lazily creating one callback bound to the four metadata
 * holders, and registers it on each controller from the main thread.
 */
package com.dradanor.orunningplus.service

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ControllerCallbackRegistrationLoop(
    private val service: NotificationReceiverService,
    private val trackName: Ref.ObjectRef<String?>,
    private val artistName: Ref.ObjectRef<String?>,
    private val albumArtistName: Ref.ObjectRef<String?>,
    private val albumName: Ref.ObjectRef<String?>) {
    suspend fun run() {
        for (next in service.activeSessions!!) {
            // Created only once, so every controller shares the same callback and the same
            // metadata holders.
            if (service.sessionCallback == null) {
                service.sessionCallback = MediaSessionCallback(trackName, artistName, albumArtistName, albumName, service)
            }
            
            // The loop suspends until each registration finishes on the main dispatcher before
            // moving on.
            withContext(Dispatchers.Main) {
                ControllerCallbackRegistration(next, service).register()
            }
        }
    }
}
