/*
 * Holds the mutable state of one OTA transfer over an RxBleConnection and performs the data
 * writes. send splits outgoing bytes by chunkSize, and write chooses a single characteristic write
 * or a long write depending on maxPacketSize. updateProgress forwards changed progress through
 * OtaConnection.resultSubject using one shared OtaResultData. OtaManager.release emits on
 * stopSubject to stop the session.
 */
package app.ota

import com.polidea.rxandroidble3.RxBleConnection
import io.reactivex.rxjava3.core.Observable
import logging.Logger
import rx.RxDefaults

/**
 * A device update session with data and information needed to perform a DFU handling process.
 */
class OtaSession(val rxBleConnection: RxBleConnection, val maxPacketSize: Int) {
    var observable: Observable<*>? = null
    var step = 0
    var totalLength = 0
    var offset = 0
    var blockSize = 0
    var chunkSize = 0
    var packetIndex = 0
    var finished = false
    var fileData = ByteArray(0)
    var headerData = ByteArray(0)
    val pendingBytes = ArrayList<Byte>()
    var packetData = ByteArray(0)
    val stopSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<Unit>()
    /**
     * One instance is reused for every progress emission, so subscribers receive the same mutated
     * object each time.
     */
    val resultData = OtaResultData(OtaAckCode.OTA_UPGRADE_ING)

    fun updateProgress(progress: Int) {
        Logger.tree.tag("Fc#OtaManager===")
        Logger.tree.info(progress)
        val resultData = this.resultData
        // Skipping unchanged values keeps repeated calls with the same progress, such as 42 then
        // 42, from emitting twice.
        if (resultData.progress == progress) {
            return
        }
        resultData.progress = progress
        OtaConnection.resultSubject.onNext(resultData)
    }

    fun send(bs: ByteArray) {
        val chunkSize = this.chunkSize
        val pendingBytes = this.pendingBytes
        // bs is written directly when chunkSize and blockSize are both zero, or when bs fits in
        // one chunk. Otherwise the contents of pendingBytes, not bs, are split and written.
        if (chunkSize == 0 && blockSize == 0 || bs.size <= chunkSize) {
            write(bs).g()
            pendingBytes.clear()
        } else {
            // send the pending bytes in chunks of chunkSize
            val size = pendingBytes.size
            var start = 0
            // With chunkSize 20 and 45 pending bytes, the loop writes bytes 0 to 19, then 20 to
            // 39, then the last 5, and clears the buffer.
            while (start < size) {
                val currentChunk = this.chunkSize
                if (size - start > currentChunk) {
                    write(pendingBytes.subList(start, currentChunk + start).toByteArray()).g()
                    start += this.chunkSize
                    continue
                }
                write(pendingBytes.subList(start, size).toByteArray()).g()
                pendingBytes.clear()
                start = size
            }
        }
    }

    fun write(bs: ByteArray): io.reactivex.rxjava3.internal.operators.completable.c_2 {
        val length = bs.size
        val noAction = RxDefaults.NO_ACTION
        val noConsumer = RxDefaults.NO_CONSUMER
        val connection = rxBleConnection
        val result: io.reactivex.rxjava3.internal.operators.completable.c_2
        // Payloads up to maxPacketSize go out as one write to the data characteristic: with
        // maxPacketSize 20, a 20-byte payload is sent directly, while 21 bytes go through the long
        // write builder in batches of maxPacketSize.
        if (length <= maxPacketSize) {
            val completable = connection.writeCharacteristic(OtaConnection.DATA_CHARACTERISTIC_UUID, bs).ignoreElement()
            val onError = OtaErrorHandler.ERROR_SINK
            val peek = io.reactivex.rxjava3.internal.operators.completable.h(
                    completable, noConsumer, onError, noAction, noAction
            )
            result = io.reactivex.rxjava3.internal.operators.completable.c_2(peek, 7)
        } else {
            // payloads above the packet size go through a long write
            val builder = connection.createNewLongWriteBuilder()
            builder.setBytes(bs)
            builder.setCharacteristicUuid(OtaConnection.DATA_CHARACTERISTIC_UUID)
            builder.setMaxBatchSize(maxPacketSize)
            val completable = builder.build().ignoreElements()
            val onError = OtaErrorHandler.ERROR_PROGRESS
            val peek = io.reactivex.rxjava3.internal.operators.completable.h(
                    completable, noConsumer, onError, noAction, noAction
            )
            result = io.reactivex.rxjava3.internal.operators.completable.c_2(peek, 7)
        }
        return result
    }
}
