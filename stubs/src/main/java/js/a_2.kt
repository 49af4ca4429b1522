// Stand-in for the Topstep Fc SDK internals (its weather encoding) that MelriTecDeviceManager calls; no served package has them under this name.
package js

/** Weather encoding helpers. */
object a_2 {
    /** The weather [code] as format [version] sends it; the stand-in knows one format, the code itself. */
    @JvmStatic
    fun a(code: Int, version: Int): Int = code

    /** [millis] as four bytes of seconds since 1970, high byte first. */
    @JvmStatic
    fun d(millis: Long): ByteArray {
        val seconds = (millis / 1000L).toInt()
        return byteArrayOf((seconds shr 24).toByte(), (seconds shr 16).toByte(), (seconds shr 8).toByte(), seconds.toByte())
    }
}
