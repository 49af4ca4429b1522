/*
 * A single Function whose kind picks one of several unrelated mappings, with target and argument
 * cast to the types that kind expects. A mismatched pairing fails with ClassCastException when
 * apply runs. Kind 0 checks a bind reply and saves a token, and kind 1 puts the queue into raw
 * mode and returns a merged raw stream. Kinds 3 and 8 build completables for firmware header
 * parsing and device handling. The other kinds wrap values, start transfers, build results or send
 * a music status packet. Kind 7 builds a kind 6 mapper internally, so those two work as a pair.
 */
package melritec.operation

import android.bluetooth.BluetoothDevice
import binary.ByteUtils
import com.google.android.gms.internal.measurement.DeviceChecks
import com.dradanor.orunningplus.manager.DeferredAction
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import com.topstep.melritec.sdk.exception.FcAuthException
import com.topstep.melritec.sdk.exception.FcFormatException
import com.topstep.melritec.sdk.exception.FcUnSupportFeatureException
import common.DataHolder
import devices.DeviceController
import features.FallbackResult
import features.FeatureApi
import features.FeatureMappers
import features.MusicApi
import handlers.ResultHandler
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.c_2
import io.reactivex.rxjava3.internal.operators.completable.d
import io.reactivex.rxjava3.internal.operators.completable.k_2
import java.io.File
import java.util.Objects
import java.util.concurrent.TimeUnit

import logging.Logger
import music.MusicState
import app.protocol.FcProtocolPacket
import protocolutil.ProtocolUtils
import queue.ProtocolQueue
import queue.QueueMappers
import responses.ResponseData
import retry.RetryPolicy
import retry.RetryableRequest
import services.ServiceHolder
import tasks.UpgradeTask
import timing.SchedulerHolder
import timing.TimedValue
import transfer.FileTransfer
import transfer.TransferTask
import upgrade.UpgradeSession
import app.bluetooth4.sendRequest
import app.bluetooth4.singleResponse

