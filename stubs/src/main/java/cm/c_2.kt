// Stand-in for the Huawei SDK's log helper that TaggedAdapter (the SafeBundle kind) calls; no served package has it under this name.
package cm

import android.util.Log

object c_2 {
    @JvmStatic
    fun y(tag: String?, message: StringBuilder, error: Throwable?) {
        Log.e(tag ?: "cm", message.append(error?.message).toString())
    }
}
