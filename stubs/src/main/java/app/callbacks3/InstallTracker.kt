// Stand-in for Firebase In-App Messaging internals that MultiCallback (kind 1, the test-device kind, the provider kind and onSubscription) uses; no served package has them under this name.
package app.callbacks3

/** Keeps boolean flags by key. */
class FlagStore {
    private val flags = HashMap<String, Boolean>()

    fun putBoolean(key: String, value: Boolean) {
        flags[key] = value
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = flags[key] ?: defaultValue
}

/** Whether this install is fresh or a test device, and how many fetches it has made. */
class InstallTracker(@JvmField val prefs: FlagStore) {
    @JvmField var isTestDevice: Boolean = prefs.getBoolean("test_device", false)
    @JvmField var isFreshInstall: Boolean = prefs.getBoolean("fresh_install", true)
    @JvmField var fetchCount: Int = 0
}

/** Takes the analytics event names that trigger campaigns. */
interface EventRegistrar {
    fun registerEvents(names: Set<String>)
}

/** Holds the registrar that contextual triggers are handed to. */
class TriggerHandler(@JvmField val eventRegistrar: EventRegistrar)

/** A handler held by a TargetHolder. */
interface TargetHandler

/** Holds the value last taken from a provider. */
class ValueHolder {
    @JvmField var value: Any? = null
}
