// Part of the device stand-ins: the simulated watch's side of the Fundo (KCT SDK) link. The KCT stand-in
// (com.kct.bluetooth.KCTBluetoothManager) hands each packet the app sends (com.kct.command.BLEBluetoothManager's
// format: 0xBA, command id, payload length, payload as text, arguments split by ';') to [answer], and hands each frame
// returned back to the app's connection listener (IConnectListener.onCommand_d2a), as the watch's notifications.
package stubs

import java.util.Calendar

object FundoWatchFrames {
    /**
     * The watch's frames in answer to [packet], as the app's listener reads them (FunDoDeviceManager.reassemblePacket:
     * 0xBA, a flag byte, the body length high byte first, the sum of the body's bytes, a frame id; then the body:
     * command group, version, command, data length, data). A sync request of today's rate data (command 0x16, type 7)
     * is answered with the watch's blood oxygen history (command 0xAF, which the app parses itself: one 7-byte record,
     * year minus 2000, month, day, hour, minute, second, then [SimulatedWatch.bloodOxygen], at the current five
     * minutes); any other packet with its command repeated and 1 (taken; the bind, 0x02, is answered bound).
     */
    @JvmStatic
    fun answer(packet: ByteArray): List<ByteArray> {
        if (packet.size < 4 || packet[0] != 0xBA.toByte()) return emptyList()
        val args = String(packet, 4, packet.size - 4, Charsets.UTF_8).split(';')
        val now = Calendar.getInstance()
        val today = String.format("%tF", now)
        if (packet[1].toInt() == 0x16 && args.getOrNull(0) == "7" && args.getOrNull(1) == today) {
            val record = byteArrayOf((now.get(Calendar.YEAR) - 2000).toByte(), (now.get(Calendar.MONTH) + 1).toByte(),
                now.get(Calendar.DAY_OF_MONTH).toByte(), now.get(Calendar.HOUR_OF_DAY).toByte(),
                (now.get(Calendar.MINUTE) / 5 * 5).toByte(), 0, SimulatedWatch.bloodOxygen.toByte())
            return listOf(frame(0xAF, record))
        }
        return listOf(frame(packet[1].toInt(), byteArrayOf(1)))
    }

    private fun frame(command: Int, data: ByteArray): ByteArray {
        val body = byteArrayOf(0x0A, 0, command.toByte(), (data.size shr 8).toByte(), data.size.toByte()) + data
        val sum = body.sumOf { it.toInt() and 0xff }
        return byteArrayOf(0xBA.toByte(), 0, (body.size shr 8).toByte(), body.size.toByte(), (sum shr 8).toByte(), sum.toByte(), 0, 0) + body
    }
}
