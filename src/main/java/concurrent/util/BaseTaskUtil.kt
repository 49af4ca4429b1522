package concurrent.util

import bleutils.ByteHexUtils
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import tasks.TaskResult

/** The outcome of a finished task, the CRC of the watch link's frames and a hex dump of advertising data. */
object BaseTaskUtil {

    /** The finished [task]'s result; a failure is rethrown wrapped, a cancellation as such. */
    @JvmStatic
    fun getResultOrThrow(task: TaskResult): Any? {
        if (task.isSuccessful) return task.result
        if (task.isCanceled) throw CancellationException("Task is already canceled")
        throw ExecutionException(task.exception)
    }

    /** CRC-16/MODBUS (reflected polynomial 0xA001, start 0xFFFF) of the first [length] bytes of [data]. */
    @JvmStatic
    fun crc16(length: Int, data: ByteArray): Int {
        var crc = 0xFFFF
        for (i in 0 until length) {
            crc = crc xor (data[i].toInt() and 0xFF)
            repeat(8) {
                crc = if (crc and 1 != 0) (crc ushr 1) xor 0xA001 else crc ushr 1
            }
        }
        return crc and 0xFFFF
    }

    @JvmStatic
    fun toHexString(bytes: ByteArray?): String = ByteHexUtils.toHex(bytes)
}
