package debug

import com.dradanor.orunningplus.utils.AppLogger

/** A text and a value logged as one debug line. */
fun logTwoStrings(text: String?, value: Any?) = AppLogger.logTwoStrings(text, value)
