package app.dispatch2

import com.dradanor.orunningplus.utils.DownloadListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Saves a downloaded file (the AGPS data) to [path] (or, when [path] is a folder, into it) as it arrives, telling the listener the
 * progress in percent (when the size is known), then success; a failed request, an error status
 * or a write error is reported as a failure and leaves no partial file.
 */
class DownloadFileCallback(
    private val listener: DownloadListener,
    private val downloader: Any?,
    private val path: String
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        listener.onDownloadFailed(path, e)
    }

    override fun onResponse(call: Call, response: Response) {
        // The AGPS download hands a folder of its own: the file goes into it, under the URL's last path segment.
        val file = File(path).let { if (it.isDirectory) File(it, call.request().url.pathSegments.last().ifEmpty { "download" }) else it }
        try {
            response.use {
                if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                val body = it.body ?: throw IOException("empty body")
                file.parentFile?.mkdirs()
                val total = body.contentLength()
                var done = 0L
                var lastPercent = -1
                body.byteStream().use { input ->
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            if (total > 0) {
                                val percent = (done * 100 / total).toInt()
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    listener.onDownloadProgress(percent)
                                }
                            }
                        }
                    }
                }
            }
            listener.onDownloadSuccess()
        } catch (e: Exception) {
            file.delete()
            listener.onDownloadFailed(path, e)
        }
    }
}
