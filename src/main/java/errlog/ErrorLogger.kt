package errlog

import com.dradanor.orunningplus.utils.AppLogger

/** Failures logged as error lines with their stack trace. */
object ErrorLogger {
    @JvmStatic
    fun log(message: String?, e: Throwable?) = AppLogger.logException(message, e)
}
