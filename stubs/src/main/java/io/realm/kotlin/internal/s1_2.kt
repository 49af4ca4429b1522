// Stand-in for realm-kotlin's base realm internals that SupportUtils (checkNotClosed, closeRealm, isRealmClosed, getVersionId) calls; no served package has them under this name.
package io.realm.kotlin.internal

/** A realm as its internals see it: configuration, native pointer and closed state. */
open class s1_2(private val configuration: Any?, private val pointer: Any?) {
    @Volatile
    private var closed = false

    fun isClosed(): Boolean = closed

    /** The realm this reference belongs to (DayBlockingTask kind 11); this stand-in is its own. */
    fun k(): Any? = this

    /** The configuration, held in [ConfigurationRef.b_3]. */
    fun f(): ConfigurationRef = ConfigurationRef(configuration)

    /** Throws when the realm is closed. */
    fun v() {
        check(!closed) { "Realm has been closed and is no longer accessible" }
    }

    /** The native realm pointer. */
    fun o(): Any? = pointer

    fun close() {
        closed = true
    }
}

/** Holds a realm's configuration. */
class ConfigurationRef(@JvmField val b_3: Any?)
