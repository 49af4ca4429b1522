// Stand-in for HMS location SDK internals that SwitchRunnable (actions 16 and 17) calls; no served package has them, and HMS location is a cloud service that is unavailable here.
package com.huawei.hms.locationSdk

import com.huawei.hms.location.LocationResult

/** A location request's callback holder. */
class k1_2

class l1_2 {
    companion object {
        /** Hands a location result to the SDK's listeners. */
        @JvmStatic
        fun d(result: LocationResult): Unit =
            throw UnsupportedOperationException("HMS location SDK internals are not part of this build")
    }
}

class w0_2 {
    companion object {
        @JvmStatic
        fun f(holder: k1_2): Unit =
            throw UnsupportedOperationException("HMS location SDK internals are not part of this build")
    }
}
