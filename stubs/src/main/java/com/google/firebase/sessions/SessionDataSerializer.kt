// Stand-in for Firebase Sessions internals (its session data store) that app.lambdas.CallbackDispatcher (kind 9) falls back on; Firebase Sessions is not served.
package com.google.firebase.sessions

import java.util.UUID

/** One app session: its id and the id of the session before it, if any. */
class SessionDetails(@JvmField val sessionId: String, @JvmField val previousSessionId: String?)

/** Makes sessions: a(previous) starts a new session after [previous]. */
class SessionGenerator {
    fun a(previous: SessionDetails?): SessionDetails =
        SessionDetails(UUID.randomUUID().toString().replace("-", ""), previous?.sessionId)
}

/** The stored session data: the current session and the last times it was written. */
class m0_2(@JvmField val sessionDetails: SessionDetails, @JvmField val b: Any?, @JvmField val c: Any?)

/** Reads and writes the session data; [a_4] makes the session used when the store is unreadable. */
class SessionDataSerializer(@JvmField val a_4: SessionGenerator)
