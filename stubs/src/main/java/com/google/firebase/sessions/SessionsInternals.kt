// Stand-in for Firebase Sessions internals that schema.MultiCallbackAdapter (its session-event kind) calls; Firebase is a cloud service that is unavailable here.
package com.google.firebase.sessions

/** A session event. */
class q0

/** The session event encoder: b.i(event) gives the event's JSON. */
object r0_2 {
    @JvmField
    val b = Encoder()

    class Encoder {
        fun i(event: q0): String =
            throw UnsupportedOperationException("Firebase Sessions internals are not part of this build")
    }
}
