/*
 * Supplies the battery mapping steps, chosen by kind: casting a pushed message payload to
 * BatteryStatus, the retry delay policy, and parsing a response packet into BatteryStatus.
 * RETRY_CHAIN maps each error of a retryWhen handler through RETRY_DELAY. Disconnects therefore
 * end retrying, while other errors retry after 7.5 seconds.
 */
package battery

import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import com.topstep.melritec.sdk.exception.FcFormatException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import message.Message2
import app.settings.parcel.BatteryStatus
import app.protocol.FcProtocolPacket

@Suppress("UNCHECKED_CAST")
class BatteryStatusMapper(val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        return when (kind) {
            0 -> {
                val message = value as Message2
                message.data as BatteryStatus
            }
            1 -> {
                val throwable = value as Throwable
                // Re-emitting the disconnect terminates retryWhen with it, and the polling stream
                // in BatteryStatusFlow then completes through onErrorComplete.
                if (throwable is BleDisconnectedException) {
                    Observable.error<Any>(throwable)
                } else {
                    Observable.timer(7500L, TimeUnit.MILLISECONDS)
                }
            }
            2 -> {
                (value as Observable<Any>).flatMap(RETRY_DELAY as Function<Any, ObservableSource<Any>>)
            }
            else -> {
                val packet = value as FcProtocolPacket
                val data = packet.keyData
                // At least three key bytes are needed. Byte 0 equal to 1 gives the boolean, and
                // bytes 1 and 2 pass through unchanged, so [1, 80, 3] becomes BatteryStatus(true,
                // 80, 3). Null or shorter data throws FcFormatException.
                if (data == null || data.size < 3) {
                    throw FcFormatException(packet)
                }
                BatteryStatus(data[0] == 1.toByte(), data[1], data[2])
            }
        }
    }

    companion object {
        @JvmField
        val BATTERY_CAST = BatteryStatusMapper(0)

        @JvmField
        val RETRY_DELAY = BatteryStatusMapper(1)

        @JvmField
        val RETRY_CHAIN = BatteryStatusMapper(2)

        @JvmField
        val PARSE_BATTERY = BatteryStatusMapper(3)
    }
}
