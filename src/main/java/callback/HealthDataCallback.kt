package callback

import java.util.HashMap

/**
 * Told the live readings the watch sends (heart rate, blood oxygen, ...) with their data type.
 * The command sender calls [onRealDataResponse]; an implementer overrides that or [onRealData].
 */
interface HealthDataCallback {
    fun onRealDataResponse(dataMap: HashMap<String, Any>?, code: Int) = onRealData(dataMap, code)

    fun onRealData(map: HashMap<String, Any>?, type: Int) {}
}

/** Told when a live measurement ends, with its last values and data type. */
interface AuxCallback {
    fun onDataEnd(map: HashMap<String, Any>?, type: Int)
}
