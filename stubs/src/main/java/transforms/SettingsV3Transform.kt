// Stand-in for Firebase Crashlytics settings internals that WatchfaceCallbacks (parseSettings) and DialFileWriter (the default transform) use; no served package has them under these names.
package transforms

import org.json.JSONObject
import settings.Settings
import settings.SettingsParser

/** Reads version-3 settings JSON: reading that format is Crashlytics' work, not part of this build. */
class SettingsV3Transform(@JvmField val kind: Int) : SettingsParser {
    override fun parse(timeProvider: time.TimeProvider, json: JSONObject): Settings =
        throw UnsupportedOperationException("Crashlytics internals are not part of this build")
}
