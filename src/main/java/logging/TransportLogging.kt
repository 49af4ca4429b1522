package logging

import android.util.Log

/** Error lines of the event transport, written to the Android log with their exception. */
object TransportLogging {
    @JvmStatic
    fun error(tag: String, message: String, e: Throwable?) {
        Log.e(tag, message, e)
    }
}
