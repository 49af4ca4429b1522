package app.bluetooth5

import android.os.Handler
import android.os.Looper
import app.debug.BleConnector
import bluetooth.MultiModeListener
import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.manager.ManagerHolder
import java.io.InputStream
import java.util.zip.CRC32

/**
 * Pushes a file to the watch of the "100"/"101" platforms (dial, AGPS, region map, track, sport
 * mode, firmware): on a worker thread the stream is read whole and written to the watch in packets
 * as long as the connection takes, straight onto the watch link's write queue as the flash packets
 * go (BleCommandManager.sendFlashPacket), not through the command queue, which waits for an answer
 * after each command. Callers set [callback] right after starting, so the push begins once the main thread has run on
 * past that call, as a watch's transfer answers later over Bluetooth. [callback] is told the progress after each
 * packet and the end status: 0 done, -1 when no watch is connected or the stream cannot be read.
 * A file goes out with the 53-byte header [buildHeader] makes ahead of it.
 */
class CrcUtils {
    private val worker = java.util.concurrent.Executors.newSingleThreadExecutor { task ->
        Thread(task, "CrcUtils").apply { isDaemon = true }
    }

    @Volatile
    var callback: MultiModeListener? = null

    fun startUpgrade(input: InputStream) {
        Handler(Looper.getMainLooper()).post { worker.execute { push(input) } }
    }

    private fun push(input: InputStream) {
        val data = try {
            input.use { it.readBytes() }
        } catch (e: Exception) {
            null
        }
        val manager = BleCommandManager.getInstance()
        if (data == null || !manager.isConnected()) {
            callback?.onSendStatus(-1)
            return
        }
        val packetSize = maxOf(1, BleConnector.MAX_WRITE_LENGTH - 21)
        var offset = 0
        while (offset < data.size) {
            if (!manager.isConnected()) {
                callback?.onSendStatus(-1)
                return
            }
            val end = minOf(data.size, offset + packetSize)
            ManagerHolder.getSyncManager().sendData(data.copyOfRange(offset, end))
            offset = end
            callback?.onSendProgress(offset.toDouble() / data.size)
        }
        callback?.onSendStatus(0)
    }

    companion object {
        private val instance = CrcUtils()

        @JvmStatic
        fun getInstance(): CrcUtils = instance

        /** Header length ahead of every pushed file. */
        const val HEADER_LENGTH = 53

        /**
         * The header of a pushed file: byte 0 the file [type], bytes 1 to 4 the data length and
         * bytes 5 to 8 its CRC32, both low byte first; the rest is zero.
         */
        @JvmStatic
        fun buildHeader(type: Int, data: ByteArray): ByteArray {
            val header = ByteArray(HEADER_LENGTH)
            header[0] = type.toByte()
            val crc = CRC32().apply { update(data) }.value
            for (i in 0 until 4) {
                header[1 + i] = (data.size ushr (8 * i)).toByte()
                header[5 + i] = (crc ushr (8 * i)).toByte()
            }
            return header
        }
    }
}
