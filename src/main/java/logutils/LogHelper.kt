package logutils

import android.util.Log

object LogHelper {
    /** Logs [first] followed by [second]. */
    @JvmStatic
    fun logTwoStrings(first: String, second: String?) {
        Log.d("LogHelper", first + second)
    }
}
