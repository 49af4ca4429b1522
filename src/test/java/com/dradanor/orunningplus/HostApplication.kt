package com.dradanor.orunningplus

import androidx.startup.InitializationProvider
import org.robolectric.Robolectric

/**
 * The app's OSportApplication with the one step of Android's start that Robolectric 4.18 leaves out: installing the
 * manifest's content providers before Application.onCreate (here androidx.startup's, which initializes WorkManager and
 * ProcessLifecycleOwner). Named as the application in robolectric.properties; everything else is OSportApplication's.
 */
class HostApplication : OSportApplication() {
    override fun onCreate() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dradanor.orunningplus.androidx-startup")
        super.onCreate()
    }
}
