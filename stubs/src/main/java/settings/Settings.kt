// Stand-in for Firebase Crashlytics settings internals that WatchfaceCallbacks (parseSettings) and DialFileWriter (the default transform) use; no served package has them under these names.
package settings

import org.json.JSONObject

/** Crashlytics settings: expiry, session and feature settings, and the on-demand limits. */
class Settings(
    @JvmField val expiresAtMillis: Long, @JvmField val sessionData: session.SessionSettings, @JvmField val featureFlags: flags.FeatureFlags,
    @JvmField val onDemandUploadRatePerMinute: Double, @JvmField val onDemandBackoffBase: Double, @JvmField val cacheDuration: Int
)

/** Reads settings from their JSON form. */
interface SettingsParser {
    fun parse(timeProvider: time.TimeProvider, json: JSONObject): Settings
}
