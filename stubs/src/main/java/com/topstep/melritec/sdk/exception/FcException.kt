// Stand-in for the Topstep (melritec) watch SDK exceptions (com.topstep.melritec.sdk.exception, vendor, not served).
package com.topstep.melritec.sdk.exception

open class FcException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

class FcUnSupportFeatureException : FcException("feature not supported by the device")

class FcFormatException(val response: Any?) : FcException("response in an unexpected format: $response")

class FcAuthException(val code: Byte) : FcException("authentication failed: $code") {
    constructor(code: Int) : this(code.toByte())
}

class FcSyncTerminateException(val reason: Int) : FcException("sync terminated: $reason")

class FcSyncStartFailedException(val reason: Int) : FcException("sync start failed: $reason")

class FcDeviceBusyException : FcException("device busy")

class FcDfuException(val errorType: Int, val errorCode: Int) : FcException("dfu failed: $errorType/$errorCode")
