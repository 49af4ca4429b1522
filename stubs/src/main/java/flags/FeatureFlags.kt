// Stand-in for Firebase Crashlytics settings internals that WatchfaceCallbacks (parseSettings) and DialFileWriter (the default transform) use; no served package has them under these names.
package flags

/** Which reports are collected. */
class FeatureFlags(@JvmField val collectReports: Boolean, @JvmField val collectAnrs: Boolean, @JvmField val collectBuildIds: Boolean)
