// Stand-in for Huawei location SDK internals (vendor, not served) that TaskRunnable (kinds 2, 3, 24) uses.
package com.huawei.location.vdr

import java.util.concurrent.atomic.AtomicBoolean

/** The dead-reckoning manager: its ephemeris and where it comes from. */
class VdrManager(@JvmField val ephProvider: EphemerisProvider) {
    /** Gives the current ephemeris, null when none is known. */
    fun interface EphemerisProvider {
        fun e(): Any?
    }

    @JvmField var currentEphemeris: Any? = null
    @JvmField var ephExpiredTime: Long = 0L
    @JvmField val updateEphemeris = AtomicBoolean(false)
}
