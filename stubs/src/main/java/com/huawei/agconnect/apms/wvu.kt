// Stand-in for Huawei AGConnect APMS internals that app.dispatch.CallbackRunnable (kind 13) calls; AGConnect is not served.
package com.huawei.agconnect.apms

import android.content.Context

/** An APMS record handed to wvu.bcd. */
class ijk

object wvu {
    @JvmStatic
    fun bcd(context: Context, record: ijk): Unit =
        throw UnsupportedOperationException("Huawei AGConnect APMS internals are not part of this build")
}
