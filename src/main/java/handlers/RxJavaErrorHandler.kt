package handlers

import android.util.Log
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.functions.Consumer

/**
 * RxJava's global error handler: errors that arrive after their stream has ended (device disconnects, timeouts)
 * are dropped when they are of an [ignored] type, and logged otherwise, instead of crashing the app.
 */
class RxJavaErrorHandler(private val ignored: Set<Class<*>>, private val tag: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val cause = if (error is UndeliverableException && error.cause != null) error.cause!! else error
        if (ignored.any { it.isInstance(cause) }) {
            return
        }
        Log.e("RxJavaErrorHandler", "undeliverable error ($tag)", cause)
    }
}
