package app.quote2

import ble.ConnectorAction
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import io.reactivex.rxjava3.core.Observable
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The watch link's retry rule (RetryDelayFunction through ChainedFunction kind 5): an error the
 * predicate accepts is retried at most three times, then the error ends the stream; a disconnect
 * is never retried under ConnectorAction.NOT_DISCONNECTED.
 */
@RunWith(RobolectricTestRunner::class)
class RetryDelayFunctionTest {

    /** How often the source was subscribed before [error] ended the stream. */
    private fun attempts(error: Throwable): Int {
        val subscriptions = AtomicInteger()
        val source = Observable.defer {
            subscriptions.incrementAndGet()
            Observable.error<Int>(error)
        }
        val observer = source.retryWhen(RetryDelayFunction(1L, ConnectorAction.NOT_DISCONNECTED)).test()
        observer.await(5, TimeUnit.SECONDS)
        observer.assertError(error)
        return subscriptions.get()
    }

    @Test
    fun retriesThreeTimesThenFailsAndNeverRetriesADisconnect() {
        val io = IOException("write failed")
        assertEquals(4, attempts(io))

        val disconnect = BleDisconnectedException("C0:FF:EE:00:00:01")
        assertEquals(1, attempts(disconnect))
    }
}
