package rxretry

import ble.ChainedFunction
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import org.reactivestreams.Publisher

/**
 * The retry rule of the watch link's Flowables (retryWhen): each error the [predicate] accepts is
 * retried after 3000 ms, at most three times; any other error, or a fourth, ends the stream with
 * that error. ChainedFunction kind 4 decides each error.
 */
class FlowableRetryFunction(
    @JvmField val predicate: Predicate<in Throwable>
) : Function<Flowable<Throwable>, Publisher<*>> {

    /** How many retries were made so far. */
    @JvmField
    var retryCount = 0

    override fun apply(errors: Flowable<Throwable>): Publisher<*> {
        val decide = ChainedFunction(this, 4)
        @Suppress("UNCHECKED_CAST")
        return errors.flatMap { error -> decide.apply(error) as Publisher<Long> }
    }
}
