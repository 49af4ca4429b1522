// Stand-in for Realtek USB-gatt internals that TaskRunnable (kind 19) uses; no served package has them under these names.
package np

/** A gatt over USB: m its state, D its pending state; E() applies it. */
open class a_2 {
    @JvmField var m: Int = 0
    @JvmField var D: Int = 0

    fun E() {
        m = D
    }
}
