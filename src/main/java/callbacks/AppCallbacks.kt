package callbacks

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList
import android.util.Log

/** Logs each screen's lifecycle steps. */
class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
    private fun log(activity: Activity, step: String) {
        Log.d(TAG, "${activity.javaClass.simpleName} $step")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "created")

    override fun onActivityStarted(activity: Activity) = log(activity, "started")

    override fun onActivityResumed(activity: Activity) = log(activity, "resumed")

    override fun onActivityPaused(activity: Activity) = log(activity, "paused")

    override fun onActivityStopped(activity: Activity) = log(activity, "stopped")

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = log(activity, "saving state")

    override fun onActivityDestroyed(activity: Activity) = log(activity, "destroyed")

    private companion object {
        const val TAG = "ActivityLifecycle"
    }
}

/** Keeps the process's default locale list in step with the app's configuration when it changes. */
class ConfigChangeCallbacks : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        LocaleList.setDefault(newConfig.locales)
    }

    override fun onLowMemory() {}
}
