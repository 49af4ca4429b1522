// Stand-in for Firebase in-app-messaging analytics internals that DeviceSyncHelper (kind 9) calls; no served package has them under this name.
package e9

/** Listeners by origin. */
class AnalyticsListenerRegistry {
    @JvmField
    val listeners: MutableMap<String, Any?> = HashMap()
}

/** Receives the event names of an origin. */
interface EventNamesListener {
    fun onEventNames(names: HashSet<*>?)
}
