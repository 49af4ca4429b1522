// Stand-in for Firebase Crashlytics settings internals that WatchfaceCallbacks (parseSettings) and DialFileWriter (the default transform) use; no served package has them under these names.
package time

/** The clock settings are read against. */
interface TimeProvider {
    fun getCurrentTimeMillis(): Long
}
