// Stand-in for Firebase Crashlytics settings internals that WatchfaceCallbacks (parseSettings) and DialFileWriter (the default transform) use; no served package has them under these names.
package session

/** Limits of one session: logged events and open sessions. */
class SessionSettings(@JvmField val maxCustomExceptionEvents: Int, @JvmField val maxCompleteSessionsCount: Int)
