package auth

import java.util.HashMap

/** Told the history data the watch sends for a notify type it was registered for. */
interface AuthCallback {
    fun onHistoryResult(map: HashMap<*, *>?, code: Int)
}
