/*
 * Parses device-info packets into DeviceInfoItem entries keyed by index and emits them as one list
 * once enough entries are present. Entries build up in packetsByIndex across packets, so one list
 * can come from several replies. A list is emitted once the stored count reaches the total given
 * in the first data byte of the current packet.
 */
package melritec.operation

import android.util.SparseArray
import base.ProtocolSubscriber
import callbacks.RequestCallback
import com.topstep.melritec.sdk.exception.FcFormatException
import info.DeviceInfoItem
import io.reactivex.rxjava3.core.ObservableEmitter
import app.protocol.FcProtocolPacket
import report.ErrorReporter

class DeviceInfoListSubscriber(emitter: ObservableEmitter<Any>, request: RequestCallback) : ProtocolSubscriber(emitter, request) {

    /**
     * SparseArray keeps its keys sorted, so the emitted list is ordered by key. A repeated key
     * replaces the earlier item and doesn't raise the count.
     */
    val packetsByIndex = SparseArray<Any>(10)

    override fun onNext(o: Any) {
        val response = o as FcProtocolPacket
        try {
            parseInfoList(response)
        } catch (e: Exception) {
            ErrorReporter.record(e)
            onError(e)
        }
    }

    fun parseInfoList(response: FcProtocolPacket) {
        val datas = response.data
        if (datas == null || datas.isEmpty()) {
            onError(FcFormatException(response))
            return
        }
        // For example, a first byte of 3 means the list is emitted once three distinct keys are
        // stored.
        val allSize = datas[0].toInt() and 0xff
        var offset = 1
        // Each record is a key byte, a value length, the value bytes, a name length and the name
        // bytes, with text read as UTF-8. For example, 01 02 'v' '1' 01 'n' gives key 1 with item
        // ("n", "v1"). A length that runs past the end throws, is reported as FcFormatException,
        // and keeps any records parsed before it.
        while (offset < datas.size) {
            try {
                val key = datas[offset++].toInt() and 0xff
                val valueLength = datas[offset++].toInt() and 0xff
                val value = String(datas, offset, valueLength, Charsets.UTF_8)
                offset += valueLength

                val keyLength = datas[offset++].toInt() and 0xff
                val keyName = String(datas, offset, keyLength, Charsets.UTF_8)
                offset += keyLength

                packetsByIndex.put(key, DeviceInfoItem(keyName, value))
            } catch (e: Exception) {
                onError(FcFormatException(response))
                return
            }
        }
        // With fewer than allSize entries, nothing is emitted and the subscriber waits for more
        // packets until the upstream timeout ends it.
        if (packetsByIndex.size() >= allSize) {
            val list = ArrayList<Any>(packetsByIndex.size())
            for (i in 0 until packetsByIndex.size()) list.add(packetsByIndex.valueAt(i))
            emitter.onNext(list)
            onComplete()
        }
    }
}
