/*
 * Helpers for Bluetooth devices, input streams and alert overlays, plus lenient string formatting.
 * getConnectedDevices2 gives the list of GATT-connected devices, and isDeviceConnected checks an
 * address against it. incrementMacAddress derives a neighbouring address from a MAC string.
 * formatLenient builds the error messages for the index and bounds checks in TelephonyUtils.kt.
 * createAlertOverlay is the only member that touches shared state: it sets the static
 * MessageHandler.activityRef.
 */
package app.device

import schema.MessageHandler
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.polidea.rxandroidble3.RxBleDevice
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import com.tapadoo.alerter.Alert
import er.ViewEndAction
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Any exception, such as a null context, a missing service or a platform refusal, is printed and
 * treated as "no devices", so callers always get a non-null list, possibly empty.
 */
fun getConnectedDevices2(context: Context?): List<BluetoothDevice> {
    //return connected devices
    var sConnectedDevices: List<BluetoothDevice>?
    try {
        val bluetoothManager = context!!.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        sConnectedDevices = bluetoothManager!!.getConnectedDevices(BluetoothProfile.GATT)
    } catch (e: Exception) {
        e.printStackTrace()
        sConnectedDevices = null
    }
    if (sConnectedDevices == null) {
        sConnectedDevices = ArrayList<BluetoothDevice>()
    }
    return sConnectedDevices
}

/**
 * Only the last octet changes, modulo 256, and there is no carry into the earlier octets:
 * "AA:BB:CC:DD:EE:0F" gives 0x10, so "AA:BB:CC:DD:EE:10", and "…:FF" gives (255+1) and 255 = 0, so
 * "…:00". A null or empty receiver returns "".
 */
fun String?.incrementMacAddress(): String  {
    if (TextUtils.isEmpty(this)) {
        return ""
    }
    val split =
        this!!.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
    var split2 = Integer.toHexString((split[split.size - 1].toInt(16) + 1) and 255)
    split2 = split2.uppercase(Locale.getDefault())
    // Keeps everything but the last two characters, so the result is only well formed when the
    // last octet is written with two digits.
    val substring =
        this.substring(0, this.length - 2)
    // Integer.toHexString drops leading zeros, so 0x0A becomes "a", then "A", and is padded back
    // to "0A".
    if (split2.length != 2) {
        return substring + "0" + split2
    }
    return substring + split2
}

/**
 * A null or malformed address fails checkBluetoothAddress and returns false without querying the
 * manager. The match is exact string equality, so the letter case must agree with
 * BluetoothDevice.address.
 */
fun isDeviceConnected(context: Context?, address: String?): Boolean {
    if (!BluetoothAdapter.checkBluetoothAddress(address)) {
        return false
    }
    for (device in getConnectedDevices2(context)) {
        if (address == device.address) {
            return true
        }
    }
    return false
}

/**
 * Treats the range as inclusive at both ends: 5..9 calls nextInt(5, 10). An empty range such as
 * 9..5 throws IllegalArgumentException.
 */
fun kotlin.random.Random.nextIntInRange(range: IntRange): Int {
    if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")

    return when {
        // range.last + 1 would overflow at Int.MAX_VALUE. That case shifts the lower side down by one
        // and adds one back. With range.first also at Int.MIN_VALUE, the receiver's nextInt() is used.
        range.last < Int.MAX_VALUE -> this.nextInt(range.first, range.last + 1)
        range.first > Int.MIN_VALUE -> this.nextInt(range.first - 1, range.last) + 1
        else -> this.nextInt()
    }
}

/**
 * Reads 4096-byte chunks into a growing buffer until read() signals end of stream with a negative
 * count. The stream is left open.
 */
@Throws(IOException::class)
fun InputStream.readAllBytes(): ByteArray  {
    val bos = ByteArrayOutputStream()
    val tmp = ByteArray(4096)
    while (true) {
        val r: Int = this.read(tmp, 0, 4096)
        if (r < 0) {
            break
        }
        bos.write(tmp, 0, r)
    }
    return bos.toByteArray()
}

/**
 * Loops because one read() may return fewer bytes than asked. It returns how many bytes actually
 * landed in b, which is less than len only if the stream ended first; b must hold at least len
 * bytes.
 */
@Throws(IOException::class)
fun InputStream.readFully(b: ByteArray, len: Int): Int {
    var offset = 0
    while (offset < len) {
        val read = this.read(b, offset, len - offset)
        if (read < 0) {
            break
        }
        offset += read
    }
    return offset
}

/**
 * Uses the device's MAC address in the exception when a device is given, and the no-argument form
 * for null.
 */
fun createDisconnectedException(device: RxBleDevice?): BleDisconnectedException {
    return if (device == null) {
        BleDisconnectedException()
    } else {
        BleDisconnectedException(device.macAddress)
    }
}

/**
 * Example: randomRangeError(3, 3) returns "Random range is empty: [3, 3).", the half-open notation
 * for a range with no values.
 */
fun randomRangeError(number: Number, number1: Number): String {
    return "Random range is empty: [" + number + ", " + number1 + ")."
}

/**
 * A null receiver throws IllegalArgumentException with "Activity cannot be null!". Every Alert
 * that is a direct child of the decor view and still attached to a window fades to alpha 0 with
 * ViewEndAction(alert, 2) as its end action. The activity is then stored weakly in the static
 * MessageHandler.activityRef, so it can still be collected, and a new Alert becomes the target.
 */
fun FragmentActivity?.createAlertOverlay(): MessageHandler {
    return requireNotNull(this) {
        "Activity cannot be null!"
    }.let {
        val overlay = MessageHandler(22)
        val decorView = it.window?.decorView as? ViewGroup
        decorView?.let { viewGroup ->
            for (i in 0 until viewGroup.childCount) {
                val childViewAlert = viewGroup.getChildAt(i) as? Alert
                childViewAlert?.let { alert ->
                    if (alert.windowToken != null) {
                        ViewCompat.animate(alert)
                            .alpha(0f)
                            .withEndAction(ViewEndAction(alert, 2))
                    }
                }
            }
        }
        MessageHandler.activityRef = WeakReference(it)
        overlay.target = Alert(it)
        return overlay
    }
}

/**
 * Replaces each "%s" in [template] with the next argument; arguments without a
 * placeholder are appended in square brackets. Arguments whose toString() fails
 * are replaced by a short description.
 */
fun formatLenient(template: String, vararg args: Any?): String {
    // The vararg array is reused as the output buffer, and each element is replaced by its string
    // form in place before any template work starts.
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val value = values[index]
        values[index] = if (value == null) {
            "null"
        } else {
            try {
                value.toString()
            } catch (e: Exception) {
                // Class name plus identity hash, so the fallback text never calls the failing
                // toString() again.
                val objectName = value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for $objectName", e
                    )
                "<" + objectName + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // The capacity is an estimate of 16 extra chars per argument; the builder grows if that is
    // exceeded.
    val builder = StringBuilder(template.length + values.size * 16)
    var templateStart = 0
    var argIndex = 0
    // Each "%s" takes the next argument in order. For example, formatLenient("a %s b %s", 1) stops
    // after "a 1 b " and the second "%s" is copied as literal text.
    while (argIndex < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[argIndex])
        templateStart = placeholderStart + 2
        argIndex++
    }
    builder.append(template, templateStart, template.length)
    // Leftover arguments go in brackets: formatLenient("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
    if (argIndex < values.size) {
        builder.append(" [")
        builder.append(values[argIndex])
        for (rest in argIndex + 1 until values.size) {
            builder.append(", ")
            builder.append(values[rest])
        }
        builder.append(']')
    }
    return builder.toString()
}
