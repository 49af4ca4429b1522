// Stand-in for realm-kotlin internals that DayBlockingTask (kind 11, set insert) calls; no served package has them under this name.
package memory

/** A value handed to a native call: [a] is its native handle (0 here, no native memory) and [value] the value. */
class RealmValueTransport(@JvmField val a: Long, @JvmField val value: Any?)

/** Turns values into transports for native calls; nothing is allocated here. */
class MemoryAllocator {
    fun toRealmValue(value: Any?): RealmValueTransport = RealmValueTransport(0L, value)
}
