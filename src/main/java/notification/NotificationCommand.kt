package notification

import java.util.HashMap

/**
 * A phone notification being sent to the watch (command 523): its title, text and app type. The
 * watch's answer goes on to [callback].
 */
class NotificationCommand(
    val title: String,
    val text: String,
    val type: Int,
    val callback: result.ResultListener?,
) : callback.AuthCallback {
    override fun onResult(resultMap: HashMap<*, *>?, code: Int) {
        callback?.onHistoryResult(resultMap, code)
    }
}
