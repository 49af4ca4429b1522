// Stand-in for the Topstep wearkit SDK (vendor, not served): the connection-state consumer SdkHelper (kind 10) subscribes with.
package consumer

import io.reactivex.rxjava3.functions.Consumer

/** Acts on each connection state for [owner]; [kind] says how. The SDK's reactions are not part of this build. */
class StateConsumer(@JvmField val owner: Any?, @JvmField val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        throw UnsupportedOperationException("Topstep wearkit SDK internals are not part of this build")
    }
}
