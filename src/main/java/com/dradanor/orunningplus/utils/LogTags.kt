package com.dradanor.orunningplus.utils

import android.util.Log

/**
 * Settings of the app's logger ([AppLogger]) and the log tags the files use, plus the short log
 * calls some files make through this name. Every call ends in [AppLogger.logWithCaller].
 */
object LogTags {
    /** Master switch: no log line is written while false. */
    @JvmField
    var logSwitch = true

    /** When false every line is written under [globalTag]. */
    @JvmField
    var tagSwitch = true

    /** Frames each entry with thread, method, file and line. */
    @JvmField
    var borderSwitch = true

    /** Lowest android.util.Log level written. */
    @JvmField
    var logFilter = Log.VERBOSE

    @JvmField
    var globalTag = "OSport"

    @JvmField
    var lineSeparator: String? = System.getProperty("line.separator") ?: "\n"

    @JvmField
    var nullText = "null"

    const val TAG = "OSport"
    const val LOGTAG = "OSport"
    const val APP_PREFIX = "OSport"
    const val DEFAULT_TAG = "OSport"
    const val ERROR_TAG = "OSportError"
    const val TAGError = "OSportError"
    const val BLE = "BLE"
    const val TAG_BLE_OTA = "BLE_OTA"
    const val WEATHER = "Weather"

    /** The theme-colour dispatcher of [AppLogger]. */
    val themeManager: AppLogger
        get() = AppLogger.dispatcherType4

    @JvmField
    var tag = TAG

    @JvmField
    var appTag = TAG

    @JvmField
    var logTag = TAG

    @JvmStatic
    fun d(contents: Any?) = AppLogger.logWithCaller(Log.DEBUG, globalTag, contents)

    @JvmStatic
    fun logDebug(contents: Any?) = AppLogger.logWithCaller(Log.DEBUG, globalTag, contents)

    @JvmStatic
    fun log(contents: Any?) = AppLogger.logWithCaller(Log.DEBUG, globalTag, contents)

    @JvmStatic
    fun i(contents: Any?) = AppLogger.logWithCaller(Log.INFO, globalTag, contents)

    @JvmStatic
    fun info(contents: Any?) = AppLogger.logWithCaller(Log.INFO, globalTag, contents)

    @JvmStatic
    fun logInfo(contents: Any?) = AppLogger.logWithCaller(Log.INFO, globalTag, contents)

    @JvmStatic
    fun e(tag: String?, contents: Any?) = AppLogger.logWithCaller(Log.ERROR, tag, contents)

    @JvmStatic
    fun error(contents: Any?) = AppLogger.logWithCaller(Log.ERROR, globalTag, contents)

    @JvmStatic
    fun logError(contents: Any?) = AppLogger.logWithCaller(Log.ERROR, globalTag, contents)

    @JvmStatic
    fun logDebugStr(label: String?, value: Any?) = AppLogger.logWithCaller(Log.DEBUG, globalTag, "$label$value")

    @JvmStatic
    fun logText(label: String?, value: Any?) = AppLogger.logWithCaller(Log.DEBUG, globalTag, "$label$value")

    @JvmStatic
    fun test(label: String?, value: Any?) = AppLogger.logWithCaller(Log.DEBUG, globalTag, "$label$value")

    @JvmStatic
    fun logBoolean(label: String?, value: Boolean) = AppLogger.logWithCaller(Log.DEBUG, globalTag, "$label$value")

    @JvmStatic
    fun logIntString(value: Any?, label: String?) = AppLogger.logWithCaller(Log.DEBUG, globalTag, "$label$value")

    @JvmStatic
    fun logNumber(value: Number?, label: String?) = AppLogger.logWithCaller(Log.DEBUG, globalTag, "$label$value")

    @JvmStatic
    fun logNumbers(vararg values: Any?) =
        AppLogger.logWithCaller(Log.DEBUG, globalTag, values.joinToString(" "))
}

/** Writes a debug line under this tag, as the breathing pages call it on [LogTags.tag]. */
fun String.logDebug(contents: Any?) = AppLogger.logWithCaller(Log.DEBUG, this, contents)
