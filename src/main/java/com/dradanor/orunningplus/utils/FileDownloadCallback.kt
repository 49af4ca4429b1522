package com.dradanor.orunningplus.utils

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Receives one download of [FileDownloader]: the body is written into the folder [savePath] (made
 * when missing; its callers list that folder for the file), under the URL's last path segment, and [listener] is told the progress in percent
 * and then success, or the failure.
 */
class FileDownloadCallback(
    private val listener: DownloadListener,
    private val downloader: FileDownloader,
    private val savePath: String,
    private val url: String
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        AppLogger.d("文件下载失败 $url $e")
        listener.onDownloadFailed(savePath, e)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            response.use {
                val body = it.body ?: throw IOException("empty response for $url")
                if (!it.isSuccessful) throw IOException("HTTP ${it.code} for $url")
                val target = File(savePath, url.substringAfterLast('/').ifEmpty { "download" })
                target.parentFile?.mkdirs()
                val total = body.contentLength()
                var done = 0L
                body.byteStream().use { input ->
                    target.outputStream().use { output ->
                        val buffer = ByteArray(8 * 1024)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            if (total > 0) listener.onDownloadProgress((done * 100 / total).toInt())
                        }
                    }
                }
            }
            AppLogger.d("文件下载完成 $savePath (${downloader.javaClass.simpleName})")
            listener.onDownloadSuccess()
        } catch (e: Exception) {
            listener.onDownloadFailed(savePath, e)
        }
    }
}
