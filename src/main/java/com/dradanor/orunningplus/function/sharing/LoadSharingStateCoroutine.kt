/*
 * Copies the activity's current permission-check result into the binding's permissions-granted
 * flag.
 */
package com.dradanor.orunningplus.function.sharing

suspend fun loadSharingState(activity: AutomaticDataSharingActivity) {
    activity.mBind.setPermissionsGranted(activity.checkPermissionsGranted())
}
