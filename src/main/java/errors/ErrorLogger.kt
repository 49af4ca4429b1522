package errors

import com.dradanor.orunningplus.utils.AppLogger

/** Failures logged as error lines with their stack trace. */
object ErrorLogger {
    @JvmStatic
    fun logException(message: String?, e: Throwable?) = AppLogger.logException(message, e)

    @JvmStatic
    fun log(message: String?, e: Throwable?) = AppLogger.logException(message, e)

    @JvmStatic
    fun logError(message: String?, e: Throwable?) = AppLogger.logException(message, e)
}
