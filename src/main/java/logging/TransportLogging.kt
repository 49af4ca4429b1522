package logging

import android.util.Log

/** Error and debug lines of the event transport, written to the Android log with their exception. */
object TransportLogging {
    @JvmStatic
    fun error(tag: String, message: String, e: Throwable?) {
        Log.e(tag, message, e)
    }

    /** A debug line: [format] filled in with [value]. */
    @JvmStatic
    fun debug(value: Any?, tag: String, format: String) {
        Log.d(tag, String.format(format, value))
    }
}
