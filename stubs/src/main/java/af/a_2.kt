// Stand-in for Huawei location SDK internals (vendor, not served) that TaskRunnable (kinds 2, 3, 24) uses.
package af

/** Where the SDM plugin is saved (a) and its file (b). */
object a_2 {
    @JvmField val a: String = "sdm"
    @JvmField val b: String = "sdm/libSdm.so"
}
