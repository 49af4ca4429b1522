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
     * command group, version, command, data length, data). A sync request (command 0x16: its type and the day asked,
     * yyyy-MM-dd) is answered with the watch's records of that day, in the frames of the OPlayer link
     * (SimulatedWatch.history): type 3 (the day's steps) with its hourly steps (0xA3), and for today after them the
     * watch's current steps, calories (kcal) and distance (km) (0xAC: a four-byte count and two floats); types 1 and 2
     * (sleep) with the night filed under that day (0xA2: last night under today); type 7 (rate data) of today with its
     * heart rate (0xA4) and its blood oxygen history (command 0xAF, which the app parses itself: one 7-byte record,
     * year minus 2000, month, day, hour, minute, second, then [SimulatedWatch.bloodOxygen], at the current five
     * minutes). A request with no records to send, and any other packet, is answered with its command repeated and 1
     * (taken; the bind, 0x02, is answered bound).
     */
    @JvmStatic
    fun answer(packet: ByteArray): List<ByteArray> {
        if (packet.size < 4 || packet[0] != 0xBA.toByte()) return emptyList()
        val args = String(packet, 4, packet.size - 4, Charsets.UTF_8).split(';')
        val now = Calendar.getInstance()
        val today = String.format("%tF", now)
        val day = args.getOrNull(1)?.split('-')?.mapNotNull { it.toIntOrNull() }
        val frames = ArrayList<ByteArray>()
        if (packet[1].toInt() == 0x16 && day?.size == 3) {
            val asked = byteArrayOf((day[0] - 2000).toByte(), day[1].toByte(), day[2].toByte())
            when (args[0]) {
                "3" -> {
                    frames.add(frame(0xA3, SimulatedWatch.history(0xA3, asked)))
                    if (args[1] == today) frames.add(frame(0xAC, SimulatedWatch.currentSteps()))
                }
                "1", "2" -> SimulatedWatch.history(0xA2, asked).takeIf { it.isNotEmpty() }?.let { frames.add(frame(0xA2, it)) }
                "7" -> if (args[1] == today) {
                    frames.add(frame(0xA4, SimulatedWatch.history(0xA4, asked)))
                    val record = byteArrayOf((now.get(Calendar.YEAR) - 2000).toByte(), (now.get(Calendar.MONTH) + 1).toByte(),
                        now.get(Calendar.DAY_OF_MONTH).toByte(), now.get(Calendar.HOUR_OF_DAY).toByte(),
                        (now.get(Calendar.MINUTE) / 5 * 5).toByte(), 0, SimulatedWatch.bloodOxygen.toByte())
                    frames.add(frame(0xAF, record))
                }
            }
        }
        return frames.ifEmpty { listOf(frame(packet[1].toInt(), byteArrayOf(1))) }
    }

    private fun frame(command: Int, data: ByteArray): ByteArray {
        val body = byteArrayOf(0x0A, 0, command.toByte(), (data.size shr 8).toByte(), data.size.toByte()) + data
        val sum = body.sumOf { it.toInt() and 0xff }
        return byteArrayOf(0xBA.toByte(), 0, (body.size shr 8).toByte(), body.size.toByte(), (sum shr 8).toByte(), sum.toByte(), 0, 0) + body
    }
}
