// Stand-in for Huawei location kit internals (its log persistence thread) that app.support3.SharedResource (startLogThread) starts; no served package has them under this name.
package com.huawei.location

import android.os.HandlerThread

/** A handler thread that keeps its owner in [b]. */
class d(name: String, priority: Int) : HandlerThread(name, priority) {
    @JvmField var b: Any? = null
}
