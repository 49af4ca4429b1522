// Stand-in for the Realtek SDK's logger that KeyUtil (initSdk), TaskRunnable and schema.MessageHandler call; no served package has it under this name.
package wo

import android.util.Log

/** a: app key, b: logging on, c: log level; d, h, j write a line when logging is on. */
object b {
    @JvmField var a: String? = null
    @JvmField var b: Boolean = false
    @JvmField var c: Int = 0
    @JvmField var tag: String = "RtkCore"

    @JvmStatic
    fun i(tag: String?, enabled: Boolean) {
        if (tag != null) this.tag = tag
        b = enabled
    }

    @JvmStatic
    fun d(msg: String?) {
        if (b) Log.d(tag, msg ?: "null")
    }

    @JvmStatic
    fun h(msg: String?) {
        if (b) Log.e(tag, msg ?: "null")
    }

    @JvmStatic
    fun j(msg: String?) {
        if (b) Log.w(tag, msg ?: "null")
    }
}
