package reactive

import io.reactivex.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** Takes each value a stream emits. */
typealias ValueConsumer = Consumer<Any>

typealias ItemConsumer = Consumer<Any>

typealias SubscriptionHandle = Disposable

object MessageMaybe {
    /** A Maybe that emits [value] and completes. */
    @JvmStatic
    fun <T : Any> of(value: T): Maybe<T> = Maybe.just(value)
}
