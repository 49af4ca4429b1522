package app.quote2

import ble.ChainedFunction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * The retry rule of the watch link's observables (retryWhen): each error the [predicate] accepts
 * is retried after [delayMillis], at most three times; any other error, or a fourth, ends the
 * stream with that error. ChainedFunction kind 5 decides each error.
 */
class RetryDelayFunction(
    @JvmField val delayMillis: Long,
    @JvmField val predicate: Predicate<in Throwable>
) : Function<Observable<Throwable>, ObservableSource<*>> {

    /** How many retries were made so far. */
    @JvmField
    var retryCount = 0

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> {
        val decide = ChainedFunction(this, 5)
        @Suppress("UNCHECKED_CAST")
        return errors.flatMap { error -> decide.apply(error) as ObservableSource<Long> }
    }
}
