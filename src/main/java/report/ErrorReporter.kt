package report

import android.util.Log

/** Notes an error that a watch operation caught and passed on. */
object ErrorReporter {
    @JvmStatic
    fun record(e: Throwable) {
        Log.e("ErrorReporter", "operation failed", e)
    }
}
