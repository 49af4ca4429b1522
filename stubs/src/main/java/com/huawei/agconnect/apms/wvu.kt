// Stand-in for Huawei AGConnect APMS internals that app.dispatch.CallbackRunnable (kind 13) and schema.SwitchRunnable (action 7) call; AGConnect is not served.
package com.huawei.agconnect.apms

import android.content.Context

/** An APMS record handed to wvu.bcd. */
class ijk

object wvu {
    @JvmStatic
    fun bcd(context: Context, record: ijk): Unit =
        throw UnsupportedOperationException("Huawei AGConnect APMS internals are not part of this build")

    /** Runs a log-service fetch that reports to [callback]. */
    @JvmStatic
    fun bcd(callback: com.huawei.agconnect.apms.hilog.task.FetchTask.FetchCallback): Unit =
        throw UnsupportedOperationException("Huawei AGConnect APMS internals are not part of this build")
}
