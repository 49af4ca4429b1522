/*
 * Collects raw byte chunks of a transfer into session.result and advances session.progress for
 * each one. It finishes when a 9-byte end frame arrives right after a held 8-byte frame. At that
 * point it compares the declared size with the bytes collected, turns off raw mode on the queue,
 * writes an acknowledgement straight to the BLE characteristic and sends a status packet. It then
 * either emits the collected list and completes, or fails with FcSyncTerminateException(7). Any
 * exception during processing is recorded and turned into onError.
 */
package melritec.operation

import base.ProtocolSubscriber
import binary.ByteUtils
import callbacks.RequestCallback
import com.topstep.melritec.sdk.exception.FcSyncTerminateException
import common.DataHolder
import io.reactivex.rxjava3.internal.operators.completable.c_2
import io.reactivex.rxjava3.core.ObservableEmitter
import logging.Logger
import app.protocol.FcProtocolPacket
import packets.PacketCodec
import queue.ProtocolQueue
import report.ErrorReporter

class DataChunkSubscriber(
    val session: OtaSessionHolder,
    emitter: ObservableEmitter<Any>,
    val request: RequestCallback,
    val protocolQueue: ProtocolQueue,
) : ProtocolSubscriber(emitter, request) {

    /**
     * An 8-byte frame starting ab 00 00 09 is held here instead of being counted, because the end
     * frame may follow it. Any other response flushes the held frame into result first.
     */
    var pendingChunk: ByteArray? = null

    override fun onNext(o: Any) {
        val response = o as ByteArray
        try {
            processChunk(response)
        } catch (e: Exception) {
            ErrorReporter.record(e)
            onError(e)
        }
    }

    fun processChunk(response: ByteArray) {
        // Once the session stops running, each further response ends the subscriber with code 7
        // and leaves the collected data as it is.
        if (!session.running) {
            onError(FcSyncTerminateException(7))
            return
        }
        val pending = pendingChunk
        if (pending != null &&
            response.size == 9 &&
            response[0] == 0x05.toByte() &&
            response[1] == 0x00.toByte() &&
            response[2] == 0x08.toByte() &&
            response[3] == 0x00.toByte() &&
            response[4] == 0x04.toByte()
        ) {
            // Read big-endian from bytes 6 and 7 of the held frame: 0x12, 0x34 gives 0x1234.
            // Masking byte 7 stops sign extension, and the final 0xffff mask clears the sign bits
            // that a negative byte 6 brings in.
            val cmd = ((pending[6].toInt() shl 8) or (pending[7].toInt() and 0xff)) and 0xffff
            // The declared size is the 4 bytes at offset 5 of the end frame, read by
            // ByteUtils.toInt with the true flag.
            val firmwareSize = ByteUtils.toInt(response, 5, 4, true)
            // The held frame has not been added to result at this point, so its 8 bytes are not
            // part of the sum.
            val currentSize = session.result.sumOf { it.size }
            val isComplete = firmwareSize == currentSize
            // Raw mode is switched off before the acknowledgement and the status packet are
            // written.
            protocolQueue.rawMode = false

            // raw write of the acknowledgement, split into a long write when it exceeds the batch size
            val bytes = PacketCodec.encode(null, false, true, cmd)
            val channel = protocolQueue.channel
            Logger.Forest.tag("Fc#FcConnection")
            DataHolder.logValues(ByteUtils.toHex(bytes))
            val characteristic = channel.characteristic
            val rxBleConnection = channel.rxBleConnection
            val maxBatchSize = channel.maxBatchSize
            // The acknowledgement goes straight to the characteristic, bypassing the queue. A
            // payload longer than maxBatchSize is split by the long-write builder; for example, 30
            // bytes with a batch size of 20 go out as 20 bytes and then 10.
            val write = if (bytes.size <= maxBatchSize) {
                rxBleConnection.writeCharacteristic(characteristic, bytes).ignoreElement()
            } else {
                val builder = rxBleConnection.createNewLongWriteBuilder()
                builder.setBytes(bytes)
                builder.setCharacteristic(characteristic)
                builder.setMaxBatchSize(maxBatchSize)
                builder.build().ignoreElements()
            }
            c_2(write, 7).g()

            // The status packet 0x05/0x20 carries 0x00 when the sizes match and 0x01 when they
            // don't.
            protocolQueue.send(
                FcProtocolPacket(
                    0x05.toByte(),
                    0x20.toByte(),
                    byteArrayOf((if (isComplete) 0x00 else 0x01).toByte())
                ),
                request
            )
            if (isComplete) {
                emitter.onNext(session.result)
                onComplete()
            } else {
                onError(FcSyncTerminateException(7))
            }
        } else {
            // The held frame is flushed before the current response is handled, so it keeps its
            // place in result.
            if (pending != null) {
                session.result.add(pending)
                session.progress.advance(pending.size)
                pendingChunk = null
            }
            // A response with this 4-byte header and length 8 replaces pendingChunk. Any other
            // response is added and counted at once.
            if (response.size == 8 &&
                response[0] == 0xab.toByte() &&
                response[1] == 0x00.toByte() &&
                response[2] == 0x00.toByte() &&
                response[3] == 0x09.toByte()
            ) {
                pendingChunk = response
            } else {
                session.result.add(response)
                session.progress.advance(response.size)
            }
        }
    }
}
