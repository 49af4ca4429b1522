// Stand-in for Google datatransport internals (an event to send) that MultiCallback (sendBytes) builds; no served package has them under this name.
package a5

typealias TaskPriority = d

/** Bytes to send, at a priority, with an optional extra. */
class SendRequest(@JvmField val data: ByteArray, @JvmField val priority: d, @JvmField val extra: Any?)
