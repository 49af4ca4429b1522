/*
 * Adapts RxJava's Function to several unrelated jobs: starting FcConnector's settings operation
 * with retries, unpacking a two-element array into a BiFunction, casting by Class, sorting a list
 * in place, turning retry errors into timer or error streams, and parsing an FcProtocolPacket for
 * any fid other than 0 to 5. The fid fixed at construction picks the branch, and target is cast to
 * the type that branch needs, so a mismatched pair throws ClassCastException on the first apply.
 * Branches 4 and 5 keep their count in the retry object, so one instance counts attempts across
 * every error it is given.
 */
package ble

import com.dradanor.orunningplus.manager.RetryErrorFilter
import app.protocol.FcProtocolPacket
import app.quote2.RetryDelayFunction
import rxretry.FlowableRetryFunction
import session.PacketMapper
import app.bluetooth4.Utils
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.TimeUnit

// The work done in apply is chosen by fid; target holds what that work needs.
class ChainedFunction(
    val target: Any,
    val fid: Int
) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    @Throws(java.lang.Exception::class)
    override fun apply(value: Any): Any {
        return when (fid) {
            0 -> {
                val fcc = target as FcConnector
                // Retried through RetryDelayFunction with 1000L and NOT_DISCONNECTED, which
                // accepts every error but BleDisconnectedException; ignoreElements drops emitted
                // items so only completion or failure passes on.
                fcc.sendOperation(fcc.settings).retryWhen(
                    RetryDelayFunction(
                        1000L,
                        ConnectorAction.NOT_DISCONNECTED
                    )
                ).ignoreElements()
            }
            1 -> {
                val objects = value as Array<Any>
                if (objects.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + objects.size)
                }
                (target as io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any>).apply(objects[0], objects[1])
            }
            2 -> (target as Class<*>).cast(value)!!
            3 -> {
                val list = value as MutableList<Any?>
                // Sorts the caller's list in place and returns that same list, so no copy is made
                // and the input must be mutable.
                Collections.sort(list, target as Comparator<Any?>)
                list
            }
            4 -> {
                val throwable = value as Throwable
                val retry = target as FlowableRetryFunction
                ic.c_2.d0(retry.retryCount)
                // retry at most three times, and only for errors the filter accepts
                if (++retry.retryCount <= 3 && (retry.predicate as RetryErrorFilter).test(throwable)) {
                    // Each accepted retry waits a fixed 3000 ms.
                    io.reactivex.rxjava3.core.Flowable.timer(3000L, TimeUnit.MILLISECONDS)
                } else {
                    io.reactivex.rxjava3.core.Flowable.error<Long>(throwable)
                }
            }
            5 -> {
                val throwable = value as Throwable
                val retry = target as RetryDelayFunction
                // The count is raised before the predicate is checked: errors arriving at counts
                // 0, 1 and 2 get a timer, the fourth lifts it to 4 and is re-emitted, and an error
                // the predicate rejects still raises the count.
                ic.c_2.d0(retry.retryCount)
                // retry at most three times, and only for errors the predicate accepts
                if (++retry.retryCount <= 3 && retry.predicate.test(throwable)) {
                    io.reactivex.rxjava3.core.Observable.timer(retry.delayMillis, TimeUnit.MILLISECONDS)
                } else {
                    io.reactivex.rxjava3.core.Observable.error<Long>(throwable)
                }
            }
            else -> Utils.parse(
                (target as PacketMapper).config,
                value as FcProtocolPacket
            )
        }
    }
}
