// Stand-in for Play Core's AppUpdateManager (app-update is not served): asking for the update state fails, as it does
// on a device without the Play Store, so the app's failure listener runs and no update is offered.
package com.google.android.play.core.appupdate

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class AppUpdateManager internal constructor(private val context: Context) {
    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Tasks.forException(IllegalStateException("The Play Store app is not installed"))
}
