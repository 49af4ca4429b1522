// Stand-in for SXR watch SDK internals (vendor, not served) that TaskRunnable (kinds 0, 1, 11) uses.
package cr

/** The SDK's worker: e() wakes it. */
object a_2 {
    @JvmStatic
    fun e() {}
}
