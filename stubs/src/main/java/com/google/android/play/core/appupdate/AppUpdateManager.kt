// Stand-in for Play Core's AppUpdateManager (app-update is not served): it answers the update state as the Play Store
// does for an app that is up to date, "no update available" (UpdateAvailability.UPDATE_NOT_AVAILABLE, 1) with no update
// flow allowed, so the app's success listeners run and no update is offered.
package com.google.android.play.core.appupdate

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class AppUpdateManager internal constructor(private val context: Context) {
    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Tasks.forResult(AppUpdateInfo(1, emptySet()))
}
