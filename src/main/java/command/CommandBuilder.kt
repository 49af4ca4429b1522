package command

import app.bluetooth5.BluetoothSyncManager
import bean.ContactInfo
import java.util.Calendar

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

    /**
     * The phone's time now for the watch, in the time frame BleCommandManager.sendDate sends
     * (10/0xBB: year minus 2000, month, day, hour, minute, second), with the clock format after it
     * (1 for 24 hours).
     */
    fun buildTimeCommand(is24Hour: Boolean): ByteArray {
        val now = Calendar.getInstance()
        return build(
            TIME, TIME_SET,
            byteArrayOf(
                (now.get(Calendar.YEAR) - 2000).toByte(), (now.get(Calendar.MONTH) + 1).toByte(),
                now.get(Calendar.DAY_OF_MONTH).toByte(), now.get(Calendar.HOUR_OF_DAY).toByte(),
                now.get(Calendar.MINUTE).toByte(), now.get(Calendar.SECOND).toByte(), (if (is24Hour) 1 else 0).toByte(),
            ),
        )
    }

    companion object {
        private const val TIME: Byte = 10
        private const val TIME_SET: Byte = -69
        private const val GPS_SPORT: Byte = -88
        private const val GPS_STATUS: Byte = 4

        private val instance = CommandBuilder()

        @JvmStatic
        fun getInstance(): CommandBuilder = instance

        /** A contact as bytes, as the frame builder lays them out (BluetoothSyncManager.contactBytes). */
        @JvmStatic
        fun contactToBytes(info: ContactInfo): ByteArray = BluetoothSyncManager.contactBytes(info)
    }
}
