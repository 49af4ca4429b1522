// Stand-in for Google datatransport internals (an upload trigger and what it uploads for) that app.tasks.BackgroundTask (kind 24) calls; no served package has them under this name.
package u9

/** An upload trigger for a transport; b holds the transport's context. */
class c_2(@JvmField val h: Transport) {
    class Transport(@JvmField val b: Any?)
}