class ResponseMapper(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        return when (kind) {
            // The first data byte of a bind reply is the status; only 0 counts as success.
            0 -> {
                val response = o as FcProtocolPacket
                val value = response.data
                if (value == null || value.size < 1) {
                    throw FcFormatException(response)
                }
                val code = value[0].toInt()
                if (code != 0) {
                    // Codes 2, 3 and 5 pass through unchanged. Every other nonzero code, including
                    // 1 and the negative values from bytes 0x80 and above, becomes -1.
                    val authCode = when (code) {
                        2 -> 2
                        3 -> 3
                        5 -> 5
                        else -> -1
                    }
                    throw FcAuthException(authCode.toByte())
                }
                val protocol = target as AuthOperation
                protocol.authSucceeded = true
                // A successful bind always replaces the stored token with a freshly generated one
                // for the queue's address.
                protocol.authToken = protocol.newToken((argument as ProtocolQueue).address)
                Logger.Forest.tag("Fc#AuthOperation")
                DataHolder.logValues(protocol.authToken)
                Unit
            }
            1 -> {
                val packet = o as FcProtocolPacket
                val session = target as OtaSessionHolder
                // Starts a fresh session: running becomes true and result is replaced with an
                // empty list, so chunks from an earlier run are dropped.
                session.running = true
                session.result = ArrayList()
                val protocolQueue = argument as ProtocolQueue
                // Raw mode is turned on before the stream is returned. The stream merges the raw
                // subject with raw packets mapped through toRawData and delivers them on
                // callbackScheduler with errors delayed. It fails if 5 seconds pass before the
                // first item or between any two items.
                protocolQueue.rawMode = true
                protocolQueue.receiveProtocolRawSubject
                    .mergeWith(protocolQueue.rawPacketStream.flatMap(QueueMappers.toRawData))
                    .observeOn(protocolQueue.callbackScheduler, true)
                    .timeout(5, TimeUnit.SECONDS)
            }
            2 -> {
                // The request is re-subscribed as RetryPolicy decides, using the trigger Single
                // and the count 1.
                val retryTrigger = argument as Single<*>
                (target as RetryableRequest).request().retryWhen(RetryPolicy(retryTrigger, 1))
            }
            3 -> {
                // A null image gives an error with BleDisconnectedException. An image already
                // marked started skips the parsing below.
                val image = (target as UpgradeSession).image
                if (image != null) {
                    val holder = argument as DataHolder
                    if (image.started) {
                        d.a
                    } else {
                        // started is set before parsing, so a later call for the same image
                        // doesn't parse it again.
                        image.started = true
                        val data = (holder.data as ByteArray?)!!
                        // The first 1024 bytes form the header. A null payload fails at !!, and a
                        // payload shorter than 1024 bytes throws from arraycopy.
                        val header = ByteArray(1024)
                        System.arraycopy(data, 0, header, 0, 1024)
                        image.header = header
                        // little-endian size at offset 12
                        val sizeBytes = ByteArray(4)
                        System.arraycopy(data, 12, sizeBytes, 0, 4)
                        // Bytes 12 to 15 are little-endian: 10 00 02 00 gives 0x00020010, which is
                        // 131088.
                        image.declaredSize = ((sizeBytes[3].toInt() and 0xff) shl 24) or
                            ((sizeBytes[0].toInt() and 0xff) or
                                ((sizeBytes[1].toInt() and 0xff) shl 8) or
                                ((sizeBytes[2].toInt() and 0xff) shl 16))
                        // little-endian short at offset 16
                        val checkBytes = ByteArray(2)
                        System.arraycopy(data, 16, checkBytes, 0, 2)
                        // Bytes 16 and 17 are little-endian: 34 12 gives 0x1234. The high byte
                        // isn't masked, but toShort drops every bit above 16.
                        image.checkValue = ((checkBytes[0].toInt() and 0xff) or (checkBytes[1].toInt() shl 8)).toShort()
                        // The body is everything after the header; declaredSize isn't checked
                        // against its length here.
                        val bodySize = data.size - 1024
                        val body = ByteArray(bodySize)
                        System.arraycopy(data, 1024, body, 0, bodySize)
                        image.body = body
                        val scheduler = SchedulerHolder.shared
                        // If no shared scheduler is set, this throws NullPointerException with the
                        // message "scheduler is null".
                        Objects.requireNonNull(scheduler, "scheduler is null")
                        k_2(c_2(UpgradeTask(image, 7), 0), scheduler, 0)
                    }
                } else {
                    c_2(BleDisconnectedException(), 2)
                }
            }
            4 -> {
                val scheduler = argument as Scheduler
                val unit = target as TimeUnit
                // Pairs the item with the scheduler's current time in the given unit.
                TimedValue(o, scheduler.now(unit), unit)
            }
            5 -> {
                val device = o as BluetoothDevice
                (target as FileTransfer).status.setBusy(true)
                TransferTask(argument as File, device)
            }
            6 -> {
                val responseData = o as ResponseData
                ProtocolUtils.buildResult(target as FcProtocolPacket, responseData.value, argument as ResultHandler)
            }
            7 -> {
                val packet = o as FcProtocolPacket
                val featureApi = target as FeatureApi
                // When the featureFlags check with 290 passes, the result is an
                // unsupported-feature error and nothing is sent. Otherwise a 0x02/0x7d request is
                // sent and the 0x02/0x7e reply is awaited.
                val single: Single<*> = if (DeviceChecks.k(featureApi.deviceInfo.featureFlags, 290)) {
                    Single.error<Any>(FcUnSupportFeatureException())
                } else {
                    val request = FcProtocolPacket(0x02.toByte(), 0x7d.toByte(), null)
                    val response = FcProtocolPacket(0x02.toByte(), 0x7e.toByte(), null)
                    featureApi.connector.singleResponse(request, response).map(FeatureMappers.fromResponse)
                }
                val handler = argument as ResultHandler
                // Any error, including the unsupported-feature one, becomes a FallbackResult for
                // the same packet and handler instead of failing the stream.
                single.map(ResponseMapper(6, packet, handler)).onErrorReturn(FallbackResult(packet, handler))
            }
            8 -> {
                if ((o as Number).toInt() == 2) {
                    d.a
                } else {
                    // Any value other than 2 runs the controller's handling for the device
                    // together with a DeferredAction built for that device.
                    val device = argument as BluetoothDevice
                    c_2(DeferredAction(device, 8), 3).d((target as DeviceController).handle(device))
                }
            }
            else -> {
                (o as Number).toLong()
                Logger.Forest.tag("Fc#Music")
                val music = target as MusicState
                music.toString()
                DataHolder.logValues()
                val musicApi = (argument as ServiceHolder).service as MusicApi
                val state = music.state.toByte()
                val position = ByteUtils.fromInt(music.position.toInt())
                // Volume is scaled by 100 and sent as two bytes, high byte first: 0.5 gives 50,
                // which is sent as 00 32.
                val volume = (music.volume * 100).toInt()
                // The 7-byte payload is the state byte, the four bytes from ByteUtils.fromInt for
                // the position, and then the two volume bytes.
                val payload = byteArrayOf(
                    state,
                    position[0],
                    position[1],
                    position[2],
                    position[3],
                    (volume shr 8 and 0xff).toByte(),
                    (volume and 0xff).toByte()
                )
                // -109 as a byte is 0x93.
                val packet = FcProtocolPacket(0x02.toByte(), (-109).toByte(), payload)
                musicApi.connector.sendRequest(packet)
            }
        }
    }
}
