// Stand-in for Google datatransport internals (the CCT log response) that schema.MultiCallbackAdapter (postRequest) reads; no served package has it under this name.
package logs

import org.json.JSONObject
import java.io.Reader

/** The answer of the log server: how long to wait before the next request. */
class LogResponse(val nextRequestWaitMillis: Long) {
    companion object {
        /** Reads the answer's JSON; a missing wait is 0. */
        @JvmStatic
        fun fromJson(reader: Reader): LogResponse =
            LogResponse(JSONObject(reader.readText()).optLong("nextRequestWaitMillis", 0L))
    }
}
