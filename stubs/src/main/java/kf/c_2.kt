// Stand-in for Huawei location SDK internals (vendor, not served) that TaskRunnable (kinds 2, 3, 24) uses.
package kf

object c_2 {
    /** When an ephemeris fetched now expires: one hour ahead. */
    @JvmStatic
    fun b(): Long = System.currentTimeMillis() + 3600000L
}
