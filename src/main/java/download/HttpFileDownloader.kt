/*
 * Downloads a URL into a file for an RxJava emitter by opening an HttpURLConnection and passing
 * its body and declared length to ChartListener.saveStream. Disposing the subscription disconnects
 * the connection, and the finally block disconnects it again on every exit.
 */
package download

import cancel.CancelCallback
import com.obvelio.fundo.ChartListener
import com.topstep.wearkit.base.download.FileDownloadException
import io.reactivex.rxjava3.core.ObservableEmitter
import app.handler.TaggedHandler
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class HttpFileDownloader(context: Any?) : ChartListener(context) {
    override fun download(emitter: ObservableEmitter<*>, file: File, url: String) {
        var urlConnection: HttpURLConnection? = null
        try {
            urlConnection = URL(url).openConnection() as HttpURLConnection
            urlConnection.setConnectTimeout(30_000)
            // Registered before the blocking read, so a dispose mid-transfer closes the connection
            // and makes the read fail.
            emitter.setCancellable(CancelCallback { urlConnection?.disconnect() })
            // Requests an unencoded body so the Content-Length passed to saveStream matches the
            // bytes read; it is -1 when absent.
            urlConnection.setRequestProperty("Accept-Encoding", "identity")
            urlConnection.getInputStream().use { input ->
                ChartListener.saveStream(emitter, input, file, urlConnection.getContentLengthLong())
            }
        } catch (e: Exception) {
            // Any failure is reported as a download error, unless the subscriber has already
            // disposed (e.g. a cancel-triggered disconnect), in which case it is dropped.
            emitter.tryOnError(FileDownloadException(0, null, e, 3))
        } finally {
            try {
                urlConnection?.disconnect()
            } catch (e: Exception) {
                TaggedHandler.logError()
            }
        }
    }
}
