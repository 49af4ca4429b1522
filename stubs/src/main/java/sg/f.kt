// Stand-in for the Huawei SDK's context holder that TaskRunnable (kind 3) reads; no served package has it under this name.
package sg

import android.content.Context

object f {
    @JvmField var context: Context? = null

    @JvmStatic
    fun e(): Context = context ?: throw IllegalStateException("SDK context not set")
}
