/*
 * Timer task that, on each run, sends one fixed command to a BleWatchManager, chosen by type.
 * Types 0 and 1 call the manager's syncTime and queryPower, and types 2 and 4 use buildCommand.
 * The rest build 16-byte packets by hand, with the command in byte 0, an optional payload from
 * byte 1 and a checksum in byte 15.
 */
package com.dradanor.orunningplus.manager

import java.util.TimerTask

class WatchCommandTask(val device: BleWatchManager, val type: Int) : TimerTask() {


    // Low 8 bits of the byte sum of the packet before its checksum slot
    private fun calcChecksum(packet: ByteArray): Byte {
        // Masking at each step keeps sum within 0..255, so 0xF0 plus 0x20 gives 0x10. The last
        // byte is skipped so the checksum slot never counts itself.
        var sum = 0
        for (i in 0 until packet.size - 1) {
            sum = (sum + (packet[i].toInt() and 0xFF)) and 0xFF
        }
        return sum.toByte()
    }

    override fun run() {
        when (type) {
            0 -> device.syncTime()
            1 -> device.queryPower()
            2 -> {
                val payload = byteArrayOf(0x00)
                val packet = BleWatchManager.buildCommand('D'.code.toByte(), payload)
                device.sendData(packet)
            }

            3 -> {
                val payload = byteArrayOf()
                val packet: ByteArray = ByteArray(16) { 0x00.toByte() }
                packet[0] = 0x09.toByte()
                // An empty payload copies nothing, so bytes 1 to 14 stay zero and the checksum
                // equals byte 0, here 0x09.
                System.arraycopy(payload, 0, packet, 1, payload.size)
                packet[15] = calcChecksum(packet)
                device.sendData(packet)
            }

            4 -> {
                val payload = byteArrayOf()
                val packet = BleWatchManager.buildCommand('P'.code.toByte(), payload)
                device.sendData(packet)
            }

            5 -> {
                val payload = byteArrayOf()
                val packet: ByteArray = ByteArray(16) { 0x00.toByte() }
                packet[0] = 0x4B.toByte()
                System.arraycopy(payload, 0, packet, 1, payload.size)
                packet[15] = calcChecksum(packet)
                device.sendData(packet)
            }

            6 -> {
                // Sends three packets back to back with payload bytes 0, 1 and 2; their checksums
                // come out as 0x24, 0x25 and 0x26.
                repeat(3) {
                    val payload = byteArrayOf(it.toByte())
                    val packet: ByteArray = ByteArray(16) { 0x00.toByte() }
                    packet[0] = 0x24.toByte()
                    System.arraycopy(payload, 0, packet, 1, 1)
                    packet[15] = calcChecksum(packet)
                    device.sendData(packet)
                }
            }

            else -> {
                val payload = byteArrayOf()
                val packet: ByteArray = ByteArray(16) { 0x00.toByte() }
                packet[0] = 0x52.toByte()
                System.arraycopy(payload, 0, packet, 1, payload.size)
                packet[15] = calcChecksum(packet)
                device.sendData(packet)
            }
        }
    }
}
