package com.dradanor.orunningplus.utils

/** Debug log through the app's logger, for callers that import the function by itself. */
fun logDebug(contents: Any?) {
    AppLogger.logWithCaller(android.util.Log.DEBUG, LogTags.globalTag, contents)
}
