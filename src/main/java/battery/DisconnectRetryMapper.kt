/*
 * Provides a retry handler for Single sources. The non-zero kind maps each error of a Flowable
 * error stream through a kind 0 instance. After a disconnect, kind 0 waits on the stored source
 * Single; any other error waits 7500 ms.
 */
package battery

import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

@Suppress("UNCHECKED_CAST")
class DisconnectRetryMapper(
    val source: Single<*>,
    val kind: Int
) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        return when (kind) {
            0 -> {
                val throwable = value as Throwable
                val next: Single<*>
                // flatMapSingle only emits when the returned Single succeeds, so after a
                // disconnect the next retry happens only once source succeeds.
                if (throwable is BleDisconnectedException) {
                    next = this.source
                } else {
                    next = Single.timer(7500L, TimeUnit.MILLISECONDS)
                }
                next
            }
            else -> {
                (value as Flowable<Any>).flatMapSingle(
                        DisconnectRetryMapper(this.source, 0) as Function<Any, SingleSource<Any>>
                )
            }
        }
    }
}
