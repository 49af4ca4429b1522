// Stand-in for Huawei AGConnect APMS internals that DispatchRunnable (kind 17) and schema.SwitchRunnable (action 7, its fetch callback) use; no served package has them under this name.
package com.huawei.agconnect.apms.hilog.task

import com.huawei.agconnect.remoteconfig.ConfigValues

/** A remote-config fetch of the APMS log service; holds the values a finished fetch delivered. */
class FetchTask {
    /** Told the outcome of a fetch. */
    interface FetchCallback

    @JvmField var values: ConfigValues? = null

    companion object {
        /** A fetch finished: the task keeps the values it was given (null when none came). */
        @JvmStatic
        fun b(task: FetchTask, values: ConfigValues?) {
            task.values = values
        }
    }
}
