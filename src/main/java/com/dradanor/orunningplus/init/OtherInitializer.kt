/*
 * Wires process-wide hooks at startup: three activity lifecycle callbacks, a configuration
 * callback, the audio manager for the volume controller, a message handler whose target posts to
 * the main looper, a StrictMode VM policy, the shared application context and the default locale
 * list. It declares no dependencies, so its order relative to the other initializers is not fixed.
 */
package com.dradanor.orunningplus.init

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.os.StrictMode
import androidx.startup.Initializer
import callbacks.ActivityLifecycleLogger
import callbacks.ConfigChangeCallbacks
import com.huawei.hms.locationSdk.DialRefreshRunnable
import com.dradanor.orunningplus.utils.AppVisibilityTracker
import com.dradanor.orunningplus.utils.ForegroundTracker
import app.dispatch3.ContextHolder
import app.support4.ServiceLocator
import schema.MessageHandler
import tasks.WriteRequest

class OtherInitializer : Initializer<Boolean> {
    override fun create(context: Context): Boolean {
        val logger = ForegroundTracker
        // The cast needs the context App Startup passes to be an Application; any other context
        // throws ClassCastException.
        val app = context as Application
        app.registerActivityLifecycleCallbacks(logger)

        val sl = ServiceLocator.getVolumeController()
        sl.audioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val handler1 = MessageHandler(19)
        val tracker = AppVisibilityTracker(handler1)
        val logThread = Handler(Looper.getMainLooper())
        // The target gets a Handler on the main looper and is assigned before the tracker is
        // registered for callbacks.
        handler1.target = WriteRequest(this, logThread, 22, DialRefreshRunnable(12))
        app.registerActivityLifecycleCallbacks(tracker)

        val vmpb = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(vmpb.build())
        vmpb.detectFileUriExposure()

        ContextHolder.context = app
        app.registerComponentCallbacks(ConfigChangeCallbacks())
        LocaleList.setDefault(app.resources.configuration.locales)
        app.registerActivityLifecycleCallbacks(ActivityLifecycleLogger())


        return true
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
