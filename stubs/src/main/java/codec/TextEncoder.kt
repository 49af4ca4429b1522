// Stand-in for an encoder interface (bytes to text) that app.bluetooth2.DeviceHelper implements; no served package has it under this name.
package codec

interface TextEncoder {
    fun encode(bytes: ByteArray): String
}
