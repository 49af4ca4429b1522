package com.dradanor.orunningplus.utils

import android.app.Activity
import android.content.Context

/** Opens the share sheet with a screenshot of the screen. */
object ActivityLauncher {
    @JvmStatic
    fun start(activity: Activity, context: Context) = ShareUtils.shareScreenshot(activity, context)
}
