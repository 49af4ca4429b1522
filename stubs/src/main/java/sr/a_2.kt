// Stand-in for the Topstep Fc SDK internals (its setting record helpers) that MelriTecDeviceManager calls; no served package has them under this name.
package sr

/** Setting record helpers. */
object a_2 {
    /** [record] widened to [length] bytes; the added bytes are 0. */
    @JvmStatic
    fun a(length: Int, record: ByteArray): ByteArray = record.copyOf(length)
}
