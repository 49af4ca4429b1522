// Stand-in for the connection-host SDK internals that io.realm.kotlin.internal.SharedCallbacks (f() and b()) calls; no served package has them under this name.
package hosts

import java.util.concurrent.ConcurrentHashMap

/** One channel of a host; flush hands its buffered data on (here: nothing is buffered). */
open class HostChannel {
    open fun flush() {}
}

/** Holds the host's channels by key. */
class ChannelRegistry {
    @JvmField val channels = ConcurrentHashMap<Any, HostChannel>()
}

/** A host that queues incoming chunks until they are read. */
abstract class AbstractHost {
    @JvmField val pendingData: MutableList<ByteArray> = ArrayList()
}

open class ConnectionHost : AbstractHost() {
    @JvmField val listeners = ChannelRegistry()
}
