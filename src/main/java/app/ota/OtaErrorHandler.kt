/*
 * Acts both as a zipper that pairs an error with its retry index and, chosen by kind, as an error
 * consumer that tags the logger for the OTA process or the manager. Kind 2 also pushes a failure
 * result into OtaConnection.resultSubject, so observers of OTA results see the upgrade end. Kinds
 * 3 and 4 call warn instead of error.
 */
package app.ota

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeoutException
import logging.Logger
import util.IntPair

class OtaErrorHandler(val kind: Int) : BiFunction<Any, Any, Any>, Consumer<Any> {
    /**
     * ERROR_ZIPPER zips the error stream with an index range, so the third error becomes
     * IntPair(error, 2). Kind plays no part here.
     */
    override fun apply(error: Any, retryCount: Any): Any {
        val throwable = error as Throwable
        val count = (retryCount as Number).toInt()
        return IntPair(throwable, count)
    }

    override fun accept(err: Any) {
        val error = err as Throwable
        when (kind) {
            1 -> {
                Logger.tree.tag("Fc#OtaDfuProcess")
                Logger.tree.error()
            }
            2 -> {
                Logger.tree.tag("Fc#OtaManager===")
                Logger.tree.error()
                // Timeouts are reported as OTA_ACK_TIMEOUT_ERROR, and every other throwable maps
                // to OTA_UNKNOWN.
                val result = if (error is TimeoutException) {
                    OtaResultData(OtaAckCode.OTA_ACK_TIMEOUT_ERROR)
                } else {
                    OtaResultData(OtaAckCode.OTA_UNKNOWN)
                }
                OtaConnection.resultSubject.onNext(result)
            }
            3, 4 -> {
                Logger.tree.tag("Fc#OtaManager===")
                Logger.tree.warn()
            }
            else -> {
                Logger.tree.tag("Fc#OtaManager===")
                Logger.tree.error()
            }
        }
    }

    companion object {
        @JvmField
        val ERROR_ZIPPER = OtaErrorHandler(0)

        @JvmField
        val ERROR_LOGGER = OtaErrorHandler(1)

        @JvmField
        val ERROR_ACK_HANDLER = OtaErrorHandler(2)

        @JvmField
        val ERROR_SINK = OtaErrorHandler(3)

        @JvmField
        val ERROR_PROGRESS = OtaErrorHandler(4)

        @JvmField
        val ERROR_STATE = OtaErrorHandler(5)
    }
}
