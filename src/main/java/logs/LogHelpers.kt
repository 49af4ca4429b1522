package logs

import android.util.Log

object LogHelper {
    /** Logs [prefix] followed by [value]. */
    @JvmStatic
    fun log(value: Any?, prefix: String) {
        Log.d("LogHelper", prefix + value)
    }
}

object ExceptionLogger {
    /** Logs [message] followed by [e] under [tag]. */
    @JvmStatic
    fun log(e: Throwable, message: StringBuilder, tag: String) {
        Log.e(tag, message.append(e).toString(), e)
    }
}
