// Stand-in for Firebase Sessions' settings store (a cloud service's library, not served): with no connection to
// Firebase no settings are ever fetched, so the store holds its default value, the settings with nothing set.
package com.google.firebase.sessions.settings

/** Session settings as Firebase would send them; none are ever set here. */
class SessionConfigs

object SessionConfigsSerializer {
    /** What the store answers when it holds nothing, or its file cannot be read. */
    val defaultValue: SessionConfigs = SessionConfigs()
}
