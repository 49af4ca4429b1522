package error

import com.topstep.melritec.sdk.exception.FcDfuException

/** The errors a firmware upgrade ends with. */
object DfuErrorFactory {
    /** An OTA state error; it gets kind 8 of its own, apart from the kinds the DFU task reports. */
    const val KIND_OTA_STATE = 8

    /** A failure of the given [kind] with its [code]. */
    @JvmStatic
    fun ofCode(code: Int, kind: Int): FcDfuException = FcDfuException(kind, code)

    /** The OTA ended in the state [code] ([name] is its name, e.g. "OTA_UNKNOWN"). */
    @JvmStatic
    fun ofState(code: Int, name: String): FcDfuException = FcDfuException(KIND_OTA_STATE, code)
}
