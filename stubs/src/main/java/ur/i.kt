// Stand-in for the Topstep (melritec, "Fc") watch SDK internals that TaggedAdapter (kinds 3, 4 and the connection-state kind) uses; no served package has them under this name.
package ur

import java.util.concurrent.atomic.AtomicReference

/** A firmware updater: i holds its state. */
class i {
    @JvmField val i = State()

    /** The current value (a) and its updates. */
    class State {
        @JvmField val a = AtomicReference<Any?>()

        fun onNext(value: Any?) {
            a.set(value)
        }
    }
}

/** An update state: a its type, b its progress. */
class b(@JvmField val a: Int, @JvmField val b: Int)

/** Chip and firmware-format tables of the DFU kinds (DeviceSyncHelper), by ordinal. */
object DfuMappings {
    @JvmField val chipIndex: IntArray = intArrayOf(1, 2, 3, 4, 5, 6)
    @JvmField val formatIndex: IntArray = intArrayOf(1, 2, 3)
}
