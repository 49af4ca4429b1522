package httpcallbacks

import app.tasks.BackgroundTask
import com.dradanor.orunningplus.function.aiAnalytics.AiAnalyticsActivity
import com.dradanor.orunningplus.utils.AppLogger
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * The answer of an HTTP request by [kind]; 2 is the AI analytics report, streamed as server-sent
 * lines: each line's text chunks (AiAnalyticsActivity.getFromEnd) go to the screen on its main
 * thread (BackgroundTask 2). A failed request is only logged; the screen's timeout closes its
 * loading dialog.
 */
class ResponseCallbacks(val target: Any, val kind: Int) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        AppLogger.logDebug("AI analytics request failed: $e")
    }

    override fun onResponse(call: Call, response: Response) {
        val activity = target as AiAnalyticsActivity
        val source = response.body?.source() ?: return
        try {
            while (!source.exhausted()) {
                val line = source.readUtf8Line() ?: break
                activity.runOnUiThread(BackgroundTask(kind, AiAnalyticsActivity.getFromEnd(line), activity))
            }
        } finally {
            response.close()
        }
    }
}
