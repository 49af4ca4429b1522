// Stand-in for the YC (Yucheng) watch SDK's obfuscated internals that BleDeviceManager (its YC watch branches) calls; no served package has them under this name.
package ht

import android.content.Context

/** The SDK's entry points: e starts it on a context, g and a talk to a YC watch, which this build has none of. */
object b {
    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    fun e(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun g(): Unit = throw UnsupportedOperationException("YC SDK internals are not part of this build")

    @JvmStatic
    fun a(type: Int, sportType: Int, callback: Any?): Unit =
        throw UnsupportedOperationException("YC SDK internals are not part of this build")
}

/** The SDK's measurement session. */
class a_2 private constructor() {
    fun C(): Unit = throw UnsupportedOperationException("YC SDK internals are not part of this build")

    companion object {
        private val instance = a_2()

        @JvmStatic
        fun A(): a_2 = instance
    }
}
