// Stand-in for Google datatransport internals (an event and what goes with it) that schema.QueueHolder (sendEvent) uses; no served package has them under this name.
package a5

/** An event to send: a its payload, b its priority, c its product data (null when it has none). */
class a_2(@JvmField val a: Any?, @JvmField val b: d, @JvmField val c: b?)

/** An event's product data: a the product id. */
class b(@JvmField val a: Int?)

/** The encoding of a payload, by name. */
class c_2(@JvmField val name: String)

/** Turns an event's payload into the bytes sent. */
fun interface e {
    fun apply(value: Any?): Any?
}

/** Told when scheduling an event has finished: [error] is null when it worked. */
fun interface g {
    fun a(error: Exception?)
}
