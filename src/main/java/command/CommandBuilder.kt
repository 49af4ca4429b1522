package command

import app.bluetooth5.BluetoothSyncManager
import bean.ContactInfo

/**
 * Command frames for the watch, built by the app's frame builder ([BluetoothSyncManager]), and the
 * byte form of a contact that several contacts are packed into.
 */
class CommandBuilder private constructor() {

    private val frames: BluetoothSyncManager
        get() = BluetoothSyncManager.getInstance()

    /** Contacts packed into one frame; 0 sends each contact in a frame of its own. */
    var maxPackets: Int = 0

    fun build(head: Byte, type: Byte, data: ByteArray): ByteArray = frames.buildCommand(head, type, data)

    fun buildCommand(head: Byte, type: Byte): ByteArray = frames.buildCommand(head, type)

    fun buildCommand(head: Byte, type: Byte, data: ByteArray): ByteArray = build(head, type, data)

    fun buildPacket(head: Byte, type: Byte, data: ByteArray): ByteArray = build(head, type, data)

    fun sendCommandBytes(head: Byte, type: Byte, data: ByteArray): ByteArray = build(head, type, data)

    /**
     * The phone's GPS state during a watch-started sport (command family 0xA8, whose 1/3/5 the watch
     * sends and whose 2 the app answers): signal level in one byte, then the distance so far in
     * metres, 4 bytes big-endian.
     */
    fun buildGpsStatus(distance: Int, signalLevel: Int): ByteArray = build(
        GPS_SPORT, GPS_STATUS,
        byteArrayOf(
            signalLevel.toByte(),
            (distance ushr 24).toByte(), (distance ushr 16).toByte(), (distance ushr 8).toByte(), distance.toByte(),
        ),
    )

    companion object {
        private const val GPS_SPORT: Byte = -88
        private const val GPS_STATUS: Byte = 4

        private val instance = CommandBuilder()

        @JvmStatic
        fun getInstance(): CommandBuilder = instance

        /**
         * A contact as bytes: index and total (2 bytes each, big-endian), the group letter, the index
         * in the group, then the name and the number, each as a length byte and its UTF-8 bytes
         * (at most 255).
         */
        @JvmStatic
        fun contactToBytes(info: ContactInfo): ByteArray {
            val name = info.name.toByteArray(Charsets.UTF_8).let { if (it.size > 255) it.copyOf(255) else it }
            val phone = info.phone.toByteArray(Charsets.UTF_8).let { if (it.size > 255) it.copyOf(255) else it }
            val letter = info.letter.firstOrNull()?.code ?: '#'.code
            val out = java.io.ByteArrayOutputStream()
            out.write(info.index ushr 8)
            out.write(info.index)
            out.write(info.total ushr 8)
            out.write(info.total)
            out.write(letter)
            out.write(info.groupIndex)
            out.write(name.size)
            out.write(name)
            out.write(phone.size)
            out.write(phone)
            return out.toByteArray()
        }
    }
}
