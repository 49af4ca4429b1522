// Stand-in for Huawei location SDK internals (vendor, not served) that TaskRunnable (kinds 2, 3, 24) uses.
package bf

/** Checks whether the SDM plugin needs an update: b_3 its preferences, c its version. */
class c_2 {
    @JvmField var b_3: Any? = null
    @JvmField var c: Any? = null
}

/** The download callback of a plugin check. */
class b(@JvmField val checker: c_2)

/** The completion of a plugin download. */
class a_2(@JvmField val checker: c_2)
