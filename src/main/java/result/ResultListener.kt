package result

import java.util.HashMap

/** Told the watch's answer to a request: its values (or null) and a code (0 = success). */
interface ResultListener {
    fun onHistoryResult(map: HashMap<*, *>?, code: Int)
}
