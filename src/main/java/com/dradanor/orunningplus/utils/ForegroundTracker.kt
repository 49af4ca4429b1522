/*
 * Tracks whether the app is in the foreground by counting activities that are resumed but not yet
 * paused. isForeground turns on when the count leaves zero and off when it returns to zero. The
 * callbacks only fire once this object is registered with the Application.
 */
package com.dradanor.orunningplus.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 跟踪应用是否处于前台
 */
object ForegroundTracker : Application.ActivityLifecycleCallbacks {
    private var activityCount = 0
    var isForeground = false
        private set
    private var changingConfigurations = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        if (activityCount++ == 0 && !changingConfigurations) {
            isForeground = true
        }
        changingConfigurations = false
    }

    override fun onActivityPaused(activity: Activity) {
        // A pause caused by a configuration change, such as a rotation, leaves isForeground true
        // even at count 0. The flag saved below then makes the next resume skip setting it again.
        if (--activityCount == 0 && !activity.isChangingConfigurations) {
            isForeground = false
        }
        changingConfigurations = activity.isChangingConfigurations
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
