// Stand-in for Firebase Performance internals (not served) that MultiCallbackHandler (its trace-metric kind) and ParcelableCreator use: a session id.
package com.google.firebase.perf.session

import android.os.Parcel

/** A performance session, by id. */
class PerfSession(@JvmField val sessionId: String?) {
    constructor(parcel: Parcel) : this(parcel.readString())

    companion object {
        /** The sessions as an array, or null when there are none. */
        @JvmStatic
        fun d(sessions: List<PerfSession>): Array<PerfSession>? =
            if (sessions.isEmpty()) null else sessions.toTypedArray()
    }
}
