// Stand-in for the Topstep wearkit SDK (vendor, not served): the bonding step SdkHelper (its bond kind) runs after a delay.
package bond

import io.reactivex.rxjava3.functions.Action

/** Bonds [device] for [owner]; [kind] says which step. The SDK's pairing steps are not part of this build. */
class BondAction(@JvmField val kind: Int, @JvmField val device: Any?, @JvmField val owner: Any?) : Action {
    override fun run() {
        throw UnsupportedOperationException("Topstep wearkit SDK internals are not part of this build")
    }
}
