// Stand-in for Google datatransport internals (the runtime's event record) that schema.QueueHolder (sendEvent) uses; no served package has them under this name.
package d5

/**
 * An event as the runtime records it, filled in field by field: a the transport name, b the code,
 * c the encoded payload, d the event time, e the uptime, f the metadata, g the product id.
 */
class h {
    @JvmField var a: String? = null
    @JvmField var b: Int? = null
    @JvmField var c: l_2? = null
    @JvmField var d: Long = 0L
    @JvmField var e: Long = 0L
    @JvmField var f: MutableMap<String, String>? = null
    @JvmField var g: Int? = null

    /** The finished record (this one). */
    fun b(): h = this
}

/** A payload in its encoding. */
class l_2(@JvmField val encoding: a5.c_2, @JvmField val bytes: ByteArray)

/** A clock; getTime() is its current time in ms. */
class Clock(private val now: () -> Long) {
    fun getTime(): Long = now()
}
