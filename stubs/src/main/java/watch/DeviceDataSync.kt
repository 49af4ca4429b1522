// Stand-in for the Veepoo SDK's server-date sync internals that rx.internal.util.SharedModeCallbacks (response) uses; the vendor SDK is not served.
package watch

import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The device side of the sync: what the server answered is stored here, and a disconnect is recorded. */
open class SyncedDevice {
    @JvmField var serverDay: String? = null
    @JvmField var connected: Boolean = false

    open fun saveServerDay(serialized: String) {
        serverDay = serialized
    }

    open fun disConnect() {
        connected = false
    }
}

open class DeviceDataSync(@JvmField val deviceNumber: String?, @JvmField val device: SyncedDevice = SyncedDevice())

object ObjectSerializer {
    /** Java-serializes [value] and returns the bytes as a hex string. */
    @JvmStatic
    @Throws(java.io.IOException::class)
    fun serialize(value: Any): String {
        val serializable = value as? Serializable ?: throw java.io.NotSerializableException(value.javaClass.name)
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(serializable) }
        return bytes.toByteArray().joinToString("") { "%02x".format(it) }
    }
}

object DateUtils {
    /** Today moved by [dayOffset] days, as yyyy-MM-dd. */
    @JvmStatic
    fun formatDate(dayOffset: Int): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(System.currentTimeMillis() + dayOffset * 86_400_000L))
}
