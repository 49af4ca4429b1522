// Stand-in for Play Core's AppUpdateInfo (app-update is not served): whether an update is available and which kinds
// of update flow are allowed. The stand-in manager hands out "no update available".
package com.google.android.play.core.appupdate

class AppUpdateInfo(private val availability: Int, private val allowedTypes: Set<Int>) {
    fun updateAvailability(): Int = availability

    fun isUpdateTypeAllowed(type: Int): Boolean = type in allowedTypes
}
