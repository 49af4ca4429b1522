// Stand-in for Huawei location kit internals that app.dispatch.CallbackRunnable (kind 17) calls; the location kit is not served.
package com.huawei.hms.locationSdk

import com.huawei.hms.location.HWLocation

class c0_2 {
    companion object {
        @JvmStatic
        fun a(callback: c0_2, location: HWLocation): Unit =
            throw UnsupportedOperationException("Huawei location kit internals are not part of this build")
    }
}
