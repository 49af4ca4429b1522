package logging

/** The app's logger, [com.dradanor.orunningplus.utils.AppLogger], under the names other files import it by. */
typealias ExceptionLogger = com.dradanor.orunningplus.utils.AppLogger
typealias AppLogger = com.dradanor.orunningplus.utils.AppLogger
typealias ZdLogUtils = com.dradanor.orunningplus.utils.AppLogger
typealias ValueLogger = com.dradanor.orunningplus.utils.AppLogger
typealias LogUtils = com.dradanor.orunningplus.utils.AppLogger
typealias LogFormat = com.dradanor.orunningplus.utils.AppLogger
typealias ErrorLog = com.dradanor.orunningplus.utils.AppLogger
typealias LogHelper = com.dradanor.orunningplus.utils.AppLogger
typealias DebugLog = com.dradanor.orunningplus.utils.AppLogger

/** A labelled value logged as an error line. */
fun logE(label: String?, value: Any?) = com.dradanor.orunningplus.utils.AppLogger.logError(label, value)

/** A labelled number logged as a debug line, the label first. */
fun logLong(value: Long, label: String?) = com.dradanor.orunningplus.utils.AppLogger.logValue(value, label)
