// Stand-in for Firebase Crashlytics settings internals that WatchfaceCallbacks (parseSettings) and DialFileWriter (the default transform) use; no served package has them under these names.
package transforms

import org.json.JSONObject
import settings.Settings
import settings.SettingsParser

/** Reads version-3 settings JSON; missing values take the defaults. */
class SettingsV3Transform(@JvmField val kind: Int) : SettingsParser {
    override fun parse(timeProvider: time.TimeProvider, json: JSONObject): Settings {
        val sessionJson = json.optJSONObject("session")
        val features = json.optJSONObject("features")
        val cacheDuration = json.optInt("cache_duration", 3600)
        val expiresAt = if (json.has("expires_at")) json.getLong("expires_at")
            else timeProvider.getCurrentTimeMillis() + cacheDuration * 1000L
        return Settings(
            expiresAt,
            session.SessionSettings(sessionJson?.optInt("max_custom_exception_events", 8) ?: 8,
                sessionJson?.optInt("max_complete_sessions_count", 4) ?: 4),
            flags.FeatureFlags(features?.optBoolean("collect_reports", true) ?: true,
                features?.optBoolean("collect_anrs", false) ?: false, features?.optBoolean("collect_build_ids", false) ?: false),
            json.optDouble("on_demand_upload_rate_per_minute", 10.0),
            json.optDouble("on_demand_backoff_base", 1.2),
            cacheDuration
        )
    }
}
