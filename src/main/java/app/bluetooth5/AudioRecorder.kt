package app.bluetooth5

import java.io.ByteArrayOutputStream

/**
 * Collects the voice recording the watch streams in packets while it records (between its
 * "recording started" and "recording ended" messages); the listener, when set, sees each packet.
 */
class AudioRecorder {

    fun interface Listener {
        fun onAudioData(data: ByteArray)
    }

    var listener: Listener? = null

    private val buffer = ByteArrayOutputStream()

    /** Appends one received packet. */
    @Synchronized
    fun write(data: ByteArray) {
        buffer.write(data)
        listener?.onAudioData(data)
    }

    /** The bytes received so far. */
    @Synchronized
    fun data(): ByteArray = buffer.toByteArray()

    /** Returns the recording and starts a new one. */
    @Synchronized
    fun take(): ByteArray {
        val bytes = buffer.toByteArray()
        buffer.reset()
        return bytes
    }
}
