package callback

import java.util.HashMap

/**
 * Told the watch's answer to a command: its values (or null) and a code (0 = success, else the
 * error or battery byte). The command sender calls [onDataResponse]; an implementer overrides that
 * or [onResult], which it passes on to.
 */
interface AuthCallback {
    fun onDataResponse(dataMap: HashMap<String, Any>?, code: Int) = onResult(dataMap, code)

    fun onResult(resultMap: HashMap<*, *>?, code: Int) {}
}
