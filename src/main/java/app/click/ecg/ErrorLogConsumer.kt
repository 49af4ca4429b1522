/*
 * An RxJava error consumer that logs any Throwable with a fixed prefix and rethrows nothing.
 */
package app.click.ecg

import com.dradanor.orunningplus.utils.AppLogger
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogConsumer: Consumer<Throwable>{
    override fun accept(t: Throwable) {
        AppLogger.logError("数据处理出错 " + t)
    }
}
