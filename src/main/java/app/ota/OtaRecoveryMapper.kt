/*
 * Builds the retry handler for an OTA session on a Flowable error stream. The non-zero kind zips
 * errors with a range of 13 indices into IntPair values and maps each one through a kind 0
 * instance. Kind 0 either reconnects and waits five seconds before the next attempt, or reports a
 * DFU state error to the emitter and ends retrying.
 */
package app.ota

import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import error.DfuErrorFactory
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.ObservableEmitter
import java.util.Objects
import java.util.concurrent.TimeUnit
import logging.Logger
import org.reactivestreams.Publisher
import util.IntPair

@Suppress("UNCHECKED_CAST")
class OtaRecoveryMapper(val manager: OtaManager, val current: ObservableEmitter<*>, val kind: Int) : Function<Any, Any> {
    override fun apply(it: Any): Any {
        val manager = this.manager
        val current = this.current
        return when (kind) {
            0 -> {
                val pair = it as IntPair
                val e = pair.component1() as Throwable
                val retryCount = (pair.component2() as Number).toInt()
                Logger.tree.tag("Fc#OtaDfuProcess")
                Objects.toString(e)
                Logger.tree.debug()
                val next: Flowable<*>
                // Only disconnects with a retry count below 12 are retried: count 3 triggers
                // reconnect plus a 5000 ms timer. Count 12 takes the error branch with
                // OTA_UNKNOWN, and any other error with a lower count gets OTA_ACK_OTHER_ERROR.
                if (e is BleDisconnectedException && retryCount < 12) {
                    manager.connection?.reconnect()
                    next = Flowable.timer(5000L, TimeUnit.MILLISECONDS)
                } else {
                    val code: Int
                    val name: String
                    if (retryCount >= 12) {
                        code = OtaAckCode.OTA_UNKNOWN.code
                        name = "OTA_UNKNOWN"
                    } else {
                        code = OtaAckCode.OTA_ACK_OTHER_ERROR.code
                        name = "OTA_ACK_OTHER_ERROR"
                    }
                    current.onError(DfuErrorFactory.ofState(code, name))
                    // The emitter has already received the state error, so this error only ends
                    // the handler stream; onErrorComplete turns it into completion.
                    next = Flowable.error<Any>(e)
                }
                next
            }
            else -> (it as Flowable<Any>).zipWith(
                    Flowable.range(0, 13),
                    OtaErrorHandler.ERROR_ZIPPER
            )
                    .flatMap(OtaRecoveryMapper(manager, current, 0) as Function<Any, Publisher<Any>>)
                    .onErrorComplete()
        }
    }
}
