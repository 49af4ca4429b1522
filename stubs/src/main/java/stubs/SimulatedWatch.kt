// Part of the device stand-ins (no watch SDK is served): the one plain simulated watch that every
// watch/chip SDK stand-in in stubs/ answers for. A scan finds it; connecting to it succeeds; a
// command is answered with data built from what was sent. With connected == false the SDK stand-ins
// report "not connected", so the app's own not-connected path runs.
package stubs

import java.util.UUID

object SimulatedWatch {
    @JvmField var macAddress: String = "C0:FF:EE:00:00:01"
    @JvmField var name: String = "Smart Watch"
    @JvmField var rssi: Int = -50
    /** Battery level the watch reports, in percent. */
    @JvmField var batteryLevel: Int = 80
    /** Firmware version string the watch reports. */
    @JvmField var firmwareVersion: String = "1.0.0"
    /** Service UUIDs in the advertisement (the app classifies the device by them). */
    @JvmField val advertisedServices: MutableList<UUID> = ArrayList()
    /** The service data in the advertisement (its kind's flags, as a CRP watch's 0xEA 0xFE); null when it carries none. */
    @JvmField var serviceData: ByteArray? = null
    /** The feature ids the watch's version info says it supports (the Topstep Fc version's feature set). */
    @JvmField val features: MutableSet<Int> = HashSet()
    /** Set by a successful connect, cleared by a disconnect. */
    @Volatile @JvmField var connected: Boolean = false
    /** Steps the watch has counted today. */
    @JvmField var steps: Int = 4321
    /** Heart rate the watch measures, in beats per minute. */
    @JvmField var heartRate: Int = 72
    /** Minutes of deep and light sleep in the night before a day. */
    @JvmField var deepSleepMinutes: Int = 120
    @JvmField var lightSleepMinutes: Int = 300
    /** Every settings object or command an SDK stand-in received from the app, in order. */
    @JvmField val received: MutableList<Any> = java.util.Collections.synchronizedList(ArrayList())
    /** Every packet the app wrote to the watch, in order (the raw bytes the app built). */
    @JvmField val written: MutableList<ByteArray> = java.util.Collections.synchronizedList(ArrayList())

    private val pending = java.io.ByteArrayOutputStream()

    /**
     * The watch's side of the OPlayer link (the app's frames start with 0xAB: 8 header bytes with the body length at
     * 2-3 and a frame id at 6-7, then the body: command head, version, command type, data length, data). Takes each
     * piece the app wrote; once a frame is whole, returns the watch's answer as the app's reply check and parser read
     * it: 0xBA, no flags, the body length, the sum of the body's bytes, the frame id repeated, then the body with the
     * command head, version and type repeated and no data (the watch took the setting or request). Else null.
     */
    @JvmStatic
    @Synchronized
    fun answerFrame(piece: ByteArray): ByteArray? {
        if (pending.size() == 0 && (piece.size < 13 || piece[0] != 0xAB.toByte())) return null
        pending.write(piece)
        val frame = pending.toByteArray()
        if (frame.size < (((frame[2].toInt() and 0xff) shl 8) or (frame[3].toInt() and 0xff)) + 8) return null
        pending.reset()
        val body = byteArrayOf(frame[8], frame[9], frame[10], 0, 0)
        val sum = body.sumOf { it.toInt() and 0xff }
        return byteArrayOf(0xBA.toByte(), 0, 0, body.size.toByte(), (sum shr 8).toByte(), sum.toByte(), frame[6], frame[7]) + body
    }

    /**
     * The raw advertising record: complete local name (type 9), the service data (type 0x16) when there is one, and the
     * 128-bit service UUIDs (type 7), padded with zeros to the 62 bytes (advertisement and scan response) a phone
     * reports as a legacy scan record.
     */
    @JvmStatic
    fun advertisement(): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        val nameBytes = name.toByteArray(Charsets.US_ASCII)
        out.write(nameBytes.size + 1); out.write(9); out.write(nameBytes)
        serviceData?.let { out.write(it.size + 1); out.write(0x16); out.write(it) }
        for (uuid in advertisedServices) {
            out.write(17); out.write(7)
            val bb = java.nio.ByteBuffer.allocate(16).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            bb.putLong(uuid.leastSignificantBits); bb.putLong(uuid.mostSignificantBits)
            out.write(bb.array())
        }
        return out.toByteArray().copyOf(maxOf(62, out.size()))
    }

    @JvmStatic
    fun reset() {
        connected = false
        pending.reset()
        written.clear()
        received.clear()
        advertisedServices.clear()
        serviceData = null
        features.clear()
        batteryLevel = 80
    }
}
