package callback

import java.util.HashMap

/** Told the watch's answer to a command: its values (or null) and a code (0 = success, else the error or battery byte). */
interface AuthCallback {
    fun onResult(resultMap: HashMap<*, *>?, code: Int)

    /** The name the command sender calls it by. */
    fun onDataResponse(resultMap: HashMap<*, *>?, code: Int) = onResult(resultMap, code)
}
