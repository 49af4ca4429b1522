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
    /** The settings the Topstep (Fc) watch holds, by config key (their bytes), which its connector knows from a connect on. */
    @JvmField val fcSettings: MutableMap<Byte, ByteArray> = HashMap()
    /** Set by a successful connect, cleared by a disconnect. */
    @Volatile @JvmField var connected: Boolean = false
    /** Steps the watch has counted today. */
    @JvmField var steps: Int = 4321
    /** Metres and kilocalories the watch counts a step. */
    @JvmField var metresPerStep: Float = 0.7f
    @JvmField var kcalPerStep: Float = 0.04f
    /** The vibration mode the watch was last given (2/0xF2), which it answers a query (2/0xF4) with. */
    @JvmField var vibrationMode: Int = 0
    /** Heart rate the watch measures, in beats per minute. */
    @JvmField var heartRate: Int = 72
    /** Blood oxygen saturation the watch measures, in percent. */
    @JvmField var bloodOxygen: Int = 97
    /** Minutes of deep and light sleep in the night before a day. */
    @JvmField var deepSleepMinutes: Int = 120
    @JvmField var lightSleepMinutes: Int = 300
    /** Room left for offline region maps on the watch, in KB, and its screen's width and height in pixels. */
    @JvmField var mapSpaceKb: Int = 8192
    @JvmField var screenWidth: Int = 466
    @JvmField var screenHeight: Int = 466
    /** Every settings object or command an SDK stand-in received from the app, in order. */
    @JvmField val received: MutableList<Any> = java.util.Collections.synchronizedList(ArrayList())
    /** Every packet the app wrote to the watch, in order (the raw bytes the app built). */
    @JvmField val written: MutableList<ByteArray> = java.util.Collections.synchronizedList(ArrayList())

    private val pending = java.io.ByteArrayOutputStream()

    /** Frames the watch sends on its own on the OPlayer link, after its answer, oldest first. */
    private val sent = java.util.ArrayDeque<ByteArray>()

    /**
     * The watch's side of the OPlayer link (the app's frames start with 0xAB: 8 header bytes with the body length at
     * 2-3 and a frame id at 6-7, then the body: command head, version, command type, data length, data). Takes each
     * piece the app wrote; once a frame is whole, returns the watch's answer as the app's reply check and parser read
     * it: 0xBA, no flags, the body length, the sum of the body's bytes, the frame id repeated, then the body with the
     * command head and version repeated, the answer's type and data ([answer]). Else null.
     */
    @JvmStatic
    @Synchronized
    fun answerFrame(piece: ByteArray): ByteArray? {
        if (pending.size() == 0 && piece.isNotEmpty() && piece[0] == 0xFC.toByte()) return MrdWatchFrames.answer(piece) // an MRD watch's packet
        if (pending.size() == 0 && (piece.size < 13 || piece[0] != 0xAB.toByte())) return null
        pending.write(piece)
        val frame = pending.toByteArray()
        if (frame.size < (((frame[2].toInt() and 0xff) shl 8) or (frame[3].toInt() and 0xff)) + 8) return null
        pending.reset()
        val head = frame[8].toInt() and 0xff
        val (type, data) = answer(head, frame[10].toInt() and 0xff, frame.copyOfRange(13, frame.size))
        // Having sent today's hourly steps, the watch reports its current count as it does when the count changes:
        // steps, then calories (kcal) and distance (km) as floats, as the app's parser keeps them.
        if (head == 0x0A && type == 0xA3 && data.drop(3).any { it != 0.toByte() }) {
            sent.add(reply(byteArrayOf(0x0A, frame[9]), 0xAC, currentSteps(), 0, 0))
        }
        return reply(byteArrayOf(frame[8], frame[9]), type, data, frame[6], frame[7])
    }

    /** The watch's current steps record (0xAC): the count, then calories (kcal) and distance (km) as floats. */
    internal fun currentSteps(): ByteArray =
        java.nio.ByteBuffer.allocate(12).putInt(steps).putFloat(steps * kcalPerStep).putFloat(steps * metresPerStep / 1000f).array()

    /** The next frame the watch sends on its own after its answer to the app's last frame; null when none. */
    @JvmStatic
    @Synchronized
    fun nextSent(): ByteArray? = sent.poll() ?: MrdWatchFrames.next()

    /**
     * A frame from the watch: 0xBA, no flags, the body length, the sum of the body's bytes, the frame id, then the body
     * (command head and version, [type], the data's length and [data]).
     */
    private fun reply(headAndVersion: ByteArray, type: Int, data: ByteArray, id0: Byte, id1: Byte): ByteArray {
        val body = headAndVersion + byteArrayOf(type.toByte(), (data.size shr 8).toByte(), data.size.toByte()) + data
        val sum = body.sumOf { it.toInt() and 0xff }
        return byteArrayOf(0xBA.toByte(), 0, (body.size shr 8).toByte(), body.size.toByte(), (sum shr 8).toByte(), sum.toByte(), id0, id1) + body
    }

    /**
     * The type and data of the watch's answer to a frame of [head] and [type] carrying [data], as the app's parser
     * reads them: a contact (4/0x63) taken, with the index of the frame's first contact; the unbind (4/0x42) done (0x43, 0); the flash transfer (AGPS or
     * dial, head 20) ready (1 answered by 2: ready) and each packet taken (2 answered by 4: packet count, index, taken);
     * a history request (0x0A, 0xA0 and the kind, with the day asked) answered from the watch's values ([history]); the
     * map info (0xA6/7) answered with 8: the room for maps in KB (4 bytes), the screen's width and height (2 bytes each,
     * high byte first) and the number of maps held, none; the vibration mode set (2/0xF2) kept, and a query of it
     * (2/0xF4) answered with 0xF5 and that mode.
     * Any other frame: the type repeated and no data (the watch took the setting or request).
     */
    private fun answer(head: Int, type: Int, data: ByteArray): Pair<Int, ByteArray> = when {
        head == 4 && type == 0x63 -> type to byteArrayOf(data.getOrElse(1) { 0 })
        head == 4 && type == 0x42 -> 0x43 to byteArrayOf(0)
        head == 20 && type == 1 -> 2 to byteArrayOf(0, 0, 0, 0, 0, 1)
        head == 20 && type == 2 -> 4 to data.copyOfRange(0, 4) + 1
        head == 0x0A && type in 0xA2..0xA4 && data.size >= 3 -> type to history(type, data)
        head == 0xA6 && type == 7 -> 8 to java.nio.ByteBuffer.allocate(9).putInt(mapSpaceKb).putShort(screenWidth.toShort())
            .putShort(screenHeight.toShort()).put(0).array()
        head == 2 && type == 0xF2 && data.isNotEmpty() -> type to ByteArray(0).also { vibrationMode = data[0].toInt() }
        head == 2 && type == 0xF4 -> 0xF5 to byteArrayOf(vibrationMode.toByte())
        else -> type to ByteArray(0)
    }

    /**
     * The watch's records of the day asked ([day]: year minus 2000, month, day), empty for another day than today:
     * sleep (0xA2: the day, then per stage its kind and start hour and minute: light from 23:00, deep after it, awake
     * at its end), steps (0xA3: the day, a zero, then 24 hours of 4-byte counts high byte first, [steps] in the current
     * hour) or heart rate (0xA4: the current five minutes' time, the day first, and [heartRate]). The Fundo watch's
     * frames (FundoWatchFrames) carry the same records.
     */
    internal fun history(type: Int, day: ByteArray): ByteArray {
        val now = java.util.Calendar.getInstance()
        val today = byteArrayOf((now.get(java.util.Calendar.YEAR) - 2000).toByte(), (now.get(java.util.Calendar.MONTH) + 1).toByte(),
            now.get(java.util.Calendar.DAY_OF_MONTH).toByte())
        if (!day.copyOfRange(0, 3).contentEquals(today)) return if (type == 0xA3) day.copyOfRange(0, 3) + ByteArray(97) else ByteArray(0)
        val hour = now.get(java.util.Calendar.HOUR_OF_DAY)
        return when (type) {
            0xA2 -> {
                val deep = 23 * 60 + lightSleepMinutes
                val awake = deep + deepSleepMinutes
                today + byteArrayOf(1, 23, 0, 2, (deep / 60 % 24).toByte(), (deep % 60).toByte(), 0, (awake / 60 % 24).toByte(), (awake % 60).toByte())
            }
            0xA3 -> today + ByteArray(97).also { java.nio.ByteBuffer.wrap(it).putInt(1 + 4 * hour, steps) }
            else -> today + byteArrayOf(hour.toByte(), (now.get(java.util.Calendar.MINUTE) / 5 * 5).toByte(), 0, heartRate.toByte())
        }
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
        sent.clear()
        MrdWatchFrames.reset()
        written.clear()
        received.clear()
        advertisedServices.clear()
        serviceData = null
        features.clear()
        fcSettings.clear()
        batteryLevel = 80
        vibrationMode = 0
    }
}
