/*
 * Receives the error from a failed key test, then logs a debug line and prints the stack trace.
 */
package keytest

import callbacks.ResultConsumer
import com.dradanor.orunningplus.utils.AppLogger

object KeyTestErrorConsumer: ResultConsumer<Throwable> {
    override fun accept(throwable: Throwable) {
        AppLogger.logDebug("key 测试失败")
        throwable.printStackTrace()
    }

}
