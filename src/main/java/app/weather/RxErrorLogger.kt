/*
 * Rx error consumer that logs the throwable at error level and prints its stack trace without
 * rethrowing.
 */
package app.weather

import com.dradanor.orunningplus.utils.GeoLogUtils
import io.reactivex.rxjava3.functions.Consumer

object RxErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        GeoLogUtils.logError("RxJava error: $throwable")
        throwable.printStackTrace()
    }
}
