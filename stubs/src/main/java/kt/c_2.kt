// Stand-in for the YC (Yucheng) watch SDK's obfuscated command queue that BleDeviceManager (its YC watch branches) calls; no served package has it under this name.
package kt

/** Sends commands to a YC watch, which this build has none of; g_3 holds the listener for the watch's data. */
class c_2 private constructor() {
    @JvmField
    var g_3: Any? = null

    fun r(command: Int, callback: Any?, data: ByteArray): Unit =
        throw UnsupportedOperationException("YC SDK internals are not part of this build")

    fun q(command: Int, key: Int, data: ByteArray, priority: Int, callback: Any?): Unit =
        throw UnsupportedOperationException("YC SDK internals are not part of this build")

    companion object {
        private val instance = c_2()

        @JvmStatic
        fun d(): c_2 = instance
    }
}
