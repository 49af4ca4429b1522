package com.dradanor.orunningplus

import android.content.ContextWrapper
import androidx.core.content.FileProvider
import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.dradanor.orunningplus.manager.MelriTecDeviceManager
import com.dradanor.orunningplus.manager.VeepooManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.robolectric.Robolectric

/**
 * The app's OSportApplication with the steps of Android's start that Robolectric 4.18 leaves out: a new process for
 * each start (Robolectric runs every test in one JVM, so the process-wide singletons of androidx.startup and WorkManager
 * would still hold the first test's app, and its work, left RUNNING when that test ended, would keep this test's unique
 * work from running), the application's process name (Android gives a manifest without android:process the package's
 * name; Robolectric leaves it null, so WorkManager's GreedyScheduler takes this for a secondary process and never runs
 * enqueued work), FileProvider's cached roots and the app's context holder, no screen or service on the app's event bus, empty preferences, and installing the manifest's content providers before Application.onCreate (here androidx.startup's,
 * which initializes WorkManager and ProcessLifecycleOwner). Named as the application in robolectric.properties;
 * everything else is OSportApplication's.
 */
class HostApplication : OSportApplication() {
    private var started = false

    override fun onCreate() {
        // A new install's preferences: SharedPrefsUtils keeps the store of the JVM's first app for good.
        if (!started && SharedPrefsUtils.preferencesLazy.isInitialized()) SharedPrefsUtils.preferences.edit().clear().commit()
        started = true
        listOf(AppInitializer::class.java to "sInstance", WorkManagerImpl::class.java to "sDelegatedInstance",
            WorkManagerImpl::class.java to "sDefaultInstance").forEach { (c, f) -> c.getDeclaredField(f).apply { isAccessible = true }.set(null, null) }
        // FileProvider's roots (cached per authority) and the app's context holder are the first app's: a new process
        // has this app's.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        ContextWrapper::class.java.getDeclaredField("mBase").apply { isAccessible = true }.set(contextHolder, null)
        // A new process has no activities: AppCompat's app-wide list would have the last test's recreated on a night-mode change.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.let { (it.get(null) as MutableSet<*>).clear() }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // Nor screens or services on the app's event bus: the last tests' that never unregistered would get this test's
        // events (each earlier app's BleService, bound for real and never destroyed, sent a notification to the watch
        // again); the JVM's managers stay on it, as they stay made.
        val bus = app.callbacks.EventBus.getDefault()
        (app.callbacks.EventBus::class.java.getDeclaredField("registered").apply { isAccessible = true }.get(bus) as Set<*>).toList()
            .filter { it is android.app.Activity || it is androidx.fragment.app.Fragment || it is android.app.Service }.forEach { bus.unregister(it!!) }
        // A new process has no watch sync running: the MelriTec manager (the JVM's) would keep an earlier test's sync
        // subscription, whose main-thread step Robolectric dropped at that test's end, and so start no sync again.
        // Nor a transfer under way (an earlier test's firmware update leaves the manager's isDfuReconnecting set).
        if (MelriTecDeviceManager.lazyLegacyFactory.isInitialized()) MelriTecDeviceManager.instance.apply {
            MelriTecDeviceManager::class.java.getDeclaredField("connectSubscription").apply { isAccessible = true }.set(this, null)
            isDfuReconnecting = false
        }
        // Nor has it synced a Veepoo watch: the JVM's Veepoo manager keeps an earlier test's last sync time, and syncs
        // at most every two minutes.
        val veepoo = VeepooManager::class.java.getDeclaredField("instance\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (veepoo.isInitialized()) VeepooManager.instance.todayQueryLastTime = 0L
        if (applicationInfo.processName == null) applicationInfo.processName = packageName
        // This machine's servers (stubs/LocalServer) answer on https with a key of their own, which this host trusts.
        stubs.LocalServer.trustOwnKey()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dradanor.orunningplus.androidx-startup")
        super.onCreate()
    }
}
