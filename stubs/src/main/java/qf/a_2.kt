// Stand-in for the Huawei SDK's log helper that TaggedAdapter (the SafeBundle kind) calls; no served package has it under this name.
package qf

import android.util.Log

object a_2 {
    @JvmStatic
    fun d(tag: String?, message: String?) {
        Log.e(tag ?: "qf", message ?: "null")
    }
}
