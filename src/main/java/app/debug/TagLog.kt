package app.debug

import android.util.Log

// Debug lines written under the receiver as the log tag.

fun String.asm(message: String) {
    Log.d(this, message)
}

fun String.logBoolean(text: String, value: Boolean) {
    Log.d(this, "$text$value")
}

/** text, first, suffix, second; e.g. (5, 7, "awake ", " +") gives "awake 5 +7". */
fun String.logIntPair(first: Int, second: Int, text: String, suffix: String) {
    Log.d(this, "$text$first$suffix$second")
}
