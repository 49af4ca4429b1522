package sdk

/**
 * The ZD watch SDK's settings that CommandParser learns from the watch: how many contacts the
 * watch takes in one send.
 */
class SdkManager private constructor() {
    @Volatile
    var contactSingleMaximum: Int = 0

    /** Java callers hand the watch's byte, read unsigned. */
    fun setContactSingleMaximum(value: Byte) {
        contactSingleMaximum = value.toInt() and 0xff
    }

    companion object {
        private val instance = SdkManager()

        @JvmStatic
        fun getInstance(): SdkManager = instance
    }
}
