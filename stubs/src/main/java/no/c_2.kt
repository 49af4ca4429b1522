// Stand-in for Realtek SDK helpers that KeyUtil (initSdk) sets up; no served package has them under this name.
package no

import android.content.Context

/** The shared Bluetooth profile helper: n is the instance, h creates it. */
class c_2(@JvmField val context: Context?) {
    companion object {
        @JvmField var n: c_2? = null

        @JvmStatic
        fun h(context: Context?) {
            n = c_2(context)
        }
    }
}

/** Holds the application context for the SDK. */
object b {
    @JvmField var context: Context? = null

    @JvmStatic
    fun e(context: Context?) {
        this.context = context
    }
}
