/*
 * Builds a battery status stream for each device config, chosen by kind. Kind 0 picks a strategy
 * from the config support flag. Supported devices wait for a connected state, issue one request,
 * then follow battery messages pushed by the device; others fall back to polling. Kind 2 polls
 * requestBatteryStatus on a timer with retries, and kind 1 is the request made on each tick.
 */
package battery

import config.DeviceConfig
import feature.MessagePredicates
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import request.RequestFunction
import state.ConnectorState

@Suppress("UNCHECKED_CAST")
class BatteryStatusFlow(
    val requester: BatteryRequester,
    val kind: Int
) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                val config = o as DeviceConfig
                // When the config reports 537 as supported, the request-then-listen path is used;
                // otherwise the stream polls.
                val batteryRequestSupport = config.isSupported(537)
                val requester = this.requester
                val result: Observable<*>
                if (batteryRequestSupport) {
                    val connector = requester.connector
                    val bleConnector = connector.bleConnector
                    // startWithItem supplies the current state first, so an already connected link
                    // passes the filter at once instead of waiting for the next state change.
                    val connected = bleConnector.stateObservable.startWithItem(bleConnector.currentState())
                            .filter(StatusFilter.CONNECTED_RETRY)
                            .firstOrError()
                    val request = connected.flatMap(RequestFunction(2, requester, connected))
                    val messages = connector.messageClient().dispatcher.messages
                            .filter(MessagePredicates.PUBLIC_MESSAGE)
                    // concat subscribes to pushed messages only after the single request
                    // completes, so the requested status is emitted first.
                    result = Observable.concat(
                            request.toObservable(),
                            messages.filter(StatusFilter.BATTERY_STATUS).map(BatteryStatusMapper.BATTERY_CAST)
                    )
                } else {//降级
                    val bleConnector = requester.connector.bleConnector
                    // switchMap restarts polling on each new connected state and drops the
                    // previous polling stream.
                    result = bleConnector.stateObservable.startWithItem(bleConnector.currentState())
                            .filter(StatusFilter.CONNECTED)
                            .switchMap(BatteryStatusFlow(requester, 2) as Function<Any, ObservableSource<Any>>)
                }
                return result
            }
            1 -> {
                (o as Number).toLong()
                return requester.requestBatteryStatus()
            }
            else -> {
                o as ConnectorState
                // With a 1000 ms initial delay and a 7500 ms period, requests fire at about 1 s,
                // 8.5 s and 16 s. switchMapSingle drops an unfinished request when the next tick
                // arrives.
                return Observable.interval(1000L, 7500L, TimeUnit.MILLISECONDS)
                        .switchMapSingle(BatteryStatusFlow(requester, 1) as Function<Any, SingleSource<Any>>)
                        .retryWhen(BatteryStatusMapper.RETRY_CHAIN as Function<Observable<Throwable>, ObservableSource<*>>)
                        .onErrorComplete()
            }
        }
    }
}
