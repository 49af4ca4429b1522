// Stand-in for the YC watch SDK's data unpacker internals that BleCommandSender (the SDK's client copy) calls; no served package has them under this name.
package app.ble.command

object DataParser {
    /** The list the SDK's client reads before it handles a reply. */
    @JvmField
    val sharedList: java.util.ArrayList<Any?> = java.util.ArrayList()

    private fun unsupported(): Nothing =
        throw UnsupportedOperationException("YC watch SDK data unpacking is not part of this build")

    @JvmStatic fun applyFunctionFlags(data: ByteArray?): Unit = unsupported()
    @JvmStatic fun parseCodeResponse(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseTransferResponse(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseFileStatus(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType512(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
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
