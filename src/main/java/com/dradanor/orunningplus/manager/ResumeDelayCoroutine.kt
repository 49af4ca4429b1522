/*
 * Forwards the given manager to MelriTecDeviceManager.runSyncAfterConnect from a suspending
 * context.
 */
package com.dradanor.orunningplus.manager

suspend fun resumeDelayCoroutine(manager: MelriTecDeviceManager) {
    com.dradanor.orunningplus.manager.MelriTecDeviceManager.runSyncAfterConnect(manager)
}
