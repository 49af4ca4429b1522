// Stand-in for the YC watch SDK's data unpacker internals that BleCommandSender (the SDK's client copy) calls; no served package has them under this name.
// The answers a connect and its sync read are unpacked (a command's code, the device info); the others are not known and throw.
package app.ble.command

object DataParser {
    /** The list the SDK's client reads before it handles a reply. */
    @JvmField
    val sharedList: java.util.ArrayList<Any?> = java.util.ArrayList()

    private fun unsupported(): Nothing =
        throw UnsupportedOperationException("YC watch SDK data unpacking is not part of this build")

    @JvmStatic fun applyFunctionFlags(data: ByteArray?): Unit = unsupported()

    /** A command's answer: its first byte is the code (0 taken). */
    @JvmStatic fun parseCodeResponse(data: ByteArray?): java.util.HashMap<String, Any>? =
        hashMapOf("code" to (data?.firstOrNull()?.toInt() ?: 1))
    @JvmStatic fun parseTransferResponse(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseFileStatus(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    /** The device info (512): device id (2 bytes, low first), firmware minor and major version, battery state and level. */
    @JvmStatic fun parseDataType512(data: ByteArray?): java.util.HashMap<String, Any>? {
        val d = data!!.map { it.toInt() and 0xff }
        val info = hashMapOf<String, Any>("deviceId" to d[0] + (d[1] shl 8), "deviceVersion" to "${d[3]}.${d[2]}",
            "deviceBatteryState" to d[4], "deviceBatteryValue" to d[5])
        return hashMapOf("code" to 0, "dataType" to 512, "data" to info)
    }
    @JvmStatic fun parseDataType519(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType521(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType523(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType524(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType525(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType526(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType527(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType529(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType530(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType531(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType533(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType535(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType536(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType544(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType545(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType547(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
}
