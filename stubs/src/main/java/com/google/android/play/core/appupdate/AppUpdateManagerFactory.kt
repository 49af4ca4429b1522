// Stand-in for Play Core's in-app update entry point (com.google.android.play:app-update is not served; Google Play is
// a host service not on this device): the update manager it makes answers as an up-to-date app's Play Store does.
package com.google.android.play.core.appupdate

import android.content.Context

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = AppUpdateManager(context.applicationContext ?: context)
}
