/*
 * Registers the service's shared session callback on one media controller; that callback must
 * already exist when register is called.
 */
package com.dradanor.orunningplus.service

import android.media.session.MediaController

class ControllerCallbackRegistration(
    private val controller: MediaController, private val service: NotificationReceiverService) {
    fun register() {
        controller.registerCallback(service.sessionCallback!!)
    }
}
